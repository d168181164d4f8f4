/*
 * Holds one account entry and rebuilds MainActivity.deviceList from MainActivity.outputList,
 * keeping only enabled accounts in their original order.
 */
package app.ui;

import com.example.sanwexs800_v2.MainActivity;

public final class FilteredZoneItem {
    public final Integer zoneId;
    public final Integer slot;
    public final String name;
    public final Boolean enabled;

    public FilteredZoneItem(Integer zoneId, String name, Integer slot, Boolean enabled) {
        this.zoneId = zoneId;
        this.slot = slot;
        this.name = name;
        this.enabled = enabled;
    }

    public static void refreshFilteredList() {
        // The list is cleared first, so repeated calls never leave duplicates. Each account's icon
        // becomes the slot and its state becomes enabled.
        MainActivity.deviceList.clear();
        for (int i = 0; i < MainActivity.outputList.size(); i++) {
            AccountRecord account = MainActivity.outputList.get(i);
            if (account.enabled) {
                MainActivity.deviceList.add(new FilteredZoneItem(account.id, account.name, account.icon, account.state));
            }
        }
    }
}
