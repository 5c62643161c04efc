// Stands in for the rxaa helper library (rxaa.df): the Java base of ActCompat. Being Java, Kotlin screens may
// override onRequestPermissionsResult with either array form; it hands the answer to the callback waiting
// for it (ActivityEx.permissionCameraFunc, true when all were granted).
package rxaa.df;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

public class ActCompatBase extends AppCompatActivity {
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Function1<Boolean, kotlin.Unit> f = ActivityEx.getPermissionCameraFunc().remove(requestCode);
        if (f == null) return;
        boolean granted = grantResults.length > 0;
        for (int g : grantResults) granted &= g == PackageManager.PERMISSION_GRANTED;
        try {
            f.invoke(granted);
        } catch (Exception e) {
            df.logException(e);
        }
    }
}
