package layaair.game.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the LayaAir engine (the engine can't be had): its view is a plain one.
 */
public class GameEngine {

    private final TextView view;

    public GameEngine(Context context) {
        view = new TextView(context);
        view.setText("LayaAir");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
    }

    public View getView() {
        return view;
    }
}
