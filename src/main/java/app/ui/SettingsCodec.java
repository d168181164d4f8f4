/*
 * Parses sections of a settings stream into static fields and lists on MainActivity. In that
 * stream each char holds a small number, a set of bits or one text character. When saveSetter is
 * true, each section is also stored in deviceNamePrefs under its own SR key after passing through
 * encodeCarriageReturns. Most readers take a start index and return the index of the last char
 * they consumed. List sections begin with a record count and are saved by rebuilding a string from
 * the whole in-memory list, while most other sections note their span in startIndex and endIndex
 * and save that raw slice. Every reader swallows exceptions, so a short array ends a section early
 * without reporting it.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/*
 * Converts settings records between the device's character arrays and
 * the encoded SR* SharedPreferences strings.
 */
public final class SettingsCodec {

	/**
	 * Index of the first char of the section most recently parsed by a reader that sets it. All
	 * those readers share this field and overwrite it on each call, so it only describes the
	 * latest read.
	 */
	public static int startIndex;
	/**
	 * Index of the last char of that same section. substring(startIndex, endIndex + 1) gives the
	 * raw slice; for example, 10 and 11 yield the two chars at indices 10 and 11.
	 */
	public static int endIndex;

	/**
	 * Reads security remote records into securityRemoteList. Each record is an id char, a char
	 * whose zero or non-zero value becomes the enabled flag, and a name of up to 31 chars ending
	 * at a zero. With count 1 at index 0 and id, 1, 'A', 'B', 0 at indices 1 to 5, the name is
	 * "AB" and 5 is returned.
	 */
	public static int readSecurityRemotes(char[] deviceText, int pos, boolean saveSetter) {
		try {
			char tempc;
			boolean flag2;
			String text;
			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean updateOnly = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (updateOnly) {
				count = 1;
			} else {
				// A full list replaces the old one. The clear comes first, so an exception partway
				// leaves only the records parsed before it.
				MainActivity.securityRemoteList.clear();
			}
			for (int b = 0; b<count; b++){
				text = "";
				tempc = deviceText[++pos];
				pos++;
				// The whole char is tested against zero here, not a single bit as in the other
				// readers.
				if (deviceText[pos] == 0){
					flag2 = false;
				}else{
					flag2 = true;
				}

				// Names hold at most 31 chars. A zero ends the name early and pos stays on that
				// zero; with 31 non-zero chars no terminator is consumed and pos stays on the last
				// name char.
				for (int p = 0; p<31; p++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}

				if (updateOnly) {
					// An update whose id matches no existing record is dropped, and nothing is
					// appended.
					for (int k = 0; k < MainActivity.securityRemoteList.size(); k++) {
						if (tempc == MainActivity.securityRemoteList.get(k).id) {
							MainActivity.securityRemoteList.set(k, new Flag(tempc, flag2, text));
							break;
						}
					}
				}else {
					MainActivity.securityRemoteList.add(new Flag(tempc, flag2, text));
				}

			}
			// The stored string is rebuilt from the whole list, so after an in-place update it
			// still holds every record, not just the one received.
			if (saveSetter){
				// Only index 0 is ever set, so the other seven positions of each flags char are
				// written as false.
				boolean[] flags1 = new boolean[8];
				text = String.valueOf((char) (MainActivity.securityRemoteList.size()));
				for (int v = 0; v< MainActivity.securityRemoteList.size(); v++){
					Flag e = MainActivity.securityRemoteList.get(v);
					flags1[0] = e.enabled;
					text += (char) (e.id);
					text += AppHelpers.packBitsToChar(flags1);
					text += e.name;
					text += '\0';
				}

				// Every SR string passes through encodeCarriageReturns before putString. apply()
				// updates the in-memory preferences at once and writes to disk in the background.
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR12", text);
				edit.apply();
			}
		}catch (Exception ignored) {
		}
		return pos;
	}

	/**
	 * Reads program records into programs. Each record is an id char, a flags char (bits 0 and 1),
	 * three single-char values, a days char with seven bits, ten groups of four chars and then a
	 * name, so 46 fixed chars come before the name. When newDataToStrings is true no name is read;
	 * the name comes from the existing entry with the same id, or falls back to R.string.unknown.
	 */
	public static int readPrograms(char[] deviceText, int pos, boolean saveSetter, boolean newDataToStrings) {
		try {
			boolean flag, flag2;
			boolean[] auto_days_programmed = new boolean[7];
			char tempc2, tempc5, tempc6, tempc7, tempc8, tempc9, tempc10;

			int[] PinsValue = new int[10];
			int[] PinsValue2 = new int[10];
			int[] initialValue = new int[10];
			int[] initialValue2 = new int[10];
			String text;
			// Names and ids are copied out before the list is cleared below, because the fallback
			// lookup needs the old entries. When newDataToStrings is false these arrays stay
			// unfilled.
			int d = MainActivity.programs.size();
			String[] tempStringArray5 = new String[d];
			int[] tempStringArray6 = new int[d];
			char tempc;
			if (newDataToStrings &&  d>0) {
				for (int z = 0; z < d; z++) {
					Program oli = MainActivity.programs.get(z);
					tempStringArray5[z] = oli.name;
					tempStringArray6[z] = oli.id;
				}
			}

			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean programExists = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (programExists){
				count = 1;
			}else{
				MainActivity.programs.clear();
			}
			for (int b = 0; b<count; b++){

				tempc = deviceText[++pos];
				pos++;
				flag = AppHelpers.isBitSet(deviceText[pos], 0);
				flag2 = AppHelpers.isBitSet(deviceText[pos], 1);

				tempc2 = deviceText[++pos];
				tempc5 = deviceText[++pos];
				tempc6 = deviceText[++pos];
				pos++;

				// Bits 0 to 6 of the days char map to indices 0 to 6 of auto_days_programmed.
				for (int o = 0; o<7; o++) {
					auto_days_programmed[o] = AppHelpers.isBitSet(deviceText[pos], o);
				}
				// Group i fills index i of the four int arrays, one char each, in order. Group 0
				// occupies the four chars right after the days char, and group 9 ends 40 chars
				// later.
				for (int i = 0; i<10; i++){
					tempc7 = deviceText[++pos];
					tempc8 = deviceText[++pos];
					tempc9 = deviceText[++pos];
					tempc10 = deviceText[++pos];
					PinsValue[i] = tempc7;
					PinsValue2[i] = tempc8;
					initialValue[i] = tempc9;
					initialValue2[i] = tempc10;
				}

				if (!newDataToStrings) {
					text = "";
					for (int p = 0; p<31; p++) {
						pos++;
						if (deviceText[pos] == 0) {
							break;
						}
						text += deviceText[pos];
					}
				}else{
					// No name chars are consumed on this path, so pos ends on the last char of the
					// tenth group and the next record starts right after it.
					Resources resources = MainActivity.appContextActivity.getResources();
					text = resources.getString(R.string.unknown);
					if (d>0) {
						for (int z = 0; z < d; z++) {
							if (tempStringArray6[z] == tempc) {
								text = tempStringArray5[z];
								break;
							}
						}
					}
				}


				// Matching uses the id char read from the record; as in the other readers, a
				// missing id drops the update.
				if (programExists) {
					for (int k = 0; k < MainActivity.programs.size(); k++) {
						if (tempc == MainActivity.programs.get(k).id) {
							MainActivity.programs.set(k, new Program(tempc, flag, flag2, tempc2, tempc5, tempc6, auto_days_programmed, PinsValue, PinsValue2, initialValue, initialValue2, text));
							break;
						}
					}
				}else{
					MainActivity.programs.add(new Program(tempc, flag, flag2, tempc2, tempc5, tempc6, auto_days_programmed, PinsValue, PinsValue2, initialValue, initialValue2, text));
				}

			}

			if (saveSetter) {
				boolean[] auto_days_programmed2 = new boolean[8];
				// Each written record has the same fixed width as the read layout: id, one flags
				// char, three chars, one days char and forty order chars, followed by the name and
				// a zero terminator.
				text = String.valueOf((char) (MainActivity.programs.size()));
				for (int m = 0; m< MainActivity.programs.size(); m++) {
					Program s = MainActivity.programs.get(m);
					auto_days_programmed2[0] = s.onlyWithApp;
					auto_days_programmed2[1] = s.enabled;
					text += (char) (s.id);
					text += AppHelpers.packBitsToChar(auto_days_programmed2);
					text += (char) (s.hour);
					text += (char) (s.minute);
					text += (char) (s.changeType);
					text += AppHelpers.packBitsToChar(s.days);
					for (int v = 0; v < 10; v++) {
						text += (char) (s.orderTargets[v]);
						text += (char) (s.orderTypes[v]);
						text += (char) (s.orderNumbers[v]);
						text += (char) (s.orderValues[v]);
					}
					text += s.name;
					text += '\0';
				}
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR16", text);
				edit.apply();
			}
		}catch (Exception ignored) {}
		return pos;
	}

