// Stand-in for the HiAnalytics analytics SDK event API, an outside service that can't be had here:
// records each event asked for ("eventId value") and sends nothing.
package stats;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsEvents {

    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId, String value) {
        events.add(eventId + " " + value);
    }
}
