/*
 * Holds one parsed JSON response as plain data: Gson fills each public field straight from the
 * JSON key named in its @SerializedName annotation, and the nested static classes model the nested
 * objects and list elements of that response. No method computes anything; each getter returns its
 * field and each setter assigns it, so field access and accessors can be used interchangeably.
 * Several shapes are reused: MoreBean.NavsBean serves both the top-level banner and each entry of
 * more.navs, and VipAndSignBean serves both the single vip object and each element of vipAndSign.
 * Every instance's state is its own fields, and the class needs no order of calls.
 */
package com.raldeto.maiysdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Wrapper types such as Integer and Boolean stay null when the JSON omits a key or sends null. The
 * few primitive fields (unreadMsgCount, HonorBean.level, VipAndSignBean.isVoucherAvailable,
 * ToolsDTO.isOpen) fall back to 0 or false instead. Renaming a Java field is harmless to parsing,
 * but editing an annotation string changes which JSON key is read.
 */
public class MineBean {


    /**
     * Integer here, while the nested RealNameAuthenticationDTO and ToolsDTO declare their own id
     * as String, so each id can't be compared or assigned across classes without a conversion.
     */
    @SerializedName("id")
    public Integer id;



    @SerializedName("strKey2")
    public String strKey2;
    @SerializedName("mobile")
    public String mobile;
    /**
     * Kept as text, like balance below, so this class does no numeric parsing or rounding; a
     * caller that does arithmetic must parse the string itself and handle null.
     */
    @SerializedName("ptb")
    public String ptb;
    @SerializedName("offlineTips")
    public String offlineTips;
    @SerializedName("balance")
    public String balance;
    @SerializedName("imUrl")
    public String imUrl;
    /**
     * If the JSON value can't be read as an integer, Gson fails the whole parse rather than
     * leaving just this field null.
     */
    @SerializedName("giftCount")
    public Integer giftCount;
    /**
     * Null when the key is missing or null; an empty JSON array gives an empty list, so callers
     * must check for both before iterating.
     */
    @SerializedName("tools")
    public List<ToolsDTO> tools;
    @SerializedName("realNameAuthentication")
    public RealNameAuthenticationDTO realNameAuthentication;
    /**
     * Declared Integer rather than Boolean, so any integer the JSON sends is accepted as is and
     * nothing here limits it to 0 or 1.
     */
    @SerializedName("isRemindOffline")
    public Integer isRemindOffline;
    @SerializedName("voucherCount")
    public Integer voucherCount;
    @SerializedName("offlineCountdown")
    public Integer offlineCountdown;
    @SerializedName("vipGrade")
    public Integer vipGrade;
    @SerializedName("tname")
    public String tname;
    @SerializedName("avatar")
    public String avatar;
    /**
     * Three-state value: true, false, or null when absent. Unboxing it directly, as in an if
     * condition, throws NullPointerException when the key was missing.
     */
    @SerializedName("isCheckAdult")
    public Boolean isCheckAdult;
    @SerializedName("mobileCode")
    public String mobileCode;
    @SerializedName("isOfflineNow")
    public Integer isOfflineNow;
    /**
     * The JSON key is snake_case while the field is camelCase; the annotation string, not the
     * field name, is what must match the response.
     */
    @SerializedName("is_join_cluster")
    public Boolean isJoinCluster;
    @SerializedName("yx_token")
    public String yxToken;
    @SerializedName("username")
    public String username;
    @SerializedName("yx_nickname")
    public String yxNickname;
    @SerializedName("tips")
    public String tips;
    @SerializedName("uploadActiveTime")
    public Integer uploadActiveTime;
    @SerializedName("playTime")
    public Integer playTime;
    @SerializedName("yx_account")
    public String yxAccount;
    /**
     * Primitive int, so a missing key and an explicit 0 both read as 0 and can't be told apart.
     */
    @SerializedName("unreadMsgCount")
    public int unreadMsgCount;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON token: a string gives String,
     * a number gives Double (7 becomes 7.0), an object gives a LinkedTreeMap, an array gives an
     * ArrayList, and true or false gives Boolean. Callers must check with instanceof before
     * casting.
     */
    @SerializedName("vipVersion")
    public Object vipVersion;
    /**
     * Shares the MoreBean.NavsBean type used for the entries of more.navs, so adding or renaming a
     * field there changes how this single banner is parsed too.
     */
    @SerializedName("banner")
    public MoreBean.NavsBean banner;
    @SerializedName("isStartHb")
    public Integer isStartHb;
    @SerializedName("isCheckAuth")
    public Boolean isCheckAuth;
    /**
     * Null when the response has no honor object; the nested level inside it defaults to 0 rather
     * than null.
     */
    @SerializedName("honor")
    public HonorBean honor;
    @SerializedName("altInfo")
    public AltInfoDTO altInfo;
    @SerializedName("tid")
    public String tid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("more")
    public MoreBean more;
    /**
     * Each element has the same VipAndSignBean shape as the single vip field below, so one parsing
     * change to that class affects both.
     */
    @SerializedName("vipAndSign")
    public List<VipAndSignBean> vipAndSign;
    @SerializedName("vip")
    public VipAndSignBean vip;
    @SerializedName("monthCard")
    public MonthCard monthCard;
    @SerializedName("antiCheckDataFind")
    public String antiCheckDataFind;
    @SerializedName("isTest")
    public Boolean isTest;

