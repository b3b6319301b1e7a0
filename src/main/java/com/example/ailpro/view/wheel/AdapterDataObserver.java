/*
 * Listens to a TosAdapterView's adapter and rewrites that view's count, selection and sync fields
 * when the data changes or is invalidated, then asks for a new layout. State saved on invalidation
 * is held in savedState and replayed by the next change only when the adapter has stable ids and
 * the count rises from zero.
 */
package com.example.ailpro.view.wheel;

import android.database.DataSetObserver;
import android.os.Parcelable;

final class AdapterDataObserver extends DataSetObserver
{

    AdapterDataObserver(TosAdapterView adapterView1)
    {
    	savedState = null;
        adapterView = adapterView1;
    }

    @Override
    public final void onChanged()
    {
        adapterView.dataChanged = true;
        adapterView.oldItemCount = adapterView.itemCount;
        adapterView.itemCount = adapterView.getAdapter().getCount();
        // Restore applies only in the empty-to-filled case, e.g. 0 items going to 12; a change
        // from 5 to 7 instead remembers the sync state.
        if(adapterView.getAdapter().hasStableIds() && savedState != null && adapterView.oldItemCount == 0 && adapterView.itemCount > 0)
        {
            adapterView.onRestoreInstanceState(savedState);
            savedState = null;
        } else
        {
            adapterView.rememberSyncState();
        }
        adapterView.checkFocus();
        adapterView.requestLayout();
    }

    @Override
    public final void onInvalidated()
    {
        adapterView.dataChanged = true;
        if(adapterView.getAdapter().hasStableIds())
            savedState = adapterView.onSaveInstanceState();
        adapterView.oldItemCount = adapterView.itemCount;
        adapterView.itemCount = 0;
        adapterView.selectedPosition = -1;
        // INVALID_ROW_ID together with position -1 means nothing is selected.
        adapterView.selectedRowId = TosAdapterView.INVALID_ROW_ID;
        adapterView.nextSelectedPosition = -1;
        adapterView.nextSelectedRowId = TosAdapterView.INVALID_ROW_ID;
        adapterView.needSync = false;
        adapterView.checkSelectionChanged();
        adapterView.checkFocus();
        adapterView.requestLayout();
    }

    private Parcelable savedState;
	final TosAdapterView adapterView;
}
