/*
 * Lets the user pick goods and quantities for a delivery and collects them in an in-memory cart
 * before moving on to the delivery-data screen. initViews wires the views and then asks the
 * presenter for the goods list, which comes back through showGoods or onEmpty. A row tap either
 * changes the row's count directly through changeGoodsNum and updateCart, or asks for the item's
 * specs; showSpec then builds a selection panel whose confirm adds a spec-specific entry through
 * addToCart. Handlers share currentPos, which indexes shownGoods, and numText, the pending
 * quantity string, so both must be set before changeGoodsNum, updateNumInput or confirmSpec run.
 * refreshCartSummary recomputes the bottom bar and the canConfirm gate from cartGoods.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.DeliverGoodsContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.DeliverGoodsPresenter;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverGoodsCarModel;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverSpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.DeliverChooseGoodsAdapter;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.FlyToViewAnim;
import com.welsarel.zhejiangjiuyu.util.KeyboardHeightHelper;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightScrollerView;
import com.welsarel.zhejiangjiuyu.widget.listener.ThrottledClickListener;
import com.welsarel.zhejiangjiuyu.widget.customflowlayout.CheckableTagView;
import com.welsarel.zhejiangjiuyu.widget.customflowlayout.CustomTagFlowLayout;
import com.welsarel.zhejiangjiuyu.widget.customflowlayout.FlowLayout;
import com.welsarel.zhejiangjiuyu.widget.customflowlayout.TagAdapter;
import com.welsarel.zhejiangjiuyu.widget.dialog.OrderBuyCarDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.OrderChoiceNumDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述：选择商品
 */

