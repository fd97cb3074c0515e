/*
 * Tests ways through seeded data to the next screen: the insurance detail's proposal button, a
 * finished proposal's file, the fund detail's FAQ, a paid live replay, and the share summary
 * reached from the clues tab. Each test opens a screen through the app's own routes, waits for
 * seeded text to load, taps one control and checks the started screen or the intent's extras.
 * Waits are polled with timeouts, because each screen fetches from the fake server after it opens.
 */
package com.valvivo.itradeent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valvivo.itradeent.clues.CluesSumActivity;
import com.valvivo.itradeent.live.LiveDetailsActivity;
import com.valvivo.itradeent.paymoney.PayTouGuTongActivity;
import com.valvivo.itradeent.plan.CreatePlanActivity;
import com.valvivo.itradeent.plan.MyPlanActivity;
import com.valvivo.itradeent.plan.PlanDetailsActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.ActivityNavigator;
import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Jobs that stopped at the seed or at an answer under another name: the insurance detail's proposal
 *  button, a done proposal's file, the fund FAQ, a paid replay and the share counts' header. */
@RunWith(RobolectricTestRunner.class)
public class SeededJobsTest extends AppTest {

    @Test
    public void insuranceDetailsProposalButtonOpensTheForm() {
        // The three arguments pick the seeded insurance product B2004 and its detail screen.
        Activity detail = openProductDetail("B2004", "2004", "5");
        assertEquals("计划书", String.valueOf(((TextView) detail.findViewById(R.id.tv_support)).getHint())); // the code blanks its text
        click(detail, R.id.tv_support);
        CreatePlanActivity form = follow(detail, 5000);
        // The form must show both its title and the product's company name, so its data has
        // loaded. On failure the screen's texts are the assert message.
        assertTrue(texts(form), waitUntil(() -> texts(form).contains("新建计划书") && texts(form).contains("示例人寿"), 5000));
        assertTrue(texts(form).contains("我的计划书")); // the title bar's way to this product's proposals
        // A second of settling lets the option requests answer. A toast containing "不存在" means the
        // server rejected the company or product. No toast at all also passes.
        settle(1000);
        // the form's options come for this company and product
        assertTrue(toast(), toast() == null || !toast().contains("不存在"));
    }

    @Test
    public void doneProposalOpensItsFile() {
        TabMainActivity tabs = signIn();
        // Route code "101" opens the proposal list.
        JumpRouter.route(tabs, null, "101");
        MyPlanActivity plans = follow(tabs, 5000);
        assertTrue(waitUntil(() -> texts(plans).contains("李华"), 5000));
        tapRow(plans, "李华");
        PlanDetailsActivity detail = follow(plans, 5000);
        // The detail must show the finished status before the view button is tapped. The file
        // button only leads to the PDF screen for a finished proposal.
        assertTrue(waitUntil(() -> texts(detail).contains("已完成"), 5000));
        click(detail, R.id.btn_look);
        Intent pdf = nextStarted(detail, 3000);
        assertEquals("com.prinotor.itrade.ui.view.NewPdfActivity", pdf.getComponent().getClassName());
        // The PDF screen is told the file type through "intent_type"; here that is "pdf".
        assertEquals("pdf", pdf.getStringExtra("intent_type"));
    }

    @Test
    public void fundDetailsQuestionsOpenTheFaq() {
        Activity fund = openProductDetail("B2006", "2006", "6");
        click(fund, R.id.tv_question);
        Intent faq = nextStarted(fund, 3000);
        assertEquals("常见问题", faq.getStringExtra("intent_title"));
        // Only the URL's ending is checked, so the test does not depend on the fake server's host
        // and port.
        assertTrue(faq.getStringExtra("intent_url").endsWith("h5/fund-question"));
    }

    @Test
    public void paidReplayShowsItsPriceAndOpensPayment() {
        TabMainActivity tabs = signIn();
        ActivityNavigator.openLiveDetails(tabs, "614");
        LiveDetailsActivity live = follow(tabs, 5000);
        TextView replay = live.findViewById(R.id.act_details_live);
        // The replay button shows the price on one line and the label on the next, joined by "\n".
        // A free replay would not match this text.
        assertTrue(waitUntil(() -> replay.getText().toString().equals("￥29.90\n回看直播"), 8000));
        tap(replay);
        PayTouGuTongActivity pay = follow(live, 3000);
        // The payment screen shows the amount without the "￥" sign.
        assertEquals("29.90", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void shareSummaryHeaderCountsTodaysAndAllShares() {
        app.links.AppUtils.getDomainPrefs().edit().putBoolean("isNoob4", false).commit(); // the clues tab's guide seen
        TabMainActivity tabs = signInLegalized();
        // Tab index 1 is the second tab, where the today's-share entry lives.
        tab(tabs, 1);
        click(tabs, R.id.ll_today_share);
        CluesSumActivity sum = follow(tabs, 3000);
        TextView header = sum.findViewById(R.id.btn_problem);
        // The header reads 3 shares today out of 10 in total, as seeded.
        assertTrue(waitUntil(() -> header.getText().toString().equals("今日分享3次，共10次"), 5000));
        // article and product cells: shares, visits, visitors
        assertTrue(((TextView) sum.findViewById(R.id.tv_article_num)).getText().toString().endsWith("\n4\n3"));
        // Each cell joins its label and counts with newlines, so the ending checks the last two
        // counts. That is 4 visits and 3 visitors for articles, and 3 and 2 for products.
        assertTrue(((TextView) sum.findViewById(R.id.tv_pro_num)).getText().toString().endsWith("\n3\n2"));
    }
}
