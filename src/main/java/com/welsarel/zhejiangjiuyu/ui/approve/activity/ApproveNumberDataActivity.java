/*
 * Form where the user picks a certificate type and enters a name and an ID number, then asks
 * IdCheckPresenter to check the ID code. The View2 callback showCertificate forwards the entered
 * data to ApproveDataActivity. When opened with from equal to "user_data", it records a per-user
 * flag, posts a SelectionFlag and refreshes login data. showLoginInfo then blocks the form with a
 * reminder dialog if verification was already submitted or passed, and that dialog leads to
 * ApproveRealDataActivity. Back presses first close any ViewStackManager popup and otherwise ask
 * for confirmation before discarding typed input.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.ui.approve.contract.ApproveCertContract;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.IdCheckPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewStackManager;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.dialog.BottomChoiceDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApproveNumberDataActivity extends BaseMvpActivity<IdCheckPresenter> implements ApproveCertContract.View2 {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.et_input_name)
    EditText etInputName;

    @BindView(R.id.et_input_identity)
    EditText etInputIdentity;

    @BindView(R.id.ll_certificate_type)
    LinearLayout llCertificateType;

    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;



    /**
     * 退出dialog
     */
    CommonDialog exitDialog;
    /**
     * 提醒dialog
     */
    CommonDialog reminderDialog;

    /**
     * tips and from come from the extras written by start. Both are passed on unchanged to
     * ApproveDataActivity in showCertificate.
     */
    private String tips;
    private String from;

    private boolean isSubmitting = false;
    private boolean isDialogShown = false;

    //用户填写的身份证
    String idNumber;

    //证件类型
    public int certificateType;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_data;
    }

    @Override
    protected void initViews() {

        // Must run before the from check below, because from stays null until the intent extras
        // are read.
        initIntentData();

        initToolbar(toolBar, getString(R.string.name_authentication), true);


        // Touching the content area hides the soft keyboard. Returning false lets the touch still
        // reach child views.
        llContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(ApproveNumberDataActivity.this);
                return false;
            }
        });


        // Calling equals on the literal means a missing "from" extra (null) simply skips this
        // block.
        if ("user_data".equals(from)) {

            if (LoginBean.getInstance() != null) {
                // The key is built per user from the uid, so a uid of 42 gives
                // "IS_CLICK_ID_NUMBER_42". Any stored value other than 2 is overwritten with 2 and
                // a SelectionFlag is posted, so this happens once per user.
                int auth_id_number = SharedPrefsUtil.getInt2(this,
                        "IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid());
                if (auth_id_number != 2) {
                    SharedPrefsUtil.saveInt(this,
                            "IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid(), 2);
                    EventBusUtil.post(new SelectionFlag(true));
                }
            }

            //刷新数据
            presenter.refreshLoginData();
        }
    }

    @Override
    public void showLoginInfo(LoginBean loginBean) {
        // A null bean is ignored. Any non-null bean posts a SelectionFlag before the review check.
        if (loginBean != null) {
            EventBusUtil.post(new SelectionFlag(true));
            //已提交实名信息
            if (!StringUtil.isNull(loginBean.getId_number()) && ((loginBean.getId_review() == 1) || (loginBean.getId_review() == 0))) {
                reminderDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                // The dialog cannot be cancelled, so the confirm button is the only way out, and
                // it leads to ApproveRealDataActivity.
                reminderDialog.setCancelable(false);
                reminderDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));

                //1：审核通过0：审核中
                if (loginBean.getId_review() == 1) {
                    reminderDialog.setTextViewText(R.id.tv_dialog_describe, "您已实名认证");
                } else {
                    reminderDialog.setTextViewText(R.id.tv_dialog_describe, "您已提交实名认证信息");
                }

                // Hides the cancel row so confirm is the single choice.
                reminderDialog.findViewById(R.id.ll_dialog_cancel).setVisibility(View.GONE);
                reminderDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reminderDialog != null) {
                            reminderDialog.dismiss();
                        }

                        Intent intent = new Intent(ApproveNumberDataActivity.this, ApproveRealDataActivity.class);
                        startActivity(intent);
                        // Finishing removes this form from the back stack, so Back from the result
                        // page does not return to it.
                        finish();
                    }
                });
                reminderDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in ActivityManager2. It is paired with pop in onDestroy.
        ActivityManager2.push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.pop(this);
    }

    private void initIntentData() {
        tips = getIntent().getStringExtra("tips");
        // Shows a non-empty tips extra as a centered toast.
        if (!StringUtil.isNull(tips)) {
            ToastUtil.showCenterToast(tips);
        }

        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void setupComponent() {
        // Runs dependency injection through the activity component. This supplies the presenter
        // that initViews and submitData use.
        createActivityComponent().inject(this);
    }

    private void submitData() {

        // Checks run in order: type, then name, then ID number. The first failure shows a toast
        // and stops. A certificateType of 0 means no type has been picked yet.
        if (certificateType <= 0) {
            ToastUtil.showCenterToast(getString(R.string.input_certificate_type));
            return;
        }

        if (ViewUtils.isTextEmpty(etInputName)) {
            ToastUtil.showCenterToast(getString(R.string.input_real_name));
            return;
        }

        if (ViewUtils.isTextEmpty(etInputIdentity)) {
            ToastUtil.showCenterToast(getString(R.string.input_identity));
            return;
        }

        // All spaces are removed, so "1101 0119" becomes "11010119". The result is kept in
        // idNumber for showCertificate.
        idNumber = etInputIdentity.getText().toString().replaceAll(" ", "");
        Map<String, Object> params = new HashMap<>();
        params.put("idcode", idNumber);//String 身份证
        params.put("type", certificateType);//Integer 证件类型（1：身份证 2：港澳台居住证 3：护照）
        // Only the ID code and type are sent for checking. The name is read later, in
        // showCertificate.
        presenter.checkIdCode(params);

    }

    @OnClick(value = {R.id.btn_next, R.id.ll_certificate_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_certificate_type:
                // The list order matters: positions 0, 1 and 2 map to certificate types 1, 2 and 3
                // in onItemClick below.
                final List<BottomChoiceDialogBean> choiceBeansCardType = new ArrayList<>();
                choiceBeansCardType.add(new BottomChoiceDialogBean(getString(R.string.identity_card)));
                choiceBeansCardType.add(new BottomChoiceDialogBean(getString(R.string.hongkong_macao_taiwan_identity_card)));
                choiceBeansCardType.add(new BottomChoiceDialogBean(getString(R.string.passport)));
                BottomChoiceDialog choiceDialogCardType = new BottomChoiceDialog(this, choiceBeansCardType) {
                    @Override
                    public void onItemClick(int position, View view) {
                        // The dialog closes first. An unexpected position falls to default and
                        // leaves certificateType and the label unchanged.
                        dismiss();
                        switch (position) {
                            case 0:
                                certificateType = 1;
                                tvCertificateType.setText(ApproveNumberDataActivity.this.getString(R.string.identity_card));
                                break;
                            case 1:
                                certificateType = 2;
                                tvCertificateType.setText(ApproveNumberDataActivity.this.getString(R.string.hongkong_macao_taiwan_identity_card));
                                break;
                            case 2:
                                certificateType = 3;
                                tvCertificateType.setText(ApproveNumberDataActivity.this.getString(R.string.passport));
                                break;
                            default:
                                break;
                        }
                    }
                };
                // The setters are chained before show, so the colour, gravity and icon setting
                // apply when the dialog opens.
                choiceDialogCardType.setListTextColor(getResources().getColor(R.color.black_222))
                        .setListGravity(Gravity.BOTTOM)
                        .setShowIcon(false)
                        .show();
                break;
            case R.id.btn_next:
                submitData();
                break;
            default:
                break;
        }

    }

    @Override
    public void showCertificate() {
        // Passes the name as currently typed, the space-stripped idNumber saved by submitData, and
        // the chosen certificateType.
        ApproveDataActivity.start(ApproveNumberDataActivity.this, tips, from, etInputName.getText().toString(), idNumber, certificateType);
    }

    /**
     * Writes the "tips" and "from" extras that initIntentData reads back.
     */
    public static void start(Context context, String tips, String from) {
        Intent intent = new Intent(context, ApproveNumberDataActivity.class);
        intent.putExtra("tips", tips);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // An open ViewStackManager popup takes priority and is closed instead of leaving the page.
        if (ViewStackManager.getInstance().isShowing()) {
            ViewStackManager.getInstance().dismiss();
        } else {

            // With an empty name, an empty ID number and no type chosen, there is nothing to lose,
            // so the page closes without asking.
            if (StringUtil.isNull(etInputName.getText().toString()) &&
                    StringUtil.isNull(etInputIdentity.getText().toString()) &&
                    certificateType <= 0) {
                finish();
                return;


            }
            // A new exit dialog is built on each such Back press. Its confirm button is relabelled
            // to leave.
            exitDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            exitDialog.setCancelable(false);
            exitDialog.setTextViewText(R.id.tv_dialog_title, "温馨提示");
            exitDialog.setTextViewText(R.id.tv_dialog_describe, "您填写的资料尚未提交，如果确定离开将丢失所填信息。");
            exitDialog.setTextViewText(R.id.btn_dialog_confirm, "离开");
            exitDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }
                }
            });
            exitDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }
                    // The page finishes only on confirm. Cancel just dismisses the dialog and
                    // keeps the form.
                    finish();
                }
            });
            exitDialog.show();
        }
    }
}
