/*
 * Static wrappers that write a debug log line and then delegate to AnalyticsEvents.onEvent or
 * AnalyticsCore.getInitFlag.
 */
package analytics;

import stats.AnalyticsCore;
import stats.AnalyticsEvents;

import android.content.Context;

import logging.Logger;

public abstract class AnalyticsHelper {
    /**
     * Deprecated; forwards the event id and value unchanged after logging.
     */
    @Deprecated
    public static void onEvent(Context context, String eventId, String value) {
        Logger.d("HiAnalytics", "HiAnalytics.onEvent(Context context, String eventId, String value) is execute.");
        AnalyticsEvents.onEvent(context, eventId, value);
    }

    /**
     * Whether init succ.
     *
     * @return init flag
     */
    public static boolean getInitFlag() {
        Logger.d("HiAnalytics", "HiAnalytics.getInitFlag is execute.");
        return AnalyticsCore.getInitFlag();
    }
}
