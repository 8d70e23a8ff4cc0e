/*
 * Picks and applies UI resources that depend on an integer flag. Each method reads the flag from
 * DataUtil.getAgentFlag and, for the values 1 to 5, picks a resource name carrying that flag's
 * suffix; any other value falls to a default set. The names become ids through ResourceUtil's
 * mipmap, drawable, layout or color lookups. The result is then set on an ImageView, inflated,
 * returned as a Drawable, or passed with the context's Resources to
 * ViewBackgroundUtil.setBackground. The class holds no fields and re-reads the flag on every call,
 * so a new value from DataUtil takes effect on the next call with no reset. Two methods ignore the
 * flag and color views from DataUtil.getThemeColor's string instead.
 */
package com.raldeto.maiysdk.util;

import elvilia.ViewBackgroundUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.maiysdk.net.DataUtil;

/**
 * Static helpers only; callers pass the Context each time because every lookup, the flag included,
 * needs it. Adding a sixth flag means adding a case to each flag switch below, because any switch
 * left without that case silently sends the new flag to its default branch.
 */
public class SetThemeColorUtil {

    /**
     * 设置底部main_tab图标
     *
     * @param index 第几个位置
     */
    public static void setMainIcon(Context mContext, ImageView imageView, int index, boolean isSelected) {
        // An unselected tab uses one shared set of names whatever the flag, so the flag is read
        // only for the selected state. Index 1, 2 and 3 have their own icons, and every other
        // index, such as 0, 4 or -1, falls to the _mine icon, so the last tab needs no exact
        // index.
        if (!isSelected) {
            switch (index) {
                case 1:
                    imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_default_welfare"));
                    break;
                case 2:
                    imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_default_chat"));
                    break;
                case 3:
                    imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_default_activity"));
                    break;
                default:
                    imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_default_mine"));
                    break;
            }
            // Returning here keeps the flag switch below from overwriting the unselected icon just
            // set.
            return;
        }

        // Selected tab: the flag picks the set and the index picks the icon within it. Example:
        // flag 2 with index 3 gives the flag-2 set's _activity name, and flag 4 with index 7
        // reaches the inner default and gives that set's _mine name.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_52wan_welfare"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_52wan_chat"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_52wan_activity"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_52wan_mine"));
                        break;
                }
                // This outer break is what stops control from falling through into case 2, where
                // the image would be replaced by the flag-2 set's icon.
                break;
            case 2:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_heigu_welfare"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_heigu_chat"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_heigu_activity"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_heigu_mine"));
                        break;
                }
                break;
            case 3:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_huizhua_welfare"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_huizhua_chat"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_huizhua_activity"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_huizhua_mine"));
                        break;
                }
                break;
            case 4:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_005_welfare"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_005_chat"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_005_activity"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_005_mine"));
                        break;
                }
                break;
            case 5:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_001_welfare"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_001_chat"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_001_activity"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_001_mine"));
                        break;
                }
                break;
            default:
                // Flags outside 1 to 5, including 0 or negative values, use setDefaultNavIcon. Its
                // names differ from the unselected names at the top of this method, so a selected
                // tab still shows its selected look under an unknown flag.
                setDefaultNavIcon(mContext, imageView, index);
                break;
        }
    }

    /**
     * 个人中心列表选项卡图标
     *
     * @param index 第几个位置
     */
    public static void setMineIcon(Context mContext, ImageView imageView, int index) {
        // There is no selection state here. Index 1 to 6 each map to their own item icon (trumpet,
        // rebates, account, bill, message, game), and any other index gets the _service icon.
        // Example: flag 5 with index 4 gives the flag-5 _bill name, and flag 1 with index 0 gives
        // the flag-1 _service name.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_52wan_trumpet"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_52wan_rebates"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_52wan_account"));
                        break;
                    case 4:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_52wan_bill"));
                        break;
                    case 5:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_52wan_message"));
                        break;
                    case 6:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_52wan_game"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_52wan_service"));
                        break;
                }
                // As in setMainIcon, each outer break keeps one flag's inner switch from falling
                // into the next flag's case and replacing the image.
                break;
            case 2:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_heigu_trumpet"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_heigu_rebates"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_heigu_account"));
                        break;
                    case 4:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_heigu_bill"));
                        break;
                    case 5:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_heigu_message"));
                        break;
                    case 6:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_heigu_game"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_heigu_service"));
                        break;
                }
                break;
            case 3:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_huizhua_trumpet"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_huizhua_rebates"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_huizhua_account"));
                        break;
                    case 4:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_huizhua_bill"));
                        break;
                    case 5:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_huizhua_message"));
                        break;
                    case 6:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_huizhua_game"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_huizhua_service"));
                        break;
                }
                break;
            case 4:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_005_trumpet"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_005_rebates"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_005_account"));
                        break;
                    case 4:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_005_bill"));
                        break;
                    case 5:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_005_message"));
                        break;
                    case 6:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_005_game"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_005_service"));
                        break;
                }
                break;
            case 5:
                switch (index) {
                    case 1:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_001_trumpet"));
                        break;
                    case 2:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_001_rebates"));
                        break;
                    case 3:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_001_account"));
                        break;
                    case 4:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_001_bill"));
                        break;
                    case 5:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_001_message"));
                        break;
                    case 6:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_001_game"));
                        break;
                    default:
                        imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_001_service"));
                        break;
                }
                break;
            default:
                // Unknown flags delegate to setDefaultMineIcon, which uses the same index mapping
                // as the cases above, so each index means the same item under every set.
                setDefaultMineIcon(mContext, imageView, index);
                break;
        }
    }

    /**
     * 底部选项卡默认图标
     */
    public static void setDefaultNavIcon(Context mContext, ImageView imageView, int index) {
        // Same index rule as setMainIcon: 1 welfare, 2 chat, 3 activity, anything else mine.
        // setMainIcon calls it for a selected tab when the flag is unmatched, and callers may use
        // it directly; it never reads the flag itself.
        switch (index) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_milu_welfare"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_milu_chat"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_milu_activity"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_nav_milu_mine"));
                break;
        }
    }

    /**
     * 个人中心列表选项卡默认图标
     */
    public static void setDefaultMineIcon(Context mContext, ImageView imageView, int index) {
        // Fallback set for setMineIcon, with the same seven outcomes: indexes 1 to 6 map to the
        // listed items and any other index to the service icon. The case order must stay identical
        // to the per-flag switches in setMineIcon, or an index would show a different item under
        // the default set.
        switch (index) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_milu_trumpet"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_milu_rebates"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_milu_account"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_milu_bill"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_milu_message"));
                break;
            case 6:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_milu_game"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_mine_milu_service"));
                break;
        }
    }

    /**
     * 获取loading
     */
    public static Drawable getLoadingDrawable(Context mContext) {
        // The name goes through getDrawableId and the Drawable is loaded from the context's
        // Resources. Nothing is cached in this class, so each call repeats both the flag read and
        // the lookup.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                return mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_loading_52wan"));
            case 2:
                return mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_loading_heigu"));
            case 3:
                return mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_loading_huizhua"));
            case 4:
                return mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_loading_005"));
            case 5:
                return mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_loading_001"));
            default:
                // Every path through the switch returns, so each flag value, known or not, leads
                // to a Drawable lookup.
                return mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_loading_milu"));
        }
    }

    /**
     * 获取刷新图标
     */
    public static Drawable getRefreshIcon(Context mContext) {
        // Unlike getLoadingDrawable, these names go through getMipapId, so each refresh icon must
        // exist where that lookup resolves names. Moving one of them to another resource type
        // means changing the lookup call as well as the name.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                return mContext.getResources().getDrawable(ResourceUtil.getMipapId(mContext, "ml_ic_register_refresh_52wan"));
            case 2:
                return mContext.getResources().getDrawable(ResourceUtil.getMipapId(mContext, "ml_ic_register_refresh_heigu"));
            case 3:
                return mContext.getResources().getDrawable(ResourceUtil.getMipapId(mContext, "ml_ic_register_refresh_huizhua"));
            case 4:
                return mContext.getResources().getDrawable(ResourceUtil.getMipapId(mContext, "ml_ic_register_refresh_005"));
            case 5:
                return mContext.getResources().getDrawable(ResourceUtil.getMipapId(mContext, "ml_ic_register_refresh_001"));
            default:
                return mContext.getResources().getDrawable(ResourceUtil.getMipapId(mContext, "ml_ic_register_refresh_milu"));
        }
    }

    /**
     * 获取主题色
     */
    public static int getThemeColor(Context mContext) {
        // Unlike getThemeColor16 and getThemeColorStr, the value here is looked up by name through
        // ResourceUtil.getColorId. A new flag therefore needs a matching color entry in the
        // resources, not only a new case in this switch.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                return ResourceUtil.getColorId(mContext, "ml_main_color_52wan");
            case 2:
                return ResourceUtil.getColorId(mContext, "ml_main_color_heigu");
            case 3:
                return ResourceUtil.getColorId(mContext, "ml_main_color_huizhua");
            case 4:
                return ResourceUtil.getColorId(mContext, "ml_main_color_005");
            case 5:
                return ResourceUtil.getColorId(mContext, "ml_main_color_001");
            default:
                return ResourceUtil.getColorId(mContext, "ml_main_color_milu");
        }
    }

    /**
     * 获取主题色 -16
     */
    public static int getThemeColor16(Context mContext) {
        // Returns Android ARGB ints whose top byte 0xFF means full opacity. Each RGB part matches
        // getThemeColorStr for the same flag; for example, flag 1 gives 0xFF54C5CD here and
        // "#54C5CD" there, so a color change must be made in both methods. As Java ints these
        // literals are negative, which the Android color APIs accept.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                return 0xFF54C5CD;
            case 2:
                return 0xFF00CDC6;
            case 3:
                return 0xFFEB424C;
            case 4:
                return 0xFF0096FB;
            case 5:
                return 0xFFE73B25;
            default:
                return 0xFFFFC000;
        }
    }

    /**
     * 获取主题色 -- 字符串
     */
    public static String getThemeColorStr(Context mContext) {
        // Six-digit "#RRGGBB" strings carry no alpha; Color.parseColor reads them as opaque, the
        // same as the 0xFF-prefixed ints in getThemeColor16 for the same flag.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                return "#54C5CD";
            case 2:
                return "#00CDC6";
            case 3:
                return "#EB424C";
            case 4:
                return "#0096FB";
            case 5:
                return "#E73B25";
            default:
                return "#FFC000";
        }
    }

    /**
     * 设置活动开关
     */
    public static void setActivitySwitch(Context mContext, ImageView imageView, boolean isLeft) {
        // isLeft only chooses between the left and right image within the flag's set. Example:
        // flag 3 with isLeft false gives the flag-3 right-switch name, and an unknown flag with
        // isLeft true gives the default set's left name.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, isLeft ? "ml_ic_switch_left_52wan" : "ml_ic_switch_right_52wan"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, isLeft ? "ml_ic_switch_left_heigu" : "ml_ic_switch_right_heigu"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, isLeft ? "ml_ic_switch_left_huizhua" : "ml_ic_switch_right_huizhua"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, isLeft ? "ml_ic_switch_left_005" : "ml_ic_switch_right_005"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, isLeft ? "ml_ic_switch_left_001" : "ml_ic_switch_right_001"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, isLeft ? "ml_ic_switch_left_milu" : "ml_ic_switch_right_milu"));
                break;
        }
    }

    /**
     * 设置 背景色为转换后的主色
     */
    public static void setBackgroundThemeColor(Context mContext, View view) {
        // The color comes from DataUtil.getThemeColor's string, not from this class's flag
        // switches, so it can differ from getThemeColor16 if the two sources disagree. The string
        // must be in a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; otherwise
        // parseColor throws IllegalArgumentException.
        view.setBackgroundColor(Color.parseColor(DataUtil.getThemeColor(mContext)));
    }

    /**
     * 设置 背景色为转换后的透明色
     */
    public static void setBackgroundTransparentColor(View view) {
        // The eight-digit form is read as #AARRGGBB, so alpha 00 makes the background fully
        // transparent. No Context is needed because no resource or flag is involved.
        view.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * 设置 喇叭背景
     */
    public static void setBackgroundTrumpet(Context mContext, View view) {
        // Starts as null, but every branch, the default included, assigns mContext.getResources(),
        // so the value passed below is never that initial null. Only drawableName differs between
        // flags.
        Resources resources = null;
        String drawableName;
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                resources = mContext.getResources();
                drawableName = "bg_redius_trumpet_52wan";
                break;
            case 2:
                resources = mContext.getResources();
                drawableName = "bg_redius_trumpet_heigu";
                break;
            case 3:
                resources = mContext.getResources();
                drawableName = "bg_redius_trumpet_huizhua";
                break;
            case 4:
                resources = mContext.getResources();
                drawableName = "bg_redius_trumpet_005";
                break;
            case 5:
                resources = mContext.getResources();
                drawableName = "bg_redius_trumpet_001";
                break;
            default:
                resources = mContext.getResources();
                drawableName = "bg_redius_trumpet_milu";
                break;
        }
        // No id is resolved in this class for these backgrounds. The bare name and the Resources
        // go to ViewBackgroundUtil.setBackground, so the names here must match what that helper
        // expects.
        ViewBackgroundUtil.setBackground(mContext, drawableName, resources, view);

    }

    /**
     * 设置 4dp圆角边框的警告背景
     */
    public static void setBackgroundWarn(Context mContext, View view) {
        // Same shape as setBackgroundTrumpet: the flag picks its own line_4dp name, and any
        // unmatched flag uses the default set's name.
        Resources resources = null;
        String drawableName;
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                resources = mContext.getResources();
                drawableName = "bg_redius_52wan_line_4dp";
                break;
            case 2:
                resources = mContext.getResources();
                drawableName = "bg_redius_heigu_line_4dp";
                break;
            case 3:
                resources = mContext.getResources();
                drawableName = "bg_redius_huizhua_line_4dp";
                break;
            case 4:
                resources = mContext.getResources();
                drawableName = "bg_redius_005_line_4dp";
                break;
            case 5:
                resources = mContext.getResources();
                drawableName = "bg_redius_001_line_4dp";
                break;
            default:
                resources = mContext.getResources();
                drawableName = "bg_redius_milu_line_4dp";
                break;
        }
        // Resources is the same in every branch, so the name passed here is the only thing that
        // depends on the flag.
        ViewBackgroundUtil.setBackground(mContext, drawableName, resources, view);
    }

    /**
     * 设置 客服悬浮窗图标
     */
    public static void setChatIcon(Context mContext, ImageView imageView) {
        // These names use short suffixes, and the default has no suffix at all, unlike the "elvilia"
        // defaults elsewhere in this class. Renaming a resource has to follow this scheme.
        switch (DataUtil.getAgentFlag(mContext)) {
            // Every branch sets the image through getMipapId. Unlike the tab and checkbox icons,
            // there is no selected or unselected variant, so one call covers every state of the
            // view.
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_chat_draggable_52"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_chat_draggable_hg"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_chat_draggable_hz"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_chat_draggable_05"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_chat_draggable_01"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_chat_draggable"));
                break;
        }
    }

    /**
     * 设置 checkbox 图标
     */
    public static void setCheckBoxIcon(Context mContext, ImageView imageView, boolean isSelected) {
        // The unchecked image is one shared name for all flags, and the method returns before it
        // reads the flag. Only the checked image comes from a per-flag set, and unknown flags use
        // the default set's checked name.
        if (!isSelected) {
            imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_checkbox_default"));
            return;
        }
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_checkbox_52wan"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_checkbox_heigu"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_checkbox_huizhua"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_checkbox_005"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_checkbox_001"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_checkbox_milu"));
                break;
        }
    }

    /**
     * 设置 圆角 圆形背景色
     */
    public static void setCircle(Context mContext, View view) {
        // Passes mContext.getResources() inline in each call rather than through a local variable.
        // The effect matches setCircle6 and the other background helpers: only the name changes
        // with the flag.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                ViewBackgroundUtil.setBackground(mContext, "bg_redius_52wan", mContext.getResources(), view);
                break;
            case 2:
                ViewBackgroundUtil.setBackground(mContext, "bg_redius_heigu", mContext.getResources(), view);
                break;
            case 3:
                ViewBackgroundUtil.setBackground(mContext, "bg_redius_huizhua", mContext.getResources(), view);
                break;
            case 4:
                ViewBackgroundUtil.setBackground(mContext, "bg_redius_005", mContext.getResources(), view);
                break;
            case 5:
                ViewBackgroundUtil.setBackground(mContext, "bg_redius_001", mContext.getResources(), view);
                break;
            default:
                ViewBackgroundUtil.setBackground(mContext, "bg_redius_milu", mContext.getResources(), view);
                break;
        }
    }

    /**
     * 设置 四角为6的 圆形背景色
     */
    public static void setCircle6(Context mContext, View view) {
        // Same local-variable pattern as setBackgroundTrumpet, picking the flag's 6dp name.
        // resources is assigned in every branch before the call below.
        Resources resources = null;
        String drawableName;
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                resources = mContext.getResources();
                drawableName = "bg_redius_6dp_52wan";
                break;
            case 2:
                resources = mContext.getResources();
                drawableName = "bg_redius_6dp_heigu";
                break;
            case 3:
                resources = mContext.getResources();
                drawableName = "bg_redius_6dp_huizhua";
                break;
            case 4:
                resources = mContext.getResources();
                drawableName = "bg_redius_6dp_005";
                break;
            case 5:
                resources = mContext.getResources();
                drawableName = "bg_redius_6dp_001";
                break;
            default:
                resources = mContext.getResources();
                drawableName = "bg_redius_6dp_milu";
                break;
        }
        ViewBackgroundUtil.setBackground(mContext, drawableName, resources, view);
    }

    /**
     * 设置 顶部为10的 圆角矩形背景色
     */
    public static void setCircleTop10(Context mContext, View view) {
        // Picks the flag's top10 name. As in the other background helpers, the default branch also
        // assigns resources, so an unknown flag still reaches setBackground with the context's
        // Resources.
        Resources resources = null;
        String drawableName;
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                resources = mContext.getResources();
                drawableName = "bg_redius_top10_52wan";
                break;
            case 2:
                resources = mContext.getResources();
                drawableName = "bg_redius_top10_heigu";
                break;
            case 3:
                resources = mContext.getResources();
                drawableName = "bg_redius_top10_huizhua";
                break;
            case 4:
                resources = mContext.getResources();
                drawableName = "bg_redius_top10_005";
                break;
            case 5:
                resources = mContext.getResources();
                drawableName = "bg_redius_top10_001";
                break;
            default:
                resources = mContext.getResources();
                drawableName = "bg_redius_top10_milu";
                break;
        }
        ViewBackgroundUtil.setBackground(mContext, drawableName, resources, view);
    }

    /**
     * 设置 编辑图标
     */
    public static void setEditIcon(Context mContext, ImageView imageView) {
        // Flags 1 to 5 get their own edit icon and any other flag gets the default name, all
        // through getMipapId.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_edit_52wan"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_edit_heigu"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_edit_huizhua"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_edit_005"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_edit_001"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_edit_milu"));
                break;
        }
    }

    /**
     * 设置 签到图标
     */
    public static void setGiftGameSignIcon(Context mContext, ImageView imageView) {
        // Only the _00 variant of the sign icon is chosen, whatever the flag; the flag changes
        // only the set the name comes from.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_game_sign_00_52wan"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_game_sign_00_heigu"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_game_sign_00_huizhua"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_game_sign_00_005"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_game_sign_00_001"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_game_sign_00_milu"));
                break;
        }
    }

    /**
     * 设置 空心圆形背景色
     */
    public static void setHollowCircle(Context mContext, View view) {
        // Picks the flag's hollow name. The Resources value is the same for all branches, so the
        // name alone ties the shape to a flag.
        Resources resources = null;
        String drawableName;
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                resources = mContext.getResources();
                drawableName = "bg_redius_hollow_52wan";
                break;
            case 2:
                resources = mContext.getResources();
                drawableName = "bg_redius_hollow_heigu";
                break;
            case 3:
                resources = mContext.getResources();
                drawableName = "bg_redius_hollow_huizhua";
                break;
            case 4:
                resources = mContext.getResources();
                drawableName = "bg_redius_hollow_005";
                break;
            case 5:
                resources = mContext.getResources();
                drawableName = "bg_redius_hollow_001";
                break;
            default:
                resources = mContext.getResources();
                drawableName = "bg_redius_hollow_milu";
                break;
        }
        ViewBackgroundUtil.setBackground(mContext, drawableName, resources, view);
    }

    /**
     * 加载框
     */
    public static View setLoading(Context mContext) {
        // Inflates the flag's loading layout with a null parent. The returned View is therefore
        // attached to no hierarchy and its root element's layout params are not applied, so the
        // caller must place it in a dialog or parent itself. Each call inflates a new View.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                return LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ml_dialog_loading_52wan"), null);
            case 2:
                return LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ml_dialog_loading_heigu"), null);
            case 3:
                return LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ml_dialog_loading_huizhua"), null);
            case 4:
                return LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ml_dialog_loading_005"), null);
            case 5:
                return LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ml_dialog_loading_001"), null);
            default:
                return LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ml_dialog_loading_milu"), null);
        }
    }

    /**
     * 客服图标
     */
    public static void setLoginServiceIcon(Context mContext, ImageView imageView) {
        // Flags 1 to 5 each have their own login service icon, and any other flag gets the default
        // name through the same getMipapId lookup.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_login_service_52wan"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_login_service_heigu"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_login_service_huizhua"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_login_service_005"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_login_service_001"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_login_service_milu"));
                break;
        }
    }

    /**
     * 设置 右箭头图标
     */
    public static void setRightIcon(Context mContext, ImageView imageView) {
        // Flags 1 to 5 get their own right-arrow icon and any other flag gets the default name.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_right_52wan"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_right_heigu"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_right_huizhua"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_right_005"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_right_001"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_right_milu"));
                break;
        }
    }

    /**
     * 设置 切换图标
     */
    public static void setSwitchIcon(Context mContext, ImageView imageView) {
        // The flag picks the switch icon name; this is separate from setActivitySwitch, whose
        // names add a left or right part.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_switch_52wan"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_switch_heigu"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_switch_huizhua"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_switch_005"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_switch_001"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_switch_milu"));
                break;
        }
    }

    /**
     * 设置主色字体
     */
    public static void setTextThemeColor(Context mContext, TextView view) {
        // Reads the same DataUtil.getThemeColor string as setBackgroundThemeColor, not this
        // class's flag-based colors, so text and background stay in step with each other.
        String colorStr = DataUtil.getThemeColor(mContext);
        // StringUtil.isEmpty guards the parse. When the string is empty the text color is left as
        // it was; when it is not empty it must be a form Color.parseColor accepts, or the call
        // throws IllegalArgumentException.
        if (!StringUtil.isEmpty(colorStr)) view.setTextColor(Color.parseColor(colorStr));
    }

    /**
     * 设置 感叹号图标
     */
    public static void setWarnIcon(Context mContext, ImageView imageView) {
        // Flags 1 to 5 get their own warning icon and any other flag gets the default name; like
        // the other icon setters, the result is applied directly to the given ImageView.
        switch (DataUtil.getAgentFlag(mContext)) {
            case 1:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_warn_52wan"));
                break;
            case 2:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_warn_heigu"));
                break;
            case 3:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_warn_huizhua"));
                break;
            case 4:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_warn_005"));
                break;
            case 5:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_warn_001"));
                break;
            default:
                imageView.setImageResource(ResourceUtil.getMipapId(mContext, "ml_ic_warn_milu"));
                break;
        }
    }


}
