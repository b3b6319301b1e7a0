/*
 * Stand-in for the location SDK's client (com.baidu.location, a device service), under the names the
 * app uses: b(listener) registers a listener, a(option) sets the options, b() starts. Started, it
 * hands the listeners the last known location of Android's LocationManager and then each update
 * (on the main thread), with the address from android.location.Geocoder when the options ask for it.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Feeds registered listeners from Android's LocationManager instead of the SDK's own positioning:
 * b() hands over each enabled provider's last known fix, then its live updates.
 */
public final class h_2 {

	private static final String TAG = "LocationClient";

	private final Context context;
	private final List<d_2> listeners = new ArrayList<d_2>();
	private l option = new l();
	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			deliver(location);
		}
	};

	public h_2(Context context) {
		this.context = context;
	}

	public void b(d_2 listener) {
		listeners.add(listener);
	}

	public void a(l option) {
		this.option = option;
	}

	public void b() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return;
		}
		List<String> providers = new ArrayList<String>();
		if (option.c) {
			providers.add(LocationManager.GPS_PROVIDER);
		}
		providers.add(LocationManager.NETWORK_PROVIDER);
		for (String provider : providers) {
			try {
				if (!manager.isProviderEnabled(provider)) {
					continue;
				}
				Location last = manager.getLastKnownLocation(provider);
				if (last != null) {
					deliver(last);
				}
				// With d at 0 this asks for updates as often as the provider gives them and never
				// stops, whereas the SDK treats an interval under 1000 ms as a single fix.
				manager.requestLocationUpdates(provider, Math.max(option.d, 0), 0, updates, Looper.getMainLooper());
			} catch (SecurityException e) {
				Log.w(TAG, "no permission for " + provider, e);
			} catch (IllegalArgumentException e) {
				Log.w(TAG, "no provider " + provider, e);
			}
		}
	}

	private void deliver(Location location) {
		BDLocation result = new BDLocation();
		result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime()));
		result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 61 : 161;
		result.latitude = location.getLatitude();
		result.longitude = location.getLongitude();
		result.radius = location.getAccuracy();
		result.speed = location.getSpeed();
		result.satellites = location.getExtras() != null ? location.getExtras().getInt("satellites") : 0;
		result.altitude = location.getAltitude();
		result.direction = location.getBearing();
		if ("all".equals(option.b) && Geocoder.isPresent()) {
			try {
				List<Address> found = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
				if (found != null && !found.isEmpty()) {
					Address address = found.get(0);
					result.country = address.getCountryName();
					result.province = address.getAdminArea();
					result.city = address.getLocality();
					result.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
				}
			} catch (IOException e) {
				Log.w(TAG, "no address for the location", e);
			}
		}
		for (d_2 listener : new ArrayList<d_2>(listeners)) {
			listener.a(result);
		}
	}
}
