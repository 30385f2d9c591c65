/*
 * Lists areas fetched with parent id "0" and hands the picked one back to its caller as
 * province_id and province_name, together with what the city screen returned. afterViews creates
 * the service and an empty list before requesting the data, whose response goes to
 * RegionLoadCallback. A tap opens AreaCityActivity_ for request 1, and a result code 13 from it is
 * passed on here as result 14.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.AreaAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Area;
import cn.ixlalor.wantease.c.OrderApi;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_region_province)
public class RegionProvinceActivity extends BaseActivity {
	@ViewById ListView regionList;
	private OrderApi regionService;
	private AreaAdapter regionAdapter;
	List<Area> areas;
	private String areaId = "";
	private String areaName = "";

	private String districtId = "";
	private String provinceKey = "";
	private String districtName = "";
	private String cityName = "";
	
	boolean loaded = false;

	@AfterViews
	void afterViews() {
		regionService = new RemoteApiImpl();
		areas = new ArrayList<Area>();
		loadRegions();
	}

	@Click(R.id.ll_back)
	void onBackClicked(View view) {
		switch (view.getId()) {
		case R.id.ll_back:
			this.finish();
			break;
		}
	}

	private void loadRegions() {
		regionService.fetchAreaList(this, getCurrentUser().getKey(), "0", new RegionLoadCallback(this));
	}

	/**
	 * The first call creates the adapter with the areas list; later calls only notify it, so new
	 * data must go into that same list object, since assigning a new list to areas would not reach
	 * the adapter.
	 */
	final void refreshList() {
		if (regionAdapter == null) {
			regionAdapter = new AreaAdapter(this, R.layout.lv_area_region_item, areas);
			regionList.setAdapter(regionAdapter);
		} else {
			regionAdapter.notifyDataSetChanged();
		}
	}

	@ItemClick(R.id.ll_region_item)
	void onItemClicked(int position) {
		// areaName and areaId are kept in fields because the result handler adds them to the
		// returned intent.
		areaName = areas.get(position).getArea_name();
		areaId = areas.get(position).getArea_id();
		AreaCityActivity_.intent(this).extra("area_id", areaId).startForResult(1);
	}
	
	@OnActivityResult(1)
	void onAreaResult(int resultCode, Intent data) {
		// Only resultCode 13 with data is handled: the city screen's intent is reused, so the
		// caller receives its extras plus province_id and province_name under result 14; any other
		// result leaves this screen open.
		switch(resultCode){
		case 13:
			 if(data != null){
					data.putExtra("province_id", areaId);
					data.putExtra("province_name", areaName);
					setResult(14 ,data);

					finish();
			 }
			break;
		}
	}
}
