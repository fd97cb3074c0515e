package app.media;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.LayoutRes;

import prinotor.com.admini.ittade.R;

/**
 * Builds plain dialogs from a layout. The dialog is not shown; the caller binds its views
 * (findViewById works right away, the content view is already set) and then calls show().
 */
public class DialogFactory {

    public static Dialog create(Activity activity, @LayoutRes int layout) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(layout);
        return dialog;
    }
}
