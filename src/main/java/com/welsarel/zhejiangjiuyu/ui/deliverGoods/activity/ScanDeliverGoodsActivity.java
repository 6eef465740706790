/*
 * Collects goods for one delivery batch, with codes read by the camera or typed in by hand. Each
 * code goes to the presenter, whose callbacks update two lists: one record per scanned code, and
 * one row per goods id with the quantities added together. A running total drives the summary bar
 * and whether the confirm button can move on to choosing an agent with the batch number. A mode
 * string switches code handling between adding and deleting. The bottom-sheet dialog changes that
 * mode through an EventBus event. Camera recognition runs only while the manual-input area is
 * hidden, and each handled result resumes it through startScan.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.UrlHolder;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.ScanDeliverGoodsContract.ScanDeliverGoodsView;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ScanDeliverGoodsPresenter;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.ScanGoodsBottomDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫描交货码页面
 */
public class ScanDeliverGoodsActivity extends BaseMvpActivity<ScanDeliverGoodsPresenter>
                                    implements QRCodeView.Delegate, ScanDeliverGoodsView {

    final String TAG = "ScanDeliverGoods";

    @BindView(R.id.qr_code_view)
    QRCodeView mQRCodeView;

    @BindView(R.id.tv_scan_num)
    TextView mTvScanNum;
    @BindView(R.id.iv_scan_bottom_mark)
    ImageView mIvScanBottomMark;
    @BindView(R.id.tv_goods_text)
    TextView mTvGoodsText;
    @BindView(R.id.tv_goods_sum)
    TextView mTvGoodsSum;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    ScanGoodsBottomDialog goodsBottomDialog = null;//扫描的商品弹出框

    /**
     * Rows here are keyed by item id and their num is changed in place, so these beans must not be
     * shared with scannedGoods.
     */
    List<ScanDeliverGoodsBean> addedGoods = null;  //已添加的商品，同一商品合并数量
    /**
     * One copied bean per accepted code. Duplicate checks and deletions by code use this list, and
     * each copy keeps the quantity from its own scan.
     */
    List<ScanDeliverGoodsBean> scannedGoods = null;//扫描添加的商品

    /**
     * Sum of the quantities of every accepted scan. The summary and canConfirm are derived from
     * it, so it must change together with the two lists.
     */
    int totalScanCount;

    /**
     * Set only by refreshGoodsSummary: true exactly when totalScanCount is above zero.
     */
    boolean canConfirm = false;

    /**
     * Made once per screen instance and sent with every add and delete request, so all scans on
     * this screen belong to one batch.
     */
    String batchNo;

    //底部弹窗的状态：默认确认，标记删除
    String dialogState = "dialog_state_add";

    @BindView(R.id.rl_input_code_area)
    RelativeLayout mRlInputCodeArea;
    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_light_hint)
    TextView mTvLightHint;

    @BindView(R.id.ll_light_area)
    LinearLayout llLightArea;

    //蓝色
    Drawable activeMarkDrawable;

    @Override
    protected void setupComponent() {
        // Injects this activity's dependencies through the activity component. This runs before
        // presenter calls are made.
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_deliver_goods;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister call in onDestroy. It lets the bottom dialog's state events
        // reach onBottomDialogStateChangeEvent.
        EventBusUtil.register(this);
        init();
    }

    private void init(){
        // dateFormat is assigned in its field initializer when the object is constructed, so it is
        // ready here even though it is declared at the end of the class.
        batchNo = generateBatchNo();
        addedGoods = new ArrayList<ScanDeliverGoodsBean>();
        scannedGoods = new ArrayList<ScanDeliverGoodsBean>();
        mQRCodeView.setDelegate(this);

        //蓝色图标
        activeMarkDrawable = getResources().getDrawable(R.drawable.icon_format_icon_blue);
        // Kept in a field so refreshGoodsSummary can reuse the same drawable every time the total
        // turns positive.
        activeMarkDrawable = ColorUtil.applyThemeColor(activity, activeMarkDrawable);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        //截取二维码内容中“=”之后的商品码
        String code = result.substring(result.indexOf("=") + 1, result.length());

        handleScannedCode(code, false);
    }

    private void handleScannedCode(String code, boolean manualInput){
        // In add mode a new code goes to the server and a repeat code only resumes scanning. In
        // delete mode scanning pauses and the code is looked up so it can be confirmed for
        // removal.
        if("dialog_state_add".equals(dialogState)){
            //判断如果已经添加过，要给提示并重新识别二维码
            if(isCodeScanned(code)){
                ToastUtil.showCenterToast("该商品码已扫描");
                startScan();
            }else{
                //从平台获取商品码信息
                requestAddGoods(code, manualInput);
            }
        }else if("dialog_state_delete".equals(dialogState)){
            //底部弹出框是删除标记的时候
            stopScan();
            //查询该商品码信息
            requestCheckGoods(code);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showCenterToast(getString(R.string.open_camera_error));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Preview starts on every onStart. Recognition starts only when the manual-input area is
        // hidden, which matches the rule in startScan.
        mQRCodeView.startCamera();// 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.showScanRect();// 显示扫描框

        if(mRlInputCodeArea.getVisibility() == View.GONE){
            mQRCodeView.startSpot(); // 开始识别
        }
    }

    @Override
    protected void onStop() {
        // Stopping the camera here, together with starting it in onStart, keeps the camera in use
        // only while the screen is visible.
        mQRCodeView.stopCamera();
        //重置闪光灯状态
        lightOn = false;
        // Resets the flag and the hint so both begin in the off state the next time the screen is
        // shown.
        mTvLightHint.setText(getString(R.string.scan_goods_light_open_str));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view and stops EventBus delivery before the activity is torn down.
        mQRCodeView.onDestroy();  // 销毁二维码扫描控件
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms on each decoded code.
        vibrator.vibrate(200);
    }

    /**
     * 停止扫描
     */
    public void stopScan(){
        mQRCodeView.stopSpot();//停止扫描
    }
    /**
     * 恢复扫描
     */
    public void startScan(){
        // Calls from the presenter callbacks do not restart recognition while the user is typing a
        // code.
        if(mRlInputCodeArea.getVisibility() == View.GONE){
            mQRCodeView.startSpot();// 开始识别
        }
    }

    @OnClick
    public void onViewClick(View view){
        int viewId = view.getId();
        if(viewId == R.id.iv_scan_bottom_mark || viewId == R.id.ll_goods_content){
            showGoodsDialog();
        }else if(viewId == R.id.btn_confirm){
            if("dialog_state_add".equals(dialogState)){
                // In add mode the button moves on only after at least one item is counted, and it
                // carries batchNo to the next screen.
                if(canConfirm){
                    DeliverGoodsChooseAgentActivity.start(activity, batchNo);
                }
            }else if("dialog_state_delete".equals(dialogState)){
                //标记删除－完成
                dialogState = "dialog_state_add";
                mBtnConfirm.setText(getString(R.string.common_next));
                updateTitle();
            }
        }else if(viewId == R.id.iv_scan_history){
            OfflineDeliverGoodsListActivity.start(this, "");
        }else if(viewId == R.id.iv_back){
            finish();
        }else if(viewId == R.id.ll_light_area){
            //打开or关闭闪光灯
            if(!lightOn){
                mQRCodeView.openFlashlight();
                lightOn = true;
                mTvLightHint.setText(getString(R.string.scan_goods_light_close_str));
            }else{
                mQRCodeView.closeFlashlight();
                lightOn = false;
                mTvLightHint.setText(getString(R.string.scan_goods_light_open_str));
            }
        }else if(viewId == R.id.tv_input_code){
            //输入商品码
            //关闭闪光灯
            mQRCodeView.closeFlashlight();
            // Entering manual input turns the flashlight off and disables its toggle, because the
            // camera is not recognising while the input area is shown.
            lightOn = false;
            mTvLightHint.setText(getString(R.string.scan_goods_light_open_str));

            mRlInputCodeArea.setVisibility(View.VISIBLE);
            llLightArea.setClickable(false);
            mEtCode.setText("");
            stopScan();
            // The title must be updated after the visibility change, because updateTitle reads
            // that visibility.
            updateTitle();
        }else if(viewId == R.id.ll_change_scan_code){
            mRlInputCodeArea.setVisibility(View.GONE);
            updateTitle();
            llLightArea.setClickable(true);
            // Recognition restarts only after the input area is gone, since startScan checks for
            // that.
            startScan();
        }else if(viewId == R.id.tv_confirm){
            //确认输入商品码
            KeyboardUtils.hideSoftInput(ScanDeliverGoodsActivity.this);
            String scanCode = mEtCode.getText().toString();
            // Text made only of spaces is refused. Otherwise the text goes through the same path
            // as a camera result, flagged as manual input.
            if(scanCode != null && scanCode.trim().length() > 0){
                handleScannedCode(scanCode, true);
            }else{
                ToastUtil.showCenterToast("请输入商品码");
            }
        }else if(viewId == R.id.rl_input_code_area){
            KeyboardUtils.hideSoftInput(ScanDeliverGoodsActivity.this);
        }
    }

    private void showGoodsDialog(){
        // No dialog opens while the merged list is empty. Each opening builds a new dialog from
        // the current list, mode and batch.
        if(addedGoods != null && addedGoods.size() > 0){
            goodsBottomDialog = new ScanGoodsBottomDialog(activity, addedGoods, dialogState, batchNo);
            goodsBottomDialog.show();
        }
    }

    private void hideGoodsDialog(){
        goodsBottomDialog.dismiss();
    }

    @Override
    public void addScanGoods(final ScanDeliverGoodsBean scanGoodsBean) {
        if(scanGoodsBean != null){
            // A copy is stored so that later merges, which change the num of the bean in
            // addedGoods, leave this per-code record unchanged.
            scannedGoods.add(copyGoodsBean(scanGoodsBean));

            // Example: scanning id 5 with num 2 and then id 5 with num 3 gives totalScanCount 5,
            // two entries in scannedGoods, and one row in addedGoods with num 5.
            totalScanCount += scanGoodsBean.getItem().getNum();

            //判断商品是否已添加
            boolean isAdded = isGoodsAdded(scanGoodsBean.getItem().getId());
            if(isAdded){
                //已添加过的增加数量
                increaseGoodsNum(scanGoodsBean);
            }else{
                addedGoods.add(scanGoodsBean);

                if(goodsBottomDialog != null && goodsBottomDialog.isShowing()){
                    // The new row is last, so its index is size minus one. The open dialog
                    // highlights it and then redraws.
                    goodsBottomDialog.highlightItem(addedGoods.size() - 1, scanGoodsBean.getItem().getNum(), "operate_add");
                    goodsBottomDialog.refreshList();
                }else{
                    //对话框已隐藏，显示数量增加的弹出框
                    mTvGoodsSum.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvScanNum.setTextColor(activity.getResources().getColor(R.color.theme_bg_blue));
                            mTvScanNum.setText("+ " + scanGoodsBean.getItem().getNum());
                            showCountAnimation(mTvScanNum);
                        }
                    }, 100);
                }
            }
            refreshGoodsSummary();
            // Scanning resumes only for a non-null bean; for a null bean this callback does
            // nothing.
            startScan();
        }
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showCenterToast(msg);
        startScan();
    }

    @Override
    public void removeScanGoods(ScanDeliverGoodsBean scanGoodsBean, String scanCode) {
        // The deleted quantity and the item id come from the bean. The code is used to find the
        // matching per-scan record.
        reduceGoodsNum(scanGoodsBean.getItem().getId(), scanGoodsBean.getItem().getNum(), scanCode);
        startScan();
    }

    @Override
    public void showScanTip(String msg) {
        // An empty or null message skips the dialog and goes straight back to scanning. Otherwise
        // scanning resumes only after the user taps the single button.
        if(msg != null && msg.length() > 0){
            final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            TextView tvDialogContent = (TextView) dialog.getView(R.id.tv_dialog_describe);
            tvDialogContent.setVisibility(View.GONE);
            // The cancel area and the description are hidden, so only the title message and the
            // confirm button are shown.
            LinearLayout llDialogCancel = (LinearLayout) dialog.getView(R.id.ll_dialog_cancel);
            llDialogCancel.setVisibility(View.GONE);
            TextView btnDialogConfirm = (TextView) dialog.getView(R.id.btn_dialog_confirm);
            btnDialogConfirm.setText("好的，我知道了");
            dialog.setCancelable(false);
            dialog.setTextViewText(R.id.tv_dialog_title, msg);
            btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startScan();
                }
            });
            dialog.show();
        }else{
            startScan();
        }
    }

    @Override
    public void confirmRemoveGoods(ScanDeliverGoodsBean scanGoodsBean) {
        if(scanGoodsBean != null){
            final ScanDeliverGoodsBean bean = scanGoodsBean;
            //弹出确认框
            String dialogTitle = "是否删除" + scanGoodsBean.getItem().getTitle() + scanGoodsBean.getScanCode();
            final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            TextView tvDialogContent = (TextView) dialog.getView(R.id.tv_dialog_describe);
            tvDialogContent.setVisibility(View.GONE);
            dialog.setCancelable(false);
            dialog.setTextViewText(R.id.tv_dialog_title, dialogTitle);
            dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    // Cancelling leaves the lists unchanged and resumes scanning.
                    startScan();
                }
            });
            dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除该商品
                    requestDeleteGoods(bean.getScanCode(), true, bean);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else{
            startScan();
        }
    }

    @Override
    public void showFailToast(String msg) {
        ToastUtil.showCenterToast(msg);
        startScan();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    private void refreshGoodsSummary(){
        // Resets the flag on every call and sets it again only in the positive branch.
        canConfirm = false;
        if(totalScanCount <= 0){
            // A zero or negative total shows the gray icon, the "no goods" text and the disabled
            // button colour.
            mIvScanBottomMark.setImageDrawable(getResources().getDrawable(R.drawable.icon_format_icon_gray));
            mTvGoodsText.setText(getString(R.string.no_add_goods));
            mTvGoodsSum.setText(String.format(getString(R.string.goods_sum), totalScanCount + ""));
            mTvGoodsSum.setTextColor(getResources().getColor(R.color.theme_text));
            mTvGoodsSum.setTextColor(getResources().getColor(R.color.theme_text));
            mBtnConfirm.setBackgroundColor(getResources().getColor(R.color.button_unclick));
        }else{
            canConfirm = true;
            // A positive total shows the stored theme drawable and the blue button, and it allows
            // confirmation.
            mIvScanBottomMark.setImageDrawable(activeMarkDrawable);
            mTvGoodsText.setText(getString(R.string.already_add_goods));
            mTvGoodsSum.setText(String.format(getString(R.string.goods_sum), totalScanCount + ""));
            mTvGoodsSum.setTextColor(getResources().getColor(R.color.text));
            mTvGoodsSum.setTextColor(getResources().getColor(R.color.text));
            mBtnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
        }
    }

    //判断当前商品码之前已经扫描
    private boolean isCodeScanned(String scanCode){
        if(scannedGoods != null && scannedGoods.size() > 0){
            for(ScanDeliverGoodsBean deliverGoodsBean : scannedGoods){
                // Compares both sides in upper case, so the check is case-insensitive.
                if(deliverGoodsBean.getScanCode().toUpperCase().equals(scanCode.toUpperCase())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches on item id, not on scan code, so different codes for the same goods count as one
     * merged row.
     */
    private boolean isGoodsAdded(int goodsId){
        if(addedGoods != null && addedGoods.size() > 0){
            for(ScanDeliverGoodsBean goodsBean : addedGoods){
                if(goodsBean.getItem().getId() == goodsId){
                    return true;
                }
            }
        }
        return false;
    }

    //已添加过的商品，累加扫描的数量
    private void increaseGoodsNum(final ScanDeliverGoodsBean scanGoodsBean){
        if(addedGoods != null && addedGoods.size() > 0){
            int goodsId = scanGoodsBean.getItem().getId();
            for(int i = 0; i < addedGoods.size(); i++){
                ScanDeliverGoodsBean addedBean = addedGoods.get(i);
                if(addedBean.getItem().getId() == goodsId){

                    if(goodsBottomDialog != null && goodsBottomDialog.isShowing()){
                        // Row i is highlighted in the open dialog with the amount just added.
                        goodsBottomDialog.highlightItem(i, scanGoodsBean.getItem().getNum(), "operate_add");
                    }
                    //显示数量增加的弹出框
                    mTvGoodsSum.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvScanNum.setTextColor(activity.getResources().getColor(R.color.theme_bg_blue));
                            mTvScanNum.setText("+ " + scanGoodsBean.getItem().getNum());
                            showCountAnimation(mTvScanNum);
                        }
                    }, 100);
                    // The existing row's num grows by the new scan's num; for example 2 + 3 gives
                    // 5.
                    int goodsSum = addedBean.getItem().getNum() + scanGoodsBean.getItem().getNum();
                    addedBean.getItem().setNum(goodsSum);
                    // Ids are unique in addedGoods, so the loop stops at the first match.
                    break;
                }
            }

            if(goodsBottomDialog != null && goodsBottomDialog.isShowing()){
                // The dialog is redrawn after the loop, so it shows the updated sum.
                goodsBottomDialog.refreshList();
            }
        }
    }

    private void reduceGoodsNum(int goodsId, final int goodsNum, String scanCode){
        if(scannedGoods != null && scannedGoods.size() > 0){
            for(int i = 0; i < scannedGoods.size(); i++){
                ScanDeliverGoodsBean scanDeliverGoodsBean = scannedGoods.get(i);
                // Removes only the first record whose code matches, ignoring case, so each
                // accepted code is removed at most once.
                if(scanCode.toUpperCase().equals(scanDeliverGoodsBean.getScanCode().toUpperCase())){
                    scannedGoods.remove(i);
                    break;
                }
            }
        }

        // The total is reduced even if no matching record was found in scannedGoods.
        totalScanCount -= goodsNum;

        if(addedGoods != null && addedGoods.size() > 0){
            for(int i = 0; i < addedGoods.size(); i++){
                ScanDeliverGoodsBean addedBean = addedGoods.get(i);
                if(addedBean.getItem().getId() == goodsId){

                    if(goodsBottomDialog != null && goodsBottomDialog.isShowing()){
                        goodsBottomDialog.highlightItem(i, goodsNum, "operate_reduce");
                    }
                    //显示数量减少的弹出框
                    mTvGoodsSum.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvScanNum.setTextColor(activity.getResources().getColor(R.color.theme_bg_blue));
                            mTvScanNum.setText("- " + goodsNum);
                            showCountAnimation(mTvScanNum);
                        }
                    }, 100);
                    // For example, a merged num of 5 minus 3 leaves 2, and the row stays. Removing
                    // the last 2 leaves 0, and the row is removed.
                    int goodsSum = addedBean.getItem().getNum() - goodsNum;
                    if(goodsSum == 0){
                        addedGoods.remove(i);
                    }else{
                        addedBean.getItem().setNum(goodsSum);
                    }
                    break;
                }
            }

            if(goodsBottomDialog != null && goodsBottomDialog.isShowing()){
                goodsBottomDialog.refreshList();
            }
        }

        // When the last row is gone, the screen returns to add mode and closes the bottom dialog.
        if(addedGoods.size() == 0){
            //商品都删除光了，恢复成默认状态
            mBtnConfirm.setText(getString(R.string.common_next));
            dialogState = "dialog_state_add";
            hideGoodsDialog();
        }

        // Runs after every change to the lists, so the summary and canConfirm match the new total.
        refreshGoodsSummary();
    }

    private void requestAddGoods(String scanCode, boolean isInputCode){
        Map<String, Object> params = new HashMap<>();
        params.put("code", scanCode);
        params.put("batch_no", batchNo);
        // The presenter also receives whether the code was typed or scanned.
        presenter.loadBindScanCode(params, isInputCode);
    }

    private void requestDeleteGoods(String scanCode, boolean isInputCode, ScanDeliverGoodsBean scanGoodsBean){
        Map<String, Object> params = new HashMap<>();
        params.put("code", scanCode);
        params.put("batch_no", batchNo);
        // Sends "is_del" as "1" with the same code and batch to ask for removal. The bean and code
        // are passed on for removeScanGoods to use later.
        params.put("is_del", "1");
        presenter.bindAndShowScanCode(params, scanGoodsBean, scanCode, isInputCode);
    }

    private void requestCheckGoods(String scanCode){
        Map<String, Object> params = new HashMap<>();
        params.put("code", scanCode);
        // Sends only the code, with no batch number, for the lookup made in delete mode.
        presenter.loadScanCodeInfo(params);
    }

    /**
     * Delivered on the main thread, so the view changes below run on the UI thread. The holder's
     * url field carries the mode string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomDialogStateChangeEvent(UrlHolder urlHolder){
        if(urlHolder != null){
            // Values other than the two known modes are still stored, but they leave the button
            // and title unchanged.
            dialogState = urlHolder.getUrl();
            if("dialog_state_add".equals(dialogState)){
                mBtnConfirm.setText(getString(R.string.common_next));
                updateTitle();
            }else if("dialog_state_delete".equals(dialogState)){
                updateTitle();
                mBtnConfirm.setText(getString(R.string.common_complete));
            }
        }
    }

    /**
     * True while this screen has turned the flashlight on. The light toggle, manual input and
     * onStop all reset it.
     */
    boolean lightOn = false;

    private void updateTitle(){
        // The title depends on both the input area and the mode. While camera scanning is active,
        // one title is used in both modes.
        if(mRlInputCodeArea.getVisibility() == View.VISIBLE){
            if("dialog_state_add".equals(dialogState)){
                mTvTitle.setText(getString(R.string.input_scan_goods_list_str));
            }else if("dialog_state_delete".equals(dialogState)){
                mTvTitle.setText(getString(R.string.delete_scan_goods_list_str));
            }
        }else{
            mTvTitle.setText(getString(R.string.scan_goods_title));
        }
    }

    /**
     * 数量增加减少的显示动画
     */
    private void showCountAnimation(final TextView tvScanNum){
        // The view must be visible before the fade starts. The end listener hides it again, and
        // the other callbacks do nothing.
        tvScanNum.setVisibility(View.VISIBLE);

        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(tvScanNum, "alpha", 0.0f, 1.0f, 0.0f);
        fadeAnim.addListener(new Animator.AnimatorListener(){
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvScanNum.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Alpha goes 0 to 1 to 0 over 1500 ms, about 750 ms each way. The view is then set
        // gone.
        fadeAnim.setDuration(1500);
        fadeAnim.start();
    }

    private ScanDeliverGoodsBean copyGoodsBean(ScanDeliverGoodsBean bean){
        // Copies id, image url, title, code, num and scan code into new beans, so the copy does
        // not share its item with the original.
        ScanDeliverGoodsBean scanDeliverGoodsBean = new ScanDeliverGoodsBean();
        ScanDeliverGoodsBean.ItemBean item = new ScanDeliverGoodsBean.ItemBean();
        item.setId(bean.getItem().getId());
        item.setImg_url(bean.getItem().getImg_url());
        item.setTitle(bean.getItem().getTitle());
        item.setCode(bean.getItem().getCode());
        item.setNum(bean.getItem().getNum());
        scanDeliverGoodsBean.setItem(item);
        scanDeliverGoodsBean.setScanCode(bean.getScanCode());
        return scanDeliverGoodsBean;
    }

    private String generateBatchNo(){
        // random lies in [1, 10), so m falls between 1000 and 9999. For example, 3.4567 gives
        // 3456.
        double random = Math.random() * 9 + 1;
        int m = (int)(random * 1000);
        // Yields a 14-digit local timestamp followed by four digits, 18 characters in all.
        return dateFormat.format(new Date()) + m;
    }

    /**
     * Pattern for the batch number's timestamp prefix: year, month, day, hour, minute, second.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
}
