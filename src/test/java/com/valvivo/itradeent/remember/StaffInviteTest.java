/*
 * Walks the add-staff chain: staff list, add screen, manual form, success dialog, then the share
 * screen with the staff app's link. Four fields keep the screens and the intents between them, so
 * the test can later give each screen the result of the one it started. Robolectric does not pass
 * those results on by itself. The second test checks the form's refusals: the name first, then a
 * phone the store already lists.
 */
package com.valvivo.itradeent.remember;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** Adding a staff member by phone and handing them the staff app's download link. */
@RunWith(RobolectricTestRunner.class)
public class StaffInviteTest extends AppTest {

    /**
     * Set by form(), which each test calls first; they are used afterwards to return results back
     * along the chain.
     */
    RemembersActivity staff;
    AddRememberActivity add;
    Intent toAdd;
    Intent toForm;

    /** From my staff list's "+" to the manual form. */
    AddInfoActivity form() {
        TabMainActivity tabs = signIn();
        ARouter.getInstance().build("/app/RemembersActivity").navigation();
        staff = follow(tabs, 3000);
        // Waits for a seeded member so the list has loaded before its add entry is tapped.
        assertTrue(waitUntil(() -> rows(staff.recyclerView).contains("李娜"), 5000));
        clickText(staff.getWindow().getDecorView(), "添加员工");
        toAdd = nextStarted(staff, 3000);
        add = launch(toAdd);
        settle(500); // the institution info
        // Chooses adding by phone, which starts the manual entry form.
        click(add, R.id.btn_for_phone);
        toForm = nextStarted(add, 3000);
        return launch(toForm);
    }

    @Test
    public void staffMemberAddedByPhoneJoinsTheListAndGetsTheAppLink() {
        AddInfoActivity form = form();
        form.exit_name.setText("陈晨");
        form.edit_phone.setText("13800000103");
        form.edit_email.setText("chenchen@example.com");
        click(form, R.id.btn_add);
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing() && texts(dialog()).contains("添加成功"), 5000));
        // The stub now holds a staff row for the entered phone, carrying the entered name.
        assertEquals("陈晨", Store.str(server.store().find("staff", "phone", "13800000103"), "name"));

        clickText(dialog().getWindow().getDecorView(), "下载员工APP");
        assertTrue(form.isFinishing());
        ShareAppActivity share = follow(form, 3000);
        assertTrue(waitUntil(() -> share.tv_app_line.getText().toString().contains("download/staff"), 5000));
        click(share, R.id.btn_copy);
        assertEquals("复制成功!", toast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the link text the share screen shows.
        assertEquals(share.tv_app_line.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the results travel back: the add screen closes and my staff list reloads with the new member
        Shadows.shadowOf(add).receiveResult(toForm, Activity.RESULT_OK, null);
        assertTrue(add.isFinishing());
        Shadows.shadowOf(staff).receiveResult(toAdd, Activity.RESULT_OK, null);
        assertTrue(waitUntil(() -> rows(staff.recyclerView).contains("陈晨"), 5000));
    }

    @Test
    public void anExistingStaffPhoneOrAnEmptyNameIsRefused() {
        AddInfoActivity form = form();
        // This phone belongs to an existing member: with the name still empty the name toast comes
        // first, and once a name is filled the phone is refused. The final check shows that no
        // success dialog appeared.
        form.edit_phone.setText("13800000101");
        click(form, R.id.btn_add);
        assertTrue(waitUntil(() -> "请输入员工姓名".equals(toast()), 5000));
        form.exit_name.setText("李娜");
        click(form, R.id.btn_add);
        assertTrue(waitUntil(() -> "该手机号已是您的员工".equals(toast()), 5000));
        assertTrue(dialog() == null || !texts(dialog()).contains("添加成功"));
    }
}
