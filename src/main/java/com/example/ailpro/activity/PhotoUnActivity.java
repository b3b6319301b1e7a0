/*
 * Shows the photo review failure reasons as a grid of icons with labels. Two parallel arrays of
 * twelve entries, one of drawable ids and one of texts, are filled by index and passed together to
 * a MenuAdapter.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.MenuAdapter;

/**
 * 未通过审核原因
 */
public class PhotoUnActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	
	private GridView reasonGrid;
	MenuAdapter reasonAdapter;
	/**
	 * Both arrays must stay the same length and in the same order, because the adapter receives
	 * them as separate arrays.
	 */
	int[] iconIds = new int[12];
	String[] reasonTexts = new String[12];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoun);

		// Entry i of iconIds is the icon for reasonTexts[i]. For example, index 2 pairs
		// R.drawable.hy with the text "合影".
		iconIds[0] = R.drawable.bs;
		iconIds[1] = R.drawable.dh;
		iconIds[2] = R.drawable.hy;
		iconIds[3] = R.drawable.eg;
		iconIds[4] = R.drawable.lc;
		iconIds[5] = R.drawable.ym;
		iconIds[6] = R.drawable.nl;
		iconIds[7] = R.drawable.xs;
		iconIds[8] = R.drawable.se;
		iconIds[9] = R.drawable.sd;
		iconIds[10] = R.drawable.shi;
		iconIds[11] = R.drawable.mb;

		reasonTexts[0] = "非本人照片";
		reasonTexts[1] = "带联系方式";
		reasonTexts[2] = "合影";
		reasonTexts[3] = "恶搞";
		reasonTexts[4] = "裸露";
		reasonTexts[5] = "浓妆模糊";
		reasonTexts[6] = "年龄不符";
		reasonTexts[7] = "显示不全";
		reasonTexts[8] = "色情";
		reasonTexts[9] = "闪动";
		reasonTexts[10] = "失真";
		reasonTexts[11] = "面部遮掩";
		
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("未通过审核原因");
		
		reasonGrid = (GridView) findViewById(R.id.gridview);
		// The adapter gets the labels first and the icons second.
		reasonAdapter = new MenuAdapter(this,reasonTexts,iconIds);
		reasonGrid.setAdapter(reasonAdapter);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Only the back button gets a listener in this class. The other cases run only if those
		// views are wired to this listener by other code.
		case R.id.back_button:
			finish();
			break;
		case R.id.help_text:
			intent = new Intent(this,HelpCenterActivity.class);
			startActivity(intent);
			break;
		case R.id.safe_text:
			intent = new Intent(this,SafeCenterActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
