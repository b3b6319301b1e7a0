/*
 * Routes taps on the search screen. Back closes it, text_back runs the search, and each condition
 * row opens a picker dialog bound to activity.handler. The faith, property, car and advanced rows
 * first call SearchActivity.checkPrivilege with level 0 or 1, and call openVip instead when the
 * check fails. Education, age, height and region open without any check. The view_more_conditions
 * button swaps the simple layout for the advanced one.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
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
	    case R.id.back_btn:
	    	activity.finish();
			break;
	    case R.id.text_back:
	    	SearchActivity.doSearch(activity);
	    	break;
	    // Level 0 gates this row and search_row1 to search_row3, while search_row4 to search_row6
	    // need level 1; what each level means is decided inside checkPrivilege.
	    case R.id.layout_faith:
	    	if(SearchActivity.checkPrivilege(activity, 0)){
	    		new TwoLevelPicker(activity,activity.handler,SearchActivity.twoLevelOptions).show();
	        }
	        else {
	        	SearchActivity.openVip(activity);
	        		}
	    	break;
	    case R.id.layout_xl:
	    	new OptionWheelDialog(activity,activity.handler,SearchActivity.EDUCATION).show();
	    	break;
	    case R.id.layout_age:
	    	new AgeHeightPickerDialog(activity,activity.handler,SearchActivity.ageMode).show();
	    break;
	    case R.id.layout_pro:
	          // The address picker is started with loadData(222) rather than show(); 222 is also
	          // the what code SearchHandler reads as a region result.
	          new AddressPicker(activity,activity.handler).loadData(222);
	          break;
	    case R.id.layout_height:
	    	new AgeHeightPickerDialog(activity,activity.handler,SearchActivity.heightMode).show();
	    	break;
	    case R.id.search_row1_faith:
	    	if(SearchActivity.checkPrivilege(activity, 0)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.REAL_NAME).show();
	        }
	        else {
	        	SearchActivity.openVip(activity);
	        		}
	    	break;
	    case R.id.search_row2_property:
	    	if(SearchActivity.checkPrivilege(activity, 0)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.HOUSE).show();
	        }
	        else {
	        	SearchActivity.openVip(activity);
	        		}
	    	break;
	    case R.id.search_row3_car:
	    	if(SearchActivity.checkPrivilege(activity, 0)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.CAR).show();
	        }
	        else {
	        	SearchActivity.openVip(activity);
	        		}
	    	break;
	    case R.id.search_row4_marriage:
	    	if(SearchActivity.checkPrivilege(activity, 1)){
	    		 new OptionWheelDialog(activity,activity.handler,SearchActivity.DISTANCE).show();
	        	}
	        	else 
	        	{
	        		SearchActivity.openVip(activity);
	        			}
	    	break;
	    case R.id.search_row5_job:
	    	if(SearchActivity.checkPrivilege(activity, 1)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.PHOTO_COUNT).show();
	        	}
	        	else 
	        	{
	        		SearchActivity.openVip(activity);
	        			}
	    	break;
	    case R.id.search_row6_hobby:
	    	if(SearchActivity.checkPrivilege(activity, 1)){
	    		new OptionWheelDialog(activity,activity.handler,SearchActivity.LOGIN_TIME).show();
	        	}
	        else 
	        	{
	        	SearchActivity.openVip(activity);
	        			}
	    	break;
	    // Only switches visibility; nothing in this listener switches back from the advanced
	    // layout to the simple one.
	    case R.id.view_more_conditions:
	  		activity.simpleLayout.setVisibility(View.GONE);
	  		activity.advancedLayout.setVisibility(View.VISIBLE);
	  	 break;
	    default:
	    	break;
	}
	}
}
