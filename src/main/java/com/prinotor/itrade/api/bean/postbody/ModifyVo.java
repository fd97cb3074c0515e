/*
 * Holds profile changes for one id (email, head image and introduction text), each set and read
 * through a plain accessor with no validation.
 */
package com.prinotor.itrade.api.bean.postbody;

public class ModifyVo {

    private String email;
    private String head_img;
    private String id;
    private String introduction;

    public String getEmail() {
        return this.email;
    }

    public String getHead_img() {
        return this.head_img;
    }

    public String getId() {
        return this.id;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public String toString() {
        // Prints fields in the order head_img, id, introduction, email, which differs from
        // declaration order; unset ones appear as 'null'.
        return "ModifyVo{head_img='" + this.head_img + '\'' + ", id='" + this.id + '\'' + ", introduction='" + this.introduction + '\'' + ", email='" + this.email + '\'' + '}';
    }
}
