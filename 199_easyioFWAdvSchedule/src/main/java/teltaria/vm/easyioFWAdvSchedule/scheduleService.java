/*
 * Synchronises schedule and calendar components with JSON files. A periodic pass keeps two folder
 * components under this service. Loading a file turns its calendar list, and then its schedule
 * list, into child components added through schUtil.addCompBySyncId with a sync id. Parsed values
 * arrive through the shared parser result schUtil.jsondata and the scratch fields schConfig,
 * tempCompName and tempSyncId, so each value is copied out before the next lookup overwrites it.
 * After a list or entry array is applied, children it no longer names are removed, and each
 * removal sets Sys.app.compModified. Problems are reported through the status and isError slots.
 */
package teltaria.vm.easyioFWAdvSchedule;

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

/**
 * The constructor allocates strArr, tempCompName and tempSyncId, and _iInit then initialises them.
 * _iInit indexes all 32 strArr entries, so it relies on the constructor having run first.
 */
public class scheduleService extends Service {

    public Buf status = new Buf();
  ///< max=64

    public byte isError;

    /**
     * Duration of the last syncFromJsonFile call in milliseconds, written through its slot so that
     * change handling fires.
     */
    public long lastSyncUsed;

    /**
     * Scratch configuration shared by processSchedule and createSchedule. It is reused for every
     * schedule in a file, so any field the current record does not set keeps the value left by an
     * earlier record.
     */
    public SCH_SCHCONFIG schConfig = new SCH_SCHCONFIG();

    /**
     * Holds the payload prefix plus the file name for syncFromJsonFile, within 128 characters.
     */
    public StrRef filepathBuf = StrRef.make(128);

    public static StrRef removeRange;

    public static StrRef clearRange;

    /**
     * Shared 256-character buffer returned by enumListToStr; each call clears and overwrites it.
     */
    public StrRef tempEnumList = StrRef.make(256);

    /**
     * Number of strArr slots filled by the last copyStrArray call, never more than strArr.length.
     */
    public int strArrSize;

    public static int maxSize;

    /**
     * Thirty-two fixed slots into which copyStrArray copies enum keys; keys past the 32nd are
     * dropped.
     */
    public strStruct[] strArr;

    /**
     * Set to 1 once both folders exist as folders. The folder getters reset it to 0 when a folder
     * vanishes, so the next execute pass creates the folder again.
     */
    public byte folderInitDone;

    /**
     * Tick count of the last execute pass that got past the interval check.
     */
    public long scanTick;

    public static long scanInterval;

    public static int ERR_XCREATE_CAL;

    public static int ERR_DUPNAME_CAL;

    public static int ERR_XCREATE_SCH;

    public static int ERR_DUPNAME_SCH;

    /**
     * Scratch component name of 32 characters, used by processSEvent, processCalendar,
     * processEvent and processEntryArray, each of which overwrites it.
     */
    public StrRef tempCompName;

    /**
     * Scratch sync id of 16 characters. JSON sync ids longer than that are cut to fit, and the cut
     * form is what gets compared against children.
     */
    public StrRef tempSyncId;

    /**
     * start and stop do nothing; all periodic work happens in execute.
     */
    public void start() {}

    public void stop() {}

    public void changed(Slot slot) {
        super.changed(slot);
    }

    public void execute() {
        // Runs at most once per 5,000,000,000 ticks since scanTick. syncFromJsonFile divides ticks
        // by 1,000,000 to get milliseconds, which makes this interval five seconds.
        if( Sys_n.ticks(Sys.context) - scanTick < 5000000000L ) { return; }

        if( folderInitDone == 0 )
        {
            initSchCalFolder();
        }
        // scanTick is reset even when folder creation failed, so a failing folder is retried only
        // on a later pass.
        scanTick = Sys_n.ticks(Sys.context);
    }

    /*
      스케줄 콘포넌트들과 캘린더 콘포넌트들이 모두 들어갈 폴더 생성
    */
    public void initSchCalFolder() {
        Component existDir = null;

        // The calendar folder, the one getCalendarFolder looks up, is handled first. A same-named
        // component of another type gives error 1 and stops before the schedule folder is checked.
        existDir = lookupByName(KitConst.str73);
        if( existDir != null ) {
            if( existDir.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0 ) {
                setError(1);
                return;
            }
        } else {
            Component schCalFolder = null;

            // Creates the folder as a child of this service; a null result gives error 0.
            schCalFolder = Sys.app.add(scheduleService.this, KitConst.str73, teltaria.vm.sys.KitConst.typeFolder);
            if(schCalFolder == null) {
                setError(0);
                return;
            }
            // Both folders get the same meta value except for one field, which is 0x10000 here and
            // 0x50000 for the schedule folder.
            schCalFolder.setInt(teltaria.vm.sys.KitConst.slotComponent_meta
                                , 1
                                | 0x1000000
                                | 0x10000 );
            schCalFolder.initUUID((byte) 0);
            // Flags the application as modified after the structural change.
            Sys.app.compModified = 1;


        }

        // The schedule folder follows the same steps, with errors 3 and 2 for the same two
        // failures.
        existDir = lookupByName(KitConst.str60);
        if( existDir != null ) {
            if( existDir.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0 ) {
                setError(3);
                return;
            }
        } else {
            Component schFolder = null;
            schFolder = Sys.app.add(scheduleService.this, KitConst.str60, teltaria.vm.sys.KitConst.typeFolder);
            if(schFolder == null) {
                setError(2);
                return;
            }
            schFolder.setInt(teltaria.vm.sys.KitConst.slotComponent_meta
                                , 1
                                | 0x1000000
                                | 0x50000 );
            schFolder.initUUID((byte) 0);
            Sys.app.compModified = 1;


        }
        // Reached only when both folders already existed as folders or were just created.
        folderInitDone = 1;

    }

