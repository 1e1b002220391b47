/*
 * Drives one SQLite table that logs the values of its sqlColumn children, as a component the
 * runtime calls through start, execute, changed and stop. execute waits out a start delay, then
 * registers the table with the parent sqlite3Service through init and handles at most one pending
 * request per call: a structure sync, a structure update, or queuing an insert built by
 * getUpdateQuery. The service later drives each queued insert by calling qInterface repeatedly;
 * that advances the step machine in updateRecord_Step until it returns -1. recordType, mapped to
 * flags by initRecordType, chooses when inserts are requested, by comparing time stamps with
 * intervCount. All query text is built in the shared query, colName and colVal buffers, so a
 * builder's result holds only until the next builder runs.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Uses firstStart, qID, debug, enable, status and setStatusOk from sqlBase. The flags
 * isCallSyncStruc, isCallUpdateStruc and isCallUpdateRec are requests set by other methods and
 * consumed by execute.
 */
public class sqlTable extends sqlBase
{

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

/*@ slotsqlTable.isReady @*/
  public byte isReady;

/*@ slotsqlTable.trigger @*/
  public byte trigger;

/*@ slotsqlTable.lastRecorded @*/
  public Buf lastRecorded = new Buf();

/*@ slotsqlTable.recordUpdated @*/
  public byte recordUpdated;

  public static StrRef weekStartStr;

/*@ slotsqlTable.weekStartDay @*/
  public int weekStartDay;

  public static StrRef recordTypeRange;

/*@ slotsqlTable.recordType @*/
  public byte recordType;

/*@ slotsqlTable.recordInterval @*/
  public int recordInterval;

/*@ slotsqlTable.maxRecord @*/
  public int maxRecord;

/*@ slotsqlTable.currentRecord @*/
  public int currentRecord;

/*@ slotsqlTable.queueSize @*/
  public Buf queueSize = new Buf();

/*@ slotsqlTable.tableName @*/
  public Buf tableName = new Buf();

/*@ slotsqlTable.tableNameBuf @*/
  public Buf tableNameBuf = new Buf();

/*@ slotsqlTable.lastIndex @*/
  public Buf lastIndex = new Buf();

/*@ slotsqlTable.newIndex @*/
  public Buf newIndex = new Buf();

/*@ slotsqlTable.lastTableNameBuf @*/
  public Buf lastTableNameBuf = new Buf();

/*@ slotsqlTable.isCallUpdateStruc @*/
  public byte isCallUpdateStruc;

/*@ slotsqlTable.isCallSyncStruc @*/
  public byte isCallSyncStruc;

/*@ slotsqlTable.isCallUpdateRec @*/
  public byte isCallUpdateRec;

/*@ slotsqlTable.qInterrupt @*/
  public byte qInterrupt;

/*@ slotsqlTable.timeServiceOk @*/
  public byte timeServiceOk;

/*@ slotsqlTable.timeServiceTimeout @*/
  public long timeServiceTimeout;

/*@ slotsqlTable.revalidate @*/
  public byte revalidate;

/*@ slotsqlTable.step @*/
  public int step;

/*@ slotsqlTable.stepComplete @*/
  public byte stepComplete;

/*@ slotsqlTable.lastRecordCount @*/
  public int lastRecordCount;

/*@ slotsqlTable.tempDT @*/
  public DateTime tempDT = new DateTime();

/*@ slotsqlTable.tempDTBuf @*/
  public Buf tempDTBuf = new Buf();

  /**
   * Month labels indexed by month minus one in getUTCTimeString, so a month of 1 selects
   * KitConst.str187; the month must be in 1 to 12.
   */
  public static StrRef[] month = {KitConst.str187, KitConst.str188, KitConst.str189, KitConst.str190, KitConst.str191,
      KitConst.str192, KitConst.str193, KitConst.str194, KitConst.str195, KitConst.str196, KitConst.str197,
      KitConst.str198};

/*@ slotsqlTable.isOnHourRec @*/
  public byte isOnHourRec;

/*@ slotsqlTable.onHourDt @*/
  public DateTime onHourDt = new DateTime();

/*@ slotsqlTable.queue @*/
  public sqlQueue queue = new sqlQueue();

/*@ slotsqlTable.intervCount @*/
  public long intervCount;

/*@ slotsqlTable.isCovRec @*/
  public byte isCovRec;

/*@ slotsqlTable.isTriggerOnly @*/
  public byte isTriggerOnly;

/*@ slotsqlTable.lastTrigger @*/
  public byte lastTrigger;

/*@ slotsqlTable.query @*/
  public StrRef query = StrRef.make(1024);

/*@ slotsqlTable.colName @*/
  public StrRef colName = StrRef.make(1032);

/*@ slotsqlTable.colVal @*/
  public StrRef colVal = StrRef.make(768);

/*@ slotsqlTable.renameBuf @*/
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

/*@ slotsqlTable.oneShotUpdated @*/
  public byte oneShotUpdated;

/*@ slotsqlTable.oneShotTimer @*/
  public long oneShotTimer;

/*@ slotsqlTable.oneShotTimeout @*/
  public long oneShotTimeout;

/*@ slotsqlTable.maxTable @*/
  public byte maxTable;

/*@ slotsqlTable.initDly @*/
  public long initDly;

/*@ slotsqlTable.initDlyCounter @*/
  public long initDlyCounter;

////////////////////////////////////////////////////////////////
// Basic
////////////////////////////////////////////////////////////////

  public void start()
  {
    // The next execute that runs while the app is running sees firstStart and calls init and
    // updateStructure. The delay counter starts now and is compared with initDly there.
    super.firstStart = 1;
    initDlyCounter = Sys_n.ticks(Sys.context);
  }

