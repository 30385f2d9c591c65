/*
 * Opens the share screen for a store. It passes the store name as the text, the store avatar as
 * the image, and a store page address built by appending the store id to a fixed page URL.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.ShareActivity_;
import cn.ixlalor.wantease.entity.StoreHome;

class ShareStoreClickListener implements View.OnClickListener {
    final StoreHomeAdapter adapter;
    final StoreHome home;

    ShareStoreClickListener(StoreHomeAdapter adapter, StoreHome home) {
        this.adapter = adapter;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // The store id goes straight onto the query string, so each store gets its own share link.
        ShareActivity_.intent(adapter.getContext()).extra("text", home.getStore_name())
                .extra("image", home.getStore_avatar())
                .extra("url", "http://www.shop.example/wap/tmpl/store.html?store_id=" + home.getStore_id())
                .start();
    }
}
