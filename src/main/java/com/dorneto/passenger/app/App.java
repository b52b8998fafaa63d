/*
 * Application class that, on start, installs multidex, saves itself in the static instance, then
 * sets up logging, the toast helper, Hawk and Realm storage, Bugly crash reports and Umeng
 * analytics in that order. A static block gives every SmartRefreshLayout a classic header and
 * footer by default. A static activity list, filled and emptied by callers through addActivity and
 * removeActivity, lets finishAll close every listed activity at once.
 */
package com.dorneto.passenger.app;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.dorneto.passenger.R;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.orhanobut.logger.LogBuilder;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class App extends MultiDexApplication {

    /**
     * Set in onCreate, so both this field and getContext return null before the application has
     * been created.
     */
    public static App instance;

    // 静态代码块
    //设置全局的Header构建器
    static {
        // Runs once when the class loads, before any layout asks for a header, so every layout
        // built later gets these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, R.color.tc_black);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) ->
                //指定为经典Footer
                new ClassicsFooter(context).setDrawableSize(20));
    }

    public App() {
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Must stay before initTools and initDataSource, which take their Context from getContext
        // and so read this field.
        instance = this;
        initDebug();
        initTools();
        initDataSource();
        initBugly();
        initUmeng();
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void initBugly() {
        /*初始化bugly*/
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Crash reports are tagged with the version name and package name read from this app's own
        // package info.
        strategy.setAppVersion(AppUtil.getPackageInfo(this).versionName);
        strategy.setAppPackageName(AppUtil.getPackageInfo(this).packageName);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 初始化log配置
     */
    private void initDebug() {
        Logger.initialize(new LogBuilder()
                .showMethodLink(true)//是否显示方法链接
                .showThreadInfo(true)//是否显示线程信息
                .methodOffset(0)
                .logPriority(Log.ASSERT)
                .build());
    }

    /**
     * 初始化工具类
     */
    private void initTools() {
        ToastUtil.INSTANCE.init(getContext());
    }

    /**
     * 初始化数据源
     */
    private void initDataSource() {
        // Hawk is built with NoEncryption and Realm is initialised here, before any later code
        // reads or writes through either store.
        Hawk.init(getContext()).setEncryption(new NoEncryption()).build();
        Realm.init(getContext());
    }

    /**
     * 添加到容器中
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * There is no duplicate check: an activity added twice appears twice, and removeActivity drops
     * only one occurrence per call.
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 移除
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 遍历所有Activity并finish
     */
    public static void finishAll() {
        // Activities that are already finishing are skipped, and the list itself is not cleared
        // here.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
