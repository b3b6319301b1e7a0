/*
 * Runnable that reads the asset "city_json_bx.txt" through the owner and passes the text to
 * AddressPicker.parseMenu, on whatever thread runs it.
 */
package com.example.ailpro.view.wheel;

/**
 * Bx city json loader.
 */
final class BxCityJsonLoader implements Runnable
{
	final AddressPicker owner;

	BxCityJsonLoader(AddressPicker addressPicker)
	{
		this.owner = addressPicker;
	}

	public final void run()
	{
		AddressPicker.parseMenu(this.owner, this.owner.readAsset("city_json_bx.txt"));
	}
}
