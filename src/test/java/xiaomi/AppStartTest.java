/*
 * Checks start-up from app creation up to the permission cards. It covers which SDKs start with
 * and without stored consent, and what agreeing or refusing the consent dialog stores and starts.
 * It also checks the dialog's two links to the policy and agreement screens. Finally it checks
 * that the window keeps its cutout mode and hidden bars across lifecycle changes.
 */
package xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chot.tpfymnq.mi.R;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import xiaomi.privacy.PrivacyActivity;
import xiaomi.privacy.UserAgreeActivity;
import xiaomi.screen_utils.SharedPreferencesHelper;

public class AppStartTest extends GameTestBase {

    @Test
    public void firstStartPreInitsUmengAndInitsOnlyTheUnionSdk() {
        // Clearing the log before onCreate means logged() sees only lines from this start.
        ShadowLog.clear();
        app.onCreate();
        assertTrue(logged("UNION SDK INIT SUCCESS"));
        // Without stored consent, Umeng is not initialised and no "init onSuccess" line appears.
        assertFalse(UMConfigure.isInit);
        assertFalse(logged("init onSuccess"));
    }

    @Test
    public void startWithConsentStoredAlsoInitsUmengAndTheAdSdk() {
        // Stores consent under Constants.SP_PRIVACY, used as both the file name and the key, and
        // then creates the app again.
        new SharedPreferencesHelper(app, Constants.SP_PRIVACY).put(Constants.SP_PRIVACY, true);
        ShadowLog.clear();
        app.onCreate();
        assertTrue(UMConfigure.isInit);
        assertTrue(logged("init onSuccess"));
    }

    @Test
    public void agreeStoresConsentStartsTheSdksThenAsksForPermissions() {
        start();
        assertEquals(CONSENT, title());
        click(DialogInterface.BUTTON_POSITIVE);
        // Reads the preferences file and key directly, so the check does not depend on the
        // helper's type dispatch.
        assertTrue(app.getSharedPreferences("privacy_key", 0).getBoolean("privacy_key", false));
        assertTrue(UMConfigure.isInit);
        assertTrue(logged("init onSuccess"));
        // No permission was granted in this test, so agreeing leads to the permission cards.
        assertEquals(CARDS, title());
    }

    @Test
    public void refuseEndsTheProcessWithoutConsent() {
        start();
        click(DialogInterface.BUTTON_NEGATIVE);
        // ShadowProcess records the kill instead of ending the JVM, so the test can go on
        // asserting afterwards.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(UMConfigure.isInit);
        // contains is used instead of getBoolean, so even a stored false would fail the test.
        assertFalse(app.getSharedPreferences("privacy_key", 0).contains("privacy_key"));
    }

    @Test
    public void dialogLinksOpenThePolicyAndTheAgreementWhichClose() {
        start();
        TextView message = dialog().findViewById(android.R.id.message);
        // The consent message carries exactly two clickable spans: the first opens the policy and
        // the second opens the agreement.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(message);
        Activity policy = openAndClose(PrivacyActivity.class);
        String policyText = ((TextView) policy.findViewById(R.id.tv_privacy_desc)).getText().toString();
        // The policy text must contain the company name, the app name inside 《》 and the time
        // string from resources.
        assertTrue(policyText.contains(app.getString(R.string.text_company_name)));
        assertTrue(policyText.contains("《" + app.getString(R.string.app_name) + "》"));
        assertTrue(policyText.contains(app.getString(R.string.privacy_time)));

        links[1].onClick(message);
        Activity agreement = openAndClose(UserAgreeActivity.class);
        assertEquals(app.getString(R.string.user_agreement),
                ((TextView) agreement.findViewById(R.id.tv_privacy_desc)).getText().toString());

        // jumpPrivacy starts the same PrivacyActivity directly, without going through the dialog
        // link.
        activity.jumpPrivacy();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private Activity openAndClose(Class<? extends Activity> screen) {
        // getNextStartedActivity pops the intent that the click recorded. Robolectric does not
        // launch it, so the screen is built here from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        opened.findViewById(R.id.iv_delete).performClick();
        assertTrue(opened.isFinishing());
        return opened;
    }

    @Test
    public void barsStayHiddenOnCreateResumeAndRestartWithTheCutoutUsed() {
        start();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        View decor = activity.getWindow().getDecorView();
        assertBarsHidden(decor);
        // Clearing the flags by hand stands in for the system showing the bars. Resume, and later
        // restart, must hide them again.
        decor.setSystemUiVisibility(0);
        controller.pause().resume();
        assertBarsHidden(decor);
        controller.pause().stop();
        decor.setSystemUiVisibility(0);
        controller.restart();
        assertBarsHidden(decor);
    }

    private static void assertBarsHidden(View decor) {
        int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // The mask checks only the two hiding flags and ignores the layout and immersive flags the
        // app also sets.
        assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
    }
}
