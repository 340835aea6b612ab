package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the Laya engine's native bridge: it logs the script it is given.
 */
public class ConchJNI {
    /**
     * Only logs; Laya would run the script.
     */
    public static void RunJS(String script) {
        Log.i("Laya", "RunJS " + script);
    }
}