  public void stop()
  {
    // Leaving the service queue and setting qID to -1 stops this table being driven. The service's
    // revalidate flag is set so it rechecks its tables.
    sqlite3Service ss = getService();

    if ( (ss != null) )
    {
      ss.getQueue().dequeue(super.qID);
      super.qID = -1;
      ss.revalidate = 1;
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // Slot names are compared by reference with KitConst strings. A change to any of the first
    // three recomputes the record-type flags and reseeds intervCount.
    if ( (slot.name == KitConst.str72) || (slot.name == KitConst.str73) || (slot.name == KitConst.str74) )
    {
      initRecordType();
    }
    else if ( (slot.name == KitConst.str75) )
    {
      // For the str75 slot, the service is asked to validate all its tables, or -4 is reported
      // when there is no service.
      sqlite3Service ss = getService();
      if (ss == null)
      {
        setErr(-4,null,null,null);
      }
      else
        ss.validateAllTable();

// a new name matching one of the rejected names is replaced by the previous name
      byte rejected = 0;
      // Lower-casing before each comparison makes the rejection case-insensitive, so an upper-case
      // form of str76 is rejected as well.
      if (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str76, Sys.context) != 0)
        rejected = 1;
      else if (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str77, Sys.context) != 0)
        rejected = 1;
      else if (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str78, Sys.context) != 0)
        rejected = 1;
      else if (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str79, Sys.context) != 0)
        rejected = 1;
      if (rejected != 0)
      {
        // lastTableNameBuf always holds the last accepted value. Restoring calls changed again
        // with the tableNameBuf slot, so this method runs again for it.
        tableNameBuf.copyFromBuf(lastTableNameBuf);
        changed(KitConst.slotsqlTable_tableNameBuf);
      }
      else
      {
        lastTableNameBuf.copyFromBuf(tableNameBuf);
      }
    }

    if ( (slot.name == KitConst.str80) )
    {
      // Records on the rising edge only: trigger must go from 0 to 1 while no structure job holds
      // qInterrupt. Holding trigger at 1 does not record again, because lastTrigger is saved on
      // every change.
      if ( ((lastTrigger ^ 1) != 0) && (trigger != 0) && ((qInterrupt ^ 1) != 0) )
      {
        callUpdateRecord();
      }
// save trigger value
      lastTrigger = trigger;
    }
  }

  public void execute()
  {
// wait initDly seconds after start before running
    if ( (Sys_n.ticks(Sys.context) - initDlyCounter < initDly * 1000000000L) )
    {
      // The factor 1,000,000,000 treats ticks as nanoseconds, so the default initDly of 5 keeps
      // execute idle for 5,000,000,000 ticks after start.
      return;
    }

    // init sets maxTable when the service queue refuses this table; from then on the table never
    // runs.
    if ( (maxTable != 0) )
    {
      return;
    }

    // recordUpdated stays high for oneShotTimeout ticks after each queued insert, 5,000,000,000 by
    // default, and is then cleared together with oneShotUpdated.
    if ( (oneShotUpdated != 0) )
    {
      if ( (Sys_n.ticks(Sys.context) - oneShotTimer >= oneShotTimeout) )
      {
        setBool(KitConst.slotsqlTable_recordUpdated, (byte)0);
        oneShotUpdated = 0;
      }
      else
      {
        setBool(KitConst.slotsqlTable_recordUpdated, (byte)1);
      }
    }

    if ( (Sys.app.isRunning() != 0) )
    {
      if ( (super.firstStart != 0) )
      {
        // init must come first: it validates and enqueues the table, and updateStructure only sets
        // isCallUpdateStruc when validate passes.
        init();
        updateStructure();
        super.firstStart = 0;
      }

      if ( (revalidate != 0) )
      {
        validate();
        revalidate = 0;
      }

      // While the table is not ready, no job or recording runs. When the time service was missing,
      // validate is retried once timeServiceTimeout has passed.
      if ( ((isReady ^ 1) != 0) )
      {
        if ( ((timeServiceOk ^ 1) != 0) && (Sys_n.ticks(Sys.context) >= timeServiceTimeout) )
        {
          validate();
        }
        return;
      }

      // The sync runs to completion inside this call. qInterrupt makes qInterface report the
      // current step instead of reading the queue, and clearing isCallUpdateRec drops a pending
      // insert request.
      if ( (isCallSyncStruc != 0) )
      {
        qInterrupt = 1;
        isCallUpdateRec = 0;

        sqlite3Service ss = getService();
        if (ss != null)
        {
          // The database is closed first because the structure job opens it itself. On success the
          // app is saved and queued inserts are discarded.
          ss.closeDB(super.debug);
          if ( (syncTableStructure() != 0) )
          {
            Sys.app.save();
            queue.clearQueue();
          }
        }

        // The flags are cleared whatever the result, so a failed sync is not retried until it is
        // requested again.
        isCallSyncStruc = 0;
        qInterrupt = 0;
        step = 0;
      }
      else if ( (isCallUpdateStruc != 0) )
      {
        qInterrupt = 1;
        isCallUpdateRec = 0;
        // step is parked at 6 while the update runs and set back to 0 afterwards. qInterface
        // returns this value while qInterrupt is set.
        step = 6;

        sqlite3Service ss = getService();
        if (ss != null)
        {
          ss.closeDB(super.debug);
          if ( (updateTableStructure() != 0) )
          {
            Sys.app.save();
            queue.clearQueue();
          }
        }

        isCallUpdateStruc = 0;
        qInterrupt = 0;
        step = 0;
      }
// do not update if queue is full
      else if ( (isCallUpdateRec != 0) && ((queue.isFull() ^ 1) != 0) )
      {
        // Command 3 is the only one qInterface executes. The insert text, including its timestamp
        // and the column values, is built now, at request time.
        queue.enqueue(3,getUpdateQuery());
// trigger oneshot
        oneShotUpdated = 1;
        oneShotTimer = Sys_n.ticks(Sys.context);
        updateLastRecorded();
        updateQueueSize();
        isCallUpdateRec = 0;
      }

      // Scheduling below needs both enable and isReady. The empty COV and trigger branches mean
      // those modes never queue an insert from this method.
      if ( ((super.enable ^ 1) != 0) || ((isReady ^ 1) != 0) )
      {
        return;
      }

      if ( (isCov() != 0) )
      {
      }
      else if ( (isTrigger() != 0) )
      {
      }
      else if ( (isOnHour() != 0) )
      {
// time base recording should check for every minute
        DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtss != null)
        {
          // td is minutes since midnight; for example, 13:25 gives 805. For type 2, initRecordType
          // seeds intervCount in the same unit.
          long td = (long)((dtss.hour & 0xff) * 60) + (dtss.minute & 0xff);

// recording interval < 60
          if ( (recordInterval < 60) )
          {
// check for minute changes
            if ( (td != intervCount) )
            {
              // cm is the minute of the hour. With recordInterval 15 the minutes 0, 15, 30 and 45
              // qualify; with 7 they are 0, 7, ..., 56 and then 0 again; with 0 only minute 0
              // qualifies.
              int cm = dtss.minute & 0xff;

// record every recordInterval minutes
              if ( (recordInterval != 0 && cm % recordInterval == 0) || (cm == 0) )
              {
                if ( ((qInterrupt ^ 1) != 0) )
                {
                  callUpdateRecord();
                }
                // intervCount moves to the qualifying minute even when qInterrupt skipped the
                // record, so a missed slot is not retried in the same minute.
                intervCount = td;
              }
            }
          }
// recording interval >= 60
          else if ( (td != intervCount) && (((td - intervCount) % recordInterval == 0L) || (td == 0L)) )
          {
            // For intervals of 60 minutes or more, a record is made when the minutes elapsed since
            // intervCount are a multiple of recordInterval, or at midnight. For example,
            // intervCount 540 (09:00), interval 120 and td 660 give 120 % 120 == 0.
            if ( ((qInterrupt ^ 1) != 0) )
            {
              callUpdateRecord();
            }
// store new count
            intervCount = td;
          }
        }
      }
      else if ( ((recordType & 0xff) == 4) )
      {
// Daily base recording
        DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtss != null)
        {
          // td packs local date and time as decimal YYYYMMDDhhmm, so a later moment always
          // compares greater. For example, year Y, month 3, day 5 at 07:09 gives Y*100000000 +
          // 3050709.
          long td = dtss.year * 100000000L + (dtss.month & 0xff) * 1000000L + (long)(dtss.day & 0xff) * 10000
              + (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);

// check for daily time changes
          if ( (td > intervCount) && ((dtss.hour & 0xff) == 0) && ((dtss.minute & 0xff) == 0) )
          {
            if ( ((qInterrupt ^ 1) != 0) )
            {
              callUpdateRecord();
            }
// store new count
            intervCount = td;
          }
        }
      }
      else if ( ((recordType & 0xff) == 5) )
      {
// weekly base recording
        DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtss != null)
        {
          long td = dtss.year * 100000000L + (dtss.month & 0xff) * 1000000L + (long)(dtss.day & 0xff) * 10000
              + (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);

          // dayOfWeek is compared directly with weekStartDay, which defaults to 1.
          boolean isWeekStart = (dtss.dayOfWeek & 0xff) == weekStartDay;

// check for weekly time changes
          if ( (td > intervCount) && ((dtss.hour & 0xff) == 0) && ((dtss.minute & 0xff) == 0) && isWeekStart )
          {
            if ( ((qInterrupt ^ 1) != 0) )
            {
              callUpdateRecord();
            }
// store new count
            intervCount = td;
          }
        }
      }
      else if ( ((recordType & 0xff) == 6) )
      {
// monthly base recording
        DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtss != null)
        {
          long td = dtss.year * 100000000L + (dtss.month & 0xff) * 1000000L + (long)(dtss.day & 0xff) * 10000
              + (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);

// check for monthly time changes
          if ( (td > intervCount) && ((dtss.day & 0xff) == 1) && ((dtss.hour & 0xff) == 0) && ((dtss.minute & 0xff) == 0) )
          {
            if ( ((qInterrupt ^ 1) != 0) )
            {
              callUpdateRecord();
            }
// store new count
            intervCount = td;
          }
        }
      }
      else if ( ((recordType & 0xff) == 7) )
      {
// yearly base recording
        DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtss != null)
        {
          long td = dtss.year * 100000000L + (dtss.month & 0xff) * 1000000L + (long)(dtss.day & 0xff) * 10000
              + (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);

// check for yearly time changes
          if ( (td > intervCount) && ((dtss.month & 0xff) == 1) && ((dtss.day & 0xff) == 1) && ((dtss.hour & 0xff) == 0) && ((dtss.minute & 0xff) == 0) )
          {
            if ( ((qInterrupt ^ 1) != 0) )
            {
              callUpdateRecord();
            }
// store new count
            intervCount = td;
          }
        }
      }
      else
      {
// record every recordInterval minutes counted in ticks
        if ( (Sys_n.ticks(Sys.context) - intervCount >= recordInterval * 60000000000L) )
        {
          // In this branch intervCount holds ticks; initRecordType seeds it that way for type 1.
          // An interval of 5 minutes needs 300,000,000,000 ticks. The counter is reset before the
          // qInterrupt check, so a skipped interval is not made up.
          intervCount = Sys_n.ticks(Sys.context);
          if ( ((qInterrupt ^ 1) != 0) )
          {
            callUpdateRecord();
          }
        }
      }
    }
  }

////////////////////////////////////////////////////////////////
// sqlite table interface functions
////////////////////////////////////////////////////////////////

  public int qInterface()
  {
    // Called by the service to drive this table. While a structure job holds qInterrupt, it
    // returns the current step and leaves the queue alone.
    if ( (qInterrupt != 0) )
    {
      return step;
    }

    if ( ((queue.isEmpty() ^ 1) != 0) )
    {
      // Only the head item is processed. It stays queued until its step machine returns -1, so the
      // same query is passed again on each call.
      item i = queue.readQueue();

      switch (i.cmd)
      {
        case 3: // update record
          if ( (qInterrupt != 0) )
          {
            step = 6;
          }
          // -1 means the item is finished, through success, a failure routed via step 6, or a
          // missing service. The item is then removed and the queueSize slot refreshed.
          int rs = updateRecord_Step(i.query);
          if ( (rs == -1) )
          {
            queue.dequeue();
            updateQueueSize();
          }
          return rs;
        default:
          // Items with any command other than 3 are dropped without running.
          queue.dequeue();
          updateQueueSize();
          break;
       }
    }
    // -1 is also returned for an empty queue, the same value as a finished item.
    return -1;
  }

  public void qInterface_reset()
  {
    // Puts the step machine back at its start, so the next queued item begins by opening the
    // database.
    step = 0;
    stepComplete = 1;
  }

  public int updateRecord_Step(StrRef query)
  {
// every query has to end with setOk or setSQLErr
    setOk();

    // Runs one step per call: 0 opens the database, 1 sends KitConst.str86, 2 trims the table
    // below maxRecord, 3 runs the insert and jumps to 5, 5 sends KitConst.str95, and 6 closes. Any
    // failure records the status, clears stepComplete and moves to 6, usually after sending
    // KitConst.str90.
    sqlite3Service ss = getService();
    if (ss == null)
    {
      setErr(-4,null,null,null);
      // Without a service, the item ends at once with -1, and qInterface then dequeues it.
      step = -1;
      stepComplete = 0;
      return step;
    }

    byte result;
    switch(step)
    {
    case 0:
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str81).nl();
        ((OutStream) Sys.out).print(KitConst.str82).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
        ((OutStream) Sys.out).print(KitConst.str83).nl();
      }
