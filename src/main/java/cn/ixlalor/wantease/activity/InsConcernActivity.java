/*
 * Lists members tied to the likes of personalId, using ConcernAdapter over one shared list.
 * afterViews sends one request with the current user's key and personalId. Code 200 with data
 * appends the people and refreshes, code 400 shows the data error text, and any other code changes
 * nothing. Back finishes the screen.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.ConcernAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.InsConcernPerson;
import cn.ixlalor.wantease.response.InsConcernPersonResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

/**
 * 喜欢的人: the members who liked personal_id's moments, to follow or unfollow.
 */
@EActivity(R.layout.activity_ins_concern)
public class InsConcernActivity extends BaseActivity {

    @ViewById(R.id.lv_concern)
    ListView listView;

    /**
     * Empty when no personal_id was passed; the request still goes out with it.
     */
    @Extra("personal_id")
    String personalId = "";

    private ConcernAdapter adapter;
    private List<InsConcernPerson> persons = new ArrayList<InsConcernPerson>();

    @AfterViews
    void afterViews() {
        adapter = new ConcernAdapter(this, persons);
        listView.setAdapter(adapter);
        new RemoteApiImpl().fetchInspirationLikes(this, getCurrentUser().getKey(), personalId, new ApiCallback() {
            @Override
            public void onSuccess2(int statusCode, Header[] headers, String content) {
                try {
                    InsConcernPersonResponse response = JsonUtils.fromJson(content, InsConcernPersonResponse.class);
                    // Here datas is the list itself, with no error field, unlike the topic and
                    // showcase replies.
                    if (response.getCode() == 200 && response.getDatas() != null) {
                        // Appends without clearing, so each afterViews call adds the reply again.
                        persons.addAll(response.getDatas());
                        adapter.notifyDataSetChanged();
                    } else if (response.getCode() == 400) {
                        ToastUtils.showShort(getString(R.string.data_error));
                    }
                } catch (Exception e) {
                    // Parse failures end here with the list unchanged and no message shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                // Request failures go to the shared handler and leave the list empty or as it was.
                BaseActivity.handleError(error);
            }
        });
    }

    @Click(R.id.ll_back)
    void onBackClick(View view) {
        finish();
    }
}
