// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// what the chat input tells the app: text or files to send, menu switches.
package cn.jiguang.imui.chatinput.listener;

import java.util.List;

import cn.jiguang.imui.chatinput.model.FileItem;

public interface OnMenuClickListener {
    /** Returns true when the text was accepted (the input is then cleared). */
    boolean onSendTextMessage(CharSequence input);

    void onSendFiles(List<FileItem> list);

    boolean switchToMicrophoneMode();

    boolean switchToGalleryMode();

    boolean switchToCameraMode();

    boolean switchToEmojiMode();
}
