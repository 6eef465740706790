/*
 * Shows one material-centre category tab as a paged grid with pull-to-refresh and load-more,
 * fetched through MatterCenterPresenter twelve items at a time. loadData reads the tab from the
 * arguments, registers for RefreshEvent and asks for the first page. The presenter answers through
 * showClassifies, which builds the adapter once and then replaces or appends later pages. Tapping
 * an item opens either a sub-level screen or an image/video preview, depending on the page's
 * istype. The download button saves the file to the camera folder and asks the presenter to record
 * the download, whose result comes back through showItemAction.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.event.RefreshEvent;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.base.fragment.LazyLoadRefreshFragment;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownFileUtil;
import com.welsarel.zhejiangjiuyu.model.http.download.FileDownLoadSubscriber;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterClassifyDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterImagePreviewActivity;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterCenterClassifyAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterClassifyContract;
import com.welsarel.zhejiangjiuyu.ui.main.decoration.GridSpacingItemDecoration;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCenterPresenter;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：素材中心分类
 */
public class MatterCenterClassifyFragment extends LazyLoadRefreshFragment<MatterCenterPresenter> implements MatterClassifyContract.MatterClassifyView {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.easy_refresh_layout)
    EasyRefreshLayout mEasyRefreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;

    MatterCenterTabBean matterTab = null;

    GridLayoutManager layoutManager = null;
    MatterCenterClassifyAdapter adapter = null;
    PagerBean<MatterCenterClassifyBean> pagerBean = new PagerBean<>();
    GridSpacingItemDecoration itemDecoration = null;
    List<MatterCenterClassifyBean> classifyList = new ArrayList<>();
    /**
     * True from the start of a download until its success or failure callback runs.
     */
    boolean downloading = false;
    // 最近一次下载完成、等待增加下载数的条目
    MatterCenterClassifyBean countingItem = null;


    /**
     * The tab is stored under the key that loadData reads back, so instances must come from this
     * method or carry the same argument.
     */
    public static MatterCenterClassifyFragment newInstance(MatterCenterTabBean matterTab) {
        Bundle args = new Bundle();
        args.putSerializable("matterCenterTabBean", matterTab);
        MatterCenterClassifyFragment fragment = new MatterCenterClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refresh and load-more share one request; the page number sent comes from the inherited
     * getNextPage().
     */
    @Override
    protected void onRefresh() {
        requestClassifyList();
    }

    @Override
    protected void onLoadMore() {
        requestClassifyList();
    }

    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matter_center_classify;
    }

    @Override
    protected void loadData() {

        // The check keeps repeated loadData calls from registering twice; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }

        // matterTab must be set before requestClassifyList runs, since that method reads its id.
        matterTab = (MatterCenterTabBean) getArguments().getSerializable("matterCenterTabBean");

        setRefreshLayout(mEasyRefreshLayout);
        requestClassifyList();
    }

    @Override
    public void showClassifies(PagerBean<MatterCenterClassifyBean> pagerBean) {

        int spanCount = 0;

        // The base class sees the page first; the refresh flag read further down is inherited from
        // it.
        onDataLoaded(pagerBean);
        this.pagerBean = pagerBean;

        // The adapter, grid and listeners are set up only on the first page. The column count and
        // the adapter's type come from that page's istype and are not revisited for later pages.
        if (adapter == null) {
            adapter = new MatterCenterClassifyAdapter(getContext(), pagerBean.getData(), pagerBean.getIstype());

            // An istype of 1, whose items lead to a sub-level, gets two columns; an istype of 0
            // gets three.
            if (1 == pagerBean.getIstype()) {
                spanCount = 2;
            } else if (pagerBean.getIstype() == 0) {
                spanCount = 3;
            }

            layoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
            // The null check keeps the decoration from being added twice; onDestroyView clears it.
            if(itemDecoration == null) {
                itemDecoration = new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelSize(R.dimen.dp_3), true);
                mRecyclerView.addItemDecoration(itemDecoration);
            }

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setEmptyView(llEmpty); //设置空view
            mRecyclerView.setItemAnimator(null);

            adapter.setItemClickListener(new MatterCenterClassifyAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes classifyList, which is reset to the adapter's items after
                    // every page, so it follows the rows on screen. The branch below reads istype
                    // from the latest page at tap time, not from the page that built the grid.
                    final MatterCenterClassifyBean classifyBean = classifyList.get(position);

                    // 判断是否需要跳转到下级
                    if (1 == MatterCenterClassifyFragment.this.pagerBean.getIstype()) { // 有下级直接跳转到下级

                        Intent intent = new Intent(getActivity(), MatterCenterClassifyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("matterCenterClassifyBean", classifyBean);
                        intent.putExtra("title", classifyBean.getName());
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.centerToNextLevel);

                    } else { // 进入图片预览界面

                        // The preview gets every loaded item, not just the tapped one. Type "2"
                        // marks a video and anything else an image, and CURRENT_ITEM tells the
                        // preview which item to open first.
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (MatterCenterClassifyBean matterCenterClassifyBean : classifyList) {
                            ImageInfo imageInfo = new ImageInfo();
                            if ("2".equals(matterCenterClassifyBean.getType())) {
                                imageInfo.setThumbnailUrl(matterCenterClassifyBean.getThumb_img());
                                imageInfo.setBigImageUrl(matterCenterClassifyBean.getImg_id());
                                imageInfo.setType("2");
                            } else {
                                imageInfo.setThumbnailUrl(matterCenterClassifyBean.getThumb_img());
                                imageInfo.setBigImageUrl(matterCenterClassifyBean.getImg_id());
                                imageInfo.setType("1");
                            }
                            imageInfoList.add(imageInfo);
                        }

                        Intent intent = new Intent(getActivity(), MatterCenterImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfoList);
                        bundle.putSerializable("DATA_LIST", (Serializable) classifyList);
                        bundle.putInt("CURRENT_ITEM", position);
                        intent.putExtras(bundle);
                        intent.putExtra("title", matterTab.getName());
                        mContext.startActivity(intent);
                        // Zero animation resources make the preview open without a transition.
                        getActivity().overridePendingTransition(0, 0);
                        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.centerToDetail);
                    }
                }

                @Override
                public void onDownloadClick(final String url, final String type, final int position) {
                    // While a download is running, a further tap only shows the downloading hint
                    // in the else branch.
                    if (!downloading) {
                        downloading = true;
                        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.centerDownloadSc);

                        final MatterCenterClassifyBean matterCenterClassifyBean = classifyList.get(position);
                        // Type "2" saves an .mp4 and anything else a .png, named by the current
                        // time in milliseconds.
                        if ("2".equals(type)) {
                            // The subscription is handed to addDisposable so the base class keeps
                            // track of it.
                            addDisposable(DownFileUtil.getInstance().downloadFile(url, StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis() + ".mp4", new FileDownLoadSubscriber() {

                                @Override
                                public void onDownLoadSuccess(Object o) {
                                    onFileSaved((File) o);
                                }

                                @Override
                                public void onDownLoadStart() {
                                    ToastUtil.showCenterToast(getString(R.string.download_start));
                                }

                                // Not an override: onDownLoadSuccess casts its result to File and
                                // calls this. The flag is cleared first, so another download can
                                // start even if a later step throws. The media scan runs only when
                                // the file is really on disk.
                                public void onFileSaved(File file) {
                                    downloading = false;
                                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.download);
                                    ToastUtil.showCenterToast(getString(R.string.save_video_tips) + StoragePaths.CAMERA_DIR);
                                    if (file != null && file.exists()) {
                                        FileUtil.scanMediaFile(getActivity(), file);
                                    }

                                    // 记录下载
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", matterCenterClassifyBean.getId());
                                    // Kept so showItemAction can find this item again by lookup;
                                    // the position passed alongside is not used there.
                                    countingItem = matterCenterClassifyBean;
                                    presenter.addDownloadCount(map, position);
                                }

                                @Override
                                public void onDownLoadFail(Throwable throwable) {
                                    // Clearing the flag on failure lets the user retry.
                                    ToastUtil.showCenterToast(getString(R.string.download_failed));
                                    downloading = false;
                                }

                                @Override
                                public void onProgress(int progress, long total) {
                                }
                            }));
                        } else {
                            addDisposable(DownFileUtil.getInstance().downloadFile(url, StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis() + ".png", new FileDownLoadSubscriber() {

                                @Override
                                public void onDownLoadSuccess(Object o) {
                                    onFileSaved((File) o);
                                }

                                @Override
                                public void onDownLoadStart() {
                                    ToastUtil.showCenterToast(getString(R.string.download_start));
                                }

                                // Same flow as the video branch, but with the picture tip text.
                                public void onFileSaved(File file) {
                                    downloading = false;
                                    ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.CAMERA_DIR);
                                    if (file != null && file.exists()) {
                                        FileUtil.scanMediaFile(getActivity(), file);
                                    }

                                    // 记录下载
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", matterCenterClassifyBean.getId());
                                    countingItem = matterCenterClassifyBean;
                                    presenter.addDownloadCount(map, position);
                                }

                                @Override
                                public void onDownLoadFail(Throwable throwable) {
                                    ToastUtil.showCenterToast(getString(R.string.download_failed));
                                    downloading = false;
                                }

                                @Override
                                public void onProgress(int progress, long total) {
                                }
                            }));
                        }
                    } else {
                        ToastUtil.showCenterToast(getString(R.string.downloading_hint));
                    }
                }

            });
        } else {
            // On later pages, a refresh replaces the list and a load-more appends to it.
            if (refresh) {
                adapter.setNewData(pagerBean.getData());
            } else {
                adapter.addItems(pagerBean.getData());
            }
        }

        // Keeps classifyList pointing at the adapter's own list, which the click handlers and
        // showItemAction index into.
        classifyList = adapter.getItems();
    }

    @Override
    public void showItemAction(String action, int position) {
        // Looks the item up in the current list rather than trusting a position, because a refresh
        // or load-more may have moved or dropped it since the download started. No pending item,
        // or one no longer listed, leaves the list unchanged; the action and position arguments
        // are ignored.
        int index = countingItem == null ? -1 : classifyList.indexOf(countingItem);
        if (index < 0) {
            return;
        }
        MatterCenterClassifyBean classifyBean = classifyList.get(index);
        // The shown count goes up by exactly one per confirmed download, and only that row is
        // redrawn.
        classifyBean.setDownload(classifyBean.getDownload() + 1);
        classifyList.set(index, classifyBean);
        adapter.notifyItemChanged(index);
    }


    /**
     * Each request carries the tab id as typeid, the next page number, a page size of 12 and
     * matter set to 0.
     */
    public void requestClassifyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("typeid", matterTab.getId());
        map.put("page", getNextPage());
        map.put("limit", 12);
        map.put("matter", 0);
        presenter.loadClassifyList(map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped along with the view so that the next view adds a fresh decoration.
        itemDecoration = null;
    }

    /**
     * Any RefreshEvent runs the inherited refresh() on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshAction) {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadData. Unregistering here rather than in onDestroyView
        // keeps events arriving while the view is gone.
        EventBusUtil.unregister(this);
    }
}
