/*
 * Lists withdrawal accounts in swipe rows and marks one of them as chosen. The list passed in is
 * held by reference. refresh replaces it and add appends to it, and both then redraw every row.
 * choosePos holds the chosen position, with -1 meaning none, and setSeleted moves it and redraws
 * so the check mark appears only on that row. Taps on a row body and on its delete button go to
 * the OnClick listener along with the row's position.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.WithdrawalsAccountEntry;
import com.velvovio.yj.weight.SwipeMenuView;

import java.util.List;

public class WithdrawalsAccountAdapter extends RecyclerView.Adapter<WithdrawalsAccountAdapter.ViewHolder> {

    private Context context;
    private List<WithdrawalsAccountEntry.DataBean> list;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no row shows the check until setSeleted is called.
     */
    private int choosePos = -1;

    private OnClick onItemClickListener;

    public WithdrawalsAccountAdapter(Context context, List<WithdrawalsAccountEntry.DataBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before the first tap, because both row handlers call this listener without a
     * null check.
     */
    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSeleted(int pos) {
        // Choosing the position already chosen returns early and skips a full redraw.
        if (choosePos == pos) {
            return;
        }
        choosePos = pos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the view without parent layout params, so fresh
        // LinearLayout params are set below.
        View view = inflater.inflate(R.layout.item_withdrawals_account, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.layout = (LinearLayout) view.findViewById(R.id.rl_layout);
        viewHolder.ivCheck = (ImageView) view.findViewById(R.id.iv_check);
        viewHolder.tvBankName = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.tvUserName = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.tvBankCode = (TextView) view.findViewById(R.id.tv_account);
        viewHolder.ivType = (ImageView) view.findViewById(R.id.account_iv);
        viewHolder.btnDel = (Button) view.findViewById(R.id.btnDelete);
        ((SwipeMenuView) viewHolder.itemView).setIos(false).setLeftSwipe(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in raw pixels, so the 28-pixel gap above each row looks different across
        // screen densities.
        layoutParams.setMargins(0, 28, 0, 0);
        viewHolder.itemView.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        WithdrawalsAccountEntry.DataBean bean = list.get(position);
        holder.tvBankName.setText(bean.bank_name);
        holder.tvUserName.setText(bean.user_name );
        StringBuffer sb = new StringBuffer(bean.bank_code);
        holder.tvBankCode.setText(sb.toString());
        holder.tvBankName.setText(bean.bank_name);
        // Every row is rebound after setSeleted, so the check shows at choosePos only and is
        // hidden on recycled rows elsewhere.
        if (position == choosePos) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time stays current because every list change
                // redraws all rows through notifyDataSetChanged.
                onItemClickListener.onClick(position);
            }
        });
        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only reports the position and does not remove the entry itself.
                onItemClickListener.onDel(position);
            }
        });
        Glide.with(context).load(BaseApi.ROOT_IMG + bean.img_url).into(holder.ivType);
        // Each bind starts from a fresh background, so an empty colour shows the default one.
        // Color is skipped when empty or the literal text "null". Otherwise it is hex without '#',
        // e.g. "FF5A5F" becomes "#FF5A5F". The background must be a GradientDrawable, mutated so
        // that the colour stays on this row, and a malformed value makes parseColor throw.
        holder.itemView.setBackgroundResource(R.drawable.shape_account);
        if(!TextUtils.isEmpty(bean.color) && !bean.color.equals("null")){
            GradientDrawable shapeDrawable = (GradientDrawable)holder.itemView.getBackground().mutate();
            shapeDrawable.setColor(Color.parseColor("#"+bean.color));
        }
        holder.tvUserName.setText("持卡人："+bean.user_name);
    }

    private String getChar(String name) {
        int length = name.length() - 4;
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        while (i < length) {
            buffer.append("*");
            i++;
        }
        return buffer.toString();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The new list is kept by reference, and a null list makes getItemCount report 0.
     */
    public void refresh(List<WithdrawalsAccountEntry.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which is the caller's own list if it was passed in, so
     * that list must be non-null and modifiable.
     */
    public void add(List<WithdrawalsAccountEntry.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);

        void onDel(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankCode;
        TextView tvBankName;
        TextView tvUserName;
        ImageView ivCheck;
        LinearLayout layout;
        ImageView ivType;
        Button btnDel;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
