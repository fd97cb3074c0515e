/*
 * Builds WeChat share and launch requests through the Open SDK: web pages, images and mini-program
 * cards, with thumbnails taken from drawables, view screenshots or network images. Every method
 * that sends first runs initWxApi, which sets the static context, preferences and IWXAPI shared by
 * the rest, and getMiniProgramType then reads the saved domain from those preferences to choose
 * preview or release. Each sender fills a WXMediaMessage or launch request, tags it with a
 * time-based transaction, picks the chat or timeline scene and hands it to sendReq. Thumbnails
 * fetched over the network arrive in Glide callbacks, so those shares are sent from the callback
 * rather than before the method returns.
 */
package app.wechat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.MxBaseApp;
import com.dalmevan.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.BitmapUtils;
import app.util.ScreenshotUtils;

import app.listener.TextListener;

import app.links.AppUtils;
import app.links.WebLinks;

import prinotor.com.admini.ittade.R;

import dialog.DialogHelper;

import app.glide.GlideOptions;

public class WeChatShare {

    /**
     * Set by initWxApi and read when decoding drawables, so every method that decodes through it
     * must run initWxApi first.
     */
    private static Context appContext;
    /**
     * Domain preferences, also set in initWxApi; getMiniProgramType reads them and needs initWxApi
     * to have run before it.
     */
    private static SharedPreferences prefs;
    /**
     * Public and not final; shareImage compares its mode argument only against this value, so
     * MODE_IMAGE or any other number sends the full image without a thumbnail.
     */
    public static int MODE_THUMB = 1;
    public static int MODE_IMAGE = 2;


    /**
     * Replaced by a newly created and registered instance on every initWxApi call; getWxApi
     * returns whichever instance was set most recently.
     */
    private static IWXAPI wxApi;

