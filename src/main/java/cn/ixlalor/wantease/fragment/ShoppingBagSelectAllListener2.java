/*
 * Toggles select-all for the wish list. It flips allWishChecked, switches the button icon to match
 * and sets every FavGoodsCollect's choose flag to the new state. Each item is also recorded in
 * checkedWishes under its index, and then updateWishSelection runs and the wish adapter is
 * refreshed if there is one.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.FavGoodsCollect;

class ShoppingBagSelectAllListener2 implements View.OnClickListener {
    final ShoppingBagFragment fragment;

    ShoppingBagSelectAllListener2(ShoppingBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.allWishChecked = !this.fragment.allWishChecked;
        if (this.fragment.allWishChecked) {
            this.fragment.wishSelectAllButton.setBackgroundResource(R.mipmap.icon_choose_do);
        } else {
            this.fragment.wishSelectAllButton.setBackgroundResource(R.mipmap.icon_choose_un);
        }
        for (int i = 0; i < this.fragment.wishList.size(); i++) {
            ((FavGoodsCollect) this.fragment.wishList.get(i)).setChoose(this.fragment.allWishChecked);
            if (this.fragment.checkedWishes != null) {
                // Keys are positions as strings, such as "0" and "1", so a later put for the same
                // position overwrites the earlier entry.
                this.fragment.checkedWishes.put(i + "", this.fragment.wishList.get(i));
            }
        }
        this.fragment.updateWishSelection();
        if (this.fragment.wishAdapter != null) {
            this.fragment.wishAdapter.notifyDataSetChanged();
        }
    }
}
