/*
 * Main screen with a tabbed pager of service fragments, a city title and a location client. On
 * creation it clears the cached current city and asks for location permission; once permission is
 * granted, the location client resolves the device position, saves it as the current city and
 * pushes it into the visible tab. CityInfo events from the bus either come from the activity's
 * reverse-geocode with id onRegeocodeSearched, which update the title and the tab's address, or
 * are city picks, which go through setCityData. String events start or stop locating, and
 * destroying the fragment releases the client and clears the cached city again.
 */
package com.dorneto.passenger.ui.main;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.databinding.FragmentMainBinding;
import com.dorneto.passenger.databinding.PopupwindowHomeCateBinding;
import com.dorneto.passenger.support.base.main.BaseDrawerFragment;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.adapter.MainPagerAdapter;
import com.dorneto.passenger.ui.address.city.AddressListActivity;
import com.dorneto.passenger.ui.car.insurance.InsuranceFragment;
import com.dorneto.passenger.ui.car.publicbus.PublicBusFragment;
import com.dorneto.passenger.ui.car.rent.RentFragment;
import com.dorneto.passenger.ui.car.schoolbus.SchoolBusFragment;
import com.dorneto.passenger.ui.car.taxi.TaxiFragment;
import com.dorneto.passenger.ui.message.MessageActivity;
import com.dorneto.passenger.ui.user.LoginActivity;
import com.orhanobut.logger.Logger;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;

@RuntimePermissions
public class MainFragment extends BaseDrawerFragment implements AMapLocationListener {

    private FragmentMainBinding mBinding;
    private MainPagerAdapter adapter;
    /**
     * Created lazily by toLocation and reused; it stays null until location permission is granted,
     * which is why the bus handlers check it.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private CommonRepo commonRepo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonRepo = Injection.provideRepo();
        // Clearing first keeps a city saved by an earlier instance from showing as current before
        // this launch locates again.
        commonRepo.getHawkDataSource().removeCurrentCity();
        // The dispatcher either locates at once when permission is held or requests it; the answer
        // comes back through onRequestPermissionsResult.
        MainFragmentPermissionsDispatcher.showLocationWithPermissionCheck(MainFragment.this);
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        mBinding.setViewModel(new MainVM(this, mBinding));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("选择城市");
        // The adapter must exist before the bus subscriptions, because their handlers read the
        // current page from it.
        initAdapter();
        // Both subscriptions end with the fragment's lifecycle and deliver on the main thread
        // because they touch views.
        RxBus.getDefault().toObserverable(CityInfo.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityInfo -> {
                    // Reverse-geocode results: the title changes only when the city name is
                    // non-empty and differs from the one shown, and the tab's address is set in
                    // both cases.
                    if (!TextUtils.isEmpty(cityInfo.getId()) && cityInfo.getId().equals("onRegeocodeSearched")) {
                        if (!TextUtils.isEmpty(cityInfo.getName()) && !cityInfo.getName().equals(getTitle().getText().toString())) {
                            if (TextUtils.isEmpty(cityInfo.getName())) return;
                            getTitle().setText(cityInfo.getName().equals("") ? "选择城市" : cityInfo.getName());
                        }
                        setAddrData(cityInfo);//设置默认地址数据
                    } else {
                        // Other CityInfo events without a name are dropped; named ones go through
                        // setCityData with type 1.
                        if (TextUtils.isEmpty(cityInfo.getName())) return;
                        setCityData(cityInfo, 1);
                    }
                });

        RxBus.getDefault().toObserverable(String.class)
                .filter(s -> s.equals("to_location") || s.equals("upload_location") || s.equals("cancel_upload_location"))
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (s.equals("to_location")) {
                        if (mlocationClient != null) {
                            mlocationClient.startLocation();
                        }
                    } else if (s.equals("upload_location")) {
                        if (mlocationClient != null) {
                            mlocationClient.startLocation();
                        }
                    } else {
                        if (mlocationClient != null) {
                            mlocationClient.stopLocation();
                        }
                    }
                });
        mBinding.ivCategory.setOnClickListener(v -> showPop());
    }

    /**
     * Sets the title, using the fixed prompt when the name is empty, and hands the city to
     * whichever tab fragment is showing, with type 1 for picks from the bus and 2 for located
     * cities. If the current page is none of the known tabs, it starts a reverse-geocode of the
     * city's coordinates through the activity, and that result returns here as an
     * onRegeocodeSearched event.
     */
    private void setCityData(CityInfo cityInfo, int type) {
        getTitle().setText(cityInfo.getName().equals("") ? "选择城市" : cityInfo.getName());
        Fragment currentFragment = adapter.getItem(mBinding.viewPager.getCurrentItem());
        if (currentFragment instanceof TaxiFragment) {
            ((TaxiFragment) currentFragment).changeData(cityInfo, type);
        } else if (currentFragment instanceof PublicBusFragment) {
            ((PublicBusFragment) currentFragment).changeData(cityInfo, type);
        } else if (currentFragment instanceof SchoolBusFragment) {
            ((SchoolBusFragment) currentFragment).changeData(cityInfo, type);
        } else if (currentFragment instanceof InsuranceFragment) {
            ((InsuranceFragment) currentFragment).changeData(cityInfo, type);
        } else if (currentFragment instanceof RentFragment) {
            ((RentFragment) currentFragment).changeData(cityInfo, type);
        } else {
            // The cast relies on this fragment being hosted by MainActivity, which owns the
            // search.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cityInfo.getLat(), cityInfo.getLng()), 200, "autonavi");
            ((MainActivity) mActivity).getGeocoderSearch().getFromLocationAsyn(query);
        }
    }

