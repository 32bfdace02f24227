/*
 * Area-choosing callback that receives an AreaCityEntry when loading succeeds, beside BaseView's
 * toast and loading methods.
 */
package com.velvovio.yj.ui.view.area;

import com.velvovio.yj.beans.AreaCityEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface AreaChooseView extends BaseView {
    void loadAreaCtiySuccess(AreaCityEntry entry);
}
