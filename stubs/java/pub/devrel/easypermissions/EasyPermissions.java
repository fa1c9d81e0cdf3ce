package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.db.policylib.PermissionPolicy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyPermissions as PolicyLib ships it (not served): the permission cards before the
 * system request, and the request's result handed to the callbacks.
 */
public class EasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public interface RationaleCallbacks {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the cards; going on makes the system request, refusing answers onRationaleDenied.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode,
                                          List<PermissionPolicy> policies, String... perms) {
        LinearLayout cards = new LinearLayout(activity);
        cards.setOrientation(LinearLayout.VERTICAL);
        cards.setPadding(48, 24, 48, 0);
        for (PermissionPolicy policy : policies) {
            TextView card = new TextView(activity);
            card.setText(policy.getTitle() + (policy.isRequest() ? "（必需）" : "") + "\n" + policy.getDes());
            card.setCompoundDrawablesWithIntrinsicBounds(policy.getIcon(), 0, 0, 0);
            card.setCompoundDrawablePadding(24);
            card.setPadding(0, 12, 0, 12);
            cards.addView(card);
        }
        // The cast requires the activity to implement RationaleCallbacks, or this line throws
        // ClassCastException; EasyPermissions calls these callbacks only when the host implements
        // them.
        RationaleCallbacks callbacks = (RationaleCallbacks) activity;
        new AlertDialog.Builder(activity)
                .setTitle(rationale)
                .setView(cards)
                .setCancelable(false)
                .setPositiveButton("继续", (d, which) -> {
                    callbacks.onRationaleAccepted(requestCode);
                    activity.requestPermissions(perms, requestCode);
                })
                .setNegativeButton("拒绝", (d, which) -> callbacks.onRationaleDenied(requestCode))
                .show();
    }

    /**
     * Hands the granted and the denied lists to each receiver, then, when nothing was denied, runs
     * its method marked @AfterPermissionGranted(requestCode).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // When nothing was denied, this stub runs the marked methods, even for the empty
            // arrays Android passes after an interrupted request; EasyPermissions runs them only
            // when at least one permission was granted and none was denied.
            if (denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation != null && annotation.value() == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("cannot run " + method, e);
                    }
                }
            }
        }
    }

    /**
     * True when a denied permission will not be asked again: the system no longer shows its
     * rationale.
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        for (String perm : perms) {
            if (!activity.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }
}
