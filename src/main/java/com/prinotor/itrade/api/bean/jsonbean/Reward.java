/*
 * Holds one reward summary as plain properties: current and higher class names with their
 * explanation images, the month, quarter, standard and total reward values, the quarter_invite and
 * standard_invite values, and a nested LatestAward. Every amount and count is kept as a String, so
 * any caller that computes with them must parse the text and handle null. The class has no logic
 * beyond paired getters and setters and a toString for logging.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.prinotor.itrade.api.bean.postbody.LatestAward;

import java.io.Serializable;

/**
 * Because Reward is Serializable, each field type must be serializable too; if LatestAward is not,
 * writing a Reward throws NotSerializableException. No serialVersionUID is declared, so adding or
 * removing a field changes the computed id, and older serialized copies then fail to read back.
 */
public class Reward implements Serializable {

    private String class_explain_img;
    private String class_name;
    private String higher_class_explain_img;
    private String higher_class_name;
    private String month_reward;
    private String quarter_invite;
    private String quarter_reward;
    private String standard_invite;
    private String standard_reward;
    /**
     * This is the only non-String field. The setter stores the reference and the getter returns
     * that same reference, so edits made through the getter show up in this Reward.
     */
    private LatestAward latest_award;
    private String total_reward;


    public String getClass_explain_img() {
        return class_explain_img;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getHigher_class_explain_img() {
        return higher_class_explain_img;
    }

    public String getHigher_class_name() {
        return higher_class_name;
    }

    public LatestAward getLatest_award() {
        return latest_award;
    }

    public String getMonth_reward() {
        return month_reward;
    }

    public String getQuarter_invite() {
        return quarter_invite;
    }

    public String getQuarter_reward() {
        return quarter_reward;
    }

    public String getStandard_invite() {
        return standard_invite;
    }

    public String getStandard_reward() {
        return standard_reward;
    }

    public String getTotal_reward() {
        return total_reward;
    }

    public void setClass_explain_img(String class_explain_img) {
        this.class_explain_img = class_explain_img;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setHigher_class_explain_img(String higher_class_explain_img) {
        this.higher_class_explain_img = higher_class_explain_img;
    }

    public void setHigher_class_name(String higher_class_name) {
        this.higher_class_name = higher_class_name;
    }

    public void setLatest_award(LatestAward latest_award) {
        this.latest_award = latest_award;
    }

    public void setMonth_reward(String month_reward) {
        this.month_reward = month_reward;
    }

    public void setQuarter_invite(String quarter_invite) {
        this.quarter_invite = quarter_invite;
    }

    public void setQuarter_reward(String quarter_reward) {
        this.quarter_reward = quarter_reward;
    }

    public void setStandard_invite(String standard_invite) {
        this.standard_invite = standard_invite;
    }

    public void setStandard_reward(String standard_reward) {
        this.standard_reward = standard_reward;
    }

    public void setTotal_reward(String total_reward) {
        this.total_reward = total_reward;
    }

    @Override
    public String toString() {
        // The text is built by concatenation, so a null field prints as null. String fields are
        // wrapped in single quotes, while latest_award goes in without quotes through its own
        // toString. total_reward is not part of the output, so a logged Reward does not show it.
        return "Reward{" +
                "class_explain_img='" + class_explain_img + '\'' +
                ", class_name='" + class_name + '\'' +
                ", higher_class_explain_img='" + higher_class_explain_img + '\'' +
                ", higher_class_name='" + higher_class_name + '\'' +
                ", month_reward='" + month_reward + '\'' +
                ", quarter_invite='" + quarter_invite + '\'' +
                ", quarter_reward='" + quarter_reward + '\'' +
                ", standard_invite='" + standard_invite + '\'' +
                ", standard_reward='" + standard_reward + '\'' +
                ", latest_award=" + latest_award +
                '}';
    }


}