	/**
	 * Reads user records into userList. Each record is an id char, a 12-char number, two flag
	 * chars and a name of up to 31 chars. Returns the index of the last char read.
	 */
	public static int readUsers(char[] deviceText, int pos, boolean saveSetter) {
		try {
			char tempc, fromD, fromH;
			String text, text3;
			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean updateOnly = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (updateOnly){
				count = 1;
			}else{
				MainActivity.userList.clear();
			}
			for (int b = 0; b<count; b++){
				text = "";
				tempc = deviceText[++pos];
				// The number is fixed width with no terminator check, so a zero inside it is kept
				// as a character rather than ending it.
				for (int k = 0; k<12; k++){
					text += deviceText[++pos];
				}
				fromD = deviceText[++pos];
				fromH = deviceText[++pos];
				text3 ="";
				for (int l = 0; l<31; l++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text3 += deviceText[pos];
				}

				if (updateOnly) {
					for (int k = 0; k < MainActivity.userList.size(); k++) {
						if (tempc == MainActivity.userList.get(k).id) {
							// Bits 0 to 5 of fromD and fromH each become a six-element array; bit
							// 6 of either char is not read.
							MainActivity.userList.set(k, new Schedule(tempc, text, new boolean[]{AppHelpers.isBitSet(fromD, 0), AppHelpers.isBitSet(fromD, 1), AppHelpers.isBitSet(fromD, 2), AppHelpers.isBitSet(fromD, 3), AppHelpers.isBitSet(fromD, 4), AppHelpers.isBitSet(fromD, 5)}, new boolean[]{AppHelpers.isBitSet(fromH, 0), AppHelpers.isBitSet(fromH, 1), AppHelpers.isBitSet(fromH, 2), AppHelpers.isBitSet(fromH, 3), AppHelpers.isBitSet(fromH, 4), AppHelpers.isBitSet(fromH, 5)}, text3));
							break;
						}
					}
				}else {
					MainActivity.userList.add(new Schedule(tempc, text, new boolean[]{AppHelpers.isBitSet(fromD, 0), AppHelpers.isBitSet(fromD, 1), AppHelpers.isBitSet(fromD, 2), AppHelpers.isBitSet(fromD, 3), AppHelpers.isBitSet(fromD, 4), AppHelpers.isBitSet(fromD, 5)}, new boolean[]{AppHelpers.isBitSet(fromH, 0), AppHelpers.isBitSet(fromH, 1), AppHelpers.isBitSet(fromH, 2), AppHelpers.isBitSet(fromH, 3), AppHelpers.isBitSet(fromH, 4), AppHelpers.isBitSet(fromH, 5)}, text3));
				}

			}
			if (saveSetter) {
				// Each stored record holds the id, the number, the two flag arrays packed into one
				// char each, then the name and a zero terminator.
				text = String.valueOf((char) (MainActivity.userList.size()));
				for (int v = 0; v< MainActivity.userList.size(); v++) {
					Schedule s = MainActivity.userList.get(v);
					text += (char) (s.id);
					text += s.number;
					text += AppHelpers.packBitsToChar(s.receiveFlags);
					text += AppHelpers.packBitsToChar(s.accessFlags);
					text += s.name;
					text += '\0';
				}
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR18", text);
				edit.apply();
			}
		}catch (Exception ignored) {
		}
		return pos;
	}

	/**
	 * Reads sensor records into sensorList. Each record is an id char, a flags char whose bits 0
	 * to 6 become seven booleans, and a name of up to 31 chars. Saving is handed to saveSensors.
	 */
	public static int readSensors(char[] deviceText, int pos, boolean saveSetter) {
		try {
			char tempc;
			boolean flag, flag0, flag1, flag2, flag3, flag4, flag5;
			String text;
			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean updateOnly = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (updateOnly){
				count = 1;
			}else{
				MainActivity.sensorList.clear();
			}
			for (int b = 0; b<count; b++){
				text = "";
				tempc = deviceText[++pos];
				pos++;
				flag = AppHelpers.isBitSet(deviceText[pos], 0);
				// bit 1 is only taken over when saving
				if (saveSetter){
					flag0 = AppHelpers.isBitSet(deviceText[pos], 1);
				}else{
					flag0 = false;
				}
				flag1 = AppHelpers.isBitSet(deviceText[pos], 2);
				flag2 = AppHelpers.isBitSet(deviceText[pos], 3);
				flag3 = AppHelpers.isBitSet(deviceText[pos], 4);
				flag4 = AppHelpers.isBitSet(deviceText[pos], 5);
				flag5 = AppHelpers.isBitSet(deviceText[pos], 6);
				for (int p = 0; p<31; p++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}

				if (updateOnly) {
					for (int k = 0; k < MainActivity.sensorList.size(); k++) {
						if (tempc == MainActivity.sensorList.get(k).id) {
							MainActivity.sensorList.set(k, new ScheduleRecord(tempc, flag, flag0, flag1, flag2, flag3, flag4, flag5, text));
							break;
						}
					}
				}else {
					MainActivity.sensorList.add(new ScheduleRecord(tempc, flag, flag0, flag1, flag2, flag3, flag4, flag5, text));
				}

			}
			if (saveSetter){
				// saveSensors works only from sensorList, so it stores the list as it stands after
				// this call's changes.
				saveSensors();
			}
		}catch (Exception ignored) {

		}
		return pos;
	}

