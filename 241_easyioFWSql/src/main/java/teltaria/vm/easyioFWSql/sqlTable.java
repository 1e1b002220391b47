/*
 * Logs the values of this component's sqlColumn children as rows in an SQLite table, reached
 * through an sqlite3Service. A schedule in execute, chosen by recordType, or a rising edge on the
 * trigger slot sets isCallUpdateRec. The next execute turns that flag into an insert query on the
 * table's own sqlQueue. The service then drains the queue by calling qInterface, which runs
 * updateRecord_Step one step per call. Structure work (create, rename, add columns, index, full
 * rebuild) runs in one go inside execute, with qInterrupt raised so queued inserts pause. The
 * shared fields step, qInterrupt, isReady and intervCount tie these paths together.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Each row holds a time string followed by the current values of every child sqlColumn whose
 * columnReady is set. The cols array is a separate 20-slot registry that columns fill through
 * registerColumn.
 */
public class sqlTable extends sqlBase {

   /**
    * Gate for all recording: execute, callUpdateRecord and syncTableStructure do nothing while it
    * is 0. setOk sets it to 1; every setErr case except -8 clears it.
    */
   public  byte           isReady                      ;
   public  byte           trigger                      ;
   /**
    * Local time of the last committed insert, written by updateLastRecorded with a 48-byte
    * capacity set in _iInit.
    */
   public  Buf            lastRecorded = new Buf();
   /**
    * Pulses to 1 for oneShotTimeout after each successful commit; execute drives it from
    * oneShotUpdated.
    */
   public  byte           recordUpdated                ;

   public  static StrRef  weekStartStr                 ;
   /**
    * Compared with the time service's dayOfWeek by the weekly schedule (recordType 5); _iInit
    * defaults it to 1.
    */
   public   int           weekStartDay                 ;
   public  static StrRef  recordTypeRange              ;
   /**
    * Schedule selector, masked to 0..255. 0 sets isCovRec, and execute schedules nothing for it. 1
    * is a fixed interval, 2 is on the hour, 3 is trigger only, and 4 to 7 are daily, weekly,
    * monthly and yearly.
    */
   public   byte          recordType                   ;
   /**
    * Minutes between records for recordType 1 and 2; execute multiplies it by 60000000000 ticks
    * for the interval case.
    */
   public   int           recordInterval               ;
   /**
    * Upper bound on rows kept. Step 2 of updateRecord_Step deletes the oldest surplus before each
    * insert, so the row count stays at or below this value.
    */
   public   int           maxRecord                    ;
   /**
    * Mirror of the table's row count. It is -1 until updateTableStructure or syncTableStructure
    * reads it with getRowCount, and updateRecord_Step refuses to insert while it is -1.
    */
   public   int           currentRecord                ;
   /**
    * Text form of the queue fill level, rebuilt by updateQueueSize.
    */
   public   Buf           queueSize = new Buf();
   /**
    * tableName is the name the database table currently has. tableNameBuf is the requested name,
    * which updateTablename applies by creating, adopting or renaming the table.
    */
   public   Buf           tableName = new Buf();
   public   Buf           tableNameBuf = new Buf();
   /**
    * Name of the index created by the last successful structure update; it is dropped before a new
    * one is created.
    */
   public   Buf           lastIndex = new Buf();
   public   Buf           newIndex = new Buf();
   /**
    * Minutes qInterface waits before retrying a failed insert; 0 disables retries, and _iInit
    * defaults it to 3.
    */
   public   int           retryInterval                ;
   /**
    * Last tableNameBuf value that passed the reserved-name check in changed; a rejected name is
    * replaced by it.
    */
   public   Buf           lastTableNameBuf = new Buf();

   /**
    * Requests raised by updateStructure, syncStructure and callUpdateRecord and consumed by
    * execute, in that order of precedence: sync first, then update, then record.
    */
   public   byte          isCallUpdateStruc            ;
   public   byte          isCallSyncStruc              ;
   public   byte          isCallUpdateRec              ;
   /**
    * While set, qInterface only reports the current step, and no schedule or trigger raises new
    * records.
    */
   public   byte          qInterrupt                   ;
   public   byte          timeServiceOk                ;
   /**
    * Tick value after which execute retries validate when the time service was missing;
    * setTimeServiceTimeout sets it 5 seconds ahead.
    */
   public   long          timeServiceTimeout           ;
   public   byte          revalidate                   ;
   /**
    * Position in the updateRecord_Step state machine: 0, 1, 2, 3, 5 and 6 do work, and -1 means
    * finished. stepComplete tells qInterface whether the finished run committed.
    */
   public   int           step                         ;
   public   byte          stepComplete                 ;
   /**
    * currentRecord value saved before a row count refresh or trim, so a failed step can put it
    * back.
    */
   public   int           lastRecordCount              ;
   public   DateTime      tempDT = new DateTime();
   public   Buf           tempDTBuf = new Buf();
   /**
    * Month names used by getUTCTimeString, indexed by month minus 1, so a month value outside
    * 1..12 would index out of range.
    */
   public   static StrRef month[] = { KitConst.str204, KitConst.str205, KitConst.str206, KitConst.str207,
         KitConst.str208, KitConst.str209, KitConst.str210, KitConst.str211, KitConst.str212, KitConst.str213,
         KitConst.str214, KitConst.str215 };
   public   byte          isOnHourRec                  ;
   public   DateTime      onHourDt = new DateTime()    ;
   public   sqlQueue      queue = new sqlQueue()       ;
   /**
    * Last-fired marker, whose unit depends on recordType. For interval it is ticks. For on-hour it
    * is minutes since midnight (hour*60+minute). For 4 to 7 it is a stamp
    * year*100000000+month*1000000+day*10000+hour*100+minute.
    */
   public   long          intervCount                  ;
   public   byte          isCovRec                     ;
   public   byte          isTriggerOnly                ;
   public   byte          lastTrigger                  ;
   /**
    * Single buffer shared by every query builder. Each builder clears it, so a returned StrRef is
    * only valid until the next builder runs.
    */
   public   StrRef        query = StrRef.make(1024)    ;
   /**
    * Column list scratch (1032 chars) shared by getCols, getColsNotNull, getColType and
    * getUpdateQuery; each result must be copied into query before another of these runs.
    */
   public   StrRef        colName = StrRef.make(8 + 1024) ;
   public   StrRef        colVal = StrRef.make(768)    ;
   /**
    * Temporary table name, tableName plus str135, built at the end of updateTablename and used by
    * syncTableStructure for the copy-and-drop rebuild.
    */
   public   StrRef        renameBuf = StrRef.make(64)  ;
   public   static int    ERR_NOCHILD                  ;
   public   static int    ERR_CHILD_DUP                ;
   public   static int    ERR_CHILD_NONAME             ;
   public   static int    ERR_XPARENT                  ;
   public   static int    ERR_NONAME                   ;
   public   static int    ERR_DUPNAME                  ;
   public   static int    ERR_XDT                      ;
   public   static int    ERR_MAXTABLE                 ;
   public   static int    ERR_MAX_RECORD               ;
   public   static int    ERR_ZERO_RECORD              ;
   public   static int    Q_UPDATESTRUC                ;
   public   static int    Q_PACKSTRUC                  ;
   public   static int    Q_UPDATEREC                  ;
   public   static int    STEP_COMMIT                  ;
   public   static int    STEP_END                     ;
   /**
    * oneShotUpdated and oneShotTimer start a recordUpdated pulse of oneShotTimeout ticks
    * (5000000000, 5 seconds by the existing timeout comment) after a commit.
    */
   public   byte          oneShotUpdated               ;
   public   long          oneShotTimer                 ;
   public   long          oneShotTimeout               ;
   /**
    * Set when the service queue refuses this table in init; from then on execute returns at once.
    */
   public   byte          maxTable                     ;
   public   long          initDly                      ;
   public   long          initDlyCounter               ;
   /**
    * Marks that this table raised EasyIOPlatform.tableStartupCount on first start, so the count is
    * lowered exactly once after the first structure update.
    */
   public   byte          startupFlag                  ;
   /**
    * Failed insert attempts for the head of the queue; after 3 the item is dropped.
    */
   public   int           retryCount                   ;
   public   static int    maxRetry                     ;
   public   long          retryDly                     ;
   /**
    * maxRecord value the service last granted through requestLimit; stop releases it.
    */
   public   int           lastMaxRecord                ;

   public  static int MAX_COLUMN;

   /**
    * Up to 20 column registrations, filled by registerColumn in the first free slot.
    */
   public sqlColumn cols[] = new sqlColumn[20];

   public void start()
   {
      // The next execute while the app is running will run init and updateStructure once.
      this.firstStart = 1;
      initDlyCounter = Sys_n.ticks(Sys.context);
   }

   public void stop()
   {
      // Leaving the service: removes this table from the service queue, marks it unqueued with qID
      // -1, asks the service to revalidate, and returns the granted row quota.
      var reg = ((sqlite3Service)super.getService());
      var isRegistered = (reg != null);
      if(isRegistered)
      {
         reg.getQueue().dequeue(this.qID);
         this.qID = -1;
         reg.revalidate = 1;
         reg.requestLimitRelease(lastMaxRecord);
      }
   }