    /**
     * Applies a reverse-geocoded location to the visible tab: the taxi tab gets the address only
     * when the short name is non-empty, the other known tabs are switched with setType(1), and any
     * other page is left alone.
     */
    private void setAddrData(CityInfo cityInfo) {
        Fragment currentFragment = adapter.getItem(mBinding.viewPager.getCurrentItem());
        if (currentFragment instanceof TaxiFragment) {
            if (TextUtils.isEmpty(cityInfo.getShort_name())) return;
            ((TaxiFragment) currentFragment).setAddress(cityInfo);
        } else if (currentFragment instanceof PublicBusFragment) {
            ((PublicBusFragment) currentFragment).setType(1);
        } else if (currentFragment instanceof SchoolBusFragment) {
            ((SchoolBusFragment) currentFragment).setType(1);
        } else if (currentFragment instanceof InsuranceFragment) {
            ((InsuranceFragment) currentFragment).setType(1);
        } else if (currentFragment instanceof RentFragment) {
            ((RentFragment) currentFragment).setType(1);
        }
    }

    /**
     * Builds a new category popup on each tap, with its own MainVM that is given the window. The
     * background drawable plus outside-touchable lets a tap outside close the focusable window,
     * which drops below the toolbar with a 2-pixel vertical offset.
     */
    private void showPop() {
        PopupwindowHomeCateBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.popupwindow_home_cate, null, false);
        final View popupwindow_view = popupBinding.getRoot();
        PopupWindow popupWindow = new PopupWindow(popupwindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupBinding.setPopVM(new MainVM(this, mBinding, popupWindow));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(mBinding.toolbar, 0, 2);
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_message);
        // Message icon: a user who is not logged in goes to the login screen instead; returning
        // false marks the click as not consumed.
        toolbar.setOnMenuItemClickListener(item -> {
            if (!commonRepo.getHawkDataSource().getLoginState()) {
                AppUtil.jumpActivity(mActivity, LoginActivity.class);
                return false;
            }
            AppUtil.jumpActivity(mActivity, MessageActivity.class);
            return false;
        });
    }

    /**
     * The dispatcher calls this when permission is denied and no rationale may be shown. It toasts
     * once.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationNeverAskAgain() {
        ToastUtil.INSTANCE.toast(R.string.permission_camera_never_ask_again);
    }

    /**
     * Called by the dispatcher once permission is held, either at once or after the grant.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showLocation() {
        toLocation();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationDenied() {
        ToastUtil.INSTANCE.toast(R.string.permission_location_denied);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can route it to showLocation, onLocationDenied or
        // onLocationNeverAskAgain.
        MainFragmentPermissionsDispatcher.onRequestPermissionsResult(MainFragment.this, requestCode, grantResults);
    }

    @Override
    protected void setTitleClick() {
        Intent intent = new Intent(mActivity, AddressListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void initAdapter() {
        // The adapter is kept across view recreation, so coming back to this fragment reuses it
        // instead of constructing another.
        if (adapter == null) {
            adapter = new MainPagerAdapter(this, getChildFragmentManager());
        }
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setCurrentItem(0);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Fragment currentFragment = adapter.getItem(mBinding.viewPager.getCurrentItem());
                if (currentFragment instanceof TaxiFragment) {
                    TaxiFragment fragment = (TaxiFragment) currentFragment;
                    CityInfo cityInfo = HawkDataSource.getInstance().getCurrentCity();
                    fragment.changeData(cityInfo, 2);
                    fragment.setAddress(cityInfo);
                } else if (currentFragment instanceof PublicBusFragment) {
                    ((PublicBusFragment) currentFragment).setCacheData();
                } else if (currentFragment instanceof SchoolBusFragment) {
                    ((SchoolBusFragment) currentFragment).setCacheData();
                } else if (currentFragment instanceof InsuranceFragment) {
                    ((InsuranceFragment) currentFragment).setCacheData();
                } else if (currentFragment instanceof RentFragment) {
                    ((RentFragment) currentFragment).setCacheData();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client if it was ever created, and clears the cached city so it
        // does not outlive this screen.
        if (mlocationClient != null) mlocationClient.onDestroy();
        commonRepo.getHawkDataSource().removeCurrentCity();
    }


    /**
     * The first call creates and configures the client for high-accuracy locating with address
     * lookup and caching, then starts it; later calls only restart it. This fragment is the
     * listener, so fixes arrive in onLocationChanged.
     */
    public void toLocation() {
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mActivity);
            mLocationOption = new AMapLocationClientOption();//初始化定位参数
            mlocationClient.setLocationListener(this);//设置定位监听
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setNeedAddress(true);
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            mLocationOption.setLocationCacheEnable(true);
            mlocationClient.setLocationOption(mLocationOption);//设置定位参数
            mlocationClient.startLocation();//启动定位
        } else {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a successful fix: it is saved as the current city, passed to the
        // visible tab with type 2, and locating stops, so each start yields one fix. Any other
        // code is logged and toasted, and stopLocation is not called.
        if (amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                Logger.object(amapLocation);
                CityInfo cityInfo = new CityInfo();
                cityInfo.setShort_name(amapLocation.getAddress());
                cityInfo.setName(amapLocation.getCity());
                cityInfo.setLat(amapLocation.getLatitude() + "");
                cityInfo.setLng(amapLocation.getLongitude() + "");
                cityInfo.setAdCode(amapLocation.getAdCode());
                commonRepo.getHawkDataSource().saveCurrentCity(cityInfo);
                setCityData(cityInfo, 2);
                mlocationClient.stopLocation();
            } else {
                Logger.e("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                ToastUtil.INSTANCE.toast("定位失败");
            }
        }
    }


}
