/*
 * Image-upload callbacks: success carries a CommEntry, while failure carries no data at all.
 */
package com.velvovio.yj.ui.view;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IUpLoadImgView extends BaseView {

    void upLoadImgSuccess(CommEntry entry);

    void upLoadImgFail();
}
