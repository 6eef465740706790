package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 空白弹窗
 * <p>
 * A transparent popup that covers the screen and holds nothing; a touch anywhere or the back key
 * dismisses it.
 */
public class BlankPopupWindow extends PopupWindow {

    public BlankPopupWindow(Context context) {
        super(context);
        View blank = new View(context);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(blank);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
    }
}
