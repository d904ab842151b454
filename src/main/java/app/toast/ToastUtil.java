/*
 * Shows short toasts, either centered with a custom layout or as a plain system toast.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.shjdha.android.R;

public class ToastUtil {

    /**
     * The layout's root view must be a TextView or the cast fails. The toast is returned after
     * being shown so the caller can cancel it.
     */
    public static Toast showCustomToast(Activity activity, String text) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = activity.getLayoutInflater();
        TextView tv = (TextView) inflater.inflate(R.layout.ym4, null);
        tv.setText(text);
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
