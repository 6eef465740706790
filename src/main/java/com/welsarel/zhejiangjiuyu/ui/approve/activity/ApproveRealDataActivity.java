/*
 * Shows the signed-in user's real-name verification state from the LoginBean singleton.
 * refreshIdNumberStatus shows one of three panels (rejected, under review, passed) depending on
 * id_review. A button restarts verification in ApproveNumberDataActivity. When opened from a push
 * message, or when a ResultPayload event arrives, it marks the message read on the server and
 * reloads login data; the reload saves it through LoginDao, replaces the singleton and redraws the
 * panels. The EventBus registration and request disposables are released in onDestroy.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.event.MessageReadEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.util.AppUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示实名认证信息页面
 */
public class ApproveRealDataActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.rl_id_number_bg)
    RelativeLayout rlIdNumberBg;

    @BindView(R.id.iv_seal)
    ImageView ivSeal;

    @BindView(R.id.ll_audit_bg)
    LinearLayout llAuditBg;

    @BindView(R.id.rl_id_number_bg_failure)
    RelativeLayout rlIdNumberBgFailure;

    @BindView(R.id.iv_seal_failure)
    ImageView ivSealFailure;

    @BindView(R.id.tv_id_number_status)
    TextView tvIdNumberStatus;

    @BindView(R.id.tv_id_number_detail)
    TextView tvIdNumberDetail;

    @BindView(R.id.tv_id_number_auth_type)
    TextView tvIdNumberAuthType;

    @BindView(R.id.tv_auth_true_name)
    TextView tvAuthTrueName;

    @BindView(R.id.tv_id_number_auth)
    TextView tvIdNumberAuth;

    @BindView(R.id.tv_id_number_type)
    TextView tvIdNumberType;

    @BindView(R.id.tv_true_name)
    TextView tvTrueName;

    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;

    @BindView(R.id.tv_id_number_type_failure)
    TextView tvIdNumberTypeFailure;

    @BindView(R.id.tv_true_name_failure)
    TextView tvTrueNameFailure;

    @BindView(R.id.tv_id_number_failure)
    TextView tvIdNumberFailure;

    @BindView(R.id.btn_reset_auth)
    TextView btnResetAuth;

    /**
     * Overwritten in initIntentData, and becomes null if the extra is missing. It is passed on
     * when verification is restarted.
     */
    private String from = "";





    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_id_number;
    }

    @Override
    protected void initViews() {
        // Registers for the ResultPayload events handled in notifyEvent. The matching unregister
        // is in onDestroy.
        EventBusUtil.register(this);


        initToolbar(toolBar, getString(R.string.name_authentication), true);

        initIntentData();



        // Without a cached LoginBean there is no status to show, so the page toasts an error and
        // finishes.
        if (LoginBean.getInstance() != null) {
            //更新实名信息状态
            refreshIdNumberStatus();
        } else {
            ToastUtil.showCenterToast("数据错误");
            finish();
        }

        btnResetAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes empty tips, so the form shows no toast, and forwards this page's from
                // value.
                ApproveNumberDataActivity.start(ApproveRealDataActivity.this,"",from);
            }
        });

        handlePushMessage();
    }

    private void handlePushMessage() {
        //解析推送消息
        String messageId = getIntent().getStringExtra("message_id");
        // message_id takes precedence. message_ext_id is checked only when message_id is empty.
        if (!StringUtil.isNull(messageId)) {
            //标记已读
            markMessageRead(messageId, true);
            //刷新登录数据
            if (AppUtil.isLoggedIn()) {
                // Login data is reloaded only for a logged-in user. The read mark above is sent
                // either way.
                refreshLoginData();
            }
        } else {
            String messageExtId = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(messageExtId)) {
                //标记消息已读
                markMessageRead(messageExtId, false);
                //刷新登录数据
                if (AppUtil.isLoggedIn()) {
                    refreshLoginData();
                }
            }
        }
    }

    /**
     * 更新实名信息状态
     */
    private void refreshIdNumberStatus() {


        // With a null review value no panel is changed, and the layout defaults stay in place.
        if (LoginBean.getInstance().getId_review() != null) {
            tvIdNumberDetail.setVisibility(View.VISIBLE);


            // -1 means rejected and 0 means under review. Any other non-null value, including 1,
            // falls through to the success branch.
            if (LoginBean.getInstance().getId_review() == -1) {
                //实名失败
                tvIdNumberStatus.setText(getString(R.string.id_number_failure));

                // The detail line is hidden when there is no rejection reason. Otherwise the
                // reason is formatted into the failure text.
                if (StringUtil.isNull(LoginBean.getInstance().getId_reject_reason())) {
                    tvIdNumberDetail.setVisibility(View.GONE);
                } else {
                    tvIdNumberDetail.setText(String.format(getString(R.string.id_number_failure_reason), LoginBean.getInstance().getId_reject_reason()));
                }
                ivSealFailure.setImageDrawable(getResources().getDrawable(R.drawable.icon_shiming_failed));

                // In each branch exactly one of the three panels is made visible and the other two
                // are hidden.
                rlIdNumberBg.setVisibility(View.GONE);
                llAuditBg.setVisibility(View.GONE);
                rlIdNumberBgFailure.setVisibility(View.VISIBLE);

                //显示证件类型
                if (LoginBean.getInstance().getId_type() != null) {
                    // id_type 1 is an ID card, 2 is a Hong Kong/Macao/Taiwan card, and any other
                    // value is shown as a passport. A null type leaves the label unchanged.
                    if (LoginBean.getInstance().getId_type() == 1) {
                        tvIdNumberTypeFailure.setText(getString(R.string.identity_card));
                    } else if (LoginBean.getInstance().getId_type() == 2) {
                        tvIdNumberTypeFailure.setText(getString(R.string.hongkong_macao_taiwan_identity_card));
                    } else {
                        tvIdNumberTypeFailure.setText(getString(R.string.passport));
                    }
                }
                //显示真实名字
                tvTrueNameFailure.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getName()));
                //显示证件号
                tvIdNumberFailure.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getId_number()));


            } else if (LoginBean.getInstance().getId_review() == 0) {
                //实名审核中
                tvIdNumberStatus.setText(getString(R.string.id_number_stay_audit));
                // In the review branch the detail line is never hidden. It always shows the fixed
                // under-review text.
                tvIdNumberDetail.setText(getString(R.string.id_number_stay_audit_detail));

                rlIdNumberBg.setVisibility(View.GONE);
                rlIdNumberBgFailure.setVisibility(View.GONE);
                llAuditBg.setVisibility(View.VISIBLE);

                //显示证件类型
                if (LoginBean.getInstance().getId_type() != null) {
                    if (LoginBean.getInstance().getId_type() == 1) {
                        tvIdNumberAuthType.setText(getString(R.string.identity_card));
                    } else if (LoginBean.getInstance().getId_type() == 2) {
                        tvIdNumberAuthType.setText(getString(R.string.hongkong_macao_taiwan_identity_card));
                    } else {
                        tvIdNumberAuthType.setText(getString(R.string.passport));
                    }
                }

                //显示真实名字
                tvAuthTrueName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getName()));
                //显示证件号
                tvIdNumberAuth.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getId_number()));

            } else {
                //实名成功
                tvIdNumberStatus.setText(getString(R.string.id_number_success));
                // In the success branch the detail line likewise always shows fixed success text.
                tvIdNumberDetail.setText(getString(R.string.id_number_success_detail));

                rlIdNumberBg.setVisibility(View.VISIBLE);
                llAuditBg.setVisibility(View.GONE);
                rlIdNumberBgFailure.setVisibility(View.GONE);

                //显示证件类型
                if (LoginBean.getInstance().getId_type() != null) {
                    if (LoginBean.getInstance().getId_type() == 1) {
                        tvIdNumberType.setText(getString(R.string.identity_card));
                    } else if (LoginBean.getInstance().getId_type() == 2) {
                        tvIdNumberType.setText(getString(R.string.hongkong_macao_taiwan_identity_card));
                    } else {
                        tvIdNumberType.setText(getString(R.string.passport));
                    }
                }

                //显示真实名字
                tvTrueName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getName()));
                //显示证件号
                tvIdNumber.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getId_number()));

            }
        }


    }




    /**
     * Sets only "from". With no message extras, handlePushMessage does nothing on this path.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, ApproveRealDataActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    private void initIntentData() {
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager2.push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.pop(this);
        EventBusUtil.unregister(this);
        // Releases the requests tracked through addDisposable, so callbacks do not touch views of
        // a destroyed page.
        clearDisposables();
    }

    /**
     * 刷新登录信息
     */
    private void refreshLoginData() {
        // The response is unwrapped by handleCommonResponse before onNext, which then receives a
        // LoginBean.
        Disposable disposable = AnXinApplication.getAppComponent().getApiService().refreshLoginData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(this, true) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        //保存登录信息
                        LoginDao.deleteAndInsert(loginBean);
                        LoginBean.setLoginBean(loginBean);

                        //刷新实名信息状态
                        refreshIdNumberStatus();
                    }
                });
        // Tracked so that clearDisposables in onDestroy can release it.
        addDisposable(disposable);
    }


    /**
     * 标记消息已读
     */

    private void markMessageRead(String id, boolean isId) {
        Map<String, Object> params = new HashMap<>();
        // isId picks the request key: "id" for a message id, "ext_id" for an external id.
        if (isId) {
            params.put("id", id);
        } else {
            params.put("ext_id", id);
        }
        // An empty id stops here, after the map is built but before any request is sent.
        if (StringUtil.isNull(id)) {
            return;
        }
        Disposable disposable = AnXinApplication.getAppComponent().getApiService().refreshRead(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<Object>>(this, false) {
                    @Override
                    public void onNext(CommonResponse<Object> responseBody) {
                        super.onNext(responseBody);
                        // A response code of 1 counts as success. Then the id that was sent is
                        // broadcast in a UserIdHolder, followed by a MessageReadEvent.
                        if (responseBody.getCode() == 1) {
                            EventBusUtil.post(new UserIdHolder(String.valueOf(
                                    params.get("id") == null ? params.get("ext_id") : params.get("id"))));
                            EventBusUtil.post(new MessageReadEvent());
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Delivered on the main thread because the handler ends up updating views through
     * refreshIdNumberStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload resultPayload) {
        try {
            //刷新登录信息
            refreshLoginData();

            String id = resultPayload.getId();
            // The payload id is preferred. When it is empty, the type is used as an external id.
            if (StringUtil.isNull(id)) {
                String type = resultPayload.getType();
                if (!StringUtil.isNull(type)) {
                    markMessageRead(type, false);
                }
            } else {
                markMessageRead(id, true);
            }
        } catch (Exception e) {
        }
    }


}
