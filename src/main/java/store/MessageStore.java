package store;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.imui.commons.models.IUser;

import com.dalmevan.msgbody.MsgUser;

/**
 * The chat members seen in the open conversation, by id: each keeps the newest name and avatar
 * and the newest message mark (msg_id or time) it was recorded with. The message list reads
 * names and avatars from here, so a member's change shows on all of that member's rows.
 */
public class MessageStore {

    private static MessageStore instance;

    private final Map<String, UserRecord> users = new HashMap<>();

    public static synchronized MessageStore getInstance() {
        if (instance == null) {
            instance = new MessageStore();
        }
        return instance;
    }

    /**
     * Records user with mark. Returns true when the name or avatar differs from what was kept,
     * so rows already shown for this user must be redrawn.
     */
    public synchronized boolean record(IUser user, long mark) {
        if (user == null || user.getId() == null) {
            return false;
        }
        UserRecord record = users.get(user.getId());
        if (record == null) {
            record = new UserRecord(user.getId());
            users.put(user.getId(), record);
            record.set(user.getDisplayName(), user.getAvatarFilePath());
            record.mark = mark;
            return false;
        }
        boolean changed = false;
        // Only a newer message may replace the kept profile; older history keeps the newer one.
        if (mark >= record.mark) {
            changed = record.set(user.getDisplayName(), user.getAvatarFilePath());
            record.mark = mark;
        }
        return changed;
    }

    /** The record for id, made empty when the id was not seen yet. */
    public synchronized UserRecord getUser(String id) {
        UserRecord record = users.get(id);
        if (record == null) {
            record = new UserRecord(id);
            users.put(id, record);
        }
        return record;
    }

    /** The kept record for id, or null. */
    public synchronized UserRecord find(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized void clear() {
        users.clear();
    }

    public static class UserRecord {
        private final String id;
        private String name;
        private String avatar;
        private long mark;

        UserRecord(String id) {
            this.id = id;
        }

        boolean set(String name, String avatar) {
            boolean changed = !equal(this.name, name) || !equal(this.avatar, avatar);
            this.name = name;
            this.avatar = avatar;
            return changed;
        }

        /** Takes the name and avatar of user (e.g. after the user changed them). */
        public void update(MsgUser user) {
            set(user.getNick_name(), user.getHead_image());
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public MsgUser toUser() {
            return new MsgUser(id, name, avatar);
        }

        private static boolean equal(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
