/*
 * Each callback receives the whole parsed reply of its request, status and message included.
 */
package com.velvovio.yj.live;

import com.velvovio.yj.ui.view.base.BaseView;

/**
 * Publishing a live: the topic released, then its channel and chat room created.
 */
public interface IReleaseLiveView extends BaseView {
    void onReleaseLive(ReleaseLiveBean bean);

    void onCreationLiveRoom(CreationLiveBean bean);
}
