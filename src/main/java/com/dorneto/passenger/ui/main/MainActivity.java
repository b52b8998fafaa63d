/*
 * Hosts MainFragment as the drawer's root screen and owns the reverse-geocode search that the
 * fragment triggers. onCreate builds the search before anything can request it, and starts the
 * polling service when a user id is stored. Each reverse-geocode result becomes a CityInfo tagged
 * with the id onRegeocodeSearched, is cached as the current city when present, and is posted on
 * RxBus, where MainFragment tells it apart from city picks by that id. The back key closes an open
 * drawer or pops a fragment; on the last fragment it needs a second press within two seconds to
 * exit.
 */
package com.dorneto.passenger.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorneto.passenger.app.App;
import com.dorneto.passenger.app.services.PollingService;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.main.DrawerActivity;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.util.ToastUtil;
import com.orhanobut.logger.Logger;

public class MainActivity extends DrawerActivity {

    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press always toasts.
     */
    private long time;
    private GeocodeSearch geocoderSearch;
    private MainFragment mainFragment;
    private CommonRepo commonRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonRepo = Injection.provideRepo();
        initSearch();
        if (!TextUtils.isEmpty(commonRepo.getUserId())) {
            Logger.e("启动服务");
            startService(new Intent(this, PollingService.class));
        }

    }
    @Override
    protected BaseFragment getRootFragment() {
        mainFragment = new MainFragment();
        return mainFragment;
    }

    private void initSearch() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode){
                // A null result still posts a CityInfo carrying only the id, so subscribers hear
                // of every search; only real results are saved.
                CityInfo cityInfo=new CityInfo();
                if(result!=null) {
                    cityInfo.setName(result.getRegeocodeAddress().getCity());
                    cityInfo.setShort_name(result.getRegeocodeAddress().getFormatAddress());
                    cityInfo.setLat(result.getRegeocodeQuery().getPoint().getLatitude() + "");
                    cityInfo.setLng(result.getRegeocodeQuery().getPoint().getLongitude() + "");
                    cityInfo.setAdCode(result.getRegeocodeAddress().getAdCode());
                }
                cityInfo.setId("onRegeocodeSearched");
                if(result!=null) {
                    commonRepo.getHawkDataSource().saveCurrentCity(cityInfo);
                }
                RxBus.getDefault().post(cityInfo);
            }
        });
    }


    public GeocodeSearch getGeocoderSearch() {
        return geocoderSearch;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mDrawerLayout.isDrawerOpen(mNavigationView)) { onBackPressed(); return true; }
            if(getSupportFragmentManager().getBackStackEntryCount()==1) {
                // Example: a first press at time t stores t and toasts; a second press at t+1500
                // ms exits, while one at t+2500 ms toasts again and resets the timer.
                if (System.currentTimeMillis() - time > 2000) {
                    time = System.currentTimeMillis();
                    ToastUtil.INSTANCE.toast("再按一次退出程序");
                } else {
                    App.finishAll();
                }
            }else {
                removeFragment();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