	/**
	 * Writes the current sensorList to SR11 and can also be called on its own after the list is
	 * edited. Each record is an id, one flags char whose array index k lines up with the bit k
	 * that readSensors tests, then the name and a zero.
	 */
	public static void saveSensors() {
		// Reused for every record: indices 0 to 6 are overwritten each time and index 7 stays
		// false.
		boolean[] flags1 = new boolean[8];
		String text = String.valueOf((char) (MainActivity.sensorList.size()));
		for (int v = 0; v< MainActivity.sensorList.size(); v++) {
			ScheduleRecord k = MainActivity.sensorList.get(v);
			flags1[0] = k.enabled;
			flags1[1] = k.stateOn;
			flags1[2] = k.lock1Flag;
			flags1[3] = k.lock2Flag;
			flags1[4] = k.lock3Flag;
			flags1[5] = k.hours24Flag;
			flags1[6] = k.fireFlag;
			text += (char) (k.id);
			text += AppHelpers.packBitsToChar(flags1);
			text += k.name;
			text += '\0';
		}
		text = AppHelpers.encodeCarriageReturns(text);
		SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
		edit.putString("SR11", text);
		edit.apply();
	}

	/**
	 * Reads zone records into zoneList with the same layout as sensors: an id char, a flags char
	 * with bits 0 to 6, and a name of up to 31 chars. When newDataToStrings is set, no name is
	 * read; the name is taken from the old entry with the same id, or built from R.string.zone.
	 */
	public static int readZones(char[] deviceText, int pos, boolean saveSetter, boolean newDataToStrings) {
		try {
			char tempc;
			boolean flag, flag0, flag1, flag2, flag3, flag4, flag5, flag6;
			String text;
			int d = MainActivity.zoneList.size();
			String[] tempStringArray5 = new String[d];
			int[] tempStringArray6 = new int[d];

			if (newDataToStrings &&  d>0) {
				for (int z = 0; z < d; z++) {
					TriggerItem oli = MainActivity.zoneList.get(z);
					tempStringArray5[z] = oli.name;
					tempStringArray6[z] = oli.id;
				}
			}

			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean updateOnly = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (updateOnly){
				count = 1;
			}else{
				MainActivity.zoneList.clear();
			}
			for (int b = 0; b<count; b++){
				tempc = deviceText[++pos];
				pos++;

				flag = AppHelpers.isBitSet(deviceText[pos], 0);
				// bit 1 is only taken over when saving
				if (saveSetter){
					flag0 = AppHelpers.isBitSet(deviceText[pos], 1);
				}else{
					flag0 = false;
				}
				flag1 = AppHelpers.isBitSet(deviceText[pos], 2);
				flag2 = AppHelpers.isBitSet(deviceText[pos], 3);
				flag3 = AppHelpers.isBitSet(deviceText[pos], 4);
				flag4 = AppHelpers.isBitSet(deviceText[pos], 5);
				flag5 = AppHelpers.isBitSet(deviceText[pos], 6);
				// bits 5 and 6 set together are kept as a separate combined flag
				flag6 = flag4 & flag5;
				// A flags char with bits 5 and 6 both set gives flag6 true with flag4 and flag5
				// false. With only bit 5 set, flag4 stays true and flag6 is false.
				if (flag6){
					flag4 = false;
					flag5 = false;
				}
				if (!newDataToStrings) {
					text = "";
					for (int p = 0; p<31; p++) {
						pos++;
						if (deviceText[pos] == 0) {
							break;
						}
						text += deviceText[pos];
					}
				}else{
					Resources resources = MainActivity.appContextActivity.getResources();
					// The default label uses the id plus one, so id 0 gives the zone string
					// followed by " 1".
					text = resources.getString(R.string.zone) + " " + (tempc + 1);

					if (d>0) {
						for (int z = 0; z < d; z++) {
							if (tempStringArray6[z] == tempc) {
								text = tempStringArray5[z];
								break;
							}
						}
					}
				}

				if (updateOnly) {
					for (int k = 0; k < MainActivity.zoneList.size(); k++) {
						if (tempc == MainActivity.zoneList.get(k).id) {
							MainActivity.zoneList.set(k, new TriggerItem(tempc, flag, flag0, flag1, flag2, flag3, flag4, flag5, flag6, text));
							break;
						}
					}
				}else {
					MainActivity.zoneList.add(new TriggerItem(tempc, flag, flag0, flag1, flag2, flag3, flag4, flag5, flag6, text));
				}
			}
			if (saveSetter){
				saveZones();
			}
		}catch (Exception ignored) {

		}
		return pos;
	}

	/**
	 * Writes the current zoneList to SR10 as a count char and, for each record, an id, one flags
	 * char and the name with a zero terminator.
	 */
	public static void saveZones() {
		boolean[] flags1 = new boolean[8];
		String text = String.valueOf((char) (MainActivity.zoneList.size()));
		for (int v = 0; v < MainActivity.zoneList.size(); v++) {
			TriggerItem k = MainActivity.zoneList.get(v);
			flags1[0] = k.enabled;
			flags1[1] = k.state;
			flags1[2] = k.lock1;
			flags1[3] = k.lock2;
			flags1[4] = k.lock3;
			// Setting both bits 5 and 6 is the pattern readZones turns into its combined flag6, so
			// the split made there is undone here.
			if (k.electrical){
				flags1[5] = true;
				flags1[6] = true;
			}else{
				flags1[5] = k.hours24;
				flags1[6] = k.fire;
			}

			text += (char) (k.id);
			text += AppHelpers.packBitsToChar(flags1);
			text += k.name;
			text += '\0';
		}
		text = AppHelpers.encodeCarriageReturns(text);
		SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
		edit.putString("SR10", text);
		edit.apply();

	}

