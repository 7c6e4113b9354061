/*
 * Reads and writes result rows in tbl_results of the durex file whose schema MakeDatabase defines.
 * The constructor repeats MakeDatabase's storage choice, overwriting the shared static
 * MyApplication.STORAGE_PATH_FOR_DATABASE. It then builds a DbHelper whose onCreate and onUpgrade
 * do nothing, so the tables must already exist. After open() sets db, saveData inserts a row
 * holding the caller's measurements plus copies of both profiles, and updateSubmitedValueForIndex
 * marks a row as sent. The query methods turn rows into ResultModel lists or return a raw cursor.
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
import com.rb.durex.durexperiment.model.ProfileModel;
import com.rb.durex.durexperiment.model.ResultModel;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ResultTable {

	private SQLiteDatabase db;

	private Context mContext;

	private static final String DATABASE_NAME = "durex";

	/**
	 * Must equal MakeDatabase's DB_VERSION, since both helpers open one file. If this helper
	 * opened with a higher number, its empty onUpgrade would raise the stored version without
	 * changing the schema.
	 */
	private static int DB_VERSION = 2;

	private DbHelper mDbHelper;

	/**
	 * The column constants below must match MakeDatabase's CREATE TABLE text exactly, because
	 * every read and write here addresses columns by these names.
	 */
	public static final String TABLE_NAME = "tbl_results";

	// TABLE COLUMN NAMES
	public static final String TABLE_COLUMN_autoId = "autoId";
	public static final String TABLE_COLUMN_themeID = "themeId";
	public static final String TABLE_COLUMN_experimentId = "exp_id";
	public static final String TABLE_COLUMN_experimentRating = "rating";
	public static final String TABLE_COLUMN_date_created = "date_created";
	public static final String TABLE_COLUMN_isOptional = "isOptional";
	public static final String TABLE_COLUMN_bpm = "bpm";
	public static final String TABLE_COLUMN_gender = "gender";
	public static final String TABLE_COLUMN_age = "age";
	public static final String TABLE_COLUMN_fitness_level = "fitness_level";
	public static final String TABLE_COLUMN_HR_min = "hr_min";
	public static final String TABLE_COLUMN_Allowance = "allowance";
	public static final String TABLE_COLUMN_isManual = "isManual";
	public static final String TABLE_COLUMN_isSubmitted = "isSubmitted";
	public static final String TABLE_COLUMN_userZone = "userZone";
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
	public static final String TABLE_COLUMN_Calculated_Heart_Rate = "heart_rate";
	public static final String TABLE_COLUMN_Percentage_Calculated_Heart_Rate = "percentage_heart_rate";

	// Basic details table columns
	public static final String TABLE_COLUMN_dob = "dob";
	public static final String TABLE_COLUMN_sex_life_rating = "sex_life_rating";
	public static final String TABLE_COLUMN_where_you_from = "where_you_from";

	public static final String DATABASE_FILE_PATH = Environment
			.getExternalStorageDirectory().toString();

	/**
	 * Projection used by every query here; it names all 37 columns that MakeDatabase creates in
	 * tbl_results. A column read with getColumnIndex must appear here, because a missing name
	 * yields index -1, which getString can't read.
	 */
	private String[] Selection = new String[] { TABLE_COLUMN_autoId,
			TABLE_COLUMN_experimentId, TABLE_COLUMN_experimentRating,
			TABLE_COLUMN_themeID, TABLE_COLUMN_date_created,
			TABLE_COLUMN_isOptional, TABLE_COLUMN_isManual, TABLE_COLUMN_bpm,
			TABLE_COLUMN_gender, TABLE_COLUMN_age, TABLE_COLUMN_fitness_level,
			TABLE_COLUMN_HR_min, TABLE_COLUMN_Allowance,
			TABLE_COLUMN_Calculated_Heart_Rate,
			TABLE_COLUMN_Percentage_Calculated_Heart_Rate,
			TABLE_COLUMN_isSubmitted, TABLE_COLUMN_userZone,
			TABLE_COLUMN_userName, TABLE_COLUMN_password, TABLE_COLUMN_height,
			TABLE_COLUMN_eye_color, TABLE_COLUMN_hair_color,
			TABLE_COLUMN_profession, TABLE_COLUMN_favorite_animal,
			TABLE_COLUMN_relationship_Length, TABLE_COLUMN_married,
			TABLE_COLUMN_children, TABLE_COLUMN_firstName,
			TABLE_COLUMN_lastName, TABLE_COLUMN_email_Address,
			TABLE_COLUMN_webService_UserId, TABLE_COLUMN_news_Letter,
			TABLE_COLUMN_isSharingResults, TABLE_COLUMN_pulseReading,
			TABLE_COLUMN_dob, TABLE_COLUMN_sex_life_rating,
			TABLE_COLUMN_where_you_from };

	/**
	 * Opens the same absolute path and version as MakeDatabase's helper. Its onCreate is empty, so
	 * if this helper is the first to open a brand-new file, the file is stamped version 2 with no
	 * tables. MakeDatabase must therefore open the file before this class is used.
	 */
	public class DbHelper extends SQLiteOpenHelper {

		public DbHelper() {
			super(mContext, new StringBuilder(
					MyApplication.STORAGE_PATH_FOR_DATABASE).append(
					File.separator).append(DATABASE_NAME).toString(), null,
					DB_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}

	/**
	 * Applies MakeDatabase's directory rules again and overwrites the shared static. Both classes
	 * therefore reach the same file as long as the external durex file hasn't appeared or vanished
	 * between their constructions.
	 */
	public ResultTable(Context con) {
		this.mContext = con;

		Log.d("Durex", "ResultTable CLASS");

		Log.d("Durex",
				"mContext.getFilesDir() = "
						+ mContext.getFilesDir().toString());
		Log.d("Durex",
				"getExternalStorageState() = "
						+ Environment.getExternalStorageState());
		Log.d("Durex", "getExternalCacheDir() = "
				+ mContext.getExternalCacheDir());
		Log.d("Durex",
				"getExternalFilesDir(null) = "
						+ mContext.getExternalFilesDir(null));
		Log.d("Durex",
				"getExternalFilesDir(Environment.MEDIA_MOUNTED) = "
						+ mContext
								.getExternalFilesDir(Environment.MEDIA_MOUNTED));
		Log.d("Durex",
				"getExternalFilesDir(Environment.DIRECTORY_MOVIES) = "
						+ mContext
								.getExternalFilesDir(Environment.DIRECTORY_MOVIES));

		// Use external storage only if the database file already lives there
		if (mContext.getExternalFilesDir(null) == null) {
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir()
					.toString();
		} else if (mContext.getExternalFilesDir(null) != null
				&& new File(new StringBuilder(mContext.getExternalFilesDir(null)
						.toString()).append(File.separator).append(DATABASE_NAME)
						.toString()).exists()) {
			// For example, if the external files dir exists and contains durex, the path is
			// external; if it exists without that file, the path is internal (below).
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext
					.getExternalFilesDir(null).toString();
		} else {
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir()
					.toString();
		}

		Log.d("Durex", "MyApplication.STORAGE_PATH_FOR_DATABASE = "
				+ MyApplication.STORAGE_PATH_FOR_DATABASE);

		// Must follow the assignment above, because the helper's constructor reads that static.
		mDbHelper = new DbHelper();
	}

	public void open() throws SQLException {
		// Must run before any read or write method, since db is null until then. saveData and
		// updateSubmitedValueForIndex rely on the connection normally being writable.
		db = mDbHelper.getReadableDatabase();
	}

	public void close() {
		mDbHelper.close();
	}

	public void updateSubmitedValueForIndex(final String auto_id) {

		ContentValues values = new ContentValues();
		values.put(TABLE_COLUMN_isSubmitted, "1");

		// The id arrives as text, but autoId's INTEGER affinity converts it, so "5" matches row 5.
		// The count is only logged: 0 means no row matched. A row set to 1 no longer passes the
		// '0' filter in getResultsThatAreNotSubmitted.
		long lon = db.update(TABLE_NAME, values, TABLE_COLUMN_autoId + " = ?",
				new String[] { auto_id });
		Log.d("Durex", "Row Updated At Summited : " + lon);
	}

	// retrieve data for a theme id
	public ArrayList<ResultModel> getdata(String themeId) {

		// LIKE with a bound argument compares the whole value, case-insensitively for ASCII. So
		// "3" matches only themeId 3, but % or _ in themeId act as wildcards. There is no ORDER
		// BY, so rows come in whatever order SQLite returns them.
		Cursor c = db.query(TABLE_NAME, Selection, TABLE_COLUMN_themeID
				+ " like ?", new String[] { themeId }, null, null, null);

		// On an empty result this returns false; the count check below then skips the loop.
		c.moveToFirst();
		Log.d("Durex", "c.getCount() : " + c.getCount());

		ArrayList<ResultModel> mData = new ArrayList<ResultModel>();

		// Each pass copies every projected column as a string into a new ResultModel.
		// getResultsThatAreNotSubmitted repeats this mapping, so a column added to one must be
		// added to both.
		if (c.getCount() > 0) {
			while (!c.isAfterLast()) {
				ResultModel rm = new ResultModel();
				rm.setAutoId(c.getString(c.getColumnIndex(TABLE_COLUMN_autoId)));
				rm.setExp_id(c.getString(c
						.getColumnIndex(TABLE_COLUMN_experimentId)));
				rm.setBpm(c.getString(c.getColumnIndex(TABLE_COLUMN_bpm)));
				rm.setThemeId(c.getString(c.getColumnIndex(TABLE_COLUMN_themeID)));
				rm.setIsOptional(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isOptional)));
				rm.setRating(c.getString(c
						.getColumnIndex(TABLE_COLUMN_experimentRating)));
				rm.setAge(c.getString(c.getColumnIndex(TABLE_COLUMN_age)));
				rm.setAllowance(c.getString(c
						.getColumnIndex(TABLE_COLUMN_Allowance)));
				rm.setDate_created(c.getString(c
						.getColumnIndex(TABLE_COLUMN_date_created)));
				rm.setFitness_level(c.getString(c
						.getColumnIndex(TABLE_COLUMN_fitness_level)));
				rm.setHeart_rate(c.getString(c
						.getColumnIndex(TABLE_COLUMN_Calculated_Heart_Rate)));
				rm.setGender(c.getString(c.getColumnIndex(TABLE_COLUMN_gender)));
				rm.setHr_min(c.getString(c.getColumnIndex(TABLE_COLUMN_HR_min)));
				rm.setPercentage_heart_rate(c
						.getString(c
								.getColumnIndex(TABLE_COLUMN_Percentage_Calculated_Heart_Rate)));
				rm.setIsManual(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isManual)));
				rm.setIsSubmitted(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isSubmitted)));
				rm.setUserZone(c.getString(c.getColumnIndex(TABLE_COLUMN_userZone)));

				rm.setUserName(c.getString(c.getColumnIndex(TABLE_COLUMN_userName)));
				rm.setPassword(c.getString(c.getColumnIndex(TABLE_COLUMN_password)));
				rm.setHeight(c.getString(c.getColumnIndex(TABLE_COLUMN_height)));
				rm.setEye_color(c
						.getString(c.getColumnIndex(TABLE_COLUMN_eye_color)));
				rm.setHair_color(c.getString(c
						.getColumnIndex(TABLE_COLUMN_hair_color)));
				rm.setProfession(c.getString(c
						.getColumnIndex(TABLE_COLUMN_profession)));
				rm.setFavorite_animal(c.getString(c
						.getColumnIndex(TABLE_COLUMN_favorite_animal)));
				rm.setRelationship_Length(c.getString(c
						.getColumnIndex(TABLE_COLUMN_relationship_Length)));
				rm.setMarried(c.getString(c.getColumnIndex(TABLE_COLUMN_married)));
				rm.setChildren(c
						.getString(c.getColumnIndex(TABLE_COLUMN_children)));
				rm.setFirstName(c.getString(c
						.getColumnIndex(TABLE_COLUMN_firstName)));
				rm.setLastName(c.getString(c
						.getColumnIndex(TABLE_COLUMN_lastName)));
				rm.setEmail_Address(c.getString(c
						.getColumnIndex(TABLE_COLUMN_email_Address)));
				rm.setWebService_UserId(c.getString(c
						.getColumnIndex(TABLE_COLUMN_webService_UserId)));
				rm.setNews_Letter(c.getString(c
						.getColumnIndex(TABLE_COLUMN_news_Letter)));
				rm.setIsSharingResults(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isSharingResults)));
				rm.setPulseReading(c.getString(c
						.getColumnIndex(TABLE_COLUMN_pulseReading)));

				// Basic details table columns

				rm.setDob(c.getString(c.getColumnIndex(TABLE_COLUMN_dob)));
				rm.setSex_life_rating(c.getString(c
						.getColumnIndex(TABLE_COLUMN_sex_life_rating)));
				rm.setWhere_you_from(c.getString(c
						.getColumnIndex(TABLE_COLUMN_where_you_from)));

				mData.add(rm);

				c.moveToNext();
			}
			// The cursor is closed before returning, so the list holds no database resources.
			c.close();
			Log.d("Durex", "mData.size() : " + mData.size());

			return mData;

		} else {
			// No match gives an empty list, not null.
			c.close();
			return mData;
		}
	}

	/**
	 * Matches all three values with LIKE, under the same rules as getdata. The cursor comes back
	 * open and before its first row; the caller owns it and must close it.
	 */
	public Cursor getExperimentData(String themeid, String experimentId,
			String isOptional) {

		Cursor c = db.query(TABLE_NAME, Selection, TABLE_COLUMN_themeID
				+ " like ? AND " + TABLE_COLUMN_experimentId
				+ " like ? AND " + TABLE_COLUMN_isOptional
				+ " like ?", new String[] { themeid, experimentId, isOptional },
				null, null, null);

		return c;
	}

	/**
	 * Both profile models are dereferenced without checks, so passing null throws before anything
	 * is written. No argument is validated, so a null is stored as SQL NULL; a NULL isSubmitted
	 * never matches the '0' filter used for unsent rows.
	 */
	public void saveData(String theme_id,
			String experiment_id,
			String isoptional,
			String rating,
			String bpm,
			String gender,
			String age,
			String fitness_level,
			String HR_min,
			String Allowance,
			String Heart_Rate,
			String Percentage_Calculated_Heart_Rate,
			String isManual,
			String isSubmitted,
			String zone,
			ExtendedProfileModel extend_profile_data,
			ProfileModel basic_profile_data
			) {

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		// date_created holds the device's local time with a 24-hour clock.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = df.format(c.getTime());

		ContentValues values = new ContentValues();
		values.put(TABLE_COLUMN_experimentId, experiment_id);
		values.put(TABLE_COLUMN_bpm, bpm);
		values.put(TABLE_COLUMN_themeID, theme_id);
		values.put(TABLE_COLUMN_date_created, formattedDate);
		values.put(TABLE_COLUMN_isOptional, isoptional);
		values.put(TABLE_COLUMN_experimentRating, rating);
		values.put(TABLE_COLUMN_gender, gender);
		values.put(TABLE_COLUMN_age, age);
		values.put(TABLE_COLUMN_fitness_level, fitness_level);
		values.put(TABLE_COLUMN_HR_min, HR_min);
		values.put(TABLE_COLUMN_Allowance, Allowance);
		values.put(TABLE_COLUMN_Calculated_Heart_Rate, Heart_Rate);
		values.put(TABLE_COLUMN_Percentage_Calculated_Heart_Rate,
				Percentage_Calculated_Heart_Rate);
		values.put(TABLE_COLUMN_isManual, isManual);
		values.put(TABLE_COLUMN_isSubmitted, isSubmitted);
		values.put(TABLE_COLUMN_userZone, zone);

		// Profile fields are copied into the row, so later profile edits leave saved results
		// unchanged.
		values.put(TABLE_COLUMN_userName, extend_profile_data.getUserName());
		values.put(TABLE_COLUMN_password, extend_profile_data.getPassword());
		values.put(TABLE_COLUMN_height, extend_profile_data.getHeight());
		values.put(TABLE_COLUMN_eye_color, extend_profile_data.getEye_color());
		values.put(TABLE_COLUMN_hair_color, extend_profile_data.getHair_color());
		values.put(TABLE_COLUMN_profession, extend_profile_data.getProfession());
		values.put(TABLE_COLUMN_favorite_animal,
				extend_profile_data.getFavorite_animal());
		values.put(TABLE_COLUMN_relationship_Length,
				extend_profile_data.getRelationship_Length());
		values.put(TABLE_COLUMN_married, extend_profile_data.getMarried());
		values.put(TABLE_COLUMN_children, extend_profile_data.getChildren());

		values.put(TABLE_COLUMN_firstName, extend_profile_data.getFirstName());
		values.put(TABLE_COLUMN_lastName, extend_profile_data.getLastName());
		values.put(TABLE_COLUMN_email_Address,
				extend_profile_data.getEmail_Address());
		values.put(TABLE_COLUMN_webService_UserId,
				extend_profile_data.getWebService_UserId());
		values.put(TABLE_COLUMN_news_Letter, extend_profile_data.getNews_Letter());
		values.put(TABLE_COLUMN_isSharingResults,
				extend_profile_data.getIsSharingResults());
		values.put(TABLE_COLUMN_pulseReading,
				extend_profile_data.getPulseReading());

		// The basic profile supplies only dob, sex_life_rating and where_you_from; gender, age and
		// fitness_level come from the separate arguments.
		values.put(TABLE_COLUMN_dob, basic_profile_data.getDob());
		values.put(TABLE_COLUMN_sex_life_rating,
				basic_profile_data.getSex_life_rating());
		values.put(TABLE_COLUMN_where_you_from,
				basic_profile_data.getWhere_you_from());

		Log.d("Durex", "experiment_name : " + experiment_id);
		Log.d("Durex", "bpm : " + bpm);
		Log.d("Durex", "theme_id : " + theme_id);
		Log.d("Durex", "formattedDate : " + formattedDate);
		Log.d("Durex", "isoptional : " + isoptional);
		Log.d("Durex", "rating : " + rating);
		Log.d("Durex", "gender : " + gender);
		Log.d("Durex", "age : " + age);
		Log.d("Durex", "fitness_level : " + fitness_level);
		Log.d("Durex", "HR_min : " + HR_min);
		Log.d("Durex", "Allowance : " + Allowance);
		Log.d("Durex", "Heart_Rate : " + Heart_Rate);
		Log.d("Durex", "Percentage_Calculated_Heart_Rate : "
				+ Percentage_Calculated_Heart_Rate);
		Log.d("Durex", "isManual : " + isManual);
		Log.d("Durex", "isSubmitted : " + isSubmitted);

		// Returns the new row id, which equals autoId because that column is INTEGER PRIMARY KEY,
		// or -1 on failure.
		long lon = db.insert(TABLE_NAME, null, values);

		// Each call overwrites the id, or -1, left in this shared static by the previous insert.
		MyApplication.RESULT_ROW_AUTO_ID = lon;
		Log.d("Durex", "Inserted into row " + lon);
	}

	// retrieve data which are not summited
	public ArrayList<ResultModel> getResultsThatAreNotSubmitted() {
		// The literal '0' has no wildcards, so only rows whose isSubmitted is exactly 0 qualify.
		// Rows set to 1 and rows stored with NULL are both excluded, since LIKE on NULL is never
		// true.
		Cursor c = db.query(TABLE_NAME, Selection, TABLE_COLUMN_isSubmitted
				+ " like '0'", null, null, null, null);

		c.moveToFirst();
		Log.d("Durex", "c.getCount() : " + c.getCount());

		ArrayList<ResultModel> mData = new ArrayList<ResultModel>();

		// Same row-to-model mapping as getdata, walking the cursor until it passes the last row.
		if (c.getCount() > 0) {

			c.moveToFirst();
			while (!c.isAfterLast()) {
				ResultModel rm = new ResultModel();

				rm.setAutoId(c.getString(c.getColumnIndex(TABLE_COLUMN_autoId)));
				rm.setExp_id(c.getString(c
						.getColumnIndex(TABLE_COLUMN_experimentId)));
				rm.setBpm(c.getString(c.getColumnIndex(TABLE_COLUMN_bpm)));
				rm.setThemeId(c.getString(c.getColumnIndex(TABLE_COLUMN_themeID)));
				rm.setIsOptional(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isOptional)));
				rm.setRating(c.getString(c
						.getColumnIndex(TABLE_COLUMN_experimentRating)));
				rm.setAge(c.getString(c.getColumnIndex(TABLE_COLUMN_age)));
				rm.setAllowance(c.getString(c
						.getColumnIndex(TABLE_COLUMN_Allowance)));
				rm.setDate_created(c.getString(c
						.getColumnIndex(TABLE_COLUMN_date_created)));
				rm.setFitness_level(c.getString(c
						.getColumnIndex(TABLE_COLUMN_fitness_level)));
				rm.setHeart_rate(c.getString(c
						.getColumnIndex(TABLE_COLUMN_Calculated_Heart_Rate)));
				rm.setGender(c.getString(c.getColumnIndex(TABLE_COLUMN_gender)));
				rm.setHr_min(c.getString(c.getColumnIndex(TABLE_COLUMN_HR_min)));
				rm.setPercentage_heart_rate(c
						.getString(c
								.getColumnIndex(TABLE_COLUMN_Percentage_Calculated_Heart_Rate)));
				rm.setIsManual(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isManual)));
				rm.setIsSubmitted(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isSubmitted)));
				rm.setUserZone(c.getString(c.getColumnIndex(TABLE_COLUMN_userZone)));

				rm.setUserName(c.getString(c.getColumnIndex(TABLE_COLUMN_userName)));
				rm.setPassword(c.getString(c.getColumnIndex(TABLE_COLUMN_password)));
				rm.setHeight(c.getString(c.getColumnIndex(TABLE_COLUMN_height)));
				rm.setEye_color(c
						.getString(c.getColumnIndex(TABLE_COLUMN_eye_color)));
				rm.setHair_color(c.getString(c
						.getColumnIndex(TABLE_COLUMN_hair_color)));
				rm.setProfession(c.getString(c
						.getColumnIndex(TABLE_COLUMN_profession)));
				rm.setFavorite_animal(c.getString(c
						.getColumnIndex(TABLE_COLUMN_favorite_animal)));
				rm.setRelationship_Length(c.getString(c
						.getColumnIndex(TABLE_COLUMN_relationship_Length)));
				rm.setMarried(c.getString(c.getColumnIndex(TABLE_COLUMN_married)));
				rm.setChildren(c
						.getString(c.getColumnIndex(TABLE_COLUMN_children)));
				rm.setFirstName(c.getString(c
						.getColumnIndex(TABLE_COLUMN_firstName)));
				rm.setLastName(c.getString(c
						.getColumnIndex(TABLE_COLUMN_lastName)));
				rm.setEmail_Address(c.getString(c
						.getColumnIndex(TABLE_COLUMN_email_Address)));
				rm.setWebService_UserId(c.getString(c
						.getColumnIndex(TABLE_COLUMN_webService_UserId)));
				rm.setNews_Letter(c.getString(c
						.getColumnIndex(TABLE_COLUMN_news_Letter)));
				rm.setIsSharingResults(c.getString(c
						.getColumnIndex(TABLE_COLUMN_isSharingResults)));
				rm.setPulseReading(c.getString(c
						.getColumnIndex(TABLE_COLUMN_pulseReading)));

				rm.setDob(c.getString(c.getColumnIndex(TABLE_COLUMN_dob)));
				rm.setSex_life_rating(c.getString(c
						.getColumnIndex(TABLE_COLUMN_sex_life_rating)));
				rm.setWhere_you_from(c.getString(c
						.getColumnIndex(TABLE_COLUMN_where_you_from)));

				mData.add(rm);
				c.moveToNext();
			}

			// The cursor is closed on both branches; with no unsent rows the list is empty.
			c.close();
			Log.d("Durex", "NOt submitted list size : " + mData.size());

			return mData;

		} else {
			c.close();
			return mData;
		}
	}
}
