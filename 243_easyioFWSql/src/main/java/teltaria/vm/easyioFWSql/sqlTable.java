/*
 * Logs the values of child sqlColumn components as rows in a SQLite table reached through the
 * parent sqlite3Service. execute() runs every cycle: it waits out the start delay, runs init() and
 * a structure update once, carries out any pending structure rebuild, and then decides from
 * recordType when a row is due. A due row becomes an insert query in the table's own queue.
 * qInterface() drains that queue one updateRecord_Step stage per call and retries failed inserts,
 * while structure work (rename, new columns, index, rebuild) runs to completion in one call. All
 * query builders write into the shared query, colName and colVal buffers, so a built query must be
 * used before the next builder runs.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * A table component whose sqlColumn children are found by walking the children and nextSibling
 * links. It registers itself with the parent service's queue in init() and takes a share of the
 * service's row allowance through validateMaxRecord().
 */
public class sqlTable extends sqlBase {
  /**
   * Set by setOk() and validateChild(), cleared by setErr(); it is the AND of every child column's
   * validation and gates both scheduling and callUpdateRecord().
   */
  public byte isReady;
  /**
   * Only a rising edge counts: changed() requests a record when trigger becomes non-zero while
   * lastTrigger is not 1.
   */
  public byte trigger;
  /**
   * Local time of the last successful insert, written by updateLastRecorded() into a 48 byte
   * buffer.
   */
  public Buf lastRecorded = new Buf();
  /**
   * Pulsed to 1 after each successful insert and back to 0 once oneShotTimeout has passed.
   */
  public byte recordUpdated;
  public static StrRef weekStartStr;
  /**
   * Compared with the time service's dayOfWeek for weekly recording; defaults to 1.
   */
  public int weekStartDay;
  public static StrRef recordTypeRange;
  /**
   * Selects the schedule: 0 change of value, 1 interval, 2 on the hour, 3 trigger only, 4 daily, 5
   * weekly, 6 monthly, 7 yearly; initRecordType() turns it into the isCovRec, isOnHourRec and
   * isTriggerOnly flags.
   */
  public byte recordType;
  /**
   * In minutes; interval mode converts it to ticks, on-hour mode uses it as a step in minutes of
   * the day.
   */
  public int recordInterval;
  /**
   * Row cap enforced before each insert: with currentRecord 100 and maxRecord 100, step 2 deletes
   * 1 row so the insert leaves exactly 100.
   */
  public int maxRecord;
  /**
   * Cached row count; -1 until a structure update counts the rows, and step 2 refuses to insert
   * while it is -1.
   */
  public int currentRecord;
  /**
   * Text made of the current queue length, the separator str8 and the queue capacity.
   */
  public Buf queueSize = new Buf();
  /**
   * Name of the table as it exists in the database; tableNameBuf holds the requested name, and
   * updateTablename() creates or renames so that the two agree.
   */
  public Buf tableName = new Buf();
  public Buf tableNameBuf = new Buf();
  /**
   * Name of the index created by the last successful structure update, dropped before a new one is
   * made; newIndex holds the candidate until then.
   */
  public Buf lastIndex = new Buf();
  public Buf newIndex = new Buf();
  public int retryInterval; // in minute, 0 - no retry
  /**
   * Last accepted tableNameBuf value, restored when a reserved name is entered.
   */
  public Buf lastTableNameBuf = new Buf();

  /**
   * Request flags set by updateStructure(), syncStructure() and callUpdateRecord() and consumed by
   * the next execute() cycle.
   */
  public byte isCallUpdateStruc;
  public byte isCallSyncStruc;
  public byte isCallUpdateRec; // quick record when trigger on

  /**
   * Non-zero while a structure job runs; qInterface() then only reports step, and scheduled
   * records are skipped rather than queued.
   */
  public byte qInterrupt;

  /**
   * Cleared when the time service is missing; execute() calls validate() again once
   * timeServiceTimeout has passed.
   */
  public byte timeServiceOk;
  public long timeServiceTimeout;

  /**
   * When set, the next execute() cycle calls validate() once and clears it.
   */
  public byte revalidate;

  /**
   * Stage of updateRecord_Step: 0 to 5 run the insert, 6 closes the database and -1 means the job
   * has ended.
   */
  public int step;
  /**
   * 1 when the last insert job reached its final statement successfully, 0 after any failure;
   * qInterface() reads it once the step returns -1.
   */
  public byte stepComplete;
  public int lastRecordCount; // keep track of recordCount prior to UpdateRecord_Step
  /**
   * Scratch date and buffer used by getUTCTimeString(), rewritten on every call.
   */
  public DateTime tempDT = new DateTime();
  public Buf tempDTBuf = new Buf();
  /**
   * Twelve month texts indexed by month minus 1 in getUTCTimeString(), so month 1 picks str199 and
   * month 12 picks str210.
   */
  public static StrRef[] month = {
    KitConst.str199,
    KitConst.str200,
    KitConst.str201,
    KitConst.str202,
    KitConst.str203,
    KitConst.str204,
    KitConst.str205,
    KitConst.str206,
    KitConst.str207,
    KitConst.str208,
    KitConst.str209,
    KitConst.str210
  };

  /**
   * Set by initRecordType() for recordType 2; onHourDt is scratch for the day rollover in
   * getNextOnHour().
   */
  public byte isOnHourRec;
  public DateTime onHourDt = new DateTime();
  /**
   * Per table command queue of items holding a command number and a query; only command 3, an
   * insert, is acted on.
   */
  public sqlQueue queue = new sqlQueue();
  /**
   * Meaning depends on the mode: ticks of the last record in interval mode, minute of the day
   * (hour*60+minute) in on-hour mode, and a yyyymmddhhmm number in the calendar modes.
   */
  public long intervCount;

  /**
   * Mode flags derived from recordType; when either of the first two is set, execute() schedules
   * nothing by time.
   */
  public byte isCovRec;
  public byte isTriggerOnly;
  public byte lastTrigger;

  /**
   * Shared 2048 character output of every get...Query builder; each builder clears it, so the
   * previous query is lost.
   */
  public StrRef query = StrRef.make(2048);
  /**
   * colName and colVal are scratch lists for column names, types and values, cleared by each
   * builder that uses them.
   */
  public StrRef colName = StrRef.make(1032);
  public StrRef colVal = StrRef.make(768);
  /**
   * Current table name followed by str131, filled by updateTablename() and used by
   * syncTableStructure() as the temporary name during a rebuild.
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
  public static int ERR_MAX_RECORD;
  public static int ERR_ZERO_RECORD;

  public static int Q_UPDATESTRUC;
  public static int Q_PACKSTRUC;
  public static int Q_UPDATEREC;

  public static int STEP_COMMIT;
  public static int STEP_END;

  /**
   * Drives the recordUpdated pulse: oneShotTimer holds the ticks of the last success and
   * oneShotTimeout its length (5 s by default).
   */
  public byte oneShotUpdated;
  public long oneShotTimer;
  public long oneShotTimeout;
  /**
   * Set when the service queue refuses to register this table; execute() then returns at once on
   * every cycle.
   */
  public byte maxTable;

  /**
   * initDly is a delay in seconds counted from initDlyCounter, the ticks taken in start().
   */
  public long initDly;
  public long initDlyCounter;

  /**
   * retryCount counts failed attempts of the head insert, and retryDly holds the ticks of the last
   * failure.
   */
  public int retryCount;
  public static int maxRetry;
  public long retryDly;
  /**
   * Row allowance already granted by the service; validateMaxRecord() asks only for the difference
   * to maxRecord, and stop() gives it back.
   */
  public int lastMaxRecord;

  /**
   * Marks the table for the one-time init in execute() and counts it in the platform's startup
   * counter, which execute() decrements after the init.
   */
  public void start() {
    super.firstStart = 1;
    EasyIOPlatform.tableStartupCount++;
    initDlyCounter = Sys_n.ticks(Sys.context);
  }

  /**
   * Removes this table from the service queue, asks the service to revalidate and returns the
   * granted row allowance.
   */
  public void stop() {
    sqlite3Service svr = getService();
    if (svr != null) {
      svr.getQueue().dequeue(super.qID);
      super.qID = -1;
      svr.revalidate = 1;
      svr.requestLimitRelease(lastMaxRecord);
    }
  }

