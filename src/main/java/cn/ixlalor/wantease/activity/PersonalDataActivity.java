/*
 * Profile screen that shows a member passed in as an extra and lets the user change it. The name,
 * sex and signature rows open separate edit screens with request code 1. Their results come back
 * through onEditResult, which updates member, refreshes the row and posts an event. The birthday
 * row opens a date picker whose choice goes to PersonalDataDatePickedListener, and submitBirthday
 * sends the birthday field to the member service.
 */
package cn.ixlalor.wantease.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.MemberInf;
import cn.ixlalor.wantease.entity.SubmitStatus;
import cn.ixlalor.wantease.utils.TextViewUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 个人资料: nickname, sex and signature are edited on their own screens, the birthday here.
 */
@EActivity(R.layout.activity_personal_data)
public class PersonalDataActivity extends BaseActivity {

    @ViewById(R.id.tv_name)
    TextView nameText;
    @ViewById(R.id.tv_sex)
    TextView sexText;
    @ViewById(R.id.tv_autograp)
    TextView autograpText;
    @ViewById(R.id.tv_birthday)
    TextView birthdayText;

    /**
     * Serializable member passed by the caller; afterViews replaces a missing one with an empty
     * MemberInf so the getters can be called safely.
     */
    @Extra("member_info")
    MemberInf member;

    private CommentApi memberService;
    /**
     * Day pattern with a four-digit year and two-digit month and day, joined by dashes.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date birthdayDate;
    /**
     * Value sent by submitBirthday; it is only read in this class, so it must be set before that
     * call.
     */
    String birthday;
    SubmitStatus submitStatus;
    boolean editSuccess = false;

    @AfterViews
    void afterViews() {
        // The service is created here rather than at construction, so submitBirthday can only work
        // after afterViews has run.
        memberService = new MemberApiImpl();
        if (member == null) {
            member = new MemberInf();
        }
        TextViewUtils.setTextSafely(nameText, member.getMember_truename());
        showSex();
        TextViewUtils.setTextSafely(autograpText, member.getMember_yuju());
        TextViewUtils.setTextSafely(birthdayText, member.getMember_birthday());
    }

    private void showSex() {
        String sex = member.getMember_sex();
        // "1" shows 男, "2" shows 女, and anything else, including null, shows 保密.
        TextViewUtils.setTextSafely(sexText, "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "保密");
    }

    @Click({R.id.ll_back, R.id.rl_name, R.id.rl_sex, R.id.rl_autograp, R.id.rl_birthday})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_name:
                // All three edit screens share request code 1; onEditResult tells their answers
                // apart by result code.
                EditNameActivity_.intent(this).extra("name", member.getMember_truename()).startForResult(1);
                break;
            case R.id.rl_sex:
                EditSexActivity_.intent(this).extra("sex", member.getMember_sex()).startForResult(1);
                break;
            case R.id.rl_autograp:
                EditAutograpActivity_.intent(this).extra("autograp", member.getMember_yuju()).startForResult(1);
                break;
            case R.id.rl_birthday:
                pickBirthday();
                break;
        }
    }

    private void pickBirthday() {
        final PersonalDataDatePickedListener listener = new PersonalDataDatePickedListener(this);
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, not on the stored birthday.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // A fresh calendar keeps the current time of day and only replaces the date. Month
                // is zero-based in both the picker and Calendar.set, so it passes through
                // unchanged, for example March arrives as 2 and is set as 2.
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                listener.onDateTimeSet(picked.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    void submitBirthday() {
        // Only the birthday carries a value; the other three profile arguments are empty strings.
        // The answer goes to PersonalDataSubmitCallback.
        memberService.saveProfile(this, getCurrentUser().getKey(), "", "", birthday, "",
                new PersonalDataSubmitCallback(this));
    }

    @OnActivityResult(1)
    void onEditResult(int resultCode, Intent data) {
        // A result without data changes nothing, whatever its code.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            // Result codes 16, 17 and 18 carry the name, sex and signature under the same extra
            // keys used to open the edit screens.
            case 16:
                member.setMember_truename(data.getStringExtra("name"));
                TextViewUtils.setTextSafely(nameText, member.getMember_truename());
                break;
            case 17:
                member.setMember_sex(data.getStringExtra("sex"));
                showSex();
                break;
            case 18:
                member.setMember_yuju(data.getStringExtra("autograp"));
                TextViewUtils.setTextSafely(autograpText, member.getMember_yuju());
                break;
            default:
                // Unknown result codes return before the event is posted, so listeners only hear
                // about real edits.
                return;
        }
        // The mine page shows the name and the signature.
        EventBus.getDefault().post(new Event.ReFreshNewPersonalData(member));
    }
}
