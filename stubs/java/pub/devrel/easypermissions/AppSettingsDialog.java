package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.db.policylib.PermissionPolicy;
import com.db.policylib.Policy;

import java.util.List;

/**
 * Stand-in for EasyPermissions' settings dialog as PolicyLib ships it (not served): sends the user
 * to the app's settings screen for the denied permissions.
 */
public class AppSettingsDialog {

    private final Activity activity;

    private AppSettingsDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the app's details settings screen for a result with the request code, or answers
     * policyCancelClick(requestCode).
     */
    public void show(int requestCode, List<PermissionPolicy> policies, Policy.PolicyClick policyClick) {
        StringBuilder message = new StringBuilder("请在设置中开启以下权限：");
        for (PermissionPolicy policy : policies) {
            message.append('\n').append(policy.getTitle());
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限被禁止")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("去设置", (d, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .setNegativeButton("取消", (d, which) -> policyClick.policyCancelClick(requestCode))
                .show();
    }

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity);
        }
    }
}