//open db
      result = ss.openDB(super.debug);

      // A failed open still goes through step 6, so closeDB is called on the next call.
      if ( (result == 0) )
      {
        setSQLErr(ss,KitConst.str84);
        step = 6;
        stepComplete = 0;
        break;
      }
      step++;
      break;
    case 1:
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str85).nl();
      }
      result = callQuery(ss,KitConst.str86);

      if ( ((result ^ 1) != 0) )
      {
        setSQLErr(ss,KitConst.str87);
        step = 6;
        stepComplete = 0;
        break;
      }
      step++;
      break;
    case 2:
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str88).nl();
      }
      // The count is saved in lastRecordCount so that steps 3 and 5 can restore it if the insert
      // fails. -1 means no count is known, either the initial value or a failed getRowCount, and
      // the insert is abandoned.
      int crcnt = currentRecord;
      lastRecordCount = currentRecord;

      if ( (crcnt == -1) )
      {
        setSQLErr(ss,KitConst.str89);
        callQuery(ss,KitConst.str90);
        step = 6;
        stepComplete = 0;
        break;
      }

//check over number of max rows
      if ( (crcnt >= maxRecord) )
      {
// delete the oldest rows so that one row is left free
        result = callQuery(ss,getDeleteNRowQuery(crcnt - maxRecord + 1));

        if ( ((result ^ 1) != 0) )
        {
          setSQLErr(ss,KitConst.str91);
          callQuery(ss,KitConst.str90);
          step = 6;
          stepComplete = 0;
          break;
        }

        // For example, maxRecord 10000 and crcnt 10000 delete 1 row, and crcnt 10005 deletes 6.
        // Either way 9999 rows remain, and the insert brings the count back to maxRecord.
        step++;
        setInt(KitConst.slotsqlTable_currentRecord, maxRecord - 1);
      }
      else
      {
        step++;
      }
      break;
    case 3:
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str92).nl();
      }
      result = callQuery(ss,query);

      // A successful insert skips to step 5; currentRecord is only raised after KitConst.str95
      // succeeds.
      if ( (result != 0) )
      {
        step = 5;
      }
      else
      {
        setSQLErr(ss,KitConst.str93);
        callQuery(ss,KitConst.str90);
        step = 6;
        stepComplete = 0;
// reset currentRecord
        setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
      }
      break;
    case 5:
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str94).nl();
      }
      result = callQuery(ss,KitConst.str95);

      if ( (result != 0) )
      {
        if ( (super.debug != 0) )
        {
          ((OutStream) Sys.out).print(KitConst.str96).nl();
        }
// update record count
        setInt(KitConst.slotsqlTable_currentRecord, currentRecord + 1);
        // stepComplete reports whether the last item finished without error; qInterface_reset also
        // sets it to 1.
        stepComplete = 1;
      }
      else
      {
        if ( (super.debug != 0) )
        {
          ((OutStream) Sys.out).print(KitConst.str97).nl();
        }
        setSQLErr(ss,KitConst.str98);
        callQuery(ss,KitConst.str90);
// reset currentRecord
        setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
        stepComplete = 0;
      }
      // Both outcomes continue to step 6, so the database is closed on the next call.
      step = 6;
      break;
    case 6:
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str99).nl();
      }
//close db
      ss.closeDB(super.debug);
      // -1 tells qInterface that this item is finished.
      step = -1;
      break;
    default:
      break;
    }
    return step;
  }

  public byte updateTableStructure()
  {
    // Performs the whole structure update in one call, unlike the stepped inserts. It opens the
    // database, sends KitConst.str86, settles the table name, adds missing columns, replaces the
    // index, recounts rows, sends KitConst.str95 and closes. Returns 1 on success, or 0 after
    // setting the status.
    byte rc;
    byte result;

    sqlite3Service ss = getService();
    if (ss == null)
    {
      setErr(-4,null,null,null);
      return 0;
    }

    setOk();

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str100).nl();
      ((OutStream) Sys.out).print(KitConst.str82).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
      ((OutStream) Sys.out).print(KitConst.str101).nl();
    }

    rc = ss.openDB(super.debug);

    // The two earliest failures return without sending KitConst.str90 or calling closeDB. Every
    // later failure sends KitConst.str90 and closes.
    if ( (rc == 0) )
    {
      setSQLErr(ss,KitConst.str118);
      return 0;
    }

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str102).nl();
    }

    result = callQuery(ss,KitConst.str86);

    if ( (result == 0) )
    {
      setSQLErr(ss,KitConst.str117);
      return 0;
    }

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str103).nl();
    }

    // updateTablename may create or rename the table and change tableName, so every later query
    // uses the name in force after this call.
    result = updateTablename(ss);

    if ( ((result ^ 1) != 0) )
    {
      setSQLErr(ss,KitConst.str104);
      callQuery(ss,KitConst.str90);
      ss.closeDB(super.debug);
      return 0;
    }

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str105).nl();
    }

    result = updateColumn(ss);

    if ( ((result ^ 1) != 0) )
    {
      setSQLErr(ss,KitConst.str106);
      callQuery(ss,KitConst.str90);
      ss.closeDB(super.debug);
      return 0;
    }

// remove old index if any
    if ( ((lastIndex.size & 0xffff) != 0) && ((Str_n.equals(Buf_n.toStr(lastIndex, Sys.context),KitConst.str14, Sys.context) ^ 1) != 0) )
    {
      // lastIndex holds the index created by the last successful update or sync. It is dropped
      // only when it is not empty.
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str107).nl();
      }
      result = callQuery(ss,getDropIndexQuery(Buf_n.toStr(lastIndex, Sys.context)));

      if ( ((result ^ 1) != 0) )
      {
        setSQLErr(ss,KitConst.str108);
        callQuery(ss,KitConst.str90);
        ss.closeDB(super.debug);
        return 0;
      }

    }

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str109).nl();
    }

    // newIndex is built from tableName after any rename, so the index follows the current name.
    // The last argument 1 selects KitConst.str171 in getCreateIndexQuery, whereas
    // syncTableStructure passes 0 and gets str170.
    setNewIndex(Buf_n.toStr(tableName, Sys.context));

// create index
    result = callQuery(ss,getCreateIndexQuery(Buf_n.toStr(tableName, Sys.context),getNewIndex(),(byte)1));

    if ( ((result ^ 1) != 0) )
    {
      setSQLErr(ss,KitConst.str110);
      callQuery(ss,KitConst.str90);
      ss.closeDB(super.debug);
      return 0;
    }

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str111).nl();
    }

//get current recordcount
    lastRecordCount = currentRecord;
    // getRowCount returns -1 when its count query cannot be sent; the old count is restored in
    // that case.
    setInt(KitConst.slotsqlTable_currentRecord, getRowCount(ss));

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str112).printInt(currentRecord).nl();
    }

    if ( (currentRecord == -1) )
    {
      setSQLErr(ss,KitConst.str113);
      callQuery(ss,KitConst.str90);
// reset currentRecord
      setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
      ss.closeDB(super.debug);
      return 0;
    }

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str114).nl();
    }

    result = callQuery(ss,KitConst.str95);
    if ( ((result ^ 1) != 0) )
    {
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str97).nl();
      }
      setSQLErr(ss,KitConst.str115);
      callQuery(ss,KitConst.str90);
      ss.closeDB(super.debug);
      return 0;
    }

    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str116).nl();
    }

