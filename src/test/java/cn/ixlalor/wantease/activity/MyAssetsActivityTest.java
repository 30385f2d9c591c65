/*
 * Opens the assets screen as a logged-in member and checks the figures it loads: the balance,
 * voucher and point numbers, the invite rebate screen reached from its row, and the deposit log
 * shown after tapping the deposit row. Each check waits until all the expected texts show up
 * together.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertTrue;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My assets, and the invite rebates behind them. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsActivityTest {

    private MyAssetsActivity_ assets;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
        assets = Robolectric.buildActivity(MyAssetsActivity_.class, MyAssetsActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
    }

    @Test
    public void showsDepositVouchersAndPoints() throws Exception {
        // containsAll matches whole texts, so each figure must be shown as its own text, exactly
        // as written here.
        assertTrue(Screens.waitFor(() -> Screens.texts(assets).containsAll(Arrays.asList("500.00", "3", "120")), 5000));
    }

    @Test
    public void inviteRebatesCountTheInvitedMembers() throws Exception {
        assets.findViewById(R.id.ll_member_onempf).performClick();
        OneMpfActivity_ rebates = (OneMpfActivity_) Screens.next(assets);
        // The rebate screen must show both "1" and "10.00", which the test name ties to the
        // invited count and the rebate amount.
        assertTrue(Screens.waitFor(() -> Screens.texts(rebates).containsAll(Arrays.asList("1", "10.00")), 5000));
    }

    @Test
    public void depositRowShowsTheDepositLog() throws Exception {
        assets.findViewById(R.id.ll_predeposit).performClick();
        // Unlike the rebate row, the deposit row is checked on the assets screen itself, so its
        // log must appear there without a new screen.
        assertTrue(Screens.waitFor(() -> Screens.texts(assets).containsAll(Arrays.asList("预存款充值", "+500.00")), 5000));
    }
}