   public void changed(Slot slot)
   {

      // The base class handles its own slots first; the checks below only add table-specific
      // reactions.
      super.changed(slot);


      // Any of these three slots affects scheduling, so initRecordType recomputes the flags and
      // resets intervCount for the new schedule.
      if (slot.name == KitConst.str74
         || slot.name == KitConst.str75
         || slot.name == KitConst.str76)
      {
         initRecordType();
      }

      else if (slot.name == KitConst.str77)
      {
         // A table name change can create or clear a duplicate with another table, so the service
         // revalidates all its tables.
         var service = ((sqlite3Service)getService());
         if(service == null)
            setErr(-4, null, null, null);
         else
            service.validateAllTable();

         // The requested name, lower-cased, is compared with four fixed names, so a match in any
         // letter case is rejected.
         if (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str78, Sys.context) != 0
              || Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str79, Sys.context) != 0
              || Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str80, Sys.context) != 0
              || Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf, Sys.context), Sys.context), KitConst.str81, Sys.context) != 0)
         {
            // Rejected: restore the last accepted name and announce the change so the slot shows
            // the restored value.
            tableNameBuf.copyFromBuf(lastTableNameBuf);
            Slot slt = KitConst.slotsqlTable_tableNameBuf;
            changed(slt);
         }
         else
         {
            // Accepted: remember it as the value to fall back to next time.
            lastTableNameBuf.copyFromBuf(tableNameBuf);
         }
      }

      else if (slot.name == KitConst.str82)
      {
         // This slot also affects validation of every table, so the service revalidates them all.
         var service = ((sqlite3Service)getService());
         if(service == null)
            setErr(-4, null, null, null);
         else
            service.validateAllTable();
      }

      if (slot.name == KitConst.str83)
      {
         // Only a 0 to nonzero edge records, and this holds for every recordType, not just trigger
         // only; holding trigger high records once.
         if (lastTrigger == 0 && trigger != 0 && qInterrupt == 0)
            callUpdateRecord();

         // Stored on every trigger change, so the next edge is measured against the latest value.
         lastTrigger = this.trigger;
      }
   }

   public void execute()
   {
      // Registration with the service queue failed in init; the table stays idle until restarted.
      if(maxTable != 0)
         return;

      if(oneShotUpdated != 0)
      {
         // While the window is open recordUpdated is written as 1 on every cycle; after
         // oneShotTimeout ticks it drops to 0 and the pulse ends.
         if((Sys_n.ticks(Sys.context) - oneShotTimer) >= oneShotTimeout)
         {
            this.setBool(KitConst.slotsqlTable_recordUpdated, (byte)0);
            oneShotUpdated = 0;
         }
         else
         {
            this.setBool(KitConst.slotsqlTable_recordUpdated, (byte)1);
         }
      }

      if(Sys.app.isRunning() != 0)
      {
         if(this.firstStart != 0)
         {
            // First running cycle: init registers with the service and sets up scheduling, then
            // updateStructure requests the table creation handled below.
            init();
            updateStructure();
            this.firstStart = 0;
            Slot slt = KitConst.slotsqlTable_maxRecord;
            // Fires the maxRecord slot handling once so the startup value is processed like a user
            // change.
            changed(slt);

         }

         if(revalidate != 0)
         {
            // revalidate is a one-shot request that is cleared after validate runs.
            validate();
            revalidate = 0;
         }


         if(this.isReady == 0)
         {
            // With the time service missing, validate is retried only once timeServiceTimeout has
            // passed, which limits retries to one per 5 seconds.
            if(timeServiceOk == 0)
            {
               if(Sys_n.ticks(Sys.context) >= timeServiceTimeout)
                  validate();
            }
            return;
         }

         if(isCallSyncStruc != 0)
         {
            // Pause queued inserts and drop any pending record request while the table is rebuilt.
            qInterrupt = 1;
            isCallUpdateRec = 0;


            var Reg = ((sqlite3Service)super.getService());
            var isRegistered = (Reg != null);

            if(isRegistered)
            {
               // Closes any connection left open by a partly run insert before the rebuild opens
               // its own.
               Reg.closeDB(super.debug);
               if(syncTableStructure() != 0)
               {
                  Sys.app.save();
                  ((OutStream)Sys.out).print(KitConst.str84).nl();
                  // After a successful rebuild the app state is saved and all queued inserts for
                  // this table are discarded.
                  queue.clearQueue();
                  ((OutStream)Sys.out).print(KitConst.str85).nl();
               }
            }
            isCallSyncStruc = 0;
            qInterrupt = 0;
            // Any insert resumed later starts again from opening the database.
            step = 0;
         }

         else if(isCallUpdateStruc != 0)
         {
            qInterrupt = 1;
            isCallUpdateRec = 0;
            // Parks the step machine at its close step while the structure is updated.
            step = 6;

            var Reg = ((sqlite3Service)super.getService());
            var isRegistered = (Reg != null);

            if(isRegistered)
            {
               Reg.closeDB(super.debug);
               // On success the app is saved and the queue cleared, as in the rebuild path above.
               if(this.updateTableStructure() != 0)
               {
                  Sys.app.save();
                  ((OutStream)Sys.out).print(KitConst.str86).nl();
                  queue.clearQueue();

                  ((OutStream)Sys.out).print(KitConst.str87).nl();
               }
            }

            if(this.startupFlag != 0)
            {
               // Balances the increment made in updateStructure on first start, whether or not the
               // update succeeded.
               EasyIOPlatform.tableStartupCount = EasyIOPlatform.tableStartupCount - 1;
               this.startupFlag = 0;
            }
            isCallUpdateStruc = 0;
            qInterrupt = 0;
            step = 0;
         }
         else if(isCallUpdateRec != 0)
         {
            // When the queue is full the flag stays set, so the insert is built and enqueued on a
            // later cycle; the values are read at enqueue time, not at request time.
            if(queue.isFull() == 0)
            {
               queue.enqueue(3, this.getUpdateQuery());
               updateQueueSize();
               isCallUpdateRec = 0;
            }
         }

         if(this.enable == 0)
            return;

         if(this.isReady == 0)
            return;

         // recordType 0 and trigger-only tables are recorded only on demand, never by the clock.
         if(isCov() == 0)
         {
            if(isTrigger() == 0)
            {
               if(isOnHour() != 0)
               {
                  DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                  if(dt != null)
                  {

                     // Minutes since midnight, for example 14:05 gives 845.
                     long hstamp = ((dt.hour & 0xff) * 60) + ((dt.minute & 0xff));


                     if(recordInterval < 60)
                     {
                        // hstamp differs from intervCount at most once per minute, so each
                        // qualifying minute fires only once.
                        if(hstamp != intervCount)
                        {
                           int minute = (dt.minute & 0xff);
                           // Sub-hour interval: fires on minutes divisible by the interval, for
                           // example interval 5 fires at 14:05 and 14:10 but not 14:07; minute 0
                           // always fires.
                           if((recordInterval != 0 && minute % recordInterval == 0) || (minute == 0))
                           {
                              if(qInterrupt == 0)
                                 callUpdateRecord();
                              intervCount = hstamp;
                           }
                        }
                     }
                     else
                     {
                        if(hstamp != intervCount)
                        {

                           // Interval of an hour or more counts from the last fire. For example,
                           // interval 120 with intervCount 600 (10:00) fires at 12:00, where
                           // 720-600=120; midnight (hstamp 0) always fires.
                           if((((hstamp - intervCount) % recordInterval == 0)|| (hstamp == 0)))
                           {
                              if(qInterrupt == 0)
                                 callUpdateRecord();
                              intervCount = hstamp;
                           }
                        }
                     }
                  }
               }
               else if((recordType & 0xff) == 4)
               {
                  /// Daily, at midnight
                  DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                  if(dt != null)
                  {
                     // Stamp example: year Y, month 3, day 7, 14:05 gives Y*100000000+3071405. It
                     // grows with time, so the > test below fires only once within the 00:00
                     // minute.
                     long dstamp = ((long)(dt.year*100000000L))+ ((long)(dt.month & 0xff) *1000000L)+ ((long)(dt.day & 0xff) *10000)+ ((long)(dt.hour & 0xff) *100)+ (dt.minute & 0xff);

                     if(dstamp > intervCount
                           && (dt.hour & 0xff) == 0
                           && (dt.minute & 0xff) == 0)
                     {
                        if(qInterrupt == 0)
                           callUpdateRecord();
                        intervCount = dstamp;
                     }
                  }
               }
               else if((recordType & 0xff) == 5)
               {
                  /// Weekly, at midnight of the week start day
                  DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                  if(dt != null)
                  {
                     long wstamp = ((long)(dt.year*100000000L)) + ((long)(dt.month & 0xff) *1000000L)+ ((long)(dt.day & 0xff) *10000)+ ((long)(dt.hour & 0xff) *100)+ (dt.minute & 0xff);
                     // Matches only when the service's day-of-week equals weekStartDay.
                     boolean dayOfWeek = (dt.dayOfWeek & 0xff) == weekStartDay;

                     if(wstamp > intervCount
                           && (dt.hour & 0xff) == 0
                           && (dt.minute & 0xff) == 0
                           && dayOfWeek)
                     {
                        if(qInterrupt == 0)
                           callUpdateRecord();

                        intervCount = wstamp;
                     }
                  }
               }
               else if((recordType & 0xff) == 6)
               {
                  /// Monthly, at midnight of the first day
                  DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                  if(dt != null)
                  {
                     long mstamp = ((long)(dt.year*100000000L)) + ((long)(dt.month & 0xff) *1000000L)+ ((long)(dt.day & 0xff) *10000)+ ((long)(dt.hour & 0xff) *100)+ (dt.minute & 0xff);

                     // Also requires day 1, so it fires once per month, at 00:00 on the first.
                     if(mstamp > intervCount
                           && (dt.day & 0xff) == 1
                           && (dt.hour & 0xff) == 0
                           && (dt.minute & 0xff) == 0)
                     {
                        if(qInterrupt == 0)
                           callUpdateRecord();

                        intervCount = mstamp;
                     }
                  }
               }
               else if((recordType & 0xff) == 7)
               {
                  /// Yearly, at midnight of the first of January
                  DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                  if(dt != null)
                  {
                     long ystamp = ((long)(dt.year*100000000L)) + ((long)(dt.month & 0xff) *1000000L)+ ((long)(dt.day & 0xff) *10000)+ ((long)(dt.hour & 0xff) *100)+ (dt.minute & 0xff);

                     // Also requires month 1 and day 1, so it fires once per year.
                     if(ystamp > intervCount
                           && (dt.month & 0xff) == 1
                           && (dt.day & 0xff) == 1
                           && (dt.hour & 0xff) == 0
                           && (dt.minute & 0xff) == 0)
                     {
                        if(qInterrupt == 0)
                           callUpdateRecord();

                        intervCount = ystamp;
                     }
                  }
               }
               else
               {
                  ///////////////////
                  //  Interval
                  ///////////////////
                  if(Sys_n.ticks(Sys.context) - intervCount >= recordInterval * 60000000000L)
                  {
                     intervCount = Sys_n.ticks(Sys.context);
                     if(qInterrupt == 0)
                        callUpdateRecord();
                  }
               }
            }
         }
      }
   }

   public int qInterface()
   {
      // A structure change is running; report the current step without touching the queue.
      if(qInterrupt != 0)
         return step;

      else if(queue.isEmpty() == 0)
      {
         // Works only on the head item; it leaves the queue only through the dequeues below.
         var item = queue.readQueue();
         var cmd  = item.cmd;
         var query = item.query;
         switch(cmd)
         {
            case 3:
            {
               // After a failure, waits retryInterval minutes from retryDly before trying again.
               if((Sys_n.ticks(Sys.context) - this.retryDly) < (retryInterval * 60000000000L))
                  return -1;

               if (qInterrupt != 0)
                  step = 6;
               // Runs exactly one step; status stays at the step number until step 6 returns -1.
               int status = updateRecord_Step(query);
               if(status == -1)
               {
                  // Committed: drop the item, clear the retry state and stamp lastRecorded.
                  if(stepComplete != 0)
                  {
                     queue.dequeue();
                     retryCount = 0;
                     retryDly = 0;
                     updateLastRecorded();
                  }
                  else if(retryInterval == 0 || retryCount >= 3)
                  {
                     queue.dequeue();
                     retryCount = 0;
                     retryDly = 0;
                  }
                  else
                  {
                     // Keep the item at the head and start the retry delay; step must be back at 0
                     // before the next attempt.
                     retryCount++;
                     retryDly = Sys_n.ticks(Sys.context);
                  }
                  updateQueueSize();
               }
               return status;
            }
            default:
            {
               // Only command 3 is handled; any other item is discarded.
               queue.dequeue();
               updateQueueSize();
               break;
            }
         }
      }
      return -1;
   }

   public void qInterface_reset()
   {
      // Prepares the step machine for a new item. Without it, step stays at -1 after a run and
      // updateRecord_Step falls to its default case, returning -1 without doing anything.
      this.step = 0;
      this.stepComplete = 1;
   }

   /**
    * One call does one step and returns the next step number. -1 means the run ended, and
    * stepComplete says whether it committed. Each failure jumps to step 6 so the database is
    * always closed.
    */
   public int updateRecord_Step(StrRef query)
   {
      sqlite3Service reg = (sqlite3Service)this.getService();
      boolean isRegistered = (reg != null);

      if(isRegistered)
      {
         switch(step)
         {
            case 0:
            {
               if(debug != 0)
               {
                  ((OutStream)Sys.out).print(KitConst.str88).nl();
                  ((OutStream)Sys.out).print(KitConst.str89).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
                  ((OutStream)Sys.out).print(KitConst.str90).nl();
               }

               // Clears any earlier error status so this run reports its own outcome.
               this.setOk();

               if(reg.openDB(super.debug) != 0)
                  step++;
               else
               {
                  setSQLErr(reg, KitConst.str91);
                  step = 6;
                  stepComplete = 0;
               }
               break;
            }
            case 1:
            {
               if(debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str92).nl();

               // Fixed query str93 opens the write sequence; a failure skips straight to closing.
               if(callQuery(reg, KitConst.str93) == 0)
               {
                  setSQLErr(reg, KitConst.str94);
                  step = 6;
                  stepComplete = 0;
                  break;
               }
               else
                  step++;
               break;
            }
            case 2:
            {
               if(debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str95).nl();

               // Saves the count so later failures can restore it.
               int nextRecord = this.currentRecord;
               this.lastRecordCount = this.currentRecord;
               if(nextRecord == -1)
               {
                  setSQLErr(reg, KitConst.str96);
                  callQuery(reg, KitConst.str97);
                  step = 6;
                  stepComplete = 0;
                  break;
               }
               else
               {
                  // Trim before insert. For example, currentRecord 100 with maxRecord 100 deletes
                  // 100-100+1=1 row and sets the count to 99, leaving room for the new row.
                  if(nextRecord >= maxRecord)
                  {
                     if(callQuery(reg, getDeleteNRowQuery(nextRecord - this.maxRecord + 1)) == 0)
                     {
                        setSQLErr(reg, KitConst.str98);
                        callQuery(reg, KitConst.str97);
                        step = 6;
                        stepComplete = 0;
                        break;
                     }
                     else
                     {
                        step++;
                        this.setInt(KitConst.slotsqlTable_currentRecord, maxRecord-1);
                     }
                  }
                  else
                     step++;
               }
               break;
            }
            case 3:
            {
               if(debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str99).nl();

               // query is the insert built by getUpdateQuery when the item was enqueued. There is
               // no step 4, so success goes straight to 5.
               boolean queryOk = callQuery(reg, query) != 0;
               if(!queryOk)
               {
                  setSQLErr(reg, KitConst.str100);
                  callQuery(reg, KitConst.str97);
                  step = 6;
                  stepComplete = 0;
                  // Undo the trim adjustment made in step 2.
                  this.setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
                  break;
               }
               else
               {
                  step = 5;
               }
               break;
            }
            case 5:
            {
               if(debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str101).nl();

               // Fixed query str102 ends the sequence. Only its success counts the row, sets
               // stepComplete and starts the recordUpdated pulse.
               if(callQuery(reg, KitConst.str102) != 0)
               {
                  if(this.debug != 0)
                     ((OutStream)Sys.out).print(KitConst.str103).nl();
                  this.setInt(KitConst.slotsqlTable_currentRecord, this.currentRecord+1);
                  stepComplete = 1;
                  oneShotUpdated = 1;
                  oneShotTimer = Sys_n.ticks(Sys.context);
               }
               else
               {
                  if(this.debug != 0)
                     ((OutStream)Sys.out).print(KitConst.str104).nl();

                  setSQLErr(reg, KitConst.str105);
                  callQuery(reg, KitConst.str97);
                  // Restores the count saved in step 2.
                  this.setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
                  stepComplete = 0;
               }
               step = 6;
               break;
            }
            case 6:
            {
               if(debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str106).nl();
               reg.closeDB(super.debug);
               // -1 tells qInterface the run is over.
               step = -1;
               break;
            }
            default:
            {
               break;
            }
         }
      }
      else
      {
         // Without a service nothing can run; the run ends at once as not completed.
         this.setErr(-4, null, null, null);
         step = -1;
         stepComplete = 0;
      }
      return step;
   }

   /**
    * Brings the table in line with the configuration in one synchronous pass: name, columns and
    * index, then the row count. It returns 1 only when every step, including the closing str102
    * query, succeeds; each failure sets a status message and returns 0.
    */
   public byte updateTableStructure()
   {
      sqlite3Service reg = (sqlite3Service)this.getService();
      boolean isRegistered = (reg != null);

      if(isRegistered)
      {
         int nextRecord = 0;
         this.setOk();


         if(debug != 0)
         {
            ((OutStream)Sys.out).print(KitConst.str107).nl();
            ((OutStream)Sys.out).print(KitConst.str89).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
            ((OutStream)Sys.out).print(KitConst.str108).nl();
         }

         if(reg.openDB(super.debug) != 0)
         {
            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str109).nl();

            if(callQuery(reg, KitConst.str93) != 0)
            {
               if(debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str110).nl();
            }
            else
            {
               setSQLErr(reg, KitConst.str124);

               return 0;
            }

            // Creates, adopts, recreates or renames the table as the name fields require, and
            // builds renameBuf.
            if(updateTablename(reg) == 0)
            {
               setSQLErr(reg, KitConst.str111);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }

            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str112).nl();
            /////////////////////////////////////
            // Check column and add new column if needed
            /////////////////////////////////////
            if(updateColumn(reg) == 0)
            {
               setSQLErr(reg, KitConst.str113);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }

            ///////////////////////////////////
            // Drop last index
            ///////////////////////////////////
            if(this.lastIndex.size != 0 && Str_n.equals(Buf_n.toStr(this.lastIndex, Sys.context), KitConst.str14, Sys.context) == 0)
            {
               if(debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str114).nl();

               if(callQuery(reg, getDropIndexQuery(Buf_n.toStr(this.lastIndex, Sys.context))) == 0)
               {
                  setSQLErr(reg, KitConst.str115);
                  callQuery(reg, KitConst.str97);
                  reg.closeDB(super.debug);
                  return 0;
               }
            }

            ///////////////////////////////////
            // Create index
            ///////////////////////////////////
            if(this.debug != 0)
               ((OutStream)Sys.out).print(KitConst.str116).nl();

            // Index name is always tableName plus str184, so it follows renames.
            setNewIndex(Buf_n.toStr(this.tableName, Sys.context));
            // Flag 1 selects the str186 form of the statement.
            if(callQuery(reg, getCreateIndexQuery(Buf_n.toStr(this.tableName, Sys.context), getNewIndex(), (byte)1)) == 0)
            {
               setSQLErr(reg, KitConst.str117);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }

           /// Refresh record count
           if(this.debug != 0)
              ((OutStream)Sys.out).print(KitConst.str118).nl();

           this.lastRecordCount = this.currentRecord;
           // Reads the true row count from the database, which replaces the -1 start value and
           // lets inserts proceed.
           this.setInt(KitConst.slotsqlTable_currentRecord, this.getRowCount(reg));
           nextRecord = this.currentRecord;

           if(this.debug != 0)
              ((OutStream)Sys.out).print(KitConst.str119).printInt(nextRecord).nl();

           // getRowCount returns -1 only when its query could not be sent.
           if(nextRecord == -1)
           {
              setSQLErr(reg, KitConst.str120);
              callQuery(reg, KitConst.str97);
              this.setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
              reg.closeDB(super.debug);
              return 0;
           }

           if(this.debug != 0)
              ((OutStream)Sys.out).print(KitConst.str121).nl();

           if(callQuery(reg, KitConst.str102) == 0)
           {
              if(this.debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str104).nl();

              setSQLErr(reg, KitConst.str122);
              callQuery(reg, KitConst.str97);
              reg.closeDB(super.debug);
              return 0;
           }
           if(debug != 0)
              ((OutStream)Sys.out).print(KitConst.str123).nl();

           // Only after the commit succeeds does the new index become the one to drop next time.
           this.lastIndex.copyFromBuf(newIndex);

           reg.closeDB(super.debug);
           return 1;
         }
         else
         {
            setSQLErr(reg, KitConst.str125);

         }
      }
      else
      {
         this.setErr(-4, null, null, null);
         return 0;
      }
      return 0;
   }

   public void updateQueueSize()
   {
      queueSize.clear();
      queueSize.copyFromStr(Sys_n.intStr(queue.getQsize(), Sys.context));
      queueSize.concat(KitConst.str8);
      queueSize.concat(Sys_n.intStr(queue.getMaxSize(), Sys.context));
      Slot slt = KitConst.slotsqlTable_queueSize;
      changed(slt);
   }
   public void updateStructure()
   {
      // Nothing is requested unless validation passes, so an invalid table never reaches the
      // structure pass.
      if(this.validate() == 0)
         return;

      isCallUpdateStruc = 1;
      // Counts this table as still starting up until execute lowers the count after the first
      // structure pass.
      if(this.firstStart != 0)
      {
         startupFlag = 1;
         EasyIOPlatform.tableStartupCount = EasyIOPlatform.tableStartupCount + 1;
      }
   }

   public void syncStructure()
   {
      // Requests the full rebuild; it is only queued here and runs in the next execute.
      if(this.validate() == 0)
         return;

      isCallSyncStruc = 1;
   }

   public void resetQueue()
   {
      // Drops all pending inserts and republishes the fill level.
      this.queue.clearQueue();
      updateQueueSize();
   }

   public byte callUpdateRecord()
   {
      // Without the time service the table is marked not ready, so the not-ready path in execute
      // retries validate.
      if((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null)
      {
         this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
         this.timeServiceOk = 0;
         return 0;
      }

      // Only flags the request; execute builds and enqueues the insert. A table still named str14,
      // which the code treats as having no table yet, is not recorded.
      if((this.enable != 0) && (this.isReady != 0)
            && Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str14, Sys.context) == 0)
      {
         this.setOk();

         isCallUpdateRec = 1;
         return 1;

      }
      return 0;
   }

   /**
    * Opens and closes its own connection, so it must not be called while another step holds the
    * database open. It returns 1 when the check query yields at least one row.
    */
   public byte checkTableExist(StrRef tblName)
   {
      byte isRegistered = 0;
      sqlite3Service reg = (sqlite3Service)this.getService();
      boolean active = (reg != null);
      if(active)
      {
         if(reg.openDB(super.debug) != 0)
         {
            StrRef query = getCheckTableQuery(tblName);
            if(reg.sendQuery(super.debug, query) != 0)
            {
               if(reg.nextDataAval(super.debug) != 0)
               {
                  isRegistered = 1;
               }
            }
            reg.finalise();
            reg.closeDB(super.debug);
         }
      }
      return isRegistered;
   }

   /**
    * Expects an open connection. When no table exists yet, it adopts or creates one named by
    * tableNameBuf. Otherwise it checks the table still exists, recreating it if needed, and
    * renames it when tableNameBuf differs. It returns 0 after restoring the name field that was
    * not applied.
    */
   public byte updateTablename(sqlite3Service reg)
   {
      if(Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str14, Sys.context) != 0)
      {
         /// No table yet
         if(Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str14, Sys.context) != 0)
         {
            this.setErr(-5, null, null, null);
            return 0;
         }
         else
         {
            /// Use the table with the new name, create it if missing

            if(callQuery(reg, getCheckTableQuery(Buf_n.toStr(this.tableNameBuf, Sys.context))) != 0 && reg.nextDataAval(super.debug) != 0)
            {
               /// confirmed exist
               this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
               Slot slt = KitConst.slotsqlTable_tableName;
               this.changed(slt);
               reg.finalise();
            }
            else
            {
               /// not found
               reg.finalise();
               if(callQuery(reg, getCreateTableQuery(Buf_n.toStr(this.tableNameBuf, Sys.context))) == 0)
               {
                  setSQLErr(reg, KitConst.str126);
                  // Creation failed: the request is reverted to the current name so the slot does
                  // not show a name that was never applied.
                  this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName, Sys.context));
                  Slot slt = KitConst.slotsqlTable_tableNameBuf;
                  this.changed(slt);
                  return 0;
               }
               else
               {
                  /// successfully update table name
                  this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
                  Slot slt = KitConst.slotsqlTable_tableName;
                  this.changed(slt);
               }
            }
         }
      }
      else
      {
         ////////////////////////////////////////////////
         // Verify if table still exist
         ////////////////////////////////////////////////
         if((callQuery(reg, getCheckTableQuery(Buf_n.toStr(this.tableName, Sys.context))) != 0) && (reg.nextDataAval(super.debug) == 0))
         {
            ////////////////////////////////////
            // If table not exist, recreate
            ////////////////////////////////////
            ((OutStream)Sys.out).print(KitConst.str127).nl();
            reg.finalise();
            if(callQuery(reg, getCreateTableQuery(Buf_n.toStr(this.tableName, Sys.context))) == 0)
            {
               setSQLErr(reg, KitConst.str126);
               // Recreation failed: tableName goes back to str14, so the next pass follows the
               // no-table branch.
               this.tableName.copyFromStr(KitConst.str14);
               Slot slt = KitConst.slotsqlTable_tableName;
               this.changed(slt);
               return 0;
            }
            else
            {
               ((OutStream)Sys.out).print(KitConst.str128).nl();

            }
         }
         else
         {
            ((OutStream)Sys.out).print(KitConst.str129).nl();
            reg.finalise();

            ((OutStream)Sys.out).print(KitConst.str130).nl();
         }


         ((OutStream)Sys.out).print(KitConst.str131).nl();

         // Renames only when a new name is requested and differs from the current one.
         if(Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str14, Sys.context) == 0
               && (Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(this.tableName, Sys.context), Sys.context) == 0))
         {
            ((OutStream)Sys.out).print(KitConst.str132).nl();
            if(callQuery(reg, getRenameTableQuery(Buf_n.toStr(this.tableName, Sys.context), Buf_n.toStr(this.tableNameBuf, Sys.context))) == 0)
            {
               setSQLErr(reg, KitConst.str133);
               this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName, Sys.context));
               Slot slt = KitConst.slotsqlTable_tableNameBuf;
               this.changed(slt);
               return 0;
            }
            else
            {
               this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf, Sys.context));
               Slot slt = KitConst.slotsqlTable_tableName;
               this.changed(slt);
               ((OutStream)Sys.out).print(KitConst.str134).nl();
            }
         }
      }

      // Builds the temporary name from the final tableName, for example table name T gives T
      // followed by str135.
      Str_n.clear(renameBuf, Sys.context);
      Str_n.copyFromStr(renameBuf, Buf_n.toStr(this.tableName, Sys.context), this.tableName.size & 0xffff, Sys.context);
      Str_n.concat(renameBuf, KitConst.str135, Sys.context);
      return 1;
   }

   /**
    * Expects an open connection. It walks the children through nextSibling links and only
    * considers sqlColumn children with columnReady set.
    */
   public byte updateColumn(sqlite3Service reg)
   {
      Component child = (Component)Sys.app.lookup(this.children & 0xffff);

      ///////////////////////////////////////////////
      // Clear status before starting checking each
      // column for error status
      ///////////////////////////////////////////////
      this.status.clear();

      ///////////////////
      // iterate children by looping .nextSibling
      ///////////////////
      while(child != null)
      {
         //////////////////////
         // Is the child a sqlColumn?
         //////////////////////
         if(child.type.is(KitConst.typesqlColumn) != 0)
         {
            sqlColumn sqlCol = (sqlColumn)child;
            if(sqlCol.columnReady != 0)
            {
               // A failing column check is taken as the cue to add the column. It returns 0 only
               // when both the check and the add fail.
               if((callQuery(reg, getCheckColumnQuery(sqlCol.getColName())) == 0) && (callQuery(reg, getAddColumnQuery(sqlCol.getColName(), sqlCol.getTypeStr())) == 0))
               {
                  setSQLErr(reg, KitConst.str136);
                  reg.finalise();
                  return 0;
               }
               // The check's result is finalised before the next column's query.
               reg.finalise();
            }
         }
         child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
      }
      return 1;
   }

   /**
    * Full rebuild: rename the table to renameBuf, create a fresh table from the current columns,
    * index it, copy the rows across, then drop the old copy. The new table only has the current
    * children's columns. It returns 1 once the old table is dropped, even if the final str102
    * query fails.
    */
   public byte syncTableStructure()
   {
      boolean isRegistered;

      if(this.validate() == 0)
         return 0;

      if(this.isReady == 0)
         return 0;

      this.setOk();

      sqlite3Service reg = (sqlite3Service)this.getService();
      isRegistered = (reg != null);

      if(isRegistered)
      {
         int nextRecord = 0;

         if(debug != 0)
         {
            ((OutStream)Sys.out).print(KitConst.str137).nl();
            ((OutStream)Sys.out).print(KitConst.str89).print(Buf_n.toStr(this.tableName, Sys.context)).nl().nl();
            ((OutStream)Sys.out).print(KitConst.str138).nl();
         }

         if(reg.openDB(super.debug) != 0)
         {
            if(debug != 0)
              ((OutStream)Sys.out).print(KitConst.str139).nl();

            if(callQuery(reg, KitConst.str93) == 0)
            {
               setSQLErr(reg, KitConst.str158);
               reg.closeDB(super.debug);
               return 0;
            }

            if(debug != 0)
              ((OutStream)Sys.out).print(KitConst.str140).nl();

            if(this.updateTablename(reg) == 0)
            {
               setSQLErr(reg, KitConst.str141);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }

            /////////////////////////////////////
            // Check column and add new column if needed
            /////////////////////////////////////
            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str142).nl();

            if(updateColumn(reg) == 0)
            {
               setSQLErr(reg, KitConst.str143);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }

            ////////////////////////////////////
            // Rename current table to temporary name
            ////////////////////////////////////
            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str144).nl();
            // After this rename, tableName no longer exists in the database until the create below
            // succeeds.
            if(callQuery(reg, getRenameTableQuery(Buf_n.toStr(this.tableName, Sys.context), this.renameBuf)) == 0)
            {
               setSQLErr(reg, KitConst.str145);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }


            ////////////////////////////////////
            // Create new table
            ////////////////////////////////////
            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str146).nl();
            if(callQuery(reg, getCreateTableQuery(Buf_n.toStr(this.tableName, Sys.context))) == 0)
            {
               setSQLErr(reg, KitConst.str147);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }

            ///////////////////////////////////
            // Delete last index
            ///////////////////////////////////
            if((this.lastIndex.size != 0 && Str_n.equals(Buf_n.toStr(this.lastIndex, Sys.context), KitConst.str14, Sys.context) == 0))
            {
               if(debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str114).nl();

               if(callQuery(reg, getDropIndexQuery(Buf_n.toStr(this.lastIndex, Sys.context))) == 0)
               {
                  setSQLErr(reg, KitConst.str115);
                  callQuery(reg, KitConst.str97);
                  reg.closeDB(super.debug);
                  return 0;
               }
            }

            ///////////////////////////////////
            // Create index
            ///////////////////////////////////
            if(this.debug != 0)
               ((OutStream)Sys.out).print(KitConst.str148).nl();

            setNewIndex(Buf_n.toStr(this.tableName, Sys.context));
            // Flag 0 selects the str185 form of the statement.
            if(callQuery(reg, getCreateIndexQuery(Buf_n.toStr(this.tableName, Sys.context), getNewIndex(), (byte)0)) == 0)
            {
               setSQLErr(reg, KitConst.str149);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }



            ////////////////////////////////////
            // Copy from old table to new table
            ////////////////////////////////////
            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str150).nl();

            // Copies rows from the renamed table, using the typed column list as target and the
            // plain list as source, filtered by getColsNotNull.
            if(callQuery(reg, getCopyTableQuery(this.renameBuf, Buf_n.toStr(this.tableName, Sys.context))) == 0)
            {
               setSQLErr(reg, KitConst.str151);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }


            /// Refresh record count
            if(this.debug != 0)
               ((OutStream)Sys.out).print(KitConst.str152).nl();

            this.lastRecordCount = this.currentRecord;
            // The count is taken after the copy, so it reflects the rows actually carried over.
            this.setInt(KitConst.slotsqlTable_currentRecord, this.getRowCount(reg));
            nextRecord = this.currentRecord;

            if(this.debug != 0)
               ((OutStream)Sys.out).print(KitConst.str119).printInt(nextRecord).nl();

            if(nextRecord == -1)
            {
               setSQLErr(reg, KitConst.str153);
               callQuery(reg, KitConst.str97);
               this.setInt(KitConst.slotsqlTable_currentRecord, lastRecordCount);
               reg.closeDB(super.debug);
               return 0;
            }



            ////////////////////////////////////
            // Delete old table
            ////////////////////////////////////
            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str154).nl();
            // The temporary copy is removed only after the copy and the count have succeeded.
            if(callQuery(reg, getDropTableQuery(this.renameBuf)) == 0)
            {
               setSQLErr(reg, KitConst.str155);
               callQuery(reg, KitConst.str97);
               reg.closeDB(super.debug);
               return 0;
            }


            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str156).nl();

            if(callQuery(reg, KitConst.str102) != 0)
            {
               if(this.debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str103).nl();
               // lastIndex is updated only when the closing query succeeds.
               this.lastIndex.copyFromBuf(newIndex);
            }
            else
            {
               if(this.debug != 0)
                  ((OutStream)Sys.out).print(KitConst.str104).nl();

               setSQLErr(reg, KitConst.str157);
               callQuery(reg, KitConst.str97);
            }

            if(debug != 0)
               ((OutStream)Sys.out).print(KitConst.str159).nl();
            reg.closeDB(super.debug);
            return 1;
         }
      }

      return 0;
   }

   /**
    * Expects an open connection. It scans every result row for a column named str161 and parses
    * its value, so a later match overwrites an earlier one. It returns 0 when no row comes back
    * and -1 when the query cannot be sent.
    */
   public int getRowCount(sqlite3Service reg)
   {
      boolean isRegistered = (reg != null);
      int nextRecord = 0;
      if(isRegistered)
      {
         Str_n.clear(this.query, Sys.context);
         Str_n.concat(this.query, KitConst.str160, Sys.context);
         Str_n.concat(this.query, KitConst.str31, Sys.context);
         Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
         Str_n.concat(this.query, KitConst.str29, Sys.context);

         if(reg.sendQuery(super.debug, this.query) != 0)
         {
            int numOfCol;
            int col;
            while(reg.nextDataAval(super.debug) != 0)
            {
               numOfCol = reg.sqlite.sqlite3_packet.data.numOfCol;
               for(col = 0; col < numOfCol; col++)
               {
                  if(Str_n.equals(reg.sqlite.sqlite3_packet.data.colname[col], KitConst.str161, Sys.context) != 0)
                  {
                     nextRecord = Str_n.parseInt(reg.sqlite.sqlite3_packet.data.colval[col], Sys.context);
                     break;
                  }
               }
            }
         }
         else
            nextRecord = -1;
         // Finalise runs whether or not the query succeeded.
         reg.finalise();
      }
      return nextRecord;
   }

   /**
    * Builds the existence query for tblName into the shared query buffer.
    */
   public StrRef getCheckTableQuery(StrRef tblName)
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str162, Sys.context);
      Str_n.concat(this.query, tblName, Sys.context);
      Str_n.concat(this.query, KitConst.str163, Sys.context);
      Str_n.concat(this.query, KitConst.str164, Sys.context);
      return this.query;
   }

   /**
    * Builds a query naming the column and the current table; updateColumn treats its failure as an
    * absent column.
    */
   public StrRef getCheckColumnQuery(StrRef columnName)
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str28, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, columnName, Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      Str_n.concat(this.query, KitConst.str30, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      return this.query;
   }

   /**
    * typed 1 wraps the list between str165 and str72; typed 0 starts it with str166 and adds no
    * end marker. Each ready column is prefixed by str167 and quoted with str31 and str29.
    */
   public StrRef getCols(byte typed)
   {
      Component child = (Component)Sys.app.lookup(this.children & 0xffff);
      Str_n.clear(this.colName, Sys.context);
      if(typed != 0)
         Str_n.concat(this.colName, KitConst.str165, Sys.context);
      else
         Str_n.concat(this.colName, KitConst.str166, Sys.context);


      while(child != null)
      {
         if(child.type.is(KitConst.typesqlColumn) != 0)
         {
            if(((sqlColumn)child).columnReady != 0)
            {
               Str_n.concat(this.colName, KitConst.str167, Sys.context);
               Str_n.concat(this.colName, KitConst.str31, Sys.context);
               Str_n.concat(this.colName, ((sqlColumn)child).getColName(), Sys.context);
               Str_n.concat(this.colName, KitConst.str29, Sys.context);
            }
         }
         child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
      }
      if(typed != 0)
         Str_n.concat(this.colName, KitConst.str72, Sys.context);

      return this.colName;
   }

   /**
    * Joins one str63 clause per ready column, with str168 between clauses and none before the
    * first.
    */
   public StrRef getColsNotNull()
   {
      Component child = (Component)Sys.app.lookup(this.children & 0xffff);
      Str_n.clear(this.colName, Sys.context);

      byte firstcol = 1;
      while(child != null)
      {
         if(child.type.is(KitConst.typesqlColumn) != 0)
         {
            if(((sqlColumn)child).columnReady != 0)
            {
               if(firstcol == 0)
                  Str_n.concat(this.colName, KitConst.str168, Sys.context);
               else
                  firstcol = 0;
               Str_n.concat(this.colName, KitConst.str31, Sys.context);
               Str_n.concat(this.colName, ((sqlColumn)child).getColName(), Sys.context);
               Str_n.concat(this.colName, KitConst.str29, Sys.context);
               Str_n.concat(this.colName, KitConst.str63, Sys.context);
            }
         }
         child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
      }
      return this.colName;
   }

   /**
    * Column definitions for creating the table: each child whose name is not str14 gets its name
    * and getTypeStr type, and columnReady is not checked.
    */
   public StrRef getColType()
   {
      Str_n.clear(this.colName, Sys.context);
      Str_n.clear(this.colVal, Sys.context);

      Component child = (Component)Sys.app.lookup(this.children & 0xffff);
      Str_n.concat(this.colName, KitConst.str169, Sys.context);


      while(child != null)
      {
         if(child.type.is(KitConst.typesqlColumn) != 0)
         {
            if(Str_n.equals(((sqlColumn)child).getColName(), KitConst.str14, Sys.context) == 0)
            {
               Str_n.concat(this.colName, KitConst.str167, Sys.context);
               Str_n.concat(this.colName, KitConst.str49, Sys.context);
               Str_n.concat(this.colName, ((sqlColumn)child).getColName(), Sys.context);
               Str_n.concat(this.colName, KitConst.str49, Sys.context);
               Str_n.concat(this.colName, KitConst.str46, Sys.context);
               Str_n.concat(this.colName, ((sqlColumn)child).getTypeStr(), Sys.context);
            }
         }
         child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
      }
      Str_n.concat(this.colName, KitConst.str72, Sys.context);
      return this.colName;
   }

   public StrRef getCreateTableQuery(StrRef tblName)
   {
      Str_n.clear(this.query, Sys.context);

      // getColType fills colName, not query, so clearing query first does not disturb it.
      StrRef colType = this.getColType();
      Str_n.concat(this.query, KitConst.str170, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, tblName, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, colType, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);

      return this.query;
   }

   /**
    * Builds the statement that adds one column with its type to the current table.
    */
   public StrRef getAddColumnQuery(StrRef columnName, StrRef columnType)
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str171, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      Str_n.concat(this.query, KitConst.str172, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, columnName, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, KitConst.str46, Sys.context);
      Str_n.concat(this.query, columnType, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      return this.query;
   }

   public StrRef getDropTableQuery(StrRef tblName)
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str173, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, tblName, Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);

      return this.query;
   }

   /**
    * Reuses the str171 prefix of the add-column statement, with str174 before the new name.
    */
   public StrRef getRenameTableQuery(StrRef oldName, StrRef newName)
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str171, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, oldName, Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      Str_n.concat(this.query, KitConst.str174, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, newName, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);

      return this.query;
   }

   public StrRef getCopyTableQuery(StrRef fromName, StrRef toName)
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str175, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, toName, Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      // Each getCols call overwrites colName, but its result is concatenated into query before the
      // next call, so the three lists do not collide.
      Str_n.concat(this.query, getCols((byte)1), Sys.context);
      Str_n.concat(this.query, KitConst.str176, Sys.context);
      Str_n.concat(this.query, getCols((byte)0), Sys.context);
      Str_n.concat(this.query, KitConst.str30, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, fromName, Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      Str_n.concat(this.query, KitConst.str60, Sys.context);
      Str_n.concat(this.query, getColsNotNull(), Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);

      return this.query;
   }

   /**
    * Builds the insert for one row from the current column values. The value list starts with
    * getUTCTimeString, so it stays aligned with the str165 column list.
    */
   public StrRef getUpdateQuery()
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.clear(this.colName, Sys.context);
      Str_n.clear(this.colVal, Sys.context);

      Component child = (Component)Sys.app.lookup(this.children & 0xffff);
      Str_n.concat(this.colName, KitConst.str165, Sys.context);
      Str_n.concat(Str_n.concat(Str_n.concat(this.colVal, KitConst.str177, Sys.context), getUTCTimeString(), Sys.context), KitConst.str49, Sys.context);

      while(child != null)
      {
         if(child.type.is(KitConst.typesqlColumn) != 0)
         {
            // A column that is not ready is left out of both lists, keeping names and values
            // paired.
            if(((sqlColumn)child).columnReady != 0)
            {
               Str_n.concat(this.colName, KitConst.str167, Sys.context);
               Str_n.concat(this.colName, KitConst.str31, Sys.context);
               Str_n.concat(this.colName, ((sqlColumn)child).getColName(), Sys.context);
               Str_n.concat(this.colName, KitConst.str29, Sys.context);
               Str_n.concat(this.colVal, KitConst.str167, Sys.context);
               Str_n.concat(this.colVal, ((sqlColumn)child).getInStr(), Sys.context);
            }
         }
         child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
      }

      Str_n.concat(this.colName, KitConst.str72, Sys.context);
      Str_n.concat(this.colVal, KitConst.str72, Sys.context);

      Str_n.concat(this.query, KitConst.str178, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      Str_n.concat(this.query, this.colName, Sys.context);
      Str_n.concat(this.query, KitConst.str179, Sys.context);
      Str_n.concat(this.query, this.colVal, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      return this.query;
   }

   /**
    * nrow becomes a decimal literal in the statement, for example 1 from step 2's trim.
    */
   public StrRef getDeleteNRowQuery(int nrow)
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str180, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      Str_n.concat(this.query, KitConst.str181, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str29, Sys.context);
      Str_n.concat(this.query, KitConst.str182, Sys.context);
      Str_n.concat(this.query, Sys_n.intStr(nrow, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str183, Sys.context);
      return this.query;
   }

   /**
    * Builds newIndex from tableName and str184.
    */
   public void setNewIndex(StrRef idx)
   {
      newIndex.clear();
      newIndex.concat(Buf_n.toStr(this.tableName, Sys.context));
      newIndex.concat(KitConst.str184);
   }

   public StrRef getNewIndex()
   {
      return Buf_n.toStr(this.newIndex, Sys.context);
   }

   public StrRef getCreateIndexQuery(StrRef tblName, StrRef idxName, byte newTable)
   {
      Str_n.clear(this.query, Sys.context);

      // newTable picks between two statement prefixes: 0 gives str185, otherwise str186.
      if(newTable == 0)
         Str_n.concat(this.query, KitConst.str185, Sys.context);
      else
         Str_n.concat(this.query, KitConst.str186, Sys.context);

      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, idxName, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, KitConst.str187, Sys.context);
      Str_n.concat(this.query, KitConst.str163, Sys.context);
      Str_n.concat(this.query, tblName, Sys.context);
      Str_n.concat(this.query, KitConst.str163, Sys.context);
      Str_n.concat(this.query, KitConst.str188, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      return this.query;
   }

   public StrRef getDropIndexQuery(StrRef idxName)
   {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str189, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, idxName, Sys.context);
      Str_n.concat(this.query, KitConst.str49, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      return this.query;
   }

   /**
    * Runs once on first start. It validates, then enqueues this table with the service so the
    * service can call qInterface. It publishes the queue size and sets up the schedule flags.
    */
   public void init()
   {
      boolean isRegistered;
      sqlite3Service reg = (sqlite3Service)this.getService();
      isRegistered = (reg != null);

      if(isRegistered)
      {
         //////////////////////////////////////////////
         // Register table in the service queue
         //////////////////////////////////////////////
         this.validate();
         // A refusal means the service has no room for another table; maxTable stops all later
         // execute work.
         if(reg.getQueue().enqueue(this) == 0)
         {
            this.maxTable = 1;
            this.setErr(-8, KitConst.str14, KitConst.str14, KitConst.str14);
         }
      }
      else
         this.setErr(-4, null, null, null);

      ///////////////////////////////
      // Update Queue Size
      ///////////////////////////////
      updateQueueSize();

      ///////////////////////////////
      // Init Record Type
      ///////////////////////////////
      initRecordType();
   }

   /**
    * Formats the service's current time as year, month name, zero-padded day, then hour, minute
    * and second separated by str47, for example minute 5 gives 05. It returns str36 when the time
    * service is absent.
    */
   public StrRef getUTCTimeString()
   {
      DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if(dt != null)
      {
         long temptime = dt.nanos;

         this.tempDT.reset();
         this.tempDT.fromNanos(temptime);

         this.tempDTBuf.clear();
         this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.year & 0xffff, Sys.context));
         this.tempDTBuf.concat(KitConst.str45);
         // month is 1..12, so subtracting 1 gives the array index.
         this.tempDTBuf.concat(month[(this.tempDT.month & 0xff)- 1]);
         this.tempDTBuf.concat(KitConst.str45);

         if((this.tempDT.day & 0xff) < 10)
            this.tempDTBuf.concat(KitConst.str7);

         this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.day & 0xff, Sys.context));
         this.tempDTBuf.concat(KitConst.str46);

         if((this.tempDT.hour & 0xff) < 10)
            this.tempDTBuf.concat(KitConst.str7);

         this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.hour & 0xff, Sys.context));
         this.tempDTBuf.concat(KitConst.str47);

         if((this.tempDT.minute & 0xff) < 10)
            this.tempDTBuf.concat(KitConst.str7);

         this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.minute & 0xff, Sys.context));
         this.tempDTBuf.concat(KitConst.str47);

         if((this.tempDT.second & 0xff) < 10)
            this.tempDTBuf.concat(KitConst.str7);

         this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.second & 0xff, Sys.context));

         return Buf_n.toStr(this.tempDTBuf, Sys.context);
      }
      else
         return KitConst.str36;
   }

   /**
    * Returns 1 when the name and columns are valid; maxRecord problems only change status and
    * isReady, not the result. It returns 0 early when the time service is missing, after arming
    * the 5-second retry timer.
    */
   public byte validate()
   {
      boolean verificationOk = true;

      DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      this.timeServiceOk = 1;

      if(dt == null)
      {
         this.setErr(-7, null, null, null);
         this.timeServiceOk = 0;
         this.setTimeServiceTimeout();
         return 0;
      }

      if (this.validateName() == 0)
      {
         verificationOk = false;
      }
      else if (this.validateChild() == 0)
      {
         verificationOk = false;
      }
      else if ((lastMaxRecord != maxRecord) || (maxRecord == 0))
      {
         // The row quota is only renegotiated once name and columns pass, and only if it changed
         // or is 0.
         this.validateMaxRecord();
      }


      sqlite3Service serv = (sqlite3Service)this.getService();
      // The service is notified after every validation, whatever the outcome.
      if(serv != null)
         serv.checkValidate();
      return  verificationOk ? (byte)1 : (byte)0;
   }

   /**
    * isReady starts at 1 and is AND-ed with each column's validateColumn result, so one bad column
    * makes it 0. It returns 0 when there are no columns or any column fails.
    */
   public byte validateChild()
   {
      Component child = (Component)Sys.app.lookup(this.children & 0xffff);
      boolean hasCol = false;
      this.setBool(KitConst.slotsqlTable_isReady, (byte)1);

      while(child != null)
      {
         //////////////////////
         // Is the child a sqlColumn?
         //////////////////////
         if(child.type.is(KitConst.typesqlColumn) != 0)
         {
            hasCol = true;
            sqlColumn sqlC = (sqlColumn)child;
            this.setBool(KitConst.slotsqlTable_isReady, (byte)(isReady & sqlC.validateColumn()));
         }
         child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
      }

      if(!hasCol)
      {
         this.setErr(-1, null, null, null);
         return 0;
      }
      else
      {
         if(this.isReady == 0)
         {
            // Sets the str190 status directly without setErr; isReady is already 0 from the loop.
            this.status.copyFromStr(KitConst.str190);
            Slot slt1 = KitConst.slotsqlBase_status;
            changed(slt1);
            return 0;
         }
         else
         {
            this.setOk();
            this.setBool(KitConst.slotsqlTable_isReady, (byte)1);
         }
      }
      return 1;
   }

   /**
    * Fails when neither name field is set. When tableNameBuf is set it needs a service, and no
    * other table under that service may request or hold the same name.
    */
   public byte validateName()
   {
      boolean hasService = true;
      Component ref;


      if(Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str14, Sys.context) != 0
            && Str_n.equals(Buf_n.toStr(this.tableName, Sys.context), KitConst.str14, Sys.context) != 0)
      {
         this.setErr(-5, KitConst.str14, KitConst.str14, KitConst.str14);
         return 0;
      }
      else if(Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), KitConst.str14, Sys.context) == 0)
      {
         ref = ((sqlite3Service)this.getService());
         hasService = (ref != null);

         if(!hasService)
         {
            this.setErr(-4, null, null, null);
            return 0;
         }
         else
         {
            this.setOk();
            this.setBool(KitConst.slotsqlTable_isReady, (byte)1);

            ref = (Component)Sys.app.lookup(ref.children & 0xffff);
            while(ref != null)
            {
               if(ref.type.is(KitConst.typesqlTable) != 0)
               {
                  // Skips this table by comparing component names. Another table clashes when its
                  // requested or actual name equals this request, and the clash is reported with
                  // its name.
                  if(Str_n.equals(ref.name, this.name, Sys.context) == 0
                        && (Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(((sqlTable)ref).tableNameBuf, Sys.context), Sys.context) != 0
                        || Str_n.equals(Buf_n.toStr(this.tableNameBuf, Sys.context), Buf_n.toStr(((sqlTable)ref).tableName, Sys.context), Sys.context) != 0))
                  {
                     setErr(-6, null, null, ref.name);
                     return 0;
                  }
               }
               ref = (Component)Sys.app.lookup(ref.nextSibling & 0xffff);
            }
         }
      }

      this.setOk();
      return 1;
   }

   /**
    * Reports the first child column that is not ready, by name, or no columns at all; otherwise it
    * marks the table ready.
    */
   public void chkIsOk()
   {
      Component child = (Component)Sys.app.lookup(this.children & 0xffff);

      boolean hasCol = false;
      while(child != null)
      {
         //////////////////////
         // Is the child a sqlColumn?
         //////////////////////
         if(child.type.is(KitConst.typesqlColumn) != 0)
         {
            hasCol = true;
            if(((sqlColumn)child).columnReady == 0)
            {
               setErr(-2, child.name, null, null);
               return;
            }
         }
         child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
      }

      /////////////////////////////////////////////
      // No column found
      /////////////////////////////////////////////
      if(!hasCol)
      {
         setErr(-1, null, null, null);
      }
      else
      {
         setOk();
         setBool(KitConst.slotsqlTable_isReady, (byte)1);
      }
   }

   ///////////////////////////////////////////
   // Retry time service lookup after 5 seconds
   ///////////////////////////////////////////
   public void setTimeServiceTimeout()
   {
      // 5000000000 ticks, which the comment above equates to 5 seconds.
      this.timeServiceTimeout = Sys_n.ticks(Sys.context) + 5000000000L;
   }

   /**
    * Writes a status message for a negative code; item1 to item3 fill in names where the message
    * needs them. All codes except -8 also clear isReady.
    */
   public void setErr(int type, StrRef item1, StrRef item2, StrRef item3)
   {

      switch(type)
      {
         case -10:
         {
            this.status.copyFromStr(KitConst.str199);
            break;
         }
         case -9:
         {
            this.status.copyFromStr(KitConst.str198);
            break;
         }
         case -8:
         {
            this.status.copyFromStr(KitConst.str58);
            changed(KitConst.slotsqlBase_status);
            // -8 returns before isReady is cleared; the maxTable flag set with it already stops
            // the table.
            return;
         }
         case -7:
         {
            this.status.copyFromStr(KitConst.str197);
            break;
         }
         case -6:
         {
            this.status.copyFromStr(KitConst.str196);
            // item3 is the clashing table's name, placed between str18 and str19.
            this.status.concat(KitConst.str18);
            this.status.concat(item3);
            this.status.concat(KitConst.str19);
            break;
         }
         case -5:
         {
            this.status.copyFromStr(KitConst.str194);
            break;
         }
         case -4:
         {
            this.status.copyFromStr(KitConst.str195);
            break;
         }
         case -3:
         {
            this.status.copyFromStr(KitConst.str192);
            this.status.concat(item1);
            this.status.concat(KitConst.str72);
            break;
         }
         case -2:
         {
            this.status.copyFromStr(KitConst.str193);
            this.status.concat(item1);
            // item2 is appended after str8; chkIsOk passes null here.
            this.status.concat(KitConst.str8);
            this.status.concat(item2);
            this.status.concat(KitConst.str72);
            break;
         }
         case -1:
         {
            this.status.copyFromStr(KitConst.str191);
            break;
         }
         default:
         {
            break;
         }
      }
      Slot slt2 = KitConst.slotsqlBase_status;
      changed(slt2);
      this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
   }

   /**
    * Status becomes msg, str200, str201, then the service's error text, or str202 when it has
    * none. Unlike setErr it leaves isReady unchanged.
    */
   public void setSQLErr(sqlite3Service reg, StrRef msg)
   {
      this.status.copyFromStr(msg);
      this.status.concat(KitConst.str200);
      this.status.concat(KitConst.str201);
      StrRef errCode = reg.getErr();
      if(errCode == null)
         errCode = KitConst.str202;
      this.status.concat(errCode);

      if(debug != 0)
         ((OutStream)Sys.out).print(KitConst.str203).print(errCode).nl();
      Slot slt3 = KitConst.slotsqlBase_status;
      changed(slt3);
   }

   public void setOk()
   {
      this.setBool(KitConst.slotsqlTable_isReady, (byte)1);
      super.setStatusOk();
   }

   public byte isCov()
   {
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


   /**
    * Compares checkStamp with the current time. For intervals of 60 minutes or more it uses the
    * full date stamp; otherwise it uses hour*100+minute, and when that differs it fires on minutes
    * divisible by the interval or on minute 0.
    */
   public byte isOnHourActivated(long checkStamp)
   {
      DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if(dt != null)
      {
         if(recordInterval >= 60)
         {
            /// An hour or longer - compare full date stamp
            long dstamp = ((long)(dt.year*100000000L)) + ((long)(dt.month & 0xff) *1000000L)+ ((long)(dt.day & 0xff) *10000)+ ((long)(dt.hour & 0xff) *100)+ (dt.minute & 0xff);
            if(checkStamp == dstamp)
               return 1;
            return 0;
         }
         else
         {
            /// Shorter than an hour - compare hour and minute
            if(checkStamp != (((long)(dt.hour & 0xff)*100) + (dt.minute & 0xff)))
            {
               /// Check minute based on intervals
               int minute = (dt.minute & 0xff);
               if((recordInterval != 0 && minute % recordInterval == 0) || (minute == 0))
                  return 1;
            }
         }
      }
      return 0;
   }

   /**
    * Returns the next firing stamp. For intervals under 60 it is simply now as hour*100+minute.
    * Otherwise it is the next interval boundary as a full date stamp, and it returns -1 without
    * the time service.
    */
   public long getNextOnHour()
   {
      DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if(dt != null)
      {
         if(recordInterval < 60)
         {
            /// Smaller than hour
            return(((long)(dt.hour & 0xff)*100) + (dt.minute & 0xff));
         }
         else
         {
            long dstamp = ((long)(dt.year*100000000L)) + ((long)(dt.month & 0xff) *1000000L)+ ((long)(dt.day & 0xff) *10000)+ ((long)(dt.hour & 0xff) *100)+ (dt.minute & 0xff);
            int lstamp = ((dt.hour & 0xff) * 60) + (dt.minute & 0xff);
            // Next boundary after now. For example, 14:05 with interval 120 gives lstamp 845,
            // intCount 7 and intVal 960, which is 16:00.
            int intCount = (lstamp/recordInterval);
            int intVal = recordInterval * (intCount+1);

            // 1440 minutes is a full day; 22:30 with interval 180 gives 1440, so the next day is
            // used.
            if(intVal < 1440)
            {
               int hVal = intVal/60;
               int mVal = intVal%60;

               return(((long)(dt.year*100000000L))+ ((long)(dt.month & 0xff) *1000000L)+ ((long)(dt.day & 0xff) *10000)+ ((long)hVal * 100) + mVal);
            }
            else
            {
               /// Next day, start on 0:00
               onHourDt.reset();
               onHourDt.utcOffset = dt.utcOffset;
               onHourDt.year = (short)dt.year;
               onHourDt.month = (byte)(dt.month & 0xff);
               onHourDt.day = (byte)(dt.day & 0xff);
               onHourDt.hour = 0;
               onHourDt.minute = 0;
               onHourDt.second = 0;

               // Adds one day (86400000000000 ns) to today's 00:00 and converts back, so DateTime
               // handles month and year rollover.
               long dtTime = onHourDt.toNanos() + 86400000000000L;

               onHourDt.reset();
               onHourDt.utcOffset = dt.utcOffset;
               onHourDt.fromNanos(dtTime);

               return ((long)(onHourDt.year & 0xffff)*100000000L)+ ((long)(onHourDt.month & 0xff) *1000000L)+ ((long)(onHourDt.day & 0xff) *10000)+ ((long)(onHourDt.hour & 0xff) *100)+ (onHourDt.minute & 0xff);
            }
         }
      }

      return -1;
   }

   /**
    * Sets the three schedule flags from recordType and seeds intervCount in the unit that schedule
    * uses, so the current period does not fire at once.
    */
   public void initRecordType()
   {
      switch(recordType & 0xff)
      {
         case 0:
         {
            /// COV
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
            if((recordType & 0xff) == 2)
            {
               /// On hour
               this.isOnHourRec = 1;
               DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
               // Seeding with the current minute-of-day stops the current minute from firing
               // immediately.
               if(dt != null)
                  this.intervCount = ((dt.hour & 0xff) * 60) + (dt.minute & 0xff);
            }
            else
            {
               /// Interval
               this.isOnHourRec = 0;
               // The first interval record comes one full interval after this call.
               this.intervCount = Sys_n.ticks(Sys.context);
            }
            break;
         }
         case 3:
         {
            /// Trigger only
            this.isCovRec = 0;
            this.isOnHourRec = 0;
            this.isTriggerOnly = 1;
            break;
         }
         default:
         {
            // Values 4 and above use date stamps; seeding with now keeps the current minute from
            // passing the > test in execute.
            this.isCovRec = 0;
            this.isOnHourRec = 0;
            this.isTriggerOnly = 0;

            DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
            if(dt != null)
               this.intervCount = ((long)(dt.year*100000000L))+ ((long)(dt.month & 0xff) *1000000L)+ ((long)(dt.day & 0xff) *10000)+ ((long)(dt.hour & 0xff) *100)+ (dt.minute & 0xff);

            break;
         }
      }
   }

   /**
    * Stores the current time with zero-padded numeric month, day, hour, minute and second, then
    * the UTC offset.
    */
   public void updateLastRecorded()
   {
      DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if(dt != null)
      {
         this.lastRecorded.clear();
         this.lastRecorded.concat(Sys_n.intStr(dt.year, Sys.context));
         this.lastRecorded.concat(KitConst.str45);

         if((dt.month & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);

         this.lastRecorded.concat(Sys_n.intStr(dt.month & 0xff, Sys.context));
         this.lastRecorded.concat(KitConst.str45);
         if((dt.day & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);

         this.lastRecorded.concat(Sys_n.intStr(dt.day & 0xff, Sys.context));
         this.lastRecorded.concat(KitConst.str46);

         if((dt.hour & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);
         this.lastRecorded.concat(Sys_n.intStr(dt.hour & 0xff, Sys.context));
         this.lastRecorded.concat(KitConst.str47);

         if((dt.minute & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);

         this.lastRecorded.concat(Sys_n.intStr(dt.minute & 0xff, Sys.context));
         this.lastRecorded.concat(KitConst.str47);

         if((dt.second & 0xff) < 10)
            this.lastRecorded.concat(KitConst.str7);

         this.lastRecorded.concat(Sys_n.intStr(dt.second & 0xff, Sys.context));

         int offset = dt.utcOffset;
         // An offset that is a whole multiple of 3600 is shown divided by 3600, so 7200 becomes 2
         // with str55; any other offset, such as 5400, is shown raw with str56.
         if(offset % 3600 == 0)
         {
            this.lastRecorded.concat(KitConst.str34).concat(Sys_n.intStr(offset/3600, Sys.context)).concat(KitConst.str55);
         }
         else
         {
            this.lastRecorded.concat(KitConst.str34).concat(Sys_n.intStr(offset, Sys.context)).concat(KitConst.str56);
         }

         Slot slt4 = KitConst.slotsqlTable_lastRecorded;
         changed(slt4);
      }
   }

   public int registerColumn(sqlColumn Col)
   {
      int i = 0;

      // Takes the first free slot of 20 and returns its index, or -1 when all are taken.
      for(i = 0; i < 20; i++)
      {
         if(this.cols[i] == null)
         {
            this.cols[i] = Col;
            return i;
         }
      }

      return -1;
   }

   public void unregisterColumn(int colIndex, sqlColumn Col)
   {
      // Clears the slot only when it still holds the same column, so a stale index cannot remove
      // another column.
      if(colIndex >= 0 && this.cols[colIndex] == Col)
         this.cols[colIndex] = null;

      colIndex = -1;
   }

   /**
    * Asks the service for the change in quota, for example 100 from 0 requests 100. A grant with a
    * nonzero maxRecord is accepted. Otherwise the outcome depends on the case: zero gives -10, a
    * refused first request gives -9, and a refused change reverts maxRecord to the granted value.
    */
   public void validateMaxRecord()
   {
      if (lastMaxRecord != maxRecord)
      {
         var reg = ((sqlite3Service)super.getService());
         var isRegistered = (reg != null);

         if(isRegistered)
         {
            // Even a granted request is not accepted when maxRecord is 0.
            if ((reg.requestLimit(maxRecord - lastMaxRecord) == 1) && (maxRecord != 0))
            {
               setOk();
               lastMaxRecord = maxRecord;
            }
            else
            {
               if (maxRecord == 0)
               {
                  setErr(-10, KitConst.str14, KitConst.str14, KitConst.str14);
                  this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
               }
               else if (lastMaxRecord == 0)
               {
                  setErr(-9, KitConst.str14, KitConst.str14, KitConst.str14);
                  this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
               }
               else
               {
                  // Writing the slot restores the value shown to the user to the last granted
                  // quota.
                  this.setInt(KitConst.slotsqlTable_maxRecord, lastMaxRecord);
               }

            }
         }
      }
      else if (maxRecord == 0)
      {
         setErr(-10, KitConst.str14, KitConst.str14, KitConst.str14);
         this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
      }
   }

   /**
    * Default configuration: on-hour records every 5 minutes, 100 rows kept, retries 3 minutes
    * apart. currentRecord starts at -1 so no insert runs before a row count is read.
    */
   public void _iInit()
   {
      super._iInit();
      this.type = KitConst.typesqlTable;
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
      timeServiceTimeout = 0L;
      revalidate = 0;
      step = 0;
      // Starts as complete so qInterface treats the machine as idle.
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
      Str_n._iInit(query, 1024, Sys.context);
      // Capacities match the field initialisers, with colName at 8+1024.
      Str_n._iInit(colName, 1032, Sys.context);
      Str_n._iInit(colVal, 768, Sys.context);
      Str_n._iInit(renameBuf, 64, Sys.context);
      oneShotUpdated = 0;
      oneShotTimer = 0L;
      oneShotTimeout = 5000000000L;
      maxTable = 0;
      initDly = 5;
      initDlyCounter = 0L;
      startupFlag = 0;
      retryCount = 0;
      retryDly = 0L;
      lastMaxRecord = 0;
   }
}
