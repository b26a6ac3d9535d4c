/*
 * Shows the diagnostic tool screen as a fixed portrait layout with no title bar, and reports each
 * start and stop of the screen to the analytics tracker.
 */
package com.norsavik.faultcodesdtctranslatorlite;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Screen that presents the diagnostic tool, opened from the options menu of the search screen.
 */
public class NorsavikDiagnosticToolActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, because the platform
		// refuses it once content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_obd__norsavik_scanner);
	}

	@Override
	protected void onStart() {
	  super.onStart();
	  EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
	  super.onStop();
	  EasyTracker.getInstance(this).activityStop(this);
	}
}
