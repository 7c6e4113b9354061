/*
 * Shows the get-started screen while a worker thread opens the database and, on first run only,
 * loads the female and male heart rate reference rows. A loading dialog that cannot be cancelled
 * covers this work. A shared-preferences flag records that the rows were saved, so later launches
 * skip the insert. The Get Started button opens CreateAPin and finishes this screen, and a
 * KILL_PREVIOUS_ACTIVITIES broadcast also finishes it.
 */
package com.rb.durex.durexperiment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.facebook.Settings;
import com.rb.durex.durexperiment.activities.CreateAPin;
import com.rb.durex.durexperiment.database.HeartRateDataTable;
import com.rb.durex.durexperiment.database.MakeDatabase;
import com.rb.durex.durexperiment.general.MyApplication;

import java.sql.SQLException;

public class GetStartedActivity extends Activity {

	private ProgressDialog pDialogTh = null;
	private Button mGetStarted;

	/**
	 * Finishes this screen when a KILL_PREVIOUS_ACTIVITIES broadcast arrives; it stays registered
	 * from onCreate until onDestroy.
	 */
	private BroadcastReceiver br_kill_me_reciever = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("KILL_PREVIOUS_ACTIVITIES")) {
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.get_started_activity);
		mGetStarted = (Button) findViewById(R.id.GetStartedActivity_getstarrted_btn);
		mGetStarted.setTypeface(MyApplication.Helvetica_Med);

		IntentFilter filter = new IntentFilter();
		filter.addAction("KILL_PREVIOUS_ACTIVITIES");
		registerReceiver(br_kill_me_reciever, filter);

		// The database work runs off the UI thread. showLoading and hideLoading both post to the
		// UI thread from this same thread, so the dialog is created before the hide step runs.
		new Thread(new Runnable() {
			@Override
			public void run() {
				showLoading();
				makeDatabaseTables();
				boolean saved_before = MyApplication.APPLICATION_SHARED_PREFERNCES
						.getBoolean("IS_HEART_RATE_DATA_SAVED",
								false);
				Log.d("Durex",
						"saved_before : " + String.valueOf(saved_before));
				// The heart rate reference data is only inserted once
				if (!saved_before) {
					HeartRateDataTable hr = new HeartRateDataTable(
							GetStartedActivity.this);
					try {
						hr.open();
						hr.saveFeMaleData();
						hr.saveManData();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					// Runs whether or not open or an insert threw, so after an exception the flag
					// still reads true and later launches skip the insert.
					hr.close();
					MyApplication.APPLICATION_SHARED_PREFERNCES
							.edit()
							.putBoolean("IS_HEART_RATE_DATA_SAVED",
									true).commit();
					Log.d("Durex",
							"MyApplication.IS_HEART_RATE_DATA_SAVED is saved ");
				}

				hideLoading();
			}
		}).start();

		mGetStarted.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GetStartedActivity.this,
						CreateAPin.class));
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		Settings.publishInstallAsync(this, "146097195570471");
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(br_kill_me_reciever);
		super.onDestroy();
	}

	private void showLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				pDialogTh = ProgressDialog.show(GetStartedActivity.this, "",
						"Loading...", true, true);
				// Because the dialog cannot be cancelled, the back key cannot dismiss it before
				// the worker thread hides it.
				pDialogTh.setCancelable(false);
				if (!pDialogTh.isShowing()) {
					pDialogTh.show();
				}
			}
		});
	}

	private void hideLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (pDialogTh.isShowing()) {
					pDialogTh.cancel();
				}
			}
		});
	}

	private void makeDatabaseTables() {
		// Opening then closing is the whole of this step. It runs before the heart rate insert on
		// the same thread, and an SQLException is only printed.
		MakeDatabase db = new MakeDatabase(this);
		try {
			db.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		db.close();
	}
}
