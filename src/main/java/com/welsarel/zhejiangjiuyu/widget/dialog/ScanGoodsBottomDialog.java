/*
 * Shows the scanned goods as a bottom sheet with a running total and works in two modes kept as a
 * string in state, "dialog_state_add" and "dialog_state_delete". The constructor binds the views
 * and calls setupViews, which titles the sheet, sums the quantities and attaches ScanGoodsAdapter
 * to the list. Clicks switch between the modes, post the matching UrlHolder event and, in add
 * mode, open the agent choice screen. highlightItem and refreshList work on the same list and
 * adapter, so they expect the list passed at construction to be non-null, since the adapter is
 * created only then.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.event.UrlHolder;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsChooseAgentActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.ScanGoodsAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;

import java.util.List;

//选货单底部弹出层
public class ScanGoodsBottomDialog extends Dialog {
    @BindView(R.id.tv_goods_text)
    TextView mTvGoodsText;
    @BindView(R.id.iv_scan_bottom_mark)
    ImageView mIvScanBottomMark;
    @BindView(R.id.tv_goods_sum)
    TextView mTvGoodsSum;
    @BindView(R.id.tv_goods_clear)
    TextView mTvGoodsClear;
    @BindView(R.id.rl_goods)
    MaxHeightRecyclerView mRlGoods;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_scan_goods_title)
    TextView mTvScanGoodsTitle;
    @BindView(R.id.scan_goods_list_title_area)
    LinearLayout mScanGoodsListTitleArea;

    Context mContext;
    List<ScanDeliverGoodsBean> goods = null;
    ScanGoodsAdapter goodsAdapter = null;
    /**
     * Holds the current mode; onViewClicked reads it to decide what the confirm button does.
     */
    String state;
    private String sourceId;
    /**
     * The tinted mark icon, built once in setupViews and reused by updateSummary whenever goods
     * are present.
     */
    Drawable markDrawable;
    View contentView;

    public ScanGoodsBottomDialog(Context context, List<ScanDeliverGoodsBean> data, String dialogState, String deilverGoodsId) {
        super(context, R.style.shop_dialog);
        state = dialogState;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_scan_goods_bottom, null);
        setContentView(contentView);
        // Binding must follow setContentView so the views can be found, and setupViews must follow
        // binding because it uses the bound fields.
        ButterKnife.bind(this);
        mContext = context;
        goods = data;
        sourceId = deilverGoodsId;
        Window dialogWindow = getWindow();
        // ADJUST_NOTHING keeps the window from being resized or panned when the soft keyboard
        // opens; dimAmount 0.5 half-dims the screen behind.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        setupViews();
    }

    private void setupViews() {
        // A state other than the two known values leaves the title as the layout defines it.
        if ("dialog_state_add".equals(state)) {
            mTvScanGoodsTitle.setText(mContext.getResources().getText(R.string.scan_goods_list_str));
        } else if ("dialog_state_delete".equals(state)) {
            mTvScanGoodsTitle.setText(mContext.getResources().getText(R.string.delete_scan_goods_list_str));
        }
        markDrawable = mContext.getResources().getDrawable(R.drawable.icon_format_icon_blue);
        // applyThemeColor returns the drawable to use, which replaces the untinted one.
        markDrawable = ColorUtil.applyThemeColor(mContext, markDrawable);

        // The list grows with its rows up to 180dp, converted to pixels for this screen, and
        // scrolls beyond that.
        mRlGoods.setMaxHeight(DensityUtils.dp2px(mContext, 180.0F));
        if (goods != null) {
            long sum = 0;
            // The total counts quantities, not rows: two goods with quantities 2 and 3 show 5.
            for (ScanDeliverGoodsBean scanGood : goods) {
                sum += scanGood.getItem().getNum();
            }
            mTvGoodsSum.setText(String.format(mContext.getString(R.string.goods_sum), "" + sum));

            goodsAdapter = new ScanGoodsAdapter(goods);
            goodsAdapter.bindToRecyclerView(mRlGoods);
            mRlGoods.setLayoutManager(new LinearLayoutManager(mContext));
            mRlGoods.addItemDecoration(new DividerItemDecoration(mContext, 1));
            mRlGoods.setAdapter(goodsAdapter);
        }
        // Delete mode hides the clear action and shows the complete label; add mode shows clear
        // and the next label.
        if ("dialog_state_delete".equals(state)) {
            mTvGoodsClear.setVisibility(View.GONE);
            mScanGoodsListTitleArea.setBackgroundColor(mContext.getResources().getColor(R.color.message_switch_bg));
            state = "dialog_state_delete";
            mBtnConfirm.setText(mContext.getString(R.string.common_complete));
        } else if ("dialog_state_add".equals(state)) {
            mTvGoodsClear.setVisibility(View.VISIBLE);
            mScanGoodsListTitleArea.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg));
            state = "dialog_state_add";
            mBtnConfirm.setText(mContext.getString(R.string.common_next));
        }
    }

    @OnClick({R.id.rl_scan_goods_list_all, R.id.tv_goods_clear, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_scan_goods_list_all:
                dismiss();
                break;
            // Entering delete mode posts a UrlHolder carrying "dialog_state_delete" before the
            // dialog's own views switch.
            case R.id.tv_goods_clear:
                EventBusUtil.post(new UrlHolder("dialog_state_delete"));
                mTvGoodsClear.setVisibility(View.GONE);
                mTvScanGoodsTitle.setText(mContext.getResources().getText(R.string.delete_scan_goods_list_str));
                mScanGoodsListTitleArea.setBackgroundColor(mContext.getResources().getColor(R.color.message_switch_bg));
                state = "dialog_state_delete";
                mBtnConfirm.setText(mContext.getString(R.string.common_complete));
                break;
            case R.id.btn_confirm:
                // In add mode the confirm button opens the agent choice screen with sourceId, and
                // does nothing while the list is empty.
                if (state.equals("dialog_state_add")) {
                    //下一步
                    if (goods != null && goods.size() > 0) {
                        DeliverGoodsChooseAgentActivity.start(mContext,sourceId);
                    }
                } else if (state.equals("dialog_state_delete")) {
                    //完成
                    EventBusUtil.post(new UrlHolder("dialog_state_add"));
                    // After posting the add-state event, restores the add mode look that
                    // setupViews shows for that state.
                    mTvScanGoodsTitle.setText(mContext.getResources().getText(R.string.scan_goods_list_str));
                    mTvGoodsClear.setVisibility(View.VISIBLE);
                    mScanGoodsListTitleArea.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg));
                    state = "dialog_state_add";
                    mBtnConfirm.setText(mContext.getString(R.string.common_next));
                }
                break;
        }
    }

    /**
     * Scrolls to the row, marks only that item as highlighted and, 100 ms later, flashes its
     * tv_scan_num view with the count, e.g. operate_add with count 3 shows "+ 3" and
     * operate_reduce shows "- 3"; any other type keeps the view's text. highlightItem does not
     * notify the adapter itself, so the flag changes rely on a later rebind such as refreshList.
     */
    public void highlightItem(final int position, final int count, final String operateType) {
        mRlGoods.scrollToPosition(position);

        clearHighlights();
        setRowHighlight(position);

        // The delay gives the scrolled-to row time to be laid out; the null check covers a row
        // that still has no view, and then nothing is flashed.
        mTvGoodsSum.postDelayed(new Runnable() {
            @Override
            public void run() {
                final TextView numView = (TextView) goodsAdapter.getViewByPosition(position, R.id.tv_scan_num);
                if (numView != null) {
                    numView.setTextColor(mContext.getResources().getColor(R.color.theme_bg_blue));
                    if ("operate_add".equals(operateType)) {
                        numView.setText("+ " + count);
                    } else if ("operate_reduce".equals(operateType)) {
                        numView.setText("- " + count);
                    }
                    fadeOutView(numView);
                }
            }
        }, 100);
    }

    private void clearHighlights() {
        for (ScanDeliverGoodsBean scanGood : goods) {
            scanGood.setColor(false);
        }
    }

    /**
     * Only index position is set; a position outside the list marks nothing.
     */
    private void setRowHighlight(int position) {
        for (int i = 0; i < goods.size(); i++) {
            if (i == position) {
                goods.get(i).setColor(true);
            }
        }
    }

    /**
     * Rebinds all rows and recomputes the total, icon, labels and button color from the current
     * list.
     */
    public void refreshList() {
        goodsAdapter.notifyDataSetChanged();
        updateSummary();
    }

    /**
     * Alpha animates 0 to 1 to 0 over 1500 ms and the view is hidden when the animation ends, so
     * each flash leaves the number hidden again.
     */
    private void fadeOutView(final TextView view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1F, 0.0F});
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(1500).start();
    }

    /**
     * A total of zero or less shows the gray mark, the no-goods text and the button_unclick color;
     * any positive total shows the tinted mark, the already-added text and the theme blue button.
     */
    private void updateSummary() {
        long sum = 0;
        for (ScanDeliverGoodsBean scanGood : goods) {
            sum += scanGood.getItem().getNum();
        }
        if (sum <= 0) {
            mIvScanBottomMark.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_format_icon_gray));
            mTvGoodsText.setText(mContext.getString(R.string.no_add_goods));
            mTvGoodsSum.setText(String.format(mContext.getString(R.string.goods_sum), "" + sum));
            mTvGoodsSum.setTextColor(mContext.getResources().getColor(R.color.theme_text));
            mTvGoodsSum.setTextColor(mContext.getResources().getColor(R.color.theme_text));
            mBtnConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.button_unclick));
        } else {
            mIvScanBottomMark.setImageDrawable(markDrawable);
            mTvGoodsText.setText(mContext.getString(R.string.already_add_goods));
            mTvGoodsSum.setText(String.format(mContext.getString(R.string.goods_sum), "" + sum));
            mTvGoodsSum.setTextColor(mContext.getResources().getColor(R.color.text));
            mTvGoodsSum.setTextColor(mContext.getResources().getColor(R.color.text));
            mBtnConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.theme_bg_blue));
        }
    }
}
