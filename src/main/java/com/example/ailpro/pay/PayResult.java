/*
 * Pulls resultStatus out of Alipay's semicolon-separated answer. parse must run before
 * getResultStatus, which returns null until then, or when the answer was null.
 */
package com.example.ailpro.pay;

/**
 * The app's reading of Alipay's answer, "resultStatus={9000};memo={...};result={...}".
 */
final class PayResult {

	private final String answer;
	private String resultStatus;

	PayResult(String answer) {
		this.answer = answer;
	}

	void parse() {
		if (answer == null) {
			return;
		}
		for (String part : answer.split(";")) {
			if (part.startsWith("resultStatus=")) {
				// Curly braces are stripped, so "resultStatus={9000}" yields "9000"; if several
				// parts match, the last one wins.
				resultStatus = part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
			}
		}
	}

	String getResultStatus() {
		return resultStatus;
	}
}
