/*
 * Pages a list of images in a ViewPager, giving each page a zoomable PhotoView with a progress
 * bar. Each page first shows a cached bitmap, or a placeholder if none is cached. It then loads
 * the thumbnail URL when the matching classify item's type is "2", or the big-image URL otherwise.
 * imageInfo and classifyItems are read at the same index, so they must stay parallel. Taps on any
 * photo are passed on to the optional PhotoTapListener.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MatterCenterImagePagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

    Context context;

    private List<ImageInfo> imageInfo;
    private PhotoTapListener tapListener;

    /**
     * Overwritten by each instantiateItem call, so it refers to the most recently created page.
     */
    PhotoView photoView;

    List<MatterCenterClassifyBean> classifyItems;

    /**
     * Set both when the pager creates a page and when it marks one primary, so it holds whichever
     * call ran last.
     */
    int mPosition;

    /**
     * 当前正在显示哪个View
     */
    private View currentView;

    public MatterCenterImagePagerAdapter(Context context, List<ImageInfo> imageInfo,List<MatterCenterClassifyBean> classifyItems) {
        this.imageInfo = imageInfo;
        this.context = context;
        this.classifyItems = classifyItems;
    }

    public void setTapListener(PhotoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        return imageInfo.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the page view returned by instantiateItem, so the cast holds.
        currentView = (View) object;
        mPosition = position;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mPosition = position;
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        final ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);

        photoView = (PhotoView) view.findViewById(R.id.pv);
        ImageInfo info = imageInfo.get(position);
        photoView.setOnPhotoTapListener(this);
        // Shows a cached bitmap at once so the page is not blank before the URL load finishes.
        loadImage(info, photoView);

        //类型为 "2" 时加载缩略图
        if ("2".equals(classifyItems.get(mPosition).getType())) {
            // classifyItems is indexed by the same position as imageInfo, so it must have at least
            // as many entries.
            NineGridView.getImageLoader().onDisplayImage(view.getContext(), photoView, imageInfo.get(position).thumbnailUrl);
        } else {
            NineGridView.getImageLoader().onDisplayImage(view.getContext(), photoView, imageInfo.get(position).bigImageUrl);
        }


        container.addView(view);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return view;
    }

    /**
     * 加载图片
     *
     * @param imageInfo image info
     * @param photoView imageview
     */
    private void loadImage(ImageInfo imageInfo, final PhotoView photoView) {
        // Tries the big image first and then the thumbnail. If neither is cached, the default
        // colour drawable is used.
        Bitmap bitmap = NineGridView.getImageLoader().getCacheImage(imageInfo.bigImageUrl);
        if (bitmap == null) bitmap = NineGridView.getImageLoader().getCacheImage(imageInfo.thumbnailUrl);
        if (bitmap == null) photoView.setImageResource(R.drawable.ic_default_color);
        else photoView.setImageBitmap(bitmap);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (null != tapListener) {
            tapListener.onClick();
        }
    }

    public interface PhotoTapListener {
        void onClick();
    }
}
