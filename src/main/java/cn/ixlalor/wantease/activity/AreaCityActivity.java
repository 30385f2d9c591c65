/*
 * Lists the areas under the areaId extra and lets the user pick one as a city. afterViews creates
 * the API client and an empty list, then requests the areas with an AreaCityResponseHandler bound
 * to this activity; refreshList builds the adapter once over that list and afterwards only
 * notifies it. Tapping a row records the area's id and name, then opens AreaRegionCityActivity_
 * for request code 1. When that screen returns result 12 with data, the stored id and name are
 * added to its intent, which is passed back with result 13.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.AreaAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Area;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_region_province)
public class AreaCityActivity extends BaseActivity {
    @Extra
    String areaId = "";

    @ViewById
    ListView listView;
    private OrderApi apiService;
    private AreaAdapter regionAdapter;
    List<Area> areas;
    /**
     * Set on each row tap and read later in onRegionResult, after the child screen returns.
     */
    private String selectedAreaName = "";
    private String selectedAreaId = "";
    boolean areasLoaded = false;


    @AfterViews
    void afterViews() {
        apiService = new RemoteApiImpl();
        areas = new ArrayList<Area>();
        loadAreas();
    }

    @Click(R.id.ll_back)
    void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * The areaId extra, which defaults to an empty string, is sent as-is along with the user key.
     */
    private void loadAreas() {
        apiService.fetchAreaList(this, getCurrentUser().getKey(), areaId,
                new AreaCityResponseHandler(this));
    }



    /**
     * The adapter holds the areas list object, so any new data must be put into that same list
     * before calling this.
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
    void onItemClick(final int position){
        selectedAreaName = areas.get(position).getArea_name();
        selectedAreaId = areas.get(position).getArea_id();

        // Request code 1 matches the @OnActivityResult(1) handler below.
        AreaRegionCityActivity_.intent(AreaCityActivity.this).extra("area_id",selectedAreaId).startForResult(1);

    }

    /**
     * Only result 12 with non-null data ends this screen with result 13. Any other result, or null
     * data, leaves it open.
     */
    @OnActivityResult(1)
    void onRegionResult(int result, Intent data) {
        switch (result) {
            case 12:
                if (data != null) {
                    data.putExtra("city_id", selectedAreaId);
                    data.putExtra("city_name",selectedAreaName);
                    setResult(13, data);
                    finish();
                }
                break;

        }
    }

}
