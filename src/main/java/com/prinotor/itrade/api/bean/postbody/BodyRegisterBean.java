/*
 * Registration body with phone, email, name, role, password, confirm_password and introduce_code,
 * all strings. Nothing here compares password with confirm_password or checks the email or phone
 * format, so any such check must run before the bean is filled. Fields left unset stay null and
 * are carried that way.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BodyRegisterBean implements Serializable {
    private String phone;
    private String email;
    private String name;
    private String role;
    private String password;
    private String confirm_password;
    private String introduce_code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public String getIntroduce_code() {
        return introduce_code;
    }

    public void setIntroduce_code(String introduce_code) {
        this.introduce_code = introduce_code;
    }
}
