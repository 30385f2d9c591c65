/*
 * Main screen with five bottom tabs, each showing one fragment inside frame_content. onCreate
 * creates the five fragments or takes them back from the saved state, and onSaveInstanceState
 * stores the added ones under their class names for that lookup. selectTab clears the selected
 * state, marks the chosen tab and icon, and calls switchFragment, which hides the current
 * fragment, adds or shows the new one and records it in currentFragment. EventBus events received
 * between afterViews and onDestroy switch tabs or open the order list. Back must be pressed twice
 * within two seconds to finish.
 */
package cn.ixlalor.wantease.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.fragment.ADiscoverFragment_;
import cn.ixlalor.wantease.fragment.AhomeFragment_;
import cn.ixlalor.wantease.fragment.NewHappySendFragment_;
import cn.ixlalor.wantease.fragment.NewMineFragment_;
import cn.ixlalor.wantease.fragment.ShoppingBagFragment_;
import cn.ixlalor.wantease.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press always shows the toast.
     */
    private long lastBackPressedTime;
    @ViewById
    FrameLayout homeTab, discoverTab, photoTab, artCircleTab, mineTab;
    @ViewById
    ImageView homeIcon, discoverIcon, photoIcon, artCircleIcon, mineIcon, promisingIcon;

    /**
     * Null until the first switch, which is how switchFragment tells its first call, possibly
     * after a restore, from later ones.
     */
    private Fragment currentFragment = null;

    NewHappySendFragment_ happySendFragment;
    ShoppingBagFragment_ shoppingBagFragment;
    private NewMineFragment_ mineFragment;
    private AhomeFragment_ homeFragment;
    private ADiscoverFragment_ discoverFragment;

    private void initFragments(Bundle savedInstanceState) {
        // Each fragment is either created new or fetched by its class name; after a restore,
        // getFragment gives null for one that was not saved, and selectTab then creates it on
        // demand.
        if (savedInstanceState == null) {
            homeFragment = (AhomeFragment_) AhomeFragment_.instantiate(this,
                    AhomeFragment_.class.getName());
        } else {
            homeFragment =  (AhomeFragment_)getSupportFragmentManager().getFragment(savedInstanceState, AhomeFragment_.class
                    .getName());
        }
        if (savedInstanceState == null) {
            discoverFragment =  (ADiscoverFragment_)ADiscoverFragment_.instantiate(this, ADiscoverFragment_.class
                    .getName());
        } else {
            discoverFragment = (ADiscoverFragment_) getSupportFragmentManager().getFragment(savedInstanceState, ADiscoverFragment_.class
                    .getName());
        }
        if (savedInstanceState == null) {
            happySendFragment = (NewHappySendFragment_) NewHappySendFragment_.instantiate(this, NewHappySendFragment_
                    .class.getName());
        } else {
            happySendFragment = (NewHappySendFragment_) getSupportFragmentManager().getFragment(savedInstanceState, NewHappySendFragment_
                    .class.getName());
        }
        if (savedInstanceState == null) {
            shoppingBagFragment = (ShoppingBagFragment_) ShoppingBagFragment_.instantiate(this, ShoppingBagFragment_
                    .class.getName());
        } else {
            shoppingBagFragment = (ShoppingBagFragment_) getSupportFragmentManager().getFragment(savedInstanceState, ShoppingBagFragment_
                    .class.getName());
        }

        if (savedInstanceState == null) {
            mineFragment = (NewMineFragment_) NewMineFragment_.instantiate(this, NewMineFragment_.class.getName());
        } else {
            mineFragment = (NewMineFragment_) getSupportFragmentManager().getFragment(savedInstanceState, NewMineFragment_.class.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are prepared before the layout is bound, so the selectTab(0) call in
        // afterViews finds them ready.
        initFragments(savedInstanceState);
    }

    /**
     * Hands the added tab fragments to the saved state under their class names, where
     * initFragments looks them up.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fragments already in the manager can be put into the bundle, so tabs that were
        // never shown are skipped.
        for (Fragment fragment : new Fragment[]{homeFragment, discoverFragment, happySendFragment, shoppingBagFragment, mineFragment}) {
            if (fragment != null && fragment.isAdded()) {
                getSupportFragmentManager().putFragment(outState, fragment.getClass().getName(), fragment);
            }
        }
    }

    @AfterViews
    void afterViews() {
        selectTab(0);
        EventBus.getDefault().register(this);
    }

    @Click({R.id.fl_home, R.id.fl_discover, R.id.fl_photo, R.id.fl_art_circle, R.id.fl_mine})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.fl_home:
                selectTab(0);
                break;
            case R.id.fl_discover:
                selectTab(1);
                break;
            case R.id.fl_photo:
                selectTab(2);
                break;
            case R.id.fl_art_circle:
                selectTab(3);
                // Each click on this tab posts RefreshShoppingBag; switching to tab 3 through an
                // ArtCircle event does not post it.
                EventBus.getDefault().post(new Event.RefreshShoppingBag());
                break;
            case R.id.fl_mine:
                selectTab(4);
                break;
        }
    }

    /**
     * Index 0 is home, 1 discover, 2 the photo tab with the promising icon and the happy-send
     * fragment, 3 the art-circle tab with the shopping bag, and 4 mine; any other value clears
     * every tab and switches nothing.
     */
    public void selectTab(int i) {
        resetTabs();
        switch (i) {
            case 0:
                homeTab.setSelected(true);
                homeIcon.setSelected(true);
                // A missing fragment is created on demand, which covers a restore where it was not
                // saved.
                if (homeFragment == null)
                    homeFragment = new AhomeFragment_();
                switchFragment(homeFragment);
                break;
            case 1:
                discoverTab.setSelected(true);
                discoverIcon.setSelected(true);
                if (discoverFragment == null)
                    discoverFragment = new ADiscoverFragment_();
                switchFragment(discoverFragment);
                break;
            case 2:
                photoTab.setSelected(true);
                promisingIcon.setSelected(true);

                if (happySendFragment == null)
                    happySendFragment = new NewHappySendFragment_();
                switchFragment(happySendFragment);
                break;
            case 3:
                artCircleTab.setSelected(true);
                artCircleIcon.setSelected(true);
                if (shoppingBagFragment == null)
                    shoppingBagFragment = new ShoppingBagFragment_();
                switchFragment(shoppingBagFragment);
                break;
            case 4:
                mineTab.setSelected(true);
                mineIcon.setSelected(true);
                if (mineFragment == null)
                    mineFragment = new NewMineFragment_();
                switchFragment(mineFragment);
                break;
        }
    }

    /**
     * On the first call it hides every fragment the manager holds and adds or shows the target,
     * using a plain commit. Later calls only swap from currentFragment to the target and allow
     * state loss. Choosing the tab that is already current builds a transaction but commits
     * nothing.
     */
    private void switchFragment(Fragment fragment) {
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment == null) {
            // After a restore the tab pages are back already: only this one stays shown.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                ft.hide(restored);
            }
            if (!fragment.isAdded()) {
                ft.add(R.id.frame_content, fragment);
            } else {
                ft.show(fragment);
            }
            ft.commit();
        } else if (currentFragment != fragment) {
            if (!fragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.frame_content, fragment).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment).show(fragment).commitAllowingStateLoss();
            }
        }

        // Set even when nothing changed, so it always holds the fragment last passed in.
        currentFragment = fragment;
    }

    /**
     * Clears the selected state of each tab frame and of the icon that selectTab marks for it, so
     * only the pair chosen next stays selected.
     */
    private void resetTabs() {
        homeTab.setSelected(false);
        homeIcon.setSelected(false);
        discoverTab.setSelected(false);
        discoverIcon.setSelected(false);
        photoTab.setSelected(false);
        promisingIcon.setSelected(false);
        artCircleTab.setSelected(false);
        artCircleIcon.setSelected(false);
        mineTab.setSelected(false);
        mineIcon.setSelected(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long current = System.currentTimeMillis();
            // Example: with the last toast at 9000 ms, a press at 10000 is 1000 ms later and
            // finishes the activity, while a press at 12500 is 3500 ms later, so the toast shows
            // again and the timer restarts. A gap of exactly 2000 also finishes.
            if (current - lastBackPressedTime > 2000) {
                ToastUtils.showShort(getString(R.string.exit_application));
                lastBackPressedTime = current;
            } else {
                finish();
            }
            // Returning true consumes back in both branches, so the superclass's default back
            // handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onEventMainThread(Event.ArtCircle artCircle) {
        selectTab(3);
        // The tab switch happens first; the event is handed to ArtCircleEventRunnable 500 ms later
        // on this thread's looper.
        new Handler().postDelayed(new ArtCircleEventRunnable(this, artCircle), 500);
    }

    public void onEventMainThread(Event.Promising promising) {
        selectTab(2);
        // Same order for Promising: switch to tab 2, then hand the event to PromisingEventRunnable
        // after 500 ms.
        new Handler().postDelayed(new PromisingEventRunnable(this, promising), 500);
    }

    public void onEventMainThread(Event.Discover discover) {
        selectTab(1);
    }

    public void onEventMainThread(Event.Mine mine) {
        // A Mine event leaves the tabs unchanged and opens AllOrderActivity with mType set to 1.
        AllOrderActivity_.intent(this)
                .extra("mType", 1)
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
