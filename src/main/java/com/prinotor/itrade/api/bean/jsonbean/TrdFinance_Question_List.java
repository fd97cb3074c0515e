/*
 * Holds one question and its answer, plus their authoring and timing values, with a finance_id
 * tying the entry to another record. Every field is text with a plain getter and setter, and
 * nothing is checked or converted. toString prints all nine fields.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 房产问题列表
 */

public class TrdFinance_Question_List implements Serializable {

  private String answer;
  private String create_at;
  private String create_by;
  private String finance_id;
  private String id;
  private String question;
  /**
   * sort is text, so ordering entries by it compares strings: "10" sorts before "9" unless the
   * caller parses it first.
   */
  private String sort;
  private String update_at;
  private String update_by;

  public String getAnswer() {
    return answer;
  }

  public String getCreate_at() {
    return create_at;
  }

  public String getCreate_by() {
    return create_by;
  }

  public String getFinance_id() {
    return finance_id;
  }

  public String getId() {
    return id;
  }

  public String getQuestion() {
    return question;
  }

  public String getSort() {
    return sort;
  }

  public String getUpdate_at() {
    return update_at;
  }

  public String getUpdate_by() {
    return update_by;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public void setCreate_at(String create_at) {
    this.create_at = create_at;
  }

  public void setCreate_by(String create_by) {
    this.create_by = create_by;
  }

  public void setFinance_id(String finance_id) {
    this.finance_id = finance_id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public void setSort(String sort) {
    this.sort = sort;
  }

  public void setUpdate_at(String update_at) {
    this.update_at = update_at;
  }

  public void setUpdate_by(String update_by) {
    this.update_by = update_by;
  }

  /**
   * create_by, finance_id, id, sort and update_by are printed without surrounding quotes, unlike
   * answer, question and the timestamps, so an empty one shows as nothing between the equals sign
   * and the comma.
   */
  @Override public String toString() {
    return "TrdFinance_Question_List{" +
        "answer='" + answer + '\'' +
        ", create_at='" + create_at + '\'' +
        ", create_by=" + create_by +
        ", finance_id=" + finance_id +
        ", id=" + id +
        ", question='" + question + '\'' +
        ", sort=" + sort +
        ", update_at='" + update_at + '\'' +
        ", update_by=" + update_by +
        '}';
  }
}
