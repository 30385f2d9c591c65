/*
 * Shows the comments on the moment personalId and lets the user add one. afterViews builds the
 * adapter over the comments list, attaches the editor action listener and loads the detail.
 * loadComments refills that same list in place and notifies the adapter. onSendComment clears the
 * input, posts the comment and reloads the list in onFinish, so the list refreshes whether the
 * post succeeded or failed.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.CommentAdapter2;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.entities.CommentList;
import cn.ixlalor.wantease.response.responses.InspectionDetailResponse;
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
 * The comments on my moment personal_id, where I can answer.
 */
@EActivity(R.layout.activity_my_ins_detail)
public class MyInsDetailActivity extends BaseActivity {

    @ViewById(R.id.lv_comment)
    ListView listView;
    @ViewById(R.id.et_comment)
    EditText commentEdit;

    /**
     * Empty when no extra is given. The same value goes to the adapter and to every request.
     */
    @Extra("personal_id")
    String personalId = "";

    private MicroApiImpl microService;
    private CommentAdapter2 adapter;
    /**
     * The adapter is built with this list object, so replies are copied into it by clear and
     * addAll rather than by assigning a new list.
     */
    private List<CommentList> comments = new ArrayList<CommentList>();

    @AfterViews
    void afterViews() {
        microService = new MicroApiImpl();
        adapter = new CommentAdapter2(this, comments, personalId);
        listView.setAdapter(adapter);
        commentEdit.setOnEditorActionListener(new CommentEditorActionListener(this));
        loadComments();
    }

    private void loadComments() {
        // Needs a logged-in user, because getKey is called on getCurrentUser() directly.
        microService.getPersonalDetail(this, getCurrentUser().getKey(), personalId, new ApiCallback() {
            @Override
            public void onSuccess2(int statusCode, Header[] headers, String content) {
                try {
                    InspectionDetailResponse response = JsonUtils.fromJson(content, InspectionDetailResponse.class);
                    // A reply that is not 200, or that has no comment list, leaves the comments
                    // already shown unchanged.
                    if (response.getCode() == 200 && response.getDatas() != null
                            && response.getDatas().getMicro_comment_list() != null) {
                        comments.clear();
                        comments.addAll(response.getDatas().getMicro_comment_list());
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed is only logged, and the list stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                BaseActivity.handleError(error);
            }
        });
    }

    /**
     * Blank or space-only input shows a toast and sends nothing.
     */
    void onSendComment() {
        String comment = commentEdit.getText().toString().trim();
        if (comment.equals("")) {
            ToastUtils.showShort("输入框为空，请输入");
            return;
        }
        // The input is cleared before the reply arrives, so the typed text is gone even if the
        // post fails.
        commentEdit.setText("");
        microService.addComment(this, getCurrentUser().getKey(), personalId, comment, new ApiCallback() {
            // The reply body is ignored. The reload started in onFinish is what shows the new
            // comment.
            @Override
            public void onSuccess2(int statusCode, Header[] headers, String content) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                BaseActivity.handleError(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the list is fetched again
                // either way.
                loadComments();
            }
        });
    }

    @Click(R.id.ll_back)
    void onBackClick(View view) {
        finish();
    }
}
