/*
 * Callback contract that receives an activity result's codes and intent, plus a separate
 * CallbackResult response.
 */
package elvilia;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(int resultCode, int requestCode, Intent data);
    void onResponse(CallbackResult response);
}
