// Stand-in for the log class of the HiAnalytics analytics SDK, an outside service that can't be
// had here: writes to the Android log at debug level.
package logging;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
