/*
 * Binds the rows of the tutor home list, with the layout and the data for each row chosen by its
 * HomeTeacherEntry item type. Type 0 shows a four-column menu grid above an image banner. Types 1
 * to 3 each set a fixed ranking title, show a four-column grid of teachers from the order, praise
 * or fan list, and have a "more" control. Each bind makes new child adapters, so rows keep no
 * state between binds. The adapter is also the click listener for every "more" control, and the
 * row position stored on it decides which TeacherActivity tab opens.
 */
package com.velvovio.yj.ui.adapter.tutor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.BannerEntry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.adapter.home.HomeMenu1Adapter;
import com.velvovio.yj.ui.teacher.TeacherActivity;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

import java.util.List;

/**
 * 热门家教的适配器
 */
public class TeacherFgAdapter extends BaseMultiAdapter<HomeTeacherEntry> implements View.OnClickListener {

    /**
     * Passed to each child adapter and used as the banner width and as the input for its height.
     */
    private int mScreenWidth;
    private DensityUtil densityUtil;
    onItemClickListenter mOnItemClick;

    public TeacherFgAdapter(Context context, int screenWidth, onItemClickListenter mOnItemClick) {
        super(context);
        addItemType(0, R.layout.item_tutor_menu1);
        addItemType(1, R.layout.item_tutor_menu2);
        addItemType(2, R.layout.item_tutor_menu3);
        // Types 1 and 3 share one layout, which is why the fan branch below looks up the same
        // RecyclerView id as the order branch.
        addItemType(3,R.layout.item_tutor_menu2);
        this.mScreenWidth = screenWidth;
        densityUtil = new DensityUtil(mContext);
        this.mOnItemClick = mOnItemClick;
    }

    @Override

    public void onBindItemHolder(SuperViewHolder holder, int position) {
        try {

            final HomeTeacherEntry item = getDataList().get(position);
            // The item type must match the layout registered for it in the constructor, because
            // each branch looks up view ids that exist only in that layout.
            switch (item.getItemType()){
                case 0:
                    RecyclerView recyclerView1 = holder.getView(R.id.item_tutor_recyclerview1);
                    // A new GridLayoutManager and a new child adapter are made on every bind, so a
                    // recycled row never keeps the previous row's data.
                    recyclerView1.setLayoutManager(new GridLayoutManager(mContext, 4));

                    HomeMenu1Adapter adapter1 = new HomeMenu1Adapter(mContext, mScreenWidth);
                    adapter1.setDataList(item.menuNavList);
                    recyclerView1.setAdapter(adapter1);
                    recyclerView1.setFocusableInTouchMode(false);
                    recyclerView1.requestFocus();
                    BGABanner mAdBanner = holder.getView(R.id.banner_guide_content);

                    // The cast requires the banner's parent to be a LinearLayout. Otherwise a
                    // ClassCastException is caught below and the banner is left unset.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAdBanner.getLayoutParams();
                    layoutParams.width = mScreenWidth;
                    // CommUtil computes the height from the screen width together with 1125 and
                    // 300.
                    layoutParams.height = CommUtil.getImgShowHeight(mScreenWidth, 1125, 300);
                    mAdBanner.setLayoutParams(layoutParams);

                    initAd(mAdBanner, item.bannerList);
                    break;
                case 1:
                    ((TextView)holder.getView(R.id.item_tutor_menu2_title)).setText("订单榜");
                    RecyclerView recyclerView2 = holder.getView(R.id.item_tutor_recyclerview2);
                    recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 4));

                    TutorMenu2Adapter orderAdapter = new TutorMenu2Adapter(mContext, mScreenWidth);
                    orderAdapter.setDataList(item.menuOrderList);
                    recyclerView2.setAdapter(orderAdapter);
                    // The tag holds the row position, not the item type, and onClick reads it back
                    // to choose the tab.
                    holder.getView(R.id.item_tutor_menu2_more).setTag(position);
                    holder.getView(R.id.item_tutor_menu2_more).setOnClickListener(this);
                    break;
                case 2:
                    ((TextView)holder.getView(R.id.item_tutor_menu2_title)).setText("好评榜");
                    RecyclerView recyclerView3 = holder.getView(R.id.item_tutor_recyclerview3);
                    recyclerView3.setLayoutManager(new GridLayoutManager(mContext, 4));

                    TutorMenu2Adapter adapter3 = new TutorMenu2Adapter(mContext, mScreenWidth);
                    adapter3.setDataList(item.menuCommList);
                    recyclerView3.setAdapter(adapter3);
                    holder.getView(R.id.item_tutor_menu2_more).setTag(position);
                    holder.getView(R.id.item_tutor_menu2_more).setOnClickListener(this);
                    break;
                case 3:
                    ((TextView)holder.getView(R.id.item_tutor_menu2_title)).setText("粉丝榜");
                    RecyclerView recyclerView4 = holder.getView(R.id.item_tutor_recyclerview2);
                    recyclerView4.setLayoutManager(new GridLayoutManager(mContext, 4));

                    TutorMenu2Adapter adapter4 = new TutorMenu2Adapter(mContext, mScreenWidth);
                    adapter4.setDataList(item.menuFanList);
                    recyclerView4.setAdapter(adapter4);
                    holder.getView(R.id.item_tutor_menu2_more).setTag(position);
                    holder.getView(R.id.item_tutor_menu2_more).setOnClickListener(this);
                    break;
            }
        } catch (OutOfMemoryError e){
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Each banner page loads its image from BaseApi.ROOT_IMG joined with the entry's img_url,
     * showing a placeholder and no animation. A tap passes the entry's type and to_url to
     * CommUtil.doAd.
     */
    private void initAd(BGABanner mAdBanner, List<BannerEntry> ads) {
        mAdBanner.setAdapter(new BGABanner.Adapter<ImageView, BannerEntry>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerEntry model, int position) {
                GlideApp.with(mContext).load(BaseApi.ROOT_IMG + model.img_url)
                        .fitCenter()
                        .placeholder(R.mipmap.test_ad5)
                        .dontAnimate()
                        .into(itemView);
            }
        });

        // Auto-play runs only with two or more entries, so a single image stays still. A null list
        // throws here, and the bind method catches it.
        mAdBanner.setAutoPlayAble(ads.size() > 1);
        mAdBanner.setData(R.layout.my_baner, ads, null);

        mAdBanner.setDelegate(new BGABanner.Delegate<ImageView, BannerEntry>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerEntry model, int position) {
                CommUtil.doAd(mContext, model.type, model.to_url, "", true);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.item_tutor_menu2_more){
            Bundle bundle = new Bundle();
            bundle.putString("flag", TeacherActivity.FLAG_IS_HOME_TEACHER);
            // The row position maps to a tab: 1 opens pos 2, 2 opens pos 1, and 3 opens pos 0, and
            // any other position does nothing. For example, a tap on the row at position 3 starts
            // TeacherActivity with flag FLAG_IS_HOME_TEACHER and pos 0.
            int position = (int)v.getTag();
            if(position==1){
                bundle.putInt("pos", 2);
                Intent intent = new Intent(mContext,TeacherActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }else if (position==2){
                bundle.putInt("pos", 1);
                Intent intent = new Intent(mContext,TeacherActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }else if (position==3){
                bundle.putInt("pos", 0);
                Intent intent = new Intent(mContext,TeacherActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * A callback that carries a row position. The constructor keeps an instance in mOnItemClick.
     */
    public interface onItemClickListenter {
        void onItemClick(int pos);
    }
}
