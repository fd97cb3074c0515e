/*
 * A lazily created singleton that shows or hides the soft keyboard through one InputMethodManager,
 * obtained from the application context.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.prinotor.itrade.utils.MyApplication;

public class KeyboardHelper {
    private InputMethodManager inputMethodManager;

    private KeyboardHelper(Context mContext) {
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static KeyboardHelper instance;

    /**
     * The first call builds the instance from MyApplication's instance, and every later call
     * returns that same object.
     */
    public static KeyboardHelper getInstance() {
        if (instance == null) {
            instance = new KeyboardHelper(MyApplication.getInstance());
        }
        return instance;
    }

    public void hideKeyboard(View view) {
        // Hides the keyboard for the window that owns the given view's token; flag 0 asks for no
        // special hide behavior.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public void showKeyboard(final EditText editText) {
        editText.requestFocus();
        // showSoftInput is posted so that it runs after requestFocus has been handled, because the
        // keyboard attaches to the focused editor.
        editText.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(editText, 0);
            }
        });

    }


}
