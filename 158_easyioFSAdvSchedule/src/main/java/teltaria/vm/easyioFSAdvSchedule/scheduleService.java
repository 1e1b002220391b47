/*
 * Keeps schedule and calendar components in the app tree in step with a JSON file. `execute`
 * checks every few seconds that a calendar folder and a schedule folder exist under the service,
 * and creates them if needed. `syncFromJsonFile` builds a path and calls `loadJsonFile`, which
 * parses the file through `schUtil`, walks the calendar list and then the schedule list, and
 * creates or updates components matched by sync id. Along the way it removes children that the
 * JSON no longer names. The scratch buffers (`schConfig`, `tempCompName`, `tempSyncId`,
 * `tempEnumList`, `strArr`) are shared by every call and overwritten by each one, and failures are
 * reported through the `status` and `isError` slots.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;
import teltaria.vm.sys.strStruct;

public class scheduleService extends Service
{
  /**
   * Text that `setError`, `setNativeError` and `setOk` write; each write is followed by a
   * `changed` call on the status slot.
   */
  public Buf status;
  public byte isError;
  /**
   * Duration in milliseconds of the last `syncFromJsonFile`, written through its slot.
   */
  public long lastSyncUsed;
  /**
   * Scratch config that `processSchedule` fills one key at a time and hands to `createSchedule`. A
   * field that the current schedule's JSON does not set keeps whatever the previous schedule left
   * in it.
   */
  public SCH_SCHCONFIG schConfig;
  /**
   * Holds up to 128 characters: the `KitConst.str128` prefix followed by the file name given to
   * `syncFromJsonFile`.
   */
  public StrRef filepathBuf;
  public static StrRef removeRange;
  public static StrRef clearRange;
  /**
   * Result buffer of `enumListToStr`, which returns this buffer itself. A caller must copy it
   * before the next call, as `processSchedule` does.
   */
  public StrRef tempEnumList;
  /**
   * Number of leading `strArr` slots filled by the last `copyStrArray`.
   */
  public int strArrSize;
  public static int maxSize;
  /**
   * Thirty-two reusable string slots holding copied JSON keys. Any keys past the 32nd are dropped.
   */
  public strStruct[] strArr;
  /**
   * Set to 1 once both folders are confirmed. `getCalendarFolder` and `getScheduleFolder` reset it
   * when a folder is missing, so the next scan runs `initSchCalFolder` again.
   */
  public byte folderInitDone;
  /**
   * Tick value of the last folder scan; `execute` compares it with the current tick.
   */
  public long scanTick;
  public static long scanInterval;
  public static int ERR_XCREATE_CAL;
  public static int ERR_DUPNAME_CAL;
  public static int ERR_XCREATE_SCH;
  public static int ERR_DUPNAME_SCH;
  /**
   * Up to 32 characters, reused for the names of events, calendars and entries.
   */
  public StrRef tempCompName;
  /**
   * Up to 16 characters, reused for sync ids. Both the create path and the removal pass truncate
   * to this length, so their comparisons line up.
   */
  public StrRef tempSyncId;
  /**
   * Seven weekly component names, indexed by position in the JSON weekly array and set in the
   * static block.
   */
  public static StrRef[] weeklyName;

  public scheduleService()
  {
    // Buffer capacities here match the ones `_iInit` passes, so the two must change together.
    this.status = new Buf();
    this.schConfig = new SCH_SCHCONFIG();
    this.filepathBuf = StrRef.make(128);
    this.tempEnumList = StrRef.make(256);

    this.strArr = new strStruct[32];
    // Counts down from 31 to 0, so all 32 slots get a `strStruct` before anything reads them.
    for (int i = 31; ; --i) { this.strArr[i] = new strStruct();

      if (i == 0) break; }
    this.tempCompName = StrRef.make(32);
    this.tempSyncId = StrRef.make(16);
  }

  public void start()
  {
  }

  public void stop() {
  }

  public void changed(Slot slot) {
    super.changed(slot);
  }

  public void execute()
  {
    // ticks are in nanoseconds: rescan the folders every 5 seconds
    if (Sys_n.ticks(Sys.context) - this.scanTick >= 5000000000L) {
      // Once the folders are confirmed, a scan only advances `scanTick`. A later `getXFolder` call
      // that finds a folder missing re-arms this branch.
      if (this.folderInitDone == 0) {
        initSchCalFolder();
      }
      this.scanTick = Sys_n.ticks(Sys.context);
    }
  }

  /**
   * Handles the calendar folder first and then the schedule folder. If a component with the
   * folder's name exists but is not a folder, it sets error 1 (calendar) or 3 (schedule) and
   * stops. If adding the folder fails, it sets error 0 or 2 and stops. `folderInitDone` is set
   * only when both steps get through, so a failure is retried on each 5-second scan.
   */
  public void initSchCalFolder() {
    Component calendarFolder = lookupByName(KitConst.str39);

    if (calendarFolder != null) {
      if (calendarFolder.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0) {
        setError(1);
        return;
      }
    }
    else {
      calendarFolder = Sys.app.add(this, KitConst.str39, teltaria.vm.sys.KitConst.typeFolder);

      if (calendarFolder == null) {
        setError(0);
        return;
      }

      // Meta value for the new folder; the schedule folder below differs only in the 0x50000 bit
      // group.
      calendarFolder.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, 1 | 0x1000000 | 0x10000);
      calendarFolder.initUUID((byte)0);
      // Marks the component tree as modified after the add.
      Sys.app.compModified = 1;
    }

    // Reached only when the calendar folder step succeeded, because every failure above returns
    // first.
    Component scheduleFolder = lookupByName(KitConst.str26);

    if (scheduleFolder != null) {
      if (scheduleFolder.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0) {
        setError(3);
        return;
      }
    }
    else {
      scheduleFolder = Sys.app.add(this, KitConst.str26, teltaria.vm.sys.KitConst.typeFolder);

      if (scheduleFolder == null) {
        setError(2);
        return;
      }

      scheduleFolder.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, 1 | 0x1000000 | 0x50000);
      scheduleFolder.initUUID((byte)0);
      Sys.app.compModified = 1;
    }

    this.folderInitDone = 1;
  }

  /**
   * Returns the calendar folder only when the name resolves to a folder. A missing folder also
   * clears `folderInitDone`; a same-named component of another type returns null but leaves the
   * flag as it is.
   */
  public Component getCalendarFolder() {
    Component calendarFolder = lookupByName(KitConst.str39);

    if (calendarFolder == null) {
      this.folderInitDone = 0;
      return null;
    }

    if (calendarFolder.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0) {
      return null;
    }

    return calendarFolder;
  }

  /**
   * Same rule as `getCalendarFolder`, applied to the `KitConst.str26` folder.
   */
  public Component getScheduleFolder() {
    Component scheduleFolder = lookupByName(KitConst.str26);

    if (scheduleFolder == null) {
      this.folderInitDone = 0;
      return null;
    }

    if (scheduleFolder.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0) {
      return null;
    }

    return scheduleFolder;
  }

  public void syncFromJsonFile(Buf syncFileJSON)
  {
    long startingTime = Sys_n.ticks(Sys.context);

    // Clears first because `filepathBuf` still holds the previous call's path.
    Str_n.clear(this.filepathBuf, Sys.context);
    Str_n.concat(this.filepathBuf, KitConst.str128, Sys.context);
    Str_n.concat(this.filepathBuf, Buf_n.toStr(syncFileJSON, Sys.context), Sys.context);

    loadJsonFile(this.filepathBuf);

    // elapsed time in milliseconds
    setLong(KitConst.slotscheduleService_lastSyncUsed, (Sys_n.ticks(Sys.context) - startingTime) / 1000000L);
  }

  /**
   * Walks the folder's direct children through their `children` and `nextSibling` handles, masked
   * to 16 bits, and removes those that `schUtil` classes as schedule or calendar objects. Other
   * children stay, and a null folder does nothing.
   */
  public void removeSchCalObjs(Component folder) {
    if (folder != null) {
      Component comp = Sys.app.lookup(folder.children & 0xFFFF);

      while (comp != null) {
        // Taken before any removal, so that dropping `comp` cannot break the walk.
        Component next = Sys.app.lookup(comp.nextSibling & 0xFFFF);

        if ((schUtil.isScheduleObjects(comp.type) != 0) || (schUtil.isCalendarObjects(comp.type) != 0)) {
          Sys.app.remove(comp);
          Sys.app.compModified = 1;
        }

        comp = next;
      }
    }
  }

  /**
   * Leaves the schedule components in place and removes the schedule or calendar objects beneath
   * each one.
   */
  public void removeSchEvents() {
    Component schFolder = getScheduleFolder();
    if (schFolder != null) {
      Component schComp = Sys.app.lookup(schFolder.children & 0xFFFF);

      while (schComp != null) {
        Component next = Sys.app.lookup(schComp.nextSibling & 0xFFFF);

        if (schComp.type.is(KitConst.typeschedule) != 0) {
          removeSchCalObjs(schComp);
        }
        schComp = next;
      }
    }
  }

  /**
   * Calendar counterpart of `removeSchEvents`: calendars stay and their contents go.
   */
  public void removeCalEvents() {
    Component calFolder = getCalendarFolder();
    if (calFolder != null) {
      Component calComp = Sys.app.lookup(calFolder.children & 0xFFFF);

      while (calComp != null) {
        Component next = Sys.app.lookup(calComp.nextSibling & 0xFFFF);

        if (calComp.type.is(KitConst.typecalendar) != 0) {
          removeSchCalObjs(calComp);
        }
        calComp = next;
      }
    }
  }

  /**
   * Unlike `removeSchEvents`, this removes the schedules themselves, as direct children of the
   * folder.
   */
  public void removeSch() {
    removeSchCalObjs(getScheduleFolder());
  }

  public void removeCal() {
    removeSchCalObjs(getCalendarFolder());
  }

  /**
   * Option codes: 0 clears the contents of both folders' components, 1 only schedules' contents, 2
   * only calendars' contents, 3 removes the components in both folders, 4 only schedules, 5 only
   * calendars. Any other value does nothing.
   */
  public void removeAll(int option) {
    switch (option) {
    case 0:
      removeSchEvents();
      removeCalEvents();
      break;
    case 1:
      removeSchEvents();
      break;
    case 2:
      removeCalEvents();
      break;
    case 3:
      removeSch();
      removeCal();
      break;
    case 4:
      removeSch();
      break;
    case 5:
      removeCal();
    }
  }

  /**
   * Sets each schedule's sync id to `KitConst.str13` and reports the change through the slot.
   */
  public void clearSchSyncId() {
    Component schFolder = getScheduleFolder();
    if (schFolder != null) {
      Component schComp = Sys.app.lookup(schFolder.children & 0xFFFF);

      while (schComp != null) {
        Component next = Sys.app.lookup(schComp.nextSibling & 0xFFFF);

        if (schComp.type.is(KitConst.typeschedule) != 0) {
          schedule sch = (schedule)schComp;
          sch.syncId.copyFromStr(KitConst.str13);
          sch.changed(KitConst.slotschedule_syncId);
        }
        schComp = next;
      }
    }
  }

  /**
   * Only option 0 is handled; every other value is ignored.
   */
  public void clearSyncId(int option) {
    switch (option) {
    case 0:
      clearSchSyncId(); break;
    }
  }

  // A path outside the payload folder is neither read nor deleted; it is reported as the native's -2 (unable to open).
  public void loadJsonFile(StrRef filePath) {
    // A return of 0 means the file parsed; the result is then read from the shared
    // `schUtil.jsondata`.
    int errorCode = isValidPath(filePath) != 0 ? schUtil.json_loadFile(filePath) : -2;

    if (errorCode == 0) {
      JSON_DATA data = schUtil.jsondata;
      int jsonPtr = data.jsonPtr;
      // The root must be type 0, the code this file uses for keyed objects; arrays are type 1.
      if (data.type != 0) {
        return;
      }
      if (schUtil.isValidVersion(jsonPtr, KitConst.str129) == 0) {
        return;
      }
      // Calendars are built before schedules. The parsed data is freed only after both lists are
      // done, because every `jsonPtr` used inside them points into it.
      processCalendarList(jsonPtr);
      processScheduleList(jsonPtr);
      schUtil.json_freeJson(jsonPtr);
    }
    else
    {
      setNativeError(errorCode);
    }

    // Reached after a successful parse and after a load error alike, so the file goes in both
    // cases once its path passes `isValidPath`.
    removeJsonFile(filePath);
  }

  /**
   * Needs `KitConst.str130` to be an array. Each element that can be fetched and is an object
   * becomes one `processSchedule` call; other elements are skipped.
   */
  public void processScheduleList(int jsonPtr) {
    JSON_VALUE value = schUtil.getValue(jsonPtr, KitConst.str130, -1);
    if (value == null) {
      return;
    }

    int arrPtr = value.jsonPtr;
    int type = value.type;
    int size = value.size;

    if (type != 1) {
      return;
    }

    for (int i = 0; i < size; ++i) {
      if (schUtil.json_getValueByIndex(arrPtr, i) == 0) {
        // `schUtil.jsondata` is overwritten by every `json_*` call, so it is read at once, before
        // `processSchedule` makes calls of its own.
        JSON_DATA data = schUtil.jsondata;

        if (data.type == 0) {
          processSchedule(data.jsonPtr);
        }
      }
    }
  }

  /**
   * Builds one string from the object's string-valued members, with `KitConst.str131` between
   * items and `KitConst.str22` between key and value. For keys "0" and "1" with values "Off" and
   * "On", the result is "0", `str22`, "Off", `str131`, "1", `str22`, "On". It returns
   * `KitConst.str13` when there are no keys, and otherwise the shared `tempEnumList`.
   */
  public StrRef enumListToStr(int jsonPtr, StrRef[] keylist, int size) {
    if ((size <= 0) || (keylist == null)) {
      return KitConst.str13;
    }
    int index = 0;
    int i = 0;
    Str_n.clear(this.tempEnumList, Sys.context);

    // Only the first 32 keys are examined, the capacity of `strArr`.
    copyStrArray(keylist, size);

    for (i = 0; i < this.strArrSize; ++i)
    {
      StrRef key = this.strArr[i].str;

      JSON_VALUE enumVal = schUtil.getValue(jsonPtr, key, -1);

      if ((enumVal == null) || (enumVal.type != 2)) {
        continue;
      }

      // The key itself is parsed. A key that is not a valid integer is written as
      // `KitConst.str14`, but its value is still appended.
      int val = Str_n.parseInteger(key, Sys.context);

      // `index` only marks whether an item has been written yet, so the separator goes before
      // every item except the first.
      if (index == 0)
        index = 1;
      else {
        Str_n.concat(this.tempEnumList, KitConst.str131, Sys.context);
      }
      if (Sys.isIntValid(val) != 0)
        Str_n.concat(this.tempEnumList, key, Sys.context);
      else {
        Str_n.concat(this.tempEnumList, KitConst.str14, Sys.context);
      }
      Str_n.concat(this.tempEnumList, KitConst.str22, Sys.context);
      Str_n.concat(this.tempEnumList, enumVal.str, Sys.context);
    }

    return this.tempEnumList;
  }

  /**
   * Reads name, type, sync id, default, date range, weekly array and event list, in that order. A
   * missing or wrongly typed value stops processing. Before the schedule exists, that means
   * nothing is created; after it, the partial schedule remains. `clearUnregEvent` and
   * `updateLastSync` run only when both arrays are present.
   */
  public void processSchedule(int scheduleObjPtr) {
    JSON_VALUE value = schUtil.getValue(scheduleObjPtr, KitConst.str132, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    Str_n.copyFromStr(this.schConfig.name, value.str, 32, Sys.context);

    value = schUtil.getValue(scheduleObjPtr, KitConst.str133, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    // Type codes accepted later by `createSchedule`: 0 bool, 1 float, 2 int, 3 enum. The value -1
    // stops processing below.
    int val = schUtil.scheduleStrToType(value.str);

    if (val == 3)
    {
      // Cleared so that an enum schedule without an object list gets an empty list instead of the
      // previous schedule's list.
      Str_n.clear(this.schConfig.enumList, Sys.context);

      value = schUtil.getValue(scheduleObjPtr, KitConst.str134, -1);
      if ((value != null) && (value.type == 0)) {
        int size = value.size;
        StrRef[] keyList = value.keyList;
        int jsonPtr = value.jsonPtr;
        Str_n.copyFromStr(this.schConfig.enumList, enumListToStr(jsonPtr, keyList, size), 256, Sys.context);
      }

    }

    if (val == -1)
      return;
    else {
      this.schConfig.scheduleType = val;
    }

    value = schUtil.getValue(scheduleObjPtr, KitConst.str18, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    Str_n.copyFromStr(this.schConfig.syncId, value.str, 16, Sys.context);

    value = schUtil.getValue(scheduleObjPtr, KitConst.str135, -1);
    if (value == null) {
      return;
    }

    // JSON value codes as handled here: 2 string, 3 integer, 4 double, 5 and 6 set the bool to 1
    // and 0, and 7 sets the bool to 2 with a NaN float. Any other code resets all four defaults.
    switch (value.type) {
    case 2:
      this.schConfig.defStr = value.str;
      break;
    case 3:
      // An integer default also feeds `defFloat`, so a float schedule given 5 gets 5.0.
      this.schConfig.defInt = (int)value.l;
      this.schConfig.defFloat = (float)value.l;
      break;
    case 4:
      this.schConfig.defFloat = (float)value.d;
      break;
    case 5:
      this.schConfig.defBool = 1;
      break;
    case 6:
      this.schConfig.defBool = 0;
      break;
    case 7:
      this.schConfig.defBool = 2;
      this.schConfig.defFloat = (0.0F / 0.0F);
      break;
    default:
      this.schConfig.defStr = KitConst.str13;
      this.schConfig.defInt = 0;
      this.schConfig.defFloat = 0.0F;
      this.schConfig.defBool = 0;
    }

    value = schUtil.getValue(scheduleObjPtr, KitConst.str136, -1);
    if ((value == null) || (value.type != 0)) {
      return;
    }

    // An invalid range yields null and no schedule is created.
    SCH_DATERANGE dateRange = schUtil.getDateRange(value.jsonPtr);

    if (dateRange == null) {
      return;
    }

    this.schConfig.startYear = dateRange.startYear;
    this.schConfig.startMonth = dateRange.startMonth;
    this.schConfig.startDay = dateRange.startDay;
    this.schConfig.startDoW = dateRange.startDoW;
    this.schConfig.endYear = dateRange.endYear;
    this.schConfig.endMonth = dateRange.endMonth;
    this.schConfig.endDay = dateRange.endDay;
    this.schConfig.endDoW = dateRange.endDoW;

    // Finds or creates the component by sync id, so syncing the same file again updates the
    // existing schedule.
    schedule newSchedule = createSchedule(this.schConfig.name, this.schConfig);

    if (newSchedule == null) {
      return;
    }

    value = schUtil.getValue(scheduleObjPtr, KitConst.str137, -1);
    if ((value == null) || (value.type != 1)) {
      return;
    }
    // Runs before the event list is processed.
    processWeekly(value.jsonPtr, value.size, newSchedule);

    value = schUtil.getValue(scheduleObjPtr, KitConst.str138, -1);
    if ((value == null) || (value.type != 1)) {
      return;
    }
    processSEventList(value.jsonPtr, value.size, newSchedule);

    newSchedule.clearUnregEvent();
    newSchedule.updateLastSync();
  }

  /**
   * Handles at most 7 day entries. A non-empty inner array creates or updates that day's weekly
   * and fills its entries. An empty array removes the day. A non-array element or a failed fetch
   * leaves the day as it was.
   */
  public void processWeekly(int jsonPtr, int size, schedule schedule)
  {
    int index = 0;

    if (size > 7) {
      size = 7;
    }

    for (int i = 0; i < size; ++i) {
      // array position i maps to day index i + 1, the last entry wraps to 0
      index = i + 1;
      if (index == 7) index = 0;

      if (schUtil.json_getValueByIndex(jsonPtr, i) == 0)
      {
        JSON_DATA data = schUtil.jsondata;

        if (data.type == 1) {
          int arrPtr = data.jsonPtr;
          int arrSize = data.size;

          if (arrSize > 0) {
            // The name comes from array position `i` while the day index is the remapped `index`;
            // `weeklyName` is ordered to match.
            event scheduleWeekly = schedule.createWeekly(weeklyName[i], index);
            if (scheduleWeekly != null) {
              // Registered before its entries are filled in.
              scheduleWeekly.registerSchedule();
              processEntryArray(arrPtr, arrSize, scheduleWeekly);
            }

          }
          else
          {
            schedule.removeWeekly(index);
          }
        }
      }

    }

    // Days missing from a short array are removed. With 5 entries, i = 5 and i = 6 remove day
    // indexes 6 and 0.
    if (size < 7)
    {
      for (int i = size; i < 7; ++i) {
        index = i + 1;
        if (index == 7) index = 0;
        schedule.removeWeekly(index);
      }
    }
  }

  /**
   * Creates or updates one entry per JSON element, named `KitConst.str139` followed by its
   * position. It then removes every entry child whose name is not among those names for positions
   * 0 to size-1. With size 3, names ending in 0, 1 and 2 survive and one ending in 3 is removed. A
   * position whose element failed to parse still keeps its old entry, since only the name is
   * compared.
   */
  public void processEntryArray(int jsonPtr, int size, event weekly)
  {
    for (int i = 0; i < size; ++i) {
      if (schUtil.json_getValueByIndex(jsonPtr, i) == 0) {
        SCH_TIMEVALUE timeVal = schUtil.getEntry(schUtil.jsondata.jsonPtr);
        if (timeVal != null) {
          Str_n.clear(this.tempCompName, Sys.context);
          Str_n.concat(this.tempCompName, KitConst.str139, Sys.context);
          Str_n.concat(this.tempCompName, Sys_n.intStr(i, Sys.context), Sys.context);
          // The entry takes its type from the weekly or event it belongs to.
          weekly.createEntry(this.tempCompName, weekly.getType(), timeVal);
        }
      }
    }

    // The pruning pass runs after creation so that entries made just above are already present and
    // keep their names.
    Component comp = Sys.app.lookup(weekly.children & 0xFFFF);

    while (comp != null) {
      Component next = Sys.app.lookup(comp.nextSibling & 0xFFFF);

      if (comp.type.is(KitConst.typeentry) != 0) {
        byte foundMatch = 0;

        for (int i = 0; i < size; ++i) {
          Str_n.clear(this.tempCompName, Sys.context);
          Str_n.concat(this.tempCompName, KitConst.str139, Sys.context);
          Str_n.concat(this.tempCompName, Sys_n.intStr(i, Sys.context), Sys.context);

          if (Str_n.equals(this.tempCompName, comp.name, Sys.context) != 0) {
            foundMatch = 1;
            break;
          }
        }
        if (foundMatch == 0) {
          Sys.app.remove(comp);
          Sys.app.compModified = 1;
        }
      }

      comp = next;
    }
  }

  /**
   * Builds the special events from the array, then removes each `sEvent` child whose sync id
   * matches no object's `KitConst.str18` string in that same array. The removal pass refetches the
   * array for every child, so its cost grows with children times entries.
   */
  public void processSEventList(int jsonPtr, int size, schedule schedule)
  {
    int i;
    for (i = 0; i < size; ++i) {
      if (schUtil.json_getValueByIndex(jsonPtr, i) != 0) {
        continue;
      }
      JSON_DATA data = schUtil.jsondata;

      if (data.type == 0) {
        // The array position is passed on as the event's index.
        processSEvent(data.jsonPtr, i, schedule);
      }
    }

    Component comp = Sys.app.lookup(schedule.children & 0xFFFF);

    while (comp != null) {
      Component next = Sys.app.lookup(comp.nextSibling & 0xFFFF);

      if (comp.type.is(KitConst.typesEvent) != 0) {
        sEvent event = (sEvent)comp;
        byte foundMatch = 0;

        for (i = 0; i < size; ++i) {
          if (schUtil.json_getValueByIndex(jsonPtr, i) == 0)
          {
            JSON_DATA data = schUtil.jsondata;

            if (data.type == 0)
            {
              JSON_VALUE syncIdVal = schUtil.getValue(data.jsonPtr, KitConst.str18, -1);

              if ((syncIdVal != null) && (syncIdVal.type == 2))
              {
                Str_n.clear(this.tempSyncId, Sys.context);
                // Truncated to 16 characters, just as `processSEvent` stores it, so the two can
                // compare equal.
                Str_n.copyFromStr(this.tempSyncId, syncIdVal.str, 16, Sys.context);

                if (Str_n.equals(Buf_n.toStr(event.syncId, Sys.context), this.tempSyncId, Sys.context) != 0) {
                  foundMatch = 1;
                  break;
                }
              }
            }
          }
        }
        if (foundMatch == 0) {
          Sys.app.remove(comp);
          Sys.app.compModified = 1;
        }
      }

      comp = next;
    }
  }

  /**
   * Type codes from `getPeriodType`: 0 date, 1 date range, 2 week-and-day, 3 reference. A missing
   * type stays -1, which creates nothing. Name, sync id, an integer priority and an object under
   * `KitConst.str141` are all required.
   */
  public void processSEvent(int sEventObjPtr, int index, schedule schedule) {
    int type = -1;

    JSON_VALUE value = schUtil.getValue(sEventObjPtr, KitConst.str133, -1);
    if (value != null) {
      type = schUtil.getPeriodType(value.str);
    }

    value = schUtil.getValue(sEventObjPtr, KitConst.str132, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    Str_n.clear(this.tempCompName, Sys.context);
    Str_n.copyFromStr(this.tempCompName, value.str, 32, Sys.context);

    value = schUtil.getValue(sEventObjPtr, KitConst.str18, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    Str_n.clear(this.tempSyncId, Sys.context);
    Str_n.copyFromStr(this.tempSyncId, value.str, 16, Sys.context);

    value = schUtil.getValue(sEventObjPtr, KitConst.str140, -1);
    if ((value == null) || (value.type != 3)) {
      return;
    }

    int priority = (int)value.l;

    // A non-zero return means the key could not be fetched.
    if (schUtil.json_getValueByKey(sEventObjPtr, KitConst.str141) != 0)
    {
      return;
    }

    int valuePtr = schUtil.jsondata.jsonPtr;
    if (schUtil.jsondata.type != 0)
    {
      return;
    }

    event newSEvent = null;

    switch (type) {
    case 0:
      SCH_DATE date = schUtil.getDate(valuePtr);
      if (date != null) {
        // Priority is stored in the parsed struct before the event is created from it.
        date.priority = priority;
        newSEvent = schedule.createDate(this.tempCompName, this.tempSyncId, index, date);
      }
      break;
    case 1:
      SCH_DATERANGE dateRange = schUtil.getDateRange(valuePtr);
      if (dateRange != null) {
        dateRange.priority = priority;
        newSEvent = schedule.createDateRange(this.tempCompName, this.tempSyncId, index, dateRange);
      }
      break;
    case 2:
      SCH_WEEKNDAY weeknday = schUtil.getWeekNDay(valuePtr);
      if (weeknday != null) {
        weeknday.priority = priority;
        newSEvent = schedule.createWeekNDay(this.tempCompName, this.tempSyncId, index, weeknday);
      }
      break;
    case 3:
      SCH_REF ref = schUtil.getRef(valuePtr);
      if (ref != null) {
        ref.priority = priority;
        newSEvent = schedule.createRef(this.tempCompName, this.tempSyncId, index, ref);
      }
      break;
    }

    if (newSEvent == null) {
      return;
    }

    value = schUtil.getValue(sEventObjPtr, KitConst.str142, -1);
    if ((value == null) || (value.type != 1)) {
      return;
    }

    int arrPtr = value.jsonPtr;
    int size = value.size;
    // An empty or absent entry array skips `processEntryArray`, so existing entries under the
    // event are left untouched.
    if (size > 0)
      processEntryArray(arrPtr, size, newSEvent);
  }

  /**
   * Calendar counterpart of `processScheduleList`, reading the `KitConst.str143` array.
   */
  public void processCalendarList(int jsonPtr) {
    JSON_VALUE value = schUtil.getValue(jsonPtr, KitConst.str143, -1);
    if (value == null) {
      return;
    }

    int arrPtr = value.jsonPtr;
    int type = value.type;
    int size = value.size;

    if (type != 1) {
      return;
    }

    for (int i = 0; i < size; ++i) {
      if (schUtil.json_getValueByIndex(arrPtr, i) == 0) {
        JSON_DATA data = schUtil.jsondata;

        if (data.type == 0) {
          processCalendar(data.jsonPtr);
        }
      }
    }
  }

  /**
   * Creates or updates the calendar by sync id. It then syncs its events only when
   * `KitConst.str144` is an array, and `updateLastSync` runs only in that case.
   */
  public void processCalendar(int calendarObjPtr) {
    JSON_VALUE value = schUtil.getValue(calendarObjPtr, KitConst.str132, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    Str_n.clear(this.tempCompName, Sys.context);
    Str_n.copyFromStr(this.tempCompName, value.str, 32, Sys.context);

    value = schUtil.getValue(calendarObjPtr, KitConst.str18, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    Str_n.clear(this.tempSyncId, Sys.context);
    Str_n.copyFromStr(this.tempSyncId, value.str, 16, Sys.context);

    calendar calendar = createCalendar(this.tempCompName, this.tempSyncId);
    if (calendar == null) {
      return;
    }

    value = schUtil.getValue(calendarObjPtr, KitConst.str144, -1);
    if ((value == null) || (value.type != 1)) {
      return;
    }
    processEventList(value.jsonPtr, value.size, calendar);

    calendar.updateLastSync();
  }

  /**
   * Same two passes as `processSEventList`, applied to `calEvent` children of a calendar.
   */
  public void processEventList(int jsonPtr, int size, calendar calendar)
  {
    int i;
    for (i = 0; i < size; ++i) {
      if (schUtil.json_getValueByIndex(jsonPtr, i) != 0) {
        continue;
      }
      JSON_DATA data = schUtil.jsondata;

      if (data.type == 0) {
        processEvent(data.jsonPtr, calendar);
      }

    }

    Component comp = Sys.app.lookup(calendar.children & 0xFFFF);

    while (comp != null) {
      Component next = Sys.app.lookup(comp.nextSibling & 0xFFFF);

      if (comp.type.is(KitConst.typecalEvent) != 0) {
        calEvent event = (calEvent)comp;
        byte foundMatch = 0;

        for (i = 0; i < size; ++i) {
          if (schUtil.json_getValueByIndex(jsonPtr, i) == 0)
          {
            JSON_DATA data = schUtil.jsondata;

            if (data.type == 0)
            {
              JSON_VALUE syncIdVal = schUtil.getValue(data.jsonPtr, KitConst.str18, -1);

              if ((syncIdVal != null) && (syncIdVal.type == 2))
              {
                Str_n.clear(this.tempSyncId, Sys.context);
                Str_n.copyFromStr(this.tempSyncId, syncIdVal.str, 16, Sys.context);

                if (Str_n.equals(Buf_n.toStr(event.syncId, Sys.context), this.tempSyncId, Sys.context) != 0) {
                  foundMatch = 1;
                  break;
                }
              }
            }
          }
        }
        if (foundMatch == 0) {
          Sys.app.remove(comp);
          Sys.app.compModified = 1;
        }
      }

      comp = next;
    }
  }

  /**
   * Like `processSEvent`, but without priority or entries, and it only handles type codes 0 to 2.
   * A type-3 reference or an unknown type creates nothing.
   */
  public void processEvent(int eventObjPtr, calendar calendar) {
    int type = -1;

    JSON_VALUE value = schUtil.getValue(eventObjPtr, KitConst.str133, -1);
    if (value != null) {
      type = schUtil.getPeriodType(value.str);
    }

    value = schUtil.getValue(eventObjPtr, KitConst.str132, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    Str_n.clear(this.tempCompName, Sys.context);
    Str_n.copyFromStr(this.tempCompName, value.str, 32, Sys.context);

    value = schUtil.getValue(eventObjPtr, KitConst.str18, -1);
    if ((value == null) || (value.type != 2)) {
      return;
    }

    Str_n.clear(this.tempSyncId, Sys.context);
    Str_n.copyFromStr(this.tempSyncId, value.str, 16, Sys.context);

    // The event's value must be an object under `KitConst.str141`; a failed fetch or any other
    // type stops here.
    if (schUtil.json_getValueByKey(eventObjPtr, KitConst.str141) != 0)
    {
      return;
    }

    int valuePtr = schUtil.jsondata.jsonPtr;
    if (schUtil.jsondata.type != 0)
    {
      return;
    }

    switch (type) {
    case 0:
      SCH_DATE date = schUtil.getDate(valuePtr);
      if (date != null) {
        calendar.createDate(this.tempCompName, this.tempSyncId, date);
      }
      break;
    case 1:
      SCH_DATERANGE dateRange = schUtil.getDateRange(valuePtr);
      if (dateRange != null) {
        calendar.createDateRange(this.tempCompName, this.tempSyncId, dateRange);
      }
      break;
    case 2:
      SCH_WEEKNDAY weeknday = schUtil.getWeekNDay(valuePtr);
      if (weeknday != null)
        calendar.createWeekNDay(this.tempCompName, this.tempSyncId, weeknday);
    }
  }

  /**
   * Maps the type code to a component type, then finds or adds the schedule under the schedule
   * folder by sync id and copies in the clamped date fields and the default. It returns null for
   * an unknown type, a missing folder or a failed add.
   */
  public schedule createSchedule(StrRef name, SCH_SCHCONFIG config)
  {
    Type scheduleType = null;

    int val = config.scheduleType;

    switch (val) {
    case 0:
      scheduleType = KitConst.typeboolSchedule;
      break;
    case 1:
      scheduleType = KitConst.typefloatSchedule;
      break;
    case 2:
      scheduleType = KitConst.typeintSchedule;
      break;
    case 3:
      scheduleType = KitConst.typeenumSchedule;
      break;
    default:
      return null;
    }if (scheduleType == null) {
      return null;
    }
    Component scheduleFolder = getScheduleFolder();
    if (scheduleFolder == null) {
      return null;
    }
    Component schedule = schUtil.addCompBySyncId(scheduleFolder, name, scheduleType, config.syncId);

    if (schedule == null) {
      return null;
    }
    schedule sch = (schedule)schedule;

    sch.syncId.copyFromStr(config.syncId);
    sch.changed(KitConst.slotschedule_syncId);

    // Years above 2155 are stored as 2155.
    if (config.startYear > 2155) {
      sch.setInt(KitConst.slotschedule_startYear, 2155);
    }
    else {
      sch.setInt(KitConst.slotschedule_startYear, config.startYear);
    }

    // Months outside 0..12 are stored as 0.
    if ((config.startMonth < 0) || (config.startMonth > 12))
      sch.setInt(KitConst.slotschedule_startMonth, 0);
    else {
      sch.setInt(KitConst.slotschedule_startMonth, config.startMonth);
    }
    // Reads the stored values back, so the clamped year and month decide the day bound. For this
    // check, year 2155 counts as 0 and month 0 as 1; a config with year 3000 and month 0 therefore
    // uses `lastDayOfMonth(0, 1)`.
    int startYearForCalc = sch.startYear == 2155 ? 0 : sch.startYear;
    int startMonthForCalc = sch.startMonth == 0 ? 1 : sch.startMonth;
    int daysStart = schUtil.lastDayOfMonth(startYearForCalc, startMonthForCalc);

    // A day above that month's last day, or below 0, is stored as 0.
    if ((config.startDay < 0) || (config.startDay > daysStart))
      sch.setInt(KitConst.slotschedule_startDay, 0);
    else {
      sch.setInt(KitConst.slotschedule_startDay, config.startDay);
    }
    // Day-of-week values outside 0..7 are stored as 0.
    if ((config.startDoW < 0) || (config.startDoW > 7))
      sch.setInt(KitConst.slotschedule_startDoW, 0);
    else {
      sch.setInt(KitConst.slotschedule_startDoW, config.startDoW);
    }
    if (config.endYear > 2155) {
      sch.setInt(KitConst.slotschedule_endYear, 2155);
    }
    else {
      sch.setInt(KitConst.slotschedule_endYear, config.endYear);
    }

    if ((config.endMonth < 0) || (config.endMonth > 12))
      sch.setInt(KitConst.slotschedule_endMonth, 0);
    else {
      sch.setInt(KitConst.slotschedule_endMonth, config.endMonth);
    }
    // End fields follow the same clamping as the start fields above.
    int endYearForCalc = sch.endYear == 2155 ? 0 : sch.endYear;
    int endMonthForCalc = sch.endMonth == 0 ? 1 : sch.endMonth;
    int daysEnd = schUtil.lastDayOfMonth(endYearForCalc, endMonthForCalc);

    if ((config.endDay < 0) || (config.endDay > daysEnd))
      sch.setInt(KitConst.slotschedule_endDay, 0);
    else {
      sch.setInt(KitConst.slotschedule_endDay, config.endDay);
    }
    if ((config.endDoW < 0) || (config.endDoW > 7))
      sch.setInt(KitConst.slotschedule_endDoW, 0);
    else {
      sch.setInt(KitConst.slotschedule_endDoW, config.endDoW);
    }

    switch (val) {
    case 0:
      ((boolSchedule)sch).setBool(KitConst.slotboolSchedule_defValue, config.defBool);
      break;
    case 1:
      ((floatSchedule)sch).setFloat(KitConst.slotfloatSchedule_defValue, config.defFloat);
      break;
    case 2:
      ((intSchedule)sch).setInt(KitConst.slotintSchedule_defValue, config.defInt);
      break;
    case 3:
      // An enum schedule uses the integer default and copies the list built by `enumListToStr`.
      enumSchedule enumSch = (enumSchedule)sch;
      enumSch.setInt(KitConst.slotenumSchedule_defValue, config.defInt);
      enumSch.outEnumList.copyFromStr(config.enumList);
      enumSch.changed(KitConst.slotenumSchedule_outEnumList);
      break;
    default:
      return null;
    }

    return sch;
  }

  /**
   * Finds or adds the calendar by sync id under the calendar folder and writes the sync id into
   * its slot. It returns null if the folder or the add is missing.
   */
  public calendar createCalendar(StrRef name, StrRef syncId)
  {
    Component calendarFolder = getCalendarFolder();
    if (calendarFolder == null) {
      return null;
    }
    Component comp = schUtil.addCompBySyncId(calendarFolder, name, KitConst.typecalendar, syncId);

    if (comp == null) {
      return null;
    }

    calendar cal = (calendar)comp;
    cal.syncId.copyFromStr(syncId);
    cal.changed(KitConst.slotcalendar_syncId);

    return cal;
  }

  /** 1 only for a path inside the payload folder (KitConst.str128); a path with a ".." segment gives 0. */
  public byte isValidPath(StrRef result)
  {
    // The prefix check runs first, so a path that does not start with `KitConst.str128` is
    // rejected without scanning.
    if (Str_n.startsWith(result, KitConst.str128, Sys.context) == 0)
      return 0;
    int len = Str_n.length(result, Sys.context);
    for (int i = 0; i + 1 < len; i++)
    {
      // ".." counts only as a whole segment, bounded by the start or '/' before it and by the end
      // or '/' after it. "a/../b" is rejected, while "a..b" and "x/..y" pass.
      if (Str_n.get(result, i, Sys.context) == '.' && Str_n.get(result, i + 1, Sys.context) == '.'
          && (i == 0 || Str_n.get(result, i - 1, Sys.context) == '/')
          && (i + 2 == len || Str_n.get(result, i + 2, Sys.context) == '/'))
        return 0;
    }
    return 1;
  }

  public void removeJsonFile(StrRef fileName) {
    // Uses the same check as `loadJsonFile`, so only a file that could have been read is deleted.
    if (isValidPath(fileName) != 0)
      schUtil.json_deleteFile(fileName);
  }

  /**
   * Codes 0 to 3 match the folder failures in `initSchCalFolder`. Any other code gives
   * `KitConst.str145` followed by the number, so `setError(7)` ends in "7".
   */
  public void setError(int errorCode)
  {
    setBool(KitConst.slotscheduleService_isError, (byte)1);

    switch (errorCode)
    {
    case 0:
      this.status.copyFromStr(KitConst.str146);
      break;
    case 1:
      this.status.copyFromStr(KitConst.str147);
      break;
    case 2:
      this.status.copyFromStr(KitConst.str148);
      break;
    case 3:
      this.status.copyFromStr(KitConst.str149);
      break;
    default:
      this.status.copyFromStr(KitConst.str145);
      this.status.concat(Sys_n.intStr(errorCode, Sys.context));
    }

    changed(KitConst.slotscheduleService_status);
  }

  /**
   * Builds the message from `KitConst.str150` and `schUtil`'s text for the code.
   */
  public void setNativeError(int errorCode)
  {
    this.status.copyFromStr(KitConst.str150);
    this.status.concat(schUtil.getErrorMsg(errorCode));
    changed(KitConst.slotscheduleService_status);
  }

  /**
   * Clears the error flag and resets the status to `KitConst.str13`.
   */
  public void setOk() {
    setBool(KitConst.slotscheduleService_isError, (byte)0);
    this.status.copyFromStr(KitConst.str13);
    changed(KitConst.slotscheduleService_status);
  }

  /**
   * Copies at most 32 keys, the length of `strArr`, passing 768 as the copy limit. A list of 40
   * keys leaves `strArrSize` at 32.
   */
  public void copyStrArray(StrRef[] strList, int listSize)
  {
    this.strArrSize = 0;

    for (int i = 0; (i < listSize) && (this.strArrSize < this.strArr.length); ++i) {
      Str_n.clear(this.strArr[this.strArrSize].str, Sys.context);
      Str_n.copyFromStr(this.strArr[this.strArrSize].str, strList[i], 768, Sys.context);
      this.strArrSize += 1;
    }
  }

  /**
   * Sets the type and resets every field. The buffer sizes repeat the constructor's, and both
   * folder and scan state are cleared so the next `execute` checks the folders again.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typescheduleService;
    this.status._iInit(64);
    this.isError = 0;
    this.lastSyncUsed = 0L;
    this.schConfig._iInit();
    Str_n._iInit(this.filepathBuf, 128, Sys.context);
    Str_n._iInit(this.tempEnumList, 256, Sys.context);
    this.strArrSize = 0;

    for (int i = 0; i < this.strArr.length; ++i) {
      this.strArr[i]._iInit();
    }
    this.folderInitDone = 0;
    this.scanTick = 0L;
    Str_n._iInit(this.tempCompName, 32, Sys.context);
    Str_n._iInit(this.tempSyncId, 16, Sys.context);
  }

  static
  {
    // Position 6 holds `KitConst.str28`, the name used for the last JSON weekly entry, which
    // `processWeekly` maps to day index 0.
    weeklyName = new StrRef[] { KitConst.str29, KitConst.str30, KitConst.str31, KitConst.str32, KitConst.str33, KitConst.str34, KitConst.str28 };
  }
}
