/*
 * Lists a user's goods authorizations in a paged pull-to-refresh list and opens an authorization
 * web page for a chosen item. initViews reads uid and puid, sets the title and requests the first
 * page. The presenter answers through showGoods, which builds the adapter on the first reply and
 * hands later pages to refreshData. Refresh and load-more both go through loadGoods, which takes
 * the page number from BasePageListActivity. A successful return from the web page reloads the
 * list and sets this activity's own result to OK.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePageListActivity;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.GoodsAuthorizationAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamAuthorizationContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.CertificatePresenter;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAuthorizationGoodListActivity extends BasePageListActivity<CertificatePresenter> implements TeamAuthorizationContract.View2 {

    /**
     * uid is the user whose goods are listed; puid is only handed to the adapter.
     */
    Long uid;
    Long puid;


    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout easyRl;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    GoodsAuthorizationAdapter goodsAdapter;
    List<GoodsAuthorizationBean> goodsList;
    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_refresh_list;
    }

    @Override
    protected void initViews() {
        // A missing extra becomes 0, so uid is never null after these reads.
        uid = getIntent().getLongExtra("uid",0);
        puid = getIntent().getLongExtra("puid",0);
        setRefreshLayout(easyRl);
        if(uid!=null) {
            // Your own uid gets the "is me" title; any other uid gets the general title.
            if(uid.equals(LoginBean.getInstance().getUid()))
            initToolbar(toolBar, getString(R.string.team_authorization_goods_is_me), true);
            else
                initToolbar(toolBar, getString(R.string.team_authorization_goods),true);
            loadGoods(true);
        }else ToastUtil.showCenterToast("数据错误");
    }

    private void loadGoods(boolean isRefreshing) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("uid",uid);
        // The page number comes from the base class's paging state; the page size is fixed at 10.
        parameters.put("page",getNextPage());
        parameters.put("size",10);
        // isRefreshing is passed as the presenter's isShowDialog flag.
        presenter.loadCertificateAuthorList(parameters,isRefreshing);
    }

    @Override
    public void showGoods(PageBean<GoodsAuthorizationBean> goodsAuthorizationBeanPageBean) {
        // Any reply hides the no-network view and passes the whole page bean to handlePage before
        // the list is touched.
        llNoNetwork.setVisibility(View.GONE);
        handlePage(goodsAuthorizationBeanPageBean);
        goodsList = goodsAuthorizationBeanPageBean.getData();
        // The first reply creates the adapter, layout manager, empty view and click handler; later
        // replies only pass data to refreshData.
        if (goodsAdapter == null) {
            goodsAdapter  =
                    new GoodsAuthorizationAdapter(
                            R.layout.item_team_authorization_goods,
                            goodsAuthorizationBeanPageBean.getData(),
                            -1,puid,uid);
            rlCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rlCommon.setAdapter(goodsAdapter);
            goodsAdapter.setEmptyView(View.inflate(this, R.layout.item_home_team_no_data, null));
            goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // The authorize button sends the item's id and uid to WebViewAuthActivity;
                        // request code 1001 is matched in onActivityResult.
                        case R.id.btn_to_authorization:
                            Intent intent = new Intent(TeamAuthorizationGoodListActivity.this,WebViewAuthActivity.class);
                            intent.putExtra("itemId",((GoodsAuthorizationBean) adapter.getData().get(position)).getId());
                            intent.putExtra("uid",uid.intValue());
                            startActivityForResult(intent,1001);
                            break;

                    }
                }
            });
        } else{
            // The base class's isRefreshing flag is passed along with the new page.
            goodsAdapter.refreshData(goodsAuthorizationBeanPageBean.getData(), isRefreshing);
        }
    }

    @Override
    protected void onRefresh() {
        // Refresh and load-more share loadGoods with false; the base class decides which page is
        // requested.
        loadGoods(false);
    }

    @Override
    protected void onLoadMore() {
        loadGoods(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==1001){
            // Setting the inherited flag first makes the next showGoods call pass true to
            // refreshData.
            isRefreshing = true;
            onRefresh();
            // Passes the success on to whichever screen started this one.
            setResult(RESULT_OK);
        }
    }
}