	/**
	 * Reads remote records into remoteList. Each record is an id char, a flags char whose bit 0 is
	 * the enabled flag and whose bits 1 to 6 are packed into icon, and a name of up to 31 chars.
	 */
	public static int readRemotes(char[] deviceText, int pos, boolean saveSetter) {
		try {
			boolean[] flags = new boolean[8];
			char tempc, tempc2;
			boolean flag;
			String text;
			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean updateOnly = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (updateOnly){
				count = 1;
			}else{
				MainActivity.remoteList.clear();
			}
			for (int b = 0; b<count; b++){
				text = "";
				tempc = deviceText[++pos];
				pos++;
				flag = AppHelpers.isBitSet(deviceText[pos], 0);
				// Bits 1 to 6 of the flag char move down to bits 0 to 5 of icon, and the save
				// below moves them back up. For example, device bit 3 becomes icon bit 2 and
				// is written again as bit 3. flags[6] and flags[7] are never set, so they stay
				// false.
				for (int k = 0; k<6; k++){
					flags[k] = AppHelpers.isBitSet(deviceText[pos], k + 1);
				}
				tempc2 = AppHelpers.packBitsToChar(flags);

				for (int p = 0; p<31; p++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}
				if (updateOnly) {
					for (int k = 0; k < MainActivity.remoteList.size(); k++) {
						if (tempc == MainActivity.remoteList.get(k).id) {
							MainActivity.remoteList.set(k, new Level(tempc, flag, tempc2, text));
							break;
						}
					}
				}else {
					MainActivity.remoteList.add(new Level(tempc, flag, tempc2, text));
				}

			}
			// Runs after every parse, whether the whole list was replaced or one record was
			// updated, and before any save.
			ZoneListItem.refreshZoneList();

			if (saveSetter) {
				boolean[] flags1 = new boolean[8];
				text = String.valueOf((char) (MainActivity.remoteList.size()));
				for (int v = 0; v < MainActivity.remoteList.size(); v++) {
					Level k = MainActivity.remoteList.get(v);
					flags1[0] = k.enabled;
					// Icon bits 0 to 5 go back to indices 1 to 6, reversing the shift made while
					// reading.
					flags1[1] = AppHelpers.isBitSet((char) k.icon, 0);
					flags1[2] = AppHelpers.isBitSet((char) k.icon, 1);
					flags1[3] = AppHelpers.isBitSet((char) k.icon, 2);
					flags1[4] = AppHelpers.isBitSet((char) k.icon, 3);
					flags1[5] = AppHelpers.isBitSet((char) k.icon, 4);
					flags1[6] = AppHelpers.isBitSet((char) k.icon, 5);
					text += (char) (k.id);
					text += AppHelpers.packBitsToChar(flags1);
					text += k.name;
					text += '\0';
				}
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR14", text);
				edit.apply();
			}
		}catch (Exception ignored) {

		}
		return pos;
	}

	/**
	 * Reads button records into buttonInfos. Each record is three single chars followed by a name
	 * of up to 31 chars. The save writes k.id, k.remoteId and k.icon into the positions of those
	 * three chars.
	 */
	public static int readButtons(char[] deviceText, int pos, boolean saveSetter) {
		try {
			char tempc, tempc2, tempc5;
			String text;

			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean updateOnly = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (updateOnly){
				count = 1;
			}else{
				MainActivity.buttonInfos.clear();
			}

			for (int b = 0; b<count; b++){
				text = "";
				tempc = deviceText[++pos];
				tempc2 = deviceText[++pos];
				tempc5 = deviceText[++pos];

				for (int p = 0; p<31; p++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}

				if (updateOnly) {
					for (int k = 0; k < MainActivity.buttonInfos.size(); k++) {
						if (tempc == MainActivity.buttonInfos.get(k).id) {
							MainActivity.buttonInfos.set(k, new ButtonInfo(tempc, tempc2, tempc5, text));
							break;
						}
					}
				}else {
					MainActivity.buttonInfos.add(new ButtonInfo(tempc, tempc2, tempc5, text));
				}

			}

			if (saveSetter) {
				text = String.valueOf((char) (MainActivity.buttonInfos.size()));
				for (int v = 0; v< MainActivity.buttonInfos.size(); v++) {
					ButtonInfo k = MainActivity.buttonInfos.get(v);
					text += (char) (k.id);
					text += (char) (k.remoteId);
					text += (char) (k.icon);
					text += k.name;
					text += '\0';
				}
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR15", text);
				edit.apply();
			}
		}catch (Exception ignored) {

		}
		return pos;
	}

	/**
	 * Reads manager records into managerList. Each record is an id char, a fixed-width 12-char
	 * label with zeros kept, a flags char whose bits 0 to 5 form a six-element array, and a name
	 * of up to 31 chars. Update-in-place matches on the index field.
	 */
	public static int readManagers(char[] deviceText, int pos, boolean saveSetter) {
		try {
			char tempc;
			String text, text3;
			char tempC;
			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean updateOnly = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (updateOnly){
				count = 1;
			}else{
				MainActivity.managerList.clear();
			}
			for (int b = 0; b<count; b++){
				text = "";
				tempc = deviceText[++pos];
				text3 ="";
				for (int k = 0; k<12; k++){
					text3 += deviceText[++pos];
				}
				tempC = deviceText[++pos];

				for (int p = 0; p<31; p++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}
				if (updateOnly) {
					for (int k = 0; k < MainActivity.managerList.size(); k++) {
						if (tempc == MainActivity.managerList.get(k).index) {
							MainActivity.managerList.set(k, new SecuritySnapshot(tempc, text3, new boolean[]{AppHelpers.isBitSet(tempC, 0), AppHelpers.isBitSet(tempC, 1), AppHelpers.isBitSet(tempC, 2), AppHelpers.isBitSet(tempC, 3), AppHelpers.isBitSet(tempC, 4), AppHelpers.isBitSet(tempC, 5)}, text));
							break;
						}
					}
				}else {
					MainActivity.managerList.add(new SecuritySnapshot(tempc, text3, new boolean[]{AppHelpers.isBitSet(tempC, 0), AppHelpers.isBitSet(tempC, 1), AppHelpers.isBitSet(tempC, 2), AppHelpers.isBitSet(tempC, 3), AppHelpers.isBitSet(tempC, 4), AppHelpers.isBitSet(tempC, 5)}, text));
				}
			}
			if (saveSetter) {
				// Each stored record is the index, the label, the packed flags, the title and a
				// zero terminator.
				text = String.valueOf((char) (MainActivity.managerList.size()));
				for (int v = 0; v< MainActivity.managerList.size(); v++) {
					SecuritySnapshot flag00 = MainActivity.managerList.get(v);
					text += (char) (flag00.index);
					text += flag00.label;
					text += AppHelpers.packBitsToChar(flag00.flags);
					text += flag00.title;
					text += '\0';
				}
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR17", text);
				edit.apply();
			}

		}catch (Exception ignored) {

		}
		return pos;
	}

