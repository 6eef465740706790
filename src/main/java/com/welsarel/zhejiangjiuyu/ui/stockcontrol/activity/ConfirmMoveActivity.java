/*
 * Confirms a stock transfer of chosen goods to another agent. It reads the receiver and a
 * goods-to-quantity map from the intent and lists each good with a nonzero quantity under a header
 * showing the receiver. When the button is pressed it builds comma-joined item ids and quantities
 * and asks the user to confirm. If the logged-in user's payment switch is 1, the transfer is gated
 * by a fingerprint or a safe password, chosen by the SAFE_AUTH_PRIORITY preference; otherwise the
 * presenter's moveStock runs at once. Every moveStock call reads the shared fields itemIds,
 * stockNums and batchId, so submitMove has to fill them first.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.component2.MapWrapper;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.ConfirmMoveAdapter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.MoveGoodsContract;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.StockTransferPresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfirmMoveActivity extends BaseMvpActivity<StockTransferPresenter> implements MoveGoodsContract
        .MoveGoodsView {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    /**
     * Rebuilt by each submitMove as comma-joined item ids, position for position with stockNums;
     * every moveStock request map puts these builders in directly.
     */
    StringBuilder itemIds = new StringBuilder();
    StringBuilder stockNums = new StringBuilder();
    CommonDialog safePasswordDialog;
    CommonDialog confirmDialog;
    CommonDialog fingerprintDialog;
    CommonDialog fingerprintFailDialog;
    FingerprintIdentify fingerprintIdentify;
    /**
     * Set once by initFingerprint from isFingerprintEnable; the fingerprint path is offered only
     * when this is true.
     */
    boolean fingerprintAvailable = false;

    /**
     * One model per goodsMap entry whose quantity is not zero, used as the adapter's data;
     * goodsModels is given this same list object in initData.
     */
    List<DeliverChooseGoodsModel> chosenGoods = new ArrayList<>();
    List<DeliverChooseGoodsModel> goodsModels = new ArrayList<>();

    AgentlistBean agentBean;
    ConfirmMoveAdapter adapter;
    GridPasswordView gridPasswordView;

    /**
     * Key of the entrance extra; the SOURCE_ values are entrance names passed to start, for
     * example SOURCE_STOCK from StockControlActivity.
     */
    public static String EXTRA_FROM = "from";
    public static String SOURCE_STOCK = "StockActivity";
    public static String SOURCE_HOME = "HomeActivity";
    CommonDialog forgetPasswordDialog;
    public static String SOURCE_TEAM_SUM_STOCK = "TeamSumStockActivity";
    private LinkedHashMap<DeliverChooseGoodsBean, Integer> goodsMap;
    /**
     * Made once per activity instance, so every moveStock call from this screen, including one
     * after a failed attempt, sends the same batch_id.
     */
    private String batchId = StringUtil.createTimeStampWith6RandomDigits();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with ActivityManager2 for its lifetime; onDestroy pops it again.
        ActivityManager2.push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.pop(this);
        // Stops any fingerprint identification still running, so its listener cannot act on this
        // screen after it is destroyed.
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
    }

    @Override
    public void showOrderSuccess(String msg) {
        // Closes the fingerprint dialog if one was made, posts VisibilityFlag(true) on the event
        // bus and opens the success screen; this activity does not finish here.
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
        ToastUtil.showCenterToast(msg);
        EventBusUtil.post(new VisibilityFlag(true));
        ChooseMoveGoodsSuccessActivity.start(this);
    }

    @Override
    public void showOrderError(String msg) {
        // Closes whichever authentication dialog exists so confirm can be pressed again; itemIds
        // and stockNums keep their values until the next submitMove.
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
        if (safePasswordDialog != null) {
            safePasswordDialog.dismiss();
        }
        ToastUtil.showCenterToast(msg);
    }

    @OnClick
    public void back() {
        finish();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_rl_with_btn;
    }

    @Override
    protected void initViews() {
        // initData has to run first because initView reads agentBean and chosenGoods.
        initData();
        initView();
    }

    private void initData() {
        agentBean = (AgentlistBean) getIntent().getSerializableExtra("agent_list_bean");
        // start always stores this extra under "goods"; without it mapWrapper would be null and
        // getMap would throw.
        MapWrapper<DeliverChooseGoodsBean, Integer> mapWrapper = (MapWrapper<DeliverChooseGoodsBean, Integer>)
                getIntent().getSerializableExtra("goods");
        goodsMap = mapWrapper.getMap();
        for (Map.Entry<DeliverChooseGoodsBean, Integer> entry : goodsMap.entrySet()) {
            // Entries with quantity 0 are skipped, so only goods the user actually picked are
            // listed.
            if (entry.getValue() != 0) {
                chosenGoods.add(new DeliverChooseGoodsModel(entry.getKey(), (int) entry.getValue()));
            }
        }
        goodsModels = chosenGoods;
        initFingerprint();
    }

    private void initView() {
        btnConfirm.setText(R.string.confirm_move);
        adapter = new ConfirmMoveAdapter(R.layout.item_good_move_confirm, chosenGoods);
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_confirm_move_header, (ViewGroup) rlGoods
                .getParent(), false);
        TextView tvReceiver = (TextView) headerView.findViewById(R.id.tv_receiver);
        TextView tvAgencyLevel = (TextView) headerView.findViewById(R.id.tv_agency_level);
        CircleImageView civImg = (CircleImageView) headerView.findViewById(R.id.civ_img);
        // A null avatar is turned into an empty string before loading into the round image.
        ImageLoaderUtil.loadTranslucentImage(activity, StringUtil.nullToEmpty(agentBean.getAvatar()), civImg);
        tvReceiver.setText(agentBean.getShowName());
        // The group is shown only when isNotEmptyOrDash accepts it; otherwise the level view is
        // set to GONE and takes no room in the header.
        if (StringUtil.isNotEmptyOrDash(agentBean.getGroup())) {
            tvAgencyLevel.setText(agentBean.getGroup());
        } else {
            tvAgencyLevel.setVisibility(View.GONE);
        }
        adapter.addHeaderView(headerView);
        rlGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlGoods.addItemDecoration(new DividerItemDecoration(this, 1));
        rlGoods.setAdapter(adapter);
    }

    private void submitMove() {
        // Fresh builders on each press, so a second confirm does not append to the previous
        // values.
        itemIds = new StringBuilder();
        stockNums = new StringBuilder();
        // Uses the same nonzero filter as initData and fills both builders in one pass, so the nth
        // id matches the nth quantity. Example: A (id 12) = 3, B (id 15) = 0, C (id 20) = 1 gives
        // itemIds "12,20," and stockNums "3,1,".
        for (Map.Entry<DeliverChooseGoodsBean, Integer> entry : goodsMap.entrySet()) {
            if (entry.getValue() != 0) {
                itemIds.append(entry.getKey().getItem_id() + ",");
                stockNums.append(entry.getValue() + ",");
            }
        }
        // Empty when every quantity is 0; the tip is shown and no dialog opens.
        if ("".equals(itemIds.toString())) {
            ToastUtil.showCenterToast(getString(R.string.move_stock_tips));
            return;
        } else {
            // Drops the trailing comma, turning "12,20," into "12,20" and "3,1," into "3,1".
            itemIds.deleteCharAt(itemIds.length() - 1);
            stockNums.deleteCharAt(stockNums.length() - 1);
            confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            confirmDialog.setCancelable(false);
            confirmDialog.setTextViewText(R.id.tv_dialog_title, "确认移仓");
            confirmDialog.setTextViewText(R.id.tv_dialog_describe, "您确认要向" + agentBean.getShowName() +
                    "移仓吗?");
            confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                }
            });
            confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment switch 1 means the user must authenticate before the move; a null or
                    // any other value dismisses the dialog and moves at once.
                    if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) && LoginBean.getInstance()
                            .getPayment_switch() == 1) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        // SAFE_AUTH_PRIORITY picks the method: 1 tries fingerprint first, 2 goes
                        // straight to the safe password, and any other value moves without asking.
                        // onFailed below stores 2, and onPaymentPwdVerified stores 1 again when
                        // fingerprint is switched on.
                        if (SharedPrefsUtil.getInt2(ConfirmMoveActivity.this, "SAFE_AUTH_PRIORITY") == 1) {
                            if (fingerprintAvailable) {
                                // Fingerprint is used only when the device supports it and
                                // IS_OPEN_FINGERPRINT is 1; if either check fails, the safe
                                // password is asked for instead.
                                if (SharedPrefsUtil.getInt2(ConfirmMoveActivity.this, "IS_OPEN_FINGERPRINT") == 1) {
                                    // The listener is registered before showFingerprintDialog
                                    // opens the prompt, so a match arriving while the dialog shows
                                    // goes straight to onSucceed.
                                    fingerprintIdentify.startIdentify(10,
                                            new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyListener() {
                                        @Override
                                        public void onSucceed() {
                                            // A matched fingerprint sends the move with the shared
                                            // ids, quantities, receiver uid and batch id;
                                            // showOrderSuccess or showOrderError later closes the
                                            // fingerprint dialog.
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("item_id", itemIds);
                                            map.put("stock", stockNums);
                                            map.put("uid", agentBean.getUid());
                                            map.put("batch_id", batchId);
                                            presenter.moveStock(map);
                                        }

                                        @Override
                                        public void onNotMatch(int failCount) {
                                            // A non-matching finger only shows a toast; the
                                            // fingerprint dialog stays open.
                                            ToastUtil.showCenterToast("指纹识别失败");
                                        }

                                        @Override
                                        public void onFailed(boolean isLock) {
                                            // Storing 2 makes later confirms on this screen skip
                                            // fingerprint and go straight to the safe password,
                                            // until a verified password sets it back to 1.
                                            SharedPrefsUtil.saveInt(ConfirmMoveActivity.this,
                                                    "SAFE_AUTH_PRIORITY", 2);
                                            fingerprintFailDialog = new CommonDialog(activity, R.layout
                                                    .dialog_bg_white);
                                            fingerprintFailDialog.setCancelable(false);
                                            fingerprintFailDialog.setTextViewText(R.id.tv_dialog_title,
                                                    "您已经多次验证失败，请使用安全密码进行验证。");
                                            fingerprintFailDialog.findViewById(R.id.tv_dialog_describe).setVisibility
                                                    (View.GONE);
                                            fingerprintFailDialog.setViewClickListener(R.id.btn_dialog_cancel, new
                                                    View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (fingerprintFailDialog != null) {
                                                                fingerprintFailDialog.dismiss();
                                                            }
                                                            if (fingerprintDialog != null) {
                                                                fingerprintDialog.dismiss();
                                                            }
                                                            // Cancel closes both dialogs and stops
                                                            // identification without moving anything.
                                                            fingerprintIdentify.cancelIdentify();
                                                        }
                                                    });
                                            fingerprintFailDialog.setViewClickListener(R.id.btn_dialog_confirm, new
                                                    View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (fingerprintFailDialog != null) {
                                                                fingerprintFailDialog.dismiss();
                                                            }
                                                            if (fingerprintDialog != null) {
                                                                fingerprintDialog.dismiss();
                                                            }
                                                            // Confirm switches to the safe password dialog and
                                                            // stops fingerprint identification.
                                                            showSafePasswordDialog();
                                                            fingerprintIdentify.cancelIdentify();
                                                        }
                                                    });
                                            fingerprintFailDialog.show();
                                            // The fingerprint dialog is hidden, not dismissed, so
                                            // either button of the failure dialog can still
                                            // dismiss it.
                                            if (fingerprintDialog != null) {
                                                fingerprintDialog.hide();
                                            }
                                        }

                                        @Override
                                        public void onStartFailedByDeviceLocked() {
                                            // When the device lock blocks fingerprint start, the
                                            // user falls back to the safe password.
                                            if (fingerprintDialog != null) {
                                                fingerprintDialog.dismiss();
                                            }
                                            showSafePasswordDialog();
                                            fingerprintIdentify.cancelIdentify();
                                        }
                                    });
                                    showFingerprintDialog();
                                } else {
                                    showSafePasswordDialog();
                                }
                            } else {
                                showSafePasswordDialog();
                            }
                        } else if (SharedPrefsUtil.getInt2(ConfirmMoveActivity.this, "SAFE_AUTH_PRIORITY") == 2) {
                            showSafePasswordDialog();
                        } else {
                            // Payment switch is on but priority is neither 1 nor 2, so the move is
                            // sent without a fingerprint or password check.
                            Map<String, Object> map = new HashMap<>();
                            map.put("item_id", itemIds);
                            map.put("stock", stockNums);
                            map.put("uid", agentBean.getUid());
                            map.put("batch_id", batchId);
                            presenter.moveStock(map);
                        }
                    } else {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        // Payment switch off: the move is sent straight after confirmation.
                        Map<String, Object> map = new HashMap<>();
                        map.put("item_id", itemIds);
                        map.put("stock", stockNums);
                        map.put("uid", agentBean.getUid());
                        map.put("batch_id", batchId);
                        presenter.moveStock(map);
                    }
                }
            });
            confirmDialog.show();
        }
    }

    @OnClick
    public void onViewClicked() {
        // Reports the analytics event before any checks, so it counts presses, including ones that
        // end in the empty-selection tip.
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.yicangConfirm);
        submitMove();
    }

    /**
     * Packs the extras that initData reads back: the wrapped map under "goods" and the receiver
     * under "agent_list_bean".
     */
    public static void start(Context context, MapWrapper<DeliverChooseGoodsBean, Integer> goodsMap, AgentlistBean
            receiver, String entrance) {
        Intent intent = new Intent(context, ConfirmMoveActivity.class);
        intent.putExtra("goods", goodsMap);
        intent.putExtra("agent_list_bean", receiver);
        intent.putExtra(EXTRA_FROM, entrance);
        context.startActivity(intent);
    }

    // 指纹验证弹窗
    private void showFingerprintDialog() {
        // The close icon dismisses the prompt and cancels identification, leaving the user on this
        // screen with nothing moved.
        fingerprintDialog = new CommonDialog(activity, R.layout.dialog_safe_fingerprint);
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
                fingerprintIdentify.cancelIdentify();
            }
        });
        fingerprintDialog.show();
    }

    // 安全密码验证弹窗
    private void showSafePasswordDialog() {
        // Each call builds a new dialog and replaces gridPasswordView, which onMoveFailed later
        // clears and writes errors next to.
        safePasswordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
        safePasswordDialog.setCancelable(false);
        safePasswordDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (safePasswordDialog != null) {
                    safePasswordDialog.dismiss();
                }
            }
        });
        gridPasswordView = (GridPasswordView) safePasswordDialog.findViewById(R.id.gpv_normail_twice);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // INVISIBLE rather than GONE keeps the error line's space, so the dialog does not
                // change size while the user types.
                safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInputFinish(String psw) {
                // Runs once the grid is full; the typed password goes into the map under
                // paymentpwd after passing through AesCrypto.encryptToHex, and
                // checkPaymentPassword hands it to the presenter.
                Map<String, Object> map = new HashMap<>();
                map.put("paymentpwd", AesCrypto.encryptToHex(psw, "PLACEHOLDER_KEY0", "PLACEHOLDER_IV00"));
                presenter.checkPaymentPassword(map);
            }
        });
        safePasswordDialog.show();
        // The keyboard is requested 100 ms after show so that it runs after the dialog has been
        // shown.
        gridPasswordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridPasswordView.showKeyboard();
            }
        }, 100);
    }

    private void initFingerprint() {
        // Exceptions from the fingerprint library are ignored; only isFingerprintEnable decides
        // whether the fingerprint path is offered.
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(),
                new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable throwable) {
            }
        });
        if (fingerprintIdentify.isFingerprintEnable()) {
            fingerprintAvailable = true;
        } else {
            fingerprintAvailable = false;
        }
    }

    @Override
    public void onPaymentPwdVerified() {
        // After a correct password, priority goes back to 1 when fingerprint is switched on; then
        // the move is sent with the same shared fields as the other paths.
        if (SharedPrefsUtil.getInt2(ConfirmMoveActivity.this, "IS_OPEN_FINGERPRINT") == 1) {
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", itemIds);
        map.put("stock", stockNums);
        map.put("uid", agentBean.getUid());
        map.put("batch_id", batchId);
        presenter.moveStock(map);
    }

    @Override
    public void onMoveFailed(int remainingTimes, String msg) {
        // Clears the grid so the next attempt starts empty; it relies on the view made by the
        // latest showSafePasswordDialog.
        gridPasswordView.clearPassword();
        // remainingTimes is the number of attempts left. For example, 2 shows that two attempts
        // remain. At 0 or below, the password dialog closes and the forget-password dialog is
        // offered.
        if (remainingTimes > 0) {
            safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            safePasswordDialog.setTextViewText(R.id.tv_error, "密码错误，您还有" + remainingTimes + "次输入机会");
        } else {
            if (safePasswordDialog != null) {
                safePasswordDialog.dismiss();
            }
            // The forget-password dialog reuses the white dialog layout, uses msg as its title,
            // relabels both buttons and hides the description line.
            forgetPasswordDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            forgetPasswordDialog.setCancelable(false);
            forgetPasswordDialog.setTextViewText(R.id.tv_dialog_title, msg);
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_cancel, "稍后再试");
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_confirm, "忘记密码");
            forgetPasswordDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forgetPasswordDialog.dismiss();
                }
            });
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (forgetPasswordDialog != null) {
                        forgetPasswordDialog.dismiss();
                    }
                    // Opens the safe-password reset screen; this activity stays underneath.
                    Intent intent = new Intent(ConfirmMoveActivity.this, ForgetSafePasswordActivity.class);
                    startActivity(intent);
                }
            });
            forgetPasswordDialog.show();
        }
    }
}
