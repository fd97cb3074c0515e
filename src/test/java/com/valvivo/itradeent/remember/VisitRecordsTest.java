/*
 * Exercises a channel's visit-record list and its detail screens against the stub. records(id)
 * launches ChannelActivity directly with the channel id, taps its visit-record row and returns the
 * list that opens. Tests then open one record to check its validation or edit it, and open the
 * list again from scratch to see what the stub saved. A record written by customer service opens
 * ClientCrmActivity instead of the visit detail.
 */
package com.valvivo.itradeent.remember;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.valvivo.itradeent.channel.ChannelRecordDetailsActivity;
import com.valvivo.itradeent.channel.ClientCrmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** A channel's visit records, adding one and reading a service-call record. */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordsTest extends AppTest {

    DropRecordAcitivty records() {
        // Channel 6001 holds the seeded visit and the service-call record that most of these tests
        // use.
        return records("6001");
    }

    /** A channel's detail (as its row in my channels opens it), then its "拜访记录" row. */
    DropRecordAcitivty records(String channelId) {
        com.valvivo.itradeent.channel.ChannelActivity channel = launch(new Intent(RuntimeEnvironment.getApplication(),
                com.valvivo.itradeent.channel.ChannelActivity.class).putExtra("intent_data", channelId).putExtra("intent_extra2", 1));
        // rl_5 is the visit-records row of the channel detail; the list is the screen it starts.
        click(channel, R.id.rl_5);
        return follow(channel, 3000);
    }

    @Test
    public void addingAVisitNeedsTimeAndReportThenShowsInTheList() {
        signIn();
        DropRecordAcitivty list = records();
        assertTrue(waitUntil(() -> rows(list.recyclerView).contains("拜访赵总，介绍新品稳健增长一号"), 5000));
        assertTrue(rows(list.recyclerView).contains("客服：客服小美"));
        // The add button is visible for this channel's records.
        assertTrue(list.btn_bottom.isShown()); // "+添加拜访"
        click(list, R.id.btn_bottom);
        ChannelRecordDetailsActivity add = follow(list, 3000);
        click(add, R.id.btn2);
        // Validation runs in order, time first and report second; each empty field stops the save
        // with its own toast.
        assertEquals("请选择拜访时间", toast());
        ((EditText) add.findViewById(R.id.ed_input2)).setText("2024-06-01 10:00");
        click(add, R.id.btn2);
        assertEquals("请填写跟进报告", toast());
        ((EditText) add.findViewById(R.id.ed_input5)).setText("回访赵总，确认追加配置");
        settle(1100);
        click(add, R.id.btn2);
        assertTrue(waitUntil(add::isFinishing, 5000));
        // A fresh list is opened instead of reusing the old one, so the new record has to come
        // from the stub.
        DropRecordAcitivty again = records();
        assertTrue(waitUntil(() -> rows(again.recyclerView).contains("回访赵总，确认追加配置"), 5000));
    }

    /** A record a staff member wrote names them, in the list and in its detail. */
    @Test
    public void aStaffMembersRecordNamesItsWriter() {
        signIn();
        // Channel 6004 holds a record written by a staff member.
        DropRecordAcitivty list = records("6004");
        assertTrue(waitUntil(() -> rows(list.recyclerView).contains("顾问：李娜"), 5000));
        tapRow(list, "李娜拜访郑总，讲解渠道合作政策");
        ChannelRecordDetailsActivity visit = follow(list, 3000);
        assertTrue(waitUntil(() -> "李娜".equals(visit.ed_input6.getText().toString()), 5000));
    }

    @Test
    public void serviceCallRecordOpensReadOnly() {
        signIn();
        DropRecordAcitivty list = records();
        assertTrue(waitUntil(() -> rows(list.recyclerView).contains("客服：客服小美"), 5000));
        // Finds the child whose text names the service agent. row stays 0 if none matches, but the
        // wait above ensures that one is shown.
        int row = 0;
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            StringBuilder t = new StringBuilder();
            com.valvivo.itradeent.clues.CluesTabTest.collect(list.recyclerView.getChildAt(i), t);
            if (t.toString().contains("客服小美")) row = i;
        }
        tap(list.recyclerView.getChildAt(row));
        ClientCrmActivity record = follow(list, 3000);
        // The call record opens read-only in ClientCrmActivity with a confirmed status.
        assertTrue(waitUntil(() -> texts(record).contains("已确认"), 5000));
        assertTrue(texts(record).contains("客服小美"));
        assertTrue(texts(record).contains("结算咨询")); // 分类
    }

    /** The record's product types are tag ids: the screen shows their names, and an edit saves the ids picked. */
    @Test
    public void editingASeededVisitKeepsItsProductTypes() {
        signIn();
        DropRecordAcitivty list = records();
        assertTrue(waitUntil(() -> rows(list.recyclerView).contains("拜访赵总，介绍新品稳健增长一号"), 5000));
        tapRow(list, "拜访赵总，介绍新品稳健增长一号");
        ChannelRecordDetailsActivity visit = follow(list, 3000);
        // The stored tag ids are shown as their names joined by a comma.
        assertTrue(waitUntil(() -> "基金,房产".equals(visit.drop_record_prdname.getText().toString()), 5000));
        shadowOf(visit).clickMenuItem(R.id.menu_activity_title); // 编辑
        click(visit, R.id.drop_item_2);
        assertTrue(waitUntil(() -> visit.sheetDialog != null && visit.sheetDialog.isShowing(), 5000));
        // Tapping a tag that is already picked unpicks it, so confirming leaves only the other
        // tag.
        clickText(visit.sheetDialog.getWindow().getDecorView(), "房产");
        clickText(visit.sheetDialog.getWindow().getDecorView(), "确定");
        assertEquals("基金", visit.drop_record_prdname.getText().toString());
        settle(1100);
        click(visit, R.id.btn2);
        assertTrue(waitUntil(visit::isFinishing, 5000));
        DropRecordAcitivty again = records();
        assertTrue(waitUntil(() -> rows(again.recyclerView).contains("拜访赵总，介绍新品稳健增长一号"), 5000));
        tapRow(again, "拜访赵总，介绍新品稳健增长一号");
        ChannelRecordDetailsActivity saved = follow(again, 3000);
        // The reopened detail proves that the stub saved only the remaining tag id.
        assertTrue(waitUntil(() -> "基金".equals(saved.drop_record_prdname.getText().toString()), 5000));
    }

    /** Editing only the report of a seeded visit keeps the product types it was saved with. */
    @Test
    public void editingOnlyTheReportKeepsTheProductTypes() {
        signIn();
        DropRecordAcitivty list = records();
        assertTrue(waitUntil(() -> rows(list.recyclerView).contains("拜访赵总，介绍新品稳健增长一号"), 5000));
        tapRow(list, "拜访赵总，介绍新品稳健增长一号");
        ChannelRecordDetailsActivity visit = follow(list, 3000);
        assertTrue(waitUntil(() -> "基金,房产".equals(visit.drop_record_prdname.getText().toString()), 5000));
        shadowOf(visit).clickMenuItem(R.id.menu_activity_title); // 编辑
        // Only the report field changes; the product tags are never touched.
        visit.ed_input5.setText("拜访赵总，约定下周签约");
        settle(1100);
        click(visit, R.id.btn2);
        assertTrue(waitUntil(visit::isFinishing, 5000));
        DropRecordAcitivty again = records();
        assertTrue(waitUntil(() -> rows(again.recyclerView).contains("拜访赵总，约定下周签约"), 5000));
        tapRow(again, "拜访赵总，约定下周签约");
        ChannelRecordDetailsActivity saved = follow(again, 3000);
        assertTrue(waitUntil(() -> "拜访赵总，约定下周签约".equals(saved.ed_input5.getText().toString()), 5000));
        // The tags read back unchanged, so a save made without opening the tag sheet still sends
        // the stored ids.
        assertEquals("基金,房产", saved.drop_record_prdname.getText().toString());
    }
}
