/*
 * Both methods do the same thing: each returns a new Intent with only the action set.
 */
package elvilia;

import android.content.Intent;

public class IntentFactory {

    public static Intent create(String action) {
        return new Intent(action);
    }

    public static Intent newIntent(String action) {
        return new Intent(action);
    }
}
