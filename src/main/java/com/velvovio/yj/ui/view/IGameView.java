/*
 * Callbacks a game screen implements, one per result: top entries, the game list, a created game,
 * detail, a comment, the detail page's bottom list, a join, and setting the winner. Plain outcomes
 * share CommEntry, so the method called tells them apart. Detail arrives as the same GameEntry
 * type the list uses.
 */
package com.velvovio.yj.ui.view;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GameDetailEntry;
import com.velvovio.yj.beans.GameEntry;
import com.velvovio.yj.beans.GameTopEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IGameView extends BaseView {

    void showGameTopSuccess(GameTopEntry entry);

    void showGameListSuccess(GameEntry entry);

    void showGameCreateSuccess(CommEntry entry);

    void showGameDetailSuccess(GameEntry entry);

    void showGameCommentSuccess(CommEntry entry);

    void showGameDetailBottomListSuccess(GameDetailEntry entry);

    void showGameJoinSuccess(CommEntry entry);

    void showGameSetWinSuccess(CommEntry entry);

    void refreshOver();
}
