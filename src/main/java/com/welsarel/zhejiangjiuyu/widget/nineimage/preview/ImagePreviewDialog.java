/*
 * Builds the pager that NineGridViewClickAdapter opens with its image list and the tapped index.
 * Each page is a PhotoView made on demand and filled through the loader set statically on
 * NineGridView, which the grid also uses for its thumbnails. A page-change listener keeps the
 * counter in sync while paging; the first value is set by hand.
 */
package com.welsarel.zhejiangjiuyu.widget.nineimage.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen preview of a nine-grid's pictures, one per page, starting at the tapped one, with
 * "n/total" under them. Each page shows the cached picture (or the thumbnail) at once and then
 * the full picture; pictures zoom; a tap closes the preview.
 */
class ImagePreviewDialog extends Dialog {

    private final List<ImageInfo> images;
    private final int startIndex;

    ImagePreviewDialog(Context context, List<ImageInfo> images, int startIndex) {
        // The full-screen black theme without title makes the dialog cover the whole screen
        // instead of floating as a box.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.images = images;
        this.startIndex = startIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nine_image_preview);
        final TextView indexView = (TextView) findViewById(R.id.tv_nine_image_preview_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_nine_image_preview);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the PhotoView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                ImageInfo info = images.get(position);
                NineGridView.ImageLoader loader = NineGridView.getImageLoader();
                // Without a loader the page stays blank but a tap still closes it.
                if (loader != null) {
                    Bitmap cached = loader.getCacheImage(info.bigImageUrl);
                    // The full picture is preferred; failing that, the thumbnail the grid may
                    // already have cached gives an immediate placeholder.
                    if (cached == null) {
                        cached = loader.getCacheImage(info.thumbnailUrl);
                    }
                    if (cached != null) {
                        photoView.setImageBitmap(cached);
                    }
                    // The full picture is always requested and replaces the placeholder when it
                    // arrives.
                    loader.onDisplayImage(container.getContext(), photoView, info.bigImageUrl);
                }
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        dismiss();
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + images.size());
            }
        });
        // With startIndex 0 the page does not change, so onPageSelected does not fire for the
        // first page.
        pager.setCurrentItem(startIndex);
        // E.g. startIndex 2 of five pictures shows "3/5".
        indexView.setText((startIndex + 1) + "/" + images.size());
    }
}
