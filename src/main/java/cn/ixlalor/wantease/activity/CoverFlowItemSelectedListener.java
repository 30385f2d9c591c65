/*
 * Tracks the selected card in MakeGreetingCardActivity's cover flow, enlarging it by 5% and
 * recording its view, file name, type and index on the activity.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.utils.ViewScaleUtils;

class CoverFlowItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final MakeGreetingCardActivity activity;

    CoverFlowItemSelectedListener(MakeGreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // contentView holds the previously enlarged view; it is reset to 1.0 first, and it is null
        // before the first selection.
        if (activity.contentView != null) {
            ViewScaleUtils.setViewScaleY(activity.contentView, 1.0f);
            ViewScaleUtils.setViewScaleX(activity.contentView, 1.0f);
        }
        ViewScaleUtils.setViewScaleY(view, 1.05f);
        ViewScaleUtils.setViewScaleX(view, 1.05f);
        activity.contentView = view;
        // Position 3 gives card_3.jpg; position also indexes cards, so cards must follow the
        // adapter's order.
        activity.imageFileName = "card_" + position + ".jpg";
        activity.imageType = activity.cards.get(position).getView();
        activity.currentIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
