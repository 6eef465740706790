/*
 * Bottom-sheet cart for exchange goods. It lists the caller's selected stocks that have a positive
 * count and lets the user change each count with plus/minus buttons, a number-entry dialog,
 * long-press delete or clear-all. Every change is written both to the row's model and to the
 * caller's goodsCounts map, and the total is then recomputed. refreshTotal prices goodsCounts and
 * compares the total with the user's balance; only a non-empty cart within that balance enables
 * confirm. show and dismiss slide the list panel in and out over 500 ms. The window really closes
 * only after the slide-out, and onConfirmed fires then only if confirm was tapped with a valid
 * selection.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.ExChangeStockBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectExchangeStockModel;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeShopListAdapter;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.PopupLocationUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换品购物车
 */

public class ExchangeStockBottomDialog extends Dialog {

    private final View contentView;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_car_goods)
    MaxHeightRecyclerView rlCarGoods;
    @BindView(R.id.tv_car_clear)
    TextView tvCarClear;
    @BindView(R.id.ll_show_car)
    LinearLayout llShowCar;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.ll_shop_list)
    LinearLayout llShopList;

    private final String TAG = "ExchangeStockDialog";

    private Context context;
    ExchangeShopListAdapter shopListAdapter;
    public DialogCallback callback;
    /**
     * The caller's map, held by reference: count changes made here are visible to whoever passed
     * it in. Keys are the stock beans.
     */
    public LinkedHashMap<ExChangeStockBean, Integer> goodsCounts;
    /**
     * The dialog's own list holds only models with num above zero, so its indices match the
     * adapter rows. The models themselves are shared with the caller.
     */
    List<SelectExchangeStockModel> selectedStocks = new ArrayList<>();
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * True only when some count is non-zero and the total does not exceed the balance. This gates
     * confirmation.
     */
    private boolean hasSelection;
    /**
     * False from show until the slide-in ends, and from dismiss onward. While false, onViewClicked
     * ignores every click.
     */
    private boolean animationIdle = true;
    private boolean confirmed;
    /**
     * Set once a slide-out starts, so repeated dismiss calls do nothing. show resets it.
     */
    private boolean dismissing;
    /**
     * The balance as a string: "0.00" when the login data has none. refreshTotal parses it as the
     * spending limit.
     */
    String myFreezingAmount;

    public interface DialogCallback {
        void onDismissing();
        void onConfirmed();
    }

    public ExchangeStockBottomDialog(@NonNull Context context, List<SelectExchangeStockModel> selectedStocks, LinkedHashMap<ExChangeStockBean, Integer> goodsCounts, @StyleRes int themeResId) {
        super(context, themeResId);
        // The content view must exist before ButterKnife.bind, which looks the annotated views up
        // inside it.
        setContentView(contentView = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_shop_car, null));
        ButterKnife.bind(this);
        this.context = context;
        this.goodsCounts = goodsCounts;
        if (selectedStocks != null) {
            for (SelectExchangeStockModel stockModel : selectedStocks) {
                // Rows with a zero or negative count are left out of the cart list.
                if (stockModel.getNum() > 0) {
                    this.selectedStocks.add(stockModel);
                }
            }
        }

        Window window = getWindow();
        // ADJUST_NOTHING keeps this window from resizing or moving when a keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);

        // Icons are loaded and tinted once here and reused by setupViews, refreshTotal and
        // updateCount.
        addIcon = context.getResources().getDrawable(R.drawable.icon_order_num_add);
        addIcon = ColorUtil.tintDrawable(context, addIcon);
        removeIcon = context.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIcon = ColorUtil.tintDrawable(context, removeIcon);
        carIcon = context.getResources().getDrawable(R.drawable.icon_format_icon_blue);
        carIcon = ColorUtil.tintDrawable(context, carIcon);

        // Must come after the icons are loaded, since setupViews uses carIcon right away.
        setupViews();
    }

    Drawable addIcon, removeIcon, carIcon;

    private void setupViews() {
        ivShoppingCar.setImageDrawable(carIcon);
        rlCarGoods.setMaxHeight(DensityUtils.dp2px(context, 350.0F));
        // With a null map, only the icon and the list height limit are set up. No total, adapter
        // or listeners are created.
        if (goodsCounts != null) {
            myFreezingAmount = LoginBean.getInstance().getFreezing_amount() == null ? "0.00" : LoginBean.getInstance().getFreezing_amount();
            String moneyStr = String.format(context.getString(R.string.available_balance_format_str), myFreezingAmount);
            tvAvailableBalance.setText(moneyStr);
            // Runs after myFreezingAmount is set, because refreshTotal parses it.
            refreshTotal();
            shopListAdapter = new ExchangeShopListAdapter(context, selectedStocks);
            rlCarGoods.setLayoutManager(new LinearLayoutManager(context));
            rlCarGoods.addItemDecoration(new DividerItemDecoration(context, 1));
            rlCarGoods.setAdapter(shopListAdapter);
            shopListAdapter.bindToRecyclerView(rlCarGoods);
            shopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Adapter positions exclude header views, so the header count is added to find
                    // the row's count TextView in the RecyclerView.
                    final TextView countView = ((TextView) adapter.getViewByPosition(rlCarGoods, adapter.getHeaderLayoutCount() + position, R.id.tv_car_goods_num));
                    int stock;
                    switch (view.getId()) {
                        case R.id.tv_car_goods_num:
                            stock = selectedStocks.get(position).getExChangeStockBean().getStock();
                            // An empty count is treated as "0" before the number dialog opens. The
                            // dialog is also given the item's stock.
                            if (StringUtil.isNull(countView.getText().toString())) {
                                countView.setText("0");
                            }
                            String numberStr = countView.getText().toString();
                            OrderChoiceNumDialog orderChoiceNumDialog = new OrderChoiceNumDialog(ExchangeStockBottomDialog.this.context, numberStr, stock, false);
                            orderChoiceNumDialog.setConfirmListener(new OrderChoiceNumDialog.OnNumberConfirmListener() {
                                @Override
                                public void onNumberConfirm(String num) {
                                    if (StringUtil.isNull(num)) {
                                        // An empty entry becomes 0. Integer.valueOf also drops
                                        // leading zeros, so "007" is shown as "7".
                                        num = "0";
                                    }
                                    countView.setText("" + Integer.valueOf(num));
                                    updateCount(countView.getText().toString(), position);
                                }
                            });
                            orderChoiceNumDialog.show();
                            break;
                        case R.id.iv_car_add:
                            if (StringUtil.isNull(countView.getText().toString())) {
                                countView.setText("0");
                            } else {
                                // Adds one to the shown count, for example "2" becomes "3", then
                                // applies it through updateCount.
                                countView.setText("" + (Integer.valueOf(countView.getText().toString()) + 1));
                            }
                            updateCount(countView.getText().toString(), position);
                            break;
                        case R.id.iv_car_minus:
                            if (StringUtil.isNull(countView.getText().toString())) {
                                countView.setText("0");
                            } else {
                                // The count never goes below zero. At zero it stays "0", and
                                // updateCount then removes the row.
                                if (Integer.valueOf(countView.getText().toString()) > 0) {
                                    countView.setText("" + (Integer.valueOf(countView.getText().toString()) - 1));
                                }
                            }
                            updateCount(countView.getText().toString(), position);
                            break;
                        default:
                            break;
                    }
                }
            });
            shopListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    showDeletePopup(view, position);
                    // Returning true consumes the long press so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    private PopupWindow deletePopup;

    private void showDeletePopup(View anchorView, final int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_delete, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePopup != null) {
                    deletePopup.dismiss();
                    // Deleting is done by setting the count to zero, which makes updateCount drop
                    // the row.
                    updateCount("0", position);
                }

            }
        });
        // The popup is focusable, and the background set next lets a touch outside it close the
        // popup.
        deletePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        deletePopup.setBackgroundDrawable(new ColorDrawable());
        int[] location = PopupLocationUtil.computePosition(anchorView, contentView);
        // The popup is lifted 20 px above the position computed for the anchor row.
        location[1] = location[1] - 20;
        deletePopup.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    /**
     * Applies a new count to one row. It updates the plus/minus icons and the text, then stores
     * the count in the model and in goodsCounts. It then recomputes the total, removes the row at
     * zero, and closes the dialog once no rows are left. Any exception, such as non-numeric text
     * or a row view that cannot be found, is logged and the rest of the update is skipped.
     */
    private void updateCount(String num, int position) {
        try {
            if (!StringUtil.isNull(num)) {
                TextView numberTv = (TextView) shopListAdapter.getViewByPosition(position, R.id.tv_car_goods_num);
                if (!StringUtil.isNull(num)) {
                    int number = Integer.valueOf(num);
                    selectedStocks.get(position).getExChangeStockBean().getStock();
                    ImageView minusIv = (ImageView) shopListAdapter.getViewByPosition(position, R.id.iv_car_minus);
                    ImageView addIv = (ImageView) shopListAdapter.getViewByPosition(position, R.id.iv_car_add);
                    // At zero the minus button shows its limit icon. Any other count restores the
                    // normal plus and minus icons.
                    if (number == 0) {
                        minusIv.setImageResource(R.drawable.icon_order_num_remove_limit);
                        addIv.setImageDrawable(addIcon);
                        if (!"0".equals(numberTv.getText().toString())) {
                            numberTv.setText(String.valueOf(number));
                        }
                    } else {
                        addIv.setImageDrawable(addIcon);
                        minusIv.setImageDrawable(removeIcon);
                        if (!num.equals(numberTv.getText().toString())) {
                            numberTv.setText(String.valueOf(number));
                        }
                    }
                    selectedStocks.get(position).setNum(number);
                    // put replaces the value for an existing bean, so the LinkedHashMap keeps its
                    // original order.
                    goodsCounts.put(selectedStocks.get(position).getExChangeStockBean(), selectedStocks.get(position).getNum());
                }
            }
            refreshTotal();
            if (selectedStocks.get(position).getNum() <= 0) {
                // A row at zero leaves the cart. If that empties the list, the whole dialog slides
                // out.
                shopListAdapter.remove(position);
            }
            if (selectedStocks.size() <= 0) {
                dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "updateCount failed", e);
        }
    }

    /**
     * Sums price times count over every non-zero entry of goodsCounts, counting a null price as 0.
     * For example, "12.50" x2 and "3" x1 give 28.0, shown as "￥28.00". The prefix style covers
     * "￥28." and the suffix style covers "00".
     */
    private void refreshTotal() {
        hasSelection = false;
        double totalPrice = 0;
        for (Map.Entry<ExChangeStockBean, Integer> entry : goodsCounts.entrySet()) {
            ExChangeStockBean stockBean = entry.getKey();
            if (entry.getValue() != 0) {
                hasSelection = true;
                double price = Double.valueOf(stockBean.getMy_price() == null ? "0" : stockBean.getMy_price());
                totalPrice += price * entry.getValue();
            }
        }
        String showPrice = "￥" + priceFormat.format(totalPrice);
        SpannableString styledPrice = new SpannableString(showPrice);
        styledPrice.setSpan(new TextAppearanceSpan(context, R.style.order_money_prefix), 0, showPrice.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledPrice.setSpan(new TextAppearanceSpan(context, R.style.order_money_suffix), showPrice.indexOf(".") + 1, showPrice.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(styledPrice, TextView.BufferType.SPANNABLE);
        if (hasSelection) {
            ivShoppingCar.setImageDrawable(carIcon);
            // A total above the balance disables confirmation and shows a toast. For example, a
            // total of 28.00 against "20.00" does this, and it repeats on every refresh while the
            // cart stays over the balance.
            if (totalPrice > Double.valueOf(myFreezingAmount)) {
                hasSelection = false;
                ToastUtil.showCenterToast(context.getString(R.string.over_money));
            } else {
                hasSelection = true;
            }
        } else {
            ivShoppingCar.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_format_icon_gray));
        }
        if (hasSelection) {
            // The confirm button colour reflects hasSelection: theme blue when it can confirm, the
            // unclickable colour otherwise.
            btnConfirm.setBackgroundColor(context.getResources().getColor(R.color.theme_bg_blue));
        } else {
            btnConfirm.setBackgroundColor(context.getResources().getColor(R.color.button_unclick));
        }
    }

    @Override
    public void show() {
        // Clicks stay blocked until the slide-in ends. dismissing is reset so a re-shown dialog
        // can close again.
        animationIdle = false;
        dismissing = false;
        super.show();
        animateIn(500);
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        animationIdle = false;
        // Dialog.dismiss is not called here. The window closes only when the slide-out animation
        // ends.
        animateOut(500);
    }

    private void animateIn(int duration) {
        AnimatorSet animatorPlay = new AnimatorSet();
        // The panel starts 1000 px below its place and slides up to 0 over the given milliseconds.
        animatorPlay.playTogether(ObjectAnimator.ofFloat(llShopList, "translationY", 1000, 0).setDuration(duration));
        animatorPlay.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationIdle = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorPlay.start();
    }

    private void animateOut(int duration) {
        AnimatorSet backAnimatorPlay = new AnimatorSet();
        backAnimatorPlay.playTogether(ObjectAnimator.ofFloat(llShopList, "translationY", 0, 1000).setDuration(duration));
        backAnimatorPlay.start();
        if (callback != null) {
            // onDismissing fires as the slide-out begins, before the window is closed.
            callback.onDismissing();
        }
        backAnimatorPlay.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Closes the window for real, then reports confirmation only if confirm was tapped
                // while hasSelection was true.
                ExchangeStockBottomDialog.super.dismiss();
                if (confirmed && callback != null) {
                    callback.onConfirmed();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @OnClick({R.id.view_out, R.id.iv_shopping_car, R.id.btn_confirm, R.id.ll_goods_content, R.id.tv_car_clear})
    public void onViewClicked(View view) {
        // Clicks arriving during either animation are dropped.
        if (animationIdle) {
            switch (view.getId()) {
                case R.id.view_out:
                case R.id.iv_shopping_car:
                case R.id.ll_goods_content:
                    dismiss();
                    break;
                case R.id.btn_confirm:
                    // Confirm without a valid selection still closes the cart, but onConfirmed is
                    // not fired.
                    if (hasSelection)
                        confirmed = true;
                    dismiss();
                    break;
                case R.id.tv_car_clear:
                    // Clearing asks first in a dialog that cannot be cancelled by back or an
                    // outside tap.
                    final CommonDialog dialog = new CommonDialog(context, R.layout.dialog_bg_white);
                    dialog.setCancelable(false);
                    dialog.setTextViewText(R.id.tv_dialog_title, context.getString(R.string.clear_goods));
                    dialog.setTextViewText(R.id.tv_dialog_describe, context.getString(R.string.clear_all_data));
                    dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            for (SelectExchangeStockModel stockModel : selectedStocks) {
                                stockModel.setNum(0);
                            }
                            // Every map entry is set to zero, including goods not listed in the
                            // cart. Setting values while iterating is allowed because it does not
                            // change the map's structure.
                            for (Map.Entry<ExChangeStockBean, Integer> entry : goodsCounts.entrySet()) {
                                entry.setValue(0);
                            }
                            dismiss();
                        }
                    });
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
    }

}
