package com.welsarel.zhejiangjiuyu.widget.nineimage.preview;

import android.content.Context;

import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;

import java.util.List;

/**
 * The pictures of a NineGridView; a tap on one opens them all in a full-screen preview at that
 * picture, over the screen whose context this adapter was made with.
 */
public class NineGridViewClickAdapter {

    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * Opens the preview at the picture that was tapped in the grid.
     */
    public void onImageItemClick(NineGridView nineGridView, int index) {
        new ImagePreviewDialog(context, imageInfo, index).show();
    }
}
