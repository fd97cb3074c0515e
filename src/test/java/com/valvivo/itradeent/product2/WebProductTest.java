package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.valvivo.itradeent.product.ProductLibraryTest;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import app.links.Navigator;
import testsupport.AppTest;

/** P12 an H5 (web-type) product page, opened as product rows with jump_type 2 open it. */
@RunWith(RobolectricTestRunner.class)
public class WebProductTest extends AppTest {

    @Test
    public void theProductsWebPageIsLoaded() {
        TabMainActivity tabs = signInLegalized();
        Navigator.openProductDetail(tabs, "B2008", 2, "2008", "1");
        Activity page = follow(tabs, 5000);
        settle(1500);
        assertEquals(PrdWebTypeActivity.class, page.getClass());
        List<WebView> views = ProductLibraryTest.find(page.getWindow().getDecorView(), WebView.class);
        assertFalse("no web view", views.isEmpty());
        String url = Shadows.shadowOf(views.get(0)).getLastLoadedUrl();
        assertTrue(String.valueOf(url), url != null && url.contains("h5/product_2008"));
    }
}
