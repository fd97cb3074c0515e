/*
 * Handles callbacks from the WeChat Open SDK: onCreate and onNewIntent pass the intent to IWXAPI,
 * which dispatches to onReq or onResp. A get-message request forwards the intent's extras to the
 * main tab screen. A show-message request reads a deep link from the message's extInfo and opens
 * the matching screen. For responses, a successful login only logs the returned code. A share
 * response, when a stored flag is set, restarts the main screen in a fresh task and resets the
 * flags. Every path through these handlers ends by finishing the activity.
 */
package prinotor.com.admini.ittade.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalmevan.base.activity.BaseActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.self_service.ServiceHomeActivity;
import com.valvivo.itradeent.start.TabMainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import app.common.ActivityNavigator;
import app.common.UrlBuilder;

import app.links.AppUtils;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * The same key is the boolean pref in the collect prefs and the int extra (value 1) sent to
     * TabMainActivity.
     */
    public static final String TYPE_CLUSE = "logo_shape";

    public IWXAPI wxapi;

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created, registered and used to dispatch the launch intent; onNewIntent
        // reuses this instance.
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    @Override //用来接收微信请求，微信向第三方应用发起的请求。
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so goToGetMsg copies the latest extras.
        setIntent(intent);
        wxapi.handleIntent(intent, this);//必须调用，否则无法调用onResp
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
    }

    @Override //微信向第三方应用返回
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {// 用来处理微信登陆强求的回调
            // Any error code finishes at once. On success the code and state are only read and
            // logged, and the finish at the end of onResp still closes the activity.
            switch (baseResp.errCode) {
                default:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //获取微信传回的code
                    try {
                        // A response that is not a SendAuth.Resp throws here; the exception is
                        // caught and the activity finishes.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        String state = resp.state;
                        Log.d(WXEntryActivity.class.getSimpleName(), code);//记录微信返回的code
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Runs only when the collect-prefs flag is set. TabMainActivity starts as the root of
            // a new, cleared task; then the flag is reset and "isNoob6" is set in the domain
            // prefs, both written with apply.
            if (AppUtils.getCollectPrefs().getBoolean(TYPE_CLUSE, false)) {
                Intent intent = new Intent(activity, TabMainActivity.class);
                intent.putExtra(TYPE_CLUSE, 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                //关闭xml文件存储的标识
                SharedPreferences.Editor edit = AppUtils.getDomainPrefs().edit();
                edit.putBoolean("isNoob6", true);
                AppUtils.getCollectPrefs().edit().putBoolean(TYPE_CLUSE, false).apply();
                edit.apply();
            }
        }
        finish(); //关闭当前的Activity
    }

    //跳转到某个页面
    private void goToShowMsg(ShowMessageFromWX.Req req) {
        WXMediaMessage wxMsg = req.message;
        // mediaObject is cast to WXAppExtendObject without a type check, so other media types
        // throw here.
        WXAppExtendObject appExtend = (WXAppExtendObject) wxMsg.mediaObject;
        StringBuffer msg = new StringBuffer();
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(appExtend.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(appExtend.filePath);
        String clickUrl = appExtend.extInfo;
        if (!TextUtils.isEmpty(clickUrl) && clickUrl.startsWith("meixinitrade://")) {
            clickUrl = clickUrl.substring(15);
            if (clickUrl.startsWith("activityDetail")) { //跳转到某个活动详情的界面
                HashMap<String, String> map = UrlBuilder.parseQueryParams(clickUrl);
                // When UrlBuilder finds activity_id, the live details open with it; otherwise
                // FragmentContentActivity opens with intent_type 1.
                if (map.containsKey("activity_id"))
                    ActivityNavigator.openLiveDetails(this, map.get("activity_id"));
                else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_type", 1);
                    ActivityNavigator.launchActivity(this, FragmentContentActivity.class, bundle);
                }
            } else if (clickUrl.startsWith("selfservice")) { //跳转到自助服务
                ActivityNavigator.launchClass(this, ServiceHomeActivity.class);
            }
            // Any other path after the scheme opens nothing, but the activity still finishes.
            finish();
        } else {
            // A message without this scheme falls back to the main tab screen.
            startActivity(new Intent(this, TabMainActivity.class));
            finish();
        }
    }

    // 从微信启动第三方应用时的回调
    private void goToGetMsg() {
        Intent intent = new Intent(this, TabMainActivity.class);
        // All extras of the current intent are copied, so the main screen gets whatever WeChat
        // sent.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
