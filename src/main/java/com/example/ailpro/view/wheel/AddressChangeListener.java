/*
 * Keeps the province, city and district wheels of an AddressPicker consistent when one of them
 * settles on an item. A province change parses that province's "sub" array into cities and the
 * first city's "sub" array into districts, then moves both lower wheels to position 0. A city
 * change rebuilds only the districts, and a district change only records the choice. Each branch
 * clears the check flags on its list, marks the chosen Menu, pushes the list back into its
 * TruncatingMenuAdapter so the marked row redraws highlighted, and stores the chosen index in
 * AddressPicker's static fields. The owner's lists must be loaded before any wheel fires.
 */
package com.example.ailpro.view.wheel;

import cn.txplay.util.Logger;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Wheel changed listener.
 */
final class AddressChangeListener implements OnWheelChangedListener
{
	/**
	 * Picker whose item lists, JSON arrays and wheels this listener reads and replaces directly.
	 */
	final AddressPicker owner;

	AddressChangeListener(AddressPicker addressPicker)
	{
		this.owner = addressPicker;
	}

	public final void onSelected(TosGallery wheel)
	{
		// The adapter position is used directly as an index into the matching list, so each list
		// must hold exactly the items its wheel's adapter shows.
		int pos = wheel.getSelectedItemPosition();
		Logger.log(BaseActivity.testTag, "pos:---" + pos);

		if (wheel == this.owner.provinceWheel)
		{
			this.owner.clearProvinceSelection();
			Menu province = (Menu)this.owner.provinces.get(pos);
			province.setIscheck(true);

			((TruncatingMenuAdapter) this.owner.provinceWheel.getAdapter()).setItems(this.owner.provinces);
			// Puts the wheel back on pos after the adapter refresh so the highlighted row stays
			// under the selection.
			this.owner.provinceWheel.setSelection(pos);

			// The province is found again by name rather than by pos. Because of the break below,
			// only the first name match is used, so of two provinces with the same name the
			// earlier one wins.
			for (int i = 0; i < this.owner.provinces.size(); i++)
			{
				if (!((Menu)this.owner.provinces.get(i)).getName().equals(province.getName()))
					continue;

				// getIndex is the Menu's position in provinceArray, and that position is used on
				// the next lines to fetch the province's "sub" data.
				AddressPicker.provinceIndex = ((Menu)this.owner.provinces.get(i)).getIndex();
				Logger.log(BaseActivity.logTag, "--provinceindex--" + ((Menu)this.owner.provinces.get(i)).getIndex());
				Logger.log(BaseActivity.logTag, "--provincename--" + ((Menu)this.owner.provinces.get(i)).getName());
				Logger.log(BaseActivity.logTag, "--provinceid--" + ((Menu)this.owner.provinces.get(i)).getId());
				try
				{
					// Throws JSONException if the province object has no "sub" or it does not
					// parse; that is caught below.
					JSONArray newCityArray = new JSONArray(this.owner.provinceArray.getJSONObject(((Menu)this.owner.provinces.get(i)).getIndex()).getString("sub"));
					// The new lists are built locally and stored on the owner only after all parsing
					// has succeeded, so a failure leaves the previous lists and wheels in place.
					ArrayList newCities = new ArrayList();
					// Each city Menu gets index k, equal to its position in newCityArray, so later
					// calls to getJSONObject(index) find the same city.
					for (int k = 0; k < newCityArray.length(); k++)
					{
						Menu cMenu = new Menu();
						cMenu.setIndex(k);
						cMenu.setId(newCityArray.getJSONObject(k).getString("id"));
						cMenu.setName(newCityArray.getJSONObject(k).getString("name"));
						newCities.add(cMenu);
					}

					JSONArray newDistrictArray = new JSONArray();
					ArrayList newDistricts = new ArrayList();
					if (!newCities.isEmpty())
					{
						// Only the first city's districts are loaded because the city wheel is
						// reset to position 0 below. With no cities, both district values stay
						// empty.
						newDistrictArray = new JSONArray(newCityArray.getJSONObject(((Menu)newCities.get(0)).getIndex()).getString("sub"));
						for (int n = 0; n < newDistrictArray.length(); n++)
						{
							Menu dMenu = new Menu();
							dMenu.setIndex(n);
							dMenu.setId(newDistrictArray.getJSONObject(n).getString("id"));
							dMenu.setName(newDistrictArray.getJSONObject(n).getString("name"));
							newDistricts.add(dMenu);
						}
					}

					this.owner.cityArray = newCityArray;
					this.owner.cities = newCities;
					this.owner.districtArray = newDistrictArray;
					this.owner.districts = newDistricts;

					this.owner.clearCitySelection();
					// The first city, if any, becomes the selection.
					if (!this.owner.cities.isEmpty())
					{
						AddressPicker.cityIndex = ((Menu)this.owner.cities.get(0)).getIndex();
						((Menu)this.owner.cities.get(0)).setIscheck(true);
					}
					((TruncatingMenuAdapter) this.owner.cityWheel.getAdapter()).setItems(this.owner.cities);

					// Position 0 matches the check mark just put on the first city.
					this.owner.cityWheel.setSelection(0);

					this.owner.clearDistrictSelection();
					if (!this.owner.districts.isEmpty())
					{
						((Menu)this.owner.districts.get(0)).setIscheck(true);
						AddressPicker.districtIndex = ((Menu)this.owner.districts.get(0)).getIndex();
					}
					((TruncatingMenuAdapter) this.owner.districtWheel.getAdapter()).setItems(this.owner.districts);
					this.owner.districtWheel.setSelection(0);
				}
				catch (JSONException e)
				{
					// By this point the province check mark and provinceIndex have already
					// changed, while the owner's lists and lower wheels keep their previous
					// content.
					e.printStackTrace();
				}
				break;
			}
		}
		else if (wheel == this.owner.cityWheel)
		{
			this.owner.clearCitySelection();
			Menu cMenu = (Menu)this.owner.cities.get(pos);
			cMenu.setIscheck(true);

			((TruncatingMenuAdapter) this.owner.cityWheel.getAdapter()).setItems(this.owner.cities);// 更新利用新数据
			this.owner.cityWheel.setSelection(pos);

			// districts is replaced before parsing. If the JSON fails, it stays empty or partial,
			// and the district wheel shows it as it is.
			this.owner.districts = new ArrayList();

			// Same name lookup as in the province branch, and again only the first match is used.
			for (int i = 0; i < this.owner.cities.size(); i++)
			{
				if (!((Menu)this.owner.cities.get(i)).getName().equals(cMenu.getName()))
					continue;

				AddressPicker.cityIndex = ((Menu)this.owner.cities.get(i)).getIndex();
				Logger.log(BaseActivity.logTag, "--cityindex--" + ((Menu)this.owner.cities.get(i)).getIndex());
				Logger.log(BaseActivity.logTag, "--cityname--" + ((Menu)this.owner.cities.get(i)).getName());
				Logger.log(BaseActivity.logTag, "--cityid--" + ((Menu)this.owner.cities.get(i)).getId());

				try
				{
					// cityIndex was just set from the matched Menu and is used as a position in
					// cityArray, so the cities list must have been built from that array in order.
					this.owner.districtArray = new JSONArray(this.owner.cityArray.getJSONObject(AddressPicker.cityIndex).getString("sub"));
                    for (int n = 0; n < this.owner.districtArray.length(); n++)
                    {
                        Menu dMenu = new Menu();
                        dMenu.setIndex(n);
                        dMenu.setId(this.owner.districtArray.getJSONObject(n).getString("id"));
                        dMenu.setName(this.owner.districtArray.getJSONObject(n).getString("name"));
                        this.owner.districts.add(dMenu);
                    }
                    // With no districts, districtIndex keeps its previous value.
                    if (!this.owner.districts.isEmpty())
                        AddressPicker.districtIndex = ((Menu)this.owner.districts.get(0)).getIndex();
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

				// Runs after the try block, so it runs even when parsing failed and districts is
				// empty or partial.
				this.owner.clearDistrictSelection();
				if (!this.owner.districts.isEmpty())
		        	((Menu)this.owner.districts.get(0)).setIscheck(true);

				((TruncatingMenuAdapter) this.owner.districtWheel.getAdapter()).setItems(this.owner.districts);// 更新利用新数据	
				this.owner.districtWheel.setSelection(0);
				break;
			}
		}
		else if (wheel == this.owner.districtWheel)
		{
			this.owner.clearDistrictSelection();
			// No JSON is involved here. The index is taken from the item at pos, which equals pos
			// for districts built by this listener.
			Menu dMenu = (Menu)this.owner.districts.get(pos);
			dMenu.setIscheck(true);

			((TruncatingMenuAdapter) this.owner.districtWheel.getAdapter()).setItems(this.owner.districts);// 更新利用新数据	

			this.owner.districtWheel.setSelection(pos);
			AddressPicker.districtIndex = ((Menu)this.owner.districts.get(pos)).getIndex();
		}
	}

}
