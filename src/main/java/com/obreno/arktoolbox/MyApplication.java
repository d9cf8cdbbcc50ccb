/*
 * Application subclass that, at process start, keeps the application Context for static access and
 * sets up crash logging, MMKV and the UI density helper.
 */
package com.obreno.arktoolbox;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.obreno.arktoolbox.crash.CrashHandler;
import com.obreno.arktoolbox.util.UIUtils;
import com.tencent.mmkv.MMKV;

import java.util.IdentityHashMap;
import java.util.Map;

public class MyApplication extends Application {
    /**
     * This is set in onCreate, so getContext returns null before then.
     */
    private static Context context;
    /**
     * IdentityHashMap compares keys by reference, so two equal strings that are separate objects
     * count as different keys.
     */
    private Map<String,Integer> namePic = new IdentityHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        //log捕获器
        CrashHandler.getInstance(getApplicationContext()).setCrashLogDir(getCrashLogDir());
        //mmkv
        MMKV.initialize(context);
        //ui工具
        UIUtils.INSTANCE.setDensity(getApplicationContext()
                .getResources().getDisplayMetrics().density);
    }

    public static Context getContext() {
        return context;
    }

    private String getCrashLogDir() {
        return getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/log";
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }

}
