/*
 * Shows a popup menu: a ListView of typed rows (TEXT or TITLE), each with an optional click
 * callback, anchored to or displayed over a given view. Rows and callbacks are kept in parallel
 * lists, and PopAdapter renders the rows from itemList. A click maps the row position to a group
 * through itemStartList and records the offset within that group in indexList. It then dismisses
 * the popup and runs the row's callback and any external listener. With showDot set, the adapter
 * marks the recorded row of each group.
 */
package com.pelsazo.zzbplus.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.List;

import rxaa.df.Func1;
import rxaa.df.df;

public class PopTitleListMenu {
	private final View viewParent;
	/**
	 * Parallel to itemList: entry n is the callback for row n, which holds while every row is
	 * added through addItem.
	 */
	ArrayList<Func1<Integer>> itemClick = new ArrayList<Func1<Integer>>();
	AdapterView.OnItemClickListener mOnLinster = null;
	/**
	 * One selected offset per group, sized by the constructor's count and starting at 0 for each
	 * group.
	 */
	ArrayList<Integer> indexList = new ArrayList<Integer>();
	/**
	 * Start position of each group in itemList. Every entry is 0 after construction, and the list
	 * has the constructor's count of entries, so count must be at least 1 for getSelIndex().
	 */
	ArrayList<Integer> itemStartList = new ArrayList<Integer>();
	public boolean showDot = false;

