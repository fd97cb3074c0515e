/*
 * Feeds shown push results into the push receiver and reads back the badge count kept in shared
 * preferences, also checking the badge-update broadcast; notices missing a type or with a
 * non-numeric count leave the count alone.
 */
package com.valvivo.itradeent.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushShowedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import badge.BadgeUtils;
import testsupport.AppTest;

/** A push notice shown by the Xinge stand-in sets the launcher badge to the unread count it carries. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest extends AppTest {

    /**
     * -1 is returned when the count was never written, so an untouched badge is told apart from
     * zero.
     */
    private static int badge() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(BadgeUtils.PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(BadgeUtils.KEY_COUNT, -1);
    }

    /**
     * Each call delivers a notice with id 7 and the same title and body; only the custom JSON
     * differs, and idling the main looper lets posted work finish before asserting.
     */
    private static void show(String custom) {
        XGPushBaseReceiver.deliver(RuntimeEnvironment.getApplication(),
                new XGPushShowedResult(7L, "计划书已完成", "您的计划书已生成", custom));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shownNoticeSetsTheBadge() {
        show("{\"noticeType\":\"14\",\"noticeId\":\"3002\",\"title\":\"计划书已完成\",\"unReadNoticeNum\":\"3\",\"jumpWebUrl\":\"\"}");
        assertEquals(3, badge());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = null;
        for (Intent i : sent) if (BadgeUtils.ACTION_BADGE_COUNT_UPDATE.equals(i.getAction())) last = i;
        assertTrue(last != null && last.getIntExtra(BadgeUtils.EXTRA_BADGE_COUNT, 0) == 3);
    }

    @Test
    public void noticeWithoutTypeOrCountLeavesTheBadge() {
        // Trace: the first notice sets 2; the second lacks noticeType and the third's count "many"
        // is not a number, so both are skipped and 2 remains.
        show("{\"noticeType\":\"14\",\"unReadNoticeNum\":\"2\",\"jumpWebUrl\":\"\"}");
        show("{\"title\":\"no type\",\"unReadNoticeNum\":\"9\",\"jumpWebUrl\":\"\"}");
        show("{\"noticeType\":\"2\",\"unReadNoticeNum\":\"many\",\"jumpWebUrl\":\"\"}");
        assertEquals(2, badge());
    }
}
