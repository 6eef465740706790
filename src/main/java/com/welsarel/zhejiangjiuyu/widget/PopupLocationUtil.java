/*
 * Picks a screen position for a popup near an anchor view. The popup is always centered
 * horizontally. It goes above the anchor when the space below the anchor is shorter than the
 * popup's measured height, and below it otherwise.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.view.View;

import com.welsarel.commonlibrary.util.ScreenUtils;

public class PopupLocationUtil {
    /**
     * 计算PopupWindow起始位置：根据与屏幕底部的距离适配
     *
     * @return 该popup起始位置的数据
     */
    public static int[] computePosition(View view, View popView) {
        int[] anchorLocation = new int[2];
        //获取它在当前屏幕的绝对位置
        view.getLocationOnScreen(anchorLocation);
        int anchorHeight = view.getHeight();
        int displayHeight = ScreenUtils.getScreenHeight(view.getContext());
        int displayWidth = ScreenUtils.getScreenWidth(view.getContext());
        //重要：测量PopupWindow的高度
        popView.measure(0, 0);
        // measure(0, 0) passes unspecified size specs, so these are the popup's natural content
        // size.
        int popHeight = popView.getMeasuredHeight();
        int popWidth = popView.getMeasuredWidth();
        //原点位置为左上角
        //判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (displayHeight - anchorLocation[1] - anchorHeight < popHeight);
        int[] location = new int[2];
        if (isNeedShowUp) {
            location[0] = (displayWidth - popWidth) / 2;
            // This moves up by half the popup height, while the downward case starts at the
            // anchor's vertical middle.
            location[1] = anchorLocation[1] - popHeight / 2;

        } else {
            location[0] = (displayWidth - popWidth) / 2;
            location[1] = anchorLocation[1] + anchorHeight / 2;

        }

        return location;
    }
}
