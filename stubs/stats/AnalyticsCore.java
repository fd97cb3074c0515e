// Stand-in for the HiAnalytics analytics SDK core, an outside service that can't be had here: it is
// never initialised here.
package stats;

public class AnalyticsCore {

    public static boolean getInitFlag() {
        return false;
    }
}
