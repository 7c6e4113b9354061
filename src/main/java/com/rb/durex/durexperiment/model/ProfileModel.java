/*
 * Holds a basic profile's five answers as plain text, with a getter and setter each and no checks,
 * so fields stay null until set. The test passes a new, empty instance to ResultTable.saveData,
 * and ResultModel carries the same five fields under the same names.
 */
package com.rb.durex.durexperiment.model;

/**
 * A row of tbl_basic_profile.
 */
public class ProfileModel {

	private String gender;
	private String dob;
	private String fitness_level;
	private String sex_life_rating;
	private String where_you_from;

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getFitness_level() {
		return fitness_level;
	}

	public void setFitness_level(String fitness_level) {
		this.fitness_level = fitness_level;
	}

	public String getSex_life_rating() {
		return sex_life_rating;
	}

	public void setSex_life_rating(String sex_life_rating) {
		this.sex_life_rating = sex_life_rating;
	}

	public String getWhere_you_from() {
		return where_you_from;
	}

	public void setWhere_you_from(String where_you_from) {
		this.where_you_from = where_you_from;
	}
}
