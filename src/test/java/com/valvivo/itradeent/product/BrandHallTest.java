/*
 * Opens the brand hall through Navigator with a category-10 action and checks that it lists three
 * brands. It then taps the first brand and checks that PrdBrandSearch opens with the brand's name
 * already in its search field and lists only that brand's products. Last, it checks that a search
 * with no match shows the empty panel instead of the list.
 */
package com.valvivo.itradeent.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Brand hall (home tile "品牌馆") and a brand's products. */
@RunWith(RobolectricTestRunner.class)
public class BrandHallTest extends AppTest {

    @Test
    public void aBrandOpensTheSearchOfItsProducts() {
        TabMainActivity tabs = signIn();
        BeanAction tile = new BeanAction();
        tile.setCategory(10); // BeanActionCategoryEnum.brand_pavilion
        Navigator.handleAction(tabs, tile);
        Activity hall = follow(tabs, 5000);
        settle(1500);
        assertEquals(InformationBrand.class, hall.getClass());
        // ProductLibraryTest.firstList finds the screen's list, which here is the brand grid.
        RecyclerView grid = ProductLibraryTest.firstList(hall);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Tapping the first grid item opens the search for that brand.
        tap(grid.getChildAt(0));
        Intent next = nextStarted(hall, 3000);
        assertNotNull("the brand opened nothing", next);
        assertEquals(PrdBrandSearch.class.getName(), next.getComponent().getClassName());
        Activity search = launch(next);
        settle(1500);
        assertEquals("示例资本", ((EditText) search.findViewById(R.id.id_td_search_ed)).getText().toString());
        ProductLibraryTest.firstList(search);
        String shown = texts(search);
        assertTrue(shown, shown.contains("稳盈固收1号") && shown.contains("长青固收3号"));
        assertFalse("another brand's product is listed", shown.contains("稳健收益2号"));

        ((EditText) search.findViewById(R.id.id_td_search_ed)).setText("没有这个产品");
        // Setting the text alone runs the search again. After the settle, the empty panel must be
        // shown and the list must be gone.
        settle(1000);
        assertEquals(View.VISIBLE, search.findViewById(R.id.hide_context_rl).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.id_td_search_reccView).getVisibility());
    }
}
