/*
 * Stand-in for the location SDK's listener (com.baidu.location, a device service), under the name the
 * app uses: receives each location that the client h_2 finds.
 */
package com.baidu.location;

public interface d_2 {

	void a(BDLocation location);
}
