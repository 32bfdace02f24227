/*
 * Lets the user drill down from province to city to district, then returns the choice as a
 * CityEntry in the activity result. Each tap stores the chosen id and name in city and asks the
 * presenter to load the next level, using that id as the parent. loadAreaCtiySuccess then sorts
 * the new list, sets type from the ids city already holds, marks the first entry of each letter
 * run and refreshes the adapter. An empty level ends the choice early. The letter side bar scrolls
 * to the first entry whose first letter matches the touched letter.
 */
package com.velvovio.yj.ui.area;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.AreaCityEntry;
import com.velvovio.yj.beans.CityEntry;
import com.velvovio.yj.presenter.area.AreaChoosePresenter;
import com.velvovio.yj.ui.adapter.area.AreaChooseAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.area.AreaChooseView;
import com.velvovio.yj.weight.ContactsSideBar;

import java.util.Collections;
import java.util.List;

public class AreaChooseAcitvity extends BaseActivity implements AreaChooseView {

    @Bind(R.id.topbar_title)
    TextView mTopbarTitle;
    ContactsSideBar sideBar;
    TextView dialog;

    @Bind(R.id.mListView)
    RecyclerView mListView;
    private AreaChooseAdapter mAdapter;
    private LinearLayoutManager manager;
    private List<AreaCityEntry.DataBean> list;

    AreaChoosePresenter areaCityPresenter;
    private CityEntry city;
    /**
     * The level now shown: 1 for provinces, 2 for cities and 3 for districts. It is reset whenever
     * a non-empty list arrives.
     */
    private int type = 1;

    /**
     * province_id holds the chosen province and area_id the chosen city, and each is used as the
     * parent id for the next load.
     */
    private String province_id, city_id, area_id;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_area_choose;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        areaCityPresenter = new AreaChoosePresenter(this, this);
        mTopbarTitle.setText("地区选择");
        manager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(manager);
        // list is still null at this point, and the adapter gets its data later through refresh.
        mAdapter = new AreaChooseAdapter(mContext, list);
        mListView.setAdapter(mAdapter);
        showLoadingDialog(BaseApi.LOADING);
        // An empty parent id requests the top level, the provinces.
        areaCityPresenter.loadCity("");
        city = new CityEntry();
        mAdapter.setOnItemClickListener(new AreaChooseAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // This reads the field list, so the tap is looked up in the level that is
                // currently shown.
                AreaCityEntry.DataBean entry = list.get(pos);
                if (type == 1) {//选择省
                    province_id = entry.area_id;
                    city.province_id = entry.area_id;
                    city.province_name = entry.area_name;
                    showLoadingDialog(BaseApi.LOADING);
                    areaCityPresenter.loadCity(province_id);
                } else if (type == 2) {
                    area_id = entry.area_id;
                    city.city_id = entry.area_id;
                    city.city_name = entry.area_name;
                    showLoadingDialog(BaseApi.LOADING);
                    areaCityPresenter.loadCity(area_id);
                } else{
                    // At the district level the choice is complete, so it is returned at once with
                    // no further load.
                    city.area_id =entry.area_id;
                    city.area_name = entry.area_name;
                    goCity(city);
                }
            }
        });
        sideBar = (ContactsSideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new ContactsSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character is used. A result of -1 means no entry starts with that
                // letter, and the list does not move.
                int position = getFirstVisiblePos(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Hands the choice to the caller under the key "city" with RESULT_OK and closes this screen.
     */
    public void goCity(CityEntry city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        Log.i("====", "======" + city.city_name+"="+city.area_name);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    public void loadAreaCtiySuccess(AreaCityEntry areaCityEntry) {
        // A status other than 1, or a null data list, changes nothing, so the current level stays
        // on screen.
        if (areaCityEntry.commEntry.status == 1) {
            if (areaCityEntry.data != null) {
                // Sorting uses DataBean's own ordering. The letter marking below depends on that
                // ordering putting entries with the same first letter next to each other.
                Collections.sort(areaCityEntry.data);
                int size = areaCityEntry.data.size();
                // An empty level ends the choice early. All four city and district fields are
                // blanked, including a city picked one step earlier, so the result then holds only
                // the province.
                if (size == 0) {
                    city.city_id = "";
                    city.city_name = "";
                    city.area_id ="";
                    city.area_name="";
                    goCity(city);
                } else {
                    list = areaCityEntry.data;
                    // The level follows the list shown: provinces, the chosen province's cities,
                    // then the chosen city's districts.
                    type = TextUtils.isEmpty(city.province_id) ? 1 : TextUtils.isEmpty(city.city_id) ? 2 : 3;
                    String lastLetter = "";
                    // Marks the first entry of each letter run with isSame false and every later
                    // one with true. For example, first letters A, A, B give false, true, false.
                    for (int i = 0; i < size; i++) {
                        AreaCityEntry.DataBean entry = list.get(i);
                        if (lastLetter.equals(entry.first)) {
                            entry.isSame = true;
                        } else {
                            entry.isSame = false;
                            lastLetter = entry.first;
                        }

                    }
                    mAdapter.refresh(list);
                }

            }
        }
    }


    /**
     * 根据字母获取第一次出现的位置
     */
    public int getFirstVisiblePos(char key) {
        int position = -1;
        String letter = String.valueOf(key);
        // Before the first list arrives, or when it is empty, there is no position to find.
        if (mAdapter == null || list == null || list.isEmpty()) {
            return position;
        }
        for (int i = 0; i < list.size(); i++) {
            AreaCityEntry.DataBean entry = list.get(i);
            // The key is uppercased before the compare, so 'b' finds the first entry whose first
            // is "B". The entry's first value is compared as stored.
            if (letter.toUpperCase().equals(entry.first)) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

}
