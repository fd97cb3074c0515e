// Stand-in for Share2 (gdut.bsx.share2, com.github.baishixian:Share2 on JitPack, not served on Maven Central): shares
// content through the system share sheet (an ACTION_SEND chooser).
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class Share2 {

    private final Activity activity;
    private final String contentType;
    private final String title;
    private final Uri shareFileUri;

    private Share2(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.shareFileUri = builder.shareFileUri;
    }

    /** Opens the system chooser with the file to share; nothing happens without an activity or file. */
    public void shareBySystem() {
        if (activity == null || shareFileUri == null) {
            return;
        }
        // Only a file is shared here, as a stream; the library can also share plain text, which
        // this stub has no builder setter for.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(TextUtils.isEmpty(contentType) ? "*/*" : contentType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        Intent chooser = Intent.createChooser(shareIntent, title);
        activity.startActivity(chooser);
    }

    public static class Builder {
        private final Activity activity;
        private String contentType = "*/*";
        private String title;
        private Uri shareFileUri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
