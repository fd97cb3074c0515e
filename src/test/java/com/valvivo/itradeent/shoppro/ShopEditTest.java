/*
 * Robolectric tests that sign in, open the shop tab and tap one of its edit buttons to reach the
 * product-removal screen, then mark the first listed product as deleted. Each test checks the
 * screen and then the backend store's shop_products rows for advisor 1001, which begin with two
 * rows. openRemove and deleteFirst are shared by all three tests, and deleteFirst needs the list
 * that openRemove has already waited for.
 */
package com.valvivo.itradeent.shoppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** Removing products from my shop's sections, opened from the shop tab's edit buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShopEditTest extends AppTest {

    /**
     * Waits for the shop tab's main-business list and then the removal list to each hold exactly
     * one product, so a test never acts on an empty adapter; ib_edit1 opens the insurance section
     * and ib_edit the main-business one.
     */
    static ProRemoveActivity openRemove(int editButton) {
        TabMainActivity tabs = signIn();
        ShopHomeFragment shop = ShopTabTest.shopTab(tabs);
        assertTrue(waitUntil(() -> shop.mainAdapter.getData().size() == 1, 5000));
        tap(shop.getView().findViewById(editButton));
        ProRemoveActivity remove = follow(tabs, 3000);
        assertTrue(waitUntil(() -> ((ProListAdapter) remove.recyclerView.getAdapter()).getData().size() == 1, 5000));
        return remove;
    }

    static void deleteFirst(ProRemoveActivity remove) {
        ProListAdapter adapter = (ProListAdapter) remove.recyclerView.getAdapter();
        // The view carries only the delete icon's id and is handed straight to the adapter's
        // child-click listener for position 0, so no row has to be laid out or tapped.
        View delete = new View(remove);
        delete.setId(R.id.iv_item_delete);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, delete, 0);
    }

    @Test
    public void removeInsuranceProductFromMyShop() {
        ProRemoveActivity remove = openRemove(R.id.ib_edit1);
        assertTrue(texts(remove), texts(remove).contains("编辑保险产品"));
        assertEquals("安享终身寿险", ((ProListAdapter) remove.recyclerView.getAdapter()).getData().get(0).getProduct_name());
        // Saving is disabled until something has been removed.
        assertFalse(remove.button.isEnabled());
        deleteFirst(remove);
        assertTrue(remove.button.isEnabled());
        click(remove, R.id.btn_bottom);
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("删除成功"), 5000));
        // After saving, advisor 1001 goes from two rows to one, and the row left is B2001.
        List<JsonObject> rows = ShopTabTest.shopRows("1001");
        assertEquals(1, rows.size());
        assertEquals("B2001", Store.str(rows.get(0), "base_id"));
    }

    @Test
    public void leaveMainBusinessKeepsTheProductInTheShop() {
        ProRemoveActivity remove = openRemove(R.id.ib_edit);
        deleteFirst(remove);
        click(remove, R.id.btn_bottom);
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("删除成功"), 5000));
        // Removing a product from main business keeps both rows and only clears is_main on every
        // row.
        assertEquals(2, ShopTabTest.shopRows("1001").size());
        assertTrue(ShopTabTest.shopRows("1001").stream().noneMatch(r -> Store.bool(r, "is_main")));
    }

    @Test
    public void backWithUnsavedRemovalAsksFirst() {
        ProRemoveActivity remove = openRemove(R.id.ib_edit1);
        deleteFirst(remove);
        // Back is sent through onKeyDown with a removal still unsaved; the confirm dialog must
        // show while the activity stays open and the store keeps both rows.
        remove.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(texts(dialog()), texts(dialog()).contains("您尚未保存操作，是否直接返回？"));
        assertFalse(remove.isFinishing());
        assertEquals(2, ShopTabTest.shopRows("1001").size());
    }
}
