/*
 * Write-only holder for one goods line sent with an order: id, composer_vid and stock are set as
 * strings and have no getters, so they are read only through serialization or reflection.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class PostOrderGoodsItemModel implements Serializable {
    private String composer_vid;
    private String id;
    private String stock;

    public void setComposer_vid(String composer_vid) {
        this.composer_vid = composer_vid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
