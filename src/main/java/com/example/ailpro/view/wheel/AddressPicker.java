/*
 * Shows a dialog of up to three linked wheels for choosing a province, city and district, and
 * reports the choice to a caller's Handler. loadData stores the mode and starts a background
 * thread running one of two loaders. parseMenu turns a JSON array into Menu lists for the current
 * static indices, then posts message 0 to the internal UpdateHandler. showDialog reads the item at
 * each current index, so those lists must already be filled. The static indices are shared by all
 * instances and persist between dialogs; onClick reads them and sends one hyphen-joined message
 * whose what is the mode.
 */
package com.example.ailpro.view.wheel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.txplay.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;

public final class AddressPicker implements View.OnClickListener {

	/**
	 * Static, so every AddressPicker shares them and a new picker opens on the last choice;
	 * parseMenu and showDialog both index the lists with these, so each must lie within its list's
	 * size.
	 */
	public static int provinceIndex = 0;
	public static int cityIndex = 0;
	public static int districtIndex = 0;

	Context context;
	/**
	 * Receives the confirmed selection from onClick; the message's what is the mode given to
	 * loadData.
	 */
	private Handler callbackHandler;

	LinearLayout confirmButton;

	List provinces = new ArrayList();
	List cities = new ArrayList();
	List districts = new ArrayList();

	JSONArray provinceArray;
	JSONArray cityArray;
	JSONArray districtArray;

	TruncatingMenuAdapter provinceAdapter;
	TruncatingMenuAdapter cityAdapter;
	TruncatingMenuAdapter districtAdapter;
	Dialog dialog;
	WheelView districtWheel = null;
	WheelView cityWheel = null;
	WheelView provinceWheel = null;
	/**
	 * Built with this picker; parseMenu posts message 0 with an empty-string obj to it once all
	 * three lists are built.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new UpdateHandler(this);
	/**
	 * Set by loadData; it picks the loader thread, decides which wheels showDialog hides, and
	 * becomes the what of the result message.
	 */
	int mode;
	/**
	 * One listener instance is attached to all three wheels.
	 */
	OnWheelChangedListener wheelListener = new AddressChangeListener(this);

	public AddressPicker(Context context, Handler handler) {
		this.context = context;
		this.callbackHandler = handler;
	}

	/**
	 * Resets every province's check flag so only the item marked next stays checked; the city and
	 * district versions below do the same for their lists.
	 */
	final void clearProvinceSelection() {
		for (int i = 0; i < provinces.size(); i++) {
			((Menu) provinces.get(i)).setIscheck(false);
		}
	}

	// Builds the three-wheel dialog and selects the current indices
	static void showDialog(AddressPicker picker) {
		picker.dialog = new Dialog(picker.context, R.style.new_circle_progress);
		picker.dialog.setContentView(R.layout.wheel_address_dialog);

		Window win = picker.dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		win.setGravity(Gravity.CENTER);
		params.x = 0;
		params.y = 0;
		// The dialog spans 90% of the screen width, e.g. 1080 px becomes 972 px after the int cast
		// truncates.
		params.width = (int) (BaseActivity.getScreenWidth(picker.context) * 0.9);
		params.alpha = 1.0F;
		win.setAttributes(params);
		picker.dialog.setCanceledOnTouchOutside(true);
		picker.confirmButton = ((LinearLayout) picker.dialog.findViewById(R.id.confirm_button));
		picker.confirmButton.setOnClickListener(picker);
		picker.districtWheel = ((WheelView) picker.dialog.findViewById(R.id.wheel3_district));
		picker.cityWheel = ((WheelView) picker.dialog.findViewById(R.id.wheel2_city));
		picker.provinceWheel = ((WheelView) picker.dialog.findViewById(R.id.wheel1_province));

		picker.districtWheel.setOnWheelChangedListener(picker.wheelListener);
		picker.cityWheel.setOnWheelChangedListener(picker.wheelListener);
		picker.provinceWheel.setOnWheelChangedListener(picker.wheelListener);

		// Mode 3 hides the district wheel, 222 hides district and city, and 4 makes the district
		// wheel visible; other modes leave visibility unchanged.
		if (picker.mode == 3) {
			picker.districtWheel.setVisibility(View.GONE);
		}
		if (picker.mode == 222) {
			picker.districtWheel.setVisibility(View.GONE);
			picker.cityWheel.setVisibility(View.GONE);
		}
		if (picker.mode == 4) {
			picker.districtWheel.setVisibility(View.VISIBLE);
		}

		// WheelView turns sound effects off in init, so they are turned back on here for onTap's
		// click to be heard.
		picker.districtWheel.setSoundEffectsEnabled(true);
		picker.cityWheel.setSoundEffectsEnabled(true);
		picker.provinceWheel.setSoundEffectsEnabled(true);

		picker.districtAdapter = new TruncatingMenuAdapter(picker.context);
		picker.districtWheel.setAdapter(picker.districtAdapter);
		picker.cityAdapter = new TruncatingMenuAdapter(picker.context);
		picker.cityWheel.setAdapter(picker.cityAdapter);
		picker.provinceAdapter = new TruncatingMenuAdapter(picker.context);
		picker.provinceWheel.setAdapter(picker.provinceAdapter);

		// Flags are cleared before the current index is marked, so each list ends with one checked
		// item even when the dialog is reopened.
		picker.clearProvinceSelection();
		picker.clearCitySelection();
		picker.clearDistrictSelection();

		((Menu) picker.provinces.get(provinceIndex)).setIscheck(true);
		((TruncatingMenuAdapter) picker.provinceWheel.getAdapter()).setItems(picker.provinces);
		((Menu) picker.cities.get(cityIndex)).setIscheck(true);
		((TruncatingMenuAdapter) picker.cityWheel.getAdapter()).setItems(picker.cities);
		((Menu) picker.districts.get(districtIndex)).setIscheck(true);
		((TruncatingMenuAdapter) picker.districtWheel.getAdapter()).setItems(picker.districts);

		// Selections are set after setItems so each wheel has items to move to; an index out of
		// range would already have thrown from get above.
		picker.districtWheel.setSelection(districtIndex);
		picker.cityWheel.setSelection(cityIndex);
		picker.provinceWheel.setSelection(provinceIndex);

		picker.dialog.show();
	}

