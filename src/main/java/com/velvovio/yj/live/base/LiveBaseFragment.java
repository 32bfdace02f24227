/*
 * Lets live-room fragments look up child views by id. The lookup goes through getView(), so it
 * only works from onViewCreated on.
 */
package com.velvovio.yj.live.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the live room's fragments.
 */
public abstract class LiveBaseFragment extends Fragment {

    protected View findViewById(int id) {
        return getView().findViewById(id);
    }
}
