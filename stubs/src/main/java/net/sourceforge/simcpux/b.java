/*
 * Stand-in for the WeChat pay sample's order request (net.sourceforge.simcpux, billing, not served),
 * under the name the app uses: a(url, xml) would post the order to WeChat's pay service. Billing
 * is not rebuilt here: it answers as that service does when it takes an order, with return_code
 * SUCCESS and a prepay_id made from the order sent. That id only names the order; paying it needs
 * WeChat, whose stand-in sends no pay request, so nothing is paid.
 */
package net.sourceforge.simcpux;

import java.nio.charset.StandardCharsets;

public final class b {

	private b() {
	}

	public static byte[] a(String url, String entity) {
		String prepayId = "wx" + a.a(String.valueOf(entity).getBytes(StandardCharsets.UTF_8)).substring(0, 30);
		return ("<xml><return_code><![CDATA[SUCCESS]]></return_code>"
				+ "<prepay_id><![CDATA[" + prepayId + "]]></prepay_id></xml>")
				.getBytes(StandardCharsets.UTF_8);
	}
}
