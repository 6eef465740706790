/*
 * Share entry points. Plain text goes through the system send chooser. Two dialogs offer image or
 * link sharing to the targets behind ll_share_wx_friend and ll_share_wx_circle. Each of those
 * paths dismisses the dialog, checks the client, downloads the needed images with a
 * DownloadImageService on a new thread, and acts in the download callback. A failed download sends
 * empty message 2 to the caller's Handler. The link dialog keeps its WeChatShare instance in a
 * static field that the callbacks read later.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.WechatShareBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.widget.dialog.LayoutDialog;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import java.util.ArrayList;

public class ShareUtil {
    /**
     * 启动android系统分享功能
     *
     * @param caller context
     */
    public static void shareText(Context caller, String body) {
        // Builds an ACTION_SEND intent with the body as EXTRA_TEXT and type text/plain, so any app
        // that accepts plain text can appear in the chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        sendIntent.setType("text/plain");
        try {
            Intent share = Intent.createChooser(sendIntent, "选择分享途径");
            if (share != null) {
                caller.startActivity(share);
            }

        } catch (Exception e) {
            // Any exception from building or starting the chooser falls back to starting
            // sendIntent directly. An exception from that second call is not caught.
            caller.startActivity(sendIntent);
        }
    }

    /**
     * 显示分享图片界面
     */
    public static void showImageShareDialog(Context context, ArrayList<String> images, Handler handler){
        // Inflates dialog_share. Both of its buttons run the same flow and differ only in which
        // ImageSaveUtils method receives the file.
        final LayoutDialog dialog = new LayoutDialog(context ,R.layout.dialog_share);
        dialog.getView(R.id.ll_share_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the installed check, so it also closes when the
                // toast about the missing client is shown.
                dialog.dismiss();
                if (ImageSaveUtils.isWeChatInstalled(context)){
                    // Downloads every URL in images off the main thread, but only path.get(0), the
                    // first downloaded file, is passed on. On failure the handler gets message 2
                    // and nothing is shown here.
                    DownloadImageService imageService = new DownloadImageService(context, images, new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(ArrayList<String> path) {
                            ImageSaveUtils.saveImageToCircle(context,"",path.get(0));
                            // The share is reported to analytics right after the save call
                            // returns.
                            AnalyticsEvents.reportEvent(context, AnalyticsEvents.share);
                        }

                        @Override
                        public void onDownLoadFailed() {
                            handler.sendEmptyMessage(2);
                        }
                    },true);
                    new Thread(imageService).start();
                }else{
                    ToastUtil.showShortToast(context.getString(R.string.wx_no_login));
                }
            }
        });
        dialog.getView(R.id.ll_share_wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ImageSaveUtils.isWeChatInstalled(context)){
                    DownloadImageService imageService = new DownloadImageService(context, images, new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(ArrayList<String> path) {
                            ImageSaveUtils.saveImageToFriend(context,"",path.get(0));
                            AnalyticsEvents.reportEvent(context, AnalyticsEvents.share);
                        }

                        @Override
                        public void onDownLoadFailed() {

                            handler.sendEmptyMessage(2);
                        }
                    },true);
                    new Thread(imageService).start();
                }else{
                    ToastUtil.showShortToast(context.getString(R.string.wx_no_login));
                }
            }
        });
        dialog.show();
    }

    /**
     * Shared across calls. Each link-share click overwrites it just before starting a download,
     * and the download callback reads it later, so overlapping shares all use the last stored
     * instance.
     */
    private static WeChatShare shareHelper;

    /**
     * Shows dialog_share_wx for the link described by shareBean. Its thumbnail URL is downloaded
     * first and decoded into the Bitmap passed to createContent.
     */
    public static void showWechatShareDialog(final Context context, final WechatShareBean shareBean, final Handler handler){
        final LayoutDialog dialog = new LayoutDialog(context ,R.layout.dialog_share_wx);
        dialog.getView(R.id.ll_share_wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // initWxApi runs on every click. The null check after it catches a failed
                // registration before the installed check dereferences wxApi.
                WXEntryActivity.initWxApi();
                if (WXEntryActivity.wxApi == null){
                    ToastUtil.showCenterToast("微信组件注册失败！");
                }
                else if (!WXEntryActivity.wxApi.isWXAppInstalled()){
                    ToastUtil.showCenterToast("您还未安装微信客户端！");
                }else {
                    shareHelper = WeChatShare.getInstance(context);
                    // DownloadImageService takes a list, so the single thumbnail URL is wrapped in
                    // a one-element list and read back as path.get(0).
                    ArrayList<String>thumbUrls = new ArrayList<>();
                    thumbUrls.add(shareBean.getThumbs());
                    DownloadImageService imageService = new DownloadImageService(context, thumbUrls, new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(ArrayList<String> path) {
                            // BitmapFactory.decodeFile returns null when the file cannot be
                            // decoded, and that null goes to createContent unchanged. This button
                            // passes 0 as the second argument to share.
                            WeChatShare.ShareBuilder builder = (WeChatShare.ShareBuilder) shareHelper.createContent(shareBean.getTitle(), shareBean.getIntro(), shareBean.getShare_url(), -1, BitmapFactory.decodeFile(path.get(0)));
                            shareHelper.share(builder, 0);
                        }

                        @Override
                        public void onDownLoadFailed() {
                            handler.sendEmptyMessage(2);
                        }
                    },true);
                    new Thread(imageService).start();

                }
            }
        });
        dialog.getView(R.id.ll_share_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WXEntryActivity.initWxApi();
                if (WXEntryActivity.wxApi == null){
                    ToastUtil.showCenterToast("微信组件注册失败！");
                }
                else if (!WXEntryActivity.wxApi.isWXAppInstalled()){
                    ToastUtil.showCenterToast("您还未安装微信客户端！");
                }else {
                    shareHelper = WeChatShare.getInstance(context);
                    ArrayList<String>thumbUrls = new ArrayList<>();
                    thumbUrls.add(shareBean.getThumbs());
                    DownloadImageService imageService = new DownloadImageService(context, thumbUrls, new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(ArrayList<String> path) {
                            WeChatShare.ShareBuilder builder = (WeChatShare.ShareBuilder) shareHelper.createContent(shareBean.getTitle(), shareBean.getIntro(), shareBean.getShare_url(), -1, BitmapFactory.decodeFile(path.get(0)));
                            // Same flow as the friend button, except share receives 1.
                            shareHelper.share(builder, 1);
                        }

                        @Override
                        public void onDownLoadFailed() {

                            handler.sendEmptyMessage(2);
                        }
                    },true);
                    new Thread(imageService).start();

                }


            }
        });
        // Cancel only dismisses; no download or share starts.
        dialog.getView(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
