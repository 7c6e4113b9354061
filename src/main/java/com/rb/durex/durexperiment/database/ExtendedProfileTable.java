/*
 * Stores the extended profile, including account and pulse-sharing flags, in table
 * tbl_extended_profile inside the same durex SQLite file the basic profile uses. Directory
 * selection matches the basic table and writes the same shared static path before the inner helper
 * is built. open() must be called before any data method. The insert methods record the new row id
 * in shared preferences under Extended_Profile_Row_ID. The update methods then pick their row from
 * that value, so the preference ties inserts to later updates. Each save or update with a
 * non-empty username also sets the USER_REGISTERED preference to true. Reads scan every row, and
 * where rows differ the last row in cursor order wins.
 */
package com.rb.durex.durexperiment.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;

import java.io.File;
import java.sql.SQLException;

public class ExtendedProfileTable {

	public static final String TABLE_NAME = "tbl_extended_profile";
	public static final String TABLE_COLUMN_userName = "userName";
	public static final String TABLE_COLUMN_password = "password";
	public static final String TABLE_COLUMN_height = "height";
	public static final String TABLE_COLUMN_eye_color = "eye_color";
	public static final String TABLE_COLUMN_hair_color = "hair_color";
	public static final String TABLE_COLUMN_profession = "profession";
	public static final String TABLE_COLUMN_favorite_animal = "favorite_animal";
	public static final String TABLE_COLUMN_relationship_Length = "relationship_Length";
	public static final String TABLE_COLUMN_married = "married";
	public static final String TABLE_COLUMN_children = "children";
	public static final String TABLE_COLUMN_firstName = "firstName";
	public static final String TABLE_COLUMN_lastName = "lastName";
	public static final String TABLE_COLUMN_email_Address = "email_Address";
	public static final String TABLE_COLUMN_webService_UserId = "webService_UserId";
	public static final String TABLE_COLUMN_news_Letter = "news_Letter";
	public static final String TABLE_COLUMN_isSharingResults = "isSharingResults";
	public static final String TABLE_COLUMN_pulseReading = "pulseReading";

	public static final String DATABASE_FILE_PATH = Environment
			.getExternalStorageDirectory().toString();
	private static final String DATABASE_NAME = "durex";

	/**
	 * Projection used by checkIfProfileDataExists and getProfileData. getProfileData calls
	 * getColumnIndex for each of these names, so a column dropped from this array would give index
	 * -1 there.
	 */
	private final String[] COULUMNS = new String[] { TABLE_COLUMN_userName,
			TABLE_COLUMN_password, TABLE_COLUMN_height, TABLE_COLUMN_eye_color,
			TABLE_COLUMN_hair_color, TABLE_COLUMN_profession,
			TABLE_COLUMN_favorite_animal, TABLE_COLUMN_relationship_Length,
			TABLE_COLUMN_married, TABLE_COLUMN_children, TABLE_COLUMN_firstName,
			TABLE_COLUMN_lastName, TABLE_COLUMN_email_Address,
			TABLE_COLUMN_webService_UserId, TABLE_COLUMN_news_Letter,
			TABLE_COLUMN_isSharingResults, TABLE_COLUMN_pulseReading };

	/**
	 * Same version as the basic table's helper; both open the same file, and neither onUpgrade
	 * changes anything.
	 */
	private static int DB_VERSION = 2;
	private DbHelper mDbHelper;
	private SQLiteDatabase db;
	private Context mContext;

	/**
	 * Applies the same directory rule as the basic table: internal files dir unless the external
	 * files dir exists and already contains durex. For the same storage state, both table classes
	 * therefore open the same file.
	 */
	public ExtendedProfileTable(Context con) {
		this.mContext = con;
		Log.d("Durex", "ExtendedProfileTable CLASS");
		Log.d("Durex", "mContext.getFilesDir() = "
				+ mContext.getFilesDir().toString());
		Log.d("Durex", "getExternalStorageState() = "
				+ Environment.getExternalStorageState());

		Log.d("Durex",
				"getExternalCacheDir() = " + mContext.getExternalCacheDir());
		Log.d("Durex",
				"getExternalFilesDir(null) = "
						+ mContext.getExternalFilesDir(null));

		Log.d("Durex",
				"getExternalFilesDir(Environment.MEDIA_MOUNTED) = "
						+ mContext.getExternalFilesDir(Environment.MEDIA_MOUNTED));
		Log.d("Durex",
				"getExternalFilesDir(Environment.DIRECTORY_MOVIES) = "
						+ mContext
								.getExternalFilesDir(Environment.DIRECTORY_MOVIES));

		// Use the external database only if it already exists there
		if (mContext.getExternalFilesDir(null) == null) {
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir()
					.toString();
		} else if (mContext.getExternalFilesDir(null) != null
				&& new File(mContext.getExternalFilesDir(null).toString()
						+ File.separator + DATABASE_NAME).exists()) {
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext
					.getExternalFilesDir(null).toString();
		} else {
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir()
					.toString();
		}
		Log.d("Durex", "MyApplication.STORAGE_PATH_FOR_DATABASE = "
				+ MyApplication.STORAGE_PATH_FOR_DATABASE);
		// Must follow the path choice above, because the helper's constructor reads
		// MyApplication.STORAGE_PATH_FOR_DATABASE.
		mDbHelper = new DbHelper();
	}

