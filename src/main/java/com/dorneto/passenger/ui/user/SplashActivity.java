/*
 * Decides where the app goes at startup. If no area-type data is stored locally, it parses two
 * bundled JSON assets into area types and cities and saves them; otherwise it waits one second.
 * Either way it then calls getAdInfo. First-time users go to the guide, and everyone else to an
 * advert screen when the server returns at least one ad, or to the main screen when the list is
 * empty or the request fails.
 */
package com.dorneto.passenger.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.AdInfo;
import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.support.util.FileUtil;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.system.AdActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    private CommonRepo commonRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        commonRepo = Injection.provideRepo();

        checkLoginState();


    }
    private void checkLoginState() {

        // Only the size of the returned list is used; an empty result means the data has not been
        // seeded yet.
        commonRepo.getAreaTypeList("100000").subscribe(areaTypeInfos -> {
            if(areaTypeInfos.size()==0) {
                readDataByType();
            }else {
                // The one-second timer keeps the splash visible and brings the next step back onto
                // the main thread.
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> getAdInfo());
            }

        });

    }

    private void readDataByType() {
        // Observable.just evaluates its argument at once, so the first asset is read on the
        // calling thread while the chain is built. The second read happens inside flatMap on the
        // io scheduler.
        Observable.just(FileUtil.readAssetsTxt(this, "areatype.json"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(result -> {
                    // An empty or missing asset skips saving its list but still moves on to the
                    // next step.
                    if(!TextUtils.isEmpty(result)){
                        Gson mGson = new Gson();
                        List<AreaTypeInfo> areaTypeInfos = new ArrayList<>();
                        areaTypeInfos.addAll(mGson.fromJson(result,new TypeToken<List<AreaTypeInfo>>(){}.getType()));
                        commonRepo.saveAreaTypeList(areaTypeInfos);
                    }
                    return Observable.just(FileUtil.readAssetsTxt(this, "area.json"));
                }).flatMap(result -> {
                    if(!TextUtils.isEmpty(result)){
                        Gson mGson = new Gson();
                        List<CityInfo> cityInfos = new ArrayList<>();
                        cityInfos.addAll(mGson.fromJson(result,new TypeToken<List<CityInfo>>(){}.getType()));
                        commonRepo.saveCities(cityInfos);
                    }
                    return Observable.just(true);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failure while reading, parsing or saving also goes on to getAdInfo, so
                    // startup continues just as after success.
                    @Override
                    public void onError(Throwable e) {
                        getAdInfo();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        getAdInfo();
                    }
                });
    }

    private void getAdInfo() {
        // Checked before any network call; the guide sets this flag to false, so only a first
        // launch lands there.
        if (commonRepo.getHawkDataSource().isFirstLanuncher()) { entryGuide(); return; }
        commonRepo.getAdInfo()
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<List<AdInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toMain();
            }

            @Override
            public void onNext(List<AdInfo> adInfos) {
                // Only the first ad is used, and its url and clickUrl go to AdActivity as extras.
                if(adInfos.size()>0){
                    Intent it=new Intent(SplashActivity.this,AdActivity.class);
                    it.putExtra("url",adInfos.get(0).getUrl());
                    it.putExtra("clickUrl",adInfos.get(0).getClickUrl());
                    startActivity(it);
                    finish();
                }else{
                    toMain();
                }
            }
        });
    }

    private void toMain(){
        Intent it=new Intent(SplashActivity.this,MainActivity.class);
        it.putExtra("tripType","");
        startActivity(it);
        finish();
    }

    private void entryGuide() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }
}
