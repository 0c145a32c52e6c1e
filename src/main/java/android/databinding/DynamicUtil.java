package android.databinding;

import android.os.Build;
import android.view.View;

/**
 * The data binding compiler of the 1.3 era wrote this class for each app: the bindings read
 * resource colours through it.
 */
public class DynamicUtil {

    @SuppressWarnings("deprecation")
    public static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return view.getContext().getColor(resourceId);
        } else {
            return view.getResources().getColor(resourceId);
        }
    }
}
