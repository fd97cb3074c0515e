// Stand-in for the Umeng analytics SDK, an outside service. The served SDK (com.umeng.umsdk:common)
// fails the JVM's bytecode verifier under Robolectric, so this records what was asked instead.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    /** Everything asked, one entry a call ("event:<id>:<label>", "pageStart:<page>", …). */
    public static final List<String> requests = new ArrayList<>();

    public static void onEvent(Context context, String eventId, String label) {
        requests.add("event:" + eventId + ":" + label);
    }

    public static void onPageStart(String page) {
        requests.add("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        requests.add("pageEnd:" + page);
    }

    public static void onProfileSignIn(String userId) {
        requests.add("signIn:" + userId);
    }
}