    /**
     * Returns null when no component has the name or when it is not a folder. Only the first case
     * clears folderInitDone so execute recreates the folder; a wrongly typed component is left as
     * it is.
     */
    public Component getCalendarFolder() {
        Component calFolder = null;
        calFolder = lookupByName(KitConst.str73);
        if( calFolder == null ) {
            folderInitDone = 0;
            return null;
        }
        if( calFolder.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0 ) {
            return null;
        }

        return calFolder;
    }

    /**
     * Same lookup and reset behaviour as getCalendarFolder, applied to the schedule folder.
     */
    public Component getScheduleFolder() {

        Component schFolder = null;
        schFolder = lookupByName(KitConst.str60);
        if( schFolder == null ) {
            folderInitDone = 0;
            return null;
        }
        if( schFolder.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0 ) {
            return null;
        }
        return schFolder;
    }

    /*
      지정한 json파일을 읽어들이고
      걸린 시간(ms)을 lastSyncUsed 에 기록
    */
    public void syncFromJsonFile(Buf fileName) {

        // Start tick for the elapsed time written below.
        long start = Sys_n.ticks(Sys.context);

        // The path is the payload prefix KitConst.str162 followed by the file name. loadJsonFile
        // still rejects it if the name contains a .. segment.
        Str_n.clear(filepathBuf, Sys.context);
        Str_n.concat(filepathBuf, KitConst.str162, Sys.context);
        Str_n.concat(filepathBuf, Buf_n.toStr(fileName, Sys.context), Sys.context);

        loadJsonFile(filepathBuf);
        // Elapsed ticks are divided by 1,000,000 with the remainder dropped; for example,
        // 42,500,000 ticks are stored as 42.
        setLong(KitConst.slotscheduleService_lastSyncUsed
                , (Sys_n.ticks(Sys.context) - start) / 1000000L);

    }

    /*
      parent 하위의 schedule 오브젝트들과 calendar 오브젝트들을 삭제
    */
    public void removeSchCalObjs(Component parent) {
        // A null parent is ignored, so callers may pass a folder getter's result directly.
        if( parent != null )
        {
            // children and nextSibling hold component ids in their low 16 bits. lookup turns each
            // id into a component, and the loop ends when it yields null.
            Component child = Sys.app.lookup(parent.children & 0xffff);
            Component tmpChild;
            while( child != null )
            {
                // The next sibling is saved before child may be removed, so the walk continues
                // from the saved link.
                tmpChild = Sys.app.lookup(child.nextSibling & 0xffff);
                // Only children that schUtil classes as schedule or calendar objects are removed;
                // all others stay.
                if( schUtil.isScheduleObjects( child.type ) != 0 || schUtil.isCalendarObjects( child.type ) != 0 )
                {
                    Sys.app.remove(child);
                    Sys.app.compModified = 1;


                }
                child = tmpChild;
            }
        }
    }

    /*
        schedule folder 하위 각 schedule 의 자식 오브젝트 삭제
    */
    public void removeSchEvents() {

        // Applies removeSchCalObjs to each schedule one level below the folder, so the schedules
        // themselves remain.
        Component schFolder = getScheduleFolder();
        if( schFolder != null ) {
            Component child = Sys.app.lookup(schFolder.children & 0xffff);
            Component tmpChild;
            while( child != null ) {
                tmpChild = Sys.app.lookup(child.nextSibling & 0xffff);
                if( child.type.is(KitConst.typeschedule) != 0 ) {
                    removeSchCalObjs(child);
                }
                child = tmpChild;
            }
        }
    }

    /*
      calendar folder 하위 각 calendar 의 자식 오브젝트 삭제
    */
    public void removeCalEvents() {
        // Applies removeSchCalObjs to each calendar one level below the folder, so the calendars
        // themselves remain.
        Component calFolder = getCalendarFolder();
        if( calFolder != null ) {
            Component child = Sys.app.lookup(calFolder.children & 0xffff);
            Component tmpChild;
            while( child != null ) {
                tmpChild = Sys.app.lookup(child.nextSibling & 0xffff);
                if( child.type.is(KitConst.typecalendar) != 0 ) {
                    removeSchCalObjs(child);
                }
                child = tmpChild;
            }
        }
    }

    /*
      schedule folder 하위의 오브젝트 삭제
    */
    public void removeSch() {
        // Removes the schedule and calendar objects placed directly under the schedule folder.
        removeSchCalObjs(getScheduleFolder());
    }

    /*
      calendar folder 하위의 오브젝트 삭제
    */
    public void removeCal() {
        // Removes the schedule and calendar objects placed directly under the calendar folder.
        removeSchCalObjs(getCalendarFolder());
    }

    /*
      mode = 0 (schedule, calendar 의 이벤트 삭제)
             1 (schedule 의 이벤트만 삭제)
             2 (calendar 의 이벤트만 삭제)
             3 (schedule, calendar 삭제)
             4 (schedule 만 삭제)
             5 (calendar 만 삭제)
    */
    public void removeAll(int mode) {
        // Any mode outside 0 to 5 does nothing.
        switch( mode ) {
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
                break;
            default:
                break;
        }
    }

    /*
      모든 스케줄 오브젝트들의 sync id clear
    */
    public void clearSchSyncId() {
        // Every schedule under the schedule folder gets its syncId replaced by KitConst.str51, and
        // its change is fired.
        Component schFolder = getScheduleFolder();
        if( schFolder != null ) {
            Component child = Sys.app.lookup(schFolder.children & 0xffff);
            Component tmpChild;
            while( child != null ) {
                tmpChild = Sys.app.lookup(child.nextSibling & 0xffff);
                if( child.type.is(KitConst.typeschedule) != 0 ) {
                    schedule sch = (schedule) child;
                    sch.syncId.copyFromStr(KitConst.str51);
                    // changed is called by hand because the buffer is written directly rather than
                    // through a slot setter.
                    sch.changed(KitConst.slotschedule_syncId);
                }
                child = tmpChild;

            }
        }
    }

