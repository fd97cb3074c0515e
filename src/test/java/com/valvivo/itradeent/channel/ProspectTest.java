/*
 * Tests the prospect form in three ways: opened from a row on the all-channels page, launched
 * blank to add, or launched with a record id to view and edit. Validation is checked through
 * toasts in the order the form raises them, name first and area code second. Saves are checked in
 * the stub server's store. A new prospect is also checked by handing RESULT_OK back to the
 * channels screen, whose list must then show the new name.
 */
package com.valvivo.itradeent.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** Adding, viewing or editing a prospect. */
@RunWith(RobolectricTestRunner.class)
public class ProspectTest extends AppTest {

    @Test
    public void prospectOpensWithItsStoredDetails() {
        signIn();
        ChannelsActivity channels = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        ChannelFragment all = ChannelsTest.page(channels, 0);
        assertTrue(waitUntil(() -> com.valvivo.itradeent.clues.CluesTabTest.rows(all.recyclerView).contains("吴敏"), 5000));
        tap(com.valvivo.itradeent.remember.StaffTest.row(all.recyclerView, "吴敏")); // a prospect row
        AddSneakActivity sneak = follow(channels, 3000);
        // edit_input2 holds the prospect's name and is filled only after the record loads.
        assertTrue(waitUntil(() -> "吴敏".equals(sneak.edit_input2.getText().toString()), 5000));
        assertTrue(texts(sneak), texts(sneak).contains("wumin@example.com"));
    }

    @Test
    public void newProspectNeedsANameAndAnAreaCode() {
        signIn();
        AddSneakActivity sneak = launch(new Intent(RuntimeEnvironment.getApplication(), AddSneakActivity.class));
        click(sneak, R.id.btn_bottom); // a new prospect starts as a person
        // Tapped with every field empty, the first check to fail is the name.
        assertEquals("请输入潜客姓名", toast());
        sneak.edit_input2.setText("钱多多");
        settle(1100);
        click(sneak, R.id.btn_bottom);
        assertEquals("请选择手机号区号！", toast());
    }

    @Test
    public void newProspectSavedFromMyChannelsJoinsTheList() {
        signIn();
        ChannelsActivity channels = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        click(channels, R.id.but1);
        // The started Intent is kept and launched by hand, so the same Intent can be handed back
        // with receiveResult later.
        Intent started = nextStarted(channels, 3000);
        AddSneakActivity sneak = launch(started);
        sneak.edit_input2.setText("钱多多");
        click(sneak, R.id.tv_prefix); // the area-code picker, loaded from the server
        // The picker is ready only once its dialog is showing and its submit view exists, after
        // the area codes have come from the server. Tapping submit keeps the default selection,
        // which must be the +86 entry.
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing()
                && dialog().getWindow().getDecorView().findViewWithTag("submit") != null, 5000));
        tap(dialog().getWindow().getDecorView().findViewWithTag("submit"));
        assertEquals("中国 +86", sneak.tv_prefix.getText().toString());
        sneak.edit_content.setText("13900000099");
        sneak.edit_input7.setText("财务总监");
        settle(1100);
        click(sneak, R.id.btn_bottom);
        assertTrue(waitUntil(sneak::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(sneak).getResultCode());
        // The stored phone joins area code and number with a space: +86 and 13900000099 give +86
        // 13900000099.
        assertEquals("+86 13900000099", Store.str(server.store().find("channels", "linkman", "钱多多"), "phone"));
        // The result is delivered with the same Intent the form was started with, and the list is
        // then expected to hold the new prospect.
        Shadows.shadowOf(channels).receiveResult(started, Activity.RESULT_OK, null);
        ChannelFragment all = ChannelsTest.page(channels, 0);
        assertTrue(waitUntil(() -> com.valvivo.itradeent.clues.CluesTabTest.rows(all.recyclerView).contains("钱多多"), 5000));
    }

    @Test
    public void editedProspectIsSaved() {
        signIn();
        AddSneakActivity sneak = launch(new Intent(RuntimeEnvironment.getApplication(), AddSneakActivity.class)
                .putExtra("intent_data", "6003"));
        assertTrue(waitUntil(() -> "吴敏".equals(sneak.edit_input2.getText().toString()), 5000));
        // The menu item switches the form to editing, and the area-code label filling in is the
        // sign that the editable form has loaded.
        Shadows.shadowOf(sneak).clickMenuItem(R.id.menu_activity_title); // the edit icon
        assertTrue(waitUntil(() -> "中国 +86".equals(sneak.tv_prefix.getText().toString()), 5000));
        sneak.edit_input7.setText("理财总监");
        click(sneak, R.id.btn_bottom);
        assertTrue(waitUntil(sneak::isFinishing, 5000));
        assertEquals("理财总监", Store.str(server.store().find("channels", "channel_id", "6003"), "duty"));
        // The phone is checked unchanged, so editing one field must not rewrite the stored number
        // or its area code.
        assertEquals("+86 13700000003", Store.str(server.store().find("channels", "channel_id", "6003"), "phone"));
    }
}
