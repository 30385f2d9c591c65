/*
 * Shows toast messages from any caller through the application context held in
 * MyApplication.appContext. Every public call goes through showToast, which cancels the toast
 * shown last before making and showing a new one, so a fresh message replaces the old one at once
 * instead of queuing behind it.
 */
package cn.ixlalor.wantease.utils;

import android.content.Context;
import android.widget.Toast;

import cn.ixlalor.wantease.app.MyApplication;

/**
 * Toast帮助类
 */
public class ToastUtils {
    /**
     * Holds the toast shown most recently, or null before the first call; both showToast overloads
     * share it.
     */
    private static Toast toast = null;

    private ToastUtils() {
    }

    private static void displayToast(Context context, int messageId, int showTime) {
        showToast(context, messageId, showTime);
    }

    private static void displayToast(Context context, String message, int showTime) {
        showToast(context, message, showTime);
    }

    /** 显示Toast：Toast.LENGTH_SHORT */
    public static void showShort(int messageId) {
        showToast(MyApplication.appContext, messageId, Toast.LENGTH_SHORT);
    }

    /** 显示Toast：Toast.LENGTH_SHORT */
    public static void showShort(String message) {
        showToast(MyApplication.appContext, message, Toast.LENGTH_SHORT);
    }

    /** 显示Toast：Toast.LENGTH_LONG */
    public static void showLong(int messageId) {
        showToast(MyApplication.appContext, messageId, Toast.LENGTH_LONG);
    }

    /** 显示Toast：Toast.LENGTH_LONG */
    public static void showLong(String message) {
        showToast(MyApplication.appContext, message, Toast.LENGTH_LONG);
    }

    private static void showToast(Context context, int messageId, int showTime) {
        if (toast != null)
            toast.cancel();
        // messageId must be a string resource id, since Toast.makeText throws if the resource
        // cannot be found.
        toast = Toast.makeText(context, messageId, showTime);
        toast.show();

    }

    private static void showToast(Context context, String message, int showTime) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, message, showTime);
        toast.show();
    }
}
