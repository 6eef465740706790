package com.welsarel.zhejiangjiuyu.widget.nineimage;

import java.io.Serializable;

/**
 * One picture of a nine-grid or preview: the small image shown in the grid, the full image shown
 * when it is opened, and its type ("1" picture, "2" video). Screens hand lists of them to the
 * preview in an Intent, hence Serializable.
 */
public class ImageInfo implements Serializable {

    public String thumbnailUrl;
    public String bigImageUrl;
    private String type;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
