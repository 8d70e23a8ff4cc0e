/*
 * Holds a member's profile and login data as one Serializable object, split between two nested
 * beans reached through member_info and login_info. The outer object only stores the two
 * references; nothing here fills, checks or links the two parts. LoginInfoBean is static, but
 * MemberInfoBean is an inner class, so each MemberInfoBean carries a hidden reference to a
 * GameBoxInfo and must be created from one, as in outer.new MemberInfoBean(). No serialVersionUID
 * is declared, so Java derives one from each class's shape, and any field change alters it and
 * stops older serialized forms from loading.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

/**
 * Both fields start null, and the getters hand back the stored reference itself with no copy or
 * default.
 */
public class GameBoxInfo implements Serializable {

    /**
     * Public as well as exposed through accessors, so code may read or replace it directly without
     * going through setMember_info.
     */
    public MemberInfoBean member_info;
    public LoginInfoBean login_info;

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    public LoginInfoBean getLogin_info() {
        return login_info;
    }

    public void setLogin_info(LoginInfoBean login_info) {
        this.login_info = login_info;
    }

    /**
     * Static nested, so it can be built and serialized on its own without a GameBoxInfo, unlike
     * MemberInfoBean.
     */
    public static class LoginInfoBean implements Serializable {
        /**
         * user_id is an int here while MemberInfoBean.member_id is a String; nothing in this class
         * converts between the two.
         */
        public int user_id;
        public String token;
        public String avatar;
        /**
         * isLock is an int rather than a boolean; this class gives its values no meaning.
         */
        public int isLock;
        //是否是解除用户
        public boolean is_unset_del_user;


        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Accessor names add the JavaBean is-prefix for booleans on top of the field's own is_
         * prefix, which is why it appears twice.
         */
        public boolean isIs_unset_del_user() {
            return is_unset_del_user;
        }

        public void setIs_unset_del_user(boolean is_unset_del_user) {
            this.is_unset_del_user = is_unset_del_user;
        }

        /**
         * Static class nested in LoginInfoBean holding three free-text strings; no field of
         * LoginInfoBean is of this type, so an instance stands apart from any login record.
         */
        public static class MothedsBean implements Serializable {

            public String name;
            public String type;
            public String tips;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }
    }

    /**
     * Non-static inner class: the compiler adds a hidden field pointing at the enclosing
     * GameBoxInfo, so Java serialization of a MemberInfoBean also writes that GameBoxInfo,
     * including its login_info.
     */
    public class MemberInfoBean implements Serializable {

        /**
         * member_id starts null, unlike the string fields initialized to "" below, so getMember_id
         * on a fresh bean returns null.
         */
        public String member_id;
        /**
         * Fields given "" (member_name, mobile, icon_link, real_name, gold_coins, nick_name,
         * identity_card, platform_coins, is_sign) return an empty string rather than null until
         * set, but their setters still accept and store null.
         */
        public String member_name = "";
        public boolean is_join_cluster;
        public String mobile="";
        public String icon_link="";
        public String real_name="";
        /**
         * gold_coins, like platform_coins and available_voucher, is held as text, so any
         * arithmetic needs a parse first, and the default "" makes Integer.parseInt throw
         * NumberFormatException.
         */
        public String gold_coins="";
        public String nick_name="";
        public String status;
        public boolean is_finish_newtask;
        public String identity_card="";
        public String available_voucher;
        public String qq;
        /**
         * The four auth and adult flags default to false; their setters drop the is prefix, so
         * isAdult is set through setAdult and isCheckAuth through setCheckAuth.
         */
        public boolean isCheckAuth;
        public boolean isAdult;
        public boolean isRealNameAuth;
        public boolean isCheckAdult;
        public String avatar_status;
        public String vip_level;
        public String mobile_code;
        public String platform_coins="";
        public String vipVersion;
        /**
         * is_sign is a String initialized to "", not a boolean like the other flags.
         */
        public String is_sign ="";
        /**
         * novice_fuli_show and novice_fuli_expire_time are ints that default to 0; this class
         * gives no meaning to their values or units.
         */
        public int novice_fuli_show;
        public int novice_fuli_expire_time;
        //回归用户配置
        //是否显示返利任务
        public boolean is_show_reg_gt_30day;
        //是否显示广告
        public boolean is_show_reg_between_8day_30day;
        //回归用户礼包地址
        public String reg_gt_30day_url;
        //补发过气礼包配置，控制是否显示和过期时间和地址
        public int novice_fuli_v2101_show;
        /**
         * Same int show and expire pair shape as novice_fuli_show and novice_fuli_expire_time,
         * plus a URL string that starts null.
         */
        public int novice_fuli_v2101_expire_time;
        public String novice_fuli_v2101_url;
        /**
         * float stores the rate in binary, so a value such as 0.1 is held only approximately.
         */
        public float tradeRate;
        /**
         * The three yx_ fields start null and are set and read independently; nothing here ties
         * the token to the account.
         */
        public String yx_token;
        public String yx_nickname;
        public String yx_account;
        public String monthCardHotTipsImg;


        public String getAvailable_voucher() {
            return available_voucher;
        }

        public void setAvailable_voucher(String available_voucher) {
            this.available_voucher = available_voucher;
        }

        public String getAvatar_status() {
            return avatar_status;
        }

        public void setAvatar_status(String avatar_status) {
            this.avatar_status = avatar_status;
        }

