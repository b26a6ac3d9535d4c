package com.norsavik.faultcodesdtctranslatorlite;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startsWithTheFourteenManufacturers() {
		Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
		String[] titles = activity.getResources().getStringArray(R.array.manufTitle);
		assertEquals(14, spinner.getCount());
		for (int i = 0; i < titles.length; i++) {
			TextView company = (TextView) spinner.getAdapter().getView(i, null, spinner).findViewById(R.id.company);
			assertEquals(titles[i], company.getText().toString());
		}
		assertEquals("Ford", titles[3]);
	}
}
