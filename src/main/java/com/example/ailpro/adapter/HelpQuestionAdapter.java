/*
 * Lists a help topic's questions as text rows in item_help_question; each item is cast to
 * CharSequence, so the list must hold strings or other text.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ailpro.R;

import java.util.List;

/**
 * The questions of one help topic, one per row.
 */
public final class HelpQuestionAdapter extends BaseListAdapter {

	public HelpQuestionAdapter(Context context, List questions) {
		super(context, questions);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row is inflated; a reused row just gets new text.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_help_question, null);
		}
		((TextView) convertView.findViewById(R.id.title)).setText((CharSequence) this.items.get(position));
		return convertView;
	}
}
