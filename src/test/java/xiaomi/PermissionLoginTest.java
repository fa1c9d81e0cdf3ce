/*
 * Walks the permission and login steps that follow consent. It covers which dialog comes next for
 * held or missing permissions, and how denied, permanently denied and refused requests go through
 * request code 125 and the settings screen. It also covers login success, a second login request
 * and login failure. Robolectric shows no system prompt, so permission results are fed to
 * onRequestPermissionsResult by hand; the back key's exit dialog is checked last.
 */
package xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chot.tpfymnq.mi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class PermissionLoginTest extends GameTestBase {

    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /** Agrees, then goes on from the permission cards to the system request. */
    private ShadowActivity.PermissionsRequest agreeAndGoOn() {
        // No permission is granted, so agreeing shows the cards and the second click sends the
        // system request.
        start();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(CARDS, title());
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(125, request.requestCode);
        return request;
    }

    private void answer(ShadowActivity.PermissionsRequest request, int result, boolean rationale) {
        for (String permission : request.requestedPermissions) {
            // Rationale true after a denial means the system will ask again, while false means the
            // user denied for good.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
        }
        // Both entries get the same result, which matches the two permissions requested here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothPermissionsHeldGoStraightToLogin() {
        grantBoth();
        start();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LOGIN, title());
    }

    @Test
    public void cardsForMissingPermissionsThenGrantedLeadToLogin() {
        // Only the phone-state permission is held, so the cards hold a single card for storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        start();
        click(DialogInterface.BUTTON_POSITIVE);
        ViewGroup cards = (ViewGroup) shadowOf(dialog()).getView();
        assertEquals(1, cards.getChildCount());
        assertTrue(((TextView) cards.getChildAt(0)).getText().toString().startsWith("存储权限"));
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting before the answer means the app's own check after the result sees both
        // permissions held.
        grantBoth();
        answer(request, PackageManager.PERMISSION_GRANTED, false);
        assertEquals(LOGIN, title());
    }

    @Test
    public void deniedIsAskedAgainAndDeniedForGoodGoesToSettingsThenChecksAgain() {
        ShadowActivity.PermissionsRequest request = agreeAndGoOn();
        // A plain denial, with rationale still shown, brings the cards back.
        answer(request, DENIED, true);
        assertEquals(CARDS, title());
        // A denial for good instead shows the dialog that leads to the settings screen.
        answer(request, DENIED, false);
        assertEquals("权限被禁止", title());
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // Settings is opened for a result with the same code 125, so its return goes back into the
        // permission check.
        assertEquals(125, settings.requestCode);
        grantBoth();
        // Even a cancelled return re-checks the permissions; both are now held, so login follows.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(LOGIN, title());
    }

    @Test
    public void refusedCardsAreStoredAndLaterStartsSkipTheRequest() {
        start();
        click(DialogInterface.BUTTON_POSITIVE);
        // The cards' negative button stores the refusal in sp_permission and moves straight on to
        // login.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(app.getSharedPreferences("sp_permission", 0).getBoolean("sp_permission", false));
        assertEquals(LOGIN, title());

        // Destroying the activity and creating the app again stand in for a later start with the
        // stored preferences kept.
        controller.pause().stop().destroy();
        app.onCreate();
        start();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LOGIN, title());
        // With the refusal stored, no permission request is sent at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void loginSuccessStartsTheGameAndTheAds() {
        enterGame();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.game_container)).getChildCount());
        assertTrue(Constants.recordIntoGame > 0);
        // The handler and both ad cores exist only after login has succeeded.
        assertTrue(activity.mHandler != null && activity.mBannerAdCore != null && activity.mFeedAdLargeCore != null);
    }

    @Test
    public void loginWhileOneIsOpenDoesNothing() {
        grantBoth();
        start();
        click(DialogInterface.BUTTON_POSITIVE);
        AlertDialog login = dialog();
        // A result with code 125 while the login dialog is open leaves that same dialog in place
        // and shows no toast.
        activity.onActivityResult(125, Activity.RESULT_OK, null);
        assertSame(login, dialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void loginFailureToastsAndLogsInAgain() {
        grantBoth();
        start();
        click(DialogInterface.BUTTON_POSITIVE);
        AlertDialog first = dialog();
        click(DialogInterface.BUTTON_NEGATIVE);
        // A failed login shows a toast and opens a new login dialog, and mHandler stays null
        // because the game has not started.
        assertEquals("登陆失败，请尝试重新登陆", ShadowToast.getTextOfLatestToast());
        assertFalse(first == dialog());
        assertEquals(LOGIN, title());
        assertNull(activity.mHandler);
    }

    @Test
    public void backKeyAsksOncePerPressAndOnlyExitEndsTheProcess() {
        enterGame();
        int shown = ShadowDialog.getShownDialogs().size();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A down and up pair counts as one press and adds exactly one dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // The exit dialog's negative button keeps the process alive and the activity running.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(activity.isFinishing());

        // A direct onKeyDown also opens the dialog, and its positive button kills the process.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
