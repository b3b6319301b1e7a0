package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import com.example.ailpro.activity.RegisterActivity;
import com.example.ailpro.activity.WelcomeActivity;

public class LaunchTest extends AppHost {

	@Test
	public void firstLaunchGoesToRegistration() throws Exception {
		Activity welcome = launch();
		assertTrue(welcome instanceof WelcomeActivity);
		assertTrue(welcome.isFinishing());
		Activity register = next(welcome);
		assertEquals(RegisterActivity.class, register.getClass());
	}
}
