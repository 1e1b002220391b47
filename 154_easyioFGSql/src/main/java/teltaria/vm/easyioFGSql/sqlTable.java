/*
 * Keeps one SQLite table in step with its sqlColumn children and appends a timestamped row of
 * their values, either on a fixed minute interval or on clock-aligned boundaries; in on-change
 * mode the timers are skipped. execute drives the component: it runs init once, performs a
 * requested structure update or sync synchronously while qInterrupt holds the queue off, and turns
 * a pending isCallUpdateRec flag into an insert queued on the sqlQueue. qInterface, registered
 * with the sqlite3Service queue in init, walks updateRecord_Step one state per call through open,
 * begin, trim to maxRecord, insert, commit and close. All SQL text is built in the shared query,
 * colName and colVal buffers, so each builder's result is valid only until the next builder call.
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
 * Fields used here but not declared, such as enable, debug, status, firstStart and qID, come from
 * the sqlBase hierarchy.
 */
public class sqlTable
  extends sqlBase
{

  /**
   * Only arms firstStart; the service lookup, validation and queue registration in init wait until
   * the first execute call that sees the application running.
   */
  public void start()
  {
    firstStart = 1;
  }
  
  /**
   * Withdraws this table from the service queue using qID and marks qID as -1; if no service is
   * found, nothing is withdrawn.
   */
  public void stop()
  {
    sqlite3Service sql = null;
    
    sql = (sqlite3Service) getService();
    if (sql != null)
    {
      sql.getQueue().dequeue(qID);
      qID = -1;
    }
  }

/**
 * Gate for recording: execute and callUpdateRecord return early while it is 0. setErr always
 * clears it, while setOk and a successful validateChild set it.
 */
public  byte  isReady ;
public static StrRef recordTypeRange;
/**
 * 0 selects on-change (isCovRec), 2 selects clock-aligned on-hour recording (the _iInit default),
 * and any other value selects a fixed interval; initRecordType decodes it.
 */
public  byte  recordType ;
/**
 * Minutes between records. In on-hour mode, values below 60 use the HHmm trigger key and values of
 * 60 or more use the YYYYMMDDHHmm key.
 */
public  int recordInterval ;
/**
 * Row cap enforced in step 2 of updateRecord_Step by deleting surplus rows before each insert.
 */
public  int maxRecord ;
/**
 * Row count as tracked by this component. -1 (the _iInit value, or a failed recount) makes every
 * insert stop at step 2 until a structure update or sync recounts the table.
 */
public  int currentRecord ;
/**
 * Display text of the form pending count, str88, capacity, rebuilt by updateQueueSize.
 */
public  Buf queueSize = new Buf() ;
/**
 * Name the table currently has in the database. tableNameBuf holds the requested name, which
 * updateTablename applies by adopting, creating or renaming.
 */
public  Buf tableName = new Buf() ;
public  Buf tableNameBuf = new Buf() ;
/**
 * Last tableNameBuf value that changed accepted; a rejected entry is overwritten with it.
 */
public  Buf lastTableNameBuf = new Buf() ;
/**
 * Request flags: updateStructure and syncStructure set the first two, callUpdateRecord the third,
 * and execute consumes each one.
 */
public  byte  isCallUpdateStruc ;
public  byte  isCallSyncStruc ;
public  byte  isCallUpdateRec ;
/**
 * While 1, qInterface returns the current step without touching the queue, and the timers in
 * execute do not request records.
 */
public  byte  qInterrupt ;
/**
 * Cleared when the date/time service is missing. execute then retries validate once ticks pass
 * timeServiceTimeout.
 */
public  byte  timeServiceOk ;
public  long timeServiceTimeout ;
/**
 * Current state of updateRecord_Step: 0 open, 1 begin, 2 trim, 3 insert, 5 commit, 6 close, -1
 * finished.
 */
public  int step ;
/**
 * 1 after a committed insert or a reset, 0 after any failed step of the last run.
 */
public  byte  stepComplete ;
/**
 * Snapshot of currentRecord taken before trimming or recounting, so a failed commit can put the
 * count back.
 */
public  int lastRecordCount ;
public  DateTime tempDT = new DateTime() ;
public  Buf tempDTBuf = new Buf() ;
/**
 * Month names indexed by month minus 1 in getUTCTimeString, so entry 0 is used for month 1.
 */
public static StrRef month[]={KitConst.str146,KitConst.str147,KitConst.str148,KitConst.str149,KitConst.str150,KitConst.str151,KitConst.str152,KitConst.str153,KitConst.str154,KitConst.str155,KitConst.str156,KitConst.str157};
public  byte  isOnHourRec ;
public  DateTime onHourDt = new DateTime() ;
public  sqlQueue queue = new sqlQueue() ;
/**
 * Timer state with two meanings: a tick timestamp in interval mode, or the HHmm or YYYYMMDDHHmm
 * key produced by getNextOnHour in on-hour mode.
 */
public  long intervCount ;
public  byte  isCovRec ;
/**
 * Shared SQL scratch buffer. Every get...Query method clears it and returns it, so a returned
 * query must be used before the next builder call.
 */
public  StrRef query = StrRef.make(512) ;
public  StrRef colName = StrRef.make(1032) ;
public  StrRef colVal = StrRef.make(768) ;
/**
 * Temporary table name (tableName followed by str91) that syncTableStructure renames the live
 * table to while it rebuilds.
 */
public  StrRef renameBuf = StrRef.make(64) ;
/**
 * Copy of tableName taken at the start of updateTablename; restoreTableName brings it back after a
 * later failure.
 */
private  Buf prevTableName = new Buf() ;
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
   * For the three record-type slots, the record timing is re-derived. For the slot named str50,
   * every table is revalidated through the service and a forbidden table name is rolled back.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);

    if (slot.name == KitConst.str47 || slot.name == KitConst.str48 || slot.name == KitConst.str49)
      initRecordType();
    else if (slot.name == KitConst.str50)
    {
      sqlite3Service sql = null;
      
      sql = (sqlite3Service)getService();
      if (sql == null)
        setErr(-4, null, null, null);
      else
        sql.validateAllTable();
      // The lowercased copy is compared, so a forbidden name is caught whatever its letter case.
      if (//reject the table name first
          Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str51, Sys.context) != 0 ||
          Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str52, Sys.context) != 0 ||
          Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str53, Sys.context) != 0
         )
      {
        // Puts back the last accepted name and announces it through the tableNameBuf slot.
        tableNameBuf.copyFromBuf(lastTableNameBuf);
        changed(KitConst.slotsqlTable_tableNameBuf);
      }
      else
        lastTableNameBuf.copyFromBuf(tableNameBuf);
    }
  }

  /**
   * Each cycle first handles at most one pending request, in priority order: sync, then structure
   * update, then record enqueue. Once enabled and ready, it advances whichever timer recordType
   * selected.
   */
  public void execute()
  {
    sqlite3Service sql = null;

    if (Sys.app.isRunning() == 0) return;
    if (firstStart != 0) { init(); firstStart = 0; }
    if (isReady == 0)
    {
      // Validation is not retried on every cycle. It waits for the 5-second deadline set by
      // setTimeServiceTimeout while the date/time service is missing.
      if (timeServiceOk == 0 && Sys_n.ticks(Sys.context) >= timeServiceTimeout)
        validate();
      return;
    }

    // Structure work runs to completion inside this call. qInterrupt keeps qInterface from running
    // queued inserts against the table meanwhile.
    if (isCallSyncStruc != 0)
    {
      qInterrupt = 1;
      isCallUpdateRec = 0; //disable call update schedule;
      sql = (sqlite3Service) getService();
      if (sql != null)
      {
        // The database is closed first because syncTableStructure and updateTableStructure open it
        // themselves.
        sql.closeDB(debug);
        if (syncTableStructure() != 0) //table structure sync success
        {
          // After a successful rebuild, the application is saved and pending record queries are
          // discarded; those were built from the column list that existed before the rebuild.
          Sys.app.save();
          queue.clearQueue();
        }
      }
      isCallSyncStruc = 0;
      qInterrupt = 0;
      step = 0;
    }
    else if (isCallUpdateStruc != 0)
    {
      qInterrupt = 1;
      isCallUpdateRec = 0; //disable call update schedule;
      step = 6; //skip update checking
      sql = (sqlite3Service) getService();
      if (sql != null)
      {
        sql.closeDB(debug);
        if (updateTableStructure() != 0) //table structure sync success
        {
          Sys.app.save();
          queue.clearQueue();
        }
      }
      isCallUpdateStruc = 0;
      qInterrupt = 0;
      // Resetting to 0 makes any queued insert that is still pending start again from opening the
      // database.
      step = 0;
    }
    else if (isCallUpdateRec != 0 && queue.isFull() == 0)
    {
      // The item is tagged with command 3, the only command qInterface processes. The StrRef
      // passed is the shared query buffer filled by getUpdateQuery. When the queue is full, the
      // request flag stays set and is retried on a later cycle.
      queue.enqueue(3, getUpdateQuery());
      updateQueueSize();
      isCallUpdateRec = 0;
    }

    if (enable == 0 || isReady == 0) return;

    if (isCov() == 0)  //only for onChange recordType we skip this
    {
      if (isOnHour() != 0)
      {
        // intervCount is refreshed after every trigger, even when qInterrupt suppressed the
        // record, so a boundary that was missed is not replayed later.
        if (isOnHourActivated(intervCount) != 0)
        {
          if (qInterrupt == 0)
            callUpdateRecord();
          intervCount = getNextOnHour();
        }
      }
      else
        if (Sys_n.ticks(Sys.context) - intervCount >= (long)(recordInterval*60000000000L))
        {
          // The timer restarts from the current tick. Example: recordInterval 5 gives 5 *
          // 60,000,000,000 = 300,000,000,000 ticks, which is five minutes at the nanosecond scale
          // that setTimeServiceTimeout's 5-second constant implies. The product is computed in
          // long, so it cannot overflow an int.
          intervCount = Sys_n.ticks(Sys.context);
          if (qInterrupt == 0)
            callUpdateRecord();
        }
    }
  }

  /**
   * Each call either returns the frozen step (while interrupted) or advances the head queue item
   * by one step of updateRecord_Step. A return of -1 means the item is finished or the queue is
   * empty.
   */
  public int qInterface()
  {
    if (qInterrupt != 0) return step;

    if (queue.isEmpty() == 0) //invoke update record query
    {
      item qItem = null;
      int ret;
      StrRef str = null;

      // The head is only read here; it stays queued until the step machine reaches -1, so repeated
      // calls keep working on the same item.
      qItem = queue.readQueue();
      switch (qItem.cmd)
      {
        case 3: //invoke for Update Record Queue
          
          str = qItem.query;
          if (qInterrupt != 0)
            step = 6;
          ret = updateRecord_Step(str);
          // The item is dequeued only once the close step has run, whether the insert committed or
          // failed.
          if (ret == -1)
          {
            queue.dequeue();
            updateQueueSize();
          }
          return ret;

        // Any command other than 3 is dropped at once.
        default:
          queue.dequeue();
          updateQueueSize();
          return -1;
      }
    }
    return -1; //queue is empty
  }

  /**
   * Rewinds the step machine to open and clears the failure mark.
   */
  public void qInterface_reset(){ step = 0; stepComplete = 1;}

  /**
   * Every failure jumps to step 6, so the database is always closed before the machine ends at -1.
   * stepComplete records whether the insert committed.
   */
  public int updateRecord_Step(StrRef updateQuery)
  {
    sqlite3Service sql = null;

    // isReady is set again before each step, so an earlier setErr does not stop a record that is
    // already queued.
    setOk();
    sql = (sqlite3Service) getService();
    if (sql != null)
      switch(step)
      {
        case 0: //00. open the database for process
          
          if (debug != 0)
          {
            Sys.out.print(KitConst.str54).nl();
            Sys.out.print(KitConst.str55).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
            Sys.out.print(KitConst.str56).nl();
          }
          if (sql.openDB(debug) != 0)
            step++;
          else
          {
            setSQLErr(sql, KitConst.str57);
            step = 6;
            stepComplete = 0;
          }
          break;

        case 1: //01. check for the max record
          
          if (debug != 0)
          {
            Sys.out.print(KitConst.str58).nl();
          }
          // str59 is the same statement that syncTableStructure marks as creating the transaction.
          if (callQuery(sql, KitConst.str59) == 0)
          {
            setSQLErr(sql, KitConst.str60);
            step = 6;
            stepComplete = 0;
          }
          else
            step++;
          break;

        case 2: //02. if reach max, delete max_rec
          
          if (debug != 0)
          {
            Sys.out.print(KitConst.str61).nl();
          }
          // The count is saved before any deletion so that a failed commit in step 5 can restore
          // it.
          lastRecordCount = currentRecord;
          if (currentRecord == -1)
          {
            setSQLErr(sql, KitConst.str62);
            callQuery(sql, KitConst.str63);  //rollback
            step = 6;
            stepComplete = 0;
            break;
          }
          if (currentRecord >= maxRecord)    //table is full, delete the surplus rows
          {
            // Example: maxRecord 10000 with currentRecord 10000 deletes 10000 - 10000 + 1 = 1 row
            // and sets the count to 9999, and the commit later raises it back to 10000. If
            // maxRecord was lowered to 10000 while the count was 10005, 6 rows go.
            if (callQuery(sql, getDeleteNRowQuery(currentRecord - maxRecord + 1)) == 0)   //error in query, we take a reject. So the whole transaction will fail.
            {
              setSQLErr(sql, KitConst.str64);
              callQuery(sql, KitConst.str63);  //rollback
              step = 6;
              stepComplete = 0;
              break;
            }
            step++;
            // The trimmed count is written at once and is replaced by lastRecordCount if the
            // commit fails.
            setInt(KitConst.slotsqlTable_currentRecord, maxRecord-1);
          }
          else //currentRecord < maxRecord, nothing to delete
            step++;
          break;

        case 3: //03.insert new record
          if (debug != 0)
          {
            Sys.out.print(KitConst.str65).nl();
          }
          if (callQuery(sql, updateQuery) != 0)
          {
            // There is no state 4; a successful insert goes straight to commit.
            step = 5;
          }
          else
          {
            setSQLErr(sql, KitConst.str66);
            callQuery(sql, KitConst.str63);  //rollback
            step = 6;
            stepComplete = 0;
            break;
          }
          break;

        case 5: //05. commit the inserted record
          if (debug != 0)
          {
            Sys.out.print(KitConst.str67).nl();
          }
          if (callQuery(sql, KitConst.str68) != 0) //commit inserted data. if it fails update record rejected.
          {
            if (debug != 0)
            {
              Sys.out.print(KitConst.str69).nl();
            }
            // The count is increased only after the commit succeeds, which keeps it in line with
            // the rows the database actually holds.
            setInt(KitConst.slotsqlTable_currentRecord, currentRecord+1);
            stepComplete = 1;
          }
          else
          {
            if (debug != 0)
            {
              Sys.out.print(KitConst.str70).nl();
            }
            callQuery(sql, KitConst.str63);  //rollback
            //restore last count and drop error
            setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
            // Besides rolling back, this puts back the count from before the step 2 trim, because
            // the deletes are undone together with the insert.
            setSQLErr(sql, KitConst.str71);
            stepComplete = 0;
          }
          // Commit success and commit failure both finish by closing the database.
          step = 6;
          break;

        case 6: //06. close the database
          if (debug != 0)
          {
            Sys.out.print(KitConst.str72).nl();
          }
          sql.closeDB(debug);
          // -1 tells qInterface to dequeue the item.
          step = -1;
          break;

        default:
          break;

      }//end of switch
    else
    {
      // Without the sqlite3Service, the run ends immediately as a failure.
      setErr(-4, null, null, null);
      step = -1;
      stepComplete = 0;
    }

    return step;
  }

  /**
   * Inside one transaction, it applies the requested table name, adds any missing ready columns
   * and recounts the rows, then commits. Returns 1 on success; on failure it rolls back, restores
   * the previous tableName where it had been changed, and returns 0.
   */
  public byte updateTableStructure()
  {
    sqlite3Service sql = null;

    sql = (sqlite3Service) getService();
    if (sql != null)
    {
      setOk();
      if (debug != 0)
      {
        Sys.out.print(KitConst.str73).nl();
        Sys.out.print(KitConst.str55).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
        Sys.out.print(KitConst.str74).nl();
      }
      if (sql.openDB(debug) != 0)
      {
        if (debug != 0)
        {
          Sys.out.print(KitConst.str75).nl();
        }
        if (callQuery(sql, KitConst.str59) != 0)
        {
          if (debug != 0)
          {
            Sys.out.print(KitConst.str76).nl();
          }
          // A failure here needs no restoreTableName: updateTablename has already reset
          // tableNameBuf or tableName on its own failure paths.
          if (updateTablename(sql) != 0)
          {
            if (debug != 0)
            {
              Sys.out.print(KitConst.str78).nl();
            }
            if(updateColumn(sql) != 0)
            {
              if (debug != 0)
              {
                Sys.out.print(KitConst.str80).nl();
              }
              lastRecordCount = currentRecord;
              // The stored count is replaced by a real row count, which also clears a -1 left by
              // an earlier failure.
              setInt(KitConst.slotsqlTable_currentRecord, getRowCount(sql));
              if (debug != 0)
              {
                Sys.out.print(KitConst.str81).printInt(currentRecord).nl();
              }
              if (currentRecord == -1)
              {
                setSQLErr(sql, KitConst.str82);
                callQuery(sql, KitConst.str63);  //rollback
                restoreTableName();
                // A failed recount puts back the previous count so that the -1 is not kept.
                setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
                return 0;
              }
              if (debug != 0)
              {
                Sys.out.print(KitConst.str83).nl();
              }
              if (callQuery(sql, KitConst.str68) == 0) //commit the changes
              {
                if (debug != 0)
                {
                  Sys.out.print(KitConst.str70).nl();
                }
                setSQLErr(sql, KitConst.str84);
                callQuery(sql, KitConst.str63);  //rollback
                restoreTableName();
                return 0;
              }
              if (debug != 0)
              {
                Sys.out.print(KitConst.str85).nl();
              }
              // The database is closed only on this success path.
              sql.closeDB(debug);
              return 1;
            }
            else
            {
              setSQLErr(sql, KitConst.str79);
              callQuery(sql, KitConst.str63);  //rollback
              restoreTableName();
              return 0;
            }
          }
          else
          {
            setSQLErr(sql, KitConst.str77);
            callQuery(sql, KitConst.str63);  //rollback
            return 0;
          }
        }
        else
        {
          setSQLErr(sql, KitConst.str86);
          return 0;
        }
      }
      else
      {
        setSQLErr(sql, KitConst.str87);
        return 0;
      }
    }
    else
    {
      setErr(-4, null, null, null);
      return 0;
    }
  }

  /**
   * Example: 3 pending items in a queue of capacity 10 give "3", str88, "10".
   */
  public void updateQueueSize()
  {
    queueSize.clear();
    queueSize.copyFromStr(Sys_n.intStr(queue.getQsize(), Sys.context));
    queueSize.concat(KitConst.str88);
    queueSize.concat(Sys_n.intStr(queue.getMaxSize(), Sys.context));

    changed(KitConst.slotsqlTable_queueSize);
  }

  /**
   * This only sets the request flag, and only after validate passes; execute performs the work on
   * its next cycle.
   */
  public void updateStructure()
  {
    if (validate() != 0)
      isCallUpdateStruc = 1;
  }

  /**
   * Same deferred request as updateStructure, but for the full rebuild in syncTableStructure.
   */
  public void syncStructure()
  {
    if (validate() != 0)
      isCallSyncStruc = 1;
  }

  /**
   * Returns 1 and flags a record for execute to enqueue. It returns 0 without a date/time service
   * (and then also clears isReady and timeServiceOk, which starts the retry path in execute), when
   * disabled or not ready, or while tableName is still str1.
   */
  public byte callUpdateRecord()
  {
    DateTimeServiceStd dt = null;

    dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dt == null)
    {
      setBool(KitConst.slotsqlTable_isReady, (byte) 0);
      timeServiceOk = 0;
      return 0;
    }
    else
    {
      if (enable == 0 || isReady == 0 || Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str1, Sys.context) != 0) return 0;
      setOk();
      isCallUpdateRec = 1;
      return 1;
    }
  }

  /**
   * Runs in its own open/close session rather than inside a transaction. It reports 1 only if the
   * existence query returns at least one row, and finalises the statement on both outcomes.
   */
  public byte checkTableExist(StrRef tableRef)
  {
    sqlite3Service sql = null;
    byte ret = 0;

    sql = (sqlite3Service) getService();
    if (sql != null)
    {
      if (sql.openDB(debug) != 0)
      {
        StrRef qry = null;
        
        qry = getCheckTableQuery(tableRef);
        if (sql.sendQuery(debug, qry) != 0) //checking if table exist
        {
          if (sql.nextDataAval(debug) != 0)
            ret = 1;
        }
        sql.finalise();
        sql.closeDB(debug);
      }
    }

    return ret;
  }

  /**
   * Makes tableName name an existing table that matches the request in tableNameBuf, then derives
   * renameBuf from the result. Returns 0 on a failed create or rename, after pushing the surviving
   * name back into the buffer that was not applied.
   */
  public byte updateTablename(sqlite3Service sql)
  {
    StrRef qry;

    // Saved before any change so that callers can undo this method's renames with
    // restoreTableName.
    prevTableName.copyFromBuf(tableName);
    // No table has been bound yet: tableNameBuf must be set. Its table is adopted if it already
    // exists and created otherwise.
    if(Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str1, Sys.context) != 0)
    {
      if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str1, Sys.context) != 0)
      {
        setErr(-5, null, null, null);
        return 0;
      }
      qry = getCheckTableQuery(Buf_n.toStr(tableNameBuf, Sys.context));
      // The existence check counts as found only when the query succeeds and yields a row.
      if (callQuery(sql, qry) != 0 && sql.nextDataAval(debug) != 0)//found tableNameBuf
      {
        tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
        changed(KitConst.slotsqlTable_tableName);
      }
      else //tableNameBuf does not exist, create it
      {
        qry = getCreateTableQuery(Buf_n.toStr(tableNameBuf, Sys.context));
        if (callQuery(sql, qry) != 0)
        {
          tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
          changed(KitConst.slotsqlTable_tableName);
        }
        else
        {
          setSQLErr(sql, KitConst.str89);
          // The create failed, so the request is overwritten with the current, unset name to keep
          // the two fields consistent.
          tableNameBuf.copyFromStr(Buf_n.toStr(tableName, Sys.context));
          changed(KitConst.slotsqlTable_tableNameBuf);
          sql.finalise();
          return 0;
        }
      }
      sql.finalise();
    }
    else //there are table name
    {
      qry = getCheckTableQuery(Buf_n.toStr(tableName, Sys.context));
      // A table that is bound but missing is recreated from the current column list before any
      // rename is considered.
      if (callQuery(sql, qry) != 0 && sql.nextDataAval(debug) == 0)//tableName does not exist, create it
      {
        sql.finalise();
        qry = getCreateTableQuery(Buf_n.toStr(tableName, Sys.context));
        if (callQuery(sql, qry) == 0)
        {
          setSQLErr(sql, KitConst.str89);
          // If recreation fails, the binding is cleared back to str1, so callUpdateRecord refuses
          // records until a name is applied again.
          tableName.copyFromStr(KitConst.str1);
          changed(KitConst.slotsqlTable_tableName);
          return 0;
        }
      }
      else
        sql.finalise();
      // A rename happens only when a request is set and it differs from the current name;
      // otherwise tableName is kept as it is.
      if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str1, Sys.context) == 0 &&
          Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), Buf_n.toStr(tableName, Sys.context), Sys.context) == 0
         ) //handle for tableNameBuf set, do rename
      {
        sql.finalise();
        qry = getRenameTableQuery(Buf_n.toStr(tableName, Sys.context), Buf_n.toStr(tableNameBuf, Sys.context));
        if (callQuery(sql, qry) != 0)
        {
          tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
          changed(KitConst.slotsqlTable_tableName);
        }
        else
        {
          setSQLErr(sql, KitConst.str90);
          // The rename failed, for example because the requested name is already used by another
          // table, so the request is reverted to the current name.
          tableNameBuf.copyFromStr(Buf_n.toStr(tableName, Sys.context));
          changed(KitConst.slotsqlTable_tableNameBuf);
          return 0;   //tableNameBuf was taken.
        }
      }
    }
    Str_n.clear(renameBuf, Sys.context);
    // tableName.size masked to 16 bits bounds the copy, then str91 is appended to form the
    // temporary name that syncTableStructure uses.
    Str_n.copyFromStr(renameBuf, Buf_n.toStr(tableName, Sys.context), tableName.size & 0x0000ffff, Sys.context);
    Str_n.concat(renameBuf, KitConst.str91, Sys.context);
  
    return 1;
  }

  /**
   * For each ready sqlColumn child, in sibling order, it runs the column check query and falls
   * back to adding the column when that check fails. Only a failure of both queries aborts the
   * pass and returns 0.
   */
  public byte updateColumn(sqlite3Service sql)
  {
    StrRef qry;
    Component col = null;

    col = Sys.app.lookup(children & 0x0000ffff);
    while(col != null)
    {
      if (col.type.is(KitConst.typesqlColumn) != 0)
      {
        if (((sqlColumn)col).columnReady != 0)
        {
          //find column if not available add the column here
          qry = getCheckColumnQuery(((sqlColumn)col).getColName());
          // The add is attempted only when the check query fails, and && short-circuits, so a
          // column that already exists is never added twice.
          if (callQuery(sql, qry) == 0 && callQuery(sql, getAddColumnQuery(((sqlColumn)col).getColName(), ((sqlColumn)col).getTypeStr())) == 0)
          {
            //query error. we reject this sync
            setSQLErr(sql, KitConst.str92);
            sql.finalise();
            return 0;
          }
          sql.finalise();
        }
      }
      // Sibling handles are masked to 16 bits; the walk ends when lookup finds no component.
      col = Sys.app.lookup(col.nextSibling & 0x0000ffff);
    }
    return 1;
  }

  /**
   * Rebuilds the table to exactly the current column set, all inside one transaction: apply name
   * and columns, recount, rename the live table to renameBuf, create a fresh table, copy the rows
   * across, drop the temporary table, commit. Any failure rolls back, restores tableName, closes
   * the database and returns 0.
   */
  public byte syncTableStructure()
  {
    sqlite3Service sql = null;
    StrRef qry;

    // It refuses to run unless validation passes and the table is ready, because the rebuild takes
    // its columns from the validated children.
    if (validate() == 0) return 0;
    if (isReady == 0) return 0;

    setOk();
    sql = (sqlite3Service) getService();
    if (sql != null)
    {
      if (debug != 0)
      {
        Sys.out.print(KitConst.str93).nl();
        Sys.out.print(KitConst.str55).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
        Sys.out.print(KitConst.str94).nl();
      }
      if (sql.openDB(debug) != 0)
      {
        if (debug != 0)
        {
          Sys.out.print(KitConst.str95).nl();
        }
        if (callQuery(sql, KitConst.str59) != 0) //create tran
        {
          if (updateTablename(sql) != 0)
          {
            if (debug != 0)
            {
              Sys.out.print(KitConst.str97).nl();
            }
            if (updateColumn(sql) != 0)
            {
              sql.finalise();
              if (debug != 0)
              {
                Sys.out.print(KitConst.str99).nl();
              }
              lastRecordCount = currentRecord;
              setInt(KitConst.slotsqlTable_currentRecord, getRowCount(sql));
              if (debug != 0)
              {
                Sys.out.print(KitConst.str81).printInt(currentRecord).nl();
              }

              if (currentRecord == -1)
              {
                setSQLErr(sql, KitConst.str100);
                callQuery(sql, KitConst.str63);  //rollback
                restoreTableName();
                setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
                sql.closeDB(debug);
                return 0;   //columnError!
              }
              if (debug != 0)
              {
                Sys.out.print(KitConst.str101).nl();
              }
              // renameBuf was filled by updateTablename during this same call, so it matches the
              // current tableName.
              qry = getRenameTableQuery(Buf_n.toStr(tableName, Sys.context), renameBuf);
              if (callQuery(sql, qry) == 0)
              {
                setSQLErr(sql, KitConst.str102);
                callQuery(sql, KitConst.str63);  //rollback
                restoreTableName();
                sql.closeDB(debug);
                return 0;   //rename fail!
              }
              if (debug != 0)
              {
                Sys.out.print(KitConst.str103).nl();
              }
              // The new table is created from getColType, so columns that are no longer children
              // are left out of it.
              qry = getCreateTableQuery(Buf_n.toStr(tableName, Sys.context));
              if (callQuery(sql, qry) == 0)   //create new table with a new structure
              {
                setSQLErr(sql, KitConst.str104);
                callQuery(sql, KitConst.str63);  //rollback
                restoreTableName();
                sql.closeDB(debug);
                return 0;   //create table fail!
              }
              if (debug != 0)
              {
                Sys.out.print(KitConst.str105).nl();
              }
              // Rows are copied from the temporary table into the new one using only the ready
              // columns that getCols lists.
              qry = getCopyTableQuery(renameBuf, Buf_n.toStr(tableName, Sys.context));
              if (callQuery(sql, qry) == 0)
              {
                setSQLErr(sql, KitConst.str106);
                callQuery(sql, KitConst.str63);  //rollback
                restoreTableName();
                sql.closeDB(debug);
                return 0;   //copy table fail!
              }
              if (debug != 0)
              {
                Sys.out.print(KitConst.str107).nl();
              }
              // The temporary table is dropped only after the copy has succeeded inside the same
              // transaction.
              qry = getDropTableQuery(renameBuf);
              if (callQuery(sql, qry) == 0)
              {
                setSQLErr(sql, KitConst.str108);
                callQuery(sql, KitConst.str63);  //rollback
                restoreTableName();
                sql.closeDB(debug);
                return 0;   //drop temp table fail!
              }
              if (debug != 0)
              {
                Sys.out.print(KitConst.str109).nl();
              }
              if (callQuery(sql, KitConst.str68) != 0) //commit the changes
              {
                if (debug != 0)
                {
                  Sys.out.print(KitConst.str69).nl();
                }
              }
              else
              {
                if (debug != 0)
                {
                  Sys.out.print(KitConst.str70).nl();
                }
                setSQLErr(sql, KitConst.str110);
                callQuery(sql, KitConst.str63);  //rollback
                restoreTableName();
                sql.closeDB(debug);
                return 0;   //commit fail!
              }
              if (debug != 0)
              {
                Sys.out.print(KitConst.str112).nl();
              }
              sql.closeDB(debug);
              return 1;
            }
            else
            {
              setSQLErr(sql, KitConst.str98);
              callQuery(sql, KitConst.str63);  //rollback
              restoreTableName();
              sql.closeDB(debug);
              return 0;   //column update fail!
            }
          }
          else
          {
            setSQLErr(sql, KitConst.str96);
            callQuery(sql, KitConst.str63);  //rollback
            sql.closeDB(debug);
            return 0;   //tableNameBuf fail or taken!
          }
        }
        else
        {
          setSQLErr(sql, KitConst.str111);
          sql.closeDB(debug);
          return 0;   //create tran fail
        }
      }
    }
    return 0;
  }

  /**
   * Sends str113 followed by tableName and scans every result row for the column named str114,
   * parsing its value as the count. Returns -1 only when sending the query fails; a result without
   * that column leaves 0.
   */
  public int getRowCount(sqlite3Service sql)
  {
    int ret = 0;

    if (sql != null)
    {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str113, Sys.context);
      Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
      if (sql.sendQuery(debug, query) != 0)
      {
        while (sql.nextDataAval(debug) != 0)
        {
          //look for the count column in the result row
          int i, attr;

          i = 0;
          // The column count and the names and values are read from the service's current result
          // packet, which nextDataAval has just advanced.
          attr = sql.sqlite.sqlite3_packet.data.numOfCol;
          while (i < attr)
          {
            if (Str_n.equals(sql.sqlite.sqlite3_packet.data.colname[i], KitConst.str114, Sys.context) != 0)
            {
              ret = Str_n.parseInt(sql.sqlite.sqlite3_packet.data.colval[i], Sys.context);
              break;
            }
            i++;
          }
        }
      }
      else
        ret = -1;

      // The statement is finalised on both success and failure.
      sql.finalise();
    }
    return ret;
  }

  /**
   * The result overwrites query. Callers pass it straight to callQuery or sendQuery before
   * building anything else.
   */
  public StrRef getCheckTableQuery(StrRef tableRef)
  {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str115, Sys.context);
    Str_n.concat(query, tableRef, Sys.context);
    Str_n.concat(query, KitConst.str116, Sys.context);

    return query;
  }
  
  /**
   * The table name is read from tableName, not from tableNameBuf, so this check targets the table
   * that is currently bound.
   */
  public StrRef getCheckColumnQuery(StrRef columnName)
  {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str16, Sys.context);
    Str_n.concat(query, columnName, Sys.context);
    Str_n.concat(query, KitConst.str17, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    
    return query;
  }
  
  /**
   * Builds the column list used by the copy query. With rowid set, it starts with str117 and
   * closes with str45; otherwise it starts with str118 and has no closing text. Each ready column
   * is appended after str119.
   */
  public StrRef getCols(byte rowid)
  {
    Component col = null;
    
    col = Sys.app.lookup(children & 0x0000ffff);
    
    Str_n.clear(colName, Sys.context);
    if (rowid != 0)
      Str_n.concat(colName, KitConst.str117, Sys.context);
    else
      Str_n.concat(colName, KitConst.str118, Sys.context);
    
    while(col != null)
    {
      if (col.type.is(KitConst.typesqlColumn) != 0)
      {
        if (((sqlColumn)col).columnReady != 0)
        {
          Str_n.concat(colName, KitConst.str119, Sys.context);
          Str_n.concat(colName, ((sqlColumn)col).getColName(), Sys.context);
        }
      }
      col = Sys.app.lookup(col.nextSibling & 0x0000ffff);
    }
    
    if (rowid != 0)
      Str_n.concat(colName, KitConst.str45, Sys.context);
    
    return colName;
  }
  
  /**
   * Column definitions for create: every sqlColumn child with a name other than str1 is included
   * with its type string, whether or not columnReady is set. This differs from getCols and
   * getUpdateQuery, which use only ready columns.
   */
  public StrRef getColType()
  {
    Component col = null;

    Str_n.clear(colName, Sys.context);
    Str_n.clear(colVal, Sys.context);
    col = Sys.app.lookup(children & 0x0000ffff);

    Str_n.concat(colName, KitConst.str120, Sys.context);

    while(col != null)
    {
      if (col.type.is(KitConst.typesqlColumn) != 0)
      {
        if (Str_n.equals(((sqlColumn)col).getColName(), KitConst.str1, Sys.context) == 0)
        {
          Str_n.concat(colName, KitConst.str119, Sys.context);
          Str_n.concat(colName, ((sqlColumn)col).getColName(), Sys.context);
          Str_n.concat(colName, KitConst.str33, Sys.context);
          Str_n.concat(colName, ((sqlColumn)col).getTypeStr(), Sys.context);
        }
      }
      col = Sys.app.lookup(col.nextSibling & 0x0000ffff);
    }
    
    Str_n.concat(colName, KitConst.str45, Sys.context);

    return colName;
  }

  /**
   * getColType fills colName rather than query, so clearing query first does not touch the column
   * text.
   */
  public StrRef getCreateTableQuery(StrRef tableRef)
  {
    StrRef temp = null;

    Str_n.clear(query, Sys.context);
    temp = getColType();
    Str_n.concat(query, KitConst.str121, Sys.context);
    Str_n.concat(query, tableRef, Sys.context);
    Str_n.concat(query, temp, Sys.context);
    Str_n.concat(query, KitConst.str18, Sys.context);

    return query;
  }
  
  /**
   * Builds the add-column statement for tableName from a name and a type, separated by str33.
   */
  public StrRef getAddColumnQuery(StrRef columnName, StrRef columnType)
  {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str122, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str123, Sys.context);
    Str_n.concat(query, columnName, Sys.context);
    Str_n.concat(query, KitConst.str33, Sys.context);
    Str_n.concat(query, columnType, Sys.context);
    Str_n.concat(query, KitConst.str18, Sys.context);
    
    return query;
  }


  public StrRef getDropTableQuery(StrRef tableRef)
  {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str124, Sys.context);
    Str_n.concat(query, tableRef, Sys.context);
    Str_n.concat(query, KitConst.str18, Sys.context);


    return query;
  }

  /**
   * Used both to apply tableNameBuf and to move the live table to renameBuf during a sync.
   */
  public StrRef getRenameTableQuery(StrRef oldName, StrRef newName)
  {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str122, Sys.context);
    Str_n.concat(query, oldName, Sys.context);
    Str_n.concat(query, KitConst.str125, Sys.context);
    Str_n.concat(query, newName, Sys.context);
    Str_n.concat(query, KitConst.str18, Sys.context);

    return query;
  }


  /**
   * Order matters: the rowid form of getCols is appended to query before the second getCols call
   * overwrites colName with the source list.
   */
  public StrRef getCopyTableQuery(StrRef oldName, StrRef newName)
  {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query,KitConst.str126, Sys.context);

    Str_n.concat(query, newName, Sys.context);
    Str_n.concat(query,getCols((byte) 1), Sys.context);
    Str_n.concat(query,KitConst.str127, Sys.context);
    Str_n.concat(query,getCols((byte) 0), Sys.context);
    Str_n.concat(query,KitConst.str17, Sys.context);
    Str_n.concat(query,oldName, Sys.context);
    Str_n.concat(query,KitConst.str18, Sys.context);

    return query;
  }

  /**
   * Builds the insert for one record. colName starts with str117 and colVal with the timestamp
   * between str128 and str36; then each ready column adds its name and its current getInStr value,
   * so names and values stay aligned by position.
   */
  public StrRef getUpdateQuery()
  {
    Component col = null;

    //===== column initialisation ===
    Str_n.clear(query, Sys.context);
    Str_n.clear(colName, Sys.context);
    Str_n.clear(colVal, Sys.context);
    col = Sys.app.lookup(children & 0x0000ffff);

    Str_n.concat(colName,KitConst.str117, Sys.context);

    //this is the insertion for date/time stamp
    Str_n.concat(colVal,KitConst.str128, Sys.context);
    // The timestamp goes in first, ahead of every column value, so it matches the head of the list
    // that str117 starts.
    Str_n.concat(colVal, getUTCTimeString(), Sys.context);
    Str_n.concat(colVal,KitConst.str36, Sys.context);

    while(col != null)
    {
      if (col.type.is(KitConst.typesqlColumn) != 0)
      {
        if (((sqlColumn)col).columnReady != 0)
        {
          Str_n.concat(colName,KitConst.str119, Sys.context);
          Str_n.concat(colName, ((sqlColumn)col).getColName(), Sys.context);
          Str_n.concat(colVal,KitConst.str119, Sys.context);
          Str_n.concat(colVal, ((sqlColumn)col).getInStr(), Sys.context);
        }
      }
      col = Sys.app.lookup(col.nextSibling & 0x0000ffff);
    }
    Str_n.concat(colName,KitConst.str45, Sys.context);
    Str_n.concat(colVal,KitConst.str45, Sys.context);

    Str_n.concat(query, KitConst.str129, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, colName, Sys.context);
    Str_n.concat(query, KitConst.str130, Sys.context);
    Str_n.concat(query, colVal, Sys.context);
    Str_n.concat(query, KitConst.str18, Sys.context);

    return query;
  }


  /**
   * getDeleteNRowQuery() procedure to return query string for deleting rowCount rows.
   * @param rowCount
   * @return StrRef
   */
  public StrRef getDeleteNRowQuery(int rowCount)
  {
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str131, Sys.context);
    // tableName appears twice, once on each side of str132, and the row count to remove follows
    // str133.
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str132, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str133, Sys.context);
    Str_n.concat(query, Sys_n.intStr(rowCount, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str134, Sys.context);

    return query;
  }

  /**
   * Runs once from the first execute call. If the service is missing, it records error -4 and
   * skips validation and queue registration, but it still refreshes the queue text and the record
   * timing.
   */
  public void init()
  {
    sqlite3Service sql = null;

    sql = (sqlite3Service) getService();
    if (sql == null)
    {
      setErr(-4, null, null, null);
    }
    else
    {
      validate();
      // Registration is what lets the service queue call qInterface; stop undoes it through qID.
      sql.getQueue().enqueue(this);
    }

    updateQueueSize();
    initRecordType();
  }

  /**
   * Formats the date/time service's current nanos as year, str32, month name, str32, two-digit
   * day, str33, then HH str34 mm str34 ss, each padded with str11 below 10. Example: hour 9
   * becomes str11 followed by 9. Without the service it returns str22.
   */
  public StrRef getUTCTimeString()
  {
    DateTimeServiceStd dt = null;
    
//== using the datetime string of local time-zone of dtservice service.
    dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dt != null)
    {
      long dTime = 0;
      
      dTime = dt.nanos;
      tempDT.reset();
      tempDT.fromNanos(dTime);

      tempDTBuf.clear();
      tempDTBuf.concat(Sys_n.intStr(tempDT.year & 0xffff, Sys.context));
      tempDTBuf.concat(KitConst.str32);

      // The month value must be in the range 1 to 12 to index the month array.
      tempDTBuf.concat(month[(tempDT.month & 0xff)-1]);
      tempDTBuf.concat(KitConst.str32);
      if ((tempDT.day & 0xff) < 10)
        tempDTBuf.concat(KitConst.str11);
      tempDTBuf.concat(Sys_n.intStr(tempDT.day & 0xff, Sys.context));
      tempDTBuf.concat(KitConst.str33);

      if ((tempDT.hour & 0xff) < 10)
        tempDTBuf.concat(KitConst.str11);
      tempDTBuf.concat(Sys_n.intStr(tempDT.hour & 0xff, Sys.context));
      tempDTBuf.concat(KitConst.str34);
      if ((tempDT.minute & 0xff) < 10)
        tempDTBuf.concat(KitConst.str11);
      tempDTBuf.concat(Sys_n.intStr(tempDT.minute & 0xff, Sys.context));
      tempDTBuf.concat(KitConst.str34);
      if ((tempDT.second & 0xff) < 10)
        tempDTBuf.concat(KitConst.str11);
      tempDTBuf.concat(Sys_n.intStr(tempDT.second & 0xff, Sys.context));

      return Buf_n.toStr(tempDTBuf, Sys.context);
    }
    else
      return KitConst.str22;
  }

  /**
   * Returns 1 only when the date/time service exists and both the name and child checks pass. The
   * child check runs only if the name check passed. The service's checkValidate is called on every
   * path that gets past the time-service check.
   */
  public byte validate()
  {
    byte b;
    DateTimeServiceStd dt = null;
    sqlite3Service sql = null;
    
    dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Set optimistically here and cleared again only when the service lookup fails.
    timeServiceOk = 1;
    if (dt == null)
    {
      setErr(-7, null, null, null);
      timeServiceOk = 0;
      // Arms the 5-second retry deadline that execute waits for while not ready.
      setTimeServiceTimeout();
      return 0;
    }

    b = 1;
    b = (byte) (b & validateName());
    if (b != 0)
      b = (byte) (b & validateChild());

    sql = (sqlite3Service) getService();
    if (sql != null)
      sql.checkValidate();

    return b;
  }

  /**
   * isReady is ANDed with the result of every column's validateColumn, so one failing column makes
   * the table not ready. The loop still validates all remaining columns.
   */
  public byte validateChild()
  {
    Component compo = null;
    boolean found = false;

    compo = Sys.app.lookup(children & 0x0000ffff);
    // isReady starts at 1 so that the AND chain below begins from true.
    setBool(KitConst.slotsqlTable_isReady, (byte) 1);
    while (compo != null)
    {
      if (compo.type.is(KitConst.typesqlColumn) != 0)
      {
        found = true;
        setBool(KitConst.slotsqlTable_isReady, (byte) (isReady & ((sqlColumn) compo).validateColumn()));
      }
      compo = Sys.app.lookup(compo.nextSibling & 0x0000ffff);
    }

    //the table needs at least one column
    if (!found)
    {
      setErr(-1, null, null, null);
      return 0;
    }
    // The status is set to str135 directly, without calling setErr, so isReady stays 0 as the
    // columns left it.
    if (isReady == 0)
    {
      status.copyFromStr(KitConst.str135);
      changed(KitConst.slotsqlBase_status);
      return 0;
    }

    setOk();
    setBool(KitConst.slotsqlTable_isReady, (byte) 1);

    return 1;
  }

  /**
   * Fails with -5 when neither tableNameBuf nor tableName is set. A set tableNameBuf must not
   * equal the requested or bound name of any other sqlTable under the same service; a clash
   * reports -6 with that table's name.
   */
  public byte validateName()
  {
    Component compo = null;
    Component sSql = null;

    if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str1, Sys.context) != 0 &&
        Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str1, Sys.context) != 0)
    {
      setErr(-5, KitConst.str1, KitConst.str1, KitConst.str1);
      return 0;
    }
    // If only tableName is set, there is no pending rename to check and the name is accepted.
    if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str1, Sys.context) == 0)
    {
      sSql = getService();
      if (sSql == null)
      {
        setErr(-4, null, null, null);
        return 0;
      }
      setOk();
      setBool(KitConst.slotsqlTable_isReady, (byte) 1);
      
      compo = Sys.app.lookup(sSql.children&0x0000ffff);
      //loop for checking same name in all table! = error!
      while(compo != null)
      {
        // The table's own entry is skipped by comparing component names.
        if (compo.type.is(KitConst.typesqlTable) != 0 && Str_n.equals(compo.name, name, Sys.context) == 0)
        {
          if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), Buf_n.toStr(((sqlTable)compo).tableNameBuf, Sys.context), Sys.context) != 0 ||
              Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), Buf_n.toStr(((sqlTable)compo).tableName, Sys.context), Sys.context) != 0
             )
          {
            setErr(-6, null, null, compo.name);
            return 0;
          }
        }
        compo = Sys.app.lookup(compo.nextSibling&0x0000ffff);
      }
    }
    setOk();
    return 1;
  }


  /**
   * Unlike validateChild, this reads each column's existing columnReady flag without revalidating.
   * The first column that is not ready is reported as -2 with its name; having no columns at all
   * is reported as -1.
   */
  public void chkIsOk()
  {
    Component compo = null;
    boolean found = false;

    compo = Sys.app.lookup(children & 0x0000ffff);
    while (compo != null)
    {
      if (compo.type.is(KitConst.typesqlColumn) != 0)
      {
        found = true;
        if (((sqlColumn)compo).columnReady == 0)
        {
          setErr(-2, compo.name, null, null);
          return;
        }
      }
      compo = Sys.app.lookup(compo.nextSibling & 0x0000ffff);
    }

    if (!found)
      setErr(-1, null, null, null);
    else
    {
      setOk();
      setBool(KitConst.slotsqlTable_isReady, (byte) 1);
    }

  }
  
  /**
   * Deadline for the time-service retry, 5 seconds from now according to the existing comment.
   */
  public void setTimeServiceTimeout()
  {
    //5 secs
      timeServiceTimeout = Sys_n.ticks(Sys.context) + 5000000000L;
  }

  /**
   * Writes the status message for the given code, using stge1 to stge3 where the message takes
   * them. Unknown codes leave status as it is, but every code still fires the status change and
   * clears isReady.
   */
  public void setErr(int errNo, StrRef stge1, StrRef stge2, StrRef stge3)
  {
    switch(errNo)
    {
      case -7: //no date/time service
        status.copyFromStr(KitConst.str142);
        break;
      case -6: //duplicated table name
        status.copyFromStr(KitConst.str141);
        status.concat(KitConst.str5);
        status.concat(stge3);
        status.concat(KitConst.str6);
        break;
      case -5: //no table name
        status.copyFromStr(KitConst.str139);
        break;
      case -4: //no sqlite3 service
        status.copyFromStr(KitConst.str140);
        break;
      case -3:
        status.copyFromStr(KitConst.str137);
        status.concat(stge1);
        status.concat(KitConst.str45);
        break;
      case -2: //column not ready
        status.copyFromStr(KitConst.str138);
        status.concat(stge1);
        status.concat(KitConst.str88);
        status.concat(stge2);
        status.concat(KitConst.str45);
        break;
      case -1: //no column
        status.copyFromStr(KitConst.str136);
        break;
      default:
        break;
    }
    changed(KitConst.slotsqlBase_status);
    setBool(KitConst.slotsqlTable_isReady, (byte) 0);
  }

  /**
   * The status becomes msg, str143, str144 and the service's last error text. Unlike setErr, this
   * leaves isReady untouched.
   */
  public void setSQLErr(sqlite3Service sql, StrRef msg)
  {
    StrRef tmp = null;

    status.copyFromStr(msg);
    status.concat(KitConst.str143);
    status.concat(KitConst.str144);
    tmp = sql.getErr();
    status.concat(tmp);
    if (debug != 0)
      Sys.out.print(KitConst.str145).print(tmp).nl();
    changed(KitConst.slotsqlBase_status);
  }

  /**
   * Undoes any rename made by updateTablename in this call, using the prevTableName snapshot.
   */
  private void restoreTableName()
  {
    tableName.copyFromBuf(prevTableName);
    changed(KitConst.slotsqlTable_tableName);
  }

  /**
   * Sets isReady to 1 and resets the status to its ok text.
   */
  public void setOk()
  {
    setBool(KitConst.slotsqlTable_isReady, (byte) 1);
    setStatusOk();
  }

  /**
   * isCov()
   * @return byte
   */
  public byte isCov()
  {
    return isCovRec;
  }

  /**
   * isOnHour()
   * @return byte
   */
  public byte isOnHour()
  {
    return isOnHourRec;
  }

  /**
   * isOnHourActivated()
   * @return
   */
  public byte isOnHourActivated(long val)
  {
    DateTimeServiceStd dt = null;

    // val is the intervCount key from getNextOnHour. Without the date/time service, it never
    // triggers.
    dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dt != null)
    {
      if (recordInterval < 60)//pattern:HHmm
      {
        // In HHmm mode, val holds the minute of the last trigger, so each qualifying minute fires
        // only once.
        if ((long)(dt.hour * 100) + (long)(dt.minute) != val) //time moved on since the last record
        {
          // && binds tighter than ||. Example: recordInterval 15 at 10:30 gives 1030, which
          // differs from the last key 1015, and 30 % 15 == 0, so it fires. With recordInterval 0,
          // only minute 0 fires.
          if (recordInterval != 0 && dt.minute % recordInterval == 0 || dt.minute == 0) //synchronize on hour
          {
            return 1;
          }
        }
      }
      else //pattern:YYYYMMDDHHmm
      {
        // In long-interval mode, it fires only at the exact minute computed earlier by
        // getNextOnHour.
        if ( (long)(dt.year) * 100000000 +
           (long)(dt.month) * 1000000 +
           (long)(dt.day) * 10000 +
           (long)(dt.hour) * 100 +
           (long)(dt.minute) == val//exact time
           )
        {
          return 1;
        }
      }
    }
    return 0;
  }

  /**
   * Returns the current HHmm for intervals under 60. Otherwise it returns the next day-aligned
   * multiple of recordInterval as YYYYMMDDHHmm, or -1 without the date/time service.
   */
  public long getNextOnHour()
  {
    DateTimeServiceStd dt = null;

    dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dt != null)
    {
      int minute;
      
      if (recordInterval < 60)//pattern:HHmm, the current time
        return (long)(dt.hour) * 100 +
               (long)(dt.minute);
      else //pattern:YYYYMMDDHHmm, the next interval boundary
      {
        // Example: interval 120 at 13:45 gives 825 minutes; 825 / 120 = 6, 6 * 120 = 720, 720 +
        // 120 = 840, which is 14:00, giving the key year * 100000000 + month * 1000000 + day *
        // 10000 + 1400.
        minute = dt.hour*60 + dt.minute;
        minute = minute/recordInterval;
        minute *= recordInterval;
        minute += recordInterval;
        // Example: interval 120 at 23:30 gives 1410 / 120 = 11, then 1320 + 120 = 1440, which
        // rolls to 00:00 of the next day. Any result at or past 1440 snaps to midnight, whether or
        // not the interval divides a day evenly.
        if (minute >= 1440)//edge case - days overflow
        {
          long dTime;
          
          onHourDt.reset();
          onHourDt.utcOffset = dt.utcOffset;
          onHourDt.year = (short)dt.year;
          onHourDt.month = (byte)dt.month;
          onHourDt.day = (byte)dt.day;
          onHourDt.hour = 00;
          onHourDt.minute = 00;
          onHourDt.second = 00;
          
          // Adding a whole day in nanoseconds and converting back lets DateTime carry month and
          // year ends.
          dTime = onHourDt.toNanos() + 86400000000000L; //one day
          
          onHourDt.reset();
          onHourDt.utcOffset = dt.utcOffset;
          onHourDt.fromNanos(dTime);
          
          return (long)(onHourDt.year) * 100000000 +
                 (long)(onHourDt.month) * 1000000 +
                 (long)(onHourDt.day) * 10000 +
                 (long)(onHourDt.hour) * 100 +
                 (long)(onHourDt.minute);
        }
        else
        {
          int nextHour, nextMin;
          
          nextHour = minute/60;
          nextMin = minute%60;
          
          return (long)(dt.year) * 100000000 +
                 (long)(dt.month) * 1000000 +
                 (long)(dt.day) * 10000 +
                 (long)(nextHour) * 100 +
                 (long)(nextMin);
        }
      }
    }
    return -1;
  }
  /**
   * Sets the mode flags from recordType and seeds intervCount. On-hour mode starts from the
   * current or next boundary so that the current minute is not recorded again. Interval mode
   * starts counting from now.
   */
  public void initRecordType()
  {
    if (recordType == 0) //on Change
    {
      isCovRec = 1;
      isOnHourRec = 0;
    }
    else
    {
      isCovRec = 0;
      if (recordType == 2) //on Hour
      {
        isOnHourRec = 1;
        
        // Without the date/time service, intervCount is left as it was.
        if ((DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) != null)
          intervCount = getNextOnHour();
      }
      else //on Interval
      {
        isOnHourRec = 0;
        intervCount = Sys_n.ticks(Sys.context);
      }
    }
  }
  /**
   * Sets the defaults: not ready, on-hour mode every 1 minute, a cap of 10000 rows and an unknown
   * row count (-1). It also sizes the name buffers to 32 and the SQL scratch buffers to the sizes
   * they were declared with.
   */
  public  void  _iInit ()
  {
    super._iInit();
    type = KitConst.typesqlTable;
    isReady = (byte) 0;
    recordType = (byte) 2;
    recordInterval = (int) 1;
    maxRecord = (int) 10000;
    currentRecord = (int) -1;
    queueSize._iInit(6);
    queueSize.copyFromStr(KitConst.str1);
    tableName._iInit(32);
    tableNameBuf._iInit(32);
    lastTableNameBuf._iInit(32);
    lastTableNameBuf.copyFromStr(KitConst.str1);
    prevTableName._iInit(32);
    isCallUpdateStruc = (byte) 0;
    isCallSyncStruc = (byte) 0;
    isCallUpdateRec = (byte) 0;
    qInterrupt = (byte) 0;
    timeServiceOk = (byte) 0;
    timeServiceTimeout = (long) 0;
    step = (int) 0;
    stepComplete = (byte) 1;
    lastRecordCount = (int) 0;
    tempDT._iInit();
    tempDTBuf._iInit(20);
    isOnHourRec = (byte) 0;
    onHourDt._iInit();
    queue._iInit();
    intervCount = (long) 0;
    isCovRec = (byte) 0;
    Str_n._iInit(query, 512, Sys.context);
    Str_n._iInit(colName, 1032, Sys.context);
    Str_n._iInit(colVal, 768, Sys.context);
    Str_n._iInit(renameBuf, 64, Sys.context);
  }
}
