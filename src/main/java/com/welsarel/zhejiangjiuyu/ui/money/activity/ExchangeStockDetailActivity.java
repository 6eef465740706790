/*
 * Shows the goods chosen for exchange, totals their price against the user's available balance,
 * and submits the exchange after whatever payment check the stored settings call for. The goods
 * list arrives through the Intent built by start, and refreshTotal computes totalMoney and the
 * canSubmit flag from it. The confirm button opens a dialog that leads into checkPaymentAuth,
 * which either submits directly, asks for a fingerprint, or opens a password dialog whose input is
 * sent to the presenter. The presenter's SecurityCodeView callbacks then report errors, close
 * dialogs, submit the exchange and open the success screen. Scrolling also animates the width of
 * the confirm button as the floating bottom area moves into and out of view.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.commonlibrary.util.ScreenUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.event.StockChangedEvent;
import com.welsarel.zhejiangjiuyu.model.bean.ExChangeStockBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectExchangeStockModel;
import com.welsarel.zhejiangjiuyu.ui.money.adapter.ExchangeStockDetailAdapter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.SecurityCodeContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ShiftChangePresenter;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 兑换库存详情
 */
public class ExchangeStockDetailActivity extends BaseMvpActivity<ShiftChangePresenter> implements SecurityCodeContract.SecurityCodeView {

    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.available_balance)
    TextView mAvailableBalance;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.float_bottom_area)
    LinearLayout mFloatBottomArea;
    @BindView(R.id.float_total_price_area)
    LinearLayout mFloatTotalPriceArea;
    @BindView(R.id.show_total_price)
    TextView mShowTotalPrice;
    @BindView(R.id.show_available_balance)
    TextView mShowAvailableBalance;
    @BindView(R.id.all_view)
    LinearLayout mAllView;
    /**
     * Selected goods with their chosen quantities; replaced in initGoodsList by the list carried
     * in the Intent extras.
     */
    private ArrayList<SelectExchangeStockModel> goodsList = new ArrayList<>();
    ExchangeStockDetailAdapter goodsAdapter = null;
    /**
     * True only when at least one item has a nonzero quantity and the total does not exceed the
     * available balance; set by refreshTotal and checked before the confirm dialog opens.
     */
    boolean canSubmit = true;
    DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * Generated once per activity instance and sent as batch_id, so every submission from this
     * screen carries the same value.
     */
    private String uuid = StringUtil.createTimeStampWith6RandomDigits();
    /**
     * Comma-separated buffers reused by submitExchange, which clears them before each rebuild.
     */
    StringBuilder itemIds = new StringBuilder();
    StringBuilder stockNums = new StringBuilder();
    CommonDialog errorDialog;
    CommonDialog fingerprintFailDialog;
    CommonDialog passwordDialog;
    GridPasswordView passwordView;
    CommonDialog fingerprintDialog;
    FingerprintIdentify fingerprintIdentify;
    /**
     * Set once by initFingerprint; checkPaymentAuth falls back to the password dialog when it is
     * false.
     */
    boolean fingerprintAvailable = false;
    int counter = 0;
    double totalMoney;
    /**
     * Available balance as text, defaulting to "0.00" when the login data has none; refreshTotal
     * parses it to compare with the total.
     */
    String freezingAmount;
    int animatedWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_stock_detail;
    }

    @Override
    protected void initViews() {
        // Registered with the application here and removed again in onDestroy.
        AnXinApplication.getInstance().addActivity(this);
        // init must run before initGoodsList, because refreshTotal compares the total against
        // freezingAmount, which init sets.
        init();
        initGoodsList();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    private void init() {
        initFingerprint();
        // Every scroll event re-checks how much of the floating bottom area is on screen so the
        // confirm button width can be animated.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                adjustFloatButton(mFloatBottomArea);
            }
        });
        String content = getString(R.string.available_balance_goods_format_str);
        freezingAmount = ((LoginBean.getInstance().getFreezing_amount() == null)) ? "0.00" : LoginBean.getInstance().getFreezing_amount();
        content = String.format(content, freezingAmount);
        mAvailableBalance.setText(content);
        mShowAvailableBalance.setText(content);

        // Touching the list or the whole view hides the soft keyboard; returning false leaves the
        // event unconsumed, so scrolling and child clicks still work.
        rlGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ExchangeStockDetailActivity.this);
                return false;
            }
        });
        mAllView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ExchangeStockDetailActivity.this);
                return false;
            }
        });
    }

    private void initGoodsList() {
        //  选中的商品数组
        goodsList = (ArrayList<SelectExchangeStockModel>) getIntent().getExtras().getSerializable("goods");

        //  选中的商品列表适配
        goodsAdapter = new ExchangeStockDetailAdapter(goodsList);
        goodsAdapter.bindToRecyclerView(rlGoods);
        rlGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlGoods.setAdapter(goodsAdapter);
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        rlGoods.setNestedScrollingEnabled(false);

        refreshTotal();

        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int paddingHorizontal = DensityUtils.dp2px(activity, 40);
        int counterWidth = DensityUtils.dp2px(activity, 49);
        int itemWidth = DensityUtils.dp2px(activity, 100);
        // Chooses the confirm button width from how many 100dp items fit beside 40dp padding and a
        // 49dp counter. Example at 3 pixels per dp on a 1080px screen: room is 1080 - 120 - 147 =
        // 813px, so three items (900px) give a 145dp (435px) button aligned right, while two items
        // (600px) give a full-width button.
        if (goodsList.size() * itemWidth > screenWidth - paddingHorizontal - counterWidth) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(activity, 145), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            btnConfirm.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            btnConfirm.setLayoutParams(params);
        }

    }

    /**
     * Recomputes totalMoney as the sum of quantity times my_price over items with a nonzero
     * quantity, then updates canSubmit, both price labels and the button colour. Example:
     * quantities 2 and 0 at prices "12.50" and "8.00" give 25.0; with a balance of "30.00"
     * submission is allowed, with "20.00" it is blocked and a toast is shown.
     */
    private void refreshTotal() {
        totalMoney = 0;
        boolean haveSelected = false;
        for (SelectExchangeStockModel model : goodsList) {
            ExChangeStockBean goods = model.getExChangeStockBean();
            haveSelected = (model.getNum() != 0) || haveSelected;
            // my_price is parsed from text on every call, so a non-numeric price throws
            // NumberFormatException.
            totalMoney += (model.getNum() != 0) ? model.getNum() * Double.valueOf(goods.getMy_price()) : 0;
        }

        // With nothing selected canSubmit stays false and no toast appears; the balance check only
        // runs when something is selected.
        canSubmit = haveSelected;
        if (canSubmit) {
            if (totalMoney > Double.valueOf(freezingAmount)) {
                canSubmit = false;
                ToastUtil.showCenterToast("已超过可用余额");
            } else canSubmit = true;
        }

        // The prefix style covers the currency sign, the integer part and the dot, the suffix
        // style the two decimals: for "￥25.00" indexOf(".") is 3, so the spans are [0,4) and
        // [4,6).
        String str = "￥" + moneyFormat.format(totalMoney);
        SpannableString spannableStr = new SpannableString(str);
        spannableStr.setSpan(new TextAppearanceSpan(this, R.style.order_money_prefix),
                0, str.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new TextAppearanceSpan(this, R.style.order_money_suffix),
                str.indexOf(".") + 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTotalPrice.setText(spannableStr, TextView.BufferType.SPANNABLE);
        mShowTotalPrice.setText(spannableStr, TextView.BufferType.SPANNABLE);
        // The colour mirrors canSubmit; postExchangeOrder checks canSubmit itself, so the grey
        // button is not the only guard.
        if (canSubmit) btnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
        else btnConfirm.setBackgroundColor(getResources().getColor(R.color.button_unclick));
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * 跳转到兑换库存详情界面
     */
    public static void start(Context context, ArrayList<SelectExchangeStockModel> goods) {
        Intent intent = new Intent(context, ExchangeStockDetailActivity.class);
        Bundle bundle = new Bundle();
        // The key "goods" must match the one initGoodsList reads.
        bundle.putSerializable("goods", goods);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds parallel comma-separated lists of item ids and quantities, in list order, for items
     * with a nonzero quantity, and sends them to the presenter with the batch id and total.
     * Example: ids 11, 12, 13 with quantities 2, 0, 1 give item_id "11,13" and stock "2,1".
     */
    private void submitExchange() {
        if ((null != goodsList) && (goodsList.size() > 0)) {
            stockNums.delete(0, stockNums.length());
            itemIds.delete(0, itemIds.length());

            for (final SelectExchangeStockModel model : goodsList) {
                if (model.getNum() != 0) {
                    stockNums.append(model.getNum() + ",");
                    itemIds.append(model.getExChangeStockBean().getItem_id() + ",");
                }
            }

            // Drops the trailing comma; this needs at least one item with a nonzero quantity,
            // which canSubmit ensures on the confirm path.
            stockNums.deleteCharAt(stockNums.length() - 1);
            itemIds.deleteCharAt(itemIds.length() - 1);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("batch_id", uuid);
        // The builders themselves go into the map, not String copies of them.
        map.put("item_id", itemIds);
        map.put("stock", stockNums);
        map.put("money", totalMoney);
        presenter.changeShift(map);
    }

    /**
     * Flags that pair the two width animations: pendingWiden is set when the floating area was
     * fully off screen, pendingShrink when it was partly clipped, and each animation starts only
     * after the opposite state has been seen.
     */
    boolean pendingWiden = false;
    boolean pendingShrink = false;
    ValueAnimator widenAnimator = null;
    ValueAnimator shrinkAnimator = null;

    /**
     * Compares the floating area's on-screen rectangle with its measured size. Partly clipped:
     * builds an animator from 145dp up to screen width and runs it if the area was last seen fully
     * off screen. Fully off screen: builds one from screen width down to 145dp and runs it if the
     * area was last seen partly clipped. Fully visible: nothing changes. Both flags start false,
     * so the first state seen never animates.
     */
    protected boolean adjustFloatButton(View linearLayout) {
        Rect rect = new Rect();
        boolean visibility = linearLayout.getGlobalVisibleRect(rect);
        // getGlobalVisibleRect returns false when no part of the view is on screen; a rectangle
        // smaller than the measured size means the view is partly clipped.
        if (!visibility || (rect.width() < linearLayout.getMeasuredWidth() || rect.height() < linearLayout.getMeasuredHeight())) {
            if (visibility) {
                pendingShrink = true;
                // A fresh animator is built on every scroll event in this state, but it starts
                // only when pendingWiden was set, and that flag is cleared right after, so each
                // transition plays once.
                widenAnimator = ValueAnimator.ofInt(DensityUtils.dp2px(activity, 145), ScreenUtils.getScreenWidth(activity));
                widenAnimator.setDuration(1000);
                widenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame replaces the button's layout params with the animated width,
                        // keeping it aligned to the parent's right edge.
                        int animatedValue = (int) animation.getAnimatedValue();
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(animatedValue, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        btnConfirm.setLayoutParams(params);
                        animatedWidth = animatedValue;
                    }
                });
                widenAnimator.setTarget(btnConfirm);

                if (pendingWiden) {
                    widenAnimator.start();
                    pendingWiden = false;
                }
            } else {
                pendingWiden = true;
                shrinkAnimator = ValueAnimator.ofInt(ScreenUtils.getScreenWidth(activity), DensityUtils.dp2px(activity, 145));
                shrinkAnimator.setDuration(1000);
                shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = (int) animation.getAnimatedValue();
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(animatedValue, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        btnConfirm.setLayoutParams(params);
                        animatedWidth = animatedValue;
                    }
                });
                shrinkAnimator.setTarget(btnConfirm);

                if (pendingShrink) {
                    shrinkAnimator.start();
                    pendingShrink = false;
                }
            }
        } else {
            if (visibility) visibility = false;
        }

        // Returns true only in the partly clipped case; both fully off screen and fully visible
        // give false.
        return visibility;
    }

    /**
     * Callback for a completed exchange: shows a toast, posts a StockChangedEvent on the event bus
     * and opens the success screen, without finishing this activity.
     */
    @Override
    public void showSecurityCodeHint(String hint) {
        ToastUtil.showCenterToast("兑换成功");
        EventBusUtil.post(new StockChangedEvent(true));
        startActivity(new Intent(ExchangeStockDetailActivity.this, ExchangeStockSuccessActivity.class));
    }

    /**
     * On the password path onInputFinish only asks the presenter to check the password, so
     * submission there happens when the presenter calls this. With fingerprint switched on, it
     * also resets SAFE_AUTH_PRIORITY to 1, undoing the switch to password that onFailed stores.
     */
    @Override
    public void showSecurityCodeSending() {
        if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
        }
        submitExchange();
    }

    /**
     * Expects passwordView and passwordDialog to be set, which holds once showPasswordDialog has
     * run. The entry is cleared in either case; with tries left, the dialog's error line shows the
     * remaining count, and at zero the dialog closes and a non-cancelable dialog offers to try
     * later or open the forgot-password screen.
     */
    @Override
    public void showSecurityCodeError(int remainingTimes, String msg) {
        passwordView.clearPassword();
        if (remainingTimes > 0) {
            passwordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            passwordDialog.setTextViewText(R.id.tv_error, "密码错误，您还有" + remainingTimes + "次输入机会");
        } else {
            if (null != passwordDialog) passwordDialog.dismiss();
            errorDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            errorDialog.setCancelable(false);
            errorDialog.setTextViewText(R.id.tv_dialog_title, msg);
            errorDialog.setTextViewText(R.id.btn_dialog_cancel, "稍后再试");
            errorDialog.setTextViewText(R.id.btn_dialog_confirm, "忘记密码");
            errorDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            errorDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.dismiss();
                }
            });
            errorDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != errorDialog) {
                        errorDialog.dismiss();
                    }

                    Intent intent = new Intent(ExchangeStockDetailActivity.this, ForgetSafePasswordActivity.class);
                    startActivity(intent);
                }
            });
            errorDialog.show();
        }
    }

    /**
     * Closes whichever verification dialog is open; either may still be null if its path was never
     * used, hence the checks.
     */
    @Override
    public void showSecurityCodeSuccess() {
        if (null != passwordDialog) passwordDialog.dismiss();
        if (null != fingerprintDialog) fingerprintDialog.dismiss();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    /**
     * Does nothing when canSubmit is false; otherwise asks for confirmation showing the formatted
     * total, and confirming runs checkPaymentAuth and closes the dialog.
     */
    @OnClick(R.id.btn_confirm)
    public void postExchangeOrder() {
        if (canSubmit) {
            final CommonDialog confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            confirmDialog.setCancelable(true);
            confirmDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.post_order));
            confirmDialog.setTextViewText(R.id.tv_dialog_describe, String.format(getString(R.string.exchange_confirm), moneyFormat.format(totalMoney)));
            confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != confirmDialog) confirmDialog.dismiss();
                }
            });

            confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPaymentAuth();
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Picks the verification step. A payment_switch that is null or not 1 submits at once.
     * Otherwise SAFE_AUTH_PRIORITY 1 uses the fingerprint when the device supports it and
     * IS_OPEN_FINGERPRINT is 1, else the password dialog; priority 2 uses the password dialog; any
     * other stored value submits without verification.
     */
    private void checkPaymentAuth() {
        if (StringUtil.isNull(LoginBean.getInstance().getPayment_switch())
                || 1L != LoginBean.getInstance().getPayment_switch()) {
            submitExchange();
            return;
        }

        if (1 == SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY")) {
            if (fingerprintAvailable) {
                if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
                    showFingerprintDialog();

                    // 10 is passed as the allowed number of tries; a match submits directly, while
                    // a mismatch only shows a toast and keeps listening.
                    fingerprintIdentify.startIdentify(10, new BaseFingerprint.FingerprintIdentifyListener() {
                        @Override
                        public void onSucceed() {
                            submitExchange();
                        }

                        @Override
                        public void onNotMatch(int availableTimes) {
                            ToastUtil.showCenterToast("指纹识别失败");
                        }

                        @Override
                        public void onFailed(boolean isDeviceLocked) {
                            SharedPrefsUtil.saveInt(activity, "SAFE_AUTH_PRIORITY", 2);
                            fingerprintFailDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                            fingerprintFailDialog.setCancelable(false);
                            fingerprintFailDialog.setTextViewText(R.id.tv_dialog_title, "您已经多次验证失败，请使用安全密码进行验证。");
                            fingerprintFailDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                            fingerprintFailDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != fingerprintFailDialog)
                                        fingerprintFailDialog.dismiss();
                                    if (null != fingerprintDialog)
                                        fingerprintDialog.dismiss();
                                    fingerprintIdentify.cancelIdentify();
                                }
                            });

                            fingerprintFailDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != fingerprintFailDialog)
                                        fingerprintFailDialog.dismiss();
                                    if (null != fingerprintDialog)
                                        fingerprintDialog.dismiss();
                                    showPasswordDialog();

                                    fingerprintIdentify.cancelIdentify();
                                }
                            });
                            fingerprintFailDialog.show();
                            if (null != fingerprintDialog)
                                fingerprintDialog.dismiss();
                        }

                        @Override
                        public void onStartFailedByDeviceLocked() {
                            showPasswordDialog();
                            if (null != fingerprintDialog)
                                fingerprintDialog.dismiss();
                            fingerprintIdentify.cancelIdentify();
                        }
                    });
                } else {
                    showPasswordDialog();
                }
            } else {
                showPasswordDialog();
            }
        } else if (2 == SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY")) showPasswordDialog();
        else submitExchange();
    }

    private void initFingerprint() {
        // The exception listener ignores errors; availability is decided only by
        // isFingerprintEnable, once, at creation.
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable cause) {
            }
        });

        if (fingerprintIdentify.isFingerprintEnable()) {
            fingerprintAvailable = true;
        } else {
            fingerprintAvailable = false;
        }
    }

    private void showFingerprintDialog() {
        fingerprintDialog = new CommonDialog(activity, R.layout.dialog_safe_fingerprint);
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != fingerprintDialog) {
                    fingerprintDialog.dismiss();
                }
                fingerprintIdentify.cancelIdentify();
            }
        });
        fingerprintDialog.show();
    }

    /**
     * Builds a new dialog on each call and rebinds passwordView to its grid, so
     * showSecurityCodeError and the close handler act on the latest dialog.
     */
    private void showPasswordDialog() {
        passwordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
        passwordDialog.setCancelable(false);
        passwordDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a 100 ms delay the keyboard is hidden first, then the dialog is dismissed.
                passwordView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        passwordView.hideKeyboard();
                        if (null != passwordDialog) {
                            passwordDialog.dismiss();
                        }
                    }
                }, 100);
            }
        });

        passwordView = (GridPasswordView) passwordDialog.findViewById(R.id.gpv_normail_twice);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Any edit hides the error line set by showSecurityCodeError; INVISIBLE keeps the
                // line's space in the layout.
                passwordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
            }

            /**
             * 输入完成
             */
            @Override
            public void onInputFinish(String psw) {
                // The completed entry is AES-encrypted to hex before it is sent as paymentpwd for
                // the presenter to check.
                Map<String, Object> map = new HashMap<>();
                map.put("paymentpwd", AesCrypto.encryptToHex(psw, "AES_KEY_16_CHARS", "AES_IV__16_CHARS"));
                presenter.checkPaymentPassword(map);
            }
        });
        passwordDialog.show();
        passwordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordView.showKeyboard();
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        // Stops any fingerprint listening still running before the activity is torn down.
        fingerprintIdentify.cancelIdentify();
        super.onDestroy();
        AnXinApplication.getInstance().removeActivity(this);
    }
}
