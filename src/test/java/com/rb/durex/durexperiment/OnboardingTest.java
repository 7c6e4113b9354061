/*
 * Walks the first-run screens one activity at a time under Robolectric: PIN creation and its
 * country terms, the welcome screen, the basic profile, both registration steps, PIN entry, PIN
 * recovery and the resumed PIN popup. Activities are built and driven directly. Instead of
 * following navigation, each test reads the intent an activity tried to start and, where needed,
 * builds the next activity itself from that intent. Screens that post do so in the background
 * against a local server started once for the class, so their tests poll with waitFor before
 * checking the server's records. The first group of tests follows each screen's normal path, and
 * the second covers the validation and edge rules the screens keep.
 */
package com.rb.durex.durexperiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rb.durex.durexperiment.activities.CreateAPin;
import com.rb.durex.durexperiment.activities.EnterPin;
import com.rb.durex.durexperiment.activities.RecoverPin;
import com.rb.durex.durexperiment.activities.RegisterStepOneActivity;
import com.rb.durex.durexperiment.activities.RegisterStepTwoActivity;
import com.rb.durex.durexperiment.activities.ResumedPopUpEnterPin;
import com.rb.durex.durexperiment.activities.SelectCountryCreatePin;
import com.rb.durex.durexperiment.activities.TermsAndConditions_OfCreatPin;
import com.rb.durex.durexperiment.activities.TermsAndConditions_Of_Register_Screen;
import com.rb.durex.durexperiment.activities.UnableToRecoverPin;
import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.database.MakeDatabase;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Network;
import com.rb.durex.durexperiment.model.ProfileModel;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** First run, registration and PIN screens; the posting ones against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

	/**
	 * Shared by every test in the class; its records are looked up by uuid, which is why each test
	 * gets its own.
	 */
	private static StandInServer server;
	private String uuid;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start(StandInServer.DEFAULT_PORT);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() throws Exception {
		// These static acceptance flags outlive a test in the same process, so a terms screen
		// agreed to in one test would otherwise tick a box in the next.
		MyApplication.isAcceptedTermsAndConditionOfCreatePin = false;
		MyApplication.isAcceptedTermsAndConditionOfRegisterScreen = false;
		// Opening and closing MakeDatabase makes sure the tables exist before any activity or
		// table class touches them.
		MakeDatabase db = new MakeDatabase(RuntimeEnvironment.getApplication());
		db.open();
		db.close();
		// A fresh uuid per test keeps records that earlier tests left on the shared server from
		// matching this test's lookups; every test also starts with the stored PIN 1234.
		uuid = "uuid-" + System.nanoTime();
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("UUID_VALUE", uuid)
				.putString("USER_PIN_KEY", "1234").commit();
	}

	// ---- helpers ----

	private static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void set(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Taps the row holding this value view and picks the entry shown as label. */
	private static void pick(Activity a, int valueId, String label) {
		((View) a.findViewById(valueId).getParent()).performClick();
		// Clicks the parent of the value view because the row holds the tap handler; the item is
		// then found by its shown label, and a label missing from the list fails with that label
		// as the message.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int item = Arrays.asList(shadowOf(dialog).getItems()).indexOf(label);
		assertTrue(label, item >= 0);
		shadowOf(dialog).clickOnItem(item);
	}

	/** Types into a hidden PIN field digit by digit, as a keyboard does. */
	private static void type(Activity a, int id, String digits) {
		// Appends one character at a time so that each digit arrives as its own text change; the
		// tests then expect the digits spread over the four visible boxes.
		for (char c : digits.toCharArray()) {
			((EditText) a.findViewById(id)).append(String.valueOf(c));
		}
	}

	/** Presses and lets go of Delete in a hidden PIN field, as a keyboard does. */
	private static void delete(Activity a, int id) {
		// Sends both halves of a key press, down then up, of KEYCODE_DEL to the hidden field.
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			a.findViewById(id).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_DEL));
		}
	}

	/** Presses a dialog button; the dialog hands the press on through the main looper. */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Without draining the main looper, the press would not yet have reached the activity when
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null both when no alert was ever shown and when the latest dialog has no
		// message.
		CharSequence message = dialog == null ? null : shadowOf(dialog).getMessage();
		return message == null ? null : message.toString();
	}

	private static String next(Activity a) {
		// getNextStartedActivity removes the intent it returns, so two calls in a row see
		// different intents; null means nothing further was started.
		Intent intent = shadowOf(a).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Runs the main looper until the posting thread's result is there. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 300 rounds of 50 ms, about fifteen seconds, each draining the main looper before
		// the condition is checked again.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A last 100 ms and drain run even once the condition holds, so anything posted just after
		// it was reached has run; the final assert fails the test on a timeout.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.getAsBoolean());
	}

	private static void saveBasicProfile() throws Exception {
		BasicProfileTable table = new BasicProfileTable(RuntimeEnvironment.getApplication());
		table.open();
		// Gives the registration screens a basic profile row to read: male, born 25/1/1990,
		// country "30", the value the Germany pick stores in
		// basicProfilePickersAreStoredAndBothButtonsLeadOn. Register step one later posts the male
		// choice as gender "0" and this country unchanged.
		table.saveData("M", "25/1/1990", "5", "1", "30");
		table.close();
	}

	/**
	 * Fills every required row except the date of birth by setting the value texts directly,
	 * skipping the dialogs, so the age tests control the one remaining field.
	 */
	private static void fillRequiredButDob(BasicProfileActivity b, int country) {
		set(b, R.id.BasicProfileActivity_gender_value_tv, str(R.string.BasicProfileActivity_Male_txt));
		set(b, R.id.BasicProfileActivity_fitness_level_value_tv, str(R.string.Good));
		set(b, R.id.BasicProfileActivity_sex_life_value_tv, str(R.string.very_satisfied));
		set(b, R.id.BasicProfileActivity_where_from_value_tv, str(country));
	}

	// ---- the jobs ----

	@Test
	public void createPinStoresTheTypedPinAndOpensWelcome() {
		CreateAPin a = start(CreateAPin.class);
		// Typing 1357 into the hidden field puts 1 in box one and 7 in box four.
		type(a, R.id.CreateAPin_Demo_et, "1357");
		assertEquals("1", text(a, R.id.CreateAPin_pin_et_one));
		assertEquals("7", text(a, R.id.CreateAPin_pin_et_four));
		((CheckBox) a.findViewById(R.id.CreateAPin_terms_chk_box)).setChecked(true);
		// Saving replaces the 1234 stored in setUp with the typed PIN.
		click(a, R.id.CreateAPin_save_btn);
		assertEquals("1357", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("USER_PIN_KEY", null));
		assertEquals(WelcomeActivity.class.getName(), next(a));
	}

	@Test
	public void countryTermsShowThatCountrysTextAndAgreeTicksTheCreatePinBox() {
		SelectCountryCreatePin s = start(SelectCountryCreatePin.class);
		// Asking for the terms before a country is chosen shows an alert and starts nothing.
		s.onViewTerms(null);
		assertEquals(str(R.string.CreatePin_Terms_Country_Name_Text), alert());
		assertNull(next(s));

		pick(s, R.id.SelectCountryCreatePin_country_tv, str(R.string.Germany));
		assertEquals(str(R.string.Germany), text(s, R.id.SelectCountryCreatePin_country_tv));
		// Choosing a country starts its terms screen with the country's index as a string extra;
		// Germany is "30", and its screen shows tnc_30.
		Intent terms = shadowOf(s).getNextStartedActivity();
		assertEquals("30", terms.getStringExtra("index"));
		TermsAndConditions_OfCreatPin t = Robolectric.buildActivity(TermsAndConditions_OfCreatPin.class, terms)
				.setup().get();
		assertEquals(str(R.string.tnc_30), text(t, R.id.TermsAndConditions_text_tv));

		// Agreeing finishes the terms screen and leaves the acceptance in place for later screens:
		// a new country screen finishes at once and a new CreateAPin starts with its box ticked.
		// This is why setUp clears the static flags.
		click(t, R.id.TermsAndConditions_agree_btn);
		assertTrue(t.isFinishing());
		assertTrue(start(SelectCountryCreatePin.class).isFinishing());
		assertTrue(((CheckBox) start(CreateAPin.class).findViewById(R.id.CreateAPin_terms_chk_box)).isChecked());
	}

	@Test
	public void welcomeLeadsToTheBasicProfile() {
		WelcomeActivity w = start(WelcomeActivity.class);
		assertTrue(text(w, R.id.WelcomeActivity_textView1).startsWith(str(R.string.Welcome_Brief_txt)));
		// The single button leads on to the basic profile.
		click(w, R.id.WelcomeActivity_button1);
		assertEquals(BasicProfileActivity.class.getName(), next(w));
	}

	@Test
	public void basicProfilePickersAreStoredAndBothButtonsLeadOn() throws Exception {
		BasicProfileActivity b = start(BasicProfileActivity.class);
		pick(b, R.id.BasicProfileActivity_gender_value_tv, str(R.string.BasicProfileActivity_female_txt));
		// The date of birth row opens a DatePickerDialog whose positive click is called on the
		// dialog directly; updateDate(1990, 0, 25), with month 0 as January, yields 25/1/1990.
		click(b, R.id.BasicProfileActivity_rel_lay_two);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(1990, 0, 25);
		date.onClick(date, DialogInterface.BUTTON_POSITIVE);
		assertEquals("25/1/1990", text(b, R.id.BasicProfileActivity_DOB_value_tv));
		pick(b, R.id.BasicProfileActivity_fitness_level_value_tv, str(R.string.Good));
		pick(b, R.id.BasicProfileActivity_sex_life_value_tv, str(R.string.very_satisfied));
		pick(b, R.id.BasicProfileActivity_where_from_value_tv, str(R.string.Germany));

		// Start using the app opens the main screen and sets SHOW_INTRODUCTION; by then the picks
		// are stored as codes in the basic table.
		click(b, R.id.BasicProfileActivity_start_use_app_btn);
		assertEquals(MainScreenFragmentActivity.class.getName(), next(b));
		assertTrue(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean(MyConstants.SHOW_INTRODUCTION, false));
		BasicProfileTable table = new BasicProfileTable(b);
		table.open();
		ProfileModel row = table.getUserdata().get(0);
		table.close();
		assertEquals(Arrays.asList("F", "25/1/1990", "5", "1", "30"), Arrays.asList(row.getGender(),
				row.getDob(), row.getFitness_level(), row.getSex_life_rating(), row.getWhere_you_from()));

		// Complete profile, pressed on the same filled screen, leads to registration step one
		// instead.
		click(b, R.id.BasicProfileActivity_complete_profile_btn);
		assertEquals(RegisterStepOneActivity.class.getName(), next(b));
	}

	@Test
	public void registerStepOnePostsTheProfileAndOpensStepTwo() throws Exception {
		// Step one reads the basic row saved here and posts it together with its own fields.
		saveBasicProfile();
		RegisterStepOneActivity r = start(RegisterStepOneActivity.class);
		set(r, R.id.RegisterActivity_userName_et, "lover1");
		set(r, R.id.RegisterActivity_password_et, "pw");
		set(r, R.id.RegisterActivity_confirm_password_et, "pw");
		((View) r.findViewById(R.id.RegisterActivity_height_value_tv).getParent()).performClick();
		// One press on the feet increment from the default gives 6 ft-5 inch, posted below as
		// "6:5", feet and inches joined by a colon.
		AlertDialog height = ShadowAlertDialog.getLatestAlertDialog();
		height.findViewById(R.id.NumberPicker_First_increment_btn).performClick();
		press(height, DialogInterface.BUTTON_POSITIVE);
		assertEquals("6 ft-5 inch", text(r, R.id.RegisterActivity_height_value_tv));
		pick(r, R.id.RegisterActivity_Eye_colour_value_tv, str(R.string.Hazel));
		pick(r, R.id.RegisterActivity_Hair_colour_value_tv, str(R.string.Red));
		pick(r, R.id.RegisterActivity_Profession_value_tv, str(R.string.Che));
		pick(r, R.id.RegisterActivity_Favourite_animal_value_tv, str(R.string.Cat));
		pick(r, R.id.RegisterActivity_Length_of_relationship_value_tv, str(R.string.six_years));
		pick(r, R.id.RegisterActivity_Are_you_married_value_tv, str(R.string.lbl_no));
		pick(r, R.id.RegisterActivity_Do_you_have_children_value_tv, str(R.string.lbl_yes));

		click(r, R.id.RegisterActivity_next_btn);
		// peekNextStartedActivity leaves the intent in place, so the next line can still take it
		// once the post has returned.
		waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
		Intent step2 = shadowOf(r).getNextStartedActivity();
		assertEquals(RegisterStepTwoActivity.class.getName(), step2.getComponent().getClassName());
		// The extras handed to step two use the activity's own key spellings, such as
		// "proffession".
		assertEquals("lover1", step2.getStringExtra("username"));
		assertEquals(str(R.string.Che), step2.getStringExtra("proffession"));
		Map<String, String> posted = server.profile(uuid);
		assertEquals("lover1", posted.get("username"));
		assertEquals("6:5", posted.get("height"));
		// The stored male choice is posted as gender "0" and the stored country "30" as it is; the
		// other values are the codes that each pick maps to.
		assertEquals(Arrays.asList("0", "25/1/1990", "2", "30", "1", "3", "17", "1", "2", "1", "0"),
				Arrays.asList(posted.get("gender"), posted.get("dob"), posted.get("fitness_level"),
						posted.get("country"), posted.get("eye_color"), posted.get("hair_color"),
						posted.get("profession"), posted.get("favorite_animal"),
						posted.get("length_of_relationship"), posted.get("married"), posted.get("children")));
	}

	@Test
	public void registerStepTwoCreatesTheUserAndKeepsItsServerId() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterStepTwoActivity.class);
		// Supplies every extra step two reads, under the key spellings it uses; only the username
		// has a value.
		for (String key : new String[] { "username", "password", "height", "eye_color", "hair_color",
				"proffession", "favourite_animal", "length_of_relationship", "marrired", "childern" }) {
			intent.putExtra(key, key.equals("username") ? "lover2" : "");
		}
		ActivityController<RegisterStepTwoActivity> controller = Robolectric
				.buildActivity(RegisterStepTwoActivity.class, intent).setup();
		RegisterStepTwoActivity t = controller.get();
		// A touch down on the consent heading, rather than on the box, opens the register terms
		// screen.
		t.findViewById(R.id.RegisterStepTwo_age_consent_chk_text_heading_tv)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		Intent terms = shadowOf(t).getNextStartedActivity();
		assertEquals(TermsAndConditions_Of_Register_Screen.class.getName(), terms.getComponent().getClassName());
		TermsAndConditions_Of_Register_Screen ts = Robolectric
				.buildActivity(TermsAndConditions_Of_Register_Screen.class, terms).setup().get();
		click(ts, R.id.TermsAndConditions_agree_btn);
		assertTrue(ts.isFinishing());
		// The consent box is expected ticked only after this pause and resume, the point at which
		// step two takes up the agreement made on the terms screen.
		controller.pause().resume();
		assertTrue(((CheckBox) t.findViewById(R.id.RegisterStepTwo_age_consent_chk_box)).isChecked());

		set(t, R.id.RegisterStepTwo_Your_first_name_et, "Ann");
		set(t, R.id.RegisterStepTwo_Your_last_name_et, "Lee");
		set(t, R.id.RegisterStepTwo_Your_email_address_et, "ann@example.com");
		// Ticking the email opt-in makes the server record optin "1".
		click(t, R.id.RegisterStepTwo_recive_email_chk_box);
		click(t, R.id.RegisterStepTwo_complete_btn);
		waitFor(() -> shadowOf(t).peekNextStartedActivity() != null);
		assertEquals(MainScreenFragmentActivity.class.getName(), next(t));
		// After creation USER_SERVER_ID holds the id the server stores the user under, and the
		// email also lands in the extended table.
		String userId = MyApplication.APPLICATION_SHARED_PREFERNCES.getString("USER_SERVER_ID", null);
		assertEquals("ann@example.com", server.user(userId).get("email"));
		assertEquals("1", server.user(userId).get("optin"));
		ExtendedProfileTable table = new ExtendedProfileTable(t);
		table.open();
		assertEquals("ann@example.com", table.getUserEmail());
		table.close();
	}

	@Test
	public void enterPinOpensTheMainScreenOnTheRightPin() {
		EnterPin e = start(EnterPin.class);
		// The right PIN, 1234 from setUp, starts the main screen without a press on continue and
		// asks it to show the theme tab; ENTER_PIN_POPUP is cleared, and its true default makes a
		// key that was never written fail.
		type(e, R.id.EnterPin_Demo_et, "1234");
		Intent main = shadowOf(e).getNextStartedActivity();
		assertEquals(MainScreenFragmentActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("theme", main.getStringExtra("show"));
		assertFalse(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("ENTER_PIN_POPUP", true));
	}

	@Test
	public void forgottenPinIsSentWithAStoredEmailElseUnableToRecover() throws Exception {
		EnterPin e = start(EnterPin.class);
		// With no email stored yet, a forgotten PIN leads to UnableToRecoverPin, which is then
		// started to show that it opens.
		click(e, R.id.EnterPin_forgot_my_pin_text);
		assertEquals(UnableToRecoverPin.class.getName(), next(e));
		start(UnableToRecoverPin.class);

		ExtendedProfileTable table = new ExtendedProfileTable(e);
		table.open();
		// Storing an email through the register step two save makes the same tap lead to
		// RecoverPin, which shows that email.
		table.saveExtendedProfileData_At_Register_step_two("", "", "", "", "", "", "", "", "", "", "Ann", "Lee",
				"pin@example.com", "0");
		table.close();
		click(e, R.id.EnterPin_forgot_my_pin_text);
		assertEquals(RecoverPin.class.getName(), next(e));
		RecoverPin r = start(RecoverPin.class);
		assertEquals("pin@example.com", text(r, R.id.RecoverPin_user_email_tv));
		click(r, R.id.RecoverPin_send_btn);
		waitFor(() -> str(R.string.pin_sent_alert).equals(alert()));
		// The server recorded exactly one mail to that address, carrying the PIN from setUp.
		assertEquals(Arrays.asList("1234"), server.pinMails("pin@example.com"));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// Confirming the sent alert finishes the recovery screen.
		assertTrue(r.isFinishing());
	}

	@Test
	public void resumedPinPopupClosesOnTheRightPinAndBackLeavesTheApp() {
		ResumedPopUpEnterPin p = start(ResumedPopUpEnterPin.class);
		// A wrong PIN alerts and keeps the popup open, while the right one closes it.
		type(p, R.id.EnterPin_Demo_et, "9999");
		assertEquals(str(R.string.CreatePin_PINErrorAlert_text), alert());
		assertFalse(p.isFinishing());
		type(p, R.id.EnterPin_Demo_et, "1234");
		assertTrue(p.isFinishing());
		assertFalse(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("ENTER_PIN_POPUP", true));

		// Back on a fresh popup broadcasts BROADCAST_RESUMED_PO_FINISHED; it is the first
		// broadcast of this test because each Robolectric test starts with a new application.
		start(ResumedPopUpEnterPin.class).onBackPressed();
		assertEquals("BROADCAST_RESUMED_PO_FINISHED",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	// ---- the rules they rest on ----

	@Test
	public void createPinAlertsAnIncompletePinThenUnacceptedTerms() {
		CreateAPin a = start(CreateAPin.class);
		// Two digits are refused with complete_pin before the terms are looked at; two more make
		// four, and only then does the unticked terms box raise its alert.
		type(a, R.id.CreateAPin_Demo_et, "12");
		click(a, R.id.CreateAPin_save_btn);
		assertEquals(str(R.string.complete_pin), alert());
		type(a, R.id.CreateAPin_Demo_et, "34");
		click(a, R.id.CreateAPin_save_btn);
		assertEquals(str(R.string.CreatePin_TermsAlert), alert());
		assertNull(next(a));
	}

	@Test
	public void basicProfileAlertsAllEmptyThenTheFirstEmptyField() {
		BasicProfileActivity b = start(BasicProfileActivity.class);
		// With every field empty, one general alert is shown instead of one that names a field.
		click(b, R.id.BasicProfileActivity_complete_profile_btn);
		assertEquals(str(R.string.profile_fill_all_fields_alert), alert());
		// Each step fills one more field and expects the alert for the next empty one, so the
		// fields are checked in the order gender, date of birth, fitness, sex life rating, with
		// the country last. Filling the country first is what stops the all-empty alert, and the
		// same text 1/1/1990 goes into every field, a valid date for the one that needs it.
		int[][] steps = { { R.id.BasicProfileActivity_where_from_value_tv, R.string.gender_empty },
				{ R.id.BasicProfileActivity_gender_value_tv, R.string.dob_empty },
				{ R.id.BasicProfileActivity_DOB_value_tv, R.string.fitness_empty },
				{ R.id.BasicProfileActivity_fitness_level_value_tv, R.string.SexLifeRating_empty } };
		for (int[] step : steps) {
			set(b, step[0], "1/1/1990");
			click(b, R.id.BasicProfileActivity_start_use_app_btn);
			assertEquals(str(step[1]), alert());
		}
		set(b, R.id.BasicProfileActivity_where_from_value_tv, "");
		set(b, R.id.BasicProfileActivity_sex_life_value_tv, str(R.string.very_satisfied));
		click(b, R.id.BasicProfileActivity_start_use_app_btn);
		assertEquals(str(R.string.WhereFrom_empty), alert());
		assertNull(next(b));
	}

	/** Age is counted from the d/M/yyyy date; a day past the 12th must not shift it. */
	@Test
	public void basicProfileAgeRuleHoldsAtEachCountrysLimit() {
		// For Germany, with a limit of 16 in year Y, a birth date of 25/12/(Y-15) makes the user
		// at most 15 and is refused, while 25/12/(Y-17) makes them at least 16, and complete
		// profile goes on to registration.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		int[][] limits = { { R.string.Spain, 13 }, { R.string.USA, 18 }, { R.string.Germany, 16 } };
		for (int[] limit : limits) {
			BasicProfileActivity b = start(BasicProfileActivity.class);
			fillRequiredButDob(b, limit[0]);
			set(b, R.id.BasicProfileActivity_DOB_value_tv, "25/12/" + (year - limit[1] + 1));
			click(b, R.id.BasicProfileActivity_start_use_app_btn);
			assertEquals(str(R.string.age_less_than_limit), alert());
			assertNull(next(b));
			set(b, R.id.BasicProfileActivity_DOB_value_tv, "25/12/" + (year - limit[1] - 1));
			click(b, R.id.BasicProfileActivity_complete_profile_btn);
			assertEquals(RegisterStepOneActivity.class.getName(), next(b));
		}
	}

	@Test
	public void basicProfileAgeCountsWhetherTheBirthdayHasComeThisYear() {
		// Today minus 16 years plus one day means a sixteenth birthday tomorrow, which Germany's
		// limit of 16 refuses; one day earlier the birthday is today and the start button opens
		// the main screen.
		Calendar born = Calendar.getInstance();
		born.add(Calendar.YEAR, -16);
		born.add(Calendar.DAY_OF_MONTH, 1);
		BasicProfileActivity b = start(BasicProfileActivity.class);
		fillRequiredButDob(b, R.string.Germany);
		set(b, R.id.BasicProfileActivity_DOB_value_tv, new SimpleDateFormat("d/M/yyyy").format(born.getTime()));
		click(b, R.id.BasicProfileActivity_start_use_app_btn);
		assertEquals(str(R.string.age_less_than_limit), alert());
		assertNull(next(b));
		born.add(Calendar.DAY_OF_MONTH, -1);
		set(b, R.id.BasicProfileActivity_DOB_value_tv, new SimpleDateFormat("d/M/yyyy").format(born.getTime()));
		click(b, R.id.BasicProfileActivity_start_use_app_btn);
		assertEquals(MainScreenFragmentActivity.class.getName(), next(b));
	}

	@Test
	public void turkeyCanBeChosenForThePinTermsAndTheProfile() {
		SelectCountryCreatePin s = start(SelectCountryCreatePin.class);
		// Turkey is in the country list, and choosing it starts the terms screen with index "26".
		pick(s, R.id.SelectCountryCreatePin_country_tv, str(R.string.Turkey));
		assertEquals("26", shadowOf(s).getNextStartedActivity().getStringExtra("index"));
		BasicProfileActivity b = start(BasicProfileActivity.class);
		fillRequiredButDob(b, R.string.Turkey);
		// Picking Turkey again through the dialog proves that the basic profile list holds it,
		// since pick fails on a missing label.
		pick(b, R.id.BasicProfileActivity_where_from_value_tv, str(R.string.Turkey));
		set(b, R.id.BasicProfileActivity_DOB_value_tv, "1/1/1990");
		click(b, R.id.BasicProfileActivity_start_use_app_btn);
		assertEquals(MainScreenFragmentActivity.class.getName(), next(b));
	}

	@Test
	public void pinTermsWithNoTextOfTheirOwnShowTheDefaultTerms() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditions_OfCreatPin.class);
		TermsAndConditions_OfCreatPin t = Robolectric.buildActivity(TermsAndConditions_OfCreatPin.class,
				intent.putExtra("index", "-1")).setup().get();
		assertEquals(str(R.string.tnc_27), text(t, R.id.TermsAndConditions_text_tv));
	}

	@Test
	public void welcomeAndRegisterStepTwoLetGoOfTheirReceiverWhenDestroyed() {
		for (Class<? extends Activity> type : Arrays.asList(WelcomeActivity.class, RegisterStepTwoActivity.class)) {
			// After destroy, no receiver may be left registered for KILL_PREVIOUS_ACTIVITIES; the
			// class name in the message tells which screen kept one.
			Robolectric.buildActivity(type).setup().destroy();
			assertTrue(type.getSimpleName(), shadowOf(RuntimeEnvironment.getApplication())
					.getReceiversForIntent(new Intent("KILL_PREVIOUS_ACTIVITIES")).isEmpty());
		}
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void createPinDeleteEmptiesTheDigitsBoxAtAnyDensity() {
		CreateAPin a = start(CreateAPin.class);
		// Four digits then one Delete leave three, so save still alerts complete_pin even with the
		// terms box ticked; the xxhdpi qualifier runs this at a high screen density.
		type(a, R.id.CreateAPin_Demo_et, "5678");
		delete(a, R.id.CreateAPin_Demo_et);
		((CheckBox) a.findViewById(R.id.CreateAPin_terms_chk_box)).setChecked(true);
		click(a, R.id.CreateAPin_save_btn);
		assertEquals(str(R.string.complete_pin), alert());
		assertNull(next(a));
	}

	@Test
	public void resumedPinPopupDeleteEmptiesOnlyTheLastBox() {
		ResumedPopUpEnterPin p = start(ResumedPopUpEnterPin.class);
		// 123 followed by Delete empties only the third box, leaving "12"; typing 34 afterwards
		// completes 1234 and closes the popup.
		type(p, R.id.EnterPin_Demo_et, "123");
		delete(p, R.id.EnterPin_Demo_et);
		assertEquals("12", text(p, R.id.EnterPin_pin_et_one) + text(p, R.id.EnterPin_pin_et_two)
				+ text(p, R.id.EnterPin_pin_et_three));
		type(p, R.id.EnterPin_Demo_et, "34");
		assertTrue(p.isFinishing());
	}

	@Test
	public void registerStepOneAlertsCredentialSlips() {
		RegisterStepOneActivity r = start(RegisterStepOneActivity.class);
		// Each row holds username, password and confirmation, with its expected alert at the same
		// index: a blank password gives empty_password, a blank or different confirmation gives
		// password_does_not_match, and a blank username with matching passwords gives
		// empty_username.
		String[][] cases = { { "ann", "", "" }, { "ann", "pw", "" }, { "ann", "pw", "px" }, { "", "pw", "pw" } };
		int[] alerts = { R.string.empty_password, R.string.password_does_not_match,
				R.string.password_does_not_match, R.string.empty_username };
		for (int i = 0; i < cases.length; i++) {
			set(r, R.id.RegisterActivity_userName_et, cases[i][0]);
			set(r, R.id.RegisterActivity_password_et, cases[i][1]);
			set(r, R.id.RegisterActivity_confirm_password_et, cases[i][2]);
			click(r, R.id.RegisterActivity_next_btn);
			assertEquals(str(alerts[i]), alert());
		}
		assertNull(next(r));
	}

	@Test
	public void registerStepOneAlertsATakenUsername() throws Exception {
		// Another uuid registers "taken" first so that this screen's name clashes; unlike in
		// MyProfileTest, the answer to that first post is not checked.
		ArrayList<NameValuePair> other = new ArrayList<NameValuePair>();
		other.add(new BasicNameValuePair("uuid", "someone-else"));
		other.add(new BasicNameValuePair("username", "taken"));
		Network.executeHttpPost(MyConstants.CREATE_PROFILE_AND_UPDATE_URL, other);
		saveBasicProfile();
		RegisterStepOneActivity r = start(RegisterStepOneActivity.class);
		set(r, R.id.RegisterActivity_userName_et, "taken");
		set(r, R.id.RegisterActivity_password_et, "pw");
		set(r, R.id.RegisterActivity_confirm_password_et, "pw");
		click(r, R.id.RegisterActivity_next_btn);
		waitFor(() -> str(R.string.username_taken).equals(alert()));
		assertNull(next(r));
		// The refusal leaves nothing on the server under this test's uuid.
		assertNull(server.profile(uuid));
	}

	@Test
	public void registerStepTwoAlertsABadEmailAndMissingConsent() {
		RegisterStepTwoActivity t = start(RegisterStepTwoActivity.class);
		set(t, R.id.RegisterStepTwo_Your_email_address_et, "ann@");
		click(t, R.id.RegisterStepTwo_complete_btn);
		assertEquals(str(R.string.invalid_email), alert());
		set(t, R.id.RegisterStepTwo_Your_email_address_et, "");
		click(t, R.id.RegisterStepTwo_complete_btn);
		assertEquals(str(R.string.accept_terms), alert());
		// With consent given and the email opt-in ticked, a blank address is refused as invalid,
		// so opting in needs an address.
		click(t, R.id.RegisterStepTwo_age_consent_chk_box);
		click(t, R.id.RegisterStepTwo_recive_email_chk_box);
		click(t, R.id.RegisterStepTwo_complete_btn);
		assertEquals(str(R.string.invalid_email), alert());
		assertNull(next(t));
	}

	@Test
	public void aWrongPinAlertsAndClearsTheBoxesAndContinueChecksThePin() {
		EnterPin e = start(EnterPin.class);
		// A wrong full PIN alerts and clears the four boxes and the hidden field.
		type(e, R.id.EnterPin_Demo_et, "4321");
		assertEquals(str(R.string.CreatePin_PINErrorAlert_text), alert());
		assertEquals("", text(e, R.id.EnterPin_pin_et_one) + text(e, R.id.EnterPin_pin_et_four)
				+ text(e, R.id.EnterPin_Demo_et));
		type(e, R.id.EnterPin_Demo_et, "12");
		// Resetting the shadow dialogs makes sure the alert read next is a new one, not the
		// earlier error still being the latest.
		ShadowAlertDialog.reset();
		// Continue with only two digits raises the same PIN error and starts nothing.
		click(e, R.id.EnterPin_continue_btn);
		assertEquals(str(R.string.CreatePin_PINErrorAlert_text), alert());
		assertNull(next(e));
	}
}
