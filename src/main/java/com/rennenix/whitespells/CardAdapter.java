/*
 * Feeds the card list one row per CardItem. getView inflates list_item_card, keeps its line1 view
 * in a ViewHolder stored as the row's tag so recycled rows skip the lookup, and writes the item's
 * text into it. Count and lookup come from a private list that addItem fills at the same time as
 * the base ArrayAdapter.
 */
package com.rennenix.whitespells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends ArrayAdapter {
	/**
	 * Read by getCount, getItem and getView; the base adapter's copy is not read here.
	 */
	private List<CardItem> items = new ArrayList<>();

	public CardAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
	}

	public CardItem getItemAt(int position) {
		return items.get(position);
	}

	public void addItem(CardItem item) {
		items.add(item);
		// The base add also notifies observers, so the list refreshes.
		super.add(item);
	}

	@Override
	public void add(Object object) {
		// An argument that is not a CardItem throws ClassCastException.
		addItem((CardItem) object);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return getItemAt(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_card, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.titleView = convertView.findViewById(R.id.line1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		CardItem item = getItemAt(position);

		viewHolder.titleView.setText(item.getText());
		return convertView;
	}

	static class ViewHolder {
		TextView titleView;
	}

}
