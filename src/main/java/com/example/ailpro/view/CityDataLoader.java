/*
 * Resolves a province, city and area id against a JSON region tree stored as an app asset, and
 * hands the matching names back through a callback. The constructor stores the ids in static
 * fields and starts a LoadCityRunnable thread. That thread reads the asset with readAsset, walks
 * it with parseRegionPath, and posts any non-empty result to loadHandler. LoaderHandler then calls
 * callback.onResult on the handler's thread. Because parseRegionPath reads the static id strings,
 * they must be set before it runs, and all instances share them.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.example.ailpro.activity.BaseActivity;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;

import cn.txplay.util.Logger;
import com.example.ailpro.d.TextResultCallback;

public final class CityDataLoader {
	public static int provinceId;
	public static int cityId;
	public static int areaId=0;
	static int selectedLevel=0;
	/**
	 * JSON arrays from the most recent parse, one per tree level; static, so they are shared
	 * across instances.
	 */
	static JSONArray provinces, cities, areas;
	String result="";
	Context context;
	static String provinceIdText,cityIdText,areaIdText="";
	TextResultCallback callback;
	@SuppressLint("HandlerLeak")
	Handler loadHandler = new LoaderHandler(this);

	public CityDataLoader(Context context, String provinceId,
			String cityId, String areaId, TextResultCallback callback) {
		this.context = context;
		this.callback = callback;
		CityDataLoader.provinceIdText = provinceId;
		CityDataLoader.cityIdText = cityId;
		CityDataLoader.areaIdText = areaId;
		// Integer.parseInt throws NumberFormatException on a non-numeric id, and then the loader
		// thread is never started.
		CityDataLoader.provinceId=Integer.parseInt(provinceId);
		CityDataLoader.cityId=Integer.parseInt(cityId);
		CityDataLoader.areaId=Integer.parseInt(areaId);
		
		Logger.log(BaseActivity.logTag, "--mprovinceid--"+CityDataLoader.provinceIdText);
		Logger.log(BaseActivity.logTag, "--mcityid--"+CityDataLoader.cityIdText);
		Logger.log(BaseActivity.logTag, "--mareaid--"+CityDataLoader.areaIdText);
		// Parsing runs off the calling thread; the result comes back only through loadHandler.
		new Thread(new LoadCityRunnable(this)).start();
	}
    public final String readAsset(String assetName){

		String result = "";

		InputStream inStream2 = null;
		try {

			inStream2 = context.getResources().getAssets()
					.open(assetName);

			// The buffer is sized from available(), and a single read call fills it.
			int lenght = inStream2.available();

			byte[] buffer = new byte[lenght];

			inStream2.read(buffer);

			// An empty asset, or any exception while opening or reading it, leaves the result as
			// "".
			if (buffer.length > 0) {
				result = EncodingUtils.getString(buffer, "UTF-8");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inStream2 != null) {
				try {
					inStream2.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
	/**
	 * Each level is an array of objects with "id", "name" and "sub". For province P/11, city
	 * C/1101 and area A/110101 the result is "P-11-C-1101-A-110101-", returned on the first full
	 * match. With no matching area the result is "P-11-C-1101-"; with no matching province it is
	 * "".
	 */
	public static String parseRegionPath(String regionData){
		StringBuilder tempAddr=new StringBuilder();
		try {			
			provinces = new JSONArray(regionData);
			for (int i = 0; i < provinces.length(); i++) {
				if (provinceIdText.equals(provinces.getJSONObject(i)
						.getString("id"))) {
					tempAddr.append(provinces.getJSONObject(i)
							.getString("name")+"-");
					tempAddr.append(provinces.getJSONObject(i)
							.getString("id")+"-");
					// The child array is read with getString and parsed again from its JSON text.
					cities = new JSONArray(provinces.getJSONObject(i)
							.getString("sub"));
					for (int j = 0; j < cities.length(); j++) {
						if (cityIdText.equals(cities.getJSONObject(j)
								.getString("id"))) {
							tempAddr.append(cities.getJSONObject(j)
									.getString("name")+"-");
							tempAddr.append(cities.getJSONObject(j)
									.getString("id")+"-");
							areas = new JSONArray(cities.getJSONObject(j)
									.getString("sub"));
							for (int k = 0; k < areas.length(); k++) {
								if (areaIdText.equals(areas
										.getJSONObject(k).getString("id"))) {
									tempAddr.append(areas.getJSONObject(k)
											.getString("name")+"-");
									tempAddr.append(areas.getJSONObject(k)
											.getString("id")+"-");
									return tempAddr.toString();
								}
							}
						}
					}
				}
			}		
		} catch (Exception e) {
			// On a parse error the input is logged and whatever was appended before the failure is
			// returned.
			Logger.log("parseMenu", "---------" + regionData);
		}
		return tempAddr.toString();
	}
}
