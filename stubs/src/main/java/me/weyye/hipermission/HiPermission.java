// Stand-in for HiPermission: checks the listed permissions through the Android API and requests the
// missing ones from the activity (through a headless fragment that receives the result); each granted
// one is reported by onGuarantee and each refused one by onDeny, and onFinish follows when all are
// granted. Its explanation dialog is not shown, so title, msg, filterColor and animStyle change nothing.
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        return this;
    }

    public HiPermission msg(String msg) {
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public HiPermission filterColor(int color) {
        return this;
    }

    public HiPermission animStyle(int style) {
        return this;
    }

    /**
     * onClose is never called here, unlike HiPermission, which calls it when the user closes its
     * dialog.
     */
    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(context, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        // Needs a FragmentActivity context here, unlike HiPermission, which opens its own activity
        // from any context.
        RequestFragment fragment = new RequestFragment();
        fragment.items = items;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "HiPermission").commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public static class RequestFragment extends Fragment {
        List<PermissionItem> items;
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            boolean all = true;
            for (int i = 0; i < permissions.length; i++) {
                int position = 0;
                while (position < items.size() && !items.get(position).permission.equals(permissions[i])) {
                    position++;
                }
                if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(permissions[i], position);
                } else {
                    all = false;
                    callback.onDeny(permissions[i], position);
                }
            }
            if (all) {
                callback.onFinish();
            }
        }
    }
}
