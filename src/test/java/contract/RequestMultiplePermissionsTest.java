/*
 * Checks how the multiple-permissions contract turns an activity result into a map from each
 * permission to whether it was granted. The permissions and their grant codes come from two intent
 * extras and are paired by index.
 */
package contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestMultiplePermissionsTest {
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    private final RequestMultiplePermissions contract = new RequestMultiplePermissions();

    @Test
    public void pairsEachPermissionWithItsGrant() {
        Intent intent = new Intent()
                .putExtra(PERMISSIONS, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
                .putExtra(GRANT_RESULTS, new int[]{0, -1});
        // Grant code 0 maps to true and -1 maps to false, and the map keeps the permissions'
        // order: CAMERA, then RECORD_AUDIO.
        assertEquals("{android.permission.CAMERA=true, android.permission.RECORD_AUDIO=false}",
                contract.a(Activity.RESULT_OK, intent).toString());
    }

    @Test
    public void givesAnEmptyMapForACancelledResultANullIntentOrAMissingArray() {
        Intent complete = new Intent()
                .putExtra(PERMISSIONS, new String[]{"android.permission.CAMERA"})
                .putExtra(GRANT_RESULTS, new int[]{0});
        // A cancelled result gives an empty map even with both arrays present, and so does a null
        // intent or either array missing.
        assertTrue(contract.a(Activity.RESULT_CANCELED, complete).isEmpty());
        assertTrue(contract.a(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.a(Activity.RESULT_OK, new Intent().putExtra(GRANT_RESULTS, new int[]{0})).isEmpty());
        assertTrue(contract.a(Activity.RESULT_OK,
                new Intent().putExtra(PERMISSIONS, new String[]{"android.permission.CAMERA"})).isEmpty());
    }
}
