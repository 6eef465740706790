/*
 * Shows a paged, searchable list of stock history records, each flattened into a header row, one
 * row per item and a footer row, and lets the user start, cancel or confirm a recall from the
 * footer. Requests go out through loadHistory, changeRecallStatus and confirmRecall to the
 * presenter, and results come back through the view callbacks showHistory, onEmpty,
 * onRecallStatusChanged and onRecallConfirmed. historyType is read from the arguments in loadData
 * before the first request, is sent with every load, and decides which footer actions appear. The
 * adapter is built on the first response and reused after that. Recall results change only the
 * footer row whose position was captured at the click.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseRefreshFragment;
import com.welsarel.zhejiangjiuyu.model.bean.HistoryHeaderBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.StockHistoryBean;
import com.welsarel.zhejiangjiuyu.model.bean.WrapperStockHistoryBean;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.StockHistoryContract;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.HistoryPresenter;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightScrollerView;
import com.welsarel.zhejiangjiuyu.widget.adapter.BaseHeaderAdapter;
import com.welsarel.zhejiangjiuyu.widget.multiitem.entity.MultiItemEntity2;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存管理历史记录Fragment
 */

public class StockHistoryFragment extends BaseRefreshFragment<HistoryPresenter> implements StockHistoryContract.StockHistoryView{

    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;
    /**
     * Recreated on each showDialog call. The close icon's listener dismisses whatever instance
     * this field holds at click time.
     */
    CommonDialog explainDialog;//回仓提示
    @BindView(R.id.ll_no_network)
    LinearLayout mNoNetWorkArea;//无网络
    /**
     * Its text is sent with refresh, load more and search requests.
     */
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;//搜索框
    /**
     * Null until the first showHistory call builds it; every later response is passed to setData
     * instead.
     */
    private BaseHeaderAdapter<MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean>> adapter;
    /**
     * Sent to the server as the "cancel" value and handed back to onRecallStatusChanged as its
     * cancel value.
     */
    private final int statusOff = 0;
    /**
     * Sent as "cancel" when the user cancels a recall, and handed back to onRecallStatusChanged,
     * which then sets the footer status to 1.
     */
    private final int statusOn = 1;

    /**
     * Set from the "history_type" argument in loadData, default 1. Value 2 turns on the start and
     * cancel recall footer and the one-time recall explanation. Any other value shows only a
     * confirm action on status -1 footers.
     */
    private int historyType = 1;

