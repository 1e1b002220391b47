/*
 * Keeps one database table in step with its child sqlColumn components, and appends a row of their
 * values on a timer. execute runs once per cycle: it retries validation until a DateTimeServiceStd
 * exists, and it runs a requested structure update or sync in a single call. Otherwise it builds
 * an insert query and puts it into the local sqlQueue. qInterface runs the head insert through
 * updateRecord_Step, one state per call (open, trim, insert, commit, close), and returns the step
 * so a caller can poll it. All query builders write into shared buffers, and status, isReady and
 * currentRecord are reported through slots by setErr, setSQLErr and setOk.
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

public class sqlTable extends Component{ 
   /**
    * Status text for the user, with a capacity of 128 set in _iInit; setErr and setSQLErr write
    * messages into it and setOk clears it to KitConst.str2.
    */
   public Buf status = new Buf();
   public byte enable;
   public byte debug;
   /**
    * Cleared by every setErr and set by setOk and by the validation methods; while it is 0,
    * execute does nothing except retry validate.
    */
   public byte isReady;
   public byte recordType;
   /**
    * execute multiplies this by 60,000,000,000 ticks, so the default of 1 asks for one insert each
    * time 60,000,000,000 ticks pass.
    */
   public int recordInterval;
   public int maxRecord;
   /**
    * Starts at -1, and step 2 refuses to insert while it is -1, so a structure update that counts
    * the rows must succeed first; once it reaches maxRecord the oldest rows are trimmed.
    */
   public int currentRecord;
   /**
    * Holds the queue count, KitConst.str54 and the queue capacity, as text built by
    * updateQueueSize.
    */
   public Buf qsize = new Buf();
   /**
    * The name of the table the database currently holds; updateTablename changes it only after the
    * matching create, adopt or rename has succeeded.
    */
   public Buf tableName = new Buf();
   /**
    * The requested table name; updateTablename applies it, and any failed apply copies tableName
    * back into it.
    */
   public Buf tableNameBuf = new Buf();
   /**
    * The last value of tableNameBuf that changed accepted, used to undo a reserved name.
    */
   public Buf lastTableNameBuf = new Buf();
   /**
    * Request flags that execute consumes; updateStructure, syncStructure and callUpdateRecord set
    * them, and only after their checks pass.
    */
   public byte isCallUpdateStruc;
   public byte isCallSyncStruc;
   public byte isCallUpdateRec;
   /**
    * While this is nonzero, qInterface returns step without reading or removing queue items.
    */
   public byte qInterrupt;
   /**
    * Zero when validate found no DateTimeServiceStd; together with timeServiceTimeout it lets
    * execute retry later.
    */
   public byte timeServiceOk;
   public long timeServiceTimeout;
   /**
    * The current state of updateRecord_Step: 0 open, 1 begin, 2 trim, 3 insert, 5 commit, 6 close,
    * and -1 for finished.
    */
   public int step;
   /**
    * Set to 1 only by a successful commit and by qInterface_reset; every failure path sets it to
    * 0.
    */
   public byte stepComplete;
   /**
    * currentRecord as it was before the current trim or recount, restored when a commit or count
    * fails.
    */
   public int lastRecordCount;
   public DateTime tempDT = new DateTime();
   public Buf tempDTBuf = new Buf();
   
   public static StrRef recordTypeRange;
   /**
    * Indexed with the DateTime month minus one, so it must hold exactly twelve entries in calendar
    * order.
    */
   public static StrRef[] month = {
      KitConst.str122, KitConst.str123, KitConst.str124, KitConst.str125,
      KitConst.str126, KitConst.str127, KitConst.str128,	KitConst.str129,	KitConst.str130,
      KitConst.str131, KitConst.str132, KitConst.str133
   };
   
   public sqlQueue queue = new sqlQueue();
   /**
    * Nonzero when recordType is 0; isCov returns it, and a nonzero value turns off the interval
    * timer in execute.
    */
   public byte isCovRec;
   /**
    * The tick count when the interval timer last restarted.
    */
   public long intervCount;
   /**
    * A shared output buffer: every get*Query method clears it and returns it, so a result is valid
    * only until the next builder call.
    */
   public StrRef query = StrRef.make(512);
   /**
    * Shared by getCols, getColType and getUpdateQuery; each of them clears it first.
    */
   public StrRef colName = StrRef.make(256);
   public StrRef colVal = StrRef.make(256);
   /**
    * The temporary name (tableName plus KitConst.str57) that syncTableStructure moves the old
    * table to while it rebuilds.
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
    * Without a parent sqlite3Service the table is put in error and never enqueued; otherwise it
    * validates and then adds itself to the service queue. qsize is refreshed in both cases.
    */
   public void start()
   {
      sqlite3Service sqlService = getService();
      if (sqlService == null)
      {
         setErr(-4, null, null, null);
      }
      else
      {
         validate();
         sqlService.getQueue().enqueue(this);
      }
      updateQueueSize(); 
   } 
   
   /**
    * Removes this table from the service queue by qID, which _iInit sets to -1; nothing happens
    * when the parent is not a sqlite3Service.
    */
   public void stop()
   {
      sqlite3Service sqlService = getService();
      if (sqlService != null)
      {
         sqlService.getQueue().dequeue(qID);
      }
   }
   
   /**
    * Reacts to three slots by name. KitConst.str14 restarts the interval timer, KitConst.str15
    * switches record mode, and KitConst.str16 revalidates the service's tables and screens the new
    * table name.
    */
   public void changed(Slot slot) 
   {   
      super.changed(slot);
      if (slot.name == KitConst.str14)
      {  
         intervCount = Sys_n.ticks(Sys.context);
      }
      else if (slot.name == KitConst.str15)
      {
         // recordType 0 sets isCovRec, which turns off the interval timer in execute; any other
         // value clears it and restarts the interval from now.
         if (recordType == 0)
            isCovRec = (byte) 1;
         else
         {
            isCovRec = (byte) 0;
            intervCount = Sys_n.ticks(Sys.context);
         }
      }
      else if (slot.name == KitConst.str16)
      {   
         sqlite3Service sqlService = getService();
         if (sqlService == null)
         {
            setErr(-4, null, null, null);
         }
         else
         {
            // All tables are revalidated, not only this one, because validateName checks a
            // requested name against every sibling table.
            sqlService.validateAllTable();
         }
         
         // The name is lowercased before the comparison, so the three names in KitConst.str17,
         // str18 and str19 are refused in any letter case.
         StrRef tname = Buf_n.toStr(tableNameBuf, Sys.context);
         tname = Str_n.toLowerStr(tname, Sys.context);
         if( Str_n.equals(tname, KitConst.str17, Sys.context) == 0 &&
               Str_n.equals(tname, KitConst.str18, Sys.context)==0 &&
               Str_n.equals(tname, KitConst.str19, Sys.context)==0 )
            lastTableNameBuf.copyFromBuf(tableNameBuf);
         else
         {
            // A refused name is replaced by the last accepted one, and the slot change is
            // announced again, so the restored value passes back through this method.
            tableNameBuf.copyFromBuf(lastTableNameBuf);
            changed(KitConst.slotsqlTable_tableNameBuf);
         }
      }
   }
   
   /**
    * The order of steps matters: readiness first, then structure work, then queuing a pending
    * insert, and last the interval timer that raises the next insert request.
    */
   public void execute()
   {
      //About isReady
      if (isReady == 0)
      {
         // The retry happens only when the time service was missing and the 5,000,000,000-tick
         // wait from setTimeServiceTimeout has passed; other causes of not-ready wait until
         // validate is called again from elsewhere.
         if(timeServiceOk == 0 && Sys_n.ticks(Sys.context) >= timeServiceTimeout)
         {
            validate();
         }
         return;
      }
      //End About isReady
      
      if (isCallSyncStruc!=0)
      /*call sync table structure*/
      {
         // qInterrupt makes qInterface return step instead of reading the queue while the database
         // is closed and reopened here. step goes back to 0 afterwards, so the next insert starts
         // with opening the database.
         qInterrupt = (byte) 1;
         isCallUpdateRec = (byte) 0;
         sqlite3Service sqlService = getService();
         if (sqlService != null)
         {
            // A connection left open by an unfinished insert is closed before the structure work
            // opens its own.
            sqlService.closeDB(debug);
            if (syncTableStructure() != 0)
            {
               // On success the application is saved, so the changed name and row count slots are
               // stored, and queued inserts built for the old column set are discarded.
               Sys.app.save();
               queue.clearQueue();
            } 
         }
         isCallSyncStruc = (byte) 0;
         qInterrupt = (byte) 0;
         step = 0;
      }
      else if (isCallUpdateStruc != 0)
      /*call update table structure*/
      {
         qInterrupt = (byte) 1;
         isCallUpdateRec = (byte) 0;
         // step holds 6 (close) while the update runs, so anything that polls qInterface in this
         // time sees the close state; it goes back to 0 when the update is done.
         step = 6;
         sqlite3Service sqlService = getService();
         if (sqlService != null)
         {
            sqlService.closeDB(debug);
            if (updateTableStructure() != 0)
            {
               Sys.app.save();
               queue.clearQueue();
            }
         }
         isCallUpdateStruc = (byte) 0;
         qInterrupt = 0;
         step = 0;
      }
      else if (isCallUpdateRec != 0){
         // When the queue is full the request flag stays set, and the insert is tried again on the
         // next execute.
         if (queue.isFull() == 0)
         {
            // Command 3 is the only command that qInterface runs; it removes any other command
            // without running it.
            queue.enqueue(3, getUpdateQuery());
            updateQueueSize();
            isCallUpdateRec = (byte) 0;
         }
      }
      
      /*condition check is record interval expire*/
      if (enable == 0 || isReady == 0)
      {
         return;
      }
      // This applies only in timer mode. For example, with recordInterval 2, 120,000,000,000 ticks
      // must pass since intervCount. The timer restarts even when qInterrupt blocks the request,
      // so that interval's record is skipped, not delayed.
      if (isCov() == 0 && (Sys_n.ticks(Sys.context)-intervCount >= (recordInterval*60000000000L)))
      {
         intervCount = Sys_n.ticks(Sys.context);
         if(qInterrupt == 0)
         {
            callUpdateRecord();
         }
      } 
   }
   
   /**
    * Returns -1 when nothing is queued or the head item just finished; any other value means the
    * head item is still in progress and must be polled again. Success and failure both end at -1,
    * so a failed insert is removed, not retried.
    */
   public int qInterface()
   {
      if (qInterrupt != 0)
      {
         return step;
      }
      
      // The head item stays in the queue across all its steps and is removed only when its state
      // machine returns -1.
      if (queue.isEmpty() == 0)
      {
         item item = queue.readQueue();
         int cmd = item.cmd;
         StrRef cmdQuery = item.query;
         switch (cmd)
         {
            case 3 : 
            {  
               if (qInterrupt!=0){step = 6;}
               int status = updateRecord_Step(cmdQuery);
               if (status == -1)
               {
                  queue.dequeue();
                  updateQueueSize();
               }
               return status;
            }
            default:
            {
               queue.dequeue();
               updateQueueSize();
               break;
            }
         }
      }
      return -1;
   }
    
   /**
    * Sets the state machine back to opening the database and marks the last run as complete; the
    * queue is not touched, so the head item runs again from the start.
    */
   public void qInterface_reset()
   {
      step = 0;
      stepComplete = 1;
   }
   
   /**
    * Runs one state per call and returns the new step. Every failure jumps to 6, so the database
    * is closed on every path, and it sets stepComplete to 0. A step outside the listed states, -1
    * included, is returned unchanged until qInterface_reset sets it to 0; step 4 is never entered.
    */
   public int updateRecord_Step(StrRef recordQuery)
   {
      // Each call sets isReady and clears status, so an error message from an earlier step shows
      // only until the next step runs.
      setOk();
      sqlite3Service sqlService = getService();
      if (sqlService == null)
      {
         setErr(-4, null, null, null);
         // Without the service the machine stops at -1, so qInterface removes the head item.
         step = -1;
         stepComplete = 0;
      } 
      else 
      {
         switch (step)
         {
            case 0: //open database
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str20).nl();
                  Sys.out.print(KitConst.str21).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
                  Sys.out.print(KitConst.str22).nl();
               }
               //enddebug
               if (sqlService.openDB(debug) != 0)
               {
                  step++;
               } 
               else 
               {
                  setSQLErr(sqlService, KitConst.str23);
                  // Nothing was opened, but step 6 still calls closeDB before the run ends.
                  step = 6;  //skip to closedb
                  stepComplete = 0;
               }
               break;
               
               
            case 1:
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str24).nl();
               }
               //enddebug
               if (callQuery(sqlService, KitConst.str25)== 0)
               {
                  setSQLErr(sqlService, KitConst.str26);
                  step = 6;  //skip to closedb
                  stepComplete = 0;
               }
               else
               {
                  step++;
               }
               break;
               
            case 2: //Delete custom number row for record limit
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str27).nl();
               }
               //enddebug
               lastRecordCount = currentRecord;
               // -1 means the row count is unknown, from _iInit or from a failed count in a
               // structure update, so no insert is tried until a structure update succeeds.
               if (currentRecord == -1)
               {
                  setSQLErr(sqlService, KitConst.str28);
                  callQuery(sqlService, KitConst.str29);
                  step = 6;  //skip to closedb
                  stepComplete = 0;
               }
               else if (currentRecord >= maxRecord)
               {
                  // Deletes just enough rows to leave room for one more. With currentRecord 100000
                  // and maxRecord 100000, it deletes 1 row and sets currentRecord to 99999; the
                  // commit then brings it back to 100000.
                  StrRef deleteQuery = getDeleteNRowQuery( (int)(currentRecord-maxRecord+1) );
                  if (callQuery(sqlService, deleteQuery) == 0)
                  {
                     setSQLErr(sqlService, KitConst.str30);
                     callQuery(sqlService, KitConst.str29);
                     step = 6;  //skip to closedb
                     stepComplete = 0;
                  }
                  else
                  {
                     step++;
                     ((Component)this).setInt(KitConst.slotsqlTable_currentRecord, maxRecord-1);
                  }
               }
               else
               {
                  step++;
               }
               break;
               
            case 3: //Update record quing

               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str31).nl();
               }
               //enddebug
               if (callQuery(sqlService, recordQuery) != 0)
               {
                  // Success goes straight to the commit at 5.
                  step = 5;  //skip to commit
               }
               else
               {
                  setSQLErr(sqlService, KitConst.str32);
                  callQuery(sqlService, KitConst.str29);
                  step = 6;  //skip to closedb
                  stepComplete = 0;
               }
               break;
               
            case 5: //COMMIT
            //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str33).nl();
               }
               //enddebug
               if (callQuery(sqlService, KitConst.str34) != 0)
               {
                  if (debug != 0){
                     Sys.out.print(KitConst.str35).nl();}
                  ((Component)this).setInt(KitConst.slotsqlTable_currentRecord, currentRecord+1);
                  stepComplete = 1;
               }
               else
               {   
                  if (debug != 0){
                     Sys.out.print(KitConst.str36).nl();}
                  callQuery(sqlService, KitConst.str29);
                  ((Component)this).setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
                  setSQLErr(sqlService, KitConst.str37);
                  stepComplete = 0;
               } 
               // The commit goes on to close whether it succeeded or failed.
               step = 6;
               break;
               
            case 6: //close database
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str38).nl();
               }
               //enddebug
               sqlService.closeDB(debug);
               // -1 tells qInterface that the head item is finished.
               step = -1;
               break;

            default:
               break;
            
         }
      }
      return step;
   }
           
   /**
    * Runs a whole structure update in one call: open, KitConst.str25, apply the table name, add
    * missing columns, recount rows into currentRecord, commit with KitConst.str34 and close.
    * Returns 1 only after the commit succeeds; a failure after opening sends KitConst.str29 and
    * returns 0.
    */
   public byte updateTableStructure()
   {
      sqlite3Service sqlService = getService();
      if (sqlService == null)
      {
         setErr(-4, null, null, null);
         return 0;
      } 
      
      setOk();
      
      //debug
      if (debug != 0)
      {
         Sys.out.print(KitConst.str39).nl();
         Sys.out.print(KitConst.str21).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
         Sys.out.print(KitConst.str40).nl();
      }
      //enddebug
      if (sqlService.openDB(debug) != 0)
      {
         //debug
         if (debug != 0)
         {
            Sys.out.print(KitConst.str41).nl();
         }
         //enddebug
         if (callQuery(sqlService, KitConst.str25)!= 0)
         {
            //debug
            if (debug != 0)
            {
               Sys.out.print(KitConst.str42).nl();
            }
            //enddebug
            if (updateTablename(sqlService)==0)
            {
               setSQLErr(sqlService, KitConst.str43);
               callQuery(sqlService, KitConst.str29);
               return 0;
            }
            
            //debug
            if (debug != 0)
            {
               Sys.out.print(KitConst.str44).nl();
            }
            //enddebug
            if (updateColumn(sqlService)==0)
            {
               setSQLErr(sqlService, KitConst.str45);
               callQuery(sqlService, KitConst.str29);
               return 0;
            }
            
            //debug
            if (debug != 0)
            {
               Sys.out.print(KitConst.str46).nl();
            }
            //enddebug
            lastRecordCount = currentRecord;
            ((Component)this).setInt(KitConst.slotsqlTable_currentRecord, getRowCount(sqlService));
            
            //debug
            if (debug != 0)
            {
               Sys.out.print(KitConst.str47).printInt(currentRecord).nl();
            }
            //enddebug
            if (currentRecord==-1)
            {
               setSQLErr(sqlService, KitConst.str48);
               callQuery(sqlService, KitConst.str29);
               ((Component)this).setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
               return 0;
            }
            
            //debug
            if (debug != 0)
            {
               Sys.out.print(KitConst.str49).nl();
            }
            //enddebug
            if (callQuery(sqlService, KitConst.str34) == 0)
            {
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str36).nl();
               }
               //enddebug
               setSQLErr(sqlService, KitConst.str50);
               callQuery(sqlService, KitConst.str29);
               return 0;
            }
            //debug
            if (debug != 0)
            {
               Sys.out.print(KitConst.str51).nl();
            }
            //enddebug
            sqlService.closeDB(debug);
            return 1;
         }
         else
         {
            setSQLErr(sqlService, KitConst.str52);
            return 0;
         }
      }
      else
      {
         setSQLErr(sqlService, KitConst.str53);
         return 0;
      }
   }
   
   /**
    * For example, 3 queued items with a capacity of 10 give the text 3, then KitConst.str54, then
    * 10.
    */
   public void updateQueueSize()
   {
      qsize.clear();
      qsize.copyFromStr(Sys_n.intStr(queue.getQsize(), Sys.context));
      qsize.concat(KitConst.str54);
      qsize.concat(Sys_n.intStr(queue.getMaxSize(), Sys.context));
      changed(KitConst.slotsqlTable_qsize);
   }
   
   /**
    * Sets the request flag only when validate succeeds; execute does the work on its next cycle.
    */
   public void updateStructure()
   {
      if(validate()!=0){isCallUpdateStruc = (byte) 1;}
   }
   
   /**
    * Same as updateStructure, but it asks for the full rebuild in syncTableStructure.
    */
   public void syncStructure()
   {
      if(validate()!=0){isCallSyncStruc = (byte) 1;}
   }
   
   /**
    * Returns 1 when an insert request was raised. With no DateTimeServiceStd there is no timestamp
    * source, so readiness is cleared and timeServiceOk set to 0; execute then retries validate
    * once timeServiceTimeout has passed.
    */
   public byte callUpdateRecord()
   {
      if (Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null)
      {
         this.setBool(KitConst.slotsqlTable_isReady, (byte) 0);
         timeServiceOk = (byte) 0;
         return 0;
      }
      
      // A request also needs the table enabled, ready, and with a tableName that differs from
      // KitConst.str2.
      if (enable != 0 && isReady != 0 && Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str2, Sys.context) == 0)
      {
         setOk();
         isCallUpdateRec = (byte) 1;
         return 1;
      }
      return 0;
   }
      
   /**
    * Opens and closes its own connection, and returns 1 only when the check query yields at least
    * one row; a missing service or a failed open returns 0.
    */
   public byte checkTableExist(StrRef tableName)
   {
      int result = 0;

      sqlite3Service sqlService = getService();
      if ((sqlService == null) || (sqlService.openDB(debug) == 0)) {
         return (byte)result;
      }
      
      StrRef query = getCheckTableQuery(tableName);
      
      if (sqlService.sendQuery(debug, query) != 0) {
         if (sqlService.nextDataAval(debug) != 0) {
            result = 1;
         }
      }
      
      sqlService.finalise();
      sqlService.closeDB(debug);
      return (byte)result;
   }
   
   /**
    * Expects the database to be open already. It makes tableName match the request by adopting,
    * creating or renaming a table, and returns 0 on the first failure after putting the names
    * back. Ends by building renameBuf from the final tableName.
    */
   public byte updateTablename(sqlite3Service sqlService)
   {
      if (Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str2, Sys.context) != 0)      /* if Tablename was EMPTY */
      {
         if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str2, Sys.context) != 0)/*&& TablenameBuf was EMPTY*/
         {  
            // Neither a current nor a requested name exists, so there is nothing to create.
            setErr(-5, null, null, null);
            return 0;
         } 
         else           /* if TablenameBuf was NOT EMPTY */
         {
            /*check if suppose table name can be use*/
            if (callQuery(sqlService, getCheckTableQuery(Buf_n.toStr(tableNameBuf, Sys.context))) != 0 &&
               sqlService.nextDataAval(debug) != 0)
            {
               tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
               changed(KitConst.slotsqlTable_tableName);
            } 
            else           /* if can NOT use - create new table */
            {
               if (callQuery(sqlService, getCreateTableQuery(Buf_n.toStr(tableNameBuf, Sys.context))) == 0) 
                  /*create table*/
               {
                  setSQLErr(sqlService, KitConst.str55);
                  // A failed create copies tableName back into tableNameBuf, so the request does
                  // not stay pending.
                  this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName, Sys.context));
                  changed(KitConst.slotsqlTable_tableNameBuf);
                  sqlService.finalise();
                  return 0;
               } 
               else           /* if table created */
               {
                  this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
                  changed(KitConst.slotsqlTable_tableName);
               }
            }
            sqlService.finalise();
         }
      } 
      else      /* if Tablename was NOT EMPTY */
      {  
         // A table is created only when the probe succeeds and returns no row; if the probe query
         // itself fails, the table is taken to exist.
         if (callQuery(sqlService, getCheckTableQuery(Buf_n.toStr(tableName, Sys.context))) != 0 &&
               sqlService.nextDataAval(debug) == 0) /*if table does NOT exist*/
         {
            sqlService.finalise();
            if (callQuery(sqlService, getCreateTableQuery(Buf_n.toStr(tableName, Sys.context))) == 0 ) /*if can NOT create*/
            { 
               setSQLErr(sqlService, KitConst.str55);
               // A failed create sets tableName back to KitConst.str2, so the next update takes
               // the first branch again.
               tableName.copyFromStr(KitConst.str2);
               changed(KitConst.slotsqlTable_tableName);
               return 0;
            }
         } 
         else
         {  
            sqlService.finalise();
         }
         
         /*check Table name change*/
         if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str2, Sys.context) == 0 &&       /*if tableNameBuff was NOT EMPTY*/
               Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), Buf_n.toStr(tableName, Sys.context), Sys.context) == 0)/*&& tableNameBuf & tableName DIFFRENT */
         {
            sqlService.finalise();
            if (callQuery(sqlService, getRenameTableQuery(Buf_n.toStr(tableName, Sys.context), Buf_n.toStr(tableNameBuf, Sys.context))) == 0)
            {
               setSQLErr(sqlService, KitConst.str56);
               tableNameBuf.copyFromStr(Buf_n.toStr(tableName, Sys.context));/*keep current tableName to TableNameBuf*/
               changed(KitConst.slotsqlTable_tableNameBuf);
               return 0;
            } 
            else
            {
               tableName.copyFromStr(Buf_n.toStr(tableNameBuf, Sys.context));
               changed(KitConst.slotsqlTable_tableName);              
            }
         }   
      }
      
      /*Create temporary table name for rename*/
      Str_n.clear(renameBuf, Sys.context);
      // renameBuf becomes tableName followed by KitConst.str57. It is rebuilt on every successful
      // call, so it always follows the final tableName.
      Str_n.copyFromStr(renameBuf, Buf_n.toStr(tableName, Sys.context), tableName.size, Sys.context);
      Str_n.concat(renameBuf, KitConst.str57, Sys.context);
      return 1;
      
   }
   
   /**
    * For each ready sqlColumn child, the column is probed with getCheckColumnQuery, and an add
    * query is sent only if the probe fails. Failing both returns 0. Columns that already exist are
    * left as they are, type included, and removed children are not dropped here.
    */
   public byte updateColumn(sqlite3Service sqlService)
   {
      Component column = Sys.app.lookup(children);
      while (column != null)
      {
         if (column.type.is(KitConst.typesqlColumn) != 0)
         {
            sqlColumn sColumn = (sqlColumn)column;
            if(sColumn.columnReady!=0)
            {
               if(   callQuery(sqlService, getCheckColumnQuery(sColumn.getColName())) == 0 &&/*if can NOT probe column name*/
                     callQuery(sqlService, getAddColumnQuery(sColumn.getColName(), sColumn.getTypeStr())) == 0)/*AND if can NOT add column*/
               {
                  setSQLErr(sqlService, KitConst.str58);
                  sqlService.finalise();
                  return 0;
               }
               sqlService.finalise();
            }
            
         }
         column = Sys.app.lookup(column.nextSibling);
      }
      return 1;
   }
   
   /**
    * Rebuilds the table so its columns match the children exactly. After the same name and column
    * steps as the update, the table is renamed to renameBuf and created again from getColType. The
    * ready columns are then copied back from the renamed table, which is dropped. Each failure
    * sends KitConst.str29, closes and returns 0. A failed final commit is only shown in status,
    * and the method still returns 1.
    */
   public byte syncTableStructure()
   {
      if (validate() == 0)
      {
         return 0;
      }
      
      // isReady is checked after validate, because validate can leave it at 0 even when it returns
      // 1.
      if (isReady==0)
      {
         return 0;
      }
      
      setOk();

      sqlite3Service sqlService = (sqlite3Service)getService();
      if (sqlService != null)
      {
         //debug
         if (debug != 0)
         {
            Sys.out.print(KitConst.str59).nl();
            Sys.out.print(KitConst.str21).print(Buf_n.toStr(tableName, Sys.context)).nl().nl();
            Sys.out.print(KitConst.str60).nl();
         }
         //enddebug
         if (sqlService.openDB(debug) != 0)
         {  
            //debug
            if (debug != 0)
            {
               Sys.out.print(KitConst.str61).nl();
            }
            //enddebug
            if (callQuery(sqlService, KitConst.str25)!= 0)
            {  
               // updateTablename also builds renameBuf, so the rename below uses the name that
               // matches the current tableName.
               if (updateTablename(sqlService)==0)
               {
                  setSQLErr(sqlService, KitConst.str62);
                  callQuery(sqlService, KitConst.str29);
                  sqlService.closeDB(debug);
                  return 0;
               }
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str63).nl();
               }
               //enddebug
               if (updateColumn(sqlService)==0)
               {
                  setSQLErr(sqlService, KitConst.str64);
                  callQuery(sqlService, KitConst.str29);
                  sqlService.closeDB(debug);
                  return 0;
               }
               sqlService.finalise();
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str65).nl();
               }
               //enddebug
               lastRecordCount = currentRecord;
               ((Component)this).setInt(KitConst.slotsqlTable_currentRecord, getRowCount(sqlService));
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str47).printInt(currentRecord).nl();
               }
               //enddebug
               if (currentRecord==-1)
               {
                  setSQLErr(sqlService, KitConst.str66);
                  callQuery(sqlService, KitConst.str29);
                  ((Component)this).setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
                  sqlService.closeDB(debug);
                  return 0;
               }
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str67).nl();
               }
               //enddebug
               
               if (callQuery(sqlService, getRenameTableQuery(Buf_n.toStr(tableName, Sys.context), renameBuf)) == 0)
               {
                  setSQLErr(sqlService, KitConst.str68);
                  callQuery(sqlService, KitConst.str29);
                  sqlService.closeDB(debug);
                  return 0;
               }
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str69).nl();
               }
               //enddebug
               if (callQuery(sqlService, getCreateTableQuery(Buf_n.toStr(tableName, Sys.context))) == 0)
               {                            
                  setSQLErr(sqlService, KitConst.str70);
                  callQuery(sqlService, KitConst.str29);
                  sqlService.closeDB(debug);
                  return 0;
               }
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str71).nl();
               }
               //enddebug
               if (callQuery(sqlService, getCopyTableQuery(renameBuf, Buf_n.toStr(tableName, Sys.context))) == 0)
               {
                  setSQLErr(sqlService, KitConst.str72);
                  callQuery(sqlService, KitConst.str29);
                  sqlService.closeDB(debug);
                  return 0;
               }
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str73).nl();
               }
               //enddebug
               if (callQuery(sqlService, getDropTableQuery(renameBuf)) == 0)
               {
                  setSQLErr(sqlService, KitConst.str74);
                  callQuery(sqlService, KitConst.str29);
                  sqlService.closeDB(debug);
                  return 0;
               }
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str75).nl();
               }
               //enddebug
               if (callQuery(sqlService, KitConst.str34) != 0)
               {
                  //debug
                  if (debug != 0)
                  {
                     Sys.out.print(KitConst.str35).nl();
                  }
                  //enddebug
               } 
               else
               {   
                  //debug
                  if (debug != 0)
                  {
                     Sys.out.print(KitConst.str36).nl();
                  }
                  //enddebug
                  setSQLErr(sqlService, KitConst.str76);
                  callQuery(sqlService, KitConst.str29);
               } 
               
               //debug
               if (debug != 0)
               {
                  Sys.out.print(KitConst.str78).nl();
               }
               //enddebug
               sqlService.closeDB(debug);
               return 1;
            } 
            else
            {
               setSQLErr(sqlService, KitConst.str77);
               sqlService.closeDB(debug);
               return 0;
            }
         } 
      }
      return 0;
      
   }
   
   /**
    * Sends KitConst.str79 followed by tableName, then searches each result row for a column named
    * KitConst.str80 and parses its value; a later row overwrites an earlier one. Returns 0 when no
    * such column comes back, -1 when the query cannot be sent, and 0 with no service; the query is
    * finalised either way.
    */
   public int getRowCount(sqlite3Service sqlService)
   {
      int rowCount = 0;
      if (sqlService != null)
      {
         Str_n.clear(query, Sys.context);
         Str_n.concat(query, KitConst.str79, Sys.context);
         Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
         if(sqlService.sendQuery(debug, query)!= 0)
         {
            while((sqlService.nextDataAval(debug))!= 0)
            {
               for (int count = 0, pCount = sqlService.sqlite.sqlite3_packet.data.numOfCol;
               count < pCount;
               count++)
               {
                  if(Str_n.equals(sqlService.sqlite.sqlite3_packet.data.colname[count], KitConst.str80, Sys.context) != 0 )
                  {
                     rowCount = Str_n.parseInt(sqlService.sqlite.sqlite3_packet.data.colval[count], Sys.context);
                     break;
                  }
               }
            }
         }
         else
         {
            rowCount = -1;
         }
         sqlService.finalise();
      }
      return rowCount;
   }
   
   /**
    * KitConst.str81, the given name and KitConst.str82; callers treat any result row as proof that
    * the table exists.
    */
   public StrRef getCheckTableQuery(StrRef tableName)
   {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str81, Sys.context);
      Str_n.concat(query, tableName, Sys.context);
      Str_n.concat(query, KitConst.str82, Sys.context);
      return query;   
   }
   
   /**
    * Always targets the current tableName, never tableNameBuf, so it must run after
    * updateTablename.
    */
   public StrRef getCheckColumnQuery(StrRef columnName)
   {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str83, Sys.context);
      Str_n.concat(query, columnName, Sys.context);
      Str_n.concat(query, KitConst.str84, Sys.context);
      Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
      return query;   
   }
   
   /**
    * Lists ready sqlColumn children in child order, each preceded by KitConst.str87. With hasR_n
    * nonzero the list starts with KitConst.str85 and is closed with KitConst.str88; otherwise it
    * starts with KitConst.str86 and is left open.
    */
   public StrRef getCols(byte hasR_n)
   {
      Component column = Sys.app.lookup(children);
      Str_n.clear(colName, Sys.context);
      if (hasR_n!=0)
      {  Str_n.concat(colName, KitConst.str85, Sys.context);}
      else
      {  Str_n.concat(colName, KitConst.str86, Sys.context);}
      
      while (column != null)
      {
         if (column.type.is(KitConst.typesqlColumn) != 0)
         {
            if (((sqlColumn)column).columnReady!=0)
            {
               Str_n.concat(colName, KitConst.str87, Sys.context);
               Str_n.concat(colName, ((sqlColumn)column).getColName(), Sys.context);
            }
         }
         column = Sys.app.lookup(column.nextSibling);
      }
      
      if (hasR_n!=0)
      {  Str_n.concat(colName, KitConst.str88, Sys.context);}
      return colName;
   }
   
   /**
    * Includes every sqlColumn child whose name differs from KitConst.str2, ready or not, as the
    * name, KitConst.str90 and its type string. This is wider than the ready-only lists used for
    * copying and inserting.
    */
   public StrRef getColType()
   {
      Str_n.clear(colName, Sys.context);
      Str_n.clear(colVal,  Sys.context);
      Component column = Sys.app.lookup(children);
      
      Str_n.concat(colName, KitConst.str89, Sys.context);
      while (column != null)
      {
         if (column.type.is(KitConst.typesqlColumn) != 0)
         {
            if (Str_n.equals(((sqlColumn)column).getColName(), KitConst.str2, Sys.context)==0)
            {
               Str_n.concat(colName, KitConst.str87, Sys.context);
               Str_n.concat(colName, ((sqlColumn)column).getColName(), Sys.context);
               Str_n.concat(colName, KitConst.str90, Sys.context);
               Str_n.concat(colName, ((sqlColumn)column).getTypeStr(), Sys.context);
            }
         }
         column = Sys.app.lookup(column.nextSibling);
      }
      Str_n.concat(colName, KitConst.str88, Sys.context);
      return colName;
   }
   
   
   public StrRef getCreateTableQuery(StrRef tableName)
   {
      Str_n.clear(query, Sys.context);
      // getColType writes only colName, so clearing query first does not lose its result.
      StrRef tempColName = getColType();
      Str_n.concat(query, KitConst.str91, Sys.context);
      Str_n.concat(query, tableName,Sys.context);
      Str_n.concat(query, tempColName, Sys.context);
      Str_n.concat(query, KitConst.str92,Sys.context);
      return query;
   }
            
   /**
    * The table name comes from tableName, so it must already be applied by updateTablename.
    */
   public StrRef getAddColumnQuery(StrRef columnName, StrRef typeStr)
   {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str93, Sys.context);
      Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
      Str_n.concat(query, KitConst.str94, Sys.context);
      Str_n.concat(query, columnName, Sys.context);
      Str_n.concat(query, KitConst.str90, Sys.context);
      Str_n.concat(query, typeStr, Sys.context);
      Str_n.concat(query, KitConst.str92,Sys.context);
      return query;   
   }
          
   public StrRef getDropTableQuery(StrRef tableName)
   {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str95, Sys.context);
      Str_n.concat(query, tableName, Sys.context);
      Str_n.concat(query, KitConst.str92,Sys.context);
      return query;
   }
            
   /**
    * Serves both the user-requested rename and the move to renameBuf in syncTableStructure.
    */
   public StrRef getRenameTableQuery(StrRef oldName, StrRef newName)
   {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str93, Sys.context);
      Str_n.concat(query, oldName, Sys.context);
      Str_n.concat(query, KitConst.str96, Sys.context);
      Str_n.concat(query, newName, Sys.context);
      Str_n.concat(query, KitConst.str92,Sys.context);
      return query;
   }
            
   public StrRef getCopyTableQuery(StrRef fromTable, StrRef toTable)
   {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str97, Sys.context);
      Str_n.concat(query, toTable, Sys.context);
      // The second getCols call overwrites colName, so the first list must be appended to query
      // before that call is made.
      Str_n.concat(query, getCols((byte)1),Sys.context);
      Str_n.concat(query, KitConst.str98, Sys.context);
      Str_n.concat(query, getCols((byte)0),Sys.context);
      Str_n.concat(query, KitConst.str84, Sys.context);
      Str_n.concat(query, fromTable,Sys.context);
      Str_n.concat(query, KitConst.str92,Sys.context);
      return query;
   }
            
   /**
    * Builds an insert whose first value is the timestamp: colVal starts with KitConst.str99, the
    * time text and KitConst.str100, and colName starts with KitConst.str85 to match. Names and
    * values grow in the same loop over ready columns, so they stay paired. For example, ready
    * columns a and b give the values time, a's getInStr and b's getInStr, separated by
    * KitConst.str87.
    */
   public StrRef getUpdateQuery()
   {
      Str_n.clear(query, Sys.context);
      Str_n.clear(colName, Sys.context);
      Str_n.clear(colVal,  Sys.context);
      Component column = Sys.app.lookup(children);
      
      Str_n.concat(colName, KitConst.str85, Sys.context);
      Str_n.concat(Str_n.concat(Str_n.concat(colVal, KitConst.str99, Sys.context), getUTCTimeString(), Sys.context), KitConst.str100, Sys.context );
      while (column != null)
      {
         if (column.type.is(KitConst.typesqlColumn) != 0)
         {
            if (((sqlColumn)column).columnReady!=0)
            { 
               Str_n.concat(colName, KitConst.str87, Sys.context);
               Str_n.concat(colName, ((sqlColumn)column).getColName(), Sys.context);
               Str_n.concat(colVal, KitConst.str87, Sys.context);
               Str_n.concat(colVal, ((sqlColumn)column).getInStr(), Sys.context);
            }
         }
         column = Sys.app.lookup(column.nextSibling);
      }
      Str_n.concat(colName, KitConst.str88, Sys.context);
      Str_n.concat(colVal, KitConst.str88, Sys.context);
      
      Str_n.concat(query, KitConst.str101, Sys.context);
      Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
      Str_n.concat(query, colName, Sys.context);
      Str_n.concat(query, KitConst.str102, Sys.context);
      Str_n.concat(query, colVal, Sys.context);
      Str_n.concat(query, KitConst.str92,Sys.context);
      return query;
   }
            
   /**
    * The table name appears twice, around KitConst.str104, and n follows KitConst.str105; step 2
    * passes currentRecord-maxRecord+1.
    */
   public StrRef getDeleteNRowQuery(int n)
   {
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str103, Sys.context);
      Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
      Str_n.concat(query, KitConst.str104, Sys.context);
      Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
      Str_n.concat(query, KitConst.str105, Sys.context);
      Str_n.concat(query, Sys_n.intStr(n, Sys.context), Sys.context);
      Str_n.concat(query, KitConst.str106, Sys.context);
      return query;
   }
   
   /**
    * Formats the service's nanos as year, month name, day, hour, minute and second, joined by
    * KitConst.str107, str90 and str108. Values below 10 get KitConst.str10 in front; for example,
    * day 5 becomes str10 then 5. Without the service it returns KitConst.str109. The result reads
    * tempDTBuf, so the next call replaces it.
    */
   public StrRef getUTCTimeString()
   {
      DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dtService != null)
      {
         long nanos = dtService.nanos;
         tempDT.reset();
         tempDT.fromNanos(nanos);

         tempDTBuf.clear();
         
         tempDTBuf.concat(Sys_n.intStr(tempDT.year, Sys.context));
         tempDTBuf.concat(KitConst.str107);
         // fromNanos must give a month from 1 to 12, or the index leaves the twelve-entry array.
         tempDTBuf.concat(month[(tempDT.month)-1]);
         tempDTBuf.concat(KitConst.str107);
         if (tempDT.day < 10)
            tempDTBuf.concat(KitConst.str10);
         tempDTBuf.concat(Sys_n.intStr(tempDT.day, Sys.context));
         tempDTBuf.concat(KitConst.str90);
         if (tempDT.hour < 10)
            tempDTBuf.concat(KitConst.str10);
         tempDTBuf.concat(Sys_n.intStr(tempDT.hour, Sys.context));
         tempDTBuf.concat(KitConst.str108);
         if (tempDT.minute < 10)
            tempDTBuf.concat(KitConst.str10);
         tempDTBuf.concat(Sys_n.intStr(tempDT.minute, Sys.context));
         tempDTBuf.concat(KitConst.str108);
         if (tempDT.second < 10)
            tempDTBuf.concat(KitConst.str10);
         tempDTBuf.concat(Sys_n.intStr(tempDT.second, Sys.context));
         return Buf_n.toStr(tempDTBuf, Sys.context);
      }
      return KitConst.str109;
   }
   
   /**
    * Returns 1 only when the time service exists, the name checks pass and the column checks pass;
    * validateChild runs only when validateName passes. A missing time service starts the retry
    * wait and skips the rest, including the service's checkValidate.
    */
   public byte validate()
   {  
      byte res = 1;
      DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      this.timeServiceOk = 1;
      if (dtService == null)
      {
         setErr(-7, null, null, null);
         this.timeServiceOk = (byte) 0;
         setTimeServiceTimeout();
         return (byte) 0;
      }
      
      if(validateName()==0)
      {
         res = 0;
      } 
      else if(validateChild()==0)
      {
         res = 0;
      }
                     
      sqlite3Service sqlService = (sqlite3Service)getService();
      if (sqlService != null)
      {
         sqlService.checkValidate();
      }
      return res;
   }
   
   /**
    * Sets isReady to 1 and then ANDs it with every column's validateColumn result, so one failing
    * column keeps it 0 while later columns are still validated. No sqlColumn child gives error -1,
    * and a failing column gives status KitConst.str110.
    */
   public byte validateChild()
   {
      Component column = Sys.app.lookup(children);
      int run = 0;
      this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);
      while(column != null)
      {
         if (column.type.is(KitConst.typesqlColumn) != 0)
         {
            run = 1;
            // setBool is used instead of plain assignment, so each change of isReady goes through
            // the slot.
            this.setBool(KitConst.slotsqlTable_isReady, (byte)(isReady & ((sqlColumn)column).validateColumn()));
         }
         column = Sys.app.lookup(column.nextSibling);
      }
      
      if (run == 0)
      {
         setErr(-1, null, null, null);
         return 0;
      }
      
      if (isReady==0)
      {
         this.status.copyFromStr(KitConst.str110);
         changed(KitConst.slotsqlTable_status);
         return 0;
      } 
      else 
      {
         setOk();
         this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);
         return 1;
      }     
   }
   
   /**
    * Fails with -5 when neither name is set. A requested name must be unique among the service's
    * sqlTable children, so it needs the service. With no request but a current tableName, it
    * passes without looking at siblings.
    */
   public byte validateName()
   {
      if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str2, Sys.context) != 0 &&
            Str_n.equals(Buf_n.toStr(tableName, Sys.context), KitConst.str2, Sys.context) != 0)
      {
         setErr(-5, KitConst.str2, KitConst.str2, KitConst.str2);
         return 0;
      } 
      else if (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), KitConst.str2, Sys.context) == 0)
      {
         Component sqlService = getService();
         if (sqlService == null)
         {
            setErr(-4, null, null, null);
            return 0;
         }
         
         setOk();
         this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);
         Component sqlTable = Sys.app.lookup(sqlService.children);
         
         while (sqlTable != null)
         {
            if (sqlTable.type.is(KitConst.typesqlTable) != 0)
            {
               // Skips itself by component name, and fails with -6, naming the other table, when
               // the requested name equals that table's requested or current name.
               if (Str_n.equals(sqlTable.name, super.name, Sys.context)==0 &&
                     (Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), Buf_n.toStr(((sqlTable)sqlTable).tableNameBuf, Sys.context), Sys.context) !=0 ||
                        Str_n.equals(Buf_n.toStr(tableNameBuf, Sys.context), Buf_n.toStr(((sqlTable)sqlTable).tableName, Sys.context), Sys.context) !=0))
               {
                  setErr(-6, null, null, sqlTable.name);
                  return 0;
               }
            }
            sqlTable = Sys.app.lookup(sqlTable.nextSibling);
         }
      }
      setOk();
      return 1;
   }
   
   /**
    * Reports error -2 with the name of the first sqlColumn child that is not ready, and -1 when
    * there are none; otherwise it marks the table ready.
    */
   public void chkIsOk()
   {
      Component column = Sys.app.lookup(children);
      int run = 0;
      
      while(column != null)
      {
         if (column.type.is(KitConst.typesqlColumn) != 0)
         {
            run = 1;
            if (((sqlColumn)column).columnReady==0)
            {
               setErr(-2, column.name, null, null);
               return;
            }
         }
         column = Sys.app.lookup(column.nextSibling);
      }
      if(run==0)
      {
         setErr(-1, null, null, null);
      }
      else
      {
         setOk();
         this.setBool(KitConst.slotsqlTable_isReady, (byte) 1);
      }
   }
   
   public void setTimeServiceTimeout()
   {
      // The point from which execute may retry validate: 5,000,000,000 ticks after now.
      timeServiceTimeout = Sys_n.ticks(Sys.context) + 5000000000L;
   }
   
   /**
    * The parent counts as the service only when its type is KitConst.typesqlite3Service; otherwise
    * error -4 is set and null returned, so every caller must check for null.
    */
   public sqlite3Service getService()
   {
      Component sqlService = Sys.app.lookup(this.parent);
      if (sqlService.type == KitConst.typesqlite3Service)
      {
         return (sqlite3Service)sqlService;
      } 
      else 
      {
         setErr(-4, null, null, null);
         return null;
      }
   }
   
   /**
    * Returns 1 only when a service is given and sendQuery succeeds; it does not call finalise,
    * which callers that read results do themselves.
    */
   public byte callQuery(sqlite3Service sqlService, StrRef query)
   {
      if (sqlService != null)
      {
         //debug
         if (debug != 0)
         {Sys.out.print(KitConst.str111).print(query).nl();}
         //enddebug
         if (sqlService.sendQuery(debug, query)!= 0)
         {
            return 1;
         } 
      }
      return 0;
   }
   
   /**
    * Writes the message for the code into status; -2 adds param1 and param2, -3 adds param1, and
    * -6 adds param3 between KitConst.str4 and KitConst.str5.
    */
   public void setErr(int errID, StrRef param1, StrRef param2, StrRef param3)
   {
      switch (errID)
      {
         case -1: 
         {
            status.copyFromStr(KitConst.str112);
            break;
         }
         case -3: 
         {
            status.copyFromStr(KitConst.str113);
            status.concat(param1);
            status.concat(KitConst.str88);
            break;
         }
         case -5:
         {
            status.copyFromStr(KitConst.str115);
            break;
         }
         case -4:
         {
            status.copyFromStr(KitConst.str116);
            break;
         }
         case -2:
         {
            status.copyFromStr(KitConst.str114);
            status.concat(param1);
            status.concat(KitConst.str54);
            status.concat(param2);
            status.concat(KitConst.str88);
            break;
         }
         case -6:
         {
            status.copyFromStr(KitConst.str117);
            status.concat(KitConst.str4);
            status.concat(param3);
            status.concat(KitConst.str5);
            break;
         }
         case -7:
         {
            status.copyFromStr(KitConst.str118);
            break;
         }
      }
      // For every code, including ones with no message, the status slot fires and isReady is
      // cleared, so after any setErr execute only retries validation.
      changed(KitConst.slotsqlTable_status);
      this.setBool(KitConst.slotsqlTable_isReady, (byte) 0);
   }
   
   /**
    * Builds status from msg, KitConst.str119, KitConst.str120 and the service's error text. Unlike
    * setErr it leaves isReady alone, so later records are still attempted.
    */
   public void setSQLErr(sqlite3Service sqlService, StrRef msg)
   {
      status.copyFromStr(msg);
      status.concat(KitConst.str119);
      status.concat(KitConst.str120);
      StrRef temp = sqlService.getErr();
      status.concat(temp);
      //debug
      if (debug != 0)
      {
         Sys.out.print(KitConst.str121).print(temp).nl();
      }
      //enddebug
      changed(KitConst.slotsqlTable_status);
   }
   
   /**
    * Marks the table ready and clears status; each step of updateRecord_Step and most validation
    * paths begin or end with it.
    */
   public void setOk()
   {
      this.setBool(KitConst.slotsqlTable_isReady,(byte) 1);
      this.status.copyFromStr(KitConst.str2);
      changed(KitConst.slotsqlTable_status);
   }
   
   /**
    * Nonzero when records are not written by the interval timer (recordType 0).
    */
   public byte isCov()
   {
      return isCovRec; 
   } 