	public PopTitleListMenu(Context ctx, int count) {
		for (int i = 0; i < count; i++) {
			indexList.add(0);
			itemStartList.add(0);
		}
		context = ctx;
		itemList = new ArrayList<StringT>();
		viewParent = LayoutInflater.from(context).inflate(
				R.layout.popmenu_im_msg, null);

		listView = (ListView) viewParent.findViewById(R.id.listView);
		listView.setAdapter(new PopAdapter());
		// 控件在PopWindow中获取焦点
		listView.setFocusableInTouchMode(true);
		listView.setFocusable(true);
		popupWindow = new PopupWindow(viewParent, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Gives the popup a background drawable; setOutsideTouchable in the show methods relies on
		// one to close the popup on an outside tap.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					if(listView==null) return;
					
					// Finds the group whose range [start, next) holds the position; the last group
					// ends at itemList.size(). For example, with starts [0, 3] and five rows,
					// position 4 fails group 0 (0..2) and matches group 1, so setSelIndex(1, 1) is
					// called.
					if (itemStartList.size() > 1) {

						for (int i = 0; i < itemStartList.size(); i++) {
							int start = itemStartList.get(i);
							int next = itemStartList.size() >  i + 1? itemStartList.get(i + 1)
									: itemList.size();
							if (position >= start && position < next) {
								setSelIndex(i, position - start);
								break;
							}
						}
					} else {
						setSelIndex(position);

					}
					// Dismisses before the callbacks run, so a callback that reopens or edits the
					// menu sees it closed.
					dismiss();
					// Runs the row callback only while both lists are the same size, so a mismatch
					// cannot index the wrong callback.
					if (itemClick.size() == itemList.size())
						itemClick.get(position).run(position);
					if (mOnLinster != null) {
						mOnLinster.onItemClick(parent, view, position, id);
					}

				} catch (Throwable e) {
					// Any error from the selection or the callbacks is logged here, so it does not
					// propagate out of the click handler.
					df.logException(e, true, "");
				}
			}
		});
	}
	public PopTitleListMenu(Context ctx) {
		this(ctx,1);
	}
	public void removeIndex(int index)

	{
		// Removes the callback only while the lists are aligned, keeping callback n paired with
		// row n.
		if(itemClick.size()==itemList.size())
		itemClick.remove(index);
		itemList.remove(index);
	}
	public void clear()

	{
		// The stored selections in indexList are left unchanged.
		itemList.clear();
		itemClick.clear();
	}
	public PopTitleListMenu setWidth(int dp)

	{
		ViewGroup.LayoutParams par=listView.getLayoutParams();
		// Converts the dp value to pixels before assigning the width.
		par.width=df.dp2px(dp);
	listView.setLayoutParams(par);
	return this;
	}
	public void setOnItemClickListener(AdapterView.OnItemClickListener linster) {
		this.mOnLinster = linster;
	}

	public int getSize() {
		return itemList.size();
	}

	public PopTitleListMenu addItem(StringT item, Func1<Integer> onclick) {
		itemList.add(item);
		itemClick.add(onclick);
		return this;
	}

	public PopTitleListMenu showDot() {
		showDot = true;
		return this;
	}

	public PopTitleListMenu addItem(StringT item) {
		// Adds a do-nothing callback so the callback list stays aligned with the rows.
		return addItem(item, new Func1<Integer>() {
			@Override
			public void run(Integer arg) {
				
			}
		});
	}

	private Context context;

	private PopupWindow popupWindow;

	public void showAsDropDown(View parent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			
			// On KitKat and later, the popup is aligned to the anchor's right edge by gravity.
			popupWindow.showAsDropDown(parent, df.dp2px(0.0F), df.dp2px(0.0F),Gravity.RIGHT);
		} else {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			android.graphics.Point p = new android.graphics.Point();

				wm.getDefaultDisplay().getSize(p);
			
			// Before KitKat, the popup is offset horizontally by the full display width.
			popupWindow.showAsDropDown(parent, p.x, df.dp2px(0.0F));
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
	
	
	

	public void showAsDropDownX(View parent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int[] location = new int[2];
			int popWidth = popupWindow.getWidth();
			int shadowsHight = viewParent.getHeight();
			parent.getLocationOnScreen(location);
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
			// On KitKat and later, the popup is placed at the bottom of the window, 65 dp up, with
			// an animation, and the anchor is not used.
			popupWindow
					.showAtLocation(viewParent, Gravity.BOTTOM, 0, dip2px(context, 65));
		} else {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			android.graphics.Point p = new android.graphics.Point();
			
				wm.getDefaultDisplay().getSize(p);

			// Before KitKat, this falls back to the same display-width offset as showAsDropDown.
			popupWindow.showAsDropDown(parent, p.x, df.dp2px(0.0F));
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	private ListView listView;
	private List<StringT> itemList;

	public int getSelIndex() {
		// Selection of group 0, used when the menu has only one group.
		return indexList.get(0);
	}

	public int getSelIndex(int grounpIndex) {
		return indexList.get(grounpIndex);
	}

	public void setSelIndex(int ind) {
		indexList.set(0, ind);
	}

	public void setSelIndex(int groupIndex, int index) {
		indexList.set(groupIndex, index);
	}

	public static final int TEXT = 0;
	public static final int TITLE = 1;

	public static class StringT {
		private String title;
		private int type;

		public StringT(String title, int type) {
			this.title = title;
			this.type = type;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	private final class PopAdapter extends BaseAdapter {
		@Override
		public int getCount() {

			return itemList.size();
		}

		@Override
		public int getItemViewType(int pos) {
			// The row type (TEXT or TITLE) selects the text colour and margins in getView.
			return itemList.get(pos).getType();
		}

		@Override
		public Object getItem(int position) {

			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates and caches child views once per recycled row. Reused rows get their holder
			// back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.pomenu_msg_item, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.groupItem = (TextView) convertView
						.findViewById(R.id.textView);
				holder.hint = (ImageView) convertView
						.findViewById(R.id.ib_hint);
				holder.view_item_line = convertView
						.findViewById(R.id.view_item_line);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Colour and margins are set in both branches because recycled rows may carry the
			// other type's settings.
			if (getItemViewType(position) == TITLE) {
				holder.groupItem.setTextColor(Color.parseColor("#5090E9"));
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.groupItem
						.getLayoutParams();
				lp.setMargins(0, dip2px(context, 5), 0, 0);
				holder.groupItem.setLayoutParams(lp);
			} else {
				holder.groupItem.setTextColor(Color.parseColor("#4B4B4B"));
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.groupItem
						.getLayoutParams();
				lp.setMargins(100, 0, 0, 0);
				holder.groupItem.setLayoutParams(lp);
			}
			holder.groupItem.setText(itemList.get(position).getTitle());
			if (itemStartList.size() > 1) {

				for (int i = 0; i < itemStartList.size(); i++) {
					int start = itemStartList.get(i);
					int next = itemStartList.size()>  i + 1? itemStartList.get(i + 1)
							: itemList.size();
					if (position >= start && position < next) {
						// Shows the separator above the first row of every group except a group
						// starting at position 0.
						if (position > 0 && position == start)
							holder.view_item_line.setVisibility(View.VISIBLE);
						else
							holder.view_item_line.setVisibility(View.GONE);
						// Shows the marker only on the row whose offset in the group equals the
						// group's stored selection.
						if (position - start == getSelIndex(i))
							holder.hint.setVisibility(View.VISIBLE);
						else
							holder.hint.setVisibility(View.INVISIBLE);
						break;
					}
				}
			} else {
				holder.view_item_line.setVisibility(View.GONE);
				if (position == getSelIndex())
					holder.hint.setVisibility(View.VISIBLE);
				else
					holder.hint.setVisibility(View.INVISIBLE);
			}
			// Without showDot, the marker is removed from layout whatever the selection.
			if(!showDot)
			holder.hint.setVisibility(View.GONE);

			return convertView;
		}

		private final class ViewHolder {

			TextView groupItem;
			ImageView hint;
			View view_item_line;
		}

	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel, for example 65 dp at density
		// 2.0 gives 130.5, which becomes 130.
		return (int) (dpValue * scale + 0.5f);
	}

}
