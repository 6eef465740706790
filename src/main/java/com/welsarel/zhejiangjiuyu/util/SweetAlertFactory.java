/*
 * Builds SweetAlertDialogs of the given type with a fixed title. Both methods return the dialog
 * unshown, so callers attach listeners and call show().
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetAlertFactory {

    /**
     * 创建通用提示框
     * @param confirmString 提示内容
     */
    public static SweetAlertDialog createConfirmDialog(Context context,int type,String confirmString){
        // Cancel and confirm labels are fixed here, unlike createCustomDialog, which takes them
        // from the caller.
        return new SweetAlertDialog(context,type)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setTitleText("提示")
                .setContentText(confirmString);
    }

    public static SweetAlertDialog createCustomDialog(Context context,int type,String cancelString,String confirmString,String contentString){
        return new SweetAlertDialog(context,type)
                .setCancelText(cancelString)
                .setConfirmText(confirmString)
                .setTitleText("提示")
                .setContentText(contentString);
    }
}
