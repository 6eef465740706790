package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

/**
 * Cancelable dialog around any layout in the common style, with helpers to reach its views.
 */
public class CommonDialog extends Dialog {
    private final View contentView;

    public CommonDialog(Context context, int layoutID) {
        super(context, R.style.commonDialogStyle);
        contentView = LayoutInflater.from(context).inflate(layoutID, null);
        setContentView(contentView);
        setCancelable(true);
    }

    /**
     * When showView is false, the view with id is hidden before display, and id must then exist in
     * the layout or this throws NullPointerException. When showView is true, id is ignored.
     */
    public CommonDialog(Context context, int layoutID, boolean showView, int id) {
        super(context, R.style.commonDialogStyle);
        contentView = LayoutInflater.from(context).inflate(layoutID, null);
        if (showView == false) {
            contentView.findViewById(id).setVisibility(View.GONE);
        }
        setContentView(contentView);
        setCancelable(true);
    }

    /**
     * viewId must name an ImageView, otherwise the cast throws.
     */
    public void setImageViewResource(int viewId, int resourceId) {
        ((ImageView) getView(viewId)).setImageResource(resourceId);
    }

    public void setTextViewText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public <T extends View> T getView(int id) {
        return (T) contentView.findViewById(id);
    }

    public void setViewClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
