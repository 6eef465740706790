package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when saving a picture to the gallery has ended; success tells whether it worked.
 */
public class PicSaveEvent {

    boolean success;

    public PicSaveEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
