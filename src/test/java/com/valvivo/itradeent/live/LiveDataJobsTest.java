package com.valvivo.itradeent.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.valvivo.itradeent.act.ActivityJobsTest;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Live home by tag and my live statistics with the audience. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataJobsTest extends AppTest {

    /** The activity home's "直播" tag (third of the scrolling tag row) opens the live home. */
    static LiveItemActivity openLiveHome(TabMainActivity tabs) {
        FragmentContentActivity home = ActivityJobsTest.openActivityHome(tabs);
        View tags = home.findViewById(R.id.id_recyView);
        // lay the scrolling tag row out wide enough to hold every tag
        tags.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        tags.layout(0, 0, 4000, tags.getMeasuredHeight());
        clickText(tags, "直播");
        LiveItemActivity lives = follow(home, 5000);
        waitUntil(() -> texts(lives).contains("养老金融直播课"), 8000);
        return lives;
    }

    @Test
    public void liveHomeByTagOpensMyLiveStatistics() {
        LiveItemActivity lives = openLiveHome(signIn());
        String shown = texts(lives);
        assertTrue(shown, shown.contains("全部直播"));
        assertTrue(shown, shown.contains("我的直播"));
        // the host has lives already: no "start a live" banner
        assertEquals(View.GONE, lives.findViewById(R.id.ll_live).getVisibility());
        shadowOf(lives).clickMenuItem(R.id.menu_plan);
        LiveListActivity list = follow(lives, 5000);
        waitUntil(() -> texts(list).contains("张晓明的客户答疑直播"), 5000);
        assertFalse(texts(list), texts(list).contains("养老金融直播课"));
        clickText(list.getWindow().getDecorView(), "张晓明的客户答疑直播");
        LiveDataDetailsActivity data = follow(list, 5000);
        waitUntil(() -> texts(data).contains("吴先生"), 5000);
        assertTrue(texts(data), texts(data).contains("周女士"));
        assertTrue(texts(data), texts(data).contains("42分钟"));
        assertTrue(texts(data), texts(data).contains("0分钟\n直播时长\n2\n观看人数\n6\n弹幕数\n3\n分享次数\n")); // each figure over its caption
        // the chart's labels in their grey inside the view: the times under the axis, the counts left of it
        Bitmap chart = Bitmap.createBitmap(data.chartView.getWidth(),
                data.chartView.getHeight(), Bitmap.Config.ARGB_8888);
        data.chartView.draw(new Canvas(chart));
        assertTrue(labelInk(chart, 0, chart.getHeight() - 30, chart.getWidth(), chart.getHeight()) > 20);
        assertTrue(labelInk(chart, 0, 0, 32, chart.getHeight()) > 20);
        // a viewer's row opens the strip of the people they brought
        tap(com.valvivo.itradeent.remember.StaffTest.row(data.reclcy, "周女士").findViewById(R.id.ll_unde_line));
        assertTrue(texts(data), waitUntil(() -> texts(data).contains("郑先生") && texts(data).contains("13900000022"), 5000));
    }

    /** How many pixels of the rectangle show the chart labels' grey (#B1B3B8, darker than the grid's #D8D8D8). */
    static int labelInk(Bitmap shot, int left, int top, int right, int bottom) {
        int ink = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int c = shot.getPixel(x, y), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                if (Color.alpha(c) > 0 && r < 0xC8 && Math.abs(r - g) < 8 && Math.abs(g - b) < 8) ink++;
            }
        }
        return ink;
    }

    /** 直播数据 stays in the live home's title bar once every tab page has loaded, and a tap opens my lives. */
    @Test
    public void liveDataItemStaysInTheTitleBar() {
        LiveItemActivity lives = openLiveHome(signIn());
        waitUntil(() -> lives.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.valvivo.itradeent.study.LiveFragment && f.getView() != null)
                .count() == lives.mmViewPager.getAdapter().getCount(), 8000);
        settle(500);
        View item = withText(lives.toolbar, "直播数据");
        assertNotNull(texts(lives), item);
        assertNull(texts(lives), withText(lives.toolbar, "分享")); // its one item: no word that does another thing
        tap(item);
        assertTrue(follow(lives, 5000) instanceof LiveListActivity);
    }

    /** Without lives of one's own the banner offers to start one, behind the real-name gate. */
    @Test
    public void startLiveBannerAsksTheUnverifiedToAuthenticate() {
        LiveItemActivity lives = openLiveHome(signInAs("13800000002", "itrade456"));
        assertEquals(View.VISIBLE, lives.findViewById(R.id.ll_live).getVisibility());
        click(lives, R.id.iv_open_live);
        assertTrue(texts(dialog()), texts(dialog()).contains("您还未完成实名认证，认证后才可使用此功能"));
        assertNull(shadowOf(lives).getNextStartedActivity());
    }
}
