package androidx.activity.result;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;

import app.ui.DialogActionTask;

/**
 * The app's small shared helpers.
 */
public final class a_2 {

    // a builder that starts with the given text
    public static StringBuilder f(String text) {
        return new StringBuilder(text);
    }

    // appends the string resource and the separator to the builder
    public static void g(Context context, int stringRes, StringBuilder builder, String separator) {
        builder.append(context.getResources().getString(stringRes)).append(separator);
    }

    // runs the click task of the given code on the view after the delay
    public static void h(View view, int code, Handler handler, long delay) {
        handler.postDelayed(new DialogActionTask(view, code), delay);
    }

    // shows the string resource as a toast
    public static void i(Context context, int stringRes) {
        MainActivity.showToast(context.getResources().getString(stringRes));
    }

    // sets the text color from a color resource
    public static void j(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
