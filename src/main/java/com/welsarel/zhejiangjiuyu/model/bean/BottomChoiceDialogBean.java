package com.welsarel.zhejiangjiuyu.model.bean;

/**
 * One row of BottomChoiceDialog: the text shown and an optional icon url, read as plain fields.
 */
public class BottomChoiceDialogBean {
    public String text;
    /**
     * Null unless an icon is set; the dialog loads it only while icons are switched on.
     */
    public String titleUrl;

    public BottomChoiceDialogBean(String text) {
        this.text = text;
    }
}
