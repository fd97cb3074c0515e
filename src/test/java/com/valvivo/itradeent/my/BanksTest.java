/*
 * Tests the bank accounts screen reached from the Me tab's icon grid, and its form for adding or
 * changing an account. openBanks navigates there and waits for the seeded account number; banks
 * reads advisor 1001's rows from the server store; fill types the form's three text fields. Tests
 * compare the stored rows after saving, or check that no save request was sent when the form is
 * incomplete.
 */
package com.valvivo.itradeent.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinotor.itrade.ui.activity.my.MyFragment;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** My bank accounts, opened from the Me tab's "我的银行" icon; add and edit per currency. */
@RunWith(RobolectricTestRunner.class)
public class BanksTest extends AppTest {

    static BanksActivity openBanks() {
        TabMainActivity tabs = signIn();
        tab(tabs, 4);
        // The Me tab's fragment is found by its tag, MyFragment.
        MyFragment me = (MyFragment) tabs.getSupportFragmentManager().findFragmentByTag("MyFragment");
        // All 16 icons must be loaded before tapping, since the bank icon is taken by position, 2.
        assertTrue(waitUntil(() -> me.iconAdapter.getData().size() == 16, 5000));
        tapItem(me.mRecyclerView, 2);
        BanksActivity banks = follow(tabs, 3000);
        assertTrue(waitUntil(() -> texts(banks).contains("6222000011112222"), 5000));
        return banks;
    }

    static List<JsonObject> banks() {
        // Rows of advisor 1001 only; a size of 1 after saving shows the edit changed the existing
        // account instead of adding one.
        return BackendStub.store().where("banks", b -> Store.str(b, "advisor_id").equals("1001"));
    }

    static void fill(EditBankActivity e, String name, String bank, String account) {
        ((EditText) e.findViewById(R.id.edit_receive)).setText(name);
        ((EditText) e.findViewById(R.id.edit_bank_create)).setText(bank);
        ((EditText) e.findViewById(R.id.edit_receive_account)).setText(account);
    }

    @Test
    public void listShowsMyAccountAndEditChangesIt() {
        BanksActivity list = openBanks();
        assertTrue(texts(list).contains("示例银行"));
        BankListAdapter adapter = (BankListAdapter) list.recyclerView.getAdapter();
        // Calls the adapter's child-click listener directly with the edit button and row 0, as a
        // tap on that row's edit button would.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, list.findViewById(R.id.bank_redact), 0);
        EditBankActivity edit = follow(list, 3000);
        // The form prefills from the existing account, so the test waits for the bank name before
        // overwriting the fields.
        assertTrue(waitUntil(() -> "示例银行".equals(((EditText) edit.findViewById(R.id.edit_bank_create)).getText().toString()), 5000));
        fill(edit, "张晓明", "示例银行", "6222000099998888");
        click(edit, R.id.btn_save);
        // The form finishes only after the save succeeds.
        assertTrue(waitUntil(edit::isFinishing, 5000));
        assertEquals(1, banks().size());
        assertEquals("6222000099998888", Store.str(banks().get(0), "account_number"));
    }

    @Test
    public void addNeedsEveryFieldAndACurrency() {
        BanksActivity list = openBanks();
        click(list, R.id.btn2);
        EditBankActivity add = follow(list, 3000);
        // An empty account number makes the form refuse with its toast.
        fill(add, "张晓明", "示例银行", "");
        click(add, R.id.btn_save);
        assertEquals("请补全信息!", toast());
        fill(add, "张晓明", "示例银行", "123456");
        // The pause spaces the second save tap apart from the first in time.
        settle(1100);
        click(add, R.id.btn_save);
        // no currency picked: the form's other fields are still blank, nothing is sent
        assertEquals("请补全信息!", toast());
        assertTrue(!add.isFinishing());
        // The server's request log must hold no add-or-update bank call.
        assertTrue(BackendStub.store().requests().stream().noneMatch(r -> r.contains("addOrUpChannelAdvisorBank")));
        assertEquals(1, banks().size());
    }

    /** Taps the row at position as the user does (the list is laid out first: it sits in a scroll view). */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Measured at an exact width of 360 and at most 4000 high, then laid out at the measured
        // height; findViewHolderForAdapterPosition returns null for rows that were not laid out,
        // so the tap would fail on them.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        // A short settle lets the work started by the click run.
        settle(100);
    }
}
