/*
 * Holds a client's full profile record. It covers names and contact data, birth, nationality and
 * tax fields, education and work, marital and smoking answers, product interests, order figures,
 * and a structured address kept next to a free-text one. Each private field has a getter and
 * setter that only read or assign and keep the underscore name. Nothing validates, converts or
 * links fields, so every value comes back exactly as it was put in. Apart from gender and
 * address_cn, every field is a String.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.valvivo.itradeent.bean.AddressCn;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java serialization derives one from the
 * fields and any field change alters it. Writing an instance whose address_cn is non-null also
 * requires AddressCn to be Serializable; otherwise ObjectOutputStream throws
 * NotSerializableException.
 */
public class ClientDetall implements Serializable {
    /**
     * address and address_cn are separate fields. Setting one leaves the other unchanged, so code
     * that shows an address must choose which one to read.
     */
    private String address;
    /**
     * The only field whose type comes from another package. It is stored and returned by
     * reference, so edits made through the getter's result change this object.
     */
    private AddressCn address_cn;
    private String age;
    /**
     * amount and sum_amount are independent Strings; neither is computed from the other or from
     * order_count.
     */
    private String amount;
    private String appointment_count;
    private String convenient_contact_time;
    private String country_of_birth;
    private String country_of_tax_residency;
    /**
     * Kept as text next to a separate age field. Nothing here derives one from the other, so the
     * two can disagree.
     */
    private String date_of_birth;
    private String education;
    private String email;
    private String foreign_tax_number;
    /**
     * The only int field. It starts at 0, and a 0 can't be told apart from a value that was never
     * set. ClientBase stores gender as a String, so moving a value between the two classes needs
     * an explicit conversion.
     */
    private int gender;
    private String graduate_school;
    private String id;
    /**
     * A String rather than a boolean, so any text is accepted; compare its value explicitly
     * instead of expecting a true/false parse.
     */
    private String if_smoke;
    private String income;
    private String industry;
    private String insurance_type;
    private String intention;
    private String interest;
    private String interest_products;
    private String investor_type;
    /**
     * marital_status and marriage are unrelated fields, and each setter writes only its own, so
     * code reading one will not see changes made to the other.
     */
    private String marital_status;
    private String marriage;
    private String name;
    private String nationality;
    private String native_place;
    private String occupation;
    /**
     * order_count, appointment_count and vote_amount are text, and "10".compareTo("9") is
     * negative, so parse them before sorting or adding.
     */
    private String order_count;
    private String order_date;
    private String phone;
    private String remark;
    private String renew_year;
    private String risk_preference;
    private String source_of_capital;
    private String ssn;
    private String sum_amount;
    /**
     * user_favor_products and user_favor_products_name are set separately and nothing keeps them
     * aligned, so code that changes one should set the other too.
     */
    private String user_favor_products;
    private String user_favor_products_name;
    private String user_type;
    private String vote_amount;
    private String wechat_number;
    private String work_address;

    public String getAddress() {
        return address;
    }

    public AddressCn getAddress_cn() {
        return address_cn;
    }

    public String getAge() {
        return age;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppointment_count() {
        return appointment_count;
    }

    public String getConvenient_contact_time() {
        return convenient_contact_time;
    }

    public String getCountry_of_birth() {
        return country_of_birth;
    }

    public String getCountry_of_tax_residency() {
        return country_of_tax_residency;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getForeign_tax_number() {
        return foreign_tax_number;
    }

    public int getGender() {
        return gender;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public String getId() {
        return id;
    }

    public String getIf_smoke() {
        return if_smoke;
    }

    public String getIncome() {
        return income;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public String getIntention() {
        return intention;
    }

    public String getInterest() {
        return interest;
    }

    public String getInterest_products() {
        return interest_products;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNative_place() {
        return native_place;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getRenew_year() {
        return renew_year;
    }

    public String getRisk_preference() {
        return risk_preference;
    }

    public String getSource_of_capital() {
        return source_of_capital;
    }

    public String getSsn() {
        return ssn;
    }

    public String getSum_amount() {
        return sum_amount;
    }

    public String getUser_favor_products() {
        return user_favor_products;
    }

    public String getUser_favor_products_name() {
        return user_favor_products_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVote_amount() {
        return vote_amount;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_cn(AddressCn address_cn) {
        this.address_cn = address_cn;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppointment_count(String appointment_count) {
        this.appointment_count = appointment_count;
    }

    public void setConvenient_contact_time(String convenient_contact_time) {
        this.convenient_contact_time = convenient_contact_time;
    }

    public void setCountry_of_birth(String country_of_birth) {
        this.country_of_birth = country_of_birth;
    }

    public void setCountry_of_tax_residency(String country_of_tax_residency) {
        this.country_of_tax_residency = country_of_tax_residency;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setForeign_tax_number(String foreign_tax_number) {
        this.foreign_tax_number = foreign_tax_number;
    }

    /**
     * Takes any int, since no range is enforced.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_smoke(String if_smoke) {
        this.if_smoke = if_smoke;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setInterest_products(String interest_products) {
        this.interest_products = interest_products;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRenew_year(String renew_year) {
        this.renew_year = renew_year;
    }

    public void setRisk_preference(String risk_preference) {
        this.risk_preference = risk_preference;
    }

    public void setSource_of_capital(String source_of_capital) {
        this.source_of_capital = source_of_capital;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public void setSum_amount(String sum_amount) {
        this.sum_amount = sum_amount;
    }

    public void setUser_favor_products(String user_favor_products) {
        this.user_favor_products = user_favor_products;
    }

    public void setUser_favor_products_name(String user_favor_products_name) {
        this.user_favor_products_name = user_favor_products_name;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVote_amount(String vote_amount) {
        this.vote_amount = vote_amount;
    }

    public void setWechat_number(String wechat_number) {
        this.wechat_number = wechat_number;
    }

    /**
     * Like every setter here, it assigns without trimming or a null check, so a null or empty
     * value replaces the old one as is.
     */
    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }
}
