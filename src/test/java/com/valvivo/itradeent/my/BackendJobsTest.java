/*
 * Covers three jobs that depend on server data: the saved articles tab of the favourites screen,
 * the order opened from a booking's 查看订单, and a management company's page. Two of them reach their
 * screen through Navigator.handleAction with a BeanAction whose category picks the target; the
 * booking goes through the product detail and its booking form, and its order number is read back
 * from the store.
 */
package com.valvivo.itradeent.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.google.android.material.tabs.TabLayout;
import com.valvivo.itradeent.course.FavoriteContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/**
 * Jobs that stopped in the backend stand-in: the favourite articles of 我的收藏, the order detail
 * opened from a booking's "查看订单", and a management company's page from the home's company column.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest extends AppTest {

    @Test
    public void favouriteArticlesTabListsTheSavedArticles() {
        TabMainActivity tabs = signIn();
        BeanAction favor = new BeanAction();
        // Category 106 leads to the favourites screen, as the follow below expects.
        favor.setCategory(106);
        Navigator.handleAction(tabs, favor);
        FavoriteContentActivity favs = follow(tabs, 5000);
        // The fifth tab, at index 4, holds the articles.
        tap(((TabLayout) favs.findViewById(R.id.tabLayout_top)).getTabAt(4).view);
        waitUntil(() -> texts(favs).contains("重疾险和医疗险有什么区别"), 8000);
        String articles = texts(favs);
        assertTrue(articles, articles.contains("重疾险和医疗险有什么区别") && articles.contains("家庭资产配置的四个账户"));
        // An article that was not saved must be absent, so the tab lists saved items only.
        assertFalse(articles, articles.contains("下半年市场展望"));
    }

    @Test
    public void aBookingsViewOrderShowsTheOrder() {
        Activity detail = openProductDetail("B2002", "2002", "1");
        click(detail, R.id.tv_make);
        // Confirms the dialog the booking button shows before the form opens.
        clickText(dialog().getWindow().getDecorView(), "确定");
        Activity booking = follow(detail, 3000);
        // Gives the form time to load before the customer name is typed.
        settle(1500);
        ((EditText) booking.findViewById(R.id.id_fg_trdalready_use_name)).setText("钱客户");
        click(booking, R.id.id_trdorder_buts);
        assertTrue("no booking dialog; toast " + toast(), waitUntil(() -> dialog() != null && texts(dialog()).contains("查看订单"), 5000));
        // The number comes from the orders row this booking created for the customer name, so the
        // order screen is checked against the stored value.
        String number = Store.str(server.store().where("orders", o -> "钱客户".equals(Store.str(o, "user_name_cn"))).get(0), "order_number");
        clickText(dialog().getWindow().getDecorView(), "查看订单");
        Activity order = nextScreen(booking);
        assertTrue(texts(order), waitUntil(() -> texts(order).contains(number) && texts(order).contains("稳健收益2号"), 5000));
    }

    @Test
    public void theCompanyColumnOpensTheManagementPage() {
        TabMainActivity tabs = signIn();
        BeanAction company = new BeanAction();
        // Category 2002 with data id M1 selects the page of company M1.
        company.setCategory(2002);
        company.setData_id("M1");
        Navigator.handleAction(tabs, company);
        Activity page = nextScreen(tabs);
        assertTrue(texts(page), waitUntil(() -> texts(page).contains("示例资本专注固定收益投资十五年") && texts(page).contains("陈立"), 5000));
    }
}
