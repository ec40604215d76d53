/*
 * Sets up the toast library, one greenDAO session on tuitui.db and the stored account when the
 * process starts. It also keeps a static list of open activities for lookup and bulk finishing.
 * The static getters hand out the instance, context and session, so they are valid only after
 * onCreate has run.
 */
package com.calvalia.tuitui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.calvalia.tuitui.DaoMaster;
import com.calvalia.tuitui.DaoSession;
import com.calvalia.tuitui.utils.CacheUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the libraries, the local database and the logged-in account, and keeps
 * the stack of open screens (BaseActivity adds and removes them).
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static DaoSession daoSession;
    /**
     * Kept in opening order; only classes in this package add or remove entries.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "tuitui.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // A cold start with a stored login goes on with that account.
        CacheUtils.setAccount(Preferences.getUserAccount());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    static void addActivity(Activity activity) {
        activities.add(activity);
    }

    static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // An exact class match, so a subclass instance does not count; the first opened match
            // wins, and the result is null when none is open.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public static void finishAllActivity() {
        // Loops over a copy and then clears, so the list is empty at once, even though each
        // activity's onDestroy, where BaseActivity removes it, runs later.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static void finishAllActivityExceptMain(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Every instance of keep stays listed; the others are finished and dropped from the
            // list right away.
            if (!activity.getClass().equals(keep)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
