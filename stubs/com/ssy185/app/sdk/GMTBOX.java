// Stand-in for the game toolbox library (speed-up, auto-clicker, picture-in-picture, screen
// recording, cloud click plans). The tools are not rebuilt: opening a panel only records which one
// is open and its callback; no panel shows, so none is dismissed.
package com.ssy185.app.sdk;

import android.app.Activity;

import com.ssy185.sdk.common.base.inerface.GmtBoxViewListener;

import java.util.ArrayList;
import java.util.List;

public final class GMTBOX {

    public static String openPanel;
    public static GmtBoxViewListener panelListener;
    public static final List<String> pipExcludedViewClassNames = new ArrayList<>();

    private GMTBOX() {
    }

    private static void open(String panel, GmtBoxViewListener listener) {
        openPanel = panel;
        panelListener = listener;
    }

    public static void openSpeedPanel(GmtBoxViewListener listener) {
        open("speed", listener);
    }

    public static void openSimulateClickPanel(GmtBoxViewListener listener) {
        open("simulateClick", listener);
    }

    public static void configPipExcludeViewClassName(List<String> classNames) {
        pipExcludedViewClassNames.clear();
        pipExcludedViewClassNames.addAll(classNames);
    }

    public static void openPipPanel(GmtBoxViewListener listener) {
        open("pip", listener);
    }

    public static void openScreenRecordPanel() {
        open("screenRecord", null);
    }

    public static void openCloudSimulateClickPlansPanel(Activity activity) {
        open("cloudSimulateClickPlans", null);
    }
}
