/*
 * Dispatches clicks in NewHappySendFragment by view id. The handled actions are confirming an
 * order, toggling the search popup, opening or closing one of five filter pickers, choosing a
 * recipient, adding to the lucky box, opening goods detail and sharing. State lives in the
 * fragment: mainly offset for the search popup, and the visibility of each picker. The listener
 * reads that state and flips it. Ids that are not listed are ignored.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.activity.ShareActivity_;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class HappySendClickListener implements View.OnClickListener {

    final NewHappySendFragment fragment;

    HappySendClickListener(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // When validateOrder returns false, nothing is sent and this listener does nothing
                // further.
                if (fragment.validateOrder()) {
                    fragment.submitOrder();
                }
                break;
            case R.id.ll_search:
                // Each tap alternates offset between 0 and 1, and both states call showSearchPopup
                // with the same anchor. From 0 the icon becomes the x icon and the scroll view
                // jumps down by topLayout's height. From 1 the icon changes back to the down
                // arrow. Any other offset value does nothing.
                switch (fragment.offset) {
                    case 0:
                        fragment.offset = 1;
                        fragment.searchRightIcon.setBackgroundResource(R.mipmap.icon_x_search_right);
                        fragment.showSearchPopup(fragment.searchLayout);
                        fragment.scrollView.setScrollY(fragment.topLayout.getHeight());
                        break;
                    case 1:
                        fragment.offset = 0;
                        fragment.searchRightIcon.setBackgroundResource(R.mipmap.icon_down_normal);
                        fragment.showSearchPopup(fragment.searchLayout);
                        break;
                }
                break;
            case R.id.ll_price:
                // A picker toggles only when its option list is non-empty. setFilterVisibility
                // receives the picker's visibility before the switch changes it. Case 0 is
                // View.VISIBLE and hides the picker; case 8 is View.GONE and shows both the row
                // and the picker. View.INVISIBLE (4) matches neither case, so the picker stays as
                // it is.
                if (fragment.priceOptions.size() > 0) {
                    fragment.setFilterVisibility(fragment.pricePicker.getVisibility());
                    switch (fragment.pricePicker.getVisibility()) {
                        case 0:
                            fragment.pricePicker.setVisibility(View.GONE);
                            break;
                        case 8:
                            fragment.priceLayout.setVisibility(View.VISIBLE);
                            fragment.pricePicker.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case R.id.ll_relationship:
                // Same toggle as the price filter, applied to the relationship picker.
                if (fragment.relationshipOptions.size() > 0) {
                    fragment.setFilterVisibility(fragment.relationshipPicker.getVisibility());
                    switch (fragment.relationshipPicker.getVisibility()) {
                        case 0:
                            fragment.relationshipPicker.setVisibility(View.GONE);
                            break;
                        case 8:
                            fragment.relationshipLayout.setVisibility(View.VISIBLE);
                            fragment.relationshipPicker.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case R.id.ll_sex:
                // Same toggle as the price filter, applied to the sex picker.
                if (fragment.sexOptions.size() > 0) {
                    fragment.setFilterVisibility(fragment.sexPicker.getVisibility());
                    switch (fragment.sexPicker.getVisibility()) {
                        case 0:
                            fragment.sexPicker.setVisibility(View.GONE);
                            break;
                        case 8:
                            fragment.sexLayout.setVisibility(View.VISIBLE);
                            fragment.sexPicker.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case R.id.ll_old:
                // Same toggle as the price filter, applied to the old picker.
                if (fragment.oldOptions.size() > 0) {
                    fragment.setFilterVisibility(fragment.oldPicker.getVisibility());
                    switch (fragment.oldPicker.getVisibility()) {
                        case 0:
                            fragment.oldPicker.setVisibility(View.GONE);
                            break;
                        case 8:
                            fragment.oldLayout.setVisibility(View.VISIBLE);
                            fragment.oldPicker.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case R.id.ll_scene:
                // Same toggle as the price filter, applied to the scene picker.
                if (fragment.sceneOptions.size() > 0) {
                    fragment.setFilterVisibility(fragment.scenePicker.getVisibility());
                    switch (fragment.scenePicker.getVisibility()) {
                        case 0:
                            fragment.scenePicker.setVisibility(View.GONE);
                            break;
                        case 8:
                            fragment.sceneLayout.setVisibility(View.VISIBLE);
                            fragment.scenePicker.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case R.id.rl_receive:
                fragment.showRecipientPopup(fragment.receiveLayout);
                break;
            case R.id.iv_add_wish:
                fragment.addToLuckyBox();
                break;
            case R.id.iv_gift_send:
                // Opens goods detail for the selected card and passes cardCount under the key
                // happyType.
                NewGoodsDetailActivity_.intent(fragment.getActivity())
                        .extra("goods_id", fragment.selectedCardId)
                        .extra("happyType", fragment.cardCount)
                        .start();
                break;
            case R.id.iv_share_good:
                // The share text starts with the stored user's name, so UserPrefs.getUser needs to
                // return a user here. The image extra is cardSubtitle, and the link carries
                // selectedCardId as goods_id.
                ShareActivity_.intent(fragment)
                        .extra("text", UserPrefs.getUser(fragment.getContext()).getUsername() + ":已经为您精心准备了一份礼物，快来领取吧!")
                        .extra("image", fragment.cardSubtitle)
                        .extra("url", "http://shop.example/wap/tmpl/product_detail.html?goods_id=" + fragment.selectedCardId)
                        .start();
                break;
            case R.id.ll_cancel:
                // This throws if filterKeyword6 is null; it must be at least an empty string.
                if (!fragment.filterKeyword6.equals("")) {
                    // A non-empty keyword means a search condition is active. The icon and label
                    // go back to their defaults, the filters are reset and the list reloads.
                    fragment.searchRightIcon.setBackgroundResource(R.mipmap.icon_down_normal);
                    fragment.conditionText.setTextColor(fragment.getResources().getColor(R.color.color_333333));
                    TextViewUtils.setTextSafely(fragment.conditionText, fragment.getResources().getString(R.string.text_search));
                    fragment.resetFilters();
                    fragment.reloadList();
                } else {
                    // With no keyword, this runs the same steps as the offset-0 search branch, so
                    // offset ends at 1 and the popup is shown.
                    fragment.offset = 1;
                    fragment.searchRightIcon.setBackgroundResource(R.mipmap.icon_x_search_right);
                    fragment.showSearchPopup(fragment.searchLayout);
                    fragment.scrollView.setScrollY(fragment.topLayout.getHeight());
                }
                break;
        }
    }
}
