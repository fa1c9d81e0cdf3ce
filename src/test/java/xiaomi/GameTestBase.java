/*
 * Shared Robolectric set-up for the app's tests. newProcess resets the static state a new process
 * would start without. start builds GameMainActivity through its full start-up sequence. The
 * helpers act on the latest AlertDialog and search the captured log. enterGame chains these: it
 * grants both permissions so the cards are skipped, then answers consent and login with their
 * positive buttons.
 */
package xiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

import demo.JSBridge;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does and answers its dialogs as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /**
     * Titles of the consent, permission-card and login dialogs, compared against title().
     */
    static final String CONSENT = "用户协议与隐私政策概要";
    static final String CARDS = "权限";
    static final String LOGIN = "小米账号登录";

    Application app;
    ActivityController<GameMainActivity> controller;
    GameMainActivity activity;

    /** Process-wide state lives on in Robolectric's sandbox between tests; a new process has none. */
    @Before
    public void newProcess() {
        app = RuntimeEnvironment.getApplication();
        // These static values outlive a single test in the sandbox and would leak consent,
        // switches and entry time into the next test.
        UMConfigure.isInit = false;
        JSBridge.sSwitchBean = new SwitchBean();
        Constants.recordIntoGame = 0;
    }

    void start() {
        // setup() runs create through resume and makes the activity visible, so the first dialog
        // is already showing when start returns.
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        activity = controller.get();
    }

    void grantBoth() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Permissions held, consent given and login answered: the game runs. */
    void enterGame() {
        grantBoth();
        start();
        // The first click agrees to consent. Because both permissions are already held, the next
        // dialog is login, and the second click logs in.
        click(DialogInterface.BUTTON_POSITIVE);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title() {
        // String.valueOf turns a missing title into "null", so a comparison fails instead of
        // throwing.
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    static void click(int button) {
        dialog().getButton(button).performClick();
        // Idling runs whatever the click posted, so the next dialog is showing before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String part) {
        // Matches a substring of the message only; tags are not searched.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(part));
    }
}
