/*
 * Keeps one SQLite table in step with its sqlColumn child components and appends timestamped rows
 * to it, driven by repeated execute calls. execute first validates the table name, the column
 * children and the time service. It then turns requests into work: structure changes from
 * updateStructure and syncStructure run at once with qInterrupt set, while record requests become
 * queries held in the sqlQueue and are played out one step per qInterface call through
 * updateRecord_Step. Timing follows recordType: no timed records, fixed tick intervals, or
 * clock-aligned slots computed by getNextOnHour and checked by isOnHourActivated. All SQL text is
 * built in the shared query, colName and colVal buffers, so each builder's result must be used
 * before the next builder runs.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * A sqlBase component whose parent, reached through getService and cast to sqlite3Service, owns
 * the database connection; this class opens and closes that connection around every unit of work
 * and publishes its own state through setBool, setInt and changed.
 */
public class sqlTable
    extends sqlBase
{  
    /**
     * 1 only while the name, the columns and the time service have all validated; setErr always
     * clears it, setOk sets it, and execute records nothing while it is 0.
     */
    public byte isReady;

    public static StrRef recordTypeRange;
    /**
     * Read only through initRecordType: 0 selects the isCovRec mode, 2 selects clock-aligned
     * slots, and any other value selects plain tick intervals; _iInit sets 2.
     */
    public byte recordType;

    /**
     * Length of one recording period. In interval mode it is multiplied by 60,000,000,000 ticks;
     * in slot mode it counts minutes of the day, and values of 60 or more make the slot code
     * compare full date stamps instead of HHmm.
     */
    public int recordInterval;

    /**
     * Row cap kept by step 2 of updateRecord_Step: before each insert, enough rows are deleted
     * that the count after the insert equals maxRecord.
     */
    public int maxRecord;

    /**
     * Row count as last known. -1 means it was never read, which makes step 2 of updateRecord_Step
     * abandon every record until a structure update counts the rows through getRowCount.
     */
    public int currentRecord;

    /**
     * Display text rebuilt by updateQueueSize from the queue's current and maximum sizes.
     */
    public Buf queueSize = new Buf();

    /**
     * Name of the table held in the database; only updateTablename changes it, after a check,
     * create or rename query has succeeded, or resets it to KitConst.str1 when a create fails.
     */
    public Buf tableName = new Buf();

    /**
     * Requested table name; updateTablename compares it with tableName and adopts, creates or
     * renames accordingly, and copies tableName back into it when that fails.
     */
    public Buf tableNameBuf = new Buf();

    /**
     * Last requested name that passed the reserved-name test in changed, kept so a rejected edit
     * can be undone.
     */
    public  Buf lastTableNameBuf = new Buf();
    /**
     * Request flags read by execute; a sync request is served before a structure update, and both
     * before a record request, one per pass.
     */
    public byte isCallUpdateStruc;
    public byte isCallSyncStruc;
    public byte isCallUpdateRec;
    /**
     * Set by execute while a structure change runs; it makes qInterface return the current step
     * without touching the queue and stops timed records from being raised.
     */
    public byte qInterrupt;

    /**
     * 0 when validate or callUpdateRecord found no DateTimeServiceStd; while it is 0 and the table
     * is not ready, execute runs validate again once ticks reach timeServiceTimeout.
     */
    public byte timeServiceOk;
    public long timeServiceTimeout;

    /**
     * When set, the next execute runs validate once and clears it.
     */
    public byte revalidate;

    /**
     * Position in the updateRecord_Step sequence 0, 1, 2, 3, 5, 6, or -1 once the sequence has
     * ended.
     */
    public int step;
    /**
     * 1 after a record was committed or after qInterface_reset, 0 after any failing step.
     */
    public byte stepComplete;
    /**
     * Snapshot of currentRecord taken before the count can change, written back when a later step
     * fails.
     */
    public int lastRecordCount;

    public DateTime tempDT = new DateTime();
    public Buf tempDTBuf = new Buf();
    /**
     * Twelve entries read by getUTCTimeString at index month minus one, so the month must lie in
     * 1..12.
     */
    public static StrRef[] month = {KitConst.str164,KitConst.str165,KitConst.str166,KitConst.str167,
            KitConst.str168,KitConst.str169,KitConst.str170,KitConst.str171,
            KitConst.str172,KitConst.str173,KitConst.str174,KitConst.str175};
    public byte isOnHourRec;
    /**
     * Scratch DateTime used only by getNextOnHour to roll a slot over to the next day.
     */
    public DateTime onHourDt = new DateTime();
    public sqlQueue queue = new sqlQueue();
    /**
     * In interval mode the tick count of the last timed record; in slot mode the HHmm or
     * yyyyMMddHHmm value returned by getNextOnHour and compared by isOnHourActivated.
     */
    public long intervCount;
    /**
     * Set by initRecordType for recordType 0; while it is set, execute raises no timed records.
     */
    public byte isCovRec;
    /**
     * Shared output of every get...Query builder; each call clears it first, so a returned StrRef
     * is overwritten by the next builder call.
     */
    public StrRef query = StrRef.make(1024);
    /**
     * Scratch list buffer shared by getCols, getColsNotNull, getColType and getUpdateQuery.
     */
    public StrRef colName = StrRef.make(1032);
    public StrRef colVal = StrRef.make(768);
    /**
     * tableName followed by KitConst.str107, rebuilt at the end of updateTablename and used by
     * syncTableStructure as the name of the temporary copy.
     */
    public StrRef renameBuf = StrRef.make(64);

    public static int ERR_NOCHILD;
    public static int ERR_CHILD_DUP;
    public static int ERR_CHILD_NONAME;
    public static int ERR_XPARENT;
    public static int ERR_NONAME;
    public static int ERR_DUPNAME;
    public static int ERR_XDT;
    public static int Q_UPDATESTRUC;
    public static int Q_PACKSTRUC;
    public static int Q_UPDATEREC;
    public static int STEP_COMMIT;
    public static int STEP_END;

    /**
     * Only marks the component; the real set-up waits for the first execute that sees the
     * application running.
     */
    public void start() {
        this.firstStart = 1;
    }

    /**
     * Removes this table from the parent service's queue by qID and asks the service to
     * revalidate; without a parent nothing happens.
     */
    public void stop() {
        sqlite3Service my_parent = (sqlite3Service) getService();
        if ((my_parent != null)==(false)) {
            return;
        }
        my_parent.getQueue().dequeue(this.qID);
        this.qID = -1;
        my_parent.revalidate = 1;
    }

    /**
     * Routes slot edits: the three timing slots recompute the record mode, and the KitConst.str66
     * slot makes the parent check all tables before the reserved-name test runs. Slot names are
     * compared with ==, which in Java compares references, so only the exact KitConst objects
     * match.
     */
    public void changed(Slot slot) {
        super.changed(slot);
        if ((((slot.name==(KitConst.str63))||((slot.name==(KitConst.str64)))||((slot.name==(KitConst.str65)))))) {
            initRecordType();
        }else {
            if ((slot.name==(KitConst.str66))) {
                sqlite3Service my_parent = (sqlite3Service) getService();
                if (my_parent == null) {
                    setErr(-4,null,null,null);
                }else {
                    my_parent.validateAllTable();
                }
                // reserved table names are rejected and the previous name restored
                if (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf, Sys.context), Sys.context), KitConst.str67, Sys.context)==0&&Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf, Sys.context), Sys.context), KitConst.str68, Sys.context)==0&&Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf, Sys.context), Sys.context), KitConst.str69, Sys.context)==0) {
                    // The lower-cased request differs from all three reserved values, so it
                    // becomes the new fallback.
                    this.lastTableNameBuf.copyFromBuf(this.tableNameBuf);
                }else {
                    // A reserved value was entered; the last accepted name is restored and
                    // announced on the tableNameBuf slot.
                    this.tableNameBuf.copyFromBuf(this.lastTableNameBuf);
                    this.changed(KitConst.slotsqlTable_tableNameBuf);
                }
            }
        }
    }

    /**
     * Runs every component cycle, and the order of its blocks matters: init and any pending
     * revalidate come first, then a table that is not ready only retries validate after the
     * time-service timeout. Once ready, at most one request is served per pass. Timed scheduling
     * comes last, so a record raised by callUpdateRecord in this pass is enqueued only on the next
     * pass.
     */
    public void execute() {
        if (Sys.app.isRunning()==0) {
            return;
        }
        // firstStart is set by start, so init runs on the first pass in which the application is
        // running.
        if ((this.firstStart!=0)) {
            this.init();
            this.firstStart = 0;
        }
        if ((this.revalidate)!= 0) {
            this.validate();
            this.revalidate = 0;
        }
        if ((this.isReady)==0) {
            // Only a missing time service schedules a retry; validate moves the timeout forward
            // again each time it still fails, so retries are spaced 5,000,000,000 ticks apart.
            if ((this.timeServiceOk)==0 && (Sys_n.ticks(Sys.context)>=this.timeServiceTimeout)) {
                this.validate();
            }
            return;
        }
        if ((this.isCallSyncStruc)!= 0) {
            // The connection is closed first so the structure change opens its own, and a pending
            // record request is dropped. On success the application is saved and queued inserts,
            // built against the previous columns, are cleared.
            this.qInterrupt = 1;
            this.isCallUpdateRec = 0;
            sqlite3Service my_parent = (sqlite3Service) getService();
            if (my_parent != null) {
                my_parent.closeDB(this.debug);
                if ((this.syncTableStructure())!= 0) {
                    Sys.app.save();
                    this.queue.clearQueue();
                }
            }
            this.isCallSyncStruc = 0;
            this.qInterrupt = 0;
            this.step = 0;
        }else {
            if ((this.isCallUpdateStruc)!= 0) {
                this.qInterrupt = 1;
                this.isCallUpdateRec = 0;
                // step is parked at 6 for the duration, so a qInterface poll during the update
                // reports 6.
                this.step = 6;
                sqlite3Service my_parent = (sqlite3Service) getService();
                if (my_parent != null) {
                    my_parent.closeDB(this.debug);
                    if ((this.updateTableStructure())!= 0) {
                        Sys.app.save();
                        this.queue.clearQueue();
                    }
                }
                this.isCallUpdateStruc = 0;
                this.qInterrupt = 0;
                this.step = 0;
            }else {
                if ((this.isCallUpdateRec)!= 0) {
                    // When the queue is full the flag stays set and enqueueing is retried on the
                    // next pass. Command 3 is the only one qInterface acts on.
                    if ((this.queue.isFull())==0) {
                        this.queue.enqueue(3,this.getUpdateQuery());
                        this.updateQueueSize();
                        this.isCallUpdateRec = 0;
                    }
                }
            }
        }
        // All timed scheduling needs enable 1 and a ready table; in the isCov mode the method
        // returns without raising anything.
        if ((this.enable == 1&&((this.isReady)==1))) {
            if ((this.isCov())==0) {
                // Slot mode: intervCount holds the stamp to compare, and it is advanced even when
                // qInterrupt suppresses the record, so a blocked slot is skipped rather than
                // delayed.
                if ((this.isOnHour())!= 0) {
                    if ((this.isOnHourActivated(this.intervCount))!= 0) {
                        if ((this.qInterrupt)==0) {
                            this.callUpdateRecord();
                        }
                        this.intervCount = this.getNextOnHour();
                    }
                }else {
                    // Interval mode: recordInterval 5 needs 5 × 60,000,000,000 = 300,000,000,000
                    // ticks since the last record. The reference point is reset even when
                    // qInterrupt skips the record.
                    if ((Sys_n.ticks(Sys.context)-this.intervCount)>=this.recordInterval * 60000000000L) {
                        this.intervCount = Sys_n.ticks(Sys.context);
                        if ((this.qInterrupt)==0) {
                            this.callUpdateRecord();
                        }
                    }
                }
            }
            return;
        }
    }

    /**
     * Returns the step reached, or -1 when nothing is pending or a record's sequence has ended.
     * Only the head item is used, and it is removed once updateRecord_Step reaches -1, so a record
     * stays at the head across calls until its last step. Items with any command other than 3 are
     * dropped unhandled.
     */
    public int qInterface() {
        if ((this.qInterrupt)!= 0) {
            return this.step;
        }else {
            if ((this.queue.isEmpty())==0) {
                item my_item = this.queue.readQueue();
                int cmd = my_item.cmd;
                StrRef value = my_item.query;
                switch(cmd-3) {
                    case  0 :{
                        if ((this.qInterrupt)!= 0) {
                            this.step = 6;
                        }
                        int tstep = this.updateRecord_Step(value);
                        if (tstep==-1) {
                            this.queue.dequeue();
                            this.updateQueueSize();
                        }
                        return tstep;
                    }      
                }
                this.queue.dequeue();
                this.updateQueueSize();
            }
        }
        return -1;
    }

    /**
     * Puts the step machine back to its first step and marks the last sequence as complete.
     */
    public void qInterface_reset() {
        this.step = 0;
        this.stepComplete = 1;
    }

    /**
     * Advances one step per call and returns the new step: 0 opens the database, 1 runs
     * KitConst.str75, 2 trims rows to maxRecord, 3 runs the queued query, 5 runs KitConst.str84
     * and counts the new row, 6 closes the database and sets -1. A failure records the error,
     * clears stepComplete and jumps to 6, so the connection is still closed on the next call; from
     * step 2 on it also runs KitConst.str79. setOk at the top sets isReady on every call.
     */
    public int updateRecord_Step(StrRef query) {
        this.setOk();
        sqlite3Service my_parent = (sqlite3Service) getService();
        if (my_parent == null) {
            this.setErr(-4,null,null,null);
            this.step = -1;
            this.stepComplete = 0;
            return this.step;
        }else {
            switch(this.step) {
                case  0 :{
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str70).nl();
                        Sys.out.print(KitConst.str71).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
                        Sys.out.print(KitConst.str72).nl();
                    }
                    // openDB decides between advancing and abandoning; no query has run yet, so a
                    // failure only needs the close step.
                    if ((my_parent.openDB(this.debug))!= 0) {
                        this.step+=1;
                    }else {
                        this.setSQLErr(my_parent,KitConst.str73);
                        this.step = 6;
                        this.stepComplete = 0;
                    }
                    break;
                }        
                case  1 :{
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str74).nl();
                    }
                    if (this.callQuery(my_parent,KitConst.str75)==0) {
                        this.setSQLErr(my_parent,KitConst.str76);
                        this.step = 6;
                        this.stepComplete = 0;
                    }else {
                        this.step+=1;
                    }
                    break;
                }        
                case  2 :{
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str77).nl();
                    }
                    // Trim: with maxRecord 10000 and currentRecord 10002, 10002 − 10000 + 1 = 3
                    // rows are deleted and the count set to 9999, so the insert in step 3 brings
                    // it back to exactly 10000. A count of -1 means the real count was never read,
                    // and the record is abandoned.
                    int ntmp = this.currentRecord;
                    this.lastRecordCount = this.currentRecord;
                    if (ntmp == -1) {
                        this.setSQLErr(my_parent,KitConst.str78);
                        this.callQuery(my_parent,KitConst.str79);
                        this.step = 6;
                        this.stepComplete = 0;
                    }else {
                        if (!((ntmp >= this.maxRecord)==(false))) {
                            if (this.callQuery(my_parent,this.getDeleteNRowQuery((ntmp - this.maxRecord + 1)))==0) {
                                this.setSQLErr(my_parent,KitConst.str80);
                                this.callQuery(my_parent,KitConst.str79);
                                this.step = 6;
                                this.stepComplete = 0;
                            }else {
                                this.step+=1;
                                this.setInt(KitConst.slotsqlTable_currentRecord,this.maxRecord - 1);
                            }
                        }else {
                            this.step+=1;
                        }
                    }
                    break;
                }        
                case  3 :{
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str81).nl();
                    }
                    // Success skips straight to 5. On failure the count is restored from
                    // lastRecordCount, which undoes the lowered count set by a trim in step 2.
                    if ((this.callQuery(my_parent,query))!= 0) {
                        this.step = 5;
                        break;
                    }
                    this.setSQLErr(my_parent,KitConst.str82);
                    this.callQuery(my_parent,KitConst.str79);
                    this.step = 6;
                    this.stepComplete = 0;
                    this.setInt(KitConst.slotsqlTable_currentRecord,this.lastRecordCount);
                    break;
                }        
                case  5 :{
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str83).nl();
                    }
                    // currentRecord is raised only after KitConst.str84 succeeds; on failure it
                    // returns to the value saved in step 2.
                    if (this.callQuery(my_parent,KitConst.str84)==0) {
                        if ((this.debug)!= 0) {
                            Sys.out.print(KitConst.str86).nl();
                        }
                        this.callQuery(my_parent,KitConst.str79);
                        this.setInt(KitConst.slotsqlTable_currentRecord,this.lastRecordCount);
                        this.setSQLErr(my_parent,KitConst.str87);
                        this.stepComplete = 0;
                    }else {
                        if ((this.debug)!= 0) {
                            Sys.out.print(KitConst.str85).nl();
                        }
                        this.setInt(KitConst.slotsqlTable_currentRecord,this.currentRecord + 1);
                        this.stepComplete = 1;
                    }
                    this.step = 6;
                    break;
                }        
                case  6 :{
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str88).nl();
                    }
                    my_parent.closeDB(this.debug);
                    this.step = -1;
                    break;
                }        
            }
        }
        return this.step;
    }

    /**
     * Synchronous, unlike the record path: opens the database, runs KitConst.str75, reconciles the
     * table name, adds missing columns, reads the row count into currentRecord, then runs
     * KitConst.str84 and closes. Returns 1 only when every step succeeded; after the open,
     * failures record the error through setSQLErr, and those from the name step on also run
     * KitConst.str79.
     */
    public byte updateTableStructure() {
        sqlite3Service my_parent = (sqlite3Service) getService();
        if (!((my_parent == null)==(false))) {
            this.setErr(-4,null,null,null);
            return 0;
        }else {
            this.setOk();
            if ((this.debug)!= 0) {
                Sys.out.print(KitConst.str89).nl();
                Sys.out.print(KitConst.str71).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
                Sys.out.print(KitConst.str90).nl();
            }
            if ((my_parent.openDB(this.debug))!= 0) {
                if ((this.debug)!= 0) {
                    Sys.out.print(KitConst.str91).nl();
                }
                if ((this.callQuery(my_parent,KitConst.str75))!= 0) {
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str92).nl();
                    }
                    if (this.updateTablename(my_parent)==0) {
                        this.setSQLErr(my_parent,KitConst.str93);
                        this.callQuery(my_parent,KitConst.str79);
                        return 0;
                    }
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str94).nl();
                    }
                    if (this.updateColumn(my_parent)==0) {
                        this.setSQLErr(my_parent,KitConst.str95);
                        this.callQuery(my_parent,KitConst.str79);
                        return 0;
                    }
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str96).nl();
                    }
                    // currentRecord is replaced by the counted rows; the old value is kept so it
                    // can be restored if getRowCount reports -1.
                    this.lastRecordCount = this.currentRecord;
                    this.setInt(KitConst.slotsqlTable_currentRecord,this.getRowCount(my_parent));
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str97).printInt(this.currentRecord).nl();
                    }
                    if (this.currentRecord == -1) {
                        this.setSQLErr(my_parent,KitConst.str98);
                        this.callQuery(my_parent,KitConst.str79);
                        this.setInt(KitConst.slotsqlTable_currentRecord,this.lastRecordCount);
                        return 0;
                    }else {
                        if ((this.debug)!= 0) {
                            Sys.out.print(KitConst.str99).nl();
                        }
                        if (this.callQuery(my_parent,KitConst.str84)==0) {
                            if ((this.debug)!= 0) {
                                Sys.out.print(KitConst.str86).nl();
                            }
                            this.setSQLErr(my_parent,KitConst.str100);
                            this.callQuery(my_parent,KitConst.str79);
                            return 0;
                        }else {
                            if ((this.debug)!= 0) {
                                Sys.out.print(KitConst.str101).nl();
                            }
                        }
                    }
                }else {
                    this.setSQLErr(my_parent,KitConst.str102);
                    return 0;
                }
            }else {
                this.setSQLErr(my_parent,KitConst.str103);
                return 0;
            }
            my_parent.closeDB(this.debug);
            return 1;
        }
    }

    /**
     * Writes the current size, KitConst.str104, then the maximum, so 2 of 10 gives 2, str104, 10.
     * It is called after every enqueue and dequeue so the slot stays current.
     */
    public void updateQueueSize() {
        this.queueSize.clear();
        this.queueSize.copyFromStr(Sys_n.intStr(this.queue.getQsize(), Sys.context));
        this.queueSize.concat(KitConst.str104);
        this.queueSize.concat(Sys_n.intStr(this.queue.getMaxSize(), Sys.context));
        this.changed(KitConst.slotsqlTable_queueSize);
    }

    /**
     * Only raises the request flag, and only after validate passes; execute does the work on its
     * next pass.
     */
    public void updateStructure() {
        if ((this.validate())!= 0) {
            this.isCallUpdateStruc = 1;
        }
    }

    public void syncStructure() {
        if ((this.validate())!= 0) {
            this.isCallSyncStruc = 1;
        }
    }

    /**
     * Raises one record request for a later execute pass. Without a DateTimeServiceStd it clears
     * isReady and timeServiceOk, which sends execute into its retry branch. Otherwise it needs
     * enable 1, isReady 1 and a tableName other than KitConst.str1, and returns 1 only when the
     * request was raised.
     */
    public byte callUpdateRecord() {
        if ((DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null) {
            this.setBool(KitConst.slotsqlTable_isReady,(byte)0);
            this.timeServiceOk = 0;
            return 0;
        }
        if (((this.enable == 1)&&((this.isReady)== 1)&&(Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str1, Sys.context)==0))) {
            this.setOk();
            this.isCallUpdateRec = 1;
            return 1;
        }
        return 0;
    }

    /**
     * Stand-alone check that opens and closes its own connection. Returns 1 only when the query
     * from getCheckTableQuery yields at least one row, and 0 on a missing parent, a failed open or
     * a failed query.
     */
    public byte checkTableExist(StrRef tbl) {
        byte rcode = 0;
        sqlite3Service my_parent = (sqlite3Service) getService();
        if (my_parent != null) {
            if ((my_parent.openDB(this.debug))!= 0) {
                StrRef q = this.getCheckTableQuery(tbl);
                if ((my_parent.sendQuery(this.debug,q))!= 0) {
                    if ((my_parent.nextDataAval(this.debug))!= 0) {
                        rcode = 1;
                    }
                }
                my_parent.finalise();
                my_parent.closeDB(this.debug);
            }
        }
        return rcode;
    }

    /**
     * Reconciles tableNameBuf with tableName on an already open connection. When tableName equals
     * KitConst.str1, the requested name is adopted if the check query finds it and created
     * otherwise. When tableName is set, that table is created if the check finds no row, then
     * renamed to tableNameBuf if the request differs. Each failure undoes the pending change in
     * the buffers; on success renameBuf is rebuilt from the final tableName.
     */
    public byte updateTablename(sqlite3Service my_parent) {
        if ((Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str1, Sys.context)!= 0)) {
            if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str1, Sys.context)!= 0)) {
                this.setErr(-5,null,null,null);
                return 0;
            }
            // The check query ran and returned a row, so the requested table is adopted without a
            // create.
            if ((this.callQuery(my_parent,this.getCheckTableQuery(Buf_n.toStr(this.tableNameBuf, Sys.context)))!=0&&(my_parent.nextDataAval(this.debug)!=0))) {
                this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
                this.changed(KitConst.slotsqlTable_tableName);
            }else {
                if (this.callQuery(my_parent,this.getCreateTableQuery(Buf_n.toStr(this.tableNameBuf, Sys.context)))==0) {
                    this.setSQLErr(my_parent,KitConst.str105);
                    this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName, Sys.context));
                    this.changed(KitConst.slotsqlTable_tableNameBuf);
                    my_parent.finalise();
                    return 0;
                }
                this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
                this.changed(KitConst.slotsqlTable_tableName);
            }
            my_parent.finalise();
        }else {
            // A create runs only when the check query ran and returned no row; a failed check
            // query leaves the table as it is.
            if ((this.callQuery(my_parent,this.getCheckTableQuery(Buf_n.toStr(this.tableName, Sys.context)))!=0&&(my_parent.nextDataAval(this.debug)==0))) {
                my_parent.finalise();
                if (this.callQuery(my_parent,this.getCreateTableQuery(Buf_n.toStr(this.tableName, Sys.context)))==0) {
                    this.setSQLErr(my_parent,KitConst.str105);
                    // The name is reset to KitConst.str1, so a later pass goes through the first
                    // branch again with the request still in tableNameBuf.
                    this.tableName.copyFromStr(KitConst.str1);
                    this.changed(KitConst.slotsqlTable_tableName);
                    return 0;
                }
            }else {
                my_parent.finalise();
            }
            // A rename runs only when the request differs from KitConst.str1 and from the current
            // name.
            if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str1, Sys.context)==0&&((Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(this.tableName, Sys.context), Sys.context)==0)))) {
                my_parent.finalise();
                if (this.callQuery(my_parent,this.getRenameTableQuery(Buf_n.toStr(this.tableName, Sys.context), Buf_n.toStr(this.tableNameBuf, Sys.context)))==0) {
                    this.setSQLErr(my_parent,KitConst.str106);
                    this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName, Sys.context));
                    this.changed(KitConst.slotsqlTable_tableNameBuf);
                    return 0;
                }
                this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
                this.changed(KitConst.slotsqlTable_tableName);
            }
        }
        Str_n.clear(this.renameBuf, Sys.context);
        // Copies tableName's size in characters, then appends KitConst.str107; renameBuf holds 64
        // against tableName's 32.
        Str_n.copyFromStr(this.renameBuf,Buf_n.toStr(this.tableName, Sys.context),this.tableName.size & 0xffff, Sys.context);
        Str_n.concat(this.renameBuf,KitConst.str107, Sys.context);
        return 1;
    }

    /**
     * Walks the child components through their children and nextSibling handles, masked to 16
     * bits, and handles only ready sqlColumn children; status is cleared first. Because && stops
     * at the first false, the add query runs only when the check query fails, and an error arises
     * only when both fail. finalise is called after every column.
     */
    public byte updateColumn(sqlite3Service my_parent) {
        Component my_child = Sys.app.lookup(this.children & 0xffff);
        this.status.clear();
        while (my_child != null) {
            if ((my_child.type.is(KitConst.typesqlColumn))!= 0) {
                sqlColumn my_column = (sqlColumn) my_child;
                if ((my_column.columnReady)!= 0) {
                    // a column that cannot be selected is added
                    if ((this.callQuery(my_parent,this.getCheckColumnQuery(my_column.getColName()))==0&&(this.callQuery(my_parent,this.getAddColumnQuery(my_column.getColName(),my_column.getTypeStr()))==0))) {
                        this.setSQLErr(my_parent,KitConst.str108);
                        my_parent.finalise();
                        return 0;
                    }
                    my_parent.finalise();
                }
            }
            my_child = Sys.app.lookup(my_child.nextSibling & 0xffff);
        }
        return 1;
    }

    /**
     * Rebuilds the table to match its columns: after the same name and column steps as
     * updateTableStructure, it renames the table to renameBuf, creates a fresh table under
     * tableName from getColType, copies rows with getCopyTableQuery, recounts, drops renameBuf and
     * runs KitConst.str84. The order matters, because the create reuses tableName after the rename
     * and the drop names renameBuf only after the copy has read from it. Failures from
     * updateTablename through the drop run KitConst.str79, close the database and return 0.
     */
    public byte syncTableStructure() {
        if (this.validate()==0) {
            return 0;
        }else {
            if (!((this.isReady)!= 0)) {
                return 0;
            }
        }
        this.setOk();
        sqlite3Service my_parent = (sqlite3Service) getService();
        if ((my_parent == null)==(false)) {
            if ((this.debug)!= 0) {
                Sys.out.print(KitConst.str109).nl();
                Sys.out.print(KitConst.str71).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
                Sys.out.print(KitConst.str110).nl();
            }
            if ((my_parent.openDB(this.debug))!= 0) {
                if ((this.debug)!= 0) {
                    Sys.out.print(KitConst.str111).nl();
                }
                if ((this.callQuery(my_parent,KitConst.str75))!= 0) {
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str112).nl();
                    }
                    if (this.updateTablename(my_parent)==0) {
                        this.setSQLErr(my_parent,KitConst.str113);
                        this.callQuery(my_parent,KitConst.str79);
                        my_parent.closeDB(this.debug);
                        return 0;
                    }
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str114).nl();
                    }
                    if (this.updateColumn(my_parent)==0) {
                        this.setSQLErr(my_parent,KitConst.str115);
                        this.callQuery(my_parent,KitConst.str79);
                        my_parent.closeDB(this.debug);
                        return 0;
                    }
                    my_parent.finalise();
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str116).nl();
                    }
                    // renameBuf was just rebuilt by updateTablename from the reconciled tableName.
                    if (this.callQuery(my_parent,this.getRenameTableQuery(Buf_n.toStr(this.tableName, Sys.context), this.renameBuf))==0) {
                        this.setSQLErr(my_parent,KitConst.str117);
                        this.callQuery(my_parent,KitConst.str79);
                        my_parent.closeDB(this.debug);
                        return 0;
                    }
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str118).nl();
                    }
                    if (this.callQuery(my_parent,this.getCreateTableQuery(Buf_n.toStr(this.tableName, Sys.context)))==0) {
                        this.setSQLErr(my_parent,KitConst.str119);
                        this.callQuery(my_parent,KitConst.str79);
                        my_parent.closeDB(this.debug);
                        return 0;
                    }
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str120).nl();
                    }
                    // The copy reads from renameBuf and writes into the new tableName, listing
                    // only ready columns, while the create included every named column.
                    if (this.callQuery(my_parent,this.getCopyTableQuery(this.renameBuf, Buf_n.toStr(this.tableName, Sys.context)))==0) {
                        this.setSQLErr(my_parent,KitConst.str121);
                        this.callQuery(my_parent,KitConst.str79);
                        my_parent.closeDB(this.debug);
                        return 0;
                    }
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str122).nl();
                    }
                    this.lastRecordCount = this.currentRecord;
                    // The count after the copy becomes currentRecord; lastRecordCount keeps the
                    // old value for the failure path.
                    this.setInt(KitConst.slotsqlTable_currentRecord,this.getRowCount(my_parent));
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str97).printInt(this.currentRecord).nl();
                    }
                    if (this.currentRecord == -1) {
                        this.setSQLErr(my_parent,KitConst.str123);
                        this.callQuery(my_parent,KitConst.str79);
                        this.setInt(KitConst.slotsqlTable_currentRecord,this.lastRecordCount);
                        my_parent.closeDB(this.debug);
                        return 0;
                    }
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str124).nl();
                    }
                    if (this.callQuery(my_parent,this.getDropTableQuery(this.renameBuf))==0) {
                        this.setSQLErr(my_parent,KitConst.str125);
                        this.callQuery(my_parent,KitConst.str79);
                        my_parent.closeDB(this.debug);
                        return 0;
                    }
                    if ((this.debug)!= 0) {
                        Sys.out.print(KitConst.str126).nl();
                    }
                    if ((this.callQuery(my_parent,KitConst.str84))!= 0) {
                        if ((this.debug)!= 0) {
                            Sys.out.print(KitConst.str85).nl();
                        }
                    }else {
                        if ((this.debug)!= 0) {
                            Sys.out.print(KitConst.str86).nl();
                        }
                        this.setSQLErr(my_parent,KitConst.str127);
                        this.callQuery(my_parent,KitConst.str79);
                    }
                }else {
                    this.setSQLErr(my_parent,KitConst.str128);
                    my_parent.closeDB(this.debug);
                    return 0;
                }
            }else {
                return 0;
            }
            if ((this.debug)!= 0) {
                Sys.out.print(KitConst.str129).nl();
            }
            my_parent.closeDB(this.debug);
            return 1;
        }
        return 0;
    }

    /**
     * Sends KitConst.str130 and the table name wrapped in KitConst.str17 and KitConst.str15, then
     * parses, in each returned row, the value of the column whose name equals KitConst.str131; the
     * last matching row wins. Returns -1 only when the query could not be sent and 0 with no
     * parent or no row, and it always finalises when a parent exists.
     */
    public int getRowCount(sqlite3Service my_parent) {
        int crow = 0;
        if ((my_parent == null)==(false)) {
            Str_n.clear(this.query, Sys.context);
            Str_n.concat(this.query,KitConst.str130, Sys.context);
            Str_n.concat(this.query,KitConst.str17, Sys.context);
            Str_n.concat(this.query,Buf_n.toStr(this.tableName, Sys.context), Sys.context);
            Str_n.concat(this.query,KitConst.str15, Sys.context);
            if ((my_parent.sendQuery(this.debug,this.query))!= 0) {
                while ((my_parent.nextDataAval(this.debug))!= 0) {
                    int colCount = my_parent.sqlite.sqlite3_packet.data.numOfCol;
                    for (int t = 0;((t < colCount)?1:0)!= 0;t++) {
                        if ((Str_n.equals(my_parent.sqlite.sqlite3_packet.data.colname[t], KitConst.str131, Sys.context)!= 0)) {
                            crow = Str_n.parseInt(my_parent.sqlite.sqlite3_packet.data.colval[t], Sys.context);
                            break;
                        }
                    }
                }
            }else {
                crow = -1;
            }
            my_parent.finalise();
        }
        return crow;
    }

    /**
     * Places the name between KitConst.str132 and KitConst.str133. Callers treat one returned row
     * from nextDataAval as proof that the table exists.
     */
    public StrRef getCheckTableQuery(StrRef name) {
        Str_n.clear(this.query, Sys.context);
        Str_n.concat(this.query,KitConst.str132, Sys.context);
        Str_n.concat(this.query,name, Sys.context);
        Str_n.concat(this.query,KitConst.str133, Sys.context);
        return this.query;
    }

    /**
     * The column name sits inside KitConst.str17 and KitConst.str15 after KitConst.str14, and the
     * table name follows KitConst.str16 in the same wrappers; updateColumn treats a failed run as
     * a missing column.
     */
    public StrRef getCheckColumnQuery(StrRef name) {
        Str_n.clear(this.query, Sys.context);
        Str_n.concat(this.query,KitConst.str14, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,name, Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,KitConst.str16, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        return this.query;
    }

    /**
     * Lists ready columns, each prefixed with KitConst.str136 and wrapped in KitConst.str17 and
     * KitConst.str15. gap_wrapped 1 starts the list with KitConst.str134 and closes it with
     * KitConst.str61; 0 starts it with KitConst.str135 and adds nothing at the end.
     * getCopyTableQuery calls it once with each value.
     */
    public StrRef getCols(byte gap_wrapped) {
        Component my_child = Sys.app.lookup(this.children & 0xffff);
        Str_n.clear(this.colName, Sys.context);
        if ((gap_wrapped)!= 0) {
            Str_n.concat(this.colName,KitConst.str134, Sys.context);
        }else {
            Str_n.concat(this.colName,KitConst.str135, Sys.context);
        }
        while (my_child != null) {
            if (((my_child.type.is(KitConst.typesqlColumn))!=0&&(((sqlColumn) my_child).columnReady)!= 0)) {
                Str_n.concat(this.colName,KitConst.str136, Sys.context);
                Str_n.concat(this.colName,KitConst.str17, Sys.context);
                Str_n.concat(this.colName,((sqlColumn) my_child).getColName(), Sys.context);
                Str_n.concat(this.colName,KitConst.str15, Sys.context);
            }
            my_child = Sys.app.lookup(my_child.nextSibling & 0xffff);
        }
        if ((gap_wrapped)!= 0) {
            Str_n.concat(this.colName,KitConst.str61, Sys.context);
        }
        return this.colName;
    }

    /**
     * Joins ready columns with KitConst.str137 placed only between entries, each wrapped column
     * followed by KitConst.str52; with no ready column the buffer is left cleared.
     */
    public StrRef getColsNotNull() {
        Component my_child = Sys.app.lookup(this.children & 0xffff);
        Str_n.clear(this.colName, Sys.context);
        boolean isFirst = true;
        while (my_child != null) {
            if (((my_child.type.is(KitConst.typesqlColumn))!=0&&(((sqlColumn) my_child).columnReady)!= 0)) {
                if ((!(isFirst == true))) {
                    Str_n.concat(this.colName,KitConst.str137, Sys.context);
                }else {
                    isFirst = false;
                }
                Str_n.concat(this.colName,KitConst.str17, Sys.context);
                Str_n.concat(this.colName,((sqlColumn) my_child).getColName(), Sys.context);
                Str_n.concat(this.colName,KitConst.str15, Sys.context);
                Str_n.concat(this.colName,KitConst.str52, Sys.context);
            }
            my_child = Sys.app.lookup(my_child.nextSibling & 0xffff);
        }
        return this.colName;
    }

    /**
     * Builds KitConst.str138 followed by name and type pairs, names quoted with KitConst.str35 and
     * separated from the type by KitConst.str32. Unlike the other lists it takes every sqlColumn
     * whose name differs from KitConst.str1, ready or not.
     */
    public StrRef getColType() {
        Str_n.clear(this.colName, Sys.context);
        Str_n.clear(this.colVal, Sys.context);
        Component my_child = Sys.app.lookup(this.children & 0xffff);
        Str_n.concat(this.colName,KitConst.str138, Sys.context);
        while (my_child != null) {
            if (((my_child.type.is(KitConst.typesqlColumn))!=0&&(Str_n.equals(((sqlColumn) my_child).getColName(), KitConst.str1, Sys.context)==0))) {
                Str_n.concat(this.colName,KitConst.str136, Sys.context);
                Str_n.concat(this.colName,KitConst.str35, Sys.context);
                Str_n.concat(this.colName,((sqlColumn) my_child).getColName(), Sys.context);
                Str_n.concat(this.colName,KitConst.str35, Sys.context);
                Str_n.concat(this.colName,KitConst.str32, Sys.context);
                Str_n.concat(this.colName,((sqlColumn) my_child).getTypeStr(), Sys.context);
            }
            my_child = Sys.app.lookup(my_child.nextSibling & 0xffff);
        }
        Str_n.concat(this.colName,KitConst.str61, Sys.context);
        return this.colName;
    }

    /**
     * The column list lives in colName until it is appended, so the returned query is complete
     * only after this call; the table name is quoted with KitConst.str35 and the query ends with
     * KitConst.str18.
     */
    public StrRef getCreateTableQuery(StrRef name) {
        Str_n.clear(this.query, Sys.context);
        StrRef tc = this.getColType();
        Str_n.concat(this.query,KitConst.str139, Sys.context);
        Str_n.concat(this.query,KitConst.str35, Sys.context);
        Str_n.concat(this.query,name, Sys.context);
        Str_n.concat(this.query,KitConst.str35, Sys.context);
        Str_n.concat(this.query,tc, Sys.context);
        Str_n.concat(this.query,KitConst.str18, Sys.context);
        return this.query;
    }

    /**
     * Opens with KitConst.str140 and the current tableName, then KitConst.str141 and the quoted
     * column name, KitConst.str32 and the type text from the column.
     */
    public StrRef getAddColumnQuery(StrRef name,StrRef type) {
        Str_n.clear(this.query, Sys.context);
        Str_n.concat(this.query,KitConst.str140, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,KitConst.str141, Sys.context);
        Str_n.concat(this.query,KitConst.str35, Sys.context);
        Str_n.concat(this.query,name, Sys.context);
        Str_n.concat(this.query,KitConst.str35, Sys.context);
        Str_n.concat(this.query,KitConst.str32, Sys.context);
        Str_n.concat(this.query,type, Sys.context);
        Str_n.concat(this.query,KitConst.str18, Sys.context);
        return this.query;
    }

    /**
     * Wraps the given name in KitConst.str17 and KitConst.str15 between KitConst.str142 and
     * KitConst.str18; syncTableStructure passes renameBuf.
     */
    public StrRef getDropTableQuery(StrRef name) {
        Str_n.clear(this.query, Sys.context);
        Str_n.concat(this.query,KitConst.str142, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,name, Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,KitConst.str18, Sys.context);
        return this.query;
    }

    /**
     * The same KitConst.str140 opening as the add-column query, then KitConst.str143 and the new
     * name quoted with KitConst.str35.
     */
    public StrRef getRenameTableQuery(StrRef old_n,StrRef new_n) {
        Str_n.clear(this.query, Sys.context);
        Str_n.concat(this.query,KitConst.str140, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,old_n, Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,KitConst.str143, Sys.context);
        Str_n.concat(this.query,KitConst.str35, Sys.context);
        Str_n.concat(this.query,new_n, Sys.context);
        Str_n.concat(this.query,KitConst.str35, Sys.context);
        Str_n.concat(this.query,KitConst.str18, Sys.context);
        return this.query;
    }

    /**
     * Uses the shared colName buffer three times: two getCols calls and getColsNotNull. Each list
     * is appended to query before the next call overwrites colName, which is what makes the reuse
     * work. old_n is the source, new_n the destination, and the KitConst.str49 clause carries the
     * getColsNotNull list.
     */
    public StrRef getCopyTableQuery(StrRef old_n,StrRef new_n) {
        Str_n.clear(this.query, Sys.context);
        Str_n.concat(this.query,KitConst.str144, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,new_n, Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,this.getCols((byte)1), Sys.context);
        Str_n.concat(this.query,KitConst.str145, Sys.context);
        Str_n.concat(this.query,this.getCols((byte)0), Sys.context);
        Str_n.concat(this.query,KitConst.str16, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,old_n, Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,KitConst.str49, Sys.context);
        Str_n.concat(this.query,this.getColsNotNull(), Sys.context);
        Str_n.concat(this.query,KitConst.str18, Sys.context);
        return this.query;
    }

    /**
     * Builds names and values in one loop, so their order matches. The name list opens with
     * KitConst.str134; the value list opens with KitConst.str146, the getUTCTimeString text and
     * KitConst.str35, and each ready column then adds its name and its getInStr value. Both lists
     * are closed with KitConst.str61 before being joined with KitConst.str147, the table name and
     * KitConst.str148.
     */
    public StrRef getUpdateQuery() {
        Str_n.clear(this.query, Sys.context);
        Str_n.clear(this.colName, Sys.context);
        Str_n.clear(this.colVal, Sys.context);
        Component my_child = Sys.app.lookup(this.children & 0xffff);
        Str_n.concat(this.colName,KitConst.str134, Sys.context);
        Str_n.concat(this.colVal,KitConst.str146, Sys.context);
        Str_n.concat(this.colVal,this.getUTCTimeString(), Sys.context);
        Str_n.concat(this.colVal,KitConst.str35, Sys.context);
        while (my_child != null) {
            if (((my_child.type.is(KitConst.typesqlColumn))!=0&&(((sqlColumn) my_child).columnReady)!= 0)) {
                Str_n.concat(this.colName,KitConst.str136, Sys.context);
                Str_n.concat(this.colName,KitConst.str17, Sys.context);
                Str_n.concat(this.colName,((sqlColumn) my_child).getColName(), Sys.context);
                Str_n.concat(this.colName,KitConst.str15, Sys.context);
                Str_n.concat(this.colVal,KitConst.str136, Sys.context);
                Str_n.concat(this.colVal,((sqlColumn) my_child).getInStr(), Sys.context);
            }
            my_child = Sys.app.lookup(my_child.nextSibling & 0xffff);
        }
        Str_n.concat(this.colName,KitConst.str61, Sys.context);
        Str_n.concat(this.colVal,KitConst.str61, Sys.context);
        Str_n.concat(this.query,KitConst.str147, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,this.colName, Sys.context);
        Str_n.concat(this.query,KitConst.str148, Sys.context);
        Str_n.concat(this.query,this.colVal, Sys.context);
        Str_n.concat(this.query,KitConst.str18, Sys.context);
        return this.query;
    }

    /**
     * nrow is written in decimal between KitConst.str151 and KitConst.str152, and the table name
     * appears twice, once after KitConst.str149 and once after KitConst.str150.
     */
    public StrRef getDeleteNRowQuery(int nrow) {
        Str_n.clear(this.query, Sys.context);
        Str_n.concat(this.query,KitConst.str149, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,KitConst.str150, Sys.context);
        Str_n.concat(this.query,KitConst.str17, Sys.context);
        Str_n.concat(this.query,Buf_n.toStr(this.tableName, Sys.context), Sys.context);
        Str_n.concat(this.query,KitConst.str15, Sys.context);
        Str_n.concat(this.query,KitConst.str151, Sys.context);
        Str_n.concat(this.query,Sys_n.intStr(nrow, Sys.context), Sys.context);
        Str_n.concat(this.query,KitConst.str152, Sys.context);
        return this.query;
    }

    /**
     * Runs once from execute. Without a parent only the error is set; otherwise validate runs and
     * this table is added to the parent's queue. The queue size text and the record mode are set
     * up in both cases.
     */
    public void init() {
        sqlite3Service my_parent = (sqlite3Service) getService();
        if (!((my_parent == null)==(false))) {
            this.setErr(-4,null,null,null);
        }else {
            this.validate();
            my_parent.getQueue().enqueue(this);
        }
        this.updateQueueSize();
        this.initRecordType();
    }

    /**
     * Formats the time service's nanos: year, KitConst.str31, month entry, KitConst.str31, day,
     * KitConst.str32, hour, KitConst.str33, minute, KitConst.str33, second. Day, hour, minute and
     * second below 10 get KitConst.str11 in front, so day 5 becomes str11 then 5. Without a time
     * service it returns KitConst.str22. The text is built in tempDTBuf, which the next call
     * clears.
     */
    public StrRef getUTCTimeString() {
        DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (!((dts == null)==(false))) {
            return KitConst.str22;
        }else {
            long timenow = dts.nanos;
            this.tempDT.reset();
            this.tempDT.fromNanos(timenow);
            this.tempDTBuf.clear();
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.year & 0xffff, Sys.context));
            this.tempDTBuf.concat(KitConst.str31);
            // The month byte is masked to 0..255 and shifted down by one, so months 1..12 read
            // entries 0..11.
            this.tempDTBuf.concat(month[(int)((this.tempDT.month & 0xff) - 1)]);
            this.tempDTBuf.concat(KitConst.str31);
            if ((this.tempDT.day & 0xff)<10) {
                this.tempDTBuf.concat(KitConst.str11);
            }
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.day & 0xff, Sys.context));
            this.tempDTBuf.concat(KitConst.str32);
            if ((this.tempDT.hour & 0xff)<10) {
                this.tempDTBuf.concat(KitConst.str11);
            }
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.hour & 0xff, Sys.context));
            this.tempDTBuf.concat(KitConst.str33);
            if ((this.tempDT.minute & 0xff)<10) {
                this.tempDTBuf.concat(KitConst.str11);
            }
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.minute & 0xff, Sys.context));
            this.tempDTBuf.concat(KitConst.str33);
            if ((this.tempDT.second & 0xff)<10) {
                this.tempDTBuf.concat(KitConst.str11);
            }
            this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.second & 0xff, Sys.context));
            return Buf_n.toStr(this.tempDTBuf, Sys.context);
        }
    }

    /**
     * Checks, in order, the time service, then the name, then the columns, the last only when the
     * name passed. A missing time service sets error -7, clears timeServiceOk and arms the retry
     * timeout. The parent's checkValidate runs whether the name and column checks passed or not.
     */
    public byte validate() {
        boolean success = true;
        DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        this.timeServiceOk = 1;
        if ((!(dts == null)==(false))) {
            this.setErr(-7,null,null,null);
            this.timeServiceOk = 0;
            this.setTimeServiceTimeout();
            return 0;
        }
        if (this.validateName()==0) {
            success = false;
        }else {
            if (this.validateChild()==0) {
                success = false;
            }
        }
        sqlite3Service my_parent = (sqlite3Service) (this.getService());
        if ((my_parent == null)==(false)) {
            my_parent.checkValidate();
        }
        return (success == true ? (byte)1 : 0);
    }

    /**
     * isReady starts at 1 and is ANDed with each sqlColumn's validateColumn result, so one failing
     * column clears it: results 1, 0, 1 give 1, then 0, then 0. No column child at all gives error
     * -1; a failed column sets status to KitConst.str153 and returns 0.
     */
    public byte validateChild() {
        Component my_child = Sys.app.lookup(this.children & 0xffff);
        boolean has_child = false;
        this.setBool(KitConst.slotsqlTable_isReady,(byte)1);
        while (my_child != null) {
            if ((my_child.type.is(KitConst.typesqlColumn))!= 0) {
                has_child = true;
                this.setBool(KitConst.slotsqlTable_isReady,(byte)(this.isReady & ((sqlColumn) my_child).validateColumn()));
            }
            my_child = Sys.app.lookup(my_child.nextSibling & 0xffff);
        }
        if (!((has_child == true))) {
            this.setErr(-1,null,null,null);
            return 0;
        }else {
            if (this.isReady != 1) {
                super.status.copyFromStr(KitConst.str153);
                this.changed(KitConst.slotsqlBase_status);
                return 0;
            }
        }
        this.setOk();
        this.setBool(KitConst.slotsqlTable_isReady,(byte)1);
        return 1;
    }

    /**
     * Fails with -5 when tableNameBuf and tableName both equal KitConst.str1. When tableNameBuf
     * differs from KitConst.str1 it needs a parent and scans the parent's children for a
     * duplicate; a tableNameBuf equal to KitConst.str1 with tableName set passes without the scan.
     */
    public byte validateName() {
        if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str1, Sys.context)!=0&&Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str1, Sys.context)!=0)) {
            this.setErr(-5,KitConst.str1,KitConst.str1,KitConst.str1);
            return 0;
        }else {
            if (Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str1, Sys.context)==0) {
                Component my_parent = this.getService();
                if (!((my_parent == null)==(false))) {
                    this.setErr(-4,null,null,null);
                    return 0;
                }
                this.setOk();
                this.setBool(KitConst.slotsqlTable_isReady,(byte)1);
                Component my_sibling = Sys.app.lookup(my_parent.children & 0xffff);
                while (my_sibling != null) {
                    // A sibling counts only if it is an sqlTable with a component name other than
                    // this one, so the table never matches itself; either its requested or its
                    // current table name may collide with this request.
                    if (((my_sibling.type.is(KitConst.typesqlTable))!=0&&(Str_n.equals(my_sibling.name, this.name, Sys.context)==0)&&(Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(((sqlTable) my_sibling).tableNameBuf, Sys.context), Sys.context)!=0||Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(((sqlTable) my_sibling).tableName, Sys.context), Sys.context)!=0))) {
                        this.setErr(-6,null,null,my_sibling.name);
                        return 0;
                    }
                    my_sibling = Sys.app.lookup(my_sibling.nextSibling & 0xffff);
                }
            }
        }
        this.setOk();
        return 1;
    }

    /**
     * Stops at the first sqlColumn child whose columnReady is not 1 and reports it with -2; no
     * column child gives -1; otherwise the table is marked ready.
     */
    public void chkIsOk() {
        Component my_child = Sys.app.lookup(this.children & 0xffff);
        boolean has_child = false;
        while (my_child != null) {
            if ((my_child.type.is(KitConst.typesqlColumn))!= 0) {
                has_child = true;
                if (((sqlColumn) my_child).columnReady != 1) {
                    this.setErr(-2,my_child.name,null,null);
                    return;
                }
            }
            my_child = Sys.app.lookup(my_child.nextSibling & 0xffff);
        }
        if (!((has_child == true))) {
            this.setErr(-1,null,null,null);
        }else {
            this.setOk();
            this.setBool(KitConst.slotsqlTable_isReady,(byte)1);
        }
    }

    /**
     * Sets the retry point 5,000,000,000 ticks after now.
     */
    public void setTimeServiceTimeout() {
        this.timeServiceTimeout = Sys_n.ticks(Sys.context)+5000000000L;
    }

    /**
     * Writes the status text for the code: -7 from validate without a time service, -6 with
     * dupTable for a duplicate name, -5 when no name is set, -4 when getService returned null, -3
     * with childName, -2 with childName and extra, and -1 when no column child exists. Any code,
     * including one not listed, still fires changed on status and clears isReady.
     */
    public void setErr(int code,StrRef childName,StrRef extra,StrRef dupTable) {
        switch(code) {
            case  -7 :{
                this.status.copyFromStr(KitConst.str160);
                break;
            }        
            case  -6 :{
                this.status.copyFromStr(KitConst.str159);
                this.status.concat(KitConst.str5);
                this.status.concat(dupTable);
                this.status.concat(KitConst.str6);
                break;
            }        
            case  -5 :{
                this.status.copyFromStr(KitConst.str157);
                break;
            }        
            case  -4 :{
                this.status.copyFromStr(KitConst.str158);
                break;
            }        
            case  -3 :{
                this.status.copyFromStr(KitConst.str155);
                this.status.concat(childName);
                this.status.concat(KitConst.str61);
                break;
            }        
            case  -2 :{
                this.status.copyFromStr(KitConst.str156);
                this.status.concat(childName);
                this.status.concat(KitConst.str104);
                this.status.concat(extra);
                this.status.concat(KitConst.str61);
                break;
            }        
            case  -1 :{
                this.status.copyFromStr(KitConst.str154);
                break;
            }        
        }
        this.changed(KitConst.slotsqlBase_status);
        this.setBool(KitConst.slotsqlTable_isReady,(byte)0);
    }

    /**
     * Status becomes msg, KitConst.str161, KitConst.str162 and the parent's getErr text; unlike
     * setErr it leaves isReady as it is, and it needs a non-null parent.
     */
    public void setSQLErr(sqlite3Service my_parent,StrRef msg) {
        this.status.copyFromStr(msg);
        this.status.concat(KitConst.str161);
        this.status.concat(KitConst.str162);
        StrRef msg_sql = my_parent.getErr();
        this.status.concat(msg_sql);
        if ((this.debug)!= 0) {
            Sys.out.print(KitConst.str163).print(msg_sql).nl();
        }
        this.changed(KitConst.slotsqlBase_status);
    }

    /**
     * Sets isReady to 1 and lets sqlBase reset the status.
     */
    public void setOk() {
        this.setBool(KitConst.slotsqlTable_isReady,(byte)1);
        super.setStatusOk();
    }

    public byte isCov() {
        return this.isCovRec;
    }

    public byte isOnHour() {
        return this.isOnHourRec;
    }

    // timeStamp is the last fired time as yyyyMMddHHmm for intervals of an hour or more, else HHmm
    public byte isOnHourActivated(long timeStamp) {
        // At 60 or more it fires only when the current yyyyMMddHHmm stamp equals the stored
        // target, so a target ending 1500 matches at 15:00 only. Below 60 it fires when the
        // current HHmm differs from the last fired one and the minute is a multiple of
        // recordInterval or zero: interval 15 at 10:45 with last 1030 gives 45 % 15 = 0, so it
        // fires, at most once per minute. Returns 0 without a time service.
        DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (!((dts == null)==(false))) {
            return 0;
        }
        if (((this.recordInterval<60)==(false))) {
            return ((timeStamp != dts.year * 100000000L + (dts.month & 0xff) * 1000000L + (long)(dts.day & 0xff) * 10000 + (long)(dts.hour & 0xff) * 100 + (dts.minute & 0xff)) ? (byte)0 : 1);
        }else {
            if (timeStamp != (long)(dts.hour & 0xff) * 100 + (dts.minute & 0xff)) {
                int tmin = dts.minute & 0xff;
                // The recordInterval != 0 test keeps the modulo from dividing by zero; minute 0
                // fires for every interval.
                if ((this.recordInterval != 0 && tmin % this.recordInterval == 0 || tmin == 0)) {
                    return 1;
                }
            }
            return 0;
        }
    }

    /**
     * Below 60 it returns the current HHmm, which isOnHourActivated then treats as the last fired
     * minute. From 60 up it returns the next slot boundary counted from midnight: recordInterval
     * 90 at 14:30 gives 870 / 90 = 9 and 10 × 90 = 900 minutes, that is 15:00, stamped with
     * today's date and ending 1500. Returns -1 without a time service.
     */
    public long getNextOnHour() {
        DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (!((dts == null)==(false))) {
            return -1;
        }else {
            if (this.recordInterval<60) {
                return (long)(dts.hour & 0xff)*100 + (dts.minute & 0xff);
            }else {
                long curD = dts.year * 100000000L + (dts.month & 0xff) * 1000000L + (long)(dts.day & 0xff) * 10000 + (long)(dts.hour & 0xff) * 100 + (dts.minute & 0xff);
                int tmp = (int)((int)(dts.hour & 0xff) * 60+(int)(dts.minute & 0xff))/this.recordInterval;
                int newTimeInMinutes = (tmp + 1)* this.recordInterval;
                if (!(((newTimeInMinutes>=1440)==(false)))) {
                    // next slot falls on the following day
                    this.onHourDt.reset();
                    this.onHourDt.utcOffset = dts.utcOffset;
                    this.onHourDt.year = (short) dts.year;
                    this.onHourDt.month = (byte)(dts.month & 0xff);
                    this.onHourDt.day = (byte)(dts.day & 0xff);
                    this.onHourDt.hour = (byte)0;
                    this.onHourDt.minute = (byte)0;
                    this.onHourDt.second = (byte)0;
                    // Midnight today plus 86,400,000,000,000, which is 86,400 seconds in
                    // nanoseconds, so fromNanos yields the next date at 00:00. For example,
                    // 90-minute slots at 23:00 give 1380 / 90 = 15 and 16 × 90 = 1440, which lands
                    // here.
                    long nextDay = this.onHourDt.toNanos() + 86400000000000L;
                    this.onHourDt.reset();
                    this.onHourDt.utcOffset = dts.utcOffset;
                    this.onHourDt.fromNanos(nextDay);
                    return (this.onHourDt.year & 0xffff) * 100000000L + (this.onHourDt.month & 0xff) * 1000000L + (long)(this.onHourDt.day & 0xff) * 10000 + (long)(this.onHourDt.hour & 0xff) * 100 + (this.onHourDt.minute & 0xff);
                }
                int newHour = newTimeInMinutes / 60 ;
                int newMinute = newTimeInMinutes % 60;
                curD = dts.year * 100000000L + (dts.month & 0xff) * 1000000L + (long)(dts.day & 0xff) * 10000 + (long)newHour * 100 + newMinute;
                return curD;
            }
        }
    }

    /**
     * Turns recordType into the two mode flags and seeds intervCount: slot mode takes the next
     * slot from getNextOnHour only when a time service exists, and interval mode starts timing
     * from now. Called from init and whenever a timing slot changes.
     */
    public void initRecordType() {
        if ((this.recordType & 0xff)==0) {
            this.isCovRec = 1;
            this.isOnHourRec = 0;
        }else {
            this.isCovRec = 0;
            if ((this.recordType & 0xff)==2) {
                this.isOnHourRec = 1;
                if (((DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)==null)==(false)) {
                    this.intervCount = this.getNextOnHour();
                }
            }else {
                this.isOnHourRec = 0;
                this.intervCount = Sys_n.ticks(Sys.context);
            }
        }
    }

    /**
     * Defaults: slot mode, recordInterval 1, maxRecord 10000, and currentRecord -1, so records are
     * abandoned until a structure update counts the rows; stepComplete starts at 1, as after
     * qInterface_reset. The buffer sizes fix the longest texts: 32 for table names, 64 for
     * renameBuf and 1024 for query.
     */
    public void _iInit() {
        super._iInit();    
        type = KitConst.typesqlTable;
        isReady = (byte)0;
        recordType = (byte)2;
        recordInterval = 1;
        maxRecord = 10000;
        currentRecord = -1;
        queueSize._iInit(6);
        queueSize.copyFromStr(KitConst.str1);
        tableName._iInit(32);
        tableNameBuf._iInit(32);
        lastTableNameBuf._iInit(32);
        lastTableNameBuf.copyFromStr(KitConst.str1);
        isCallUpdateStruc = (byte)0;
        isCallSyncStruc = (byte)0;
        isCallUpdateRec = (byte)0;
        qInterrupt = (byte)0;
        timeServiceOk = (byte)0;
        timeServiceTimeout = 0L;
        revalidate = (byte)0;
        step = 0;
        stepComplete = (byte)1;
        lastRecordCount = 0;
        tempDT._iInit();
        tempDTBuf._iInit(20);
        isOnHourRec = (byte)0;
        this.onHourDt._iInit();
        this.queue._iInit();
        this.intervCount = 0L;
        this.isCovRec = (byte)0;
        Str_n._iInit(this.query, 1024, Sys.context);
        Str_n._iInit(this.colName, 1032, Sys.context);
        Str_n._iInit(this.colVal, 768, Sys.context);
        Str_n._iInit(this.renameBuf, 64, Sys.context);
    }

}
