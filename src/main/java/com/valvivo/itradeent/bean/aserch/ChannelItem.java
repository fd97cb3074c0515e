/*
 * Describes one channel by id, type, name, head image and boss phone, all strings, plus an
 * is_legalize flag. The accessors read and write the fields without checks.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class ChannelItem implements Serializable {
    /**
     * The type is free text here, and nothing limits it to known values.
     */
    private String channel_type;
    private String channel_id;
    /**
     * This is a primitive boolean that reads false until set. The is_ prefix makes its accessors
     * isIs_legalize and setIs_legalize.
     */
    private boolean is_legalize;
    private String head_img;
    private String channel_name;
    private String boss_phone;

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public boolean isIs_legalize() {
        return is_legalize;
    }

    public void setIs_legalize(boolean is_legalize) {
        this.is_legalize = is_legalize;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getBoss_phone() {
        return boss_phone;
    }

    public void setBoss_phone(String boss_phone) {
        this.boss_phone = boss_phone;
    }
}
