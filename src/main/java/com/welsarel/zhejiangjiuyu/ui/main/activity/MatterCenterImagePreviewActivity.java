/*
 * Builds a ViewPager from two lists passed in the intent and keeps an "n/total" label in step with
 * the shown page. The download button hands the current page to downloadItem. downloadItem picks
 * .mp4 or .png from the item type, names the file by the current time, and uses the downloading
 * flag so only one download runs at a time. When the file is saved, it is passed to
 * FileUtil.scanMediaFile and the presenter is asked to count it. The presenter's showActionResult
 * callback then raises the local count and posts a ReloadEvent.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.ReloadEvent;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownFileUtil;
import com.welsarel.zhejiangjiuyu.model.http.download.FileDownLoadSubscriber;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterCenterImagePagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterActionContract;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDownloadPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 素材中心-大图预览
 * Pages through the items of one material-center category, starting at the one that was tapped,
 * and downloads the shown item to the camera folder. MatterCenterClassifyDetailActivity starts it
 * with the extras "IMAGE_INFO", "DATA_LIST", "CURRENT_ITEM" and "title".
 */
public class MatterCenterImagePreviewActivity extends BaseMvpActivity<MatterDownloadPresenter>
        implements MatterActionContract.MatterActionView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    /**
     * Looked up with findViewById in initViews rather than bound, so both stay null until
     * initViews runs.
     */
    ViewPager viewPager;
    TextView tvIndex;

    /**
     * Parallel lists: the pager shows them together and downloadItem reads dataList at the pager's
     * position, so both need the same length and order.
     */
    List<ImageInfo> imageInfoList;
    List<MatterCenterClassifyBean> dataList;

    // 标志位表示当前是否正在下载
    boolean downloading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_center_image_preview;
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        imageInfoList = (ArrayList<ImageInfo>) getIntent().getSerializableExtra("IMAGE_INFO");
        dataList = (List<MatterCenterClassifyBean>) getIntent().getSerializableExtra("DATA_LIST");
        // Falls back to the first page when the extra is absent.
        int currentItem = getIntent().getIntExtra("CURRENT_ITEM", 0);
        initToolbar(toolBar, getIntent().getStringExtra("title"), true);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tvIndex = (TextView) findViewById(R.id.tv_image_index);

        MatterCenterImagePagerAdapter adapter = new MatterCenterImagePagerAdapter(this, imageInfoList, dataList);
        // A tap on the picture closes the preview.
        adapter.setTapListener(new MatterCenterImagePagerAdapter.PhotoTapListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        // The page listener is added only after this line, so the label for the starting page is
        // set by hand.
        showIndex(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });

        findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the page at tap time, so the download follows the user's swipes.
                downloadItem(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * Shows the page as "position/count", counting from 1.
     */
    private void showIndex(int position) {
        // Example: position 0 with five images shows "1/5".
        tvIndex.setText((position + 1) + "/" + imageInfoList.size());
    }

    /**
     * Same download as the list's download button: type "2" is a video saved as .mp4, anything
     * else a picture saved as .png. A finished download is counted on the server.
     */
    private void downloadItem(final int position) {
        // A second tap while a download runs only shows a hint.
        if (downloading) {
            ToastUtil.showCenterToast(getString(R.string.downloading_hint));
            return;
        }
        // Cleared again in onDownLoadFail and in onDownloadComplete.
        downloading = true;
        final MatterCenterClassifyBean item = dataList.get(position);
        // Example: type "2" gives isVideo true and a name of the form millis.mp4; any other type,
        // null included, gives .png.
        final boolean isVideo = "2".equals(item.getType());
        String fileName = DateUtil.getCurrentTimeMillis() + (isVideo ? ".mp4" : ".png");
        addDisposable(DownFileUtil.getInstance().downloadFile(item.getImg_id(), StoragePaths.CAMERA_DIR, fileName,
                new FileDownLoadSubscriber() {
                    @Override
                    public void onDownLoadSuccess(Object o) {
                        onDownloadComplete((File) o);
                    }

                    @Override
                    public void onDownLoadStart() {
                        ToastUtil.showCenterToast(getString(R.string.download_start));
                    }

                    @Override
                    public void onDownLoadFail(Throwable e) {
                        ToastUtil.showCenterToast(getString(R.string.download_failed));
                        downloading = false;
                    }

                    @Override
                    public void onProgress(int progress, long total) {
                    }

                    // Not an override; it is called only from onDownLoadSuccess.
                    public void onDownloadComplete(File file) {
                        downloading = false;
                        if (isVideo) {
                            // Only video downloads are reported to analytics.
                            AnalyticsEvents.reportEvent(MatterCenterImagePreviewActivity.this, AnalyticsEvents.download);
                            ToastUtil.showCenterToast(getString(R.string.save_video_tips) + StoragePaths.CAMERA_DIR);
                        } else {
                            ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.CAMERA_DIR);
                        }
                        // The file is handed to scanMediaFile only when it exists on disk.
                        if (file != null && file.exists()) {
                            FileUtil.scanMediaFile(MatterCenterImagePreviewActivity.this, file);
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", item.getId());
                        // position goes with the request, so showActionResult can find the same
                        // item in dataList.
                        presenter.addDownloadCount(map, position);
                    }
                }));
    }

    /**
     * The download was counted: the shown count rises by one here, and the category list reloads
     * to show it too.
     */
    @Override
    public void showActionResult(String action, int position) {
        // position is the one captured when the download began, not necessarily the page shown
        // now.
        MatterCenterClassifyBean item = dataList.get(position);
        // Example: a download count of 7 becomes 8 on this item of the shared list.
        item.setDownload(item.getDownload() + 1);
        EventBusUtil.post(new ReloadEvent());
    }
}
