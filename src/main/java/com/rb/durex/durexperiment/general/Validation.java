/*
 * Checks on typed text: empty means null or whitespace only, and an email must be non-empty and
 * match the platform's address pattern once trimmed.
 */
package com.rb.durex.durexperiment.general;

import android.util.Patterns;

/**
 * Checks of the values the user types.
 */
public class Validation {

	private static Validation instance;

	public static Validation getInstance() {
		if (instance == null) {
			instance = new Validation();
		}
		return instance;
	}

	public boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	public boolean isEmailValid(String email) {
		return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}
}
