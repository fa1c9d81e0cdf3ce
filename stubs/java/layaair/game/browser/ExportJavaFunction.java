package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's JS bridge (the engine can't be had): logs each answer for the
 * game's JS.
 */
public class ExportJavaFunction {

    /**
     * Only logs; LayaAir itself delivers the value to the game's JS.
     */
    public static void CallBackToJS(Class<?> cls, String functionName, Object value) {
        Log.i("LayaJS", "CallBackToJS " + cls.getName() + "." + functionName + " " + value);
    }
}
