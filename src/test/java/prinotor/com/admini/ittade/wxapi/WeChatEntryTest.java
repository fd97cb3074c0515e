/*
 * Hands the WeChat callback activity SDK request and response objects directly, then checks which
 * activity it starts and that it finishes. entry builds a fresh activity each time. The share test
 * sets a prefs flag first and runs two entries, to show the flag takes effect only once.
 * nextStarted reads each entry's own started intents. The last test checks the share helper's
 * content URIs for files under the app's files dir.
 */
package prinotor.com.admini.ittade.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.links.AppUtils;
import app.wechat.WeChatShare2;
import testsupport.AppTest;

/** What WeChat hands the callback entry (as the SDK delivers it); the share file provider's URIs. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest extends AppTest {

    private static WXEntryActivity entry() {
        return Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    @Test
    public void shareAnswerAfterTheWelcomeShareOpensTheCluesTabOnce() {
        // what the welcome screen stores when it shares its article to Moments
        AppUtils.getCollectPrefs().edit().putBoolean(WXEntryActivity.TYPE_CLUSE, true).commit();
        WXEntryActivity entry = entry();
        entry.onResp(new SendMessageToWX.Resp());
        Intent next = nextStarted(entry, 2000);
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent must carry logo_shape 1. The default 0 only comes back when the extra
        // is missing.
        assertEquals(1, next.getIntExtra("logo_shape", 0));
        assertTrue(entry.isFinishing());
        // The entry must also store isNoob6 as true, and the false default makes this fail when
        // nothing is written.
        assertTrue(AppUtils.getDomainPrefs().getBoolean("isNoob6", false));
        // the flag is spent: the next share answer only closes the entry
        WXEntryActivity again = entry();
        again.onResp(new SendMessageToWX.Resp());
        // A short 300 ms wait, since no start is expected here; null means this entry started
        // nothing.
        assertEquals(null, nextStarted(again, 300));
        assertTrue(again.isFinishing());
    }

    @Test
    public void selfServiceLinkFromWechatOpensSelfService() {
        WXEntryActivity entry = entry();
        WXAppExtendObject ext = new WXAppExtendObject();
        // The app's own scheme, placed in extInfo the way a message shown from WeChat carries it.
        ext.extInfo = "meixinitrade://selfservice";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(ext);
        entry.onReq(req);
        Intent next = nextStarted(entry, 2000);
        // Matched by suffix, so the check holds whatever package the self-service screen is in.
        assertTrue(next.getComponent().getClassName().endsWith(".ServiceHomeActivity"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void anOtherLinkFromWechatOpensTheApp() {
        WXEntryActivity entry = entry();
        WXAppExtendObject ext = new WXAppExtendObject();
        // A link in any other form is expected to open the tab shell.
        ext.extInfo = "https://example.com/x";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(ext);
        entry.onReq(req);
        assertEquals(TabMainActivity.class.getName(), nextStarted(entry, 2000).getComponent().getClassName());
    }

    @Test
    public void sharedFilesUnderTheSharePathsGetAContentUri() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cut_img");
        dir.mkdirs();
        File card = new File(dir, "card.jpg");
        // Writes real content so the file exists; three bytes are enough.
        Files.write(card.toPath(), new byte[]{1, 2, 3});
        // The expected URI is the provider authority followed by cut_img and the file name, so
        // cut_img must be one of the provider's shared paths.
        assertEquals("content://prinotor.com.admini.ittade.wechatShare/cut_img/card.jpg", WeChatShare2.getFileUri(card));
        // a file that is gone has none
        assertEquals(null, WeChatShare2.getFileUri(new File(dir, "gone.jpg")));
        // Confirms the lookup did not create the missing file as a side effect.
        assertFalse(new File(dir, "gone.jpg").exists());
    }
}