    /**
     * Returns the stored reference itself, not a copy; the same holds for the list and map
     * getters, so mutating what they return changes this bean.
     */
    public AltInfoDTO getAltInfo() {
        return altInfo;
    }

    public String getAntiCheckDataFind() {
        return antiCheckDataFind;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBalance() {
        return balance;
    }

    public MoreBean.NavsBean getBanner() {
        return banner;
    }

    public Integer getGiftCount() {
        return giftCount;
    }

    public HonorBean getHonor() {
        return honor;
    }

    public Integer getId() {
        return id;
    }

    public String getImUrl() {
        return imUrl;
    }

    public Integer getIsOfflineNow() {
        return isOfflineNow;
    }

    public Integer getIsRemindOffline() {
        return isRemindOffline;
    }

    public Integer getIsStartHb() {
        return isStartHb;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public MonthCard getMonthCard() {
        return monthCard;
    }

    public MoreBean getMore() {
        return more;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getOfflineCountdown() {
        return offlineCountdown;
    }

    public String getOfflineTips() {
        return offlineTips;
    }

    public Integer getPlayTime() {
        return playTime;
    }

    public String getPtb() {
        return ptb;
    }

    public RealNameAuthenticationDTO getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public String getStrKey2() {
        return strKey2;
    }

    public String getTid() {
        return tid;
    }

    public String getTips() {
        return tips;
    }

    public String getTname() {
        return tname;
    }

    public List<ToolsDTO> getTools() {
        return tools;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public Integer getUploadActiveTime() {
        return uploadActiveTime;
    }

    public String getUsername() {
        return username;
    }

    public VipAndSignBean getVip() {
        return vip;
    }

    public List<VipAndSignBean> getVipAndSign() {
        return vipAndSign;
    }

    public Integer getVipGrade() {
        return vipGrade;
    }

    public Object getVipVersion() {
        return vipVersion;
    }

    public Integer getVoucherCount() {
        return voucherCount;
    }

    public String getYxAccount() {
        return yxAccount;
    }

    public String getYxNickname() {
        return yxNickname;
    }

    public String getYxToken() {
        return yxToken;
    }

    /**
     * Reads the property named IsCheckAdult with the prefix is, which gives the doubled name; it
     * returns a Boolean that may be null, unlike a primitive boolean getter.
     */
    public Boolean isIsCheckAdult() {
        return isCheckAdult;
    }

    public Boolean isIsCheckAuth() {
        return isCheckAuth;
    }

    public Boolean isIsJoinCluster() {
        return isJoinCluster;
    }

    public Boolean isIsTest() {
        return isTest;
    }

    /**
     * Setters assign without validation or null checks. Gson writes fields directly and does not
     * call them, so logic added here would not run during parsing.
     */
    public void setAltInfo(AltInfoDTO altInfo) {
        this.altInfo = altInfo;
    }

    public void setAntiCheckDataFind(String antiCheckDataFind) {
        this.antiCheckDataFind = antiCheckDataFind;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBanner(MoreBean.NavsBean banner) {
        this.banner = banner;
    }

    public void setGiftCount(Integer giftCount) {
        this.giftCount = giftCount;
    }

    public void setHonor(HonorBean honor) {
        this.honor = honor;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public void setIsCheckAdult(Boolean isCheckAdult) {
        this.isCheckAdult = isCheckAdult;
    }

    public void setIsCheckAuth(Boolean isCheckAuth) {
        this.isCheckAuth = isCheckAuth;
    }

    public void setIsJoinCluster(Boolean isJoinCluster) {
        this.isJoinCluster = isJoinCluster;
    }

    public void setIsOfflineNow(Integer isOfflineNow) {
        this.isOfflineNow = isOfflineNow;
    }

    public void setIsRemindOffline(Integer isRemindOffline) {
        this.isRemindOffline = isRemindOffline;
    }

    public void setIsStartHb(Integer isStartHb) {
        this.isStartHb = isStartHb;
    }

    public void setIsTest(Boolean isTest) {
        this.isTest = isTest;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setMonthCard(MonthCard monthCard) {
        this.monthCard = monthCard;
    }

    public void setMore(MoreBean more) {
        this.more = more;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOfflineCountdown(Integer offlineCountdown) {
        this.offlineCountdown = offlineCountdown;
    }

    public void setOfflineTips(String offlineTips) {
        this.offlineTips = offlineTips;
    }

    public void setPlayTime(Integer playTime) {
        this.playTime = playTime;
    }

    public void setPtb(String ptb) {
        this.ptb = ptb;
    }

    public void setRealNameAuthentication(RealNameAuthenticationDTO realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public void setStrKey2(String strKey2) {
        this.strKey2 = strKey2;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setTools(List<ToolsDTO> tools) {
        this.tools = tools;
    }

    /**
     * Takes a primitive int to match the field, so null can't be passed through this setter.
     */
    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public void setUploadActiveTime(Integer uploadActiveTime) {
        this.uploadActiveTime = uploadActiveTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVip(VipAndSignBean vip) {
        this.vip = vip;
    }

    public void setVipAndSign(List<VipAndSignBean> vipAndSign) {
        this.vipAndSign = vipAndSign;
    }

    public void setVipGrade(Integer vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setVipVersion(Object vipVersion) {
        this.vipVersion = vipVersion;
    }

    public void setVoucherCount(Integer voucherCount) {
        this.voucherCount = voucherCount;
    }

    public void setYxAccount(String yxAccount) {
        this.yxAccount = yxAccount;
    }

    public void setYxNickname(String yxNickname) {
        this.yxNickname = yxNickname;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }

    /**
     * Nested object under the monthCard key. Its genre_value field keeps the underscore of its
     * JSON key, which is why the accessors are named getGenre_value and setGenre_value.
     */
    public static class MonthCard {
        @SerializedName("name")
        public String name;
        @SerializedName("desc")
        public String desc;
        @SerializedName("btnText")
        public String btnText;
        /**
         * Read from the snake_case key event_id; the same key maps to eventId in NavsBean,
         * VipAndSignBean and ToolsDTO.
         */
        @SerializedName("event_id")
        public String eventId;
        @SerializedName("genre_value")
        public String genre_value;

        public String getBtnText() {
            return btnText;
        }

        public String getDesc() {
            return desc;
        }

        public String getEventId() {
            return eventId;
        }

        public String getGenre_value() {
            return genre_value;
        }

        public String getName() {
            return name;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setGenre_value(String genre_value) {
            this.genre_value = genre_value;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Nested object under the honor key; three of its fields are strings, and level is a primitive
     * int.
     */
    public static class HonorBean {
        @SerializedName("icon")
        public String icon;
        /**
         * Defaults to 0 when the key is absent, so level 0 and a missing level look the same.
         */
        @SerializedName("level")
        public int level;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;

        public String getIcon() {
            return icon;
        }

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Every field is a wrapper type or String, so each one can be null independently; isAdult,
     * isOversea and isAuthenticated are not checked against each other here.
     */
    public static class RealNameAuthenticationDTO {
        @SerializedName("isAdult")
        public Boolean isAdult;
        @SerializedName("isOversea")
        public Boolean isOversea;
        @SerializedName("isAuthenticated")
        public Boolean isAuthenticated;
        @SerializedName("name")
        public String name;
        /**
         * Stored as the raw integer from the JSON; this class does not map it to any named values.
         */
        @SerializedName("sex")
        public Integer sex;
        @SerializedName("age")
        public Integer age;
        /**
         * String here, unlike the Integer id of the enclosing class.
         */
        @SerializedName("id")
        public String id;

        public Integer getAge() {
            return age;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getSex() {
            return sex;
        }

        /**
         * Returns Boolean, so null is possible when isAdult is absent; compare with
         * Boolean.TRUE.equals rather than unboxing.
         */
        public Boolean isIsAdult() {
            return isAdult;
        }

        public Boolean isIsAuthenticated() {
            return isAuthenticated;
        }

        public Boolean isIsOversea() {
            return isOversea;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAdult(Boolean isAdult) {
            this.isAdult = isAdult;
        }

        public void setIsAuthenticated(Boolean isAuthenticated) {
            this.isAuthenticated = isAuthenticated;
        }

        public void setIsOversea(Boolean isOversea) {
            this.isOversea = isOversea;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }
    }

    /**
     * Nested object under the more key. Its android_path and android_value pair also appears in
     * NavsBean and VipAndSignBean.
     */
    public static class MoreBean {
        /**
         * Kept as a String even though the name suggests a count, so no numeric conversion happens
         * here.
         */
        @SerializedName("newGameCount")
        public String newGameCount;
        @SerializedName("navs")
        public List<NavsBean> navs;
        @SerializedName("type")
        public String type;
        @SerializedName("android_path")
        public String androidPath;
        /**
         * Declared as a concrete HashMap, so Gson builds a HashMap, and its values follow the
         * Object rules: numbers arrive as Double (3 becomes 3.0) and nested objects arrive as
         * LinkedTreeMap. A caller expecting an Integer value must convert it.
         */
        @SerializedName("android_value")
        public HashMap<String,Object>  androidValue;

        public String getAndroidPath() {
            return androidPath;
        }

        public HashMap<String, Object> getAndroidValue() {
            return androidValue;
        }

        public List<NavsBean> getNavs() {
            return navs;
        }

        public String getNewGameCount() {
            return newGameCount;
        }

        public String getType() {
            return type;
        }

        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }

        public void setAndroidValue(HashMap<String, Object> androidValue) {
            this.androidValue = androidValue;
        }

        public void setNavs(List<NavsBean> navs) {
            this.navs = navs;
        }

        public void setNewGameCount(String newGameCount) {
            this.newGameCount = newGameCount;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One navigation entry, also used as the type of the enclosing class's banner field. Its
         * fields mirror VipAndSignBean's icon, name, event_id, type, genre_value and android_*
         * keys but add none of that class's text or voucher fields.
         */
        public static class NavsBean {
            @SerializedName("icon")
            public String icon;
            @SerializedName("name")
            public String name;
            @SerializedName("event_id")
            public String eventId;
            @SerializedName("type")
            public String type;
            @SerializedName("android_path")
            public String androidPath;
            /**
             * Same Object value rules as MoreBean.androidValue: numeric entries come back as
             * Double.
             */
            @SerializedName("android_value")
            public HashMap<String,Object> androidValue;
            @SerializedName("genre_value")
            public String genre_value;

            public String getAndroidPath() {
                return androidPath;
            }

            public HashMap<String, Object> getAndroidValue() {
                return androidValue;
            }

            public String getEventId() {
                return eventId;
            }

            public String getGenre_value() {
                return genre_value;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public void setAndroidPath(String androidPath) {
                this.androidPath = androidPath;
            }

            public void setAndroidValue(HashMap<String, Object> androidValue) {
                this.androidValue = androidValue;
            }

            public void setEventId(String eventId) {
                this.eventId = eventId;
            }

            public void setGenre_value(String genre_value) {
                this.genre_value = genre_value;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Nested object under the altInfo key. Every field is a String and may be null on its own.
     */
    public static class AltInfoDTO {
        @SerializedName("roleName")
        public String roleName;
        @SerializedName("fullGameName")
        public String fullGameName;
        @SerializedName("altName")
        public String altName;
        @SerializedName("serverName")
        public String serverName;
        /**
         * The field name is all lowercase to match the key roleid exactly, unlike the camelCase
         * roleName above.
         */
        @SerializedName("roleid")
        public String roleid;

        public String getAltName() {
            return altName;
        }

        public String getFullGameName() {
            return fullGameName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleid() {
            return roleid;
        }

        public String getServerName() {
            return serverName;
        }

        public void setAltName(String altName) {
            this.altName = altName;
        }

        public void setFullGameName(String fullGameName) {
            this.fullGameName = fullGameName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }
    }

    /**
     * Element type of vipAndSign and the type of the single vip field. It shares the android_path
     * and android_value pair with NavsBean and adds text, desc and voucher fields.
     */
    public static class VipAndSignBean {
        @SerializedName("vipPrivilegeText")
        public String vipPrivilegeText;
        @SerializedName("icon")
        public String icon;
        @SerializedName("name")
        public String name;
        @SerializedName("event_id")
        public String eventId;
        @SerializedName("type")
        public String type;
        @SerializedName("genre_value")
        public String genre_value;
        @SerializedName("desc")
        public String desc;
        /**
         * Primitive boolean, so a missing key reads as false, the same as an explicit false.
         */
        @SerializedName("isVoucherAvailable")
        public boolean isVoucherAvailable;
        @SerializedName("tipsText")
        public String tipsText;
        @SerializedName("android_path")
        public String androidPath;
        @SerializedName("android_value")
        public HashMap<String,Object> androidValue;

        public String getAndroidPath() {
            return androidPath;
        }

        public HashMap<String, Object> getAndroidValue() {
            return androidValue;
        }

        public String getDesc() {
            return desc;
        }

        public String getEventId() {
            return eventId;
        }

        public String getGenre_value() {
            return genre_value;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getTipsText() {
            return tipsText;
        }

        public String getType() {
            return type;
        }

        public String getVipPrivilegeText() {
            return vipPrivilegeText;
        }

        /**
         * Uses the field's own name as the getter name. This is legal because Java keeps methods
         * and fields in separate namespaces.
         */
        public boolean isVoucherAvailable() {
            return isVoucherAvailable;
        }

        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }

        public void setAndroidValue(HashMap<String, Object> androidValue) {
            this.androidValue = androidValue;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setGenre_value(String genre_value) {
            this.genre_value = genre_value;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTipsText(String tipsText) {
            this.tipsText = tipsText;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVipPrivilegeText(String vipPrivilegeText) {
            this.vipPrivilegeText = vipPrivilegeText;
        }

        /**
         * The parameter drops the is prefix, so the bare assignment still reaches the field
         * without this.
         */
        public void setVoucherAvailable(boolean voucherAvailable) {
            isVoucherAvailable = voucherAvailable;
        }
    }

    /**
     * One element of the tools list. Its id is a String, and isOpen is the only primitive field.
     */
    public static class ToolsDTO {
        /**
         * Primitive int read as is: absent gives 0, and any other integer is kept unchanged, since
         * nothing here limits the value to 0 or 1.
         */
        @SerializedName("isOpen")
        public int isOpen;
        @SerializedName("remark")
        public String remark;
        @SerializedName("bgImg")
        public String bgImg;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("msg")
        public String msg;
        @SerializedName("event_id")
        public String eventId;
        @SerializedName("id")
        public String id;

        public String getBgImg() {
            return bgImg;
        }

        public String getEventId() {
            return eventId;
        }

        public String getId() {
            return id;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
