package com.valvivo.itradeent.proset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valvivo.itradeent.start.TabMainActivity;
import com.valvivo.itradeent.wxarticle.WxArticleEditActivity;
import com.valvivo.itradeent.wxarticle.WxArticleHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Pick up to 5 products (over the tag tabs) for an article being edited; the picks go back to the editor. */
@RunWith(RobolectricTestRunner.class)
public class ArticleProductsTest extends AppTest {

    /** Taps text once its page has loaded it (each tab's page fetches its own list). */
    private static void tap(android.app.Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        assertTrue(text, waitUntil(() -> {
            measure(root);
            return texts(screen).contains(text);
        }, 15000));
        clickText(root, text);
        settle(300);
        layout(root);
    }

    /** The pager lays out its pages (and so creates the tag tabs' fragments) only when measured: give it a phone screen. */
    private static void layout(View root) {
        measure(root);
        settle(1500);
        measure(root);
    }

    private static void measure(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 1920);
    }

    @Test
    public void fiveProductsArePickedOverTheTabsAndAddedToTheArticle() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("转发助手"), 8000));
        tapRow(tabs, "转发助手");
        WxArticleHomeActivity home = nextScreen(tabs);
        ((EditText) home.findViewById(R.id.edit_content)).setText("https://mp.weixin.qq.com/s/demo-asset-allocation");
        settle(1100);
        click(home, R.id.btn_edit);
        WxArticleEditActivity edit = nextScreen(home);
        settle(1500);

        click(edit, R.id.tv_add_pro);
        Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
        ProTabSelectActivity picker = launch(open);
        settle(1500);
        View root = picker.getWindow().getDecorView();
        layout(root);
        String shown = texts(picker);
        assertTrue(shown, shown.contains("固定收益") && shown.contains("稳盈固收1号") && shown.contains("海外教育金计划"));

        for (String name : new String[]{"稳盈固收1号", "稳健收益2号", "长青固收3号", "海外教育金计划"}) tap(picker, name);
        tap(picker, "长青固收3号"); // a second tap takes it out again
        tap(picker, "长青固收3号");
        tap(picker, "成长精选基金"); // the fund tab's page
        assertTrue(texts(picker), texts(picker).contains("已添加5个，还可添加0个"));
        picker.mmViewPager.setCurrentItem(2);
        layout(root);
        tap(picker, "安享终身寿险");
        assertEquals("最多选择5个", toast());

        picker.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertTrue(picker.isFinishing());
        java.util.List<?> picks = (java.util.List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("intent_data");
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (Object p : picks) names.add(((com.prinotor.itrade.api.bean.jsonbean.TradiongListBean) p).getName());
        assertEquals("[成长精选基金, 海外教育金计划, 稳健收益2号, 稳盈固收1号, 长青固收3号]", names.toString());
    }
}
