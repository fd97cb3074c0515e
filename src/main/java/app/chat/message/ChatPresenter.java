/*
 * Connects a chat screen's input widget to message sending over MQTT. The constructor registers
 * menu, voice and camera listeners on the ChatView, plus a soft-keyboard listener that resizes the
 * message list and scrolls to the newest entry. Text is published straight to the topic. Images,
 * videos, audio and camera photos go through sendMessage, which shows the message locally as
 * CREATED, uploads the file with progress updates, stores the returned URL in the content and then
 * publishes. release() clears the activity, adapter, topic and view, so callbacks that run later
 * check for null before using them.
 */
package app.chat.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;

import app.net.RetrofitClient;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.model.FileItem;
import cn.jiguang.imui.commons.models.IMessage;

import com.dalmevan.chat.widget.ChatView;
import com.dalmevan.msgbody.MsgAudio;
import com.dalmevan.msgbody.MsgBeanSend;
import com.dalmevan.msgbody.MsgImg;
import com.dalmevan.msgbody.MsgText;
import com.dalmevan.msgbody.MsgVideo;
import com.dalmevan.msgbody.MyMessage;
import com.renladex.api.gson.JsonBean;

import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import keyboard.SoftKeyboardHelper;
import adapter.MessageAdapter;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.model.ImageItem;
import cn.jiguang.imui.chatinput.model.VideoItem;
import pub.devrel.easypermissions.EasyPermissions;

