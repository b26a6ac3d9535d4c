/*
 * Drives the search screen through Robolectric. Each test builds a fresh MainActivity, types a
 * code into editText1, searches with the button or the keyboard's Done action, and then reads the
 * result label, the result list or the latest alert dialog. Other tests check the manufacturer
 * spinner, the web-search intent and its analytics log entry, and the intents fired by the site
 * button, the upgrade menu item and the two screens reached from the menu.
 */
package com.norsavik.faultcodesdtctranslatorlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		// setup() runs the activity through create, start and resume and makes it visible, so its
		// views and listeners exist before any test touches them.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void type(String code) {
		((EditText) activity.findViewById(R.id.editText1)).setText(code);
	}

	private void search(String code) {
		type(code);
		activity.findViewById(R.id.btnGetDescription).performClick();
	}

	private String label() {
		return ((TextView) activity.findViewById(R.id.txtViewResultLabel)).getText().toString();
	}

	/**
	 * Returns "" when no dialog has been shown, so that startsWith and contains need no null
	 * check. The dialog it reads can still be one left over from an earlier step.
	 */
	private String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? "" : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	/**
	 * Each call takes the next intent from the queue of started intents, so a test that reads two
	 * gets them in the order they were started.
	 */
	private Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Robolectric only records the intent that a menu click starts, so this builds and sets up the
	 * activity that the explicit intent names.
	 */
	private Activity menu(int item) throws Exception {
		shadowOf(activity).clickMenuItem(item);
		Intent intent = started();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void startsWithTheFourteenManufacturers() {
		Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
		String[] titles = activity.getResources().getStringArray(R.array.manufTitle);
		// Fourteen entries are expected, and each row's company view must show the title at the
		// same index of manufTitle.
		assertEquals(14, spinner.getCount());
		for (int i = 0; i < titles.length; i++) {
			TextView company = (TextView) spinner.getAdapter().getView(i, null, spinner).findViewById(R.id.company);
			assertEquals(titles[i], company.getText().toString());
		}
		assertEquals("Ford", titles[3]);
	}

	@Test
	public void foundCodeShowsItsRowAndTheRowTapShowsItInADialog() {
		// Spaces and lower case are typed on purpose. The label shows the code trimmed and
		// upper-cased as P0100, while the row's dialog keeps p0100.
		search(" p0100 ");
		assertEquals("1 result(s) for P0100:", label());
		ListView list = (ListView) activity.findViewById(R.id.listViewResult);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Global: Mass or Volume Air Flow Circuit Malfunction", ((TextView) row.findViewById(R.id.txt)).getText().toString());

		// Position 0 with id 0 is the only row of a single-result list.
		list.performItemClick(row, 0, 0);
		assertEquals("p0100: Global: Mass or Volume Air Flow Circuit Malfunction", dialog());
	}

	@Test
	public void doneOnTheKeyboardSearches() {
		type("U0100");
		((EditText) activity.findViewById(R.id.editText1)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("1 result(s) for U0100:", label());
	}

	@Test
	public void codeShorterThanFiveCharactersAfterTrimmingIsRefused() {
		// "P01" is three characters once the spaces are trimmed, fewer than five, so the search is
		// refused and the label stays empty.
		search("  P01  ");
		assertTrue(dialog().startsWith("Enter a valid Fault Code"));
		assertEquals("", label());
	}

	@Test
	public void manufacturerSpecificCodesGoToProWhileB00AndC00AreLookedUp() {
		// P1000, b1234 and C1234 each get the Lite notice and leave the label empty, while b0001
		// and C0035 are looked up and shown upper-cased.
		for (String code : new String[] {"P1000", "b1234", "C1234"}) {
			search(code);
			assertTrue(code, dialog().contains("This is the Lite App Version"));
			assertEquals("", label());
		}
		search("b0001");
		assertEquals("1 result(s) for B0001:", label());
		search("C0035");
		assertEquals("1 result(s) for C0035:", label());
	}

	@Test
	public void missInAGlobalRangeIsNotSupportedAndAnyOtherIsNotFound() {
		// P0999 misses inside a range the app covers and gets the not-supported text. U9999 gets
		// the not-found text with the install link.
		search("P0999");
		assertEquals("Fault Code is not supported.\nVerify that Fault Code is valid.", dialog());
		search("U9999");
		assertTrue(dialog().startsWith("Fault code not found."));
		assertTrue(dialog().contains("Press here to install the Pro App"));
	}

	@Test
	public void choosingAnotherManufacturerClearsTheResults() {
		search("P0300");
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(3);
		// The spinner delivers its selection through a posted callback, so the main looper has to
		// run before the cleared views can be seen.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", label());
		// The result list loses its adapter rather than just being emptied.
		assertEquals(null, ((ListView) activity.findViewById(R.id.listViewResult)).getAdapter());
		assertEquals("", ((TextView) activity.findViewById(R.id.textViewNorsavikLink)).getText().toString());
	}

	@Test
	public void webSearchNeedsAManufacturerAndACodeAndIsTracked() {
		type("P0100");
		activity.findViewById(R.id.btnSearchWeb).performClick();
		// With no manufacturer chosen, the vehicle message appears even though the code is valid.
		assertEquals("Select a vehicle and then try again.", dialog());

		((Spinner) activity.findViewById(R.id.spinner)).setSelection(3);
		// Once a manufacturer is set, four characters fail the code check.
		type("P010");
		activity.findViewById(R.id.btnSearchWeb).performClick();
		assertEquals("Enter a valid code then try again.", dialog());

		type("P0100");
		activity.findViewById(R.id.btnSearchWeb).performClick();
		Intent intent = started();
		assertEquals(Intent.ACTION_WEB_SEARCH, intent.getAction());
		// The query is the title of the chosen manufacturer, a space, and then the code.
		assertEquals("Ford P0100", intent.getStringExtra(SearchManager.QUERY));
		// The tracker writes each hit to the log under its tag, so the event is checked through
		// Robolectric's captured log.
		assertTrue(ShadowLog.getLogsForTag("EasyTracker").toString().contains("label=search_web"));
	}

	@Test
	public void noteShowsTheClarification() {
		activity.findViewById(R.id.textView2).performClick();
		assertEquals(activity.getString(R.string.clarification), dialog());
	}

	@Test
	public void siteButtonOpensItsAddress() {
		activity.findViewById(R.id.btnBSEWebSite).performClick();
		assertEquals("http://www.partner-site.example/", started().getDataString());
	}

	@Test
	public void upgradeNowOpensTheStoreListingOrTheStoreApp() {
		shadowOf(activity).clickMenuItem(R.id.upgradeNow);
		assertEquals("https://play.google.com/store/apps/details?id=com.norsavik.faultcodesdtctranslatorpro", started().getDataString());

		// Once the store app's package is installed, the same menu item switches from the web
		// listing to the market scheme.
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(activity.getPackageManager()).installPackage(store);
		shadowOf(activity).clickMenuItem(R.id.upgradeNow);
		assertEquals("market://details?id=com.norsavik.faultcodesdtctranslatorpro", started().getDataString());
	}

	@Test
	public void diagnosticToolMenuOpensItsScreen() throws Exception {
		Activity tool = menu(R.id.obd2Scanner);
		assertTrue(tool instanceof NorsavikDiagnosticToolActivity);
		// A drawable on suitcaseImage shows that the screen's layout was inflated.
		assertTrue(((ImageView) tool.findViewById(R.id.suitcaseImage)).getDrawable() != null);
	}

	@Test
	public void videoScreenButtonsOpenTheVideoAndTheSite() throws Exception {
		// The video button and the site button each start an intent, and the two are read in the
		// order they were fired.
		Activity videos = menu(R.id.youtube);
		videos.findViewById(R.id.btnGMIfLASH).performClick();
		assertEquals("vnd.youtube:NJsWVGukHo0", started().getDataString());
		videos.findViewById(R.id.btnNorsavikSite).performClick();
		assertEquals("http://www.diagvendor.example", started().getDataString());
	}
}
