/*
 * Checks the toasts ToastCallback shows under Robolectric. A failure shows the server's message,
 * or the status code when that message is empty. A callback built with false shows no failure
 * toast, but an error still shows the text AppUtils.getErrorMessage gives for the exception.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import com.prinotor.itrade.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;

import app.links.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ToastCallbackTest {

    @Test
    public void failureShowsServerMessage() {
        new ToastCallback<String>().onFailure(401, "请先登录");
        // Runs pending main-looper tasks so that a toast posted there exists before the latest
        // toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureWithoutMessageShowsCode() {
        new ToastCallback<String>().onFailure(500, "");
        ShadowLooper.idleMainLooper();
        assertEquals("500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quietCallbackShowsNoFailureToast() {
        new ToastCallback<String>(false).onFailure(500, "boom");
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void errorShowsReadableMessage() {
        SocketTimeoutException e = new SocketTimeoutException();
        // The callback is built with false, yet the error toast still appears, so the flag quiets
        // only onFailure.
        new ToastCallback<String>(false).onError(e);
        ShadowLooper.idleMainLooper();
        assertEquals(AppUtils.getErrorMessage(e), ShadowToast.getTextOfLatestToast());
    }
}
