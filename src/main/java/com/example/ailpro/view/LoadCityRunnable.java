/*
 * The background task for CityDataLoader: it reads the "city_json.txt" asset, resolves the stored
 * ids with parseRegionPath and posts the result to the loader's handler as what 0.
 */
package com.example.ailpro.view;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.AppUtils;

import cn.txplay.util.Logger;

final class LoadCityRunnable implements Runnable {
	final CityDataLoader owner;
	LoadCityRunnable(CityDataLoader owner){
		this.owner=owner;
	}
	@Override
	public final void run() {
		String sss= CityDataLoader.parseRegionPath(owner.readAsset("city_json.txt"));
		Logger.log(BaseActivity.logTag, "--sssss--"+sss);
		Logger.log(BaseActivity.logTag, "--DataUtil--"+ AppUtils.isEmpty(sss));
		// An empty result posts no message, so the callback never fires for it.
		if (!AppUtils.isEmpty(sss)) {
			owner.loadHandler.obtainMessage(0, sss).sendToTarget();
		}
	}
}
