/*
 * Inflates the given layout resource as the whole content of a dialog in a translucent no-title
 * style, and makes it non-cancelable so the back key does not close it.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welsarel.zhejiangjiuyu.R;

public class InflatedDialog extends Dialog {

    private final View contentView;

    public InflatedDialog(Context context, int resource) {
        super(context, R.style.Translucent_NoTitle);
        contentView = LayoutInflater.from(context).inflate(resource, null);
        setContentView(contentView);
        setCancelable(false);
    }
}
