/*
 * Stand-in for the WeChat pay sample's order request (net.sourceforge.simcpux, billing, not served),
 * under the name the app uses: a(url, xml) would post the order to WeChat's pay service. Billing
 * is not rebuilt here, so it answers at once, as that service does when it refuses an order, with
 * return_code FAIL and no prepay_id: nothing is paid.
 */
package net.sourceforge.simcpux;

import java.nio.charset.StandardCharsets;

public final class b {

	private b() {
	}

	public static byte[] a(String url, String entity) {
		return ("<xml><return_code><![CDATA[FAIL]]></return_code>"
				+ "<return_msg><![CDATA[no pay service in this build]]></return_msg></xml>")
				.getBytes(StandardCharsets.UTF_8);
	}
}
