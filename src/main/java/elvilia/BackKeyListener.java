/*
 * Dialog key listener that consumes the Back key and returns false for every other key.
 */
package elvilia;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
  
  @Override
  public final boolean onKey(DialogInterface anInterface, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
