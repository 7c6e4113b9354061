/*
 * Holds a lookup table of heart-rate bands and allowance values in an SQLite file, and reads it
 * back by gender, fitness level and age. The constructor first picks a storage directory and
 * writes it to MyApplication.STORAGE_PATH_FOR_DATABASE. It then builds the inner DbHelper, whose
 * constructor reads that path to name the file, so the directory choice has to come first. open()
 * must run before any query or seed call, because getAllowance, getHrMin, saveFeMaleData and
 * saveManData all use the db field it sets. The two save methods fill the table row by row, the
 * two getters read it, and close() releases the connection through the helper.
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

import java.io.File;
import java.sql.SQLException;

/**
 * Each instance owns one helper and one connection reference. The directory it chooses is also
 * written to shared static state in MyApplication, where every later helper reads it.
 */
public class HeartRateDataTable {

    /**
     * Schema version handed to SQLiteOpenHelper. An existing file with a lower stored version
     * makes the helper call onUpgrade, and that method is empty, so raising this number changes
     * only the stored version, not the table.
     */
    private static int DB_VERSION = 2;
    /**
     * Root of shared external storage as a string, computed once when the class is loaded. The
     * constructor's choice of directory uses the app-specific directories from the Context instead
     * of this value.
     */
    public static final String DATABASE_FILE_PATH = Environment.getExternalStorageDirectory()
            .toString();
    /**
     * File name joined onto the chosen directory in two places: the existence check for an
     * external copy and the name DbHelper passes to SQLiteOpenHelper. Both use this constant, so
     * they stay in step.
     */
    private static final String DATABASE_NAME = "durex";

    /**
     * Every query and insert here targets this single table. DbHelper never creates it, so it must
     * already exist in the database file.
     */
    public static final String TABLE_NAME = "tbl_heart_rate_data";


    /**
     * Column names of the lookup table. Gender and fitness level are matched with LIKE, while
     * age_min and age_max bound an inclusive age band. Low, high and mid hold heart-rate figures,
     * and allowance holds a two-decimal value that, in the seeded rows, depends only on fitness
     * level.
     */
    public static final String TABLE_COLUMN_gender = "gender";
    public static final String TABLE_COLUMN_age_min = "age_min";
    public static final String TABLE_COLUMN_age_max = "age_max";
    public static final String TABLE_COLUMN_fitness_level = "fitness_level";
    public static final String TABLE_COLUMN_low = "low";
    public static final String TABLE_COLUMN_high = "high";
    public static final String TABLE_COLUMN_mid = "mid";
    public static final String TABLE_COLUMN_allowance = "allowance";


    /**
     * Created once in the constructor. open() and close() both go through it, so this one helper
     * owns the connection for the lifetime of the object.
     */
    private DbHelper mDbHelper;
    /**
     * Null until open() runs. The query and seed methods all dereference it without a check, so
     * calling them first throws a NullPointerException.
     */
    private SQLiteDatabase db;
    private Context mContext;


    /**
     * Projection used by getAllowance. It asks for all eight columns, but the value is then looked
     * up by column name, so the order of names in this array has no effect on the result.
     */
    private String[] selection = {TABLE_COLUMN_gender, TABLE_COLUMN_age_min, TABLE_COLUMN_age_max,  TABLE_COLUMN_fitness_level, TABLE_COLUMN_low, TABLE_COLUMN_high, TABLE_COLUMN_mid, TABLE_COLUMN_allowance};


	/**
	 * Chooses the database directory, then builds the helper. The Log.d calls only print the
	 * candidate directories and the storage state; none of them feeds into the choice below.
	 */
	public HeartRateDataTable(Context con) {
        this.mContext = con;
        Log.d("Durex", "HeartRateDataTable CLASS");


        Log.d("Durex", "mContext.getFilesDir() = " + mContext.getFilesDir().toString());
        Log.d("Durex", "getExternalStorageState() = " + Environment.getExternalStorageState());
        Log.d("Durex", "getExternalCacheDir() = " + mContext.getExternalCacheDir());

        Log.d("Durex", "getExternalFilesDir(null) = " + mContext.getExternalFilesDir(null));
        Log.d("Durex", "getExternalFilesDir(Environment.MEDIA_MOUNTED) = " + mContext.getExternalFilesDir(Environment.MEDIA_MOUNTED));
        Log.d("Durex", "getExternalFilesDir(Environment.DIRECTORY_MOVIES) = " + mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES));



        // The external files dir is used only when a database file already exists there
        if(mContext.getExternalFilesDir(null) == null){
            // Taken when getExternalFilesDir(null) returns null, which Android does when shared
            // storage is not currently available. The app-internal files directory is used in that
            // case.
            MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir().toString();

        }else if((mContext.getExternalFilesDir(null) != null) && new File(mContext.getExternalFilesDir(null).toString() + File.separator + DATABASE_NAME).exists()) {
            // Taken only when external storage is available and a file named durex already exists
            // in the app's external files directory. The helper then opens that existing file
            // instead of the internal one.
            MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getExternalFilesDir(null).toString();

        }else{
            // External storage is available but holds no durex file, so the internal files
            // directory is used. Nothing here copies a file between the two locations. An external
            // file that appears later is picked up only by a later construction of this class.
            MyApplication.STORAGE_PATH_FOR_DATABASE = mContext.getFilesDir().toString();
        }


        Log.d("Durex", "MyApplication.STORAGE_PATH_FOR_DATABASE = " + MyApplication.STORAGE_PATH_FOR_DATABASE);


