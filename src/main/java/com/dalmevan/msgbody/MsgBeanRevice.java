/*
 * Bean for a received message: a string-to-string content map, the sender as a MsgUser, two long
 * ids, a long timestamp and an int type, each read and written through its own getter and setter
 * with no checks.
 */
package com.dalmevan.msgbody;

import java.util.HashMap;

public class MsgBeanRevice {

   /**
    * The map is kept by reference, so edits to the returned map change this message's content.
    */
   private HashMap<String,String> content;
   private MsgUser from;
   private long id;
   private long msg_id;
   private long timestamp;
   private int type;

    public HashMap<String, String> getContent() {
        return content;
    }

    public MsgUser getFrom() {
        return from;
    }

    public long getId() {
        return id;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setContent(HashMap<String, String> content) {
        this.content = content;
    }

    public void setFrom(MsgUser from) {
        this.from = from;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
