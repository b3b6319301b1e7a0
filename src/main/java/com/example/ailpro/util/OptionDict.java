package com.example.ailpro.util;

import com.example.ailpro.model.Menu;
import com.example.ailpro.options.MenuOptions;

import java.util.List;

/**
 * Turns the label a yes/no search picker shows (实名认证, 有车, 有房) back into the code sent to
 * the server: the option's index in MenuOptions.yesNoOptions, so "是" is "1", "否" is "2" and
 * "不限" or an unknown label is "0".
 */
public final class OptionDict {

	public static String getId(String label) {
		List options = MenuOptions.yesNoOptions();
		for (int i = 0; i < options.size(); i++) {
			Menu option = (Menu) options.get(i);
			if (option.getName().equals(label)) {
				return String.valueOf(option.getIndex());
			}
		}
		return "0";
	}
}
