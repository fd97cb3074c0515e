// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served on Maven Central):
// the result of a media scan, as albums (the app's copy names them app.chat.model.ChatSection).
package com.lcw.library.imagepicker.listener;

import java.util.List;

import app.chat.model.ChatSection;

public interface MediaLoadCallback {
    void loadMediaSuccess(List<ChatSection> mediaFolderList);
}
