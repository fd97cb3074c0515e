/*
 * Holds one person's account-opening details: name, gender, birth date and phone; an address as
 * text plus an AddressCn object; an id card number and file expiry date; front and reverse side
 * paths; industry and occupation; investor type; the is_american_citizen value; an account
 * objective with a free-text other; source of capital; and an advisor id. Every field except
 * address_cn is a String. All fields are public, so code can read or write them directly as well
 * as through the getters and setters, which only return or replace the value. Nothing is checked
 * or defaulted, so unset fields are null.
 */
package com.valvivo.itradeent.bean;

public class EnsureBean {
		public String address;
		/**
		 * This is the only field that is not a String. The getter returns the same AddressCn
		 * object, so changes made through it show up here.
		 */
		public AddressCn address_cn;
		public String advisor_id;
		public String birth_date;
		public String file_expire_date;
		public String gender;
		public String id;
		public String id_card_number;
		public String industry;
		public String investor_type;
		/**
		 * Stored as a String rather than a boolean, so callers compare its text. The accepted
		 * values are not fixed here.
		 */
		public String is_american_citizen;
		public String name;
		public String obverse_side_path;
		public String occupation;
		public String opening_account_objective;
		/**
		 * Kept in its own field, so setting it leaves opening_account_objective unchanged, and the
		 * reverse is also true.
		 */
		public String opening_account_objective_other;
		public String phone;
		public String reverse_side_path;
		public String source_of_capital;

	public String getAddress() {
		return address;
	}

	public AddressCn getAddress_cn() {
		return address_cn;
	}

	public String getAdvisor_id() {
		return advisor_id;
	}

	public String getBirth_date() {
		return birth_date;
	}

	public String getFile_expire_date() {
		return file_expire_date;
	}

	public String getGender() {
		return gender;
	}

	public String getId() {
		return id;
	}

	public String getId_card_number() {
		return id_card_number;
	}

	public String getIndustry() {
		return industry;
	}

	public String getInvestor_type() {
		return investor_type;
	}

	public String getIs_american_citizen() {
		return is_american_citizen;
	}

	public String getName() {
		return name;
	}

	public String getObverse_side_path() {
		return obverse_side_path;
	}

	public String getOccupation() {
		return occupation;
	}

	public String getOpening_account_objective() {
		return opening_account_objective;
	}

	public String getOpening_account_objective_other() {
		return opening_account_objective_other;
	}

	public String getPhone() {
		return phone;
	}

	public String getReverse_side_path() {
		return reverse_side_path;
	}

	public String getSource_of_capital() {
		return source_of_capital;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddress_cn(AddressCn address_cn) {
		this.address_cn = address_cn;
	}

	public void setAdvisor_id(String advisor_id) {
		this.advisor_id = advisor_id;
	}

	public void setBirth_date(String birth_date) {
		this.birth_date = birth_date;
	}

	public void setFile_expire_date(String file_expire_date) {
		this.file_expire_date = file_expire_date;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setId_card_number(String id_card_number) {
		this.id_card_number = id_card_number;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setInvestor_type(String investor_type) {
		this.investor_type = investor_type;
	}

	public void setIs_american_citizen(String is_american_citizen) {
		this.is_american_citizen = is_american_citizen;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setObverse_side_path(String obverse_side_path) {
		this.obverse_side_path = obverse_side_path;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public void setOpening_account_objective(String opening_account_objective) {
		this.opening_account_objective = opening_account_objective;
	}

	public void setOpening_account_objective_other(
			String opening_account_objective_other) {
		this.opening_account_objective_other = opening_account_objective_other;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setReverse_side_path(String reverse_side_path) {
		this.reverse_side_path = reverse_side_path;
	}

	public void setSource_of_capital(String source_of_capital) {
		this.source_of_capital = source_of_capital;
	}

}