    /*
      mode = 0 (스케줄 오브젝트들의 syncid clear)
    */

    public void clearSyncId(int mode) {
        // Only mode 0 is handled; every other mode does nothing.
        switch( mode ) {
            case 0:
                clearSchSyncId();
                break;
            default:
                break;
        }
    }

    /*
      json 파일을 읽어들이고 json parsing 이 성공할 시 파일의 값들을
      Component 의 slot 으로 저장 (파일을 읽지 못했거나 처리가 끝난 후에는 파일 삭제)
      A path outside the payload folder is neither read nor deleted; it is reported as the native's -2 (unable to open).
    */
    public void loadJsonFile(StrRef fileName) {
        // The path is checked before any open, so no file outside the prefix is read. A rejected
        // path takes the error branch with code -2.
        int ret = isValidPath(fileName) != 0 ? schUtil.json_loadFile(fileName) : -2;
        if( ret == 0 ) {
            // schUtil.jsondata is shared parser output that later calls overwrite, so its pointer
            // and type are copied out at once.
            JSON_DATA jsondata = schUtil.jsondata;
            int root = jsondata.jsonPtr;
            int rootType = jsondata.type;
            // The root must be type 0, the keyed kind read with getValue, and must pass the
            // version check against KitConst.str163.
            if( rootType != 0 ) { return; }
            if( schUtil.isValidVersion(root, KitConst.str163) == 0 ) { return; }
            // Calendars are processed before schedules, so every calendar in a file exists before
            // any schedule event is created.
            processCalendarList(root);
            processScheduleList(root);
            // The parse is freed only after both lists are done, because every jsonPtr handed down
            // points into it.
            schUtil.json_freeJson(root);
        }else{
            // A load error writes only the status text and leaves isError unchanged.
            setNativeError(ret);
        }
        // Deletion follows both a successful load and a load failure. removeJsonFile repeats the
        // path check, so a rejected path is not deleted.
        removeJsonFile(fileName);

    }

    public void processScheduleList(int root) {
        int idx = 0;

        // Schedules sit under key KitConst.str164, whose value must be type 1, an indexed list of
        // size elements.
        JSON_VALUE json_key_schedules = schUtil.getValue(root, KitConst.str164, -1);
        if( json_key_schedules == null ) { return; }
        int schedules = json_key_schedules.jsonPtr;
        int schVType = json_key_schedules.type;
        int schListSize = json_key_schedules.size;
        if( schVType != 1 ) { return; }

        for(;idx<schListSize;idx++)
        {
            // json_getValueByIndex returns 0 on success and places the element in
            // schUtil.jsondata. Failed fetches and elements that are not type 0 are skipped.
            if( schUtil.json_getValueByIndex(schedules,idx) == 0 )
            {
                JSON_DATA jsondata = schUtil.jsondata;
                if( jsondata.type != 0 ) { continue; }
                processSchedule(jsondata.jsonPtr);
            }
        }

    }

    /*
      enum 오브젝트의 key/value 쌍들을 enum list 문자열로 변환
    */
    public StrRef enumListToStr(int root, StrRef keyList[], int size) {
        // Null keys or a size of 0 or less return KitConst.str51 instead of the shared buffer.
        if( size <= 0 || keyList == null ) { return KitConst.str51; }
        JSON_VALUE json_value = null;
        Str_n.clear(tempEnumList,Sys.context);
        // Keys are first copied into strArr, so at most 32 of them are considered.
        copyStrArray(keyList, size);
        boolean isFirst = true;
        for(int i=0;i<strArrSize;i++) {
            StrRef key = strArr[i].str;
            json_value = schUtil.getValue(root, key, -1);
            // Only string values of type 2 are written. Other keys are skipped and add no
            // separator.
            if( json_value == null || json_value.type != 2 ) { continue; }

            int parsedValue = Str_n.parseInteger(key, Sys.context);


            // KitConst.str30 precedes each written entry after the first. For example, keys 1 and
            // 2 with string values A and B yield 1, str56, A, str30, 2, str56, B in that order.
            if( isFirst ) {
                isFirst = false;
            } else {
                Str_n.concat(tempEnumList, KitConst.str30, Sys.context);
            }

            // key
            if( Sys.isIntValid(parsedValue) != 0 )
            {
                Str_n.concat(tempEnumList, key, Sys.context);
            }else {
                Str_n.concat(tempEnumList, KitConst.str35, Sys.context);
            }

            Str_n.concat(tempEnumList, KitConst.str56, Sys.context);

            // value
            Str_n.concat(tempEnumList, json_value.str, Sys.context);
        }

        // The result lives in the 256-character shared buffer and is overwritten by the next call,
        // so callers copy it at once.
        return tempEnumList;
    }

