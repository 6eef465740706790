/*
 * Shows a bottom-anchored dialog listing the cart goods whose count is above zero, and lets the
 * user change each count with minus and add buttons, a number-entry dialog, or a long-press delete
 * popup. Every change goes through updateGoodsNum, which checks the value against stock, sets the
 * button icons, writes the count to the model and to the caller's goodsCountMap, refreshes the
 * total label, drops rows that reach zero, and closes the dialog when none are left. show and
 * dismiss slide the list area in and out; isIdle blocks clicks until the slide-in ends, and
 * dismissing makes repeat dismiss calls do nothing. The window really closes only when the
 * slide-out ends, and onDismissEnd is reported only after the confirm button was pressed.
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
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.ShopListAdapter;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.PopupLocationUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoveGoodsBottomDialog extends Dialog {

    private final String TAG = "MoveGoodsBottomDialog";
    private final View contentView;

    /**
     * The caller's map from goods bean to chosen count, kept by reference, so every put or
     * setValue here is visible to the caller.
     */
    public LinkedHashMap<DeliverChooseGoodsBean, Integer> goodsCountMap;
    private Context context;

    @BindView(R.id.view_out)
    View viewOut;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_text)
    TextView tvGoodsText;
    @BindView(R.id.tv_car_clear)
    TextView tvCarClear;
    @BindView(R.id.rl_car_goods)
    MaxHeightRecyclerView rlCarGoods;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.ll_bottom_area)
    LinearLayout llBottomArea;

    @BindView(R.id.ll_goods_content)
    LinearLayout llGoodsContent;

    @BindView(R.id.ll_shop_list)
    LinearLayout llShopList;


    /**
     * Own list holding only the models whose count was above zero at construction; the adapter
     * shows this list, and click positions index into it.
     */
    List<DeliverChooseGoodsModel> goodsList = new ArrayList<>();
    ShopListAdapter shopListAdapter;
    /**
     * Theme-tinted icons, swapped into each row's minus and add buttons when they leave their
     * limit state.
     */
    Drawable addIcon;
    Drawable removeIcon;
    Drawable carIcon;

    /**
     * The most recent long-press popup, replaced on each long press and read by its own click
     * handler.
     */
    private PopupWindow deletePopup;
    //动画结束前不响应点击
    private boolean isIdle = true;
    /**
     * Set only by the confirm button, and decides whether onDismissEnd fires when the slide-out
     * ends.
     */
    private boolean confirmed;
    /**
     * True from the first dismiss call until the next show, so dismiss calls made during the
     * slide-out return at once.
     */
    private boolean dismissing;

    public MoveGoodsBottomDialog(Context context, List<DeliverChooseGoodsModel> goodsList, LinkedHashMap<DeliverChooseGoodsBean, Integer> goodsCountMap, int themeResId) {
        super(context, themeResId);
        // The view is inflated and set as content before ButterKnife.bind, because the bound
        // fields are looked up in the content view.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_move_shop_car, null);
        setContentView(contentView);
        ButterKnife.bind(this);
        this.context = context;
        this.goodsCountMap = goodsCountMap;

        // Models with a count of zero or less are left out; for example, counts [2, 0, 5] give two
        // rows.
        if (goodsList != null) {
            for (DeliverChooseGoodsModel goodsModel : goodsList) {
                if (goodsModel.getNum() > 0) {
                    this.goodsList.add(goodsModel);
                }
            }
        }

        // Full-width, bottom-gravity window with a half-dimmed background;
        // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing when a keyboard opens.
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.5f;
        window.setAttributes(params);

        // Each drawable is loaded and then replaced by the result of ColorUtil.applyThemeColor, so
        // only the tinted version is kept.
        addIcon = context.getResources().getDrawable(R.drawable.icon_order_num_add);
        addIcon = ColorUtil.applyThemeColor(context, addIcon);
        removeIcon = context.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIcon = ColorUtil.applyThemeColor(context, removeIcon);
        carIcon = context.getResources().getDrawable(R.drawable.icon_format_icon_blue);
        carIcon = ColorUtil.applyThemeColor(context, carIcon);

        // Runs last because it needs the bound views, the filtered list and the tinted icons.
        setupCarGoods();
    }


    private void setupCarGoods() {

        ivShoppingCar.setImageDrawable(carIcon);

        //限制最大高度
        rlCarGoods.setMaxHeight(DensityUtils.dp2px(context, 350.0F));

        // With a null map, the total, the adapter and the listeners are never set up, so the list
        // stays empty.
        if (goodsCountMap != null) {
            int allNum = 0;
            // The starting total is the sum of the map values; for example, {A:2, B:0, C:3} gives
            // 5.
            for (Map.Entry<DeliverChooseGoodsBean, Integer> entry : goodsCountMap.entrySet()) {
                if (entry.getValue() != 0) {
                    allNum += entry.getValue();
                }
            }
            tvGoodsSum.setText(String.format(context.getString(R.string.goods_sum), allNum + ""));

            shopListAdapter = new ShopListAdapter(context, goodsList);
            rlCarGoods.setLayoutManager(new LinearLayoutManager(context));
            rlCarGoods.addItemDecoration(new DividerItemDecoration(context, 1));
            rlCarGoods.setAdapter(shopListAdapter);
            // Binding the adapter to the RecyclerView lets getViewByPosition(position, id) find
            // row views later in updateGoodsNum.
            shopListAdapter.bindToRecyclerView(rlCarGoods);

            shopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                    // Adds the header count to turn the data position into a layout position, then
                    // fetches that row's count TextView.
                    final TextView tvGoodsNum = (TextView) adapter.getViewByPosition(rlCarGoods, adapter.getHeaderLayoutCount() + position, R.id.tv_car_goods_num);
                    switch (view.getId()) {
                        case R.id.iv_car_minus:
                            // Minus treats empty text as 0 and decrements only above 0, so 3
                            // becomes 2 and 0 stays 0; the result always goes to updateGoodsNum,
                            // where a 0 removes the row.
                            if (StringUtil.isNull(tvGoodsNum.getText().toString())) {
                                tvGoodsNum.setText("0");
                            } else {
                                if (Integer.valueOf(tvGoodsNum.getText().toString()) > 0) {
                                    tvGoodsNum.setText((Integer.valueOf(tvGoodsNum.getText().toString()) - 1) + "");
                                }
                            }
                            updateGoodsNum(tvGoodsNum.getText().toString(), position);
                            break;

                        // Add increments only while the count is below the bean's stock; with
                        // stock 5, a text of 5 stays 5.
                        case R.id.iv_car_add:
                            if (StringUtil.isNull(tvGoodsNum.getText().toString())) {
                                tvGoodsNum.setText("0");
                            } else {
                                if (Integer.valueOf(tvGoodsNum.getText().toString()) < goodsList.get(position).getGoodsBean().getStock()) {
                                    tvGoodsNum.setText((Integer.valueOf(tvGoodsNum.getText().toString()) + 1) + "");
                                }
                            }
                            updateGoodsNum(tvGoodsNum.getText().toString(), position);
                            break;

                        // Tapping the count opens OrderChoiceNumDialog with the current text and
                        // the stock as its maximum; the number it returns (empty becomes "0") is
                        // written and passed to updateGoodsNum, which turns away values above
                        // stock.
                        case R.id.tv_car_goods_num:
                            int maxStockNum = goodsList.get(position).getGoodsBean().getStock();
                            if (StringUtil.isNull(tvGoodsNum.getText().toString())) {
                                tvGoodsNum.setText("0");
                            }
                            String num = tvGoodsNum.getText().toString();
                            final OrderChoiceNumDialog orderChoiceNumDialog = new OrderChoiceNumDialog(context, num, maxStockNum);
                            orderChoiceNumDialog.setConfirmListener(new OrderChoiceNumDialog.OnNumberConfirmListener() {
                                @Override
                                public void onNumberConfirm(String number) {
                                    String numText = StringUtil.isNull(number) ? "0" : number;
                                    tvGoodsNum.setText((Integer.valueOf(numText)) + "");
                                    updateGoodsNum(tvGoodsNum.getText().toString(), position);
                                }
                            });
                            orderChoiceNumDialog.show();
                            break;

                    }
                }
            });

            // Returning true consumes the long press, so no item click follows it.
            shopListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    showDeleteMenu(view, position);
                    return true;
                }
            });
        }
    }


    /**
     * A tap on the popup content closes the popup and sets the count at pos to "0" through
     * updateGoodsNum, which then removes that row.
     */
    private void showDeleteMenu(View anchor, final int pos) {
        View contentViewPop = LayoutInflater.from(context).inflate(R.layout.item_pop_delete, null);

        contentViewPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePopup != null) {
                    deletePopup.dismiss();
                    updateGoodsNum("0", pos);
                }
            }
        });

        // 创建弹出式菜单对象（第二、三个参数分别是菜单显示的宽和高）
        deletePopup = new PopupWindow(contentViewPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        deletePopup.setBackgroundDrawable(new ColorDrawable());
        // The position is computed from the anchor row and the popup content, then y is raised by
        // 20 px before showing at the window's top-start.
        int[] site = PopupLocationUtil.computePosition(anchor, contentViewPop);
        site[1] -= 20;
        deletePopup.showAtLocation(anchor, Gravity.START | Gravity.TOP, site[0], site[1]);
    }


    /**
     * 根据最新输入数量，更新商品汇总数
     */
    private void updateGoodsNum(final String num, final int position) {
        // An empty num skips the update but still runs the removal and close checks below.
        try {
            if (!StringUtil.isNull(num)) {
                TextView tvGoodsNum = (TextView) shopListAdapter.getViewByPosition(position, R.id.tv_car_goods_num);
                int persentNum = Integer.valueOf(num);
                int stockNum = goodsList.get(position).getGoodsBean().getStock();
                // A value above stock puts back the model's stored count and shows a toast,
                // leaving the model and the map unchanged; with stock 4, input 6 and stored 3, the
                // text shows "3".
                if (persentNum > stockNum) {
                    tvGoodsNum.setText(goodsList.get(position).getNum() + "");
                    ToastUtil.showCenterToast(context.getString(R.string.surpass_max));
                } else {
                    if (!StringUtil.isNull(num)) {
                        int newNum = Integer.valueOf(num);
                        int maxStock = goodsList.get(position).getGoodsBean().getStock();
                        ImageView ivMinus = (ImageView) shopListAdapter.getViewByPosition(position, R.id.iv_car_minus);
                        ImageView ivAdd = (ImageView) shopListAdapter.getViewByPosition(position, R.id.iv_car_add);

                        // Button icons follow the count: 0 shows the limited minus icon, a count
                        // equal to stock shows the limited add icon, and anything else shows both
                        // normal icons; with stock 5, a count of 5 disables add.
                        if (newNum == 0) {
                            ivMinus.setImageResource(R.drawable.icon_order_num_remove_limit);//到最小，减少按钮显示为不可用样式
                            ivAdd.setImageDrawable(addIcon);
                            // The text is rewritten only when it differs from the new value.
                            if (!"0".equals(tvGoodsNum.getText().toString())) {
                                tvGoodsNum.setText(String.valueOf(newNum));
                            }
                        } else if (maxStock == newNum) {
                            if (!num.equals(tvGoodsNum.getText().toString())) {
                                tvGoodsNum.setText(String.valueOf(newNum));
                            }
                            ivAdd.setImageResource(R.drawable.icon_order_num_add_limit);//到上限，添加按钮显示为不可用样式
                            ivMinus.setImageDrawable(removeIcon);
                        } else {
                            ivAdd.setImageDrawable(addIcon);
                            ivMinus.setImageDrawable(removeIcon);
                            if (!num.equals(tvGoodsNum.getText().toString())) {
                                tvGoodsNum.setText(String.valueOf(newNum));
                            }
                        }


                        // The model and the shared map are updated together, and the map is keyed
                        // by the model's goods bean.
                        goodsList.get(position).setNum(newNum);
                        goodsCountMap.put(goodsList.get(position).getGoodsBean(), goodsList.get(position).getNum());
                    }
                    updateGoodsSum();
                }
            }
            // A row whose model count is zero or less is removed through the adapter, and the
            // dialog closes once goodsList is empty.
            if (goodsList.get(position).getNum() <= 0) {
                shopListAdapter.remove(position);
            }
            if (goodsList.size() <= 0) {
                dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "updateGoodsNum failed", e);
        }
    }

    /**
     * 更新商品统计数量
     */
    private int updateGoodsSum() {
        // Sums every map value, so {A:1, B:4} gives 5; the label is rewritten only when the total
        // is positive.
        int goodsNum = 0;
        for (Map.Entry<DeliverChooseGoodsBean, Integer> entry : goodsCountMap.entrySet()) {
            goodsNum += entry.getValue();
        }
        if (goodsNum > 0) {
            tvGoodsSum.setText(String.format(context.getString(R.string.goods_sum), goodsNum + ""));
        }
        return goodsNum;
    }

    @Override
    public void show() {
        // isIdle and dismissing are cleared before showing, so clicks wait for the slide-in to end
        // and a later dismiss can run again.
        isIdle = false;
        dismissing = false;
        super.show();
        //开始动画
        startShowAnimation(500);
    }

    @Override
    public void dismiss() {
        // A dismiss call made while the slide-out is already running does nothing.
        if (dismissing) {
            return;
        }
        dismissing = true;
        isIdle = false;
        //开始动画
        startDismissAnimation(500);
    }

    private void startShowAnimation(int duration) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Slides llShopList from 1000 px below to its resting place over duration milliseconds.
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(llShopList, "translationY", 1000, 0).setDuration(duration);

        mAnimatorSet.playTogether(translateAnimation);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end of the animation makes the dialog idle; the cancel callback leaves
                // isIdle false.
                isIdle = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.start();
    }


    private void startDismissAnimation(int duration) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Slides llShopList 1000 px down, and onDismissStart is called right after the animation
        // starts.
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(llShopList, "translationY", 0, 1000).setDuration(duration);
        mAnimatorSet.playTogether(translateAnimation);
        mAnimatorSet.start();
        if (dismissCallback != null) {
            dismissCallback.onDismissStart();
        }

        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog's own dismiss to close the window, because this class's dismiss
                // only starts the animation.
                MoveGoodsBottomDialog.super.dismiss();
                // onDismissEnd fires only after the confirm button; outside taps and the clear
                // action report only onDismissStart.
                if (confirmed && dismissCallback != null) {
                    dismissCallback.onDismissEnd();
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


    /**
     * onDismissStart fires when the slide-out begins, and onDismissEnd fires after the window has
     * closed following a confirm.
     */
    public interface DismissCallback {
        void onDismissStart();
        void onDismissEnd();
    }

    public DismissCallback dismissCallback;

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }


    /**
     * Clicks are ignored while an animation keeps the dialog from being idle. The outside area,
     * the cart icon and the content area close without confirming, and the confirm button sets
     * confirmed before closing.
     */
    @OnClick({R.id.view_out, R.id.iv_shopping_car, R.id.tv_car_clear, R.id.btn_confirm, R.id.ll_goods_content})
    public void onViewClicked(View view) {
        if (isIdle) {
            switch (view.getId()) {
                case R.id.view_out:
                case R.id.iv_shopping_car:
                case R.id.ll_goods_content:
                    dismiss();
                    break;
                case R.id.btn_confirm:
                    confirmed = true;
                    dismiss();
                    break;
                case R.id.tv_car_clear:
                    // Clear asks for confirmation first; the cancel button only closes that
                    // prompt.
                    final CommonDialog commonDialog = new CommonDialog(context, R.layout.dialog_bg_white);
                    commonDialog.setCancelable(false);
                    commonDialog.setTextViewText(R.id.tv_dialog_title, context.getString(R.string.clear_goods));
                    commonDialog.setTextViewText(R.id.tv_dialog_describe, context.getString(R.string.clear_all_data));
                    commonDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                            }
                        }
                    });

                    commonDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            // Sets every model's count and every map value to 0, then closes the
                            // dialog; this path does not set confirmed.
                            for (DeliverChooseGoodsModel model : goodsList) {
                                model.setNum(0);
                            }
                            for (Map.Entry<DeliverChooseGoodsBean, Integer> entry : goodsCountMap.entrySet()) {
                                // setValue keeps the keys, so the caller's map still lists each
                                // bean, now mapped to 0.
                                entry.setValue(0);
                            }
                            dismiss();
                        }
                    });
                    commonDialog.show();
                    break;
            }
        }
    }
}
