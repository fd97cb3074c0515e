/*
 * Follows one statement from the Me tab to confirmation. The icon at position 1 opens the
 * statements screen, the first statement opens as a PDF, and the PDF's confirm button leads to a
 * list of receiving accounts by currency. With the USD account missing, the confirm button stays
 * disabled until an account is added through EditBankActivity. Confirming then sets statement
 * 6802's statement_status to 2 in the backend store. find locates the list fragment at any depth
 * of child fragment managers.
 */
package com.valvivo.itradeent.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prinotor.itrade.ui.activity.my.MyFragment;
import com.prinotor.itrade.ui.view.NewPdfActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** My statements from the Me tab's "对账单" icon; a statement to confirm needs a receiving account per currency. */
@RunWith(RobolectricTestRunner.class)
public class StatementsTest extends AppTest {

    /**
     * Depth-first over the manager's fragments and each fragment's child manager. It returns the
     * first StatementFragment it meets, or null when none is attached yet, which the caller's wait
     * loop tolerates.
     */
    static StatementFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof StatementFragment) return (StatementFragment) f;
            StatementFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void confirmAStatementAfterAddingTheMissingAccount() {
        TabMainActivity tabs = signIn();
        tab(tabs, 4);
        MyFragment me = (MyFragment) tabs.getSupportFragmentManager().findFragmentByTag("MyFragment");
        // Waits for all 16 icons so that position 1 is tapped on a fully loaded list.
        assertTrue(waitUntil(() -> me.iconAdapter.getData().size() == 16, 5000));
        BanksTest.tapItem(me.mRecyclerView, 1);
        StatementActivity statements = follow(tabs, 3000);
        // find is called twice because the fragment can be attached before its adapter holds both
        // statements.
        assertTrue(waitUntil(() -> find(statements.getSupportFragmentManager()) != null
                && find(statements.getSupportFragmentManager()).adapter.getData().size() == 2, 5000));
        StatementFragment list = find(statements.getSupportFragmentManager());
        assertEquals("2024年5月", list.adapter.getData().get(0).getTitle());
        BanksTest.tapItem(list.recyclerView, 0);
        NewPdfActivity pdf = follow(statements, 3000);
        click(pdf, R.id.btn_sure);
        BanksActivity confirm = follow(pdf, 3000);
        BankListAdapter adapter = (BankListAdapter) confirm.recyclerView.getAdapter();
        assertTrue(waitUntil(() -> adapter.getData().size() == 2, 5000));
        assertEquals("USD", adapter.getData().get(1).getCurrency());
        // Row 1 is USD with has_info false, which is why btn2 starts disabled.
        assertFalse(adapter.getData().get(1).isHas_info());
        assertFalse(confirm.btn2.isEnabled());

        // A detached View carrying the tv_item_add id is passed to the adapter's child-click
        // listener for row 1, so the listener takes its add branch for the USD row without the row
        // being laid out.
        android.view.View add = new android.view.View(confirm);
        add.setId(R.id.tv_item_add);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, add, 1);
        android.content.Intent started = nextStarted(confirm, 3000);
        EditBankActivity edit = launch(started);
        BanksTest.fill(edit, "张晓明", "示例银行", "US0001");
        ((EditText) edit.findViewById(R.id.edit_bank_create_name)).setText("纽约分行");
        ((EditText) edit.findViewById(R.id.edit_bank_create_address)).setText("New York");
        ((EditText) edit.findViewById(R.id.edit_receive_address)).setText("Shanghai");
        ((EditText) edit.findViewById(R.id.edit_swift_code)).setText("EXAMUS33");
        click(edit, R.id.btn_save);
        assertTrue(waitUntil(edit::isFinishing, 5000));
        // The result carries no data; the wait below shows that RESULT_OK alone is enough for btn2
        // to become enabled once the USD account exists.
        org.robolectric.Shadows.shadowOf(confirm).receiveResult(started, android.app.Activity.RESULT_OK, null);
        assertTrue(waitUntil(() -> confirm.btn2.isEnabled(), 5000));

        click(confirm, R.id.btn2);
        // Store.num reads statement_status with 0 as its default, so a missing field keeps the
        // wait polling instead of failing.
        assertTrue(waitUntil(() -> Store.num(BackendStub.store().find("statements", "id", "6802"), "statement_status", 0) == 2, 5000));
    }
}