//close db
    lastIndex.copyFromBuf(newIndex);
    // lastIndex is replaced only after every query has succeeded, so a failed update keeps the old
    // name for the next drop.
    ss.closeDB(super.debug);

    return 1;
  }

  public void updateQueueSize()
  {
    // Formats the queueSize slot as the current count, KitConst.str8, then the capacity. For
    // example, 3 items of 20 give "3", the separator, then "20".
    int qs = queue.getQsize();
    int mqs = queue.getMaxSize();

    queueSize.clear();
    queueSize.copyFromStr(Sys_n.intStr(qs, Sys.context));
    queueSize.concat(KitConst.str8);
    queueSize.concat(Sys_n.intStr(mqs, Sys.context));

    changed(KitConst.slotsqlTable_queueSize);
  }

  public void updateStructure()
  {
// table must valid
    if ( (validate() != 0) )
    {
      // Only sets a request flag. execute performs the update on a later call once the table is
      // ready.
      isCallUpdateStruc = 1;
    }
  }

  public void syncStructure()
  {
// table must valid
    if ( (validate() != 0) )
    {
      // As with updateStructure, the sync itself runs later inside execute, and only if validate
      // passes now.
      isCallSyncStruc = 1;
    }
  }

  public void resetQueue()
  {
    queue.clearQueue();
  }

  public byte callUpdateRecord()
  {
// check for service running before setting milestone
    DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without the time service, the table is marked not ready and timeServiceOk is cleared.
    // execute then calls validate once timeServiceTimeout has passed.
    if (dtss == null)
    {
      setBool(KitConst.slotsqlTable_isReady, (byte)0);
      timeServiceOk = 0;
      return 0;
    }

    // Nothing is requested for a disabled or unready table, or while tableName equals
    // KitConst.str14.
    if ( ((super.enable ^ 1) != 0) || ((isReady ^ 1) != 0) || (Str_n.equals(Buf_n.toStr(tableName, Sys.context),KitConst.str14, Sys.context) != 0) )
    {
      return 0;
    }

    setOk();
    // Only a request. execute builds and queues the insert on its next call, and only if the queue
    // is not full.
    isCallUpdateRec = 1;

    return 1;
  }

  public byte checkTableExist(StrRef tn)
  {
    StrRef q;
    byte bs;

    // Returns 1 only when the check query runs and returns a row. finalise and closeDB run
    // whenever the open succeeded.
    bs = 0;
    sqlite3Service ss = getService();
    if ( (ss != null) && (ss.openDB(super.debug) != 0) )
    {
      q = getCheckTableQuery(tn);
      if ( (ss.sendQuery(super.debug,q) != 0) && (ss.nextDataAval(super.debug) != 0) )
      {
        bs = 1;
      }
// close current query
      ss.finalise();
//close db
      ss.closeDB(super.debug);
    }
    return bs;
  }

  public byte updateTablename(sqlite3Service ss)
  {
    // Reconciles tableName, the name in use, with tableNameBuf, the requested name. With no
    // current name, the request is adopted if a table of that name exists or can be created. With
    // a current name, the table is recreated if missing and renamed when the request differs. On
    // success renameBuf holds tableName followed by KitConst.str121.
    byte ok;

// check for blank table name
    if ( (Str_n.equals(Buf_n.toStr(tableName, Sys.context),KitConst.str14, Sys.context) != 0) )
    {
      // If both names equal KitConst.str14, there is nothing to create or adopt, so error -5 is
      // reported.
      if ( (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context),KitConst.str14, Sys.context) != 0) )
      {
        setErr(-5, null, null, null);
        return 0;
      }
      else
//check if table exists in database
      {
        // nextDataAval reports whether the check query returned a row, which is taken to mean the
        // table is present.
        ok = callQuery(ss,getCheckTableQuery(Buf_n.toStr(tableNameBuf, Sys.context)));
        if ( (ok != 0) && (ss.nextDataAval(super.debug) != 0) )
        {
          tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
          changed(KitConst.slotsqlTable_tableName);
        }
        else
//create the table
        {
          ok = callQuery(ss,getCreateTableQuery(Buf_n.toStr(tableNameBuf, Sys.context)));
          if ( (ok != 0) )
          {
            tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
            changed(KitConst.slotsqlTable_tableName);
          }
          else
          {
// restore to original name and return error
            setSQLErr(ss,KitConst.str119);
            // On a failed create, the request is reset to the name in use, so the slot shows the
            // name that still applies.
            tableNameBuf.copyFromStr(Buf_n.toStr(tableName, Sys.context));
            changed(KitConst.slotsqlTable_tableNameBuf);
            ss.finalise();
            return 0;
          }
        }
        ss.finalise(); //close current query
      }
    }
    else
    {
//check if table name exist
      ok = callQuery(ss,getCheckTableQuery(Buf_n.toStr(tableName, Sys.context)));
      // The check ran but returned no row, so the current table is missing and is created again
      // under the same name.
      if ( (ok != 0) && ((ss.nextDataAval(super.debug) ^ 1) != 0) )
      {
        ss.finalise();
//redo create table name
        ok = callQuery(ss,getCreateTableQuery(Buf_n.toStr(tableName, Sys.context)));

        if ( ((ok ^ 1) != 0) )
        {
//if create fails, clear the table name and return error
          setSQLErr(ss,KitConst.str119);
          // tableName is cleared to KitConst.str14, so the next update takes the first branch and
          // works from tableNameBuf.
          tableName.copyFromStr(KitConst.str14);
          changed(KitConst.slotsqlTable_tableName);
          return 0;
        }
      }
      else     // close current query
      {
        ss.finalise();
      }
      // Renames only when a different request other than KitConst.str14 is present. For example,
      // tableName A and tableNameBuf B rename A to B and then set tableName to B.
      if ( ((Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context),KitConst.str14, Sys.context) ^ 1) != 0) && ((Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context),Buf_n.toStr(tableName, Sys.context), Sys.context) ^ 1) != 0) )
      {
        ss.finalise(); //close current query
//rename tablename to tablenameBUF
        ok = callQuery(ss,getRenameTableQuery(Buf_n.toStr(tableName, Sys.context),Buf_n.toStr(tableNameBuf, Sys.context)));
        if ( (ok == 0) )
        {
          setSQLErr(ss,KitConst.str120);
          tableNameBuf.copyFromStr(Buf_n.toStr(tableName, Sys.context)); //restore to original name and return error
          changed(KitConst.slotsqlTable_tableNameBuf);
          return 0;
        }
        tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
        changed(KitConst.slotsqlTable_tableName);
      }
    }
    Str_n.clear(renameBuf, Sys.context);
    // The size is masked to unsigned 16 bits and used as the copy length.
    Str_n.copyFromStr(renameBuf,Buf_n.toStr(tableName, Sys.context),tableName.size & 0xffff, Sys.context);
    Str_n.concat(renameBuf,KitConst.str121, Sys.context); // name of the backup table
    return 1;
  }

  public byte updateColumn(sqlite3Service ss)
  {
    byte exists;

    // Walks the child components through nextSibling. Only sqlColumn children with columnReady set
    // are checked, and a missing column is added with its getTypeStr type. The status buffer is
    // cleared before the walk.
    Component e = Sys.app.lookup(children & 0xffff);
    super.status.clear();
    while ( (e!=null) )
    {
      if ( (e.type.is(KitConst.typesqlColumn) != 0) )
      {
        sqlColumn col = (sqlColumn)e;
        if ( (col.columnReady != 0) )
        {
//check if the column exists, add it if not
          exists = callQuery(ss,getCheckColumnQuery(col.getColName()));

          // A failed check query is taken to mean the column is absent, and only then is the add
          // sent. A failed add ends the walk and returns 0.
          if ( ((exists ^ 1) != 0) && ((callQuery(ss,getAddColumnQuery(col.getColName(),col.getTypeStr())) ^ 1) != 0) )
          {
            setSQLErr(ss,KitConst.str122);
            ss.finalise();
            return 0;
          }
          ss.finalise();
        }
      }
      e = Sys.app.lookup(e.nextSibling & 0xffff);
    }

    return 1;
  }

  public byte syncTableStructure()
  {
    // Rebuilds the table to the current column set. After settling the name and columns, it
    // renames the table to renameBuf, creates a fresh table under the old name, recreates the
    // index, copies rows over from the backup, recounts them and drops the backup. Returns 1 on
    // success, or 0 after any failure, with KitConst.str90 sent and the database closed where it
    // was opened.
    byte result;

// Check is table is valid/ready
    if ( ((validate() ^ 1) != 0) )
    {
      // validate runs first because it refreshes isReady; both checks must pass before the
      // database is touched.
      return 0;
    }

// Check is table is valid/ready
    if ( ((isReady ^ 1) != 0) )
    {
      return 0;
    }

    setOk();
    sqlite3Service ss = getService();
    if (ss != null)
    {
      if ( (super.debug != 0) )
      {
        ((OutStream) Sys.out).print(KitConst.str123).nl();
        ((OutStream) Sys.out).print(KitConst.str82).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
        ((OutStream) Sys.out).print(KitConst.str124).nl();
      }
//open db
      result = ss.openDB(super.debug);
      if ( (result != 0) )
      {
        if ( (super.debug != 0) )
        {
          ((OutStream) Sys.out).print(KitConst.str125).nl();
        }
        result = callQuery(ss,KitConst.str86);
        if ( (result != 0) )
        {
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str126).nl();
          }
// update table name
          result = updateTablename(ss);
          if ( ((result ^ 1) != 0) )
          {
            setSQLErr(ss,KitConst.str127);
            callQuery(ss,KitConst.str90);
            ss.closeDB(super.debug);
            return 0;
          }
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str128).nl();
          }
// update column
          result = updateColumn(ss);
          if ( ((result ^ 1) != 0) )
          {
            setSQLErr(ss,KitConst.str129);
            callQuery(ss,KitConst.str90);
            ss.closeDB(super.debug);
            return 0;
          }
          // Closes the last column check query before the rename is sent.
          ss.finalise();
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str130).nl();
          }
