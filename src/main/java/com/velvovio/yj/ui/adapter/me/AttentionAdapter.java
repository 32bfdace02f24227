/*
 * Shows TeacherEntry rows of item type 0, each with a circular avatar and a name inside a
 * SwipeMenuView, and forwards two actions to the CallBack given at construction. Binding stores
 * the row position as the tag on both the delete button and the row root. onClick reads that tag
 * back, looks up the entry with getItem and picks the action by view id: the delete button calls
 * cancleAttention and the root calls toTalk. When the flag string equals "attention", the swipe
 * menu is switched to non-iOS mode with left swipe enabled.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.glide.GlideApp;
import com.velvovio.yj.weight.SwipeMenuView;
import com.zy.util.yc.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionAdapter extends BaseMultiAdapter<TeacherEntry> implements View.OnClickListener {

    private int mScreenWidth;
    private DensityUtil densityUtil;
    CallBack mCallBack;
    String mFlag;

    public AttentionAdapter(Context context, int screenWidth, String flag, CallBack callBack) {
        super(context);
        addItemType(0, R.layout.item_attention);
        this.mScreenWidth = screenWidth;
        densityUtil = new DensityUtil(mContext);
        this.mCallBack = callBack;
        this.mFlag = flag;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TeacherEntry entry = getDataList().get(position);
        if (entry.getItemType() == 0) {
            SwipeMenuView swipeMenuView = (SwipeMenuView) holder.getView(R.id.swipmenu);
            // Calling equals on the literal means a null flag simply skips this branch, and any
            // other value leaves the swipe menu's own settings in place.
            if ("attention".equals(mFlag)) {
                swipeMenuView.setIos(false).setLeftSwipe(true);
            }
            CircleImageView civ = (CircleImageView) holder.getView(R.id.item_attention_civ);
            TextView name = (TextView) holder.getView(R.id.item_attention_name);
            name.setText(entry.name);
            GlideApp.with(mContext).load(BaseApi.ROOT_IMG + entry.avatar)
                    .fitCenter().dontAnimate().into(civ);
            TextView btnDelete = (TextView) holder.getView(R.id.btnDelete);
            btnDelete.setOnClickListener(this);
            btnDelete.setTag(position);
            View view=holder.getView(R.id.item_teacher_root);
            view.setOnClickListener(this);
            view.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        // The lookup runs before the switch, so every view routed here must carry an Integer
        // position tag, and both views wired in onBindItemHolder do.
        TeacherEntry item = getItem((int) v.getTag());
        // Ids other than these two reach no callback.
        switch (v.getId()) {
            case R.id.btnDelete:
                mCallBack.cancleAttention(item);
                break;
            case R.id.item_teacher_root:
                mCallBack.toTalk(item);
                break;
        }
    }

    public interface CallBack {
        public void cancleAttention(TeacherEntry entry);
        public void toTalk(TeacherEntry entry);
    }
}