public class DeliverChooseGoodsActivity extends BaseMvpActivity<DeliverGoodsPresenter> implements DeliverGoodsContract.DeliverChooseGoodsView {
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_text)
    TextView tvGoodsText;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_bottom_area)
    LinearLayout llBottomArea;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.m_search_cancel)
    TextView mSearchCancel;
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    @BindView(R.id.m_all_area)
    RelativeLayout mAllArea;
    @BindView(R.id.m_empty_area)
    LinearLayout mEmptyArea;
    @BindView(R.id.m_order_spec_select)
    LinearLayout mOrderSpecSelect;
    @BindView(R.id.tv_scan_deliver_goods)
    TextView mTvScanDeliverGoods;

    /**
     * Every product from the presenter, in response order. showGoods appends to it, and each
     * model's num holds the count currently chosen for that product across all cart entries.
     */
    List<DeliverChooseGoodsModel> allGoods = new ArrayList<>();
    /**
     * Either the very same list object as allGoods, when there is no keyword, or a new filtered
     * list. Adapter positions index into it, so currentPos always refers to shownGoods and not
     * allGoods.
     */
    List<DeliverChooseGoodsModel> shownGoods = new ArrayList<>();//显示的商品列表
    /**
     * Cart entries handed to DeliverDataActivity and OrderBuyCarDialog. Quantity changes from the
     * list keep one entry per item_id. Spec confirmations can add several entries for one item_id,
     * one per distinct spec name string.
     */
    ArrayList<DeliverChooseGoodsModel> cartGoods = new ArrayList<>();//在购物车中的商品列表

    DeliverChooseGoodsAdapter goodsAdapter;

    /**
     * Gates the next button. Only showGoods and refreshCartSummary change it, and it is true when
     * the cart holds a positive count.
     */
    boolean canConfirm = false;
    /**
     * Index into shownGoods of the row last acted on. Set by every row handler before loadSpec,
     * changeGoodsNum or the spec panel read it.
     */
    int currentPos = 0;
    /**
     * Theme-tinted icons built once in setupViews and reused wherever the +/- buttons return to
     * their enabled look.
     */
    Drawable addIconDrawable;
    Drawable removeIconDrawable;
    Drawable formatIconDrawable;

    /**
     * Quantity row of the spec panel. createNumRow reassigns these on every panel build, so they
     * stay null until the first spec panel is shown.
     */
    EditText numEdit;
    ImageView minusButton;
    ImageView addButton;

    /**
     * One flow layout per attribute row of the open spec panel, in attribute order. List index i
     * is the row whose view id is i + 1. showSpec clears it before rebuilding.
     */
    List<CustomTagFlowLayout> specFlowLayouts = null;
    /**
     * Vids in the order the user checked them. removeSelectedVid drops every copy of a vid when
     * its tag is unchecked.
     */
    List<Integer> selectedVids = null;
    Set<Integer> selectedVidSet = null;
    DeliverSpecBean specBean = null;
    /**
     * Most recently selected vid, taken from the tail of selectedVids.
     */
    int selectedVid = -1;
    /**
     * Pending quantity text passed between handlers. Callers set it before calling changeGoodsNum,
     * updateNumInput or confirmSpec, and confirmSpec reuses it for the row's count label.
     */
    String numText;
    OrderBuyCarDialog buyCarDialog = null;

    /**
     * Last quantity accepted by updateNumInput. When an entry exceeds the remaining stock, this
     * value is written back into numEdit.
     */
    int lastValidNum = 0;

    /**
     * Spec combinations: allAttrItems holds every combination of the open product. The other two
     * are working buffers that getAvailableVids drains and refills alternately while filtering by
     * checked vids.
     */
    List<DeliverSpecBean.ItemBean.AttrItemBean> allAttrItems = null;
    List<DeliverSpecBean.ItemBean.AttrItemBean> candidateAttrItems = null;
    List<DeliverSpecBean.ItemBean.AttrItemBean> narrowedAttrItems = null;

    /**
     * State codes passed to changeGoodsNum and stored on the car model. The count dialog passes 0,
     * which matches neither code, so no fly animation plays for it.
     */
    private final int stateSelect = 1;//选择产品的标识
    private final int stateRemove = 2;//移除产品的标识
    /**
     * 1-based row index (tabPos) of the last checked tag.
     */
    int specPosition;

    /**
     * Set just before updateNumInput writes lastValidNum back into numEdit, so the text watcher
     * skips that one change instead of validating again.
     */
    boolean ignoreTextChange = false;

    /**
     * True while a non-empty keyword filters the list. confirmSpec then maps the row back to its
     * allGoods index.
     */
    boolean searching = false;//是否在搜索

    /**
     * Presenter callback with the goods page. Each bean is wrapped in a model with count 0,
     * shownGoods is pointed at allGoods, and the next button is coloured by whether the cart
     * already holds entries.
     */
    @Override
    public void showGoods(PageBean<DeliverChooseGoodsBean> bean) {
        if(bean.getData() != null && bean.getData().size() > 0) {
            mEmptyArea.setVisibility(View.GONE);
            int index = 0;
            for(DeliverChooseGoodsBean item : bean.getData()){
                // The running index becomes the model's position, i.e. its index in allGoods.
                // confirmSpec relies on this while a search filter is active.
                DeliverChooseGoodsModel model = new DeliverChooseGoodsModel(item,0,index);
                allGoods.add(model);
                index++;
            }
            // Alias, not a copy: count changes made through shownGoods rows are visible in
            // allGoods while no filter is active.
            shownGoods = allGoods;
            goodsAdapter.setNewData(shownGoods);
            // The button colour and canConfirm follow only whether cart entries exist here, not
            // their summed count.
            if(cartGoods.size() > 0) {
                canConfirm = true;
                btnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
            }
            else{
                canConfirm = false;
                btnConfirm.setBackgroundColor(getResources().getColor(R.color.button_unclick));
            }
        }
        // Runs whether or not data arrived, so an empty page still shows the adapter's empty view.
        goodsAdapter.setEmptyView(View.inflate(this, R.layout.item_empty_view,null));
    }

    /**
     * Presenter callback for loadSpec. It resets all selection state for the previous product,
     * then builds the panel for this one.
     */
    @Override
    public void showSpec(DeliverSpecBean spec) {
        if(spec != null) {
            specFlowLayouts.clear();
            selectedVids.clear();
            narrowedAttrItems.clear();
            allAttrItems.clear();
            candidateAttrItems.clear();

            specBean = spec;
            // allAttrItems now refers to the spec bean's own list. candidateAttrItems receives a
            // copy of its elements, so later clears of the working buffer leave the full set
            // intact.
            allAttrItems = specBean.getItem().getAttr_item();
            candidateAttrItems.addAll(allAttrItems);

            // Needs specFlowLayouts empty at this point, so that the rows created by showSpecPanel
            // line up with list indexes 0..n-1.
            showSpecPanel(specBean);
        }
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_rl_with_btn_search;
    }

    /**
     * setupViews must run first: showGoods and the row handlers use goodsAdapter and the
     * collections created there.
     */
    @Override
    protected void initViews() {
        setupViews();
        loadGoods();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    /**
     * 初始化界面
     */
    private void setupViews() {

        //扫码发货控制
        if (SwitchBean.getInstance() != null && SwitchBean.getInstance().getOffline_order() != null) {
            // Scan-to-deliver is shown when the offline-order switch is enabled and the user is
            // not an agent (is_agent == 1 hides it). Missing login data shows it. If the switch
            // bean or its offline_order is null, the layout's default visibility is left as is.
            if (!SwitchBean.getInstance().getOffline_order().isDisable()) {
                if (LoginBean.getInstance() != null && LoginBean.getInstance().getIs_agent() != null) {
                    if (1 == LoginBean.getInstance().getIs_agent()) {
                        mTvScanDeliverGoods.setVisibility(View.GONE);
                    } else {
                        mTvScanDeliverGoods.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvScanDeliverGoods.setVisibility(View.VISIBLE);
                }
            } else {
                mTvScanDeliverGoods.setVisibility(View.GONE);
            }
        }

        // Each icon is tinted through ColorUtil.applyThemeColor, and the result replaces the
        // field.
        addIconDrawable = getResources().getDrawable(R.drawable.icon_order_num_add);
        addIconDrawable = ColorUtil.applyThemeColor(activity,addIconDrawable);

        removeIconDrawable = getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIconDrawable = ColorUtil.applyThemeColor(activity,removeIconDrawable);

        formatIconDrawable = getResources().getDrawable(R.drawable.icon_format_icon_blue);
        formatIconDrawable = ColorUtil.applyThemeColor(activity,formatIconDrawable);

        // These collections must exist before any showSpec call, because showSpec clears them
        // instead of creating them.
        specFlowLayouts = new ArrayList<>();
        selectedVids = new ArrayList<>();
        selectedVidSet = new HashSet<>();

        // Start empty. showSpec fills them for the product whose spec panel is opened.
        candidateAttrItems = new ArrayList<>();
        narrowedAttrItems = new ArrayList<>();
        allAttrItems = new ArrayList<>();

        //初始化购物车组件
        initBottomArea();

        //点击空白处，隐藏软键盘
        rlGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false, so the RecyclerView still receives the touch for scrolling and
                // row clicks after the keyboard is hidden.
                KeyboardUtils.hideSoftKeyboard(DeliverChooseGoodsActivity.this);
                return false;
            }
        });

        etKeyword.setHint(R.string.goods_search_tips);
        // The cancel text is visible only while the search box has focus.
        etKeyword.setFocusChangeListener(new ClearEditText.FocusChangeListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                if(hasFocus) {
                    mSearchCancel.setVisibility(View.VISIBLE);
                }
                else {
                    mSearchCancel.setVisibility(View.GONE);
                }
            }
        });

        mSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which filters with an empty keyword
                // and restores the full list.
                etKeyword.clearFocus();
                etKeyword.setText("");
                KeyboardUtils.hideSoftKeyboard(DeliverChooseGoodsActivity.this);
            }
        });

        btnConfirm.setText(R.string.common_next);
        rlGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on allGoods. Later setNewData calls switch it to shownGoods, which
        // may be a filtered list.
        goodsAdapter = new DeliverChooseGoodsAdapter(this, allGoods);
        goodsAdapter.openLoadAnimation();
        rlGoods.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(rlGoods);
        //item子View点击事件
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tvNum is looked up with the raw position, but finalIvAdd with the position minus
                // the header count. Both are the same row only when the adapter has no header.
                final TextView tvNum = (TextView) adapter.getViewByPosition(rlGoods, position, R.id.tv_goods_num);
                final ImageView finalIvAdd = (ImageView) adapter.getViewByPosition(rlGoods, position - adapter.getHeaderLayoutCount(), R.id.iv_add);
                switch (view.getId()) {
                    //规格列表
                    case R.id.rl_spec_area:
                        // Stored before the request so that showSpec, updateNumInput and
                        // confirmSpec act on this row.
                        currentPos = position;
                        // Read from shownGoods because the position indexes the displayed,
                        // possibly filtered, list.
                        int item_id = shownGoods.get(position).getGoodsBean().getItem_id();
                        loadSpec(String.valueOf(item_id));
                        break;
                    //输入框
                    case R.id.tv_goods_num:
                        // The dialog receives the current text and the item's total stock as its
                        // bounds.
                        int stock = shownGoods.get(position).getGoodsBean().getStock();//剩余库存
                        // A blank count is treated as 0 before it is handed to the dialog.
                        if (StringUtil.isNull(tvNum.getText().toString())) {
                            tvNum.setText("0");
                        }

                        String originNum = tvNum.getText().toString();

                        OrderChoiceNumDialog orderChoiceNumDialog = new OrderChoiceNumDialog(activity, originNum, stock);
                        orderChoiceNumDialog.setConfirmListener(new OrderChoiceNumDialog.OnNumberConfirmListener() {
                            @Override
                            public void onNumberConfirm(String number) {
                                tvNum.setText(number);
                                currentPos = position;
                                // The round trip through Integer strips leading zeros, e.g. "007"
                                // becomes "7". This parse is outside any try, so non-numeric text
                                // would throw here.
                                numText = String.valueOf(Integer.valueOf(number));
                                // State 0 plays no animation and leaves flag true, so
                                // changeGoodsNum refreshes the summary.
                                changeGoodsNum(finalIvAdd, 0);
                            }
                        });
                        orderChoiceNumDialog.show();

                        break;
                    //＋
                    case R.id.iv_add:
                        // isAdd is set only when the count was blank or below stock. Example:
                        // stock 5, count 4 → text becomes 5 and changeGoodsNum runs with
                        // stateSelect. At count 5, nothing changes and no call is made.
                        boolean isAdd = false;
                        int num = 0;

                        if (StringUtil.isNull(tvNum.getText().toString())) {
                            tvNum.setText("0");
                            isAdd = true;
                        } else {
                            num = Integer.valueOf(tvNum.getText().toString());
                            if (num < shownGoods.get(position).getGoodsBean().getStock()) {
                                isAdd = true;
                                num = num + 1;
                                tvNum.setText("" + num);
                            }
                        }
                        // currentPos and numText are set even when nothing was added, but they are
                        // used only when isAdd is true.
                        currentPos = position;
                        numText = tvNum.getText().toString();

                        if (isAdd) {
                            changeGoodsNum(finalIvAdd, stateSelect);
                        }

                        break;
                    //-
                    case R.id.iv_minus:


                        // Decrements only while the count is above 0, so a row at 0 stays at 0.
                        if (StringUtil.isNull(tvNum.getText().toString())) {
                            tvNum.setText("0");
                        } else {
                            if (Integer.valueOf(tvNum.getText().toString()) > 0) {
                                int num2 = Integer.valueOf(tvNum.getText().toString()) - 1;
                                tvNum.setText("" + num2);
                            }
                        }

                        currentPos = position;
                        numText = tvNum.getText().toString();

                        // Called even when the count was already 0, so the cart entry is removed
                        // and stateRemove leaves flag true, which refreshes the summary.
                        changeGoodsNum(finalIvAdd, stateRemove);

                        break;
                }
            }
        });

        // When the keyboard closes while the spec panel is open, the typed quantity is normalised
        // and checked against the remaining stock.
        KeyboardHeightHelper.attach(this, new KeyboardHeightHelper.KeyboardListener() {
                    @Override
                    public void onKeyboardShown(int height) {}

                    @Override
                    public void onKeyboardHidden(int keyboardHeight) {
                        // numEdit exists here, because the panel becomes visible only in
                        // showSpecPanel, after createNumRow has run.
                        if(mOrderSpecSelect.getVisibility() == View.VISIBLE) {
                            numText = numEdit.getText().toString();

                            if (StringUtil.isNull(numText)) {
                                numText = "0";
                            }

                            // Normalises the text: "" has become "0" above, and "012" becomes
                            // "12". Non-numeric text would throw before updateNumInput's try.
                            numText = String.valueOf(Integer.valueOf(numText));

                            updateNumInput();
                        }
                    }
                });

    }

    /**
     * 跳转到发货信息
     */
    private void goToDeliver() {
        // Hands over the current cart together with the "from" extra this activity was started
        // with.
        DeliverDataActivity.start(this,cartGoods, getIntent().getStringExtra("from"));
    }

    /**
     * 初始化购物车组件
     */
    private void initBottomArea() {
        // Opening the cart goes through ThrottledClickListener's onThrottledClick instead of a
        // plain onClick.
        llBottomArea.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                showCartDialog();
            }
        });
    }

    @OnClick({R.id.btn_confirm,R.id.tv_scan_deliver_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Does nothing while canConfirm is false.
                if(canConfirm) goToDeliver();
                break;
            // The camera permission is requested first. The scanner screen opens only if it is
            // granted.
            case R.id.tv_scan_deliver_goods:
                //扫码发货
                requestPermission();
                break;
        }
    }

    private void requestPermission() {
        // RxPermissions' request emits one Boolean for the single permission. The raw Consumer
        // receives it as Object and casts it.
        new RxPermissions(DeliverChooseGoodsActivity.this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePermission((Boolean) o);
                    }

                    public void handlePermission(Boolean aBoolean) {
                        if ((boolean) aBoolean) {
                            Intent intent = new Intent(DeliverChooseGoodsActivity.this, ScanDeliverGoodsActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showCenterToast(getString(R.string.permission_get));
                        }
                    }
                });
    }

    @OnClick(R.id.m_back)
    public void back(){finish();}

    /**
     * 展示购物车弹窗
     */
    private void showCartDialog() {
        // Sums counts over every cart entry. The dialog opens only when that sum is positive.
        int cartGoodsNum = 0;
        for(DeliverChooseGoodsModel model : cartGoods){
            cartGoodsNum += model.getNum();
        }

        if (cartGoodsNum > 0) {
            buyCarDialog = new OrderBuyCarDialog(this, cartGoods, R.style.shop_dialog);
            buyCarDialog.setListener(new OrderBuyCarDialog.Listener() {
                // Before the dialog finishes closing, counts edited in it are copied back to the
                // shown rows and the summary is recomputed.
                @Override
                public void onDismissStart() {
                    //把弹窗中选择的数量赋给列表
                    syncGoodsNums();
                    goodsAdapter.notifyDataSetChanged();
                    //更新购物车
                    refreshCartSummary();
                }

                // Whenever the dialog reports that dismissal has finished, this moves on to the
                // delivery-data screen with the current cart.
                @Override
                public void onDismissFinished() {
                    goToDeliver();
                }

                //清空购物车
                @Override
                public void onClearConfirmed() {
                    // Order matters: the cart is cleared and summarised before the dialog is
                    // dismissed. clearCart also calls buyCarDialog.clearGoods, so the dialog must
                    // still exist.
                    clearCart();
                    refreshCartSummary();
                    buyCarDialog.dismiss();
                }

                @Override
                public void onItemRemoved(int itemId) {
                    // Takes the dialog's remaining count for the item and applies it to the
                    // matching shown row. Rows hidden by the current filter are not updated here.
                    int newNum = buyCarDialog.getNumByItemId(itemId);
                    DeliverChooseGoodsModel model = findShownGoods(itemId);
                    if(model != null) model.setNum(newNum);
                    goodsAdapter.notifyDataSetChanged();
                }
            });
            buyCarDialog.show();
        }
    }

    /**
     * 加载商品
     */
    private void loadGoods() {

        // A very large limit requests every product in one page, and is_certificate is added when
        // the product-authorization switch is enabled. The result arrives in showGoods or onEmpty.
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "9999999");
        if (SwitchBean.getInstance() != null && !SwitchBean.getInstance().getProduct_authorization().isDisable()) {
            map.put("is_certificate", "1");
        }

        presenter.loadDeliverGoodsList(map);
    }

    //键盘搜索监听
    @OnEditorAction(R.id.et_keyword)
    public boolean searchByKeyword(TextView v,int actionId, KeyEvent event) {
        // Only the IME search action is consumed. Other editor actions return false and keep their
        // default handling.
        boolean handled = false;
        // Text changes already filter live, so this path mostly hides the keyboard after running
        // the same filter again.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = etKeyword.getText().toString();
            filterGoods(keyword);
            KeyboardUtils.hideSoftKeyboard(this);
            handled = true;
        }
        return handled;
    }

    /**
     * 实时根据关键字筛选
     */
    @OnTextChanged(R.id.et_keyword)
    void afterTextChanged(Editable s) {
        // Runs on every text change of the search box, including the clear done by the cancel
        // button.
        filterGoods(s.toString());
    }
    private void filterGoods(String keyword) {
        // A case-insensitive substring match on item_title, e.g. "Ab" matches "Cabinet". Matches
        // keep their model objects, so counts stay shared with allGoods.
        List<DeliverChooseGoodsModel> newGoods = new ArrayList<>();
        if (!StringUtil.isNull(keyword)) {
            searching = true;
            for (DeliverChooseGoodsModel goodsModel : allGoods) {
                String itemTitle = goodsModel.getGoodsBean().getItem_title();
                if (itemTitle.toLowerCase().contains(keyword.toLowerCase())) {
                    newGoods.add(goodsModel);
                }
            }
            shownGoods = newGoods;
            // Shown rows that have cart entries take their summed cart count before the adapter
            // redraws.
            syncGoodsNums();
            goodsAdapter.setNewData(shownGoods);
        }
        else {
            searching = false;
            // An empty keyword points shownGoods back at allGoods itself, not at a copy.
            shownGoods = allGoods;
            syncGoodsNums();
            goodsAdapter.setNewData(shownGoods);
        }
    }

    /**
     * 修改商品
     */
    private void changeGoodsNum(View taskView, int state) {
        // Applies numText to the row at currentPos. Above the item's stock, the row text is
        // restored to its stored count with a toast and the cart is untouched. Otherwise the +/-
        // icons are set for 0, full stock or in-between, a fly animation plays for stateSelect,
        // and the count goes to the row and to updateCart. Any exception, such as a bad number or
        // a missing row view, is caught and logged.
        try {
            boolean flag = true;
            if (!StringUtil.isNull(numText)) {
                // Example: stock 3 and numText "5" → the text returns to the row's stored count
                // and a toast is shown, but flag stays true, so the summary is still refreshed.
                TextView tvNum = (TextView) goodsAdapter.getViewByPosition(currentPos, R.id.tv_goods_num);
                //大于剩余可选库存
                if (Integer.valueOf(numText) > shownGoods.get(currentPos).getGoodsBean().getStock()) {
                    //取上次剩余可选库存
                    tvNum.setText("" + shownGoods.get(currentPos).getNum());
                    ToastUtil.showCenterToast("选择的数量超过最大库存");
                } else if (!StringUtil.isNull(numText)) {
                    // numText is already known to be non-blank here, so this parse uses the same
                    // value that was checked against stock.
                    int num = Integer.valueOf(numText);
                    int stock = shownGoods.get(currentPos).getGoodsBean().getStock();

                    ImageView ivMinus = (ImageView) goodsAdapter.getViewByPosition(currentPos, R.id.iv_minus);
                    ImageView ivAdd = (ImageView) goodsAdapter.getViewByPosition(currentPos, R.id.iv_add);

                    // At 0, the minus icon switches to its limit image and plus returns to the
                    // enabled tint.
                    if (0 == num) {
                        ivMinus.setImageResource(R.drawable.icon_order_num_remove_limit);
                        ivAdd.setImageDrawable(addIconDrawable);

                        if (!"0".equals(tvNum.getText().toString())) {
                            tvNum.setText(String.valueOf(num));
                        }
                    } else if (stock == num) {
                        String text = tvNum.getText().toString();
                        if (!numText.equals(text)) {
                            tvNum.setText(String.valueOf(num));
                        }
                        ivAdd.setImageResource(R.drawable.icon_order_num_add_limit);
                        ivMinus.setImageDrawable(removeIconDrawable);
                        //刚好和全部库存一样，并且点击+号加入购物车
                        if (stateSelect == state) {
                            if(taskView != null) FlyToViewAnim.playFlyAnim(mAllArea,taskView, ivShoppingCar, new FlyToViewAnim.AnimListener() {
                                @Override
                                public void onAnimStart() {
                                }
                                @Override
                                public void onAnimEnd() {
                                }
                            });
                            // flag false only skips the trailing refreshCartSummary. updateCart
                            // below refreshes the summary anyway.
                            flag = false;
                        } else {
                            flag = true;
                        }
                    } else {
                        ivAdd.setImageDrawable(addIconDrawable);
                        ivMinus.setImageDrawable(removeIconDrawable);

                        String text = tvNum.getText().toString();

                        if (!numText.equals(text)) {
                            tvNum.setText(String.valueOf(num));
                        }

                        // In-between counts animate only for stateSelect. The remove and dialog
                        // paths keep flag true.
                        if (stateSelect == state) {
                            if(taskView != null) FlyToViewAnim.playFlyAnim(mAllArea,taskView, ivShoppingCar, new FlyToViewAnim.AnimListener() {
                                @Override
                                public void onAnimStart() {
                                }

                                @Override
                                public void onAnimEnd() {
                                }
                            });
                            flag = false;
                        }
                    }
                    // The car model's position is currentPos, an index into shownGoods. With a
                    // filter active, that differs from the row's allGoods index.
                    DeliverGoodsCarModel pModel = new DeliverGoodsCarModel();
                    DeliverChooseGoodsBean bean = shownGoods.get(currentPos).getGoodsBean();
                    pModel.setNum(Integer.valueOf(numText));
                    pModel.setGoodsBean(bean);
                    pModel.setPosition(currentPos);
                    pModel.setState(state);

                    //选择数量
                    shownGoods.get(currentPos).setNum(Integer.valueOf(numText));

                    //更新购物车
                    updateCart(pModel);
                }
            }

            // Reached for the over-stock path as well, so the summary is refreshed even when
            // nothing changed.
            if (flag) {
                refreshCartSummary();
            }
        }catch(Exception e){
            Log.e("DeliverChooseGoods",e.getMessage());
        }
    }

    /**
     * 更新购物车摘要
     */
    private void refreshCartSummary() {
        // Recomputes canConfirm and the bottom bar from the summed cart counts. Example: entries
        // of 2 and 3 for one item give 5, so the bar shows "already added", the highlighted icon
        // and the blue button. A sum of 0 greys them out.
        canConfirm = false;
        int cartGoodsNum = 0;
        for(DeliverChooseGoodsModel model : cartGoods){
            cartGoodsNum += model.getNum();
        }
        if (cartGoodsNum <= 0) {
            ivShoppingCar.setImageDrawable(getResources().getDrawable(R.drawable.icon_format_icon_gray));
            tvGoodsText.setText(getString(R.string.no_add_goods));
            tvGoodsSum.setText(String.format(getString(R.string.goods_sum), "" + cartGoodsNum));
            tvGoodsText.setTextColor(getResources().getColor(R.color.theme_text));
            tvGoodsSum.setTextColor(getResources().getColor(R.color.theme_text));
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.button_unclick));
        } else {
            canConfirm = true;
            ivShoppingCar.setImageDrawable(formatIconDrawable);

            tvGoodsText.setText(getString(R.string.already_add_goods));
            tvGoodsSum.setText(String.format(getString(R.string.goods_sum), "" + cartGoodsNum));
            tvGoodsText.setTextColor(getResources().getColor(R.color.text));
            tvGoodsSum.setTextColor(getResources().getColor(R.color.text));

            btnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
        }
    }

    /**
     * 空数据回调
     */
    @Override
    public void onEmpty() {
        // Shows the empty area. showGoods hides it again once data arrives.
        mEmptyArea.setVisibility(View.VISIBLE);
    }

    //重新加载
    @OnClick(R.id.m_empty_hint)
    public void netReload(){
        // Repeats the same request as on start. The response is handled by showGoods.
        loadGoods();
    }

    /**
     * 查看规格
     */
    private void loadSpec(String item_id) {
        // The item_id is sent as a string. The spec detail comes back through showSpec.
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", item_id);
        // currentPos was set by the caller, and the panel built from this response applies to that
        // row.
        presenter.loadOrderSpecDetail(map);
    }

    /**
     * 创建 选择规格提示面板
     */
    private void showSpecPanel(final DeliverSpecBean specBean) {
        // Shows the panel, sets the title, caps the scroll area at 300dp, rebuilds one row per
        // attribute plus a quantity row, attaches the close/confirm/keyboard listeners, and
        // finally validates the quantity against the remaining stock.
        mOrderSpecSelect.setVisibility(View.VISIBLE);

        TextView tv_title = mOrderSpecSelect.findViewById(R.id.tv_title);
        tv_title.setText(specBean.getItem().getItem_title());

        ImageView iv_close = mOrderSpecSelect.findViewById(R.id.iv_close);
        MaxHeightScrollerView scrollerView = mOrderSpecSelect.findViewById(R.id.scrollView);
        scrollerView.setMaxHeight(DensityUtils.dp2px(activity, 300));
        //内容区域
        LinearLayout ll_content_area = mOrderSpecSelect.findViewById(R.id.ll_content_area);
        // The old rows are removed, so only this product's attributes remain. specFlowLayouts was
        // emptied in showSpec, so the new rows are indexed from 0.
        ll_content_area.removeAllViews();

        //确认按钮
        TextView tv_confirm = mOrderSpecSelect.findViewById(R.id.tv_spec_confirm);

        //规格参数
        for (int i = 0; i < specBean.getItem().getAttr().size(); i++) {
            // Each attribute's element vnames become tag labels in element order. createSpecRow
            // maps a tag position back to the same element.
            DeliverSpecBean.ItemBean.AttrBean attrBean = specBean.getItem().getAttr().get(i);
            List<String> list = new ArrayList<>();
            for (int j = 0; j < attrBean.getElement().size(); j++) {
                DeliverSpecBean.ItemBean.AttrBean.ElementBean elementBean = attrBean.getElement().get(j);
                list.add(elementBean.getVname());
            }

            String[] mVals = list.toArray(new String[list.size()]);

            // tabPos is i + 1, so the first row has view id 1 and flow-layout list index 0.
            View rowView = createSpecRow(mVals, attrBean.getAttr_name(), attrBean.getElement(),i + 1);
            ll_content_area.addView(rowView);
        }

        // Built after the attribute rows, so numEdit refers to this panel's field by the time the
        // code below reads it.
        View rowNum = createNumRow();
        ll_content_area.addView(rowNum);

        //点击空白处，隐藏软键盘
        mOrderSpecSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftKeyboard(activity);
            }
        });

        //关闭按钮
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the panel. Selection state is kept until the next showSpec
                // resets it.
                mOrderSpecSelect.setVisibility(View.GONE);
            }
        });


        //确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation and cart insertion happen in confirmSpec, and the panel stays open
                // when validation fails.
                confirmSpec();
            }
        });

        // Returns false, so the scroll view still scrolls after the keyboard is hidden.
        scrollerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftKeyboard(activity);
                return false;
            }
        });

        // Reads the freshly inflated field. Blank text is treated as 0.
        numText = numEdit.getText().toString();

        if (StringUtil.isNull(numText)) {
            numText = "0";
        }

        // Normalises the text, e.g. "03" becomes "3", before updateNumInput checks it against
        // stock minus the row's chosen count.
        numText = String.valueOf(Integer.valueOf(numText));

        updateNumInput();

    }

    /**
     * Builds one attribute row. Each tag TextView gets its vid as view id and its element as tag.
     * onSelected and onUnselected keep selectedVids and the styling in step and call resetSpecTabs
     * to recompute which tags in other rows remain selectable. The row's flow layout is appended
     * to specFlowLayouts.
     */
    private View createSpecRow(String[] mVals, String attr_name, final List<DeliverSpecBean.ItemBean.AttrBean.ElementBean> elements, final int tabPos) {

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_order_spec_item_view, null);

        TextView tv_spec_one_str = view.findViewById(R.id.tv_spec_one_str);
        tv_spec_one_str.setText(attr_name);
        CustomTagFlowLayout flowlayout = view.findViewById(R.id.flowlayout);
        // The flow layout's view id is its 1-based row number.
        flowlayout.setId(tabPos);

        final LayoutInflater mInflater = LayoutInflater.from(activity);

        flowlayout.setAdapter(new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_order_spec_tab,
                        flowlayout, false);
                tv.setText(s);
                // The vid as view id is how refreshSpecTabs, getCheckedVidsExcept and confirmSpec
                // identify a tag later.
                tv.setId(elements.get(position).getVid());
                tv.setTag(elements.get(position));
                return tv;
            }

            @Override
            public void onSelected(int position, View v) {
                final TextView tv = (TextView) v;
                // Each child of the flow layout is a CheckableTagView wrapping the TextView.
                // Elsewhere, getChildAt(0) reaches that TextView.
                final CheckableTagView tagView = (CheckableTagView) flowlayout.getChildAt(position);
                tagView.setIsChecked(CheckableTagView.CHECKED);//点选
                // Appended in click order, so the last element is the most recent selection.
                selectedVids.add(elements.get(position).getVid());

                //最后一次选择的规格
                selectedVid = selectedVids.get(selectedVids.size() - 1);
                //规格位置
                specPosition = tabPos;

                tv.setTextColor(activity.getResources().getColor(R.color.theme_bg_blue));
                tv.setBackground(activity.getResources().getDrawable(R.drawable.shape_order_spec_tab_check));

                // The cast requires shape_order_spec_tab_check to inflate as a GradientDrawable,
                // otherwise a ClassCastException is thrown.
                GradientDrawable drawable = (GradientDrawable) tv.getBackground();
                drawable.setStroke(DensityUtils.dp2px(activity, 1), activity.getResources().getColor(R.color.theme_bg_blue));

                //设置背景色
                drawable.setColor(ColorUtil.withAlpha(activity.getResources().getColor(R.color.theme_bg_blue), ColorUtil.lowAlpha));

                // Recomputes availability after the tag is marked CHECKED, so the new vid is
                // counted by getCheckedVidsExcept.
                resetSpecTabs();
            }

            @Override
            public void onUnselected(int position, View v) {
                // Runs when a checked tag is toggled off. The tag returns to the unchecked look
                // before availability is recomputed.
                final TextView tv = (TextView) v;
                final CheckableTagView tagView = (CheckableTagView) flowlayout.getChildAt(position);

                tagView.setIsChecked(CheckableTagView.UNCHECKED);//不点选

                tv.setTextColor(activity.getResources().getColor(R.color.text_8c));
                tv.setBackground(activity.getResources().getDrawable(R.drawable.shape_order_spec_tab_normal));

                // Removes every copy of the vid from selectedVids.
                removeSelectedVid(elements.get(position).getVid());

                // Both branches call resetSpecTabs. Only when this row has no checked tag left
                // does selectedVid move to the newest remaining vid.
                if (isNoneChecked(flowlayout)) {
                    if (selectedVids.size() > 0) {
                        selectedVid = selectedVids.get(selectedVids.size() - 1);
                    }
                    resetSpecTabs();
                } else {
                    resetSpecTabs();
                }
            }
        });

        //更新
        specFlowLayouts.add(flowlayout);

        // The flow layout was added to specFlowLayouts at index tabPos - 1, matching the order of
        // the rows.
        return view;
    }

    //数量
    private View createNumRow() {
        // Builds the quantity row. Minus and plus step numEdit between 0 and the item's total
        // stock, and a text watcher routes typed changes to updateNumInput.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_order_spec_item_num, null);

        numEdit = view.findViewById(R.id.ed_goods_num);
        // Places the cursor at the end of any existing text.
        numEdit.setSelection(numEdit.getText().toString().length());
        minusButton = view.findViewById(R.id.iv_minus);
        addButton = view.findViewById(R.id.iv_add);
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank field becomes "0" instead of being stepped.
                if (StringUtil.isNull(numEdit.getText().toString())) {
                    numEdit.setText("0");
                } else {
                    // Decrements only above 0.
                    if (Integer.valueOf(numEdit.getText().toString()) > 0) {
                        int num = Integer.valueOf(numEdit.getText().toString()) - 1;
                        numEdit.setText("" + num);
                    }
                }

                //更新
                numText = numEdit.getText().toString();
                // Keeps the cursor at the end after the text changes.
                numEdit.setSelection(numText.length());
                // The setText above has already fired the watcher, which runs updateNumInput. This
                // second call validates the same numText again.
                updateNumInput();

            }
        });

        // Plus mirrors minus, but its bound is the item's stock taken from shownGoods at
        // currentPos.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isNull(numEdit.getText().toString())) {
                    numEdit.setText("0");
                } else {
                    int num = Integer.valueOf(numEdit.getText().toString());
                    // The bound here is the total stock, while updateNumInput checks stock minus
                    // the row's chosen count. Example: stock 10 with 7 chosen allows plus up to
                    // 10, but any value above 3 is reset to lastValidNum.
                    if (num < shownGoods.get(currentPos).getGoodsBean().getStock()) {
                        num = num + 1;
                        numEdit.setText("" + num);
                    }
                }

                //更新
                numText = numEdit.getText().toString();
                numEdit.setSelection(numText.length());
                updateNumInput();

            }
        });

        // Typed text goes through here and is validated on every change.
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A one-shot skip: the flag is consumed by the first change after updateNumInput
                // sets it.
                if(ignoreTextChange){
                    ignoreTextChange = false;
                }
                else {
                    // Otherwise the new text becomes numText and is validated.
                    numText = s.toString();
                    updateNumInput();
                }
            }
        });

        // Seeds numText from the new field before showSpecPanel normalises it.
        numText = numEdit.getText().toString();

        return view;
    }

    //重置规格状态
    private void resetSpecTabs() {
        // With any vid selected, tag availability is recomputed from the checked tags. With none,
        // the working buffers are reset to every combination and every tag is set back to
        // unchecked, which also re-enables tags refreshSpecTabs had disabled.
        if (selectedVids.size() > 0) {
            refreshSpecTabs();
        } else {
            candidateAttrItems.clear();
            selectedVidSet.clear();
            narrowedAttrItems.clear();

            // Restores the candidate buffer so that a later getAvailableVids starts from every
            // combination.
            candidateAttrItems.addAll(allAttrItems);

            for (CustomTagFlowLayout flowLayout : specFlowLayouts) {
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    CheckableTagView v1 = (CheckableTagView) flowLayout.getChildAt(i);
                    TextView tv1 = (TextView) v1.getChildAt(0);

                    v1.setIsChecked(CheckableTagView.UNCHECKED);//不点选
                    tv1.setTextColor(activity.getResources().getColor(R.color.text_8c));
                    tv1.setBackground(activity.getResources().getDrawable(R.drawable.shape_order_spec_tab_normal));
                }
            }
        }
    }

    //从记录中去除一个值
    private void removeSelectedVid(int vid) {
        // Removal goes through the iterator, so the list is not modified during a for-each.
        // Nothing happens when the list is empty.
        if (selectedVidSet == null || selectedVids.size() <= 0) {
            return;
        } else {
            for (Iterator<Integer> it = selectedVids.iterator(); it.hasNext(); ) {
                int value = it.next();
                if (vid == value) {
                    it.remove();
                }
            }
        }
    }

    //是否没选任何一个tab
    private boolean isNoneChecked(CustomTagFlowLayout flowLayout) {
        // True when no child is CHECKED. DISABLED and UNCHECKED tags both count as not checked.
        boolean isNoneChecked = true;
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            CheckableTagView tagView_one = (CheckableTagView) flowLayout.getChildAt(i);
            if (CheckableTagView.CHECKED == tagView_one.getIsChecked()) {
                isNoneChecked = false;
                break;
            }
        }
        return isNoneChecked;
    }

    //规格弹窗 确认
    private void confirmSpec() {
        // Validates the panel and adds a spec-specific cart entry. Every attribute row needs a
        // checked tag, the quantity must be non-zero, and the row's existing count plus the
        // quantity must not exceed stock. On success the row's count label is updated and the
        // panel closes.
        final TextView numView = (TextView) goodsAdapter.getViewByPosition(rlGoods, currentPos, R.id.tv_select_num);
        numText = numEdit.getText().toString();
        if (StringUtil.isNull(numText)) {
            numText = "0";
        }
        // Spec names and vids are collected in row order, then tag order.
        StringBuilder specBuilder = new StringBuilder();
        List<Integer> specVidList = new ArrayList<>();
        // Rows are checked in order. The first row with no checked tag shows a toast and stops
        // without touching the cart.
        if (specFlowLayouts != null && specFlowLayouts.size() > 0) {
            for (CustomTagFlowLayout flowLayout : specFlowLayouts) {
                boolean someOneChecked = false;
                for (int i = 0; i < flowLayout.getChildCount(); i++) {

                    CheckableTagView v1 = (CheckableTagView) flowLayout.getChildAt(i);
                    TextView tv1 = (TextView) v1.getChildAt(0);
                    if (CheckableTagView.CHECKED == v1.getIsChecked()) {
                        someOneChecked = true;
                        // Each name is followed by "/". The trailing slash is removed after
                        // validation.
                        specBuilder.append(tv1.getText() + "/");
                        specVidList.add(tv1.getId());
                    }
                }
                if (!someOneChecked) {
                    ToastUtil.showCenterToast("请选择规格");
                    return;
                }
            }
        }

        // numText is parsed here. An empty field was turned into "0" above, so it shows the
        // quantity toast.
        if (Integer.valueOf(numText) == 0) {
            ToastUtil.showCenterToast("请选择数量");
        } else {
            // Example: row count 4 and entered 3 with stock 6 → 7 > 6, so a toast is shown and
            // nothing is added. With stock 7 the entry is accepted.
            DeliverChooseGoodsModel goodsModel = shownGoods.get(currentPos);
            //原有数量+选择数量
            int num = shownGoods.get(currentPos).getNum() + Integer.valueOf(numText);
            //判断更改数量是否超过库存
            if (num > goodsModel.getGoodsBean().getStock()) {
                // The panel stays open with its selection, so the quantity can be lowered.
                ToastUtil.showCenterToast("选择的数量超过最大库存");
            } else {
                //删除末尾多余的/号 output : xxcm/zzz/ => xxcm/zzz
                specBuilder = specBuilder.deleteCharAt(specBuilder.length() - 1);
                //从小到大排序
                Collections.sort(specVidList);

                // The entry gets a copied bean, so its spec names and vid list belong to this cart
                // entry and not to the list row's bean.
                DeliverGoodsCarModel pModel = new DeliverGoodsCarModel();
                // Only the fields listed in copyBean are carried over, and spec names and sorted
                // vids are set on the copy.
                DeliverChooseGoodsBean bean = copyBean(shownGoods.get(currentPos));
                bean.setSpecNames(specBuilder.toString());
                bean.setSpecVidList(specVidList);

                pModel.setState(stateSelect);
                pModel.setNum(Integer.valueOf(numText));
                pModel.setGoodsBean(bean);

                // While filtering, currentPos indexes the filtered list, so the stored position is
                // taken from the allGoods model with the same item_id, i.e. its index from
                // showGoods.
                if(searching){
                    int position = findGoodsByItemId(pModel.getGoodsBean().getItem_id()).getPosition();
                    pModel.setPosition(position);
                }
                else {
                    pModel.setPosition(currentPos);
                }

                // Merges with an existing entry when item_id and spec names both match, and
                // otherwise appends one.
                addToCart(pModel);

                // The row's selected-count label is revealed and shows the new total for the item.
                numView.setVisibility(View.VISIBLE);
                shownGoods.get(currentPos).setNum(num);

                // The label is capped, e.g. a total of 120 shows "99+". numText is reused only for
                // this label.
                if (num > 99) {
                    numText = "99+";
                } else {
                    numText = String.valueOf(num);
                }
                numView.setText(numText);

                //关闭规格面板
                mOrderSpecSelect.setVisibility(View.GONE);
                //商品缩小运动到购物车
                FlyToViewAnim.playFlyAnim(mAllArea,addButton, ivShoppingCar, new FlyToViewAnim.AnimListener() {
                    @Override
                    public void onAnimStart() {
                    }

                    // The summary is refreshed again when the fly animation ends. addToCart has
                    // already refreshed it once.
                    @Override
                    public void onAnimEnd() {
                        //更新购物车
                        refreshCartSummary();
                    }
                });
            }
        }
    }

    /**
     * 更新购物车数量
     */
    private void updateCart(DeliverGoodsCarModel stModel){

        // Applies an absolute count from a list row to the cart by item_id. Zero removes every
        // entry for the item. A positive count overwrites the last matching entry. An unknown item
        // with a positive count is appended.
        if(cartGoods.size() > 0){
            boolean exist = false;
            DeliverChooseGoodsModel existModel = null;
            for(DeliverChooseGoodsModel item : cartGoods){
                // The loop does not break, so with several spec entries for one item, existModel
                // ends as the last of them.
                if(stModel.getGoodsBean().getItem_id() == item.getGoodsBean().getItem_id()){
                    exist = true;
                    existModel = item;
                }
            }

            if(exist){
                // Example: a cart entry of 3 and a row set to 0 → all entries for that item are
                // removed.
                if(stModel.getNum() == 0){//数量为0时从购物车移除
                    // shownGoods at currentPos is the same row the car model was built from, so
                    // this is the same item_id as stModel.
                    removeCartItem(shownGoods.get(currentPos).getGoodsBean().getItem_id());
                }
                else{
                    existModel.setNum(stModel.getNum());
                }
            }
            else{
                // A zero count for an item not yet in the cart adds nothing.
                if(stModel.getNum() > 0) {
                    DeliverChooseGoodsModel model = new DeliverChooseGoodsModel();
                    model.setNum(stModel.getNum());
                    model.setGoodsBean(stModel.getGoodsBean());
                    model.setPosition(stModel.getPosition());
                    cartGoods.add(model);
                }
            }
        }
        else{
            if(stModel.getNum() > 0){
                DeliverChooseGoodsModel model = new DeliverChooseGoodsModel();
                model.setNum(stModel.getNum());
                model.setGoodsBean(stModel.getGoodsBean());
                model.setPosition(stModel.getPosition());
                cartGoods.add(model);
            }
        }

        // Runs on every path, so canConfirm and the bottom bar match the cart after each change.
        refreshCartSummary();
    }

    /**
     * 添加到购物车
     */
    private void addToCart(DeliverGoodsCarModel stModel){

        // Adds a spec confirmation to the cart. A matching item_id with equal spec names adds to
        // that entry's count, and otherwise a new entry is appended. Example: the cart holds item
        // 7 "Red/L" ×2; confirming "Red/L" ×3 makes it 5, while "Blue/L" ×1 adds a second entry.
        if(cartGoods.size() > 0){
            boolean exist = false;
            for(DeliverChooseGoodsModel item : cartGoods){
                if(stModel.getGoodsBean().getItem_id() == item.getGoodsBean().getItem_id()){
                    exist = true;
                }
            }

            if(exist){
                //存在相同的，且规格也相同，更新数量
                boolean same = false;
                // After the loop, existModel is the matching entry when same is true. Otherwise it
                // holds the last entry checked and is not used.
                DeliverChooseGoodsModel existModel = null;
                List<DeliverChooseGoodsModel> sameItems = getCartItemsOfItem(stModel.getGoodsBean().getItem_id());
                if(sameItems != null && sameItems.size() > 0){
                    for (DeliverChooseGoodsModel item : sameItems){
                        existModel = item;
                        // null spec names count as "", so an entry added by updateCart without
                        // spec names matches only a confirmation whose names are also empty.
                        String curSpecNames = StringUtil.nullToEmpty(item.getGoodsBean().getSpecNames());
                        String newSpecNames = StringUtil.nullToEmpty(stModel.getGoodsBean().getSpecNames());

                        if(curSpecNames.equals(newSpecNames)){
                            same = true;
                            break;
                        }
                    }
                }

                // The count is accumulated here, unlike updateCart, which overwrites with an
                // absolute value.
                if(same){
                    existModel.setNum(existModel.getNum() + stModel.getNum());
                }
                else {
                    DeliverChooseGoodsModel model = new DeliverChooseGoodsModel();
                    model.setNum(stModel.getNum());
                    model.setGoodsBean(stModel.getGoodsBean());
                    model.setPosition(stModel.getPosition());
                    cartGoods.add(model);
                }
            }
            else{
                DeliverChooseGoodsModel model = new DeliverChooseGoodsModel();
                model.setNum(stModel.getNum());
                model.setGoodsBean(stModel.getGoodsBean());
                model.setPosition(stModel.getPosition());
                cartGoods.add(model);
            }
        }
        else{
            DeliverChooseGoodsModel model = new DeliverChooseGoodsModel();
            model.setNum(stModel.getNum());
            model.setGoodsBean(stModel.getGoodsBean());
            model.setPosition(stModel.getPosition());
            cartGoods.add(model);
        }

        refreshCartSummary();
    }

    /**
     * Builds a fresh bean from the row's bean, copying only these eight fields. Spec names and the
     * vid list are left to the caller.
     */
    private DeliverChooseGoodsBean copyBean(DeliverChooseGoodsModel original){
        DeliverChooseGoodsBean copy = new DeliverChooseGoodsBean();
        copy.setItem_id(original.getGoodsBean().getItem_id());
        copy.setItem_title(original.getGoodsBean().getItem_title());
        copy.setStock(original.getGoodsBean().getStock());
        copy.setWeight(original.getGoodsBean().getWeight());
        copy.setWeight_unit(original.getGoodsBean().getWeight_unit());
        copy.setImg_url(original.getGoodsBean().getImg_url());
        copy.setSku(original.getGoodsBean().getSku());
        copy.setHas_vid(original.getGoodsBean().getHas_vid());

        return copy;
    }

    /**
     * 清空购物车
     */
    private void clearCart(){
        // Each list count drops by what the cart held for that item. Items hidden by the current
        // filter are adjusted as well.
        for(DeliverChooseGoodsModel cart : cartGoods){
            for(DeliverChooseGoodsModel model : allGoods){
                if(cart.getGoodsBean().getItem_id() == model.getGoodsBean().getItem_id()){
                    model.setNum(model.getNum() - cart.getNum());
                }
            }
        }
        // The cart is emptied only after every matching list row has been reduced. Example: a row
        // count of 5 with entries 2 and 3 drops to 0.
        cartGoods.clear();
        // The dialog's own copy of the goods is cleared too. This is reachable only from the
        // dialog listener, where buyCarDialog is set.
        buyCarDialog.clearGoods();
        goodsAdapter.notifyDataSetChanged();
    }

    //更新填写数量输入框
    private void updateNumInput() {
        // Validates numText against the remaining stock, i.e. stock minus the row's chosen count.
        // Too large: lastValidNum is restored with the watcher skip flag set, and a toast names
        // the remainder. Otherwise the +/- icons are set and lastValidNum is updated. Example:
        // stock 10 with 7 chosen gives 3; typing 5 is reverted, and 3 shows the plus limit icon.
        try {
            if (!StringUtil.isNull(numText)) {
                DeliverChooseGoodsModel specGoodsModel = shownGoods.get(currentPos);
                int totalNum = specGoodsModel.getNum();//原有选择数量
                int stock = specGoodsModel.getGoodsBean().getStock() - totalNum;//剩余库存
                if (Integer.valueOf(numText) > stock) {
                    // Set before setText so that the watcher ignores the revert instead of
                    // validating lastValidNum again.
                    ignoreTextChange = true;
                    numEdit.setText(String.valueOf(lastValidNum));
                    numEdit.setSelection(String.valueOf(lastValidNum).length());
                    ToastUtil.showCenterToast(String.format(getString(R.string.surplus_stock_str), String.valueOf(stock)));
                } else {
                    // Cleared so that later typed changes are validated normally.
                    ignoreTextChange = false;
                    if (!StringUtil.isNull(numText)) {
                        int num = Integer.valueOf(numText);
                        int allStock = (specGoodsModel.getGoodsBean().getStock() - totalNum);//剩余库存

                        // At 0 the minus button shows its limit image.
                        if (0 == num) {
                            minusButton.setImageResource(R.drawable.icon_order_num_remove_limit);
                            addButton.setImageDrawable(addIconDrawable);

                            // Rewrites only when the text differs, e.g. "00" becomes "0". Writing
                            // the same text again would fire the watcher once more.
                            if (!"0".equals(numEdit.getText().toString())) {
                                numEdit.setText(String.valueOf(num));
                            }
                        } else if (allStock == num) {
                            // The field is rewritten only when its text differs from numText, so
                            // the watcher run triggered by that rewrite finds equal text and
                            // stops.
                            String text = numEdit.getText().toString();
                            if (!numText.equals(text)) {
                                numEdit.setText(String.valueOf(num));
                            }

                            addButton.setImageResource(R.drawable.icon_order_num_add_limit);
                            minusButton.setImageDrawable(removeIconDrawable);
                        } else {
                            addButton.setImageDrawable(addIconDrawable);
                            minusButton.setImageDrawable(removeIconDrawable);

                            String text = numEdit.getText().toString();
                            if (!numText.equals(text)) {
                                numEdit.setText(String.valueOf(num));
                            }
                        }

                        // With nothing left to choose, plus shows its limit image even at a
                        // quantity of 0.
                        if(allStock == 0){
                            addButton.setImageResource(R.drawable.icon_order_num_add_limit);
                        }

                        // Updated only on accepted values, so a revert restores the last value
                        // that fitted.
                        lastValidNum = num;
                    }
                }
            }
        }catch(Exception e){
            // Parse failures, such as non-digit or over-long numbers, and missing views end here
            // and are only logged.
            Log.e("DeliverChooseGoods",e.getMessage());
        }
    }

    /**
     * 获取同一种商品购物车中的数量(一种商品有多个规格，数量相加)
     */
    private int getCartNumOfItem(int itemId){
        // Sums every cart entry for the item, so several spec entries of one product add up.
        int num = 0;
        for(DeliverChooseGoodsModel model : cartGoods){
            if(model.getGoodsBean().getItem_id() == itemId){
                num += model.getNum();
            }
        }
        return num;
    }

    /**
     * 获取后续的规格可选列表（vid）
     */
    private Set<Integer> getAvailableVids(List<Integer> vids){
        // Returns the vids that can still combine with all given vids. Each vid filters the
        // surviving combinations, moving matches between the two buffers: from candidate to
        // narrowed, then back, alternately. The result is the union of the vids in the remaining
        // combinations. Example: combinations "1,3", "1,4", "2,3" with vids [1,3] leave only
        // "1,3", giving {1,3}. An empty list leaves every combination. The caller must reset the
        // buffers first.
        Set<Integer> vidSet = new HashSet<>();
        List<DeliverSpecBean.ItemBean.AttrItemBean> finalItems = new ArrayList<>();

        // Once a vid matches nothing, both buffers stay empty, so the result is empty.
        for(int vid: vids){
            // An empty narrowed buffer means the current survivors are in candidateAttrItems.
            if(narrowedAttrItems.size() == 0){
                for (DeliverSpecBean.ItemBean.AttrItemBean attrItem : candidateAttrItems ) {
                    String composerVid = attrItem.getComposer_vid();
                    String[] tokens = composerVid.split(",");
                    // Every token of composer_vid must be a comma-separated integer, or
                    // Integer.valueOf throws.
                    for (int i = 0; i < tokens.length; i++) {
                        int attrItemVid = Integer.valueOf(tokens[i]);
                        if (vid == attrItemVid) {
                            narrowedAttrItems.add(attrItem);
                        }
                    }
                }
                // Clearing the source makes the next vid filter narrowedAttrItems instead.
                candidateAttrItems.clear();
            }
            else{
                // Entered only after a vid has moved survivors into narrowedAttrItems and emptied
                // candidateAttrItems.
                if(candidateAttrItems.size() == 0) {
                    for (DeliverSpecBean.ItemBean.AttrItemBean attrItem : narrowedAttrItems) {
                        String composerVid = attrItem.getComposer_vid();
                        String[] tokens = composerVid.split(",");
                        for (int i = 0; i < tokens.length; i++) {
                            int attrItemVid = Integer.valueOf(tokens[i]);
                            if (vid == attrItemVid) {
                                candidateAttrItems.add(attrItem);
                            }
                        }
                    }
                    // Emptied again so that the following vid filters candidateAttrItems.
                    narrowedAttrItems.clear();
                }
            }
        }

        // Only one buffer holds survivors after the loop, so exactly one of these branches
        // supplies the final combinations.
        if(narrowedAttrItems.size() > 0){
            finalItems.addAll(narrowedAttrItems);
        }
        else if(candidateAttrItems.size() > 0){
            finalItems.addAll(candidateAttrItems);
        }

        // Every vid in a surviving combination is available, including those from other attribute
        // rows.
        for (DeliverSpecBean.ItemBean.AttrItemBean attrItem : finalItems ) {
            String composerVid = attrItem.getComposer_vid();
            String[] tokens = composerVid.split(",");
            for (int i = 0; i < tokens.length; i++) {
                int attrItemVid = Integer.valueOf(tokens[i]);
                vidSet.add(attrItemVid);
            }
        }

        return vidSet;
    }

    /**
     * For each attribute row, computes which tags remain combinable with the tags checked in the
     * other rows. Unavailable tags become DISABLED, and available tags that are not checked become
     * UNCHECKED. A row whose available set comes back empty is left untouched.
     */
    private void refreshSpecTabs() {

        for (int i = 0; i < specFlowLayouts.size(); i++) {

            // This row's own choice is excluded, so its alternatives stay selectable when they fit
            // the other rows.
            List<Integer> checkedVids = getCheckedVidsExcept(i);

            // The buffers must be reset for each row, because getAvailableVids drains them.
            narrowedAttrItems.clear();
            candidateAttrItems.clear();
            candidateAttrItems.addAll(allAttrItems);

            Set<Integer> available = getAvailableVids(checkedVids);
            if(available.size() > 0){
                CustomTagFlowLayout flowLayout_other = specFlowLayouts.get(i);
                for (int j = 0; j < flowLayout_other.getChildCount(); j++) {
                    CheckableTagView tagView = (CheckableTagView) flowLayout_other.getChildAt(j);
                    TextView tv_tag = (TextView) tagView.getChildAt(0);
                    // A tag that is checked but no longer available is also switched to DISABLED.
                    if(!available.contains(tv_tag.getId())) {
                        tagView.setIsChecked(CheckableTagView.DISABLED);//标签不可点选
                        tv_tag.setTextColor(activity.getResources().getColor(R.color.text_8c));
                        tv_tag.setBackground(activity.getResources().getDrawable(R.drawable.shape_order_spec_tab_unclick));
                    }
                    else {
                        // Checked tags keep their checked state and styling.
                        if(CheckableTagView.CHECKED != tagView.getIsChecked()) {
                            tagView.setIsChecked(CheckableTagView.UNCHECKED);//标签可以点选
                            tv_tag.setTextColor(activity.getResources().getColor(R.color.text_8c));
                            tv_tag.setBackground(activity.getResources().getDrawable(R.drawable.shape_order_spec_tab_normal));
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists the view ids (vids) of CHECKED tags in every row except excludedIndex, in row order
     * and then tag order.
     */
    private List<Integer> getCheckedVidsExcept(int excludedIndex){
        List<Integer> vids = new ArrayList<>();
        for(int index = 0; index < specFlowLayouts.size() ; index++){
            CustomTagFlowLayout flowLayout = specFlowLayouts.get(index);
            if(index != excludedIndex){
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    CheckableTagView tagView_one = (CheckableTagView) flowLayout.getChildAt(i);
                    TextView tv_one = (TextView) tagView_one.getChildAt(0);
                    if (CheckableTagView.CHECKED == tagView_one.getIsChecked()) {
                        vids.add(tv_one.getId());
                    }
                }
            }
        }
        return vids;
    }

    private void removeCartItem(int itemId){

        // Removes every entry with the item_id, whatever its spec names. Removal goes through the
        // iterator, so the list is not modified during a for-each.
        for (Iterator<DeliverChooseGoodsModel> it = cartGoods.iterator(); it.hasNext(); ) {
            DeliverChooseGoodsModel currentItem = it.next();
            if(currentItem.getGoodsBean().getItem_id() == itemId){
                it.remove();
            }
        }
    }

    /**
     * 查找当前显示列表中的选项
     */
    private DeliverChooseGoodsModel findShownGoods(int itemId){

        // Returns the first shown row with the item_id, or null when the current filter hides it.
        DeliverChooseGoodsModel result = null;
        for (DeliverChooseGoodsModel item: shownGoods) {
            if(itemId == item.getGoodsBean().getItem_id()){
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * Searches allGoods instead of shownGoods, so rows hidden by the filter are found. Returns
     * null when no model has the item_id.
     */
    private DeliverChooseGoodsModel findGoodsByItemId(int itemId){
        DeliverChooseGoodsModel result= null;
        for (DeliverChooseGoodsModel item: allGoods) {
            if(itemId == item.getGoodsBean().getItem_id()){
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * 更新商品列表中的数量
     */
    private void syncGoodsNums(){
        // Gives each shown row that has any cart entry its summed cart count. Rows with no cart
        // entry keep their current count.
        for(DeliverChooseGoodsModel model : shownGoods){
            for(DeliverChooseGoodsModel cart : cartGoods){
                if(model.getGoodsBean().getItem_id() == cart.getGoodsBean().getItem_id()){
                    // With several entries for one item, this sets the same total once per entry.
                    model.setNum(getCartNumOfItem(model.getGoodsBean().getItem_id()));
                }
            }
        }
    }

    /**
     * 获取同一种商品的购物车条目
     */
    private List<DeliverChooseGoodsModel> getCartItemsOfItem(int itemId){
        // Returns a new list, empty when nothing matches, holding the cart entries for the item in
        // cart order.
        List<DeliverChooseGoodsModel> items = new ArrayList<>();
        for(DeliverChooseGoodsModel model : cartGoods){
            if(itemId == model.getGoodsBean().getItem_id()){
                items.add(model);
            }
        }
        return items;
    }
}
