/*
 * Gives the shared-layer Robolectric tests helpers to reach the studio screen from a signed-in tab
 * host, make a view lay out its rows, search a view tree for the first match, read the last popup
 * shown, and base fake system content providers on.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valvivo.itradeent.shoppro.ShopHomeFragment;
import com.valvivo.itradeent.shoppro.ShopUserTabActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.robolectric.RuntimeEnvironment;

import app.links.AppUtils;
import testsupport.AppTest;

/** Helpers of the shared UI layer's job tests: the studio, a laid-out list, a view by class, the last popup, phone providers. */
public abstract class SharedLayerTest extends AppTest {

    /** Shop tab → my card: the studio. */
    protected static ShopUserTabActivity openStudio() {
        TabMainActivity tabs = signIn();
        // commit writes the flag synchronously, so it is stored before the tab switch reads the
        // prefs.
        AppUtils.getDomainPrefs().edit().putBoolean("isNoob4", false).commit();
        tab(tabs, 2);
        ShopHomeFragment shop = (ShopHomeFragment) tabs.getSupportFragmentManager().findFragmentByTag("ShopHomeFragment");
        // Waits up to 5000 ms for the expected name among the tab's texts, so the card is filled
        // before it is tapped; a timeout fails the test here.
        assertTrue(waitUntil(() -> texts(tabs).contains("张晓明"), 5000));
        tap(shop.rl_card);
        ShopUserTabActivity studio = follow(tabs, 3000);
        settle(500);
        return studio;
    }

    /** Laid out on a phone-sized area, so that its rows exist. */
    protected static <V extends View> V laidOut(V list) {
        // Width is exactly 360 px and height at most 6000, so a list with 800 px of rows measures
        // 800 and is laid out at that size; content past 6000 px gets no room.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        return list;
    }

    protected static <T> T first(View root, Class<T> type, java.util.function.Predicate<T> test) {
        // Depth-first with the parent before its children: the root is tested, then each child
        // subtree in order, and the first hit ends the search; null when nothing in the tree
        // matches.
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A content provider of the phone (calendar, media store). */
    public abstract static class PhoneProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }
}
