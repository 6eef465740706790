/*
 * Lets the user view or change the account stored under the "alipay" key on the logged-in user,
 * and animates one screen between a read-only "show" layout and an input "edit" layout. initViews
 * picks the starting layout from whether LoginBean already holds an account. After that, the
 * operation button either switches to edit mode or sends the typed account to the presenter after
 * a confirm dialog. onLoginResult is the callback that returns the page to show mode. All
 * transitions go through updatePageState, which relies on the shared fields pageState, editMode,
 * hasShown and the stored offsets to decide which animation runs.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.ScreenUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.ui.money.contract.LoginContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ChangeAccountPresenter;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class ChangeAccountActivity extends BaseMvpActivity<ChangeAccountPresenter> implements LoginContract.LoginView{

    @BindView(R.id.etInputAccount)
    EditText etInputAccount;
    @BindView(R.id.mLogoView)
    ImageView mLogoView;
    @BindView(R.id.mTvOperationType)
    TextView mTvOperationType;
    @BindView(R.id.mTvAliNumHint)
    TextView mTvAliNumHint;
    @BindView(R.id.mTvAccount)
    TextView mTvAccount;
    @BindView(R.id.mShowAccountArea)
    LinearLayout mShowAccountArea;
    @BindView(R.id.mAccountArea)
    LinearLayout mAccountArea;
    @BindView(R.id.mTvNotice)
    TextView mTvNotice;
    @BindView(R.id.mTitleView)
    RelativeLayout mTitleView;

    /**
     * Logo layout params, re-read from mLogoView at the start of each layout method so that size
     * and margin changes apply to the view's current params object.
     */
    RelativeLayout.LayoutParams logoLayoutParams = null;
    /**
     * Vertical distance between the logo's show position (85dp top margin) and its edit position
     * (30dp top margin). It is stored so that later transitions can reuse it without recomputing
     * it.
     */
    int logoOffset;
    int noticeOffset;
    int noticeTargetY;
    /**
     * How far the account input area was lifted when edit mode opened on the show page. Returning
     * to show mode animates the area to plus this value before hiding it.
     */
    int accountAreaOffset;
    /**
     * Set once in initViews and never changed, so it fixes for the whole activity whether
     * showShowState or showEditState handles every transition.
     */
    String pageState;
    final String stateShow = "page_state_show";
    final String stateEdit = "page_state_edit";
    /**
     * True while the input area and submit button are showing. It is flipped by the operation
     * button and by onLoginResult, and then updatePageState is called.
     */
    boolean editMode = false;
    /**
     * Whether an animated transition has already happened. False selects the static first-time
     * layout, and true selects the branches that animate from the current translations.
     */
    boolean hasShown = false;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_account;
    }

    @Override
    protected void initViews() {
        // A null or zero-length stored account starts the page in edit mode, and any other value
        // starts it in show mode with the account displayed.
        if(LoginBean.getInstance().getAlipay() == null || LoginBean.getInstance().getAlipay().length() == 0){
            pageState = stateEdit;
            editMode = true;
        } else {
            pageState = stateShow;
            editMode = false;
        }

        updatePageState();

    }

    @OnClick({R.id.iv_back, R.id.tv_operation_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_operation_type: {
                // In edit mode the button acts as submit, and in show mode it only switches the
                // page into edit mode.
                if(editMode) {
                    // An empty input stops here with a toast, so no dialog or request is made.
                    if (ViewUtils.isTextEmpty(etInputAccount)) {
                        ToastUtil.showCenterToast(getString(R.string.input_account_tips));
                        return;
                    }
                    String describe = getString(R.string.comfirm_change_account) + etInputAccount.getText().toString();

                    CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                    dialog.setCancelable(true);
                    dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
                    dialog.setTextViewText(R.id.tv_dialog_describe, describe);
                    dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("alipay", etInputAccount.getText().toString());
                            // Sends a one-entry map keyed "alipay". The dialog is dismissed right
                            // away, and the page only leaves edit mode when onLoginResult arrives.
                            presenter.updateUserInfo(map);

                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    editMode = true;
                    updatePageState();
                }
            }
                break;
        }
    }

    //======================================登入接口======================================
    @Override
    public void onLoginResult(LoginBean loginBean) {
        // Posts VisibilityFlag(true) on the event bus. The displayed account is then read from the
        // LoginBean singleton, not from the loginBean argument.
        EventBusUtil.post(new VisibilityFlag(true));
        mTvAccount.setVisibility(View.VISIBLE);
        mTvAccount.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getAlipay()));
        mAccountArea.setVisibility(View.GONE);
        ToastUtil.showCenterToast(getString(R.string.account_change_success));

        // Clearing editMode before updatePageState makes the active layout method run its
        // return-to-show branch.
        editMode = false;
        updatePageState();
    }

    /**
     * Sends the page to showShowState or showEditState according to pageState. Each of those
     * methods reads editMode and hasShown to pick its branch.
     */
    private void updatePageState(){
        if(stateShow.equals(pageState)){
            showShowState();
        } else if(stateEdit.equals(pageState)) {
            showEditState();
        }
    }

    /**
     * Handles a page that started without an account. The first call lays out edit mode
     * statically; later calls animate between edit and show using translationY, relative to that
     * edit layout.
     */
    private void showEditState(){
        logoLayoutParams = (RelativeLayout.LayoutParams) mLogoView.getLayoutParams();
        RelativeLayout.LayoutParams noticeTvlayoutParams = (RelativeLayout.LayoutParams) mTvNotice.getLayoutParams();
        RelativeLayout.LayoutParams accountAreaLayoutParams =
                (RelativeLayout.LayoutParams)mAccountArea.getLayoutParams();
        int noticeSpace = DensityUtils.dp2px(activity, 55);
        if(editMode) {
            logoLayoutParams.width = DensityUtils.dp2px(activity, 75);
            logoLayoutParams.height = DensityUtils.dp2px(activity, 75);

            mShowAccountArea.setVisibility(View.GONE);
            mAccountArea.setVisibility(View.VISIBLE);

            mTvOperationType.setText(getString(R.string.common_submit));


            // Reached when the user taps change after a successful submit. The logo and notice
            // slide back to zero translation, undoing the offsets applied in the show branch
            // below.
            if (hasShown) {
                mLogoView.setLayoutParams(logoLayoutParams);

                //logo 需要下落的距离
                float oldy = mLogoView.getTranslationY();
                float newY = 0;
                ObjectAnimator logoAim = ObjectAnimator.ofFloat(mLogoView, "translationY",
                         new float[]{oldy, newY});
                logoAim.setDuration(300);
                logoAim.start();

                //显示区域动画
                ObjectAnimator showAreaAim = ObjectAnimator.ofFloat(mShowAccountArea, "translationY",
                        new float[] {-oldy});
                showAreaAim.setDuration(300);
                showAreaAim.start();

                //输入提示动画
                noticeTargetY = ScreenUtils.getScreenHeight(activity) - noticeSpace;
                float noticeOldy = mTvNotice.getTranslationY();
                float noticeNewY = 0;
                ObjectAnimator hintTvAim = ObjectAnimator.ofFloat(mTvNotice, "translationY",
                        new float[]{noticeOldy,noticeNewY});
                // The notice returns over 1000 ms, while the logo moves over 300 ms.
                hintTvAim.setDuration(1000);
                hintTvAim.start();
            } else {
                // First display: the logo sits at a 30dp top margin, the notice is re-anchored
                // 17dp below the logo, and the account area 23dp below the notice. Removing
                // ALIGN_PARENT_BOTTOM is needed so the BELOW rules take effect instead of the
                // bottom anchoring.
                logoLayoutParams.setMargins(0, DensityUtils.dp2px(activity, 30), 0, 0);
                mLogoView.setLayoutParams(logoLayoutParams);

                noticeTvlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                noticeTvlayoutParams.setMargins(0, DensityUtils.dp2px(activity, 17), 0, 0);
                noticeTvlayoutParams.addRule(RelativeLayout.BELOW, R.id.iv_logo);
                mTvNotice.setLayoutParams(noticeTvlayoutParams);

                accountAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                accountAreaLayoutParams.setMargins(0, DensityUtils.dp2px(activity, 23), 0, 0);
                accountAreaLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_notice);
                mAccountArea.setLayoutParams(accountAreaLayoutParams);
            }
        } else {
            // Show mode reached after a submit on an edit-first page. Setting hasShown makes the
            // next edit request take the animated branch above.
            hasShown = true;

            mShowAccountArea.setVisibility(View.VISIBLE);
            mTvOperationType.setText(getString(R.string.change_account_tip));
            logoLayoutParams.width = DensityUtils.dp2px(activity, 80);
            logoLayoutParams.height = DensityUtils.dp2px(activity, 80);

            mLogoView.setLayoutParams(logoLayoutParams);
            // Moving down by the 85dp-minus-30dp difference puts the 30dp-margin logo where an
            // 85dp margin would place it. The show area gets the same shift so it stays under the
            // logo.
            logoOffset = DensityUtils.dp2px(activity, 85) - DensityUtils.dp2px(activity, 30);
            ObjectAnimator logoAim = ObjectAnimator.ofFloat(mLogoView, "translationY",
                    new float[]{logoOffset});
            logoAim.setDuration(300);
            logoAim.start();

            ObjectAnimator showAreaAim = ObjectAnimator.ofFloat(mShowAccountArea, "translationY",
                    new float[]{logoOffset});
            showAreaAim.setDuration(300);
            showAreaAim.start();

            // Target for the notice: screen height minus its current top, minus 55dp and 60dp,
            // which pushes it toward the bottom of the screen.
            noticeTargetY = ScreenUtils.getScreenHeight(activity) - mTvNotice.getTop()
                    - DensityUtils.dp2px(activity,55) - DensityUtils.dp2px(activity, 60);
            ObjectAnimator textViewAni = ObjectAnimator.ofFloat(mTvNotice, "translationY",
                    new float[]{noticeTargetY});
            textViewAni.setDuration(300);
            textViewAni.start();
        }
    }

    /**
     * Handles a page that started with an account. The layout stays anchored as in show mode, and
     * edit mode is produced by translating the logo, notice and account area upward.
     */
    private void showShowState(){
        logoLayoutParams = (RelativeLayout.LayoutParams) mLogoView.getLayoutParams();
        int noticeHeight = mTvNotice.getHeight();
        int noticeSpace = DensityUtils.dp2px(activity, 55); //底部距离

        if(editMode) {

            // The first switch into edit mode computes logoOffset. The later branch reuses the
            // stored value.
            if(!hasShown) {
                hasShown = true;

                logoLayoutParams.width = DensityUtils.dp2px(activity, 75);
                logoLayoutParams.height = DensityUtils.dp2px(activity, 75);

                // The logo moves up by 85dp minus 30dp, from its 85dp show margin to the 30dp edit
                // position.
                logoOffset = DensityUtils.dp2px(activity, 85) - DensityUtils.dp2px(activity, 30);
                ObjectAnimator logoAim = ObjectAnimator.ofFloat(mLogoView, "translationY",
                        new float[]{-logoOffset});
                logoAim.setDuration(300);
                logoAim.start();

                mShowAccountArea.setVisibility(View.GONE);
                mAccountArea.setVisibility(View.VISIBLE);
                mTvOperationType.setText(getString(R.string.common_submit));

                mLogoView.setLayoutParams(logoLayoutParams);

                // Lift for the notice. For example, with a 1920 px screen, 3 px per dp, a 144 px
                // title and a 60 px notice: 1920 − 387 − 144 − 60 − 165 − 51 = 1113 px, so the
                // notice animates to −1113.
                noticeOffset = ScreenUtils.getScreenHeight(activity) - DensityUtils.dp2px(activity, 129)
                        - mTitleView.getHeight() - noticeHeight - noticeSpace - DensityUtils.dp2px(activity, 17);
                float oldy = mTvNotice.getTranslationY();
                float newY = -noticeOffset;
                ObjectAnimator hintTvAim = ObjectAnimator.ofFloat(mTvNotice, "translationY",
                        new float[]{oldy, newY});
                hintTvAim.setDuration(300);
                hintTvAim.start();

                // The account area rises 23dp less than the notice (1113 − 69 = 1044 px in the
                // same example), which keeps a 23dp gap below the notice.
                accountAreaOffset = noticeOffset - DensityUtils.dp2px(activity, 23);
                float accountOldY = mAccountArea.getTranslationY();
                float accountNewY = -accountAreaOffset;
                ObjectAnimator accountAreaAim = ObjectAnimator.ofFloat(mAccountArea, "translationY",
                        new float[]{accountOldY, accountNewY});
                accountAreaAim.setDuration(300);
                accountAreaAim.start();
            } else {
                // A repeat switch into edit mode reuses the logoOffset saved on the first switch
                // and recomputes only the notice and account-area offsets.
                logoLayoutParams.width = DensityUtils.dp2px(activity, 75);
                logoLayoutParams.height = DensityUtils.dp2px(activity, 75);

                ObjectAnimator logoAim = ObjectAnimator.ofFloat(mLogoView, "translationY",
                        new float[]{-logoOffset});
                logoAim.setDuration(300);
                logoAim.start();

                mShowAccountArea.setVisibility(View.GONE);
                mAccountArea.setVisibility(View.VISIBLE);
                mTvOperationType.setText(getString(R.string.common_submit));

                mLogoView.setLayoutParams(logoLayoutParams);

                noticeOffset = ScreenUtils.getScreenHeight(activity) - DensityUtils.dp2px(activity, 129)
                        - mTitleView.getHeight() - noticeHeight - noticeSpace - DensityUtils.dp2px(activity, 17);
                float oldy = mTvNotice.getTranslationY();
                float newY = -noticeOffset;
                ObjectAnimator hintTvAim = ObjectAnimator.ofFloat(mTvNotice, "translationY",
                        new float[]{oldy, newY});
                hintTvAim.setDuration(300);
                hintTvAim.start();

                accountAreaOffset = noticeOffset - DensityUtils.dp2px(activity, 23);
                float accountOldY = mAccountArea.getTranslationY();
                float accountNewY = -accountAreaOffset;
                ObjectAnimator accountAreaAim = ObjectAnimator.ofFloat(mAccountArea, "translationY",
                        new float[]{accountOldY, accountNewY});
                accountAreaAim.setDuration(300);
                accountAreaAim.start();

            }
        } else {
            // Show mode always refreshes the displayed account from LoginBean, turning null into
            // an empty string.
            mShowAccountArea.setVisibility(View.VISIBLE);
            mTvOperationType.setText(getString(R.string.change_account_tip));
            mTvAccount.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getAlipay()));

            // Returning from an animated edit state: the logo grows back to 80dp and the notice
            // goes to zero translation.
            if(hasShown) {
                //第一步，补充shows
                logoLayoutParams.width = DensityUtils.dp2px(activity, 80);
                logoLayoutParams.height = DensityUtils.dp2px(activity, 80);
                mLogoView.setLayoutParams(logoLayoutParams);

                // Logo and show area return to their untranslated positions.
                int offset = 0;
                ObjectAnimator logoAim = ObjectAnimator.ofFloat(mLogoView, "translationY",
                        new float[]{offset});
                logoAim.setDuration(300);
                logoAim.start();

                ObjectAnimator showAreaAim = ObjectAnimator.ofFloat(mShowAccountArea, "translationY",
                        new float[]{offset});
                showAreaAim.setDuration(300);
                showAreaAim.start();

                noticeOffset = mTvNotice.getTop() -
                                (mLogoView.getBottom() + DensityUtils.dp2px(activity,30));
                float oldy = mTvNotice.getTranslationY();
                float newY = 0;
                ObjectAnimator hintTvAim = ObjectAnimator.ofFloat(mTvNotice, "translationY",
                        new float[]{oldy, newY});
                hintTvAim.setDuration(300);
                hintTvAim.start();

                float accountOldY = mAccountArea.getTranslationY();
                // The area animates from its lifted position down to plus accountAreaOffset, not
                // to zero. The next edit transition starts from this translation.
                float accountNewY = accountAreaOffset;
                ObjectAnimator accountAreaAim = ObjectAnimator.ofFloat(mAccountArea, "translationY",
                        new float[] {accountOldY, accountNewY});
                accountAreaAim.setDuration(300);
                accountAreaAim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The area is hidden only once the slide ends, so it stays visible while
                        // it moves.
                        mAccountArea.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                accountAreaAim.start();
            } else {
                // First display with an account: a static layout with the account input hidden and
                // an 80dp logo at an 85dp top margin. logoOffset is measured from this margin.
                mAccountArea.setVisibility(View.GONE);

                logoLayoutParams.setMargins(0,  DensityUtils.dp2px(activity, 85),
                        0, 0);
                logoLayoutParams.width = DensityUtils.dp2px(activity, 80);
                logoLayoutParams.height = DensityUtils.dp2px(activity, 80);
                mLogoView.setLayoutParams(logoLayoutParams);
            }
        }
    }
}
