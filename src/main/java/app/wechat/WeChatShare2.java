/*
 * Sends content to WeChat through the OpenSDK: files, bitmaps, image paths, text, webpages, mini
 * programs and login authorization. It also shows bottom dialogs that let the user pick a chat or
 * Moments. Each send method first calls initWxApi, which refreshes the shared static context,
 * preferences and IWXAPI. It then builds a WXMediaMessage, wraps it in a request with a
 * timestamped transaction and a scene chosen from the "only"/"circle" strings, and calls sendReq.
 * Webpage and mini-program shares with a head image send only after the thumbnail bytes arrive
 * asynchronously.
 */
package app.wechat;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dalmevan.MxBaseApp;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import app.util.BitmapUtils;

import app.links.AppUtils;

import prinotor.com.admini.ittade.R;

import vc.BottomDialog;

import app.glide.GlideOptions;

/**
 * 微信分享
 */
public class WeChatShare2 {
    /**
     * Matched with equals in each share method; any other value, including null, leaves req.scene
     * at the value the request object starts with.
     */
    public static final String SCENE_ONLY = "only";
    public static final String SCENE_CIRCLE = "circle";
    /**
     * Set by initWxApi and read by getMiniProgramType and the thumbnail code, so those must run
     * after an initWxApi call.
     */
    private static Context appContext;
    private static SharedPreferences prefs;
    private static IWXAPI wxApi;

    /**
     * Flags that let showProductShareDialog pick analytics event names; any other value, such as
     * ITEM_FLAG_1639, reports nothing and just shares.
     */
    public static final int ITEM_CUSTOMER_MATERIAL = 1636;//获取客户资料文章
    public static final int ITEM_PRODUCT_DETAIL = 1637;//产品详情文章
    public static final int ITEM_TODAY_ZONE = 1638;//今日专区文章
    public static final int ITEM_FLAG_1639 = 1639;


    /**
     * Returns null until some method has called initWxApi.
     */
    public static IWXAPI getApi() {
        return wxApi;
    }

