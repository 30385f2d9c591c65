/*
 * Shows the moments of one hot topic as a list. afterViews binds the adapter to the moments list,
 * then sends one request with the current user's key and classId. A successful reply appends to
 * that same list and refreshes the adapter, while errors go to a toast or to the shared handler.
 * classId must already hold the passed value when afterViews runs; this holds because extras are
 * read in onCreate before the layout is set.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.InspectionListAdapter;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.entities.GoodsList;
import cn.ixlalor.wantease.response.HotTopicDetailResponse;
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
 * 热门话题: the moments of the topic class_id.
 */
@EActivity(R.layout.activity_hot_topic_detail)
public class HotTopicDetailActivity extends BaseActivity {

    @ViewById(R.id.lv_topic_moment)
    ListView listView;

    /**
     * Stays empty when no class_id was passed, and the request is then sent with the empty value.
     */
    @Extra("class_id")
    String classId = "";

    private InspectionListAdapter adapter;
    /**
     * The adapter keeps this instance, so rows appear only by changing this list and notifying;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<GoodsList> moments = new ArrayList<GoodsList>();

    @AfterViews
    void afterViews() {
        adapter = new InspectionListAdapter(this, moments, 0);
        listView.setAdapter(adapter);
        new MallApiImpl().fetchHotTopicInfo(this, getCurrentUser().getKey(), classId, new ApiCallback() {
            @Override
            public void onSuccess2(int statusCode, Header[] headers, String content) {
                try {
                    HotTopicDetailResponse response = JsonUtils.fromJson(content, HotTopicDetailResponse.class);
                    if (response.getDatas() != null) {
                        // Rows are added only for code 200 with no error text; another code with
                        // no error text, or null datas, leaves the screen unchanged and shows no
                        // message.
                        if (response.getCode() == 200 && response.getDatas().getError() == null) {
                            // Appends without clearing, so a second afterViews call would show
                            // each moment twice.
                            moments.addAll(response.getDatas().getMicro_personal());
                            adapter.notifyDataSetChanged();
                        } else if (response.getDatas().getError() != null) {
                            ToastUtils.showShort(response.getDatas().getError());
                        }
                    }
                } catch (Exception e) {
                    // A parse failure, or a null list handed to addAll, ends here: the stack trace
                    // is printed and the list keeps its earlier rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                // Request failures go to the shared handler, and the list stays as it was.
                BaseActivity.handleError(error);
            }
        });
    }

    @Click(R.id.ll_back)
    void onBackClick(View view) {
        finish();
    }
}
