/*
 * Pairs a scanned code string with an ItemBean of code, id, image, count and title, plus a color
 * flag. Callers set scanCode and item and read them back. color has a setter but no getter, so its
 * value is reachable only through serialization or reflection.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class ScanDeliverGoodsBean implements Serializable {
    private ItemBean item;
    private String scanCode;
    private boolean color;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    /**
     * Goods data for a scan. Each field is readable and writable, so a caller can build one
     * locally as well as receive one.
     */
    public static class ItemBean implements Serializable {
        private String code;
        /**
         * Stored as an int, while the order beans use long ids, so converting between them needs a
         * cast.
         */
        private int id;
        private String img_url;
        /**
         * An int count defaulting to 0; this class only stores the value, so callers do any
         * increment.
         */
        private int num;
        private String title;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
