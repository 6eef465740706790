/*
 * Shows an agent application that is waiting for its superior's approval and lets the applicant
 * share an invitation to WeChat. initViews needs the "phone" and "id" extras. With both, it asks
 * ProxyResultPresenter for the audit record by mobile and prefetches the share data by id;
 * otherwise it shows a toast and finishes. showAgentAudit stores the record and fills the name and
 * phone texts. showShareInfo caches the share data and, if the user has already tapped share, goes
 * straight on to shareToWechat. Sharing downloads the logo on a separate thread and builds the
 * WeChat message in the download callback.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgentAuditWaitContract;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.ProxyResultPresenter;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.WeChatShare;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AgentAuditWaitActivity
  extends BaseMvpActivity<ProxyResultPresenter>
  implements AgentAuditWaitContract.View2
{
  private AgentAuditBean agentAudit;
  private String id;
  private String phone;
  /**
   * True while share data is fetched in the background. A share tap that comes before the data
   * arrives sets it to false, so showShareInfo then shares at once and reports an empty answer.
   */
  private boolean prefetchShare = true;
  private WeChatShare shareUtils;
  private OpenAgentShareBean shareInfo;
  @BindView(2131296757)
  Toolbar toolBar;
  @BindView(2131296846)
  TextView tvAgencyName;
  @BindView(2131296847)
  TextView tvAgentPhone;
  @BindView(2131296910)
  TextView tvSelectAuditDetail;
  @BindView(2131296989)
  TextView tvWaitSuperAudit;

  /**
   * Set in initViews when BusinessBean's txsms_enable is above zero; it decides whether dialling
   * codes are put before phone numbers.
   */
  private boolean txsmsEnabled;
  /**
   * The download callbacks run on the Thread started in shareToWechat, so onDownLoadFailed posts
   * code 2 here and the toast is shown on the thread that created the activity. Codes 0 to 2 pick
   * a toast; any other code is ignored.
   */
  private Handler messageHandler = new Handler()
  {
    @Override
    public void handleMessage(Message message)
    {
      switch (message.what)
      {
        default: 
          break;
        case 2: 
          ToastUtil.showCenterToast(getString(R.string.share_failed));
          break;
        case 1: 
          ToastUtil.showCenterToast(getString(R.string.pic_save_failed));
          break;
        case 0: 
          ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.IMAGE_CACHE_DIR);
          break;
      }
      super.handleMessage(message);
    }
  };
  
  private void bindAgentInfo()
  {
    // Called only from showAgentAudit, after the record has been stored.
    tvAgencyName.setText(agentAudit.getName());
    String template = activity.getString(R.string.agent_wait_super_audit);
    String text;
    // with SMS enabled, phone numbers are shown with their dialling code
    if (txsmsEnabled)
    {
      if (!StringUtil.isNull(agentAudit.getTelcode()))
      {
        // The tel_code resource formats the dialling code, and the mobile number is added directly
        // after it.
        tvAgentPhone.setText(String.format(getString(R.string.tel_code), agentAudit.getTelcode()) + agentAudit.getMobile());
      }
      else
      {
        tvAgentPhone.setText(agentAudit.getMobile());
      }
      if (!StringUtil.isNull(agentAudit.getParent_telcode())) {
        // The parent's number gets the same optional prefix, and the combined string fills the
        // agent_wait_super_audit template.
        text = String.format(template, String.format(getString(R.string.tel_code), agentAudit.getParent_telcode()) + agentAudit.getParent_mobile());
      } else {
        text = String.format(template, agentAudit.getParent_mobile());
      }
    }
    else
    {
      // Without the SMS flag, both numbers are shown as plain mobiles with no dialling code.
      tvAgentPhone.setText(agentAudit.getMobile());
      text = String.format(template, agentAudit.getParent_mobile());
    }
    tvWaitSuperAudit.setText(text);
  }
  
  private void shareToWechat()
  {
    // Only a share status of 1 allows sharing; any other status shows a failure toast.
    if (shareInfo.getStatus().longValue() == 1L)
    {
      // initWxApi runs first, so a null wxApi afterwards means registration failed; the
      // installed-client check comes only after that.
      WXEntryActivity.initWxApi();
      if (WXEntryActivity.wxApi == null) {
        ToastUtil.showCenterToast("微信组件注册失败！");
      } else if (!WXEntryActivity.wxApi.isWXAppInstalled()) {
        ToastUtil.showCenterToast("您还未安装微信客户端！");
      } else {
        shareUtils = WeChatShare.getInstance(this);
        // Only the share logo is downloaded, so files.get(0) in the success callback is that
        // image.
        ArrayList urls = new ArrayList<>();
        urls.add(shareInfo.getLogo());
        new Thread(new DownloadImageService(this, urls, new ImageDownLoadCallBack()
        {
          @Override
          public void onDownLoadFailed()
          {
            messageHandler.sendEmptyMessage(2);
          }
          
          @Override
          public void onDownLoadSuccess(ArrayList<String> files)
          {
            // The decoded logo becomes the message image, next to the title, description and share
            // URL from shareInfo.
            WeChatShare.ShareBuilder content = (WeChatShare.ShareBuilder)shareUtils.createContent(shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getShare_url(), -1, BitmapFactory.decodeFile(files.get(0)));
            shareUtils.share(content, 0);
          }
        }, true)).start();
      }
    }
    else
    {
      ToastUtil.showCenterToast("分享失败");
    }
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_agent_wait_audit;
  }
  
  @Override
  protected void initViews()
  {
    initToolbar(toolBar, getString(R.string.agent_invite_wait_super_audit), true);
    phone = getIntent().getStringExtra("phone");
    id = getIntent().getStringExtra("id");
    // Both extras must pass StringUtil.isNull. finish does not end this method, so the underline
    // setup below still runs on the error path.
    if ((!StringUtil.isNull(phone)) && (!StringUtil.isNull(id)))
    {
      Map<String, Object> params = new HashMap<>();
      // Each link of the chain is checked, so a missing singleton or flag leaves txsmsEnabled
      // false.
      if ((BusinessBean.getInstance() != null) && (BusinessBean.getInstance().getTxsms_enable() != null) && (BusinessBean.getInstance().getTxsms_enable().longValue() > 0L)) {
        txsmsEnabled = true;
      }
      params.put("mobile", phone);
      presenter.loadProxyResult(params);
      Map<String, Object> shareParams = new HashMap<>();
      shareParams.put("id", id);
      // prefetchShare is still true here, so this result is only cached and does not start a
      // share.
      presenter.loadProxyShare(shareParams);
    }
    else
    {
      ToastUtil.showCenterToast("数据错误");
      finish();
    }
    // underline the link text
    tvSelectAuditDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tvSelectAuditDetail.getPaint().setAntiAlias(true);
  }
  
  @OnClick({R.id.tv_select_audit_detail, R.id.iv_wechat_send})
  public void onViewClicked(View view)
  {
    switch (view.getId())
    {
    default: 
      break;
    case R.id.iv_wechat_send: 
      // If the prefetch has not produced data yet, the tap asks again with prefetchShare false, so
      // the answer either shares at once or shows an empty-data toast.
      if (shareInfo == null)
      {
        prefetchShare = false;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        presenter.loadProxyShare(params);
      }
      else
      {
        shareToWechat();
      }
      break;
    case R.id.tv_select_audit_detail: 
      // The detail link does nothing until the audit record has loaded.
      if (agentAudit == null) {
        break;
      }
      Intent intent = new Intent(this, AgentAuditDetailActivity.class);
      intent.putExtra("agentAuditId", "" + agentAudit.getId());
      startActivity(intent);
      // Finishing replaces this waiting screen with the detail screen instead of leaving it
      // underneath.
      finish();
      break;
    }
  }
  
  @Override
  protected void setupComponent()
  {
    createActivityComponent().inject(this);
  }
  
  @Override
  public void showAgentAudit(AgentAuditBean agentAudit)
  {
    this.agentAudit = agentAudit;
    bindAgentInfo();
  }
  
  @Override
  public void showShareInfo(OpenAgentShareBean shareInfo)
  {
    // A null answer shows a toast only for a request the user started; a null prefetch stays
    // silent.
    if (shareInfo == null)
    {
      if (!prefetchShare) {
        ToastUtil.showCenterToast(getString(R.string.item_empty_tips));
      }
    }
    else if (prefetchShare)
    {
      this.shareInfo = shareInfo;
    }
    else
    {
      // Caching the data first lets later taps share directly without another request.
      this.shareInfo = shareInfo;
      shareToWechat();
    }
  }
}
