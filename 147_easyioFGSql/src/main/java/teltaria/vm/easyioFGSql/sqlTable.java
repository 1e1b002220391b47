/*
 * Keeps one SQLite table in step with the sqlColumn children of this component, and appends rows
 * of their current values on a schedule chosen by recordType. The schedules are a tick interval,
 * clock-aligned minutes, the rising edge of trigger, or 00:00 of each day, week, month or year.
 * execute runs every cycle. It waits out a startup delay, carries out requested structure updates
 * or rebuilds in one go, and turns due records into insert queries held in a local sqlQueue.
 * qInterface drains that queue, moving updateRecord_Step one state per call from opening the
 * database to closing it, and retries failed inserts a few times. All query builders write into
 * one shared query buffer, and status and isReady report the outcome of validation and SQL work.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Uses the debug, enable, status, firstStart and qID fields inherited from sqlBase, and reaches
 * the database only through the sqlite3Service that getService returns.
 */
public class sqlTable extends sqlBase
{
    /**
     * Written through setBool by validation. setErr clears it and setOk sets it. While it is 0,
     * execute requests no timed records and callUpdateRecord refuses to queue one.
     */
    public byte isReady;
    /**
     * Only a change from 0 to nonzero queues a record; changed tracks the previous value in
     * lastTrigger.
     */
    public byte trigger;
    /**
     * Text time of the last committed record, rebuilt by updateLastRecorded after qInterface sees
     * a sequence complete.
     */
    public Buf lastRecorded = new Buf();
    public byte recordUpdated;
    public static StrRef weekStartStr;
    /**
     * Compared with the time service's dayOfWeek by record type 5; _iInit sets it to 1.
     */
    public int weekStartDay;
    public static StrRef recordTypeRange;
    /**
     * Schedule selector read by initRecordType and execute. 0 sets isCovRec, 1 counts ticks, 2
     * aligns to clock minutes, 3 records only on trigger, and 4 to 7 fire at 00:00 daily, weekly,
     * monthly and yearly.
     */
    public byte recordType;
    /**
     * Minutes between records for types 1 and 2. With type 2 below 60 it divides the minute of the
     * hour; from 60 up it is counted from the last firing.
     */
    public int recordInterval;
    /**
     * Row cap enforced in step 2 of updateRecord_Step. Before an insert, enough rows are deleted
     * to leave room for exactly one more.
     */
    public int maxRecord;
    /**
     * Row count as last known. It stays -1 until a structure update counts the rows, and step 2
     * refuses to insert while it is -1.
     */
    public int currentRecord;
    /**
     * Published text of queue fill and capacity, rebuilt by updateQueueSize after every change to
     * the queue.
     */
    public Buf queueSize = new Buf();
    /**
     * Name the table currently has in the database. Every SQL builder that targets the live table
     * reads it.
     */
    public Buf tableName = new Buf();
    /**
     * Name requested through the slot. updateTablename creates or renames the database table so
     * that tableName ends up equal to it.
     */
    public Buf tableNameBuf = new Buf();
    /**
     * Index made by the last committed structure change. The next update or rebuild drops it
     * before creating a new one.
     */
    public Buf lastIndex = new Buf();
    /**
     * Index name built by setNewIndex. It moves into lastIndex only after the commit succeeds.
     */
    public Buf newIndex = new Buf();
    /**
     * Minutes to wait before retrying a failed queued insert. With 0 the item is dropped on its
     * first failure.
     */
    public int retryInterval;
    /**
     * Last tableNameBuf value that passed the reserved-name check. A refused name is replaced by
     * it.
     */
    public Buf lastTableNameBuf = new Buf();
    /**
     * Snapshot of tableName taken at the start of updateTablename, so restoreTableName can undo
     * the name change after a rollback.
     */
    private Buf prevTableName = new Buf();
    /**
     * Request flags set by updateStructure, syncStructure and callUpdateRecord and consumed by
     * execute. It handles at most one per cycle, with sync first, then structure update, then
     * record.
     */
    public byte isCallUpdateStruc;
    public byte isCallSyncStruc;
    public byte isCallUpdateRec;
    /**
     * Set while execute rebuilds or updates the structure. qInterface then returns step without
     * touching the queue, and timed or triggered records are not requested.
     */
    public byte qInterrupt;
    /**
     * 0 after validate or callUpdateRecord found no time service. The not-ready branch of execute
     * then calls validate again once timeServiceTimeout has passed.
     */
    public byte timeServiceOk;
    public long timeServiceTimeout;
    /**
     * When set, the next execute cycle calls validate once and clears it.
     */
    public byte revalidate;
    /**
     * State of updateRecord_Step: 0 opens, 1 runs str89, 2 prunes, 3 inserts, 5 commits, 6 closes,
     * and -1 marks the sequence as ended. No state 4 is ever entered.
     */
    public int step;
    /**
     * 1 when the last insert sequence committed. qInterface reads it once the sequence ends to
     * choose between dequeue and retry.
     */
    public byte stepComplete;
    /**
     * currentRecord saved before a prune or recount, so it can be put back when the insert, commit
     * or count fails.
     */
    public int lastRecordCount;
    /**
     * Scratch date reused by getUTCTimeString, together with tempDTBuf for its text.
     */
    public DateTime tempDT = new DateTime();
    public Buf tempDTBuf = new Buf();
    /**
     * Month names indexed by month minus one, so January is element 0, as getUTCTimeString reads
     * them.
     */
    public static StrRef[] month = {KitConst.str190, KitConst.str191, KitConst.str192, KitConst.str193, KitConst.str194,
            KitConst.str195, KitConst.str196, KitConst.str197, KitConst.str198, KitConst.str199, KitConst.str200,
            KitConst.str201};
    public byte isOnHourRec;
    /**
     * Scratch date used by getNextOnHour to step across midnight.
     */
    public DateTime onHourDt = new DateTime();
    /**
     * Pending insert queries, each paired with a command code. qInterface runs only code 3 and
     * discards any other.
     */
    public sqlQueue queue = new sqlQueue();
    /**
     * Mark of the last firing, in a unit that depends on the schedule. It is ticks for type 1,
     * minutes since midnight for type 2, and a yyyyMMddHHmm number for types 4 to 7.
     */
    public long intervCount;
    public byte isCovRec;
    public byte isTriggerOnly;
    /**
     * Previous trigger value, used to detect the rising edge in changed.
     */
    public byte lastTrigger;
    /**
     * Shared output of every query builder. Each call clears and rewrites it, so a returned query
     * must be used before the next builder runs.
     */
    public StrRef query = StrRef.make(2048);
    /**
     * Scratch buffers for column-name lists and value lists. Builders that call getCols or
     * getColType reuse colName, so its contents last only until the next such call.
     */
    public StrRef colName = StrRef.make(1032);
    public StrRef colVal = StrRef.make(768);
    /**
     * Temporary table name, tableName plus str124, set at the end of updateTablename and used by
     * syncTableStructure to hold the old rows.
     */
    public StrRef renameBuf = StrRef.make(64);
    public static int ERR_NOCHILD;
    public static int ERR_CHILD_DUP;
    public static int ERR_CHILD_NONAME;
    public static int ERR_XPARENT;
    public static int ERR_NONAME;
    public static int ERR_DUPNAME;
    public static int ERR_XDT;
    public static int ERR_MAXTABLE;
    public static int Q_UPDATESTRUC;
    public static int Q_PACKSTRUC;
    public static int Q_UPDATEREC;
    public static int STEP_COMMIT;
    public static int STEP_END;
    /**
     * While set, execute keeps recordUpdated true until oneShotTimeout ticks have passed since
     * oneShotTimer, then clears both.
     */
    public byte oneShotUpdated;
    public long oneShotTimer;
    public long oneShotTimeout;
    /**
     * Set by init when the service queue refuses this table. execute then returns at once on every
     * cycle.
     */
    public byte maxTable;
    /**
     * Seconds after start before execute does anything. It is scaled to nanosecond ticks at the
     * comparison.
     */
    public long initDly;
    public long initDlyCounter;
    public int retryCount;
    public static int maxRetry;
    public long retryDly;
    /**
     * Shared by all tables: the tick of the most recent startup structure update, which spaces the
     * first init of the tables at least 3 s apart.
     */
    public static long startupUpdateDelay;
    public static long updateDelay;

    ////////////////////////////////////////////////////////////////
    //  Lifecycle
    ////////////////////////////////////////////////////////////////

    public void start()
    {
        // firstStart makes execute run init and updateStructure once. The platform counter counts
        // tables still waiting for that, and execute decrements it when the startup work runs.
        super.firstStart = 1;
        EasyIOPlatform.tableStartupCount++;
        // Starting point of the initDly wait checked at the top of execute.
        this.initDlyCounter = Sys_n.ticks(Sys.context);
    }

    public void stop()
    {
        // Removes this table's entry from the service queue by qID and sets qID to -1. The
        // service's revalidate flag is raised so it rechecks without this table.
        sqlite3Service test = getService();
        boolean exist = test != null;
        if (exist)
        {
            test.getQueue().dequeue(super.qID);
            super.qID = -1;
            test.revalidate = 1;
        }
    }

