/*
 * Adapts a plain view click to an OnWindowViewClickListener, passing the EasyWindow given at
 * construction along with the clicked view so the handler knows which window was clicked.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.util.window.EasyWindow;
import com.raldeto.maiysdk.util.window.OnWindowViewClickListener;

public final class WindowClickListener implements View.OnClickListener {
    public final EasyWindow<?> window;
    public final OnWindowViewClickListener listener;

    public WindowClickListener(EasyWindow<?> window, OnWindowViewClickListener listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(window,view);
    }
}
