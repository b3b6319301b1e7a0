/*
 * Builds lists of Menu entries for pickers: years 1900–2099, months 1–12, days 1–31, plain numbers
 * 30–99, and weights 30–99 labelled in kg. Each entry's index is its position counted from the
 * range start, its id is the number as text, and its name is the display text. Every method stores
 * its new list and last entry in two shared static fields and returns that list, so each call
 * replaces what the previous call left there.
 */
package com.example.ailpro.util;

import cn.txplay.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

import java.util.ArrayList;
import java.util.List;

public final class MenuFactory {

	/**
	 * Every method assigns a fresh ArrayList here, so a list returned earlier is not changed by
	 * later calls.
	 */
	static List menus;
	static Menu menu;

	public static List getYearOptions(){
		MenuFactory.menus =new ArrayList();
		for( int i =1900 ; i < 2100 ; i++){
			MenuFactory.menu = new Menu();
			// The index is the offset from 1900, so 1985 gets index 85.
			MenuFactory.menu.setIndex(i - 1900);
			MenuFactory.menu.setId(i + "");
			MenuFactory.menu.setName(i + "");
			MenuFactory.menus.add(MenuFactory.menu);
		}
		return MenuFactory.menus;
	}
	
    /**
     * Skips weights below 30 + pos, and kept entries keep their original index. For example, pos =
     * 10 gives a first entry with index 10, id "40" and name "40kg". A pos of 0 or less returns
     * the full list, and a pos of 70 or more returns an empty one. Both branches build the same
     * entry.
     */
    public static List getWeightOptionsAbove(int pos){
    	MenuFactory.menus =new ArrayList();
    	Logger.log(BaseActivity.testTag, "pos--"+pos);
		for( int i =30 ; i < 100 ; i++){
			if( i - 30 < pos ){
				continue;
			}
			else if( i- 30 == pos ){
				MenuFactory.menu = new Menu();
				MenuFactory.menu.setIndex( i - 30 );
				MenuFactory.menu.setId( i + "");
				MenuFactory.menu.setName( i + "kg");
				MenuFactory.menus.add(MenuFactory.menu);
			}
			else{
				MenuFactory.menu = new Menu();
				MenuFactory.menu.setIndex( i - 30 );
				MenuFactory.menu.setId( i + "");
				MenuFactory.menu.setName( i + "kg");
				MenuFactory.menus.add(MenuFactory.menu);				
			}

		}
		return MenuFactory.menus;
    }
    
	public static List getMonthOptions(){
		MenuFactory.menus =new ArrayList();
		for( int i =1 ; i < 13 ; i++){
			MenuFactory.menu = new Menu();
			MenuFactory.menu.setIndex(i - 1);
			MenuFactory.menu.setId(i + "");
			MenuFactory.menu.setName(i + "");
			MenuFactory.menus.add(MenuFactory.menu);
		}
		return MenuFactory.menus;
	}

	public static List getDayOptions(){
		MenuFactory.menus =new ArrayList();
		// Always yields 31 days, whatever the month.
		for( int i =1 ; i < 32 ; i++){
			MenuFactory.menu = new Menu();
			MenuFactory.menu.setIndex(i - 1);
			MenuFactory.menu.setId(i + "");
			MenuFactory.menu.setName(i + "");
			MenuFactory.menus.add(MenuFactory.menu);
		}
		return MenuFactory.menus;
	}
	
	public static List getValueOptions(){
		MenuFactory.menus = new ArrayList();
		// Same range and ids as getWeightOptions, but the names are bare numbers without the "kg"
		// suffix.
		for( int i = 30 ; i < 100 ; i++){
			MenuFactory.menu = new Menu();
			MenuFactory.menu.setIndex(i - 30);
			MenuFactory.menu.setId(i + "");
			MenuFactory.menu.setName(i + "");
			MenuFactory.menus.add(MenuFactory.menu);
		}
		return MenuFactory.menus;
	}

    public static List getWeightOptions(){
		MenuFactory.menus = new ArrayList();
		for( int i = 30 ; i < 100 ; i++){
			MenuFactory.menu = new Menu();
			MenuFactory.menu.setIndex(i - 30);
			MenuFactory.menu.setId(i + "");
			MenuFactory.menu.setName(i + "kg");
			MenuFactory.menus.add(MenuFactory.menu);
		}
		return MenuFactory.menus;
    }

}
