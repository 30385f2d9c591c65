/*
 * Shows a grid of showcases whose source depends on type. A type of 3 loads the current user's
 * followed showcases with the user's key and titles the screen 关注的橱窗. Any other value, including
 * the default 0, loads the hot showcases and titles it 热门橱窗. Both requests share one callback that
 * appends micro_personal_class_list to the list the adapter shows, and both ways back return code
 * 1 with isBack or isFinish.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.HotWindowAdapter;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.entities.HotWindow;
import cn.ixlalor.wantease.response.HotWindowMoreResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.weiget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

/**
 * 更多热门橱窗 (type 0 and 2), or the windows I follow (type 3).
 */
@EActivity(R.layout.activity_hot_window_more)
public class HotWindowMoreActivity extends BaseActivity {

    @ViewById(R.id.tv_title)
    TextView titleView;
    @ViewById(R.id.gv_hot_window)
    MyGridView gridView;

    /**
     * Read from the extra before afterViews runs; only 3 changes the branch taken.
     */
    @Extra("type")
    int type = 0;

    private HotWindowAdapter adapter;
    private List<HotWindow> windows = new ArrayList<HotWindow>();
    /**
     * Shared by both back paths; each adds its own flag before setResult.
     */
    private Intent resultIntent = new Intent();

    @AfterViews
    void afterViews() {
        adapter = new HotWindowAdapter(this, windows);
        gridView.setAdapter(adapter);
        // One callback serves both sources, so both replies are parsed as HotWindowMoreResponse.
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess2(int statusCode, Header[] headers, String content) {
                try {
                    HotWindowMoreResponse response = JsonUtils.fromJson(content, HotWindowMoreResponse.class);
                    if (response.getDatas() != null) {
                        // Only code 200 with no error text adds cells; null datas or other codes
                        // add nothing.
                        if (response.getCode() == 200 && response.getDatas().getError() == null) {
                            // Appends without clearing, so each afterViews call adds the whole
                            // reply again.
                            windows.addAll(response.getDatas().getMicro_personal_class_list());
                            adapter.notifyDataSetChanged();
                        } else if (response.getDatas().getError() != null) {
                            ToastUtils.showShort(response.getDatas().getError());
                        }
                    }
                } catch (Exception e) {
                    // Parse failures and a null list in the reply end here with the grid
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                BaseActivity.handleError(error);
            }
        };
        if (type == 3) {
            TextViewUtils.setTextSafely(titleView, "关注的橱窗");
            new MemberApiImpl().fetchMyFavoritesShowcases(this, getCurrentUser().getKey(), callback);
        } else {
            TextViewUtils.setTextSafely(titleView, "热门橱窗");
            new MallApiImpl().fetchMorePersonalClasses(this, callback);
        }
    }

    /**
     * Result 1 with isBack tells the splash screen to go on to the main screen.
     */
    @Click(R.id.ll_back)
    void onBackClick(View view) {
        resultIntent.putExtra("isBack", true);
        setResult(1, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        resultIntent.putExtra("isFinish", true);
        // Set before super.onBackPressed, which finishes the screen.
        setResult(1, resultIntent);
        super.onBackPressed();
    }
}
