// Stand-in for the Tencent IM SDK (com.tencent.imsdk), an outside service that can't be had here
// (see TIMManager): a conversation with a peer (a group id for group chats). A sent message comes
// back through its callback with the signed-in user as its sender; as the SDK does, the sender's
// own message listeners do not hear it.
package com.tencent.imsdk;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        msg.sentBy(user, "", this);
        manager.post(() -> cb.onSuccess(msg));
    }
}
