/*
 * Keeps one static list of activities that every caller shares: push adds an activity, pop removes
 * it, and finishAll calls finish on each one listed. replaceFragment shows a fragment in a
 * container through one committed transaction.
 */
package com.welsarel.zhejiangjiuyu.base.app;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.Vector;

/**
 * 管理Activity，作用：Activity堆栈，压入activity,弹出activity	
 *
 */
public class ActivityManager2 {
	
	private static Vector<Activity> activities = new Vector<Activity>();
	
	public static void push(Activity act) {
		// The contains check keeps each activity in the list only once, so a single pop removes it
		// completely.
		if (!activities.contains(act)) {
			activities.add(act);
		}
	}
	
	public static void pop(Activity act) {
		if (activities.contains(act)) {
			activities.remove(act);
		}
	}
	
	public static void finishAll() {
		for(Activity act : activities) {
			act.finish();
		}
	}
	
	public static void replaceFragment(FragmentManager fManager, Fragment
			fragment, int container) {
		FragmentTransaction fTransaction = fManager.beginTransaction();
			fTransaction.replace(container, fragment);
			fTransaction.commit();
	}
	
}
