/*
 * Builds and shows the dialog for one remote device. It looks the remote up in
 * MainActivity.remoteList to get the title and enabled flag, then copies that remote's buttons
 * into MainActivity.filteredButtonList, which the shared remoteButtonAdapter shows. Taps, long
 * taps and the add button each get their listener. The dialog and the selected id are kept in
 * static fields, so those listeners can reach them after this method returns.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * The dialog of one remote device on the home page: its buttons (a tap sends the button, a long
 * tap edits it) and an add button that starts learning a new one.
 */
@SuppressLint("StaticFieldLeak")
public final class RemoteDialogs {
    public static AlertDialog remoteDialog;
    public static AlertDialog buttonDialog;
    public static AlertDialog codeDialog;
    public static ButtonInfo selectedButton;
    public static Integer selectedId;
    /** The open remote's enabled flag. */
    public static boolean selectedSensorFlag;
    public static boolean isOpen;

    @SuppressLint("InflateParams")
    public static void showRemoteDialog(Integer remoteId) {
        selectedId = remoteId;
        String name = "";
        // The loop has no break, so with duplicate ids the last match sets the title and flag;
        // with no match, the title stays empty and selectedSensorFlag keeps its previous value.
        for (int i = 0; i < MainActivity.remoteList.size(); i++) {
            Level remote = MainActivity.remoteList.get(i);
            if (remote.id == remoteId) {
                name = remote.name;
                selectedSensorFlag = remote.enabled;
            }
        }
        // The buttons of this remote fill the list the button adapter shows
        MainActivity.filteredButtonList.clear();
        // The filtered list is cleared first, so buttons of the remote opened before do not remain
        // in it.
        for (int i = 0; i < MainActivity.buttonInfos.size(); i++) {
            ButtonInfo button = MainActivity.buttonInfos.get(i);
            if (button.remoteId == remoteId) MainActivity.filteredButtonList.add(new OptionEntry(button.id, button.name, button.icon));
        }
        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_listview_include_addbutton, null);
        ListView buttons = view.findViewById(R.id.listView);
        RelativeLayout addButton = view.findViewById(R.id.buttonFloatingAdd);
        buttons.setAdapter(MainActivity.remoteButtonAdapter);
        buttons.setOnItemClickListener(DeviceItemClickListener.clickSendButton);
        buttons.setOnItemLongClickListener(LongClickHandler.buttonMenu);
        addButton.setOnClickListener(new FloatingButtonClickListener(addButton, 2));

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
        builder.setTitle(name);
        builder.setView(view);
        remoteDialog = builder.create();
        remoteDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        remoteDialog.show();
        remoteDialog.setOnCancelListener(CancelListener.resetZoneOnCancel);
        // isOpen is set only after the dialog is shown and its cancel listener is attached.
        isOpen = true;
    }
}
