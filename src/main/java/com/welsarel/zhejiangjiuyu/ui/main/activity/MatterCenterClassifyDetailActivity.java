/*
 * Shows one category's images and videos as a paged grid with full-screen preview and
 * one-at-a-time download. initViews registers for EventBus, reads the category and title from the
 * intent and requests the first page; pull-to-refresh, load-more and a ReloadEvent all lead back
 * to requestData. The presenter answers in showClassifies, which builds the adapter and grid once
 * and later replaces or appends items, and re-points dataList at the adapter's items. A download
 * sets the downloading flag, saves the file into the camera folder, asks the presenter to count
 * it, and showItemAction then raises the shown count of countingItem.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePagerListActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.ReloadEvent;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownFileUtil;
import com.welsarel.zhejiangjiuyu.model.http.download.FileDownLoadSubscriber;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterCenterClassifyAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterClassifyContract;
import com.welsarel.zhejiangjiuyu.ui.main.decoration.GridSpacingItemDecoration;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCenterPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事项中心-分类列表页
 */
public class MatterCenterClassifyDetailActivity
        extends BasePagerListActivity<MatterCenterPresenter>
        implements MatterClassifyContract.MatterClassifyView {

    @BindView(R.id.mEasyRefreshLayout)
    EasyRefreshLayout mEasyRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.mRecyclerView)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * Read from the intent; used as the toolbar title and passed on to the preview screen.
     */
    String title;

    // 视频图片分类数据
    MatterCenterClassifyBean classifyBean = null;

    GridLayoutManager layoutManager = null;
    /**
     * The layout manager, adapter and decoration are built on the first showClassifies call; a
     * null adapter is how that method knows it is handling the first page.
     */
    MatterCenterClassifyAdapter adapter = null;
    GridSpacingItemDecoration itemDecoration = null;
    /**
     * Replaced by adapter.getItems() after every page, so click positions and showItemAction look
     * up items in the list the adapter shows.
     */
    List<MatterCenterClassifyBean> dataList = new ArrayList<>();

    // 标志位表示当前是否正在下载
    boolean downloading = false;

    // 最近一次下载完成、等待增加下载数的条目
    MatterCenterClassifyBean countingItem = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_center_classify;
    }

    /**
     * readIntentExtras must run before initToolbar and requestData, which need title and
     * classifyBean.
     */
    @Override
    protected void initViews() {

        //初始化EventBus
        EventBusUtil.register(this);

        //读取intent传过来的参数
        readIntentExtras();

        //设置toolbar
        initToolbar(mToolBar, title, true);

        //设置下拉刷新
        setRefreshLayout(mEasyRefreshLayout);

        //请求数据
        requestData();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    /**
     * Refresh and load-more both call requestData; which page is asked for comes from getNextPage.
     */
    @Override
    protected void onRefresh() {
        requestData();
    }

    @Override
    protected void onLoadMore() {
        requestData();
    }

    @Override
    public void showClassifies(PagerBean<MatterCenterClassifyBean> pagerBean) {
        // handlePager runs first, before the adapter is created or updated.
        handlePager(pagerBean);

        // Only the first page sets the column count and click listener; the istype of later pages
        // is not looked at.
        if(adapter==null){
            adapter = new MatterCenterClassifyAdapter(this,pagerBean.getData(),pagerBean.getIstype());
            int span = 0;
            // istype 1 gives a 2-column grid and istype 0 a 3-column grid; any other value leaves
            // span at 0, which GridLayoutManager rejects because the span count must be at least
            // 1.
            if(1 == pagerBean.getIstype()){
                span =2;
            }else if(pagerBean.getIstype()==0){
                span=3;
            }
            layoutManager = new GridLayoutManager(this,span, LinearLayoutManager.VERTICAL,false);
            // The guard adds the spacing decoration only once, with the same column count as the
            // grid.
            if(itemDecoration==null) {
                itemDecoration = new GridSpacingItemDecoration(span,
                        getResources().getDimensionPixelSize(R.dimen.dp_3), true);
                mRecyclerView.addItemDecoration(itemDecoration);
            }
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            // With no item animator, notifyItemChanged in showItemAction redraws the cell without
            // a change animation.
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setEmptyView(llEmpty);

            adapter.setItemClickListener(new MatterCenterClassifyAdapter.ItemClickListener() {
                // 预览大图
                @Override
                public void onItemClick(View view, int position) {
                    /* 根据position显示list的切换索引*/

                    //创建list作为forwardActivity传递的参数并添加对应数据
                    ArrayList imageList=new ArrayList<ImageInfo>();
                    // One ImageInfo per item in dataList, in the same order, so the tapped
                    // position also indexes imageList; type "2" marks a video and any other type
                    // is sent as "1".
                    for (MatterCenterClassifyBean classifyData:dataList){
                        ImageInfo imageInfo=new ImageInfo();
                        if(("2").equals(classifyData.getType())){//type:视频2图片1
                            imageInfo.setThumbnailUrl(classifyData.getThumb_img());
                            imageInfo.setBigImageUrl(classifyData.getImg_id());
                            imageInfo.setType("2");
                        }else {
                            imageInfo.setThumbnailUrl(classifyData.getThumb_img());
                            imageInfo.setBigImageUrl(classifyData.getImg_id());
                            imageInfo.setType("1");
                        }

                        imageList.add(imageInfo);
                    }
                    //跳转大图相册界面
                    final Intent intent = new Intent(
                            MatterCenterClassifyDetailActivity.this,
                            MatterCenterImagePreviewActivity.class);
                    // The preview gets the converted image list, the raw data list, the tapped
                    // index and the title.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", imageList);
                    bundle.putSerializable("DATA_LIST", (Serializable) dataList);
                    bundle.putInt("CURRENT_ITEM",position );
                    intent.putExtras(bundle);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    // Passing 0 for both animations opens the preview with no transition.
                    overridePendingTransition(0, 0);
                }

                // 下载
                @Override
                public void onDownloadClick(String url, String type, final int position) {
                    // Only one download at a time: the flag is cleared in onDownLoadFail and in
                    // onDownloadComplete, and taps in between only show a hint.
                    if(!downloading) {
                        downloading = true;
                        // The bean is captured now, so the count update after the download refers
                        // to this item, not to whatever is at this position later.
                        final MatterCenterClassifyBean item = dataList.get(position);
                        if("2".equals(type)){
                            // 下载视频
                            addDisposable(DownFileUtil.getInstance().downloadFile(url, StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis() + ".mp4",
                                    new FileDownLoadSubscriber() {
                                        @Override
                                        public void onDownLoadSuccess(Object o) {
                                            // The download result is cast to File; any other
                                            // result type would throw ClassCastException.
                                            onDownloadComplete((File)o);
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

                                        // Not an override: a helper inside this subscriber that
                                        // onDownLoadSuccess calls. The video branch reports an
                                        // analytics download event; the image branch does not.
                                        public void onDownloadComplete(File file) {
                                            downloading = false;
                                            AnalyticsEvents.reportEvent(MatterCenterClassifyDetailActivity.this, AnalyticsEvents.download);
                                            ToastUtil.showCenterToast(getString(R.string.save_video_tips) + StoragePaths.CAMERA_DIR);
                                            // The media scan runs only for a file that exists, so
                                            // the gallery can list the saved video.
                                            if (file != null && file.exists()) {
                                                FileUtil.scanMediaFile(MatterCenterClassifyDetailActivity.this,file);
                                            }

                                            // 改变数据，调用接口
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("id", item.getId());
                                            // The answer comes back in showItemAction, which raises
                                            // the shown count of countingItem.
                                            countingItem = item;
                                            presenter.addDownloadCount(map, position);
                                        }
                                    }));
                        }else{
                            // 下载图片
                            addDisposable(DownFileUtil.getInstance().downloadFile(url, StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis() + ".png",
                                    new FileDownLoadSubscriber() {
                                        @Override
                                        public void onDownLoadSuccess(Object o) {
                                            onDownloadComplete((File)o);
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

                                        public void onDownloadComplete(File file) {
                                            downloading = false;
                                            ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.CAMERA_DIR);
                                            if (file != null && file.exists()) {
                                                FileUtil.scanMediaFile(MatterCenterClassifyDetailActivity.this,file);
                                            }

                                            // 改变数据，调用接口
                                            Map<String, Object> map = new HashMap<>();
                                            // The server request is keyed by the item id; the
                                            // position is passed along unchanged.
                                            map.put("id", item.getId());
                                            countingItem = item;
                                            presenter.addDownloadCount(map, position);
                                        }
                                    }));
                        }
                    }else{
                        // Shown when a tap comes while another download is still running.
                        ToastUtil.showCenterToast(getString(R.string.downloading_hint));
                    }
                }
            });
        }else{
            // A refresh replaces the adapter's items; a load-more appends the new page to them.
            if(isRefreshing){
                adapter.setNewData(pagerBean.getData());
            }else{
                adapter.addItems(pagerBean.getData());
            }
        }
        // Done for every page, so dataList always follows the adapter's current items.
        dataList = adapter.getItems();
    }

    @Override
    public void showItemAction(String action,int position) {
        // The item is found by indexOf, which uses the bean's equals; if countingItem is null or
        // no longer in the list, nothing changes. The action and position arguments are not used.
        int index = countingItem == null ? -1 : dataList.indexOf(countingItem);
        if (index < 0) {
            return;
        }
        MatterCenterClassifyBean item = dataList.get(index);
        // The count is raised locally by one, e.g. from 7 to 8, without reloading the list.
        item.setDownload(item.getDownload() + 1);
        dataList.set(index, item);
        // Only that one cell is rebound.
        adapter.notifyItemChanged(index);
    }

    /**
     * Needs classifyBean, so the launching intent must carry "matterCenterClassifyBean" or this
     * throws NullPointerException. Pages hold 15 items, and "matter" is always 1.
     */
    public void requestData(){
        Map<String,Object> map = new HashMap<>();
        map.put("typeid",classifyBean.getId());
        map.put("page",getNextPage());
        map.put("limit",15);
        map.put("matter",1); // 固定值
        presenter.loadClassifyList(map);
    }

    /**
     * The extra keys must match the ones set by the screen that starts this activity.
     */
    private void readIntentExtras() {
        classifyBean = (MatterCenterClassifyBean) getIntent().getSerializableExtra("matterCenterClassifyBean");
        title = getIntent().getStringExtra("title");
    }

    /*
    * 收到事件后重新加载列表
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadEvent event) {
        // Any ReloadEvent posted while this activity is registered reloads the list on the main
        // thread.
        this.reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the destroyed activity gets no more events.
        EventBusUtil.unregister(this);
    }
}