	/**
	 * Reads output records into outputList. Each record is an id char, a flags char, one more
	 * value char, and a name of up to 31 chars. When newDataToStrings is set, the old name for
	 * that id is used instead, or R.string.output followed by the id plus one.
	 */
	public static int readOutputs(char[] deviceText, int pos, boolean saveSetter, boolean newDataToStrings) {
		String text;
		try {
			// Indices 5 to 7 are never set, so options only carries five bits.
			boolean[] flags = new boolean[8];
			char tempc, tempc5, options;
			boolean flag, flag2;
			int d = MainActivity.outputList.size();
			String[] tempStringArray5 = new String[d];
			int[] tempStringArray6 = new int[d];
			if (newDataToStrings &&  d>0) {
				for (int z = 0; z < d; z++) {
					AccountRecord oli = MainActivity.outputList.get(z);
					tempStringArray5[z] = oli.name;
					tempStringArray6[z] = oli.id;
				}
			}

			int count = deviceText[pos];
			// a zero count followed by data carries one record to update in place
			boolean updateOnly = deviceText[pos] == 0 && deviceText.length > pos + 1;
			if (updateOnly){
				count = 1;
			}else{
				MainActivity.outputList.clear();
			}
			for (int b = 0; b<count; b++){
				tempc = deviceText[++pos];
				pos++;
				flag = AppHelpers.isBitSet(deviceText[pos], 0);
				// bit 1 is only taken over when saving
				if (saveSetter) {
					flag2 = AppHelpers.isBitSet(deviceText[pos], 1);
				} else {
					flag2 = false;
				}
				// Bits 2 to 6 move down to bits 0 to 4 of options; device bit 4, for example,
				// becomes options bit 2. The save below moves them back up through flags1[2] to
				// flags1[6].
				flags[0] = AppHelpers.isBitSet(deviceText[pos], 2);
				flags[1] = AppHelpers.isBitSet(deviceText[pos], 3);
				flags[2] = AppHelpers.isBitSet(deviceText[pos], 4);
				flags[3] = AppHelpers.isBitSet(deviceText[pos], 5);
				flags[4] = AppHelpers.isBitSet(deviceText[pos], 6);
				options = AppHelpers.packBitsToChar(flags);
				tempc5 = deviceText[++pos];

				if (!newDataToStrings) {
					text = "";
					for (int p = 0; p<31; p++) {
						pos++;
						if (deviceText[pos] == 0) {
							break;
						}
						text += deviceText[pos];
					}
				}else{
					Resources resources = MainActivity.appContextActivity.getResources();
					text = resources.getString(R.string.output) + " " + (tempc + 1);

					if (d>0) {
						for (int z = 0; z < d; z++) {
							if (tempStringArray6[z] == tempc) {
								text = tempStringArray5[z];
								break;
							}
						}
					}
				}

				if (updateOnly) {
					for (int k = 0; k < MainActivity.outputList.size(); k++) {
						if (tempc == MainActivity.outputList.get(k).id) {
							MainActivity.outputList.set(k, new AccountRecord(tempc, flag, flag2, options, tempc5, text));
							break;
						}
					}
				}else {
					MainActivity.outputList.add(new AccountRecord(tempc, flag, flag2, options, tempc5, text));
				}

			}

			// Runs after every parse, including single-record updates, and before any save.
			FilteredZoneItem.refreshFilteredList();

			if (saveSetter) {
				boolean[] flags1 = new boolean[8];
				text = String.valueOf((char) (MainActivity.outputList.size()));
				for (int v = 0; v< MainActivity.outputList.size(); v++) {
					AccountRecord k = MainActivity.outputList.get(v);
					flags1[0] = k.enabled;
					flags1[1] = k.state;
					flags1[2] = AppHelpers.isBitSet((char) k.icon, 0);
					flags1[3] = AppHelpers.isBitSet((char) k.icon, 1);
					flags1[4] = AppHelpers.isBitSet((char) k.icon, 2);
					flags1[5] = AppHelpers.isBitSet((char) k.icon, 3);
					flags1[6] = AppHelpers.isBitSet((char) k.icon, 4);
					text += (char) (k.id);
					text += AppHelpers.packBitsToChar(flags1);
					// The pulseTime char sits between the flags char and the name, the position
					// tempc5 is read from.
					text += (char) (k.pulseTime);
					text += k.name;
					text += '\0';
				}
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR9", text);
				edit.apply();
			}

		}catch (Exception ignored) {
		}
		return pos;
	}

	/**
	 * Reads log entries of exactly nine chars each into eventList. Returns the index of the last
	 * char read, not the starting pos. With saveSetter false the count is one char at pos; with
	 * saveSetter true it spans two.
	 */
	public static int readHistory(char[] deviceText, int pos, boolean saveSetter) {
		int count;
		int index;
		try {
			if (saveSetter) {
				// the stored count spans two chars: high part times 128 plus low part
				count = deviceText[pos] * 128 + deviceText[pos + 1];
				// Record data starts after the second count char; pos 10, for example, puts the
				// first record at indices 12 to 20.
				index = pos + 1;
			} else {
				count = deviceText[pos];
				index = pos;
			}
		}catch (Exception ignored) {
			// A missing count char returns pos untouched and leaves eventList as it was.
			return pos;
		}
		try {
			// Unlike the other lists, eventList has no update-in-place form. It is always
			// cleared, and a zero count leaves it empty.
			MainActivity.eventList.clear();
			for (int b = 0; b<count; b++){
				char value0 = deviceText[++index];
				char value1 = deviceText[++index];
				char value2 = deviceText[++index];
				char value3 = deviceText[++index];
				char value4 = deviceText[++index];
				char value5 = deviceText[++index];
				char value6 = deviceText[++index];
				char value7 = deviceText[++index];
				char value8 = deviceText[++index];
				MainActivity.eventList.add(new LogEntry(value0, value1, value2, value3, value4, value5, value6, value7, value8));
			}
			if (saveSetter) {
				// The stored string begins with a single-char count, the form the non-saving
				// branch above reads, followed by nine chars per entry.
				String text = String.valueOf((char) (MainActivity.eventList.size()));
				for (int v = 0; v < MainActivity.eventList.size(); v++) {
					LogEntry m = MainActivity.eventList.get(v);
					text += (char) (m.year);
					text += (char) (m.month);
					text += (char) (m.day);
					text += (char) (m.hour);
					text += (char) (m.minute);
					text += (char) (m.second);
					text += (char) (m.action);
					text += (char) (m.status);
					text += (char) (m.value);
				}
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR13", text);
				edit.apply();
			}
		}catch (Exception ignored) {}
		return index;
	}

