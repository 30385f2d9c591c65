/*
 * Toggles select-all for the shopping cart: a click flips the activity's allChecked flag, pushes
 * the new state onto every shop and every item in it, then recomputes the total and redraws the
 * list.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;

class CartCheckAllListener implements View.OnClickListener {

	final ShoppingCarActivity activity;

	CartCheckAllListener(ShoppingCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The new state comes from the stored flag, not the checkbox, and the checkbox is then set
		// to match it.
		boolean allChecked = !activity.allChecked;
		activity.allChecked = allChecked;
		activity.allCheckBox.setChecked(allChecked);

		// With no cart loaded, only the flag and checkbox change, and the totals and list are left
		// untouched.
		if (activity.shoppingCar != null) {
			//遍历所有店铺，改变选中状态
			for (int i = 0; i < activity.shoppingCar.getCart_list().size(); i++) {
				activity.shoppingCar.getCart_list().get(i).setChoose(allChecked);
				//遍历所有商品，改变选中状态
				for (int j = 0; j < activity.shoppingCar.getCart_list().get(i).getGoods().size(); j++) {
					CarGoods carGoods = activity.shoppingCar.getCart_list().get(i).getGoods().get(j);
					carGoods.setChoose(allChecked);
					// 置入map
					if (activity.selectedGoods != null) {
						// Keyed by cart id, so an item with a repeated id replaces the earlier
						// entry.
						activity.selectedGoods.put(carGoods.getCart_id(), carGoods);
					}
				}
			}
			//更新计算
			activity.updateTotal();
			// 更新列表
			activity.adapter.notifyDataSetChanged();
		}
	}
}
