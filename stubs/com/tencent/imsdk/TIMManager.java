// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), an outside service that can't be had
// here: the SDK's core is a native library the JVM host can't load, and its service is Tencent's.
// The members the live room's chat calls (com.tencent.im.TencentIm, TcBaseLiveActivity) do their
// work in this process: init starts the SDK; login takes the user id and signature that the app's
// backend hands out (an empty one is refused with 6017, "invalid parameters"); the groups and their
// members live here (TIMGroupManager); a sent message answers through its callback
// (TIMConversation). deliver(..) hands the signed-in user's groups another member's message as the
// service would. Every answer and every delivery comes on the main looper.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private final Map<String, Set<String>> groups = new LinkedHashMap<>();
    private boolean inited;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (!inited) {
            post(() -> cb.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
        } else if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> cb.onError(ERR_INVALID_PARAMETERS, "invalid parameters: user id or userSig is empty"));
        } else {
            loginUser = identifier;
            post(cb::onSuccess);
        }
    }

    /** The signed-in user's id, null before a login. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * What the service does when another member (sender, shown as nickname when not empty) sends
     * elem to a group: the signed-in user, if a member of that group, hears it through every
     * message listener on the main looper.
     */
    public void deliver(String groupId, String sender, String nickname, TIMElem elem) {
        Set<String> members = members(groupId, false);
        if (loginUser == null || members == null || !members.contains(loginUser)) {
            return;
        }
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        message.sentBy(sender, nickname, getConversation(TIMConversationType.Group, groupId));
        post(() -> {
            for (TIMMessageListener listener : new ArrayList<>(listeners)) {
                listener.onNewMessages(Collections.singletonList(message));
            }
        });
    }

    /** The members of a group (made when create is true and it doesn't exist), null when there is none. */
    Set<String> members(String groupId, boolean create) {
        return create ? groups.computeIfAbsent(groupId, g -> new LinkedHashSet<>()) : groups.get(groupId);
    }

    void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
