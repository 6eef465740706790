package com.welsarel.zhejiangjiuyu.model.bean;

/**
 * One option of the skin / login-mask chooser: the label shown and the value that is saved.
 */
public class DermaAndMaskBean {
    private String title;
    private String value;

    public DermaAndMaskBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
