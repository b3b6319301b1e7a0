/*
 * All the work happens in the constructor: it takes locationClient from the MyApplication behind
 * the given Activity context, fills an l option object with fixed settings, passes it to the
 * client's a method and then calls the client's b method. Any failure, such as a context that is
 * not an Activity, is swallowed, so the object is still built but nothing may have been applied.
 */
package com.example.ailpro.e;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.h_2;
import com.baidu.location.l;
import com.baidu.location.n;
import com.example.ailpro.log.MyApplication;

public final class LocationConfigurator {
		   	 
	    Context context;
				
		private h_2 locationClient;
	
		private n accuracy=n.Hight_Accuracy;
		
		private String coordType="gcj02"; 
		
		public LocationConfigurator(Context ctx){
			this.context=ctx;
			
			try {
				Activity activity=(Activity) context;	
				MyApplication mMyApplication=(MyApplication) activity.getApplication();
			    locationClient =mMyApplication.locationClient;			    		   
			    
			    //---然后是一些地图设置
			    
			    
			    l option = new l();	
			    //---设置精度
			    option.a(accuracy);	
			    //---解析类型设置
			    String coordTypeString=coordType.toLowerCase();
			    // Only these three lower-case values are copied; any other coordType leaves the
			    // option's own value for that field.
			    if(coordTypeString.equals("gcj02")||coordTypeString.equals("bd09")||coordTypeString.equals("bd09ll")){
			    	option.a=coordTypeString;
			    }
			    
			    
			    //---设置定位时间间隔
			    option.d=1000;
			    option.b="all";
			    option.c=true;
			    option.h=true;
			    option.m_2=true;
			    //---使用设置
			    locationClient.a(option);
			    //---开始定位
			    locationClient.b();
		} catch (Exception e) {
	      
	    }
		
	}
}