        // Must come after the assignments above, because DbHelper's constructor reads
        // MyApplication.STORAGE_PATH_FOR_DATABASE. That field is static and shared, so a second
        // HeartRateDataTable that picks a different directory changes the path used by every
        // helper created after it.
        mDbHelper = new DbHelper();
    }




    /**
     * Asks the helper for a connection and keeps it in db; the inserts in the seed methods also
     * run on this handle. On the first call the helper opens or creates the file at the chosen
     * path and may run the empty onCreate or onUpgrade. The checked java.sql.SQLException in the
     * signature forces callers to catch or declare it. Errors from the Android SQLite layer arrive
     * as its own runtime exceptions.
     */
    public void open () throws SQLException {
        db = mDbHelper.getReadableDatabase();
    }

    /**
     * Closes the helper, which closes any database it opened. The db field still holds the old
     * reference afterwards, so open() must be called again before the next query or insert.
     */
    public void close() {
        mDbHelper.close();
    }




    /**
     * Declared as an inner, non-static class so it can pass the outer mContext to
     * SQLiteOpenHelper. It defines no schema of its own.
     */
    public class DbHelper extends SQLiteOpenHelper {

        public DbHelper() {
            // The name is built from the shared storage field plus durex, for example
            // <filesDir>/durex. It is therefore an absolute path, and the file lives in whichever
            // directory the outer constructor selected.
            super(mContext, MyApplication.STORAGE_PATH_FOR_DATABASE + File.separator + DATABASE_NAME , null, DB_VERSION);
        }

        /**
         * Runs when the file has no version yet, as with a newly created file. Its body is empty,
         * so no table is created here, and tbl_heart_rate_data has to be in the file already for
         * the queries and inserts to find it.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        /**
         * Called when the stored version is below DB_VERSION. With an empty body, the existing
         * schema and rows stay exactly as they were, and only the recorded version number
         * advances.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }





    /**
     * Returns the allowance of the last row whose gender and fitness level match, or an empty
     * string when none match. Age is not part of the filter, so with the seeded data every age
     * band for that gender and level matches. Each band carries the same allowance per level, so
     * for example M with level 5 finds six rows that all hold 23.33, and the result is 23.33.
     */
    public String getAllowance(String user_gender, String fitness_level){

        // Both values are bound as selection arguments rather than spliced into the SQL. In
        // SQLite, LIKE without wildcards works as equality that ignores ASCII case, so f matches
        // F. A % or _ in the input acts as a wildcard. A null argument passes through
        // String.valueOf and becomes the text null, which matches no seeded gender or level.
        Cursor c = db.query(TABLE_NAME, selection, TABLE_COLUMN_gender + " like ? AND " + TABLE_COLUMN_fitness_level + " like ?", new String[]{String.valueOf(user_gender), String.valueOf(fitness_level)}, null, null, null);
        String allowance = "";

        // A count of zero takes the else branch and returns the empty string. Both branches close
        // the cursor before returning, so no cursor is left open on either path.
        if (c.getCount() > 0) {
            c.moveToFirst();
            // Walks every matching row and overwrites allowance each time, so the value from the
            // last row in cursor order is returned. The query sets no ORDER BY, so SQLite decides
            // which row comes last; with the seeded data all the candidates hold the same value.
            while (!c.isAfterLast()) {

                // getColumnIndex finds the column by name, and getString returns the stored value
                // as text, for example 26.67 for fitness level 6.
                allowance = c.getString(c.getColumnIndex(TABLE_COLUMN_allowance));
                c.moveToNext();
            }
            c.close();
            return allowance;

        }else{

            c.close();
            return allowance;
        }
    }




    /**
     * Returns the low column of the row that matches gender, fitness level and an age band
     * containing user_age, or an empty string when no row matches. Worked examples, assuming the
     * age columns compare as numbers: F, level 5, age 30 selects the 26–35 band and returns 65. M,
     * level 7, age 70 selects the 66–1000 band and returns 50. An age of 17 is below every seeded
     * band, so the result is empty.
     */
    public String getHrMin(String user_gender, String fitness_level, int user_age){

        // Only low is requested, so each cursor row carries a single column, and getColumnIndex
        // below resolves it by name.
        String[] query_selection = {TABLE_COLUMN_low};
        // Gender and level are bound with LIKE, as in getAllowance. user_age is an int
        // concatenated into the SQL text, so only digits and a possible minus sign reach the
        // statement. Both bounds are inclusive: age 25 fits 18–25 and age 26 fits 26–35. The
        // seeded bands meet without overlapping, so one seeding gives at most one row for each
        // gender, level and age.
        Cursor c = db.query(TABLE_NAME, query_selection, TABLE_COLUMN_gender + " like ? AND " + TABLE_COLUMN_fitness_level + " like ? AND (" + TABLE_COLUMN_age_min + " <= " + user_age + " AND " + TABLE_COLUMN_age_max + " >= " + user_age + ")", new String[]{String.valueOf(user_gender), String.valueOf(fitness_level)}, null, null, null);
        String hr_min = "";

        // A zero count skips the loop and returns the initial empty string. Callers therefore have
        // to treat an empty string as no match rather than as a heart-rate value.
        if (c.getCount() > 0) {
            c.moveToFirst();
            // If several rows match, the loop keeps the low of the last row the cursor returns.
            while (!c.isAfterLast()) {

                hr_min = c.getString(c.getColumnIndex(TABLE_COLUMN_low));
                c.moveToNext();
            }
            c.close();
            return hr_min;
        }else{
            c.close();
            return hr_min;
        }

    }








    /**
     * Inserts the female rows. There are six age bands (18–25, 26–35, 36–45, 46–55, 56–65 and
     * 66–1000), each with fitness levels 7 down to 1, giving 42 rows. The method does not look for
     * existing rows and uses no transaction, so each insert stands on its own. An insert that
     * fails returns -1 without throwing, and the rows before it stay in place.
     */
    public void saveFeMaleData(){

        // Level 7 row of the 18–25 band. Every value is put as a String, including ages and rates,
        // so how each is stored depends on the column types of the existing table. Allowance
        // follows 10 + (level − 1) × 20 / 6, rounded to two decimals: level 7 gives 30.00, level 4
        // gives 20.00 and level 1 gives 10.00.
        ContentValues A3_D = new ContentValues();
        A3_D.put(TABLE_COLUMN_gender, "F");
        A3_D.put(TABLE_COLUMN_age_min, "18");
        A3_D.put(TABLE_COLUMN_age_max, "25");
        A3_D.put(TABLE_COLUMN_fitness_level, "7");
        A3_D.put(TABLE_COLUMN_low, "54");
        A3_D.put(TABLE_COLUMN_high, "60");
        A3_D.put(TABLE_COLUMN_mid, "57");
        A3_D.put(TABLE_COLUMN_allowance, "30.00");
        // db.insert returns the new row id, or -1 when the insert fails. The result is only
        // written to the log, so a failure does not stop the inserts that follow.
        long A3_lon_D = db.insert(TABLE_NAME, null, A3_D);
        Log.d("Durex","A3_lon_D : "+A3_lon_D);
        
        // Level 6 of the 18–25 band. Its low of 61 is one above the previous row's high of 60, so
        // the heart-rate ranges within one age band follow on without overlapping.
        ContentValues A4_D = new ContentValues();
        A4_D.put(TABLE_COLUMN_gender, "F");
        A4_D.put(TABLE_COLUMN_age_min, "18");
        A4_D.put(TABLE_COLUMN_age_max, "25");
        A4_D.put(TABLE_COLUMN_fitness_level, "6");
        A4_D.put(TABLE_COLUMN_low, "61");
        A4_D.put(TABLE_COLUMN_high, "65");
        A4_D.put(TABLE_COLUMN_mid, "63");
        A4_D.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_D = db.insert(TABLE_NAME, null, A4_D);
        Log.d("Durex","A4_lon_D : "+A4_lon_D);

        // In the seeded rows, mid is (low + high) / 2 rounded half up. Here 66 and 69 give 67.5,
        // which is stored as 68.
        ContentValues A5_D = new ContentValues();
        A5_D.put(TABLE_COLUMN_gender, "F");
        A5_D.put(TABLE_COLUMN_age_min, "18");
        A5_D.put(TABLE_COLUMN_age_max, "25");
        A5_D.put(TABLE_COLUMN_fitness_level, "5");
        A5_D.put(TABLE_COLUMN_low, "66");
        A5_D.put(TABLE_COLUMN_high, "69");
        A5_D.put(TABLE_COLUMN_mid, "68");
        A5_D.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_D = db.insert(TABLE_NAME, null, A5_D);
        Log.d("Durex","A5_lon_D : "+A5_lon_D);


        // Level 4 spans 70–73, and mid 72 is 71.5 rounded up. The allowance 20.00 is the midpoint
        // between 30.00 and 10.00, because level 4 sits in the middle of the seven levels.
        ContentValues A6_D = new ContentValues();
        A6_D.put(TABLE_COLUMN_gender, "F");
        A6_D.put(TABLE_COLUMN_age_min, "18");
        A6_D.put(TABLE_COLUMN_age_max, "25");
        A6_D.put(TABLE_COLUMN_fitness_level, "4");
        A6_D.put(TABLE_COLUMN_low, "70");
        A6_D.put(TABLE_COLUMN_high, "73");
        A6_D.put(TABLE_COLUMN_mid, "72");
        A6_D.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_D = db.insert(TABLE_NAME, null, A6_D);
        Log.d("Durex","A6_lon_D : "+A6_lon_D);


        // Level 3 covers 74–78 with mid 76 and allowance 16.67, that is 10 + 2 × 20 / 6 rounded.
        ContentValues A7_D = new ContentValues();
        A7_D.put(TABLE_COLUMN_gender, "F");
        A7_D.put(TABLE_COLUMN_age_min, "18");
        A7_D.put(TABLE_COLUMN_age_max, "25");
        A7_D.put(TABLE_COLUMN_fitness_level, "3");
        A7_D.put(TABLE_COLUMN_low, "74");
        A7_D.put(TABLE_COLUMN_high, "78");
        A7_D.put(TABLE_COLUMN_mid, "76");
        A7_D.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_D = db.insert(TABLE_NAME, null, A7_D);
        Log.d("Durex","A7_lon_D : "+A7_lon_D);


        // Level 2 covers 79–84. (79 + 84) / 2 is 81.5, stored as 82, and the allowance is 13.33.
        ContentValues A8_D = new ContentValues();
        A8_D.put(TABLE_COLUMN_gender, "F");
        A8_D.put(TABLE_COLUMN_age_min, "18");
        A8_D.put(TABLE_COLUMN_age_max, "25");
        A8_D.put(TABLE_COLUMN_fitness_level, "2");
        A8_D.put(TABLE_COLUMN_low, "79");
        A8_D.put(TABLE_COLUMN_high, "84");
        A8_D.put(TABLE_COLUMN_mid, "82");
        A8_D.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_D = db.insert(TABLE_NAME, null, A8_D);
        Log.d("Durex","A8_lon_D : "+A8_lon_D);


        // Level 1 ends the band with its highest range, 85–90, and the lowest allowance, 10.00. It
        // is the last of the seven rows for ages 18–25.
        ContentValues A9_D = new ContentValues();
        A9_D.put(TABLE_COLUMN_gender, "F");
        A9_D.put(TABLE_COLUMN_age_min, "18");
        A9_D.put(TABLE_COLUMN_age_max, "25");
        A9_D.put(TABLE_COLUMN_fitness_level, "1");
        A9_D.put(TABLE_COLUMN_low, "85");
        A9_D.put(TABLE_COLUMN_high, "90");
        A9_D.put(TABLE_COLUMN_mid, "88");
        A9_D.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_D = db.insert(TABLE_NAME, null, A9_D);
        Log.d("Durex","A9_lon_D : "+A9_lon_D);











        // Start of the 26–35 band with the same seven levels. Its lows run from 54 up to 83, and
        // most sit one below the 18–25 figures; for example level 1 starts at 83 instead of 85.
        ContentValues A3_H = new ContentValues();
        A3_H.put(TABLE_COLUMN_gender, "F");
        A3_H.put(TABLE_COLUMN_age_min, "26");
        A3_H.put(TABLE_COLUMN_age_max, "35");
        A3_H.put(TABLE_COLUMN_fitness_level, "7");
        A3_H.put(TABLE_COLUMN_low, "54");
        A3_H.put(TABLE_COLUMN_high, "59");
        A3_H.put(TABLE_COLUMN_mid, "57");
        A3_H.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_H = db.insert(TABLE_NAME, null, A3_H);
        Log.d("Durex","A3_lon_H : "+A3_lon_H);

        // Level 6 spans 60–64 with mid 62, starting one above the level 7 high of 59.
        ContentValues A4_H = new ContentValues();
        A4_H.put(TABLE_COLUMN_gender, "F");
        A4_H.put(TABLE_COLUMN_age_min, "26");
        A4_H.put(TABLE_COLUMN_age_max, "35");
        A4_H.put(TABLE_COLUMN_fitness_level, "6");
        A4_H.put(TABLE_COLUMN_low, "60");
        A4_H.put(TABLE_COLUMN_high, "64");
        A4_H.put(TABLE_COLUMN_mid, "62");
        A4_H.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_H = db.insert(TABLE_NAME, null, A4_H);
        Log.d("Durex","A4_lon_H : "+A4_lon_H);

        // Level 5 spans 65–68. The half-up rule turns 66.5 into the stored mid of 67.
        ContentValues A5_H = new ContentValues();
        A5_H.put(TABLE_COLUMN_gender, "F");
        A5_H.put(TABLE_COLUMN_age_min, "26");
        A5_H.put(TABLE_COLUMN_age_max, "35");
        A5_H.put(TABLE_COLUMN_fitness_level, "5");
        A5_H.put(TABLE_COLUMN_low, "65");
        A5_H.put(TABLE_COLUMN_high, "68");
        A5_H.put(TABLE_COLUMN_mid, "67");
        A5_H.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_H = db.insert(TABLE_NAME, null, A5_H);
        Log.d("Durex","A4_lon_H : "+A5_lon_H);


        // Level 4 spans 69–72, and 70.5 rounds up to the stored mid of 71.
        ContentValues A6_H = new ContentValues();
        A6_H.put(TABLE_COLUMN_gender, "F");
        A6_H.put(TABLE_COLUMN_age_min, "26");
        A6_H.put(TABLE_COLUMN_age_max, "35");
        A6_H.put(TABLE_COLUMN_fitness_level, "4");
        A6_H.put(TABLE_COLUMN_low, "69");
        A6_H.put(TABLE_COLUMN_high, "72");
        A6_H.put(TABLE_COLUMN_mid, "71");
        A6_H.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_H = db.insert(TABLE_NAME, null, A6_H);
        Log.d("Durex","A6_lon_H : "+A6_lon_H);

        // Level 3 spans 73–76, and 74.5 becomes a mid of 75.
        ContentValues A7_H = new ContentValues();
        A7_H.put(TABLE_COLUMN_gender, "F");
        A7_H.put(TABLE_COLUMN_age_min, "26");
        A7_H.put(TABLE_COLUMN_age_max, "35");
        A7_H.put(TABLE_COLUMN_fitness_level, "3");
        A7_H.put(TABLE_COLUMN_low, "73");
        A7_H.put(TABLE_COLUMN_high, "76");
        A7_H.put(TABLE_COLUMN_mid, "75");
        A7_H.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_H = db.insert(TABLE_NAME, null, A7_H);
        Log.d("Durex","A7_lon_H : "+A7_lon_H);

        // Level 2 spans 77–82, a six-value range, and (77 + 82) / 2 = 79.5 gives mid 80.
        ContentValues A8_H = new ContentValues();
        A8_H.put(TABLE_COLUMN_gender, "F");
        A8_H.put(TABLE_COLUMN_age_min, "26");
        A8_H.put(TABLE_COLUMN_age_max, "35");
        A8_H.put(TABLE_COLUMN_fitness_level, "2");
        A8_H.put(TABLE_COLUMN_low, "77");
        A8_H.put(TABLE_COLUMN_high, "82");
        A8_H.put(TABLE_COLUMN_mid, "80");
        A8_H.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_H = db.insert(TABLE_NAME, null, A8_H);
        Log.d("Durex","A8_lon_H : "+A8_lon_H);

        // Level 1 spans 83–88 with mid 86 and the minimum allowance of 10.00.
        ContentValues A9_H = new ContentValues();
        A9_H.put(TABLE_COLUMN_gender, "F");
        A9_H.put(TABLE_COLUMN_age_min, "26");
        A9_H.put(TABLE_COLUMN_age_max, "35");
        A9_H.put(TABLE_COLUMN_fitness_level, "1");
        A9_H.put(TABLE_COLUMN_low, "83");
        A9_H.put(TABLE_COLUMN_high, "88");
        A9_H.put(TABLE_COLUMN_mid, "86");
        A9_H.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_H = db.insert(TABLE_NAME, null, A9_H);
        Log.d("Durex","A9_lon_H : "+A9_lon_H);










        // Start of the 36–45 band. Levels 4 down to 1 repeat the 18–25 figures exactly, while
        // levels 7 to 5 differ from them; here level 7 is 54–59 instead of 54–60.
        ContentValues A3_L = new ContentValues();
        A3_L.put(TABLE_COLUMN_gender, "F");
        A3_L.put(TABLE_COLUMN_age_min, "36");
        A3_L.put(TABLE_COLUMN_age_max, "45");
        A3_L.put(TABLE_COLUMN_fitness_level, "7");
        A3_L.put(TABLE_COLUMN_low, "54");
        A3_L.put(TABLE_COLUMN_high, "59");
        A3_L.put(TABLE_COLUMN_mid, "57");
        A3_L.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_L = db.insert(TABLE_NAME, null, A3_L);
        Log.d("Durex","A3_lon_L : "+A3_lon_L);

        // Level 6 spans 60–64 with mid 62, the same figures as in the 26–35 band.
        ContentValues A4_L = new ContentValues();
        A4_L.put(TABLE_COLUMN_gender, "F");
        A4_L.put(TABLE_COLUMN_age_min, "36");
        A4_L.put(TABLE_COLUMN_age_max, "45");
        A4_L.put(TABLE_COLUMN_fitness_level, "6");
        A4_L.put(TABLE_COLUMN_low, "60");
        A4_L.put(TABLE_COLUMN_high, "64");
        A4_L.put(TABLE_COLUMN_mid, "62");
        A4_L.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_L = db.insert(TABLE_NAME, null, A4_L);
        Log.d("Durex","A4_lon_L : "+A4_lon_L);

        // Level 5 spans 65–69. (65 + 69) / 2 is exactly 67, so no rounding is needed.
        ContentValues A5_L = new ContentValues();
        A5_L.put(TABLE_COLUMN_gender, "F");
        A5_L.put(TABLE_COLUMN_age_min, "36");
        A5_L.put(TABLE_COLUMN_age_max, "45");
        A5_L.put(TABLE_COLUMN_fitness_level, "5");
        A5_L.put(TABLE_COLUMN_low, "65");
        A5_L.put(TABLE_COLUMN_high, "69");
        A5_L.put(TABLE_COLUMN_mid, "67");
        A5_L.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_L = db.insert(TABLE_NAME, null, A5_L);
        Log.d("Durex","A5_lon_L : "+A5_lon_L);


        // Level 4 spans 70–73 with mid 72, matching the 18–25 row for this level.
        ContentValues A6_L = new ContentValues();
        A6_L.put(TABLE_COLUMN_gender, "F");
        A6_L.put(TABLE_COLUMN_age_min, "36");
        A6_L.put(TABLE_COLUMN_age_max, "45");
        A6_L.put(TABLE_COLUMN_fitness_level, "4");
        A6_L.put(TABLE_COLUMN_low, "70");
        A6_L.put(TABLE_COLUMN_high, "73");
        A6_L.put(TABLE_COLUMN_mid, "72");
        A6_L.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_L = db.insert(TABLE_NAME, null, A6_L);
        Log.d("Durex","A6_lon_L : "+A6_lon_L);

        // Level 3 spans 74–78, and the mid 76 needs no rounding.
        ContentValues A7_L = new ContentValues();
        A7_L.put(TABLE_COLUMN_gender, "F");
        A7_L.put(TABLE_COLUMN_age_min, "36");
        A7_L.put(TABLE_COLUMN_age_max, "45");
        A7_L.put(TABLE_COLUMN_fitness_level, "3");
        A7_L.put(TABLE_COLUMN_low, "74");
        A7_L.put(TABLE_COLUMN_high, "78");
        A7_L.put(TABLE_COLUMN_mid, "76");
        A7_L.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_L = db.insert(TABLE_NAME, null, A7_L);
        Log.d("Durex","A7_lon_L : "+A7_lon_L);

        // Level 2 spans 79–84, and 81.5 rounds to a mid of 82.
        ContentValues A8_L = new ContentValues();
        A8_L.put(TABLE_COLUMN_gender, "F");
        A8_L.put(TABLE_COLUMN_age_min, "36");
        A8_L.put(TABLE_COLUMN_age_max, "45");
        A8_L.put(TABLE_COLUMN_fitness_level, "2");
        A8_L.put(TABLE_COLUMN_low, "79");
        A8_L.put(TABLE_COLUMN_high, "84");
        A8_L.put(TABLE_COLUMN_mid, "82");
        A8_L.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_L = db.insert(TABLE_NAME, null, A8_L);
        Log.d("Durex","A8_lon_L : "+A8_lon_L);

        // Level 1 spans 85–90 with mid 88, the same as the youngest female band.
        ContentValues A9_L = new ContentValues();
        A9_L.put(TABLE_COLUMN_gender, "F");
        A9_L.put(TABLE_COLUMN_age_min, "36");
        A9_L.put(TABLE_COLUMN_age_max, "45");
        A9_L.put(TABLE_COLUMN_fitness_level, "1");
        A9_L.put(TABLE_COLUMN_low, "85");
        A9_L.put(TABLE_COLUMN_high, "90");
        A9_L.put(TABLE_COLUMN_mid, "88");
        A9_L.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_L = db.insert(TABLE_NAME, null, A9_L);
        Log.d("Durex","A9_lon_L : "+A9_lon_L);







        // Start of the 46–55 band. Level 7 spans 54–60, and its mid 57 is exactly (54 + 60) / 2.
        ContentValues A3_P = new ContentValues();
        A3_P.put(TABLE_COLUMN_gender, "F");
        A3_P.put(TABLE_COLUMN_age_min, "46");
        A3_P.put(TABLE_COLUMN_age_max, "55");
        A3_P.put(TABLE_COLUMN_fitness_level, "7");
        A3_P.put(TABLE_COLUMN_low, "54");
        A3_P.put(TABLE_COLUMN_high, "60");
        A3_P.put(TABLE_COLUMN_mid, "57");
        A3_P.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_P = db.insert(TABLE_NAME, null, A3_P);
        Log.d("Durex","A3_lon_P : "+A3_lon_P);

        // Level 6 spans 61–65 with mid 63.
        ContentValues A4_P = new ContentValues();
        A4_P.put(TABLE_COLUMN_gender, "F");
        A4_P.put(TABLE_COLUMN_age_min, "46");
        A4_P.put(TABLE_COLUMN_age_max, "55");
        A4_P.put(TABLE_COLUMN_fitness_level, "6");
        A4_P.put(TABLE_COLUMN_low, "61");
        A4_P.put(TABLE_COLUMN_high, "65");
        A4_P.put(TABLE_COLUMN_mid, "63");
        A4_P.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_P = db.insert(TABLE_NAME, null, A4_P);
        Log.d("Durex","A4_lon_P : "+A4_lon_P);

        // Level 5 spans 66–69, and 67.5 is stored as 68.
        ContentValues A5_P = new ContentValues();
        A5_P.put(TABLE_COLUMN_gender, "F");
        A5_P.put(TABLE_COLUMN_age_min, "46");
        A5_P.put(TABLE_COLUMN_age_max, "55");
        A5_P.put(TABLE_COLUMN_fitness_level, "5");
        A5_P.put(TABLE_COLUMN_low, "66");
        A5_P.put(TABLE_COLUMN_high, "69");
        A5_P.put(TABLE_COLUMN_mid, "68");
        A5_P.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_P = db.insert(TABLE_NAME, null, A5_P);
        Log.d("Durex","A5_lon_P : "+A5_lon_P);


        // Level 4 spans 70–73, and 71.5 is stored as 72.
        ContentValues A6_P = new ContentValues();
        A6_P.put(TABLE_COLUMN_gender, "F");
        A6_P.put(TABLE_COLUMN_age_min, "46");
        A6_P.put(TABLE_COLUMN_age_max, "55");
        A6_P.put(TABLE_COLUMN_fitness_level, "4");
        A6_P.put(TABLE_COLUMN_low, "70");
        A6_P.put(TABLE_COLUMN_high, "73");
        A6_P.put(TABLE_COLUMN_mid, "72");
        A6_P.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_P = db.insert(TABLE_NAME, null, A6_P);
        Log.d("Durex","A6_lon_P : "+A6_lon_P);

        // Level 3 spans 74–77, and 75.5 is stored as 76.
        ContentValues A7_P = new ContentValues();
        A7_P.put(TABLE_COLUMN_gender, "F");
        A7_P.put(TABLE_COLUMN_age_min, "46");
        A7_P.put(TABLE_COLUMN_age_max, "55");
        A7_P.put(TABLE_COLUMN_fitness_level, "3");
        A7_P.put(TABLE_COLUMN_low, "74");
        A7_P.put(TABLE_COLUMN_high, "77");
        A7_P.put(TABLE_COLUMN_mid, "76");
        A7_P.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_P = db.insert(TABLE_NAME, null, A7_P);
        Log.d("Durex","A7_lon_P : "+A7_lon_P);

        // Level 2 spans 78–83, and 80.5 is stored as 81.
        ContentValues A8_P = new ContentValues();
        A8_P.put(TABLE_COLUMN_gender, "F");
        A8_P.put(TABLE_COLUMN_age_min, "46");
        A8_P.put(TABLE_COLUMN_age_max, "55");
        A8_P.put(TABLE_COLUMN_fitness_level, "2");
        A8_P.put(TABLE_COLUMN_low, "78");
        A8_P.put(TABLE_COLUMN_high, "83");
        A8_P.put(TABLE_COLUMN_mid, "81");
        A8_P.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_P = db.insert(TABLE_NAME, null, A8_P);
        Log.d("Durex","A8_lon_P : "+A8_lon_P);

        // Level 1 spans 84–89, and 86.5 is stored as 87.
        ContentValues A9_P = new ContentValues();
        A9_P.put(TABLE_COLUMN_gender, "F");
        A9_P.put(TABLE_COLUMN_age_min, "46");
        A9_P.put(TABLE_COLUMN_age_max, "55");
        A9_P.put(TABLE_COLUMN_fitness_level, "1");
        A9_P.put(TABLE_COLUMN_low, "84");
        A9_P.put(TABLE_COLUMN_high, "89");
        A9_P.put(TABLE_COLUMN_mid, "87");
        A9_P.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_P = db.insert(TABLE_NAME, null, A9_P);
        Log.d("Durex","A9_lon_P : "+A9_lon_P);







        // Start of the 56–65 band. Level 7 spans 54–59 with mid 57, and the allowances per level
        // stay the same as in every other band.
        ContentValues A3_T = new ContentValues();
        A3_T.put(TABLE_COLUMN_gender, "F");
        A3_T.put(TABLE_COLUMN_age_min, "56");
        A3_T.put(TABLE_COLUMN_age_max, "65");
        A3_T.put(TABLE_COLUMN_fitness_level, "7");
        A3_T.put(TABLE_COLUMN_low, "54");
        A3_T.put(TABLE_COLUMN_high, "59");
        A3_T.put(TABLE_COLUMN_mid, "57");
        A3_T.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_T = db.insert(TABLE_NAME, null, A3_T);
        Log.d("Durex","A3_lon_T : "+A3_lon_T);

        // Level 6 spans 60–64 with mid 62.
        ContentValues A4_T = new ContentValues();
        A4_T.put(TABLE_COLUMN_gender, "F");
        A4_T.put(TABLE_COLUMN_age_min, "56");
        A4_T.put(TABLE_COLUMN_age_max, "65");
        A4_T.put(TABLE_COLUMN_fitness_level, "6");
        A4_T.put(TABLE_COLUMN_low, "60");
        A4_T.put(TABLE_COLUMN_high, "64");
        A4_T.put(TABLE_COLUMN_mid, "62");
        A4_T.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_T = db.insert(TABLE_NAME, null, A4_T);
        Log.d("Durex","A4_lon_T : "+A4_lon_T);

        // Level 5 spans 65–68, and 66.5 gives mid 67.
        ContentValues A5_T = new ContentValues();
        A5_T.put(TABLE_COLUMN_gender, "F");
        A5_T.put(TABLE_COLUMN_age_min, "56");
        A5_T.put(TABLE_COLUMN_age_max, "65");
        A5_T.put(TABLE_COLUMN_fitness_level, "5");
        A5_T.put(TABLE_COLUMN_low, "65");
        A5_T.put(TABLE_COLUMN_high, "68");
        A5_T.put(TABLE_COLUMN_mid, "67");
        A5_T.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_T = db.insert(TABLE_NAME, null, A5_T);
        Log.d("Durex","A5_lon_T : "+A5_lon_T);


        // Level 4 spans 69–73, and (69 + 73) / 2 gives exactly 71.
        ContentValues A6_T = new ContentValues();
        A6_T.put(TABLE_COLUMN_gender, "F");
        A6_T.put(TABLE_COLUMN_age_min, "56");
        A6_T.put(TABLE_COLUMN_age_max, "65");
        A6_T.put(TABLE_COLUMN_fitness_level, "4");
        A6_T.put(TABLE_COLUMN_low, "69");
        A6_T.put(TABLE_COLUMN_high, "73");
        A6_T.put(TABLE_COLUMN_mid, "71");
        A6_T.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_T = db.insert(TABLE_NAME, null, A6_T);
        Log.d("Durex","A6_lon_T : "+A6_lon_T);

        // Level 3 spans 74–77 with mid 76, identical to the 46–55 row.
        ContentValues A7_T = new ContentValues();
        A7_T.put(TABLE_COLUMN_gender, "F");
        A7_T.put(TABLE_COLUMN_age_min, "56");
        A7_T.put(TABLE_COLUMN_age_max, "65");
        A7_T.put(TABLE_COLUMN_fitness_level, "3");
        A7_T.put(TABLE_COLUMN_low, "74");
        A7_T.put(TABLE_COLUMN_high, "77");
        A7_T.put(TABLE_COLUMN_mid, "76");
        A7_T.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_T = db.insert(TABLE_NAME, null, A7_T);
        Log.d("Durex","A7_lon_T : "+A7_lon_T);

        // Level 2 spans 78–83, and 80.5 rounds up to 81.
        ContentValues A8_T = new ContentValues();
        A8_T.put(TABLE_COLUMN_gender, "F");
        A8_T.put(TABLE_COLUMN_age_min, "56");
        A8_T.put(TABLE_COLUMN_age_max, "65");
        A8_T.put(TABLE_COLUMN_fitness_level, "2");
        A8_T.put(TABLE_COLUMN_low, "78");
        A8_T.put(TABLE_COLUMN_high, "83");
        A8_T.put(TABLE_COLUMN_mid, "81");
        A8_T.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_T = db.insert(TABLE_NAME, null, A8_T);
        Log.d("Durex","A8_lon_T : "+A8_lon_T);

        // Level 1 spans 84–89 with mid 87.
        ContentValues A9_T = new ContentValues();
        A9_T.put(TABLE_COLUMN_gender, "F");
        A9_T.put(TABLE_COLUMN_age_min, "56");
        A9_T.put(TABLE_COLUMN_age_max, "65");
        A9_T.put(TABLE_COLUMN_fitness_level, "1");
        A9_T.put(TABLE_COLUMN_low, "84");
        A9_T.put(TABLE_COLUMN_high, "89");
        A9_T.put(TABLE_COLUMN_mid, "87");
        A9_T.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_T = db.insert(TABLE_NAME, null, A9_T);
        Log.d("Durex","A9_lon_T : "+A9_lon_T);








        // Open-ended top band. With age_max set to 1000, every age from 66 upward can match it in
        // getHrMin. At level 7, low, high and mid are all 54, so the range is a single value.
        ContentValues A3_X = new ContentValues();
        A3_X.put(TABLE_COLUMN_gender, "F");
        A3_X.put(TABLE_COLUMN_age_min, "66");
        A3_X.put(TABLE_COLUMN_age_max, "1000");
        A3_X.put(TABLE_COLUMN_fitness_level, "7");
        A3_X.put(TABLE_COLUMN_low, "54");
        A3_X.put(TABLE_COLUMN_high, "54");
        A3_X.put(TABLE_COLUMN_mid, "54");
        A3_X.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_X = db.insert(TABLE_NAME, null, A3_X);
        Log.d("Durex","A3_lon_X : "+A3_lon_X);

        // Level 6 spans 60–64 with mid 62.
        ContentValues A4_X = new ContentValues();
        A4_X.put(TABLE_COLUMN_gender, "F");
        A4_X.put(TABLE_COLUMN_age_min, "66");
        A4_X.put(TABLE_COLUMN_age_max, "1000");
        A4_X.put(TABLE_COLUMN_fitness_level, "6");
        A4_X.put(TABLE_COLUMN_low, "60");
        A4_X.put(TABLE_COLUMN_high, "64");
        A4_X.put(TABLE_COLUMN_mid, "62");
        A4_X.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_X = db.insert(TABLE_NAME, null, A4_X);
        Log.d("Durex","A4_lon_X : "+A4_lon_X);

        // Level 5 spans 65–68, and 66.5 gives mid 67.
        ContentValues A5_X = new ContentValues();
        A5_X.put(TABLE_COLUMN_gender, "F");
        A5_X.put(TABLE_COLUMN_age_min, "66");
        A5_X.put(TABLE_COLUMN_age_max, "1000");
        A5_X.put(TABLE_COLUMN_fitness_level, "5");
        A5_X.put(TABLE_COLUMN_low, "65");
        A5_X.put(TABLE_COLUMN_high, "68");
        A5_X.put(TABLE_COLUMN_mid, "67");
        A5_X.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_X = db.insert(TABLE_NAME, null, A5_X);
        Log.d("Durex","A5_lon_X : "+A5_lon_X);


        // Level 4 spans 69–72, and 70.5 gives mid 71.
        ContentValues A6_X = new ContentValues();
        A6_X.put(TABLE_COLUMN_gender, "F");
        A6_X.put(TABLE_COLUMN_age_min, "66");
        A6_X.put(TABLE_COLUMN_age_max, "1000");
        A6_X.put(TABLE_COLUMN_fitness_level, "4");
        A6_X.put(TABLE_COLUMN_low, "69");
        A6_X.put(TABLE_COLUMN_high, "72");
        A6_X.put(TABLE_COLUMN_mid, "71");
        A6_X.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_X = db.insert(TABLE_NAME, null, A6_X);
        Log.d("Durex","A6_lon_X : "+A6_lon_X);

        // Level 3 spans 73–76, and 74.5 gives mid 75.
        ContentValues A7_X = new ContentValues();
        A7_X.put(TABLE_COLUMN_gender, "F");
        A7_X.put(TABLE_COLUMN_age_min, "66");
        A7_X.put(TABLE_COLUMN_age_max, "1000");
        A7_X.put(TABLE_COLUMN_fitness_level, "3");
        A7_X.put(TABLE_COLUMN_low, "73");
        A7_X.put(TABLE_COLUMN_high, "76");
        A7_X.put(TABLE_COLUMN_mid, "75");
        A7_X.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_X = db.insert(TABLE_NAME, null, A7_X);
        Log.d("Durex","A7_lon_X : "+A7_lon_X);

        // Level 2 spans 77–84, eight values wide, wider than level 2 in any other female band. Its
        // mid 81 is 80.5 rounded up.
        ContentValues A8_X = new ContentValues();
        A8_X.put(TABLE_COLUMN_gender, "F");
        A8_X.put(TABLE_COLUMN_age_min, "66");
        A8_X.put(TABLE_COLUMN_age_max, "1000");
        A8_X.put(TABLE_COLUMN_fitness_level, "2");
        A8_X.put(TABLE_COLUMN_low, "77");
        A8_X.put(TABLE_COLUMN_high, "84");
        A8_X.put(TABLE_COLUMN_mid, "81");
        A8_X.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_X = db.insert(TABLE_NAME, null, A8_X);
        Log.d("Durex","A8_lon_X : "+A8_lon_X);

        // Level 1 spans 84–89 with mid 87. This is the last female insert; afterwards all 42
        // female rows have been attempted.
        ContentValues A9_X = new ContentValues();
        A9_X.put(TABLE_COLUMN_gender, "F");
        A9_X.put(TABLE_COLUMN_age_min, "66");
        A9_X.put(TABLE_COLUMN_age_max, "1000");
        A9_X.put(TABLE_COLUMN_fitness_level, "1");
        A9_X.put(TABLE_COLUMN_low, "84");
        A9_X.put(TABLE_COLUMN_high, "89");
        A9_X.put(TABLE_COLUMN_mid, "87");
        A9_X.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_X = db.insert(TABLE_NAME, null, A9_X);
        Log.d("Durex","A9_lon_X : "+A9_lon_X);

    }























































    /**
     * Inserts the male rows. It uses the same six age bands and seven levels as saveFeMaleData,
     * giving 42 rows, and the same allowance for each level, so getAllowance returns the same
     * figure for M and F at a given level. Only the heart-rate figures differ; for example level 7
     * at 18–25 starts at 49 here against 54 for F. As in the female method, nothing checks for
     * existing rows, and each insert result is only logged.
     */
    public void saveManData(){

        // The three log lines mark where the male inserts begin, so their row ids can be told
        // apart in the log from the female ones, which use the same labels.
        Log.d("Durex","---------------------------");
        Log.d("Durex","Male Started");
        Log.d("Durex","---------------------------");
        // Level 7 of the 18–25 band spans 49–55. (49 + 55) / 2 is exactly 52.
        ContentValues A3_D = new ContentValues();
        A3_D.put(TABLE_COLUMN_gender, "M");
        A3_D.put(TABLE_COLUMN_age_min, "18");
        A3_D.put(TABLE_COLUMN_age_max, "25");
        A3_D.put(TABLE_COLUMN_fitness_level, "7");
        A3_D.put(TABLE_COLUMN_low, "49");
        A3_D.put(TABLE_COLUMN_high, "55");
        A3_D.put(TABLE_COLUMN_mid, "52");
        A3_D.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_D = db.insert(TABLE_NAME, null, A3_D);
        Log.d("Durex","A3_lon_D : "+A3_lon_D);

        // Level 6 spans 56–61, starting one above the previous high of 55, and 58.5 rounds up to
        // 59.
        ContentValues A4_D = new ContentValues();
        A4_D.put(TABLE_COLUMN_gender, "M");
        A4_D.put(TABLE_COLUMN_age_min, "18");
        A4_D.put(TABLE_COLUMN_age_max, "25");
        A4_D.put(TABLE_COLUMN_fitness_level, "6");
        A4_D.put(TABLE_COLUMN_low, "56");
        A4_D.put(TABLE_COLUMN_high, "61");
        A4_D.put(TABLE_COLUMN_mid, "59");
        A4_D.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_D = db.insert(TABLE_NAME, null, A4_D);
        Log.d("Durex","A4_lon_D : "+A4_lon_D);

        // Level 5 spans 62–65, and 63.5 gives mid 64.
        ContentValues A5_D = new ContentValues();
        A5_D.put(TABLE_COLUMN_gender, "M");
        A5_D.put(TABLE_COLUMN_age_min, "18");
        A5_D.put(TABLE_COLUMN_age_max, "25");
        A5_D.put(TABLE_COLUMN_fitness_level, "5");
        A5_D.put(TABLE_COLUMN_low, "62");
        A5_D.put(TABLE_COLUMN_high, "65");
        A5_D.put(TABLE_COLUMN_mid, "64");
        A5_D.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_D = db.insert(TABLE_NAME, null, A5_D);
        Log.d("Durex","A5_lon_D : "+A5_lon_D);


        // Level 4 spans 66–69, and 67.5 gives mid 68.
        ContentValues A6_D = new ContentValues();
        A6_D.put(TABLE_COLUMN_gender, "M");
        A6_D.put(TABLE_COLUMN_age_min, "18");
        A6_D.put(TABLE_COLUMN_age_max, "25");
        A6_D.put(TABLE_COLUMN_fitness_level, "4");
        A6_D.put(TABLE_COLUMN_low, "66");
        A6_D.put(TABLE_COLUMN_high, "69");
        A6_D.put(TABLE_COLUMN_mid, "68");
        A6_D.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_D = db.insert(TABLE_NAME, null, A6_D);
        Log.d("Durex","A6_lon_D : "+A6_lon_D);


        // Level 3 spans 70–73, and 71.5 gives mid 72.
        ContentValues A7_D = new ContentValues();
        A7_D.put(TABLE_COLUMN_gender, "M");
        A7_D.put(TABLE_COLUMN_age_min, "18");
        A7_D.put(TABLE_COLUMN_age_max, "25");
        A7_D.put(TABLE_COLUMN_fitness_level, "3");
        A7_D.put(TABLE_COLUMN_low, "70"); 
        A7_D.put(TABLE_COLUMN_high, "73");
        A7_D.put(TABLE_COLUMN_mid, "72");
        A7_D.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_D = db.insert(TABLE_NAME, null, A7_D);
        Log.d("Durex","A7_lon_D : "+A7_lon_D); 


        // Level 2 spans 74–81, and 77.5 is stored as 78.
        ContentValues A8_D = new ContentValues();
        A8_D.put(TABLE_COLUMN_gender, "M");
        A8_D.put(TABLE_COLUMN_age_min, "18");
        A8_D.put(TABLE_COLUMN_age_max, "25");
        A8_D.put(TABLE_COLUMN_fitness_level, "2");
        A8_D.put(TABLE_COLUMN_low, "74");
        A8_D.put(TABLE_COLUMN_high, "81");
        A8_D.put(TABLE_COLUMN_mid, "78");
        A8_D.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_D = db.insert(TABLE_NAME, null, A8_D);
        Log.d("Durex","A8_lon_D : "+A8_lon_D); 


        // Level 1 spans 82–87, and 84.5 is stored as 85. It ends the youngest male band.
        ContentValues A9_D = new ContentValues();
        A9_D.put(TABLE_COLUMN_gender, "M");
        A9_D.put(TABLE_COLUMN_age_min, "18");
        A9_D.put(TABLE_COLUMN_age_max, "25");
        A9_D.put(TABLE_COLUMN_fitness_level, "1");
        A9_D.put(TABLE_COLUMN_low, "82");
        A9_D.put(TABLE_COLUMN_high, "87");
        A9_D.put(TABLE_COLUMN_mid, "85");
        A9_D.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_D = db.insert(TABLE_NAME, null, A9_D); 
        Log.d("Durex","A9_lon_D : "+A9_lon_D); 










        // Start of the 26–35 band. Level 7 keeps the low of 49 but the high drops to 54, and 51.5
        // gives mid 52.
        ContentValues A3_H = new ContentValues();
        A3_H.put(TABLE_COLUMN_gender, "M");
        A3_H.put(TABLE_COLUMN_age_min, "26");
        A3_H.put(TABLE_COLUMN_age_max, "35");
        A3_H.put(TABLE_COLUMN_fitness_level, "7");
        A3_H.put(TABLE_COLUMN_low, "49");
        A3_H.put(TABLE_COLUMN_high, "54");
        A3_H.put(TABLE_COLUMN_mid, "52");
        A3_H.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_H = db.insert(TABLE_NAME, null, A3_H);
        Log.d("Durex","A3_lon_H : "+A3_lon_H);

        // Level 6 spans 55–61, and (55 + 61) / 2 gives exactly 58.
        ContentValues A4_H = new ContentValues();
        A4_H.put(TABLE_COLUMN_gender, "M");
        A4_H.put(TABLE_COLUMN_age_min, "26");
        A4_H.put(TABLE_COLUMN_age_max, "35");
        A4_H.put(TABLE_COLUMN_fitness_level, "6");
        A4_H.put(TABLE_COLUMN_low, "55");
        A4_H.put(TABLE_COLUMN_high, "61");
        A4_H.put(TABLE_COLUMN_mid, "58");
        A4_H.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_H = db.insert(TABLE_NAME, null, A4_H);
        Log.d("Durex","A4_lon_H : "+A4_lon_H);

        // Level 5 spans 62–65 with mid 64, the same as in the 18–25 band.
        ContentValues A5_H = new ContentValues();
        A5_H.put(TABLE_COLUMN_gender, "M");
        A5_H.put(TABLE_COLUMN_age_min, "26");
        A5_H.put(TABLE_COLUMN_age_max, "35");
        A5_H.put(TABLE_COLUMN_fitness_level, "5");
        A5_H.put(TABLE_COLUMN_low, "62");
        A5_H.put(TABLE_COLUMN_high, "65");
        A5_H.put(TABLE_COLUMN_mid, "64");
        A5_H.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_H = db.insert(TABLE_NAME, null, A5_H);
        Log.d("Durex","A4_lon_H : "+A5_lon_H);


        // Level 4 spans 66–70, and the mid of 68 is exact.
        ContentValues A6_H = new ContentValues();
        A6_H.put(TABLE_COLUMN_gender, "M");
        A6_H.put(TABLE_COLUMN_age_min, "26");
        A6_H.put(TABLE_COLUMN_age_max, "35");
        A6_H.put(TABLE_COLUMN_fitness_level, "4");
        A6_H.put(TABLE_COLUMN_low, "66");
        A6_H.put(TABLE_COLUMN_high, "70");
        A6_H.put(TABLE_COLUMN_mid, "68");
        A6_H.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_H = db.insert(TABLE_NAME, null, A6_H);
        Log.d("Durex","A6_lon_H : "+A6_lon_H);


        // Level 3 spans 71–74, and 72.5 gives mid 73.
        ContentValues A7_H = new ContentValues();
        A7_H.put(TABLE_COLUMN_gender, "M");
        A7_H.put(TABLE_COLUMN_age_min, "26");
        A7_H.put(TABLE_COLUMN_age_max, "35");
        A7_H.put(TABLE_COLUMN_fitness_level, "3");
        A7_H.put(TABLE_COLUMN_low, "71"); 
        A7_H.put(TABLE_COLUMN_high, "74");
        A7_H.put(TABLE_COLUMN_mid, "73");
        A7_H.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_H = db.insert(TABLE_NAME, null, A7_H); 
        Log.d("Durex","A7_lon_H : "+A7_lon_H);


        // Level 2 spans 75–81, and the mid 78 is exact.
        ContentValues A8_H = new ContentValues();
        A8_H.put(TABLE_COLUMN_gender, "M");
        A8_H.put(TABLE_COLUMN_age_min, "26");
        A8_H.put(TABLE_COLUMN_age_max, "35");
        A8_H.put(TABLE_COLUMN_fitness_level, "2");
        A8_H.put(TABLE_COLUMN_low, "75");
        A8_H.put(TABLE_COLUMN_high, "81");
        A8_H.put(TABLE_COLUMN_mid, "78");
        A8_H.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_H = db.insert(TABLE_NAME, null, A8_H);
        Log.d("Durex","A8_lon_H : "+A8_lon_H);


        // Level 1 spans 82–87 with mid 85, the same as in the 18–25 band.
        ContentValues A9_H = new ContentValues();
        A9_H.put(TABLE_COLUMN_gender, "M");
        A9_H.put(TABLE_COLUMN_age_min, "26");
        A9_H.put(TABLE_COLUMN_age_max, "35");
        A9_H.put(TABLE_COLUMN_fitness_level, "1");
        A9_H.put(TABLE_COLUMN_low, "82");
        A9_H.put(TABLE_COLUMN_high, "87");
        A9_H.put(TABLE_COLUMN_mid, "85");
        A9_H.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_H = db.insert(TABLE_NAME, null, A9_H);
        Log.d("Durex","A9_lon_H : "+A9_lon_H);








        // Start of the 36–45 band. Level 7 spans 50–56 and starts at 50 instead of 49, and its mid
        // 53 is exact.
        ContentValues A3_L = new ContentValues();
        A3_L.put(TABLE_COLUMN_gender, "M");
        A3_L.put(TABLE_COLUMN_age_min, "36");
        A3_L.put(TABLE_COLUMN_age_max, "45");
        A3_L.put(TABLE_COLUMN_fitness_level, "7");
        A3_L.put(TABLE_COLUMN_low, "50");
        A3_L.put(TABLE_COLUMN_high, "56");
        A3_L.put(TABLE_COLUMN_mid, "53");
        A3_L.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_L = db.insert(TABLE_NAME, null, A3_L);
        Log.d("Durex","A3_lon_L : "+A3_lon_L);

        // Level 6 spans 57–62, and 59.5 rounds up to 60.
        ContentValues A4_L = new ContentValues();
        A4_L.put(TABLE_COLUMN_gender, "M");
        A4_L.put(TABLE_COLUMN_age_min, "36");
        A4_L.put(TABLE_COLUMN_age_max, "45");
        A4_L.put(TABLE_COLUMN_fitness_level, "6");
        A4_L.put(TABLE_COLUMN_low, "57");
        A4_L.put(TABLE_COLUMN_high, "62");
        A4_L.put(TABLE_COLUMN_mid, "60");
        A4_L.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_L = db.insert(TABLE_NAME, null, A4_L);
        Log.d("Durex","A4_lon_L : "+A4_lon_L);

        // Level 5 spans 63–66, and 64.5 gives mid 65.
        ContentValues A5_L = new ContentValues();
        A5_L.put(TABLE_COLUMN_gender, "M");
        A5_L.put(TABLE_COLUMN_age_min, "36");
        A5_L.put(TABLE_COLUMN_age_max, "45");
        A5_L.put(TABLE_COLUMN_fitness_level, "5");
        A5_L.put(TABLE_COLUMN_low, "63");
        A5_L.put(TABLE_COLUMN_high, "66");
        A5_L.put(TABLE_COLUMN_mid, "65");
        A5_L.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_L = db.insert(TABLE_NAME, null, A5_L);
        Log.d("Durex","A5_lon_L : "+A5_lon_L);


        // Level 4 spans 67–70, and 68.5 gives mid 69.
        ContentValues A6_L = new ContentValues();
        A6_L.put(TABLE_COLUMN_gender, "M");
        A6_L.put(TABLE_COLUMN_age_min, "36");
        A6_L.put(TABLE_COLUMN_age_max, "45");
        A6_L.put(TABLE_COLUMN_fitness_level, "4");
        A6_L.put(TABLE_COLUMN_low, "67");
        A6_L.put(TABLE_COLUMN_high, "70");
        A6_L.put(TABLE_COLUMN_mid, "69");
        A6_L.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_L = db.insert(TABLE_NAME, null, A6_L);
        Log.d("Durex","A6_lon_L : "+A6_lon_L);

        // Level 3 spans 71–75 with an exact mid of 73.
        ContentValues A7_L = new ContentValues();
        A7_L.put(TABLE_COLUMN_gender, "M");
        A7_L.put(TABLE_COLUMN_age_min, "36");
        A7_L.put(TABLE_COLUMN_age_max, "45");
        A7_L.put(TABLE_COLUMN_fitness_level, "3");
        A7_L.put(TABLE_COLUMN_low, "71");
        A7_L.put(TABLE_COLUMN_high, "75");
        A7_L.put(TABLE_COLUMN_mid, "73");
        A7_L.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_L = db.insert(TABLE_NAME, null, A7_L);
        Log.d("Durex","A7_lon_L : "+A7_lon_L);

        // Level 2 spans 76–82 with an exact mid of 79.
        ContentValues A8_L = new ContentValues();
        A8_L.put(TABLE_COLUMN_gender, "M");
        A8_L.put(TABLE_COLUMN_age_min, "36");
        A8_L.put(TABLE_COLUMN_age_max, "45");
        A8_L.put(TABLE_COLUMN_fitness_level, "2");
        A8_L.put(TABLE_COLUMN_low, "76");
        A8_L.put(TABLE_COLUMN_high, "82");
        A8_L.put(TABLE_COLUMN_mid, "79");
        A8_L.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_L = db.insert(TABLE_NAME, null, A8_L);
        Log.d("Durex","A8_lon_L : "+A8_lon_L);

        // Level 1 spans 83–88, and 85.5 gives mid 86.
        ContentValues A9_L = new ContentValues();
        A9_L.put(TABLE_COLUMN_gender, "M");
        A9_L.put(TABLE_COLUMN_age_min, "36");
        A9_L.put(TABLE_COLUMN_age_max, "45");
        A9_L.put(TABLE_COLUMN_fitness_level, "1");
        A9_L.put(TABLE_COLUMN_low, "83");
        A9_L.put(TABLE_COLUMN_high, "88");
        A9_L.put(TABLE_COLUMN_mid, "86");
        A9_L.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_L = db.insert(TABLE_NAME, null, A9_L);
        Log.d("Durex","A9_lon_L : "+A9_lon_L);















        // Start of the 46–55 band. Level 7 widens to 50–57, and 53.5 is stored as 54.
        ContentValues A3_P = new ContentValues();
        A3_P.put(TABLE_COLUMN_gender, "M");
        A3_P.put(TABLE_COLUMN_age_min, "46");
        A3_P.put(TABLE_COLUMN_age_max, "55");
        A3_P.put(TABLE_COLUMN_fitness_level, "7");
        A3_P.put(TABLE_COLUMN_low, "50");
        A3_P.put(TABLE_COLUMN_high, "57");
        A3_P.put(TABLE_COLUMN_mid, "54");
        A3_P.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_P = db.insert(TABLE_NAME, null, A3_P);
        Log.d("Durex","A3_lon_P : "+A3_lon_P);

        // Level 6 spans 58–63, and 60.5 gives mid 61.
        ContentValues A4_P = new ContentValues();
        A4_P.put(TABLE_COLUMN_gender, "M");
        A4_P.put(TABLE_COLUMN_age_min, "46");
        A4_P.put(TABLE_COLUMN_age_max, "55");
        A4_P.put(TABLE_COLUMN_fitness_level, "6");
        A4_P.put(TABLE_COLUMN_low, "58");
        A4_P.put(TABLE_COLUMN_high, "63");
        A4_P.put(TABLE_COLUMN_mid, "61");
        A4_P.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_P = db.insert(TABLE_NAME, null, A4_P);
        Log.d("Durex","A4_lon_P : "+A4_lon_P);

        // Level 5 spans 64–67, and 65.5 gives mid 66.
        ContentValues A5_P = new ContentValues();
        A5_P.put(TABLE_COLUMN_gender, "M");
        A5_P.put(TABLE_COLUMN_age_min, "46");
        A5_P.put(TABLE_COLUMN_age_max, "55");
        A5_P.put(TABLE_COLUMN_fitness_level, "5");
        A5_P.put(TABLE_COLUMN_low, "64");
        A5_P.put(TABLE_COLUMN_high, "67");
        A5_P.put(TABLE_COLUMN_mid, "66");
        A5_P.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_P = db.insert(TABLE_NAME, null, A5_P);
        Log.d("Durex","A5_lon_P : "+A5_lon_P);


        // Level 4 spans 68–71, and 69.5 gives mid 70.
        ContentValues A6_P = new ContentValues();
        A6_P.put(TABLE_COLUMN_gender, "M");
        A6_P.put(TABLE_COLUMN_age_min, "46");
        A6_P.put(TABLE_COLUMN_age_max, "55");
        A6_P.put(TABLE_COLUMN_fitness_level, "4");
        A6_P.put(TABLE_COLUMN_low, "68");
        A6_P.put(TABLE_COLUMN_high, "71");
        A6_P.put(TABLE_COLUMN_mid, "70");
        A6_P.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_P = db.insert(TABLE_NAME, null, A6_P);
        Log.d("Durex","A6_lon_P : "+A6_lon_P);

        // Level 3 spans 72–76 with an exact mid of 74.
        ContentValues A7_P = new ContentValues();
        A7_P.put(TABLE_COLUMN_gender, "M");
        A7_P.put(TABLE_COLUMN_age_min, "46");
        A7_P.put(TABLE_COLUMN_age_max, "55");
        A7_P.put(TABLE_COLUMN_fitness_level, "3");
        A7_P.put(TABLE_COLUMN_low, "72");
        A7_P.put(TABLE_COLUMN_high, "76");
        A7_P.put(TABLE_COLUMN_mid, "74");
        A7_P.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_P = db.insert(TABLE_NAME, null, A7_P);
        Log.d("Durex","A7_lon_P : "+A7_lon_P);

        // Level 2 spans 77–83 with an exact mid of 80.
        ContentValues A8_P = new ContentValues();
        A8_P.put(TABLE_COLUMN_gender, "M");
        A8_P.put(TABLE_COLUMN_age_min, "46");
        A8_P.put(TABLE_COLUMN_age_max, "55");
        A8_P.put(TABLE_COLUMN_fitness_level, "2");
        A8_P.put(TABLE_COLUMN_low, "77");
        A8_P.put(TABLE_COLUMN_high, "83");
        A8_P.put(TABLE_COLUMN_mid, "80");
        A8_P.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_P = db.insert(TABLE_NAME, null, A8_P);
        Log.d("Durex","A8_lon_P : "+A8_lon_P);

        // Level 1 spans 84–89, and 86.5 gives mid 87.
        ContentValues A9_P = new ContentValues();
        A9_P.put(TABLE_COLUMN_gender, "M");
        A9_P.put(TABLE_COLUMN_age_min, "46");
        A9_P.put(TABLE_COLUMN_age_max, "55");
        A9_P.put(TABLE_COLUMN_fitness_level, "1");
        A9_P.put(TABLE_COLUMN_low, "84");
        A9_P.put(TABLE_COLUMN_high, "89");
        A9_P.put(TABLE_COLUMN_mid, "87");
        A9_P.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_P = db.insert(TABLE_NAME, null, A9_P);
        Log.d("Durex","A9_lon_P : "+A9_lon_P);





        // Start of the 56–65 band. Level 7 spans 51–56, and 53.5 gives mid 54.
        ContentValues A3_T = new ContentValues();
        A3_T.put(TABLE_COLUMN_gender, "M");
        A3_T.put(TABLE_COLUMN_age_min, "56");
        A3_T.put(TABLE_COLUMN_age_max, "65");
        A3_T.put(TABLE_COLUMN_fitness_level, "7");
        A3_T.put(TABLE_COLUMN_low, "51");
        A3_T.put(TABLE_COLUMN_high, "56");
        A3_T.put(TABLE_COLUMN_mid, "54");
        A3_T.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_T = db.insert(TABLE_NAME, null, A3_T);
        Log.d("Durex","A3_lon_T : "+A3_lon_T);

        // Level 6 spans 57–61 with an exact mid of 59.
        ContentValues A4_T = new ContentValues();
        A4_T.put(TABLE_COLUMN_gender, "M");
        A4_T.put(TABLE_COLUMN_age_min, "56");
        A4_T.put(TABLE_COLUMN_age_max, "65");
        A4_T.put(TABLE_COLUMN_fitness_level, "6");
        A4_T.put(TABLE_COLUMN_low, "57");
        A4_T.put(TABLE_COLUMN_high, "61");
        A4_T.put(TABLE_COLUMN_mid, "59");
        A4_T.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_T = db.insert(TABLE_NAME, null, A4_T);
        Log.d("Durex","A4_lon_T : "+A4_lon_T);

        // Level 5 spans 62–67, and 64.5 becomes mid 65.
        ContentValues A5_T = new ContentValues();
        A5_T.put(TABLE_COLUMN_gender, "M");
        A5_T.put(TABLE_COLUMN_age_min, "56");
        A5_T.put(TABLE_COLUMN_age_max, "65");
        A5_T.put(TABLE_COLUMN_fitness_level, "5");
        A5_T.put(TABLE_COLUMN_low, "62");
        A5_T.put(TABLE_COLUMN_high, "67");
        A5_T.put(TABLE_COLUMN_mid, "65");
        A5_T.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_T = db.insert(TABLE_NAME, null, A5_T);
        Log.d("Durex","A5_lon_T : "+A5_lon_T);


        // Level 4 spans 68–71, and 69.5 gives mid 70.
        ContentValues A6_T = new ContentValues();
        A6_T.put(TABLE_COLUMN_gender, "M");
        A6_T.put(TABLE_COLUMN_age_min, "56");
        A6_T.put(TABLE_COLUMN_age_max, "65");
        A6_T.put(TABLE_COLUMN_fitness_level, "4");
        A6_T.put(TABLE_COLUMN_low, "68");
        A6_T.put(TABLE_COLUMN_high, "71");
        A6_T.put(TABLE_COLUMN_mid, "70");
        A6_T.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_T = db.insert(TABLE_NAME, null, A6_T);
        Log.d("Durex","A6_lon_T : "+A6_lon_T);

        // Level 3 spans 72–75, and 73.5 gives mid 74.
        ContentValues A7_T = new ContentValues();
        A7_T.put(TABLE_COLUMN_gender, "M");
        A7_T.put(TABLE_COLUMN_age_min, "56");
        A7_T.put(TABLE_COLUMN_age_max, "65");
        A7_T.put(TABLE_COLUMN_fitness_level, "3");
        A7_T.put(TABLE_COLUMN_low, "72");
        A7_T.put(TABLE_COLUMN_high, "75");
        A7_T.put(TABLE_COLUMN_mid, "74");
        A7_T.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_T = db.insert(TABLE_NAME, null, A7_T);
        Log.d("Durex","A7_lon_T : "+A7_lon_T);

        // Level 2 spans 76–81, and 78.5 gives mid 79.
        ContentValues A8_T = new ContentValues();
        A8_T.put(TABLE_COLUMN_gender, "M");
        A8_T.put(TABLE_COLUMN_age_min, "56");
        A8_T.put(TABLE_COLUMN_age_max, "65");
        A8_T.put(TABLE_COLUMN_fitness_level, "2");
        A8_T.put(TABLE_COLUMN_low, "76");
        A8_T.put(TABLE_COLUMN_high, "81");
        A8_T.put(TABLE_COLUMN_mid, "79");
        A8_T.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_T = db.insert(TABLE_NAME, null, A8_T);
        Log.d("Durex","A8_lon_T : "+A8_lon_T);

        // Level 1 spans 82–87, and 84.5 gives mid 85.
        ContentValues A9_T = new ContentValues();
        A9_T.put(TABLE_COLUMN_gender, "M");
        A9_T.put(TABLE_COLUMN_age_min, "56");
        A9_T.put(TABLE_COLUMN_age_max, "65");
        A9_T.put(TABLE_COLUMN_fitness_level, "1");
        A9_T.put(TABLE_COLUMN_low, "82");
        A9_T.put(TABLE_COLUMN_high, "87");
        A9_T.put(TABLE_COLUMN_mid, "85");
        A9_T.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_T = db.insert(TABLE_NAME, null, A9_T);
        Log.d("Durex","A9_lon_T : "+A9_lon_T);










        // Top male band, again capped at 1000 so that any age of 66 or more falls into it in
        // getHrMin. Level 7 spans 50–55, and 52.5 gives mid 53.
        ContentValues A3_X = new ContentValues();
        A3_X.put(TABLE_COLUMN_gender, "M");
        A3_X.put(TABLE_COLUMN_age_min, "66");
        A3_X.put(TABLE_COLUMN_age_max, "1000");
        A3_X.put(TABLE_COLUMN_fitness_level, "7");
        A3_X.put(TABLE_COLUMN_low, "50");
        A3_X.put(TABLE_COLUMN_high, "55");
        A3_X.put(TABLE_COLUMN_mid, "53");
        A3_X.put(TABLE_COLUMN_allowance, "30.00");
        long A3_lon_X = db.insert(TABLE_NAME, null, A3_X);
        Log.d("Durex","A3_lon_X : "+A3_lon_X);

        // Level 6 spans 56–61, and 58.5 rounds up to 59.
        ContentValues A4_X = new ContentValues();
        A4_X.put(TABLE_COLUMN_gender, "M");
        A4_X.put(TABLE_COLUMN_age_min, "66");
        A4_X.put(TABLE_COLUMN_age_max, "1000");
        A4_X.put(TABLE_COLUMN_fitness_level, "6");
        A4_X.put(TABLE_COLUMN_low, "56");
        A4_X.put(TABLE_COLUMN_high, "61");
        A4_X.put(TABLE_COLUMN_mid, "59");
        A4_X.put(TABLE_COLUMN_allowance, "26.67");
        long A4_lon_X = db.insert(TABLE_NAME, null, A4_X);
        Log.d("Durex","A4_lon_X : "+A4_lon_X);

        // Level 5 spans 62–65 with mid 64.
        ContentValues A5_X = new ContentValues();
        A5_X.put(TABLE_COLUMN_gender, "M");
        A5_X.put(TABLE_COLUMN_age_min, "66");
        A5_X.put(TABLE_COLUMN_age_max, "1000");
        A5_X.put(TABLE_COLUMN_fitness_level, "5");
        A5_X.put(TABLE_COLUMN_low, "62");
        A5_X.put(TABLE_COLUMN_high, "65");
        A5_X.put(TABLE_COLUMN_mid, "64");
        A5_X.put(TABLE_COLUMN_allowance, "23.33");
        long A5_lon_X = db.insert(TABLE_NAME, null, A5_X);
        Log.d("Durex","A5_lon_X : "+A5_lon_X);


        // Level 4 spans 66–69 with mid 68, the same figures as the 18–25 row for this level.
        ContentValues A6_X = new ContentValues();
        A6_X.put(TABLE_COLUMN_gender, "M");
        A6_X.put(TABLE_COLUMN_age_min, "66");
        A6_X.put(TABLE_COLUMN_age_max, "1000");
        A6_X.put(TABLE_COLUMN_fitness_level, "4");
        A6_X.put(TABLE_COLUMN_low, "66");
        A6_X.put(TABLE_COLUMN_high, "69");
        A6_X.put(TABLE_COLUMN_mid, "68");
        A6_X.put(TABLE_COLUMN_allowance, "20.00");
        long A6_lon_X = db.insert(TABLE_NAME, null, A6_X);
        Log.d("Durex","A6_lon_X : "+A6_lon_X);

        // Level 3 spans 70–73 with mid 72, again equal to the 18–25 row.
        ContentValues A7_X = new ContentValues();
        A7_X.put(TABLE_COLUMN_gender, "M");
        A7_X.put(TABLE_COLUMN_age_min, "66");
        A7_X.put(TABLE_COLUMN_age_max, "1000");
        A7_X.put(TABLE_COLUMN_fitness_level, "3");
        A7_X.put(TABLE_COLUMN_low, "70");
        A7_X.put(TABLE_COLUMN_high, "73");
        A7_X.put(TABLE_COLUMN_mid, "72");
        A7_X.put(TABLE_COLUMN_allowance, "16.67");
        long A7_lon_X = db.insert(TABLE_NAME, null, A7_X);
        Log.d("Durex","A7_lon_X : "+A7_lon_X);

        // Level 2 spans 74–79, and 76.5 gives mid 77.
        ContentValues A8_X = new ContentValues();
        A8_X.put(TABLE_COLUMN_gender, "M");
        A8_X.put(TABLE_COLUMN_age_min, "66");
        A8_X.put(TABLE_COLUMN_age_max, "1000");
        A8_X.put(TABLE_COLUMN_fitness_level, "2");
        A8_X.put(TABLE_COLUMN_low, "74");
        A8_X.put(TABLE_COLUMN_high, "79");
        A8_X.put(TABLE_COLUMN_mid, "77");
        A8_X.put(TABLE_COLUMN_allowance, "13.33");
        long A8_lon_X = db.insert(TABLE_NAME, null, A8_X);
        Log.d("Durex","A8_lon_X : "+A8_lon_X);

        // Level 1 spans 80–85, below the 82–87 of the 56–65 band, and 82.5 gives mid 83. This is
        // the last male insert, completing the 42 male rows.
        ContentValues A9_X = new ContentValues();
        A9_X.put(TABLE_COLUMN_gender, "M");
        A9_X.put(TABLE_COLUMN_age_min, "66");
        A9_X.put(TABLE_COLUMN_age_max, "1000");
        A9_X.put(TABLE_COLUMN_fitness_level, "1");
        A9_X.put(TABLE_COLUMN_low, "80");
        A9_X.put(TABLE_COLUMN_high, "85");
        A9_X.put(TABLE_COLUMN_mid, "83");
        A9_X.put(TABLE_COLUMN_allowance, "10.00");
        long A9_lon_X = db.insert(TABLE_NAME, null, A9_X);
        Log.d("Durex","A9_lon_X : "+A9_lon_X);

    }

}
