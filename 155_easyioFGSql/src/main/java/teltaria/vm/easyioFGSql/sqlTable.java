/*
 * Keeps one SQLite table in step with its child sqlColumn components and appends a row of their
 * current values on a schedule, on a trigger edge or on request. execute runs each cycle. It
 * validates the names, the columns and the time service, and it performs any pending structure
 * work synchronously. It also turns record requests into insert queries on the private sqlQueue.
 * qInterface then advances the head item one stage per call through updateRecord_Step, from
 * opening the database through trimming old rows and inserting to closing. All SQL text is built
 * in the shared query, colName and colVal buffers. Status, isReady and currentRecord are reported
 * through slots.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class sqlTable extends sqlBase{

/**
 * Marks the component for first-time setup. The next execute while the app is running calls init
 * and updateStructure and then clears firstStart.
 */
public void start()
{
super.firstStart = 1;
initDlyCounter = Sys_n.ticks(Sys.context);
}

/**
 * Removes this table from the service's queue by its qID, sets qID to -1 so it no longer refers to
 * a queue entry, and raises the service's revalidate flag. Nothing happens without a service.
 */
public void stop()
{
sqlite3Service service = (sqlite3Service)getService();
if((service != null))
{
service.getQueue().dequeue(super.qID);
super.qID = -1;
service.revalidate = 1;
}
}

public void changed(Slot slot)
{
super.changed(slot);

// A change to any of these three slots recomputes the mode flags and the intervCount baseline from
// recordType.
if((slot.name == KitConst.str73) || (slot.name == KitConst.str74) || (slot.name == KitConst.str75))
{
initRecordType();
}

else if((slot.name == KitConst.str76))
{
// A change to the slot compared with str76 makes the service revalidate every table before the new
// requested name is checked against the reserved names below.
sqlite3Service service = (sqlite3Service)getService();
if((service == null))
{
setErr(-4,null,null,null);
}

else
{
service.validateAllTable();
}

// reserved table names are rejected and the previous name is restored
if((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf,Sys.context),Sys.context),KitConst.str77,Sys.context) == 0) && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf,Sys.context),Sys.context),KitConst.str78,Sys.context) == 0) && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf,Sys.context),Sys.context),KitConst.str79,Sys.context) == 0) && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(tableNameBuf,Sys.context),Sys.context),KitConst.str80,Sys.context) == 0))
{
// The check is case-insensitive because the name is lowered first. An accepted name becomes the
// fallback that is restored on the next rejected change.
lastTableNameBuf.copyFromBuf(tableNameBuf);
}

else
{
// A rejected name is undone by copying the last accepted one back and notifying the tableNameBuf
// slot.
tableNameBuf.copyFromBuf(lastTableNameBuf);
changed(KitConst.slotsqlTable_tableNameBuf);
}
}

// Only a rising edge counts: the previous value was 0, the new one is nonzero, and structure work
// does not hold qInterrupt. lastTrigger follows every change, so holding trigger high requests a
// single record.
if((slot.name == KitConst.str81))
{
if((lastTrigger == 0) && (trigger != 0) && (qInterrupt == 0))
{
callUpdateRecord();
}

lastTrigger = trigger;
}
}

public void execute()
{
// init sets maxTable when the service queue refused this table. From then on execute does nothing
// at all.
if(maxTable != 0)
{
return;
}

// recordUpdated works as a pulse. It stays 1 for oneShotTimeout ticks (5,000,000,000 by default)
// after a successful insert set oneShotTimer, then drops to 0 and the pulse ends.
if(oneShotUpdated != 0)
{
if((Sys_n.ticks(Sys.context) - oneShotTimer) >= oneShotTimeout)
{
setBool(KitConst.slotsqlTable_recordUpdated,(byte)0);
oneShotUpdated = 0;
}

else
{
setBool(KitConst.slotsqlTable_recordUpdated,(byte)1);
}
}

if(Sys.app.isRunning() != 0)
{
if(super.firstStart != 0)
{
init();
updateStructure();
super.firstStart = 0;
}

// A revalidate request set elsewhere causes a single validate pass, after which the flag is
// cleared.
if(revalidate != 0)
{
validate();
revalidate = 0;
}

// Until the table is ready, no structure or record work happens. If the failure was a missing time
// service, validate is retried once timeServiceTimeout has passed, and that call moves the timeout
// forward again if the service is still absent.
if(isReady == 0)
{
if((timeServiceOk == 0) && Sys_n.ticks(Sys.context) >= timeServiceTimeout)
{
validate();
}

return;
}

// Structure work runs here synchronously, and a rebuild takes priority over an update, which takes
// priority over queuing a record. qInterrupt makes qInterface report step without touching the
// queue, and any pending record request is dropped. The database is closed first so the work
// starts from a closed connection. On success the app is saved and all queued inserts are cleared.
// step then returns to 0, so the next record starts by opening the database.
if(isCallSyncStruc != 0)
{
qInterrupt = 1;
isCallUpdateRec = 0;
sqlite3Service service = (sqlite3Service)getService();
if((service != null))
{
service.closeDB(super.debug);
if(syncTableStructure() != 0)
{
Sys.app.save();
queue.clearQueue();
}
}
isCallSyncStruc = 0;
qInterrupt = 0;
step = 0;
}

else if(isCallUpdateStruc != 0)
{
qInterrupt = 1;
isCallUpdateRec = 0;
// During an update, qInterface reports 6 to its caller while qInterrupt is set.
step = 6;
sqlite3Service service = (sqlite3Service)getService();
if((service != null))
{
service.closeDB(super.debug);
if(updateTableStructure() != 0)
{
Sys.app.save();
queue.clearQueue();
}
}
// startupFlag marks an update that was requested during first start. The platform-wide
// tableStartupCount raised in updateStructure is lowered once the update has run, whether or not
// it succeeded.
if(startupFlag != 0)
{
EasyIOPlatform.tableStartupCount--;
startupFlag = 0;
}
isCallUpdateStruc = 0;
qInterrupt = 0;
step = 0;
}

else if(isCallUpdateRec != 0)
{
// Command 3 is the record command that qInterface handles. When the queue is full, the request
// flag stays set and is retried on a later execute.
if(queue.isFull() == 0)
{
queue.enqueue(3,getUpdateQuery());
updateQueueSize();
isCallUpdateRec = 0;
}
}

// The scheduled recording below needs the table to be enabled and ready. Tables flagged isCovRec
// or isTriggerOnly take no time-based records and return here.
if(super.enable == 0)
{
return;
}

if(isReady == 0)
{
return;
}

if(isCov() != 0)
{
return;
}

if(isTrigger() != 0)
{
return;
}

// Mode 2 keeps the minute of day of the last record in intervCount (hour*60+minute), so it fires
// at most once per matching minute.
if(isOnHour() != 0)
{
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
long intervCountTemp = (((int)timeService.hour & 0xFF) * 60) + ((int)timeService.minute & 0xFF);
// Below 60, records fall on minutes divisible by recordInterval and on minute 0. With 15 that
// gives :00, :15, :30 and :45. With 7 it gives :00, :07 and so on up to :56, then :00 again.
// intervCount moves even when qInterrupt suppresses the request, so a blocked slot is skipped
// rather than retried.
if(recordInterval < 60)
{
if(intervCountTemp != intervCount)
{
int minute = (int)timeService.minute & 0xFF;
if(((recordInterval != 0) && ((minute % recordInterval) == 0)) || (minute == 0))
{
if(qInterrupt == 0)
{
callUpdateRecord();
}
intervCount = intervCountTemp;
}
}
}

else
{
// From 60 upward, a record fires when the minutes since the last record are a multiple of
// recordInterval, or at minute of day 0. With interval 120 and the last record at 600 (10:00),
// minute 720 gives 120 % 120 = 0 and fires. intervCount only moves when a record fires.
if(intervCountTemp != intervCount)
{
if((((intervCountTemp - intervCount) % recordInterval) == 0) || (intervCountTemp == 0))
{
if(qInterrupt == 0)
{
callUpdateRecord();
}
intervCount = intervCountTemp;
}
}
}
}
}

else if((recordType & 0xFF) == 4)
{
// Modes 4 to 7 compare a packed key of year*100000000 + month*1000000 + day*10000 + hour*100 +
// minute. The key only grows with time, so the > test stops double firing within a minute and
// ignores a clock that steps backwards. Mode 4 records at 00:00 each day.
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
long intervCountTemp = (((long)timeService.year * 100000000) + (((int)timeService.month & 0xFF) * 1000000) + (((int)timeService.day & 0xFF) * 10000) + (((int)timeService.hour & 0xFF) * 100) + ((int)timeService.minute & 0xFF));
if(intervCountTemp > intervCount)
{
if(((((int)timeService.hour & 0xFF) == 0) && (((int)timeService.minute & 0xFF) == 0)))
{
if(qInterrupt == 0)
{
callUpdateRecord();
}
intervCount = intervCountTemp;
}
}
}
}