    public void processSchedule(int root) {

        // Each required field ends processing, with no schedule created, when it is absent or of
        // the wrong type. The name is cut to 32 characters.
        JSON_VALUE json_value = schUtil.getValue( root, KitConst.str165, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }
        Str_n.copyFromStr(schConfig.name, json_value.str, 32, Sys.context);


        json_value = schUtil.getValue( root, KitConst.str4, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }
        int type = schUtil.scheduleStrToType(json_value.str);

        // For enum schedules, type 3, the enum list is rebuilt from a type-0 value at
        // KitConst.str166. If that value is missing, enumList stays cleared.
        if( type == 3 ) {
            Str_n.clear(schConfig.enumList, Sys.context);
            json_value = schUtil.getValue( root, KitConst.str166, -1 );
            if( json_value != null && json_value.type == 0 ) {

                int size = json_value.size;
                StrRef key[] = json_value.keyList;
                int jsonPtr = json_value.jsonPtr;
                Str_n.copyFromStr(schConfig.enumList
                                , enumListToStr(jsonPtr, key, size)
                                , 256
                                , Sys.context);


            }
        }

        // A type of -1 aborts the record here.
        if( type == -1 ) { return; }
        schConfig.scheduleType = type;

        json_value = schUtil.getValue( root, KitConst.str23, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }
        // The sync id is limited to 16 characters.
        Str_n.copyFromStr(schConfig.syncId, json_value.str, 16, Sys.context);


        json_value = schUtil.getValue( root, KitConst.str167, -1 );
        if( json_value == null ) { return; }

        // The default value depends on the JSON type. Type 3 fills defInt and defFloat from l, and
        // type 4 fills defFloat from d. Types 5, 6 and 7 set defBool to 1, 0 and 2, with 7 also
        // setting defFloat to NaN. Type 2 keeps the string, and anything else resets all four
        // fields. Fields a case does not touch keep their earlier values in the shared schConfig.
        switch( json_value.type ) {
            case 3:
                schConfig.defInt = (int) json_value.l;
                schConfig.defFloat = json_value.l;
                break;
            case 4:
                schConfig.defFloat = (float)json_value.d;
                break;
            case 5:
                schConfig.defBool = 1;
                break;
            case 6:
                schConfig.defBool = 0;
                break;
            case 7:
                schConfig.defBool = 2;
                schConfig.defFloat = Float.NaN;
                break;
            case 2:
                schConfig.defStr = json_value.str;
                break;

            default:
                schConfig.defStr = KitConst.str51;
                schConfig.defInt = 0;
                schConfig.defFloat = 0;
                schConfig.defBool = 0;
                break;
        }

        // The date range at KitConst.str168 is required. Its eight fields are copied into
        // schConfig for createSchedule to clamp.
        json_value = schUtil.getValue( root, KitConst.str168, -1 );
        if( json_value == null || json_value.type != 0 ) { return; }
        SCH_DATERANGE daterange = schUtil.getDateRange(json_value.jsonPtr);

        if( daterange == null ) { return; }
        schConfig.startYear = daterange.startYear;
        schConfig.startMonth = daterange.startMonth;
        schConfig.startDay = daterange.startDay;
        schConfig.startDoW = daterange.startDoW;
        schConfig.endYear = daterange.endYear;
        schConfig.endMonth = daterange.endMonth;
        schConfig.endDay = daterange.endDay;
        schConfig.endDoW = daterange.endDoW;
        // The schedule is created before its weekly and special-event lists are read, because
        // those are attached to it.
        schedule targetSch = createSchedule(schConfig.name, schConfig);
        if( targetSch == null ) { return; }


        // A missing or non-list weekly value returns here, so special events, clearUnregEvent and
        // updateLastSync do not run for this schedule.
        json_value = schUtil.getValue( root, KitConst.str169, -1 );
        if( json_value == null || json_value.type != 1 ) { return; }
        processWeekly(json_value.jsonPtr, json_value.size, targetSch);

        json_value = schUtil.getValue( root, KitConst.str170, -1 );
        if( json_value == null || json_value.type != 1 ) { return; }
        processSEventList(json_value.jsonPtr, json_value.size, targetSch);
        // clearUnregEvent and updateLastSync run only after both lists have been applied.
        targetSch.clearUnregEvent();
        targetSch.updateLastSync();

    }

    /**
     * Names for the weekly children, indexed like the JSON weekly list: index 0 pairs with
     * day-of-week 1, index 5 with 6, and index 6 with 0.
     */
    public static StrRef[] weeklyName =
    {
          KitConst.str63, KitConst.str64, KitConst.str65
        , KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str62
    };

    public void processWeekly(int weeklyArray, int size, schedule target) {
        int idx = 0;
        // Only the first seven list elements are used.
        size = size > 7 ? 7 : size;
        for(;idx < size;idx++) {
            // Maps the list index to a day-of-week: indexes 0 to 5 become 1 to 6, and index 6
            // becomes 0.
            int doW = idx + 1 == 7 ? 0 : idx + 1;
            if( schUtil.json_getValueByIndex(weeklyArray, idx) == 0 )
            {
                JSON_DATA jsondata = schUtil.jsondata;
                // Only list elements of type 1 change a day; an element of another type leaves
                // that day's weekly as it was.
                if( jsondata.type == 1 ) {
                    int entryArrPtr = jsondata.jsonPtr;
                    int size2 = jsondata.size;
                    event weekly;
                    // A non-empty list gets the day's weekly from createWeekly, registers it and
                    // syncs its entries; an empty list removes that day's weekly.
                    if( size2 > 0 ) {
                        // if size2 is not 0
                        weekly = target.createWeekly( weeklyName[idx], doW );
                        if( weekly == null ) { continue; }
                        weekly.registerSchedule();
                        processEntryArray(entryArrPtr, size2, weekly);
                    } else {
                        // if size2 is 0
                        target.removeWeekly( doW );
                    }
                }
            }
        }

        // Days past the end of a short list are removed. For example, with five elements, indexes
        // 5 and 6, which are day-of-week 6 and 0, lose their weekly.
        if( size < 7 ) {
            for(idx=size; idx<7;idx++) {
                target.removeWeekly( idx + 1 == 7 ? 0 : idx + 1 );
            }
        }
    }