	/**
	 * Reads two single-char values into voice1Seconds and voice2Seconds and returns pos + 1. The
	 * saved SR23 string is those two raw chars.
	 */
	public static int readVoiceLengths(char[] deviceText, int pos, boolean saveSetter) {
		try {
			startIndex = pos;

			MainActivity.voice1Seconds = deviceText[pos];
			MainActivity.voice2Seconds = deviceText[++pos];

			endIndex = pos;
			if (saveSetter){
				String text = String.valueOf(deviceText).substring(startIndex, endIndex + 1);
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR23", text);
				edit.apply();
			}
		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Reads arm mode 1: a schedule char with bits 0 to 6, a minutes char, an alternate-schedule
	 * char with bits 0 and 1, then a name of up to 31 chars. When newDataToStrings is true, no
	 * name is read and pos ends on the alternate-schedule char. The existing name is kept, and
	 * only a null name is replaced by R.string.armButton1.
	 */
	public static int readArmButton1(char[] deviceText, int pos, boolean saveSetter, boolean newDataToStrings){
		try {
			MainActivity.armMode1Schedule = new boolean[]{AppHelpers.isBitSet(deviceText[pos], 0), AppHelpers.isBitSet(deviceText[pos], 1),
					AppHelpers.isBitSet(deviceText[pos], 2), AppHelpers.isBitSet(deviceText[pos], 3), AppHelpers.isBitSet(deviceText[pos], 4),
					AppHelpers.isBitSet(deviceText[pos], 5), AppHelpers.isBitSet(deviceText[pos], 6)};

			MainActivity.armMode1Minutes = deviceText[++pos];
			pos++;
			MainActivity.armMode1AltSchedule = new boolean[]{AppHelpers.isBitSet(deviceText[pos], 0), AppHelpers.isBitSet(deviceText[pos], 1)};
			if (!newDataToStrings) {
				String text = "";
				for (int p = 0; p < 31; p++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}
				MainActivity.armMode1Name = text;
			}else{
				if (MainActivity.armMode1Name==null){
					Resources resources = MainActivity.appContextActivity.getResources();
					MainActivity.armMode1Name = resources.getString(R.string.armButton1);
				}
			}

			// Stored under SR19 as the packed schedule, the minutes, the packed alternate
			// schedule, the name and a zero terminator, one char for each flag array.
			if (saveSetter){
				String text2 = "";
				text2 += AppHelpers.packBitsToChar(MainActivity.armMode1Schedule);
				text2 += (char) (MainActivity.armMode1Minutes);
				text2 += AppHelpers.packBitsToChar(MainActivity.armMode1AltSchedule);
				text2 += MainActivity.armMode1Name;
				text2 += '\0';
				text2 = AppHelpers.encodeCarriageReturns(text2);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR19", text2);
				edit.apply();
			}

		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Same layout and rules as readArmButton1, applied to the armMode2 fields, with
	 * R.string.armButton2 as the fallback name and SR20 as the key.
	 */
	public static int readArmButton2(char[] deviceText, int pos, boolean saveSetter, boolean newDataToStrings){
		try {
			MainActivity.armMode2Schedule = new boolean[]{AppHelpers.isBitSet(deviceText[pos], 0), AppHelpers.isBitSet(deviceText[pos], 1),
					AppHelpers.isBitSet(deviceText[pos], 2), AppHelpers.isBitSet(deviceText[pos], 3), AppHelpers.isBitSet(deviceText[pos], 4),
					AppHelpers.isBitSet(deviceText[pos], 5), AppHelpers.isBitSet(deviceText[pos], 6)};

			MainActivity.armMode2Minutes = deviceText[++pos];
			pos++;
			MainActivity.armMode2AltSchedule = new boolean[]{AppHelpers.isBitSet(deviceText[pos], 0), AppHelpers.isBitSet(deviceText[pos], 1)};
			if (!newDataToStrings) {
				String text = "";
				for (int p = 0; p < 31; p++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}
				MainActivity.armMode2Name = text;
			}else{
				if (MainActivity.armMode2Name==null){
					Resources resources = MainActivity.appContextActivity.getResources();
					MainActivity.armMode2Name = resources.getString(R.string.armButton2);
				}
			}

			if (saveSetter){
				String text2 = "";
				text2 += AppHelpers.packBitsToChar(MainActivity.armMode2Schedule);
				text2 += (char) (MainActivity.armMode2Minutes);
				text2 += AppHelpers.packBitsToChar(MainActivity.armMode2AltSchedule);
				text2 += MainActivity.armMode2Name;
				text2 += '\0';
				text2 = AppHelpers.encodeCarriageReturns(text2);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR20", text2);
				edit.apply();
			}

		}catch (Exception ignored){}
		return pos;
	}
	/**
	 * Same layout and rules as readArmButton1, applied to the armMode3 fields, with
	 * R.string.armButton3 as the fallback name and SR21 as the key.
	 */
	public static int readArmButton3(char[] deviceText, int pos, boolean saveSetter, boolean newDataToStrings){
		try {
			MainActivity.armMode3Schedule = new boolean[]{AppHelpers.isBitSet(deviceText[pos], 0), AppHelpers.isBitSet(deviceText[pos], 1),
					AppHelpers.isBitSet(deviceText[pos], 2), AppHelpers.isBitSet(deviceText[pos], 3), AppHelpers.isBitSet(deviceText[pos], 4),
					AppHelpers.isBitSet(deviceText[pos], 5), AppHelpers.isBitSet(deviceText[pos], 6)};

			MainActivity.armMode3Minutes = deviceText[++pos];
			pos++;
			MainActivity.armMode3AltSchedule = new boolean[]{AppHelpers.isBitSet(deviceText[pos], 0), AppHelpers.isBitSet(deviceText[pos], 1)};
			if (!newDataToStrings) {
				String text = "";
				for (int p = 0; p < 31; p++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}
				MainActivity.armMode3Name = text;
			}else{
				if (MainActivity.armMode3Name==null){
					Resources resources = MainActivity.appContextActivity.getResources();
					MainActivity.armMode3Name = resources.getString(R.string.armButton3);
				}
			}

			if (saveSetter){
				String text2 = "";
				text2 += AppHelpers.packBitsToChar(MainActivity.armMode3Schedule);
				text2 += (char) (MainActivity.armMode3Minutes);
				text2 += AppHelpers.packBitsToChar(MainActivity.armMode3AltSchedule);
				text2 += MainActivity.armMode3Name;
				text2 += '\0';
				text2 = AppHelpers.encodeCarriageReturns(text2);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR21", text2);
				edit.apply();
			}

		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Reads five fixed chars and returns pos + 4. They are a schedule char and a minutes char for
	 * the zone24Hour fields, the same pair for the fireAlarm fields, and one char whose bits 0 to
	 * 6 give five single flags plus the two-element powerAlertOptions from bits 3 and 4. SR5
	 * stores the raw five-char slice.
	 */
	public static int readOptions(char[] deviceText, int pos, boolean saveSetter) {
		try {
			startIndex = pos;

			MainActivity.zone24HourSchedule = new Boolean[]{AppHelpers.isBitSet(deviceText[pos], 0), AppHelpers.isBitSet(deviceText[pos], 1),
					AppHelpers.isBitSet(deviceText[pos], 2), AppHelpers.isBitSet(deviceText[pos], 3),
					AppHelpers.isBitSet(deviceText[pos], 4), AppHelpers.isBitSet(deviceText[pos], 5),
					AppHelpers.isBitSet(deviceText[pos], 6)};

			MainActivity.zone24HourMinutes = deviceText[++pos];
			pos++;
			MainActivity.fireAlarmSchedule = new Boolean[]{AppHelpers.isBitSet(deviceText[pos], 0), AppHelpers.isBitSet(deviceText[pos], 1),
					AppHelpers.isBitSet(deviceText[pos], 2), AppHelpers.isBitSet(deviceText[pos], 3),
					AppHelpers.isBitSet(deviceText[pos], 4), AppHelpers.isBitSet(deviceText[pos], 5),
					AppHelpers.isBitSet(deviceText[pos], 6)};

			MainActivity.fireAlarmMinutes = deviceText[++pos];
			pos++;
			MainActivity.zone24HourEnabled = AppHelpers.isBitSet(deviceText[pos], 0);
			MainActivity.fireAlarmEnabled = AppHelpers.isBitSet(deviceText[pos], 1);
			MainActivity.powerAlertEnabled = AppHelpers.isBitSet(deviceText[pos], 2);
			MainActivity.powerAlertOptions = new Boolean[]{AppHelpers.isBitSet(deviceText[pos], 3), AppHelpers.isBitSet(deviceText[pos], 4)};
			MainActivity.speakerProtection = AppHelpers.isBitSet(deviceText[pos], 5);
			MainActivity.speakerConnected = AppHelpers.isBitSet(deviceText[pos], 6);

			endIndex = pos;

			if (saveSetter) {
				String text = String.valueOf(deviceText).substring(startIndex, endIndex + 1);
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR5", text);
				edit.apply();
			}
		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * The char at pos is not read; the header text starts at pos + 1 and runs to the first zero
	 * with no length cap. For chars x, 'H', 'i', 0 at indices 0 to 3 and pos 0, headerText becomes
	 * "Hi", 3 is returned, and SR22 stores all four chars.
	 */
	public static int readHeader(char[] deviceText, int pos, boolean saveSetter) {
		try {
			startIndex = pos;
			String text = "";
			// If no zero follows, the index runs off the array and the exception leaves headerText
			// unchanged; the value returned is then deviceText.length.
			for (int k = 0; k < deviceText.length; k++) {
				pos++;
				if (deviceText[pos] == 0) {
					break;
				}
				text += deviceText[pos];
			}
			MainActivity.headerText = text;
			endIndex = pos;
			if (saveSetter){
				String text2 = String.valueOf(deviceText).substring(startIndex, endIndex + 1);
				text2 = AppHelpers.encodeCarriageReturns(text2);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR22", text2);
				edit.apply();
			}
			return pos;
		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Reads three fixed chars and returns pos + 2. The first is a state char whose bits 0 to 5 are
	 * applied only when saveSetter is true, the second holds the enable flag and a six-bit set
	 * value, and the third is a seconds count. SR8 stores the raw three chars, including the state
	 * char.
	 */
	public static int readCooler(char[] deviceText, int pos, boolean saveSetter) {
		try {
			startIndex = pos;
			boolean[] flags5 = new boolean[8];
			if (saveSetter) {
				MainActivity.coolerPumpOn = AppHelpers.isBitSet(deviceText[pos], 0);
				MainActivity.coolerSlowOn = AppHelpers.isBitSet(deviceText[pos], 1);
				MainActivity.coolerFastOn = AppHelpers.isBitSet(deviceText[pos], 2);
				MainActivity.coolerAutoOn = AppHelpers.isBitSet(deviceText[pos], 3);
				MainActivity.coolerOutputOn = AppHelpers.isBitSet(deviceText[pos], 4);
				MainActivity.coolerAuxOutputOn = AppHelpers.isBitSet(deviceText[pos], 5);
			}
			pos++;
			// Bit 0 of the second char is the enable flag, and bits 1 to 6 become bits 0 to 5 of
			// coolerSetTemp.
			MainActivity.coolerEnabled = AppHelpers.isBitSet(deviceText[pos], 0);
			flags5[0] = AppHelpers.isBitSet(deviceText[pos], 1);
			flags5[1] = AppHelpers.isBitSet(deviceText[pos], 2);
			flags5[2] = AppHelpers.isBitSet(deviceText[pos], 3);
			flags5[3] = AppHelpers.isBitSet(deviceText[pos], 4);
			flags5[4] = AppHelpers.isBitSet(deviceText[pos], 5);
			flags5[5] = AppHelpers.isBitSet(deviceText[pos], 6);
			MainActivity.coolerSetTemp = AppHelpers.packBitsToChar(flags5);
			// coolerSeconds takes the raw third char as a number.
			MainActivity.coolerSeconds = deviceText[++pos];
			endIndex = pos;
			if (saveSetter){
				String text = String.valueOf(deviceText).substring(startIndex, endIndex + 1);
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR8", text);
				edit.apply();
			}
		}catch (Exception ignored){
		}
		return pos;
	}

	/**
	 * Reads a flags char, a value char and a text running to the first zero. skipValue leaves
	 * textValue unchanged but still steps over its char. skipText leaves settingText unchanged,
	 * and the value returned is then the index of the value char.
	 */
	public static int readTextSettings(char[] deviceText, int pos, boolean saveSetter, boolean skipValue, boolean skipText) {
		try {
			startIndex = pos;
			boolean[] flags = new boolean[8];
			MainActivity.textEnabled = AppHelpers.isBitSet(deviceText[pos], 0);
			for (int k = 0; k < 6; k++) {
				flags[k] = AppHelpers.isBitSet(deviceText[pos], k + 1);
			}
			MainActivity.textFlags = AppHelpers.packBitsToChar(flags);
			pos++;
			if (!skipValue) {
				MainActivity.textValue = deviceText[pos];
			}
			if (!skipText) {
				String text = "";
				// Unlike the other text loops, this one stops at the last index of the array. Text
				// without a terminator is therefore accepted, and pos ends on the final char
				// instead of throwing.
				for (int k = pos + 1; k < deviceText.length; k++) {
					pos++;
					if (deviceText[pos] == 0) {
						break;
					}
					text += deviceText[pos];
				}
				MainActivity.settingText = text;
			}
			endIndex = pos;
			if (saveSetter) {
				// Only the first two raw chars are copied; the rest comes from settingText. With
				// skipText, the stored copy therefore carries the earlier text, and no terminator
				// is appended.
				String text2 = String.valueOf(deviceText).substring(startIndex, startIndex + 2) + MainActivity.settingText;
				text2 = AppHelpers.encodeCarriageReturns(text2);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR7", text2);
				edit.apply();
			}
		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Reads 22 fixed chars: checkCycleDays, daysUntilCheck, a 12-char prefix and an 8-char suffix,
	 * both fixed width with zeros kept. fullCode joins prefix and suffix into 20 chars. The return
	 * value and endIndex are pos + 21, and SR3 stores the raw 22-char slice.
	 */
	public static int readCode(char[] deviceText, int pos, boolean saveSetter) {
		try {
			startIndex = pos;
			MainActivity.checkCycleDays = deviceText[pos];
			MainActivity.daysUntilCheck = (int) deviceText[++pos];
			MainActivity.codePrefix = "";
			for (int k = 0; k<12; k++){
				MainActivity.codePrefix = MainActivity.codePrefix + deviceText[++pos];
			}

			MainActivity.codeSuffix = "";
			for (int k = 0; k<8; k++){
				MainActivity.codeSuffix = MainActivity.codeSuffix + deviceText[++pos];
			}

			MainActivity.fullCode = MainActivity.codePrefix + MainActivity.codeSuffix;

			endIndex = pos;
			if (saveSetter){
				String text2 = String.valueOf(deviceText).substring(startIndex, endIndex + 1);
				text2 = AppHelpers.encodeCarriageReturns(text2);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR3", text2);
				edit.apply();
			}
		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Reads one flags char, taking bits 2 to 6 and ignoring bits 0 and 1. Nothing is returned, so
	 * callers must step past this single char themselves; saving goes through saveFlags.
	 */
	public static void readRelays(char[] deviceText, int pos, boolean saveSetter) {
		try {
			startIndex = pos;
			MainActivity.relayFlag = AppHelpers.isBitSet(deviceText[pos], 2);
			MainActivity.batteryCheck1 = AppHelpers.isBitSet(deviceText[pos], 3);
			MainActivity.batteryCheck2 = AppHelpers.isBitSet(deviceText[pos], 4);
			MainActivity.batteryRadio1 = AppHelpers.isBitSet(deviceText[pos], 5);
			MainActivity.batteryRadio2 = AppHelpers.isBitSet(deviceText[pos], 6);
			endIndex = pos;
			if (saveSetter){
				saveFlags();
			}
		}catch (Exception ignored){}
	}

	/**
	 * Skips the char at pos, then reads nameText of up to 31 chars and signalText of up to 11,
	 * each ending at a zero. A 31-char nameText with no zero is followed directly by signalText's
	 * first char. Neither text is stored in preferences here.
	 */
	public static int readNames(char[] deviceText, int pos) {
		try {
			String text = "";
			String text3 = "";
			for (int o = 0; o<31; o++) {
				pos++;
				if (deviceText[pos] == 0) {
					break;
				}
				text3 += deviceText[pos];
			}
			MainActivity.nameText = text3;
			for (int o = 0; o<11; o++) {
				pos++;
				if (deviceText[pos] == 0) {
					break;
				}
				text += deviceText[pos];
			}
			MainActivity.signalText = text;
		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Reads one char whose bits 0 to 5 become six access flags. pos is returned unchanged, and SR4
	 * stores that single raw char.
	 */
	public static int readFlagGroup(char[] deviceText, int pos, boolean saveSetter) {
		try {
			startIndex = pos;
			MainActivity.accessFlag1 = AppHelpers.isBitSet(deviceText[pos], 0);
			MainActivity.accessEditScenario = AppHelpers.isBitSet(deviceText[pos], 1);
			MainActivity.accessRunScenario = AppHelpers.isBitSet(deviceText[pos], 2);
			MainActivity.accessDevices = AppHelpers.isBitSet(deviceText[pos], 3);
			MainActivity.accessChangeSettings = AppHelpers.isBitSet(deviceText[pos], 4);
			MainActivity.accessChangeSecurityMode = AppHelpers.isBitSet(deviceText[pos], 5);
			endIndex = pos;
			if (saveSetter){
				String text = String.valueOf(deviceText).substring(startIndex, endIndex + 1);
				text = AppHelpers.encodeCarriageReturns(text);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR4", text);
				edit.apply();
			}
		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Skips the char at pos, reads messageText (up to 31 chars) and shortMessage (up to 11), then
	 * one flags char whose bit 0 sets relayFlag and bit 1 sets messageFlag. Returns the index of
	 * that flags char.
	 */
	public static int readMessages(char[] deviceText, int pos, boolean saveSetter) {
		try {
			startIndex = pos;
			String text = "";
			String text3 = "";
			for (int o = 0; o<31; o++) {
				pos++;
				if (deviceText[pos] == 0) {
					break;
				}
				text3 += deviceText[pos];
			}
			for (int o = 0; o<11; o++) {
				pos++;
				if (deviceText[pos] == 0) {
					break;
				}
				text += deviceText[pos];
			}
			MainActivity.messageText = text3;
			MainActivity.shortMessage = text;
			pos++;

			// relayFlag comes from bit 0 here but from bit 2 in readRelays. Both readers write it,
			// so the later call wins.
			MainActivity.relayFlag = AppHelpers.isBitSet(deviceText[pos], 0);
			MainActivity.messageFlag = AppHelpers.isBitSet(deviceText[pos], 1);
			endIndex = pos;
			if (saveSetter){
				// saveFlags runs first, so SR25 holds the relayFlag just read. SR6 then stores the
				// raw slice from pos through the flags char, covering both texts and their
				// terminators.
				saveFlags();
				String text2 = String.valueOf(deviceText).substring(startIndex, endIndex + 1);
				text2 = AppHelpers.encodeCarriageReturns(text2);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR6", text2);
				edit.apply();
			}
			return pos;
		}catch (Exception ignored){}
		return pos;
	}

	/**
	 * Builds SR25 from a single char. Indices 2 to 6 hold relayFlag and the four battery flags,
	 * the same bit positions readRelays reads, and indices 0, 1 and 7 are always false.
	 */
	public static void saveFlags() {
		String text2 = String.valueOf(AppHelpers.packBitsToChar(new boolean[]{false, false, MainActivity.relayFlag,
				MainActivity.batteryCheck1, MainActivity.batteryCheck2, MainActivity.batteryRadio1, MainActivity.batteryRadio2, false}));
		text2 = AppHelpers.encodeCarriageReturns(text2);
		SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
		edit.putString("SR25", text2);
		edit.apply();
	}

	/**
	 * Skips the char at pos and reads phoneNumber of up to 21 chars ending at a zero. SR24 stores
	 * the raw slice from pos to the last char read, so it includes the leading char and, for a
	 * shorter number, its terminator.
	 */
	public static int readPhone(char[] deviceText, int pos, boolean saveSetter) {
		try {
			String text = "";
			startIndex = pos;

			for (int k = 0; k<21; k++){
				pos++;
				if (deviceText[pos] == 0) {
					break;
				}
				text += deviceText[pos];
			}
			MainActivity.phoneNumber = text;
			endIndex = pos;
			if (saveSetter){
				String text2 = String.valueOf(deviceText).substring(startIndex, endIndex + 1);
				text2 = AppHelpers.encodeCarriageReturns(text2);
				SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
				edit.putString("SR24", text2);
				edit.apply();
			}
			return pos;
		}catch (Exception ignored){}
		return pos;
	}

	public static void saveMainRecord(String text) {
		// The caller supplies the whole record text, and it is stored under SR2 without being
		// parsed here.
		String text2 = AppHelpers.encodeCarriageReturns(text);
		SharedPreferences.Editor edit = MainActivity.deviceNamePrefs.edit();
		edit.putString("SR2", text2);
		edit.apply();
		// The SIM page ("sme") is refreshed to show the new number, after apply() has been called.
		if (MainActivity.currentState.equals("sme")) {
			SimPageHelper.showSimPage();
		}
	}

	/**
	 * The logged-in account: its type char (0 manager, 1 user), its id char and its 12-char
	 * phone number. Returns the index of the last char read. The account is kept by its caller,
	 * so nothing is saved here.
	 */
	public static int readAccount(char[] deviceText, int pos, boolean saveSetter) {
		// Reads 14 chars from pos to pos + 13: accessLevel, accountId and a fixed 12-char code
		// with zeros kept. Returns pos + 13, and startIndex and endIndex are left describing this
		// span.
		try {
			startIndex = pos;
			MainActivity.accessLevel = deviceText[pos];
			MainActivity.accountId = deviceText[++pos];
			String code = "";
			for (int k = 0; k < 12; k++) {
				code += deviceText[++pos];
			}
			MainActivity.accountCode = code;
			endIndex = pos;
		}catch (Exception ignored){}
		return pos;
	}

}