else if((recordType & 0xFF) == 5)
{
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
long intervCountTemp = (((long)timeService.year * 100000000) + (((int)timeService.month & 0xFF) * 1000000) + (((int)timeService.day & 0xFF) * 10000) + (((int)timeService.hour & 0xFF) * 100) + ((int)timeService.minute & 0xFF));
// weekStartDay is compared directly with the time service's dayOfWeek, so it uses that service's
// numbering; its default is 1.
boolean weekStart = (((int)timeService.dayOfWeek & 0xFF) == weekStartDay);
if(intervCountTemp > intervCount)
{
if(((((int)timeService.hour & 0xFF) == 0) && (((int)timeService.minute & 0xFF) == 0) && weekStart))
{
if(qInterrupt == 0)
{
callUpdateRecord();
}
intervCount = intervCountTemp;
}
}
}
}

else if((recordType & 0xFF) == 6)
{
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
long intervCountTemp = (((long)timeService.year * 100000000) + (((int)timeService.month & 0xFF) * 1000000) + (((int)timeService.day & 0xFF) * 10000) + (((int)timeService.hour & 0xFF) * 100) + ((int)timeService.minute & 0xFF));
if(intervCountTemp > intervCount)
{
// Mode 6 records at 00:00 on day 1 of each month.
if((((int)timeService.day & 0xFF) == 1))
{
if(((((int)timeService.hour & 0xFF) == 0) && (((int)timeService.minute & 0xFF) == 0)))
{
if(qInterrupt == 0)
{
callUpdateRecord();
}
intervCount = intervCountTemp;
}
}
}
}
}

else if((recordType & 0xFF) == 7)
{
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
long intervCountTemp = (((long)timeService.year * 100000000) + (((int)timeService.month & 0xFF) * 1000000) + (((int)timeService.day & 0xFF) * 10000) + (((int)timeService.hour & 0xFF) * 100) + ((int)timeService.minute & 0xFF));
if(intervCountTemp > intervCount)
{
// Mode 7 records at 00:00 on day 1 of month 1.
if(((((int)timeService.month & 0xFF) == 1) && (((int)timeService.day & 0xFF) == 1)))
{
if(((((int)timeService.hour & 0xFF) == 0) && (((int)timeService.minute & 0xFF) == 0)))
{
if(qInterrupt == 0)
{
callUpdateRecord();
}
intervCount = intervCountTemp;
}
}
}
}
}

else
{
// Mode 1, and any value not handled above, uses elapsed ticks. With recordInterval 5, a record is
// requested once 5 * 60,000,000,000 ticks have passed since intervCount. recordInterval 0 passes
// on every cycle. The baseline moves even when qInterrupt suppresses the request.
if((Sys_n.ticks(Sys.context) - intervCount) >= (recordInterval * 60000000000L))
{
intervCount = Sys_n.ticks(Sys.context);
if(qInterrupt == 0)
{
callUpdateRecord();
}
}
}
}
}

/**
 * Drives the head item of the private queue one stage per call. It returns the stage in progress,
 * or -1 when the queue is idle or an item has just finished. While qInterrupt is set, the queue is
 * left untouched.
 */
public int qInterface()
{
if(qInterrupt != 0)
{
return step;
}

if(queue.isEmpty() == 0)
{
item t = queue.readQueue();
int cmd = t.cmd;
StrRef query = t.query;

switch(cmd)
{
case 3 :
// wait for the retry interval after a failed record
if(((Sys_n.ticks(Sys.context) - retryDly) < (retryInterval * 60000000000L)))
{
// retryDly is 0 while no failure is pending, so a first attempt always passes. After a failure
// with retryInterval 3, the item waits 3 * 60,000,000,000 ticks.
return -1;
}
if(qInterrupt != 0)
{
step = 6;
}
// updateRecord_Step returns -1 only when the item has finished, whether it succeeded or failed.
int ret = updateRecord_Step(query);
if(ret == -1)
{
// stepComplete is still 1 only when no stage failed. The item is then removed and lastRecorded is
// refreshed.
if(stepComplete != 0)
{
queue.dequeue();
retryCount = 0;
retryDly = 0;
updateLastRecorded();
}

else if((retryInterval == 0) || (retryCount >= 3))
{
// After a failure, the item is dropped when retries are disabled (retryInterval 0) or three
// retries have already been made. One insert is therefore attempted at most four times.
queue.dequeue();
retryCount = 0;
retryDly = 0;
}

else
{
// Otherwise the item stays at the head, and retryDly starts the wait checked above.
retryCount++;
retryDly = Sys_n.ticks(Sys.context);
}
updateQueueSize();
}
return ret;
default:
// Any other command is discarded so it cannot hold the queue.
queue.dequeue();
updateQueueSize();
return -1;
}
}

return -1;
}

/**
 * Returns the stage machine to its start. stepComplete begins at 1 and only failure paths clear
 * it.
 */
public void qInterface_reset()
{
step = 0;
stepComplete = 1;
}

/**
 * Runs one stage of appending a record per call and returns the next stage, where -1 means
 * finished. Stage 0 opens the database, 1 runs str87, 2 trims old rows, 3 runs the insert passed
 * in, 5 runs str96 and counts the new row, and 6 closes. A failure records the SQL error, runs
 * str91 from stage 2 onward, clears stepComplete and jumps to 6, so the database is closed on
 * every failure path once it has been opened. Without a service it stops at -1 at once.
 */
public int updateRecord_Step(StrRef qQuery)
{
sqlite3Service service = (sqlite3Service)getService();
if((service != null))
{
switch(step)
{
case 0 :
if(super.debug != 0)
{
Sys.out.print(KitConst.str82).nl();
Sys.out.print(KitConst.str83).print(Buf_n.toStr(tableName,Sys.context)).nl().nl();
Sys.out.print(KitConst.str84).nl();
}
setOk();
if(service.openDB(super.debug) != 0)
{
step++;
}

else
{
setSQLErr(service,KitConst.str85);
step = 6;
stepComplete = 0;
}
break;

case 1 :
if(super.debug != 0)
{
Sys.out.print(KitConst.str86).nl();
}
if(callQuery(service,KitConst.str87) != 0)
{
step++;
}

else
{
setSQLErr(service,KitConst.str88);
step = 6;
stepComplete = 0;
}
break;

case 2 :
if(super.debug != 0)
{
Sys.out.print(KitConst.str89).nl();
}
// currentRecord is the table's row count. The value -1 means the count was never read or the last
// read failed, so no insert is attempted.
int count = currentRecord;
// lastRecordCount lets later stages put the counter back if they fail.
lastRecordCount = currentRecord;
if((count == -1))
{
setSQLErr(service,KitConst.str90);
callQuery(service,KitConst.str91);
step = 6;
stepComplete = 0;
}

else if((count >= maxRecord))
{
// At or above the limit, enough rows are deleted to leave room for one more. With maxRecord 10000
// and count 10005, 6 rows go and currentRecord becomes 9999, so the insert brings it back to
// 10000.
if(callQuery(service,getDeleteNRowQuery(((count - maxRecord) + 1))) == 0)
{
setSQLErr(service,KitConst.str92);
callQuery(service,KitConst.str91);
step = 6;
stepComplete = 0;
}

else
{
step++;
setInt(KitConst.slotsqlTable_currentRecord,(maxRecord - 1));
}
}

else
{
step++;
}
break;

case 3 :
if(super.debug != 0)
{
Sys.out.print(KitConst.str93).nl();
}
if(callQuery(service,qQuery) != 0)
{
// The machine moves from stage 3 directly to stage 5.
step = 5;
}

else
{
setSQLErr(service,KitConst.str94);
callQuery(service,KitConst.str91);
step = 6;
stepComplete = 0;
// currentRecord returns to the value saved in stage 2, undoing the trimmed count.
setInt(KitConst.slotsqlTable_currentRecord,lastRecordCount);
}
break;

case 5 :
if(super.debug != 0)
{
Sys.out.print(KitConst.str95).nl();
}
if(callQuery(service,KitConst.str96) != 0)
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str97).nl();
}
// On success the row counter grows by one, stepComplete tells qInterface the item succeeded, and
// oneShotUpdated with oneShotTimer starts the recordUpdated pulse in execute.
setInt(KitConst.slotsqlTable_currentRecord,(currentRecord + 1));
stepComplete = 1;
oneShotUpdated = 1;
oneShotTimer = Sys_n.ticks(Sys.context);
}

