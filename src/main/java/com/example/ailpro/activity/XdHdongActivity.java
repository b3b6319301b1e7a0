/*
 * Hosts a CardFragment in the container view, committed even if state has already been saved, and
 * lets BaseActivity.confirmExitOnBack handle keys first, falling back to default handling when it
 * returns false.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.example.ailpro.R;
import com.example.ailpro.xdimg.CardFragment;

public class XdHdongActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_xd_hd);
		getSupportFragmentManager().beginTransaction().add(R.id.container, new CardFragment()).commitAllowingStateLoss();
	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return BaseActivity.confirmExitOnBack(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}

}
