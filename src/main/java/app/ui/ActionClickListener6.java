/*
 * Runs one of thirteen click behaviours, picked by the action code given at construction, on the
 * item position in index. Codes 0 and 1 open custom dialogs: a yes/no prompt to remove a saved
 * entry, and an edit form filled from RelayState.savedEntries. Codes 2 and 3 store index as a
 * selection and redraw MainActivity.secondList. Codes 4 to 11 act only while MainActivity.enabled
 * is true: they clear it, call scheduleRefresh, show a pressed look, then post a delayed runnable
 * that carries index and a sub-code. Code 12 sends a scenario command, and any other code switches
 * the security mode or animates a tab.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ActionClickListener6 implements View.OnClickListener {
   /**
    * Picks the branch in onClick; any value other than 0 to 12 falls to the default branch.
    */
   public final int action;
   /**
    * Its meaning depends on action: a savedEntries position for 0 and 1, a selection for 2 and 3,
    * the last command character for 12, and a tab position for the default branch.
    */
   public final int index;

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         int index = this.index;
         // The null parent is fine here because the AlertDialog gives the inflated view its
         // container.
         View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
         AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
         builder.setView(dialogView);
         AlertDialog dialog = builder.create();
         // The animation style is set before show so that the opening already uses it.
         dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
         dialog.show();
         TextView messageView = (TextView)dialogView.findViewById(R.id.textView);
         TextView positiveButton = (TextView)dialogView.findViewById(R.id.positiveButton);
         TextView negativeButton = (TextView)dialogView.findViewById(R.id.negativeButton);
         messageView.setText(R.string.removeDevice);
         positiveButton.setText(R.string.yes);
         negativeButton.setText(R.string.no);
         // Yes passes the dialog and entry index to ListItemActionListener with code 0; No passes
         // the dialog to DialogCancelListener2 with code 0.
         positiveButton.setOnClickListener(new ListItemActionListener(dialog, index, 0));
         negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 0));
         return;
      }
      case 1: {
         int index = this.index;
         View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_edit_s800_device_dialog, null);
         AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
         builder.setView(dialogView);
         AlertDialog dialog = builder.create();
         dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
         dialog.show();
         View positiveButton = (TextView)dialogView.findViewById(R.id.positiveButton);
         View negativeButton = (TextView)dialogView.findViewById(R.id.negativeButton);
         EditText nameInput = (EditText)dialogView.findViewById(R.id.name);
         EditText phoneInput = (EditText)dialogView.findViewById(R.id.phoneNumber);
         nameInput.setText(RelayState.savedEntries.get(index).name);
         // A plus sign is put before the stored phone, so a stored "12345" shows as "+12345".
         phoneInput.setText("+" + RelayState.savedEntries.get(index).phone);
         // DeviceRenameListener gets both inputs, the dialog and the index, so it can read the
         // edited text when Yes is pressed.
         positiveButton.setOnClickListener(new DeviceRenameListener(nameInput, phoneInput, dialog, index));
         negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 1));
         return;
      }
      case 2:
         // The selection is a static field shared by every adapter row, and invalidateViews makes
         // the rows redraw so the new choice shows.
         IconSelectAdapter.selectedIcon = this.index;
         MainActivity.secondList.invalidateViews();
         return;
      case 3:
         IconSelectAdapter2.selectedIndex = this.index;
         MainActivity.secondList.invalidateViews();
         return;
      case 4: {
         int index = this.index;
         // While enabled is false a click does nothing; clearing it here turns later clicks into
         // no-ops until some other code sets it true again.
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            // The pressed drawable is set on the clicked view at once, and after 300 ms
            // DelayedViewAction with code 0 runs on that view and index.
            view.setBackgroundResource(R.drawable.style_login_button_when_click);
            (new Handler()).postDelayed(new DelayedViewAction(view, index, 0), 300L);
            return;
         }
         break;
      }
      case 5: {
         int index = this.index;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            // Below API 21 the pressed look is set by hand; on newer versions the background is
            // left unchanged.
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new UiRunnable(index, 1), 300L);
            return;
         }
         break;
      }
      case 6: {
         int index = this.index;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new DelayedViewAction(view, index, 6), 100L);
            return;
         }
         break;
      }
      case 7: {
         int index = this.index;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new DelayedViewAction(view, index, 2), 100L);
            return;
         }
         break;
      }
      case 8: {
         int index = this.index;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new DelayedViewAction(view, index, 5), 100L);
            return;
         }
         break;
      }
      case 9: {
         int index = this.index;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new DelayedViewAction(view, index, 3), 100L);
            return;
         }
         break;
      }
      case 10: {
         int index = this.index;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new DelayedViewAction(view, index, 4), 100L);
            return;
         }
         break;
      }
      case 11: {
         int index = this.index;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            // The pressed look goes on ScenarioEditor's floating add button, not on the clicked
            // view, and UiRunnable code 2 follows after 200 ms.
            ScenarioEditor.floatingAddButton.setBackgroundResource(R.drawable.frame_floating_button_when_click);
            (new Handler()).postDelayed(new UiRunnable(index, 2), 200L);
            return;
         }
         break;
      }
      case 12: {
         int index = this.index;
         AlertDialog dialog = ScenarioEditor.dialog;
         // When the device is online, pending code 13 is recorded and the dialog stays open; when
         // it is offline, the dialog is cancelled first.
         if(MainActivity.deviceOnline) {
            PendingState.setPendingCode(13);
         } else {
            ScenarioEditor.dialog.cancel();
         }

         if(AppHelpers.isAccessAllowed("myAccountAccessEditScenario")) {
            // The first two characters are fixed and the third carries index as a raw char code,
            // so index 5 gives the character with code 5, not the digit '5'.
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{'\u0016', ' ', (char) index}));
            // Both scenario flags are reset only when the access check passed and the confirm
            // dialog was shown.
            ScenarioRunner.scenarioListComplete = ScenarioRunner.scenarioListStarted = Boolean.FALSE;
         }

         return;
      }
      default: {
         int index = this.index;
         boolean offline = !MainActivity.deviceOnline;
         // Tab positions are zero-based and modes start at one, so tab 0 means mode 1.
         int mode = index + 1;
         // offline and a mode other than the current one: animate the tab, else send the mode
         if(offline & mode != MainActivity.statusCode) {
            // index must be within the bounds of tabBackgrounds and tabLockIcons; positions 0 to 2
            // get numbered lock icons, and any other position gets the unlock icon.
            ControlPanel.tabBackgrounds[index].setBackgroundResource(R.drawable.style_on);
            if(index == 0) {
               ControlPanel.tabLockIcons[index].setBackgroundResource(R.drawable.icon_lock1_white);
            } else if(index == 1) {
               ControlPanel.tabLockIcons[index].setBackgroundResource(R.drawable.icon_lock2_white);
            } else if(index == 2) {
               ControlPanel.tabLockIcons[index].setBackgroundResource(R.drawable.icon_lock3_white);
            } else {
               ControlPanel.tabLockIcons[index].setBackgroundResource(R.drawable.icon_unlock_white);
            }

            (new Handler()).postDelayed(new UiRunnable(index, 3), 200L);
            return;
         }

         // Reached when the device is online, or when mode already equals statusCode; for example
         // index 2 while offline with statusCode 3 still sends mode 3.
         AppHelpers.sendSecurityMode(mode);
         return;
      }
      }

   }

   /**
    * Takes index first and action second, the reverse of the field order.
    */
   public ActionClickListener6(int index, int action) {
      this.action = action;
      this.index = index;
   }
}
