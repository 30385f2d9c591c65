package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.HappyTop;
import cn.ixlalor.wantease.utils.ViewScaleUtils;

/**
 * Highlights the carousel item in the middle and makes it the selected gift, which the add-wish,
 * send and share buttons act on.
 */
class CarouselSelectionListener implements AdapterView.OnItemSelectedListener {

    final NewHappySendFragment fragment;

    CarouselSelectionListener(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dims every visible child except the newly selected view.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) != view) {
                parent.getChildAt(i).setAlpha(0.5f);
            }
        }
        // Restores the previously selected view before the new one is enlarged.
        if (fragment.placeholderView != null) {
            ViewScaleUtils.setViewScaleY(fragment.placeholderView, 1.0f);
            ViewScaleUtils.setViewScaleX(fragment.placeholderView, 1.0f);
            fragment.placeholderView.setAlpha(0.5f);
        }
        // view may be null; then nothing is enlarged, and placeholderView becomes null below.
        if (view != null) {
            view.setAlpha(1.0f);
            // 1.08 makes the selected card 8% larger than its neighbours.
            ViewScaleUtils.setViewScaleY(view, 1.08f);
            ViewScaleUtils.setViewScaleX(view, 1.08f);
        }
        // Remembered so the next selection can shrink it back to 1.0 and dim it.
        fragment.placeholderView = view;

        // The carousel loops, so the position is mapped back onto topItems.
        HappyTop happyTop = fragment.topItems.get(position % fragment.topItems.size());
        fragment.selectedCardId = Integer.valueOf(happyTop.getGoods_id());
        fragment.cardTitle = happyTop.getGoods_name();
        // cardSubtitle takes the goods image, not a text line.
        fragment.cardSubtitle = happyTop.getGoods_image();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