import prinotor.com.admini.ittade.R;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatPresenter {
    // 用于区分不同消息
    private final int TYPE_IMAGE = 0x1;
    private final int TYPE_AUDIO = 0x2;
    private final int TYPE_VIDEO = 0x3;

    private String topic;

    public ChatView chatView;

    private MessageAdapter messageList;


    /**
     * Shared singleton; publishing assumes its connect() has already created the client.
     */
    public MqttClientManager mqttManager = MqttClientManager.getInstance();



    private Activity activity;


    @SuppressLint("ClickableViewAccessibility")
    public ChatPresenter(String topic, Activity activity, ChatView chatView, MessageAdapter messageList) {
        this.chatView = chatView;
        this.topic = topic;
        this.activity = activity;
        this.messageList = messageList;
        initMenuListener();
        initVoiceListener();
        initCameraListener();
        SoftKeyboardHelper.register(activity, new SoftKeyboardHelper.OnSoftKeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                Log.d("ChatInputView", "keyBoardHide ==" + keyboardHeight);
                ChatInputView chatInputView = ChatPresenter.this.chatView.getChatInputView();
                int menuState = chatInputView.getMenuState();
                if (menuState != 0) {
                    ChatPresenter.this.chatView.setMsgListHeight(true);
                }
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                Log.d("ChatInputView", "keyBoardShow ==" + keyboardHeight);
                ChatInputView chatInputView = ChatPresenter.this.chatView.getChatInputView();
                if (chatInputView.getMenuState() == 0) {
                    chatInputView.dismissMenuLayout();
                }
                // The menu container is sized to the reported keyboard height, for example 800 px,
                // before the list is scrolled to the newest message.
                ChatPresenter.this.chatView.getChatInputView().setMenuContainerHeight(keyboardHeight);
                refreshMsgList(ChatPresenter.this);
            }
        });
    }

    /**
     * Static accessors that take the presenter explicitly; the anonymous listeners below use them
     * for scrolling and for the activity.
     */
    public static void refreshMsgList(ChatPresenter presenter) {
        presenter.scrollMsgListToLatest();
    }

    public static Activity getActivity(ChatPresenter presenter) {
        return presenter.activity;
    }

    public static String getTopic(ChatPresenter presenter) {
        return presenter.topic;
    }

    public static  MessageAdapter getMessageList(ChatPresenter presenter) {
        return presenter.messageList;
    }

    /**
     * Resizes the list, then scrolls 200 ms later to position 0, which is where this code shows
     * the latest message. The null check covers release() running during the delay. new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one, such as the
     * main thread.
     */
    private void scrollMsgListToLatest() {
        chatView.setMsgListHeight(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chatView == null) {
                    return;
                }
                chatView.getMessageListView().smoothScrollToPosition(0);
            }
        }, 200);
    }

    /**
     * 初始化图片栏，语音栏的 adapter，处理其发送按钮的点击事件
     */
    private void initMenuListener() {
        chatView.setMenuClickListener(new OnMenuClickListener() {
            @Override
            public boolean onSendTextMessage(CharSequence input) {
                // Empty input returns false and sends nothing. Non-empty text is published
                // directly: nothing is appended to the adapter and there is no upload step.
                if (input.length() == 0) {
                    return false;
                }

                // 构建文本消息

                MsgText textContent = new MsgText(input.toString());
                MsgBeanSend message = MsgConverter.toSendBean(textContent);
                MqttMessage packet = MsgConverter.toPacket(message);
                mqttManager.publish(topic, packet);

                return true;
            }

            @Override
            public void onSendFiles(List<FileItem> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }

                chatView.setMsgListHeight(true);

                // Each file goes through its own sendMessage and upload. An item that is neither
                // Image nor Video throws and ends the loop, and items before it have already
                // started sending.
                for (FileItem item : list) {
                    if (item.getType() == FileItem.Type.Image) {
                        ImageItem imageItem = (ImageItem) item;
                        MsgImg img = new MsgImg(item.getFilePath(), imageItem.getWidth(), imageItem.getHeight());

                        sendMessage(img, item.getFilePath());

                    } else if (item.getType() == FileItem.Type.Video) {
                        VideoItem videoItem = (VideoItem) item;

                        // The video duration is narrowed to int for MsgVideo.
                        MsgVideo msgVideo = new MsgVideo(item.getFilePath(),  (int) videoItem.getDuration());

                        sendMessage(msgVideo, item.getFilePath());
                    } else {
                        throw new RuntimeException("Invalid FileItem type. Must be Type.Image or Type.Video");
                    }
                }
            }

            @Override
            public boolean switchToMicrophoneMode() {
                refreshMsgList(ChatPresenter.this);
                return true;
            }

            @Override
            public boolean switchToGalleryMode() {
                refreshMsgList(ChatPresenter.this);
                String[] list = {
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Gallery mode requests record-audio and write-storage with request code 1 but
                // returns true whether or not they are granted.
                if (!EasyPermissions.hasPermissions(getActivity(ChatPresenter.this), list)) {
                    EasyPermissions.requestPermissions(getActivity(ChatPresenter.this), getActivity(ChatPresenter.this).getResources().getString(R.string.rationale_record_voice),
                            1, list);
                }
                return true;
            }

            @Override
            public boolean switchToCameraMode() {
                int menuState = chatView.getChatInputView().getMenuState();
                if (menuState == 0) {
                    chatView.setMsgListHeight(true);
                }

                String[] list = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO};
                // Camera mode uses request code 2 and, unlike the other modes, returns false while
                // any of its three permissions is missing.
                if (!EasyPermissions.hasPermissions(getActivity(ChatPresenter.this), list)) {
                    EasyPermissions.requestPermissions(getActivity(ChatPresenter.this), getActivity(ChatPresenter.this).getResources().getString(R.string.rationale_camera),
                            2, list);
                    return false;
                }
                return true;
            }

            @Override
            public boolean switchToEmojiMode() {
                refreshMsgList(ChatPresenter.this);

                String[] list = {
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // Emoji mode uses request code 3 for read-storage, and refreshes the select-photo
                // view even while that request is still pending.
                if (!EasyPermissions.hasPermissions(getActivity(ChatPresenter.this), list)) {
                    EasyPermissions.requestPermissions(getActivity(ChatPresenter.this), getActivity(ChatPresenter.this).getResources().getString(R.string.rationale_photo),
                            3, list);
                }
                chatView.getChatInputView().getSelectPhotoView().updateData();
                return true;
            }
        });
    }

    private void initCameraListener() {
        chatView.setOnCameraCallbackListener(new OnCameraCallbackListener() {
            @Override
            public void onTakePictureCompleted(String filePath) {
                // Only a path is available from this callback, so the photo carries 0 for width
                // and height.
                MsgImg msgImg = new MsgImg(filePath, 0, 0);
                sendMessage(msgImg, filePath);
            }

            @Override
            public void onStartVideoRecord() {

            }

            @Override
            public void onFinishVideoRecord(String textContent) {

            }

            @Override
            public void onCancelVideoRecord() {

            }
        });
    }

    private void initVoiceListener() {
        chatView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public void onCancelRecord() {
            }

            @Override
            public void onStartRecord() {

                // Recordings go under a "voice" folder in the app's internal files directory,
                // created on first use. The file name is the current time as
                // year-month-day-hourminutesecond, where hh is the 12-hour clock hour.
                File rootDir = new File(getActivity(ChatPresenter.this).getFilesDir(), "voice");
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }

                String recordVoiceFile = "" + DateFormat.format("yyyy-MM-dd-hhmmss", Calendar.getInstance(Locale.CHINA));
                chatView.setRecordVoiceFile(rootDir.getPath(), recordVoiceFile);
            }

            @Override
            public void onFinishRecord(File voiceFile, int duration) {
                MsgAudio audio = new MsgAudio(voiceFile.getAbsolutePath(), duration);
                // The path given to sendMessage is read back from the MsgAudio built from the
                // recorded file.
                sendMessage(audio, audio.getAudio_url());
            }

            @Override
            public void onPreviewCancel() {

            }

            @Override
            public void onPreviewSend() {

            }
        });
    }


    /**
     * After this call sendMessage must not run, because it uses activity without a null check.
     * Uploads already in flight still set status and publish with their captured topic, but they
     * skip adapter updates.
     */
    public void release() {
        activity = null;
        messageList = null;
        topic = null;
        chatView = null;
    }


    /**
     * Converts the content into a send bean and a local MyMessage. The local copy is appended to
     * the adapter at once as CREATED, and then the file at path is uploaded as the multipart part
     * "file".
     */
    public <T> void sendMessage(T content, String path) {
        MsgBeanSend imgBeanSend = MsgConverter.toSendBean(content);
        MyMessage message = MsgConverter.toLocalMessage(imgBeanSend);
        // The topic is captured now so the publish after the upload still has it, even if
        // release() clears the field in the meantime.
        final String sendTopic = topic;
        message.setMessageStatus(IMessage.MessageStatus.CREATED);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageList.appendMessage(message, true);
            }
        });

        RetrofitClient.getUploadApi().uploadFile(
                MediaUploader.createMultipartPart("file", new File(path), new MediaUploader.ProgressListener() {
                    @Override
                    public void onProgress(long current, long total, boolean done) {
                        // activity is read once into a local, so a release() between the check and
                        // the call cannot null it.
                        final Activity act = activity;
                        if (act == null) {
                            return;
                        }
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (messageList == null) {
                                    return;
                                }
                                long cu = current;
                                long percent = (cu - total) * 100 / cu;
                                System.out.print(percent + "%");

                                message.setProgress(String.valueOf(percent));
                                messageList.updateMessage(message);
                            }
                        });
                    }
                }))
                .enqueue(new Callback<JsonBean<String>>() {
                    @Override
                    public void onResponse(Call<JsonBean<String>> call, Response<JsonBean<String>> response) {

                        // An HTTP error or an empty body marks the message SEND_FAILED, and
                        // nothing is published.
                        if (!response.isSuccessful() || response.body() == null) {
                            message.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                            if (messageList != null) {
                                messageList.updateMessage(message);
                            }
                            return;
                        }

                        message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                        if (messageList != null) {
                            messageList.updateMessage(message);
                        }

                        // The response body is stored as the remote URL of the matching content
                        // type. Any other type stays marked SEND_SUCCEED but is never published.
                        if (content instanceof MsgImg) {
                            ((MsgImg) content).setImage_url(response.body().getBody());

                        } else if (content instanceof MsgAudio) {
                            ((MsgAudio) content).setAudio_url(response.body().getBody());

                        } else if (content instanceof MsgVideo) {
                            ((MsgVideo) content).setVideo_url(response.body().getBody());
                        } else {
                            return;
                        }

                        // The packet is built from the bean created before the upload, after the
                        // URL was written into content, and is sent to the captured topic.
                        MqttMessage packet = MsgConverter.toPacket(imgBeanSend);
                        mqttManager.publish(sendTopic, packet);

                    }

                    @Override
                    public void onFailure(Call<JsonBean<String>> call, Throwable t) {
                        // A network failure only marks the message failed; nothing retries here.
                        message.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                        if (messageList != null) {
                            messageList.updateMessage(message);
                        }
                    }
                });

    }
}
