/*
 * Classroom callbacks: list and detail results both arrive as ClassRoomEntry on separate methods,
 * plus refreshOver without data.
 */
package com.velvovio.yj.ui.view.classroom;

import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IClassRoomView extends BaseView {

    void showClassRoomSuccess(ClassRoomEntry entry);

    void refreshOver();

    void showClassRoomDetailSuccess(ClassRoomEntry entry);
}
