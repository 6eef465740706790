package com.welsarel.zhejiangjiuyu.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * One filter chip: the type value sent back to the server, its title, and selected (1 = chosen).
 */
public class SelectBean implements Serializable, IPickerViewData {
    private int type;
    private String title;
    private int selected;

    public SelectBean() {
    }

    public SelectBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /** What the options picker (OptionsPickerView) shows for this choice. */
    public String getPickerViewText() {
        return title;
    }

    public SelectBean(int type, String title, int selected) {
        this.type = type;
        this.title = title;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