    /**
     * Entries are named KitConst.str171 followed by their list index, so the element at index 2
     * always becomes str171 plus 2.
     */
    public void processEntryArray(int entryArray, int size, event e) {
        int idx=0;
        for(idx=0;idx<size;idx++) {
            if( schUtil.json_getValueByIndex(entryArray, idx) == 0 )
            {
                // getEntry reads the element just fetched. A null result skips that index, but its
                // name still counts as current in the cleanup below.
                SCH_TIMEVALUE entry = schUtil.getEntry( schUtil.jsondata.jsonPtr );
                if( entry != null ) {
                    Str_n.clear(tempCompName, Sys.context);
                    Str_n.concat(tempCompName, KitConst.str171, Sys.context);
                    Str_n.concat(tempCompName, Sys_n.intStr(idx, Sys.context), Sys.context);
                    // Each entry takes its type from the owning event.
                    e.createEntry( tempCompName, e.getType(), entry );
                }
            }
        }

        // 현재 entry 개수를 벗어난 entry 오브젝트 삭제
        Component child = Sys.app.lookup(e.children & 0xffff);
        Component tmpChild;
        // Removes entry children whose name is not str171 plus an index below size. For example,
        // size 3 keeps suffixes 0, 1 and 2 and removes a child ending in 3. The names are rebuilt
        // for each child, so each child costs up to size comparisons.
        while( child != null ) {
            tmpChild = Sys.app.lookup(child.nextSibling & 0xffff);
            if( child.type.is(KitConst.typeentry) != 0 ) {
                boolean isMatch = false;
                for(idx=0;idx<size;idx++) {
                    Str_n.clear(tempCompName, Sys.context);
                    Str_n.concat(tempCompName, KitConst.str171, Sys.context);
                    Str_n.concat(tempCompName,Sys_n.intStr(idx, Sys.context), Sys.context);

                    if( Str_n.equals(tempCompName, child.name, Sys.context) != 0 ) {
                        isMatch = true;
                        break;
                    }
                }
                if( !isMatch ) {
                    Sys.app.remove(child);
                    Sys.app.compModified = 1;
                }
            }
            child = tmpChild;
        }
    }

    public void processSEventList(int seventList, int size, schedule target) {
        int idx = 0;
        // Each type-0 element becomes a special event, and its list index is passed on as idx.
        for(idx=0;idx<size;idx++) {
            if( schUtil.json_getValueByIndex(seventList, idx) == 0 )
            {
                JSON_DATA jsondata = schUtil.jsondata;
                if( jsondata.type == 0 )
                {
                    processSEvent(jsondata.jsonPtr, idx, target);
                }
            }
        }
        // json 에 없는 sync id 를 가진 sEvent 삭제
        Component child = Sys.app.lookup(target.children & 0xffff);
        Component tmpChild;
        // In this second pass, each sEvent child is kept only if some type-0 element has a string
        // sync id that, cut to 16 characters, equals the child's syncId; all others are removed.
        // The whole list is walked once per sEvent child.
        while( child != null ) {
            tmpChild = Sys.app.lookup(child.nextSibling & 0xffff);
            if( child.type.is(KitConst.typesEvent) != 0 ) { 
                sEvent se = (sEvent) child;
                boolean isMatch = false;
                for(idx=0;idx<size;idx++)
                {
                    if( schUtil.json_getValueByIndex(seventList, idx) != 0 )
                    {
                        continue;
                    }
                    JSON_DATA jsondata = schUtil.jsondata;
                    if( jsondata.type == 0 )
                    {
                        JSON_VALUE json_value = schUtil.getValue( jsondata.jsonPtr, KitConst.str23, -1 );
                        if( json_value == null || json_value.type != 2 ) { continue; }

                        Str_n.clear(tempSyncId, Sys.context);
                        Str_n.copyFromStr(tempSyncId, json_value.str, 16, Sys.context);

                        if( Str_n.equals(Buf_n.toStr(se.syncId, Sys.context), tempSyncId, Sys.context) != 0 ) {
                            isMatch = true;
                            break;
                        }
                    }
                }

                if( !isMatch ) {
                    Sys.app.remove(child);
                    Sys.app.compModified = 1;
                }
            }
            child = tmpChild;
        }
    }

    public void processSEvent(int root, int idx, schedule target) {
        // period stays -1 when the key is absent. That matches no case below, so no event is
        // created.
        int period = -1;

        JSON_VALUE json_value = schUtil.getValue( root, KitConst.str4, -1 );
        if( json_value != null )
        {
            period = schUtil.getPeriodType(json_value.str);
        }

        json_value = schUtil.getValue( root, KitConst.str165, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }
        Str_n.clear(tempCompName, Sys.context);
        Str_n.copyFromStr(tempCompName, json_value.str, 32, Sys.context);


        json_value = schUtil.getValue( root, KitConst.str23, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }
        Str_n.clear(tempSyncId, Sys.context);
        Str_n.copyFromStr(tempSyncId, json_value.str, 16, Sys.context);


        json_value = schUtil.getValue( root, KitConst.str172, -1 );
        // Priority must be an integer value of type 3; its long is narrowed to int.
        if( json_value == null || json_value.type != 3 ) { return; }
        int priority = (int) json_value.l;

        // The event value under KitConst.str6 is fetched into schUtil.jsondata and must be type 0.
        // Its pointer is taken before any other parser call can overwrite it.
        if( schUtil.json_getValueByKey( root, KitConst.str6 ) != 0 ) { return; }

        int valueObj = schUtil.jsondata.jsonPtr;
        if( schUtil.jsondata.type != 0 ) { return; }
        event event = null;
        // Periods 0 to 3 select date, date-range, week-and-day and reference events. The priority
        // is stored on the parsed struct before it goes to the schedule.
        switch( period ) {
            case 0:
                SCH_DATE date = schUtil.getDate( valueObj );
                if( date != null ) {
                    date.priority = priority;
                    event = target.createDate( tempCompName, tempSyncId, idx, date );
                }
                break;
            case 1:
                SCH_DATERANGE daterange = schUtil.getDateRange( valueObj );
                if( daterange != null ) {
                    daterange.priority = priority;
                    event = target.createDateRange( tempCompName, tempSyncId, idx, daterange );
                }
                break;
            case 2:
                SCH_WEEKNDAY weekndate = schUtil.getWeekNDay( valueObj );
                if( weekndate != null ) {
                    weekndate.priority = priority;
                    event = target.createWeekNDay( tempCompName, tempSyncId, idx, weekndate );
                }
                break;
            case 3:
                SCH_REF ref = schUtil.getRef( valueObj );
                if( ref != null ) {
                    ref.priority = priority;
                    event = target.createRef( tempCompName, tempSyncId, idx, ref );
                }
                break;
        }
        // An unparsable value or an unknown period ends processing here.
        if( event == null ) { return; }

        json_value = schUtil.getValue( root, KitConst.str173, -1 );
        if( json_value == null || json_value.type != 1 ) { return; }
        // Entries are synced only for a non-empty list, so an empty list leaves the event's
        // existing entries in place.
        if( json_value.size > 0 ) {
            processEntryArray( json_value.jsonPtr, json_value.size, event );
        }


    }