else
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str98).nl();
}
setSQLErr(service,KitConst.str99);
callQuery(service,KitConst.str91);
setInt(KitConst.slotsqlTable_currentRecord,lastRecordCount);
stepComplete = 0;
}
step = 6;
break;

case 6 :
if(super.debug != 0)
{
Sys.out.print(KitConst.str100).nl();
}
// Closing always ends here, and -1 tells qInterface that the item is finished.
service.closeDB(super.debug);
step = -1;
break;
}
}

else
{
setErr(-4,null,null,null);
step = -1;
stepComplete = 0;
}
return step;
}

/**
 * Brings the table in line with the configuration without copying data. It makes sure the table
 * exists under the requested name, adds missing columns, replaces the index with a unique one, and
 * rereads the row count. After the name step, the first failed stage sets the status, runs str91,
 * closes the database and returns 0. The method returns 1 only after the final str96 query
 * succeeds.
 */
public byte updateTableStructure()
{
sqlite3Service service = (sqlite3Service)getService();
if((service != null))
{
setOk();

if(super.debug != 0)
{
Sys.out.print(KitConst.str101).nl();
Sys.out.print(KitConst.str83).print(Buf_n.toStr(tableName,Sys.context)).nl().nl();
Sys.out.print(KitConst.str102).nl();
}
if(service.openDB(super.debug) != 0)
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str103).nl();
}
if(callQuery(service,KitConst.str87) != 0)
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str104).nl();
}
if(updateTablename(service) == 0)
{
setSQLErr(service,KitConst.str105);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str106).nl();
}
if(updateColumn(service) == 0)
{
setSQLErr(service,KitConst.str107);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
// The previous index is dropped only when one was recorded. lastIndex receives newIndex only after
// a full success, so after a failed run the older name is still the one dropped next time.
if(((lastIndex.size & 0xffff) != 0) && (Str_n.equals(Buf_n.toStr(lastIndex,Sys.context),KitConst.str14,Sys.context) == 0))
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str108).nl();
}
if(callQuery(service,getDropIndexQuery(Buf_n.toStr(lastIndex,Sys.context))) == 0)
{
setSQLErr(service,KitConst.str109);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str110).nl();
}
// The index name comes from the current table name, so after a rename a fresh index is created and
// the old one has been dropped above.
setNewIndex(Buf_n.toStr(tableName,Sys.context));
if(callQuery(service,getCreateIndexQuery(Buf_n.toStr(tableName,Sys.context),getNewIndex(),(byte)1)) == 0)
{
setSQLErr(service,KitConst.str111);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str112).nl();
}
// The count is reread from the table. A -1 from getRowCount means the count query could not be
// sent, and the previous value is restored.
lastRecordCount = currentRecord;
setInt(KitConst.slotsqlTable_currentRecord,getRowCount(service));
if(super.debug != 0)
{
Sys.out.print(KitConst.str113).printInt(currentRecord).nl();
}
int count = currentRecord;
if(count == -1)
{
setSQLErr(service,KitConst.str114);
callQuery(service,KitConst.str91);
setInt(KitConst.slotsqlTable_currentRecord,lastRecordCount);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str115).nl();
}
if(callQuery(service,KitConst.str96) == 0)
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str98).nl();
}
setSQLErr(service,KitConst.str116);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str117).nl();
}
// lastIndex names the index that the last completed run created.
lastIndex.copyFromBuf(newIndex);
service.closeDB(super.debug);
return 1;
}

else
{
setSQLErr(service,KitConst.str118);
}
return 0;
}

else
{
setSQLErr(service,KitConst.str119);
}
return 0;
}

else
{
setErr(-4,null,null,null);
return 0;
}
}

/**
 * Shows how full the queue is as the current size, str8, then the maximum. For 2 of 10 that is 2,
 * str8, 10.
 */
public void updateQueueSize()
{
queueSize.clear();
queueSize.copyFromStr(Sys_n.intStr(queue.getQsize(),Sys.context));
queueSize.concat(KitConst.str8);
queueSize.concat(Sys_n.intStr(queue.getMaxSize(),Sys.context));
changed(KitConst.slotsqlTable_queueSize);
}

/**
 * Sets the update request only when validate passes; execute performs the update later. During
 * first start, the platform's tableStartupCount is raised, and startupFlag makes execute lower it
 * again after the update.
 */
public void updateStructure()
{
if(validate() != 0)
{
isCallUpdateStruc = 1;
if(super.firstStart != 0)
{
startupFlag = 1;
EasyIOPlatform.tableStartupCount++;
}
}
}

/**
 * Requests a full rebuild in execute when validate passes. syncTableStructure validates again when
 * it actually runs.
 */
public void syncStructure()
{
if(validate() != 0)
{
isCallSyncStruc = 1;
}
}

/**
 * Drops every pending insert and refreshes the queueSize display.
 */
public void resetQueue()
{
queue.clearQueue();
updateQueueSize();
}

/**
 * Without the time service, the table is marked not ready and timeServiceOk is cleared, so execute
 * retries validate after the timeout. Otherwise a record is requested only when enable is exactly
 * 1, the table is ready and tableName is set. The request is a flag that execute turns into a
 * queued insert, so several calls before the next execute still give one record. The method
 * returns 1 when the request was accepted.
 */
public byte callUpdateRecord()
{
if((((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)) == null))
{
setBool(KitConst.slotsqlTable_isReady,(byte)0);
timeServiceOk = 0;
return 0;
}

if((super.enable == 1) && (isReady == 1) && (Str_n.equals(Buf_n.toStr(tableName,Sys.context),KitConst.str14,Sys.context) == 0))
{
setOk();
isCallUpdateRec = 1;
return 1;
}

return 0;
}

/**
 * Returns 1 when the check query for the given name yields a row. It opens and closes the database
 * itself, and after a successful open it finalises the query whatever the result.
 */
public byte checkTableExist(StrRef tableName)
{
byte dataAval = 0;
sqlite3Service service = (sqlite3Service)getService();
if((service != null))
{
if(service.openDB(super.debug) != 0)
{
StrRef query = getCheckTableQuery(tableName);
if(service.sendQuery(super.debug,query) != 0)
{
if(service.nextDataAval(super.debug) != 0)
{
dataAval = 1;
}
}
service.finalise();
service.closeDB(super.debug);
}
}
return dataAval;
}

/**
 * Reconciles the stored tableName with the requested tableNameBuf on an open database; str14 is
 * the value the code writes to clear a name. With no stored name, the requested table is adopted
 * if it exists and created otherwise. With a stored name, the table is created when the check
 * finds no row, then renamed if the request differs. Failures put a name back so the shown names
 * match the database. On success renameBuf becomes tableName plus str122.
 */