    public void changed(Slot slot)
    {
        // The base class handles the slot first. Slots are then told apart by reference comparison
        // of their names.
        super.changed(slot);

        // These three slots change the schedule, so intervCount and the isCov/isOnHour/isTrigger
        // flags are rebuilt from recordType.
        if ((slot.name == KitConst.str75) || (slot.name == KitConst.str76) || (slot.name == KitConst.str77))
            initRecordType();
        else if (slot.name == KitConst.str78)
        {
            sqlite3Service test = getService();
            boolean exist = test != null;

            if (!exist)
            {
                // Without a database service the table goes to error -4, which also clears
                // isReady.
                setErr(-4, null, null, null);
            }
            else
            {
                // After a name change the service checks every table again.
                test.validateAllTable();
            }

            // reserved sqlite table names are rejected
            if ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf, Sys.context), Sys.context), KitConst.str79, Sys.context) == 0)
                && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf, Sys.context), Sys.context), KitConst.str80, Sys.context) == 0)
                && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf, Sys.context), Sys.context), KitConst.str81, Sys.context) == 0)
                && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf, Sys.context), Sys.context), KitConst.str82, Sys.context) == 0))
                this.lastTableNameBuf.copyFromBuf(this.tableNameBuf);
            else
            {
                // The check runs on a lowercase copy, so a reserved name in any letter case is
                // refused. The last accepted name comes back and the slot change is announced
                // again so the restored value is published.
                this.tableNameBuf.copyFromBuf(this.lastTableNameBuf);
                changed(KitConst.slotsqlTable_tableNameBuf);
            }
        }

        if (slot.name == KitConst.str83)
        {
            // Holding trigger high queues one record. An edge that arrives while qInterrupt is set
            // is lost, because lastTrigger is still updated below.
            if ((this.lastTrigger == 0) && (this.trigger != 0) && (this.qInterrupt == 0))
                callUpdateRecord();
            // Updated whether or not a record was requested, so only a fresh 0-to-1 change fires
            // the next time.
            this.lastTrigger = this.trigger;
        }

    }

    ////////////////////////////////////////////////////////////////
    //  Logic
    ////////////////////////////////////////////////////////////////

    public void execute()
    {
        // initDly is in seconds and ticks are nanoseconds. Example: initDly 5 holds execute off
        // until 5,000,000,000 ticks after start.
        if (Sys_n.ticks(Sys.context) - this.initDlyCounter < (this.initDly * 1000000000L))
            return;

        // A table refused by the service queue never proceeds past this point.
        if (this.maxTable != 0)
            return;

        // Gives recordUpdated a pulse: true on every cycle for oneShotTimeout ticks after a commit
        // (5 s by default), then false once.
        if (this.oneShotUpdated != 0)
        {
            if (Sys_n.ticks(Sys.context) - this.oneShotTimer >= this.oneShotTimeout)
            {
                setBool(KitConst.slotsqlTable_recordUpdated, (byte) 0);
                this.oneShotUpdated = 0;
            }
            else
                setBool(KitConst.slotsqlTable_recordUpdated, (byte) 1);
        }

        if (Sys.app.isRunning() != 0)
        {
            // startupUpdateDelay is static and each table rewrites it after its own startup, so a
            // second table waits 3 s after the first. The first waits until ticks reach 3 s, since
            // _sInit sets the value to 0.
            if ((super.firstStart != 0) && (Sys_n.ticks(Sys.context) - startupUpdateDelay >= 3000000000L))
            {
                this.init();
                // updateStructure only sets isCallUpdateStruc when validation passes. The actual
                // update then runs further down in this same call, if the table is ready.
                this.updateStructure();
                super.firstStart = 0;
                startupUpdateDelay = Sys_n.ticks(Sys.context);
                EasyIOPlatform.tableStartupCount--;
            }

            if (this.revalidate != 0)
            {
                this.validate();
                this.revalidate = 0;
            }
            // While not ready nothing is recorded. validate is retried here only for a missing
            // time service after its 5 s timeout, while name and column errors wait for a slot
            // change or revalidate.
            if (this.isReady == 0)
            {
                if ((this.timeServiceOk == 0) && (Sys_n.ticks(Sys.context) >= this.timeServiceTimeout))
                    this.validate();

                return;
            }

            // A rebuild blocks the insert state machine through qInterrupt and drops any pending
            // record request. It closes the database first in case an insert sequence left it
            // open.
            if (this.isCallSyncStruc != 0)
            {
                this.qInterrupt = 1;
                this.isCallUpdateRec = 0;
                sqlite3Service test = getService();
                boolean exist = test != null;
                if (exist)
                {
                    test.closeDB(super.debug);
                    if (syncTableStructure() != 0)
                        {
                            // After a successful rebuild the app is saved and the queued inserts
                            // are discarded, since they were built for the previous structure.
                            Sys.app.save();
                            this.queue.clearQueue();
                        }
                }
                // The request is consumed whether or not the rebuild succeeded. A failure shows
                // only in status, and nothing retries it.
                this.isCallSyncStruc = 0;
                this.qInterrupt = 0;
                // Restarting at 0 makes the next queued insert begin by opening the database
                // again.
                this.step = 0;
            }

            else if (this.isCallUpdateStruc != 0)
            {
                this.qInterrupt = 1;
                this.isCallUpdateRec = 0;
                this.step = 6;  // recover from eventual updateRecord() scenario
                sqlite3Service test = getService();
                boolean exist = test != null;
                if (exist)
                {
                    test.closeDB(super.debug);
                    // On failure the queued inserts stay, and status already holds the error that
                    // updateTableStructure set.
                    if (updateTableStructure() != 0)
                        {
                            Sys.app.save();
                            this.queue.clearQueue();
                        }
                }
                this.isCallUpdateStruc = 0;
                this.qInterrupt = 0;
                // As after a rebuild, the next insert sequence starts again from opening the
                // database.
                this.step = 0;
            }

            else if (this.isCallUpdateRec != 0)
                if (this.queue.isFull() == 0)
                {
                    // The column values are read when the query is built here, not when the record
                    // was requested. When the queue is full the request flag stays set, and
                    // building is tried again every cycle until there is room.
                    this.queue.enqueue(3, getUpdateQuery());
                    updateQueueSize();
                    this.isCallUpdateRec = 0;
                }

            // Timed records need the table enabled and ready. Types 0 and 3 skip all timed
            // scheduling.
            if ((super.enable != 0) && (this.isReady != 0))
                if ((isCov() == 0) && (isTrigger() == 0))
                {
                    // Type 2 keys on minutes since midnight, the same unit initRecordType stores
                    // in intervCount.
                    if (isOnHour() != 0)
                    {
                        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                        boolean exist = time != null;
                        long nowKey;

                        if (exist)
                        {
                            // minutes since midnight
                            nowKey = (long) ((time.hour & 0xff) * 60) + (time.minute & 0xff);

                            // Below 60 the interval divides the minute of the hour. With 15 it
                            // fires at minutes 0, 15, 30 and 45. With 7 it fires at 0, 7, …, 56
                            // and again at 0, so the last gap of each hour is 4 minutes.
                            if (this.recordInterval < 60)
                            {
                                // Comparing against intervCount makes each qualifying minute fire
                                // once, even though execute runs many times within it.
                                if (nowKey != this.intervCount)
                                {
                                    int minute = (time.minute & 0xff);

                                    if ((this.recordInterval != 0 && minute % this.recordInterval == 0) || (minute == 0))
                                    {
                                        if (this.qInterrupt == 0)
                                            callUpdateRecord();
                                        // intervCount advances even when qInterrupt blocked the
                                        // request, so a blocked slot is skipped rather than
                                        // delayed.
                                        this.intervCount = nowKey;
                                    }
                                }
                            }
                            else
                            {
                                // From 60 up, the count runs from the last firing, and midnight
                                // always fires. Example with 120: marked at 785 (13:05), it fires
                                // at 905 and 1025, and at 0. After midnight it restarts from 0,
                                // giving 02:00 and 04:00.
                                if ((nowKey != this.intervCount)
                                    && (((nowKey - this.intervCount) % this.recordInterval == 0) || (nowKey == 0)))
                                {
                                    if (this.qInterrupt == 0)
                                        callUpdateRecord();
                                    this.intervCount = nowKey;
                                }
                            }
                        }
                    }
                    else if ((this.recordType & 0xff) == 4)
                    {
                        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                        boolean exist = time != null;
                        long nowKey;
                        if (exist)
                        {
                            // key format: yyyyMMddHHmm
                            nowKey = time.year * 100000000L + (time.month & 0xff) * 1000000L + (long) (time.day & 0xff) * 10000 + (long) (time.hour & 0xff) * 100 + (time.minute & 0xff);

                            // Returning leaves execute entirely. Requiring nowKey above the stored
                            // key stops repeated cycles in the same 00:00 minute from firing
                            // again.
                            if ((nowKey <= this.intervCount) || ((time.hour & 0xff) != 0) || ((time.minute & 0xff) != 0))
                                return;

                            if (this.qInterrupt == 0)
                                callUpdateRecord();

                            this.intervCount = nowKey;
                        }
                    }
                    else if ((this.recordType & 0xff) == 5)
                    {
                        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                        boolean exist = time != null;
                        long nowKey;

                        if (exist)
                        {
                            nowKey = time.year * 100000000L + (time.month & 0xff) * 1000000L + (long) (time.day & 0xff) * 10000 + (long) (time.hour & 0xff) * 100 + (time.minute & 0xff);
                            byte weekStart = 0;

                            // weekStart decides only whether today is the configured day. The
                            // 00:00 and key checks below still apply.
                            if ((time.dayOfWeek & 0xff) != this.weekStartDay)
                                weekStart = 0;
                            else
                                weekStart = 1;

                            if ((nowKey <= this.intervCount) || ((time.hour & 0xff) != 0) || ((time.minute & 0xff) != 0) || (weekStart == 0))
                            {
                                return;
                            }

                            if (this.qInterrupt == 0)
                                callUpdateRecord();
                            this.intervCount = nowKey;
                        }
                    }
                    else if ((this.recordType & 0xff) == 6)
                    {
                        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                        boolean exist = time != null;
                        long nowKey;

                        if (exist)
                        {
                            nowKey = time.year * 100000000L + (time.month & 0xff) * 1000000L + (long) (time.day & 0xff) * 10000 + (long) (time.hour & 0xff) * 100 + (time.minute & 0xff);
                            byte firstDay = 0;
                            if ((time.day & 0xff) == 1)
                                firstDay = 1;

                            if ((nowKey <= this.intervCount) || (firstDay == 0) || ((time.hour & 0xff) != 0) || ((time.minute & 0xff) != 0))
                            {
                                return;
                            }

                            if (this.qInterrupt == 0)
                                callUpdateRecord();
                            this.intervCount = nowKey;
                        }
                    }
                    else if ((this.recordType & 0xff) == 7)
                    {
                        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                        boolean exist = time != null;
                        long nowKey;

                        if (exist)
                        {
                            nowKey = time.year * 100000000L + (time.month & 0xff) * 1000000L + (long) (time.day & 0xff) * 10000 + (long) (time.hour & 0xff) * 100 + (time.minute & 0xff);

                            if (
                                    (nowKey <= this.intervCount)
                                    || ((time.month & 0xff) != 1) || ((time.day & 0xff) != 1)
                                    || ((time.hour & 0xff) != 0) || ((time.minute & 0xff) != 0)
                                )
                            {
                                return;
                            }

                            if (this.qInterrupt == 0)
                                callUpdateRecord();
                            this.intervCount = nowKey;
                        }
                    }

                    else if (Sys_n.ticks(Sys.context) - this.intervCount >= this.recordInterval * 60000000000L)
                    {
                        // The mark resets before the request, so the next interval is measured
                        // from now even when qInterrupt blocked this one.
                        this.intervCount = Sys_n.ticks(Sys.context);

                        if (this.qInterrupt == 0)
                            callUpdateRecord();
                    }
                }

        }
    }

    /**
     * Returns the step the insert sequence reached, or -1 when nothing ran or a sequence just
     * ended. While qInterrupt is set it reports the current step and leaves the queue alone.
     */
    public int qInterface()
    {
        if (this.qInterrupt != 0)
            return this.step;

        // Only the head item is looked at, and one state of its sequence runs per call. Later
        // items wait until the head is dequeued.
        if (this.queue.isEmpty() == 0)
        {
            item qitem = this.queue.readQueue();
            int mode = qitem.cmd;
            StrRef q = qitem.query;

            switch (mode)
            {
                case 3: // update record
                    // retryDly 0 means no retry is pending. Otherwise the head waits retryInterval
                    // minutes, for example 3 → 180,000,000,000 ticks. While it waits, -1 is
                    // returned and the item stays at the head.
                    if (this.retryDly == 0 || Sys_n.ticks(Sys.context) - this.retryDly >= (this.retryInterval * 60000000000L))
                    {

                        if (this.qInterrupt != 0)
                            this.step = 6;

                        // Runs one state of the insert for the stored query. step carries the
                        // progress between calls.
                        int result = updateRecord_Step(q);

                        // -1 means the sequence closed the database or found no service.
                        // stepComplete then says whether the row was committed.
                        if (result == -1)
                        {
                           if (this.stepComplete != 0)
                           {
                               // A committed insert is removed and the retry state cleared before
                               // the last-recorded time is published.
                               this.queue.dequeue();
                               this.retryCount = 0;
                               this.retryDly = 0L;
                               updateLastRecorded();
                            }
                            else
                            {
                               // retryCount starts at 0, so the item gets its first attempt plus 3
                               // retries, four in all, before it is dropped. With retryInterval 0
                               // it is dropped after the first failure.
                               if (this.retryInterval == 0 || this.retryCount >= 3)
                               {
                                   this.queue.dequeue();
                                   this.retryCount = 0;
                                   this.retryDly = 0L;
                               }
                               else
                               {
                                   this.retryCount++;
                                   this.retryDly = Sys_n.ticks(Sys.context);
                               }
                            }
                            // Published after every finished sequence, whether the item was
                            // removed or kept for a retry.
                            updateQueueSize();
                        }
                        return result;
                    }
                    else
                        return -1;
                // Items with any other command code are discarded without running.
                default:
                    this.queue.dequeue();
                    updateQueueSize();
            }
        }
        return -1;
    }

    public void qInterface_reset()
    {
        // Puts the state machine back to the values _iInit gives it: the next call starts at
        // opening the database, and stepComplete reads as success.
        this.step = 0;
        this.stepComplete = 1;
    }

    public int updateRecord_Step(StrRef q)
    {
        // Each call performs one state and moves step to the next state, or to 6 on failure so the
        // database still gets closed on the following call.
        sqlite3Service test = getService();
        boolean exist = test != null;

        if (exist)
        {
            switch (this.step)
            {
                case 0:
                    if (super.debug != 0)
                    {
                        Sys.out.print(KitConst.str84).nl();
                        Sys.out.print(KitConst.str85).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
                        Sys.out.print(KitConst.str86).nl();
                    }
                    this.setOk(); // clear error status before opening the database

                    // A failed open skips straight to closing and marks the sequence as failed.
                    if (test.openDB(super.debug) != 0)
                        this.step++;
                    else
                    {
                        this.setSQLErr(test, KitConst.str87);
                        this.step = 6;
                        this.stepComplete = 0;
                    }
                    break;
                case 1:

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str88).nl();

                    // str89 runs ahead of the prune and insert that str98 commits later. Any
                    // failure after this point runs str93 to undo them.
                    if (callQuery(test, KitConst.str89) == 0)
                    {
                        this.setSQLErr(test, KitConst.str90);
                        this.step = 6;
                        this.stepComplete = 0;
                    }
                    else
                        this.step++;

                    break;

               case 2:
                    if (super.debug != 0)
                        Sys.out.print(KitConst.str91).nl();

                    // The count before pruning is saved so that a failed insert or commit can
                    // restore it.
                    int row = this.currentRecord;
                    this.lastRecordCount = this.currentRecord;

                    // A count of -1 means the rows were never counted successfully, so the insert
                    // is refused.
                    if (row == -1)
                    {
                        this.setSQLErr(test, KitConst.str92);
                        callQuery(test, KitConst.str93);
                        this.step = 6;
                        this.stepComplete = 0;
                    }
                    else if (row >= this.maxRecord)
                    {
                        // Example: maxRecord 10000 and currentRecord 10000 delete 10000 − 10000 +
                        // 1 = 1 row and set the count to 9999. The insert then brings it back to
                        // 10000.
                        if (callQuery(test, getDeleteNRowQuery(row - this.maxRecord + 1)) == 0)
                        {
                            this.setSQLErr(test, KitConst.str94);
                            callQuery(test, KitConst.str93);
                            this.step = 6;
                            this.stepComplete = 0;
                        }
                        else
                        {
                            this.step++;
                            this.setInt(KitConst.slotsqlTable_currentRecord, this.maxRecord - 1);
                        }
                    }
                    else
                        this.step++;

                    break;

                case 3:
                    if (super.debug != 0)
                                Sys.out.print(KitConst.str95).nl();

                    // Success jumps straight to the commit state.
                    if (callQuery(test, q) != 0)
                        this.step = 5;
                    else
                    {
                        this.setSQLErr(test, KitConst.str96);
                        callQuery(test, KitConst.str93);
                        this.step = 6;
                        this.stepComplete = 0;
                        // The prune is undone by str93, so the count saved before it comes back.
                        this.setInt(KitConst.slotsqlTable_currentRecord, this.lastRecordCount);
                    }
                    break;

                case 5: // commit
                    if (super.debug != 0)
                        Sys.out.print(KitConst.str97).nl();

                    if (callQuery(test, KitConst.str98) != 0)
                    {
                        if (super.debug != 0)
                            Sys.out.print(KitConst.str99).nl();

                            // The count advances only once the commit succeeds. The one-shot timer
                            // makes execute pulse recordUpdated.
                            this.setInt(KitConst.slotsqlTable_currentRecord, this.currentRecord + 1);
                            this.stepComplete = 1;
                            this.oneShotUpdated = 1;
                            this.oneShotTimer = Sys_n.ticks(Sys.context);

                    }
                    else
                    {
                        if (super.debug != 0)
                            Sys.out.print(KitConst.str100).nl();
                        this.setSQLErr(test, KitConst.str101);
                        callQuery(test, KitConst.str93);
                        this.setInt(KitConst.slotsqlTable_currentRecord, this.lastRecordCount);
                        this.stepComplete = 0;
                    }

                    // Commit success and failure both continue to closing on the next call.
                    this.step = 6;

                    break;

                case 6: // end
                    if (super.debug != 0)
                        Sys.out.print(KitConst.str102).nl();

                    // Once closed, step -1 is returned, which tells qInterface the sequence is
                    // over.
                    test.closeDB(super.debug);
                    this.step = -1;
                    break;

                default:
                    break;
            }
        }
        else
        {
            // Without a service the sequence ends at once as a failure, so qInterface counts a
            // retry or drops the item.
            this.setErr(-4, null, null, null);
            this.step = -1;
            this.stepComplete = 0;
        }

        // Values 1 to 6 mean more calls are needed. -1 means finished.
        return this.step;
    }

    /**
     * Runs the whole structure update in one call and returns 1 only after the commit. The order
     * is open, str89, table name, columns, drop old index, create index, recount, commit.
     */
    public byte updateTableStructure()
    {
        sqlite3Service test = getService();
        boolean exist = test != null;

        if (exist)
        {
            this.setOk();
            if (super.debug != 0)
            {
                Sys.out.print(KitConst.str103).nl();
                Sys.out.print(KitConst.str85).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
                Sys.out.print(KitConst.str104).nl();
            }
            // A failed open or a failed str89 returns 0 with status set.
            if (test.openDB(super.debug) != 0)
            {
                if (super.debug != 0)
                    Sys.out.print(KitConst.str105).nl();
                if (callQuery(test, KitConst.str89) != 0)
                {
                    if (super.debug != 0)
                        Sys.out.print(KitConst.str106).nl();
                    // No restoreTableName here: updateTablename has already reverted whichever
                    // name it changed before failing.
                    if (updateTablename(test) == 0)
                    {
                        this.setSQLErr(test, KitConst.str107);
                        callQuery(test, KitConst.str93);
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str108).nl();
                    // From here on, failures call restoreTableName, because str93 undoes the
                    // create or rename and tableName must not keep a name the database lacks.
                    if (updateColumn(test) == 0)
                    {
                        this.setSQLErr(test, KitConst.str109);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if ((this.lastIndex.size & 0xffff) == 0) // first cycle after table reset, no index to drop
                        ;
                    else if (Str_n.equals(Buf_n.toStr(this.lastIndex, Sys.context), KitConst.str14, Sys.context) == 0)
                    {
                        if (super.debug != 0)
                            Sys.out.print(KitConst.str110).nl();
                        // The previous index is dropped before a new one is made for the possibly
                        // renamed table.
                        if (callQuery(test, getDropIndexQuery(Buf_n.toStr(this.lastIndex, Sys.context))) == 0)
                        {
                            this.setSQLErr(test, KitConst.str111);
                            callQuery(test, KitConst.str93);
                            this.restoreTableName();
                            test.closeDB(super.debug);
                            return 0;
                        }
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str112).nl();
                    // The new index name comes from the current tableName, which updateTablename
                    // may just have changed.
                    this.setNewIndex(Buf_n.toStr(this.tableName, Sys.context));
                    // dbSize 1 here selects str175 as the opening, while syncTableStructure passes
                    // 0 for str174.
                    if (callQuery(test, getCreateIndexQuery(Buf_n.toStr(this.tableName, Sys.context), this.getNewIndex(), (byte) 1)) == 0)
                    {
                        this.setSQLErr(test, KitConst.str113);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str114).nl();

                    this.lastRecordCount = this.currentRecord;

                    // Recounting brings currentRecord in line with the actual rows, which also
                    // ends the -1 state that blocks inserts.
                    this.setInt(KitConst.slotsqlTable_currentRecord, this.getRowCount(test));

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str115).printInt(this.currentRecord).nl();

                    // getRowCount gives -1 only when its query could not be sent.
                    if (this.currentRecord == -1)
                    {
                        this.setSQLErr(test, KitConst.str116);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        this.setInt(KitConst.slotsqlTable_currentRecord, this.lastRecordCount);
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str117).nl();

                    if (callQuery(test, KitConst.str98) == 0)
                    {
                        if (super.debug != 0)
                            Sys.out.print(KitConst.str100).nl();
                        this.setSQLErr(test, KitConst.str118);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }
                    if (super.debug != 0)
                        Sys.out.print(KitConst.str119).nl();
                    // lastIndex moves only after a commit, so after a failed update the old index
                    // is still the one dropped next time.
                    this.lastIndex.copyFromBuf(this.newIndex);
                    test.closeDB(super.debug);
                    return 1;
                }
                else
                {
                    this.setSQLErr(test, KitConst.str120);
                    return 0;
                }
            }
            else
            {
                this.setSQLErr(test, KitConst.str121);
                return 0;
            }
        }
        else
        {
            this.setErr(-4, null, null, null);
            return 0;
        }
    }

    public void updateQueueSize()
    {
        // Example: 3 items in a queue of 10 give "3", then str8, then "10". The slot change
        // publishes it.
        this.queueSize.clear();
        this.queueSize.copyFromStr(Sys_n.intStr(this.queue.getQsize(), Sys.context));
        this.queueSize.concat(KitConst.str8);
        this.queueSize.concat(Sys_n.intStr(this.queue.getMaxSize(), Sys.context));
        this.changed(KitConst.slotsqlTable_queueSize);
    }

    public void updateStructure()
    {
        // Only sets a flag; execute does the work while the table is ready. A failed validation
        // leaves the flag clear and the reason in status.
        if (this.validate() == 0)
            ;
        else
            this.isCallUpdateStruc = 1;
    }

    public void syncStructure()
    {
        // Like updateStructure, but requests the full rebuild done by syncTableStructure.
        if (this.validate() == 0)
            ;
        else
            this.isCallSyncStruc = 1;
    }

    public void resetQueue()
    {
        // Drops every pending insert and republishes the queue count.
        queue.clearQueue();
        updateQueueSize();
    }

    public byte callUpdateRecord()
    {
        // Returns 1 when a record was requested. The insert query itself is built later in
        // execute, once the queue has room.
        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        boolean exist = time != null;

        // Without a time service no timestamp can be written, so the table goes not-ready.
        // timeServiceOk 0 makes execute call validate again.
        if (!exist)
        {
            this.setBool(KitConst.slotsqlTable_isReady, (byte) 0);
            this.timeServiceOk = 0;
            return 0;
        }

        if ((super.enable != 0) && (this.isReady != 0))
            if (Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str14, Sys.context) == 0)
            {
                // Status is reset to OK, and a request is made only when enabled, ready and
                // tableName is not str14, so nothing is recorded before a table exists.
                this.setOk();
                this.isCallUpdateRec = 1;
                return 1;
            }
        return 0;
    }

    ////////////////////////////////////////////////////////////////
    //  SQL
    ////////////////////////////////////////////////////////////////

    public byte checkTableExist(StrRef tablename)
    {
        // Opens and closes the database itself, unlike the other SQL helpers, which work on a
        // connection the caller opened. Returns 1 only when the query was sent and returned a row.
        byte result = 0;
        sqlite3Service test = getService();
        boolean exist = test != null;

        if (exist)
        {
            if (test.openDB(super.debug) != 0)
            {
                StrRef query = getCheckTableQuery(tablename);

                if ((test.sendQuery(super.debug, query) != 0) && (test.nextDataAval(super.debug) != 0))
                    result = 1;
                // The statement is finalised before the database is closed.
                test.finalise();
                test.closeDB(super.debug);
            }
        }
        return result;
    }

    public byte updateTablename(sqlite3Service test)
    {
        // Taken before any change, so restoreTableName can undo a create or rename that a later
        // rollback removes.
        this.prevTableName.copyFromBuf(this.tableName);
        // This branch handles a tableName of str14, meaning no table is recorded yet.
        if (Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str14, Sys.context) != 0)
        {
            if (Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str14, Sys.context) != 0)
            {
                // Both names are str14, so there is nothing to create and the table reports error
                // -5.
                this.setErr(-5, null, null, null);
                return 0;
            }
            else
            {
                // Either a failed check query or a check with no row leads to creating the
                // requested table.
                if ((callQuery(test, getCheckTableQuery(Buf_n.toStr(this.tableNameBuf, Sys.context))) == 0)
                    || (test.nextDataAval(super.debug) == 0))
                {
                    // The check statement is finalised before another query runs on the service.
                    test.finalise();
                    if (callQuery(test, getCreateTableQuery(Buf_n.toStr(this.tableNameBuf, Sys.context))) == 0)
                    {
                        this.setSQLErr(test, KitConst.str122);
                        // When the create fails, the request falls back to tableName, which is
                        // str14 in this branch.
                        this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName, Sys.context));
                        this.changed(KitConst.slotsqlTable_tableNameBuf);
                        return 0;
                    }
                    else
                    {
                        // The created table's name becomes the live name and is published.
                        this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
                        this.changed(KitConst.slotsqlTable_tableName);
                    }
                }
                else
                {
                    // An existing table with the requested name is adopted without creating
                    // anything.
                    this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
                    this.changed(KitConst.slotsqlTable_tableName);
                    test.finalise();
                }
            }
        }
        else
        {
            // This branch handles an existing tableName. The table is recreated only when the
            // check ran and found no row; a failed check goes to the else branch.
            if ((callQuery(test, getCheckTableQuery(Buf_n.toStr(this.tableName, Sys.context))) != 0)
                && (test.nextDataAval(super.debug) == 0))
            {
                test.finalise();
                if (callQuery(test, getCreateTableQuery(Buf_n.toStr(this.tableName, Sys.context))) == 0)
                {
                    this.setSQLErr(test, KitConst.str122);
                    // When the recreate fails, tableName goes back to str14, so the next update
                    // treats the table as new.
                    this.tableName.copyFromStr(KitConst.str14);
                    this.changed(KitConst.slotsqlTable_tableName);
                    return 0;
                }
            }
            else
                test.finalise();

            // A rename happens only when the request is not str14 and differs from the live name.
            if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str14, Sys.context) == 0)
                && (Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(this.tableName, Sys.context), Sys.context) == 0))
            {
                test.finalise();
                if (callQuery(test, getRenameTableQuery(Buf_n.toStr(this.tableName, Sys.context), Buf_n.toStr(this.tableNameBuf, Sys.context))) == 0)
                {
                    this.setSQLErr(test, KitConst.str123);
                    // A failed rename puts the request back to the live name.
                    this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName, Sys.context));
                    this.changed(KitConst.slotsqlTable_tableNameBuf);
                    return 0;
                }
                else
                {
                    // After a successful rename the live name follows the request.
                    this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
                    this.changed(KitConst.slotsqlTable_tableName);
                }
            }
        }
        Str_n.clear(renameBuf, Sys.context);
        // renameBuf is rebuilt from the live name after every successful call. Its capacity of 64
        // leaves room for str124 after a name of up to 32.
        Str_n.copyFromStr(renameBuf, Buf_n.toStr(this.tableName, Sys.context), this.tableName.size & 0xffff, Sys.context);
        Str_n.concat(renameBuf, KitConst.str124, Sys.context);

        return 1;
    }

    public byte updateColumn(sqlite3Service test)
    {
        // Children are walked from the first child through nextSibling until lookup returns null.
        Component c = Sys.app.lookup(this.children & 0xffff);
        // Status is cleared before the walk, so an error set below is the only status left.
        super.status.clear();
        while (c != null)
        {
            if (c.type.is(KitConst.typesqlColumn) != 0)
            {
                sqlColumn child = (sqlColumn) c;
                if (child.columnReady != 0)
                {
                    // A failing check query is taken to mean the column is missing, and the column
                    // is added with its type string. This pass only ever adds columns.
                    if (callQuery(test, getCheckColumnQuery(child.getColName())) == 0)
                    {
                        if (callQuery(test, getAddColumnQuery(child.getColName(), child.getTypeStr())) == 0)
                        {
                            this.setSQLErr(test, KitConst.str125);
                            test.finalise();
                            return 0;
                        }
                    }
                    // Each column's statement is finalised before the next column's query.
                    test.finalise();
                }
            }
            c = Sys.app.lookup(c.nextSibling & 0xffff);
        }
        return 1;
    }

    /**
     * Rebuilds the table to match the columns. The current table is renamed to renameBuf,
     * recreated with every named column and a new index, refilled from the renamed copy,
     * recounted, and the copy dropped. Returns 1 once those steps and the final commit succeed;
     * a failure rolls back, puts back the table name and returns 0.
     */
    public byte syncTableStructure()
    {
        // Validation runs again at run time. Both it and the ready check return 0 with status
        // already set.
        if (this.validate() == 0)
           return 0;
        if (this.isReady == 0)
            return 0;

        this.setOk();
        sqlite3Service test = getService();
        boolean exist = test != null;


        if (exist)
        {
            if (super.debug != 0)
            {
                Sys.out.print(KitConst.str126).nl();
                Sys.out.print(KitConst.str85).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
                Sys.out.print(KitConst.str127).nl();
            }
            if (test.openDB(super.debug) != 0)
            {
                if (super.debug != 0)
                    Sys.out.print(KitConst.str128).nl();
                if (callQuery(test, KitConst.str89) != 0)
                {
                    if (super.debug != 0)
                        Sys.out.print(KitConst.str129).nl();
                    if (updateTablename(test) == 0)
                    {
                        this.setSQLErr(test, KitConst.str130);
                        callQuery(test, KitConst.str93);
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str131).nl();
                    if (updateColumn(test) == 0)
                    {
                        this.setSQLErr(test, KitConst.str132);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    // Any statement left open from the column pass is finalised before the rename.
                    test.finalise();

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str133).nl();
                    // The old table moves to renameBuf, which frees tableName for the fresh
                    // create.
                    if (callQuery(test, getRenameTableQuery(Buf_n.toStr(this.tableName, Sys.context), renameBuf)) == 0)
                    {
                        this.setSQLErr(test, KitConst.str134);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str135).nl();
                    // The new table lists every column whose name is not str14, taken from
                    // getColType, even columns that are not columnReady.
                    if (callQuery(test, getCreateTableQuery(Buf_n.toStr(this.tableName, Sys.context))) == 0)
                    {
                        this.setSQLErr(test, KitConst.str136);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    // if not the first cycle after table reset
                    if (((this.lastIndex.size & 0xffff) != 0)
                        && (Str_n.equals(Buf_n.toStr(this.lastIndex, Sys.context), KitConst.str14, Sys.context) == 0))
                    {
                        if (super.debug != 0)
                            Sys.out.print(KitConst.str110).nl();
                        // The previous index is dropped before a new one is created on the fresh
                        // table.
                        if (callQuery(test, getDropIndexQuery(Buf_n.toStr(this.lastIndex, Sys.context))) == 0)
                        {
                            this.setSQLErr(test, KitConst.str111);
                            callQuery(test, KitConst.str93);
                            this.restoreTableName();
                            test.closeDB(super.debug);
                            return 0;
                        }
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str137).nl();
                    this.setNewIndex(Buf_n.toStr(this.tableName, Sys.context));
                    // dbSize 0 here selects str174 as the opening text.
                    if (callQuery(test, getCreateIndexQuery(Buf_n.toStr(this.tableName, Sys.context), this.getNewIndex(), (byte) 0)) == 0)
                    {
                        this.setSQLErr(test, KitConst.str138);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str139).nl();
                    // Copies the ready columns from the renamed table into the new one, keeping
                    // only rows that pass the getColsNotNull condition.
                    if (callQuery(test, getCopyTableQuery(renameBuf, Buf_n.toStr(this.tableName, Sys.context))) == 0)
                    {
                        this.setSQLErr(test, KitConst.str140);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str141).nl();

                    this.lastRecordCount = this.currentRecord;
                    // The copy may have kept fewer rows, so the count is taken again.
                    this.setInt(KitConst.slotsqlTable_currentRecord, this.getRowCount(test));

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str115).printInt(this.currentRecord).nl();

                    if (this.currentRecord == -1)
                    {
                        this.setSQLErr(test, KitConst.str142);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        this.setInt(KitConst.slotsqlTable_currentRecord, this.lastRecordCount);
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str143).nl();
                    // The temporary copy is dropped only after the copy and the recount succeeded.
                    if (callQuery(test, getDropTableQuery(renameBuf)) == 0)
                    {
                        this.setSQLErr(test, KitConst.str144);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str145).nl();

                    if (callQuery(test, KitConst.str98) != 0)
                    {
                        if (super.debug != 0)
                            Sys.out.print(KitConst.str99).nl();
                        // lastIndex moves only after the commit, as in updateTableStructure.
                        this.lastIndex.copyFromBuf(this.newIndex);
                    }
                    else
                    {
                        if (super.debug != 0)
                            Sys.out.print(KitConst.str100).nl();
                        this.setSQLErr(test, KitConst.str146);
                        callQuery(test, KitConst.str93);
                        this.restoreTableName();
                        test.closeDB(super.debug);
                        return 0;
                    }

                    if (super.debug != 0)
                        Sys.out.print(KitConst.str148).nl();


                    test.closeDB(super.debug);
                    return 1;

                }
                else
                {
                    // When str89 fails, the database is closed here before falling through to
                    // return 0.
                    this.setSQLErr(test, KitConst.str147);
                    test.closeDB(super.debug);
                }
            }
        }

        // A failed open or a missing service also ends here. A missing service sets no status in
        // this method.
        return 0;
    }

    public int getRowCount(sqlite3Service test)
    {
        // The result stays 0 when no row has a column named str150, is -1 only when sending fails,
        // and is 0 for a null service.
        int count = 0;
        boolean exist = test != null;

        if (exist)
        {
            // Built directly into the shared query buffer, which overwrites whatever the last
            // builder left there.
            Str_n.clear(query, Sys.context);
            Str_n.concat(query, KitConst.str149, Sys.context);
            Str_n.concat(query, KitConst.str32, Sys.context);
            Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
            Str_n.concat(query, KitConst.str30, Sys.context);

            if (test.sendQuery(super.debug, query) != 0)
            {
                // Every returned row is scanned, so the last row with a str150 column decides the
                // count.
                while (test.nextDataAval(super.debug) != 0)
                {
                    int numOfCol = test.sqlite.sqlite3_packet.data.numOfCol;

                    for (int i = 0; i < numOfCol; i++)
                        if (Str_n.equals(test.sqlite.sqlite3_packet.data.colname[i], KitConst.str150, Sys.context) != 0)
                        {
                            // The text value of that column is parsed as the count.
                            count = Str_n.parseInt(test.sqlite.sqlite3_packet.data.colval[i], Sys.context);
                            break;
                        }
                }
            }
            else
                count = -1;
            // The statement is finalised whether or not the query was sent.
            test.finalise();
        }
        return count;
    }

    ////////////////////////////////////////////////////////////////
    //  Queries for table
    ////////////////////////////////////////////////////////////////

    public StrRef getCheckTableQuery(StrRef tn)
    {
        // tn goes between str151 and str152, and callers take a returned row as proof the table
        // exists.
        Str_n.clear(query, Sys.context);
        Str_n.concat(query, KitConst.str151, Sys.context);
        Str_n.concat(query, tn, Sys.context);
        Str_n.concat(query, KitConst.str152, Sys.context);
        Str_n.concat(query, KitConst.str153, Sys.context);

        return query;
    }

    public StrRef getCheckColumnQuery(StrRef colname)
    {
        // The column name and tableName are each wrapped in str32 and str30. Callers test only
        // whether the query succeeds.
        Str_n.clear(query, Sys.context);
        Str_n.concat(query, KitConst.str29, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, colname, Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        Str_n.concat(query, KitConst.str31, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);

        return query;
    }

    public StrRef getCols(byte forcreate)
    {
        // A nonzero forcreate gives the str154 opening and a closing str73. Zero gives the str155
        // opening and no closing. Only columnReady columns are listed.
        Component c = Sys.app.lookup(this.children & 0xffff);

        Str_n.clear(colName, Sys.context);
        if (forcreate != 0)
            Str_n.concat(colName, KitConst.str154, Sys.context);
        else
            Str_n.concat(colName, KitConst.str155, Sys.context);
        while (c != null)
        {
            if (c.type.is(KitConst.typesqlColumn) != 0)
                if (((sqlColumn) c).columnReady != 0)
                {
                    // Every column is preceded by str156, because the opening text already takes
                    // the first position in the list.
                    Str_n.concat(colName, KitConst.str156, Sys.context);
                    Str_n.concat(colName, KitConst.str32, Sys.context);
                    Str_n.concat(colName, ((sqlColumn) c).getColName(), Sys.context);
                    Str_n.concat(colName, KitConst.str30, Sys.context);
                }
            c = Sys.app.lookup(c.nextSibling & 0xffff);
        }
        if (forcreate != 0)
            Str_n.concat(colName, KitConst.str73, Sys.context);
        return colName;
    }

    public StrRef getColsNotNull()
    {
        Component c = Sys.app.lookup(this.children & 0xffff);
        // num keeps str157 out of the front. Three ready columns give c1 str64, str157 c2 str64,
        // str157 c3 str64. With none the result is empty.
        int num = 1;

        Str_n.clear(colName, Sys.context);
        while (c != null)
        {
            if (c.type.is(KitConst.typesqlColumn) != 0)
                if (((sqlColumn) c).columnReady != 0)
                {
                    if (num++ != 1)
                        Str_n.concat(colName, KitConst.str157, Sys.context);
                    Str_n.concat(colName, KitConst.str32, Sys.context);
                    Str_n.concat(colName, ((sqlColumn) c).getColName(), Sys.context);
                    Str_n.concat(colName, KitConst.str30, Sys.context);
                    Str_n.concat(colName, KitConst.str64, Sys.context);
                }
            c = Sys.app.lookup(c.nextSibling & 0xffff);
        }
        return colName;
    }

    public StrRef getColType()
    {
        // Column definitions for the create query, after the str158 opening.
        Str_n.clear(colName, Sys.context);
        Str_n.clear(colVal, Sys.context);
        Component c = Sys.app.lookup(this.children & 0xffff);
        Str_n.concat(colName, KitConst.str158, Sys.context);
        while (c != null)
        {
            if (c.type.is(KitConst.typesqlColumn) != 0)
                if (Str_n.equals(((sqlColumn) c).getColName(), KitConst.str14, Sys.context) == 0)
                {
                    Str_n.concat(colName, KitConst.str156, Sys.context);
                    Str_n.concat(colName, KitConst.str50, Sys.context);
                    Str_n.concat(colName, ((sqlColumn) c).getColName(), Sys.context);
                    Str_n.concat(colName, KitConst.str50, Sys.context);
                    Str_n.concat(colName, KitConst.str47, Sys.context);
                    // Each definition is the quoted name, str47, then the column's type string.
                    Str_n.concat(colName, ((sqlColumn) c).getTypeStr(), Sys.context);
                }
            c = Sys.app.lookup(c.nextSibling & 0xffff);
        }
        Str_n.concat(colName, KitConst.str73, Sys.context);
        return colName;
    }

    public StrRef getCreateTableQuery(StrRef tn)
    {
        Str_n.clear(query, Sys.context);
        // getColType writes only colName, so the query cleared just above stays intact while it
        // runs.
        StrRef type = getColType();
        Str_n.concat(query, KitConst.str159, Sys.context);
        Str_n.concat(query, KitConst.str50, Sys.context);
        Str_n.concat(query, tn, Sys.context);
        Str_n.concat(query, KitConst.str50, Sys.context);
        Str_n.concat(query, type, Sys.context);
        Str_n.concat(query, KitConst.str33, Sys.context);

        return query;
    }

    public StrRef getAddColumnQuery(StrRef colname, StrRef coltype)
    {
        Str_n.clear(query, Sys.context);
        // Statement text for one column: table name in str32/str30, column name in str50, then
        // str47 and the type.
        Str_n.concat(query, KitConst.str160, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        Str_n.concat(query, KitConst.str161, Sys.context);
        Str_n.concat(query, KitConst.str50, Sys.context);
        Str_n.concat(query, colname, Sys.context);
        Str_n.concat(query, KitConst.str50, Sys.context);
        Str_n.concat(query, KitConst.str47, Sys.context);
        Str_n.concat(query, coltype, Sys.context);
        Str_n.concat(query, KitConst.str33, Sys.context);

        return query;
    }

    public StrRef getDropTableQuery(StrRef ren)
    {
        Str_n.clear(query, Sys.context);
        // The table name is wrapped in str32/str30 and the statement closed with str33.
        Str_n.concat(query, KitConst.str162, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, ren, Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        Str_n.concat(query, KitConst.str33, Sys.context);

        return query;
    }

    public StrRef getRenameTableQuery(StrRef fromtable, StrRef totable)
    {
        Str_n.clear(query, Sys.context);
        // Shares the str160 opening with getAddColumnQuery. The source is wrapped in str32/str30
        // and the target in str50.
        Str_n.concat(query, KitConst.str160, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, fromtable, Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        Str_n.concat(query, KitConst.str163, Sys.context);
        Str_n.concat(query, KitConst.str50, Sys.context);
        Str_n.concat(query, totable, Sys.context);
        Str_n.concat(query, KitConst.str50, Sys.context);
        Str_n.concat(query, KitConst.str33, Sys.context);

        return query;
    }

    public StrRef getCopyTableQuery(StrRef fromtable, StrRef totable)
    {
        Str_n.clear(query, Sys.context);
        Str_n.concat(query, KitConst.str164, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, totable, Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        // colName is reused by each getCols call and by getColsNotNull, so each result is appended
        // to query before the next call overwrites it.
        Str_n.concat(query, getCols((byte) 1), Sys.context);
        Str_n.concat(query, KitConst.str165, Sys.context);
        Str_n.concat(query, getCols((byte) 0), Sys.context);
        Str_n.concat(query, KitConst.str31, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, fromtable, Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        // str61 introduces the condition list built from the ready column names.
        Str_n.concat(query, KitConst.str61, Sys.context);
        Str_n.concat(query, getColsNotNull(), Sys.context);
        Str_n.concat(query, KitConst.str33, Sys.context);

        return query;
    }


    ////////////////////////////////////////////////////////////////
    //  Queries for update record
    ////////////////////////////////////////////////////////////////

    public StrRef getUpdateQuery()
    {
        // colName collects the column list and colVal the values, and the two are joined into
        // query at the end.
        Str_n.clear(query, Sys.context);
        Str_n.clear(colName, Sys.context);
        Str_n.clear(colVal, Sys.context);
        Component c = Sys.app.lookup(this.children & 0xffff);
        Str_n.concat(colName, KitConst.str154, Sys.context);

        // The first value is the UTC time wrapped by str166 and str50, paired with the str154
        // opening of the name list.
        Str_n.concat(colVal, KitConst.str166, Sys.context);
        Str_n.concat(colVal, this.getUTCTimeString(), Sys.context);
        Str_n.concat(colVal, KitConst.str50, Sys.context);
        while (c != null)
        {
            if (c.type.is(KitConst.typesqlColumn) != 0)
                if (((sqlColumn) c).columnReady != 0)
                {
                    Str_n.concat(colName, KitConst.str156, Sys.context);
                    Str_n.concat(colName, KitConst.str32, Sys.context);
                    Str_n.concat(colName, ((sqlColumn) c).getColName(), Sys.context);
                    Str_n.concat(colName, KitConst.str30, Sys.context);
                    Str_n.concat(colVal, KitConst.str156, Sys.context);
                    // Values come from each ready column's getInStr at build time, in the same
                    // child order as the names.
                    Str_n.concat(colVal, ((sqlColumn) c).getInStr(), Sys.context);
                }
            c = Sys.app.lookup(c.nextSibling & 0xffff);
        }
        // Both lists close with str73 before being joined with str168 between them.
        Str_n.concat(colName, KitConst.str73, Sys.context);
        Str_n.concat(colVal, KitConst.str73, Sys.context);
        Str_n.concat(query, KitConst.str167, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        Str_n.concat(query, colName, Sys.context);
        Str_n.concat(query, KitConst.str168, Sys.context);
        Str_n.concat(query, colVal, Sys.context);
        Str_n.concat(query, KitConst.str33, Sys.context);

        return query;
    }

    public StrRef getDeleteNRowQuery(int row)
    {
        Str_n.clear(query, Sys.context);
        // The table name appears twice, and the row count goes between str171 and str172 as
        // decimal text.
        Str_n.concat(query, KitConst.str169, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        Str_n.concat(query, KitConst.str170, Sys.context);
        Str_n.concat(query, KitConst.str32, Sys.context);
        Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(query, KitConst.str30, Sys.context);
        Str_n.concat(query, KitConst.str171, Sys.context);
        Str_n.concat(query, Sys_n.intStr(row, Sys.context), Sys.context);
        Str_n.concat(query, KitConst.str172, Sys.context);

        return query;
    }

    ////////////////////////////////////////////////////////////////
    //  Queries for updating column type/ rename table
    ////////////////////////////////////////////////////////////////

    public void setNewIndex(StrRef newname)
    {
        // The name is built from the current tableName plus str173, not from newname. Both callers
        // pass tableName, so the result is the same.
        this.newIndex.clear();
        this.newIndex.concat(Buf_n.toStr(this.tableName, Sys.context));
        this.newIndex.concat(KitConst.str173);
    }

    public StrRef getNewIndex()
    {
        // Returns the text of newIndex for the create-index query.
        return Buf_n.toStr(this.newIndex, Sys.context);
    }

    public StrRef getCreateIndexQuery(StrRef table, StrRef indexName, byte dbSize)
    {
    	Str_n.clear(query, Sys.context);
    	// dbSize chooses the opening text: 0 gives str174 and anything else str175.
    	if (dbSize == 0)
    		Str_n.concat(query, KitConst.str174, Sys.context);
    	else
    		Str_n.concat(query, KitConst.str175, Sys.context);
    	Str_n.concat(query, KitConst.str50, Sys.context);
    	Str_n.concat(query, indexName, Sys.context);
    	Str_n.concat(query, KitConst.str50, Sys.context);
    	// The index name is wrapped in str50 and the table in str152.
    	Str_n.concat(query, KitConst.str176, Sys.context);
    	Str_n.concat(query, KitConst.str152, Sys.context);
    	Str_n.concat(query, table, Sys.context);
    	Str_n.concat(query, KitConst.str152, Sys.context);
    	Str_n.concat(query, KitConst.str177, Sys.context);
    	Str_n.concat(query, KitConst.str33, Sys.context);

    	return query;
    }

    public StrRef getDropIndexQuery(StrRef indexname)
    {
        Str_n.clear(query, Sys.context);
        // The index name is wrapped in str50 and the statement closed with str33.
        Str_n.concat(query, KitConst.str178, Sys.context);
        Str_n.concat(query, KitConst.str50, Sys.context);
        Str_n.concat(query, indexname, Sys.context);
        Str_n.concat(query, KitConst.str50, Sys.context);
        Str_n.concat(query, KitConst.str33, Sys.context);

        return query;
    }

    ////////////////////////////////////////////////////////////////
    //  Servicing methods
    ////////////////////////////////////////////////////////////////

    public void init()
    {
        sqlite3Service test = getService();
        boolean exist = test != null;

        if (!exist)
            this.setErr(-4, null, null, null);
        else
        {
            // Validation runs before registering, so status already shows any name or column
            // problem.
            this.validate();
            // Registers this table in the service's queue. A result of 0 means the service refused
            // it.
            if (test.getQueue().enqueue(this) == 0)
            {
                this.maxTable = 1;
                // setErr returns early for -8, so isReady is left as validation set it, but
                // maxTable stops execute for good.
                setErr(-8, KitConst.str14, KitConst.str14, KitConst.str14);
            }
        }
        updateQueueSize();

        // Seeds intervCount from the current time, so the first timed record waits for its slot
        // instead of firing at once.
        initRecordType();
    }

    public StrRef getUTCTimeString()
    {
    	DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    	boolean exist = time != null;
        long nowdt;

    	if (exist)
    	{
            // tempDT is reset before the conversion so that no field from an earlier call remains.
            nowdt = time.nanos;
            this.tempDT.reset();
            this.tempDT.fromNanos(nowdt);

            this.tempDTBuf.clear();
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.year & 0xffff, Sys.context));
            this.tempDTBuf.concat(KitConst.str46);
            // month runs 1 to 12 and indexes month names 0 to 11.
            this.tempDTBuf.concat(month[(this.tempDT.month & 0xff) - 1]);
            this.tempDTBuf.concat(KitConst.str46);

            // Day, hour, minute and second are padded with str7 below 10, for example hour 9
            // becomes str7 + "9".
            if ((this.tempDT.day & 0xff) < 10)
                this.tempDTBuf.concat(KitConst.str7);
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.day & 0xff, Sys.context));

            this.tempDTBuf.concat(KitConst.str47);

            if ((this.tempDT.hour & 0xff) < 10)
                this.tempDTBuf.concat(KitConst.str7);
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.hour & 0xff, Sys.context));

            this.tempDTBuf.concat(KitConst.str48);

            if ((this.tempDT.minute & 0xff) < 10)
                this.tempDTBuf.concat(KitConst.str7);
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.minute & 0xff, Sys.context));

            this.tempDTBuf.concat(KitConst.str48);

            if ((this.tempDT.second & 0xff) < 10)
                this.tempDTBuf.concat(KitConst.str7);
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.second & 0xff, Sys.context));

            // Returned through tempDTBuf, which the next call overwrites.
            return Buf_n.toStr(this.tempDTBuf, Sys.context);
    	}
    	else
    		return KitConst.str37;
    }

    public byte validate()
    {
        byte isOk = 1;
        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        boolean exist = time != null;

        // Starts as OK and is cleared only when the lookup below fails.
        this.timeServiceOk = 1;

        if (!exist)
        {
            // A missing time service schedules a retry 5 s ahead and returns before the service's
            // checkValidate runs.
            this.setErr(-7, null, null, null);
            this.timeServiceOk = 0;
            this.setTimeServiceTimeout();
            return 0;
        }
        else
        {
            // The column check runs only when the name check passes, so status reflects the first
            // failure.
            if (this.validateName() == 0)
                isOk = 0;
            else if (this.validateChild() == 0)
                isOk = 0;

        }

        sqlite3Service test = getService();
        exist = test != null;

        // The service is notified whether or not this table passed.
        if (exist)
            test.checkValidate();

        return isOk;
    }

    public byte validateChild()
    {
        Component c = Sys.app.lookup(this.children & 0xffff);
        boolean isPresent = false;

        // isReady starts at 1 as the seed for the AND across columns below.
        this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);

        while (c != null)
        {
            if (c.type.is(KitConst.typesqlColumn) != 0)
            {
                isPresent = true;
                // A byte AND keeps the flag at 0 once any column fails. Results 1, 0, 1 give 1,
                // then 0, then 0.
                this.setBool(KitConst.slotsqlTable_isReady, (byte) (isReady & ((sqlColumn) c).validateColumn()));
            }
            c = Sys.app.lookup(c.nextSibling & 0xffff);
        }

        if (!isPresent)
        {
            // A table with no sqlColumn child is an error -1.
            this.setErr(-1, null, null, null);
            return 0;
        }
        else if (this.isReady == 0)
        {
            // When a column failed, status gets str179 and isReady stays 0 without going through
            // setErr.
            super.status.copyFromStr(KitConst.str179);
            this.changed(KitConst.slotsqlBase_status);
            return 0;
        }
        else
        {
            this.setOk();
            this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);
            return 1;
        }
    }

    public byte validateName()
    {
        // Both names str14 means no table can be named, which is error -5.
        if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str14, Sys.context) != 0)
            && (Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str14, Sys.context) != 0))
        {
            this.setErr(-5, KitConst.str14, KitConst.str14, KitConst.str14);
            return 0;
        }

        // Only a requested name is checked for clashes. With only tableName set the check passes.
        if (Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str14, Sys.context) == 0)
        {
            Component t = getService();
            boolean exist = t != null;

            if (!exist)
            {
                this.setErr(-4, null, null, null);
                return 0;
            }
            else
            {
                this.setOk();
                this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);
                // The tables sharing the same service are its children, walked through
                // nextSibling.
                Component sibling = Sys.app.lookup(t.children & 0xffff);

                // table names must be unique among the database's tables
                while (sibling != null)
                {
                    if (sibling.type.is(KitConst.typesqlTable) != 0)
                    {
                        // Skips itself by comparing component names.
                        if (Str_n.equals(sibling.name, this.name, Sys.context) == 0)
                        {
                            sqlTable other = (sqlTable) sibling;

                            // A clash with another table's requested or live name is error -6,
                            // which names that table.
                            if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(other.tableNameBuf, Sys.context), Sys.context) != 0)
                                || (Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(other.tableName, Sys.context), Sys.context) != 0))
                            {
                                this.setErr(-6, null, null, sibling.name);
                                return 0;
                            }
                        }
                    }
                    sibling = Sys.app.lookup(sibling.nextSibling & 0xffff);
                }
            }
        }
        this.setOk();
        return 1;
    }

    public void chkIsOk()
    {
        // Like validateChild but reads each column's columnReady flag without validating it again.
        // It reports the first column that is not ready by name.
        Component c = Sys.app.lookup(this.children & 0xffff);
        boolean isPresent = false;

        while (c != null)
        {
            if (c.type.is(KitConst.typesqlColumn) != 0)
            {
                isPresent = true;
                if (((sqlColumn) c).columnReady == 0)
                {
                    this.setErr(-2, c.name, null, null);
                    return;
                }
            }
            c = Sys.app.lookup(c.nextSibling & 0xffff);
        }

        if (!isPresent)
            this.setErr(-1, null, null, null);
        else
        {
            this.setOk();
            this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);
        }
    }

    public void setTimeServiceTimeout()
    {
        // Five seconds ahead in nanosecond ticks, checked by the not-ready branch of execute.
        this.timeServiceTimeout = Sys_n.ticks(Sys.context) + 5000000000L;
    }

    public void setErr(int errCode, StrRef string1, StrRef string2, StrRef string3)
    {
        // Only -8 returns early, publishing status with isReady untouched. Every other code, even
        // an unknown one that leaves status text as it was, clears isReady.
        switch (errCode)
        {
            case -8:
                super.status.copyFromStr(KitConst.str59);
                this.changed(KitConst.slotsqlBase_status);
                return;
            case -7:
                super.status.copyFromStr(KitConst.str186);
                break;
            case -6:
                // Example: -6 gives str185, str18, the clashing table's name, then str19.
                super.status.copyFromStr(KitConst.str185);
                super.status.concat(KitConst.str18);
                super.status.concat(string3);
                super.status.concat(KitConst.str19);
                break;
            case -5:
                super.status.copyFromStr(KitConst.str183);
                break;
            case -4:
                super.status.copyFromStr(KitConst.str184);
                break;
            case -3:
                super.status.copyFromStr(KitConst.str181);
                super.status.concat(string1);
                super.status.concat(KitConst.str73);
                break;
            case -2:
                // -2 joins str182, string1, str8, string2 and str73. chkIsOk passes a null
                // string2.
                super.status.copyFromStr(KitConst.str182);
                super.status.concat(string1);
                super.status.concat(KitConst.str8);
                super.status.concat(string2);
                super.status.concat(KitConst.str73);
                break;
            case -1:
                super.status.copyFromStr(KitConst.str180);
                break;
            default:
                break;
        }
        this.changed(KitConst.slotsqlBase_status);
        this.setBool(KitConst.slotsqlTable_isReady, (byte) 0);
    }

    public void setSQLErr(sqlite3Service test, StrRef errstr)
    {
        // isReady is not touched, so a failed SQL step leaves the table ready for the next
        // attempt. The message ends with the service's last error text.
        super.status.copyFromStr(errstr);
        super.status.concat(KitConst.str187);
        super.status.concat(KitConst.str188);
        StrRef errMsg = test.getErr();
        super.status.concat(errMsg);
        if (super.debug != 0)
        {
            Sys.out.print(KitConst.str189).print(errMsg).nl();
        }
        this.changed(KitConst.slotsqlBase_status);
    }

    /** Puts back the name updateTablename found, after a rollback undid its rename or create. */
    private void restoreTableName()
    {
        this.tableName.copyFromBuf(this.prevTableName);
        // The slot change publishes the restored name.
        this.changed(KitConst.slotsqlTable_tableName);
    }

    public void setOk()
    {
        // Both marks ready and resets the inherited status to OK.
        this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);
        super.setStatusOk();
    }

    public byte isCov()
    {
        // The flags returned here and by isTrigger and isOnHour are set only by initRecordType.
        // execute reads them through these getters.
        return this.isCovRec;
    }

    public byte isTrigger()
    {
        return this.isTriggerOnly;
    }

    public byte isOnHour()
    {
        return this.isOnHourRec;
    }

    public byte isOnHourActivated(long nowKey)
    {
        // Returns 0 without a time service.
        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        boolean exist = time != null;

        if (exist)
        {
            // From 60 up, nowKey is compared with the full yyyyMMddHHmm key, so the result is 1
            // only within that same minute.
            if (this.recordInterval >= 60)
            {
                if (nowKey == time.year * 100000000L + (time.month & 0xff) * 1000000L + (long) (time.day & 0xff) * 10000 + (long) (time.hour & 0xff) * 100 + (time.minute & 0xff))
                    return 1;
                else
                    return 0;
            }

            // Below 60 the comparison is with an HHmm key, hour*100+minute, not minutes since
            // midnight. At 10:30 with interval 15, nowKey 1029 differs and 30 % 15 == 0, giving 1.
            if (nowKey != (long) (time.hour & 0xff) * 100 + (time.minute & 0xff))
            {
                int minute = (time.minute & 0xff);

                if ((this.recordInterval != 0 && minute % this.recordInterval == 0) || (minute == 0))
                    return 1;
            }
        }
        return 0;
    }

    public long getNextOnHour()
    {
    	DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        boolean exist = time != null;
        if (exist)
        {
            // Below 60 the current HHmm key is returned unchanged.
            if (this.recordInterval < 60)
            {
                return (long) (time.hour & 0xff) * 100 + (time.minute & 0xff);
            }

            // Example: 13:05 with interval 120 is 785 minutes, slot 785/120 = 6, next 840, meaning
            // 14:00.
            int slot = ((time.hour & 0xff) * 60 + (time.minute & 0xff)) / this.recordInterval;
            int nextMinutes = this.recordInterval * (slot + 1);

            // Example: 20:00 with interval 360 is 1200 minutes, slot 3, next 1440, which is past
            // the day's last minute.
            if (nextMinutes >= 1440)
            {
                // next slot falls on the following day
                this.onHourDt.reset();
                // Builds today's 00:00 with the same utcOffset so that adding a day keeps local
                // time.
                this.onHourDt.utcOffset = time.utcOffset;
                this.onHourDt.year = (short) time.year;
                this.onHourDt.month = (byte) (time.month & 0xff);
                this.onHourDt.day = (byte) (time.day & 0xff);
                this.onHourDt.hour = 0;
                this.onHourDt.minute = 0;
                this.onHourDt.second = 0;
                // 86400 s in nanoseconds is added to today's midnight. fromNanos then handles
                // month and year changes.
                long nownanos = this.onHourDt.toNanos() + 86400000000000L;
                this.onHourDt.reset();
                this.onHourDt.utcOffset = time.utcOffset;
                this.onHourDt.fromNanos(nownanos);

                // Key for the following day at the hour and minute fromNanos gives.
                return (this.onHourDt.year & 0xffff) * 100000000L + (this.onHourDt.month & 0xff) * 1000000L + (long) (this.onHourDt.day & 0xff) * 10000 + (long) (this.onHourDt.hour & 0xff) * 100 + (this.onHourDt.minute & 0xff);
            }

            int newHour = nextMinutes / 60;
            int newMinute = nextMinutes % 60;
            // Same-day key with the computed hour and minute, for example …1400 from the 13:05
            // example.
            return time.year * 100000000L + (time.month & 0xff) * 1000000L + (long) (time.day & 0xff) * 10000 + (long) newHour * 100 + newMinute;
        }
        // -1 means no time service was found.
        return -1;
    }

    public void initRecordType()
    {
    	switch (this.recordType & 0xff)
    	{
            case 0:
            {
                // Type 0 sets only isCovRec. execute requests no timed records for it.
                this.isCovRec = 1;
                this.isOnHourRec = 0;
                this.isTriggerOnly = 0;
                break;
            }
            case 1:
            case 2:
            {
                this.isCovRec = 0;
                this.isTriggerOnly = 0;

                if ((this.recordType & 0xff) == 2)
                {
                    this.isOnHourRec = 1;
                    DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                    boolean exist = time != null;
                    if (exist)
                    {
                        // Type 2 marks the current minutes since midnight, the unit execute
                        // compares, so the current minute does not fire again.
                        this.intervCount = (long) ((time.hour & 0xff) * 60) + (time.minute & 0xff);
                    }
                }
                else
                {
                    this.isOnHourRec = 0;
                    // Type 1 marks the current tick, so the first record comes one full interval
                    // later.
                    this.intervCount = Sys_n.ticks(Sys.context);
                }
                break;
            }
            case 3:
            {
                this.isCovRec = 0;
                this.isOnHourRec = 0;
                // Type 3 records only on the trigger edge.
                this.isTriggerOnly = 1;
                break;
            }
            default:
            {
                this.isCovRec = 0;
                this.isOnHourRec = 0;
                this.isTriggerOnly = 0;
                DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                boolean exist = time != null;
                if (exist)
                {
                    // Types 4 and up mark the current yyyyMMddHHmm key. Set during a 00:00 minute,
                    // that minute does not fire because nowKey must exceed it.
                    this.intervCount = time.year * 100000000L + (time.month & 0xff) * 1000000L + (long) (time.day & 0xff) * 10000 + (long) (time.hour & 0xff) * 100 + (time.minute & 0xff);
                }
                break;
            }
    	}
    }

    public void updateLastRecorded()
    {
        // Writes nothing when no time service is found.
        DateTimeService time = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        boolean exist = time != null;

        if (exist)
        {
        this.lastRecorded.clear();
        // Local date and time with month, day, hour, minute and second padded with str7 below 10.
        this.lastRecorded.concat(Sys_n.intStr(time.year, Sys.context)).concat(KitConst.str46);
        if ((time.month & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);
        this.lastRecorded.concat(Sys_n.intStr(time.month & 0xff, Sys.context)).concat(KitConst.str46);
        if ((time.day & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);
        this.lastRecorded.concat(Sys_n.intStr(time.day & 0xff, Sys.context)).concat(KitConst.str47);

        if ((time.hour & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);
        this.lastRecorded.concat(Sys_n.intStr(time.hour & 0xff, Sys.context)).concat(KitConst.str48);

        if ((time.minute & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);
        this.lastRecorded.concat(Sys_n.intStr(time.minute & 0xff, Sys.context)).concat(KitConst.str48);

        if ((time.second & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);
        this.lastRecorded.concat(Sys_n.intStr(time.second & 0xff, Sys.context));

        // utcOffset is treated as seconds, 3600 to the hour.
        int hrOffset = time.utcOffset;
        // Whole hours are written as hours: 7200 gives str35 + "2" + str56. Otherwise seconds are
        // written: 19800 gives str35 + "19800" + str57.
        if (hrOffset % 3600 == 0)
            this.lastRecorded.concat(KitConst.str35).concat(Sys_n.intStr(hrOffset / 3600, Sys.context)).concat(KitConst.str56);
        else
            this.lastRecorded.concat(KitConst.str35).concat(Sys_n.intStr(hrOffset, Sys.context)).concat(KitConst.str57);

        this.changed(KitConst.slotsqlTable_lastRecorded);
        }
    }

    public void _iInit()
    {
        // Base fields are set first, then the type and defaults of this class.
        super._iInit();
        this.type = KitConst.typesqlTable;
        isReady = 0;
        trigger = 0;
        lastRecorded._iInit(48);
        recordUpdated = 0;
        weekStartDay = 1;
        // recordType 2 with interval 1 means one record per clock minute by default.
        recordType = 2;
        recordInterval = 1;
        maxRecord = 10000;
        // -1 blocks inserts until a structure update has counted the rows.
        currentRecord = -1;
        queueSize._iInit(64);
        queueSize.copyFromStr(KitConst.str14);
        tableName._iInit(32);
        tableNameBuf._iInit(32);
        lastIndex._iInit(64);
        newIndex._iInit(64);
        // A failed insert is retried after 3 minutes by default.
        retryInterval = 3;
        lastTableNameBuf._iInit(32);
        prevTableName._iInit(32);
        lastTableNameBuf.copyFromStr(KitConst.str14);
        isCallUpdateStruc = 0;
        isCallSyncStruc = 0;
        isCallUpdateRec = 0;
        qInterrupt = 0;
        timeServiceOk = 0;
        timeServiceTimeout = 0L;
        revalidate = 0;
        step = 0;
        // Starts as complete, the same state qInterface_reset restores.
        stepComplete = 1;
        lastRecordCount = 0;
        tempDT._iInit();
        tempDTBuf._iInit(20);
        isOnHourRec = 0;
        onHourDt._iInit();
        queue._iInit();
        intervCount = 0L;
        isCovRec = 0;
        isTriggerOnly = 0;
        lastTrigger = 0;
        Str_n._iInit(query, 2048, Sys.context);
        Str_n._iInit(colName, 1032, Sys.context);
        Str_n._iInit(colVal, 768, Sys.context);
        Str_n._iInit(renameBuf, 64, Sys.context);
        oneShotUpdated = 0;
        oneShotTimer = 0L;
        // One-shot pulse of 5 s, and below, a 5 s startup delay.
        oneShotTimeout = 5000000000L;
        maxTable = 0;
        initDly = 5;
        initDlyCounter = 0L;
        retryCount = 0;
        retryDly = 0L;
    }

    public static void _sInit()
    {
        // A zero mark lets the first table's startup run once ticks reach 3 s.
        startupUpdateDelay = 0L;
    }
}
