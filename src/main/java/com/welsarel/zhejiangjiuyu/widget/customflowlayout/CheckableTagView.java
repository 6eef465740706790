package com.welsarel.zhejiangjiuyu.widget.customflowlayout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds one tag's view (its child 0) in a CustomTagFlowLayout, with the tag's state:
 * {@link #CHECKED} 1, {@link #UNCHECKED} 2 (can be checked) or {@link #DISABLED} 3 (cannot be
 * checked). A new tag is unchecked.
 */
public class CheckableTagView extends FrameLayout {

    public static final int CHECKED = 1;
    public static final int UNCHECKED = 2;
    public static final int DISABLED = 3;

    private int isChecked = UNCHECKED;

    public CheckableTagView(Context context) {
        super(context);
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
        setSelected(isChecked == CHECKED);
        setEnabled(isChecked != DISABLED);
    }
}
