/*
 * Holds the state shared by both payment flows: the context, the Weixin API object, the
 * transaction id, and for Weixin the request XML, prepay id, nonce, timestamp and PayReq.
 * payWithAlipay runs AlipayTask on a new thread. payWithWeixin runs PrepayTask, which hands the
 * prepay id to PayHandler as message 2, and PrepaySignCallback answers the signing request.
 * parseXml flattens a single-level XML reply into a map from tag name to text.
 */
package com.example.ailpro.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Xml;

import cn.txplay.util.Logger;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("unused")
public final class PayManager {

	Context context;
	IWXAPI msgApi;
	StringBuffer sb;

	String transactionId;

	/**
	 * Leaves context, msgApi and sb null, so payments need the manager returned by getInstance.
	 */
	public PayManager() {
	}

	private PayManager(Context ctx) {
		this.context = ctx;
		msgApi = WXAPIFactory.createWXAPI(context, null);
		sb = new StringBuffer();
	}

	PayManager instance;

	public PayManager getInstance(Context context) {
		// instance is a per-object field, so the cache holds for one PayManager only, and the
		// first call's context is kept for later calls on it.
		if (instance == null) {
			instance = new PayManager(context);
		}
		return instance;
	}

	/**
	 * 启动支付宝支付</br>.
	 */
	public void payWithAlipay(String orderInfo, String transactionID) {
		// PayHandler reads transactionId when the result arrives, so it reflects the most recent
		// call.
		this.transactionId = transactionID;
		new Thread(new AlipayTask(this, orderInfo)).start();
	}

	String requestXml;
	Map prepayResult;

	/**
	 * 启动微信支付.
	 */
	public void payWithWeixin(String requestXml, String transactionID) {
		this.transactionId = transactionID;
		this.requestXml = requestXml;
		new PrepayTask(this).execute();
	}

	String prepayId = "";
	String nonceStr;
	String timeStamp;
	PayReq payReq;

	@SuppressLint("HandlerLeak")
	Handler handler = new PayHandler(this);

	/**
	 * 解析xml，出错时返回null
	 */
	public static Map parseXml(String xml) {
		try {
			Map reuslt = new HashMap();
			XmlPullParser pullParser = Xml.newPullParser();

			pullParser.setInput(new StringReader(xml));
			int eventType = pullParser.getEventType();
			String nodeName;
			// Each start tag other than "xml" stores its text under its name, and a repeated tag
			// keeps the later value. "<xml><a>1</a><b>2</b></xml>" gives {a=1, b=2}. nextText
			// throws on a nested element, which makes the method return null.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				nodeName = pullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (!"xml".equals(nodeName)) {
						reuslt.put(nodeName, pullParser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = pullParser.next();
			}
			return reuslt;
		} catch (Exception e) {
			// Failures are logged under "paylog", and PrepayTask treats the null result as the end
			// of the flow.
			Logger.error("paylog", e.toString());
			return null;
		}
	}
}
