/*
 * Holds one remote entry and rebuilds MainActivity.enabledRemoteList from MainActivity.remoteList,
 * keeping enabled entries in list order.
 */
package app.ui;

import com.example.sanwexs800_v2.MainActivity;

public final class ZoneListItem {
    public final Integer zoneId;
    public final String name;
    public final Integer slot;

    public ZoneListItem(Integer zoneId, String name, Integer slot) {
        this.zoneId = zoneId;
        this.name = name;
        this.slot = slot;
    }

    public static void refreshZoneList() {
        MainActivity.enabledRemoteList.clear();
        for (int i = 0; i < MainActivity.remoteList.size(); i++) {
            Level level = MainActivity.remoteList.get(i);
            if (level.enabled) {
                // Each entry's icon is stored as the slot.
                MainActivity.enabledRemoteList.add(new ZoneListItem(level.id, level.name, level.icon));
            }
        }
    }
}
