package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

/**
 * Shows the stored place of residence, which CityDataLoader turns into a "name-id-" path such as
 * "P-11-C-1101-A-110101-", and keeps its ids for the next save.
 */
final class AddressSelectCallback implements TextResultCallback {

	final Info_WczlActivity activity;

	AddressSelectCallback(Info_WczlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		String[] path = result.split("-");
		String names = path[0];
		activity.nativeProvince = path[1];
		if (path.length > 3) {
			names = names + "-" + path[2];
			activity.nativeCity = path[3];
		}
		if (path.length > 5) {
			names = names + "-" + path[4];
			activity.nativeCounty = path[5];
		}
		activity.liveLocationView.setText(names);
		activity.countBasicFilled();
	}
}
