/*
 * Shows the current user's addresses in a pull-to-refresh list and, depending on the type extra,
 * returns a tapped address to the caller. afterViews registers with EventBus, sets up the refresh
 * listener and starts a refresh after a short delay. Each refresh empties the shared addresses
 * list, updates the adapter and asks MemberApi for a fresh list. A RefreshAddress event posted
 * elsewhere runs the same refresh path again.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.AddressAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Address;
import cn.ixlalor.wantease.entity.AddressL;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.service.MemberApi;
import cn.ixlalor.wantease.api.MemberApiImpl;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_address)
public class AddressActivity extends BaseActivity {

    @ViewById
    PullToRefreshListView listView;

    AddressAdapter adapter;

    List<AddressL> addresses ;

    Address address ;

    private MemberApi addressManager;

    boolean loading = false;

    /**
     * Defaults to 0. Values 1 and 2 make a row tap finish with the chosen address; any other value
     * leaves taps unhandled.
     */
    @Extra
    int type = 0;

    @AfterViews
    void afterViews() {
        EventBus.getDefault().register(this);
        addressManager = new MemberApiImpl();

        // trigger the first load once the view has settled
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed post runs after initRefresh below, so the refresh listener is
                // already in place when setRefreshing fires.
                listView.setRefreshing();
            }
        }, 500);

        initRefresh();
    }

    @Click({R.id.ll_back, R.id.tv_address_add}) void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_address_add:
                AddAddressActivity_.intent(this).start();
                break;
        }
    }

    private void initRefresh() {
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener < ListView > () {

            @Override
            public void onRefresh(PullToRefreshBase < ListView > refreshView) {
                refreshList();

            }
        });
    }

    /**
     * The list is cleared in place rather than replaced, so the list object handed to
     * AddressAdapter when it was created is still the one that gets filled. The empty list reaches
     * the adapter before the request starts.
     */
    final void refreshList() {
        if (addresses == null) {
            addresses = new ArrayList < AddressL > ();
        } else{
            addresses.clear();
        }
        updateAdapter();
        loadAddresses();
    }

    private void loadAddresses() {
        addressManager.getAddressList(this, getCurrentUser().getKey(), new AddressResponseHandler(this));
    }

    @ItemClick(R.id.plv_address)
    void onItemClick(final int positon) {
        // positions are offset by one because of the pull-to-refresh header
        switch (type) {
            case 1:
                Intent intent = new Intent();
                // Example: with the header at position 0, tapping the first address row gives
                // positon 1 and reads index 0. Types 1 and 2 differ only in the result code, 15 or
                // 19.
                intent.putExtra("address_info", addresses.get(positon - 1));
                this.setResult(15, intent);
                this.finish();
                break;
            case 2:
                Intent inten = new Intent();
                inten.putExtra("address_info", addresses.get(positon - 1));
                this.setResult(19, inten);
                this.finish();
                break;

            default:
                break;
        }
    }

    /**
     * EventBus calls this method on the main thread, so setRefreshing runs there and the listener
     * reloads the list.
     */
    public void onEventMainThread(Event.RefreshAddress ra) {
        listView.setRefreshing();
    }

    private void updateAdapter() {
        if (adapter == null) {
            adapter = new AddressAdapter(this, R.layout.lv_address_item, addresses);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterViews, so the bus stops holding this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