  /**
   * Slot names are compared by reference with KitConst constants, so only the exact interned names
   * match.
   */
  public void changed(Slot slot) {
    super.changed(slot);
    if ((slot.name == KitConst.str74)
        || (slot.name == KitConst.str75)
        || (slot.name == KitConst.str76)) {
      // Any of these three slots changes the schedule flags and resets intervCount, so the next
      // record waits for a fresh boundary.
      initRecordType();
    } else if (slot.name == KitConst.str77) {
      sqlite3Service svr = getService();
      // A name change makes the service validate all tables; without a service the table reports
      // error -4 and is marked not ready.
      if (svr == null) this.setErr(-4, null, null, null);
      else svr.validateAllTable();

      // reserved table names are rejected and the previous name is restored
      if ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str78, Sys.context) != 0)
          || (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str79, Sys.context) != 0)
          || (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str80, Sys.context) != 0)
          || (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str81, Sys.context) != 0)) {
        // Restores the last accepted name and reports the slot change so the shown value reverts.
        tableNameBuf.copyFromBuf(lastTableNameBuf);
        changed(KitConst.slotsqlTable_tableNameBuf);
      } else {
        lastTableNameBuf.copyFromBuf(tableNameBuf);
      }
    } else if (slot.name == KitConst.str82) {
      sqlite3Service svr = getService();
      if (svr == null) this.setErr(-4, null, null, null);
      else svr.validateAllTable();
    }
    // lastTrigger is updated whether or not a record was requested, so an edge that arrives while
    // qInterrupt is set does not produce a record later.
    if (slot.name == KitConst.str83) {
      if ((lastTrigger != 1) && (trigger != 0) && (qInterrupt != 1)) {
        callUpdateRecord();
      }
      lastTrigger = trigger;
    }
  }

  public void execute() {
    // Tick differences are compared with seconds times 1000000000, i.e. nanoseconds; with initDly
    // 5 nothing runs in the first 5 s after start().
    if ((Sys_n.ticks(Sys.context) - initDlyCounter) < (initDly * 1000000000L)) {
      return;
    }

    if (maxTable != 0) {
      return;
    }

    // Keeps recordUpdated at 1 until the one-shot time has passed, then clears it and the pulse
    // flag.
    if (oneShotUpdated != 0) {
      if ((Sys_n.ticks(Sys.context) - oneShotTimer) >= oneShotTimeout) {
        this.setBool(KitConst.slotsqlTable_recordUpdated, (byte) (0));
        oneShotUpdated = 0;
      } else {
        this.setBool(KitConst.slotsqlTable_recordUpdated, (byte) (1));
      }
    }

    if (Sys.app.isRunning() != 0) {
      // startupUpdateDelay is static and reset after each init, so tables sharing the class start
      // their structure update at least 3 s apart.
      if ((super.firstStart != 0)
          && ((Sys_n.ticks(Sys.context) - startupUpdateDelay) >= (3L * 1000000000L))) {
        init();
        updateStructure();
        super.firstStart = 0;
        startupUpdateDelay = Sys_n.ticks(Sys.context);
        // Reporting maxRecord as changed lets the slot machinery push the value after the first
        // structure request.
        changed(KitConst.slotsqlTable_maxRecord);
        EasyIOPlatform.tableStartupCount--;
      }

      if (revalidate != 0) {
        validate();
        revalidate = 0;
      }

      // Nothing is scheduled until the table is ready; if the time service was the cause,
      // validate() is retried after its 5 s timeout.
      if (isReady != 1) {
        if ((timeServiceOk != 1) && (Sys_n.ticks(Sys.context) >= timeServiceTimeout)) {
          validate();
        }
        return;
      }

      // A rebuild closes the database first and sets qInterrupt so the queue stops stepping
      // inserts meanwhile. On success the app is saved and queued inserts are discarded, as they
      // were built for the old layout.
      if (isCallSyncStruc != 0) {
        qInterrupt = 1;
        isCallUpdateRec = 0;
        {
          sqlite3Service service = getService();
          if (service != null) {
            service.closeDB(super.debug);
            if (syncTableStructure() != 0) {
              Sys.app.save();
              queue.clearQueue();
            }
          }
        }
        isCallSyncStruc = 0;
        qInterrupt = 0;
        step = 0;
      } else if (isCallUpdateStruc != 0) {
        qInterrupt = 1;
        isCallUpdateRec = 0;
        // While the update runs, a qInterface() poll reports step 6.
        step = 6;
        {
          sqlite3Service service = getService();
          if (service != null) {
            service.closeDB(super.debug);
            if (updateTableStructure() != 0) {
              Sys.app.save();
              queue.clearQueue();
            }
          }
        }
        isCallUpdateStruc = 0;
        qInterrupt = 0;
        step = 0;
      } else if (isCallUpdateRec != 0) {
        // When the queue is full the request flag stays set and the enqueue is tried again on the
        // next cycle.
        if (queue.isFull() != 1) {
          queue.enqueue(3, getUpdateQuery());
          updateQueueSize();
          isCallUpdateRec = 0;
        }
      }

      if ((super.enable != 1) || (isReady != 1)) return;

      if (isCov() == 1) {
        return;
      }
      if (isTrigger() == 1) {
        return;
      }

      // hourMin is the minute of the day, e.g. 13:45 gives 825; storing it in intervCount lets
      // each minute record at most once.
      if (isOnHour() != 0) {
        {
          DateTimeServiceStd dts =
              (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
          if (dts == null) {
            return;
          }

          long hourMin = (dts.hour & 0xff) * 60 + (dts.minute & 0xff);
          if (recordInterval < 60) {
            if (hourMin != intervCount) {
              // record when the minute falls on the interval
              int mins = (dts.minute & 0xff);
              // With recordInterval 15, minutes 0, 15, 30 and 45 record; with 7, minutes 0, 7 … 56
              // and again minute 0, because minute 0 always records.
              if (((recordInterval != 0) && ((mins % recordInterval) == 0)) || (mins == 0)) {
                if (qInterrupt != 1) {
                  callUpdateRecord();
                }

                intervCount = hourMin;
              }
            }
          } else {
            if (hourMin != intervCount) {
              // record when the minutes since the last record are a multiple of the interval
              if ((((hourMin - intervCount) % recordInterval) == 0) || (hourMin == 0)) {
                if (qInterrupt != 1) {
                  callUpdateRecord();
                }

                // intervCount moves on even when qInterrupt blocked the request, so that slot is
                // skipped, not deferred; the calendar and interval branches below do the same.
                intervCount = hourMin;
              }
            }
          }
        }
      } else if (recordType == 4) { // daily
        {
          DateTimeServiceStd dts =
              (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
          if (dts == null) {
            return;
          }

          // yyyymmddhhmm number: year*100000000 + month*1000000 + day*10000 + hour*100 + minute,
          // so day 7 at 13:05 contributes 70000 + 1300 + 5. The daily check records at 00:00, and
          // ymd > intervCount stops a second record within that minute.
          long ymd =
              (dts.year) * 100000000L
                  + (long) (dts.month & 0xff) * 1000000L
                  + (long) (dts.day & 0xff) * 10000
                  + (long) (dts.hour & 0xff) * 100
                  + (dts.minute & 0xff);

          if ((ymd > intervCount)
              && (((dts.hour & 0xff) == 0) || ((dts.hour & 0xff) == 0))
              && (((dts.minute & 0xff) == 0) || ((dts.minute & 0xff) == 0))) {
            if (qInterrupt != 1) {
              callUpdateRecord();
            }
            intervCount = ymd;
          }
        }
      } else if (recordType == 5) { // weekly
        {
          DateTimeServiceStd dts =
              (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
          if (dts == null) {
            return;
          }

          long ymd =
              (dts.year) * 100000000L
                  + (long) (dts.month & 0xff) * 1000000L
                  + (long) (dts.day & 0xff) * 10000
                  + (long) (dts.hour & 0xff) * 100
                  + (dts.minute & 0xff);

          // Weekly records only at 00:00 on the day whose dayOfWeek equals weekStartDay.
          boolean isWeekStart = ((dts.dayOfWeek & 0xff) == weekStartDay);

          if ((ymd > intervCount)
              && (((dts.hour & 0xff) == 0) || ((dts.hour & 0xff) == 0))
              && (((dts.minute & 0xff) == 0) || ((dts.minute & 0xff) == 0))
              && (isWeekStart)) {
            if (qInterrupt != 1) {
              callUpdateRecord();
            }
            intervCount = ymd;
          }
        }
      } else if (recordType == 6) { // monthly
        {
          DateTimeServiceStd dts =
              (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
          if (dts == null) {
            return;
          }

          long ymd =
              (dts.year) * 100000000L
                  + (long) (dts.month & 0xff) * 1000000L
                  + (long) (dts.day & 0xff) * 10000
                  + (long) (dts.hour & 0xff) * 100
                  + (dts.minute & 0xff);

          // Monthly records at 00:00 on day 1 of the month.
          if ((ymd > intervCount)
              && (((dts.day & 0xff) == 1))
              && (((dts.hour & 0xff) == 0) || ((dts.hour & 0xff) == 0))
              && (((dts.minute & 0xff) == 0) || ((dts.minute & 0xff) == 0))) {
            if (qInterrupt != 1) {
              callUpdateRecord();
            }
            intervCount = ymd;
          }
        }
      } else if (recordType == 7) { // yearly
        {
          DateTimeServiceStd dts =
              (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
          if (dts == null) {
            return;
          }

          long ymd =
              (dts.year) * 100000000L
                  + (long) (dts.month & 0xff) * 1000000L
                  + (long) (dts.day & 0xff) * 10000
                  + (long) (dts.hour & 0xff) * 100
                  + (dts.minute & 0xff);

          // Yearly records at 00:00 on day 1 of month 1.
          if ((ymd > intervCount)
              && (((dts.month & 0xff) == 1))
              && (((dts.day & 0xff) == 1))
              && (((dts.hour & 0xff) == 0) || ((dts.hour & 0xff) == 0))
              && (((dts.minute & 0xff) == 0) || ((dts.minute & 0xff) == 0))) {
            if (qInterrupt != 1) {
              callUpdateRecord();
            }
            intervCount = ymd;
          }
        }
      } else {
        // Interval mode compares ticks: recordInterval 5 needs 5 * 60000000000 = 300000000000
        // ticks. intervCount is reset before the request, so the next period starts from now even
        // if the request is skipped.
        if ((Sys_n.ticks(Sys.context) - intervCount) >= (long) (recordInterval * 60000000000L)) {
          intervCount = Sys_n.ticks(Sys.context);
          if (qInterrupt != 1) {
            callUpdateRecord();
          }
        }
      }
    }
  }

  /**
   * Returns -1 when there is nothing in progress, otherwise the current updateRecord_Step stage;
   * an item stays at the head of the queue until its job ends.
   */
  public int qInterface() {
    // During a structure job the queue is not touched and the step is reported as it stands.
    if (qInterrupt != 0) {
      return step;
    }

    if (queue.isEmpty() != 1) {
      item tenp_item = queue.readQueue();
      int cmd = tenp_item.cmd;
      StrRef localQuery = tenp_item.query;

      switch (cmd) {
        case 3:
          {
            // After a failure the head item waits retryInterval minutes; retryDly is reset to 0
            // after success or a drop, so the next item does not wait.
            if ((Sys_n.ticks(Sys.context) - retryDly) < (long) (retryInterval * 60000000000L)) {
              return -1;
            }

            if (qInterrupt != 0) {
              step = 6;
            }
            // Runs one stage per call. A finished job leaves step at -1, which matches no stage,
            // so step must be set back to 0 (qInterface_reset) before another job can run.
            int qInterfaceUpdateSql = updateRecord_Step(localQuery);
            if (qInterfaceUpdateSql == -1) {
              if (stepComplete != 0) { // ok
                queue.dequeue();
                retryCount = 0;
                retryDly = 0;
                updateLastRecorded();
              } else if ((retryInterval == 0) || (retryCount >= 3)) { // fail
                queue.dequeue(); // remove failed cmd
                retryCount = 0;
                retryDly = 0;
              } else {
                retryCount++;
                retryDly = Sys_n.ticks(Sys.context);
              }
              updateQueueSize();
            }
            return qInterfaceUpdateSql;
          }
      }

      // Items with any command other than 3 are discarded.
      queue.dequeue();
      updateQueueSize();
    }
    return -1;
  }

  /**
   * Readies updateRecord_Step for a new job; stepComplete starts at 1 so that no failure is
   * pending.
   */
  public void qInterface_reset() {
    step = 0;
    stepComplete = 1; // init state
  }

  /**
   * Runs one insert stage per call and returns the next stage, or -1 when the job has ended.
   * Without a service it ends at once with stepComplete 0, which qInterface() handles as a
   * failure.
   */
  public int updateRecord_Step(StrRef query) {
    {
      sqlite3Service service = getService();
      if (service == null) {
        this.setErr(-4, null, null, null);
        step = -1;
        stepComplete = 0;
      } else {
        switch (step) {
          case 0:
            {
              if (super.debug != 0) {
                Sys.out.print(KitConst.str84).nl();
                Sys.out.print(KitConst.str85).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
                Sys.out.print(KitConst.str86).nl();
              }
              setOk();
              // Stage 0 opens the database; on failure it jumps to stage 6 to close it.
              if (service.openDB(super.debug) == 0) {
                setSQLErr(service, KitConst.str87);
                step = 6;
                stepComplete = 0;
              } else {
                step++;
              }
            }
            break;
          case 1:
            {
              if (super.debug != 0) Sys.out.print(KitConst.str88).nl();
              // Stage 1 runs the statement in str89 before any rows are changed.
              if (callQuery(service, KitConst.str89) != 1) {
                setSQLErr(service, KitConst.str90);
                step = 6;
                stepComplete = 0;
              } else {
                step++;
              }
            }
            break;
          case 2:
            {
              if (super.debug != 0) Sys.out.print(KitConst.str91).nl();

              // The local copy shadows the field; the field keeps the count so stages 3 and 5 can
              // put currentRecord back after a failure.
              int lastRecordCount = this.currentRecord;
              this.lastRecordCount = this.currentRecord;

              // currentRecord is -1 until a structure update has counted the rows, so no insert is
              // made before that.
              if (lastRecordCount == -1) {
                setSQLErr(service, KitConst.str92);
                callQuery(service, KitConst.str93);
                step = 6;
                stepComplete = 0;
              } else if (lastRecordCount >= maxRecord) {
                // Deletes enough rows to leave one free place: with 105 rows and maxRecord 100 it
                // deletes 6 and sets currentRecord to 99.
                if (callQuery(service, getDeleteNRowQuery(lastRecordCount - maxRecord + 1)) != 1) {
                  setSQLErr(service, KitConst.str94);
                  callQuery(service, KitConst.str93);
                  step = 6;
                  stepComplete = 0;
                } else {
                  step++;
                  this.setInt(KitConst.slotsqlTable_currentRecord, (maxRecord - 1));
                }
              } else {
                step++;
              }
            }
            break;
          case 3:
            {
              if (super.debug != 0) Sys.out.print(KitConst.str95).nl();
              // Stage 3 sends the insert query given by the queue item, then goes straight to
              // stage 5.
              if (callQuery(service, query) == 0) {
                setSQLErr(service, KitConst.str96);
                callQuery(service, KitConst.str93);
                step = 6;
                stepComplete = 0;
                this.setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
              } else {
                step = 5;
              }
              break;
            }
          case 4:
            break;
          case 5:
            {
              if (super.debug != 0) Sys.out.print(KitConst.str97).nl();
              // Stage 5 runs str98; only its success counts the new row, sets stepComplete and
              // starts the recordUpdated pulse, while failure runs str93 and restores the saved
              // count.
              if (callQuery(service, KitConst.str98) == 0) {
                if (super.debug != 0) Sys.out.print(KitConst.str100).nl();
                setSQLErr(service, KitConst.str101);
                callQuery(service, KitConst.str93);
                this.setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
                stepComplete = 0;
              } else {
                if (super.debug != 0) Sys.out.print(KitConst.str99).nl();
                this.setInt(KitConst.slotsqlTable_currentRecord, currentRecord + 1);
                stepComplete = 1;
                oneShotUpdated = 1;
                oneShotTimer = Sys_n.ticks(Sys.context);
              }
              step = 6;
            }
            break;
          case 6:
            {
              if (super.debug != 0) Sys.out.print(KitConst.str102).nl();
              // Stage 6 always closes the database and ends the job with step -1.
              service.closeDB(super.debug);
              step = -1;
            }
            break;
        }
      }
    }
    return step;
  }

  /**
   * Brings the table in line with the components in one blocking call and returns 1 only if every
   * statement succeeds. The order matters: the rename comes first because the column, index and
   * count queries use tableName, and lastIndex changes only after the final statement.
   */
  public byte updateTableStructure() {
    {
      sqlite3Service service = getService();
      if (service == null) {
        this.setErr(-4, null, null, null);
        return 0;
      }
      setOk();

      if (super.debug != 0) {
        Sys.out.print(KitConst.str103).nl();
        Sys.out.print(KitConst.str85).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
        Sys.out.print(KitConst.str104).nl();
      }

      if (service.openDB(super.debug) == 0) {
        setSQLErr(service, KitConst.str121);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str105).nl();

      if (callQuery(service, KitConst.str89) == 0) {
        setSQLErr(service, KitConst.str120);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str106).nl();

      // rename if tableNameBuf has entries
      if (updateTablename(service) != 1) {
        setSQLErr(service, KitConst.str107);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str108).nl();

      // add new column (if children column entries changed)
      if (updateColumn(service) != 1) {
        setSQLErr(service, KitConst.str109);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }

      // remove old index
      if ((lastIndex.size != 0)
          && (Str_n.equals(Buf_n.toStr(lastIndex, Sys.context), KitConst.str14, Sys.context) != 1)) {
        if (super.debug != 0) Sys.out.print(KitConst.str110).nl();
        if (callQuery(service, getDropIndexQuery(Buf_n.toStr(lastIndex, Sys.context))) != 1) {
          setSQLErr(service, KitConst.str111);
          callQuery(service, KitConst.str93);
          service.closeDB(super.debug);
          return 0;
        }
      }
      if (super.debug != 0) Sys.out.print(KitConst.str112).nl();

      // add index
      setNewIndex(Buf_n.toStr(tableName, Sys.context)); // not definite yet.
      if (callQuery(
              service,
              getCreateIndexQuery(Buf_n.toStr(tableName, Sys.context), getNewIndex(), (byte) (1)))
          != 1) {
        setSQLErr(service, KitConst.str113);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str114).nl();

      // Recounts the rows so the cap check in updateRecord_Step works from the real table size; -1
      // means the count query failed.
      lastRecordCount = currentRecord;
      this.setInt(KitConst.slotsqlTable_currentRecord, getRowCount(service));

      if (super.debug != 0) Sys.out.print(KitConst.str115).printInt(currentRecord).nl();
      if (currentRecord == -1) {
        setSQLErr(service, KitConst.str116);
        callQuery(service, KitConst.str93);
        this.setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
        service.closeDB(super.debug);
        return 0;
      }

      if (super.debug != 0) Sys.out.print(KitConst.str117).nl();
      if (callQuery(service, KitConst.str98) != 1) {
        if (super.debug != 0) Sys.out.print(KitConst.str100).nl();
        setSQLErr(service, KitConst.str118);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str119).nl();

      lastIndex.copyFromBuf(newIndex);
      service.closeDB(super.debug);
      return 1;
    }
  }

  /**
   * With 2 queued items and capacity 10 the text is "2", then str8, then "10".
   */
  public void updateQueueSize() {
    queueSize.clear();

    queueSize.copyFromStr(Sys_n.intStr(queue.getQsize(), Sys.context));

    queueSize.concat(KitConst.str8);

    queueSize.concat(Sys_n.intStr(queue.getMaxSize(), Sys.context));

    changed(KitConst.slotsqlTable_queueSize);
  }

  /**
   * Only flags the work; execute() carries it out on a later cycle, and only when validate()
   * passed.
   */
  public void updateStructure() {
    if (validate() != 0) {
      isCallUpdateStruc = 1;
    }
  }

  /**
   * Requests the rebuild in syncTableStructure() on the next execute() cycle, provided validation
   * passes.
   */
  public void syncStructure() {
    if (validate() != 0) {
      isCallSyncStruc = 1;
    }
  }

  /**
   * Discards every pending insert and refreshes the queue size text.
   */
  public void resetQueue() {
    queue.clearQueue();
    updateQueueSize();
  }

  /**
   * Returns 1 when an insert has been requested; execute() builds and queues the query on its next
   * cycle. A missing time service marks the table not ready, so execute() then revalidates.
   */
  public byte callUpdateRecord() { // e.g. trigger to start non-interval recording
    // return if time Service is not running
    {
      DateTimeServiceStd dts =
          (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dts == null) {
        this.setBool(KitConst.slotsqlTable_isReady, (byte) (0));
        timeServiceOk = 0;
        return 0;
      }
    }

    // No record is requested while disabled, not ready, or before the table has a name (tableName
    // equal to str14).
    if ((super.enable != 1)
        || (isReady != 1)
        || (Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str14, Sys.context) != 0)) {
      return 0;
    }

    setOk();
    isCallUpdateRec = 1;
    return 1;
  }

  /**
   * Opens and closes its own connection, so it must not be called while another job holds the
   * database open. Returns 1 only if the check query yields a row.
   */
  public byte checkTableExist(StrRef in_tableName) {
    {
      sqlite3Service service = getService();
      if (service == null) {
        return 0;
      }

      if (service.openDB(super.debug) == 0) return 0;

      StrRef checkTableQuery = getCheckTableQuery(in_tableName);

      if (service.sendQuery(super.debug, checkTableQuery) == 0) {
        service.finalise();
        service.closeDB(super.debug);
        return 0;
      } else {
        if (service.nextDataAval(super.debug) != 0) {
          service.finalise();
          service.closeDB(super.debug);
          return 1;
        }
      }

      service.finalise();
      service.closeDB(super.debug);
      return 0;
    }
  }

  /**
   * Reconciles tableName with the requested tableNameBuf inside an open connection and returns 1
   * on success. On a failed create or rename the requested name is reset to the current one, so
   * the next update does not repeat it.
   */
  public byte updateTablename(sqlite3Service service) {
    // 1st time loaded as default
    if (Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str14, Sys.context) != 0) {
      if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str14, Sys.context) != 0) {
        setErr(-5, null, null, null);
        return 0;
      }

      // check name exist
      if ((callQuery(service, getCheckTableQuery(Buf_n.toStr(tableNameBuf, Sys.context))) != 0)
          && (service.nextDataAval(super.debug) != 0)) {
        tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
        changed(KitConst.slotsqlTable_tableName);
        service.finalise();
      } else {
        service.finalise();
        // create table if not exist
        if (callQuery(service, getCreateTableQuery(Buf_n.toStr(tableNameBuf, Sys.context))) == 0) {
          setSQLErr(service, KitConst.str122);
          tableNameBuf.copyFromStr(Buf_n.toStr(tableName, Sys.context));
          changed(KitConst.slotsqlTable_tableNameBuf);
          return 0;
        }
        tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
        changed(KitConst.slotsqlTable_tableName);
      }
    } else {
      // check cur name exist
      if ((callQuery(service, getCheckTableQuery(Buf_n.toStr(tableName, Sys.context))) != 0)
          && (service.nextDataAval(super.debug)) != 1) {
        Sys.out.print(KitConst.str123).nl();
        service.finalise();

        // create table if not exist
        if (callQuery(service, getCreateTableQuery(Buf_n.toStr(tableName, Sys.context))) != 1) {
          setSQLErr(service, KitConst.str122);
          tableName.copyFromStr(KitConst.str14);
          changed(KitConst.slotsqlTable_tableName);
          return 0;
        } else {
          Sys.out.print(KitConst.str124).nl();
        }
      } else {
        Sys.out.print(KitConst.str125).nl();
        service.finalise();
        Sys.out.print(KitConst.str126).nl();
      }
      Sys.out.print(KitConst.str127).nl();

      // rename if a new name is given
      if ((Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str14, Sys.context) != 1)
          && (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), Buf_n.toStr(tableName, Sys.context), Sys.context) != 1)) {
        Sys.out.print(KitConst.str128).nl();
        if (callQuery(
                service,
                getRenameTableQuery(Buf_n.toStr(tableName, Sys.context), Buf_n.toStr(tableNameBuf, Sys.context)))
            == 0) {
          setSQLErr(service, KitConst.str129);
          tableNameBuf.copyFromStr(Buf_n.toStr(tableName, Sys.context));
          changed(KitConst.slotsqlTable_tableNameBuf);
          return 0;
        }
        tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
        changed(KitConst.slotsqlTable_tableName);
        Sys.out.print(KitConst.str130).nl();
      }
    }

    // Builds renameBuf from the final tableName, copying tableName.size characters and then
    // str131.
    Str_n.clear(renameBuf, Sys.context);
    Str_n.copyFromStr(renameBuf, Buf_n.toStr(tableName, Sys.context), tableName.size & 0xffff, Sys.context);
    Str_n.concat(renameBuf, KitConst.str131, Sys.context);
    return 1;
  }

  /**
   * Adds each ready column that the check query cannot find. Stops with 0 at the first column that
   * cannot be added, and clears the status text before the scan.
   */
  public byte updateColumn(sqlite3Service service) {
    // Child handles are 16 bit, so they are masked to 0 to 65535 before the lookup.
    Component column = Sys.app.lookup(this.children & 0xffff);
    super.status.clear();

    while (column != null) {
      // scan column link found
      if (column.type.is(KitConst.typesqlColumn) != 0) {
        if (((sqlColumn) column).columnReady != 0) {
          if (callQuery(service, getCheckColumnQuery(((sqlColumn) column).getColName())) != 1) {
            if (callQuery(
                    service,
                    getAddColumnQuery(((sqlColumn) column).getColName(), ((sqlColumn) column).getTypeStr()))
                != 1) {
              setSQLErr(service, KitConst.str132);
              service.finalise();
              return 0;
            }
          }
          service.finalise();
        }
      }
      column = Sys.app.lookup(column.nextSibling & 0xffff);
    }
    return 1;
  }

  /**
   * Rebuilds the table to match the current columns: renames the old table to renameBuf, creates a
   * fresh table, recreates the index and copies the rows back. It then recounts and drops the
   * renamed table, returning 0 at the first failed step.
   */
  public byte syncTableStructure() {
    // check struc valid
    if (validate() != 1) {
      return 0;
    }
    if (isReady != 1) {
      return 0;
    }

    setOk();

    {
      sqlite3Service service = getService();
      if (service == null) {
        return 0;
      }

      if (super.debug != 0) {
        Sys.out.print(KitConst.str133).nl();
        Sys.out.print(KitConst.str85).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
        Sys.out.print(KitConst.str134).nl();
      }

      if (service.openDB(super.debug) == 0) {
        return 0;
      }

      if (super.debug != 0) Sys.out.print(KitConst.str135).nl();
      if (callQuery(service, KitConst.str89) == 0) {
        setSQLErr(service, KitConst.str154);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str136).nl();

      // rename if tableNameBuf has entries
      if (updateTablename(service) != 1) {
        setSQLErr(service, KitConst.str137);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str138).nl();

      // add new column (if children column entries changed)
      if (updateColumn(service) != 1) {
        setSQLErr(service, KitConst.str139);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str140).nl();

      // move the table to the name held in renameBuf
      if (callQuery(service, getRenameTableQuery(Buf_n.toStr(tableName, Sys.context), renameBuf)) != 1) {
        setSQLErr(service, KitConst.str141);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str142).nl();

      // create_table(tablename, cols)
      if (callQuery(service, getCreateTableQuery(Buf_n.toStr(tableName, Sys.context))) != 1) {
        setSQLErr(service, KitConst.str143);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }

      // remove old index
      if ((lastIndex.size != 0)
          && (Str_n.equals(Buf_n.toStr(lastIndex, Sys.context), KitConst.str14, Sys.context) != 1)) {
        if (super.debug != 0) Sys.out.print(KitConst.str110).nl();
        if (callQuery(service, getDropIndexQuery(Buf_n.toStr(lastIndex, Sys.context))) != 1) {
          setSQLErr(service, KitConst.str111);
          callQuery(service, KitConst.str93);
          service.closeDB(super.debug);
          return 0;
        }
      }

      // add index
      if (super.debug != 0) Sys.out.print(KitConst.str144).nl();
      setNewIndex(Buf_n.toStr(tableName, Sys.context)); // not definite yet.
      // Unlike updateTableStructure(), this passes 0 as isIndex, so the create statement starts
      // with str181 instead of str182.
      if (callQuery(
              service,
              getCreateIndexQuery(Buf_n.toStr(tableName, Sys.context), getNewIndex(), (byte) (0)))
          != 1) {
        setSQLErr(service, KitConst.str145);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }

      // copy the rows back from the renamed table
      if (super.debug != 0) Sys.out.print(KitConst.str146).nl();
      if (callQuery(service, getCopyTableQuery(renameBuf, Buf_n.toStr(tableName, Sys.context))) != 1) {
        setSQLErr(service, KitConst.str147);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str148).nl();

      lastRecordCount = currentRecord;
      this.setInt(KitConst.slotsqlTable_currentRecord, getRowCount(service));

      if (super.debug != 0) Sys.out.print(KitConst.str115).printInt(currentRecord).nl();
      if (currentRecord == -1) {
        setSQLErr(service, KitConst.str149);
        callQuery(service, KitConst.str93);
        this.setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
        service.closeDB(super.debug);
        return 0;
      }

      // drop the renamed table
      if (super.debug != 0) Sys.out.print(KitConst.str150).nl();
      if (callQuery(service, getDropTableQuery(renameBuf)) != 1) {
        setSQLErr(service, KitConst.str151);
        callQuery(service, KitConst.str93);
        service.closeDB(super.debug);
        return 0;
      }
      if (super.debug != 0) Sys.out.print(KitConst.str152).nl();

      // The result of this last statement decides only whether lastIndex advances; the method
      // returns 1 once the renamed table has been dropped.
      if (callQuery(service, KitConst.str98) != 0) {
        if (super.debug != 0) Sys.out.print(KitConst.str99).nl();
        lastIndex.copyFromBuf(newIndex); // definite new index
      } else {
        if (super.debug != 0) Sys.out.print(KitConst.str100).nl();
        setSQLErr(service, KitConst.str153);
        callQuery(service, KitConst.str93);
      }
      if (super.debug != 0) Sys.out.print(KitConst.str155).nl();

      service.closeDB(super.debug);
      return 1;
    }
  }

  /**
   * Returns the value of the result column named str157, 0 when no such column comes back, or -1
   * when the query cannot be sent. The statement is always finalised, and query is overwritten.
   */
  public int getRowCount(sqlite3Service service) {
    int rowCount = 0;

    if (service != null) {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str156, Sys.context);
      Str_n.concat(query, KitConst.str31, Sys.context);
      Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
      Str_n.concat(query, KitConst.str29, Sys.context);

      if (service.sendQuery(super.debug, query) == 0) {
        rowCount = -1;
      } else {
        while (service.nextDataAval(super.debug) != 0) {
          int numOfCol = service.sqlite.sqlite3_packet.data.numOfCol;

          for (int i = 0; i < numOfCol; i++) {
            if (Str_n.equals(service.sqlite.sqlite3_packet.data.colname[i], KitConst.str157, Sys.context) != 0) {
              rowCount = Str_n.parseInt(service.sqlite.sqlite3_packet.data.colval[i], Sys.context);
              break;
            }
          }
        }
      }

      service.finalise();
    }
    return rowCount;
  }

  /**
   * Each builder below clears query, appends fixed fragments and the names, and returns query
   * itself. Identifiers go between str31 and str29, or between two str49, depending on the
   * builder.
   */
  public StrRef getCheckTableQuery(StrRef in_tableName) {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str158, Sys.context);
    Str_n.concat(query, in_tableName, Sys.context);
    Str_n.concat(query, KitConst.str159, Sys.context);
    Str_n.concat(query, KitConst.str160, Sys.context);
    return query;
  }

  public StrRef getCheckColumnQuery(StrRef in_colName) {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str28, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, in_colName, Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    Str_n.concat(query, KitConst.str30, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    return query;
  }

  /**
   * Lists the ready columns, each preceded by str163 and wrapped in str31 and str29. It opens with
   * str161 and closes with str72 when brackets is non-zero, or opens with str162 and has no
   * closing part. Two columns a and b with brackets give str161, str163, a, str163, b, str72
   * around the wrapped names.
   */
  public StrRef getCols(byte brackets) {
    Component column = Sys.app.lookup(this.children & 0xffff);
    Str_n.clear(colName, Sys.context);

    if (brackets != 0) {
      Str_n.concat(colName, KitConst.str161, Sys.context);
    } else {
      Str_n.concat(colName, KitConst.str162, Sys.context);
    }

    while (column != null) {
      // scan column link found
      if (column.type.is(KitConst.typesqlColumn) != 0) {
        if (((sqlColumn) column).columnReady != 0) {
          Str_n.concat(colName, KitConst.str163, Sys.context);
          Str_n.concat(colName, KitConst.str31, Sys.context);
          Str_n.concat(colName, ((sqlColumn) column).getColName(), Sys.context);
          Str_n.concat(colName, KitConst.str29, Sys.context);
        }
      }
      column = Sys.app.lookup(column.nextSibling & 0xffff);
    }

    if (brackets != 0) {
      Str_n.concat(colName, KitConst.str72, Sys.context);
    }
    return colName;
  }

  /**
   * The flag first puts str164 only between entries; each name is followed by str63, so two
   * columns give name1 str63 str164 name2 str63.
   */
  public StrRef getColsNotNull() {
    Component column = Sys.app.lookup(this.children & 0xffff);
    Str_n.clear(colName, Sys.context);
    byte first = (byte) (1);

    while (column != null) {
      // scan column link found
      if (column.type.is(KitConst.typesqlColumn) != 0) {
        if (((sqlColumn) column).columnReady != 0) {
          if (first != 1) {
            Str_n.concat(colName, KitConst.str164, Sys.context);
          } else {
            first = 0;
          }

          Str_n.concat(colName, KitConst.str31, Sys.context);
          Str_n.concat(colName, ((sqlColumn) column).getColName(), Sys.context);
          Str_n.concat(colName, KitConst.str29, Sys.context);

          Str_n.concat(colName, KitConst.str63, Sys.context);
        }
      }
      column = Sys.app.lookup(column.nextSibling & 0xffff);
    }
    return colName;
  }

  /**
   * Selects columns by their name not being str14, not by columnReady as getCols() does; each
   * entry is the name between two str49 followed by str46 and the column's type text.
   */
  public StrRef getColType() {
    Str_n.clear(colName, Sys.context);
    Str_n.clear(colVal, Sys.context);

    Component column = Sys.app.lookup(this.children & 0xffff);

    Str_n.concat(colName, KitConst.str165, Sys.context);

    while (column != null) {
      // scan column link found
      if ((column.type.is(KitConst.typesqlColumn) != 0)
          && (Str_n.equals(((sqlColumn) column).getColName(), KitConst.str14, Sys.context) != 1)) {
        Str_n.concat(colName, KitConst.str163, Sys.context);

        Str_n.concat(colName, KitConst.str49, Sys.context);
        Str_n.concat(colName, ((sqlColumn) column).getColName(), Sys.context);
        Str_n.concat(colName, KitConst.str49, Sys.context);

        Str_n.concat(colName, KitConst.str46, Sys.context);
        Str_n.concat(colName, ((sqlColumn) column).getTypeStr(), Sys.context);
      }
      column = Sys.app.lookup(column.nextSibling & 0xffff);
    }

    Str_n.concat(colName, KitConst.str72, Sys.context);

    return colName;
  }

  public StrRef getCreateTableQuery(StrRef in_tableName) {
    Str_n.clear(query, Sys.context);

    // getColType() writes colName, not query, so query keeps its cleared state while the column
    // list is built.
    StrRef colType = getColType();

    Str_n.concat(query, KitConst.str166, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, in_tableName, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, colType, Sys.context);
    Str_n.concat(query, KitConst.str32, Sys.context);
    return query;
  }

  public StrRef getAddColumnQuery(StrRef in_colName, StrRef in_colType) {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str167, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    Str_n.concat(query, KitConst.str168, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, in_colName, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, KitConst.str46, Sys.context);
    Str_n.concat(query, in_colType, Sys.context);
    Str_n.concat(query, KitConst.str32, Sys.context);
    return query;
  }

  public StrRef getDropTableQuery(StrRef in_tableName) {
    Str_n.clear(query, Sys.context);

    Str_n.concat(query, KitConst.str169, Sys.context);

    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, in_tableName, Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);

    Str_n.concat(query, KitConst.str32, Sys.context);
    return query;
  }

  public StrRef getRenameTableQuery(StrRef in_oldTableName, StrRef in_newTableName) {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str167, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, in_oldTableName, Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);

    Str_n.concat(query, KitConst.str170, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, in_newTableName, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, KitConst.str32, Sys.context);
    return query;
  }

  /**
   * Inserts rows from the old table into the new one, with the bracketed column list for the
   * target and the plain list as the selection. It works because each getCols() result is appended
   * to query before the next call overwrites colName.
   */
  public StrRef getCopyTableQuery(StrRef in_oldTableName, StrRef in_newTableName) {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str171, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, in_newTableName, Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    Str_n.concat(query, getCols((byte) (1)), Sys.context);
    Str_n.concat(query, KitConst.str172, Sys.context);
    Str_n.concat(query, getCols((byte) (0)), Sys.context);
    Str_n.concat(query, KitConst.str30, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, in_oldTableName, Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    Str_n.concat(query, KitConst.str60, Sys.context);
    Str_n.concat(query, getColsNotNull(), Sys.context);
    Str_n.concat(query, KitConst.str32, Sys.context);
    return query;
  }

  /**
   * Builds an insert for the current values. colVal begins with str173 and the UTC time between
   * str49, and each ready column adds its name to colName and its getInStr() text to colVal. Both
   * lists use the same condition, so names and values stay in step.
   */
  public StrRef getUpdateQuery() {
    Str_n.clear(query, Sys.context);
    Str_n.clear(colName, Sys.context);
    Str_n.clear(colVal, Sys.context);

    Component column = Sys.app.lookup(this.children & 0xffff);

    Str_n.concat(colName, KitConst.str161, Sys.context);
    Str_n.concat(colVal, KitConst.str173, Sys.context);
    Str_n.concat(colVal, getUTCTimeString(), Sys.context);
    Str_n.concat(colVal, KitConst.str49, Sys.context);

    while (column != null) {
      // scan column link found
      if (column.type.is(KitConst.typesqlColumn) != 0) {
        if (((sqlColumn) column).columnReady != 0) {
          Str_n.concat(colName, KitConst.str163, Sys.context);
          Str_n.concat(colName, KitConst.str31, Sys.context);
          Str_n.concat(colName, ((sqlColumn) column).getColName(), Sys.context);
          Str_n.concat(colName, KitConst.str29, Sys.context);
          Str_n.concat(colVal, KitConst.str163, Sys.context);
          Str_n.concat(colVal, ((sqlColumn) column).getInStr(), Sys.context);
        }
      }
      column = Sys.app.lookup(column.nextSibling & 0xffff);
    }

    Str_n.concat(colName, KitConst.str72, Sys.context);
    Str_n.concat(colVal, KitConst.str72, Sys.context);

    Str_n.concat(query, KitConst.str174, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    Str_n.concat(query, colName, Sys.context);
    Str_n.concat(query, KitConst.str175, Sys.context);
    Str_n.concat(query, colVal, Sys.context);
    Str_n.concat(query, KitConst.str32, Sys.context);

    return query;
  }

  /**
   * The table name appears twice, and the row count goes between str178 and str179: for 6 rows the
   * text "6" is placed there.
   */
  public StrRef getDeleteNRowQuery(int lastNRow) {
    Str_n.clear(query, Sys.context);

    Str_n.concat(query, KitConst.str176, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    Str_n.concat(query, KitConst.str177, Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    Str_n.concat(query, KitConst.str178, Sys.context);
    Str_n.concat(query, Sys_n.intStr(lastNRow, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str179, Sys.context);

    return query;
  }

  /**
   * Builds the index name from the current tableName field followed by str180.
   */
  public void setNewIndex(StrRef in_tableName) {
    newIndex.clear();

    newIndex.concat(Buf_n.toStr(tableName, Sys.context));
    newIndex.concat(KitConst.str180);
  }

  public StrRef getNewIndex() {
    return Buf_n.toStr(newIndex, Sys.context);
  }

  /**
   * isIndex 1 selects str182 as the start of the statement, anything else str181; the index name
   * goes between str49 and the table name between str159.
   */
  public StrRef getCreateIndexQuery(StrRef in_tableName, StrRef in_indexName, byte isIndex) {
    Str_n.clear(query, Sys.context);

    if (isIndex != 1) {
      Str_n.concat(query, KitConst.str181, Sys.context);
    } else {
      Str_n.concat(query, KitConst.str182, Sys.context);
    }
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, in_indexName, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);

    Str_n.concat(query, KitConst.str183, Sys.context);

    Str_n.concat(query, KitConst.str159, Sys.context);
    Str_n.concat(query, in_tableName, Sys.context);
    Str_n.concat(query, KitConst.str159, Sys.context);

    Str_n.concat(query, KitConst.str184, Sys.context);
    Str_n.concat(query, KitConst.str32, Sys.context);
    return query;
  }

  public StrRef getDropIndexQuery(StrRef in_indexName) {
    Str_n.clear(query, Sys.context);

    Str_n.concat(query, KitConst.str185, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, in_indexName, Sys.context);
    Str_n.concat(query, KitConst.str49, Sys.context);
    Str_n.concat(query, KitConst.str32, Sys.context);

    return query;
  }

  /**
   * Validates and registers this table with the service queue. When registration is refused,
   * maxTable is set, which stops execute() for good, and status shows error -8 without clearing
   * isReady.
   */
  public void init() {
    {
      sqlite3Service svr = getService();
      if (svr == null) {
        setErr(-4, null, null, null);
      } else {
        validate();

        // register with the service queue
        if (svr.getQueue().enqueue(this) != 1) {
          maxTable = 1;
          setErr(-8, KitConst.str14, KitConst.str14, KitConst.str14);
        }
      }
    }

    // Runs whether or not a service was found, so the queue text and schedule flags are always set
    // up.
    updateQueueSize();
    initRecordType();
  }

  // UTC time string
  public StrRef getUTCTimeString() {
    {
      // Without a time service the fixed text str36 is returned in place of a time.
      DateTimeServiceStd tx =
          (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (tx == null) {
        return KitConst.str36;
      }

      long nanosUTC = tx.nanos;

      tempDT.reset();
      // Formats the time service's nanos after fromNanos(): year, str45, month text, str45, then
      // day, hour, minute and second. Parts below 10 get a leading str7, so hour 9 is str7
      // followed by "9".
      tempDT.fromNanos(nanosUTC);

      tempDTBuf.clear();

      tempDTBuf.concat(Sys_n.intStr(tempDT.year & 0xffff, Sys.context));

      tempDTBuf.concat(KitConst.str45);

      // tempDT.month runs 1 to 12, so subtracting 1 gives the index 0 to 11 into month.
      tempDTBuf.concat(month[((tempDT.month & 0xFF) - 1)]);

      tempDTBuf.concat(KitConst.str45);

      if ((tempDT.day & 0xFF) < 10) {
        tempDTBuf.concat(KitConst.str7);
      }
      tempDTBuf.concat(Sys_n.intStr(tempDT.day & 0xFF, Sys.context));
      tempDTBuf.concat(KitConst.str46);

      if ((tempDT.hour & 0xFF) < 10) {
        tempDTBuf.concat(KitConst.str7);
      }

      tempDTBuf.concat(Sys_n.intStr(tempDT.hour & 0xFF, Sys.context));

      tempDTBuf.concat(KitConst.str47);

      if ((tempDT.minute & 0xFF) < 10) {
        tempDTBuf.concat(KitConst.str7);
      }

      tempDTBuf.concat(Sys_n.intStr(tempDT.minute & 0xFF, Sys.context));
      tempDTBuf.concat(KitConst.str47);

      if ((tempDT.second & 0xFF) < 10) {
        tempDTBuf.concat(KitConst.str7);
      }

      tempDTBuf.concat(Sys_n.intStr(tempDT.second & 0xFF, Sys.context));

      return Buf_n.toStr(tempDTBuf, Sys.context);
    }
  }

  /**
   * Returns 1 when the name and children pass. A missing time service returns 0 at once and starts
   * the 5 s retry timeout. The row allowance is checked only after both pass and only when
   * maxRecord changed or is 0, and the service is always asked to check validation.
   */
  public byte validate() {
    byte valid = (byte) (1);

    {
      DateTimeServiceStd tx =
          (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      timeServiceOk = 1;
      if (tx == null) {
        this.setErr(-7, null, null, null);
        timeServiceOk = 0;
        setTimeServiceTimeout();
        return 0;
      }
    }

    if (validateName() != 1) {
      valid = 0;
    } else if (validateChild() != 1) {
      valid = 0;
    } else if ((lastMaxRecord != maxRecord) || (maxRecord == 0)) {
      validateMaxRecord();
    }
    {
      sqlite3Service svr = getService();
      if (svr != null) {
        svr.checkValidate();
      }
    }
    return valid;
  }

  /**
   * Sets isReady to 1, then ANDs in each column's validateColumn(): results 1, 0, 1 leave it 0. No
   * column gives error -1, and a failed column puts str186 in status.
   */
  public byte validateChild() {
    Component col = Sys.app.lookup(this.children & 0xffff);
    byte foundCol = 0;

    this.setBool(KitConst.slotsqlTable_isReady, (byte) (1));

    while (col != null) {
      if (col.type.is(KitConst.typesqlColumn) != 0) {
        foundCol = 1;
        this.setBool(
            KitConst.slotsqlTable_isReady, (byte) (isReady & ((sqlColumn) col).validateColumn()));
      }
      col = Sys.app.lookup(col.nextSibling & 0xffff);
    }

    if (foundCol != 1) {
      setErr(-1, null, null, null);
      return 0;
    } else if (isReady != 1) {
      super.status.copyFromStr(KitConst.str186);
      changed(KitConst.slotsqlBase_status);
      return 0;
    }

    setOk();
    this.setBool(KitConst.slotsqlTable_isReady, (byte) (1));
    return 1;
  }

  /**
   * Both names unset gives error -5. When a name is requested, it must not equal the requested or
   * current name of any other sqlTable under the same service; the component's own entry is
   * skipped by comparing component names.
   */
  public byte validateName() {
    if ((Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str14, Sys.context) != 0)
        && (Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str14, Sys.context) != 0)) {
      setErr(-5, KitConst.str14, KitConst.str14, KitConst.str14);
      return 0;
    }

    if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str14, Sys.context) != 1) {
      // check parent
      {
        sqlite3Service service = getService();
        if (service == null) {
          setErr(-4, null, null, null);
          return 0;
        }

        setOk();
        this.setBool(KitConst.slotsqlTable_isReady, (byte) (1));

        // check distinct child
        Component curTable = Sys.app.lookup(service.children & 0xffff);
        while (curTable != null) {
          // scan table link found among parent's children
          if (curTable.type.is(KitConst.typesqlTable) != 0) {
            // no self check
            if (Str_n.equals(curTable.name, this.name, Sys.context) != 1) {
              // check name collision within children
              if ((Str_n.equals(
                          Buf_n.toStr(tableNameBuf, Sys.context),
                          Buf_n.toStr(((sqlTable) curTable).tableNameBuf, Sys.context),
                          Sys.context)
                      != 0)
                  || (Str_n.equals(
                          Buf_n.toStr(tableNameBuf, Sys.context),
                          Buf_n.toStr(((sqlTable) curTable).tableName, Sys.context),
                          Sys.context)
                      != 0)) {
                // Error -6 names the other component that holds the clashing name.
                setErr(-6, null, null, curTable.name);
                return 0;
              }
            }
          }
          curTable = Sys.app.lookup(curTable.nextSibling & 0xffff);
        }
      }
    }

    setOk();
    return 1;
  }

  /**
   * Reports the first child column that is not ready with error -2 and its name; with no column at
   * all it reports error -1, otherwise it marks the table ready.
   */
  public void chkIsOk() {
    Component col = Sys.app.lookup(this.children & 0xffff);
    byte foundCol = 0;

    while (col != null) {
      if (col.type.is(KitConst.typesqlColumn) != 0) {
        foundCol = 1;
        if (((sqlColumn) col).columnReady != 1) {
          setErr(-2, col.name, null, null);
          return;
        }
      }
      col = Sys.app.lookup(col.nextSibling & 0xffff);
    }

    if (foundCol != 1) {
      setErr(-1, null, null, null);
      return;
    }

    setOk();
    this.setBool(KitConst.slotsqlTable_isReady, (byte) (1));
  }

  /**
   * The time service is looked for again 5 s (5000000000 ticks) from now.
   */
  public void setTimeServiceTimeout() {
    timeServiceTimeout = Sys_n.ticks(Sys.context) + 5L * 1000000000;
  }

  /**
   * Writes the status text for the code and marks the table not ready. Code -8 returns early and
   * leaves isReady as it was; an unlisted code keeps the old text but still notifies and clears
   * isReady.
   */
  public void setErr(int errCode, StrRef arg1, StrRef arg2, StrRef arg3) {
    switch (errCode) {
      case -1:
        {
          super.status.copyFromStr(KitConst.str187);
          break;
        }
      case -2:
        {
          super.status.copyFromStr(KitConst.str189);
          super.status.concat(arg1);
          super.status.concat(KitConst.str8);
          super.status.concat(arg2);
          super.status.concat(KitConst.str72);
          break;
        }
      case -3:
        {
          super.status.copyFromStr(KitConst.str188);
          super.status.concat(arg1);
          super.status.concat(KitConst.str72);
          break;
        }
      case -4:
        {
          super.status.copyFromStr(KitConst.str191);
          break;
        }
      case -5:
        {
          super.status.copyFromStr(KitConst.str190);
          break;
        }
      case -6:
        {
          super.status.copyFromStr(KitConst.str192);
          super.status.concat(KitConst.str18);
          super.status.concat(arg3);
          super.status.concat(KitConst.str19);
          break;
        }
      case -7:
        {
          super.status.copyFromStr(KitConst.str193);
          break;
        }
      case -8:
        {
          super.status.copyFromStr(KitConst.str58);
          changed(KitConst.slotsqlBase_status);
          return;
        }
      case -9:
        {
          super.status.copyFromStr(KitConst.str194);
          break;
        }
      case -10:
        {
          super.status.copyFromStr(KitConst.str195);
          break;
        }
    }

    changed(KitConst.slotsqlBase_status);
    this.setBool(KitConst.slotsqlTable_isReady, (byte) (0));
  }

  /**
   * Status becomes the given label, str196, str197 and the service's last error text; unlike
   * setErr() it does not change isReady.
   */
  public void setSQLErr(sqlite3Service service, StrRef arg1) {
    super.status.copyFromStr(arg1);
    super.status.concat(KitConst.str196);
    super.status.concat(KitConst.str197);

    StrRef err = service.getErr();
    super.status.concat(err);
    if (super.debug != 0) Sys.out.print(KitConst.str198).print(err).nl();

    changed(KitConst.slotsqlBase_status);
  }

  /**
   * Marks the table ready and sets the base status to its ok state.
   */
  public void setOk() {
    this.setBool(KitConst.slotsqlTable_isReady, (byte) (1));
    setStatusOk();
  }

  // Recording functions

  public byte isCov() { // Change-Of-Value
    return isCovRec;
  }

  public byte isTrigger() { // Trigger Only
    return isTriggerOnly;
  }

  public byte isOnHour() {
    return isOnHourRec;
  }

  /**
   * Below 60 minutes it uses hour*100+minute, not the hour*60+minute of execute(). It returns 1
   * when that differs from ymd and the minute is on the interval, or is 0. From 60 minutes up it
   * returns 1 only when ymd equals the current yyyymmddhhmm.
   */
  public byte isOnHourActivated(long ymd) {
    {
      DateTimeServiceStd dts =
          (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dts != null) {
        if (recordInterval < 60) { // < 60min
          long hm = (long) (dts.hour & 0xFF) * 100 + (dts.minute & 0xFF);
          if ((hm != ymd)) {
            int mins = (dts.minute & 0xFF);
            if (((recordInterval != 0) && ((mins % recordInterval) == 0)) || (mins == 0)) {
              return (byte) (1);
            }
          }
        } else { // >= 60min
          long ymdhm =
              (dts.year) * 100000000L
                  + (long) (dts.month & 0xff) * 1000000L
                  + (long) (dts.day & 0xff) * 10000
                  + (long) (dts.hour & 0xff) * 100
                  + (dts.minute & 0xff);
          return (ymdhm == ymd) ? (byte) (1) : (byte) (0);
        }
      }
    }
    return (byte) (0);
  }

  /**
   * Returns -1 without a time service. For intervals of 60 minutes or more it returns the next
   * multiple of recordInterval minutes after the current minute of the day.
   */
  public long getNextOnHour() {
    // returns yyyymmddhhmm, or hhmm for intervals below an hour
    {
      DateTimeServiceStd dts =
          (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dts != null) {
        if (recordInterval < 60) {
          long nextHM = (long) (dts.hour & 0xFF) * 100 + (dts.minute & 0xFF);

          return nextHM;
        } else {
          long nextYMD =
              (dts.year) * 100000000L
                  + (long) (dts.month & 0xff) * 1000000L
                  + (long) (dts.day & 0xff) * 10000
                  + (long) (dts.hour & 0xff) * 100
                  + (dts.minute & 0xff);

          int curHrMin = (dts.hour & 0xFF) * 60 + (dts.minute & 0xFF);

          // Interval 180 at 13:20: curHrMin 800, multi 4, nextHrMin 900, so the result ends in
          // 1500.
          int multi = curHrMin / recordInterval;

          int nextHrMin = (multi + 1) * recordInterval;

          // Interval 180 at 22:10 gives nextHrMin 1440, so the result is midnight of the next day,
          // found by adding 24 hours of nanos to today's midnight.
          if (nextHrMin >= 1440) { // >= 24h: roll over to the next day
            onHourDt.reset();
            onHourDt.utcOffset = dts.utcOffset;
            onHourDt.year = (short) (dts.year);
            onHourDt.month = (byte) (dts.month & 0xFF);
            onHourDt.day = (byte) (dts.day & 0xFF);
            onHourDt.hour = (byte) (0);
            onHourDt.minute = (byte) (0);
            onHourDt.second = (byte) (0);
            long remNanos = onHourDt.toNanos() + (long) 24 * 3600 * 1000000000;

            onHourDt.reset();
            onHourDt.utcOffset = dts.utcOffset;
            onHourDt.fromNanos(remNanos);

            nextYMD =
                (onHourDt.year & 0xffff) * 100000000L
                    + (long) (onHourDt.month & 0xff) * 1000000L
                    + (long) (onHourDt.day & 0xff) * 10000
                    + (long) (onHourDt.hour & 0xff) * 100
                    + (onHourDt.minute & 0xff);
          } else {
            int hr = nextHrMin / 60;
            int min = nextHrMin % 60;

            nextYMD = (dts.year) * 100000000L + (long) (dts.month & 0xff) * 1000000L;
            nextYMD += (long) (dts.day & 0xff) * 10000;
            nextYMD += (long) hr * 100;
            nextYMD += min;
          }

          return nextYMD;
        }
      }
    }
    return -1;
  }

  /**
   * Sets the three mode flags and seeds intervCount with the current value in that mode's unit.
   * Starting from now means the first record waits for the next boundary rather than firing at
   * once. Without a time service the on-hour and calendar modes keep the old intervCount.
   */
  public void initRecordType() {
    switch (recordType) {
      case 0: // CoV
        {
          isCovRec = 1;
          isOnHourRec = 0;
          isTriggerOnly = 0;
          break;
        }
      case 3: // Trigger Only
        {
          isCovRec = 0;
          isOnHourRec = 0;
          isTriggerOnly = 1;
          break;
        }
      case 1: // Interval
      case 2: // On Hour
        {
          isCovRec = 0;
          isTriggerOnly = 0;

          if (recordType == 2) { // On the Hour
            isOnHourRec = 1;
            {
              DateTimeServiceStd dts =
                  (DateTimeServiceStd)
                      Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
              if (dts != null) {
                intervCount = ((dts.hour & 0xff) * 60) + (dts.minute & 0xff);
              }
            }
          } else { // Interval (min)
            isOnHourRec = 0;
            intervCount = Sys_n.ticks(Sys.context);
          }
          break;
        }
      default: // daily, weekly, monthly, yearly
        {
          isCovRec = 0;
          isOnHourRec = 0;
          isTriggerOnly = 0;

          {
            DateTimeServiceStd dts =
                (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
            if (dts != null) {
              intervCount =
                  (dts.year) * 100000000L
                      + (long) (dts.month & 0xff) * 1000000L
                      + (long) (dts.day & 0xff) * 10000
                      + (long) (dts.hour & 0xff) * 100
                      + (dts.minute & 0xff);
            }
          }
          break;
        }
    }
  }

  /**
   * Formats the time service's local fields, not the UTC text used in inserts, with str7 padding
   * below 10. The offset is then added in hours with str55 when it is whole hours (7200 gives 2),
   * otherwise in seconds with str56 (19800 stays 19800).
   */
  public void updateLastRecorded() {
    {
      DateTimeServiceStd dts =
          (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dts != null) {
        lastRecorded.clear();

        lastRecorded.concat(Sys_n.intStr(dts.year, Sys.context));

        lastRecorded.concat(KitConst.str45);

        if ((dts.month & 0xFF) < 10) {
          lastRecorded.concat(KitConst.str7);
        }

        lastRecorded.concat(Sys_n.intStr(dts.month & 0xFF, Sys.context));

        lastRecorded.concat(KitConst.str45);

        if ((dts.day & 0xFF) < 10) {
          lastRecorded.concat(KitConst.str7);
        }

        lastRecorded.concat(Sys_n.intStr(dts.day & 0xFF, Sys.context));

        lastRecorded.concat(KitConst.str46);

        if ((dts.hour & 0xFF) < 10) {
          lastRecorded.concat(KitConst.str7);
        }

        lastRecorded.concat(Sys_n.intStr(dts.hour & 0xFF, Sys.context));

        lastRecorded.concat(KitConst.str47);

        if ((dts.minute & 0xFF) < 10) {
          lastRecorded.concat(KitConst.str7);
        }

        lastRecorded.concat(Sys_n.intStr(dts.minute & 0xFF, Sys.context));

        lastRecorded.concat(KitConst.str47);

        if ((dts.second & 0xFF) < 10) {
          lastRecorded.concat(KitConst.str7);
        }

        lastRecorded.concat(Sys_n.intStr(dts.second & 0xFF, Sys.context));

        int offset = dts.utcOffset;
        if ((offset % 3600) == 0) {
          lastRecorded
              .concat(KitConst.str34)
              .concat(Sys_n.intStr(offset / 3600, Sys.context))
              .concat(KitConst.str55);
        } else {
          lastRecorded
              .concat(KitConst.str34)
              .concat(Sys_n.intStr(offset, Sys.context))
              .concat(KitConst.str56);
        }

        changed(KitConst.slotsqlTable_lastRecorded);
      }
    }
  }

  /**
   * Gives the column the first free slot of the 20 and returns its index, or -1 when all 20 are
   * taken.
   */
  public int registerColumn(sqlColumn column) {
    for (int i = 0; i < 20; i++) {
      if (cols[i] == null) {
        cols[i] = column;
        return i;
      }
    }
    return -1;
  }

  /**
   * Clears the slot only if it still holds this column, so a stale id cannot remove another column
   * that took the slot.
   */
  public void unregisterColumn(int id, sqlColumn column) {
    if (id >= 0) {
      if (cols[id] == column) cols[id] = null;
    }

    id = -1;
  }

  public static int MAX_COLUMN;
  public sqlColumn[] cols = new sqlColumn[20];

  /**
   * Asks the service for the change in rows only: going from 100 to 150 requests 50. A refusal
   * puts maxRecord back to lastMaxRecord, or gives error -9 if nothing was granted yet. maxRecord
   * 0 gives error -10 after the request has been sent. Without a service nothing changes, so the
   * next validate() asks again.
   */
  public void validateMaxRecord() {
    if (lastMaxRecord != maxRecord) {
      {
        sqlite3Service svr = getService();
        if (svr == null) {
        }
        // check in service
        else if ((svr.requestLimit(maxRecord - lastMaxRecord) != 1) || (maxRecord == 0)) {
          if (maxRecord == 0) {
            setErr(-10, KitConst.str14, KitConst.str14, KitConst.str14);
            this.setBool(KitConst.slotsqlTable_isReady, (byte) (0));
          } else if (lastMaxRecord == 0) {
            setErr(-9, KitConst.str14, KitConst.str14, KitConst.str14);
            this.setBool(KitConst.slotsqlTable_isReady, (byte) (0));
          } else {
            this.setInt(KitConst.slotsqlTable_maxRecord, lastMaxRecord);
          }
        } else {
          setOk();
          lastMaxRecord = maxRecord;
        }
      }
    } else {
      if (maxRecord == 0) {
        setErr(-10, KitConst.str14, KitConst.str14, KitConst.str14);
        this.setBool(KitConst.slotsqlTable_isReady, (byte) (0));
      }
    }
  }

  /**
   * Defaults: on-hour recording every 5 minutes, 100 rows, retries 3 minutes apart, a 5 s start
   * delay and a 5 s update pulse. currentRecord starts at -1 until the first structure update
   * counts the rows.
   */
  public void _iInit() {
    super._iInit();
    ((Component) this).type = KitConst.typesqlTable;
    isReady = 0;
    trigger = 0;
    lastRecorded._iInit(48);
    recordUpdated = 0;
    weekStartDay = 1;
    recordType = 2;
    recordInterval = 5;
    maxRecord = 100;
    currentRecord = -1;
    queueSize._iInit(64);
    queueSize.copyFromStr(KitConst.str14);
    tableName._iInit(32);
    tableNameBuf._iInit(32);
    lastIndex._iInit(64);
    newIndex._iInit(64);
    retryInterval = 3;
    lastTableNameBuf._iInit(32);
    lastTableNameBuf.copyFromStr(KitConst.str14);
    isCallUpdateStruc = 0;
    isCallSyncStruc = 0;
    isCallUpdateRec = 0;
    qInterrupt = 0;
    timeServiceOk = 0;
    timeServiceTimeout = 0;
    revalidate = 0;
    step = 0;
    stepComplete = 1;
    lastRecordCount = 0;
    tempDT._iInit();
    tempDTBuf._iInit(20);
    isOnHourRec = 0;
    onHourDt._iInit();
    queue._iInit();
    intervCount = 0;
    isCovRec = 0;
    isTriggerOnly = 0;
    lastTrigger = 0;
    Str_n._iInit(query, 2048, Sys.context);
    Str_n._iInit(colName, 1032, Sys.context);
    Str_n._iInit(colVal, 768, Sys.context);
    Str_n._iInit(renameBuf, 64, Sys.context);
    oneShotUpdated = 0;
    oneShotTimer = 0;
    oneShotTimeout = 5 * 1000000000L;
    maxTable = 0;
    initDly = 5;
    initDlyCounter = 0;
    retryCount = 0;
    retryDly = 0;
    lastMaxRecord = 0;
  }

  /**
   * Resets the shared startup stagger before any table has started.
   */
  public static void _sInit() {
    startupUpdateDelay = 0;
  }

  /**
   * Static, so one value serves every sqlTable; execute() uses it to space the tables' startup
   * work 3 s apart.
   */
  public static long startupUpdateDelay;
  public static long updateDelay;
}
