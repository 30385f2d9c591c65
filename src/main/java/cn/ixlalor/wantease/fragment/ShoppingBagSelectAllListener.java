/*
 * Toggles select-all for the cart. It flips allCartChecked and mirrors the new value on the
 * checkbox. When a cart is loaded, it also marks every store and goods line with that value,
 * records each line in cartGoodsMap by cart id and recalculates the total.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;

class ShoppingBagSelectAllListener implements View.OnClickListener {
    final ShoppingBagFragment fragment;

    ShoppingBagSelectAllListener(ShoppingBagFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.allCartChecked = !fragment.allCartChecked;
        fragment.selectAllCheckBox.setChecked(fragment.allCartChecked);
        // Without a loaded cart, only the flag and the checkbox change.
        if (fragment.shoppingCar != null) {
            int i;
            //设置店铺choose
            for (i = 0; i < fragment.carStores.size(); i++) {
                fragment.carStores.get(i).setChoose(fragment.allCartChecked);
                int j;
                for (j = 0; j < fragment.carStores.get(i).getGoods().size(); j++) {
                    CarGoods carGoods = fragment.carStores.get(i).getGoods().get(j);
                    carGoods.setChoose(fragment.allCartChecked);
                    if (fragment.cartGoodsMap != null) {
                        // Each line is put in the map, checked or unchecked, so later lookups by
                        // cart id see its new choose value.
                        fragment.cartGoodsMap.put(carGoods.getCart_id(), carGoods);
                    }
                }
            }
            fragment.updateCartTotal();
            // The adapter may still be null, in which case the redraw is skipped.
            if (fragment.cartStoreAdapter != null) {
                fragment.cartStoreAdapter.notifyDataSetChanged();
            }
        }
    }
}
