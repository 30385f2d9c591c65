/*
 * Scales a view horizontally or vertically, doing nothing for a null view.
 */
package cn.ixlalor.wantease.utils;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ViewScaleUtils {
    public static void setViewScaleX(View view, float scaleX) {
        if (view == null) {
            return;
        }

        // From API 11 the view property is set directly. Earlier versions apply a zero-duration
        // ScaleAnimation around the view's center with fillAfter, which keeps the scaled look
        // after it ends and applies the factor to both axes.
        if (Build.VERSION.SDK_INT >= 11) {
            view.setScaleX(scaleX);
        } else {
            Animation scaleAnimation = new ScaleAnimation(scaleX, scaleX, scaleX, scaleX, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(0);
            scaleAnimation.setFillAfter(true);
            view.startAnimation(scaleAnimation);
        }
    }

    public static void setViewScaleY(View view, float scaleY) {
        if (view == null) {
            return;
        }

        // Same branch as in setViewScaleX, with scaleY applied to both axes below API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            view.setScaleY(scaleY);
        } else {
            Animation scaleAnimation = new ScaleAnimation(scaleY, scaleY, scaleY, scaleY, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(0);
            scaleAnimation.setFillAfter(true);
            view.startAnimation(scaleAnimation);
        }
    }
}
