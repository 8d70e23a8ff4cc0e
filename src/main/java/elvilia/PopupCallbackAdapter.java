package elvilia;

import com.raldeto.maiysdk.util.xpopup.core.BasePopupView;
import com.raldeto.maiysdk.util.xpopup.interfaces.XPopupCallback;

public class PopupCallbackAdapter implements XPopupCallback {
    public final InputPanel$PopupShower owner;

    public PopupCallbackAdapter(InputPanel$PopupShower owner){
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
    public void onKeyBoardStateChanged(BasePopupView popupView, int i) {
        if (i > 0) {
            this.owner.outer.host.keyboardVisible = true;
        }
        // dismiss once the keyboard that was shown has been closed again
        if (this.owner.outer.host.keyboardVisible && popupView.isShow() && i < 10) {
            popupView.dismiss();
            this.owner.outer.host.keyboardVisible = false;
        }
    }

    @Override
    public void onDrag(BasePopupView popupView, int i, float f, boolean z) {
    }

    @Override
    public void onClickOutside(BasePopupView popupView) {
    }
}
