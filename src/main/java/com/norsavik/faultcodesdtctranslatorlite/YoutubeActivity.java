/*
 * A portrait screen without a title bar, whose buttons open a fixed website in a browser or launch
 * a fixed video through a "vnd.youtube:" view intent. Each press is first sent as an analytics
 * event. Each video handler passes its own event label and video identifier to performClick. The
 * onStart and onStop calls to EasyTracker bracket the screen's visible period.
 */
package com.norsavik.faultcodesdtctranslatorlite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class YoutubeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws when the
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_youtube);
	}
	
	@Override
	protected void onStart() {
	  super.onStart();
	  
	  // Paired with activityStop in onStop so the tracker sees this screen start and end.
	  EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
	  super.onStop();
	  
	  EasyTracker.getInstance(this).activityStop(this);
	}
	
	
	
	public void evtOnClickbtnNorsavikSite(View view) {
	    // Handle the button press
		
		easyTrackerEvents("youtbe_screen", "button_press", "norsavik_sit", null);
		
		Uri uriUrl = Uri.parse("http://www.diagvendor.example");
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);
		  
	}


	public void evtBtnNorsavikOverview(View view) {
		 performClick("norsavik_overview", "a7FHQZwYYW4");
	}
	
	public void evtBtnGMIfLASH(View view) {
		 performClick("gm_iflash_reprogramming", "NJsWVGukHo0");
	}

	public void evtBtnToyotaCustomize(View view) {
		 performClick("toyota_customize", "nmwpSd_aWvg");
	}

	public void evtBtnBiDirectional(View view) {
		 performClick("bi_directional", "1DyldrR54U0");
	}

	public void evtBtnDTCHealthCheck(View view) {
		 performClick("dtc_health_check", "WjamoxN_eNE");
	}

	public void evtBtnChryslerDemo(View view) {
		 performClick("chrysler_demo", "l4FdHqvc_jw");
	}
	
	// Logs the press and opens the video in the YouTube app; failures are ignored.
	private void performClick(String buttonName, String video) {

		try {
			easyTrackerEvents("youtbe_screen", "button_press", buttonName, null);
			// The identifier is appended to the scheme, so the intent resolves only if an
			// installed app handles vnd.youtube URIs; otherwise the catch below absorbs the
			// exception.
			Intent youtubeIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("vnd.youtube:" + video));
			startActivity(youtubeIntent);
		} catch (Exception ex) {
		}

	}
	
	
	/**
	 * Every caller passes null for value, so the events carry no numeric value.
	 */
	private void easyTrackerEvents(String category, String action, String label, Long value) {		
		EasyTracker easyTracker = EasyTracker.getInstance(this);

		easyTracker.send(MapBuilder
			.createEvent(category, action, label, value)
			.build());
	}
}
