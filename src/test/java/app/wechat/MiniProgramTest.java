package app.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.links.AppUtils;
import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/**
 * The shop tab's "预览工作室" menu launches the visiting-card mini-program through the WeChat
 * SDK. WeChat itself is stood in for by an installed "com.tencent.mm" (with the signature the SDK
 * checks) whose SDK provider records the launch request.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest extends AppTest {

    /** WeChat's side of the SDK: keeps the arguments of each mini-program launch. */
    public static class WeChatProvider extends ContentProvider {
        static final List<List<String>> launches = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            if (uri.getPath().endsWith("launchWXMiniprogram")) launches.add(Arrays.asList(args));
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Installs the WeChat stand-in (genuine: with the signature the SDK checks); other parts' share tests use it too. */
    public static void installWeChat(boolean genuine) throws Exception {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(genuine ? (String) sig.get(null) : "3082")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        WeChatProvider.launches.clear();
        Robolectric.buildContentProvider(WeChatProvider.class).create("com.tencent.mm.sdk.comm.provider");
    }

    private void previewStudio() {
        TabMainActivity tabs = signIn();
        // the advisor profile (Collect prefs, with my introduce code) as the app's other paths fetch it
        EventBus.getDefault().post(new ValueHolder(16));
        assertTrue(waitUntil(() -> "IT1001".equals(AppUtils.getCollectPrefs().getString("code", "")), 5000));
        tab(tabs, 2);
        shadowOf(tabs).clickMenuItem(R.id.menu_plan);
        settle(300);
    }

    @Test
    public void previewOpensTheVisitingCardMiniProgram() throws Exception {
        installWeChat(true);
        previewStudio();
        assertEquals(1, WeChatProvider.launches.size());
        List<String> req = WeChatProvider.launches.get(0);
        assertEquals("YOUR_MINI_PROGRAM_ID", req.get(1));
        assertEquals("/pages/visiting_card/personal_card/main?source=itrade_android&introduce_code=IT1001", req.get(2));
        assertEquals("0", req.get(3)); // the release build: the domain is no test server
    }

    @Test
    public void aWeChatWithAnotherSignatureIsNotAsked() throws Exception {
        installWeChat(false);
        previewStudio();
        assertTrue(WeChatProvider.launches.isEmpty());
    }
}
