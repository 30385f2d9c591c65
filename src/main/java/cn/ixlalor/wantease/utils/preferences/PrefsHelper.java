/*
 * Static reads and writes of single typed values in one preferences file, named by prefsName. Each
 * put opens an editor, sets one key and commits at once, returning whether the write succeeded.
 * Each get without a default falls back to a fixed value when the key is absent.
 */
package cn.ixlalor.wantease.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

	/**
	 * This field is public and not final, so assigning to it redirects every later read and write
	 * to another file.
	 */
	public static String prefsName = PrefKeys.prefsName;

	private PrefsHelper() {
		// Blocks instantiation, even through reflection, since the class has only static members.
		throw new AssertionError();
	}

	// ► string

	public static boolean putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously on the calling thread and returns false if the write failed.
		return editor.commit();
	}

	public static String getString2(Context context, String key) {
		// A missing key gives null.
		return getStringOrDefault(context, key, null);
	}

	public static String getStringOrDefault(Context context, String key, String defValue) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
	}

	// ► int

	public static boolean putInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	public static int getInt2(Context context, String key) {
		// A missing key gives -1, which cannot be told apart from a stored -1.
		return getIntOrDefault(context, key, -1);
	}

	public static int getIntOrDefault(Context context, String key, int defValue) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defValue);
	}

	// ► long

	public static boolean putLong(Context context, String key, long value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	public static long getLong2(Context context, String key) {
		// A missing key gives -1L.
		return getLongOrDefault(context, key, -1l);
	}

	public static long getLongOrDefault(Context context, String key, long defValue) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(key, defValue);
	}

	// ► float

	public static boolean putFloat(Context context, String key, float value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.putFloat(key, value);
		return editor.commit();
	}

	public static float getFloat2(Context context, String key) {
		// A missing key gives -1f.
		return getFloatOrDefault(context, key, -1f);
	}

	public static float getFloatOrDefault(Context context, String key, float defValue) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getFloat(key, defValue);
	}

	// ► boolean

	public static boolean putBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static boolean getBoolean2(Context context, String key) {
		// A missing key reads as false, the same as a stored false.
		return getBooleanOrDefault(context, key, false);
	}

	public static boolean getBooleanOrDefault(Context context, String key, boolean defValue) {
		// Reading a key that was stored with another type makes SharedPreferences throw
		// ClassCastException.
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
	}
}
