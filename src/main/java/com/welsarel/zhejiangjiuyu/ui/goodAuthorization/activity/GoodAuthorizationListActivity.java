/*
 * Paged two-column grid of the user's authorization certificates, loaded only after the real-name
 * check has passed. initViews first posts a SelectionFlag event once per uid, then checks name, ID
 * number and review status before the first load. Each load asks the presenter for the next page.
 * showAuthorizationList builds the adapter and grid on the first result and afterwards hands each
 * page to refreshData together with isRefreshing. Refresh and load-more both call loadData(false),
 * so only the first load asks for the loading indicator.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePageListActivity;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.model.bean.GoodAuthorizationListBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.adapter.GoodAuthorizationListAdapter;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.contract.GoodAuthorizationContract;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter.GoodAuthorizationListPresenter;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodAuthorizationListActivity extends BasePageListActivity<GoodAuthorizationListPresenter>
        implements GoodAuthorizationContract.View {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout easyRl;
    /**
     * Holds only the most recent page's data, because each result replaces it.
     */
    List<GoodAuthorizationListBean> list;
    GoodAuthorizationListAdapter listAdapter;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_authorization_list;
    }

    @Override
    protected void initViews() {
         initToolbar(toolBar, getString(R.string.team_authorization_goods_title), true);
        setRefreshLayout(easyRl);
        // The key is per uid. The event is posted only when the stored value is not 2, and storing
        // 2 first keeps later opens for the same uid from posting again.
        if (SharedPrefsUtil.getInt2(this, "IS_CLICK_AUTHOR_" + LoginBean.getInstance().getUid()) != 2) {
            SharedPrefsUtil.saveInt(this, "IS_CLICK_AUTHOR_" + LoginBean.getInstance().getUid(),2);
            EventBusUtil.post(new SelectionFlag(true));
        }

        // A missing name or ID number closes this screen and opens the real-name data screen with
        // the tag from_my_author instead of loading.
        if (StringUtil.isNull(LoginBean.getInstance().getName()) || StringUtil.isNull(LoginBean.getInstance().getId_number())) {
            ToastUtil.showCenterToast("如要查看证书，请先实名认证");
            finish();
            ApproveNumberDataActivity.start(this, "", "from_my_author");
        } else {
            // When id_review is null, nothing is loaded and the screen stays open with no list.
            if(LoginBean.getInstance().getId_review()!=null){
                // Values -1 and 0 close the screen with a toast. Any other value counts as
                // approved and starts the first load with the loading indicator.
                if(LoginBean.getInstance().getId_review()==-1){
                    //拒绝
                    finish();
                    ToastUtil.showCenterToast("您的实名认证被拒，请重新认证");
                }else if(LoginBean.getInstance().getId_review()==0){
                    //待审核
                    finish();
                    ToastUtil.showCenterToast("请耐心等待实名审核通过");
                }else {
                    //审核通过
                    loadData(true);
                }
            }
        }
    }

    @Override
    protected void onRefresh() {
        // getNextPage decides which page is requested, so refresh and load-more share this one
        // call.
        loadData(false);
    }

    @Override
    protected void onLoadMore() {
        loadData(false);
    }

    @Override
    public void showAuthorizationList(PageBean<GoodAuthorizationListBean> bean) {
        llNoNetwork.setVisibility(View.GONE);
        handlePage(bean);
        // Overwritten on every page instead of accumulated, so it reflects only the last page
        // received.
        list = bean.getData();
        // Image height is half the screen width minus 45dp, times 1.42. For example, 1080px wide
        // at 2x density gives (1080 - 90) / 2 * 1.42 = 702.9.
        double imageHeight = (activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(activity, 45f)) / 2 * 1.42;
        // The adapter, grid and click listener are set up only for the first page; later pages
        // reuse them.
        if (listAdapter == null) {
            listAdapter = new GoodAuthorizationListAdapter(R.layout.item_good_authorization, bean.getData(), imageHeight);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rlCommon.setLayoutManager(gridLayoutManager);
            View emptyView = View.inflate(this, R.layout.item_empty_view, null);
            // The empty view appears when the adapter has no items, for example when the first
            // page comes back empty.
            listAdapter.setEmptyView(emptyView);
            rlCommon.setAdapter(listAdapter);

            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only items whose is_invalid equals the string "1" respond; they open the web
                    // screen with get_author_url as the url extra, and taps on other items do
                    // nothing.
                    if ("1".equals(((GoodAuthorizationListBean) adapter.getData().get(position)).getIs_invalid())) {
                        Intent intent = new Intent(GoodAuthorizationListActivity.this, WebViewAuthActivity.class);
                        intent.putExtra("url", ((GoodAuthorizationListBean) adapter.getData().get(position)).getGet_author_url());
                        startActivity(intent);
                    }
                }
            });

        } else {
            // The new page is passed along with isRefreshing, so refreshData can tell a refresh
            // page from a load-more page.
            listAdapter.refreshData(bean.getData(), isRefreshing);
        }
    }

    /**
     * isShowLoading is true only for the first load from initViews.
     */
    private void loadData(boolean isShowLoading) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", getNextPage());
        presenter.loadCertificateList(param, isShowLoading);
    }
}
