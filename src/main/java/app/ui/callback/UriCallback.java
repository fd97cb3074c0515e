/*
 * Single-method callback handed a Uri, so it fits a lambda.
 */
package app.ui.callback;

import android.net.Uri;

public interface UriCallback {
    void onUriReceived(Uri uri);
}
