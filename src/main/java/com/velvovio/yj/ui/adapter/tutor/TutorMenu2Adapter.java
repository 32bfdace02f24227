/*
 * Shows teachers as cells with a round avatar and a name, and a tap on a cell opens that teacher's
 * detail through CommUtil.doTeacherDetail with the teacher's uid. The bind step stores the row
 * position as a tag on each cell, and the one shared click listener reads that tag to find the
 * entry.
 */
package com.velvovio.yj.ui.adapter.tutor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 热门家教的适配器
 */
public class TutorMenu2Adapter extends BaseMultiAdapter<TeacherEntry> implements View.OnClickListener {

    private int mScreenWidth;
    private DensityUtil densityUtil;

    public TutorMenu2Adapter(Context context, int screenWidth) {
        super(context);
        addItemType(0, R.layout.item_tutormenu2);
        this.mScreenWidth = screenWidth;
        densityUtil = new DensityUtil(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TeacherEntry item = getDataList().get(position);
        // Only type 0 is registered, so a row of any other type gets no binding.
        if (item.getItemType() == 0) {
            CircleImageView imageView = holder.getView(R.id.item_homemenu1_iv);
            TextView textView = holder.getView(R.id.item_homemenu1_tv);
            GlideApp.with(mContext)
                    .load(BaseApi.ROOT_IMG + item.avatar)
                    .fitCenter()
                    .dontAnimate()
                    .into(imageView);
            textView.setText(item.name);
            View view = holder.getView(R.id.item_tutormenu2_root);
            // The position tag is what onClick uses, through getItem, to find the teacher for this
            // cell.
            view.setTag(position);
            view.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // The position comes from the tag set at bind time, so the click looks it up in the data
        // list as it is now.
        int position = (int) v.getTag();
        CommUtil.doTeacherDetail(mContext,getItem(position).uid);
    }
}
