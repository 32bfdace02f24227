/*
 * Binds GameDetailEntry rows into item_gamedetail, showing avatar, nickname, add time and content,
 * plus either a status icon or a pair of judging buttons. The current user id is read from
 * FileUtil under "userId" once, at construction. The publisher id and game status arrive later
 * through setPublishUid and setGameStatus. These setters do not redraw, so they must be called
 * before rows are bound, or be followed by a refresh, for the buttons to reflect them. The two
 * buttons report back through onSetWin with the row position and a win value.
 */
package com.velvovio.yj.ui.adapter.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.GameDetailEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.FileUtil;
import com.velvovio.yj.utils.glide.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameDetailAdapter extends BaseMultiAdapter<GameDetailEntry> implements View.OnClickListener{
    private int mScreenWidth;
    onItemClickListenter mOnItemClick;
    String publishUid;
    String mUid;
    String mGameStatus;

    public GameDetailAdapter(Context context, int screenWidth, onItemClickListenter onItemClick) {
        super(context);
        addItemType(0, R.layout.item_gamedetail);
        this.mScreenWidth = screenWidth;

        mOnItemClick = onItemClick;
        mUid = FileUtil.getString(mContext, "userId");
    }

    public void setPublishUid(String publishUid) {
        this.publishUid = publishUid;
    }

    public void setGameStatus(String gameStatus) {
        this.mGameStatus = gameStatus;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GameDetailEntry item = getDataList().get(position);
        switch (item.getItemType()) {
            case 0:
                // Both buttons are tagged with the row position on every bind, even while their
                // container stays hidden, so a tap always reports the row currently shown.
                View father = holder.getView(R.id.item_gamedetail_win_fath);
                father.setTag(position);
                father.setOnClickListener(this);

                View success = holder.getView(R.id.item_gamedetail_win_success);
                success.setTag(position);
                success.setOnClickListener(this);

                CircleImageView civ = (CircleImageView) holder.getView(R.id.item_gamedetail_avactar);
                TextView nickNameTv = (TextView) holder.getView(R.id.item_gamedetail_nickname);
                TextView timeTv = (TextView) holder.getView(R.id.item_gamedetail_addtime);
                TextView contentTv = (TextView) holder.getView(R.id.item_gamedetail_content);
                View llview = holder.getView(R.id.item_gamedetail_do_ll);
                ImageView ivStauts = (ImageView) holder.getView(R.id.item_gamedetail_staus_iv);

                GlideApp.with(mContext).load(BaseApi.ROOT_IMG+item.avatar).into(civ);
                nickNameTv.setText(item.nickname);
                timeTv.setText(item.addtime);
                contentTv.setText(item.content);
                // The button row is hidden at the start of each bind because holders are recycled;
                // it is shown only in the final branch below.
                llview.setVisibility(View.GONE);
                // A win of "1" or "2" shows a fixed icon. Any other value, including null, hides
                // the icon. The buttons are then offered only when this user published the game
                // and the game status is "2".
                if("1".equals(item.win)) {
                    ivStauts.setVisibility(View.VISIBLE);
                    ivStauts.setImageResource(R.mipmap.game_de03);
                } else if ("2".equals(item.win)) {
                    ivStauts.setVisibility(View.VISIBLE);
                    ivStauts.setImageResource(R.mipmap.game_de02);
                } else {
                    ivStauts.setVisibility(View.GONE);
                    if(mUid.equals(publishUid)&&"2".equals(mGameStatus)) {
                        llview.setVisibility(View.VISIBLE);
                    }
                }

                break;
            default:
                break;
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_gamedetail_win_fath:
                // The fath button sends win "2" and the success button sends "1". These are the
                // same values the bind step tests when choosing the icon.
                mOnItemClick.onSetWin((int)view.getTag(), "2");
                break;
            case R.id.item_gamedetail_win_success:
                mOnItemClick.onSetWin((int)view.getTag(), "1");
                break;
            default:
                break;
        }
    }

    public interface onItemClickListenter {
        void onSetWin(int pos, String win);
    }
}