    /**
     * Appends the current epoch millis to the prefix; for example, "file" at 123 ms gives
     * "file123". Two calls within the same millisecond produce the same id.
     */
    public static String createTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Calls initWxApi itself, so it works before any share has run. It compares the installed
     * app's reported API level with a fixed threshold.
     */
    public static boolean isFileShareSupported() {
        initWxApi();
        return wxApi.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * Returns null for a null or missing file. Otherwise it maps the file to a content URI under
     * the authority packageName + ".wechatShare" and grants the WeChat package read access, which
     * the receiving app needs to open that URI. The authority must match a FileProvider declared
     * for the app, or getUriForFile throws.
     */
    public static String getFileUri(File f) {
        if (f == null || !f.exists()) {
            return null;
        }
        Application context = MxBaseApp.getInstance();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", f);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * Rebuilds the API object and re-registers the app id on every call. If WeChat is missing, it
     * only shows a toast and does not stop the caller, so sendReq still runs afterwards.
     */
    private static void initWxApi() {
        appContext = MxBaseApp.getInstance();
        prefs = AppUtils.getDomainPrefs();
        String appId = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(appContext, appId, true);
        wxApi.registerApp(appId);
        if (!wxApi.isWXAppInstalled()) {
            AppUtils.showToast("您还未安装微信客户端");
        }
    }

    @SuppressLint("LongLogTag")
    private static int getMiniProgramType() {
        // Requires prefs from initWxApi. A domain containing "test" gives 2, the SDK's preview
        // build; anything else, including an empty or missing value, gives 0, the release build.
        String domain = prefs.getString("domain", "");
        int miniType = 0;
        if (domain.contains("test")) {
            miniType = 2;
        }
        return miniType;
    }

    public static void shareFile(File f, String scene) {
        initWxApi();
        WXFileObject fileObject = new WXFileObject();
        // Android 11+ with a new enough WeChat receives a granted content URI; otherwise the raw
        // absolute path is sent.
        if (isFileShareSupported() && isAndroid11OrLater()) {
            fileObject.filePath = getFileUri(f);
        } else {
            fileObject.filePath = f.getAbsolutePath();
        }
        WXMediaMessage msg = new WXMediaMessage();
        // f must be non-null: its name becomes the title on either branch.
        msg.title = f.getName();
        msg.mediaObject = fileObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("file");
        req.message = msg;
        if (SCENE_ONLY.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (SCENE_CIRCLE.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    /**
     * Values for shareBitmap's type argument. Only TYPE_THUMB is tested, so TYPE_ORIGINAL and any
     * other value behave the same.
     */
    public static int TYPE_THUMB = 1;
    public static int TYPE_ORIGINAL = 2;

    public static void shareBitmap(Bitmap bitmap, String scene, int type) {
        initWxApi();
        WXMediaMessage msg = new WXMediaMessage();
        // TYPE_THUMB also attaches a 120×120 JPEG thumbnail; other types send the image alone.
        if (type == TYPE_THUMB) {
            int size = 120;
            // The scaled copy is made before the source is recycled below, because a recycled
            // bitmap can no longer be read. Aspect ratio is not kept, so non-square images are
            // stretched.
            Bitmap bitmapThumb = Bitmap.createScaledBitmap(bitmap, size, size, true);
            msg.mediaObject = new WXImageObject(bitmap);
            // After this branch the caller's bitmap is recycled and must not be drawn again.
            bitmap.recycle();
            byte[] data = BitmapUtils.compressToJpeg(bitmapThumb);
            msg.thumbData = data;
        } else {
            msg.mediaObject = new WXImageObject(bitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = msg;
        if (SCENE_ONLY.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (SCENE_CIRCLE.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    public static void shareImage(String filePath, String scene) {
        initWxApi();
        WXImageObject imageObject = new WXImageObject();
        // Same URI-or-path choice as shareFile; on the URI branch a missing file leaves imagePath
        // null.
        if (isFileShareSupported() && isAndroid11OrLater()) {
            imageObject.imagePath = getFileUri(new File(filePath));
        } else {
            imageObject.imagePath = filePath;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = msg;
        if (SCENE_ONLY.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (SCENE_CIRCLE.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    /**
     * Builds a mini-program card from shareInfo: the original id becomes userName, share_url
     * becomes the page path, and webpageUrl is the fallback page for clients that cannot open mini
     * programs. Both branches send only to a chat session.
     */
    public static void shareMiniProgram(Share_Info shareInfo) {
        initWxApi();
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://mp.weixin.qq.com/s/bVOK3kFRsRbSyGuoBTTIkw";
        // getMiniProgramType reads prefs, which initWxApi has just set.
        miniProgramObj.miniprogramType = getMiniProgramType();
        miniProgramObj.userName = shareInfo.getTo_app_original_id();
        miniProgramObj.path = shareInfo.getShare_url();

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareInfo.getShare_title();
        msg.description = "小程序消息Desc";

        // Without a head image, a bundled drawable is compressed synchronously and sent at once;
        // the return keeps the asynchronous path below from sending a second request.
        if (TextUtils.isEmpty(shareInfo.getShare_head_img())) {
            Bitmap bmp = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.img_bg_collocation);
            msg.thumbData = BitmapUtils.compressToJpegWithLimit(bmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransaction("mini_pro");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
            return;
        }

        // With a head image, nothing is sent until the loader reports success. onError does
        // nothing, so a failed download shares nothing. The callback fills in the msg it captures.
        GlideOptions.loadCompressedBytes(shareInfo.getShare_head_img(), new GlideOptions.LoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(byte[] data) {
                msg.thumbData = data;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransaction("mini_pro");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * A mini-program share goes through shareMiniProgram; anything else is sent as a webpage to a
     * chat. A null shareInfo throws here, unlike share.
     */
    public static void shareInfo(Share_Info shareInfo) {
        if ("mini".equals(shareInfo.getShare_type())) {
            shareMiniProgram(shareInfo);
        } else {
            shareWebpage(shareInfo, SCENE_ONLY);
        }
    }

    /**
     * Like shareInfo, but a webpage goes to the given scene ("only" a chat, "circle" Moments).
     */
    public static void share(Share_Info shareInfo, String scene) {
        // A null shareInfo falls through to shareWebpage, which returns after initWxApi without
        // sending.
        if (shareInfo != null && "mini".equals(shareInfo.getShare_type())) {
            shareMiniProgram(shareInfo);
        } else {
            shareWebpage(shareInfo, scene);
        }
    }

    public static void shareText(String text, String scene) {
        initWxApi();

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The text is sent both as the text object and as the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("text");
        req.message = msg;
        if (SCENE_ONLY.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (SCENE_CIRCLE.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    public static void shareWebpage(Share_Info shareInfo, String scene) {
        initWxApi();
        // For a null shareInfo this returns only after initWxApi, so the missing-app toast can
        // still appear.
        if (shareInfo == null) return;
        if (TextUtils.isEmpty(shareInfo.getShare_desc())) {
            // An empty description is replaced with a fixed default, changing the caller's object
            // in place.
            shareInfo.setShare_desc("全球资产配置开放工作平台，对接全球资源，享受自由工作。");
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getShare_url();
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = shareInfo.getShare_title();
        msg.description = shareInfo.getShare_desc();

        // Same split as shareMiniProgram: the bundled logo is sent at once, or the remote head
        // image is loaded and the request is sent from onSuccess. A failed load sends nothing.
        if (TextUtils.isEmpty(shareInfo.getShare_head_img())) {
            Bitmap bmp = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ico_bg_logo);
            msg.thumbData = BitmapUtils.compressToJpegWithLimit(bmp, false);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransaction("webpage");
            if (SCENE_ONLY.equals(scene)) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (SCENE_CIRCLE.equals(scene)) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            req.message = msg;
            wxApi.sendReq(req);
            return;
        }

        GlideOptions.loadCompressedBytes(shareInfo.getShare_head_img(), new GlideOptions.LoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(byte[] data) {
                msg.thumbData = data;

                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransaction("webpage");
                if (SCENE_ONLY.equals(scene)) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (SCENE_CIRCLE.equals(scene)) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.message = msg;
                wxApi.sendReq(req);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Packs loose fields into a new Share_Info. The share type stays unset, and shareWebpage is
     * called directly, so this always shares a webpage.
     */
    public static void shareLink(String shareTitle, String shareDesc, String shareUrl, String headImgUrl, String scene) {
        Share_Info shareInfo = new Share_Info();
        shareInfo.setShare_title(shareTitle);
        shareInfo.setShare_desc(shareDesc);
        shareInfo.setShare_url(shareUrl);
        shareInfo.setShare_head_img(headImgUrl);
        shareWebpage(shareInfo, scene);
    }

    public static void showBitmapShareDialog(BaseActivity activity, Bitmap bitmap, int type) {
        showShareDialog(activity, new ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                shareBitmap(bitmap, SCENE_ONLY, type);
            }

            @Override
            public void onShareWxQuan() {
                shareBitmap(bitmap, SCENE_CIRCLE, type);
            }
        });
    }

    public static void showImageShareDialog(BaseActivity activity, String imagePath) {
        showShareDialog(activity, new ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                shareImage(imagePath, SCENE_ONLY);
            }

            @Override
            public void onShareWxQuan() {
                shareImage(imagePath, SCENE_CIRCLE);
            }
        });
    }

    /**
     * Reports an analytics event chosen by flag, then shares info as a webpage. The event name
     * differs between the chat button and the Moments button.
     */
    public static void showProductShareDialog(BaseActivity activity, Share_Info info, String trackParam, int flag) {
        showShareDialog(activity, new ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                if (flag == ITEM_CUSTOMER_MATERIAL) {
                    AppUtils.trackEvent(activity, "get_customer_material_article_item:send_to_friend_button:click", trackParam);
                } else if (flag == ITEM_PRODUCT_DETAIL) {
                    AppUtils.trackEvent(activity, "product_detail_article_item:send_to_friend_button:click", trackParam);
                } else if (flag == ITEM_TODAY_ZONE) {
                    AppUtils.trackEvent(activity, "today_zone:send_to_friend_button:click", trackParam);
                }
                shareWebpage(info, SCENE_ONLY);
            }

            @Override
            public void onShareWxQuan() {
                if (flag == ITEM_CUSTOMER_MATERIAL) {
                    AppUtils.trackEvent(activity, "get_customer_material_article_item:share_to_zone:click", trackParam);
                } else if (flag == ITEM_PRODUCT_DETAIL) {
                    AppUtils.trackEvent(activity, "product_detail_article_item:share_to_zone:click", trackParam);
                } else if (flag == ITEM_TODAY_ZONE) {
                    AppUtils.trackEvent(activity, "today_zone:share_to_zone:click", trackParam);
                }
                shareWebpage(info, SCENE_CIRCLE);
            }
        });
    }

    /**
     * Opens BottomDialog with the share layout and the ids of its two targets and its close
     * button. Tapping a target calls the listener but leaves the dialog open, so each further tap
     * sends again; any other click id dismisses it.
     */
    public static void showShareDialog(BaseActivity activity, ShareTargetListener listener) {
        BottomDialog dialog = new BottomDialog(activity,
                R.layout.layout_dialog_share_defalt,
                R.id.tv_share_wx,
                R.id.tv_share_quan,
                R.id.btn_close
        );
        dialog.setClickListener(v -> {
            int id = v.getId();
            if (id == R.id.tv_share_wx) {
                listener.onShareWxFriend();
            } else if (id == R.id.tv_share_quan) {
                listener.onShareWxQuan();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showTextShareDialog(BaseActivity activity, String text) {
        showShareDialog(activity, new ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                shareText(text, SCENE_ONLY);
            }

            @Override
            public void onShareWxQuan() {
                shareText(text, SCENE_CIRCLE);
            }
        });
    }

    /**
     * Starts WeChat login with the snsapi_userinfo scope. The state string comes back unchanged in
     * the auth response, which lets the caller match the response to this request.
     */
    public static void sendAuthRequest(String state) {
        initWxApi();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        wxApi.sendReq(req);
    }

    /**
     * showShareDialog calls onShareWxFriend for tv_share_wx and onShareWxQuan for tv_share_quan.
     */
    public interface ShareTargetListener {
        void onShareWxFriend();

        void onShareWxQuan();
    }
}
