// Stand-in for the game toolbox library's panel callback (package name as the callers spell it).
package com.ssy185.sdk.common.base.inerface;

public interface GmtBoxViewListener {
    void onPanelDismiss();
}
