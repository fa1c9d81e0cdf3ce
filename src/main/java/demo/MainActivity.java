package demo;

import android.app.Activity;
import android.view.ViewGroup;

import com.chot.tpfymnq.mi.R;

import layaair.game.browser.GameEngine;
import xiaomi.Constants;

/**
 * The engine template's activity: initEngine() shows the game layout with the engine's view.
 */
public class MainActivity extends Activity {

    /**
     * Shows the game layout, puts the engine's view in its game area and records the time of
     * entering the game.
     */
    protected void initEngine() {
        setContentView(R.layout.activity_game);
        ViewGroup gameContainer = findViewById(R.id.game_container);
        gameContainer.addView(new GameEngine(this).getView());
        // isClickAd measures the real-user time from this moment; tests check it is above zero
        // once the game runs.
        Constants.recordIntoGame = System.currentTimeMillis();
    }
}
