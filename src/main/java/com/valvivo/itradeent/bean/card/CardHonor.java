/*
 * Serializable holder for one honor on a card: an id, a name and a time. All three are kept as
 * strings, with no validation, and stay null until set.
 */
package com.valvivo.itradeent.bean.card;

import java.io.Serializable;

public class CardHonor implements Serializable {


    /**
     * honor_id : 1
     * honor_name : str
     * honor_time : str
     */

    private String honor_id;
    private String honor_name;
    /**
     * The time is stored exactly as received, with no date parsing.
     */
    private String honor_time;

    public String getHonor_id() {
        return honor_id;
    }

    public String getHonor_name() {
        return honor_name;
    }

    public String getHonor_time() {
        return honor_time;
    }

    public void setHonor_id(String honor_id) {
        this.honor_id = honor_id;
    }

    public void setHonor_name(String honor_name) {
        this.honor_name = honor_name;
    }

    public void setHonor_time(String honor_time) {
        this.honor_time = honor_time;
    }
}