public byte updateTablename(sqlite3Service service)
{
if(Str_n.equals(Buf_n.toStr(tableName,Sys.context),KitConst.str14,Sys.context) != 0)
{
if(Str_n.equals(Buf_n.toStr(tableNameBuf,Sys.context),KitConst.str14,Sys.context) != 0)
{
setErr(-5,null,null,null);
return 0;
}

else
{
if((callQuery(service,getCheckTableQuery(Buf_n.toStr(tableNameBuf,Sys.context))) != 0) && (service.nextDataAval(super.debug) != 0))
{
tableName.copyFromStr(Buf_n.toStr(tableNameBuf,Sys.context));
changed(KitConst.slotsqlTable_tableName);
service.finalise();
}

else
{
service.finalise();
if(callQuery(service,getCreateTableQuery(Buf_n.toStr(tableNameBuf,Sys.context))) == 0)
{
setSQLErr(service,KitConst.str120);
tableNameBuf.copyFromStr(Buf_n.toStr(tableName,Sys.context));
changed(KitConst.slotsqlTable_tableNameBuf);
return 0;
}
tableName.copyFromStr(Buf_n.toStr(tableNameBuf,Sys.context));
changed(KitConst.slotsqlTable_tableName);
}
}
}

else
{
// Creation happens only when the check query ran and returned no row. If the check query itself
// failed, no table is created.
if((callQuery(service,getCheckTableQuery(Buf_n.toStr(tableName,Sys.context))) != 0) && (service.nextDataAval(super.debug) == 0))
{
service.finalise();
if(callQuery(service,getCreateTableQuery(Buf_n.toStr(tableName,Sys.context))) == 0)
{
setSQLErr(service,KitConst.str120);
// The stored name is cleared, so the next pass treats the table as new and uses the requested
// name.
tableName.copyFromStr(KitConst.str14);
changed(KitConst.slotsqlTable_tableName);
return 0;
}
}

else
{
service.finalise();
}
if((Str_n.equals(Buf_n.toStr(tableNameBuf,Sys.context),KitConst.str14,Sys.context) == 0) && (Str_n.equals(Buf_n.toStr(tableNameBuf,Sys.context),Buf_n.toStr(tableName,Sys.context),Sys.context) == 0))
{
service.finalise();
if(callQuery(service,getRenameTableQuery(Buf_n.toStr(tableName,Sys.context),Buf_n.toStr(tableNameBuf,Sys.context))) == 0)
{
setSQLErr(service,KitConst.str121);
tableNameBuf.copyFromStr(Buf_n.toStr(tableName,Sys.context));
changed(KitConst.slotsqlTable_tableNameBuf);
return 0;
}
tableName.copyFromStr(Buf_n.toStr(tableNameBuf,Sys.context));
changed(KitConst.slotsqlTable_tableName);
}
}
Str_n.clear(renameBuf,Sys.context);
Str_n.copyFromStr(renameBuf,Buf_n.toStr(tableName,Sys.context),tableName.size & 0xffff,Sys.context);
Str_n.concat(renameBuf,KitConst.str122,Sys.context);
return 1;
}

/**
 * For each ready sqlColumn child, the check query runs, and when it fails the column is added, so
 * a failing check is treated as a missing column. Columns that are not ready are skipped, and the
 * loop stops at the first failed add. The status text is cleared beforehand.
 */
public byte updateColumn(sqlite3Service service)
{
// Children are walked as a chain of component ids. children holds the first id and each
// nextSibling the next, both read as unsigned 16-bit values, and the loop ends when lookup yields
// null.
Component child = (Component)Sys.app.lookup(children & 0xffff);
super.status.clear();
while((child != null))
{
if(child.type.is(KitConst.typesqlColumn) != 0)
{
sqlColumn column = (sqlColumn)child;
if(column.columnReady != 0)
{
if(callQuery(service,getCheckColumnQuery(column.getColName())) == 0)
{
if(callQuery(service,getAddColumnQuery(column.getColName(),column.getTypeStr())) == 0)
{
setSQLErr(service,KitConst.str123);
service.finalise();
return 0;
}
}
service.finalise();
}
}
child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
}
return 1;
}

/**
 * Rebuilds the table to match the current columns. After the same name and column steps as
 * updateTableStructure, the table is renamed to renameBuf and a fresh table is created under the
 * real name from getColType. The index is then replaced with a non-unique one, rows are copied
 * across and the count is reread. Only then is the renamed copy dropped and str96 run. The method
 * returns 1 only when that last query succeeds.
 */
public byte syncTableStructure()
{
if(validate() == 0)
{
return 0;
}
if(isReady == 0)
{
return 0;
}
setOk();
sqlite3Service service = (sqlite3Service)getService();
if((service != null))
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str124).nl();
Sys.out.print(KitConst.str83).print(Buf_n.toStr(tableName,Sys.context)).nl().nl();
Sys.out.print(KitConst.str125).nl();
}
if(service.openDB(super.debug) != 0)
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str126).nl();
}
if(callQuery(service,KitConst.str87) != 0)
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str127).nl();
}
if(updateTablename(service) == 0)
{
setSQLErr(service,KitConst.str128);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str129).nl();
}
if(updateColumn(service) == 0)
{
setSQLErr(service,KitConst.str130);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
service.finalise();
if(super.debug != 0)
{
Sys.out.print(KitConst.str131).nl();
}
// renameBuf was rebuilt by updateTablename just above, so it always follows the current tableName.
if(callQuery(service,getRenameTableQuery(Buf_n.toStr(tableName,Sys.context),renameBuf)) == 0)
{
setSQLErr(service,KitConst.str132);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str133).nl();
}
if(callQuery(service,getCreateTableQuery(Buf_n.toStr(tableName,Sys.context))) == 0)
{
setSQLErr(service,KitConst.str134);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(((lastIndex.size & 0xffff) != 0) && (Str_n.equals(Buf_n.toStr(lastIndex,Sys.context),KitConst.str14,Sys.context) == 0))
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str108).nl();
}
if(callQuery(service,getDropIndexQuery(Buf_n.toStr(lastIndex,Sys.context))) == 0)
{
setSQLErr(service,KitConst.str109);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str135).nl();
}
setNewIndex(Buf_n.toStr(tableName,Sys.context));
if(callQuery(service,getCreateIndexQuery(Buf_n.toStr(tableName,Sys.context),getNewIndex(),(byte)0)) == 0)
{
setSQLErr(service,KitConst.str136);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str137).nl();
}
// Rows are copied from the renamed table into the new one. getCopyTableQuery decides which columns
// and rows are included.
if(callQuery(service,getCopyTableQuery(renameBuf,Buf_n.toStr(tableName,Sys.context))) == 0)
{
setSQLErr(service,KitConst.str138);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str139).nl();
}
lastRecordCount = currentRecord;
setInt(KitConst.slotsqlTable_currentRecord,getRowCount(service));
if(super.debug != 0)
{
Sys.out.print(KitConst.str113).printInt(currentRecord).nl();
}
int count = currentRecord;
if(count == -1)
{
setSQLErr(service,KitConst.str140);
callQuery(service,KitConst.str91);
setInt(KitConst.slotsqlTable_currentRecord,lastRecordCount);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str141).nl();
}
if(callQuery(service,getDropTableQuery(renameBuf)) == 0)
{
setSQLErr(service,KitConst.str142);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str143).nl();
}
if(callQuery(service,KitConst.str96) != 0)
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str97).nl();
}
lastIndex.copyFromBuf(newIndex);
}
else
{
if(super.debug != 0)
{
Sys.out.print(KitConst.str98).nl();
}
setSQLErr(service,KitConst.str144);
callQuery(service,KitConst.str91);
service.closeDB(super.debug);
return 0;
}
if(super.debug != 0)
{
Sys.out.print(KitConst.str146).nl();
}
service.closeDB(super.debug);
return 1;
}

else
{
setSQLErr(service,KitConst.str145);
service.closeDB(super.debug);
return 0;
}
}
}
return 0;
}

/**
 * Sends a query built from str147 and the table name, then scans each returned row for a column
 * named str148 and parses its value; with several rows, the last one wins. It returns 0 when no
 * such column appears and -1 when the query cannot be sent. Building the text overwrites the
 * shared query buffer.
 */
