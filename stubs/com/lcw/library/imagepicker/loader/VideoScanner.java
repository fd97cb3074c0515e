// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served on Maven Central):
// queries the device's videos from MediaStore, newest first.
package com.lcw.library.imagepicker.loader;

import android.content.Context;
import android.provider.MediaStore;

import java.util.ArrayList;

import app.chat.model.ChatItem;

public class VideoScanner extends MediaScanner {

    public VideoScanner(Context context) {
        super(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    /** The videos on the device, each as a ChatItem (see MediaScanner). */
    public ArrayList<ChatItem> queryMedia() {
        return query();
    }
}
