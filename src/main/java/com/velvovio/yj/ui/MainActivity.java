/*
 * Hosts the five-page home screen: a pager of fragments driven by a custom bottom tab strip, where
 * chosen tabs open the login screen when no token is stored. initViewsAndEvents builds the pages
 * and tabs, registers an instant-messaging observer that marks the message tab, and tags the push
 * and analytics profiles. It then asks the server for the latest app version. The reply reaches
 * onSuccess, which either shows an update dialog leading to downloadApp and installApk, or posts a
 * sticky load-ad event; each dialog button also posts that event. mCurrentPos, written on page
 * selection, is read by both the status bar logic and the message observer.
 */
package com.velvovio.yj.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.NavigationEntity;
import com.velvovio.yj.beans.PromoteEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.me.PromotePresenter;
import com.velvovio.yj.ui.adapter.base.BaseVPFragmentAdapter2;
import com.velvovio.yj.ui.base.BaseActivityNoSwip;
import com.velvovio.yj.ui.base.BaseAppCompatActivityNoSwip;
import com.velvovio.yj.ui.fragments.classroom.ClassRoomFragment3;
import com.velvovio.yj.ui.fragments.home.HomeFragment;
import com.velvovio.yj.ui.fragments.home.HomeMeFragment;
import com.velvovio.yj.ui.fragments.home.HomeMsgFragment;
import com.velvovio.yj.ui.fragments.home.HomeTeacherFragment;
import com.velvovio.yj.ui.view.me.IPromoteView;
import com.velvovio.yj.utils.DownloadUtil;
import com.velvovio.yj.utils.FileUtil;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;
import com.zy.util.yc.PhoneInfoUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivityNoSwip implements IPromoteView, BaseLoadedListener {

    @Bind(R.id.home_container)
    XViewPager mViewPager;
    @Bind(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show it, and being static it is shared by every MainActivity instance in the process.
     */
    private static long DOUBLE_CLICK_TIME = 0;

    PromotePresenter promotePresenter;

    /**
     * Wraps one fragment in a list for addFragments and returns the fragment bound to its
     * container, which is an already attached one if that container was occupied.
     */
    public TFragment addFragment(TFragment fragment) {
        ArrayList<TFragment> fragments = new ArrayList(1);
        fragments.add(fragment);
        return addFragments(fragments).get(0);
    }
    /**
     * Index of the selected page, set in onPageSelected; reSetBarStatus and
     * incomingMessageObserver read it, with 3 meaning the message page.
     */
    int mCurrentPos = 0;

    /**
     * Attaches each fragment to its own container unless the fragment manager already holds one
     * there, and returns the bound fragment for every input in the same order. Example: for [a, b]
     * where b's container already holds x, only a is added and the result is [a, x].
     */
    public List<TFragment> addFragments(List<TFragment> fragments) {
        boolean needCommit = false;
        List<TFragment> fragListResult = new ArrayList(fragments.size());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        for (int i = 0; i < fragments.size(); ++i) {
            TFragment fragment = fragments.get(i);
            int containerId = fragment.getContainerId();
            // The lookup runs before the commit, so it only sees fragments attached earlier.
            TFragment bindedFragment = (TFragment) fm.findFragmentById(containerId);
            if (bindedFragment == null) {
                needCommit = true;
                bindedFragment = fragment;
                transaction.add(containerId, fragment);
            }

            fragListResult.add(i, bindedFragment);
        }

        // Commits only when something was added; commitAllowingStateLoss lets this run after state
        // has been saved, and any exception from the commit is caught and ignored.
        if (needCommit) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {

            }
        }

        return fragListResult;
    }

    @Override
    protected void onPubEvent(EventCenter pEventCenter) {
        // Handles the go-to-teacher event by simulating a click on the tab at index 2, so the
        // switch goes through the tab strip's click handling rather than setting the pager item
        // directly.
        if (pEventCenter.getEventCode() == EventCenter.EVENT_CODE_GO_TEACHTER) {
            mSmartTabLayout.getTabAt(2).callOnClick();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected BaseAppCompatActivityNoSwip.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle pBundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Only clears the static loggedIn flag; nothing here sets it back to true.
        if (TextUtils.isEmpty(YJApplication.TOKEN)) {
            SmartTabLayout.loggedIn = false;
        }
        initializeViews();
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the status bar style for mCurrentPos on every resume, not only on page
        // changes.
        reSetBarStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    public void initializeViews() {
        // Order must match fragmentList, because createTabView uses the page position to pick the
        // title and icon from this list.
        final List<NavigationEntity> navigationList = new ArrayList<>();
        navigationList.add(new NavigationEntity("首页", R.drawable.selector_home_bottom1));
        navigationList.add(new NavigationEntity("导师", R.drawable.selector_home_bottom2));
        navigationList.add(new NavigationEntity("话题", R.drawable.selector_home_bottom3));
        navigationList.add(new NavigationEntity("消息", R.drawable.selector_home_bottom4));
        navigationList.add(new NavigationEntity("我的", R.drawable.selector_home_bottom5));

        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new HomeTeacherFragment());

        // The third page is a classroom list, configured through the arguments bundle handed to
        // ClassRoomFragment3.
        ClassRoomFragment3 classRoomFragment = new ClassRoomFragment3();
        Bundle bundle3 = new Bundle();
        bundle3.putString("ftype", "1");
        bundle3.putString("recommend", "0");
        bundle3.putString("from", "homeclassroom");
        classRoomFragment.setArguments(bundle3);
        fragmentList.add(classRoomFragment);

        fragmentList.add(new HomeMsgFragment());
        fragmentList.add(new HomeMeFragment());

        BaseVPFragmentAdapter2 fragmentPageAdapter2 = new BaseVPFragmentAdapter2(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentPageAdapter2);

        final LayoutInflater inflater = LayoutInflater.from(this);
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
                View tabIconView = inflater.inflate(R.layout.layout_smart_homenavigation, container, false);
                // The title goes into the view with id custom_tab_notification_mark; the separate
                // custom_tab_msg_note view in this layout is the unread marker toggled for tab 3.
                TextView mTabTitle = (TextView) tabIconView.findViewById(R.id.custom_tab_notification_mark);
                ImageView mTabIcon = (ImageView) tabIconView.findViewById(R.id.custom_tab_icon);
                mTabTitle.setText(navigationList.get(position).mName);
                mTabIcon.setImageResource(navigationList.get(position).mIconResId);
                return tabIconView;
            }
        });

        if (TextUtils.isEmpty(YJApplication.TOKEN)) {
            // Without a token the last two tabs redirect to login
            StringBuilder sb = new StringBuilder();
            // With five fragments this builds "4,3", the indices of the me and message pages.
            sb.append(fragmentList.size() - 1).append(",").append(fragmentList.size() - 2);
            // The callback ignores the position it receives, so every blocked tab opens
            // LoginActivity.
            mSmartTabLayout.setNOGoPage(sb.toString(), new SmartTabLayout.NoGoPageCallBack() {

                @Override
                public void noGoPageCallBack(int position) {
                    readyGo(LoginActivity.class);
                }
            });
        } else {
            mSmartTabLayout.setNOGoPage(null, null);
        }
        mSmartTabLayout.setViewPager(mViewPager);
        mViewPager.setEnableScroll(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page is stored first so reSetBarStatus and the message observer see the new
                // position.
                mCurrentPos = position;
                reSetBarStatus();
                // Opening the message page hides its unread marker; the observer shows it again
                // only while another page is selected.
                if(mCurrentPos == 3){
                    TextView tab = (TextView) (mSmartTabLayout.getTabAt(3)).findViewById(R.id.custom_tab_msg_note);
                    tab.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registers incomingMessageObserver; onDestroy unregisters the same instance with false,
        // so the field must not be replaced in between.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        String userId = FileUtil.getString(mContext, "userId");
        if (!TextUtils.isEmpty(userId)) {
            // The stored userId becomes the push alias with sequence 1 and the analytics profile;
            // without a userId the analytics profile is signed off.
            JPushInterface.setAlias(mContext, 1, userId);
            MobclickAgent.onProfileSignIn(userId);
        } else {
            MobclickAgent.onProfileSignOff();
        }

        String utype = FileUtil.getString(mContext, "utype");
        if (!TextUtils.isEmpty(utype)) {
            Set<String> tags = new HashSet<String>();
            // Maps utype to a push tag: "1" gives user, "2" gives teacher, and any other non-empty
            // value falls back to user.
            tags.add(utype.equals("1") ? "user" : utype.equals("2") ? "teacher" : "user");
            JPushInterface.setTags(mContext, 1, tags);
        }
    }

    /**
     * Pages 0, 1 and 4 call initStatusBar(false), pages 2 and 3 call initStatusBar(true); for
     * example, selecting the message page at index 3 takes the true branch.
     */
    private void reSetBarStatus() {
        if (mCurrentPos == 0 || mCurrentPos == 1 || mCurrentPos == 4) {
            initStatusBar(false);
        } else {
            initStatusBar(true);
        }
    }

    @Override
    protected void onNewIntent(Intent pIntent) {
        super.onNewIntent(pIntent);
        // setIntent makes getIntent inside onIntent return this new intent instead of the one that
        // first started the activity.
        setIntent(pIntent);

        // Re-evaluates the login gate against the current token; without one, the literal "3,4"
        // names the same two pages as the list built in initializeViews.
        if (!TextUtils.isEmpty(YJApplication.TOKEN)) {
            mSmartTabLayout.setNOGoPage(null, null);
        } else {
            mSmartTabLayout.setNOGoPage("3,4", new SmartTabLayout.NoGoPageCallBack() {

                @Override
                public void noGoPageCallBack(int position) {
                    readyGo(LoginActivity.class);
                }
            });
        }

        // Handles a message notification carried by the new intent, then refreshes the push alias;
        // unlike initializeViews, the analytics profile is not touched here.
        onIntent();
        String userId = FileUtil.getString(mContext, "userId");
        if (!TextUtils.isEmpty(userId)) {
            JPushInterface.setAlias(mContext, 1, userId);
        }
    }

    @Override
    public void showPromoteSuccess(PromoteEntry promoteEntry) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed so nothing else reacts to it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back must be pressed twice within two seconds to exit
            if ((System.currentTimeMillis() - DOUBLE_CLICK_TIME) > 2000) {
                showToast("再次点击退出");
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is always consumed, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends an empty-parameter request to the version endpoint under the tag "checkVersion". This
     * activity is passed as the interactor's listener, and onSuccess matches the reply by that
     * tag.
     */
    private void checkVersion() {
        CommInteractor interactor = new CommInteractor(this);
        HashMap<String, String> params = new HashMap<String, String>();
        interactor.post("checkVersion", BaseApi.URL_MAIN_APPVERSION, params);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Only the "checkVersion" tag is handled; replies with other tags are ignored.
        String result = data.toString();
        if ("checkVersion".equals(tag)) {
            // Status 1 is the success code read through JSonParamUtil; any other status skips the
            // update check and lets the ad load.
            if (JSonParamUtil.paramComm(result).status == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject dataobj = jsonObject.getJSONObject("data");
                    int version = dataobj.getInt("version");
                    final String url = dataobj.getString("tourl");
                    String note = dataobj.getString("note");
                    String update_type = dataobj.getString("update_type");
                    // An update is offered only when the server version is strictly greater than
                    // the installed version code. For example, server 12 against installed 11
                    // shows the dialog, while 11 against 11 posts the load-ad event.
                    if (version > Integer.valueOf(PhoneInfoUtils.getVersionCode(mContext))) {
                        showUpdateDialog(url, note, update_type);
                    } else {
                        // Posted sticky so a subscriber that registers later still receives the
                        // latest load-ad event.
                        EventBus.getDefault().postSticky(new EventCenter(EventCenter.EVENT_CODE_LOADAD, null));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, so neither the dialog nor the load-ad
                    // event follows.
                    e.printStackTrace();
                }
            } else {
                EventBus.getDefault().postSticky(new EventCenter(EventCenter.EVENT_CODE_LOADAD, null));
            }
        }
    }

    private void showUpdateDialog(final String url, String note, final String type) {
        // update_type "1" makes the update optional: the dialog is cancelable and has cancel text
        // on its negative button. Any other value leaves the negative text empty and makes the
        // dialog non-cancelable.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("更新提示")
                .content(note)
                .positiveText("确定")
                .negativeText(type.equals("1") ? "取消" : "")
                .cancelable(type.equals("1") ? true : false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Both buttons dismiss the dialog and post the load-ad event. The positive
                        // one first starts the download, and an exception while starting it shows
                        // the network-broken toast. Other actions do nothing.
                        if (which == DialogAction.POSITIVE) {
                            try {
                                downloadApp(url);
                            } catch (Exception e) {
                                showToast(getString(R.string.net_broken));
                            }
                            dialog.dismiss();
                            EventBus.getDefault().postSticky(new EventCenter(EventCenter.EVENT_CODE_LOADAD, null));
                        } else if (which == DialogAction.NEGATIVE) {
                            dialog.dismiss();
                            EventBus.getDefault().postSticky(new EventCenter(EventCenter.EVENT_CODE_LOADAD, null));
                        }
                    }
                })
                .show();
    }

    @Override
    public void onException(String errorString) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in initializeViews, passing the same instance.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    /**
     * Shows the unread marker on tab 3 when messages arrive while another page is selected; on the
     * message page itself it returns at once.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (mCurrentPos == 3) {
                        return;
                    }
                    TextView tab = (TextView) (mSmartTabLayout.getTabAt(3)).findViewById(R.id.custom_tab_msg_note);
                    SystemMessageService service = NIMClient.getService(SystemMessageService.class);
                    service.querySystemMessageUnreadCountBlock();
                    // Skips setVisibility when the marker is already shown.
                    if (tab.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    tab.setVisibility(View.VISIBLE);
                }
            };

    private void onIntent() {
        Intent intent = getIntent();

        // Acts only on intents that carry the NIM notification extra, which parseNotifyIntent then
        // reads.
        if (intent == null || !intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            return;
        }
        parseNotifyIntent(intent);
    }

    private void parseNotifyIntent(Intent intent) {

        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A null list, or one holding several messages, leads to showMainActivity(null); otherwise
        // the first message is repackaged alone under the same extra key.
        if (messages == null || messages.size() > 1) {
            showMainActivity(null);
        } else {
            showMainActivity(new Intent()
                    .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0)));
        }
    }

    private void parseNormalIntent(Intent intent) {
        showMainActivity(intent);
    }

    private void showMainActivity() {
        showMainActivity(null);
    }

    private void showMainActivity(Intent intent) {
    }

    /**
     * Shows a non-cancelable horizontal progress dialog scaled 0 to 100, then downloads url into
     * BaseApi.FILEPATH under a fixed file name, with each progress callback moving the bar.
     */
    private void downloadApp(final String url) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("下载中...");
        progressDialog.setMax(100);
        progressDialog.show();
        DownloadUtil.get().download(url, BaseApi.FILEPATH, "大觉易学.apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                // installApk runs before the dialog is dismissed; a failed download only dismisses
                // the dialog, with no message.
                installApk(filePath);
                progressDialog.dismiss();
            }

            @Override
            public void onDownloading(int progress) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                progressDialog.dismiss();
            }

            @Override
            public void onDownloadStart(long fileSize) {

            }
        });
    }


    /**
     * Opens the system package installer for the downloaded file in a new task.
     */
    private void installApk(String filePath) {
        File apkfile = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.velvovio.yj.FileProvider", apkfile);
            // addFlags comes after setFlags, because setFlags replaces all flags and would drop
            // this read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
