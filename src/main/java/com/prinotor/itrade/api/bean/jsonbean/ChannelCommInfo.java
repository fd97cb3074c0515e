/*
 * Describes one channel's rule settings: a channel id, a type code, two flags and a list of
 * ConfigVosBean entries. Each entry holds a product type, a ratio id, a percent kept as text and a
 * level name. The outer class and the nested class are both plain mutable beans, and the outer one
 * holds the list only by reference.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class ChannelCommInfo implements Serializable {
    private int channel_id;
    /**
     * The getters for the boolean fields keep the field name after "is", which gives
     * isIs_basic_rule and isCan_edit; int and boolean fields start at 0 and false.
     */
    private boolean is_basic_rule;
    private int cmn_type;
    private boolean can_edit;
    /**
     * Null until set. getConfig_vos returns the stored list itself, so adding or removing entries
     * through it changes this object.
     */
    private List<ConfigVosBean> config_vos;

    public int getChannel_id() {
        return channel_id;
    }

    public int getCmn_type() {
        return cmn_type;
    }

    public List<ConfigVosBean> getConfig_vos() {
        return config_vos;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public boolean isIs_basic_rule() {
        return is_basic_rule;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setCmn_type(int cmn_type) {
        this.cmn_type = cmn_type;
    }

    public void setConfig_vos(List<ConfigVosBean> config_vos) {
        this.config_vos = config_vos;
    }

    public void setIs_basic_rule(boolean is_basic_rule) {
        this.is_basic_rule = is_basic_rule;
    }

    /**
     * Static, so an entry can be created without a ChannelCommInfo instance. It is Serializable as
     * well, which the outer class needs in order to serialize a non-empty config_vos list.
     */
    public static class ConfigVosBean implements Serializable{
        private int product_type;
        private int ratio_id;
        /**
         * Kept as a String, so nothing here parses the percent or checks its range; callers must
         * convert it before doing arithmetic.
         */
        private String config_percent;
        private String level_name;

        public String getConfig_percent() {
            return config_percent;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getProduct_type() {
            return product_type;
        }

        public int getRatio_id() {
            return ratio_id;
        }

        public void setConfig_percent(String config_percent) {
            this.config_percent = config_percent;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public void setRatio_id(int ratio_id) {
            this.ratio_id = ratio_id;
        }
    }
}