    public void processCalendarList(int root) {
        int idx = 0;

        // Calendars sit under KitConst.str174, which must be a type-1 list; elements that are not
        // type 0 are skipped.
        JSON_VALUE json_calendars = schUtil.getValue(root, KitConst.str174, -1);
        if( json_calendars == null ) { return; }
        int calendars = json_calendars.jsonPtr;
        int calVType = json_calendars.type;
        int calListSize = json_calendars.size;
        if( calVType != 1 ) { return; }
        for(idx=0;idx<calListSize;idx++) {
            if( schUtil.json_getValueByIndex(calendars,idx) == 0 ) {
                JSON_DATA jsondata = schUtil.jsondata;
                if( jsondata.type == 0 ) {
                    processCalendar( jsondata.jsonPtr );
                }
            }
        }

    }

    public void processCalendar(int root) {

        // The name, cut to 32 characters, and the sync id, cut to 16, are both required before the
        // calendar is created.
        JSON_VALUE json_value = schUtil.getValue( root, KitConst.str165, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }
        Str_n.clear(tempCompName, Sys.context);
        Str_n.copyFromStr(tempCompName, json_value.str,  32, Sys.context);


        json_value = schUtil.getValue( root, KitConst.str23, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }
        Str_n.clear(tempSyncId, Sys.context);
        Str_n.copyFromStr(tempSyncId, json_value.str, 16, Sys.context);
        calendar cal = createCalendar(tempCompName, tempSyncId);
        if( cal == null ) { return; }


        // Without a type-1 event list, the calendar is kept but updateLastSync is not called.
        json_value = schUtil.getValue( root, KitConst.str175, -1 );
        if( json_value == null || json_value.type != 1 ) { return; }
        processEventList(json_value.jsonPtr, json_value.size, cal);
        cal.updateLastSync();
    }

    /**
     * Uses the same two passes as processSEventList, but on calEvent children. Each type-0 element
     * goes to processEvent, and calEvents whose sync id no element carries are then removed.
     */
    public void processEventList(int eventList, int size, calendar cal) {
        int idx = 0;
        for(idx=0;idx<size;idx++) {
            if( schUtil.json_getValueByIndex(eventList, idx) == 0 )
            {
                JSON_DATA jsondata = schUtil.jsondata;
                if( jsondata.type == 0 ) {
                    processEvent(jsondata.jsonPtr, cal);
                }
            }
        }

        // json 에 없는 sync id 를 가진 calEvent 삭제
        Component child = Sys.app.lookup(cal.children & 0xffff);
        Component tmpChild;
        while( child != null )
        {
            tmpChild = Sys.app.lookup(child.nextSibling & 0xffff);
            if( child.type.is(KitConst.typecalEvent) != 0 )
            { 
                calEvent ce = (calEvent) child;
                boolean isMatch = false;
                for(idx=0;idx<size;idx++)
                {
                    if( schUtil.json_getValueByIndex(eventList, idx) != 0 ) { continue; }
                    JSON_DATA jsondata = schUtil.jsondata;
                    if( jsondata.type != 0 )
                    {
                        continue;
                    }

                    JSON_VALUE json_value = schUtil.getValue( jsondata.jsonPtr, KitConst.str23, -1 );
                    if( json_value == null || json_value.type != 2 )
                    {
                        continue;
                    }
                    Str_n.clear(tempSyncId, Sys.context);
                    Str_n.copyFromStr(tempSyncId, json_value.str, 16, Sys.context);

                    if( Str_n.equals(Buf_n.toStr(ce.syncId, Sys.context), tempSyncId, Sys.context) != 0 )
                    {
                        isMatch = true;
                        break;
                    }
                }

                if( !isMatch )
                {
                    Sys.app.remove(child);
                    Sys.app.compModified = 1;
                }
            }
            child = tmpChild;
        }
    }

    /**
     * Works like processSEvent without priority, index or entries. Only periods 0 to 2 are
     * handled, so a reference period creates nothing in a calendar.
     */
    public void processEvent(int root, calendar cal) {
        int period = -1;

        JSON_VALUE json_value = schUtil.getValue( root, KitConst.str4, -1 );
        if( json_value  != null )
        {
            period = schUtil.getPeriodType(json_value.str);
        }

        json_value = schUtil.getValue( root, KitConst.str165, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }

        Str_n.clear(tempCompName, Sys.context);
        Str_n.copyFromStr(tempCompName, json_value.str, 32, Sys.context);

        json_value = schUtil.getValue( root, KitConst.str23, -1 );
        if( json_value == null || json_value.type != 2 ) { return; }

        Str_n.clear(tempSyncId, Sys.context);
        Str_n.copyFromStr(tempSyncId, json_value.str, 16, Sys.context);

        if( schUtil.json_getValueByKey( root, KitConst.str6 ) != 0 ) { return; }

        int valueObj = schUtil.jsondata.jsonPtr;
        if( schUtil.jsondata.type != 0 ) { return; }
        switch( period ) {
            case 0:
                SCH_DATE date = schUtil.getDate( valueObj );
                if( date != null )
                {
                    cal.createDate( tempCompName, tempSyncId, date );
                }
                break;
            case 1:
                SCH_DATERANGE daterange = schUtil.getDateRange( valueObj );
                if( daterange != null ) {
                    cal.createDateRange( tempCompName, tempSyncId, daterange );
                }
                break;
            case 2:
                SCH_WEEKNDAY weekndate = schUtil.getWeekNDay( valueObj );
                if( weekndate != null )
                cal.createWeekNDay( tempCompName, tempSyncId, weekndate );
                break;
        }
    }

