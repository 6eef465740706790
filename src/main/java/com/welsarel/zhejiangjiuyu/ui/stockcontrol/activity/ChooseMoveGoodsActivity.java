/*
 * Lets the user pick how many units of each good to move for the agent passed in the intent, then
 * hands the picks to ConfirmMoveActivity. loadGoods asks the presenter for the list, and the
 * presenter answers through showDeliverGoods, which rebuilds allGoods and the selectedCounts map.
 * displayGoods is what the adapter shows: either allGoods itself or a filtered list holding the
 * same model objects, so a count set while searching also lands in allGoods. Row clicks write the
 * new count text and set currentPosition and currentNumText, then call updateItemNum, which checks
 * stock, updates the model and map, and ends in refreshCartSummary. refreshCartSummary sets
 * hasSelection, which gates the confirm button.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.welsarel.zhejiangjiuyu.util.FlyToViewAnim;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.component2.MapWrapper;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.MoveGoodsAdapter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.DeliverChooseContract;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.MoveGoodsPresenter;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.dialog.MoveGoodsBottomDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.OrderChoiceNumDialog;
import com.welsarel.zhejiangjiuyu.widget.listener.ThrottledClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChooseMoveGoodsActivity extends BaseMvpActivity<MoveGoodsPresenter> implements DeliverChooseContract.DeliverChooseView {

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    @BindView(R.id.iv_shoppingCar)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_text)
    TextView tvGoodsText;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_bottom_area)
    LinearLayout llBottomArea;
    @BindView(R.id.serch_cancel)
    TextView mSerchCancel;

    /**
     * Full list from the last non-empty reload; it is replaced with a new list each time, never
     * edited in place.
     */
    List<DeliverChooseGoodsModel> allGoods = new ArrayList<>();
    /**
     * Positions from adapter clicks index into this list, so it must always match what the adapter
     * was last given.
     */
    List<DeliverChooseGoodsModel> displayGoods = new ArrayList<>();
    MoveGoodsAdapter goodsAdapter;
    AgentlistBean agentListBean;

    Drawable addIcon;
    Drawable removeIcon;
    Drawable shoppingCarIcon;
    /**
     * Count text handed from a click handler to updateItemNum; the handler must set it and
     * currentPosition before the call.
     */
    String currentNumText;

    /**
     * Insertion-ordered counts keyed by the same bean objects the models hold, so updateItemNum's
     * put overwrites the entry made at reload. Entries with 0 stay in the map and are passed on to
     * the confirm screen.
     */
    LinkedHashMap<DeliverChooseGoodsBean, Integer> selectedCounts = new LinkedHashMap<>();
    /**
     * True when the summed count is above 0; the confirm button does nothing while it is false.
     */
    boolean hasSelection = false;
    int currentPosition = 0;//当前点击的列表的位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_goods;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, -1);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    /**
     * Rebuilds the full list from a reload. Counts already chosen are carried over by item_id from
     * the previous full list, so returning from authorization keeps the user's picks.
     */
    @Override
    public void showDeliverGoods(PageBean<DeliverChooseGoodsBean> response) {
        // Kept before allGoods is replaced so counts can be looked up by item_id below.
        List<DeliverChooseGoodsModel> previousGoods = allGoods;
        // Cleared and refilled only when data is present; an empty response keeps the current
        // state.
        if (null != response && null != response.getData() && response.getData().size() > 0) {
            allGoods = new ArrayList<>();
            selectedCounts.clear();
            hasSelection = false;
            for (DeliverChooseGoodsBean datum : response.getData()) {
                int num = 0;
                // Linear search per new item; for example, a previous model with item_id 7 and
                // count 3 makes the new item-7 model start at 3 and sets hasSelection.
                if (previousGoods.size() > 0)
                    for (DeliverChooseGoodsModel previousGood : previousGoods) {
                        if (previousGood.getGoodsBean().getItem_id() == datum.getItem_id()) {
                            num = previousGood.getNum();
                            if (num > 0) {
                                hasSelection = true;
                            }
                            break;
                        }
                    }
                DeliverChooseGoodsModel m = new DeliverChooseGoodsModel(datum, num);
                allGoods.add(m);
                selectedCounts.put(datum, num);
            }
            // Resets the view to the full list, so a keyword filter in effect before the reload no
            // longer applies even though the search text stays.
            displayGoods = allGoods;
            goodsAdapter.setNewData(allGoods);

            if (hasSelection) {
                btnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
            } else {
                btnConfirm.setBackgroundColor(getResources().getColor(R.color.button_unclick));
            }
        }

        // Set after every response, including null or empty ones, so an empty adapter shows the
        // placeholder.
        View emptyView = View.inflate(this, R.layout.item_empty_view, null);
        goodsAdapter.setEmptyView(emptyView);
    }


    @Override
    protected void initViews() {
        llSearch.setPadding(DensityUtils.dp(this, 15), DensityUtils.dp(this, 10), DensityUtils.dp(this, 15), 0);
        // Registered so ChooseMoveGoodsSuccessActivity can close this screen with finishAll;
        // popped again in onDestroy.
        ActivityManager2.push(this);
        // Order matters: loadGoods may read agentListBean's uid, and showDeliverGoods needs the
        // adapter that setupRecyclerView creates.
        readIntentData();
        setupRecyclerView();
        loadGoods();
    }

    private void readIntentData() {
        agentListBean = (AgentlistBean) getIntent().getSerializableExtra("agent_list_bean");
    }

    private void setupRecyclerView() {
        addIcon = getResources().getDrawable(R.drawable.icon_order_num_add);
        // Icons are tinted once here and reused by updateItemNum whenever it resets the plus and
        // minus images.
        addIcon = ColorUtil.applyThemeColor(activity, addIcon);
        removeIcon = getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIcon = ColorUtil.applyThemeColor(activity, removeIcon);
        shoppingCarIcon = getResources().getDrawable(R.drawable.icon_format_icon_blue);
        shoppingCarIcon = ColorUtil.applyThemeColor(activity, shoppingCarIcon);
        setupBottomArea();
        // Any touch on the list hides the keyboard; returning false lets the list still scroll.
        rlGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(ChooseMoveGoodsActivity.this);
                return false;
            }
        });
        etKeyword.setHint(R.string.goods_search_tips);
        etKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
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
                // Clearing the text triggers afterTextChanged with an empty keyword, which brings
                // back the full list.
                etKeyword.clearFocus();
                etKeyword.setText("");
                KeyboardUtils.hideSoftInput(ChooseMoveGoodsActivity.this);
            }
        });
        btnConfirm.setText(R.string.common_next);
        this.rlGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlGoods.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter starts with the allGoods instance; showDeliverGoods and filterGoods later
        // swap its data with setNewData.
        goodsAdapter = new MoveGoodsAdapter(this, R.layout.item_move_goods, allGoods);
        goodsAdapter.openLoadAnimation();
        rlGoods.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(rlGoods);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Views are looked up with the header count subtracted, while displayGoods is
                // indexed with the raw position.
                TextView tv_num = (TextView) adapter.getViewByPosition(rlGoods,
                        position - adapter.getHeaderLayoutCount(), R.id.tv_goods_num);
                ImageView addImage = (ImageView) adapter.getViewByPosition(rlGoods,
                        position - adapter.getHeaderLayoutCount(), R.id.iv_add);
                switch (view.getId()) {
                    case R.id.iv_minus://减少数量
                        // Empty text becomes "0"; otherwise it drops by one only when above 0, so
                        // "2" becomes "1" and "0" stays "0".
                        if (StringUtil.isNull(tv_num.getText().toString())) {
                            tv_num.setText("0");
                        } else {
                            if (Integer.valueOf(tv_num.getText().toString()) > 0) {
                                tv_num.setText("" + (Integer.valueOf(tv_num.getText().toString()) - 1));
                            }
                        }
                        currentPosition = position;
                        currentNumText = tv_num.getText().toString();
                        updateItemNum(addImage);
                        break;
                    case R.id.iv_add://增加数量
                        // The increment is capped at the item's stock: with stock 5, "4" becomes
                        // "5" and "5" stays "5". Empty text becomes "0", not "1".
                        if (StringUtil.isNull(tv_num.getText().toString())) {
                            tv_num.setText("0");
                        } else {
                            if (Integer.valueOf(tv_num.getText().toString()) < displayGoods.get(position).getGoodsBean().getStock()) {
                                tv_num.setText("" + (Integer.valueOf(tv_num.getText().toString()) + 1));
                            }
                        }
                        currentPosition = position;
                        currentNumText = tv_num.getText().toString();
                        updateItemNum(addImage);
                        break;
                    case R.id.tv_goods_num://数字选择对话框
                        // The dialog opens at the current count and limits entry to the item's
                        // stock.
                        int maxNum = displayGoods.get(position).getGoodsBean().getStock();
                        if (StringUtil.isNull(tv_num.getText().toString())) {
                            tv_num.setText("0");
                        }
                        String defaultText = tv_num.getText().toString();
                        OrderChoiceNumDialog dialog = new OrderChoiceNumDialog(activity, defaultText, maxNum);
                        dialog.setConfirmListener(new OrderChoiceNumDialog.OnNumberConfirmListener() {
                            @Override
                            public void onNumberConfirm(String number) {
                                if (StringUtil.isNull(number)) {
                                    number = "0";
                                }
                                // Integer.valueOf normalizes the shown text, so "007" is shown as
                                // "7", while currentNumText keeps the raw "007", which
                                // updateItemNum parses the same way.
                                tv_num.setText("" + Integer.valueOf(number));
                                currentPosition = position;
                                currentNumText = number;
                                updateItemNum(addImage);
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.iv_to_authorization://授权
                        // Request code 1001 is matched in onActivityResult to reload the list
                        // after authorization.
                        Intent intent = new Intent(ChooseMoveGoodsActivity.this, WebViewAuthActivity.class);
                        intent.putExtra("itemId", displayGoods.get(position).getGoodsBean().getItem_id());
                        intent.putExtra("uid", agentListBean.getUid());
                        startActivityForResult(intent, 1001);
                        break;
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 1001 reloads; showDeliverGoods then carries the existing
        // counts over by item_id.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                loadGoods();
            }
        }
    }

    /**
     * Moves on as soon as one nonzero count is found, passing the whole map, zero entries
     * included, plus the agent and the caller's "from" extra; if every count is 0 it shows a toast
     * instead.
     */
    private void goToConfirm() {
        for (Map.Entry<DeliverChooseGoodsBean, Integer> e : selectedCounts.entrySet()) {
            if (e.getValue() != 0) {
                MapWrapper<DeliverChooseGoodsBean, Integer> mapWrapper = new MapWrapper<>();
                mapWrapper.setMap(selectedCounts);
                ConfirmMoveActivity.start(this, mapWrapper, agentListBean, getIntent().getStringExtra(ConfirmMoveActivity.EXTRA_FROM));
                return;
            }
        }
        ToastUtil.showCenterToast(getString(R.string.move_stock_tips));
    }

    /**
     * Asks for up to 10000 items in one page. When the product authorization switch is enabled it
     * uses the chosen agent's uid, otherwise the logged-in user's uid; if neither applies, no uid
     * is sent.
     */
    private void loadGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", "10000");
        if (SwitchBean.getInstance() != null && !SwitchBean.getInstance().getProduct_authorization().isDisable()) {
            params.put("uid", agentListBean.getUid());
        } else {
            if (LoginBean.getInstance() != null)
                params.put("uid", LoginBean.getInstance().getUid());
        }
        presenter.loadMoveGoodsList(params);
    }

    @OnEditorAction(R.id.et_keyword)
    public boolean searchByKeyword(TextView v, int actionId, KeyEvent event) {
        // Only the search action filters and hides the keyboard; returning true consumes it, and
        // other actions fall through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterGoods(etKeyword.getText().toString());
            KeyboardUtils.hideSoftInput(this);
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.et_keyword)
    void afterTextChanged(Editable editable) {
        // Re-filters on every edit, so the list follows the keyword as it is typed.
        filterGoods(editable.toString());
    }

    /**
     * Case-sensitive substring match on the title: keyword "ab" keeps "abc" and drops "Abc". A
     * null or empty keyword shows the full list again.
     */
    private void filterGoods(String keyword) {
        List<DeliverChooseGoodsModel> matches = new ArrayList<>();
        if (!StringUtil.isNull(keyword)) {
            for (DeliverChooseGoodsModel e : allGoods) {
                if (e.getGoodsBean().getItem_title().contains(keyword)) {
                    matches.add(e);
                }
            }
            displayGoods = matches;
            goodsAdapter.setNewData(displayGoods);
        } else {
            displayGoods = allGoods;
            goodsAdapter.setNewData(displayGoods);
        }
    }

    /**
     * view is the row's plus image and serves as the start point of the fly animation. A count
     * above stock restores the model's previous count and shows a toast. Otherwise the icons are
     * set by count, the model and map are updated, and the summary is refreshed either at the end
     * of the animation or right away. Exceptions, such as non-numeric text, are logged and the
     * rest is skipped.
     */
    private void updateItemNum(final View view) {
        boolean noAnimation = true;// true表示不需要动画，false反之
        try {
            if (!StringUtil.isNull(currentNumText)) {// 数量为空则不继续以下的判断
                // Uses the adapter's position-only lookup, unlike the click handler, which passes
                // the RecyclerView and subtracts header rows.
                TextView numView = (TextView) goodsAdapter.getViewByPosition(currentPosition, R.id.tv_goods_num);
                if (Integer.valueOf(currentNumText) > displayGoods.get(currentPosition).getGoodsBean().getStock()) {
                    // 超出最大上架数量则返还原来的值并给出提示
                    numView.setText("" + displayGoods.get(currentPosition).getNum());
                    ToastUtil.showCenterToast(getString(R.string.surpass_max));
                } else if (!StringUtil.isNull(currentNumText)) {
                    final int number = Integer.valueOf(currentNumText);
                    int max = displayGoods.get(currentPosition).getGoodsBean().getStock();

                    ImageView minusImage = (ImageView) goodsAdapter.getViewByPosition(currentPosition, R.id.iv_minus);
                    ImageView addImage = (ImageView) goodsAdapter.getViewByPosition(currentPosition, R.id.iv_add);
                    // 数量为0不显示减号
                    // 数量为最大显示加号限制

                    if (number == 0) {
                        minusImage.setImageResource(R.drawable.icon_order_num_remove_limit);
                        // 重置加号
                        addImage.setImageDrawable(addIcon);
                        String text = numView.getText().toString();
                        if (!"0".equals(text))
                            numView.setText("" + number);
                    } else if (max == number) {
                        String text = numView.getText().toString();
                        if (!currentNumText.equals(text))
                            numView.setText("" + number);
                        addImage.setImageResource(R.drawable.icon_order_num_add_limit);
                        // 重置减号
                        minusImage.setImageDrawable(removeIcon);
                    } else {
                        addImage.setImageDrawable(addIcon);
                        minusImage.setImageDrawable(removeIcon);
                        String text = numView.getText().toString();
                        if (!currentNumText.equals(text))
                            numView.setText("" + number);
                    }

                    // Compared before setNum below, so only an increase animates; a decrease or an
                    // unchanged count refreshes at once.
                    if (number > displayGoods.get(currentPosition).getNum()) {
                        FlyToViewAnim.playFlyAnim(rlContent, view, ivShoppingCar, new FlyToViewAnim.AnimListener() {
                            @Override
                            public void onAnimStart() {
                            }

                            @Override
                            public void onAnimEnd() {
                                refreshCartSummary();
                            }
                        });
                        noAnimation = false;
                    }
                    // Model and map are written before the animation ends, so the
                    // refreshCartSummary call in onAnimEnd already sees the new count.
                    displayGoods.get(currentPosition).setNum(number);
                    selectedCounts.put(displayGoods.get(currentPosition).getGoodsBean(), displayGoods.get(currentPosition).getNum());//修改hasMap中的值
                }
            }

            if (noAnimation) {
                // 没有动画的时候刷新购物车数值显示
                refreshCartSummary();
            }
        } catch (Exception e) {
            Log.e("ChooseMoveGoodsActivity", e.getMessage());
        }
    }

    /**
     * Sums every map value; for example, counts 2, 0 and 3 give 5, so the screen shows the added
     * text, the shopping car icon, the blue button and sets hasSelection. A sum of 0 shows the
     * gray state and keeps confirm inactive.
     */
    private void refreshCartSummary() {
        hasSelection = false;
        int totalQuantity = 0;
        for (Map.Entry<DeliverChooseGoodsBean, Integer> e : selectedCounts.entrySet()) {
            totalQuantity += e.getValue();
        }

        if (totalQuantity <= 0) {
            ivShoppingCar.setImageDrawable(getResources().getDrawable(R.drawable.icon_format_icon_gray));
            tvGoodsText.setText(getString(R.string.no_add_goods));
            tvGoodsSum.setText(String.format(getString(R.string.goods_sum), totalQuantity + ""));
            tvGoodsText.setTextColor(getResources().getColor(R.color.theme_text));
            tvGoodsSum.setTextColor(getResources().getColor(R.color.theme_text));
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.button_unclick));
        } else {
            hasSelection = true;
            ivShoppingCar.setImageDrawable(shoppingCarIcon);
            tvGoodsText.setText(getString(R.string.already_add_goods));
            tvGoodsSum.setText(String.format(getString(R.string.goods_sum), totalQuantity + ""));
            tvGoodsText.setTextColor(getResources().getColor(R.color.text));
            tvGoodsSum.setTextColor(getResources().getColor(R.color.text));
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
        }
    }


    /**
     * The extras set here are the ones readIntentData and goToConfirm read back.
     */
    public static void start(Context context, AgentlistBean agentlistBean, String from) {
        Intent intent = new Intent(context, ChooseMoveGoodsActivity.class);
        intent.putExtra("agent_list_bean", agentlistBean);
        intent.putExtra(ConfirmMoveActivity.EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.pop(this);
    }

    private void setupBottomArea() {
        // Throttled so fast repeated taps do not open several dialogs.
        llBottomArea.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                showBottomDialog();
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        if (hasSelection) {
            goToConfirm();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Opens only when some count is above 0. The dialog gets allGoods and the shared map itself,
     * so edits made in it show up here. Dismissal first refreshes this screen, then calls
     * goToConfirm, which shows a toast if every count ended at 0.
     */
    private void showBottomDialog() {
        int sum = 0;
        for (Map.Entry<DeliverChooseGoodsBean, Integer> entry : selectedCounts.entrySet()) {
            sum = sum + entry.getValue().intValue();
        }
        if (sum > 0) {
            MoveGoodsBottomDialog dialog = new MoveGoodsBottomDialog(this, allGoods, selectedCounts, R.style.shop_dialog);
            dialog.setDismissCallback(new MoveGoodsBottomDialog.DismissCallback() {
                @Override
                public void onDismissStart() {
                    refreshCart();
                }

                @Override
                public void onDismissEnd() {
                    goToConfirm();
                }
            });
            dialog.show();
        }
    }

    /**
     * Recomputes the totals and rebinds every row, so counts changed outside updateItemNum appear
     * in the list.
     */
    public void refreshCart() {
        refreshCartSummary();
        goodsAdapter.notifyDataSetChanged();
    }
}
