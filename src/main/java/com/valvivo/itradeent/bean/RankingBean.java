/*
 * Holds one advisor's ranking figures: a set of sort positions, the counts and amounts they refer
 * to, and a compliance flag. Every field is public and also has a getter and setter that only read
 * or write it. Assigning a field directly therefore has the same effect as calling its setter.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * 投顾排名实体类
 */
public class RankingBean implements Serializable {

    /**
     * All rank values are Strings, so comparing them as text puts "10" before "9"; parse them to
     * numbers first when ordering.
     */
    public String advisor_kill_sort;
    public String advisor_sort;
    public String crm_cusotom_sort;
    /**
     * The counts and amounts (crm_number, income_number, open_number, manage_amount, sum_amount,
     * wait_amount) are also text and are not checked to be numeric, so any arithmetic needs
     * parsing with null handling.
     */
    public String crm_number;
    public String hard_work_sort;
    public String id;
    public String income_number;
    public String income_sort;
    public String manage_amount;
    public String manager_sort;
    public String open_account_sort;
    public String open_number;
    public String sum_amount;
    public String sum_sort;
    public String wait_amount;
    public String wait_sort;
    /**
     * As a primitive boolean, islegalize reads false when never set, so a missing value cannot be
     * told apart from an explicit false.
     */
    public boolean islegalize;//是否合规

    /**
     * Bean introspection maps the accessor name isIslegalize to a property called islegalize,
     * which matches the field name.
     */
    public boolean isIslegalize() {
        return islegalize;
    }

    public void setIslegalize(boolean islegalize) {
        this.islegalize = islegalize;
    }

    public String getAdvisor_kill_sort() {
        return advisor_kill_sort;
    }

    public String getAdvisor_sort() {
        return advisor_sort;
    }

    public String getCrm_cusotom_sort() {
        return crm_cusotom_sort;
    }

    public String getCrm_number() {
        return crm_number;
    }

    public String getHard_work_sort() {
        return hard_work_sort;
    }

    public String getId() {
        return id;
    }

    public String getIncome_number() {
        return income_number;
    }

    public String getIncome_sort() {
        return income_sort;
    }

    public String getManage_amount() {
        return manage_amount;
    }

    public String getManager_sort() {
        return manager_sort;
    }

    public String getOpen_account_sort() {
        return open_account_sort;
    }

    public String getOpen_number() {
        return open_number;
    }

    public String getSum_amount() {
        return sum_amount;
    }

    public String getSum_sort() {
        return sum_sort;
    }

    public String getWait_amount() {
        return wait_amount;
    }

    public String getWait_sort() {
        return wait_sort;
    }

    public void setAdvisor_kill_sort(String advisor_kill_sort) {
        this.advisor_kill_sort = advisor_kill_sort;
    }

    public void setAdvisor_sort(String advisor_sort) {
        this.advisor_sort = advisor_sort;
    }

    public void setCrm_cusotom_sort(String crm_cusotom_sort) {
        this.crm_cusotom_sort = crm_cusotom_sort;
    }

    public void setCrm_number(String crm_number) {
        this.crm_number = crm_number;
    }

    public void setHard_work_sort(String hard_work_sort) {
        this.hard_work_sort = hard_work_sort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome_number(String income_number) {
        this.income_number = income_number;
    }

    public void setIncome_sort(String income_sort) {
        this.income_sort = income_sort;
    }

    public void setManage_amount(String manage_amount) {
        this.manage_amount = manage_amount;
    }

    public void setManager_sort(String manager_sort) {
        this.manager_sort = manager_sort;
    }

    public void setOpen_account_sort(String open_account_sort) {
        this.open_account_sort = open_account_sort;
    }

    public void setOpen_number(String open_number) {
        this.open_number = open_number;
    }

    public void setSum_amount(String sum_amount) {
        this.sum_amount = sum_amount;
    }

    public void setSum_sort(String sum_sort) {
        this.sum_sort = sum_sort;
    }

    public void setWait_amount(String wait_amount) {
        this.wait_amount = wait_amount;
    }

    public void setWait_sort(String wait_sort) {
        this.wait_sort = wait_sort;
    }
}
