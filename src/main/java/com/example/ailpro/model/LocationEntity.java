/*
 * Mutable holder of the current place, all kept as strings. The setters accept any value, and null
 * replaces the empty-string default.
 */
package com.example.ailpro.model;

/**
 * 当前位置：由定位回调填写，登录、注册等请求带上这些值。
 * Every value is "" until the first location arrives.
 */
public class LocationEntity {

	/**
	 * Latitude and longitude are kept as text, so no number format or range is checked here.
	 */
	private String latitude = "";
	private String longitude = "";
	private String conuntry = "";
	private String province = "";
	private String city = "";
	private String address = "";

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getConuntry() {
		return conuntry;
	}

	public void setConuntry(String conuntry) {
		this.conuntry = conuntry;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
