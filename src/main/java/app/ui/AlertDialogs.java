/*
 * Three static helpers that each build a custom AlertDialog on MainActivity.appContextActivity,
 * give it the shared opening animation, show it, then fill in its message and a single button. The
 * error and warning dialogs use the icon layout and differ only in icon and button text. The
 * message dialog uses the simple layout with caller-supplied button text. Each button closes its
 * dialog through DialogCancelListener2 with its own code: 28 for error, 29 for message and 26 for
 * warning.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class AlertDialogs {
   public static void showErrorDialog(String message) {
      // Needs appContextActivity to be set; the views are looked up in the inflated dialogView, so
      // finding them after show works.
      View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_icon_alert_dialog, null);
      AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
      builder.setView(dialogView);
      AlertDialog dialog = builder.create();
      dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
      dialog.show();
      TextView messageView = (TextView)dialogView.findViewById(R.id.textView);
      TextView positiveButton = (TextView)dialogView.findViewById(R.id.positiveButton);
      ImageView iconView = (ImageView)dialogView.findViewById(R.id.imageView);
      messageView.setText(message);
      iconView.setBackgroundResource(R.drawable.icon_cancel);
      positiveButton.setText(R.string.ok);
      positiveButton.setOnClickListener(new DialogCancelListener2(dialog, 28));
   }

   /**
    * Only the positive button is filled in, so the simple layout's negative button keeps whatever
    * the layout itself defines.
    */
   public static void showMessageDialog(String message, String buttonText) {
      View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
      AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
      builder.setView(dialogView);
      AlertDialog dialog = builder.create();
      dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
      dialog.show();
      TextView messageView = (TextView)dialogView.findViewById(R.id.textView);
      TextView positiveButton = (TextView)dialogView.findViewById(R.id.positiveButton);
      messageView.setText(message);
      // buttonText is plain text, unlike the other two helpers, which use string resources.
      positiveButton.setText(buttonText);
      positiveButton.setOnClickListener(new DialogCancelListener2(dialog, 29));
   }

   /**
    * Same steps as showErrorDialog, but with the warning icon and an acknowledge button.
    */
   public static void showWarningDialog(String message) {
      View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_icon_alert_dialog, null);
      AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
      builder.setView(dialogView);
      AlertDialog dialog = builder.create();
      dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
      dialog.show();
      TextView messageView = (TextView)dialogView.findViewById(R.id.textView);
      TextView positiveButton = (TextView)dialogView.findViewById(R.id.positiveButton);
      ImageView iconView = (ImageView)dialogView.findViewById(R.id.imageView);
      messageView.setText(message);
      iconView.setBackgroundResource(R.drawable.icon_warning);
      positiveButton.setText(R.string.iRealized);
      positiveButton.setOnClickListener(new DialogCancelListener2(dialog, 26));
   }
}
