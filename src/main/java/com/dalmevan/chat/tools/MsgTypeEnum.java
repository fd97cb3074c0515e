package com.dalmevan.chat.tools;

/**
 * Content type of a chat message as the chat server and the MQTT payload carry it in "type".
 */
public enum MsgTypeEnum {
    TEXT(1),
    IMG(2),
    AUDIO(3),
    VIDEO(4);

    private final int type;

    MsgTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The constant for a wire type; unknown types read as TEXT. */
    public static MsgTypeEnum valueOf(int type) {
        for (MsgTypeEnum e : values()) {
            if (e.type == type) {
                return e;
            }
        }
        return TEXT;
    }
}
