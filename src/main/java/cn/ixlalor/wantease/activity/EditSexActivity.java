/*
 * Lets the user choose a sex code and save it to the member profile. afterViews turns the incoming
 * code into the state of the two check icons. Tapping a row updates both the icons and the `sex`
 * field. Tapping complete sends the field through `saveProfile` to `EditSexResponseHandler`.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.SubmitStatus;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_sex)
public class EditSexActivity extends BaseActivity {
    @ViewById
    RelativeLayout maleLayout;
    @ViewById
    RelativeLayout femaleLayout;
    @ViewById
    ImageView maleIcon;
    @ViewById
    ImageView femaleIcon;
    /**
     * Defaults to "" when no extra arrives, but becomes null if the extra is present with a null
     * value, which is why both cases are checked below.
     */
    @Extra
    String sex = "";

    boolean saved = false;
    SubmitStatus submitStatus;
    private CommentApi service;


    @AfterViews
    void afterViews() {
        service = new MemberApiImpl();
        // Codes "0" and "3" clear both icons, and "1" or "2" mark one of them. Any other value
        // leaves the icons as the layout declares them.
        if (sex != null) {
            switch (sex) {
                case "0":
                    maleIcon.setVisibility(View.GONE);
                    femaleIcon.setVisibility(View.GONE);
                    break;
                case "1":
                    maleIcon.setVisibility(View.VISIBLE);
                    femaleIcon.setVisibility(View.GONE);
                    break;
                case "2":
                    maleIcon.setVisibility(View.GONE);
                    femaleIcon.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    maleIcon.setVisibility(View.GONE);
                    femaleIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Click({R.id.ll_back, R.id.tv_complete, R.id.rl_male, R.id.rl_female})
    void onSexClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_complete:
                // Opening with "" and tapping complete without choosing a row shows this toast. An
                // incoming "0" or "3" passes the check and is submitted unchanged.
                if (sex == null || sex.equals("")) {
                    ToastUtils.showShort("性别不能为空");
                } else {
                    submitSex();
                }
                break;
            case R.id.rl_male:
                maleIcon.setVisibility(View.VISIBLE);
                femaleIcon.setVisibility(View.GONE);
                sex = "1";
                break;
            case R.id.rl_female:
                maleIcon.setVisibility(View.GONE);
                femaleIcon.setVisibility(View.VISIBLE);
                sex = "2";
                break;
        }
    }

    private void submitSex() {
        // Only the sex argument carries a value; the other profile fields go as empty strings. The
        // current user's key identifies whose profile is saved.
        service.saveProfile(this, getCurrentUser().getKey(), "", sex, "", "", new EditSexResponseHandler(this));
    }
}
