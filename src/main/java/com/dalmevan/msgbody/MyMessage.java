/*
 * Chat message model implementing the imported IMessage interface, so the message UI reads text,
 * media path, duration, progress, time, sender and status through the overridden getters. It keeps
 * two separate ids: id is what getMsgId reports, while msg_id and type alone decide equals and
 * hashCode.
 */
package com.dalmevan.msgbody;

import cn.jiguang.imui.commons.models.IMessage;

import java.util.HashMap;

import cn.jiguang.imui.commons.models.IUser;

public class MyMessage implements IMessage {


    private long id;
    private String text;
    private String timeString;
    private String mediaFilePath;
    private String progress;
    private long duration;
    private long msg_id;
    private IUser user;
    private MessageStatus mMsgStatus = MessageStatus.CREATED;
    private int type;

    @Override
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }


    public MyMessage(String text, int type) {
        this.text = text;
        this.type = type;
        this.id=0;
    }

    /**
     * Unlike the two-argument form, this marks the message SEND_SUCCEED straight away instead of
     * leaving it CREATED.
     */
    public MyMessage(long id, String text, int type) {
        this.text = text;
        this.type = type;
        this.id = id;
        mMsgStatus=MessageStatus.SEND_SUCCEED;
    }

    @Override
    public long getDuration() {

        return duration;
    }

    @Override
    public IUser getFromUser() {
        // With no user set, a new MsgUser with id "0" and name "user1" is built on each call and
        // not stored, so repeated calls return distinct objects.
        if (user==null)
            return new MsgUser("0","user1",null);
        return user;
    }

    @Override
    public String getMsgId() {
        // Uses id, not msg_id; id has no setter, so after either shorter constructor this reads
        // "0".
        return String.valueOf(id);
    }

    @Override
    public String getMediaFilePath() {
        return mediaFilePath;
    }


    @Override
    public MessageStatus getMessageStatus() {

        return mMsgStatus;
    }

    public void setMessageStatus(MessageStatus status) {
        mMsgStatus = status;
    }

    @Override
    public String getText() {

        return text;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getTimeString() {
        return timeString;
    }

    @Override
    public HashMap<String, String> getExtras() {
        // Always null, so callers must handle a missing extras map.
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Rejects 0 through 12 inclusive: 12 throws, while 13 or -1 are stored. The constructors
        // assign type without this check.
        if (0 <= type && type <= 12){
            throw new IllegalArgumentException("Message type should not take the value between 0 and 12");
        }
        this.type = type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMediaFilePath(String mediaFilePath) {
        this.mediaFilePath = mediaFilePath;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public void setUserInfo(IUser info) {
        user = info;

    }

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public MyMessage() {

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit msg_id into 32 bits. For example, msg_id 0x100000001 gives 1 ^ 1 = 0.
        int result = (int) (getMsg_id() ^ (getMsg_id() >>> 32));
        // Mixes in type, e.g. msg_id 5 and type 1 give 5 * 31 + 1 = 156; it uses the same two
        // fields as equals, so equal messages hash alike.
        result = 31 * result + getType();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyMessage)) return false;

        MyMessage message = (MyMessage) o;

        // Text, id, user and status are ignored, so two messages left at msg_id 0 with the same
        // type count as equal.
        if (getMsg_id() != message.getMsg_id()) return false;
        return getType() == message.getType();

    }
}