	public void open() throws SQLException {
		db = mDbHelper.getReadableDatabase();
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * Inserts a new row during registration. webService_UserId is stored empty, and both
	 * pulseReading and isSharingResults start as "1". Null arguments are passed through as is,
	 * unlike the My Profile methods, which turn null into "".
	 */
	public void saveExtendedProfileData_At_Register_step_two(String username,
			String password, String height, String eye_color,
			String hair_color, String proffession, String favourite_animal,
			String length_of_relationship, String marrired, String childern,
			String firstname, String lastname, String email,
			String chk_box_option_news_letter) {
		ContentValues values = new ContentValues();

		values.put(TABLE_COLUMN_userName, username);
		values.put(TABLE_COLUMN_password, password);
		values.put(TABLE_COLUMN_height, height);
		values.put(TABLE_COLUMN_eye_color, eye_color);
		values.put(TABLE_COLUMN_hair_color, hair_color);
		values.put(TABLE_COLUMN_profession, proffession);
		values.put(TABLE_COLUMN_favorite_animal, favourite_animal);
		values.put(TABLE_COLUMN_relationship_Length, length_of_relationship);
		values.put(TABLE_COLUMN_married, marrired);
		values.put(TABLE_COLUMN_children, childern);
		values.put(TABLE_COLUMN_firstName, firstname);
		values.put(TABLE_COLUMN_lastName, lastname);
		values.put(TABLE_COLUMN_email_Address, email);
		values.put(TABLE_COLUMN_news_Letter, chk_box_option_news_letter);
		values.put(TABLE_COLUMN_webService_UserId, "");
		// For default Pulse Sampling and sharing
		values.put(TABLE_COLUMN_pulseReading, "1");
		values.put(TABLE_COLUMN_isSharingResults, "1");

		// Inserting Row
		long lon = db.insert(TABLE_NAME, null, values);

		// The row id is saved as a decimal string, so row 3 becomes "3". A failed insert returns
		// -1, which is stored as "-1".
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
				.putString("Extended_Profile_Row_ID", lon + "").commit();

		Log.d("Durex",
				"ExtendedProfileTable inserted at row : "
						+ MyApplication.APPLICATION_SHARED_PREFERNCES
								.getString("Extended_Profile_Row_ID", ""));

		// Only ever sets the flag to true. A null or empty username leaves any earlier value in
		// place.
		if (username != null && !username.equals("")) {
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putBoolean("USER_REGISTERED", true).commit();
		}
	}

	/**
	 * Overwrites every column of the remembered row, including resetting webService_UserId to "".
	 * Because of isNullreturnEmpty, a null argument blanks its column instead of leaving it
	 * unchanged.
	 */
	public void updateExtendedProfileData_At_My_PROFILE(String username,
			String password, String height, String eye_color,
			String hair_color, String proffession, String favourite_animal,
			String length_of_relationship, String marrired, String childern,
			String firstname, String lastname, String email,
			String chk_box_option_news_letter,
			String pulse_reading_for_default_chk_Box,
			String pulse_sharing_default_chk_Box) {
		ContentValues values = new ContentValues();

		values.put(TABLE_COLUMN_userName, isNullreturnEmpty(username));
		values.put(TABLE_COLUMN_password, isNullreturnEmpty(password));
		values.put(TABLE_COLUMN_height, isNullreturnEmpty(height));
		values.put(TABLE_COLUMN_eye_color, isNullreturnEmpty(eye_color));
		values.put(TABLE_COLUMN_hair_color, isNullreturnEmpty(hair_color));
		values.put(TABLE_COLUMN_profession, isNullreturnEmpty(proffession));
		values.put(TABLE_COLUMN_favorite_animal,
				isNullreturnEmpty(favourite_animal));
		values.put(TABLE_COLUMN_relationship_Length,
				isNullreturnEmpty(length_of_relationship));
		values.put(TABLE_COLUMN_married, isNullreturnEmpty(marrired));
		values.put(TABLE_COLUMN_children, isNullreturnEmpty(childern));
		values.put(TABLE_COLUMN_firstName, isNullreturnEmpty(firstname));
		values.put(TABLE_COLUMN_lastName, isNullreturnEmpty(lastname));
		values.put(TABLE_COLUMN_email_Address, isNullreturnEmpty(email));
		values.put(TABLE_COLUMN_news_Letter,
				isNullreturnEmpty(chk_box_option_news_letter));
		values.put(TABLE_COLUMN_webService_UserId, "");
		values.put(TABLE_COLUMN_pulseReading,
				isNullreturnEmpty(pulse_reading_for_default_chk_Box));
		values.put(TABLE_COLUMN_isSharingResults,
				isNullreturnEmpty(pulse_sharing_default_chk_Box));

		// Update Row
		int row = db.update(
				TABLE_NAME,
				values,
				"autoId = "
						+ MyApplication.APPLICATION_SHARED_PREFERNCES.getString(
								"Extended_Profile_Row_ID", "1"), null);

		Log.d("Durex",
				"ExtendedProfileTable Row affected For My Profile : " + row);
		if (username != null && !username.equals("")) {
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putBoolean("USER_REGISTERED", true).commit();
		}

	}

	/**
	 * Maps null to "" and returns any other string unchanged, so the My Profile methods never
	 * write SQL NULL.
	 */
	private String isNullreturnEmpty(String str) {
		String data = "";
		if (str != null)
			data = str;
		return data;
	}

	/**
	 * Same column set as the My Profile update, but inserts a new row. It then overwrites
	 * Extended_Profile_Row_ID, so later updates target this newest row.
	 */
	public void insertExtendedProfileData_At_My_PROFILE(String username,
			String password, String height, String eye_color,
			String hair_color, String proffession, String favourite_animal,
			String length_of_relationship, String marrired, String childern,
			String firstname, String lastname, String email,
			String chk_box_option_news_letter,
			String pulse_reading_for_default_chk_Box,
			String pulse_sharing_default_chk_Box) {
		ContentValues values = new ContentValues();

		values.put(TABLE_COLUMN_userName, isNullreturnEmpty(username));
		values.put(TABLE_COLUMN_password, isNullreturnEmpty(password));
		values.put(TABLE_COLUMN_height, isNullreturnEmpty(height));
		values.put(TABLE_COLUMN_eye_color, isNullreturnEmpty(eye_color));
		values.put(TABLE_COLUMN_hair_color, isNullreturnEmpty(hair_color));
		values.put(TABLE_COLUMN_profession, isNullreturnEmpty(proffession));
		values.put(TABLE_COLUMN_favorite_animal,
				isNullreturnEmpty(favourite_animal));
		values.put(TABLE_COLUMN_relationship_Length,
				isNullreturnEmpty(length_of_relationship));
		values.put(TABLE_COLUMN_married, isNullreturnEmpty(marrired));
		values.put(TABLE_COLUMN_children, isNullreturnEmpty(childern));
		values.put(TABLE_COLUMN_firstName, isNullreturnEmpty(firstname));
		values.put(TABLE_COLUMN_lastName, isNullreturnEmpty(lastname));
		values.put(TABLE_COLUMN_email_Address, isNullreturnEmpty(email));
		values.put(TABLE_COLUMN_news_Letter,
				isNullreturnEmpty(chk_box_option_news_letter));
		values.put(TABLE_COLUMN_webService_UserId, "");
		values.put(TABLE_COLUMN_pulseReading,
				isNullreturnEmpty(pulse_reading_for_default_chk_Box));
		values.put(TABLE_COLUMN_isSharingResults,
				isNullreturnEmpty(pulse_sharing_default_chk_Box));

		// Inserting Row
		long row = db.insert(TABLE_NAME, null, values);

		// Saving inserted ROW ID
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
				.putString("Extended_Profile_Row_ID", row + "").commit();
		Log.d("Durex",
				"ExtendedProfileTable inserted at row : "
						+ MyApplication.APPLICATION_SHARED_PREFERNCES
								.getString("Extended_Profile_Row_ID", ""));

		if (username != null && !username.equals("")) {
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putBoolean("USER_REGISTERED", true).commit();
		}

	}

	/**
	 * Reads the email column of every row and takes the last one in cursor order. It returns ""
	 * when the table is empty.
	 */
	public String getUserEmail() {
		String email = "";

		Cursor c = db.query(TABLE_NAME, new String[] { TABLE_COLUMN_email_Address }, null, null, null, null, null);
		Log.d("Durex", "c.getCount() : " + c.getCount());
		if (c.getCount() > 0) {
			c.moveToLast();
			email = c.getString(c.getColumnIndex(TABLE_COLUMN_email_Address));
		}
		c.close();
		return email;
	}

	/**
	 * True as soon as the table has any row, whatever the row contains.
	 */
	public boolean checkIfProfileDataExists() {
		boolean acknowledge = false;
		Cursor c = db.query(TABLE_NAME, COULUMNS, null, null, null, null, null);

		if (c.getCount() > 0) {
			acknowledge = true;
		}
		c.close();
		return acknowledge;
	}

	/**
	 * Changes only isSharingResults, on the row whose id is stored in Extended_Profile_Row_ID.
	 */
	public void updateIsSharingField(String value) {
		ContentValues values = new ContentValues();
		values.put(TABLE_COLUMN_isSharingResults, value);
		// Update Row
		long lon = db.update(
				TABLE_NAME,
				values,
				"autoId = "
						+ MyApplication.APPLICATION_SHARED_PREFERNCES
								.getString("Extended_Profile_Row_ID", ""), null);
		Log.d("Durex", "IS sharing updated row : " + lon);
	}

	/**
	 * Each pass of the loop overwrites every field of the same model. The result therefore holds
	 * the last row's values, or the model's initial state when the table is empty.
	 */
	public ExtendedProfileModel getProfileData() {
		ExtendedProfileModel obj = new ExtendedProfileModel();

		Cursor c = db.query(TABLE_NAME, COULUMNS, null, null, null, null, null);

		if (c.getCount() > 0) {

			c.moveToFirst();
			while (!c.isAfterLast()) {
				obj.setUserName(c.getString(c
						.getColumnIndex(TABLE_COLUMN_userName)));
				obj.setPassword(c.getString(c
						.getColumnIndex(TABLE_COLUMN_password)));
				obj.setHeight(c.getString(c.getColumnIndex(TABLE_COLUMN_height)));
				obj.setEye_color(c.getString(c
						.getColumnIndex(TABLE_COLUMN_eye_color)));
				obj.setHair_color(c.getString(c
						.getColumnIndex(TABLE_COLUMN_hair_color)));
				obj.setProfession(c.getString(c
						.getColumnIndex(TABLE_COLUMN_profession)));
				obj.setFavorite_animal(c.getString(c
						.getColumnIndex(TABLE_COLUMN_favorite_animal)));
				obj.setRelationship_Length(c.getString(c
						.getColumnIndex(TABLE_COLUMN_relationship_Length)));
				obj.setMarried(c.getString(c
						.getColumnIndex(TABLE_COLUMN_married)));
				obj.setChildren(c.getString(c
						.getColumnIndex(TABLE_COLUMN_children)));
				obj.setFirstName(c.getString(c
						.getColumnIndex(TABLE_COLUMN_firstName)));
				obj.setLastName(c.getString(c
						.getColumnIndex(TABLE_COLUMN_lastName)));
				obj.setEmail_Address(c.getString(c
						.getColumnIndex(TABLE_COLUMN_email_Address)));
				obj.setWebService_UserId(c.getString(c
						.getColumnIndex(TABLE_COLUMN_webService_UserId)));
				obj.setNews_Letter(c.getString(c
						.getColumnIndex(TABLE_COLUMN_news_Letter)));
				obj.setIsSharingResults(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isSharingResults)));
				obj.setPulseReading(c.getString(c
						.getColumnIndex(TABLE_COLUMN_pulseReading)));
				c.moveToNext();
			}
		}
		c.close();
		return obj;
	}

	/**
	 * Same helper as the basic table's: an inner class built from mContext and the shared path
	 * plus durex.
	 */
	public class DbHelper extends SQLiteOpenHelper {

		public DbHelper() {
			super(mContext, MyApplication.STORAGE_PATH_FOR_DATABASE
					+ File.separator + DATABASE_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}
}
