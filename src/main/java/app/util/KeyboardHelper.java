/*
 * Shows and hides the soft keyboard through one InputMethodManager taken from the Application
 * passed to the first getInstance call. Later calls return that same synchronized singleton and
 * ignore their argument.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
    private InputMethodManager inputMethodManager;

    private static KeyboardHelper instance;

    private KeyboardHelper(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static synchronized KeyboardHelper getInstance(Application app) {
        if (instance == null) {
            instance = new KeyboardHelper(app);
        }
        return instance;
    }

    public void showKeyboard(final EditText edit) {
        edit.requestFocus();
        // showSoftInput runs in a posted Runnable, so it happens after the focus request has been
        // handled through the view's message queue.
        edit.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(edit, 0);
            }
        });
    }

    public void hideKeyboard(View edit) {
        // Any view in the window works here, since only its window token is used.
        inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }
}
