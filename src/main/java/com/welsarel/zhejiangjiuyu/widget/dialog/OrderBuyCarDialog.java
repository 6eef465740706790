/*
 * Shows the order's shopping cart as a dialog pinned to the bottom of the screen. It lists the
 * chosen goods rows with controls to lower, raise or type each row's count, plus long-press
 * delete, clear all and confirm. Every count change sets selectedPosition and computes
 * remainingStock as the row's stock minus its new count and the counts of other rows sharing the
 * same getPosition() value. It then runs updateGoodsNum, which restores the old count when that
 * value is negative, or else stores the new count, updates the icons and total, removes rows that
 * reach zero and closes the dialog when none remain. The list panel slides in and out over 500 ms,
 * and isShown blocks clicks until it has slid in.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.OrderBuyCarListAdapter;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.PopupLocationUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单的购物车dialog
 */
public class OrderBuyCarDialog extends Dialog {
    private final String TAG = "OrderBuyCarDialog";
    public static int MODE_SINGLE = 1;
    public static int MODE_MULTI = 2;

    /**
     * The constructor replaces this with the caller's list, which the adapter is also built on, so
     * setNum calls change the caller's model objects.
     */
    List<DeliverChooseGoodsModel> goodsList = new ArrayList<>();
    private Context context;

