package com.example.ailpro.view.wheel;

final class CityJsonLoader implements Runnable
{
	final AddressPicker owner;

	CityJsonLoader(AddressPicker addressPicker)
	{
		this.owner = addressPicker;
	}

	/**
	 * Reads the asset "city_json.txt" and passes its text to AddressPicker.parseMenu, on
	 * whichever thread runs this Runnable.
	 */
	public final void run()
	{
		AddressPicker.parseMenu(this.owner, this.owner.readAsset("city_json.txt"));
	}
}
