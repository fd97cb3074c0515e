/*
 * Delivers a PayResp with a chosen errCode to the pay entry activity and records the WxPayEvent
 * codes that reach EventBus. The test object is itself the subscriber, so events collects only
 * what is posted while deliver has it registered.
 */
package prinotor.com.admini.ittade.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.wxpay.WxPayEvent;
import testsupport.AppTest;

/** WeChat Pay's answer, delivered to the pay entry as the SDK does, reaches the pay screens as a WxPayEvent. */
@RunWith(RobolectricTestRunner.class)
public class WxPayResultTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onWxPay(WxPayEvent e) {
        events.add(e.getCode());
    }

    private void deliver(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Registers after the entry is built, so only what onResp posts is recorded.
        EventBus.getDefault().register(this);
        try {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            entry.onResp(resp);
            // Lets any post delivered through the main looper arrive before the list is read.
            settle(200);
            assertTrue(entry.isFinishing());
        } finally {
            // Unregistering in finally keeps the default bus from holding this instance after a
            // failed assertion.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void paidAnswerPostsSuccess() {
        deliver(0);
        // errCode 0 must post code 1, while -2 and -4 below each post 0.
        assertEquals(List.of(1), events);
    }

    @Test
    public void cancelledAnswerPostsFailureWithAToast() {
        deliver(-2);
        assertEquals(List.of(0), events);
        assertEquals("取消支付", toast());
    }

    @Test
    public void deniedAnswerPostsFailureWithAToast() {
        deliver(-4);
        assertEquals(List.of(0), events);
        assertEquals("拒绝支付", toast());
    }
}
