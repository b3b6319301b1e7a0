/*
 * Handles each location result delivered through the d_2 callback. It builds a multi-line text
 * summary of the result, then copies values into the application's shared LocationEntity. Extra
 * summary lines depend on the code returned by i(). Codes 62, 63 and 167 return before the entity
 * is touched, so the previous values remain. Every other code, including codes with no text
 * branch, overwrites all six entity fields.
 */
package com.example.ailpro.log;

import com.baidu.location.BDLocation;
import com.baidu.location.d_2;

public final class LocationReceiver implements d_2 {
	final MyApplication application;

	public LocationReceiver(MyApplication application) {
		this.application = application;
	}

	@Override
	public final void a(BDLocation locationInfo) {
		StringBuffer sb = new StringBuffer(256);
		sb.append("time : ");
		sb.append(locationInfo.b());
		sb.append("\nerror code : ");
		sb.append(locationInfo.i());
		sb.append("\nlatitude : ");
		sb.append(locationInfo.c());
		sb.append("\nlontitude : ");
		sb.append(locationInfo.d());
		sb.append("\nradius : ");
		sb.append(locationInfo.g());
		// Codes 61 and 161 append several detail lines. Codes 66, 167, 63 and 62 append only a
		// describe line.
		if (locationInfo.i() == 61) {
			sb.append("\nspeed : ").append(locationInfo.f())
					.append("\nsatellite : ").append(locationInfo.j())
					.append("\nheight : ").append(locationInfo.e())
					.append("\ndirection : ").append(locationInfo.k())
					.append("\naddr : ").append(locationInfo.n())
					.append("\ndescribe : ").append("gps定位成功");
		} else if (locationInfo.i() == 161) {
			sb.append("\naddr : ").append(locationInfo.n())
					.append("\noperationers : ").append(locationInfo.v())
					.append("\naaaa : ").append(locationInfo.q())
					.append("\nbbbb : ").append(locationInfo.c())
					.append("\ndescribe : ").append("网络定位成功");
		} else if (locationInfo.i() == 66) {
			sb.append("\ndescribe : ").append("离线定位成功，离线定位结果也是有效的");
		} else if (locationInfo.i() == 167) {
			sb.append("\ndescribe : ").append(
					"服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
		} else if (locationInfo.i() == 63) {
			sb.append("\ndescribe : ").append(
					"网络不同导致定位失败，请检查网络是否通畅");
		} else if (locationInfo.i() == 62) {
			sb.append("\ndescribe : ").append(
					"无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
		}
		if (locationInfo.i() == 62 || locationInfo.i() == 63
				|| locationInfo.i() == 167) {
			return;
		}
		// String.valueOf turns each getter result into text, and the StringBuilder round-trip
		// gives back the same text.
		this.application.locationEntity.setLatitude(new StringBuilder(String
				.valueOf(locationInfo.c())).toString());
		this.application.locationEntity.setLongitude(new StringBuilder(String
				.valueOf(locationInfo.d())).toString());
		this.application.locationEntity.setProvince(new StringBuilder(String
				.valueOf(locationInfo.o())).toString());
		this.application.locationEntity.setCity(new StringBuilder(String
				.valueOf(locationInfo.p())).toString());
		this.application.locationEntity.setConuntry(new StringBuilder(String
				.valueOf(locationInfo.q())).toString());
		this.application.locationEntity.setAddress(new StringBuilder(String
				.valueOf(locationInfo.n())).toString());
	}
}