//rename table name to another table name to perform backup
          result = callQuery(ss,getRenameTableQuery(Buf_n.toStr(tableName, Sys.context),renameBuf));
          if ( ((result ^ 1) != 0) )
          {
            setSQLErr(ss,KitConst.str131);
            callQuery(ss,KitConst.str90);
            ss.closeDB(super.debug);
            return 0;
          }
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str132).nl();
          }
//create same table name
          result = callQuery(ss,getCreateTableQuery(Buf_n.toStr(tableName, Sys.context)));

          // getCreateTableQuery takes its columns from getColType, which includes every sqlColumn
          // child whose name is not KitConst.str14, ready or not.
          if ( ((result ^ 1) != 0) )
          {
            setSQLErr(ss,KitConst.str133);
            callQuery(ss,KitConst.str90);
            ss.closeDB(super.debug);
            return 0;
          }
// remove old index if any
          if ( ((lastIndex.size & 0xffff) != 0) && ((Str_n.equals(Buf_n.toStr(lastIndex, Sys.context),KitConst.str14, Sys.context) ^ 1) != 0) )
          {
            if ( (super.debug != 0) )
            {
              ((OutStream) Sys.out).print(KitConst.str107).nl();
            }
            result = callQuery(ss,getDropIndexQuery(Buf_n.toStr(lastIndex, Sys.context)));
            if ( ((result ^ 1) != 0) )
            {
              setSQLErr(ss,KitConst.str108);
              callQuery(ss,KitConst.str90);
              ss.closeDB(super.debug);
              return 0;
            }
          }
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str134).nl();
          }
          setNewIndex(Buf_n.toStr(tableName, Sys.context));
// create index
          result = callQuery(ss,getCreateIndexQuery(Buf_n.toStr(tableName, Sys.context),getNewIndex(),(byte)0));
          // Passes 0 where updateTableStructure passes 1, which selects KitConst.str170 instead of
          // str171.
          if ( ((result ^ 1) != 0) )
          {
            setSQLErr(ss,KitConst.str135);
            callQuery(ss,KitConst.str90);
            ss.closeDB(super.debug);
            return 0;
          }
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str136).nl();
          }
//copy all data from the backup
          result = callQuery(ss,getCopyTableQuery(renameBuf,Buf_n.toStr(tableName, Sys.context)));
          // The copy reads the ready columns from the backup and appends the getColsNotNull
          // condition, so which rows carry over depends on that condition.
          if ( ((result ^ 1) != 0) )
          {
            setSQLErr(ss,KitConst.str137);
            callQuery(ss,KitConst.str90);
            ss.closeDB(super.debug);
            return 0;
          }
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str138).nl();
          }
//get current recordcount
          lastRecordCount = currentRecord;
          // The count is taken after the copy, so currentRecord reflects the rows that came over
          // from the backup.
          setInt(KitConst.slotsqlTable_currentRecord, getRowCount(ss));

          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str112).printInt(currentRecord).nl();
          }

          if ( (currentRecord == -1) )
          {
            setSQLErr(ss,KitConst.str139);
            callQuery(ss,KitConst.str90);
// reset currentRecord
            setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
            ss.closeDB(super.debug);
            return 0;
          }
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str140).nl();
          }
//drop the backup table
          result = callQuery(ss,getDropTableQuery(renameBuf));
          if ( ((result ^ 1) != 0) )
          {
            setSQLErr(ss,KitConst.str141);
            callQuery(ss,KitConst.str90);
            ss.closeDB(super.debug);
            return 0;
          }
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str142).nl();
          }
          result = callQuery(ss,KitConst.str95);

          if ( (result != 0) )
          {
             if ( (super.debug != 0) )
            {
              ((OutStream) Sys.out).print(KitConst.str96).nl();
            }
            // lastIndex is replaced only after KitConst.str95 succeeds, so a failed sync keeps the
            // old index name.
            lastIndex.copyFromBuf(newIndex);
          }
          else
          {
            if ( (super.debug != 0) )
            {
              ((OutStream) Sys.out).print(KitConst.str97).nl();
            }
            setSQLErr(ss,KitConst.str143);
            callQuery(ss,KitConst.str90);
            ss.closeDB(super.debug);
            return 0;
          }
          if ( (super.debug != 0) )
          {
            ((OutStream) Sys.out).print(KitConst.str145).nl();
          }
//close db
          ss.closeDB(super.debug);
          return 1;
        }
        else
        {
          setSQLErr(ss,KitConst.str144);
          ss.closeDB(super.debug);
          return 0;
        }

      }
    }