public int getRowCount(sqlite3Service service)
{
int count = 0;
if((service != null))
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str147,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
if((service.sendQuery(super.debug,query) != 0))
{
while(service.nextDataAval(super.debug) != 0)
{
int colCount = (int)service.sqlite.sqlite3_packet.data.numOfCol;
for(int index = 0; index < colCount; index++)
{
if((Str_n.equals(service.sqlite.sqlite3_packet.data.colname[index],KitConst.str148,Sys.context) != 0))
{
count =  Str_n.parseInt(service.sqlite.sqlite3_packet.data.colval[index],Sys.context);
break;
}
}
}
}

else
{
count = -1;
}
service.finalise();
}
return count;
}

/**
 * Every builder below writes into the one shared query buffer and returns it, so each result must
 * be used before the next builder runs. Here the name sits between str149 and str150, followed by
 * str151.
 */
public StrRef getCheckTableQuery(StrRef tableName)
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str149,Sys.context);
Str_n.concat(query,tableName,Sys.context);
Str_n.concat(query,KitConst.str150,Sys.context);
Str_n.concat(query,KitConst.str151,Sys.context);
return query;
}

/**
 * Names the column and the table, each between str30 and str28. updateColumn reads a failure of
 * this query as a missing column.
 */
public StrRef getCheckColumnQuery(StrRef colname)
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str27,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,colname,Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,KitConst.str29,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
return query;
}

/**
 * Lists the ready columns in colName, each as str154 followed by the wrapped name. With rowid set,
 * the list starts with str152 and ends with str71. Without it, the list starts with str153 and has
 * no closing text.
 */
public StrRef getCols(byte rowid)
{
Component child = (Component)Sys.app.lookup(children & 0xffff);
Str_n.clear(colName,Sys.context);
if(rowid != 0)
{
Str_n.concat(colName,KitConst.str152,Sys.context);
}
else
{
Str_n.concat(colName,KitConst.str153,Sys.context);
}

while((child != null))
{
if(child.type.is(KitConst.typesqlColumn) != 0)
{
sqlColumn column = (sqlColumn)child;
if(column.columnReady != 0)
{
Str_n.concat(colName,KitConst.str154,Sys.context);
Str_n.concat(colName,KitConst.str30,Sys.context);
Str_n.concat(colName,((sqlColumn)child).getColName(),Sys.context);
Str_n.concat(colName,KitConst.str28,Sys.context);
}
}
child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
}
if(rowid != 0)
{
Str_n.concat(colName,KitConst.str71,Sys.context);
}
return colName;
}

/**
 * Joins one condition per ready column, the wrapped name followed by str62, with str155 between
 * entries and none before the first. It yields only the cleared buffer when no column is ready.
 */
public StrRef getColsNotNull()
{
Component child = (Component)Sys.app.lookup(children & 0xffff);
Str_n.clear(colName,Sys.context);
boolean first = true;
while((child != null))
{
if(child.type.is(KitConst.typesqlColumn) != 0)
{
sqlColumn column = (sqlColumn)child;
if(column.columnReady != 0)
{
if(!first)
{
Str_n.concat(colName,KitConst.str155,Sys.context);
}
else
{
first = false;
}
Str_n.concat(colName,KitConst.str30,Sys.context);
Str_n.concat(colName,((sqlColumn)child).getColName(),Sys.context);
Str_n.concat(colName,KitConst.str28,Sys.context);
Str_n.concat(colName,KitConst.str62,Sys.context);
}
}
child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
}
return colName;
}

/**
 * Unlike the other lists, this includes every sqlColumn whose name is not str14, whether or not
 * columnReady is set. Each entry is str154, the name between str48 marks, str45 and the column
 * type, all after str156 and closed by str71.
 */
public StrRef getColType()
{
Str_n.clear(colName,Sys.context);
Str_n.clear(colVal,Sys.context);
Component child = (Component)Sys.app.lookup(children & 0xffff);
Str_n.concat(colName,KitConst.str156,Sys.context);
while((child != null))
{
if(child.type.is(KitConst.typesqlColumn) != 0)
{
if(Str_n.equals(((sqlColumn)child).getColName(),KitConst.str14,Sys.context) == 0)
{
Str_n.concat(colName,KitConst.str154,Sys.context);
Str_n.concat(colName,KitConst.str48,Sys.context);
Str_n.concat(colName,((sqlColumn)child).getColName(),Sys.context);
Str_n.concat(colName,KitConst.str48,Sys.context);
Str_n.concat(colName,KitConst.str45,Sys.context);
Str_n.concat(colName,((sqlColumn)child).getTypeStr(),Sys.context);
}
}
child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
}
Str_n.concat(colName,KitConst.str71,Sys.context);
return colName;
}

/**
 * The column definitions come from getColType in colName and are appended after the quoted table
 * name.
 */
public StrRef getCreateTableQuery(StrRef tableName)
{
Str_n.clear(query,Sys.context);
StrRef colType = getColType();
Str_n.concat(query,KitConst.str157,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,tableName,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,colType,Sys.context);
Str_n.concat(query,KitConst.str31,Sys.context);
return query;
}

/**
 * Adds one column of the given type to the table named in tableName.
 */
public StrRef getAddColumnQuery(StrRef col, StrRef type)
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str158,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,KitConst.str159,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,col,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,KitConst.str45,Sys.context);
Str_n.concat(query,type,Sys.context);
Str_n.concat(query,KitConst.str31,Sys.context);
return query;
}

/**
 * syncTableStructure uses this with renameBuf to remove the temporary copy after a rebuild.
 */
public StrRef getDropTableQuery(StrRef tableName)
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str160,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,tableName,Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,KitConst.str31,Sys.context);
return query;
}

/**
 * The old name sits between str30 and str28, and the new one between str48 marks.
 */
public StrRef getRenameTableQuery(StrRef oldTable, StrRef newTable)
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str158,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,oldTable,Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,KitConst.str161,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,newTable,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,KitConst.str31,Sys.context);
return query;
}

/**
 * Target columns come from getCols(1) and source columns from getCols(0), so both hold the same
 * ready columns in child order. The target list alone adds str152 at its start, matched by str153
 * on the source side. Each getCols call overwrites colName, but its text is copied into query
 * before the next call, which keeps the two lists intact. Rows are filtered by the getColsNotNull
 * conditions after str59.
 */
public StrRef getCopyTableQuery(StrRef source, StrRef target)
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str162,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,target,Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,getCols((byte)1),Sys.context);
Str_n.concat(query,KitConst.str163,Sys.context);
Str_n.concat(query,getCols((byte)0),Sys.context);
Str_n.concat(query,KitConst.str29,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,source,Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,KitConst.str59,Sys.context);
Str_n.concat(query,getColsNotNull(),Sys.context);
Str_n.concat(query,KitConst.str31,Sys.context);
return query;
}

/**
 * Builds the insert for one row. colName starts with str152, and colVal starts with the UTC time
 * string between str164 and str48, so the timestamp comes first. Each ready column then adds its
 * wrapped name and its getInStr value in the same order. Both lists close with str71 and are
 * joined around str166 after the table name.
 */
public StrRef getUpdateQuery()
{
Component child = (Component)Sys.app.lookup(children & 0xffff);
Str_n.clear(query,Sys.context);
Str_n.clear(colName,Sys.context);
Str_n.clear(colVal,Sys.context);
Str_n.concat(colName,KitConst.str152,Sys.context);
Str_n.concat(colVal,KitConst.str164,Sys.context);
Str_n.concat(colVal,getUTCTimeString(),Sys.context);
Str_n.concat(colVal,KitConst.str48,Sys.context);
while((child != null))
{
if(child.type.is(KitConst.typesqlColumn) != 0)
{
sqlColumn column = (sqlColumn)child;
if(column.columnReady != 0)
{
Str_n.concat(colName,KitConst.str154,Sys.context);
Str_n.concat(colName,KitConst.str30,Sys.context);
Str_n.concat(colName,((sqlColumn)child).getColName(),Sys.context);
Str_n.concat(colName,KitConst.str28,Sys.context);
Str_n.concat(colVal,KitConst.str154,Sys.context);
Str_n.concat(colVal,((sqlColumn)child).getInStr(),Sys.context);
}
}
child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
}
Str_n.concat(colName,KitConst.str71,Sys.context);
Str_n.concat(colVal,KitConst.str71,Sys.context);
Str_n.concat(query,KitConst.str165,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,colName,Sys.context);
Str_n.concat(query,KitConst.str166,Sys.context);
Str_n.concat(query,colVal,Sys.context);
Str_n.concat(query,KitConst.str31,Sys.context);
return query;
}

