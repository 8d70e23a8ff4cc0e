/*
 * Popup callback for the chat team window. It ignores every event except keyboard changes, which
 * it uses to close the popup after the keyboard has been shown and then hidden. The keyboard state
 * lives in the owner window's keyboardVisible flag, which persists between calls.
 */
package elvilia;

import com.raldeto.maiysdk.ui.imui.ChatTeamWindow;
import com.raldeto.maiysdk.util.xpopup.core.BasePopupView;
import com.raldeto.maiysdk.util.xpopup.interfaces.XPopupCallback;

public class PopupCallbackAdapter implements XPopupCallback {
    public final ChatTeamWindow owner;

    public PopupCallbackAdapter(ChatTeamWindow owner){
        super();
        this.owner=owner;
    }

    @Override
    public void onCreated(BasePopupView popupView) {
    }

    @Override
    public void beforeShow(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }

    @Override
    public void beforeDismiss(BasePopupView popupView) {
    }

    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    @Override
    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
        // Any positive height marks the keyboard as seen. Heights below 10 then count as closed.
        if (height > 0) {
            this.owner.keyboardVisible = true;
        }
        // dismiss once the keyboard that was shown has been closed again
        if (this.owner.keyboardVisible && popupView.isShow() && height < 10) {
            popupView.dismiss();
            // Clearing the flag stops later small heights from dismissing again until the keyboard
            // reappears.
            this.owner.keyboardVisible = false;
        }
    }

    @Override
    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
    }

    @Override
    public void onClickOutside(BasePopupView popupView) {
    }
}
