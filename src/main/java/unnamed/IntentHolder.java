/*
 * Wraps one Intent in a mutable public field for passing around.
 */
package unnamed;

import android.content.Intent;

public class IntentHolder {
    public Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
