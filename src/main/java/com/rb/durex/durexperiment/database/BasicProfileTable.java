/*
 * Reads and writes the basic profile in the SQLite file named durex, in table tbl_basic_profile.
 * The constructor first chooses the directory that holds that file and stores it in the shared
 * static MyApplication.STORAGE_PATH_FOR_DATABASE. It then builds the inner DbHelper, which reads
 * that path when it is constructed. Callers must call open() before any query, insert or update,
 * because db is only assigned there. The helper's onCreate and onUpgrade do nothing, so nothing in
 * this class creates the table. Reads and updates select the row with autoId = 1.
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
import com.rb.durex.durexperiment.model.ProfileModel;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

public class BasicProfileTable {

	public static final String TABLE_NAME = "tbl_basic_profile";
	public static final String TABLE_COLUMN_gender = "gender";
	public static final String TABLE_COLUMN_dob = "dob";
	public static final String TABLE_COLUMN_fitness_level = "fitness_level";
	public static final String TABLE_COLUMN_sex_life_rating = "sex_life_rating";
	public static final String TABLE_COLUMN_where_you_from = "where_you_from";
	private static final String DATABASE_NAME = "durex";
	/**
	 * Passed to the helper as the schema version. Because onUpgrade is empty, raising it only
	 * changes the version stored in the file and alters no tables.
	 */
	private static int DB_VERSION = 2;
	private DbHelper mDbHelper;
	/**
	 * Null until open() runs; every data method dereferences it.
	 */
	private SQLiteDatabase db;
	private Context mContext;

	/**
	 * The Log calls only report the storage locations. The real work is choosing the database
	 * directory and then creating the helper.
	 */
	public BasicProfileTable(Context con) {
		this.mContext = con;
		Log.d("Durex", "BasicProfileTable CLASS");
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
			// External files dir is unavailable, so the database goes in internal storage.
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir()
					.toString();
		} else if (mContext.getExternalFilesDir(null) != null
				&& new File(mContext.getExternalFilesDir(null).toString()
						+ File.separator + DATABASE_NAME).exists()) {
			// A file named durex already exists in the external files dir, so the helper reuses
			// that file.
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext
					.getExternalFilesDir(null).toString();
		} else {
			// The external dir exists but holds no durex file, so internal storage is used and an
			// external copy is never created.
			MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir()
					.toString();
		}
		Log.d("Durex", "MyApplication.STORAGE_PATH_FOR_DATABASE = "
				+ MyApplication.STORAGE_PATH_FOR_DATABASE);
		// Must run after the path is chosen, since DbHelper's constructor builds its file name
		// from MyApplication.STORAGE_PATH_FOR_DATABASE, for example <files dir>/durex in the
		// fallback case.
		mDbHelper = new DbHelper();
	}

	public void open() throws SQLException {
		// getReadableDatabase normally returns a writable handle, which saveData and updateData
		// depend on for their writes.
		db = mDbHelper.getReadableDatabase();
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * Returns one ProfileModel per row matching autoId = 1. With no such row, moveToFirst leaves
	 * the cursor after the last row, so the loop is skipped and the list is empty.
	 */
	public ArrayList<ProfileModel> getUserdata() {
		Cursor c = db.query(TABLE_NAME, new String[] { TABLE_COLUMN_gender,
				TABLE_COLUMN_dob, TABLE_COLUMN_fitness_level,
				TABLE_COLUMN_sex_life_rating, TABLE_COLUMN_where_you_from },
				"autoId = 1", null, null, null, null);

		ArrayList<ProfileModel> data = new ArrayList<ProfileModel>();
		c.moveToFirst();
		// Column indexes are looked up once, outside the loop, because they are the same for every
		// row.
		int gender = c.getColumnIndex(TABLE_COLUMN_gender);
		int dob = c.getColumnIndex(TABLE_COLUMN_dob);
		int fitness = c.getColumnIndex(TABLE_COLUMN_fitness_level);
		int where_frm = c.getColumnIndex(TABLE_COLUMN_where_you_from);

		while (!c.isAfterLast()) {

			ProfileModel model = new ProfileModel();
			model.setGender(c.getString(gender));
			model.setDob(c.getString(dob));
			model.setFitness_level(c.getString(fitness));
			model.setWhere_you_from(c.getString(where_frm));
			model.setSex_life_rating(c
					.getString(c.getColumnIndex(TABLE_COLUMN_sex_life_rating)));
			data.add(model);
			c.moveToNext();
		}
		c.close();
		return data;
	}

	/**
	 * Always inserts a new row and never sets autoId. Any row other than autoId 1 is therefore
	 * invisible to getUserdata, updateData and getUserCountry.
	 */
	public void saveData(String gender, String dob, String fitness_level,
			String sex_rating, String where_you_from)

	{
		ContentValues values = new ContentValues();
		values.put(TABLE_COLUMN_gender, gender);
		values.put(TABLE_COLUMN_dob, dob);
		values.put(TABLE_COLUMN_fitness_level, fitness_level);
		values.put(TABLE_COLUMN_sex_life_rating, sex_rating);
		values.put(TABLE_COLUMN_where_you_from, where_you_from);

		Log.d("Durex", "gender : " + gender);
		Log.d("Durex", "dob : " + dob);
		Log.d("Durex", "fitness_level : " + fitness_level);
		Log.d("Durex", "sex_rating : " + sex_rating);
		Log.d("Durex", "where_you_from selected_Country_index_to_save_inDAtabse : "
				+ where_you_from);
		// Inserting Row
		long lon = db.insert(TABLE_NAME, null, values);
		// insert returns the new row id, or -1 if the insert failed.
		Log.d("Durex", "Inserted into row " + lon);
	}

	/**
	 * Changes only the four listed columns of row autoId 1 and leaves where_you_from as it was.
	 * The logged value is the count of rows affected, so 0 means no row 1 exists.
	 */
	public void updateData(String gender, String dob, String fitness_level,
			String sex_rating) {
		ContentValues values = new ContentValues();
		values.put(TABLE_COLUMN_gender, gender);
		values.put(TABLE_COLUMN_dob, dob);
		values.put(TABLE_COLUMN_fitness_level, fitness_level);
		values.put(TABLE_COLUMN_sex_life_rating, sex_rating);
		
		Log.d("Durex", "gender : " + gender);
		Log.d("Durex", "dob : " + dob);
		Log.d("Durex", "fitness_level : " + fitness_level);
		Log.d("Durex", "sex_rating : " + sex_rating);
		// Updating Row
		long lon = db.update(TABLE_NAME, values, "autoId = 1", null);
		Log.d("Durex", "Updated into row " + lon);
	}

	/**
	 * Returns "" when row autoId 1 is absent. If several rows matched, the loop would keep the
	 * last one read.
	 */
	public String getUserCountry() {
		Cursor c = db.query(TABLE_NAME,
				new String[] { TABLE_COLUMN_where_you_from }, "autoId = 1", null,
				null, null, null);
		String data = "";
		c.moveToFirst();
		while (!c.isAfterLast()) {
			data = c.getString(c.getColumnIndex(TABLE_COLUMN_where_you_from));
			c.moveToNext();
		}
		c.close();
		return data;
	}

	/**
	 * Non-static inner class, so it can pass the outer mContext to SQLiteOpenHelper. Because the
	 * name is a full path, the file is opened at that location rather than in the default
	 * databases directory.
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
