/* Plain stand-in for the NetEase IM UI kit (com.netease.nim.uikit, not served): logins succeed locally; no chat screen exists. */
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

public class TFragment extends Fragment {
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
