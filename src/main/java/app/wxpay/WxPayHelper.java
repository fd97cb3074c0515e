package app.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api2.ApiConfig;
import prinotor.com.admini.ittade.wxapi.WeixinPayJson;

/**
 * Hands a server-prepared WeChat Pay order to the WeChat OpenSDK. The answer comes back through
 * wxapi/WXPayEntryActivity as a WxPayEvent; nothing here marks an order paid.
 */
public class WxPayHelper {
    private static WxPayHelper instance;

    private final IWXAPI wxApi;

    private WxPayHelper(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), ApiConfig.wechatAppId, false);
        wxApi.registerApp(ApiConfig.wechatAppId);
    }

    public static synchronized WxPayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WxPayHelper(context);
        }
        return instance;
    }

    public boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * Builds the SDK's PayReq from the order's fields and sends it to WeChat.
     *
     * @return whether the SDK accepted the request (false for a null or incomplete order)
     */
    public boolean pay(WeixinPayJson json) {
        if (json == null) {
            return false;
        }
        PayReq req = new PayReq();
        req.appId = json.getAppid();
        req.partnerId = json.getPartnerid();
        req.prepayId = json.getPrepayid();
        req.nonceStr = json.getNoncestr();
        req.timeStamp = json.getTimestamp();
        req.packageValue = json.getPackageValue();
        req.sign = json.getSign();
        if (json.getAppid() != null) {
            wxApi.registerApp(json.getAppid());
        }
        return wxApi.sendReq(req);
    }
}