// no service or database open failed
    return 0;
  }

  public int getRowCount(sqlite3Service ss)
  {
    // Builds the count query in the shared query buffer, then scans each returned row for a column
    // named KitConst.str147 and parses its value; with several rows, the last one wins. Returns 0
    // with no service or no matching column, and -1 when the query cannot be sent.
    int rc = 0;

    if ( (ss != null) )
    {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query,KitConst.str146, Sys.context);
      Str_n.concat(query,KitConst.str29, Sys.context);
      Str_n.concat(query,Buf_n.toStr(tableName, Sys.context), Sys.context);
      Str_n.concat(query,KitConst.str27, Sys.context);

      if ( (ss.sendQuery(super.debug,query) != 0) )
      {
        while ( (ss.nextDataAval(super.debug) != 0) )
        {
          int j = ss.sqlite.sqlite3_packet.data.numOfCol;
          for (int i = 0; i < j; i++)
          {
            if ( (Str_n.equals(ss.sqlite.sqlite3_packet.data.colname[i],KitConst.str147, Sys.context) != 0) )
            {
              rc = Str_n.parseInt(ss.sqlite.sqlite3_packet.data.colval[i], Sys.context);
              break;
            }
          } // process each field
        } // while exist data
      }// current query
      else
      {// fatal error
        rc = -1;
      }
      // finalise runs whether or not the query was sent, so the statement is always closed before
      // returning.
      ss.finalise(); // finalise current sqlite
    } //having service query
    return rc;
  }

  public StrRef getCheckTableQuery(StrRef tn)
  {
    // Every builder reuses the one query buffer of 1024 characters, so a returned StrRef is
    // overwritten by the next builder call. Callers pass it straight to callQuery.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query,KitConst.str148, Sys.context);
    Str_n.concat(query,tn, Sys.context);
    Str_n.concat(query,KitConst.str149, Sys.context);
    return query;
  }

  public StrRef getCheckColumnQuery(StrRef cn)
  {
    // The column name and the table name are each wrapped between KitConst.str29 and str27, the
    // same pair the other builders use around identifiers.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query,KitConst.str26, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,cn, Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,KitConst.str28, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    return query;
  }

  public StrRef getCols(byte nb)
  {
    // Lists the ready column names, each preceded by KitConst.str152. With nb 1 the list starts
    // with str150 and ends with str70; with nb 0 it starts with str151 and has no closing part.
    // Both forms reuse colName, so each result must be appended before the other form is asked
    // for.
    Component e = Sys.app.lookup(children & 0xffff);
    Str_n.clear(colName, Sys.context);

    if ( (nb != 0) )
    {
      Str_n.concat(colName,KitConst.str150, Sys.context);
    }
    else
    {
      Str_n.concat(colName,KitConst.str151, Sys.context);
    }

    while ( (e != null) )
    {
      if ( (e.type.is(KitConst.typesqlColumn) != 0) )
      {
        if ( (((sqlColumn)e).columnReady != 0) )
        {
          Str_n.concat(colName,KitConst.str152, Sys.context);
          Str_n.concat(colName,KitConst.str29, Sys.context);
          Str_n.concat(colName,((sqlColumn)e).getColName(), Sys.context);
          Str_n.concat(colName,KitConst.str27, Sys.context);
        }
      }
      e = Sys.app.lookup(e.nextSibling & 0xffff);
    }

    if ( (nb != 0) )
    {
      Str_n.concat(colName,KitConst.str70, Sys.context);
    }
    return colName;
  }

  public StrRef getColsNotNull()
  {
    Component e = Sys.app.lookup(children & 0xffff);
    Str_n.clear(colName, Sys.context);
    // first keeps KitConst.str153 out before the first column, so n ready columns get n-1
    // separators. With no ready column the result is empty.
    byte first = 1;

    while ( (e != null) )
    {
      if ( (e.type.is(KitConst.typesqlColumn) != 0) )
      {
        if ( (((sqlColumn)e).columnReady != 0) )
        {
          if ( ((first ^ 1) != 0) )
          {
            Str_n.concat(colName,KitConst.str153, Sys.context);
          }
          else
          {
            first = 0;
          }
          Str_n.concat(colName,KitConst.str29, Sys.context);
          Str_n.concat(colName,((sqlColumn)e).getColName(), Sys.context);
          Str_n.concat(colName,KitConst.str27, Sys.context);
          Str_n.concat(colName,KitConst.str61, Sys.context);
        }
      }
      e = Sys.app.lookup(e.nextSibling & 0xffff);
    }
    return colName;
  }

  public StrRef getColType()
  {
    // Unlike getCols, this includes every sqlColumn child whose name is not KitConst.str14,
    // whether or not it is ready. Each column is written as its name between str47 marks, then
    // str44, then its type string.
    Str_n.clear(colName, Sys.context);
    Str_n.clear(colVal, Sys.context);

    Component e = Sys.app.lookup(children & 0xffff);

    Str_n.concat(colName,KitConst.str154, Sys.context);

    while ( (e != null) )
    {
      if ( (e.type.is(KitConst.typesqlColumn) != 0) )
      {
        if ( ((Str_n.equals(((sqlColumn)e).getColName(),KitConst.str14, Sys.context) ^ 1) != 0) )
        {
          Str_n.concat(colName,KitConst.str152, Sys.context);
          Str_n.concat(colName,KitConst.str47, Sys.context);
          Str_n.concat(colName,((sqlColumn)e).getColName(), Sys.context);
          Str_n.concat(colName,KitConst.str47, Sys.context);
          Str_n.concat(colName,KitConst.str44, Sys.context);
          Str_n.concat(colName,((sqlColumn)e).getTypeStr(), Sys.context);
        }
      }
      e = Sys.app.lookup(e.nextSibling & 0xffff);
    }

    Str_n.concat(colName,KitConst.str70, Sys.context);

    return colName;
  }

  public StrRef getCreateTableQuery(StrRef tablename)
  {
    Str_n.clear(query, Sys.context);

    // getColType is called first because it clears and refills colName, which is then appended
    // after the table name.
    StrRef cType = getColType();

    Str_n.concat(query,KitConst.str155, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,tablename, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,cType, Sys.context);
    Str_n.concat(query,KitConst.str30, Sys.context);

    return query;
  }

  public StrRef getAddColumnQuery(StrRef cn,StrRef typeStr)
  {
    // Starts with KitConst.str156, the same opening as getRenameTableQuery, followed by the table
    // identifier and then the new column with its type.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query,KitConst.str156, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,KitConst.str157, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,cn, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,KitConst.str44, Sys.context);
    Str_n.concat(query,typeStr, Sys.context);
    Str_n.concat(query,KitConst.str30, Sys.context);
    return query;
  }

  public StrRef getDropTableQuery(StrRef tn)
  {
    // The table identifier is wrapped in str29 and str27, while the index builders use str47 on
    // both sides.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query,KitConst.str158, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,tn, Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,KitConst.str30, Sys.context);
    return query;
  }

  public StrRef getRenameTableQuery(StrRef tn,StrRef rn)
  {
    // The old name is wrapped in str29 and str27 and the new name in str47, as in the other
    // builders.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query,KitConst.str156, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,tn, Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,KitConst.str159, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,rn, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,KitConst.str30, Sys.context);
    return query;
  }

  public StrRef getCopyTableQuery(StrRef renameBuf,StrRef tn)
  {
    // Calls getCols twice and getColsNotNull once, each of which rebuilds colName. Each result is
    // appended to query before the next call, so the three parts stay distinct. The target is tn
    // and the source is the parameter renameBuf, which shadows the field of the same name.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query,KitConst.str160, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,tn, Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,getCols((byte)1), Sys.context);
    Str_n.concat(query,KitConst.str161, Sys.context);
    Str_n.concat(query,getCols((byte)0), Sys.context);
    Str_n.concat(query,KitConst.str28, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,renameBuf, Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,KitConst.str58, Sys.context);
    Str_n.concat(query,getColsNotNull(), Sys.context);
    Str_n.concat(query,KitConst.str30, Sys.context);
    return query;
  }

  public StrRef getUpdateQuery()
  {
    // colName gets the str150 opening, and colVal starts with the UTC timestamp between str162 and
    // str47. Each ready column then adds its name to colName and its getInStr value to colVal,
    // both after str152, in the same child order, so names and values line up.
    Str_n.clear(query, Sys.context);
    Str_n.clear(colName, Sys.context);
    Str_n.clear(colVal, Sys.context);

    Component e = Sys.app.lookup(children & 0xffff);

    Str_n.concat(colName,KitConst.str150, Sys.context);
// timestamp
    Str_n.concat(colVal,KitConst.str162, Sys.context);
    Str_n.concat(colVal,getUTCTimeString(), Sys.context);
    Str_n.concat(colVal,KitConst.str47, Sys.context);

    while ( (e != null) )
    {
      if ( (e.type.is(KitConst.typesqlColumn) != 0) )
      {
        if ( (((sqlColumn)e).columnReady != 0) )
        {
          Str_n.concat(colName,KitConst.str152, Sys.context);
          Str_n.concat(colName,KitConst.str29, Sys.context);
          Str_n.concat(colName,((sqlColumn)e).getColName(), Sys.context);
          Str_n.concat(colName,KitConst.str27, Sys.context);

          Str_n.concat(colVal,KitConst.str152, Sys.context);
          Str_n.concat(colVal,((sqlColumn)e).getInStr(), Sys.context);
        }
      }
      e = Sys.app.lookup(e.nextSibling & 0xffff);
    }

    Str_n.concat(colName,KitConst.str70, Sys.context);
    Str_n.concat(colVal,KitConst.str70, Sys.context);

    Str_n.concat(query,KitConst.str163, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,colName, Sys.context);
    Str_n.concat(query,KitConst.str164, Sys.context);
    Str_n.concat(query,colVal, Sys.context);
    Str_n.concat(query,KitConst.str30, Sys.context);
    return query;
  }

// fifo
  public StrRef getDeleteNRowQuery(int num)
  {
    // Deletes num rows picked by a subquery on the same table, with num written in decimal between
    // str167 and str168. updateRecord_Step passes crcnt - maxRecord + 1.
    Str_n.clear(query, Sys.context);

    Str_n.concat(query,KitConst.str165, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,KitConst.str166, Sys.context);
    Str_n.concat(query,KitConst.str29, Sys.context);
    Str_n.concat(query,Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query,KitConst.str27, Sys.context);
    Str_n.concat(query,KitConst.str167, Sys.context);
    Str_n.concat(query,Sys_n.intStr(num, Sys.context), Sys.context);
    Str_n.concat(query,KitConst.str168, Sys.context);
    return query;
  }

// the index name is always built from the tableName slot
  public void setNewIndex(StrRef tn)
  {
    // The previous newIndex is discarded; lastIndex still holds the old name so the structure jobs
    // can drop it.
    newIndex.clear();
    newIndex.concat(Buf_n.toStr(tableName, Sys.context));
    newIndex.concat(KitConst.str169);
  }

  public StrRef getNewIndex()
  {
    return Buf_n.toStr(newIndex, Sys.context);
  }


  public StrRef getCreateIndexQuery(StrRef tableName,StrRef indexName,byte un)
  {
    // un 1 selects KitConst.str171 and any other value str170. The parameter tableName shadows the
    // Buf field of the same name.
    Str_n.clear(query, Sys.context);

    if ( ((un ^ 1) != 0) )
    {
      Str_n.concat(query,KitConst.str170, Sys.context);
    }
    else
    {
      Str_n.concat(query,KitConst.str171, Sys.context);
    }
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,indexName, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,KitConst.str172, Sys.context);
    Str_n.concat(query,KitConst.str173, Sys.context);
    Str_n.concat(query,tableName, Sys.context);
    Str_n.concat(query,KitConst.str173, Sys.context);
    Str_n.concat(query,KitConst.str174, Sys.context);
    Str_n.concat(query,KitConst.str30, Sys.context);
    return query;
  }

  public StrRef getDropIndexQuery(StrRef indexName)
  {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query,KitConst.str175, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,indexName, Sys.context);
    Str_n.concat(query,KitConst.str47, Sys.context);
    Str_n.concat(query,KitConst.str30, Sys.context);
    return query;
  }

