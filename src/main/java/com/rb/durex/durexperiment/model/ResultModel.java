/*
 * Holds one stored result as plain text fields, with a getter and setter each and no checks, so
 * any field not set is null. Besides the result's own values, it repeats every field of
 * ExtendedProfileModel and ProfileModel under the same names. One object therefore carries a
 * result together with profile values, and copying between the models has to be done field by
 * field by the caller.
 */
package com.rb.durex.durexperiment.model;

/**
 * A row of tbl_results.
 */
public class ResultModel {

	private String autoId;
	/**
	 * ThemeFragment looks results up by theme id as the text "1" to "4", and the test stores all
	 * its results under "1".
	 */
	private String themeId;
	/**
	 * The test stores experiments as "1" to "3", matching rows 1 to 3 of a theme's list.
	 */
	private String exp_id;
	private String rating;
	private String date_created;
	/**
	 * In the test's results, "0" marks a main experiment and "1" an optional one. For example, the
	 * pair {"3", "1"} leaves experiment 3 unticked in the main list.
	 */
	private String isOptional;
	/**
	 * Readings such as this are text too; arithmetic on them needs parsing, and parsing null or a
	 * non-numeric value throws.
	 */
	private String bpm;
	/**
	 * gender and fitness_level here, with dob, sex_life_rating and where_you_from below, are the
	 * five fields of ProfileModel.
	 */
	private String gender;
	private String age;
	private String fitness_level;
	private String hr_min;
	private String allowance;
	private String isManual;
	private String isSubmitted;
	private String userZone;
	/**
	 * From userName to pulseReading, the fields match ExtendedProfileModel one for one, in the
	 * same order.
	 */
	private String userName;
	private String password;
	private String height;
	private String eye_color;
	private String hair_color;
	private String profession;
	private String favorite_animal;
	private String relationship_Length;
	private String married;
	private String children;
	private String firstName;
	private String lastName;
	private String email_Address;
	private String webService_UserId;
	private String news_Letter;
	private String isSharingResults;
	private String pulseReading;
	private String dob;
	private String sex_life_rating;
	private String where_you_from;
	/**
	 * heart_rate and percentage_heart_rate are text like the rest; no relation between them, or to
	 * bpm, is computed here.
	 */
	private String heart_rate;
	private String percentage_heart_rate;

	public String getAutoId() {
		return autoId;
	}

	public void setAutoId(String autoId) {
		this.autoId = autoId;
	}

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getExp_id() {
		return exp_id;
	}

	public void setExp_id(String exp_id) {
		this.exp_id = exp_id;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getDate_created() {
		return date_created;
	}

	public void setDate_created(String date_created) {
		this.date_created = date_created;
	}

	public String getIsOptional() {
		return isOptional;
	}

	public void setIsOptional(String isOptional) {
		this.isOptional = isOptional;
	}

	public String getBpm() {
		return bpm;
	}

	public void setBpm(String bpm) {
		this.bpm = bpm;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getFitness_level() {
		return fitness_level;
	}

	public void setFitness_level(String fitness_level) {
		this.fitness_level = fitness_level;
	}

	public String getHr_min() {
		return hr_min;
	}

	public void setHr_min(String hr_min) {
		this.hr_min = hr_min;
	}

	public String getAllowance() {
		return allowance;
	}

	public void setAllowance(String allowance) {
		this.allowance = allowance;
	}

	public String getIsManual() {
		return isManual;
	}

	public void setIsManual(String isManual) {
		this.isManual = isManual;
	}

	public String getIsSubmitted() {
		return isSubmitted;
	}

	public void setIsSubmitted(String isSubmitted) {
		this.isSubmitted = isSubmitted;
	}

	public String getUserZone() {
		return userZone;
	}

	public void setUserZone(String userZone) {
		this.userZone = userZone;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getEye_color() {
		return eye_color;
	}

	public void setEye_color(String eye_color) {
		this.eye_color = eye_color;
	}

	public String getHair_color() {
		return hair_color;
	}

	public void setHair_color(String hair_color) {
		this.hair_color = hair_color;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getFavorite_animal() {
		return favorite_animal;
	}

	public void setFavorite_animal(String favorite_animal) {
		this.favorite_animal = favorite_animal;
	}

	public String getRelationship_Length() {
		return relationship_Length;
	}

	public void setRelationship_Length(String relationship_Length) {
		this.relationship_Length = relationship_Length;
	}

	public String getMarried() {
		return married;
	}

	public void setMarried(String married) {
		this.married = married;
	}

	public String getChildren() {
		return children;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail_Address() {
		return email_Address;
	}

	public void setEmail_Address(String email_Address) {
		this.email_Address = email_Address;
	}

	public String getWebService_UserId() {
		return webService_UserId;
	}

	public void setWebService_UserId(String webService_UserId) {
		this.webService_UserId = webService_UserId;
	}

	public String getNews_Letter() {
		return news_Letter;
	}

	public void setNews_Letter(String news_Letter) {
		this.news_Letter = news_Letter;
	}

	public String getIsSharingResults() {
		return isSharingResults;
	}

	public void setIsSharingResults(String isSharingResults) {
		this.isSharingResults = isSharingResults;
	}

	public String getPulseReading() {
		return pulseReading;
	}

	public void setPulseReading(String pulseReading) {
		this.pulseReading = pulseReading;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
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

	public String getHeart_rate() {
		return heart_rate;
	}

	public void setHeart_rate(String heart_rate) {
		this.heart_rate = heart_rate;
	}

	public String getPercentage_heart_rate() {
		return percentage_heart_rate;
	}

	/**
	 * Like every setter here, it stores the value as given, so passing null clears it.
	 */
	public void setPercentage_heart_rate(String percentage_heart_rate) {
		this.percentage_heart_rate = percentage_heart_rate;
	}
}
