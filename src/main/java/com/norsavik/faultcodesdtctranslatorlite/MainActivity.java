/*
 * Drives the single search screen. The user picks a manufacturer in a spinner and types a fault
 * code. performSearch checks the code's prefix and either shows an upgrade dialog with a store
 * link or looks up the global description through GlobalDTC. A description that is found is shown
 * through updateGUI as a one-row CustomList, and a miss gets one of two messages. Searches, button
 * presses and menu choices are reported as analytics events, and menu items open other activities
 * or the store.
 */
package com.norsavik.faultcodesdtctranslatorlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public class MainActivity extends Activity {

	private CustomList resultList;     
	private String[] manufTitle;
	private String[] manufSubTitle;
	private final String my_package_name="com.norsavik.faultcodesdtctranslatorpro";
	private String url = "https://play.google.com/store/apps/details?id=com.norsavik.faultcodesdtctranslatorpro";
	/**
	 * Indexed by spinner position, in parallel with manufTitle, manufSubTitle and the values array
	 * in onCreate. Position 0 is the "Select Manufacturer" placeholder. All four must have at
	 * least as many entries as the spinner, or MyAdapter throws ArrayIndexOutOfBoundsException.
	 */
	private int[] arr_images = {R.drawable.vehicle_logo,
								R.drawable.global_logo,
								R.drawable.chrysler_logo,
								R.drawable.ford_logo,
								R.drawable.gm_logo,
								R.drawable.honda_logo,
								R.drawable.hyundai_logo,
								R.drawable.kia_logo,
								R.drawable.mazda_logo,
								R.drawable.mitsubishi_logo,
								R.drawable.nissan_logo,
								R.drawable.saturn_logo,
								R.drawable.subaru_logo,
								R.drawable.toyota_logo};

	  @Override
	  protected void onStart() {
	    super.onStart();
	    
	  //***Easy Tracker
	  EasyTracker.getInstance(this).activityStart(this);
	    
	  }

	  @Override
	  protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);	 

		manufTitle = getResources().getStringArray(R.array.manufTitle);
		manufSubTitle = getResources().getStringArray(R.array.manufSubTitle);

		String[] values = new String[] { "Select Manufacturer",
				"Global",
				"Chrysler",
				"Ford",
				"GM",
				"Honda",
				"Hyundai",
				"Kia",
				"Mazda",
				"Mitsubishi",
				"Nissan",
				"Saturn",
				"Subaru",
				"Toyota",
		};	

		Spinner mySpinner=(Spinner) findViewById(R.id.spinner);
		// The spinner's items are the values strings, so getSelectedItem().toString() returns, for
		// example, "Ford". The text drawn in each row comes from the manufTitle and manufSubTitle
		// resource arrays instead.
		mySpinner.setAdapter(new MyAdapter(MainActivity.this, R.layout.spnner_rows,values));
		
		mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Changing the manufacturer clears old results, so a list never stays under a
				// different selection.
				clearGUI();				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		EditText searchCriteria = (EditText) findViewById(R.id.editText1);    

		searchCriteria.setOnEditorActionListener(new OnEditorActionListener() { 
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {   	    	

				// Because && binds tighter than ||, this fires on an Enter key event or on the IME
				// Done action, even when event is null. Returning false lets the default editor
				// handling run as well.
				if (event != null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER || actionId==EditorInfo.IME_ACTION_DONE) {
					performSearch();                            
				}
				return false;
			}    
		});

		//Hides soft keyboard initially.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.editText1)).getWindowToken(), 0);		
		
		// Pans the window rather than resizing it when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	private void showDialogMessageWithLink(final Activity act, String msg){        
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(getResources().getString(R.string.app_name));
		// The message is parsed as HTML so the anchor tag in the text turns into a link.
		builder.setMessage(Html.fromHtml(msg));

		OnClickListener positiveButtonListener = new OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		};
		builder.setPositiveButton("OK", positiveButtonListener);

		AlertDialog ad = builder.create();
		ad.show();     
		TextView tv1 = (TextView)ad.findViewById(android.R.id.message);      
		// The message TextView can be found only after show(). Without a link movement method, the
		// anchor in the message would not respond to taps.
		tv1.setMovementMethod(LinkMovementMethod.getInstance()); 
	}	

	
	private void showDialogMessage(final Activity act, String msg){        
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(getResources().getString(R.string.app_name));
		builder.setMessage(msg);

		OnClickListener positiveButtonListener = new OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		};
		builder.setPositiveButton("OK", positiveButtonListener);

		AlertDialog ad = builder.create();
		ad.show();	   
	}	

	private void performSearch(){				
		clearGUI();

		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.editText1)).getWindowToken(), 0);		
		
		String manuf = ((Spinner) findViewById(R.id.spinner)).getSelectedItem().toString();
		String code = ((EditText) findViewById(R.id.editText1)).getText().toString();	
		Log.i(code,code);

		// The trimmed code must have at least 5 characters. Example: " P01 " trims to "P01", which
		// has 3, so the user is asked for a valid code.
		if (code.trim().length()<5){
			showDialogMessage(this, "Enter a valid Fault Code and then try again.\nIn most cases: Pxxxx or Bxxxx or Cxxxx or Uxxxx.");    	
		}else{ 
			code = code.trim();				

			easyTrackerEvents("dtc_search","before_result" ,"Manuf:" + manuf + " DTC:" + code,null);

			// P1 codes, and B or C codes not starting with 00, are manufacturer-specific. They are
			// never looked up here and go straight to the upgrade dialog. Example: "B1234" shows
			// the dialog, while "B0012" is looked up. The selected manufacturer is used only in
			// the analytics labels.
			if (code.toLowerCase().startsWith("p1") ||
				(code.toLowerCase().startsWith("b") && !code.toLowerCase().startsWith("b00")) ||
				(code.toLowerCase().startsWith("c") && !code.toLowerCase().startsWith("c00"))	
				){
				
				showDialogMessageWithLink(this, "<p><br>This is the Lite App Version and has access to Global Fault Codes." +
											   "<br>The Pro App Version has access to more than 100,000 Extended (Specific Manufacturer DTC) Fault Codes for Powertrain, Body & Chassis." +
											   "<a href=\""+ url +"\"><br>Press here to install the Pro App and have access to more than 100,000 DTCs - Fault Codes</a>.</p>");				
			}else{								
				String globalDesc = GetGlobalDTC(code);

				easyTrackerEvents("dtc_search","after_result" ,"Manuf:" + manuf + " DTC:" + code + " des:" + globalDesc,null);				

				if (globalDesc.equals("")){
					//Fault Code Not Found
					if (code.toLowerCase().startsWith("p0") || 
						code.toLowerCase().startsWith("p2") || 
						code.toLowerCase().startsWith("p3") || 
						code.toLowerCase().startsWith("b00") ||
						code.toLowerCase().startsWith("c00") 
						){
						
						showDialogMessage(this, "Fault Code is not supported.\nVerify that Fault Code is valid.");
					}else{
						showDialogMessageWithLink(this, "<p>Fault code not found.<br>This is the Lite App Version and has access to Global Fault Codes." +
														"<br>The Pro App Version has access to more than 100,000 Extended (Specific Manufacturer DTC) Fault Codes for Powertrain, Body & Chassis." +
														"<a href=\""+ url +"\"><br>Press here to install the Pro App and have access to more than 100,000 DTCs - Fault Codes</a>.</p>");						
					}
				}else{
					updateGUI(this, new String[] {"Global: " + globalDesc}, new Integer[] {R.drawable.global_logo} , code);
				}		
			}
		}
	}

	protected void updateGUI(final Activity act, final String[] descriptions, Integer[] images, final String code){  
		TextView txtViewResultLabel = (TextView) findViewById(R.id.txtViewResultLabel);
		// Example: one description for "p0300" gives a label of 1, then the results_label string,
		// then "P0300:".
		txtViewResultLabel.setText(descriptions.length + " " + 
				getResources().getString(R.string.results_label) + " " + code.toUpperCase() + ":");

		resultList = new CustomList(act, descriptions,images);

		ListView lstResult = (ListView) findViewById(R.id.listViewResult);
		lstResult.setAdapter(resultList);

		lstResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click handler captures descriptions and code, so the dialog shows the text
				// for the tapped row, for example "P0300: Global: ...".
				showDialogMessage(act, new StringBuilder(code).append(": ").append(descriptions[position]).toString());
			}
		}); 
	}

	private void clearGUI(){
		try{		
			((ListView) findViewById(R.id.listViewResult)).setAdapter(null);
			((TextView) findViewById(R.id.txtViewResultLabel)).setText("");        
			((TextView) findViewById(R.id.textViewNorsavikLink)).setText("");
		}catch(Throwable e){
			throw e;
		}
	}

	/**
	 * Runs the XML lookup on the calling thread. It returns an empty string when nothing is found.
	 */
	private String GetGlobalDTC(String dtc){		
		try{
			GlobalDTC globalDTC = new GlobalDTC();

			return globalDTC.getGlobalDTCFromXML(dtc,this);
		}catch(Throwable e){
			throw e;
		}
	}

	private ArrayList<String[]> GetExtendedDTC(String dtc, String manuf){		
		try{
			ExtendedDTC collectDtc = new ExtendedDTC();

			// The manufacturer name is lowercased before it is sent as the manuf form field.
			return collectDtc.GetDescription(manuf.toLowerCase(), dtc);   
		}catch(Throwable e){
			throw e;
		}
	}

	public void evtNoteClicked(View v) {
		showDialogMessage(this, getResources().getString(R.string.clarification));
	}	

	public void evtSearchClick(View v) {
		performSearch();
	}	

	public void evtOnClickbtnBSEWebSite(View v){
		easyTrackerEvents("main_screen", "button_press", "bse_web_site", null);

		Uri uri = Uri.parse("http://www.partner-site.example/"); 
		Intent it = new Intent(Intent.ACTION_VIEW,uri);
		startActivity(it);
	}	

	public void evtOnClickbtnNorsavikSite(View v){
		easyTrackerEvents("main_screen", "button_press", "norsavik_web_site", null);

		Uri uri = Uri.parse("http://www.dtc-service.example");
		Intent it = new Intent(Intent.ACTION_VIEW,uri);
		startActivity(it);
	}	

	public void evtSearchWeb(View v){
		easyTrackerEvents("main_screen", "button_press", "search_web", null);

		// Position 0 is the placeholder entry, so a real manufacturer is required. The untrimmed
		// code must have at least 5 characters, and the web query is the manufacturer, a space,
		// then the code.
		if (((Spinner) findViewById(R.id.spinner)).getSelectedItemPosition()==0){
			showDialogMessage(this, "Select a vehicle and then try again.");    		
		}else{
			String manuf = ((Spinner) findViewById(R.id.spinner)).getSelectedItem().toString();
			String code = ((EditText) findViewById(R.id.editText1)).getText().toString();

			if (code.length()<5){
				showDialogMessage(this, "Enter a valid code then try again.");    		
			}else{   				
				Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
				intent.putExtra(SearchManager.QUERY, new StringBuilder(manuf).append(" ").append(code).toString()); 
				startActivity(intent);
			}
		}	
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try{
			// Any exception from the chosen action is swallowed, and the method always returns
			// true, so the menu event is treated as handled either way.
			switch (item.getItemId()) {
			case R.id.obd2Scanner:
				callDiagnosticToolIntent();
				break;
			case R.id.upgradeNow:  
				upgradeNowIntent();
				break;		
			case R.id.youtube:
				callYoutubeIntent();
				break;    
			}    		
		}catch(Exception ex){

		}  

		return true;
	}

	private void upgradeNowIntent(){
		easyTrackerEvents("main_screen", "button_press", "upgrade_now", null);

		String url = "https://play.google.com/store/apps/details?id=" + my_package_name;		

		try{
			getPackageManager().getPackageInfo("com.android.vending", 0);
			url = "market://details?id=" + my_package_name;
		}catch(Exception ex){

		}

		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));				
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
				Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivity(it);
	}	

	private void callYoutubeIntent(){
		easyTrackerEvents("main_screen", "button_press", "open_youtube_screen", null);
		Intent myIntent = new Intent(MainActivity.this,YoutubeActivity.class);
		startActivity(myIntent);
	}	

	private void callDiagnosticToolIntent(){  
		easyTrackerEvents("main_screen", "button_press", "open_diagnostic_tool_screen", null);
		Intent myIntent = new Intent(MainActivity.this,NorsavikDiagnosticToolActivity.class);
		startActivity(myIntent);
	}

	private void easyTrackerEvents(String category, String action, String label, Long value){
		try{
			EasyTracker easyTracker = EasyTracker.getInstance(MainActivity.this);

			// Analytics failures are swallowed so they never interrupt the UI action that
			// triggered them.
			easyTracker.send(MapBuilder
					.createEvent(category, action, label, value)
					.build());		
		}catch(Exception ex){

		}
	}  

	public class MyAdapter extends ArrayAdapter<String>{

		public MyAdapter(Context ctx, int textViewResourceId, String[]objects) {
			super(ctx, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt){
			return getCustomView(position, cnvtView, prnt);
		}
		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt){
			return getCustomView(pos, cnvtView, prnt);
		}

		/**
		 * Both the spinner's closed view and its drop-down rows come from this method. It inflates
		 * a new row on every call and ignores convertView, and uses position to index all three
		 * parallel arrays.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			View row=getLayoutInflater().inflate(R.layout.spnner_rows, parent, false);
			TextView main_text=(TextView) row .findViewById(R.id.company);
			main_text.setText(manufTitle[position]);

			TextView sub_text=(TextView)row.findViewById(R.id.sub);
			sub_text.setText(manufSubTitle[position]);

			ImageView left_icon=(ImageView)row.findViewById(R.id.image);
			left_icon.setImageResource(arr_images[position]);

			return row;
		}
	}     
}