/**
 * Names the table twice and appends count as decimal text before str170. updateRecord_Step passes
 * count - maxRecord + 1.
 */
public StrRef getDeleteNRowQuery(int count)
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str167,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,KitConst.str168,Sys.context);
Str_n.concat(query,KitConst.str30,Sys.context);
Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);
Str_n.concat(query,KitConst.str28,Sys.context);
Str_n.concat(query,KitConst.str169,Sys.context);
Str_n.concat(query,Sys_n.intStr(count,Sys.context),Sys.context);
Str_n.concat(query,KitConst.str170,Sys.context);
return query;
}

// the index name is always built from the table name field
public void setNewIndex(StrRef table)
{
newIndex.clear();
newIndex.concat(Buf_n.toStr(tableName,Sys.context));
newIndex.concat(KitConst.str171);
}

public StrRef getNewIndex()
{
return Buf_n.toStr(newIndex,Sys.context);
}

/**
 * A unique value of 0 selects str172, and anything else selects str173. The index name goes
 * between str48 marks, and the table name between str150 marks.
 */
public StrRef getCreateIndexQuery(StrRef table, StrRef index, byte unique)
{
Str_n.clear(query,Sys.context);
if(unique == 0)
{
Str_n.concat(query,KitConst.str172,Sys.context);
}
else
{
Str_n.concat(query,KitConst.str173,Sys.context);
}
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,index,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,KitConst.str174,Sys.context);
Str_n.concat(query,KitConst.str150,Sys.context);
Str_n.concat(query,table,Sys.context);
Str_n.concat(query,KitConst.str150,Sys.context);
Str_n.concat(query,KitConst.str175,Sys.context);
Str_n.concat(query,KitConst.str31,Sys.context);
return query;
}

public StrRef getDropIndexQuery(StrRef index)
{
Str_n.clear(query,Sys.context);
Str_n.concat(query,KitConst.str176,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,index,Sys.context);
Str_n.concat(query,KitConst.str48,Sys.context);
Str_n.concat(query,KitConst.str31,Sys.context);
return query;
}

/**
 * Registers this table with the service's queue. A 0 result means the queue had no room, so
 * maxTable stops execute from then on and status shows error -8 without clearing isReady. The
 * queue display and the record mode are set up even when there is no service.
 */
public void init()
{
sqlite3Service service = (sqlite3Service)getService();
if((service == null))
{
setErr(-4,null,null,null);
}

else
{
validate();
if(service.getQueue().enqueue(this) == 0)
{
maxTable = 1;
setErr(-8,KitConst.str14,KitConst.str14,KitConst.str14);
}
}
updateQueueSize();
initRecordType();
}

/**
 * Formats timeService.nanos as the year, str44, a month name, str44 and the day, then str45 and
 * the hour, minute and second separated by str46. Month 1 maps to index 0 of the month table. Day,
 * hour, minute and second below 10 get str7 in front, so 5 becomes str7 followed by 5. Returns
 * str35 when there is no time service. The text lives in tempDTBuf and is overwritten by the next
 * call.
 */
public StrRef getUTCTimeString()
{
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
long nanos = timeService.nanos;
tempDT.reset();
tempDT.fromNanos(nanos);
tempDTBuf.clear();
tempDTBuf.concat(Sys_n.intStr(tempDT.year & 0xFFFF,Sys.context));
tempDTBuf.concat(KitConst.str44);
tempDTBuf.concat(month[(tempDT.month & 0xFF) - 1]);
tempDTBuf.concat(KitConst.str44);
if((tempDT.day & 0xFF) < 10)
{
tempDTBuf.concat(KitConst.str7);
}
tempDTBuf.concat(Sys_n.intStr(tempDT.day & 0xFF,Sys.context));
tempDTBuf.concat(KitConst.str45);
if((tempDT.hour & 0xFF) < 10)
{
tempDTBuf.concat(KitConst.str7);
}
tempDTBuf.concat(Sys_n.intStr(tempDT.hour & 0xFF,Sys.context));
tempDTBuf.concat(KitConst.str46);
if((tempDT.minute & 0xFF) < 10)
{
tempDTBuf.concat(KitConst.str7);
}
tempDTBuf.concat(Sys_n.intStr(tempDT.minute & 0xFF,Sys.context));
tempDTBuf.concat(KitConst.str46);
if((tempDT.second & 0xFF) < 10)
{
tempDTBuf.concat(KitConst.str7);
}
tempDTBuf.concat(Sys_n.intStr(tempDT.second & 0xFF,Sys.context));
return Buf_n.toStr(tempDTBuf,Sys.context);
}

return KitConst.str35;
}

/**
 * Returns 1 when the time service exists, the name checks pass and the columns are ready. A
 * missing time service sets error -7 and arms a 5,000,000,000-tick timeout before execute retries.
 * Column checks run only when the name passes. The service's checkValidate runs whenever the time
 * service is present.
 */
public byte validate()
{
byte retVal = 1;
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
timeServiceOk = 1;
if(timeService == null)
{
setErr(-7,null,null,null);
timeServiceOk = 0;
setTimeServiceTimeout();
return 0;
}

if(validateName() == 0)
{
retVal = 0;
}

else if(validateChild() == 0)
{
retVal = 0;
}
sqlite3Service service = (sqlite3Service)getService();
if((service != null))
{
service.checkValidate();
}
return retVal;
}

/**
 * isReady starts at 1 and is ANDed with each column's validateColumn result, so every column is
 * validated even after one fails. With no sqlColumn child the error is -1. With a failing column,
 * status gets str177 and 0 is returned.
 */
public byte validateChild()
{
Component child = (Component)Sys.app.lookup(children & 0xffff);
boolean col = false;
setBool(KitConst.slotsqlTable_isReady,(byte)1);
while((child!=null))
{
if(child.type.is(KitConst.typesqlColumn) != 0)
{
col = true;
setBool(KitConst.slotsqlTable_isReady,(byte)(isReady & ((sqlColumn)child).validateColumn()));
}
child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
}

if(!col)
{
setErr(-1,null,null,null);
return 0;
}

if(isReady == 0)
{
super.status.copyFromStr(KitConst.str177);
changed(KitConst.slotsqlBase_status);
return 0;
}
setOk();
setBool(KitConst.slotsqlTable_isReady,(byte)1);
return 1;
}

/**
 * Fails with -5 when both the requested and the stored name are unset. With a requested name,
 * every other sqlTable under the same service is checked; these are told apart by component name.
 * A match against another table's requested or stored name gives -6 with that table's name. A
 * stored name alone passes without the duplicate check.
 */
public byte validateName()
{
if((Str_n.equals(Buf_n.toStr(tableNameBuf,Sys.context),KitConst.str14,Sys.context) != 0) && (Str_n.equals(Buf_n.toStr(tableName,Sys.context),KitConst.str14,Sys.context) != 0))
{
setErr(-5,KitConst.str14,KitConst.str14,KitConst.str14);
return 0;
}

else if(Str_n.equals(Buf_n.toStr(tableNameBuf,Sys.context),KitConst.str14,Sys.context) == 0)
{
Component _service = (Component)getService();
if((_service == null))
{
setErr(-4,null,null,null);
return 0;
}
setOk();
setBool(KitConst.slotsqlTable_isReady,(byte)1);
// the name must not clash with any other table of the same service
Component child = (Component)Sys.app.lookup(_service.children & 0xffff);
while((child != null))
{
if(child.type.is(KitConst.typesqlTable) != 0)
{
if(Str_n.equals(child.name,name,Sys.context) == 0)
{
if((Str_n.equals(Buf_n.toStr(tableNameBuf,Sys.context),Buf_n.toStr(((sqlTable)child).tableNameBuf,Sys.context),Sys.context) != 0) || (Str_n.equals(Buf_n.toStr(tableNameBuf,Sys.context),Buf_n.toStr(((sqlTable)child).tableName,Sys.context),Sys.context) != 0))
{
setErr(-6,null,null,child.name);
return 0;
}
}
}
child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
}
}
setOk();
return 1;
}

