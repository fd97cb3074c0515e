/*
 * Tests of first-login onboarding for advisor 1002. signedInAsNewcomer signs in and closes the
 * tabs, and each test then builds one onboarding activity on its own. The tests check the screen,
 * the next activity started and what the server stored. me() looks the advisor up again on every
 * call, so waits that poll it see later writes. The class runs on a 360 x 740 dp screen.
 */
package com.valvivo.itradeent.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.links.AppUtils;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** First-login onboarding: city pick, interest tags and one-click shop, the finish screen. */
/* A phone-sized screen: the tag list sits between a 105dp header and a 76dp footer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OnboardingJobsTest extends AppTest {

    private JsonObject me() {
        return server.store().find("advisors", "id", "1002");
    }

    private void signedInAsNewcomer() {
        // The tabs are finished so only the onboarding activity under test is in front.
        signInAs("13800000002", "itrade456").finish();
    }

    @Test
    public void cityListFromTheAssetPickedAndSaved() {
        signedInAsNewcomer();
        NewLocationCityActivity city = Robolectric.buildActivity(NewLocationCityActivity.class).setup().get();
        settle(300);
        // Without location access the city row shows the authorisation prompt instead of a city.
        assertEquals("定位失败，点击授权", ((TextView) city.findViewById(R.id.tv_city)).getText().toString());
        ListView list = city.findViewById(R.id.listview);
        // The list holds eight cities read from the asset.
        assertEquals(8, list.getAdapter().getCount());
        assertTrue(texts(city).contains("北京"));
        clickText(city.getWindow().getDecorView(), "北京");
        assertEquals("北京", ((TextView) city.findViewById(R.id.tv_city)).getText().toString());
        click(city, R.id.but_save);
        assertTrue(follow(city, 5000) instanceof NewInterestActivity);
        // Saving 北京 goes on to the interest screen and stores city_id 110100 on the advisor.
        assertTrue(waitUntil(() -> "110100".equals(Store.str(me(), "city_id")), 3000));
    }

    @Test
    public void cityPlaceholderIsNotSavedAndSkipGoesToTheFinish() {
        signedInAsNewcomer();
        NewLocationCityActivity city = Robolectric.buildActivity(NewLocationCityActivity.class).setup().get();
        // Saving while the placeholder is shown writes no city to the advisor.
        click(city, R.id.but_save);
        settle(300);
        assertEquals("", Store.str(me(), "city"));
        click(city, R.id.tv_skip);
        // Skip jumps past the interest screen straight to the finish screen.
        assertEquals(NewLoginSucceedActivity.class.getName(), nextStarted(city, 500).getComponent().getClassName());
    }

    @Test
    public void interestTagsNeedOneThenSaveAndGoOn() {
        signedInAsNewcomer();
        NewInterestActivity interest = Robolectric.buildActivity(NewInterestActivity.class).setup().get();
        assertTrue(waitUntil(() -> texts(interest).contains("基金"), 5000));
        assertTrue(texts(interest).contains("理财知识"));
        click(interest, R.id.but_save);
        // Saving with no tag selected only shows a toast.
        assertEquals("请选择至少选择一项", toast());
        clickText(interest.getWindow().getDecorView(), "基金");
        clickText(interest.getWindow().getDecorView(), "市场观察");
        settle(1100); // the save button ignores a second tap within a second
        click(interest, R.id.but_save);
        assertTrue(follow(interest, 5000) instanceof NewLoginSucceedActivity);
        JsonObject pref = me().getAsJsonObject("preference");
        // Each chosen tag is stored by its id in a JSON array: 基金 as p2 and 市场观察 as a2.
        assertEquals("[\"p2\"]", pref.get("product_tag").toString());
        assertEquals("[\"a2\"]", pref.get("article_tag").toString());
    }

    @Test
    public void oneClickShopSavesTagsAndOpensTheShop() {
        signedInAsNewcomer();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewInterestActivity.class)
                .putExtra("intent_extra1", true);
        NewInterestActivity shop = Robolectric.buildActivity(NewInterestActivity.class, intent).setup().get();
        assertTrue(waitUntil(() -> texts(shop).contains("经营的产品类型"), 5000));
        assertEquals("一键生成网店", ((TextView) shop.findViewById(R.id.but_save)).getText().toString());
        clickText(shop.getWindow().getDecorView(), "保险");
        click(shop, R.id.but_save);
        // The shop-mode save closes the screen, marks the advisor as having a shop and stores 保险
        // as p1 on the new shops row.
        assertTrue(waitUntil(shop::isFinishing, 5000));
        assertEquals("保存成功", toast());
        assertTrue(Store.bool(me(), "has_shop"));
        assertEquals("[\"p1\"]", server.store().find("shops", "advisor_id", "1002").get("product_tag").toString());
    }

    @Test
    public void finishShowsAnArticleSharesItOrSkipsToTheCluesTab() {
        signedInAsNewcomer();
        NewLoginSucceedActivity done = Robolectric.buildActivity(NewLoginSucceedActivity.class).setup().get();
        TextView content = done.findViewById(R.id.tv_content);
        assertTrue(waitUntil(() -> content.getText().length() > 0, 5000));
        assertEquals("家庭资产配置的四个账户", content.getText().toString());
        // The article button sets logo_shape in the collect prefs.
        click(done, R.id.iv_but);
        assertTrue(AppUtils.getCollectPrefs().getBoolean("logo_shape", false));
        click(done, R.id.tv_skip);
        // Skip sets isNoob6 in the domain prefs and opens the tabs with the clues tab selected.
        assertTrue(AppUtils.getDomainPrefs().getBoolean("isNoob6", false));
        TabMainActivity tabs = follow(done, 1000);
        assertTrue(tabs.findViewById(R.id.tv_tab_clues).isSelected());
        // The re-fetched profile is written to the prefs.
        assertTrue(waitUntil(() -> "李新".equals(AppUtils.getCollectPrefs().getString("name", "")), 5000));
        // The phone is stored without its country code.
        assertEquals("13800000002", AppUtils.getCollectPrefs().getString("phone_without_country_code", ""));
    }
}
