/*
 * Adapts the activity's shared contact list to the ListView, showing each username and company
 * name. Each row is colored by its checked state, read from the ListView it was given. Because the
 * list is held by reference, the activity's clear-and-refill plus notifyDataSetChanged is what
 * updates the rows.
 */
package com.pelsazo.ds.activity.addressbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import java.util.List;

public class MyListAdapter extends BaseAdapter{

	private List<ContactModel> mdata;
	private Context mContext;
	private ListView mListView;

	public MyListAdapter(Context context,ListView listView,List<ContactModel> mdata) {
		this.mContext=context;
		mListView = listView;
		this.mdata=mdata;
	}

	@Override
	public int getCount() {
		return mdata.size();
	}

	@Override
	public boolean areAllItemsEnabled() {

		return false;
	}

	@Override
	public boolean isEnabled(int position) {

		// Rows whose username starts with "-" are disabled and cannot be clicked or checked.
		if(mdata.get(position).getUsername()
				.startsWith("-")){
			return false;
		}else{
			return true;
		}
	}
	@Override
	public Object getItem(int position) {
		// Returns the position rather than the model; callers look the model up in the list
		// themselves.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_listitem, parent, false);
		}

		((TextView) convertView.findViewById(R.id.tvName)).setText(mdata.get(position).getUsername());
		((TextView) convertView.findViewById(R.id.tvcuname)).setText(mdata.get(position).getCu_name());

		// Recycled views keep their old colors, so each bind recolors the row from the current
		// checked state.
		updateBackground(position, convertView);

		return convertView;
	}

	@SuppressLint("NewApi")
	public void updateBackground(int position, View view) {
		TextView studentName=(TextView)view.findViewById(R.id.tvName);
		String bgColor;
		String textColor;
		// Checked rows get a light grey background with blue name text; others get white with
		// black.
		if(mListView.isItemChecked(position)) {
			bgColor="#f1f1f1";
			textColor="#b2c8f2";
		}else {
			bgColor="#ffffff";
			textColor="#000000";
		}

		studentName.setTextColor(Color.parseColor(textColor));
		view.setBackgroundColor(Color.parseColor(bgColor));
	}
}
