package com.umeng.socialize;

import android.app.Dialog;

/**
 * Stand-in for the Umeng social SDK's settings: the dialog the SDK would show while sharing
 * (this stand-in shows none).
 */
public class Config {

    public static Dialog dialog;
}
