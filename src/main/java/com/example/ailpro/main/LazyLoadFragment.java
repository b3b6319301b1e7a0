/*
 * Base fragment that calls loadData every time the user-visible hint becomes true, and records the
 * visibility in the visible field.
 */
package com.example.ailpro.main;

import android.support.v4.app.Fragment;

/**
 * Fragment懒加载基类，可见时加载数据
 */
public abstract class LazyLoadFragment extends Fragment {
    protected boolean visible;

    /**
     * 加载数据
     */
    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint is read back after super stores it; repeated true hints call loadData again
        // each time.
        if (getUserVisibleHint()) {
            visible = true;
            loadData();
        } else {
            visible = false;
        }
    }
}
