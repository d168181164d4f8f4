package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;

/**
 * The app's small shared helpers.
 */
public final class UiHelpers {

    // runs the click task of the given code on the view after the delay
    public static void postDialogAction(View view, int code, Handler handler, long delay) {
        handler.postDelayed(new DialogActionTask(view, code), delay);
    }

    // shows the string resource as a toast
    public static void showToast(Context context, int stringRes) {
        MainActivity.showToast(context.getResources().getString(stringRes));
    }

    // sets the text color from a color resource
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
