package com.example.ailpro.view.wheel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TosAbsSpinner.SavedState from a parcel and creates typed arrays of it.
 */
final class SavedStateCreator implements Parcelable.Creator
{

    SavedStateCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new TosAbsSpinner.SavedState(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new TosAbsSpinner.SavedState[size];
    }
}
