// Stand-in for the auto-track hooks of an analytics SDK, an outside service that can't be had here
// (an analytics build plugin puts these calls first in the app's listener callbacks): each hook only
// counts itself and keeps the last view it was given; nothing is sent.
package tracking;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;

public class ClickTracker {

    /** How many hook calls were made. */
    public static int count;
    /** The view of the last hook call that had one, or null. */
    public static View lastView;

    private static void hit(View view) {
        count++;
        if (view != null) {
            lastView = view;
        }
    }

    // View clicks, under the several names the callers use.
    public static void trackClick(View view) { hit(view); }
    public static void track(View view) { hit(view); }
    public static void trackViewClick(View view) { hit(view); }
    public static void trackViewOnClick(View view) { hit(view); }
    public static void onViewClick(View view) { hit(view); }

    public static void trackDialogClick(DialogInterface dialog, int which) { hit(null); }

    public static void trackCheckedChanged(CompoundButton button, boolean isChecked) { hit(button); }
    public static void trackCheckedChange(CompoundButton button, boolean isChecked) { hit(button); }
    public static void trackCheckedChanged(RadioGroup group, int checkedId) { hit(group); }

    public static void trackFocusChange(View view, boolean hasFocus) { hit(view); }
    public static void trackRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) { hit(ratingBar); }
    public static void trackItemClick(AdapterView<?> parent, View view, int position, long id) { hit(view); }
    public static void trackSeekBarStop(SeekBar seekBar) { hit(seekBar); }
    public static void trackTouch(MotionEvent event) { hit(null); }

    public static void trackPageStarted(WebViewClient client, WebView view, String url, Bitmap favicon) { hit(view); }
    public static void trackPageFinished(WebViewClient client, WebView view, String url) { hit(view); }
}