/**
 * Reports -2 for the first column whose columnReady is 0, or -1 when there is no column, and
 * otherwise marks the table ready. Unlike validateChild, it reads columnReady without calling
 * validateColumn.
 */
public void chkIsOk()
{
Component child = (Component)Sys.app.lookup(children & 0xffff);
boolean col = false;
while((child != null))
{
if(child.type.is(KitConst.typesqlColumn) != 0)
{
col = true;
if(((sqlColumn)child).columnReady == 0)
{
setErr(-2,child.name,null,null);
return;
}
}
child = (Component)Sys.app.lookup(child.nextSibling & 0xffff);
}

if(!col)
{
setErr(-1,null,null,null);
return;
}
setOk();
setBool(KitConst.slotsqlTable_isReady,(byte)1);
}

/**
 * execute retries validate once the tick count reaches this value, 5,000,000,000 ticks from now.
 */
public void setTimeServiceTimeout()
{
timeServiceTimeout = Sys_n.ticks(Sys.context) + 5000000000L;
}

public void setErr(int type, StrRef errorMsg, StrRef errorMsg2, StrRef errorMsg3)
{
// Every code except -8 writes its status text, notifies the status slot and clears isReady.
switch(type)
{
// queue of the service is full; isReady is left as it is
case -8 :
super.status.copyFromStr(KitConst.str57);
changed(KitConst.slotsqlBase_status);
return;
// no time service
case -7 :
super.status.copyFromStr(KitConst.str184);
break;
// duplicate table name
case -6 :
super.status.copyFromStr(KitConst.str183);
super.status.concat(KitConst.str18);
super.status.concat(errorMsg3);
super.status.concat(KitConst.str19);
break;
// no table name
case -5 :
super.status.copyFromStr(KitConst.str181);
break;
// no service
case -4 :
super.status.copyFromStr(KitConst.str182);
break;
// Code -3 puts errorMsg between str179 and str71.
case -3 :
super.status.copyFromStr(KitConst.str179);
super.status.concat(errorMsg);
super.status.concat(KitConst.str71);
break;
// column not ready
case -2 :
super.status.copyFromStr(KitConst.str180);
super.status.concat(errorMsg);
super.status.concat(KitConst.str8);
super.status.concat(errorMsg2);
super.status.concat(KitConst.str71);
break;
// no column
case -1 :
super.status.copyFromStr(KitConst.str178);
break;
}
changed(KitConst.slotsqlBase_status);
setBool(KitConst.slotsqlTable_isReady,(byte)0);
}

/**
 * Status becomes msg, str185, str186 and the service's current error text. Unlike setErr, isReady
 * is left unchanged.
 */
public void setSQLErr(sqlite3Service service, StrRef msg)
{
super.status.copyFromStr(msg);
super.status.concat(KitConst.str185);
super.status.concat(KitConst.str186);
StrRef err = service.getErr();
super.status.concat(err);
if(super.debug != 0)
{
Sys.out.print(KitConst.str187).print(err).nl();
}
changed(KitConst.slotsqlBase_status);
}

public void setOk()
{
setBool(KitConst.slotsqlTable_isReady,(byte)1);
setStatusOk();
}

public byte isCov()
{
return isCovRec;
}

public byte isTrigger()
{
return isTriggerOnly;
}

public byte isOnHour()
{
return isOnHourRec;
}

/**
 * Below 60 minutes, returns 1 when the hour*100+minute key differs from lastTime and the minute
 * lies on the recordInterval grid or is 0. From 60 upward, returns 1 only when lastTime equals the
 * current packed date-time key. Returns 0 without a time service.
 */
public byte isOnHourActivated(long lastTime)
{
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
if(recordInterval < 60)
{
long currentTime = (((int)timeService.hour & 0xFF) * 100) + ((int)timeService.minute & 0xFF);
if(lastTime != currentTime)
{
int minute = (int)timeService.minute & 0xFF;
if(((recordInterval != 0) && ((minute % recordInterval) == 0)) || (minute == 0))
{
return 1;
}
}
}

else
{
return lastTime != (((long)timeService.year * 100000000) + (((int)timeService.month & 0xFF) * 1000000) + (((int)timeService.day & 0xFF) * 10000) + (((int)timeService.hour & 0xFF)) * 100 + ((int)timeService.minute & 0xFF)) ? (byte)0 : (byte)1;
}
}
return 0;
}

/**
 * Below 60 minutes, returns the current hour*100+minute. From 60 upward, returns the packed key of
 * the next multiple of recordInterval minutes in the day. At 13:45 (825) with interval 120, slot 6
 * gives 840, so the result carries hour 14 and minute 0. A next slot at or past 1440 becomes the
 * following midnight. Returns -1 without a time service.
 */
public long getNextOnHour()
{
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
if(recordInterval < 60)
{
return ((((int)timeService.hour & 0xFF) * 100) + ((int)timeService.minute & 0xFF));
}

else 
{
long currentTime = (((long)timeService.year * 100000000) + (((int)timeService.month & 0xFF) * 1000000) + (((int)timeService.day & 0xFF) * 10000) + (((int)timeService.hour & 0xFF) * 100) + ((int)timeService.minute & 0xFF));
int totalMinutes = ((((int)timeService.hour & 0xFF) * 60) + ((int)timeService.minute & 0xFF));
int slot = (totalMinutes / recordInterval);
int nextTotalMinutes = ((recordInterval * (slot + 1)));
if((nextTotalMinutes >= 1440))
{
// next slot falls on the following day: use its midnight
onHourDt.reset();
// The day is added in nanoseconds with the same utcOffset, so DateTime handles month and year
// rollover when converting back.
onHourDt.utcOffset = timeService.utcOffset;
onHourDt.year = (short)timeService.year;
onHourDt.month = (byte)((int)timeService.month & 0xFF);
onHourDt.day = (byte)((int)timeService.day & 0xFF);
onHourDt.hour = 0;
onHourDt.minute = 0;
onHourDt.second = 0;
long nanos = onHourDt.toNanos();
nanos += 86400000000000L;
onHourDt.reset();
onHourDt.utcOffset = timeService.utcOffset;
onHourDt.fromNanos(nanos);
return (((long)onHourDt.year & 0xFFFF) * 100000000) + (((int)onHourDt.month & 0xFF) * 1000000) + (((int)onHourDt.day & 0xFF) * 10000) + (((int)onHourDt.hour & 0xFF) * 100) + (((int)onHourDt.minute & 0xFF));
}

else
{
int nextHour = (nextTotalMinutes / 60);
int nextMinute = (nextTotalMinutes % 60);
return (((long)timeService.year * 100000000) + (((int)timeService.month & 0xFF) * 1000000) + (((int)timeService.day & 0xFF) * 10000) + ((long)nextHour * 100) + nextMinute);
}
}
}
return -1;
}

/**
 * Sets the mode flags from recordType and seeds intervCount in the unit execute compares for that
 * mode. Mode 2 uses the minute of day, mode 1 uses ticks, and every value not named uses the
 * packed date-time key. Modes 0 and 3 leave intervCount alone. Seeding with the present time makes
 * the first scheduled record wait for the next match instead of firing at once.
 */
public void initRecordType()
{
switch(recordType & 0xFF)
{
case 0 :
isCovRec = 1;
isOnHourRec = 0;
isTriggerOnly = 0;
break;
case 3 :
isTriggerOnly = 1;
isCovRec = 0;
isOnHourRec = 0;
break;
case 1 :
case 2 :
isCovRec = 0;
isTriggerOnly = 0; 
if((recordType & 0xFF) == 2)
{
isOnHourRec = 1;
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
intervCount = (((int)timeService.hour & 0xFF) * 60) + ((int)timeService.minute & 0xFF);
}
}
else
{
isOnHourRec = 0;
intervCount = Sys_n.ticks(Sys.context);
}
break;
default :
{
isCovRec = 0;
isOnHourRec = 0; 
isTriggerOnly = 0; 
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
intervCount = ((long)timeService.year * 100000000) + (((int)timeService.month & 0xFF) * 1000000) + (((int)timeService.day & 0xFF) * 10000) + (((int)timeService.hour & 0xFF) * 100) + ((int)timeService.minute & 0xFF);
}
break;
}
}
}

