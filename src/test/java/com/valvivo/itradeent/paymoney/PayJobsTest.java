/*
 * Checks buying a course and a membership. coursePay fetches course 503's details through the
 * app's own API call and opens PaySelectActivity with them, optionally with a lesson position.
 * membershipPay opens PayTouGuTongActivity for a given account, and payFromPage follows a
 * membership web page's 立即开通 link to the payment screen. Outcomes are read from the backend
 * store's pay_orders table: WeChat and Alipay orders are stored unpaid, a free lesson and an
 * existing member get no order, and a posted WxPayEvent(1) finishes the course payment screen.
 */
package com.valvivo.itradeent.paymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinotor.itrade.api.bean.jsonbean.JsonStudyDetails;
import com.tencent.x5.BrowserNewActivity;
import com.valvivo.itradeent.course.CourseDetailsActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.wxpay.WxPayEvent;
import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import testsupport.AppTest;

/** Buy a course from its detail page; pay for the membership (the browser's pay action). Unpaid unless WeChat answers paid. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends AppTest {

    /**
     * The course page's buy bar hands the course's details to PaySelectActivity (request 11000).
     * CourseDetailsActivity itself does not open under Robolectric yet (course part's layout), so
     * the details come from the app's own getStudyDetail call and go in the same bundle.
     */
    private PaySelectActivity coursePay() throws Exception {
        // -1 means the whole course, so intent_type is left out of the bundle.
        return coursePay(-1);
    }

    /** lesson: the lesson row's position (the course page's lesson list passes it as intent_type), or -1 for the whole course. */
    private PaySelectActivity coursePay(int lesson) throws Exception {
        TabMainActivity tabs = signIn();
        // Runs the details request synchronously with execute(), and asserts the course is marked
        // as needing purchase before the pay screen opens.
        JsonStudyDetails details = RetrofitClient.getService(ApiService.class).getStudyDetail("503").execute().body().getBody();
        assertTrue(details.isIf_need_buy());
        Bundle b = new Bundle();
        b.putSerializable("intent_data", details);
        // Lesson positions count from 0: in these tests 0 is the free lesson and 1 the paid one.
        if (lesson >= 0) b.putSerializable("intent_type", lesson);
        ActivityNavigator.startActivityWithRequest(tabs, PaySelectActivity.class, b, 11000);
        PaySelectActivity pay = follow(tabs, 5000);
        assertTrue(texts(pay).contains("课程购买"));
        return pay;
    }

    private static List<JsonObject> payOrders() {
        // Read again on every call, so waits see orders saved after the tap.
        return BackendStub.store().table("pay_orders");
    }

    @Test
    public void wechatPayOfACourseStoresAnUnpaidOrderAndAsksForWechat() throws Exception {
        PaySelectActivity pay = coursePay();
        String shown = texts(pay);
        // The price must carry the full-width yuan sign and never the half-width one.
        assertTrue(shown, shown.contains("家庭资产配置实务") && shown.contains("￥199") && !shown.contains("¥"));
        click(pay, R.id.tv_pay_wx);
        click(pay, R.id.btn_bottom);
        // The install prompt shows the WeChat hand-off was reached after the order was stored; the
        // order stays unpaid and the screen stays open.
        assertTrue(waitUntil(() -> "请安装微信！".equals(toast()), 10000));
        assertEquals(1, payOrders().size());
        JsonObject order = payOrders().get(0);
        assertEquals("503", order.get("study_id").getAsString());
        // 199.00 is the ￥199 shown on screen, stored with two decimals.
        assertEquals("199.00", order.get("amount").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void oneLessonIsBoughtAtTheLessonsPrice() throws Exception {
        // the second lesson is the paid one
        PaySelectActivity pay = coursePay(1);
        assertTrue(texts(pay).contains("客户画像与方案"));
        click(pay, R.id.tv_pay_wx);
        click(pay, R.id.btn_bottom);
        assertTrue(waitUntil(() -> "请安装微信！".equals(toast()), 10000));
        JsonObject order = payOrders().get(0);
        // A lesson order records lesson 50302 at its own price of 99.00, not the course's 199.00.
        assertEquals("50302", order.get("study_lesson_id").getAsString());
        assertEquals("99.00", order.get("amount").getAsString());
    }

    @Test
    public void aFreeLessonIsNotSold() throws Exception {
        PaySelectActivity pay = coursePay(0);
        click(pay, R.id.tv_pay_wx);
        click(pay, R.id.btn_bottom);
        assertTrue(waitUntil(() -> "该课时免费".equals(toast()), 10000));
        // The free lesson is refused before any order is stored.
        assertTrue(payOrders().isEmpty());
    }

    @Test
    public void wechatsPaidAnswerUnlocksTheCourse() throws Exception {
        PaySelectActivity pay = coursePay();
        // WeChat's answer, as WXPayEntryActivity posts it
        EventBus.getDefault().post(new WxPayEvent(1));
        settle(300);
        // WxPayEvent(1) finishes the screen with RESULT_OK and starts CourseDetailsActivity.
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pay).getResultCode());
        assertEquals(CourseDetailsActivity.class.getName(), nextStarted(pay, 5000).getComponent().getClassName());
    }

    @Test
    public void alipayOrderIsLeftUnpaid() throws Exception {
        PaySelectActivity pay = coursePay();
        // No pay way is tapped before submitting, and the stored pay_way shows the default is
        // alipay.
        click(pay, R.id.btn_bottom);
        assertTrue(waitUntil(() -> payOrders().size() == 1, 10000));
        assertEquals("alipay", payOrders().get(0).get("pay_way").getAsString());
        // Settles a further second to show that nothing marks the order paid afterwards.
        settle(1000);
        assertFalse(payOrders().get(0).get("paid").getAsBoolean());
        assertFalse(pay.isFinishing());
    }

    private PayTouGuTongActivity membershipPay(String phone, String password) {
        TabMainActivity tabs = signInAs(phone, password);
        ActivityNavigator.startActivityForResult(tabs, PayTouGuTongActivity.class, 11001);
        PayTouGuTongActivity pay = follow(tabs, 5000);
        assertTrue(texts(pay).contains("支付订单"));
        return pay;
    }

    @Test
    public void membershipWechatPayStoresAnUnpaidOrder() {
        // The 13800000002 account is not a member, so its order is stored with kind member.
        PayTouGuTongActivity pay = membershipPay("13800000002", "itrade456");
        click(pay, R.id.tv_pay_wx);
        click(pay, R.id.btn_bottom);
        assertTrue(waitUntil(() -> "请安装微信！".equals(toast()), 10000));
        assertEquals("member", payOrders().get(0).get("kind").getAsString());
        assertFalse(payOrders().get(0).get("paid").getAsBoolean());
        assertFalse(pay.isFinishing());
    }

    /** The shop tab's 开通会员 opens the membership page; its link opens the payment at the price the order is charged. */
    @Test
    public void theMembershipPagesLinkOpensPaymentAtItsPrice() throws Exception {
        TabMainActivity tabs = signInAs("13800000002", "itrade456");
        tab(tabs, 2);
        click(tabs, R.id.iv_open_vip);
        // The shop tab's iv_open_vip opens a browser screen, and payFromPage follows its link to
        // the payment.
        PayTouGuTongActivity pay = payFromPage(follow(tabs, 5000));
        assertEquals("998.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        click(pay, R.id.btn_bottom);
        assertTrue(waitUntil(() -> payOrders().size() == 1, 10000));
        // The amount shown, 998.00, is the same as the amount the stored order charges.
        assertEquals("998.00", payOrders().get(0).get("amount").getAsString());
    }

    /** A certified advisor who is not a member: the home's 投顾通 page links to the payment. */
    @Test
    public void aCertifiedNonMemberReachesPaymentFromTheHome() throws Exception {
        // Uses another test class's home helper to sign in as the certified non-member account and
        // land on the home.
        TabMainActivity tabs = com.dalmevan.app.home.HomeWaysInTest.home("13800000003", "itrade789");
        tapRow(tabs, "投顾通");
        PayTouGuTongActivity pay = payFromPage(nextScreen(tabs));
        assertTrue(texts(pay).contains("支付订单"));
        assertEquals("998.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
    }

    /** The membership page's 立即开通 link, tapped: the payment screen it opens. */
    private PayTouGuTongActivity payFromPage(BrowserNewActivity web) throws Exception {
        WebView page = (WebView) web.mWebView.getView();
        String html = webPage(Shadows.shadowOf(page).getLastLoadedUrl());
        Matcher link = Pattern.compile("<a href=\"(app://[^\"]+)\">立即开通</a>").matcher(html);
        assertTrue(html, link.find());
        // Passes the link straight to the page's WebViewClient, as a tap would; true means the app
        // handled it instead of the page loading it.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1))); // the link tapped
        return follow(web, 3000);
    }

    @Test
    public void aMemberIsNotSoldTheMembershipAgain() {
        // The default account is already a member, so the toast appears and no order is stored.
        PayTouGuTongActivity pay = membershipPay(PHONE, PASSWORD);
        click(pay, R.id.tv_pay_wx);
        click(pay, R.id.btn_bottom);
        assertTrue(waitUntil(() -> "您已是会员".equals(toast()), 10000));
        assertTrue(payOrders().isEmpty());
    }
}
