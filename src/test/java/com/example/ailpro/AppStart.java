package com.example.ailpro;

import android.app.Activity;

import org.junit.Test;

/**
 * The start (not one of the tests): launches the app from the launcher intent against the stand-in
 * server, follows the screens it opens, and prints each screen it reaches.
 * Run: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppHost {

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		for (int hop = 0; activity != null && hop < 10; hop++) {
			waitUntil(new Check() {
				public boolean holds() {
					return false;
				}
			});
			System.out.println("SCREEN: " + screen(activity));
			activity = next(activity);
		}
	}
}
