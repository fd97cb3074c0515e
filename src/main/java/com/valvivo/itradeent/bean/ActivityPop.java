/*
 * Pairs an icon URL with a jump id as a serializable value.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class ActivityPop implements Serializable {
    private String icon_url;
    private String jump_id;

    /**
     * The only constructor takes both strings; the setters can replace either one later, and
     * nothing checks for null.
     */
    public ActivityPop(String icon_url, String jump_id) {
        this.icon_url = icon_url;
        this.jump_id = jump_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getJump_id() {
        return jump_id;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }
}
