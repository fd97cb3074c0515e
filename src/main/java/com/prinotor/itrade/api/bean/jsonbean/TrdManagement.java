/*
 * Record for one management company: base info, id, introduction, a legalize flag, logo, name,
 * settled and tag, plus four lists of child records for awards, news, products and team members.
 * Each field has a plain getter and setter, and the getters for the lists hand back the stored
 * list itself rather than a copy. Changes made through a returned list therefore show up in this
 * object. No method reads across fields except toString, which also prints each child list.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class TrdManagement implements Serializable {

    private String base_info;
    private String id;
    private String introduction;
    /**
     * Primitive boolean, so it is false until set and can't tell "not given" apart from false. Its
     * getter is named isIs_legalize, following the bean rule for boolean getters.
     */
    private boolean is_legalize;
    private String logo;
    private String name;
    private String settled;
    private String tag;
    /**
     * Any of the four lists stays null until its setter is called, so callers must handle null
     * before iterating. An empty list and a missing one are different states.
     */
    private List<TrdManagement_Awards> management_awards;//管理公司奖项信息:
    private List<TrdManagement_News> management_news;
    private List<TrdManagement_Products> management_products;
    private List<TrdManagement_Team_Members> management_team_members;//管理公司团队信息:

    public String getBase_info() {
        return base_info;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Returns the same list reference that was set and makes no copy, so adding or removing items
     * through it changes this object.
     */
    public List<TrdManagement_Awards> getManagement_awards() {
        return management_awards;
    }

    public List<TrdManagement_News> getManagement_news() {
        return management_news;
    }

    public List<TrdManagement_Products> getManagement_products() {
        return management_products;
    }

    public List<TrdManagement_Team_Members> getManagement_team_members() {
        return management_team_members;
    }

    public String getName() {
        return name;
    }

    public String getSettled() {
        return settled;
    }

    public String getTag() {
        return tag;
    }

    public boolean isIs_legalize() {
        return is_legalize;
    }

    public void setBase_info(String base_info) {
        this.base_info = base_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_legalize(boolean is_legalize) {
        this.is_legalize = is_legalize;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setManagement_awards(List<TrdManagement_Awards> management_awards) {
        this.management_awards = management_awards;
    }

    public void setManagement_news(List<TrdManagement_News> management_news) {
        this.management_news = management_news;
    }

    public void setManagement_products(List<TrdManagement_Products> management_products) {
        this.management_products = management_products;
    }

    public void setManagement_team_members(List<TrdManagement_Team_Members> management_team_members) {
        this.management_team_members = management_team_members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettled(String settled) {
        this.settled = settled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // The child lists are printed through List.toString, which calls toString on each element
        // in turn. A company with many products or news items therefore gives a long string that
        // includes every nested news content text.
        return "TrdManagement{" +
                "base_info='" + base_info + '\'' +
                ", id='" + id + '\'' +
                ", introduction='" + introduction + '\'' +
                ", is_legalize=" + is_legalize +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", settled='" + settled + '\'' +
                ", tag='" + tag + '\'' +
                ", management_awards=" + management_awards +
                ", management_news=" + management_news +
                ", management_products=" + management_products +
                ", management_team_members=" + management_team_members +
                '}';
    }
}
