/*
 * Shows each GameEntry as a menu cell with its nickname and a circular avatar loaded from
 * BaseApi.ROOT_IMG plus the avatar path. A selection marker appears only on entries whose uid
 * equals the uid passed to the constructor, so that user's cell stands out. Each cell's layout
 * carries its position as a tag and sends clicks to this adapter's onClick.
 */
package com.velvovio.yj.ui.adapter.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.GameEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameMenuAdapter extends BaseMultiAdapter<GameEntry> implements View.OnClickListener{
    private int mScreenWidth;
    private DensityUtil densityUtil;
    String mUid;

    public GameMenuAdapter(Context context, int screenWidth, String uid) {
        super(context);
        addItemType(0, R.layout.item_game_detail_menu);
        this.mScreenWidth = screenWidth;

        densityUtil = new DensityUtil(mContext);
        mUid = uid;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GameEntry item = getDataList().get(position);
        switch (item.getItemType()) {
            case 0:
                LinearLayout layout3 = (LinearLayout) holder.getView(R.id.item_homemenu3_ll);
                layout3.setTag(position);
                layout3.setOnClickListener(this);

                CircleImageView menuIv = (CircleImageView) holder.getView(R.id.item_homemenu1_iv);
                ImageView selectIv = (ImageView) holder.getView(R.id.item_homemenu3_select_iv);

                TextView menuTv = (TextView) holder.getView(R.id.item_homemenu1_tv);

                GlideApp.with(mContext).load(BaseApi.ROOT_IMG+item.avatar).fitCenter().dontAnimate().into(menuIv);
                menuTv.setText(item.nickname);

                // mUid is the receiver of equals, so the uid given to the constructor must not be
                // null; an entry with a null uid simply hides the marker. Visibility is set both
                // ways because holders are recycled.
                if(mUid.equals(item.uid)) {
                    selectIv.setVisibility(View.VISIBLE);
                } else {
                    selectIv.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_homemenu3_ll:
                break;
            default:
                break;
        }
    }
}
