/*
 * Holds the spec options of one item as a read-only tree. ItemBean carries the title and a list of
 * AttrBean groups, each listing ElementBean values that pair an int vid with a vname. It also
 * holds a separate list of AttrItemBean entries, each with one composer_vid string.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeliverSpecBean implements Serializable {
    /**
     * getItem returns null until item is set, so callers must check it before reaching attr,
     * attr_item or item_title.
     */
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean implements Serializable {
        private List<AttrBean> attr;
        private List<AttrItemBean> attr_item;
        private String item_title;

        public List<AttrBean> getAttr() {
            return attr;
        }

        public List<AttrItemBean> getAttr_item() {
            return attr_item;
        }

        public String getItem_title() {
            return item_title;
        }

        public static class AttrBean implements Serializable {
            private String attr_name;
            private List<ElementBean> element;

            public String getAttr_name() {
                return attr_name;
            }

            public List<ElementBean> getElement() {
                return element;
            }

            public static class ElementBean implements Serializable {
                private int vid;
                private String vname;

                public int getVid() {
                    return vid;
                }

                public String getVname() {
                    return vname;
                }
            }
        }

        public static class AttrItemBean implements Serializable {
            /**
             * composer_vid is a String while ElementBean.vid is an int, so matching one against
             * the other needs a conversion on one side.
             */
            private String composer_vid;

            public String getComposer_vid() {
                return composer_vid;
            }
        }
    }
}
