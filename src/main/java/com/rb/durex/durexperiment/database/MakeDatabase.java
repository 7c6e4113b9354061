/*
 * Picks the directory for the SQLite file named durex and defines its schema. The constructor
 * writes that directory into the shared static MyApplication.STORAGE_PATH_FOR_DATABASE before it
 * builds the inner DbHelper, whose constructor reads that static, so that order must be kept. The
 * helper creates four tables in a new file and drops and rebuilds them all on a version change.
 * open() must run before the db field is used.
 */
package com.rb.durex.durexperiment.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.rb.durex.durexperiment.general.MyApplication;

import java.io.File;
import java.sql.SQLException;

public class MakeDatabase {

	private SQLiteDatabase db;

	private Context mContext;

	private static final String DATABASE_NAME = "durex";
	/**
	 * A file stored at a lower version, such as 1, triggers onUpgrade, which discards every row.
	 * ResultTable opens the same file with its own copy of this number, so the two must stay
	 * equal.
	 */
	private static int DB_VERSION = 2;
	private DbHelper mDbHelper;

	public MakeDatabase(Context con) {
		this.mContext = con;

		Log.d("Durex", "MAKE DATABASE CLASS");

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
			// Without an external files directory, the internal files directory is the only
			// choice.
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir()
					.toString();
		} else if (new File(new StringBuilder(mContext.getExternalFilesDir(null)
				.toString()).append(File.separator).append(DATABASE_NAME)
				.toString()).exists()) {
			// A fresh install has no external durex file, so it falls through to the internal
			// directory; a new database is therefore created internally in every case.
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext
					.getExternalFilesDir(null).toString();
		} else {
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir()
					.toString();
		}

		Log.d("Durex", "MyApplication.STORAGE_PATH_FOR_DATABASE = "
				+ MyApplication.STORAGE_PATH_FOR_DATABASE);

		// Must follow the path assignment, because DbHelper's constructor builds the file path
		// from that static.
		mDbHelper = new DbHelper();
	}

	public class DbHelper extends SQLiteOpenHelper {

		public DbHelper() {
			// The name is an absolute path, so the file opens at STORAGE_PATH_FOR_DATABASE/durex
			// rather than in the default database folder.
			super(mContext, new StringBuilder(
					MyApplication.STORAGE_PATH_FOR_DATABASE).append(
					File.separator).append(DATABASE_NAME).toString(), null,
					DB_VERSION);
			Log.d("Durex", "db path : "
					+ MyApplication.STORAGE_PATH_FOR_DATABASE + File.separator
					+ DATABASE_NAME);
		}

		/**
		 * Runs when the file has no schema yet, including after onUpgrade drops the tables. It
		 * first resets two SharedPreferences flags to false with a synchronous commit(), then
		 * creates the tables. The tbl_results column names must match ResultTable's constants,
		 * which read columns by name.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putBoolean("IS_HEART_RATE_DATA_SAVED", false).commit();
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putBoolean("profile_id", false).commit();
			String result = "CREATE TABLE tbl_results ( autoId INTEGER PRIMARY KEY AUTOINCREMENT ,themeId text , exp_id text , rating text , date_created DATETIME ,isOptional text ,bpm text ,gender text , age text , fitness_level text , hr_min text , allowance text , isManual text , isSubmitted text , userZone text , userName text , password text , height text , eye_color text , hair_color text , profession text , favorite_animal text , relationship_Length text , married text , children text , firstName text , lastName text , email_Address text , webService_UserId text , news_Letter text , isSharingResults text , pulseReading text , dob text , sex_life_rating text , where_you_from text , heart_rate text , percentage_heart_rate text );";
			db.execSQL(result);

			String profile = "CREATE TABLE tbl_basic_profile ( autoId INTEGER PRIMARY KEY AUTOINCREMENT ,gender text , dob text , fitness_level text , sex_life_rating text , where_you_from text);";
			db.execSQL(profile);

			String heart_rate_data = "CREATE TABLE tbl_heart_rate_data ( autoId INTEGER PRIMARY KEY AUTOINCREMENT ,gender text , age_min INTEGER , age_max INTEGER , fitness_level text , low text , high text , mid text , allowance text );";
			db.execSQL(heart_rate_data);

			String extending_profile_data = "CREATE TABLE tbl_extended_profile ( autoId INTEGER PRIMARY KEY AUTOINCREMENT ,userName text , password text , height text , eye_color text , hair_color text , profession text , favorite_animal text , relationship_Length text , married text , children text , isSharingResults text , pulseReading text , firstName text , lastName text , email_Address text , webService_UserId text , news_Letter text );";

			db.execSQL(extending_profile_data);

			Log.d("Durex", "result : " + result);

			Log.d("Durex", "profile : " + profile);

			Log.d("Durex", "heart_rate_data : " + heart_rate_data);

			Log.d("Durex", "extending_profile_data : " + extending_profile_data);
		}

		/**
		 * Ignores both version numbers: every table is dropped, losing all stored results and
		 * profiles, then onCreate rebuilds them and resets the flags.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			db.execSQL("DROP TABLE IF EXISTS tbl_results");
			db.execSQL("DROP TABLE IF EXISTS tbl_basic_profile");
			db.execSQL("DROP TABLE IF EXISTS tbl_heart_rate_data");
			db.execSQL("DROP TABLE IF EXISTS tbl_extended_profile");
			onCreate(db);
		}
	}

	/**
	 * getReadableDatabase normally returns the same writable connection as getWritableDatabase,
	 * and the first open runs onCreate or onUpgrade.
	 */
	public void open() throws SQLException {
		db = mDbHelper.getReadableDatabase();
	}

	public void close() {
		mDbHelper.close();
	}

}