    public schedule createSchedule( StrRef name, SCH_SCHCONFIG schConfig ) {
        int type = schConfig.scheduleType;

        Type schTypeRef = null;
        // scheduleType 0 to 3 selects the bool, float, int or enum schedule type; any other value
        // returns null before anything is created.
        switch( type )
        {
        case 0:  // bool
            schTypeRef = KitConst.typeboolSchedule;
            break;
        case 1: // float
            schTypeRef = KitConst.typefloatSchedule;
            break;
        case 2:   // int
            schTypeRef = KitConst.typeintSchedule;
            break;
        case 3:  // enum
            schTypeRef = KitConst.typeenumSchedule;
            break;
        default:
            return null;
        }
        if( schTypeRef == null ) { return null; }

        Component schFolder = getScheduleFolder();
        if( schFolder == null ) { return null; }
        Component sch = null;
        // The component is added under the schedule folder through schUtil.addCompBySyncId with
        // the 16-character sync id.
        sch = schUtil.addCompBySyncId( schFolder, name, schTypeRef, schConfig.syncId );
        if( sch == null ) { return null; }
        schedule targetSch = (schedule) sch;
        targetSch.syncId.copyFromStr(schConfig.syncId);
        targetSch.changed(KitConst.slotschedule_syncId);

        // Years above 2155 are clamped to 2155; there is no lower bound.
        if( schConfig.startYear > 2155 )
        {
            sch.setInt( KitConst.slotschedule_startYear, 2155);
        }else
        {
            sch.setInt( KitConst.slotschedule_startYear, schConfig.startYear);
        }

        // A month outside 0 to 12 becomes 0.
        if( schConfig.startMonth < 0 || schConfig.startMonth > 12 )
        {
            sch.setInt( KitConst.slotschedule_startMonth, 0);
        }else
        {
            sch.setInt( KitConst.slotschedule_startMonth, schConfig.startMonth);
        }

        // The day bound reads the year and month back from the schedule after the settings above,
        // so those setInt calls must come first. Year 2155 is passed as 0 and month 0 as 1. For
        // example, if lastDayOfMonth returns 29, a startDay of 30 becomes 0 while 29 is kept.
        int startLastDay = schUtil.lastDayOfMonth(
                targetSch.startYear == 2155 ? 0 : targetSch.startYear
                , targetSch.startMonth == 0 ? 1 : targetSch.startMonth );

        if( schConfig.startDay < 0 || schConfig.startDay > startLastDay )
        {
            sch.setInt( KitConst.slotschedule_startDay, 0);
        }else
        {
            sch.setInt( KitConst.slotschedule_startDay, schConfig.startDay);
        }

        // A day-of-week outside 0 to 7 becomes 0.
        if( schConfig.startDoW < 0 || schConfig.startDoW > 7 )
        {
            sch.setInt( KitConst.slotschedule_startDoW, 0);
        }else
        {
            sch.setInt( KitConst.slotschedule_startDoW, schConfig.startDoW);
        }


        // The end fields are clamped by the same rules as the start fields.
        if( schConfig.endYear > 2155 )
        {
            sch.setInt( KitConst.slotschedule_endYear, 2155);
        }else
        {
            sch.setInt( KitConst.slotschedule_endYear, schConfig.endYear);
        }

        if( schConfig.endMonth < 0 || schConfig.endMonth > 12 )
        {
            sch.setInt( KitConst.slotschedule_endMonth, 0);
        }else
        {
            sch.setInt( KitConst.slotschedule_endMonth, schConfig.endMonth);
        }

        int endLastDay = schUtil.lastDayOfMonth(
                targetSch.endYear == 2155 ? 0 : targetSch.endYear
                , targetSch.endMonth == 0 ? 1 : targetSch.endMonth );

        if( schConfig.endDay < 0 || schConfig.endDay > endLastDay )
        {
            sch.setInt( KitConst.slotschedule_endDay, 0);
        }else
        {
            sch.setInt( KitConst.slotschedule_endDay, schConfig.endDay);
        }

        if( schConfig.endDoW < 0 || schConfig.endDoW > 7 )
        {
            sch.setInt( KitConst.slotschedule_endDoW, 0);
        }else
        {
            sch.setInt( KitConst.slotschedule_endDoW, schConfig.endDoW);
        }

        // The default value depends on the kind: bool uses defBool, float uses defFloat, int uses
        // defInt, and enum uses defInt plus the enum list copied into outEnumList.
        switch( type )
        {
        case 0:  // bool
            boolSchedule bsch = (boolSchedule) targetSch;
            bsch.setBool(KitConst.slotboolSchedule_defValue, schConfig.defBool);
            break;
        case 1: // float
            floatSchedule fsch = (floatSchedule) targetSch;

            fsch.setFloat(KitConst.slotfloatSchedule_defValue, schConfig.defFloat);
            break;
        case 2:   // int
            intSchedule isch = (intSchedule) targetSch;
            isch.setInt(KitConst.slotintSchedule_defValue, schConfig.defInt);
            break;
        case 3:  // enum
            enumSchedule esch = (enumSchedule)targetSch;
            esch.setInt(KitConst.slotenumSchedule_defValue, schConfig.defInt);
            esch.outEnumList.copyFromStr(schConfig.enumList);
            esch.changed(KitConst.slotenumSchedule_outEnumList);
            break;
        default:
            return null;
        }
        return targetSch;
    }

