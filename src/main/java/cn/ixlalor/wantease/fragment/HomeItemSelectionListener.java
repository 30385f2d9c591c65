/*
 * Highlights the selected cover-flow item. Every other child is dimmed to half alpha, and the
 * previously selected view held in fragment.rootView goes back to scale 1.0 at half alpha. The new
 * view is shown at full alpha and scaled to 1.08 on both axes, and rootView then holds it so the
 * next selection can undo that scale.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.utils.ViewScaleUtils;

class HomeItemSelectionListener implements AdapterView.OnItemSelectedListener {
    final AhomeFragment fragment;

    HomeItemSelectionListener(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only children currently attached to the cover flow are dimmed, counted by getChildCount.
        for (int j = 0; j < this.fragment.popularCoverFlow.getChildCount(); j++) {
            if (this.fragment.popularCoverFlow.getChildAt(j) != view) {
                this.fragment.popularCoverFlow.getChildAt(j).setAlpha(0.5f);
            }
        }
        if (this.fragment.rootView != null) {
            ViewScaleUtils.setViewScaleY(this.fragment.rootView, 1.0f);
            ViewScaleUtils.setViewScaleX(this.fragment.rootView, 1.0f);
            this.fragment.rootView.setAlpha(0.5f);
        }
        if (view != null) {
            view.setAlpha(1.0f);
        }
        ViewScaleUtils.setViewScaleY(view, 1.08f);
        ViewScaleUtils.setViewScaleX(view, 1.08f);
        this.fragment.rootView = view;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
