/*
 * Holds six link strings: bank and bond account opening, a friend agreement, fund questions, a
 * novice guide and VIP opening. Each stays null until set, and nothing checks its form.
 * MyAdvisorByLogin keeps one instance, and being Serializable lets it be serialized along with
 * that profile.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

public class Web_Link_Path implements Serializable {

    /**
     * Getters return these as stored, so a caller opening any of the pages must handle null.
     */
    private String bankAccountOpening, bondAccountOpening, diyFriendAgreement, fundQuestion, noviceGuide, vipOpen; //新手指南,会员开通

    public String getBankAccountOpening() {
        return bankAccountOpening;
    }

    public String getBondAccountOpening() {
        return bondAccountOpening;
    }

    public String getDiyFriendAgreement() {
        return diyFriendAgreement;
    }

    public String getFundQuestion() {
        return fundQuestion;
    }

    public String getNoviceGuide() {
        return noviceGuide;
    }

    public String getVipOpen() {
        return vipOpen;
    }

    public void setBankAccountOpening(String bankAccountOpening) { this.bankAccountOpening = bankAccountOpening; }

    public void setBondAccountOpening(String bondAccountOpening) { this.bondAccountOpening = bondAccountOpening; }

    public void setDiyFriendAgreement(String diyFriendAgreement) { this.diyFriendAgreement = diyFriendAgreement; }

    public void setFundQuestion(String fundQuestion) { this.fundQuestion = fundQuestion; }

    public void setNoviceGuide(String noviceGuide) { this.noviceGuide = noviceGuide; }

    public void setVipOpen(String vipOpen) { this.vipOpen = vipOpen; }
}