    /**
     * Returns null when the calendar folder is missing or the component cannot be added. Otherwise
     * it writes the sync id and fires that change.
     */
    public calendar createCalendar(StrRef name, StrRef syncId) {
        Component calChild = null;
        Component calFolder = getCalendarFolder();
        if( calFolder == null ) { return null; }

        calChild = schUtil.addCompBySyncId( calFolder, name, KitConst.typecalendar, syncId );
        if( calChild == null ) { return null; }
        calendar cal = (calendar) calChild;
        cal.syncId.copyFromStr(syncId);
        cal.changed(KitConst.slotcalendar_syncId);
        return cal;
    }

    /*
      1 only for a path inside the payload folder (KitConst.str162); a path with a ".." segment gives 0
    */
    public byte isValidPath(StrRef referFilename) {
        // The path must start with the prefix KitConst.str162.
        if( Str_n.startsWith(referFilename, KitConst.str162, Sys.context) == 0 ) { return 0; }
        int len = Str_n.length(referFilename, Sys.context);
        // Rejects any segment that is exactly two dots, bounded on the left by the string start or
        // a slash and on the right by the string end or a slash. For example, the prefix plus
        // a/../b gives 0, while a..b and a/.../b pass.
        for( int i = 0; i + 1 < len; i++ ) {
            if( Str_n.get(referFilename, i, Sys.context) == '.' && Str_n.get(referFilename, i + 1, Sys.context) == '.'
                && ( i == 0 || Str_n.get(referFilename, i - 1, Sys.context) == '/' )
                && ( i + 2 == len || Str_n.get(referFilename, i + 2, Sys.context) == '/' ) ) { return 0; }
        }
        return 1;
    }

    public void removeJsonFile(StrRef fileName) {
        // The file is deleted only when isValidPath accepts the name, so a path outside the prefix
        // is never removed.
        if( isValidPath(fileName) != 0 ) {
            schUtil.json_deleteFile(fileName);
        }
    }

    /*
      error
    */
    public void setError( int error ) {
        // Codes 0 and 1 come from initSchCalFolder for the calendar folder: the add failed, or the
        // name is taken by a non-folder. Codes 2 and 3 are the same failures for the schedule
        // folder. Any other code is appended as a decimal number to KitConst.str176.
        setBool(KitConst.slotscheduleService_isError, (byte) 1);
        switch( error ) {
            case 0:
                status.copyFromStr(KitConst.str177);
                break;
            case 1:
                status.copyFromStr(KitConst.str178);
                break;
            case 2:
                status.copyFromStr(KitConst.str179);
                break;
            case 3:
                status.copyFromStr(KitConst.str180);
                break;
            default:
                status.copyFromStr(KitConst.str176);
                status.concat(Sys_n.intStr(error, Sys.context));
                break;
        }
        // The status change is fired by hand because the buffer was written directly.
        this.changed(KitConst.slotscheduleService_status);

    }

    /*
      json error
    */
    public void setNativeError( int error ) {
        // Unlike setError, this leaves isError as it was. The message is KitConst.str181 followed
        // by schUtil's text for the code.
        status.copyFromStr(KitConst.str181);
        status.concat(schUtil.getErrorMsg(error));
        this.changed(KitConst.slotscheduleService_status);
    }

    /*
      no error
    */
    public void setOk() {
        setBool(KitConst.slotscheduleService_isError, (byte) 0);
        status.copyFromStr(KitConst.str51);
        this.changed(KitConst.slotscheduleService_status);
    }

    public void copyStrArray(StrRef key[], int size) {

        int idx=0;
        // strArrSize restarts at 0, and copying stops at size or at the 32 strArr slots, whichever
        // comes first.
        strArrSize = 0;
        for(;(idx<size) && (strArrSize<strArr.length);idx++) {
            Str_n.clear(strArr[strArrSize].str, Sys.context);
            Str_n.copyFromStr(strArr[strArrSize].str, key[idx], 768, Sys.context);
            strArrSize++;
        }

    }

    public void _iInit() {

        super._iInit();

        // The component type is set before the buffers are initialised.
        this.type = KitConst.typescheduleService;

        // Capacities are status 64, filepathBuf 128, tempEnumList 256, tempCompName 32 and
        // tempSyncId 16; these limits bound the copies made elsewhere.
        status._iInit(64);
        isError = 0;
        lastSyncUsed = 0;
        schConfig._iInit();
        Str_n._iInit(filepathBuf,128,Sys.context);
        Str_n._iInit(tempEnumList,256,Sys.context);
        strArrSize = 0;
        strStruct ss_arr[] = strArr;
        byte jj = 0;
        int ss_len = 32;
        // Initialises all 32 strStruct slots that the constructor allocated; a byte counter
        // suffices for 32.
        for(;jj<ss_len;ss_arr[jj++]._iInit());
        folderInitDone = 0;
        scanTick = 0;
        Str_n._iInit(tempCompName,32,Sys.context);
        Str_n._iInit(tempSyncId,16,Sys.context);
    }

    public scheduleService() {
        // Allocates the 32 strStruct slots, filled from the last index back to index 0, and then
        // the two scratch StrRefs.
        strStruct  tmp[] = new strStruct[32];
            int cnt = 32;
        while( 0 != cnt ) {
            tmp[--cnt] = new strStruct();
        }
        strArr = tmp;

        tempCompName = StrRef.make(32);
        tempSyncId = StrRef.make(16);

    }

}
