/*
 * Holds one institution's settings as a Serializable bean: String ids, names, logo and phone, five
 * primitive is_* flags, and a list of ShowItem entries. Each ShowItem pairs a title with a
 * selected state. Accessors read or write fields directly, and the boolean getters use the isIs_
 * form. The flags and the list are stored side by side, and nothing here keeps them in step.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class Institute implements Serializable{

    /**
     * channel_id : 100001
     * cnl_base_info_check_vos : [{"select":false,"show_title":"是否默认"},{"select":false,"show_title":"是否加水印"},{"select":true,"show_title":"机构名称"},{"select":false,"show_title":"机构LOGO"},{"select":true,"show_title":"机构服务电话"}]
     * created_at : 2019-01-09T09:20:38+08:00
     * default : 默认样式
     * id : 1
     * is_open_water : true
     * is_water_default : true
     * is_water_institution_name : true
     * is_water_logo : true
     * is_water_service_phone : true
     * logo :
     * name : 机构名
     * service_phone :
     * updated_at : 2019-01-09T09:20:38+08:00
     */

    private String channel_id;
    private String created_at;
    /**
     * default is a Java reserved word, so no field can be named after the sample's default key;
     * this one is called default_str instead.
     */
    private String default_str;
    private String id;
    /**
     * Primitive booleans read false when never set, so an absent flag and an explicit false look
     * the same.
     */
    private boolean is_open_water;
    private boolean is_water_default;
    private boolean is_water_institution_name;
    private boolean is_water_logo;
    private boolean is_water_service_phone;
    private String logo;
    private String name;
    private String service_phone;
    private String updated_at;
    /**
     * The sample's entries carry titles for the same five settings as the boolean flags above,
     * each with its own select value. Updating a flag does not touch the matching entry, and
     * updating an entry does not touch the flag.
     */
    private ArrayList<ShowItem> cnl_base_info_check_vos;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDefault_str() {
        return default_str;
    }

    public void setDefault_str(String default_str) {
        this.default_str = default_str;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * These getters take the isIs_ prefix formed from the is_ field names.
     */
    public boolean isIs_open_water() {
        return is_open_water;
    }

    public void setIs_open_water(boolean is_open_water) {
        this.is_open_water = is_open_water;
    }

    public boolean isIs_water_default() {
        return is_water_default;
    }

    public void setIs_water_default(boolean is_water_default) {
        this.is_water_default = is_water_default;
    }

    public boolean isIs_water_institution_name() {
        return is_water_institution_name;
    }

    public void setIs_water_institution_name(boolean is_water_institution_name) {
        this.is_water_institution_name = is_water_institution_name;
    }

    public boolean isIs_water_logo() {
        return is_water_logo;
    }

    public void setIs_water_logo(boolean is_water_logo) {
        this.is_water_logo = is_water_logo;
    }

    public boolean isIs_water_service_phone() {
        return is_water_service_phone;
    }

    public void setIs_water_service_phone(boolean is_water_service_phone) {
        this.is_water_service_phone = is_water_service_phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public ArrayList<ShowItem> getCnl_base_info_check_vos() {
        return cnl_base_info_check_vos;
    }

    public void setCnl_base_info_check_vos(ArrayList<ShowItem> cnl_base_info_check_vos) {
        this.cnl_base_info_check_vos = cnl_base_info_check_vos;
    }

    /**
     * One row of cnl_base_info_check_vos: a display title and whether it is selected, with select
     * false and show_title null until set.
     */
    public static class ShowItem implements Serializable{
        /**
         * select : true
         * show_title : 显示的title
         */

        private boolean select;
        private String show_title;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getShow_title() {
            return show_title;
        }

        public void setShow_title(String show_title) {
            this.show_title = show_title;
        }
    }
}
