/*
 * Gathers small reads for the rest of the SDK. Most getters map one fixed preference key to its
 * stored value through SPUtils and add a fallback where needed. The device helpers query the
 * Android ID, the network interfaces and WebView's user agent. Nothing here writes. The MAC, IP
 * and user-agent helpers catch their own failures and return a fallback instead of throwing.
 */
package com.raldeto.maiysdk.net;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.bean.SmallAccountInfo;
import com.raldeto.maiysdk.util.Constants;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads what the SDK stored through SPUtils: the agent (brand) flag and theme colour, the login,
 * the game box and the unid; plus the device values sent as request headers.
 */
public class DataUtil {

    /**
     * 1 52wan, 2 heigu, 3 huizhua, 4 "005", 5 "001"; 0 (nothing stored) and others are milu.
     */
    public static int getAgentFlag(Context context) {
        // Reads as 0 when the key was never stored, because 0 is SPUtils' int default.
        return SPUtils.getSharedIntData(context, "sp_key_agent_flag");
    }

    /**
     * "#RRGGBB", never empty: milu's colour until one is stored.
     */
    public static String getThemeColor(Context context) {
        String color = SPUtils.getSharedStringData(context, "sp_key_theme_color");
        // TextUtils.isEmpty covers both null and SPUtils' "" default for a missing key, so an
        // unset key gives the fallback.
        return TextUtils.isEmpty(color) ? "#FFC000" : color;
    }

    /**
     * Null until the game box info has been fetched.
     */
    public static GameBoxBean getGameBox(Context context) {
        // SPUtils gives null both when the key is missing and when the stored bytes can't be
        // deserialised. Any other stored type fails this cast.
        return (GameBoxBean) SPUtils.getSharedObjectData(context, "sp_key_game_box");
    }

    /**
     * Package of the game box app.
     */
    public static String getPackName(Context context) {
        GameBoxBean gameBox = getGameBox(context);
        // Gives "" rather than null when no game box is stored.
        return gameBox == null ? "" : gameBox.getPackageName();
    }

    /**
     * Class names of the panel's four tab pages.
     */
    public static List<String> getPackName() {
        // Arrays.asList gives a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList("MLMainMineFragment", "MLWelfareFragment", "MLMainCommunicationFragment",
                "MLMainActivityAndOpenServerFragment");
    }

    public static String getGameIcon(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_game_icon");
    }

    public static String getGameboxMemberinfo(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_gamebox_memberinfo");
    }

    public static String getUserName(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_ssgo_login_username");
    }

    public static String getToken(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_ssgo_login_token");
    }

    public static String getAltUsername(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_string_altusername");
    }

    public static boolean isLogin(Context context) {
        // True only while a non-empty token is stored, so clearing the token is enough to read as
        // logged out.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getUnid(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_unid");
    }

    /**
     * Whether the accelerator is on for this game.
     */
    public static boolean getIspeedv(Context context) {
        // Reads as false when never stored.
        return SPUtils.getSharedBooleanData(context, "sp_key_ispeedv");
    }

    public static boolean ischat() {
        // Reads a static field in Constants rather than the preferences, so its value lasts only
        // as long as the process.
        return Constants.ischat;
    }

    public static String getDeviceId(Context context) {
        // The device id is the Android ID as it stands.
        return getAndroidId(context);
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null becomes "", so callers always get a string.
        return androidId == null ? "" : androidId;
    }

    public static String getMacAddres() {
        try {
            // Only the interface named wlan0 with a hardware address is used; the others are
            // skipped. getNetworkInterfaces can return null, and the catch turns that into the
            // fallback.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (nif.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two upper-case hex digits, with a colon between bytes.
                        // Format treats a negative byte as unsigned, so bytes 0x0A and -1 give
                        // 0A:FF.
                        builder.append(builder.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when no wlan0 interface has an address or the lookup throws.
        return "02:00:00:00:00:00";
    }

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address in enumeration order, so on a
                    // device with several networks the result depends on interface order. IPv6
                    // addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getUserAgent(Context context) {
        try {
            // If WebView's default user agent throws, this falls back to the JVM's http.agent
            // property, which may itself be null.
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return System.getProperty("http.agent");
        }
    }

    /**
     * The small account marked as default, or null.
     */
    public static SmallAccountInfo.ListBean getDefault(SmallAccountInfo info) {
        // Checks the first entry marked default, in list order. A null info, a null list or no
        // marked entry all give null.
        if (info != null && info.getList() != null) {
            for (SmallAccountInfo.ListBean bean : info.getList()) {
                if (bean.isIsDefault()) {
                    return bean;
                }
            }
        }
        return null;
    }
}
