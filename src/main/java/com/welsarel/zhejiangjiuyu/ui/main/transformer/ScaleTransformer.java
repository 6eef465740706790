/*
 * Scales ViewPager pages by distance from the centre: 1.0 at position 0, falling linearly to 0.9
 * at -1 or 1, and held at 0.9 beyond that range.
 */
package com.welsarel.zhejiangjiuyu.ui.main.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View page, float position) {
		if (position < -1 || position > 1) {
			page.setScaleX(0.9f);
			page.setScaleY(0.9f);
		} else if (position <= 1) { // [-1,1]
			// Shrink the page as it slides away from the centre
			if (position < 0) {
				// For example, position -0.5 gives 1 + 0.1 × -0.5 = 0.95, matching 0.5 on the
				// other side.
				float scaleX = 1 + 0.1f * position;
				page.setScaleX(scaleX);
				page.setScaleY(scaleX);
			} else {
				float scaleX = 1 - 0.1f * position;
				page.setScaleX(scaleX);
				page.setScaleY(scaleX);
			}
		}
	}
}
