/*
 * Keeps a list of strings as one comma-joined value in a preferences file, stored under a key
 * equal to the file's own name. Writes build the joined text and reads split it and drop empty
 * pieces, so leading or trailing commas do no harm. An item that holds a comma would come back as
 * two items.
 */
package cn.ixlalor.wantease.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ListPreferences {

	public static void appendItem(Context context, String item, String prefsName) {
		SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String itemList = settings.getString(prefsName, "");
		// The new item goes in front: item "c" on stored "a,b" gives "c,a,b", and on an empty list
		// gives "c,", whose trailing comma parseList drops.
		StringBuilder stringBuilder = new StringBuilder(item).append("," + itemList);
		// An empty item is never written. An item is skipped only if the stored list already holds
		// it as a whole entry.
		if (!TextUtils.isEmpty(item) && !parseList(itemList).contains(item)) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(prefsName, stringBuilder.toString());
			editor.commit();
		}
	}

	public static void saveList(Context context, List<String> itemlist, String prefsName) {
		SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		StringBuilder stringBuilder = new StringBuilder();
		if (itemlist.size() > 0) {
			for (int i = 0; i < itemlist.size(); i++) {
				// Each item gets a leading comma, so [a, b] is stored as ",a,b" and parseList
				// discards the empty first piece.
				stringBuilder.append("," + itemlist.get(i));
			}

			SharedPreferences.Editor editor = settings.edit();
			editor.putString(prefsName, stringBuilder.toString());
			editor.commit();
		} else {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(prefsName, "");
			editor.commit();
		}

	}

	public static List<String> getList(Context context, String prefsName) {
		SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String itemlist = settings.getString(prefsName, "");
		List<String> itemList = parseList(itemlist);
		return itemList;
	}

	public static void clearPrefs(Context context, String prefsName) {
		SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Clears every key in the named file, not only the list entry.
		editor.clear();
		editor.commit();
	}

	public static List<String> parseList(String itemlist) {
		List<String> itemList = null;
		// itemlist must not be null, since equals is called on it; callers here pass the stored
		// value with "" as the default.
		if (itemlist.equals("")) {
			itemList = new ArrayList<String>();
		} else {
			itemList = new ArrayList<String>();
			String[] itemStr = itemlist.split(",");
			for (String item : itemStr) {
				if (!"".equals(item))
					itemList.add(item);
			}

		}
		return itemList;
	}

}
