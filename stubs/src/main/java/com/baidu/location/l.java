/*
 * Stand-in for the location SDK's client options (com.baidu.location), under the names the app uses.
 * The stand-in client reads c (use GPS), d (update interval in ms) and b ("all": look up the
 * address). Locations come from Android's LocationManager in its own coordinates, whatever a says.
 */
package com.baidu.location;

public final class l {

	/** Coordinate type asked for (gcj02, bd09 or bd09ll). */
	public String a = "gcj02";
	/** Address type; "all" asks for country, province, city and address. */
	public String b = "";
	/** Whether GPS may be used besides the network provider. */
	public boolean c;
	/** Interval between updates in milliseconds. */
	public int d;
	/** Further switches that the app sets; the stand-in has no use for them. */
	public boolean h;
	public boolean m_2;

	/** Sets the location mode; Android's providers have none, GPS is switched by c. */
	public void a(n mode) {
	}
}