/**
 * Sets the defaults and buffer capacities. currentRecord -1 keeps inserts blocked until a
 * structure update counts the rows, recordType 1 starts in timer mode, and stepComplete 1 means no
 * run is pending.
 */
public void _iInit() {
super._iInit();
super.type = KitConst.typesqlTable;
this.status._iInit(128);
this.enable = (byte)0;
this.debug = (byte)0;
this.isReady = (byte)0;
this.recordType = (byte)1;
this.recordInterval = 1;
this.maxRecord = 100000;
this.currentRecord = (-1);
this.qsize._iInit(6);
this.qsize.copyFromStr(KitConst.str2);
this.tableName._iInit(32);
this.tableNameBuf._iInit(32);
this.lastTableNameBuf._iInit(32);
this.lastTableNameBuf.copyFromStr(KitConst.str2);
this.isCallUpdateStruc = (byte) 0;
this.isCallSyncStruc = (byte) 0;
this.isCallUpdateRec = (byte) 0;
this.qInterrupt = (byte) 0;
this.timeServiceOk = (byte) 0;
this.timeServiceTimeout = 0L;
this.step = 0;
this.stepComplete = (byte) 1;
this.lastRecordCount = 0;
this.tempDT._iInit();
this.tempDTBuf._iInit(20);
this.queue._iInit();
this.intervCount = 0L;
this.isCovRec = (byte) 0;
Str_n._iInit(this.query, 512, Sys.context);
Str_n._iInit(this.colName, 256, Sys.context);
Str_n._iInit(this.colVal, 256, Sys.context);
Str_n._iInit(this.renameBuf, 64, Sys.context);
// qID starts at -1; stop passes it to the service queue's dequeue.
this.qID = -1;
}


/**
 * The id that stop uses to remove this table from the service queue.
 */
public int qID;


}