/**
 * Writes the time of the last successful record from the time service's fields, with fields below
 * 10 padded by str7. The UTC offset follows str33: a whole number of hours is shown in hours with
 * str54, so 3600 gives 1, and otherwise the raw seconds with str55, so 5400 gives 5400. Unlike
 * getUTCTimeString, the month is numeric.
 */
public void updateLastRecorded()
{
int offset;
DateTimeServiceStd timeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if((timeService != null))
{
lastRecorded.clear();
lastRecorded.concat(Sys_n.intStr(timeService.year,Sys.context));
lastRecorded.concat(KitConst.str44);
if(((((int)timeService.month) & 0xFF)) < 10)
{
lastRecorded.concat(KitConst.str7);
}
lastRecorded.concat(Sys_n.intStr(((int)timeService.month) & 0xFF,Sys.context));
lastRecorded.concat(KitConst.str44);
if(((((int)timeService.day) & 0xFF)) < 10)
{
lastRecorded.concat(KitConst.str7);
}
lastRecorded.concat(Sys_n.intStr(((int)timeService.day) & 0xFF,Sys.context));
lastRecorded.concat(KitConst.str45);
if(((((int)timeService.hour) & 0xFF)) < 10)
{
lastRecorded.concat(KitConst.str7);
}
lastRecorded.concat(Sys_n.intStr(((int)timeService.hour) & 0xFF,Sys.context));
lastRecorded.concat(KitConst.str46);
if(((((int)timeService.minute) & 0xFF)) < 10) 
{
lastRecorded.concat(KitConst.str7);
}
lastRecorded.concat(Sys_n.intStr(((int)timeService.minute) & 0xFF,Sys.context));
lastRecorded.concat(KitConst.str46);
if(((((int)timeService.second) & 0xFF)) < 10)
{
lastRecorded.concat(KitConst.str7);
}
lastRecorded.concat(Sys_n.intStr(((int)timeService.second) & 0xFF,Sys.context));
offset = timeService.utcOffset;
if((offset % 3600) == 0)
{
lastRecorded.concat(KitConst.str33).concat(Sys_n.intStr(offset / 3600,Sys.context)).concat(KitConst.str54);
}

else
{
lastRecorded.concat(KitConst.str33).concat(Sys_n.intStr(offset,Sys.context)).concat(KitConst.str55);
}
changed(KitConst.slotsqlTable_lastRecorded);
}
}


/**
 * Sets the defaults: mode 2 with a one-minute interval, maxRecord 10000, a three-minute retry
 * interval and currentRecord -1 until a count is read. It also sets every buffer's capacity, and
 * the StrRef sizes match their allocations below.
 */
public void _iInit()
{
   super._iInit();
   type = KitConst.typesqlTable;
   isReady = (byte)(false ? 1 : 0);
   trigger = (byte)(false ? 1 : 0);
   lastRecorded._iInit(48);
recordUpdated = (byte)(false ? 1 : 0);
weekStartDay = (int)1;
recordType = (byte)2;
recordInterval = (int)1;
maxRecord = (int)10000;
currentRecord = (int)-1;
queueSize._iInit(64);
queueSize.copyFromStr(KitConst.str14);
tableName._iInit(32);
tableNameBuf._iInit(32);
lastIndex._iInit(64);
newIndex._iInit(64);
retryInterval = (int)3;
lastTableNameBuf._iInit(32);
lastTableNameBuf.copyFromStr(KitConst.str14);
isCallUpdateStruc = (byte)(false ? 1 : 0);
isCallSyncStruc = (byte)(false ? 1 : 0);
isCallUpdateRec = (byte)(false ? 1 : 0);
qInterrupt = (byte)(false ? 1 : 0);
timeServiceOk = (byte)(false ? 1 : 0);
timeServiceTimeout = (long)0;
revalidate = (byte)(false ? 1 : 0);
step = (int)0;
stepComplete = (byte)(true ? 1 : 0);
lastRecordCount = (int)0;
tempDT._iInit();
tempDTBuf._iInit(20);
isOnHourRec = (byte)(false ? 1 : 0);
onHourDt._iInit();
queue._iInit();
intervCount = (long)0;
isCovRec = (byte)(false ? 1 : 0);
isTriggerOnly = (byte)(false ? 1 : 0);
lastTrigger = (byte)(false ? 1 : 0);
Str_n._iInit(query,2048,Sys.context);
Str_n._iInit(colName,1032,Sys.context);
Str_n._iInit(colVal,768,Sys.context);
Str_n._iInit(renameBuf,64,Sys.context);
oneShotUpdated = (byte)(false ? 1 : 0);
oneShotTimer = (long)0;
oneShotTimeout = (long)5000000000L;
maxTable = (byte)(false ? 1 : 0);
initDly = (long)5;
initDlyCounter = (long)0;
startupFlag = (byte)(false ? 1 : 0);
retryCount = (int)0;
retryDly = (long)0;
}

/**
 * Set by validation and error handling. The record paths in execute and callUpdateRecord require
 * it.
 */
public byte isReady;
public byte trigger;
public Buf lastRecorded = new Buf();
public byte recordUpdated;
public static StrRef weekStartStr;
public int weekStartDay;
public static StrRef recordTypeRange;
public byte recordType;
public int recordInterval;
public int maxRecord;
public int currentRecord;
public Buf queueSize = new Buf();
public Buf tableName = new Buf();
public Buf tableNameBuf = new Buf();
public Buf lastIndex = new Buf();
public Buf newIndex = new Buf();
public int retryInterval;
/**
 * The last accepted requested name, restored when a reserved name is entered.
 */
public Buf lastTableNameBuf = new Buf();
public byte isCallUpdateStruc;
public byte isCallSyncStruc;
public byte isCallUpdateRec;
/**
 * Set while execute performs structure work. qInterface then only reports step, and scheduled
 * records are not requested.
 */
public byte qInterrupt;
public byte timeServiceOk;
public long timeServiceTimeout;
public byte revalidate;
/**
 * The current stage of updateRecord_Step, from 0 to 6, or -1 after an item has finished.
 */
public int step;
/**
 * 1 unless a stage of the current record failed. qInterface reads it to decide between dequeueing
 * and retrying.
 */
public byte stepComplete;
public int lastRecordCount;
public DateTime tempDT = new DateTime();
public Buf tempDTBuf = new Buf();
public static StrRef[] month = {KitConst.str188, KitConst.str189, KitConst.str190, KitConst.str191, KitConst.str192, KitConst.str193, KitConst.str194, KitConst.str195, KitConst.str196, KitConst.str197, KitConst.str198, KitConst.str199};
public byte isOnHourRec;
public DateTime onHourDt = new DateTime();
public sqlQueue queue = new sqlQueue();
/**
 * The last schedule mark. Its unit depends on recordType: ticks, minute of day or the packed
 * date-time key.
 */
public long intervCount;
public byte isCovRec;
public byte isTriggerOnly;
public byte lastTrigger;
public StrRef query = StrRef.make(2048);
public StrRef colName = StrRef.make(1032);
public StrRef colVal = StrRef.make(768);
/**
 * The temporary table name, tableName plus str122, filled by updateTablename and used by
 * syncTableStructure.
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
public byte oneShotUpdated;
public long oneShotTimer;
public long oneShotTimeout;
/**
 * Set when the service queue refused this table, which stops execute.
 */
public byte maxTable;
public long initDly;
public long initDlyCounter;
public byte startupFlag;
/**
 * The number of retries already made for the head item. It is reset when the item leaves the
 * queue.
 */
public int retryCount;
public static int maxRetry;
public long retryDly;
}
