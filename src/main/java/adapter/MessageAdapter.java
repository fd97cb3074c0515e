package adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.dalmevan.msgbody.MyMessage;

import app.chat.message.GlideImageLoader;

import store.MessageStore;

/**
 * The chat message list (group chat and one-to-one chat): the newest message is item 0, shown at
 * the bottom. Keeps the msg_ids it has seen so repeated pages add nothing twice, hands the image
 * browser the images of the conversation, and draws each sender with the newest name and avatar
 * that MessageStore holds for them. Also imported as adapter.ChatMsgAdapter.
 */
public class MessageAdapter extends MsgListAdapter<MyMessage> {

    private final Set<Long> knownIds = new HashSet<>();

    public MessageAdapter(Context context) {
        super(selfId(), new GlideImageLoader((android.app.Activity) context));
    }

    private static String selfId() {
        return app.chat.message.MqttClientManager.getInstance().getAdvisorId();
    }

    /** true when a message with the same msg_id and type is known or shown. */
    public boolean containsMessage(MyMessage message) {
        return knownIds.contains(message.getMsg_id()) || mItems.contains(message);
    }

    /** Remembers (keep) or forgets the message's msg_id without showing it. */
    public void addMessage(MyMessage message, boolean keep) {
        if (keep) {
            knownIds.add(message.getMsg_id());
        } else {
            knownIds.remove(message.getMsg_id());
        }
    }

    public void cacheMessage(MyMessage message, boolean keep) {
        addMessage(message, keep);
    }

    /**
     * Shows a page of older messages (newest first) above those shown; messages already shown
     * are skipped. refresh redraws every row (a sender's profile changed).
     */
    public void addMessageList(List<MyMessage> messages, boolean refresh) {
        List<MyMessage> fresh = new ArrayList<>();
        for (MyMessage m : messages) {
            if (!mItems.contains(m) && !fresh.contains(m)) {
                fresh.add(m);
                knownIds.add(m.getMsg_id());
            }
        }
        addToEndChronologically(fresh);
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /** Adds a new message (e.g. the local copy of one being sent) at the bottom. */
    public void appendMessage(MyMessage message, boolean scroll) {
        knownIds.add(message.getMsg_id());
        addToStart(message, scroll);
    }

    /**
     * Puts a message in msg_id order (a live or reloaded one); one already shown is replaced.
     * refresh redraws every row (the sender's profile changed).
     */
    public void insertMessage(MyMessage message, boolean scroll, boolean refresh) {
        knownIds.add(message.getMsg_id());
        int shown = mItems.indexOf(message);
        if (shown >= 0) {
            mItems.set(shown, message);
            notifyItemChanged(shown);
        } else {
            int at = 0;
            while (at < mItems.size() && mItems.get(at).getMsg_id() > message.getMsg_id()) {
                at++;
            }
            if (at == 0) {
                addToStart(message, scroll);
            } else {
                mItems.add(at, message);
                notifyItemInserted(at);
            }
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void clear() {
        knownIds.clear();
        super.clear();
    }

    public void setOnMessageClickListener(OnMsgClickListener<MyMessage> listener) {
        setOnMsgClickListener(listener);
    }

    /** Paths (or URLs) of the images shown, oldest first, for the image browser. */
    public ArrayList<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (isImage(mItems.get(i))) {
                paths.add(mItems.get(i).getMediaFilePath());
            }
        }
        return paths;
    }

    /** The msgIds of the images shown, in the order of getImagePaths(). */
    public ArrayList<String> getImageIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (isImage(mItems.get(i))) {
                ids.add(mItems.get(i).getMsgId());
            }
        }
        return ids;
    }

    public ArrayList<String> getPathList() {
        return getImagePaths();
    }

    public ArrayList<String> getIdList() {
        return getImageIds();
    }

    private static boolean isImage(MyMessage m) {
        return m.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()
                || m.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyMessage m = mItems.get(position);
        if (m.getFromUser() != null) {
            MessageStore.UserRecord record = MessageStore.getInstance().find(m.getFromUser().getId());
            if (record != null && record.getName() != null) {
                m.setUserInfo(record.toUser());
            }
        }
        super.onBindViewHolder(holder, position);
    }
}
