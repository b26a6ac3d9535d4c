package com.norsavik.faultcodesdtctranslatorlite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Result rows of the search screen: each row is layout list_single, its description in txt and
 * its logo in img, taken from the parallel arrays by position.
 */
public class CustomList extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] descriptions;
	private final Integer[] images;

	public CustomList(Activity context, String[] descriptions, Integer[] images) {
		// The row count comes from descriptions, so images needs at least as many entries, or
		// getView throws at the first missing position.
		super(context, R.layout.list_single, descriptions);
		this.context = context;
		this.descriptions = descriptions;
		this.images = images;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated on every call, and the recycled view passed in is not used.
		View rowView = context.getLayoutInflater().inflate(R.layout.list_single, parent, false);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
		txtTitle.setText(descriptions[position]);

		ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
		imageView.setImageResource(images[position]);

		return rowView;
	}
}
