// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// voice recording events.
package cn.jiguang.imui.chatinput.listener;

import java.io.File;

public interface RecordVoiceListener {
    void onStartRecord();

    void onFinishRecord(File voiceFile, int duration);

    void onCancelRecord();

    void onPreviewCancel();

    void onPreviewSend();
}
