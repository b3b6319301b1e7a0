/*
 * Footer view for a list that shows either a text tip or a progress bar. setState picks which one
 * is shown. hide and show collapse or restore the inner footer view's height without removing it,
 * and the margin methods read or change its bottom margin.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;

//列表底部的加载更多视图
public final class XListFooter extends LinearLayout {
	private Context context;
	
	private View footerView;
	private View progressView;
	private TextView textView;
	
	// constructor method
	public XListFooter(Context c) {
		super(c);
		this.context = c;
		//获取底部的view
		LinearLayout view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(view);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		footerView = view.findViewById(R.id.linearLayout1);
		progressView = view.findViewById(R.id.ProgressBar_bar);
		textView = (TextView) view.findViewById(R.id.TextView_bar);
	}
	
	public final int getBottomMargin() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)footerView.getLayoutParams();
		return layoutParams.bottomMargin;
	}
	
	//根据状态切换底部样式
	public final void setState(int state) {
		// Both indicators are hidden first, so after the branch exactly one of them is visible.
		textView.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		textView.setVisibility(View.INVISIBLE);
		// State 1 shows the more_loading text, state 2 the progress bar, and any other value the
		// more_tip text.
		if (state == 1) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(R.string.more_loading);
		} else if(state == 2) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(R.string.more_tip);
		}
	}
	
	//将底部视图高度设为0
	public final void hide() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)footerView.getLayoutParams();
		// Height 0 collapses the footer while it stays in the view hierarchy, so show() can bring
		// it back.
		layoutParams.height = 0;
		footerView.setLayoutParams(layoutParams);
	}
	
	//设置底部视图外边距
	public final void setBottomMargin(int marginBottom) {
		// Negative margins are ignored, and the previous margin stays in place.
		if (marginBottom >= 0) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)footerView.getLayoutParams();
			layoutParams.bottomMargin = marginBottom;
			footerView.setLayoutParams(layoutParams);
		}
	}

	//恢复底部视图高度
	public final void show() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)footerView.getLayoutParams();
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		footerView.setLayoutParams(layoutParams);
	}
}
