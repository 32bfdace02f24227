/*
 * Lets the user report an item. On start it fetches report categories through FeedBackPresenter
 * and turns each one into a radio button in radioGroup. On commit it sends the checked category,
 * the typed text and the item fields from the extras through the same presenter. The presenter
 * answers in showFeedBackCateList with the categories and in showFeedBackSuccess with the submit
 * result, and a success result closes the screen.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.utils.DensityUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.FeedBackCateEntry;
import com.velvovio.yj.presenter.me.FeedBackPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IFeedBackView;

public class ReportActivity extends BaseActivity implements IFeedBackView{
    @Bind(R.id.rdgp)
    RadioGroup radioGroup;
    @Bind(R.id.et_content)
    EditText et_content;
    /**
     * Item id, item type and item title from the launching bundle; they go to postFeedBack
     * unchanged, and the article screen sends the type "art".
     */
    String ts_type,tid,title;
    FeedBackPresenter feedBackPresenter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        tid = extras.getString("tid");
        ts_type = extras.getString("ts_type");
        title = extras.getString("title");
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("举报内容");
        feedBackPresenter = new FeedBackPresenter(this,this);
        showLoadingDialog("");
        feedBackPresenter.postFeedBackList();
    }


    @OnClick(R.id.report_commit)
    public void onclick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.report_commit:
                // If nothing is checked, the id is -1 and Rb is null, and nothing is submitted.
                RadioButton Rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                if (Rb == null) {
                    showToast("请选择举报类型");
                    break;
                }
                String content = et_content.getEditableText().toString();
                try{
                    // The tag holds the category id as the server's string, set beside the numeric
                    // view id in showFeedBackCateList.
                    String fbc_id = (String) Rb.getTag(R.id.tag);
                    // Empty text is refused and the field's hint is shown as the prompt, so the
                    // layout's hint doubles as the validation message.
                    if (TextUtils.isEmpty(content)) {
                        showToast(et_content.getHint().toString());
                    }
                    else {
                        feedBackPresenter.postFeedBack(fbc_id,content,tid,title,ts_type);
                    }
                }catch (Exception e){

                }
                break;
        }
    }
    @Override
    public void showFeedBackSuccess(CommEntry commEntry) {
        // Status 1 means the report was accepted, so the toast is shown and the screen closes; any
        // other status shows the server's message and keeps the form open.
        if (commEntry.status==1){
            showToast("提交成功");
            finish();
        }else{
            showToast(commEntry.msg);
        }
    }

    @Override
    public void showFeedBackCateList(FeedBackCateEntry feedBackCateEntry) {
        if(feedBackCateEntry.commEntry.status==1){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Each category adds two children to radioGroup, a 40dp radio button and then a
            // 1-pixel divider view; with 3 categories the group holds 6 children, with buttons at
            // indexes 0, 2 and 4.
            for(int i =0;i<feedBackCateEntry.list.size();i++){
                FeedBackCateEntry e = feedBackCateEntry.list.get(i);
                RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_report, null);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(mContext,40));
                rb.setLayoutParams(params);
                View v = inflater.inflate(R.layout.item_report2, null);
                RadioGroup.LayoutParams params2 = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        1);
                v.setLayoutParams(params2);

                rb.setText(e.name);
                rb.setGravity(Gravity.CENTER_VERTICAL);
                // The button's view id is the category id parsed as an int, so
                // getCheckedRadioButtonId in onclick returns it and findViewById finds this button
                // again.
                rb.setId(Integer.valueOf(e.fbc_id));
                rb.setTag(R.id.tag, e.fbc_id);

                radioGroup.addView(rb);
                radioGroup.addView(v);

            }
            // Preselects the first child, which with the adding order above is the first
            // category's button; an empty list or a failed status leaves nothing checked, and
            // onclick answers that with a toast.
            if(feedBackCateEntry.list.size()>0){
                RadioButton rb = (RadioButton)radioGroup.getChildAt(0);
                rb.setChecked(true);
            }
        }
    }

    /**
     * The remaining overrides set base-class options: no event bus, no translucency, no custom
     * transition, and empty network and event callbacks.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }
}
