/*
 * Toggles select-all on the wish list. It flips allChosen, mirrors the new value in the checkbox
 * and sets every item's choose flag to match. It records each item in selectedGoods under its
 * index as a string key, then updates the selected count and redraws the grid.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.entity.FavGoodsCollect;

class SelectAllClickListener implements View.OnClickListener {
    final WishOrderActivity activity;

    SelectAllClickListener(WishOrderActivity wishOrderActivity) {
        this.activity = wishOrderActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.allChosen = !this.activity.allChosen;
        this.activity.selectAllBox.setChecked(this.activity.allChosen);
        for (int i = 0; i < this.activity.favGoodsList.size(); i++) {
            ((FavGoodsCollect) this.activity.favGoodsList.get(i)).setChoose(this.activity.allChosen);
            if (this.activity.selectedGoods != null) {
                // Example: the item at index 2 is stored under the key "2". Items are put into the
                // map whether allChosen became true or false.
                this.activity.selectedGoods.put(i + "", this.activity.favGoodsList.get(i));
            }
        }
        this.activity.updateSelectedCount();
        if (this.activity.goodsAdapter != null) {
            this.activity.goodsAdapter.notifyDataSetChanged();
        }
    }
}
