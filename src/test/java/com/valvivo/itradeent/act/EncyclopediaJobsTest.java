/*
 * Opens an encyclopedia entry through my favourites, reached by a category 106 action and its
 * fourth tab, and checks the entry's HTML body, the favourite toggle and the share poster.
 * favoured reads learn_study_favors for entry 505 and advisor 1001; the entry starts favoured,
 * since it is listed under favourites, so the first collect tap removes it and the second adds it
 * back. The share step is checked by looking for the entry's page request among the server's
 * requests.
 */
package com.valvivo.itradeent.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.valvivo.itradeent.course.FavoriteContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;
import com.valvivo.itradeent.widget.WxInvestCourseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Read, favourite and share an encyclopedia entry, opened from my favourites' "百科" tab. */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaJobsTest extends AppTest {

    static ActEncyActivity openFromFavourites(TabMainActivity tabs) {
        BeanAction favor = new BeanAction();
        favor.setCategory(106);
        // A bare action with category 106 is routed by Navigator to the favourites screen, as a
        // home tile would be.
        Navigator.handleAction(tabs, favor);
        FavoriteContentActivity favs = follow(tabs, 5000);
        // The fourth tab (index 3) is the one holding encyclopedia entries.
        tap(((com.google.android.material.tabs.TabLayout) favs.findViewById(R.id.tabLayout_top)).getTabAt(3).view);
        waitUntil(() -> texts(favs).contains("什么是私募基金"), 8000);
        clickText(favs.getWindow().getDecorView(), "什么是私募基金");
        ActEncyActivity entry = follow(favs, 5000);
        // The body is loaded into the WebView with loadDataWithBaseURL, so its last such call is
        // awaited as the sign that the page is ready.
        waitUntil(() -> shadowOf(entry.act_ency_html).getLastLoadDataWithBaseURL() != null, 8000);
        return entry;
    }

    boolean favoured() {
        return !server.store().where("learn_study_favors",
                r -> "505".equals(r.get("study_id").getAsString()) && "1001".equals(r.get("advisor_id").getAsString())).isEmpty();
    }

    @Test
    public void entryReadsUnfavoursFavoursAndShares() {
        ActEncyActivity entry = openFromFavourites(signIn());
        String html = shadowOf(entry.act_ency_html).getLastLoadDataWithBaseURL().data;
        // The body embeds the summary text and the read count 120 inside its own span.
        assertTrue(html, html.contains("什么是私募基金：课程简介。"));
        assertTrue(html, html.contains("阅读量 <span class='num'>120</span>"));
        assertTrue(texts(entry), texts(entry).contains("什么是私募基金"));
        click(entry, R.id.act_details_collect);
        waitUntil(() -> "取消收藏".equals(toast()), 5000);
        assertEquals(false, favoured());
        click(entry, R.id.act_details_collect);
        waitUntil(() -> "收藏成功".equals(toast()), 5000);
        assertEquals(true, favoured());
        // share: the sheet, then the poster with the entry's QR code
        click(entry, R.id.act_details_sign);
        Dialog sheet = dialog();
        // Choosing the picture option in the share sheet replaces it with the poster dialog.
        tap(sheet.findViewById(R.id.tv_share_img));
        assertTrue(dialog() instanceof WxInvestCourseDialog);
        // The poster is built from a request naming the entry's page with id 505; the whole
        // request list is matched as text.
        waitUntil(() -> server.store().requests().toString().contains("wikipedia_details_page/main?id=505"), 5000);
        assertTrue(server.store().requests().toString().contains("wikipedia_details_page/main?id=505"));
    }
}
