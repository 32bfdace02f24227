/*
 * Binds GameEntry rows into the item_game layout. Each row shows an avatar, nickname, total money,
 * the needed and remaining head counts with a progress bar, the game number, the time left for
 * active games, and a status view that opens payment. Clickable views carry their row position as
 * a tag and share this adapter as their click listener, so onClick reads the tag back. A tap on
 * the row root goes to the listener given at construction, and a tap on the status view starts
 * PayActivity for that row's order.
 */
package com.velvovio.yj.ui.adapter.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.GameEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.code.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameAdapter extends BaseMultiAdapter<GameEntry> implements View.OnClickListener{
    private int mScreenWidth;
    onItemClickListenter mOnItemClick;

    public GameAdapter(Context context, int screenWidth, onItemClickListenter onItemClick) {
        super(context);
        addItemType(0, R.layout.item_game);
        this.mScreenWidth = screenWidth;

        mOnItemClick = onItemClick;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GameEntry item = getDataList().get(position);
        switch (item.getItemType()) {
            case 0:
                View layout = holder.getView(R.id.item_game_root);
                layout.setTag(position);
                layout.setOnClickListener(this);

                CircleImageView civ = (CircleImageView) holder.getView(R.id.item_game_civ);
                TextView nameTv = (TextView) holder.getView(R.id.item_game_name);
                TextView timeTv = (TextView) holder.getView(R.id.item_game_time);
                TextView noTv = (TextView) holder.getView(R.id.item_game_no);
                TextView moneyTv = (TextView) holder.getView(R.id.item_game_money);
                TextView numTv = (TextView) holder.getView(R.id.item_game_num);
                TextView leftNumTv = (TextView) holder.getView(R.id.item_game_left_num);
                TextView statusTv = (TextView) holder.getView(R.id.item_game_stauts);
                ContentLoadingProgressBar rpb = (ContentLoadingProgressBar) holder.getView(R.id.illume_progress);

                GlideApp.with(mContext).load(BaseApi.ROOT_IMG+item.avatar).dontAnimate().into(civ);
                nameTv.setText(item.nickname);
                moneyTv.setText("¥"+item.total_money);
                numTv.setText("总需"+item.num+"人");
                // Remaining places are num minus rep_num, after both strings go through
                // CommUtil.stringToInt. For num "10" and rep_num "7" the text reads "剩余3人", and
                // the bar below uses the same two values as max 10 and progress 7.
                leftNumTv.setText("剩余"+(CommUtil.stringToInt(item.num)-CommUtil.stringToInt(item.rep_num))+"人");
                rpb.setMax(CommUtil.stringToInt(item.num));
                rpb.setProgress(CommUtil.stringToInt(item.rep_num));
                noTv.setText("NO."+item.gameid);
                // status must be non-null here because equals is called on it. Only an active game
                // with a readable end time shows the time left.
                timeTv.setText("");
                if(item.status.equals("1")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date endTime = sdf.parse(item.endtime);
                        Date nowTime = new Date();
                        // Splits the millisecond gap into whole days, then the hours and minutes
                        // left over. For example, a gap of 90,061,000 ms gives day 1, hour 25 − 24
                        // = 1 and min 1501 − 1440 − 60 = 1. An end time already past gives
                        // negative numbers. An unparseable endtime leaves the text empty, because
                        // the text was cleared above and the catch block is empty.
                        long diff = endTime.getTime() - nowTime.getTime();
                        long day = diff / (1000 * 60 * 60 * 24);
                        long hour = (diff / (60 * 60 * 1000) - day * 24);
                        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        timeTv.setText("距离活动结束还剩" + day + "天" + hour + "时" + min + "分");
                    } catch (Exception e) {
                    }
                }
                // The pay button appears only for status "0" with a non-empty order_id. In every
                // other case it is set to GONE, so a recycled row never keeps a previous row's
                // button.
                if("0".equals(item.status)&&!TextUtils.isEmpty(item.order_id)) {
                    statusTv.setOnClickListener(this);
                    statusTv.setTag(position);
                    statusTv.setVisibility(View.VISIBLE);
                } else {
                    statusTv.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_game_root:
                // The tag was stored as an Integer position during binding and is unboxed here.
                mOnItemClick.onItemClick((int)view.getTag());
                break;
            case R.id.item_game_stauts:
                GameEntry item = getItem((int)view.getTag());
                Bundle bundle = new Bundle();
                bundle.putString("toid", item.order_id);
                // The per-person amount is total_money divided by num, formatted with
                // StringUtils.floatTo2; for example, "90" over "3" gives 30.0. The order id is
                // passed as "toid", freight is passed empty, and "type" marks the payment as
                // coming from a game.
                bundle.putString("total_amount", StringUtils.floatTo2(CommUtil.stringToFloat(item.total_money)/CommUtil.stringToInt(item.num)));
                bundle.putString("freight_amount", "");
                bundle.putString("type", "game");
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface onItemClickListenter {
        void onItemClick(int pos);
    }
}