////////////////////////////////////////////////////////////////
// Validate
////////////////////////////////////////////////////////////////

  public void init()
  {
    // Validates, then registers this table in the service queue. If enqueue refuses, maxTable is
    // set, and execute returns early from then on. updateQueueSize and initRecordType run even
    // without a service.
    sqlite3Service ss = getService();
    if (ss == null)
      setErr(-4,null,null,null);
    else
    {
      validate();
      if ( ((ss.getQueue().enqueue(this) ^ 1) != 0) )
      {
        // Error -8 only writes its status text; it leaves isReady as it was.
        maxTable = 1;
        setErr(-8,KitConst.str14,KitConst.str14,KitConst.str14);
      }
    }
    updateQueueSize();
    initRecordType();
  }

  public StrRef getUTCTimeString()
  {
    // Converts dtss.nanos through tempDT. The result is year, str43, month label, str43, day,
    // str44, hour, str45, minute, str45, second, with each value below 10 prefixed by
    // KitConst.str7; for example, day 5 becomes str7 followed by 5. Without the time service,
    // KitConst.str34 is returned.
    DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtss != null)
    {
// get time in utc
      long ts = dtss.nanos;
      tempDT.reset();
      tempDT.fromNanos(ts);
      tempDTBuf.clear();
      tempDTBuf.concat(Sys_n.intStr(tempDT.year & 0xffff, Sys.context));
      tempDTBuf.concat(KitConst.str43);
      // The month is masked to 0..255 before 1 is subtracted, so month 1 selects the first label.
      tempDTBuf.concat(month[(tempDT.month & 0xff) - 1]);
      tempDTBuf.concat(KitConst.str43);

      if ( ((tempDT.day & 0xff) < 10) )
      {
        tempDTBuf.concat(KitConst.str7);
      }
      tempDTBuf.concat(Sys_n.intStr(tempDT.day & 0xff, Sys.context));
      tempDTBuf.concat(KitConst.str44);

      if ( ((tempDT.hour & 0xff) < 10) )
      {
        tempDTBuf.concat(KitConst.str7);
      }
      tempDTBuf.concat(Sys_n.intStr(tempDT.hour & 0xff, Sys.context));
      tempDTBuf.concat(KitConst.str45);

      if ( ((tempDT.minute & 0xff) < 10) )
      {
        tempDTBuf.concat(KitConst.str7);
      }
      tempDTBuf.concat(Sys_n.intStr(tempDT.minute & 0xff, Sys.context));
      tempDTBuf.concat(KitConst.str45);

      if ( ((tempDT.second & 0xff) < 10) )
      {
        tempDTBuf.concat(KitConst.str7);
      }
      tempDTBuf.concat(Sys_n.intStr(tempDT.second & 0xff, Sys.context));

      return Buf_n.toStr(tempDTBuf, Sys.context);
    }
    else
    {
      return KitConst.str34;
    }
  }

  public byte validate()
  {
    // Returns 1 only when the time service exists, the name check passes and the children are
    // valid. validateChild is skipped when the name check fails.
    byte result = 1;
    DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // timeServiceOk is set to 1 up front and cleared only when the time service is missing, which
    // also starts the 5 s wait before execute retries.
    timeServiceOk = 1;

// check for service running before setting milestone
    if (dtss == null)
    {
      setErr(-7,null,null,null);
      timeServiceOk = 0;
      setTimeServiceTimeout();
      return 0;
    }

    if ( ((validateName() ^ 1) != 0) )
    {
      result = 0;
    }
    else if ( ((validateChild() ^ 1) != 0) )
    {
      result = 0;
    }

    sqlite3Service ss = getService();

    if (ss != null)
    {
      // The service is asked to check validation whatever the result here.
      ss.checkValidate();
    }

    return result;
  }

  public byte validateChild()
  {
    // isReady starts at 1 and is ANDed with each column's validateColumn result, so any invalid
    // column leaves it at 0; for example, results 1, 0, 1 give 0.
    byte hasColumn = 0;
    Component e = Sys.app.lookup(children & 0xffff);

    setBool(KitConst.slotsqlTable_isReady, (byte)1);

    while ( (e != null) )
    {
      if ( (e.type.is(KitConst.typesqlColumn) != 0) )
      {
        hasColumn = 1; // contain sqlcolumn as it's child, valid
// table is ready only if every column is valid
        setBool(KitConst.slotsqlTable_isReady, (byte)(isReady & ((sqlColumn)e).validateColumn()));
      }
      e = Sys.app.lookup(e.nextSibling & 0xffff);
    }

// no children
    if ( ((hasColumn ^ 1) != 0) )
    {
      // setErr also clears isReady, so a table without columns is never ready.
      setErr(-1,null,null,null);
      return 0;
    }
// child not ready
    if ( ((isReady ^ 1) != 0) )
    {
      // isReady is already 0 here, so only the status text is written.
      super.status.copyFromStr(KitConst.str176);
      changed(KitConst.slotsqlBase_status);
      return 0;
    }
// validated
    setOk();
    setBool(KitConst.slotsqlTable_isReady, (byte)1);
    return 1;
  }

  public byte validateName()
  {
// both names cannot be empty
    if ( (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context),KitConst.str14, Sys.context) != 0) && (Str_n.equals(Buf_n.toStr(tableName, Sys.context),KitConst.str14, Sys.context) != 0) )
    {
      setErr(-5,KitConst.str14,KitConst.str14,KitConst.str14);
      return 0;
    }
// a new name must not be used by another table of the service
    if ( ((Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context),KitConst.str14, Sys.context) ^ 1) != 0) )
    {
      // The service's children are walked, so only sibling tables under the same service are
      // compared.
      Component parent = getService();
      if (parent == null)
      {
        setErr(-4,null,null,null);
        return 0;
      }

// parent valid
      setOk();
      setBool(KitConst.slotsqlTable_isReady, (byte)1);
      Component e = Sys.app.lookup(parent.children & 0xffff);

      while ( (e != null) )
      {
        if ( (e.type.is(KitConst.typesqlTable) != 0) && ((Str_n.equals(e.name,name, Sys.context) ^ 1) != 0) )
        {
          if ( (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context),Buf_n.toStr(((sqlTable)e).tableNameBuf, Sys.context), Sys.context) != 0) || (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context),Buf_n.toStr(((sqlTable)e).tableName, Sys.context), Sys.context) != 0) )
          {
            // The conflicting table's component name goes into the -6 status text, between str18
            // and str19.
            setErr(-6,null,null,e.name);
            return 0;
          }
        }
        e = Sys.app.lookup(e.nextSibling & 0xffff);
      }
    }
    setOk();
    return 1;
  }

  public void chkIsOk()
  {
    // A lighter check than validateChild: it reads each column's columnReady flag instead of
    // calling validateColumn, and reports the first unready column by name with -2.
    Component e = Sys.app.lookup(children & 0xffff);
    byte hasColumn = 0;

    while ( (e!=null) )
    {
      if ( (e.type.is(KitConst.typesqlColumn) != 0) )
      {
        hasColumn = 1;
        if ( ((((sqlColumn)e).columnReady ^ 1) != 0) )
        {
          setErr(-2,e.name,null,null);
          return;
        }
      }

      e = Sys.app.lookup(e.nextSibling & 0xffff);
    }

    if ( ((hasColumn ^ 1) != 0) )
    {
      setErr(-1,null,null,null);
    }
    else
    {
      setOk();
      setBool(KitConst.slotsqlTable_isReady, (byte)1);
    }
  }

////////////////////////////////////////////////////////////////
// Functions
////////////////////////////////////////////////////////////////

  public void setTimeServiceTimeout()
  {
// 5s timeout
    timeServiceTimeout = Sys_n.ticks(Sys.context) + 5000000000L;
  }

  public void setErr(int code,StrRef cmd,StrRef curTableName,StrRef tabName)
  {
    // Writes a status text for each negative code, notifies the status slot and clears isReady. -8
    // returns right after notifying. An unknown code keeps the old text but still notifies and
    // clears isReady.
    switch(code)
    {
    case -8:
      super.status.copyFromStr(KitConst.str56);
      changed(KitConst.slotsqlBase_status);
      return;
    case -7:
      super.status.copyFromStr(KitConst.str183);
      break;
    case -6:
      super.status.copyFromStr(KitConst.str182);
      super.status.concat(KitConst.str18);
      super.status.concat(tabName);
      super.status.concat(KitConst.str19);
      break;
    case -5:
      super.status.copyFromStr(KitConst.str180);
      break;
    case -4:
      super.status.copyFromStr(KitConst.str181);
      break;
    case -3:
      super.status.copyFromStr(KitConst.str178);
      super.status.concat(cmd);
      super.status.concat(KitConst.str70);
      break;
    case -2:
      super.status.copyFromStr(KitConst.str179);
      super.status.concat(cmd);
      super.status.concat(KitConst.str8);
      super.status.concat(curTableName);
      super.status.concat(KitConst.str70);
      break;
    case -1:
      super.status.copyFromStr(KitConst.str177);
      break;
    default:
      break;
    }
    changed(KitConst.slotsqlBase_status);
    setBool(KitConst.slotsqlTable_isReady, (byte)0);
  }

  public void setSQLErr(sqlite3Service ss,StrRef cmd)
  {
    // The status becomes the failed step's label, then str184, str185 and the service's own error
    // text. Unlike setErr, it leaves isReady unchanged.
    super.status.copyFromStr(cmd);
    super.status.concat(KitConst.str184);
    super.status.concat(KitConst.str185);
    StrRef se = ss.getErr();
    super.status.concat(se);
    if ( (super.debug != 0) )
    {
      ((OutStream) Sys.out).print(KitConst.str186).print(se).nl();
    }
    changed(KitConst.slotsqlBase_status);
  }

  public void setOk()
  {
    // Called at the start of every database job, so a later failure overwrites the status while
    // isReady stays 1.
    setBool(KitConst.slotsqlTable_isReady, (byte)1);
    setStatusOk();
  }

////////////////////////////////////////////////////////////////
// scheduling recording
////////////////////////////////////////////////////////////////

// COV based recording
  public byte isCov()
  {
    return isCovRec;
  }

// record when update trigger is true
  public byte isTrigger()
  {
    return isTriggerOnly;
  }

  public byte isOnHour()
  {
   return isOnHourRec;
  }

// return 1 if received at least 1 on hr interval
  public byte isOnHourActivated(long curHrMin)
  {
    // For intervals of 60 or more, returns 1 only when curHrMin equals the current YYYYMMDDhhmm
    // stamp. Below 60, curHrMin is compared with an hhmm value (13:25 gives 1325), and the result
    // is 1 when they differ and the minute qualifies as in execute.
    DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtss == null)
    {
      return 0;
    }

    if ( (recordInterval >= 60) )
    {
// convert current time to 20070130 0900 format
      long curStamp = dtss.year * 100000000L + (dtss.month & 0xff) * 1000000L + (long)(dtss.day & 0xff) * 10000
          + (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);
      if ( (curHrMin != curStamp) )
      {
        return 0;
      }
      else
      {
        return 1;
      }
    }
    else
    {
      long td = (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);

      if ( (curHrMin != td) )
      {
        int cm = dtss.minute & 0xff;
        if ( (recordInterval != 0 && cm % recordInterval == 0) || (cm == 0) )
        {
          return 1;
        }
      }
    }

    return 0;
  }

