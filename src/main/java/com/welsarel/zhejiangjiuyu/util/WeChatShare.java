/*
 * WeChat message sharing through the open SDK, kept as a process-wide singleton. The first
 * getInstance call stores the Context and registers the app ID. createContent builds a
 * ShareContent, and share then picks text, image or webpage sending by its type. Each send builds
 * an SDK request with a timestamped transaction and passes it to the registered api.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享
 */
public class WeChatShare {

  /**
   * This is the Context from the first getInstance call; it is used later to load resources and
   * show toasts.
   */
  private Context mContext;
  private IWXAPI api;
  /**
   * Holds the content most recently made by createContent.
   */
  private ShareContent shareContent;

  private static WeChatShare instance;

  private WeChatShare(Context context) {
    mContext = context;
    registerToWx(mContext);
  }
  /**
   * The Context passed to later calls is ignored once the instance exists.
   */
  public static WeChatShare getInstance(Context context) {
      if (instance == null) {
          instance = new WeChatShare(context);
      }
      return instance;
  }
  /**
   * 注册app到微信
   */
    private void registerToWx(Context context) {
        if (api == null) {
            // The api is created only once, with signature checking turned on.
            api = WXAPIFactory.createWXAPI(context, MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_appid()), true);
        }
        // Registration runs each time registerToWx is called, with the app ID read fresh from
        // BusinessBean.
        api.registerApp(MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_appid()));
    }

    /**
     * 分享
     * @param content 分享内容，类型 1 文字、2 图片、3 网页
     * @param target 微信分享场景
     */
    public void share(ShareContent content, int target) {
        // Content made by createContent always reports type 3, so it goes to shareWebpage.
        switch (content.getType()) {
            case 1:
                shareText(content, target);
                break;
            case 2:
                shareImage(content, target);
                break;
            case 3:
                // Case 3 has no break, but it only falls into the empty default.
                shareWebpage(content, target);
            default:
                break;
        }
    }

    public ShareContent createContent(String title, String content, String imagePath, int thumbResId, Bitmap thumbBitmap) {
        // The third argument becomes the URL of the shared webpage.
        shareContent = new ShareBuilder(title, content, imagePath, thumbResId, thumbBitmap);
        return shareContent;
    }

    public class ShareBuilder extends ShareContent {

        private String title;
        private String content;
        private String url;
        private int thumbResId;
        private Bitmap thumbBitmap;

        /**
         * The values are stored as given; null checks happen only where shareWebpage reads the
         * thumbnail.
         */
        public ShareBuilder(String title, String content, String url, int thumbResId, Bitmap thumbBitmap) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.thumbResId = thumbResId;
            this.thumbBitmap = thumbBitmap;
        }

        @Override
        protected int getType() {
            // A fixed type: this builder always describes a webpage share.
            return 3;
        }

        @Override
        protected String getContent() {
            return this.content;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getURL() {
            return url;
        }

        @Override
        protected int getThumbResId() {
            return thumbResId;
        }

        @Override
        protected Bitmap getThumbBitmap() {
            return thumbBitmap;
        }
    }
    /**
     * 分享纯文字
     */
    private void shareText(ShareContent content, int target) {
        String text = content.getContent();

        // 初始化 WXTextObject 对象
        WXTextObject textObject = new WXTextObject();
        textObject.text= text;

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        // The text is both the shared object and the message description.
        message.description = text;

        // 构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is a prefix plus the current milliseconds, for example "textshare"
        // followed by the time.
        req.transaction = buildTransaction("textshare");
        req.message = message;
        req.scene = target;

        // 调用 api 接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * 分享图片
     */
    private void shareImage(ShareContent content, int target) {
        // Decodes the resource named by getThumbResId; the content's URL and bitmap are not used
        // here.
        Bitmap bmp = BitmapFactory.decodeResource(this.mContext.getResources(), content.getThumbResId());

        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // Makes a fixed 150x150 thumbnail; a different aspect ratio is stretched.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        // Passing true recycles the thumbnail once its PNG bytes are taken.
        msg.thumbData = BitmapUtils.bitmapToPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = target;

        api.sendReq(req);
    }

    /**
     * 分享网页
     */
    private void shareWebpage(ShareContent content, int target) {
      String url = content.getURL();

      WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = url;
      WXMediaMessage msg = new WXMediaMessage(webpage);
      msg.title = content.getTitle();
      msg.description = content.getContent();

        byte[] thumbData = null;
      // 如果分享的内容传入了缩略图Bitmap，则使用它
      if (content.getThumbBitmap() != null) {
          // A supplied bitmap is compressed toward 30720 bytes.
          thumbData = BitmapUtils.compressThumb(content.getThumbBitmap(), 30720);
      } else {
          // 若是没传Bitmap，但传了资源id，则从资源中取出图片
          Bitmap bmp = BitmapFactory.decodeResource(this.mContext.getResources(), content.getThumbResId());
          // A failed decode shows a toast, but the request is still sent without a thumbnail.
          if (bmp == null) {
              Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
          } else {
              // The resource bitmap is PNG-encoded with no size limit and then recycled.
              thumbData = BitmapUtils.bitmapToPngBytes(bmp, true);
          }
      }
      msg.thumbData = thumbData;

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = buildTransaction("webpage");
      req.message = msg;
      req.scene = target;
      api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type gives only the millisecond time; otherwise it is type + time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public abstract class ShareContent {
        /**
         * The private constructor allows subclasses only inside WeChatShare, and ShareBuilder is
         * the one defined here.
         */
        private ShareContent() {}

        protected abstract int getThumbResId();
        protected abstract Bitmap getThumbBitmap();
        protected abstract String getContent();
        protected abstract String getTitle();
        protected abstract String getURL();
        protected abstract int getType();
    }
}
