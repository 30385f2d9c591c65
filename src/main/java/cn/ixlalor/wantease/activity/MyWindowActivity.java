/*
 * Shows the user's showcases in a grid whose first cell is a placeholder, with an edit mode for
 * multi-select and delete. loadWindows resets windows to the placeholder alone and clears the
 * selection before asking the server. Row checkboxes report through RefreshWindowCount events that
 * add or remove entries in selectedWindows. RefreshMyWindow events reload the whole list. EventBus
 * registration is made in afterViews and dropped in onDestroy, so events reach only a live, fully
 * bound screen.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.HotWindowAdapter2;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.HotWindow;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;
import cn.ixlalor.wantease.weiget.MyGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 我的橱窗: my windows, with a cell for a new one and an edit mode to delete several.
 */
@EActivity(R.layout.activity_my_window)
public class MyWindowActivity extends BaseActivity {

    @ViewById(R.id.gv_my_window)
    MyGridView gridView;
    @ViewById(R.id.tv_right)
    TextView rightView;
    @ViewById(R.id.ll_edit)
    LinearLayout editLayout;
    @ViewById(R.id.cb_select_all)
    CheckBox selectAllBox;
    @ViewById(R.id.tv_total_count)
    TextView totalCountView;

    /**
     * Stays 0 when the intent carries no "type" extra.
     */
    @Extra("type")
    int type = 0;

    private OrderApi windowService;
    HotWindowAdapter2 adapter;
    /**
     * Position 0 holds an empty window: the adapter shows the "new window" cell there.
     */
    List<HotWindow> windows = new ArrayList<HotWindow>();
    /**
     * Holds the same objects found in windows; contains and remove depend on how HotWindow
     * compares.
     */
    List<HotWindow> selectedWindows = new ArrayList<HotWindow>();
    ConfirmDialog deleteDialog;
    /**
     * True while the next tap on the right button enters edit mode.
     */
    boolean editMode = true;
    boolean windowsLoaded = false;
    boolean windowsDeleted = false;

    @AfterViews
    void afterViews() {
        EventBus.getDefault().register(this);
        // The service is created before loadWindows, which uses it right away.
        windowService = new RemoteApiImpl();
        adapter = new HotWindowAdapter2(this, windows);
        gridView.setAdapter(adapter);
        loadWindows();
    }

    private void loadWindows() {
        // The placeholder is re-added first, so server items always start at index 1 and row
        // positions count it.
        windows.clear();
        windows.add(new HotWindow());
        // Old selections point at objects that leave the list on reload, so they are dropped.
        selectedWindows.clear();
        windowService.fetchMyShowcases(this, getCurrentUser().getKey(), new MyWindowMoreResponseHandler(this));
    }

    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Click({R.id.ll_back, R.id.tv_right, R.id.cb_select_all, R.id.tv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                // Example: the first tap passes true. That shows the edit bar, sets the button
                // text to the finish string and flips editMode to false. The next tap passes false
                // and reverses it all. Either way, checks and the count are reset.
                adapter.setEditMode(editMode);
                adapter.setAllChecked(false);
                selectedWindows.clear();
                selectAllBox.setChecked(false);
                editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
                TextViewUtils.setTextSafely(rightView, editMode ? getString(R.string.finish) : getString(R.string.edit));
                TextViewUtils.setTextSafely(totalCountView, "已选0个橱窗");
                editMode = !editMode;
                break;
            case R.id.cb_select_all:
                selectedWindows.clear();
                if (selectAllBox.isChecked()) {
                    // subList(1, size) skips the placeholder. With only the placeholder,
                    // subList(1, 1) is empty and the count reads 0.
                    selectedWindows.addAll(windows.subList(1, windows.size()));
                }
                adapter.setAllChecked(selectAllBox.isChecked());
                TextViewUtils.setTextSafely(totalCountView, "已选" + selectedWindows.size() + "个橱窗");
                break;
            case R.id.tv_delete:
                // An empty selection gets a toast instead of the dialog.
                if (selectedWindows.isEmpty()) {
                    ToastUtils.showShort("请选择橱窗");
                } else {
                    deleteDialog = new ConfirmDialog(this, R.style.Customdialog, "", "确定删除选中的橱窗吗？",
                            new MyWindowSelectDialogCallback(this), getString(R.string.determine), getString(R.string.cancel));
                    deleteDialog.show();
                }
                break;
        }
    }

    void deleteWindows() {
        // Ids are joined with commas and no trailing separator; for ids 3 and 7 the string is
        // "3,7".
        StringBuilder ids = new StringBuilder();
        for (HotWindow window : selectedWindows) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(window.getFavorites_class_id());
        }
        windowService.deleteShowcases(this, getCurrentUser().getKey(), ids.toString(), new MyWindowDeleteResponseHandler(this));
    }

    /**
     * A row's checkbox was ticked (+1) or cleared (-1).
     */
    public void onEventMainThread(Event.RefreshWindowCount event) {
        // pos counts the placeholder, so position 1 is the first real window.
        HotWindow window = windows.get(event.getPos());
        if (event.getChange() > 0) {
            // The contains check keeps a repeated tick from adding the same window twice.
            if (!selectedWindows.contains(window)) {
                selectedWindows.add(window);
            }
        } else {
            selectedWindows.remove(window);
        }
        TextViewUtils.setTextSafely(totalCountView, "已选" + selectedWindows.size() + "个橱窗");
    }

    public void onEventMainThread(Event.RefreshMyWindow event) {
        loadWindows();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in afterViews so that a finished activity gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
