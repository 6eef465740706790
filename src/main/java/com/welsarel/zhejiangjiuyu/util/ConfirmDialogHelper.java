/*
 * Builds a confirmation dialog from the dialog_util_confirm layout. It fills in a fixed title and
 * the given message, and wires the cancel and confirm buttons.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;
import android.view.View;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

/**
 * 带"取消""确定"两个按钮的确认框
 */
public class ConfirmDialogHelper {

    public interface ConfirmListener {
        /**
         * 点了"确定"；对话框随后关闭
         */
        void confirm();
    }

    /**
     * 建好确认框并返回，由调用方 show()。"取消"只关闭对话框。
     */
    public static CommonDialog showConfirmDialog(Activity activity, String message, final ConfirmListener listener) {
        // Declared final so that the click listeners below can capture it and dismiss it.
        final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_util_confirm);
        dialog.setTextViewText(R.id.tv_util_confirm_title, activity.getString(R.string.util_confirm_title));
        dialog.setTextViewText(R.id.tv_util_confirm_message, message);
        dialog.setViewClickListener(R.id.btn_util_confirm_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setViewClickListener(R.id.btn_util_confirm_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the confirm button then only dismisses the dialog.
                if (listener != null) {
                    // Runs before dismiss, while the dialog is still showing.
                    listener.confirm();
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
