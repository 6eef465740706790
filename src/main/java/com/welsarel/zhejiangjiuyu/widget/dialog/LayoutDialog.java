/*
 * Inflates any given layout into a dialog pinned to the bottom of the screen at full width and
 * content height, and exposes lookups and click wiring for views inside that layout.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.welsarel.zhejiangjiuyu.R;

public class LayoutDialog extends Dialog {

    private final View contentView;

    public LayoutDialog(Context context, int layout) {
        super(context, R.style.bottom_dialog);
        contentView = LayoutInflater.from(context).inflate(layout, null);
        setContentView(contentView);
        setCancelable(true);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the result is
     * assigned; an id missing from the layout returns null, and setViewClickListener then throws
     * NullPointerException.
     */
    public <T extends View> T getView(int id) {
        return (T) contentView.findViewById(id);
    }

    public void setViewClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
