/*
 * Holds a profile's extended details as plain text values, each read and written through its own
 * getter and setter with no checks, so any field is null until set. Flags and numbers are kept as
 * text too, and callers decide their format. The test hands a new instance, with every field null,
 * to ResultTable.saveData. ResultModel repeats each of these fields under the same name and in the
 * same order.
 */
package com.rb.durex.durexperiment.model;

/**
 * A row of tbl_extended_profile.
 */
public class ExtendedProfileModel {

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
	/**
	 * A flag kept as text, so writers and readers must agree on the exact spelling they store and
	 * compare.
	 */
	private String isSharingResults;
	/**
	 * Text as well; any reading must be parsed by the caller, and a null or non-numeric value
	 * fails there.
	 */
	private String pulseReading;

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
}
