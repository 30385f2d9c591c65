/*
 * Checks the address list opened in choose mode (type 2): picking a row returns that address to
 * the caller with result code 19 and closes the list.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.AddressL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
    }

    @Test
    public void chosenAddressGoesBackToTheOrder() throws Exception {
        // as the confirm order's "please add an address" dialog opens it
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity_.class,
                AddressActivity_.intent(RuntimeEnvironment.getApplication()).extra("type", 2).get()).setup().get();
        Screens.advance(600); // the list refreshes half a second after it opens
        assertTrue(Screens.waitFor(() -> Screens.texts(addresses).contains("光华路1号"), 5000));
        // The row also shows the area line in its labelled form.
        assertTrue(Screens.texts(addresses).contains("收货地址：北京 北京市 朝阳区"));

        ListView list = addresses.listView.getRefreshableView();
        // Position 1 holds the member's one address, whose id is 1.
        list.performItemClick(null, 1, 0);
        assertEquals(19, shadowOf(addresses).getResultCode());
        // The address comes back whole, as a Serializable AddressL under address_info.
        AddressL chosen = (AddressL) shadowOf(addresses).getResultIntent().getSerializableExtra("address_info");
        assertEquals("1", chosen.getAddress_id());
        assertTrue(addresses.isFinishing());
    }
}
