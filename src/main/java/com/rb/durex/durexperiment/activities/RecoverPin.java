/*
 * Shows the email held in the profile table and, on request, asks a web service to send the PIN to
 * it. Tapping send gathers the device id and PIN from shared preferences, the profile email and
 * the locale language, then posts them from a background thread. A progress dialog covers the
 * request. A "200" status shows an alert whose OK button closes the screen, and any other result
 * shows a connection alert. Every path posts its UI updates back through runOnUiThread and
 * re-enables the send button.
 */
package com.rb.durex.durexperiment.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Network;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RecoverPin extends Activity {

	private TextView mHeading_tv, mDescription_tv, mUserEmail_tv;
	private Button mSend_btn;

	/**
	 * Cannot be cancelled, so the user waits until the finally block dismisses it.
	 */
	private ProgressDialog mDialog;
	private ArrayList<NameValuePair> mParams_OF_Forget_pin_Webservice;
	/**
	 * Filled by the worker thread: index 0 holds the status code as text, index 1 the message.
	 */
	private String[] Server_Response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recover_pin);
		setupViews();
		// Must follow setupViews, because it writes into mUserEmail_tv.
		getEmailFromDatabase();

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Report the app install/open to Facebook
		Settings.publishInstallAsync(this, "YOUR_FACEBOOK_APP_ID");
	}

	private void getEmailFromDatabase() {
		// Stays empty if opening or reading the table throws, so the label shows no address.
		String email = "";
		ExtendedProfileTable mDatabase = new ExtendedProfileTable(this);
		try {
			mDatabase.open();
			email = mDatabase.getUserEmail();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		mDatabase.close();
		mUserEmail_tv.setText(email);
	}

	private void setupViews() {
		mHeading_tv = (TextView) findViewById(R.id.RecoverPin_Heading_tv);
		mDescription_tv = (TextView) findViewById(R.id.RecoverPin_Description_tv);
		mUserEmail_tv = (TextView) findViewById(R.id.RecoverPin_user_email_tv);
		mSend_btn = (Button) findViewById(R.id.RecoverPin_send_btn);

		// Setting font-type-faces to the views
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mDescription_tv.setTypeface(MyApplication.Helvetica_Regular);
		mUserEmail_tv.setTypeface(MyApplication.Helvetica_Regular);
		mSend_btn.setTypeface(MyApplication.Helvetica_Med);

		// Progress dialog to show.....
		mDialog = new ProgressDialog(this);
		mDialog.setCancelable(false);
	}

	public void onSendPin(View v) {
		// Disabled first so repeated taps cannot start parallel requests; each outcome below
		// re-enables it.
		mSend_btn.setEnabled(false);
		ExtendedProfileModel obj = new ExtendedProfileModel();
		ExtendedProfileTable mDatabase = new ExtendedProfileTable(this);

		try {
			mDatabase.open();
			// On SQLException, obj remains the freshly built model created above.
			obj = mDatabase.getProfileData();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		mDatabase.close();

		Log.d("Durex", "uuid : "
				+ MyApplication.APPLICATION_SHARED_PREFERNCES.getString(
						"UUID_VALUE", ""));
		Log.d("Durex", "email : " + obj.getEmail_Address());
		Log.d("Durex", "locale : " + Locale.getDefault().getCountry());
		Log.d("Durex", "locale : " + Locale.getDefault().getDisplayCountry());
		Log.d("Durex", "locale : " + Locale.getDefault().getISO3Country());
		Log.d("Durex", "locale : " + Locale.getDefault().getISO3Language());
		Log.d("Durex", "locale : " + Locale.getDefault().getLanguage());

		mParams_OF_Forget_pin_Webservice = new ArrayList<NameValuePair>();
		mParams_OF_Forget_pin_Webservice.add(new BasicNameValuePair(
				"uuid", MyApplication.APPLICATION_SHARED_PREFERNCES.getString(
						"UUID_VALUE", "")));
		mParams_OF_Forget_pin_Webservice.add(new BasicNameValuePair(
				"pin", MyApplication.APPLICATION_SHARED_PREFERNCES
						.getString("USER_PIN_KEY", "0")));
		mParams_OF_Forget_pin_Webservice.add(new BasicNameValuePair(
				"email", obj.getEmail_Address()));
		mParams_OF_Forget_pin_Webservice.add(new BasicNameValuePair(
				"user_locale", Locale.getDefault().getLanguage()));

		mParams_OF_Forget_pin_Webservice.add(new BasicNameValuePair(
				"v", "v2"));

		// Get the server's response and see the status in form of status code
		// and message
		new Thread(new Runnable() {

			@Override
			public void run() {

				Network.getInstance();
				// Without a connection, the request and the progress dialog are skipped and the
				// else branch shows an alert instead.
				if (Network.isNetworkAvailable(RecoverPin.this)) {

					RecoverPin.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							mDialog.show();

						}
					});

					try {
						Server_Response = Network.executeHttpPost(
								MyConstants.FORGOTTEN_PIN_URL,
								mParams_OF_Forget_pin_Webservice);
						Log.d("Durex", "Forgot pin Responce status code :"
								+ Server_Response[0]);
						Log.d("Durex", "Forgot pin Responce message :"
								+ Server_Response[1]);

						// Compares the status as a string; only the exact text "200" counts as
						// success.
						if (Server_Response[0].equals("200")) {

							// Show a alert dialog for successfull pin sending
							// to email address.
							RecoverPin.this.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									new AlertDialog.Builder(RecoverPin.this)
											.setMessage(
													getResources()
															.getString(
																	R.string.pin_sent_alert))
											.setPositiveButton(
													"OK",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// The screen closes only when OK is pressed, not
															// when the request completes.
															RecoverPin.this
																	.finish();
														}
													}).show();

								}
							});

						} else {
							// Any other answer gets the connection alert below
							throw new Exception("Forgot pin Responce status code :"
									+ Server_Response[0]);
						}
					} catch (Exception e) {
						e.printStackTrace();
						RecoverPin.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								MyApplication.showAlert(RecoverPin.this,
										getResources().getString(
												R.string.invalid_connection));
							}
						});
					} finally {
						// Runs after both success and failure. On success this is posted after the
						// alert, so the dialog is dismissed behind it.
						RecoverPin.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mSend_btn.setEnabled(true);
								mDialog.dismiss();
							}
						});
					}

				} else {
					// The progress dialog was never shown on this path, so only the button needs
					// re-enabling.
					RecoverPin.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mSend_btn.setEnabled(true);
							MyApplication
									.showAlert(
											RecoverPin.this,
											getResources()
													.getString(
															R.string.invalid_connection));
						}
					});
				}
			}
		}).start();

	}
}
