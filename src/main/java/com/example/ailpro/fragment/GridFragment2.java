package com.example.ailpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.CategoryAdapter;

/**
 * An emoji page of a comment or chat box; the page number comes as text ("1", "2"). A tap sends
 * 101 with the emoji name, the delete key 102, to the handler of the screen that holds it.
 */
public final class GridFragment2 extends Fragment implements AdapterView.OnItemClickListener {

	Handler callback;

	public static GridFragment2 newInstance(String page, Handler callback) {
		GridFragment2 fragment = new GridFragment2();
		Bundle args = new Bundle();
		args.putString("page", page);
		fragment.setArguments(args);
		fragment.callback = callback;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layoutView = inflater.inflate(R.layout.category_fragment,
				container, false);
		GridView gridView = (GridView) layoutView
				.findViewById(R.id.id_category_gridView);
		gridView.setNumColumns(7);
		gridView.setAdapter(new CategoryAdapter(getActivity(),
				Integer.parseInt(getArguments().getString("page"))));
		gridView.setOnItemClickListener(this);
		return layoutView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (this.callback == null) {
			return;
		}
		if (position == parent.getCount() - 1) {
			this.callback.obtainMessage(102, "delete").sendToTarget();
		} else {
			this.callback.obtainMessage(101, parent.getItemAtPosition(position)).sendToTarget();
		}
	}
}
