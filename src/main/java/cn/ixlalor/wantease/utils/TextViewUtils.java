/*
 * Helpers that set, read and style TextView and EditText content, most of them returning quietly
 * when the view is null. Plain setters route through setTextOrDefault or its BufferType twin,
 * which fall back to a default when the text is null or empty. The color, drawable and
 * compound-drawable helpers branch on the SDK version to pick the matching framework call.
 */
package cn.ixlalor.wantease.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

/**
 * TextView helper
*/


public class TextViewUtils {

    /**
     * Focus is enabled in both touch and non-touch mode before it is requested, since requestFocus
     * has no effect on a view that is not focusable.
     */
    public static void focusEditText(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }

    public static void setTextOrDefault(TextView textView, String text, String def) {
        if (textView == null) {
            return;
        }

        // isNotEmpty is false for null and "", so a whitespace-only string such as " " is still
        // shown rather than replaced by def.
        if (StringUtils.isNotEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText(def);
        }
    }

    public static void setTextOrDefaultWithType(TextView textView, String text, String def, TextView.BufferType type) {
        if (textView == null) {
            return;
        }

        if (StringUtils.isNotEmpty(text)) {
            textView.setText(text, type);
        } else {
            textView.setText(def, type);
        }
    }

    /**
     * Returns "" for a null view, so callers always get a string.
     */
    public static String getTrimmedText(TextView textView) {
        if (textView != null) {
            return textView.getText().toString().trim();
        } else {
            return "";
        }
    }

    public static void setTextSafely(TextView textView, String text) {
        setTextOrDefault(textView, text, "");
    }

    public static void setTextWithType(TextView textView, String text, TextView.BufferType type) {
        setTextOrDefaultWithType(textView, text, "", type);
    }

    public static void setFormattedText(TextView textView, String stringFormat, Object... formatArgs) {

        // formatString runs first, so a format needing more arguments than given throws before the
        // view is checked for null.
        setTextOrDefault(textView, formatString(stringFormat, formatArgs), "");
    }

    public static void setHtmlText(TextView textView, String htmlText) {
        if (textView == null) {
            return;
        }

        if (StringUtils.isNotEmpty(htmlText)) {

            textView.setText(Html.fromHtml(htmlText));

        } else {
            textView.setText("");
        }
    }

    public static void setTextResource(TextView textView, int resourceId) {
        if (textView == null) {
            return;
        }

        // An unknown resource id makes setText throw, and the view is then cleared instead of the
        // error reaching the caller.
        try {
            textView.setText(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText("");
        }

    }

    public static void setTextColorRes(Context context, TextView textViewResource, int textColorResource) {
        // From API 23 the color is looked up with a null theme; earlier versions use the
        // one-argument getColor.
        if (Build.VERSION.SDK_INT >= 23) {
            textViewResource.setTextColor(context.getResources().getColor(textColorResource, null));
        } else {
            textViewResource.setTextColor(context.getResources().getColor(textColorResource));
        }
    }

    public static void setDrawables(Context context, TextView textViewResource, int left, int top, int right, int bottom) {
        // Below API 17 the drawables go to fixed left and right sides; from 17 on, the first and
        // third ids mean start and end, which swap in right-to-left layouts.
        if (Build.VERSION.SDK_INT < 17) {
            textViewResource.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        } else {
            textViewResource.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    public static Drawable getDrawableCompat(Context context, int res) {
        if (Build.VERSION.SDK_INT < 21) {

            return context.getResources().getDrawable(res);
        }
        return context.getResources().getDrawable(res, null);
    }

    public static String formatString(String stringFormat, Object... formatArgs) {

        return String.format(stringFormat, formatArgs);
    }

    public static void clearText(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText("");
    }
}
