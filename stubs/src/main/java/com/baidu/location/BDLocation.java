/*
 * Stand-in for the location SDK's result (com.baidu.location), with the getters the app calls:
 * b time, i result code (61 GPS fix, 161 network fix), c latitude, d longitude, g accuracy radius,
 * f speed, j satellites, e altitude, k direction, n address, v operator, q country, o province,
 * p city. Filled by h_2 from an android.location.Location.
 */
package com.baidu.location;

public final class BDLocation {

	String time;
	int locType;
	double latitude;
	double longitude;
	float radius;
	float speed;
	int satellites;
	double altitude;
	float direction;
	String address;
	String country;
	String province;
	String city;

	public String b() {
		return time;
	}

	public int i() {
		return locType;
	}

	public double c() {
		return latitude;
	}

	public double d() {
		return longitude;
	}

	public float g() {
		return radius;
	}

	public float f() {
		return speed;
	}

	public int j() {
		return satellites;
	}

	public double e() {
		return altitude;
	}

	public float k() {
		return direction;
	}

	public String n() {
		return address;
	}

	/** The mobile operator; the stand-in knows none (0). */
	public int v() {
		return 0;
	}

	public String q() {
		return country;
	}

	public String o() {
		return province;
	}

	public String p() {
		return city;
	}
}
