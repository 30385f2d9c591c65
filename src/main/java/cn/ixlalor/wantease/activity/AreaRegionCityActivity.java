/*
 * afterViews creates an empty areas list and requests the child areas of areaId, with its own
 * response handler. refreshList shows the data and needs no separate setup step. A tap puts the
 * tapped area's id and name into a result intent and closes the screen.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.AreaAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.entity.Area;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * Lists the districts under areaId; picking one returns it to the city screen with result 12.
 */
@EActivity(R.layout.activity_region_province)
public class AreaRegionCityActivity extends BaseActivity {
    /**
     * Sent as the parent id of the request; it keeps its initial value when the extra is absent.
     */
    @Extra("area_id")
    String areaId = "";

    @ViewById
    ListView listView;
    private OrderApi apiService;
    private AreaAdapter regionAdapter;
    List<Area> areas;
    boolean areasLoaded = false;

    @AfterViews
    void afterViews() {
        apiService = new RemoteApiImpl();
        // Created here, so areas is non-null from afterViews on, before any reply comes in.
        areas = new ArrayList<Area>();
        apiService.fetchAreaList(this, getCurrentUser().getKey(), areaId,
                new AreaRegionCityResponseHandler(this));
    }

    @Click(R.id.ll_back)
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * The adapter is created on the first call and attached to the list; later calls only notify
     * it that the data changed.
     */
    final void refreshList() {
        if (regionAdapter == null) {
            regionAdapter = new AreaAdapter(this, R.layout.lv_area_region_item, areas);
            listView.setAdapter(regionAdapter);
        } else {
            regionAdapter.notifyDataSetChanged();
        }
    }

    @ItemClick(R.id.listView)
    void onItemClick(final int position) {
        Intent intent = new Intent();
        // The keys area_id and area_name are the same names AddAddressActivity reads from the
        // picker chain's result.
        intent.putExtra("area_id", areas.get(position).getArea_id());
        intent.putExtra("area_name", areas.get(position).getArea_name());
        setResult(12, intent);
        finish();
    }
}
