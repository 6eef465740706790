/*
 * Thin wrappers over the default SharedPreferences. Writes use commit(), so each save finishes on
 * the calling thread before returning.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashSet;

public class SharedPrefsUtil {

	public static void saveInt(Context context, String name, int val){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(name, val).commit();
	}

	/**
	 * Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing entry.
	 */
	public static int getInt2(Context context, String name){
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(name, -1);
	}

	public static void saveString(Context context, String name, String val){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(name, val).commit();
	}

	public static String getString2(Context context, String name){
		return PreferenceManager.getDefaultSharedPreferences(context).getString(name, "");
	}

	public static HashSet getStringSet2(Context context, String name){
		// Passes a new empty HashSet as the default and casts whatever getStringSet returns to
		// HashSet.
		return (HashSet) PreferenceManager.getDefaultSharedPreferences(context).getStringSet(name, new HashSet());
	}

	public static void saveStringSet(Context context, String name, HashSet val){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(name, val).commit();
	}
}
