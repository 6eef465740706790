/*
 * Describes one specification: its attribute name and the list of SpecItemBean elements under it.
 * The list is kept by reference and is null until it is set.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 规格
 */
public class SpecBean implements Serializable {
   private String attr_name;
   private List<SpecItemBean> element;

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public List<SpecItemBean> getElement() {
        return element;
    }

    public void setElement(List<SpecItemBean> element) {
        this.element = element;
    }
}
