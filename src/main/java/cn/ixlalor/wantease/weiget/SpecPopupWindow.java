package cn.ixlalor.wantease.weiget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Pop-up that rises from the bottom of the screen with the goods' specs (colour, size, count) for
 * the buyer to choose from; the content view is built by the screen that shows it.
 */
public class SpecPopupWindow extends PopupWindow {

    private final Activity activity;
    private final View anchor;

    public SpecPopupWindow(View contentView, Activity activity, View anchor) {
        // The window is focusable, so it takes the keys and back dismisses it.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.anchor = anchor;
        // A background, even a transparent one, is what lets outside touches dismiss the window on
        // older platform versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    /**
     * Shows the window at the bottom of the anchor's window.
     */
    public void showPopup() {
        // Showing over a finishing activity can fail with a bad window token.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
