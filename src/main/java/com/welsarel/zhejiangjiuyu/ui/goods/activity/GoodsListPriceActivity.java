/*
 * Shows every in-stock goods item with its price for each agent level, lets the user filter the
 * list by title, and lets them share a chosen level's price table to WeChat. Loading runs in two
 * steps: setupViews asks the presenter for the goods, showDeliverGoods stores them and asks for
 * the agent levels, and showAgentLevels merges the two into per-item price lists before handing
 * goodsList to the adapter. goodsList is the shared state: the search filter, the options menu and
 * the share dialog all read it, so they only act after the first load has filled it. Sharing
 * requests share data for the selected level, downloads its thumbnail on a worker thread and sends
 * it through the WeChat helper.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.activity;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditDetailAgentLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.WechatShareBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.goods.adapter.GoodsListAgentAdapter;
import com.welsarel.zhejiangjiuyu.ui.goods.adapter.GoodsListPriceAdapter;
import com.welsarel.zhejiangjiuyu.ui.goods.contract.GoodsContract;
import com.welsarel.zhejiangjiuyu.ui.goods.presenter.GoodsPresenter;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.WeChatShare;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightScrollerView;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.LayoutDialog;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsListPriceActivity extends BaseMvpActivity<GoodsPresenter> implements GoodsContract.GoodsView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.id_empty_view)
    LinearLayout llEmpty;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.tv_cancel)
    TextView mSerchCancel;

    /**
     * Full goods list from the last load, and the source every filter starts from; it is null
     * until showDeliverGoods runs.
     */
    private List<DeliverChooseGoodsBean> goodsList;
    private GoodsListPriceAdapter goodsAdapter;
    /**
     * Subset currently handed to the adapter; after an empty search it is the same list object as
     * goodsList, not a copy.
     */
    List<DeliverChooseGoodsBean> filteredGoods = new ArrayList<>();

    /**
     * Scratch reference used in two places: showAgentLevels points it at each item's freshly built
     * level list in turn, and the share dialog points it at the first item's list, whose selection
     * flags it then edits in place.
     */
    List<GoodsBean.GroupPrice> groupPrices;

    WeChatShare shareHelper;

    /**
     * Both dialogs are held in fields so the click listeners built alongside each dialog can
     * dismiss it.
     */
    LayoutDialog shareDialog;
    /**
     * Level chosen in the share dialog; -1 means none, and the WeChat button refuses to share
     * while it holds that value.
     */
    private Long selectedLevel = -1L;
    CommonDialog specDialog;

    LinearLayoutManager layoutManager;

    @Override
    protected void setupComponent() {
        // Runs dependency injection for this activity, which supplies the presenter used by
        // setupViews and the share flow.
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_price;
    }

    private void initPlaceholder() {
    }

    @Override
    protected void initViews() {
        // Registration lets onFinishEvent receive VisibilityFlag events; onDestroy undoes it.
        EventBusUtil.register(this);//注册广播

        initToolbar(toolBar, getString(R.string.goods_price_title), true);

        setupViews();
        initPlaceholder();
    }
    private void setupViews() {
        etKeyword.setHint(R.string.common_search);
        // The cancel button is visible only while the search field has focus.
        etKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mSerchCancel.setVisibility(View.VISIBLE);
                } else {
                    mSerchCancel.setVisibility(View.GONE);
                }
            }
        });
        mSerchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first hides the cancel button through the focus listener.
                // Emptying the text then fires the text-changed binding, so filterGoods restores
                // the full list.
                etKeyword.clearFocus();
                etKeyword.setText("");
                KeyboardUtils.hideSoftInput(GoodsListPriceActivity.this);

            }
        });

        // goodsList is still null here, so the adapter starts without items; data arrives later
        // through setNewData.
        goodsAdapter = new GoodsListPriceAdapter(R.layout.item_agent_price, goodsList);
        layoutManager = new LinearLayoutManager(GoodsListPriceActivity.this, LinearLayoutManager.VERTICAL, false);
        rvGoodsList.setLayoutManager(layoutManager);
        rvGoodsList.setAdapter(goodsAdapter);

        goodsAdapter.bindToRecyclerView(rvGoodsList);
        // The adapter shows this view whenever its data is empty, including before the first load
        // and after a search with no match.
        goodsAdapter.setEmptyView(View.inflate(GoodsListPriceActivity.this, R.layout.item_empty_view, null));

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the spec icon is handled. A tap on an item without attributes opens
                    // nothing.
                    case R.id.iv_select_spec:
                        List<DeliverChooseGoodsBean> data=adapter.getData();
                        // The guards skip the dialog when the adapter is empty or the tapped item
                        // has no attributes.
                        if (data!=null&&data.size()>0&&data.get(position).getAttr()!=null&&data.get(position).getAttr().size()>0) {
                            specDialog = new CommonDialog(activity, R.layout.dialog_deposit_explain);
                            MaxHeightScrollerView maxV = (MaxHeightScrollerView) specDialog.getView(R.id.sl_max);
                            // Caps the scroll area at 265dp so long spec lists scroll inside the
                            // dialog instead of growing it.
                            maxV.setMaxHeight(DensityUtils.dp2px(GoodsListPriceActivity.this, 265.0F));
                            ((TextView) specDialog.findViewById(R.id.tv_dialog_title)).setText(getString(R.string.good_spec_str));
                            // The deposit dialog layout is reused, so its explanation text is
                            // hidden and the spec rows go into ll_content instead.
                            specDialog.findViewById(R.id.tv_dialog_deposit_explain).setVisibility(View.GONE);
                            LinearLayout llSpecData = (LinearLayout) specDialog.findViewById(R.id.ll_content);

                            // One row per attribute: its name, plus all its element values joined
                            // by slashes; for example, elements S, M and L give S/M/L.
                            for (int i = 0; i < data.get(position).getAttr().size(); i++) {
                                View specView = LayoutInflater.from(GoodsListPriceActivity.this).inflate(R.layout.include_spec_data, null);
                                TextView tvSpecName = (TextView) specView.findViewById(R.id.tv_goods_spec_name);
                                TextView tvSpecValue = (TextView) specView.findViewById(R.id.tv_goods_spec_size);
                                tvSpecName.setText(data.get(position).getAttr().get(i).getAttr_name());
                                StringBuilder builder = new StringBuilder();
                                for (int j = 0; j < data.get(position).getAttr().get(i).getElement().size(); j++) {
                                    builder.append(data.get(position).getAttr().get(i).getElement().get(j).getVname());
                                    // The slash goes only between values, never after the last
                                    // one.
                                    if (j<data.get(position).getAttr().get(i).getElement().size()-1){
                                        builder.append("/");
                                    }
                                }
                                tvSpecValue.setText(builder);
                                llSpecData.addView(specView);
                            }
                            specDialog.setCancelable(true);
                            specDialog.setViewClickListener(R.id.iv_close_deposit_dialog, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    specDialog.dismiss();
                                }
                            });
                            specDialog.show();
                        }
                        break;
                }
            }
        });

        // Request for the goods list: only stocked items, in a single page of up to 100000, so the
        // whole list is on hand for the local title filter.
        Map<String, Object> params = new HashMap<>();
        params.put("has_stock", "1");//有库存
        params.put("limit", "100000");
        params.put("page", "1");
        params.put("lattice_table", "1");
        // is_certificate is added only when SwitchBean has an instance and its product
        // authorization switch is not disabled; otherwise the request omits it.
        if (SwitchBean.getInstance()!=null&&!SwitchBean.getInstance().getProduct_authorization().isDisable()){
            params.put("is_certificate", "1");//享有代理权
        }
        presenter.loadDeliverGoods(params);
    }

    /**
     * finish界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(VisibilityFlag visibilityFlag) {
        // Only an enabled flag closes the screen; a disabled one is ignored. ThreadMode.MAIN
        // delivers the event on the main thread whatever thread posted it.
        if (visibilityFlag.isEnabled()) {
            finish();
        }
    }

    @Override
    public void showDeliverGoods(PageBean<DeliverChooseGoodsBean> pageBean) {
        // Replaces the full list. The items have no group prices yet; those are added once the
        // agent levels load.
        goodsList = pageBean.getData();
        // Rebuilds the options menu so onCreateOptionsMenu can show the share item now that
        // goodsList may be non-empty.
        invalidateOptionsMenu();

        // The levels request follows the goods load because showAgentLevels walks goodsList.
        Map<String, Object> params = new HashMap<>();
        params.put("has_self", "1");//是否包含自己
        presenter.loadProxyLevels(params);
    }

    @Override
    public void showAgentLevels(List<AgentAuditDetailAgentLevelBean> levels) {
        // For each goods item, builds one GroupPrice per returned level, taking the price field
        // whose number matches the level. For example, levels 2 and 5 yield two entries priced
        // from getPrice2 and getPrice5. A level outside 1 to 7 still gets an entry, but its price
        // is never set, and every entry starts unselected.
        for (int i = 0; i < goodsList.size(); i++) {
            // A fresh list per item, so items never share GroupPrice objects, and selection flags
            // set in the share dialog touch only the first item's entries.
            groupPrices = new ArrayList<>();
            for (AgentAuditDetailAgentLevelBean level : levels) {
                GoodsBean.GroupPrice groupPrice = new GoodsBean.GroupPrice();
                groupPrice.setLevel(level.getLevel());
                groupPrice.setTitle(level.getTitle());
                groupPrice.setSelect(false);
                if (level.getLevel() == 1) {
                    groupPrice.setPrice(goodsList.get(i).getPrice1());
                } else if (level.getLevel() == 2) {
                    groupPrice.setPrice(goodsList.get(i).getPrice2());
                } else if (level.getLevel() == 3) {
                    groupPrice.setPrice(goodsList.get(i).getPrice3());
                } else if (level.getLevel() == 4) {
                    groupPrice.setPrice(goodsList.get(i).getPrice4());
                } else if (level.getLevel() == 5) {
                    groupPrice.setPrice(goodsList.get(i).getPrice5());
                } else if (level.getLevel() == 6) {
                    groupPrice.setPrice(goodsList.get(i).getPrice6());
                } else if (level.getLevel() == 7) {
                    groupPrice.setPrice(goodsList.get(i).getPrice7());
                }
                groupPrices.add(groupPrice);
            }
            // Spec summary comes from the first attribute only; for example, attribute Color with
            // Red and Blue gives Color:Red/Blue. An item without attributes gets an empty string.
            StringBuilder builder=new StringBuilder();
            if (goodsList.get(i).getAttr()!=null&&goodsList.get(i).getAttr().size()>0){
                builder.append(goodsList.get(i).getAttr().get(0).getAttr_name()+":");
                for (int j = 0; j < goodsList.get(i).getAttr().get(0).getElement().size(); j++) {
                    builder.append(goodsList.get(i).getAttr().get(0).getElement().get(j).getVname());
                    if (j<goodsList.get(i).getAttr().get(0).getElement().size()-1){
                        builder.append("/");
                    }
                }
            }
            goodsList.get(i).setSpecNames(builder.toString());
            goodsList.get(i).setGroupPrice(groupPrices);
        }
        // The adapter receives goodsList itself, so any active search filter is replaced by the
        // full list here.
        goodsAdapter.setNewData(goodsList);
    }


    @Override
    public void showWechatShare(final WechatShareBean shareBean) {
        // Initialises the WeChat API before each share. A null wxApi or a missing WeChat app ends
        // with a toast and no download.
        WXEntryActivity.initWxApi();//微信SDK初始化
        if (WXEntryActivity.wxApi == null) {
            ToastUtil.showCenterToast("微信组件注册失败！");
        } else {
            if (!WXEntryActivity.wxApi.isWXAppInstalled()) {
                ToastUtil.showCenterToast("您还未安装微信客户端！");
            } else {
                //开始分享
                shareHelper = WeChatShare.getInstance(GoodsListPriceActivity.this);
                // Only the thumbnail is downloaded, and the result path list is read at index 0.
                ArrayList<String> imgUrl = new ArrayList<>();
                imgUrl.add(shareBean.getThumbs());
                final DownloadImageService downloadService = new DownloadImageService(
                        GoodsListPriceActivity.this, imgUrl, new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(ArrayList<String> path) {
                        //下载图片成功，分享
                        WeChatShare.ShareBuilder shareBuilder = (WeChatShare.ShareBuilder) shareHelper.createContent(
                                shareBean.getTitle(), shareBean.getIntro(),
                                shareBean.getShare_url(), -1,
                                BitmapFactory.decodeFile(path.get(0)));
                        int shareType = 0;//分享到朋友

                        shareHelper.share(shareBuilder, shareType);
                    }

                    // Failure posts message 2 to tipHandler, which is bound to the looper of the
                    // thread that built the activity, so the toast shows there whatever thread the
                    // callback runs on.
                    @Override
                    public void onDownLoadFailed() {
                        //分享失败
                        tipHandler.sendEmptyMessage(2);
                    }
                }, true);
                // DownloadImageService is run as a Runnable on its own thread, so the download
                // stays off the main thread.
                new Thread(downloadService).start();
            }
        }
    }

    /**
     * 提示信息
     */
    private Handler tipHandler = new Handler() {
        // Maps message codes to toasts: 0 reports a saved picture together with the cache
        // directory, 1 a failed save and 2 a failed share; other codes show nothing.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.IMAGE_CACHE_DIR);
                    break;
                case 1:
                    ToastUtil.showCenterToast(getString(R.string.pic_save_failed));
                    break;
                case 2:
                    ToastUtil.showCenterToast(getString(R.string.share_failed));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs the filter and hides the keyboard only for the IME search action, returning true to
     * consume it. Other actions return false so the default handling runs.
     */
    @OnEditorAction(R.id.et_keyword)
    public boolean searchByKeyword(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterGoods(etKeyword.getText().toString());
            KeyboardUtils.hideSoftInput(GoodsListPriceActivity.this);
            return true;
        }
        return false;
    }

    /**
     * The binding calls this from onTextChanged, so the list is filtered on every keystroke.
     */
    @OnTextChanged(R.id.et_keyword)
    void afterTextChanged(Editable s) {
        filterGoods(s.toString());
    }

    /**
     * 关键字过滤
     */
    private void filterGoods(String keyword) {
        // Matching is a case-sensitive substring test on the item title; for example, keyword milk
        // matches Fresh milk but not Milk. A blank keyword restores the full list, while a keyword
        // typed before the first load gives an empty result.
        List<DeliverChooseGoodsBean> tempList = new ArrayList<>();
        //根据输入的关键字对商品进行筛选，搜索到的商品展示在临时List中
        if (!StringUtil.isNull(keyword)) {
            //若果输入信息不为空
            if (goodsList != null) {
                for (DeliverChooseGoodsBean item : goodsList) {

                    if (item.getItem_title().contains(keyword)) {
                        tempList.add(item);
                    }
                }
            }
            //将筛选到的结果显示
            filteredGoods = tempList;
            goodsAdapter.setNewData(filteredGoods);
        } else {
            //如果输入信息为空
            filteredGoods = goodsList;
            goodsAdapter.setNewData(filteredGoods);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item is shown only once goods have loaded. Returning true always displays the
        // menu.
        getMenuInflater().inflate(R.menu.menu_add, menu);

        if (goodsList != null && goodsList.size() > 0) {
            menu.findItem(R.id.menu_add).setVisible(true);
            menu.findItem(R.id.menu_add).setIcon(getResources().getDrawable(R.drawable.share));
        } else {
            menu.findItem(R.id.menu_add).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add://分享
                if (goodsList != null && goodsList.size() > 0) {
                    // The dialog lists the first item's group prices as the levels available to
                    // share. Every item has the same levels because showAgentLevels builds them
                    // all from one levels list.
                    groupPrices = goodsList.get(0).getGroupPrice();

                    // Selection state lives in those GroupPrice objects, so it is cleared,
                    // together with selectedLevel, each time the dialog opens.
                    for (int i = 0; i < groupPrices.size(); i++) {
                        groupPrices.get(i).setSelect(false);
                    }
                    selectedLevel = -1L;

                    // A new dialog is built per tap; the field keeps the latest one so the
                    // listeners can dismiss it.
                    shareDialog = new LayoutDialog(GoodsListPriceActivity.this, R.layout.dialog_goods_share);
                    RecyclerView rvAgentList = (RecyclerView) shareDialog.findViewById(R.id.rv_agent_list);
                    LinearLayout llWechat = (LinearLayout) shareDialog.findViewById(R.id.ll_share_wechat);
                    llWechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a chosen level the dialog stays open and a toast is shown.
                            // Otherwise it closes and requests share data for that level and the
                            // logged-in user.
                            if (selectedLevel == -1) {
                                ToastUtil.showCenterToast("请选择代理价格表");
                            } else {
                                if (shareDialog != null) {
                                    shareDialog.dismiss();
                                }
                                Map<String, Object> mapParams = new HashMap<>();
                                mapParams.put("level", selectedLevel);
                                mapParams.put("uid", LoginBean.getInstance().getUid());
                                presenter.loadWechatShareData(mapParams);
                            }

                        }
                    });
                    shareDialog.setViewClickListener(R.id.tv_share_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shareDialog != null) {
                                shareDialog.dismiss();
                            }
                        }
                    });
                    GoodsListAgentAdapter adapter = new GoodsListAgentAdapter(R.layout.item_agent_level_list, groupPrices);
                    // Single choice: the tapped entry is selected and its level recorded, all
                    // others are cleared, and then the list is re-set to redraw.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            for (int j = 0; j < groupPrices.size(); j++) {
                                if (j == position) {
                                    groupPrices.get(j).setSelect(true);
                                    selectedLevel = groupPrices.get(j).getLevel();
                                } else {
                                    groupPrices.get(j).setSelect(false);
                                }
                            }
                            adapter.setNewData(groupPrices);
                        }
                    });
                    // Level entries are laid out in two columns.
                    rvAgentList.setLayoutManager(new GridLayoutManager(GoodsListPriceActivity.this, 2));
                    rvAgentList.setAdapter(adapter);

                    // Cache size equals the number of levels, so every item view stays cached
                    // instead of being recycled.
                    rvAgentList.setItemViewCacheSize(goodsList.get(0).getGroupPrice().size());
                    shareDialog.show();
                }
                break;
        }
        // Returns true for every item id, including ones not handled above.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further VisibilityFlag events from reaching the finished
        // activity.
        EventBusUtil.unregister(this);
    }
}
