package contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import j4.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import z3.g_2;
import z3.w_2;

public final class RequestMultiplePermissions extends c.a_2<String[], Map<String, Boolean>> {
    public static final RequestMultiplePermissions.Companion Companion = new RequestMultiplePermissions.Companion(null);

    @Override
    public Map<String, Boolean> a(int resultCode, Intent intent) {
        Map<String, Boolean> map;
        // Only RESULT_OK with both extras present is parsed. A cancelled result, a null
        // intent or a missing array all take w_2.d().
        if (resultCode != Activity.RESULT_OK) {
            map = w_2.d();
        } else if (intent == null) {
            map = w_2.d();
        } else {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                // Sized to grantResults so that the i-th flag lines up with the i-th permission
                // when the two are paired below.
                Collection<Boolean> granted = new ArrayList<>(grantResults.length);
                for (int index = 0; index < grantResults.length; index++) {
                    int grantResult = grantResults[index];
                    // PERMISSION_GRANTED is true. Any other code counts as denied.
                    granted.add(grantResult == PackageManager.PERMISSION_GRANTED);
                }

                // Pair each permission with whether it was granted
                map = w_2.g(g_2.m(z3.a_2.d(permissions), granted));
            } else {
                map = w_2.d();
            }

        }

        return map;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }
    }
}
