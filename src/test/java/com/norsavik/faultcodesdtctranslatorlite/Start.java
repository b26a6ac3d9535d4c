/*
 * Runs the app without a device as a command-line driver. With -Dextended it calls
 * ExtendedDTC.GetDescription once and prints the rows. Otherwise it opens the launcher screen,
 * selects the spinner item equal to -Dmanuf, types -Dcode and presses each named target in turn.
 * After each press it either moves to the screen that an explicit intent started or prints an
 * implicit intent's action and its query or data. At the end it prints the result label and rows,
 * then the message and links of any dialog still showing.
 */
package com.norsavik.faultcodesdtctranslatorlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start, run by `mvn -q test -Dtest=Start`: Robolectric launches the manifest's launcher
 * activity; the driver chooses -Dmanuf, types -Dcode, presses each name of -Dpress (a view, a menu
 * item, listViewResult for its first row, editText1 for the Done action) and prints what the screen
 * then shows. With -Dextended it makes ExtendedDTC's call instead.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		String manuf = System.getProperty("manuf", "Select Manufacturer");
		String code = System.getProperty("code", "");
		if (System.getProperty("extended") != null) {
			// The manufacturer name is lower-cased before it is posted, and a null result means
			// that no rows came back.
			ArrayList<String[]> rows = new ExtendedDTC().GetDescription(manuf.toLowerCase(), code);
			if (rows == null) {
				System.out.println("nothing found");
			} else {
				for (String[] row : rows) {
					System.out.println(row[0] + " | " + row[1]);
				}
			}
			return;
		}

		Application app = RuntimeEnvironment.getApplication();
		Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
		// Every matching item is selected, so the last match wins; with no match the spinner keeps
		// its current item.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(manuf)) {
				spinner.setSelection(i);
			}
		}
		// Runs the posted selection callback before the code is typed, because a change of
		// manufacturer clears the results.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.findViewById(R.id.editText1)).setText(code);

		for (String name : System.getProperty("press", "").split(",")) {
			if (name.isEmpty()) {
				continue;
			}
			// A name that finds no view on the current screen is treated as a menu item id.
			int id = activity.getResources().getIdentifier(name, "id", app.getPackageName());
			View view = activity.findViewById(id);
			if (view instanceof ListView) {
				ListView list = (ListView) view;
				// Only the first row is ever clicked.
				list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
			} else if (view instanceof EditText) {
				((EditText) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
			} else if (view != null) {
				view.performClick();
			} else {
				shadowOf(activity).clickMenuItem(id);
			}
			shadowOf(Looper.getMainLooper()).idle();

			// An intent with a component is one of the app's screens and becomes the current
			// activity for the presses that follow. An intent without one is only printed.
			Intent started = shadowOf(app).getNextStartedActivity();
			if (started != null && started.getComponent() != null) {
				activity = open(started);
			} else if (started != null) {
				String query = started.getStringExtra(SearchManager.QUERY);
				System.out.println("Intent: " + started.getAction() + " " + (query != null ? query : started.getData()));
			}
		}

		TextView label = (TextView) activity.findViewById(R.id.txtViewResultLabel);
		// A screen that lacks the label, or shows it empty, prints no results.
		if (label != null && label.length() > 0) {
			System.out.println(label.getText());
			ListView list = (ListView) activity.findViewById(R.id.listViewResult);
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("  " + list.getItemAtPosition(i));
			}
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog that is still showing is printed, so one that a later press dismissed is
		// skipped.
		if (dialog != null && dialog.isShowing()) {
			CharSequence message = ((TextView) dialog.findViewById(android.R.id.message)).getText();
			System.out.println("Dialog: " + message.toString().trim());
			if (message instanceof Spanned) {
				// Each URLSpan in the message is printed as a link.
				for (URLSpan link : ((Spanned) message).getSpans(0, message.length(), URLSpan.class)) {
					System.out.println("Link: " + link.getURL());
				}
			}
		}
	}

	/** Opens one of the app's screens from its intent and prints its name and texts. */
	private Activity open(Intent intent) throws Exception {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
		return activity;
	}

	/**
	 * Walks the view tree depth first and prints every non-empty TextView, including buttons and
	 * edit fields, in layout order.
	 */
	private void print(View view) {
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