    /**
     * The bundle may carry "history_type", which loadData reads; without that key the fragment
     * uses type 1.
     */
    public static StockHistoryFragment newInstance(Bundle bundle) {
        StockHistoryFragment fragment = new StockHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Result of a recall status change for the row at pos. statusOn sets the status to 1, which a
     * type 2 footer shows as "start recall". statusOff sets -1, shown as "cancel recall". Any
     * other cancel value leaves the status unchanged, but the row is still rebound. Only the row
     * at pos changes, so the batch's header row keeps its status.
     */
    @Override
    public void onRecallStatusChanged(int cancel, int pos) {
        MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean> row = adapter.getData().get(pos);
        if (cancel == statusOn) {
            row.getHeader().setStatus(statusOn);
        } else if (cancel == statusOff) {
            row.getHeader().setStatus(-1);
        }
        adapter.setData(pos, row);
    }

    /**
     * Marks the footer row at pos as status 0. On rebind a status 0 footer is hidden for every
     * history type, so the confirm action disappears.
     */
    @Override
    public void onRecallConfirmed(int pos) {
        MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean> row = adapter.getData().get(pos);
        row.getHeader().setStatus(0);
        adapter.setData(pos, row);
    }

    private void showDialog() {
        // A new dialog is built on each call. The scroll area is capped at 265dp, so long
        // explanation text scrolls inside it.
        explainDialog = new CommonDialog(mContext, R.layout.dialog_deposit_explain);
        MaxHeightScrollerView scrollerView = (MaxHeightScrollerView) explainDialog.getView(R.id.sl_max);
        scrollerView.setMaxHeight(DensityUtils.dp2px(getContext(), 265.0F));
        ((TextView) explainDialog.findViewById(R.id.tv_dialog_title)).setText(getString(R.string.move_goods_recall));
        ((TextView) explainDialog.findViewById(R.id.tv_dialog_deposit_explain)).setText(getString(R.string.move_goods_recall_detail));
        ((TextView) explainDialog.findViewById(R.id.tv_dialog_deposit_explain)).setLineSpacing(DensityUtils.dp2px(getContext(), 25.0F), 0);
        // Set as not cancelable, which leaves the close icon below as the way to dismiss it.
        explainDialog.setCancelable(false);
        explainDialog.setViewClickListener(R.id.iv_close_deposit_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainDialog.dismiss();
            }
        });
        explainDialog.show();
    }


    //历史记录返回
    @Override
    public void showHistory(PagerBean<StockHistoryBean> historyBeanPagerBean) {
        // A successful response hides the no-network area that onEmpty may have shown.
        mNoNetWorkArea.setVisibility(View.GONE);
        // The base class gets the whole page before any rows are built.
        onDataLoaded(historyBeanPagerBean);
        final List<StockHistoryBean> data = historyBeanPagerBean.getData();
        // The recall explanation appears once per user. It shows only for history type 2 with a
        // non-empty page, and only while the preference keyed by the user's uid is not "2". Saving
        // "2" right after showing it stops it from appearing again.
        if (historyType == 2 && data != null && data.size() > 0 && !"2".equals(SharedPrefsUtil.getString2(getContext(), "IS_MOVE_GOODS_TAG_" + LoginBean.getInstance().getUid()))) {
            showDialog();
            SharedPrefsUtil.saveString(getContext(), "IS_MOVE_GOODS_TAG_" + LoginBean.getInstance().getUid(),"2");
        }
        // Each record becomes a type 1 header without a batch id, then one type 2 row per item log
        // carrying the record status, then a type 3 footer. For example, a record with 3 item logs
        // becomes 5 rows.
        List<MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean>> list = new ArrayList<>();
        if (data != null) {
            for (StockHistoryBean historybean : data) {
                list.add(new MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean>(null, 1,
                        new HistoryHeaderBean(historybean.getCreate_time(), historybean.getUser().getShowName(),
                                null, historybean.getStatus(),historybean.getUser().getAvatar(),
                                historybean.getUser().getShowName(),
                                historybean.getUser().getGroup(), historybean.getUser().getStatus())));
                for (StockHistoryBean.ItemlogBean itemLog : historybean.getItemlog()) {
                    WrapperStockHistoryBean wrapperStockHistoryBean = new WrapperStockHistoryBean(itemLog, historybean.getStatus());
                    list.add(new MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean>(wrapperStockHistoryBean, 2,
                            null));
                }
                // Only the footer carries the batch id, which the recall actions send to the
                // server.
                list.add(new MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean>(null, 3,
                        new HistoryHeaderBean(historybean.getCreate_time(), historybean.getUser().getShowName(),
                                historybean.getBatch_id(), historybean.getStatus(), historybean.getUser().getAvatar(),
                                historybean.getUser().getShowName(),
                                historybean.getUser().getGroup(), historybean.getUser().getStatus())));
            }
        }
        // The first response creates the adapter and sets up the list. Later responses only hand
        // the new rows to setData, together with the base class's refresh flag.
        if (adapter == null) {
            adapter = new BaseHeaderAdapter<MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean>>(list) {
                @Override
                protected void convert(final BaseViewHolder helper, final MultiItemEntity2<WrapperStockHistoryBean, HistoryHeaderBean> item) {
                    // The view type is the number given to each row in showHistory, mapped to a
                    // layout in initItemTypes.
                    switch (helper.getItemViewType()) {
                        case 1:
                            helper.setVisible(R.id.v_bg, false);
                            helper.setText(R.id.tv_time, item.getHeader().getTime());
                            helper.setText(R.id.tv_user_name, item.getHeader().getName());
                            ImageView ivUserHead = helper.getView(R.id.iv_user_head);
                            TextView tvForbidden = helper.getView(R.id.tv_forbidden);
                            ImageLoaderUtil.loadTranslucentImage(mContext, item.getHeader().getUserHeadUrl(), ivUserHead);
                            // The group label shows only when StringUtil.isNull reports the group
                            // text as present.
                            if (!StringUtil.isNull(item.getHeader().getGroup())) {
                                helper.setVisible(R.id.tv_delivery_type, true);
                                helper.setText(R.id.tv_delivery_type, item.getHeader().getGroup());
                            } else {
                                helper.setVisible(R.id.tv_delivery_type, false);
                            }
                            // Header label: status 1 shows completed delivery and 0 shows
                            // canceled. Any other status, such as -1, shows empty text. Recall
                            // updates never touch this row, so the label keeps the status the
                            // record arrived with.
                            int status = item.getHeader().getStatus();
                            if (1 == status) {
                                helper.setText(R.id.tv_order_type, R.string.order_complete_deliver);
                            } else if (0 == status) {
                                helper.setText(R.id.tv_order_type, R.string.canceled);
                            } else {
                                helper.setText(R.id.tv_order_type, "");
                            }
                            // Users in CacheConfig.NONE_MODE are drawn in gray with the forbidden
                            // label. The else branch resets the filter, colors, background and
                            // label on every bind. Row views are reused, so a recycled view could
                            // otherwise keep the gray look of an earlier user.
                            if (item.getHeader().getUserStatus() == CacheConfig.NONE_MODE) {
                                ColorUtil.setGrayscale(ivUserHead);
                                helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.forbidden_text));
                                helper.setTextColor(R.id.tv_user_name, getResources().getColor(R.color.forbidden_text));
                                helper.setTextColor(R.id.tv_delivery_type, getResources().getColor(R.color.white));
                                helper.setBackgroundRes(R.id.tv_delivery_type, R.drawable.shape_forbidden_bg);
                                tvForbidden.setVisibility(View.VISIBLE);
                            } else {
                                ivUserHead.setColorFilter(null);
                                helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.text_8c));
                                helper.setTextColor(R.id.tv_user_name, getResources().getColor(R.color.text));
                                helper.setTextColor(R.id.tv_delivery_type, getResources().getColor(R.color.label_text));
                                helper.setBackgroundRes(R.id.tv_delivery_type, R.drawable.stock_history_agency_bg);
                                tvForbidden.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case 2:
                            ImageView iv_good_head = helper.getView(R.id.iv_goods);
                            // Texts come from the item log; for example, number 3 is shown as
                            // "x3". The prices get their purchase and retail labels and a yuan
                            // suffix.
                            helper.setText(R.id.tv_goods_name, item.getData().getItemlogBean().getItem_title())
                                    .setText(R.id.tv_count, "x" + item.getData().getItemlogBean().getNumber())
                                    .setText(R.id.tv_prime_price, "进货价" + item.getData().getItemlogBean().getPurchase_price() + "元")
                                    .setText(R.id.tv_retail_price, "零售价" + item.getData().getItemlogBean().getSales_price() + "元");
                            // The last argument is 2dp converted to pixels for the current screen.
                            ImageLoaderUtil.loadCircleImage(mContext,item.getData().getItemlogBean().getImg_url(),iv_good_head,DensityUtils.dp2px(mContext,2.0F));
                            break;
                        case 3:
                            // The footer's look depends on historyType and the footer status. Each
                            // branch sets visibility explicitly because the view may be reused
                            // from a footer in another state.
                            final LinearLayout llBottomAll = helper.getView(R.id.ll_bottom_all);
                            if (historyType == 2) {
                                // Type 2: status 0 hides the footer, and status 1 offers start
                                // recall. Any other status, such as -1 after a recall has started,
                                // shows the canceling note with cancel recall.
                                if (item.getHeader().getStatus() == 0) {
                                    llBottomAll.setVisibility(View.GONE);
                                    helper.setVisible(R.id.ll_bottom_content, false);
                                } else {
                                    llBottomAll.setVisibility(View.VISIBLE);
                                    helper.setVisible(R.id.ll_bottom_content, true);
                                    if (item.getHeader().getStatus() == 1) {
                                        ((TextView) helper.getView(R.id.tv_move)).setVisibility(View.INVISIBLE);
                                        helper.setText(R.id.tv_cancel, getString(R.string.start_recall));
                                        // The listener is set on each bind, replacing the one left
                                        // by an earlier bind of the same view.
                                        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final CommonDialog dialog = new CommonDialog(mContext, R.layout.dialog_bg_white);
                                                dialog.setCancelable(true);
                                                dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
                                                dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.confirm_start_recall));
                                                dialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.common_ok));
                                                dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                });
                                                dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Starting a recall sends statusOff (cancel 0).
                                                        // Traced: the footer has status 1, the user
                                                        // confirms, and onRecallStatusChanged(0, pos) sets
                                                        // -1, so the row rebinds showing cancel recall. The
                                                        // position is read at click time, so it matches the
                                                        // row's current place in the adapter.
                                                        changeRecallStatus(statusOff, item.getHeader().getBatchId(), helper.getAdapterPosition());
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.show();
                                            }
                                        });
                                    } else {
                                        helper.setVisible(R.id.tv_move, true);
                                        helper.setText(R.id.tv_move, getString(R.string.move_canceling));
                                        helper.setText(R.id.tv_cancel, R.string.cancel_recall);
                                        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final CommonDialog dialog = new CommonDialog(mContext, R.layout.dialog_bg_white);
                                                dialog.setCancelable(true);
                                                dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
                                                dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.confrim_cancel_recall));
                                                dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                });
                                                dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Canceling sends statusOn (cancel 1).
                                                        // onRecallStatusChanged then sets the status back to
                                                        // 1, so the footer returns to start recall.
                                                        changeRecallStatus(statusOn, item.getHeader().getBatchId(), helper.getAdapterPosition());
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.show();
                                            }
                                        });
                                    }
                                }
                            } else {
                                // Other history types show a footer only for status -1, with a
                                // confirm action; every other status hides it.
                                if (item.getHeader().getStatus() == -1) {
                                    llBottomAll.setVisibility(View.VISIBLE);
                                    helper.setVisible(R.id.ll_bottom_content, true);
                                    helper.setVisible(R.id.tv_move, true);
                                    helper.setText(R.id.tv_move, R.string.up_cancel);
                                    helper.setText(R.id.tv_cancel, getString(R.string.confirm_cancel_str));
                                    helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            final CommonDialog dialog = new CommonDialog(mContext, R.layout.dialog_bg_white);
                                            dialog.setCancelable(true);
                                            dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
                                            dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.recall_to_up_agency));
                                            dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (dialog != null) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                            dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Only the batch id is sent; the position comes back
                                                    // in onRecallConfirmed.
                                                    confirmRecall(item.getHeader().getBatchId(), helper.getAdapterPosition());
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        }
                                    });
                                } else {
                                    llBottomAll.setVisibility(View.GONE);
                                    helper.setVisible(R.id.ll_bottom_content, false);
                                }
                            }
                            break;
                    }


                }

                @Override
                protected void initItemTypes() {
                    // These numbers have to match the types given to rows in showHistory and the
                    // cases in convert.
                    addItemType(1, R.layout.item_history_header);
                    addItemType(2, R.layout.item_order_move_goods_detail);
                    addItemType(3, R.layout.item_bottom);
                }
            };
            mRlCommon.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // With no item animator, the setData updates from onRecallStatusChanged and
            // onRecallConfirmed redraw the row without the change animation.
            mRlCommon.setItemAnimator(null);
            mRlCommon.setAdapter(adapter);
        } else {
            adapter.setData(list, refresh);
        }
        // An empty or null page installs a freshly inflated empty view on the adapter.
        if (historyBeanPagerBean.getData() == null || historyBeanPagerBean.getData().size() == 0) {
            adapter.setEmptyView(View.inflate(getContext(), R.layout.item_empty_view, null));
        }
    }


    @Override
    protected void setupComponent() {
        // Injects the presenter through the fragment component.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout holds the search box, refresh layout, list and no-network area bound to the
        // fields above.
        return R.layout.fragment_common_refresh_with_search;
    }

    @Override
    protected void loadData() {
        // The type is read before the first request because every request sends it.
        historyType = getArguments().getInt("history_type", 1);
        setRefreshLayout(mEasyRl);
        // The first load shows the loading dialog and uses no keyword.
        loadHistory(true, "");
    }

    @Override
    public void onEmpty() {
        // Shows the no-network area. The next successful showHistory hides it again, and
        // btn_reload retries.
        mNoNetWorkArea.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_reload)
    public void netReload() {
        // Retrying ignores the search box text and shows the loading dialog.
        loadHistory(true, "");
    }

    @Override
    protected void onRefresh() {
        // Refresh and load more send the same request and keep the current search text. The page
        // number comes from getNextPage in the base class.
        loadHistory(false, etKeyword.getText().toString());
    }

    @Override
    protected void onLoadMore() {
        loadHistory(false, etKeyword.getText().toString());
    }

    /**
     * Builds the request map with type and page, and adds search only for a non-empty keyword; for
     * example, "" adds no search key. showDialog is passed through to the presenter.
     */
    private void loadHistory(boolean showDialog, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", historyType);
        params.put("page", getNextPage());
        if (!StringUtil.isNull(keyword)) {
            params.put("search", keyword);
        }
        presenter.loadHistoryRecord(params, showDialog);
    }

    /**
     * cancel is statusOn or statusOff. pos goes through the presenter so that
     * onRecallStatusChanged or onRecallConfirmed update the same row.
     */
    private void changeRecallStatus(int cancel, String batchId, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("batch_id", batchId);
        params.put("cancel", cancel);
        presenter.cancelSubmit(params, cancel, pos);
    }

    private void confirmRecall(String batchId, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("batch_id", batchId);
        presenter.confirmCancel(params, pos);
    }

    //处理搜索
    @OnEditorAction(R.id.et_keyword)
    public boolean searchByKeyword(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a load, and it shows the loading dialog. Returning true
        // consumes that action, while false leaves other editor actions to their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Sets the base refresh flag before loading; showHistory later passes the same flag to
            // setData.
            setRefresh(true);
            loadHistory(true, etKeyword.getText().toString());
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.et_keyword)
    void afterTextChanged(Editable editable) {
        // Bound to onTextChanged, so each keystroke, or clearing the box, starts a new refresh
        // request without the loading dialog.
        String s = editable.toString();
        setRefresh(true);
        loadHistory(false,s);
    }
}
