package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.wheel.AddressPicker;
import com.example.ailpro.view.wheel.AgeHeightPickerDialog;
import com.example.ailpro.view.wheel.OptionWheelDialog;
import com.example.ailpro.view.wheel.TwoLevelPicker;

final class SearchClickListener implements View.OnClickListener {
	
	final SearchActivity activity;
	
	SearchClickListener(final SearchActivity sa)
	{
		this.activity = sa;
	}
	
	@Override
	public final void onClick(View view) 
	{
		switch (view.getId()) {
	    case 2131230886:
	    	activity.finish();
			break;
	    case 2131231036:
	    	SearchActivity.doSearch(activity);
	    	break;
	    case 2131231209:
	    	if(SearchActivity.checkPrivilege(activity, 0)){
	    		new TwoLevelPicker(activity,activity.handler,SearchActivity.twoLevelOptions).show();
	        }
	        else {
	        	SearchActivity.openVip(activity);
	        		}
	    	break;
	    case 2131231250:
	    	new OptionWheelDialog(activity,activity.handler,SearchActivity.EDUCATION).show();
	    	break;
	    case 2131231364:
	    	new AgeHeightPickerDialog(activity,activity.handler,SearchActivity.ageMode).show();
	    break;
	    case 2131231366:
	          new AddressPicker(activity,activity.handler).loadData(222);
	          break;
	    case 2131231368:
	    	new AgeHeightPickerDialog(activity,activity.handler,SearchActivity.heightMode).show();
	    	break;
	    case 2131231551:
	    	if(SearchActivity.checkPrivilege(activity, 0)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.REAL_NAME).show();
	        }
	        else {
	        	SearchActivity.openVip(activity);
	        		}
	    	break;
	    case 2131231554:
	    	if(SearchActivity.checkPrivilege(activity, 0)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.HOUSE).show();
	        }
	        else {
	        	SearchActivity.openVip(activity);
	        		}
	    	break;
	    case 2131231557:
	    	if(SearchActivity.checkPrivilege(activity, 0)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.CAR).show();
	        }
	        else {
	        	SearchActivity.openVip(activity);
	        		}
	    	break;
	    case 2131231560:
	    	if(SearchActivity.checkPrivilege(activity, 1)){
	    		 new OptionWheelDialog(activity,activity.handler,SearchActivity.DISTANCE).show();
	        	}
	        	else 
	        	{
	        		SearchActivity.openVip(activity);
	        			}
	    	break;
	    case 2131231563:
	    	if(SearchActivity.checkPrivilege(activity, 1)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.PHOTO_COUNT).show();
	        	}
	        	else 
	        	{
	        		SearchActivity.openVip(activity);
	        			}
	    	break;
	    case 2131231566:
	    	if(SearchActivity.checkPrivilege(activity, 1)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.LOGIN_TIME).show();
	        	}
	        else 
	        	{
	        	SearchActivity.openVip(activity);
	        			}
	    	break;
	    case 2131231698:
	  		activity.simpleLayout.setVisibility(View.GONE);
	  		activity.advancedLayout.setVisibility(View.VISIBLE);
	  	 break;
	    default:
	    	break;
	}
	}
}
