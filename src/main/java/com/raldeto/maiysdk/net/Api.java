/*
 * Declares the server's endpoints as Retrofit methods and reaches them through the nested Holder,
 * which caches one service per base URL. Each method returns an rx Observable that sends nothing
 * until it is subscribed. RxManager subscribes on the io scheduler, and RxSubscriber then treats
 * code 1 as success. Gson parses each JSON answer into BaseResponse, with data typed by the
 * method's return type. getDefault is the way in, and every call to it checks the base URL setting
 * again.
 */
package com.raldeto.maiysdk.net;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.raldeto.maiysdk.bean.ActiveWelfareBean;
import com.raldeto.maiysdk.bean.AreaCodeBean;
import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.bean.CouponBean;
import com.raldeto.maiysdk.bean.DealListInfo;
import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.bean.GameCommunityBean;
import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.bean.GetGameInfo;
import com.raldeto.maiysdk.bean.getXhList;
import com.raldeto.maiysdk.bean.GiftBagListInfo;
import com.raldeto.maiysdk.bean.GiftBean;
import com.raldeto.maiysdk.bean.GuideInfo;
import com.raldeto.maiysdk.bean.HotGamesBean;
import com.raldeto.maiysdk.bean.LoginInfo;
import com.raldeto.maiysdk.bean.MemberInfo;
import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.bean.MlChatMessage;
import com.raldeto.maiysdk.bean.MLMessageInfo;
import com.raldeto.maiysdk.bean.MLVipSreviceInfo;
import com.raldeto.maiysdk.bean.OpenServiceChartBean;
import com.raldeto.maiysdk.bean.QuickServiceDetailsBean;
import com.raldeto.maiysdk.bean.RebateListInfo;
import com.raldeto.maiysdk.bean.RechargeRecordBean;
import com.raldeto.maiysdk.bean.RecommendedGamesBean;
import com.raldeto.maiysdk.bean.ServiceBean;
import com.raldeto.maiysdk.bean.SmallAccountInfo;
import com.raldeto.maiysdk.bean.VerifyCodeInfo;
import com.raldeto.maiysdk.bean.VersionInfo;
import com.raldeto.maiysdk.bean.TeamBulletinInfo;
import com.raldeto.maiysdk.bean.TeamMemberSection;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The platform server's calls: each a POST of a JSON body, answered with a {@link BaseResponse}.
 * The base URL is the setting {@value #BASE_URL_KEY}: a system property, else the manifest's
 * meta-data of that name.
 */
public interface Api {

    /**
     * One key names both the system property and the manifest meta-data entry. A value with a path
     * must end in /, or Retrofit throws when the service is built.
     */
    String BASE_URL_KEY = "maiysdk.baseUrl";

    /**
     * Calls Holder.get every time, so the setting is checked on each call. A caller that keeps the
     * returned Api keeps its old base URL after the setting changes.
     */
    static Api getDefault() {
        return Holder.get();
    }

    /**
     * Paths have no leading slash, so each is appended to the base URL's path: with a base ending
     * in /api/, this posts to /api/getGuideList.
     */
    @POST("getGuideList")
    Observable<BaseResponse<GuideInfo>> getGuideList(@Body RequestBody body);

    @POST("getMineData")
    Observable<BaseResponse<MineBean>> getMineData(@Body RequestBody body);

    @POST("getMessageList")
    Observable<BaseResponse<MLMessageInfo>> getMessageList(@Body RequestBody body);

    @POST("getOpenServiceChart")
    Observable<BaseResponse<OpenServiceChartBean>> getOpenServiceChart(@Body RequestBody body);

    @POST("getGiftAll")
    Observable<BaseResponse<GiftBean>> getGiftAll(@Body RequestBody body);

    /**
     * When data is typed Object, Gson maps it without a type: a JSON object becomes a map, an
     * array a list and a number a Double.
     */
    @POST("receiveAllGift")
    Observable<BaseResponse<Object>> receiveAllGift(@Body RequestBody body);

    @POST("getHotGames")
    Observable<BaseResponse<HotGamesBean>> getHotGames(@Body RequestBody body);

    @POST("getServiceQuickServiceDetails")
    Observable<BaseResponse<QuickServiceDetailsBean>> getServiceQuickServiceDetails(@Body RequestBody body);

    @POST("getRecommendedGames")
    Observable<BaseResponse<RecommendedGamesBean>> getRecommendedGames(@Body RequestBody body);

    /**
     * Here data must be a JSON array. An object in its place fails parsing, and the error reaches
     * RxSubscriber.onFail.
     */
    @POST("getActiveWelfare")
    Observable<BaseResponse<List<ActiveWelfareBean>>> getActiveWelfare(@Body RequestBody body);

    @POST("getAltList")
    Observable<BaseResponse<SmallAccountInfo>> getAltList(@Body RequestBody body);

    @POST("getCommunityList")
    Observable<BaseResponse<List<CommunityBean>>> getCommunityList(@Body RequestBody body);

    @POST("getGameCommunityList")
    Observable<BaseResponse<GameCommunityBean>> getGameCommunityList(@Body RequestBody body);

    @POST("uploadEvents")
    Observable<BaseResponse<Object>> uploadEvents(@Body RequestBody body);

    @POST("getGameInfo")
    Observable<BaseResponse<GetGameInfo>> getGameInfo(@Body RequestBody body);

    @POST("requestGameBoxData")
    Observable<BaseResponse<GameBoxBean>> requestGameBoxData(@Body RequestBody body);

    /**
     * Here data is a bare JSON string, not an object.
     */
    @POST("requestUnid")
    Observable<BaseResponse<String>> requestUnid(@Body RequestBody body);

    @POST("sendMsg")
    Observable<BaseResponse<MlChatMessage>> sendMsg(@Body RequestBody body);

    @POST("messageOperate")
    Observable<BaseResponse<Object>> messageOperate(@Body RequestBody body);

    @POST("messageOperateAll")
    Observable<BaseResponse<Object>> messageOperateAll(@Body RequestBody body);

    @POST("saveDefaultLoginAlt")
    Observable<BaseResponse<Object>> saveDefaultLoginAlt(@Body RequestBody body);

    @POST("createAlt")
    Observable<BaseResponse<Object>> createAlt(@Body RequestBody body);

    @POST("renameAlt")
    Observable<BaseResponse<Object>> renameAlt(@Body RequestBody body);

    @POST("getEnter")
    Observable<BaseResponse<LoginInfo>> getEnter(@Body RequestBody body);

    @POST("testEnter")
    Observable<BaseResponse<LoginInfo>> testEnter(@Body RequestBody body);

    @POST("queryPayStatus")
    Observable<BaseResponse<MLVipSreviceInfo>> queryPayStatus(@Body RequestBody body);

    @POST("getVersionInfo")
    Observable<BaseResponse<VersionInfo>> getVersionInfo(@Body RequestBody body);

    @POST("readAnnoument")
    Observable<BaseResponse<Object>> readAnnoument(@Body RequestBody body);

    @POST("getGameActivityList")
    Observable<BaseResponse<GetGameActivityListInfo>> getGameActivityList(@Body RequestBody body);

    @POST("getMemberInfo")
    Observable<BaseResponse<MemberInfo>> getMemberInfo(@Body RequestBody body);

    @POST("joinTeams")
    Observable<BaseResponse<Object>> joinTeams(@Body RequestBody body);

    /**
     * Here data is a JSON array of strings.
     */
    @POST("getNotice")
    Observable<BaseResponse<List<String>>> getNotice(@Body RequestBody body);

    @POST("login")
    Observable<BaseResponse<LoginInfo>> login(@Body RequestBody body);

    /**
     * The return type is the bean class getXhList, which shares this method's name.
     */
    @POST("getXhList")
    Observable<BaseResponse<getXhList>> getXhList(@Body RequestBody body);

    @POST("changePassword")
    Observable<BaseResponse<Object>> changePassword(@Body RequestBody body);

    @POST("sendCode")
    Observable<BaseResponse<VerifyCodeInfo>> sendCode(@Body RequestBody body);

    @POST("checkVerifyCode")
    Observable<BaseResponse<Object>> checkVerifyCode(@Body RequestBody body);

    @POST("bindPhone")
    Observable<BaseResponse<Object>> bindPhone(@Body RequestBody body);

    @POST("unbindPhone")
    Observable<BaseResponse<Object>> unbindPhone(@Body RequestBody body);

    @POST("getAreaCodeList")
    Observable<BaseResponse<List<AreaCodeBean>>> getAreaCodeList(@Body RequestBody body);

    @POST("realNameAuth")
    Observable<BaseResponse<Object>> realNameAuth(@Body RequestBody body);

    @POST("getRechargeRecord")
    Observable<BaseResponse<RechargeRecordBean>> getRechargeRecord(@Body RequestBody body);

    @POST("getDealList")
    Observable<BaseResponse<DealListInfo>> getDealList(@Body RequestBody body);

    @POST("getFlsqList")
    Observable<BaseResponse<RebateListInfo>> getFlsqList(@Body RequestBody body);

    @POST("getServiceInfo")
    Observable<BaseResponse<ServiceBean>> getServiceInfo(@Body RequestBody body);
    /**
     * The team calls: getClusterInfo answers a TeamBulletinInfo, getUserList the member list split
     * into TeamMemberSection groups, and getTeamMessages an MlChatMessage like sendMsg.
     */
    @POST("getClusterInfo")
    Observable<BaseResponse<TeamBulletinInfo>> getClusterInfo(@Body RequestBody body);
    @POST("getUserList")
    Observable<BaseResponse<List<TeamMemberSection>>> getUserList(@Body RequestBody body);
    @POST("getTeamMessages")
    Observable<BaseResponse<MlChatMessage>> getTeamMessages(@Body RequestBody body);

    /**
     * The service for the current base URL, made anew when the setting changed.
     */
    final class Holder {
        /**
         * The base URL the cached service was built with. Each get compares the current setting to
         * it to spot a change.
         */
        private static String url;
        /**
         * The service built for url; null until the first get.
         */
        private static Api api;
        /** The manifest's setting, read once: it can't change while the app runs. */
        private static String manifestUrl;

        /**
         * Synchronized so that two threads can't build services at the same time and leave url and
         * api from different builds.
         */
        static synchronized Api get() {
            String baseUrl = baseUrl();
            // Example: the first call with setting X builds a service for X, and later calls
            // return that same instance while the setting stays X. Once the property says Y, the
            // next call builds a new service, and the calls after it reuse that one.
            if (api == null || !baseUrl.equals(url)) {
                // The Gson converter parses the envelope, and the RxJava adapter makes each method
                // return an Observable. create returns a proxy that implements Api.
                api = new Retrofit.Builder().baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build().create(Api.class);
                // Recorded only after create returns, so if the builder throws, the previous url
                // and api stay as they were.
                url = baseUrl;
            }
            return api;
        }

        /**
         * Public so callers can read the URL in force. The system property is read on every call
         * and wins over the manifest, so setting it at run time takes effect on the next get.
         */
        public static String baseUrl() {
            String baseUrl = System.getProperty(BASE_URL_KEY);
            // An empty property counts as unset and falls through to the manifest.
            if (baseUrl != null && !baseUrl.isEmpty()) {
                return baseUrl;
            }
            // Once read and not null, the manifest value is reused without another package lookup.
            if (manifestUrl == null) {
                try {
                    // ActivityThread.currentApplication returns the process's Application, so this
                    // works without a Context being passed in.
                    Application app = ActivityThread.currentApplication();
                    ApplicationInfo info = app.getPackageManager()
                            .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                    // Bundle.getString gives null when the entry is missing or is not a string.
                    manifestUrl = info.metaData.getString(BASE_URL_KEY);
                } catch (PackageManager.NameNotFoundException e) {
                    // The checked exception is rewrapped as unchecked, so get and getDefault
                    // declare no throws clause.
                    throw new IllegalStateException(e);
                }
            }
            return manifestUrl;
        }
    }

    /**
     * These endpoints come after the nested Holder but are ordinary interface methods like the
     * rest; their order in the file has no effect.
     */
    @POST("getGiftDetails")
    Observable<BaseResponse<GiftBagListInfo>> getGiftDetails(@Body RequestBody body);

    @POST("receiveGift")
    Observable<BaseResponse<MemberInfo>> receiveGift(@Body RequestBody body);

    @POST("getCouponList")
    Observable<BaseResponse<List<CouponBean>>> getCouponList(@Body RequestBody body);

    @POST("receiveCoupon")
    Observable<BaseResponse<Object>> receiveCoupon(@Body RequestBody body);
}
