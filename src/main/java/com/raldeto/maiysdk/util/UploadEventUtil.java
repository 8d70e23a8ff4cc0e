/*
 * Collects analytics events in shared preferences and sends them as one batch once enough have
 * built up. getInstance stores the application context in a static field that every later call
 * reads, so it must run before createEvents or uploadEvents. uploadEvents keeps a persisted
 * counter and a persisted event list under two separate keys. When the counter reaches ten, it
 * wraps the list with the member id and unid, serializes it with Gson and sends it through
 * DataRequestUtil. Both stored values are cleared only when the callback reports success.
 */
package com.raldeto.maiysdk.util;

import elvilia.LogUtil;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.raldeto.maiysdk.bean.UploadEventBean;
import com.raldeto.maiysdk.bean.UploadEventMainBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.net.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadEventUtil {

    /**
     * Preference key of the persisted list of pending events.
     */
    public static final String SP_KEY_EVENT_DAT = "sp_key_event_data";
    /**
     * Preference key of the pending-event counter, which is stored apart from the list.
     */
    public static final String SP_KEY_EVENT_NUM = "sp_key_event_num";

    public static UploadEventUtil instance;
    public static Context context;


    /**
     * Each call replaces the shared context with the caller's application context, so a static
     * field holds no activity.
     */
    public static UploadEventUtil getInstance(Context context) {
        UploadEventUtil.context = context.getApplicationContext();
        if (instance == null) {
            synchronized (UploadEventUtil.class) {
                instance = new UploadEventUtil();
            }
        }
        return instance;
    }

    /**
     * Wraps a bare id in a bean and goes through the same buffering path; any exception is printed
     * and dropped.
     */
    public void createEvents(String event_id) {
        try {
            UploadEventBean bean = new UploadEventBean(event_id);
            uploadEvents(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadEvents(UploadEventBean bean) {
        try {
            if (StringUtil.isEmpty(bean.getEvent_id())){
                Log.e("uploadEvents","event_id 为空");
                return;
            }
            // The counter, not the list size, decides when to send.
            int mSpNum = SPUtils.getSharedIntData(context, SP_KEY_EVENT_NUM);
            List<UploadEventBean> mSpEvents = (List<UploadEventBean>) SPUtils.getSharedObjectData(context, SP_KEY_EVENT_DAT);
            if (mSpEvents==null) {
                mSpEvents = new ArrayList<>();
                // Stores an empty list under the key before the first event is added.
                SPUtils.setSharedObjectData(context, SP_KEY_EVENT_DAT, mSpEvents);
            }
            // Example: a stored count of 9 becomes 10 here and this call sends. After a failed
            // send the count stays at 10 or more, so every later call resends the whole list.
            mSpNum++;
            SPUtils.setSharedIntData(context,SP_KEY_EVENT_NUM,mSpNum);
            mSpEvents.add(bean);
            SPUtils.setSharedObjectData(context, SP_KEY_EVENT_DAT, mSpEvents);
            // events are buffered until ten have been collected
            if (mSpNum<10){
                Log.e("uploadEvents",bean.getEvent_id()+"");
                return;
            }
            // Both values are read again from preferences, so the payload is built from what was
            // just stored.
            mSpNum = SPUtils.getSharedIntData(context, SP_KEY_EVENT_NUM);
            mSpEvents = (List<UploadEventBean>) SPUtils.getSharedObjectData(context, SP_KEY_EVENT_DAT);

            UploadEventMainBean mainBean = new UploadEventMainBean();
            mainBean.setMember_id(DataUtil.getUserName(context));
            mainBean.setUnid(DataUtil.getUnid(context));
            mainBean.setEvents(mSpEvents);

            Gson gson = new Gson();
            String jsonEventStr = gson.toJson(mainBean);

            DataRequestUtil.getInstance(context).uploadEvents(context, jsonEventStr, new OnCallBackListener() {
                @Override
                public void callBack(Object result) {
                    String message = (String) result;
                    // An empty message counts as success. It resets the counter to 0 and stores a
                    // fresh empty list; any other message is only logged and the buffer is kept.
                    if ("".equals(message)) {
                        SPUtils.setSharedIntData(context,SP_KEY_EVENT_NUM,0);
                        SPUtils.setSharedObjectData(context,SP_KEY_EVENT_DAT,new ArrayList<UploadEventBean>());
                        Log.e("uploadEvents","上传成功");
                    } else {
                        LogUtil.logError("上传失败 - ", message, "uploadEvents");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