    public static void launchMiniProgram(String userName, String path) {
        // Must come before getMiniProgramType, because that call reads the prefs field that
        // initWxApi assigns.
        initWxApi();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;  // 填小程序原始id
        req.path = path;
        req.miniprogramType = getMiniProgramType();// 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }

    private static RelativeLayout posterLayout, shareLayout;

    /**
     * Offers two choices and shares the same self-service list page with the logo thumbnail:
     * position 0 passes "only" (chat session) and position 1 passes "circle" (timeline); any other
     * position sends nothing.
     */
    public static void showShareDialog(Context context) {
        DialogHelper.init(context);
        List<String> contents = new ArrayList<>();
        contents.add("发送给朋友");
        contents.add("分享到朋友圈");
        DialogHelper.createListDialog(contents, "cancle", new TextListener() {
            @Override
            public void onTextChanged(CharSequence text, int position) {
                if (position == 0) {
                    WeChatShare.shareWebpage("iTrade万事通--十大自助服务，助你轻松展业", "", R.drawable.ico_bg_logo,
                            WebLinks.selfServiceListUrl(),
                            "only");
                } else if (position == 1) {
                    WeChatShare.shareWebpage("iTrade万事通--十大自助服务，助你轻松展业", "", R.drawable.ico_bg_logo,
                            WebLinks.selfServiceListUrl(),
                            "circle");
                }
            }

            // No setup is needed when the dialog becomes ready, so this callback is left empty.
            @Override
            public void onReady() {

            }
        }).setCancelable(true, true).show();
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }


    /**
     * Eight drawables indexed 0 to 7; getResourceBytes, shareMiniProgramCover and
     * shareSelfHelpService take an index into this array, and any index outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int[] imageResIds = {
            R.drawable.img_procedure, R.drawable.img_house, R.drawable.img_financial,
            R.drawable.img_insurance, R.drawable.img_open_account, R.drawable.img_bg_invitation,
            R.drawable.img_bg_collocation, R.drawable.img_bg_insurance
    };

    /**
     * Decodes the drawable at that array position and returns it as JPEG bytes; it does not touch
     * the WeChat API, so it needs no initWxApi call.
     */
    public static byte[] getResourceBytes(Context ctx, int position) {
        Bitmap sourceBitmap = BitmapFactory.decodeResource(ctx.getResources(), imageResIds[position]);
        return BitmapUtils.compressToJpeg(sourceBitmap);
    }


    /**
     * Prefixes the current time in milliseconds with the type, so "img" gives something like
     * "img12345" and a null type gives only the digits; two calls within the same millisecond
     * return the same string.
     */
    public static String makeTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 加载网络图片
     */
    public static byte[] loadImageBytes(String url) {
        // Skips the memory cache and caches only the decoded resource on disk.
        final RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        SimpleTarget customTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Only width is limited: a 2000x1500 image gives scaleSize 0.5 and becomes
                // 1000x750, while a 800x3000 image is passed through unscaled.
                float maxValue = 1000;
                int originWidth = bitmap.getWidth();
                int originHeight = bitmap.getHeight();
                if (originWidth > maxValue) {
                    float scaleSize = (float) maxValue / originWidth;
                    Matrix matrix1 = new Matrix();
                    matrix1.setScale(scaleSize, scaleSize);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix1, true);
                }
                // The result is written to the shared static pendingThumb rather than returned,
                // because this runs in Glide's callback.
                pendingThumb = BitmapUtils.compressToJpeg(bitmap);
            }
        };
        Glide.with(MxBaseApp.getInstance()).asBitmap().load(url).apply(requestOptions).into(customTarget);
        return pendingThumb;
    }

    /**
     * Shared slot written by the Glide target in loadImageBytes and read by its return statement.
     */
    public static byte[] pendingThumb;


    /**
     * 分享小程序页面，缩略图取自网络图片
     */
    public static void shareMiniProgramWithImageUrl(final String url, final String path, final String title, String imageUrl, final String userName) {
        // The share is sent from either callback, so a failed image load still shares the card,
        // only with a null thumbnail.
        GlideOptions.loadCompressedBytes(imageUrl, new GlideOptions.LoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(byte[] result) {
                shareMiniProgram(url, path, title, result, userName);
            }

            @Override
            public void onError() {
                shareMiniProgram(url, path, title, null, userName);
            }

            @Override
            public void onAfter() {
            }
        });
    }


    /**
     * 初始化WXAPI
     */
    private static void initWxApi() {
        // Refreshes the static context and preferences every time, so later steps in the same call
        // can rely on both being set.
        appContext = MxBaseApp.getInstance();
        prefs = AppUtils.getDomainPrefs();
        //改为自己的APP_ID
        String APP_ID = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(appContext, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }


    @SuppressLint("LongLogTag")
    private static int getMiniProgramType() {
        // A missing domain falls back to an empty string, which contains no "test" and so selects
        // the release type.
        String domain = prefs.getString("domain", "");
        if (domain.contains("test")) {
            return WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            return WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }
    }



    /**
     * pageType picks the mini-program path and the fallback web URL: 1 activity, 2 course video, 3
     * course audio, 4 knowledge entry, 5 courseware; any other value leaves both unset. The
     * message always goes to a chat session.
     */
    public static void shareMiniProgramPage(String id, String title, int pageType, byte[] thumb) {
        initWxApi();
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.miniprogramType = getMiniProgramType();
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
        if (pageType == 1) {
            miniProgram.webpageUrl = WebLinks.activityDetailsUrl(id);  // 活动详情页
            miniProgram.path = WebLinks.activityPageUrl(id);
        } else if (pageType == 2) {
            miniProgram.path = WebLinks.coursePageUrl(id);

            miniProgram.webpageUrl = WebLinks.videoPlayerUrl(id);
        } else if (pageType == 3) {
            miniProgram.path = WebLinks.coursePageUrl(id);
            miniProgram.webpageUrl = WebLinks.audioPlayerUrl(id);
        } else if (pageType == 4) {
            miniProgram.path = WebLinks.wikipediaPageUrl(id);    // 知识详情页
            miniProgram.webpageUrl = WebLinks.knowledgeUrl(id);
        } else if (pageType == 5) {
            miniProgram.path = WebLinks.courseEachPageUrl(id);    // 课件详情页
            miniProgram.webpageUrl = WebLinks.courseEachUrl(id);
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        // The title is reused as the description.
        msg.description = title;
        msg.thumbData = thumb;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * Draws the card background centred on a white canvas 20 pixels wider than the background,
     * with height four fifths of that width. The screenshot is drawn at the same offset, so its
     * top-left corner lines up with the background's. For a 400x300 background the canvas is
     * 420x336 and both bitmaps sit at (10, 18).
     */
    public static void shareCardWithBackground(BaseActivity act, String name, View view) {
        Bitmap out1 = ScreenshotUtils.captureDrawingCache(view);  // 名片截屏
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(act.getResources(), R.drawable.module_card_bg, options);
        // A fresh mutable ARGB_8888 copy of the decoded background; only its width and height are
        // used here.
        Bitmap background = BitmapFactory.decodeResource(act.getResources(), R.drawable.module_card_bg).copy(Bitmap.Config.ARGB_8888, true);
        int outWidth = background.getWidth();
        int outHeight = background.getHeight();

        int topW = background.getWidth() + 20;
        // Integer arithmetic, so 420 gives 336 and 421 gives 336 as well.
        int topH = topW * 4 / 5;
        // 这边是加载背景图片
        options.inJustDecodeBounds = false;
        Bitmap out2 = BitmapFactory.decodeResource(act.getResources(), R.drawable.module_card_bg).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap bitmap = Bitmap.createBitmap(topW, topH, Bitmap.Config.ARGB_8888);
        Rect rect = new Rect(0, 0, topW, topH);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(rect, paint); // 这步相当于清空画布

        // The width difference is always 20, so left is always 10. Both differences are halved as
        // integers before becoming floats.
        float left = (topW - outWidth) / 2;
        // Negative when the background is taller than four fifths of the canvas width, so its top
        // and bottom edges fall outside the canvas.
        float top = (topH - outHeight) / 2;
        canvas.drawBitmap(out2, left, top, null);  // 先画背景 居中显示（左右居中 上下同理）
        canvas.drawBitmap(out1, left, top, null);  // 在画图片
        canvas.save();
        canvas.restore();

        byte[] thumbData = BitmapUtils.compressToJpeg(bitmap);
        String userName = "YOUR_CARD_MINI_PROGRAM_ID";
        String webPath = WebLinks.personalCardUrl();
        // Goes through shareMiniProgram, which performs the initWxApi call; the fixed article URL
        // serves as the fallback web page.
        WeChatShare.shareMiniProgram("https://mp.weixin.qq.com/s/bVOK3kFRsRbSyGuoBTTIkw", webPath, name + "的名片", thumbData, userName);
    }

    /**
     * The view must already be laid out. A 300x200 view gives a 320x256 canvas with the screenshot
     * at (10, 28). A zero-size view makes ScreenshotUtils.captureDrawingCache throw.
     */
    public static void shareViewCard(BaseActivity act, String name, View view) {
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        Bitmap out1 = ScreenshotUtils.captureDrawingCache(view);  // 名片截屏

        int topW = viewWidth + 20;
        int topH = topW * 4 / 5;
        Bitmap bitmap = Bitmap.createBitmap(topW, topH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, topW, topH);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(rect, paint); // 这步相当于清空画布

        float left = (topW - viewWidth) / 2;
        float top = (topH - viewHeight) / 2;
        canvas.drawBitmap(out1, left, top, null);  // 在画图片
        canvas.save();
        canvas.restore();

        byte[] thumbData = BitmapUtils.compressToJpeg(bitmap);
        String userName = "YOUR_CARD_MINI_PROGRAM_ID";
        String webPath = WebLinks.personalCardUrl();
        WeChatShare.shareMiniProgram("https://mp.weixin.qq.com/s/bVOK3kFRsRbSyGuoBTTIkw", webPath, name + "的名片", thumbData, userName);
    }

    /**
     * way chooses the scene: "only" means chat session, "circle" means timeline, and any other
     * value leaves the scene unset.
     */
    public static void shareImage(Bitmap bitmap, String way, int mode) {
        initWxApi();
        WXMediaMessage msg = new WXMediaMessage();
        if (mode == MODE_THUMB) {// 第一种模式，只带缩略图
            msg.mediaObject = new WXImageObject(bitmap);
            // The 120x120 copy is made before the source is recycled, because a recycled bitmap
            // can no longer be read. The source keeps its aspect ratio nowhere here, since both
            // sides are forced to 120.
            Bitmap resultBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            bitmap.recycle();
            msg.thumbData = BitmapUtils.compressToJpeg(resultBitmap);
        } else {
            msg.mediaObject = new WXImageObject(bitmap);// 第二种，分享原图
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("img");
        req.message = msg;

        if ("only".equals(way)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("circle".equals(way)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    /**
     * 分享小程序页面
     *
     * @param path             页面路径
     * @param description      标题
     * @param imageResId       封面图在图片列表中的位置
     * @param miniProgramToAll 小程序原始id
     */
    public static void shareMiniProgramCover(String id, String path, String description, final int imageResId, String miniProgramToAll) {
        initWxApi();
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // portal URL.
        String webUrl = TextUtils.isEmpty(id) ? "http://www.portal.example/#/?_k=1kbvwc" : id;

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webUrl;
        miniProgram.miniprogramType = getMiniProgramType();
        miniProgram.userName = miniProgramToAll;    // 小程序原始id
        miniProgram.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = description;
        msg.description = "小程序消息Desc";
        // imageResId is an index into imageResIds, not a drawable id, so only 0 to 7 are valid.
        // Decoding uses appContext, which the initWxApi call above has just set.
        Bitmap thumb = BitmapFactory.decodeResource(appContext.getResources(), imageResIds[imageResId]);
        msg.thumbData = BitmapUtils.compressToJpeg(thumb);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        IWXAPI api = getWxApi();
        api.sendReq(req);
    }

    /**
     * 分享小程序页面
     */
    @SuppressLint("LongLogTag")
    public static void shareMiniProgram(String id, String path, String description, byte[] thumbData, String miniProgramToAll) {
        initWxApi();
        // A null or empty id falls back to the portal URL; otherwise the id itself is used as the
        // web page URL.
        String webUrl = TextUtils.isEmpty(id) ? "http://www.portal.example/#/?_k=1kbvwc" : id;

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webUrl;

        miniProgram.miniprogramType = getMiniProgramType();
        miniProgram.userName = miniProgramToAll;    // 小程序原始id
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = description;
        msg.description = "小程序消息Desc";
        msg.thumbData = thumbData;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 分享小程序页面  使用名片小程序的原始id
     */
    public static void shareMiniProgramWithRes(String webUrl, String path, String description, int resId) {
        initWxApi();

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.miniprogramType = getMiniProgramType();
        miniProgram.userName = "YOUR_CARD_MINI_PROGRAM_ID";    // 小程序原始id
        miniProgram.webpageUrl = webUrl;
        miniProgram.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);

        msg.title = description;
        msg.description = description;

        Bitmap thumb = BitmapFactory.decodeResource(appContext.getResources(), resId);
        msg.thumbData = BitmapUtils.compressToJpeg(thumb);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 分享网页
     */
    public static void shareWebpage(String title, String description, int thumbData, String url, String cd) {
        // An empty thumbnail URL makes shareWebpageWithThumb use the local drawable thumbData.
        shareWebpageWithThumb(title, description, thumbData, url, cd, "");
    }

    /**
     * thumbData is a drawable resource id and thum is an image URL. An empty thum sends at once
     * with the local drawable as thumbnail. Otherwise the message is sent only after the image
     * loads, and nothing is sent when the load fails. cd picks the scene exactly as in shareImage.
     */
    public static void shareWebpageWithThumb(String title, String description, int thumbData, String url, final String cd, String thum) {
        initWxApi();
        if (TextUtils.isEmpty(description)) {
            description = "全球资产配置开放工作平台，对接全球资源，享受自由工作。";
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // Declared final so the Glide callback below can fill in the thumbnail and send the same
        // message.
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (TextUtils.isEmpty(thum)) {
            Bitmap bmp = BitmapFactory.decodeResource(appContext.getResources(), thumbData);
            // Uses the limited compressor rather than compressToJpeg for the local drawable
            // thumbnail.
            byte[] scaledBitmap = BitmapUtils.compressToJpegWithLimit(bmp, false);
            msg.thumbData = scaledBitmap;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = makeTransaction("webpage");
            if ("only".equals(cd)) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if ("circle".equals(cd)) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            req.message = msg;
            wxApi.sendReq(req);
        } else {
            GlideOptions.loadCompressedBytes(thum, new GlideOptions.LoadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(byte[] result) {
                    msg.thumbData = result;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = makeTransaction("webpage");
                    if ("only".equals(cd)) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else if ("circle".equals(cd)) {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    req.message = msg;

                    // Reads the static API through getWxApi when the callback fires, so it uses
                    // whichever instance initWxApi set most recently.
                    WeChatShare.getWxApi().sendReq(req);
                }

                // On a failed load the share is dropped without notice.
                @Override
                public void onError() {
                }

                @Override
                public void onAfter() {

                }
            });
        }

    }


    /**
     * 分享自助服务小程序
     */
    public static void shareSelfHelpService(String id, String path, String description, final int imageResId, String miniProgramToAll) {
        // Same flow as shareMiniProgramCover: an empty id falls back to the portal URL, imageResId
        // indexes imageResIds and must be 0 to 7, and the message goes to a chat session.
        initWxApi();
        String webUrl = TextUtils.isEmpty(id) ? "http://www.portal.example/#/?_k=1kbvwc" : id;

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webUrl;
        miniProgram.miniprogramType = getMiniProgramType();
        miniProgram.userName = miniProgramToAll;    // 小程序原始id
        miniProgram.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);

        msg.title = description;
        msg.description = "小程序消息Desc";
        Bitmap thumb = BitmapFactory.decodeResource(appContext.getResources(), imageResIds[imageResId]);
        msg.thumbData = BitmapUtils.compressToJpeg(thumb);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }
}
