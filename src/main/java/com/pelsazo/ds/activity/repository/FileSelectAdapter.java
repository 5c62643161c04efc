/*
 * Binds a list of maps to file-picker rows, showing each map's "name", its "img" resource id and,
 * when the map has a "check" key, a checkbox. Tapping the checkbox or the name flips "check" in
 * that same map, and getSelect later collects the "path" of every checked map. The adapter keeps
 * the caller's list by reference, so what the caller changes and what the adapter shows are one
 * list.
 */
package com.pelsazo.ds.activity.repository;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileSelectAdapter extends BaseAdapter {
	// 自定义控件集合
	public final class ListItemView {

		public TextView title;

		public ImageView img;

		public CheckBox checkBox;
	}

	private LayoutInflater listContainer;// 视图容器

	private List<Map<String, Object>> listItems;// 数据集合

	private Context context;

	public FileSelectAdapter(Context context, List<Map<String, Object>> data) {
		this.context = context;
		listContainer = LayoutInflater.from(context); // 创建视图容器并设置上下文
		listItems = data;
	}

	/**
	 * Replaces the list reference and redraws all rows.
	 */
	public void uploadData(List<Map<String, Object>> data) {
		this.listItems = data;

		this.notifyDataSetChanged();
	}

	public int getCount() {// 返回数据集数量
		return listItems.size();
	}

	/**
	 * Always null; row data is read from the list given to the adapter, by position.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Returns the "path" of each map whose "check" is true, in list order; maps with no "check"
	 * key are skipped. For example, rows a(check true), b(no check), c(check false) give [a's
	 * path].
	 */
	public List<String> getSelect() {
		List<String> data = new ArrayList<String>();
		for (Map<String, Object> m : listItems) {
			if (m.containsKey("check") && (boolean) m.get("check")) {
				data.add(m.get("path").toString());
			}
		}
		return data;
	}

	public View getView(final int selectID, View convertView, ViewGroup parent) {
		// 自定义视图
		Log.e("method", "getView");
		ListItemView listItemView = null;
		// Inflate and cache the holder only when there is no recycled view.
		if (convertView == null) {
			listItemView = new ListItemView();// 获取列表项中每一组件视图和引用
			convertView = listContainer.inflate(R.layout.tool_filedialogitem, null);

			listItemView.checkBox = (CheckBox) convertView.findViewById(R.id.fileDialogItem_Path);
			listItemView.title = (TextView) convertView.findViewById(R.id.fileDialogItem_Name);
			listItemView.img = (ImageView) convertView.findViewById(R.id.fileDialogItem_Img);

			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		Map<String, Object> Items = listItems.get(selectID);
		// A null map leaves the row showing whatever the recycled view held.
		if (Items != null) {
			// "name" must be present, or toString throws.
			listItemView.title.setText(Items.get("name").toString());
			if (Items.containsKey("img")) {
				// "img" must be an Integer drawable resource id.
				listItemView.img.setImageResource((Integer) Items.get("img"));
			} else {
				// Clears the icon so a recycled row does not keep the previous item's image.
				listItemView.img.setImageDrawable(null);
			}

			if (Items.containsKey("check")) {
				listItemView.checkBox.setVisibility(View.VISIBLE);
				listItemView.checkBox.setChecked((boolean) Items.get("check"));

				// Listeners are set again on each bind because a recycled view may now show a
				// different position.
				listItemView.checkBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Map<String, Object> data = listItems.get(selectID);
						// Flips the stored flag; the CheckBox has already redrawn itself, so no
						// notify is needed. Removing and re-adding at selectID puts the same map
						// back in the same place.
						data.put("check", !(boolean) data.get("check"));
						listItems.remove(selectID);
						listItems.add(selectID, data);
					}
				});

				// Tapping the name flips the flag too, but here the list must be notified so the
				// checkbox redraws.
				listItemView.title.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Map<String, Object> data = listItems.get(selectID);
						if (data != null && data.containsKey("check")) {
							data.put("check", !(boolean) data.get("check"));
							listItems.remove(selectID);
							listItems.add(selectID, data);
							notifyDataSetChanged();
						}
					}
				});

			} else {
				// Rows without a "check" key, such as folders, hide the checkbox.
				listItemView.checkBox.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

}