// return next on hr interval required recording time
  public long getNextOnHour()
  {
    int nextHMin;
    int chm;
    int nh;
    int cm;

    DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtss == null)
    {
      return -1;
    }

    // Below 60, the current time is returned as hhmm; for example, 09:05 gives 905.
    if ( (recordInterval < 60) )
    {
// recording interval < 60, all recording will synchronize with minute value 0
      return (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);
    }
// recording interval >= 60
// 20070130 0900 format of the current time
    long curStamp = dtss.year * 100000000L + (dtss.month & 0xff) * 1000000L + (long)(dtss.day & 0xff) * 10000
        + (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);
// current time converted to mins from midnight
    chm = (dtss.hour & 0xff) * 60 + (dtss.minute & 0xff);
// start of the next interval
    nextHMin = recordInterval * (chm / recordInterval + 1);

// next hr min is at next day
    if ( (nextHMin >= 1440) )
    {
// copy local date at midnight
      onHourDt.reset();
      // nextHMin rounds the current minute of the day up to the next multiple of recordInterval.
      // For example, 22:30 (1350) with interval 120 gives 120*(11+1) = 1440, which rolls over to
      // midnight. The local date is rebuilt at 00:00 with the service's offset and one day of
      // nanoseconds is added, so month and year ends roll over through toNanos and fromNanos.
      onHourDt.utcOffset = dtss.utcOffset;
      onHourDt.year = (short)dtss.year;
      onHourDt.month = (byte)(dtss.month & 0xff);
      onHourDt.day = (byte)(dtss.day & 0xff);
      onHourDt.hour = 0;
      onHourDt.minute = 0;
      onHourDt.second = 0;

      long onHr = onHourDt.toNanos() + 86400000000000L; // add a day

      onHourDt.reset();
      onHourDt.utcOffset = dtss.utcOffset;
      onHourDt.fromNanos(onHr);

      return (onHourDt.year & 0xffff) * 100000000L + (onHourDt.month & 0xff) * 1000000L
          + (long)(onHourDt.day & 0xff) * 10000 + (long)(onHourDt.hour & 0xff) * 100
          + (onHourDt.minute & 0xff);
    }

// convert back to hr min format
    nh = nextHMin / 60;
    // For example, 09:05 is minute 545; with interval 60, nextHMin is 600, nh is 10 and cm is 0,
    // and the result is the current date followed by 1000.
    cm = nextHMin % 60;

// 20070130 0900 format for next recorded time;
    return dtss.year * 100000000L + (dtss.month & 0xff) * 1000000L + (long)(dtss.day & 0xff) * 10000
        + (long)nh * 100 + cm;
  }

public void initRecordType()
{
  // Maps recordType to the flags execute dispatches on: 0 is COV, 1 a tick interval, 2 on-hour
  // minutes, 3 trigger only, and any other value stamp based, which execute handles as daily for
  // 4, weekly for 5, monthly for 6 and yearly for 7. intervCount is reseeded in the unit each mode
  // compares against, so changing the type restarts the count.
  switch( recordType & 0xff)
  {
    case 0: // Cov Base
      isCovRec = 1;
      isOnHourRec = 0;
      isTriggerOnly = 0;
     break;
    case 1: // Min base & Hr Base
    case 2:
      isCovRec = 0;
      isTriggerOnly = 0;
      if ( ((recordType & 0xff) == 2) )
      {
        isOnHourRec = 1;
        DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        // Seeds intervCount with minutes since midnight, matching td in execute. Without the time
        // service, intervCount keeps its old value.
        if (dtss != null)
         intervCount = (long)((dtss.hour & 0xff) * 60) + (dtss.minute & 0xff);
      }
      else
      {
        isOnHourRec = 0;
        // Type 1 counts in ticks from this moment, so the first record comes a full interval
        // later.
        intervCount = Sys_n.ticks(Sys.context); // init updating interval count
      }

      break;
    case 3: // update trigger Based
      isCovRec = 0;
      isOnHourRec = 0;
      isTriggerOnly = 1;
     break;
// other record types start counting from the current time stamp
    default:
    {
       isCovRec = 0;
       isOnHourRec = 0;
       isTriggerOnly = 0;

      // The YYYYMMDDhhmm stamp of now means a boundary in the current minute does not fire,
      // because execute requires td > intervCount.
      DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dtss != null)
      {
    // 20070130 09 00 format for curHrMin;
        intervCount = dtss.year * 100000000L + (dtss.month & 0xff) * 1000000L + (long)(dtss.day & 0xff) * 10000
            + (long)(dtss.hour & 0xff) * 100 + (dtss.minute & 0xff);
      }
      break;
    }
  }
}

  public void updateLastRecorded()
  {
    // Writes the service's local time as year, str43, two-digit month, str43, two-digit day,
    // str44, hh, str45, mm, str45, ss, then the offset. Unlike getUTCTimeString, the month is
    // numeric and padded with KitConst.str7.
    DateTimeServiceStd dtss = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtss == null)
    {
      return;
    }

    lastRecorded.clear();
    lastRecorded.concat(Sys_n.intStr(dtss.year, Sys.context));
    lastRecorded.concat(KitConst.str43);

    if ( ((dtss.month & 0xff) < 10) )
    {
      lastRecorded.concat(KitConst.str7);
    }

    lastRecorded.concat(Sys_n.intStr(dtss.month & 0xff, Sys.context));
    lastRecorded.concat(KitConst.str43);

    if ( ((dtss.day & 0xff) < 10) )
    {
      lastRecorded.concat(KitConst.str7);
    }

    lastRecorded.concat(Sys_n.intStr(dtss.day & 0xff, Sys.context));
    lastRecorded.concat(KitConst.str44);

    if ( ((dtss.hour & 0xff) < 10) )
    {
      lastRecorded.concat(KitConst.str7);
    }

    lastRecorded.concat(Sys_n.intStr(dtss.hour & 0xff, Sys.context));
    lastRecorded.concat(KitConst.str45);

    if ( ((dtss.minute & 0xff) < 10) )
    {
      lastRecorded.concat(KitConst.str7);
    }

    lastRecorded.concat(Sys_n.intStr(dtss.minute & 0xff, Sys.context));
    lastRecorded.concat(KitConst.str45);

    if ( ((dtss.second & 0xff) < 10) )
    {
      lastRecorded.concat(KitConst.str7);
    }

    lastRecorded.concat(Sys_n.intStr(dtss.second & 0xff, Sys.context));

    int utcOffs = dtss.utcOffset;
// add in the offset
    if ( (utcOffs % 3600 == 0) )
    {
      // A whole-hour offset is written in hours followed by str53, so 7200 s becomes 2. Any other
      // offset stays in seconds followed by str54, so 19800 is written as 19800.
      lastRecorded
      .concat(KitConst.str32)
       .concat(Sys_n.intStr(utcOffs / 3600, Sys.context))
       .concat(KitConst.str53);
    }
    else
    {
      lastRecorded
      .concat(KitConst.str32)
       .concat(Sys_n.intStr(utcOffs, Sys.context)) //write in seconds
       .concat(KitConst.str54);
    }

    changed(KitConst.slotsqlTable_lastRecorded);
  }

  public void _iInit()
  {
    // Defaults are recordType 2 (on-hour minutes) with recordInterval 1, maxRecord 10000, and
    // currentRecord -1, which makes step 2 abandon inserts until a structure job sets a count.
    // Both the recordUpdated pulse and the start delay default to 5 s.
    super._iInit();
    type = KitConst.typesqlTable;
    isReady = 0;
    trigger = 0;
    lastRecorded._iInit(48);
    recordUpdated = 0;
    weekStartDay = 1;
    recordType = 2;
    recordInterval = 1;
    maxRecord = 10000;
    currentRecord = -1;
    queueSize._iInit(6);
    queueSize.copyFromStr(KitConst.str14);
    // The capacities set here bound the name buffers to 32 and the index buffers to 64; renameBuf
    // holds 64 and query 1024 characters.
    tableName._iInit(32);
    tableNameBuf._iInit(32);
    lastIndex._iInit(64);
    newIndex._iInit(64);
    lastTableNameBuf._iInit(32);
    lastTableNameBuf.copyFromStr(KitConst.str14);
    isCallUpdateStruc = 0;
    isCallSyncStruc = 0;
    isCallUpdateRec = 0;
    qInterrupt = 0;
    timeServiceOk = 0;
    timeServiceTimeout = 0L;
    revalidate = 0;
    step = 0;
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
    Str_n._iInit(query,1024, Sys.context);
    Str_n._iInit(colName,1032, Sys.context);
    Str_n._iInit(colVal,768, Sys.context);
    Str_n._iInit(renameBuf,64, Sys.context);
    oneShotUpdated = 0;
    oneShotTimer = 0L;
    oneShotTimeout = 5000000000L;
    maxTable = 0;
    initDly = 5;
    initDlyCounter = 0L;
  }

}
