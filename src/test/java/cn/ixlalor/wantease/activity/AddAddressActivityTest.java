/*
 * Robolectric tests of adding, editing and deleting a delivery address, starting from the address
 * list. Before each test, setup calls Screens.serve, logs a member in and waits for the list to
 * show the member's existing address. Region picking walks three list screens in turn, and their
 * results are handed back by hand from the innermost screen outward. Saved data is checked against
 * the server through the address_list call made with the login key.
 */
package cn.ixlalor.wantease.activity;

import static cn.ixlalor.wantease.Member.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.Area;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    /**
     * Login key from setUp, which addresses() needs to query the server.
     */
    String key;
    AddressActivity list;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        key = Member.login("xiaoming");
        list = Robolectric.buildActivity(AddressActivity_.class,
                AddressActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        Screens.advance(600); // the list refreshes half a second after it opens
        // The five-second wait allows for the asynchronous load; the list must show the existing
        // address before a test starts.
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("光华路1号"), 5000));
    }

    private JSONArray addresses() throws Exception {
        // Returns the member's saved addresses as the server lists them now, not what the screen
        // shows.
        return ((JSONObject) post("act", "member_address", "op", "address_list", "key", key)).getJSONArray("address_list");
    }

    /** Picks the named area in a region list screen and answers the next screen that it starts. */
    private Intent pick(Activity region, String name) throws Exception {
        ListView areas = (ListView) region.findViewById(R.id.listView);
        assertTrue(Screens.waitFor(() -> Screens.texts(region).contains(name), 5000));
        // the row's position in the list, whatever else the screen shows (its title bar)
        int at = 0;
        while (!name.equals(((Area) areas.getAdapter().getItem(at)).getArea_name())) {
            at++;
        }
        areas.performItemClick(null, at, 0);
        // At the district level the click finishes the screen instead, and the returned intent
        // goes unused.
        return shadowOf(region).getNextStartedActivity();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private void giveBack(Activity from, Activity to, Intent started) {
        assertTrue(from.isFinishing());
        // The started intent tells which request the result answers, as onActivityResult would
        // receive it.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void newAddressWithPickedRegionIsSaved() throws Exception {
        list.findViewById(R.id.tv_address_add).performClick();
        AddAddressActivity add = (AddAddressActivity) Screens.next(list);
        add.nameView.setText("小明妈妈");
        add.phoneView.setText("13900000009");
        add.addressView.setText("学院路5号");

        add.findViewById(R.id.rl_area).performClick();
        Intent toProvince = shadowOf(add).getNextStartedActivity();
        Activity province = Robolectric.buildActivity(RegionProvinceActivity_.class, toProvince).setup().get();
        Intent toCity = pick(province, "北京");
        Activity city = Robolectric.buildActivity(AreaCityActivity_.class, toCity).setup().get();
        Intent toDistrict = pick(city, "北京市");
        Activity district = Robolectric.buildActivity(AreaRegionCityActivity_.class, toDistrict).setup().get();
        pick(district, "海淀区");
        // Results travel innermost first, the order in which each screen finishes and answers the
        // one that started it; giveBack checks that the giving screen is finishing.
        giveBack(district, city, toDistrict);
        giveBack(city, province, toCity);
        giveBack(province, add, toProvince);
        // The area text joins province, city and district with spaces.
        assertEquals("北京 北京市 海淀区", add.areaView.getText().toString());

        add.findViewById(R.id.tv_save).performClick();
        assertTrue(Screens.waitFor(() -> add.isFinishing(), 5000));
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("学院路5号"), 5000));
        // Index 1: the member's existing address comes first and the new one second.
        JSONObject saved = addresses().getJSONObject(1);
        assertEquals("112", saved.getString("area_id"));
        assertEquals("北京 北京市 海淀区", saved.getString("area_info"));
    }

    @Test
    public void addressWithoutAName() throws Exception {
        list.findViewById(R.id.tv_address_add).performClick();
        AddAddressActivity add = (AddAddressActivity) Screens.next(list);
        add.findViewById(R.id.tv_save).performClick();
        // Saving an empty form fails on the name first, and the failure shows as a toast.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editedAddressIsSavedThenDeleted() throws Exception {
        ListView rows = list.listView.getRefreshableView();
        // The edit icon is clicked on a view fetched from the adapter at position 1, the member's
        // existing address, rather than on a laid-out row.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_address_edit).performClick();
        AddAddressActivity edit = (AddAddressActivity) Screens.next(list);
        assertTrue(Screens.waitFor(() -> "光华路1号".equals(edit.addressView.getText().toString()), 5000));
        edit.addressView.setText("光华路2号");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("光华路2号"), 5000));

        // The same position reopens the address just saved.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_address_edit).performClick();
        AddAddressActivity again = (AddAddressActivity) Screens.next(list);
        // Waits for the edit screen to load the stored address and show its delete button before
        // using it.
        assertTrue(Screens.waitFor(() -> again.deleteView.isShown() && again.nameView.length() > 0, 5000));
        again.deleteView.performClick();
        assertTrue(Screens.waitFor(() -> again.isFinishing(), 5000));
        // Deleting the member's only address leaves the server list empty.
        assertTrue(addresses().isEmpty());
    }
}
