/*
 * Callbacks for bill screens: the bill list, bill detail, comment detail, a submitted comment,
 * showAplyMoneySuccess, showAplyMoneyStatusSuccess with a RefundDetailEntry, and a status update,
 * plus refreshOver. Several plain outcomes share CommEntry, so the method called tells them apart.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.BillDetailEntry;
import com.velvovio.yj.beans.BillEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.CommentDetailEntry;
import com.velvovio.yj.beans.RefundDetailEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IBillView extends BaseView {

    void showBillSuccess(BillEntry entry);

    void refreshOver();

    void showBillDetailSuccess(BillDetailEntry entry);

    void showCommentDetailSuccess(CommentDetailEntry entry);

    void showCommentSuccess(CommEntry entry);

    void showAplyMoneySuccess(CommEntry entry);

    void showAplyMoneyStatusSuccess(RefundDetailEntry entry);

    void showUPdateStatusSuccess(CommEntry entry);
}
