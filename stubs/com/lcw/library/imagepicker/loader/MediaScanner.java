// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served on Maven Central):
// the MediaStore query both scanners share. Each row becomes an app.chat.model.ChatItem the way
// the app's album/AlbumBuilder reads it: name = file path, summary = MIME type, count = album
// (bucket) id, label = album name, endTime = date added (ms), startTime = duration (videos).
package com.lcw.library.imagepicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import app.chat.model.ChatItem;

public abstract class MediaScanner {
    protected final Context context;
    private final Uri uri;

    protected MediaScanner(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    protected boolean accept(String path, String mime) {
        return true;
    }

    protected ArrayList<ChatItem> query() {
        ArrayList<ChatItem> list = new ArrayList<>();
        String[] projection = {
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DURATION};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mime = cursor.getString(1);
                if (path == null || !new File(path).exists() || !accept(path, mime)) {
                    continue;
                }
                ChatItem item = new ChatItem();
                item.setName(path);
                item.setSummary(mime);
                item.setCount(cursor.isNull(2) ? 0 : cursor.getInt(2));
                item.setLabel(cursor.getString(3));
                item.setEndTime(cursor.getLong(4) * 1000L);
                item.setStartTime(cursor.isNull(5) ? 0 : cursor.getLong(5));
                list.add(item);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
