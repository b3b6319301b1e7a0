/*
 * Both fields have getters only, so they stay null unless filled outside these methods.
 */
package com.example.ailpro.model;

/**
 * 已购特权及其截止时间。
 */
public class SearchPower {

	private String end_time;
	private String serviceDay;

	public String getEnd_time() {
		return end_time;
	}

	public String getServiceDay() {
		return serviceDay;
	}
}