        public String getGold_coins() {
            return gold_coins;
        }

        public void setGold_coins(String gold_coins) {
            this.gold_coins = gold_coins;
        }

        public String getIcon_link() {
            return icon_link;
        }

        public void setIcon_link(String icon_link) {
            this.icon_link = icon_link;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        /**
         * getIs_finish_newtask and isIs_finish_newtask both read is_finish_newtask, so the two
         * getters always agree.
         */
        public boolean getIs_finish_newtask(){
            return is_finish_newtask;
        }

        public boolean isIs_finish_newtask() {
            return is_finish_newtask;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMonthCardHotTipsImg() {
            return monthCardHotTipsImg;
        }

        public void setMonthCardHotTipsImg(String monthCardHotTipsImg) {
            this.monthCardHotTipsImg = monthCardHotTipsImg;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPlatform_coins() {
            return platform_coins;
        }

        public void setPlatform_coins(String platform_coins) {
            this.platform_coins = platform_coins;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVip_level() {
            return vip_level;
        }

        public void setVip_level(String vip_level) {
            this.vip_level = vip_level;
        }

        public boolean isAdult() {
            return isAdult;
        }

        /**
         * The parameter is named adult, so the bare name isAdult can only mean the field and no
         * this. prefix is needed; the same holds for the other three flag setters.
         */
        public void setAdult(boolean adult) {
            isAdult = adult;
        }

        public boolean isCheckAdult() {
            return isCheckAdult;
        }

        public void setCheckAdult(boolean checkAdult) {
            isCheckAdult = checkAdult;
        }

        public boolean isCheckAuth() {
            return isCheckAuth;
        }

        public void setCheckAuth(boolean checkAuth) {
            isCheckAuth = checkAuth;
        }

        public boolean isRealNameAuth() {
            return isRealNameAuth;
        }

        public void setRealNameAuth(boolean realNameAuth) {
            isRealNameAuth = realNameAuth;
        }

        public String getMobile_code() {
            return mobile_code;
        }

        public void setMobile_code(String mobile_code) {
            this.mobile_code = mobile_code;
        }

        public void setIs_join_cluster(boolean is_join_cluster) {
            this.is_join_cluster = is_join_cluster;
        }

        public void setIs_finish_newtask(boolean is_finish_newtask) {
            this.is_finish_newtask = is_finish_newtask;
        }

        public boolean isIs_join_cluster() {
            return is_join_cluster;
        }

        public int getNovice_fuli_show() {
            return novice_fuli_show;
        }

        public void setNovice_fuli_show(int novice_fuli_show) {
            this.novice_fuli_show = novice_fuli_show;
        }

        public int getNovice_fuli_expire_time() {
            return novice_fuli_expire_time;
        }

        public void setNovice_fuli_expire_time(int novice_fuli_expire_time) {
            this.novice_fuli_expire_time = novice_fuli_expire_time;
        }

        public boolean isIs_show_reg_gt_30day() {
            return is_show_reg_gt_30day;
        }

        public void setIs_show_reg_gt_30day(boolean is_show_reg_gt_30day) {
            this.is_show_reg_gt_30day = is_show_reg_gt_30day;
        }

        public boolean isIs_show_reg_between_8day_30day() {
            return is_show_reg_between_8day_30day;
        }

        public void setIs_show_reg_between_8day_30day(boolean is_show_reg_between_8day_30day) {
            this.is_show_reg_between_8day_30day = is_show_reg_between_8day_30day;
        }

        public String getReg_gt_30day_url() {
            return reg_gt_30day_url;
        }

        public void setReg_gt_30day_url(String reg_gt_30day_url) {
            this.reg_gt_30day_url = reg_gt_30day_url;
        }

        public int getNovice_fuli_v2101_show() {
            return novice_fuli_v2101_show;
        }

        public void setNovice_fuli_v2101_show(int novice_fuli_v2101_show) {
            this.novice_fuli_v2101_show = novice_fuli_v2101_show;
        }

        public int getNovice_fuli_v2101_expire_time() {
            return novice_fuli_v2101_expire_time;
        }

        public void setNovice_fuli_v2101_expire_time(int novice_fuli_v2101_expire_time) {
            this.novice_fuli_v2101_expire_time = novice_fuli_v2101_expire_time;
        }

        public String getNovice_fuli_v2101_url() {
            return novice_fuli_v2101_url;
        }

        public void setNovice_fuli_v2101_url(String novice_fuli_v2101_url) {
            this.novice_fuli_v2101_url = novice_fuli_v2101_url;
        }

        public float getTradeRate() {
            return tradeRate;
        }

        public void setTradeRate(float tradeRate) {
            this.tradeRate = tradeRate;
        }

        public String getVipVersion() {
            return vipVersion;
        }

        public void setVipVersion(String vipVersion) {
            this.vipVersion = vipVersion;
        }

        public String getYx_account() {
            return yx_account;
        }

        public void setYx_account(String yx_account) {
            this.yx_account = yx_account;
        }

        public String getYx_nickname() {
            return yx_nickname;
        }

        public void setYx_nickname(String yx_nickname) {
            this.yx_nickname = yx_nickname;
        }

        public String getYx_token() {
            return yx_token;
        }

        public void setYx_token(String yx_token) {
            this.yx_token = yx_token;
        }
    }
}
