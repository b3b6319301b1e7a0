/*
 * Builds a seven-column category grid backed by CategoryAdapter, and item taps go to
 * NumberItemClickListener. newInstance stores the title in the arguments bundle under "hello". It
 * also writes the title and the caller's Handler into static fields, so the values from the latest
 * newInstance call are shared by every instance. onCreateView reads the title back and logs both
 * the static title and the per-instance title.
 */
package com.example.ailpro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.txplay.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.CategoryAdapter;

public final class GridFragment extends Fragment {

	private String defaultTitle = "default value";
	private String title;
	static String lastTitle = "1";
	@SuppressLint("HandlerLeak")
	Handler handler = new ForwardHandler(this);
	static Handler callback;
	int index;

	public static GridFragment newInstance(String s, Handler callback) {
		GridFragment fragment = new GridFragment();
		Bundle args = new Bundle();
		args.putString("hello", s);
		fragment.setArguments(args);
		lastTitle = s;
		GridFragment.callback = callback;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Bundle args = getArguments();

		// Arguments are null when the fragment was constructed directly instead of through
		// newInstance, and then defaultTitle is used.
		title = args != null ? args.getString("hello") : defaultTitle;

		Logger.debug(BaseActivity.logTag, "s---" + lastTitle);
		Logger.debug(BaseActivity.logTag, "s---" + title);

		View layoutView = inflater.inflate(R.layout.category_fragment,
				container, false);
		final GridView gridView = (GridView) layoutView
				.findViewById(R.id.id_category_gridView);
		gridView.setNumColumns(7);
		CategoryAdapter adapter = new CategoryAdapter(getActivity(), 1);

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new NumberItemClickListener(this));
		return layoutView;
	}
}