	// Fills the province, city and district lists from the JSON for the current indices
	static void parseMenu(AddressPicker picker, String json) {
		try {
			// Each element must be an object with id and name; its sub field holds the nested
			// list, which is read as text and parsed again.
			picker.provinceArray = new JSONArray(json);
			for (int i = 0; i < picker.provinceArray.length(); i++) {
				Logger.log("province", picker.provinceArray.getJSONObject(i).getString("name") + i);
				Menu menu = new Menu();
				// The Menu index records the item's position in its list.
				menu.setIndex(i);
				menu.setId(picker.provinceArray.getJSONObject(i).getString("id"));
				menu.setName(picker.provinceArray.getJSONObject(i).getString("name"));
				// Entries are appended, so items already in the lists stay in them.
				picker.provinces.add(menu);
			}
			// Only the province at provinceIndex has its cities loaded, e.g. provinceIndex 2 reads
			// the third province's sub; districts likewise come from the city at cityIndex.
			picker.cityArray = new JSONArray(picker.provinceArray.getJSONObject(provinceIndex).getString("sub"));
			for (int i = 0; i < picker.cityArray.length(); i++) {
				Menu menu = new Menu();
				menu.setIndex(i);
				menu.setId(picker.cityArray.getJSONObject(i).getString("id"));
				menu.setName(picker.cityArray.getJSONObject(i).getString("name"));
				picker.cities.add(menu);
			}
			picker.districtArray = new JSONArray(picker.cityArray.getJSONObject(cityIndex).getString("sub"));
			for (int i = 0; i < picker.districtArray.length(); i++) {
				Menu menu = new Menu();
				menu.setIndex(i);
				menu.setId(picker.districtArray.getJSONObject(i).getString("id"));
				menu.setName(picker.districtArray.getJSONObject(i).getString("name"));
				picker.districts.add(menu);
			}
			// Posted only after all three lists are filled; any exception skips it and only logs
			// the raw JSON, which can leave the lists partly filled.
			picker.handler.obtainMessage(0, "").sendToTarget();
		} catch (Exception e) {
			Logger.log("parseMenu", "---------" + json);
		}
	}

	final void clearCitySelection() {
		for (int i = 0; i < cities.size(); i++) {
			((Menu) cities.get(i)).setIscheck(false);
		}
	}

	final void clearDistrictSelection() {
		for (int i = 0; i < districts.size(); i++) {
			((Menu) districts.get(i)).setIscheck(false);
		}
	}

	public final String readAsset(String asset) {
		// Stays empty if opening or reading the asset throws.
		String res = "";
		InputStream in = null;
		try {
			in = context.getResources().getAssets().open(asset);

			// available() is taken as the asset size, and the buffer is decoded as UTF-8.
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closed in finally so the stream is released even when reading fails.
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return res;
	}

	public final void loadData(int mode) {
		this.mode =mode;
		// Modes 1, 3 and 4 load with CityJsonLoader and every other mode with BxCityJsonLoader;
		// either runs on a new thread that is given this picker.
		if (this.mode == 1 || this.mode == 3 || this.mode == 4) {
			CityJsonLoader loader = new CityJsonLoader(this);
			new Thread(loader).start();
		} else {
			BxCityJsonLoader bxcityLoader = new BxCityJsonLoader(this);
			new Thread(bxcityLoader).start();
		}

	}

	public final void onClick(View v) {
		String name;
		String address;
		String nameName;
		String addressName;
		String distName;//区名称
		String disAddr;//区 编号
		
		

		switch (v.getId()) {

			case R.id.confirm_button:
				// All three names and ids are read even when the mode hides wheels, so
				// districtIndex must also be valid for the district list.
				name = ((Menu) provinces.get(provinceIndex)).getName();
				
				address = ((Menu) cities.get(cityIndex)).getName();
				 distName = ((Menu)districts.get(districtIndex)).getName();
				
				Logger.log(BaseActivity.testTag, "name:---" + name + "--" + address+"--"+distName);
				
				nameName = ((Menu) provinces.get(provinceIndex)).getId();
				addressName= ((Menu) cities.get(cityIndex)).getId();
				disAddr = ((Menu)districts.get(districtIndex)).getId();
				Logger.log(BaseActivity.testTag, "name:---" + nameName);
				
				dialog.dismiss();
				// The obj joins six parts with hyphens: province name, province id, city name,
				// city id, district name and district id, e.g. A-1-B-2-C-3; the dialog is
				// dismissed before sending.
				Message me = callbackHandler.obtainMessage(mode,name+"-"+nameName+"-"+address+"-"+addressName+"-"+distName+"-"+disAddr);
				
				me.sendToTarget();

		}
	}


}
