/*
 * Receives WeChat payment results and reports them through the default EventBus as a WxPayEvent. A
 * result of 0 posts 1 and closes the activity. Results -2 and -4 post 0, show their toast and
 * close. Any other code posts nothing and leaves the activity open. Requests from WeChat are
 * ignored.
 */
package prinotor.com.admini.ittade.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.dalmevan.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.wxpay.WxPayEvent;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI wxapi;

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created and registered, then the launch intent is dispatched to onReq or
        // onResp; onNewIntent reuses this instance.
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before dispatch so getIntent matches what is being handled.
        setIntent(intent);
        wxapi.handleIntent(intent, this);//必须调用，否则无法调用onResp
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        // Only PayResp results are handled; other response types post nothing and do not finish.
        if (baseResp instanceof PayResp) {
            switch (baseResp.errCode) {
                case 0:
                    EventBus.getDefault().post(new WxPayEvent(1));
                    finish();
                    break;
                case -2:
                    EventBus.getDefault().post(new WxPayEvent(0));
                    showToast("取消支付");
                    finish();
                    break;
                case -4:
                    EventBus.getDefault().post(new WxPayEvent(0));
                    showToast("拒绝支付");
                    finish();
                    break;
                // Unlisted codes neither post an event nor finish, so subscribers get no result
                // and the activity stays open.
                default:
                    break;
            }
        }
    }
}