    @BindView(R.id.ll_bottom_area)
    LinearLayout llBottomArea;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_text)
    TextView tvGoodsText;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_car_goods)
    MaxHeightRecyclerView rlCarGoods;
    @BindView(R.id.ll_shop_list)
    LinearLayout llShopList;
    @BindView(R.id.tv_car_clear)
    TextView tvCarClear;

    private final View contentView;     //布局
    /**
     * False while the panel slides in and from the moment dismissal starts; onViewClicked ignores
     * every click unless it is true.
     */
    private boolean isShown = true;     //判断是否展开
    OrderBuyCarListAdapter goodsAdapter;    //每个规格选择列表
    /**
     * Stock minus the pending count of the selected row and of the other rows sharing its
     * getPosition() value; a negative value means the change would exceed stock, and
     * updateGoodsNum rejects it.
     */
    int remainingStock = 0;     //当前选择的物品，商铺剩余的库存
    /**
     * Index into goodsList of the row being changed; it must be set before getOtherNumAtPosition
     * runs, since that method skips this index.
     */
    int selectedPosition = 0;    //当前选择的物品规格在列表中的位置
    /**
     * Tinted with the theme colour once in the constructor and reused for the normal states of
     * each row's plus and minus buttons and the cart icon.
     */
    Drawable addDrawable, removeDrawable, carDrawable;

    /**
     * Callbacks to the owner: a row's item id when its count drops to zero, the start and end of
     * the slide-out, and confirmation of clearing the cart.
     */
    public interface Listener {
        void onItemRemoved(int goodsId);
        void onDismissStart();
        void onDismissFinished();
        void onClearConfirmed();
    }
    public Listener listener;
    /**
     * Set by the confirm button; onDismissFinished is reported only when it is true.
     */
    private boolean confirmed;
    /**
     * Stops a second dismiss from starting another slide-out while one is running.
     */
    private boolean dismissing;

    public OrderBuyCarDialog(final Context context, List<DeliverChooseGoodsModel> goodsList, int themeResId) {
        super(context, themeResId);

        // Each icon is loaded and then tinted with the theme colour before use.
        addDrawable = context.getResources().getDrawable(R.drawable.icon_order_num_add);
        addDrawable = ColorUtil.applyThemeColor(context,addDrawable);
        removeDrawable = context.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeDrawable = ColorUtil.applyThemeColor(context,removeDrawable);
        carDrawable = context.getResources().getDrawable(R.drawable.icon_format_icon_blue);
        carDrawable = ColorUtil.applyThemeColor(context,carDrawable);

        // The view is inflated and set as content before ButterKnife.bind, which finds the bound
        // views in this dialog's window; initViews needs them bound.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_buy_car, null);
        setContentView(contentView);
        ButterKnife.bind(this);
        this.context = context;
        this.goodsList = goodsList;

        // 设置窗口属性
        Window window = getWindow();
        // 获得窗口属性
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Full width, as tall as its content, anchored at the bottom, with the rest of the screen
        // dimmed by half.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        //设置对话框背景
        lp.dimAmount = 0.5f;
        // 设置窗口属性
        window.setAttributes(lp);

        initViews();
    }

    /**
     * Sets the cart icon, limits the list to 350 dp, shows the starting total and wires the row
     * controls; with a null list none of this runs and goodsAdapter stays null.
     */
    @SuppressWarnings("unchecked")
    private void initViews(){
        ivShoppingCar.setImageDrawable(carDrawable);
        //设置购物车中的列表最多显示的高度
        rlCarGoods.setMaxHeight(DensityUtils.dp2px(context,350.0F));
        if(goodsList != null){
            // The starting total is the sum of every row's count; for example, counts 2, 3 and 1
            // show 6.
            int goodsNumSum = 0;
            for(DeliverChooseGoodsModel model : goodsList){
                int num = model.getNum();
                goodsNumSum = goodsNumSum + num;
            }
            tvGoodsSum.setText(String.format(context.getString(R.string.goods_sum),"" + goodsNumSum));
            goodsAdapter = new OrderBuyCarListAdapter(context,goodsList);
            rlCarGoods.setLayoutManager(new LinearLayoutManager(context));
            rlCarGoods.addItemDecoration(new DividerItemDecoration(context, 1));
            rlCarGoods.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    return false;
                }
            });
            // Binding the adapter to the list lets updateGoodsNum look up row views by position
            // alone.
            goodsAdapter.bindToRecyclerView(rlCarGoods);
            goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                    // Set first, because getOtherNumAtPosition and updateGoodsNum both read it.
                    selectedPosition = position;
                    // The row's count view is found at the adapter position, which counts header
                    // rows before the data rows.
                    final TextView tvGoodsNum = (TextView) adapter.getViewByPosition(rlCarGoods,
                            adapter.getHeaderLayoutCount() + position,R.id.tv_car_goods_num);
                    // Other rows sharing this row's getPosition() value draw on the same stock;
                    // for example, stock 10 with another such row at 4 leaves 6 for this row.
                    final int otherSpecSumOnSameNumSpec = getOtherNumAtPosition(goodsList.get(selectedPosition).getPosition());
                    final int stock = goodsList.get(selectedPosition).getGoodsBean().getStock();
                    switch (view.getId()){
                        case R.id.iv_car_minus://-
                            // Example: with stock 10 and others at 4, a shown 3 becomes 2, giving
                            // sum 6 and remainingStock 4, so the change is kept. At 0 the count
                            // stays 0, and updateGoodsNum then removes the row.
                            String numText = tvGoodsNum.getText().toString();
                            //若数量为空，直接赋值为零
                            if(StringUtil.isNull(numText)){
                                tvGoodsNum.setText("0");
                            } else {
                                //数量大于0,数量-1
                                int num = Integer.valueOf(numText);
                                if(num > 0){
                                    tvGoodsNum.setText(String.valueOf(num - 1));
                                }
                            }
                            int sum = Integer.valueOf(tvGoodsNum.getText().toString()) + otherSpecSumOnSameNumSpec;
                            remainingStock = stock - sum;
                            updateGoodsNum(tvGoodsNum.getText().toString());
                            break;
                        case R.id.tv_car_goods_num://数量
                            //若为空，直接赋值为零
                            if(StringUtil.isNull(tvGoodsNum.getText().toString())){
                                tvGoodsNum.setText("0");
                            }
                            String goodsNum = tvGoodsNum.getText().toString();
                            // The number dialog is capped at what the other rows leave; for
                            // example, stock 10 minus 4 gives 6.
                            final int availableStock = stock - getOtherNumAtPosition(goodsList.get(selectedPosition).getPosition());

                            OrderChoiceNumDialog choiceNumDialog = new OrderChoiceNumDialog(context, goodsNum, availableStock);
                            choiceNumDialog.setConfirmListener(new OrderChoiceNumDialog.OnNumberConfirmListener() {
                                @Override
                                public void onNumberConfirm(String number) {
                                    String no = number;
                                    if(StringUtil.isNull(number)){
                                        no = "0";
                                    }
                                    // Parsing and printing again normalises the typed text; for
                                    // example, 007 shows as 7.
                                    tvGoodsNum.setText(String.valueOf(Integer.valueOf(no)));
                                    int sum = Integer.valueOf(no) + otherSpecSumOnSameNumSpec;
                                    remainingStock = stock - sum;
                                    updateGoodsNum(tvGoodsNum.getText().toString());
                                }
                            });
                            choiceNumDialog.show();
                            break;
                        case R.id.iv_car_add://添加
                            //若数量为空，赋值为零
                            if(StringUtil.isNull(tvGoodsNum.getText().toString())){
                                tvGoodsNum.setText("0");
                            }
                            // Example: with stock 10 and others at 4, a shown 6 becomes 7, giving
                            // newSum 11 and remainingStock -1, so updateGoodsNum puts back the
                            // stored count 6.
                            int finalCurrentNum = Integer.valueOf(tvGoodsNum.getText().toString())+ 1;
                            String currentGoodsNum = String.valueOf(finalCurrentNum);
                            tvGoodsNum.setText(currentGoodsNum);
                            int newSum = finalCurrentNum + otherSpecSumOnSameNumSpec;
                            remainingStock = stock - newSum;
                            updateGoodsNum(currentGoodsNum);
                            break;
                        default:
                            break;
                    }
                }
            });
            // A long press opens the delete popup above the row and consumes the event.
            goodsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    showDeletePopup(view,position);
                    return true;
                }
            });
        }
    }

    /**
     * 更新物品数量
     * @param goodsNum
     */
    private void updateGoodsNum(String goodsNum) {
        // Any exception in this update, such as a missing row view or an unparsable count, is
        // logged and the rest of the update is skipped.
        try {
            if (!StringUtil.isNull(goodsNum)) {
                TextView tvGoodsNum = (TextView) goodsAdapter.getViewByPosition(selectedPosition,R.id.tv_car_goods_num);
                //若是超库存，不赋值
                if(remainingStock < 0){
                    // An over-stock change is undone by showing the stored count again; the model
                    // and the total stay unchanged.
                    tvGoodsNum.setText(goodsList.get(selectedPosition).getNum() + "");
                } else {
                    if (!StringUtil.isNull(goodsNum)) {
                        int currentNum = Integer.valueOf(goodsNum);
                        int stock = goodsList.get(selectedPosition).getGoodsBean().getStock();
                        ImageView minusImg = (ImageView) goodsAdapter.getViewByPosition(selectedPosition, R.id.iv_car_minus);
                        ImageView addImg = (ImageView) goodsAdapter.getViewByPosition(selectedPosition,R.id.iv_car_add);
                        if(addImg != null && minusImg != null){
                            // At zero the minus button shows its limit image and plus shows its
                            // normal one.
                            if(currentNum == 0){
                                minusImg.setImageResource(R.drawable.icon_order_num_remove_limit);
                                addImg.setImageDrawable(addDrawable);
                                //若是和当前数量相同，不更新数据
                                if (!"0".equals(tvGoodsNum.getText().toString())) {
                                    tvGoodsNum.setText(String.valueOf(currentNum));
                                }
                            } else {
                                // The add icon shows its limit image only when the row's count plus
                                // the other rows on the same stock equals the whole stock.
                                if(stock == currentNum + getOtherNumAtPosition(goodsList.get(selectedPosition).getPosition())){
                                    if(!goodsNum.equals(tvGoodsNum.getText().toString())){
                                        tvGoodsNum.setText(String.valueOf(currentNum));
                                    }
                                    addImg.setImageResource(R.drawable.icon_order_num_add_limit);
                                    minusImg.setImageDrawable(removeDrawable);
                                } else {
                                    addImg.setImageDrawable(addDrawable);
                                    minusImg.setImageDrawable(removeDrawable);
                                    if(!goodsNum.equals(tvGoodsNum.getText().toString())){
                                        tvGoodsNum.setText(String.valueOf(currentNum));
                                    }
                                }
                            }
                            // Only an accepted count reaches the model.
                            goodsList.get(selectedPosition).setNum(currentNum);
                        }
                    }
                    updateTotalSum();
                }
            }
            // The list is refreshed on every call, including a rejected change.
            goodsAdapter.notifyDataSetChanged();
            //若取消选取，则从列表中移除
            if(goodsList.get(selectedPosition).getNum() <= 0){
                // A row at zero is reported by its item id and removed; the empty check below then
                // closes the cart.
                if (listener != null) {
                    listener.onItemRemoved(goodsList.get(selectedPosition).getGoodsBean().getItem_id());
                }

                goodsAdapter.remove(selectedPosition);
            }
            // An empty cart closes itself through the animated dismiss.
            if(goodsList.size() <= 0 ){
                dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG,"updateGoodsNum failed",e);
        }
    }

    /**
     * 更新数量总和
     */
    private int updateTotalSum() {
        // Returns the sum of all counts but writes the label only when the sum is positive; for
        // example, counts 0 and 0 leave the label showing the last total.
        int goodsNumSum = 0;
        //计算所有选中的物品的数量和
        for (DeliverChooseGoodsModel model : goodsList) {
            int num = model.getNum();
            goodsNumSum = goodsNumSum + num;
        }
        if(goodsNumSum > 0 ){
            tvGoodsSum.setText(String.format(context.getString(R.string.goods_sum),"" + goodsNumSum));
        }
        return goodsNumSum;
    }

    @Override
    public void show(){
        // Clicks stay blocked until the slide-in ends; resetting dismissing lets the dialog be
        // shown and dismissed again.
        isShown = false;
        dismissing = false;
        super.show();
        animateShow(500);
    }

    @Override
    public void dismiss(){
        // Repeat calls during a slide-out return at once.
        if (dismissing) {
            return;
        }
        // isShown goes false at once, so clicks are ignored while the panel slides out.
        dismissing = true;
        isShown = false;
        animateDismiss(500);
    }

    private void animateShow(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The list panel starts 1000 px below its place and slides up to 0.
        animatorSet.playTogether(ObjectAnimator.ofFloat(llShopList, "translationY", 1000f, 0).setDuration(duration));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only from this point do clicks in onViewClicked take effect.
                isShown = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    private void animateDismiss(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the panel 1000 px down; onDismissStart is reported as the slide starts.
        animatorSet.playTogether(ObjectAnimator.ofFloat(llShopList, "translationY", 0, 1000f).setDuration(duration));
        animatorSet.start();
        if (listener != null) {
            listener.onDismissStart();
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The window closes only after the slide ends, through Dialog's own dismiss,
                // because this class's dismiss would return early while dismissing is true.
                OrderBuyCarDialog.super.dismiss();
                // onDismissFinished marks a confirmed close; other closes report only the start.
                if (confirmed) {
                    if (listener != null) {
                        listener.onDismissFinished();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Taps on the backdrop, the cart icon, the goods area or confirm close the cart, and clear
     * asks first; all are ignored while isShown is false.
     */
    @OnClick({R.id.rl_order_buy_car_all, R.id.iv_shopping_car, R.id.tv_car_clear, R.id.btn_confirm, R.id.ll_goods_content})
    public void onViewClicked(View view) {
        if(isShown){
            switch (view.getId()) {
                case R.id.btn_confirm:
                    // Set before dismiss so that the end of the slide-out reports
                    // onDismissFinished.
                    confirmed = true;
                    dismiss();
                    break;
                case R.id.iv_shopping_car:
                    dismiss();
                    break;
                case R.id.ll_goods_content:
                    dismiss();
                    break;
                case R.id.tv_car_clear:
                    // A confirmation dialog that back can't cancel; its confirm button passes the
                    // request to the listener, leaving the clearing itself to the listener.
                    final CommonDialog clearDialog = new CommonDialog(context, R.layout.dialog_bg_white);
                    clearDialog.setCancelable(false);
                    clearDialog.setTextViewText(R.id.tv_dialog_title, context.getString(R.string.clear_goods));
                    clearDialog.setTextViewText(R.id.tv_dialog_describe, context.getString(R.string.clear_all_data));
                    clearDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clearDialog != null) {
                                clearDialog.dismiss();
                            }
                        }
                    });
                    clearDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClearConfirmed();
                            clearDialog.dismiss();
                        }
                    });
                    clearDialog.show();
                    break;
                case R.id.rl_order_buy_car_all:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    private PopupWindow deletePopup;

    private void showDeletePopup(View clickView, final int position) {
        // Tapping the popup dismisses it and runs the zero-count path in updateGoodsNum, which
        // removes the row and reports its item id.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_delete, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePopup != null) {
                    deletePopup.dismiss();
                    selectedPosition = position;
                    // A remainingStock of 0 keeps the zero count from being treated as over stock.
                    remainingStock = 0;
                    updateGoodsNum("0");
                }
            }
        });
        deletePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A background is set so that the focusable popup closes on outside touches.
        deletePopup.setBackgroundDrawable(new ColorDrawable());
        int[] loc = PopupLocationUtil.computePosition(clickView, contentView);
        // Placed 20 px higher than the computed position.
        loc[1] = loc[1] - 20;

        deletePopup.showAtLocation(clickView, Gravity.START | Gravity.TOP, loc[0], loc[1]);
    }

    /**
     * Empties the shared list and hands it to the adapter as its data.
     */
    public void clearGoods() {
        goodsList.clear();
        goodsAdapter.setNewData(goodsList);
    }

    public int getNumByItemId(int itemId) {
        // Sums counts over all rows of one item; for example, two specs of item 7 at 2 and 3 give
        // 5.
        int sumNum = 0;
        for (DeliverChooseGoodsModel model : goodsList) {
            if (model.getGoodsBean().getItem_id() == itemId)
                sumNum += model.getNum();
        }
        return sumNum;
    }

    /**
     * 获取其他数量相同规格的总和
     */
    private int getOtherNumAtPosition(int radioSpec) {
        // Sums counts of rows other than selectedPosition whose getPosition() equals radioSpec;
        // for example, rows (spec 2, 3), (spec 2, 4) and (spec 5, 1), with row 0 selected, give 4.
        int otherNumSum = 0;
        for(int i = 0; i < goodsList.size(); i++){
            DeliverChooseGoodsModel model = goodsList.get(i);
            if(i != selectedPosition){
                if(model.getPosition() == radioSpec){
                    otherNumSum += model.getNum();
                }
            }
        }
        return otherNumSum;
    }
}
