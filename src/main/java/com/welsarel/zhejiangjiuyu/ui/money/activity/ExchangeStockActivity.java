/*
 * Lets the user choose quantities of exchangeable stock items, keeps a running total against the
 * available balance, and passes the chosen items to a confirmation screen. The presenter delivers
 * items to showExchangeStocks, which wraps each one in a model with count 0 and seeds cartNumMap.
 * Row taps and the number dialog go through updateItemNum, and the bottom cart dialog goes through
 * its dismiss callback, both ending in refreshTotalPrice. Search text switches the adapter between
 * goodsList and a filtered subset, so on-screen positions index filteredGoodsList while cartNumMap
 * stays keyed by item. The confirm button acts only while canConfirm is true.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.model.bean.ExChangeStockBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectExchangeStockModel;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.money.adapter.ExchangeStockAdapter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.ExchangeStockContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ExchangeStockPresenter;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.FlyToViewAnim;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.listener.ThrottledClickListener;
import com.welsarel.zhejiangjiuyu.widget.dialog.ExchangeStockBottomDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.OrderChoiceNumDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExchangeStockActivity extends BaseMvpActivity<ExchangeStockPresenter> implements ExchangeStockContract.ExchangeStockView {
    Drawable addIcon;
    Drawable removeIcon;
    Drawable cartIcon;
    /**
     * Count text just set on the tapped row. updateItemNum reads it together with clickedPosition,
     * so both must be assigned before that call.
     */
    String editedNum;
    ExchangeStockAdapter adapter;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;

    @BindView(R.id.tv_available_balance)
    TextView mAvailableBalance;
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    /**
     * Every loaded item with its selected count. goToConfirm and the bottom dialog read this full
     * list regardless of the search filter.
     */
    ArrayList<SelectExchangeStockModel> goodsList = new ArrayList<>();
    /**
     * Rows the adapter currently shows. It is either the same list object as goodsList or a subset
     * built by filterGoods, so adapter positions index into it.
     */
    ArrayList<SelectExchangeStockModel> filteredGoodsList = new ArrayList<>();
    double totalPrice;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    /**
     * Selected count per item, in load order. refreshTotalPrice and showBottomDialog sum over it
     * and the bottom dialog receives it, so it has to stay in step with the models' counts.
     */
    LinkedHashMap<ExChangeStockBean, Integer> cartNumMap = new LinkedHashMap<>();
    ArrayList<ExChangeStockBean> goodsBeans = new ArrayList<>();
    @BindView(R.id.all_area)
    RelativeLayout mAllArea;
    @BindView(R.id.ll_bottom_area)
    LinearLayout llBottomArea;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    boolean canConfirm = false;
    /**
     * Formats with two decimals, for example 12.5 to "12.50", so the total string has a point to
     * split the styling on.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Balance text shown at the top and parsed as a double when compared with the total. It falls
     * back to "0.00" when the login value is null.
     */
    String availableBalance;
    @BindView(R.id.tv_search_cancel)
    TextView mSearchCancel;

    @Override
    public void showExchangeStocks(List<ExChangeStockBean> goodsBean) {
        // A null or empty result leaves the current data as it is; only the empty view below is
        // set.
        if (goodsBean == null || goodsBean.size() <= 0) {
        } else {
            goodsBeans.clear();
            goodsBeans.addAll(goodsBean);
            for (ExChangeStockBean bean : goodsBean) {
                // Each item starts at count 0, both in its row model and in cartNumMap.
                SelectExchangeStockModel model = new SelectExchangeStockModel(bean, 0);
                goodsList.add(model);
                cartNumMap.put(bean, 0);
            }
            // Shares the same list object, so count changes made through either reference are seen
            // by both.
            filteredGoodsList = goodsList;
            adapter.setNewData(goodsList);
            // Nothing is selected yet, so the confirm button starts greyed and inactive.
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.button_unclick));
            canConfirm = false;
        }
        //设置空布局
        adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_stock;
    }

    @Override
    protected void initViews() {
        // Registers in the shared activity stack; onDestroy pops it again.
        ActivityManager2.push(this);
        setupViews();
    }

    @Override
    protected void initStatusBar() {
        //改变状态栏背景色
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    private void setupViews() {
        // Themed copies of the plus, minus and cart icons are prepared once and reused by
        // updateItemNum and refreshTotalPrice.
        addIcon = activity.getResources().getDrawable(R.drawable.icon_order_num_add);
        addIcon = ColorUtil.applyThemeColor(activity, addIcon);
        removeIcon = activity.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIcon = ColorUtil.applyThemeColor(activity, removeIcon);
        cartIcon = this.getResources().getDrawable(R.drawable.icon_format_icon_blue);
        cartIcon = ColorUtil.applyThemeColor(activity, cartIcon);
        bindBottomAreaClick();
        initTotalPriceView();
        etKeyword.setHint(R.string.goods_search_tips);
        etKeyword.setFocusChangeListener(new ClearEditText.FocusChangeListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    mSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    mSearchCancel.setVisibility(View.GONE);
                }
            }
        });
        // Cancel drops focus, which hides this button through the focus listener, and clears the
        // text, which through the text watcher restores the full list. It then hides the keyboard.
        mSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etKeyword.clearFocus();
                etKeyword.setText("");
                KeyboardUtils.hideSoftInput(ExchangeStockActivity.this);
            }
        });
        btnConfirm.setText(R.string.common_next);
        rlGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on goodsList, which stays empty until the presenter replies.
        adapter = new ExchangeStockAdapter(this, R.layout.item_exchange_stock, goodsList);
        //设置动画
        adapter.openLoadAnimation();
        rlGoods.setAdapter(adapter);
        adapter.bindToRecyclerView(rlGoods);
        //设置监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The count view is fetched by raw position and the add icon by position minus the
                // header count. The add icon only serves as the start point of the fly animation.
                final TextView goodsNumView = (TextView) adapter.getViewByPosition(rlGoods, position, R.id.tv_goods_num);
                final ImageView addView = (ImageView) adapter.getViewByPosition(rlGoods, position-adapter.getHeaderLayoutCount(), R.id.iv_add);
                switch (view.getId()) {
                    case R.id.iv_minus:
                        // A blank count is reset to 0. Otherwise the count drops by one but not
                        // below 0, so "1" becomes "0" and "0" stays "0".
                        if (StringUtil.isNull(goodsNumView.getText().toString())) {
                            goodsNumView.setText("0");
                        } else {
                            if (Integer.valueOf(goodsNumView.getText().toString()) > 0) {
                                goodsNumView.setText("" + (Integer.valueOf(goodsNumView.getText().toString()) - 1));
                            }
                        }
                        clickedPosition = position;
                        editedNum = goodsNumView.getText().toString();
                        updateItemNum(addView);
                        break;
                    case R.id.iv_add:
                        // Increments with no upper bound here; on this tap a blank count is only
                        // reset to "0".
                        if (StringUtil.isNull(goodsNumView.getText().toString())) {
                            goodsNumView.setText("0");
                        } else {
                            goodsNumView.setText("" + (Integer.valueOf(goodsNumView.getText().toString()) + 1));
                        }
                        clickedPosition = position;
                        editedNum = goodsNumView.getText().toString();
                        updateItemNum(addView);
                        break;
                    case R.id.tv_goods_num:
                        // Stock caps the number dialog. The position indexes filteredGoodsList
                        // because that is what the adapter shows.
                        final int stock = filteredGoodsList.get(position).getExChangeStockBean().getStock();
                        if (StringUtil.isNull(goodsNumView.getText().toString())) {
                            goodsNumView.setText("0");
                        }
                        String currentNum = goodsNumView.getText().toString();
                        final OrderChoiceNumDialog numDialog = new OrderChoiceNumDialog(activity, currentNum, stock, false);
                        numDialog.setConfirmListener(new OrderChoiceNumDialog.OnNumberConfirmListener() {
                            @Override
                            public void onNumberConfirm(String numStr) {
                                // An empty confirmation counts as zero.
                                if (StringUtil.isNull(numStr)) {
                                    numStr = "0";
                                }
                                int num = Integer.valueOf(numStr);
                                goodsNumView.setText("" + num);
                                clickedPosition = position;
                                editedNum = numStr;
                                updateItemNum(addView);
                            }
                        });
                        numDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        String balanceFormat = this.getString(R.string.available_balance_goods_format_str);
        // The freezing amount from the login data is shown as the balance and later used as the
        // spending limit.
        availableBalance = LoginBean.getInstance().getFreezing_amount() == null ? "0.00" : LoginBean.getInstance().getFreezing_amount();
        String balanceText = String.format(balanceFormat, availableBalance);
        mAvailableBalance.setText(balanceText);
        loadGoods();
    }

    private void loadGoods() {
        Map<String, Object> data = new HashMap<>();
        // Requests up to 10000 items at once, so no paging is done here.
        data.put("limit", "10000");
        // is_certificate is sent only when a SwitchBean exists and its product authorization is
        // not disabled.
        if (SwitchBean.getInstance() != null && !SwitchBean.getInstance().getProduct_authorization().isDisable()) {
            data.put("is_certificate", 1);
        }
        presenter.getExchangeStockList(data);
    }

    private void refreshTotalPrice() {
        // Recomputes from scratch over cartNumMap. Confirming becomes possible once any count is
        // non-zero; for example, 2 × 3.50 + 1 × 4.00 gives 11.00.
        totalPrice = 0;
        canConfirm = false;
        for (Map.Entry<ExChangeStockBean, Integer> entry : cartNumMap.entrySet()) {
            ExChangeStockBean bean = entry.getKey();
            int num = entry.getValue();
            if (num != 0) {
                canConfirm = true;
                // A null price counts as 0.
                double price = Double.valueOf(bean.getMy_price() == null ? "0" : bean.getMy_price());
                totalPrice += num * price;
            }
        }
        if (canConfirm) {
            ivShoppingCar.setImageDrawable(cartIcon);
            //只有余额足够时才能确定
            double totalBalance = Double.valueOf(availableBalance);
            // A total above the balance turns confirming off and shows a toast on every recompute
            // that exceeds it.
            if (totalPrice > totalBalance) {
                canConfirm = false;
                ToastUtil.showCenterToast(this.getString(R.string.over_money));
            } else {
                canConfirm = true;
            }
        } else {
            ivShoppingCar.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_format_icon_gray));
        }
        String totalPriceStr = "￥" + priceFormat.format(totalPrice);
        SpannableString sp = new SpannableString(totalPriceStr);
        // Styling is split at the decimal point. For "￥11.00", the prefix style covers "￥11." and
        // the suffix style covers "00".
        sp.setSpan(new TextAppearanceSpan(this, R.style.order_money_prefix), 0, totalPriceStr.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.order_money_suffix), totalPriceStr.indexOf(".") + 1, totalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTotalPrice.setText(sp, TextView.BufferType.SPANNABLE);
        if (canConfirm) {
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
        } else {
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.button_unclick));
        }
    }


    @OnEditorAction
    public boolean searchByKeyword(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search IME action filters and closes the keyboard. Returning false for other
        // actions leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterGoods(etKeyword.getText().toString());
            KeyboardUtils.hideSoftInput(this);
            handled = true;
        }
        return handled;
    }

    @OnTextChanged
    void afterTextChanged(Editable text) {
        // 过滤商品
        filterGoods(text.toString());
    }

    /**
     * Matching is a case-sensitive substring test on the item title. An empty query shows the full
     * goodsList again.
     */
    private void filterGoods(String searchText) {
        ArrayList<SelectExchangeStockModel> matchedGoods = new ArrayList<>();
        if(!StringUtil.isNull(searchText)) {
            for (SelectExchangeStockModel model : goodsList) {
                if(model.getExChangeStockBean().getItem_title().contains(searchText)) {
                    matchedGoods.add(model);
                }
            }
            filteredGoodsList = matchedGoods;
            adapter.setNewData(filteredGoodsList);
        } else {
            filteredGoodsList = goodsList;
            adapter.setNewData(filteredGoodsList);
        }
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    /**
     * Collects from the full goodsList rather than the filtered one, so selections hidden by a
     * search are still included.
     */
    private void goToConfirm() {
        ArrayList<SelectExchangeStockModel> list = new ArrayList<>();
        for(SelectExchangeStockModel model : goodsList) {
            if(model.getNum() > 0) {
                list.add(model);
            }
        }
        ExchangeStockDetailActivity.start(this, list);
    }

    private void bindBottomAreaClick() {
        // Tapping the bottom bar opens the cart dialog; the listener throttles repeated taps.
        llBottomArea.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                showBottomDialog();
            }
        });
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The button stays clickable, and canConfirm from the last refreshTotalPrice decides
        // whether anything happens.
        if(canConfirm) {
            goToConfirm();
        }
    }

    /**
     * Shows ￥0.00 with the same prefix/suffix split that refreshTotalPrice uses, before any count
     * is chosen.
     */
    private void initTotalPriceView() {
        String totalPriceStr = "￥0.00";
        SpannableString sp = new SpannableString(totalPriceStr);
        sp.setSpan(new TextAppearanceSpan(this, R.style.order_money_prefix), 0, totalPriceStr.indexOf(".")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.order_money_suffix), totalPriceStr.indexOf(".")+1, totalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTotalPrice.setText(sp, TextView.BufferType.SPANNABLE);
    }

    /**
     * Adapter position of the row last changed. It is set alongside editedNum before each
     * updateItemNum call.
     */
    int clickedPosition = 0;

    /**
     * Syncs the row's icons and count text to editedNum, stores the count in the row model and in
     * cartNumMap, then refreshes the total. Any exception, such as a failed number parse, is only
     * logged.
     */
    private void updateItemNum(View addView) {
        try {
            boolean isUpdatePriceView = true;
            if (!StringUtil.isNull(editedNum)) {
                TextView goodsNumView = (TextView) adapter.getViewByPosition(clickedPosition, R.id.tv_goods_num);
                if (!StringUtil.isNull(editedNum)) {
                    int goodsNum = Integer.valueOf(editedNum);
                    ImageView minus = (ImageView) adapter.getViewByPosition(clickedPosition, R.id.iv_minus);
                    ImageView add = (ImageView) adapter.getViewByPosition(clickedPosition, R.id.iv_add);
                    // At zero the minus icon switches to its limit image.
                    if (goodsNum == 0) {
                        minus.setImageResource(R.drawable.icon_order_num_remove_limit);
                        add.setImageDrawable(addIcon);
                        if (!"0".equals(goodsNumView.getText().toString())) {
                            goodsNumView.setText(String.valueOf(goodsNum));
                        }
                    } else {
                        add.setImageDrawable(addIcon);
                        minus.setImageDrawable(removeIcon);
                        String goodsNumStr = goodsNumView.getText().toString();
                        if (!editedNum.equals(goodsNumStr)) {
                            goodsNumView.setText(String.valueOf(goodsNum));
                        }
                    }
                    // An increase over the stored count plays the fly-to-cart animation and delays
                    // the total refresh until it ends. An equal or lower count refreshes right
                    // away below; for example, with 2 stored, a new count of 3 animates but 1 does
                    // not.
                    if (goodsNum > filteredGoodsList.get(clickedPosition).getNum()) {
                        isUpdatePriceView = false;
                        FlyToViewAnim.playFlyAnim(mAllArea, addView, ivShoppingCar, new FlyToViewAnim.AnimListener() {
                            @Override
                            public void onAnimStart() {

                            }

                            @Override
                            public void onAnimEnd() {
                                refreshTotalPrice();
                            }
                        });
                    }
                    //更新商品数量
                    filteredGoodsList.get(clickedPosition).setNum(goodsNum);
                    // The row model is set first, so the map copies the same count for this item.
                    cartNumMap.put(filteredGoodsList.get(clickedPosition).getExChangeStockBean(), filteredGoodsList.get(clickedPosition).getNum());
                }
            }
            if (isUpdatePriceView) {
                refreshTotalPrice();
            }
        } catch (Exception e) {
            Log.e("ExchangeStockActivity", e.getMessage());
        }
    }

    private void showBottomDialog() {
        int totalNum = 0;
        // Sums all selected counts; the dialog opens only when at least one unit is selected.
        for (Map.Entry<ExChangeStockBean, Integer> entry : cartNumMap.entrySet()) {
            totalNum += entry.getValue();
        }
        if(totalNum > 0) {
            // The dialog receives the full list and the live count map, so state held in them is
            // shared with this screen.
            ExchangeStockBottomDialog dialog = new ExchangeStockBottomDialog(this, goodsList, cartNumMap, R.style.shop_dialog);
            dialog.setCallback(new ExchangeStockBottomDialog.DialogCallback() {
                @Override
                public void onDismissing() {
                    //更新总价 更新adapter
                    refreshTotalPrice();
                    // Redraws all rows so they show the models' current counts.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onConfirmed() {
                    goToConfirm();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.pop(this);
    }
}
