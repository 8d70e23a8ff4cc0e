/*
 * Uses reflection on the process-wide WindowManagerGlobal and its mViews list to detach extra
 * windows while an activity is in picture-in-picture mode and attach them again later.
 * onActivityPip removes every view whose class name does not contain ".DecorView" and stores it in
 * viewsByActivity, keyed by the activity's string form. onActivityResume takes that set out of the
 * map and adds each view back with its own layout params. If nothing was stored, it removes each
 * such view and adds it straight back instead. onActivityDestroyed drops the stored set without
 * attaching anything again.
 */
package com.raldeto.maiysdk.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class WindowManagerCompat {

    /**
     * Maps an activity's string form to the views detached from its window manager and not yet
     * added back.
     */
    public HashMap<String,HashSet<View>> viewsByActivity = new HashMap<>();

    public static WindowManagerCompat instance;

    /**
     * Created lazily on the first call, and every caller then shares one map.
     */
    public static WindowManagerCompat getInstance() {
        if (instance==null){
            instance = new WindowManagerCompat();
        }
        return instance;
    }

    /**
     * Has no body, so calling it changes nothing.
     */
    public void onActivityCreate(Activity activity){

    }

    public void onActivityPip(Activity activity){
        // Any reflection or window-manager failure is caught and ignored, which ends the method
        // with whatever views were already moved.
        try{
            Class<?> wmgCls = Class.forName("android.view.WindowManagerGlobal");
            Class<?> wmiCls = Class.forName("android.view.WindowManagerImpl");
            WindowManager wm = activity.getWindowManager();
            Field mGlobalField = wmiCls.getDeclaredField("mGlobal");
            Field mViewsField;
            mGlobalField.setAccessible(true);
            // Reads the WindowManagerGlobal held inside the WindowManagerImpl that the activity
            // returns.
            Object mGlobal = mGlobalField.get(wm);
            mViewsField = wmgCls.getDeclaredField("mViews");
            mViewsField.setAccessible(true);
            Object mViewsObj = mViewsField.get(mGlobal);
            if(mViewsObj!=null){
                ArrayList<View> mViews = (ArrayList<View>) mViewsObj;
                // Uses the same key form as onActivityResume and onActivityDestroyed, so all three
                // must build it identically.
                String activityKey = "" +activity;

                for(View v : mViews){
                    // first. hold the view in hash
                    if(!v.getClass().getName().contains(".DecorView")){
                        putWindowView(activityKey,v);
                        // then, remove it from window manager.
                        activity.getWindow().getWindowManager().removeView(v);
                    }
                }
            }
        }catch(Exception e){

        }
    }

    /**
     * Forgets the stored views for this activity without adding them back to any window.
     */
    public void onActivityDestroyed(Activity activity){
        if(activity!=null){
            String key = "" + activity;
            if(viewsByActivity.containsKey(key)){
                viewsByActivity.remove(key);
            }
        }
    }

    public void onActivityResume(Activity activity){

        if(activity==null){
            return;
        }
        String key = "" +activity;
        // Removing the entry rather than reading it means a later resume finds nothing stored and
        // takes the remove-and-re-add path.
        HashSet<View> views = viewsByActivity.remove(key);
        if( views!=null){
            // Copies the set before adding the views back.
            HashSet<View> views2 =  new HashSet<>();
            for(View v : views){
                views2.add(v);
            }
            for(View v : views2){
                // Each view is added back with the layout params it still carries from before it
                // was detached.
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                activity.getWindow().getWindowManager().addView(v,lp);
            }
        }else{
            // Nothing was stored for this activity, so each such view is removed and added back
            // with its current layout params.
            try{
                Class<?> wmgCls = Class.forName("android.view.WindowManagerGlobal");
                Class<?> wmiCls = Class.forName("android.view.WindowManagerImpl");
                WindowManager wm = activity.getWindowManager();
                Field mGlobalField = wmiCls.getDeclaredField("mGlobal");
                Field mViewsField;

                mGlobalField.setAccessible(true);
                Object mGlobal = mGlobalField.get(wm);
                mViewsField = wmgCls.getDeclaredField("mViews");
                mViewsField.setAccessible(true);
                Object mViewsObj = mViewsField.get(mGlobal);
                if(mViewsObj!=null){
                    ArrayList<View> mViews = (ArrayList<View>) mViewsObj;
                    // A copy, as removing and adding a view changes the live list.
                    for(View v : new ArrayList<>(mViews)){
                        if(!v.getClass().getName().contains(".DecorView")){

                            ViewGroup.LayoutParams lp = v.getLayoutParams();
                            // remove it from window manager, then add it back.
                            activity.getWindow().getWindowManager().removeView(v);

                            activity.getWindow().getWindowManager().addView(v,lp);

                        }
                    }
                }
            }catch(Exception e){

            }
        }

    }

    /**
     * Ignores a null view and creates the set for a key on its first use; the set also keeps a
     * view from being stored twice.
     */
    public void putWindowView(String activity,View v){
        if(v!=null){
            HashSet<View> views = viewsByActivity.get(activity);
            if(views==null){
                views = new HashSet<>();
                viewsByActivity.put(activity, views);
            }
            if(views.contains(v)==false){
                views.add(v);
            }
        }
    }

}
