/*
 * Keeps a database table, reached through sqlite3Service, in step with its sqlColumn children, and
 * appends a timestamped row of column values on a schedule, on a trigger edge or on request. Each
 * execute call validates the name, the columns and the row limit, runs any pending structure
 * update or rebuild directly on the service, and turns a due schedule into an insert query placed
 * on the table's own queue. qInterface takes the head item of that queue and advances
 * updateRecord_Step by one step per call, then applies the retry policy once the step machine
 * reaches -1. Every query is built in the shared buffers query, colName and colVal, so a builder's
 * result holds only until the next builder call.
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
 * Holds both the user-facing slots (tableNameBuf, recordType, maxRecord and the rest) and the
 * working state of the insert step machine; flags set in changed or by public calls are acted on
 * in a later execute.
 */
public class sqlTable extends sqlBase {
	/**
	 * 1 once the name, the columns and the row limit have validated. setOk sets it, every setErr
	 * code except -8 clears it, and while it is 0 execute only retries validate.
	 */
	public byte isReady; 
	/**
	 * Trigger input; changed requests one record on each 0-to-1 edge, with lastTrigger holding the
	 * previous value.
	 */
	public byte trigger; 
	/**
	 * Local time of the last committed row, rebuilt by updateLastRecorded after a queued insert
	 * succeeds.
	 */
	public Buf lastRecorded; 
	/**
	 * Pulsed to 1 by execute for oneShotTimeout ticks after each successful commit, then set back
	 * to 0.
	 */
	public byte recordUpdated; 
	public static StrRef weekStartStr; 
	/**
	 * Compared with dt.dayOfWeek by the weekly schedule (recordType 5); _iInit sets it to 1.
	 */
	public int weekStartDay; 
	public static StrRef recordTypeRange; 
	/**
	 * Schedule selector read by initRecordType and execute: 0 sets isCovRec and 3 sets
	 * isTriggerOnly, and either one stops the scheduler; 1 waits a tick interval, 2 fires on
	 * interval-aligned clock minutes, and 4 to 7 fire daily, weekly, monthly and yearly at
	 * midnight.
	 */
	public byte recordType; 
	/**
	 * Used by types 1 and 2: type 1 waits recordInterval*60000000000 ticks, type 2 counts
	 * recordInterval in minutes of the day.
	 */
	public int recordInterval; 
	/**
	 * Row limit: updateRecord_Step trims the table so that the next insert leaves at most this
	 * many rows, and validateMaxRecord reserves the limit from the service.
	 */
	public int maxRecord; 
	/**
	 * Row count as tracked here: reloaded from getRowCount after structure work and incremented
	 * after each commit. -1 means unknown, and while it is -1 the insert steps fail at the trim
	 * step.
	 */
	public int currentRecord; 
	/**
	 * Text shown to users as queue size, str8, then maximum size; rebuilt by updateQueueSize.
	 */
	public Buf queueSize; 
	/**
	 * Name of the table as it exists in the database; it changes only after a create or rename
	 * query succeeds, or when restoreTableName puts back an earlier name.
	 */
	public Buf tableName; 
	/**
	 * Requested table name; updateTablename creates or renames a table to match it, and a failed
	 * create or rename copies tableName back into it.
	 */
	public Buf tableNameBuf; 
	/**
	 * Index created by the last successful structure update; dropped before the next index is
	 * created.
	 */
	public Buf lastIndex; 
	/**
	 * Index name built by setNewIndex; copied into lastIndex only after the structure update's
	 * final query succeeds.
	 */
	public Buf newIndex; 
	/**
	 * Wait before retrying a failed queued insert, in the same 60000000000-tick units as
	 * recordInterval; 0 drops the item at its first failure.
	 */
	public int retryInterval; 
	/**
	 * Last tableNameBuf value that changed accepted, put back when one of the reserved names is
	 * entered.
	 */
	public Buf lastTableNameBuf; 
	/**
	 * tableName as it was on entry to updateTablename, kept so restoreTableName can undo a rename
	 * or create after a later step fails.
	 */
	private Buf prevTableName = new Buf();
	/**
	 * Set by updateStructure; execute runs updateTableStructure on its next ready cycle and clears
	 * it.
	 */
	public byte isCallUpdateStruc; 
	/**
	 * Set by syncStructure; execute runs syncTableStructure, which takes priority over an update
	 * request, and clears it.
	 */
	public byte isCallSyncStruc; 
	/**
	 * Set by callUpdateRecord; execute turns it into a queued insert once the queue has room, so
	 * while the queue is full the request waits.
	 */
	public byte isCallUpdateRec; 
	/**
	 * 1 while execute runs structure work; qInterface then leaves the queue alone and no new
	 * record requests are made.
	 */
	public byte qInterrupt; 
	/**
	 * 0 after validate or callUpdateRecord found no DateTimeServiceStd; execute then retries
	 * validate once timeServiceTimeout has passed.
	 */
	public byte timeServiceOk; 
	public long timeServiceTimeout; 
	/**
	 * Request flag: execute calls validate once on its next cycle and clears it.
	 */
	public byte revalidate; 
	/**
	 * Position in updateRecord_Step: 0, 1, 2, 3, 5 and 6 in that order, then -1 when the attempt
	 * has finished.
	 */
	public int step; 
	/**
	 * Outcome of the last insert attempt: 1 committed, 0 failed; qInterface reads it when the step
	 * machine reaches -1.
	 */
	public byte stepComplete; 
	/**
	 * currentRecord saved before a step that may change it, so a failure can put the old count
	 * back.
	 */
	public int lastRecordCount; 
	/**
	 * Scratch for getUTCTimeString, reused on every call.
	 */
	public DateTime tempDT; 
	public Buf tempDTBuf; 
	/**
	 * Month text table indexed by month-1 in getUTCTimeString, so the month must be 1 to 12.
	 */
	public static StrRef[] month = {KitConst.str207, KitConst.str208, KitConst.str209, KitConst.str210, KitConst.str211,
			KitConst.str212, KitConst.str213, KitConst.str214, KitConst.str215, KitConst.str216, KitConst.str217,
			KitConst.str218}; 
	/**
	 * 1 for recordType 2, selecting the clock-aligned branch of the scheduler.
	 */
	public byte isOnHourRec; 
	/**
	 * Scratch DateTime that getNextOnHour uses to roll over to the next day.
	 */
	public DateTime onHourDt; 
	/**
	 * Pending commands for this table; items with cmd 3 carry an insert query, and qInterface
	 * drops any other item.
	 */
	public sqlQueue queue; 
	/**
	 * Marker of the last scheduled request; its unit depends on recordType: ticks for 1, minute of
	 * the day for 2, and a year-month-day-hour-minute number for 4 to 7.
	 */
	public long intervCount; 
	/**
	 * Set only for recordType 0; stops execute's scheduler.
	 */
	public byte isCovRec; 
	/**
	 * Set only for recordType 3, leaving trigger and callUpdateRecord as the only ways to request
	 * a record.
	 */
	public byte isTriggerOnly; 
	/**
	 * trigger as seen at the previous change, for edge detection.
	 */
	public byte lastTrigger; 
	/**
	 * Shared 1024-capacity buffer that every get*Query builder clears and returns, so a returned
	 * query is overwritten by the next builder call.
	 */
	public StrRef query; 
	/**
	 * Shared buffer for the column lists built by getCols, getColsNotNull, getColType and
	 * getUpdateQuery.
	 */
	public StrRef colName; 
	/**
	 * Value list that getUpdateQuery builds alongside colName.
	 */
	public StrRef colVal; 
	/**
	 * Temporary table name, tableName followed by str138, set by updateTablename and used by
	 * syncTableStructure to move the old table aside.
	 */
	public StrRef renameBuf; 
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
	 * Drive the recordUpdated pulse: set at commit and timed against oneShotTimeout, which is
	 * 5000000000 ticks after _iInit.
	 */
	public byte oneShotUpdated; 
	public long oneShotTimer; 
	public long oneShotTimeout; 
	/**
	 * Set when the service queue refused this table in init; from then on execute only reports
	 * status -8.
	 */
	public byte maxTable; 
	public long initDly; 
	public long initDlyCounter; 
	/**
	 * 1 while this table counts in EasyIOPlatform.tableStartupCount; execute clears it when it
	 * decrements the count.
	 */
	public byte startupFlag; 
	/**
	 * Failed retries of the head insert; a failure with the count already at 3 drops the item, so
	 * one item gets four attempts.
	 */
	public int retryCount; 
	public static int maxRetry; 
	/**
	 * Tick stamp of the last failed attempt; 0 lets the head item run at once.
	 */
	public long retryDly; 
	/**
	 * Row limit currently reserved from the service; stop releases this amount.
	 */
	public int lastMaxRecord; 
	public static int MAX_COLUMN; 
	/**
	 * Registry of 20 column slots filled by registerColumn.
	 */
	public sqlColumn cols[]; 
	
	/**
	 * Allocates every buffer and helper object; _iInit gives them their capacities.
	 */
	public sqlTable() {
		lastRecorded = new Buf();
		queueSize = new Buf();
		tableName = new Buf();
		tableNameBuf = new Buf();
		lastIndex = new Buf();
		newIndex = new Buf();
		lastTableNameBuf = new Buf();
		tempDT = new DateTime();
		tempDTBuf = new Buf();
		onHourDt = new DateTime();
		queue = new sqlQueue();
		query = StrRef.make(1024);
		colName = StrRef.make(1032);
		colVal = StrRef.make(768);
		renameBuf = StrRef.make(64);
		cols = new sqlColumn[20];
	}



	/**
	 * Arms the one-time init and structure update for the next execute and stamps initDlyCounter
	 * with the current tick.
	 */
	public void start() {
		super.firstStart = 1;
		initDlyCounter = Sys_n.ticks(Sys.context);
	}


	/**
	 * Gives back this table's place in the service queue and its reserved row limit, and sets the
	 * service's revalidate flag; with no service found it does nothing.
	 */
	public void stop() {
		sqlite3Service sqlService = this.getService();
		boolean serviceFound;
		
		serviceFound = (sqlService == null ? 0 : 1) != 0;

		if(serviceFound) {
			sqlService.getQueue().dequeue(this.qID);
			this.qID = -1;
			
			sqlService.revalidate = 1;
			sqlService.requestLimitRelease(this.lastMaxRecord);
		}
	}


	public void changed(Slot slot) {
		super.changed(slot);

		// A change to any of the three slots str76, str77 or str78 recomputes the schedule flags
		// and intervCount through initRecordType.
		if ((slot.name == KitConst.str76  ? 1 : 0) != 0 ||
			(slot.name == KitConst.str77  ? 1 : 0) != 0 || 
			(slot.name == KitConst.str78  ? 1 : 0) != 0) {
			initRecordType();
		} else if ((slot.name == KitConst.str79  ? 1 : 0) != 0) {
			sqlite3Service sqlService = this.getService();
			boolean serviceFound;
			
			serviceFound = (sqlService == null ? 0 : 1) != 0;

			if(!serviceFound) {
				setErr(-4,null,null,null);
			} else {
				sqlService.validateAllTable();
			}

			// A name that matches none of them is remembered in lastTableNameBuf; a match restores
			// the last accepted name and announces the slot again.
			if (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf,Sys.context),Sys.context),KitConst.str80,Sys.context) == 0 &&
				Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf,Sys.context),Sys.context),KitConst.str81,Sys.context) == 0 &&
				Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf,Sys.context),Sys.context),KitConst.str82,Sys.context) == 0 &&
				Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.tableNameBuf,Sys.context),Sys.context),KitConst.str83,Sys.context) == 0) {
				lastTableNameBuf.copyFromBuf(this.tableNameBuf);
			} else {
				this.tableNameBuf.copyFromBuf(this.lastTableNameBuf);
				changed(KitConst.slotsqlTable_tableNameBuf);
			}
		} else if ((slot.name == KitConst.str84  ? 1 : 0) != 0) {
			sqlite3Service sqlService = this.getService();
			boolean serviceFound;
			
			serviceFound = (sqlService == null ? 0 : 1) != 0;

			if(!serviceFound) {
				setErr(-4,null,null,null);
			} else {
				sqlService.validateAllTable();
			}

		}

		// Rising edge only: lastTrigger 0 and trigger 1 request a record unless structure work is
		// running; lastTrigger is updated in every case, so holding trigger at 1 asks once.
		if ((slot.name == KitConst.str85  ? 1 : 0) != 0) {
			if ((this.lastTrigger ^ 1) != 0 && this.trigger != 0 && (this.qInterrupt ^ 1) != 0) {
				this.callUpdateRecord();
			}

			this.lastTrigger = this.trigger;
		}
	}


	/**
	 * Runs once per cycle in a fixed order: the recordUpdated pulse, first-start setup,
	 * revalidation, the not-ready retry, at most one of sync, structure update or queueing an
	 * insert, then the schedule check.
	 */
	public void execute() {
		boolean oneShotExpired;

		DateTimeServiceStd dt;

		boolean dtServiceFound;

		long nowSec;

		long nowMin;

		int nowMinInt;

		long nowDOW;

		// A table the service queue refused stays here: each cycle only reports -8 and returns.
		if(this.maxTable != 0) {
			setErr(-8, KitConst.str14, KitConst.str14, KitConst.str14);
			return;
		}

		// Holds recordUpdated at 1 until oneShotTimeout ticks have passed since the commit, then
		// drops it and ends the pulse; this runs even before the app is running.
		if(this.oneShotUpdated != 0) {
			oneShotExpired = ((Sys_n.ticks(Sys.context) - this.oneShotTimer) < this.oneShotTimeout ? 0 : 1) != 0;

			if(oneShotExpired) {
				this.setBool(KitConst.slotsqlTable_recordUpdated, (byte)0);
				this.oneShotUpdated = 0;
			} else {
				this.setBool(KitConst.slotsqlTable_recordUpdated, (byte)1);
			}
		}

		if (!(Sys.app.isRunning() != 0))
			return;

		// init registers with the service and validates, and updateStructure may set
		// isCallUpdateStruc, which the branch below acts on in this same cycle once the table is
		// ready.
		if(this.firstStart != 0) {
			init();
			updateStructure();
			this.firstStart = 0;

			changed(KitConst.slotsqlTable_maxRecord);
		}

		if (this.revalidate != 0) {
			validate();

			this.revalidate = 0;
		} 

		// While not ready, nothing is queued or scheduled; validate is retried only if the time
		// service was missing and its 5000000000-tick wait has run out.
		if ((this.isReady ^ 1) != 0) {
			if ((this.timeServiceOk ^ 1) != 0 && ((Sys_n.ticks(Sys.context) >= this.timeServiceTimeout ? 1 : 0) != 0)) {
				validate();
			}

			return;
		}

		// Structure sync comes before anything else; qInterrupt blocks qInterface and new
		// requests, and a pending insert request is dropped.
		if (this.isCallSyncStruc != 0) {
			sqlite3Service sqlService;
			
			this.qInterrupt = 1;
			this.isCallUpdateRec = 0;

			sqlService = this.getService();
			
			if((sqlService == null ? 0 : 1) != 0) {
				// The database is closed first, whatever state an interrupted insert left it in;
				// syncTableStructure reopens it itself.
				sqlService.closeDB(this.debug);
				if(syncTableStructure() != 0) {
					// After a rebuild the app is saved and the queue cleared, so inserts built for
					// the old structure are not run.
					Sys.app.save();
					Sys.out.print(KitConst.str86).nl();
					this.queue.clearQueue();
					Sys.out.print(KitConst.str87).nl();
				}
			}

			this.isCallSyncStruc = 0;
			this.qInterrupt = 0;
			// step returns to 0, so an insert interrupted here starts again from the open step.
			this.step = 0;
		} else if (this.isCallUpdateStruc != 0) {
			sqlite3Service sqlService;
			
			this.qInterrupt = 1;

			this.isCallUpdateRec = 0;

			// step is held at 6 during the update, so qInterface calls in the meantime report step
			// 6.
			this.step = 6;

			sqlService = this.getService();

			if((sqlService == null ? 0 : 1) != 0) {
				sqlService.closeDB(this.debug);
				if(updateTableStructure() != 0) {
					Sys.app.save();
					Sys.out.print(KitConst.str88).nl();
					this.queue.clearQueue();
					Sys.out.print(KitConst.str89).nl();
				}
			}

			// Pairs with the increment in updateStructure on first start; the count drops whether
			// or not the update succeeded.
			if(this.startupFlag != 0) {
				EasyIOPlatform.tableStartupCount--;
				this.startupFlag = 0;
			}

			this.isCallUpdateStruc = 0;
			this.qInterrupt = 0;
			this.step = 0;
		} else if ((this.isCallUpdateRec != 0) && ((this.queue.isFull() ^ 1) != 0)) {
			this.queue.enqueue(3, getUpdateQuery());
			updateQueueSize();
			this.isCallUpdateRec = 0;
		}

		// The scheduler runs only when enable and isReady are both 1 and recordType is neither 0
		// nor 3.
		if ((this.enable ^ 1) == 0 && ((this.isReady ^ 1) == 0) && ((isCov() ^ 1) != 0) && ((isTrigger() ^ 1) != 0)) {
			if (isOnHour() != 0) {
				dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
				dtServiceFound = (dt == null ? 0 : 1) != 0;

				if(dtServiceFound) {
					// Minute of the day, for example 13:05 gives 13*60+5 = 785.
					nowMin = (dt.hour & 0xff) * 60 + (dt.minute & 0xff);
					
					// Intervals below 60 fire on clock minutes divisible by the interval, for
					// example 15 gives :00, :15, :30 and :45; comparing nowMin with intervCount
					// keeps it to one request per matching minute.
					if((this.recordInterval >= 60 ? 0 : 1) != 0) {
						if ((nowMin == this.intervCount ? 0 : 1) != 0) {
							nowMinInt = (dt.minute & 0xff);
							if ((((this.recordInterval != 0) && (nowMinInt % this.recordInterval)==0) ? 1 : 0) != 0 || ((nowMinInt==0) ? 1 : 0) != 0) {
								if ((this.qInterrupt ^ 1) != 0) {
									this.callUpdateRecord();
								}
								
								this.intervCount = nowMin;
							}
						}
					} else {
						// Intervals of 60 or more count from the last fire: with interval 120 and
						// a last fire at 600 (10:00) the next is at 720 (12:00); minute 0 of the
						// day also fires and restarts the count.
						if ((nowMin == this.intervCount ? 0 : 1) != 0) {
							if ((((nowMin - this.intervCount) % this.recordInterval)== 0 ? 1 : 0) != 0 || ((nowMin==0) ? 1 : 0) != 0) {
								if ((this.qInterrupt ^ 1) != 0) {
									this.callUpdateRecord();
								}
								
								this.intervCount = nowMin;
							}
						}
					}
				}
			} else if (4 == (this.recordType & 0xff)) {
				// daily, at midnight
				dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
				dtServiceFound = (dt == null ? 0 : 1) != 0;

				if(dtServiceFound) {
					// Packs the clock into one number, year*100000000 + month*1000000 + day*10000
					// + hour*100 + minute, so 13:05 on day 15 of month 7 adds 7151305 to
					// year*100000000.
					nowSec = dt.year * 100000000L + (dt.month & 0xff) * 1000000L + (dt.day & 0xff) * 10000L +
							 (dt.hour & 0xff) * 100L + (dt.minute & 0xff);
					
					// Requiring a number strictly above intervCount fires once in the midnight
					// minute, and not in the minute that initRecordType stamped.
					if ((((nowSec > this.intervCount)) ? 1 : 0) != 0 && (((dt.hour & 0xff)==0) ? 1 : 0) != 0 && 
						(((dt.minute & 0xff)==0) ? 1 : 0) != 0) {
						if ((this.qInterrupt ^ 1) != 0) {
							this.callUpdateRecord();
						}					
						
						this.intervCount = nowSec;
					}
				}
			} else if (5 == (this.recordType & 0xff)) {
				// weekly, at midnight of weekStartDay
				dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
				dtServiceFound = (dt == null ? 0 : 1) != 0;

				if(dtServiceFound) {
					nowSec = dt.year * 100000000L + (dt.month & 0xff) * 1000000L + (dt.day & 0xff) * 10000L +
							 (dt.hour & 0xff) * 100L + (dt.minute & 0xff);
					
					nowDOW = (dt.dayOfWeek & 0xff);
					
					// Weekly adds the check that dt.dayOfWeek equals weekStartDay.
					if ((((nowSec > this.intervCount)) ? 1 : 0) != 0 && (((dt.hour & 0xff)==0) ? 1 : 0) != 0 && 
							(((dt.minute & 0xff)==0) ? 1 : 0) != 0 && (nowDOW == this.weekStartDay)) {
						if ((this.qInterrupt ^ 1) != 0) {
							this.callUpdateRecord();
						}					
						
						this.intervCount = nowSec;
					}
				}
			} else if (6 == (this.recordType & 0xff)) {
				// monthly, at midnight of the first day
				dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
				dtServiceFound = (dt == null ? 0 : 1) != 0;

				if(dtServiceFound) {
					nowSec = dt.year * 100000000L + (dt.month & 0xff) * 1000000L + (dt.day & 0xff) * 10000L +
							 (dt.hour & 0xff) * 100L + (dt.minute & 0xff);
					
					// Monthly fires at 00:00 on day 1.
					if ((((nowSec > this.intervCount)) ? 1 : 0) != 0 && (((dt.day & 0xff)==1) ? 1 : 0) != 0 && 
							(((dt.hour & 0xff)==0) ? 1 : 0) != 0 && (((dt.minute & 0xff)==0) ? 1 : 0) != 0){
							
						if ((this.qInterrupt ^ 1) != 0) {
								this.callUpdateRecord();
						}
							
						this.intervCount = nowSec;
					}
				}
			} else if (7 == (this.recordType & 0xff)) {
				// yearly, at midnight of January 1st
				dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
				dtServiceFound = (dt == null ? 0 : 1) != 0;

				if(dtServiceFound) {
					nowSec = dt.year * 100000000L + (dt.month & 0xff) * 1000000L + (dt.day & 0xff) * 10000L +
							 (dt.hour & 0xff) * 100L + (dt.minute & 0xff);
					
					// Yearly fires at 00:00 on day 1 of month 1.
					if ((((nowSec > this.intervCount)) ? 1 : 0) != 0 && (((dt.month & 0xff)==1) ? 1 : 0) != 0 && 
							(((dt.day & 0xff)==1) ? 1 : 0) != 0 && (((dt.hour & 0xff)==0) ? 1 : 0) != 0 &&
							(((dt.minute & 0xff)==0) ? 1 : 0) != 0){

						if ((this.qInterrupt ^ 1) != 0) {
								this.callUpdateRecord();
							}
							
						this.intervCount = nowSec;
					}
				}
			} else {
				// recordType 1 and any other value not handled above: with recordInterval 5 the
				// wait is 300000000000 ticks. intervCount is reset before the request, so the
				// period runs from this check and not from the commit.
				if ((((Sys_n.ticks(Sys.context) - this.intervCount) >= (this.recordInterval * 60000000000L)) ? 1 : 0) != 0) {
					this.intervCount = Sys_n.ticks(Sys.context);

					if ((this.qInterrupt ^ 1) != 0) {
						this.callUpdateRecord();
					}
				}
			}
		}
	}


	/**
	 * Runs the head queue item by one step per call: it returns an intermediate step while an
	 * insert is in progress, and -1 when the queue is empty, the item is waiting out a retry
	 * delay, or the attempt has just finished.
	 */
	public int qInterface() {
		int tmpStep;

		item tmpQItem;

		StrRef qQuery;

		// While structure work runs, returns step unchanged without touching the queue.
		if (this.qInterrupt != 0) {
			return this.step;
		}

		if ((this.queue.isEmpty() ^ 1) != 0) {
			tmpQItem = this.queue.readQueue();

			tmpStep = tmpQItem.cmd;
			qQuery = tmpQItem.query;

			// Only cmd 3 items are run; any other command is removed and the size text refreshed.
			switch(tmpStep - 3) {
				case 0:{
					// A failed item runs again only when retryDly is 0 or
					// retryInterval*60000000000 ticks have passed since the failure.
					if (this.retryDly == 0 || (((Sys_n.ticks(Sys.context) - this.retryDly) >= (this.retryInterval * 60000000000L)) ? 1 : 0) != 0) {
						if (this.qInterrupt != 0) {
							this.step = 6;
						}

						tmpStep = updateRecord_Step(qQuery);

						// -1 means the step machine has finished this attempt, so its outcome is
						// settled here.
						if ((tmpStep != -1 ? 0 : 1) != 0) {
							if (this.stepComplete != 0) {
								this.queue.dequeue();
								this.retryCount = 0;
								this.retryDly = 0;

								updateLastRecorded();
							} else {
								// Retry policy: with retryInterval 0 the item is dropped at once;
								// otherwise retryCount goes 0, 1, 2, 3 over three failures, and a
								// failure with the count at 3 drops the item.
								if (((this.retryInterval == 0) ? 1 : 0) != 0 || ((this.retryCount >= 3) ? 1 : 0) != 0) {
									this.queue.dequeue();
									this.retryCount = 0;
									this.retryDly = 0;
								} else {
									this.retryCount++;
									this.retryDly = Sys_n.ticks(Sys.context);
								}
							}

							updateQueueSize();
						}
					} else {
						// Waiting out a retry delay returns -1, the same value as an empty queue.
						return -1;
					}

					// An intermediate step is returned as it stands; the item stays at the head
					// for the next call.
					return tmpStep;
				}
				default:{
					this.queue.dequeue();
					updateQueueSize();
				}
			}
		}

		return -1;
	}


	/**
	 * Puts the step machine back to its start with no failure pending, so the next insert begins
	 * at step 0.
	 */
	public void qInterface_reset() {
		this.step = 0;
		this.stepComplete = 1;
	}


	/**
	 * Advances the insert by one step per call and returns the new step. Any failure records the
	 * SQL error, runs str99 and str100 after the str95 step, and jumps to step 6, which closes the
	 * database and sets -1.
	 */
	public int updateRecord_Step(StrRef recordQuery) {
		sqlite3Service sqlService;
		
		sqlService = this.getService();

		if((sqlService == null ? 0 : 1) != 0) { 
			switch(this.step) {
				case 0:{
					if (this.debug != 0) {
						Sys.out.print(KitConst.str90).nl();
						Sys.out.print(KitConst.str91).print(Buf_n.toStr(this.tableName,Sys.context)).nl().nl();
						
						Sys.out.print(KitConst.str92).nl();
					}

					setOk();

					// Step 0 opens the database and runs str37 and str38; if any of them fails the
					// step goes to 6, marked as failed.
					if (!(sqlService.openDB(this.debug) != 0) || !(callQuery(sqlService,KitConst.str37) != 0) || !(callQuery(sqlService,KitConst.str38) != 0)) {
						setSQLErr(sqlService,KitConst.str93);

						this.step = 6;
						this.stepComplete = 0;
						break;
					}

					this.step += 1;
					break;
				}
				case 1:{
					if (this.debug != 0) {
						Sys.out.print(KitConst.str94).nl();}

					// Step 1 runs str95 before any row is touched.
					if (!(callQuery(sqlService,KitConst.str95)  != 0)) {
						setSQLErr(sqlService,KitConst.str96);

						this.step = 6;
						this.stepComplete = 0;
						break;
					}
					
					this.step += 1;
					break;
				}
				case 2:{
					if (this.debug != 0) {
						Sys.out.print(KitConst.str97).nl();}
						
					// Step 2 saves the count for restoring and makes room under maxRecord.
					this.lastRecordCount = this.currentRecord;
					
					// An unknown count (-1) fails the insert rather than risk going over the
					// limit.
					if ((this.currentRecord != -1 ? 0 : 1) != 0) {
						setSQLErr(sqlService,KitConst.str98);

						callQuery(sqlService,KitConst.str99);
						callQuery(sqlService,KitConst.str100);

						this.step = 6;
						this.stepComplete = 0;
						break;
					}

					// Below the limit no rows are removed.
					if ((this.currentRecord >= this.maxRecord ? 0 : 1) != 0) {
						this.step += 1;
						break;
					}
					
					// Removes currentRecord-maxRecord+1 rows: with maxRecord 100 and currentRecord
					// 100 it removes 1, leaving 99, so the insert brings the count back to 100.
					if ((callQuery(sqlService,getDeleteNRowQuery( this.currentRecord-this.maxRecord+1))  ^ 1) != 0) {
						setSQLErr(sqlService,KitConst.str101);

						callQuery(sqlService,KitConst.str99);
						callQuery(sqlService,KitConst.str100);
						
						this.step = 6;
						this.stepComplete = 0;
						break;
					}
					
					this.step += 1;
					this.setInt(KitConst.slotsqlTable_currentRecord,this.maxRecord - 1);
					break;
				}
				case 3:{
					if (this.debug != 0) {
						Sys.out.print(KitConst.str102).nl();}

					// Step 3 runs the queued insert; success goes straight to step 5, as there is
					// no step 4.
					if (callQuery(sqlService,recordQuery)  != 0) {
						this.step = 5;
					} else {
						setSQLErr(sqlService,KitConst.str103);

						callQuery(sqlService,KitConst.str99);
						callQuery(sqlService,KitConst.str100);

						this.step = 6;
						this.stepComplete = 0;
						// A failed insert restores the count saved in step 2, undoing the trim
						// adjustment.
						this.setInt(KitConst.slotsqlTable_currentRecord,this.lastRecordCount);
						break;
					}

					break;
				}
				case 5:{
					if (this.debug != 0) {
						Sys.out.print(KitConst.str104).nl();}
						
					// Step 5 runs str105; only its success counts the new row, marks the attempt
					// complete and starts the recordUpdated pulse.
					if ((callQuery(sqlService,KitConst.str105)  != 0)) {
						if (this.debug != 0)
							Sys.out.print(KitConst.str106).nl();
						
						this.setInt(KitConst.slotsqlTable_currentRecord,this.currentRecord + 1);
						this.stepComplete = 1;
						this.oneShotUpdated = 1;
						this.oneShotTimer = Sys_n.ticks(Sys.context);
					} else { 
						if (this.debug != 0)
							Sys.out.print(KitConst.str107).nl();
						
						setSQLErr(sqlService,KitConst.str108);
						callQuery(sqlService,KitConst.str99);
						callQuery(sqlService,KitConst.str100);
						this.setInt(KitConst.slotsqlTable_currentRecord,this.lastRecordCount);
						this.stepComplete = 0;
					}
					
					// Both outcomes go on to step 6 to close the database.
					this.step = 6;
					
					break;
				}
		
				case 6:{
					if (this.debug != 0)
						Sys.out.print(KitConst.str109).nl();
					
					// Step 6 closes the database and sets -1, which qInterface reads as the end of
					// the attempt.
					sqlService.closeDB(this.debug);
					this.step = -1;
					break;
				}
			}
		} else {
			// With no service the attempt ends at once as failed, so qInterface applies its retry
			// policy.
			setErr(-4,null,null,null);
			this.step = -1;
			this.stepComplete = 0;
		}

		return this.step;
	}


	/**
	 * Brings the stored table up to date in place inside one database session: the name, any
	 * missing columns, the index and the row count, finished by str105. It returns 1 on success; a
	 * failure after the name step runs str99 and str100 and puts back the previous tableName.
	 */
	public byte updateTableStructure() {
		sqlite3Service sqlService;

		sqlService = this.getService();

		if((sqlService == null ? 0 : 1) != 0) {
			setOk();

			if (this.debug != 0) {
				Sys.out.print(KitConst.str110).nl();
				Sys.out.print(KitConst.str91).print(Buf_n.toStr(this.tableName,Sys.context)).nl().nl();

				Sys.out.print(KitConst.str111).nl();
			}

			if ((sqlService.openDB(this.debug)  != 0) && (callQuery(sqlService,KitConst.str37) != 0) &&
				(callQuery(sqlService,KitConst.str38) != 0)) {
				if(this.debug != 0)
					Sys.out.print(KitConst.str112).nl();

				if (!(callQuery(sqlService,KitConst.str95) != 0)) {
					setSQLErr(sqlService,KitConst.str127);
					return 0;
				}

				if(this.debug != 0)
					Sys.out.print(KitConst.str113).nl();
				
				// The name is settled first, so every later query in this method uses the final
				// tableName.
				if ((updateTablename(sqlService) ^ 1) != 0) {
					setSQLErr(sqlService,KitConst.str114);

					callQuery(sqlService,KitConst.str99);
					callQuery(sqlService,KitConst.str100);

					sqlService.closeDB(this.debug);
					return 0;
				}

				if(this.debug != 0)
					Sys.out.print(KitConst.str115).nl();

				// updateColumn only adds the columns it finds missing; existing columns are left
				// as they are.
				if ((updateColumn(sqlService)  ^ 1) != 0) {
					setSQLErr(sqlService,KitConst.str116);

					callQuery(sqlService,KitConst.str99);
					callQuery(sqlService,KitConst.str100);
					restoreTableName();

					sqlService.closeDB(this.debug);
					return 0;
				}

				// The old index is dropped only when lastIndex holds a name other than str14.
				if (((this.lastIndex.size & 0xffff) == 0 ? 0 : 1) != 0 && (Str_n.equals(Buf_n.toStr(this.lastIndex,Sys.context),KitConst.str14,
					Sys.context)  ^ 1) != 0) {
					if(this.debug != 0)
						Sys.out.print(KitConst.str117).nl();
					
					if ((callQuery(sqlService,getDropIndexQuery(Buf_n.toStr(this.lastIndex,Sys.context)))  ^ 1) != 0) {
						setSQLErr(sqlService,KitConst.str118);

						callQuery(sqlService,KitConst.str99);
						callQuery(sqlService,KitConst.str100);
						restoreTableName();

						sqlService.closeDB(this.debug);
						return 0;
					}
				}

				if(this.debug != 0)
					Sys.out.print(KitConst.str119).nl();
				
				// The new index uses the str189 form of getCreateIndexQuery, as union is 1 here.
				setNewIndex(Buf_n.toStr(this.tableName,Sys.context));

				if ((callQuery(sqlService,getCreateIndexQuery(Buf_n.toStr(this.tableName,Sys.context),getNewIndex(),
				(byte)1))  ^ 1) != 0) {
					setSQLErr(sqlService,KitConst.str120);

					callQuery(sqlService,KitConst.str99);
					callQuery(sqlService,KitConst.str100);
					restoreTableName();

					sqlService.closeDB(this.debug);
					return 0;
				}

				if(this.debug != 0) {
					Sys.out.print(KitConst.str121).nl();
				}
				
				// The count is reloaded from the database, since renaming or adopting a table can
				// change it.
				this.lastRecordCount = this.currentRecord;
				this.setInt(KitConst.slotsqlTable_currentRecord , getRowCount(sqlService));

				if(this.debug != 0)
					Sys.out.print(KitConst.str122).printInt(this.currentRecord).nl();
				
				if ((this.currentRecord != -1 ? 0 : 1) != 0) {
					setSQLErr(sqlService,KitConst.str123);

					callQuery(sqlService,KitConst.str99);
					callQuery(sqlService,KitConst.str100);
					restoreTableName();
					this.setInt(KitConst.slotsqlTable_currentRecord, this.lastRecordCount);

					sqlService.closeDB(this.debug);
					return 0;
				}

				if(this.debug != 0) {
					Sys.out.print(KitConst.str124).nl();
				}
				
				// lastIndex takes the new index name only after str105 succeeds; any failure
				// before that keeps the old one.
				if ((callQuery(sqlService,KitConst.str105)  ^ 1) != 0) {
					if(this.debug != 0)
						Sys.out.print(KitConst.str107).nl();
					
					setSQLErr(sqlService,KitConst.str125);
					callQuery(sqlService,KitConst.str99);
					callQuery(sqlService,KitConst.str100);
					restoreTableName();

					sqlService.closeDB(this.debug);
					return 0;
				}

				if(this.debug != 0)
					Sys.out.print(KitConst.str126).nl();
				
				this.lastIndex.copyFromBuf(this.newIndex);

				sqlService.closeDB(this.debug);
				return 1;
			}

			// Reached when opening the database or running str37 or str38 fails.
			setSQLErr(sqlService,KitConst.str128);
			return 0;
		}

		setErr(-4,null,null,null);
		return 0;
	}


	/**
	 * Builds the text as queue size, str8, then maximum size, for example 3 and 10 become "3",
	 * str8, "10", and announces the slot.
	 */
	public void updateQueueSize() {
		this.queueSize.clear();
		this.queueSize.copyFromStr(Sys_n.intStr(this.queue.getQsize(),Sys.context));
		this.queueSize.concat(KitConst.str8);
		this.queueSize.concat(Sys_n.intStr(this.queue.getMaxSize(),Sys.context));

		changed(KitConst.slotsqlTable_queueSize);
	}


	/**
	 * Asks execute to run updateTableStructure once validate passes; on first start it also counts
	 * this table in EasyIOPlatform.tableStartupCount until execute has run the update.
	 */
	public void updateStructure() {
		if (validate() != 0) {
			this.isCallUpdateStruc = 1;

			if (this.firstStart != 0) {
				this.startupFlag = 1;
				EasyIOPlatform.tableStartupCount++;
			}
		}
	}


	/**
	 * Asks execute to rebuild the table with syncTableStructure once validate passes.
	 */
	public void syncStructure() {
		if (validate() != 0) {
			this.isCallSyncStruc = 1;
		}
	}


	/**
	 * Drops every pending command and refreshes the size text.
	 */
	public void resetQueue() {
		this.queue.clearQueue();
		this.updateQueueSize();
	}


	/**
	 * Requests one insert and returns 1 if the request was accepted. Without a time service it
	 * marks the table not ready and clears timeServiceOk, so execute retries validate once
	 * timeServiceTimeout has passed.
	 */
	public byte callUpdateRecord() {
		DateTimeServiceStd dt;

		dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		if((dt != null ? 0 : 1) != 0) {
			this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
			this.timeServiceOk = 0;

			return 0;
		}

		// Accepted only when enable and isReady are both 1 and tableName is not str14; the insert
		// itself is queued by execute.
		if (((this.enable ^ 1) == 0 && ((this.isReady ^ 1) == 0) && 
			(Str_n.equals(Buf_n.toStr(this.tableName,Sys.context),KitConst.str14,Sys.context) == 0))) {
			setOk();
			this.isCallUpdateRec = 1;
			return 1;
		}

		return 0;
	}


	/**
	 * Opens and closes its own database session and returns 1 when the check query returns a row;
	 * it also returns 0 when there is no service or the session cannot be opened.
	 */
	public byte checkTableExist(StrRef tableName) {
		sqlite3Service sqlService;

		byte tableExist = 0;

		StrRef checkTableQuery;

		sqlService = this.getService();

		if ((sqlService == null ? 0 : 1) != 0 && (sqlService.openDB(this.debug)  != 0) &&
			(callQuery(sqlService,KitConst.str37) != 0) &&
			(callQuery(sqlService,KitConst.str38) != 0)) {
			checkTableQuery = getCheckTableQuery(tableName);

			if (sqlService.sendQuery(this.debug,checkTableQuery)  != 0 && sqlService.nextDataAval(this.debug) != 0) {
				tableExist = 1;
			}

			sqlService.finalise();

			sqlService.closeDB(this.debug);
		}

		return tableExist;
	}


	/**
	 * Makes tableName match tableNameBuf by adopting, creating or renaming a table inside an
	 * already open session, and returns 1 on success; a failed create or rename copies tableName
	 * back into tableNameBuf.
	 */
	public byte updateTablename(sqlite3Service sqlService) {
		StrRef ftmpRef;
		// Saved before any change so restoreTableName can undo what this method does if a later
		// step of the caller fails.
		this.prevTableName.copyFromBuf(this.tableName);

		// With no current table (tableName equal to str14), a requested name is required, or
		// status -5 is set.
		if((Str_n.equals(Buf_n.toStr(this.tableName,Sys.context),KitConst.str14,Sys.context)  != 0)) {
			if((Str_n.equals(Buf_n.toStr(this.tableNameBuf,Sys.context),KitConst.str14,Sys.context)  != 0)) {
				setErr(-5,null,null,null);
				return 0;
			}

			// An existing table under the requested name is adopted as it is; otherwise it is
			// created from getColType.
			ftmpRef = getCheckTableQuery(Buf_n.toStr(this.tableNameBuf,Sys.context));
			if (callQuery(sqlService,ftmpRef) != 0 && sqlService.nextDataAval(this.debug) != 0) {
				this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf,Sys.context));
				changed(KitConst.slotsqlTable_tableName);
				sqlService.finalise();
			} else { 
				sqlService.finalise();

				ftmpRef = getCreateTableQuery(Buf_n.toStr(this.tableNameBuf,Sys.context));

				if(callQuery(sqlService,ftmpRef) == 0) {
					setSQLErr(sqlService,KitConst.str129);

					this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName,Sys.context));
					changed(KitConst.slotsqlTable_tableNameBuf);
					return 0;
				}

				this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf,Sys.context));
				changed(KitConst.slotsqlTable_tableName);
			}
		} else { 

			// With a current table, a check query that runs but returns no row means the table is
			// missing, and it is created again under the same name.
			ftmpRef = getCheckTableQuery(Buf_n.toStr(this.tableName,Sys.context));

			if ((callQuery(sqlService,ftmpRef)  != 0) && (sqlService.nextDataAval(this.debug) ^ 1) != 0) {
				Sys.out.print(KitConst.str130).nl();
				sqlService.finalise();

				ftmpRef = getCreateTableQuery(Buf_n.toStr(this.tableName,Sys.context));

				if ((callQuery(sqlService,ftmpRef)  ^ 1) != 0) {
					setSQLErr(sqlService,KitConst.str129);

					// If even that create fails, tableName is set to str14, so the next call takes
					// the branch above and works from tableNameBuf.
					this.tableName.copyFromStr(KitConst.str14);

					changed(KitConst.slotsqlTable_tableName);
					return 0;
				}

				Sys.out.print(KitConst.str131).nl();
			} else {
				Sys.out.print(KitConst.str132).nl();
				sqlService.finalise();
				Sys.out.print(KitConst.str133).nl();
			}

			Sys.out.print(KitConst.str134).nl();

			// A rename happens only when a requested name is set and differs from the current one.
			if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf,Sys.context),KitConst.str14,Sys.context)  ^ 1) != 0 &&
				(Str_n.equals(Buf_n.toStr(this.tableNameBuf,Sys.context), Buf_n.toStr(this.tableName,Sys.context),Sys.context)  ^ 1) != 0) {
				Sys.out.print(KitConst.str135).nl();
				
				ftmpRef = getRenameTableQuery(Buf_n.toStr(this.tableName,Sys.context),Buf_n.toStr(this.tableNameBuf,Sys.context));

				if ((callQuery(sqlService,ftmpRef) ) == 0) {
					setSQLErr(sqlService,KitConst.str136);

					this.tableNameBuf.copyFromStr(Buf_n.toStr(this.tableName,Sys.context));
					changed(KitConst.slotsqlTable_tableNameBuf);
					return 0;
				}

				this.tableName.copyFromStr(Buf_n.toStr(this.tableNameBuf,Sys.context));
				changed(KitConst.slotsqlTable_tableName);
				Sys.out.print(KitConst.str137).nl();
			}
		}

		// Builds renameBuf as tableName followed by str138; syncTableStructure moves the old table
		// to this name.
		Str_n.clear(this.renameBuf,Sys.context);
		Str_n.copyFromStr(this.renameBuf, Buf_n.toStr(this.tableName,Sys.context),this.tableName.size & 0xffff,Sys.context);
		Str_n.concat(this.renameBuf,KitConst.str138,Sys.context);

		return 1;
	}


	/**
	 * Adds to the table every ready sqlColumn child that a check query shows is missing, and
	 * returns 1 if no add failed; the first failed add stops the walk.
	 */
	public byte updateColumn(sqlite3Service sqlService) {
		Component cols;
		
		byte failCount = 0;

		// Children are walked through the app's component ids, following nextSibling until lookup
		// gives null.
		cols = Sys.app.lookup(this.children & 0xffff);

		this.status.clear();

		while ((cols == null ? 0 : 1) != 0) {
			if (cols.type.is(KitConst.typesqlColumn) != 0) {
				if (((sqlColumn)cols).columnReady != 0) {
					// A check query that fails is taken to mean the column does not exist yet, so
					// an add query follows.
					if ((callQuery(sqlService,getCheckColumnQuery(((sqlColumn)cols).getColName()))  ^ 1) != 0) {
						if ((callQuery(sqlService,getAddColumnQuery(((sqlColumn)cols).getColName(),((sqlColumn)cols).getTypeStr())) ^ 1) != 0) {
							failCount++;
							setSQLErr(sqlService,KitConst.str139);

							sqlService.finalise();
							break;
						}
					}
					
					// Each column's statement is finalised before the next column reuses the
					// service.
					sqlService.finalise();
				}
			}

			cols = Sys.app.lookup(cols.nextSibling & 0xffff);
		}

		return failCount==0 ? (byte)1 : 0;
	}


	/**
	 * Rebuilds the table so it holds exactly the current columns: move the old table to renameBuf,
	 * create a fresh one, copy the rows across, then drop the moved table, all inside one session
	 * finished by str105. Returns 1 on success; failures after str95 run str99 and str100 and put
	 * back the previous tableName.
	 */
	public byte syncTableStructure() {
		// Stops early if validation fails or leaves the table not ready.
		if ((validate()  ^ 1) != 0) {
			return 0;
		}

		if ((this.isReady ^ 1) != 0) {
			return 0;
		}

		setOk();

		sqlite3Service tmpService = this.getService();
		if ((tmpService == null ? 0 : 1) != 0) {
			if (this.debug != 0) {
				Sys.out.print(KitConst.str140).nl(); 
				Sys.out.print(KitConst.str91).print(Buf_n.toStr(this.tableName,Sys.context)).nl().nl();
				
				Sys.out.print(KitConst.str141).nl();
			}
		} else {
			return 0; 
		}

		// An open, str37 or str38 failure returns 0 without a status of its own and without
		// closing.
		if ((!(tmpService.openDB(this.debug)  != 0)) || (!(this.callQuery(tmpService,KitConst.str37) != 0)) ||
			(!(this.callQuery(tmpService,KitConst.str38) != 0))) {
			return 0;
		}

		if (this.debug != 0)
			Sys.out.print(KitConst.str142).nl();

		if( !(callQuery(tmpService,KitConst.str95) != 0)) {
			setSQLErr(tmpService,KitConst.str161);

			tmpService.closeDB(this.debug);

			return 0;
		} else {
			if (this.debug != 0)
				Sys.out.print(KitConst.str143).nl();

			if(!(updateTablename(tmpService)  != 0)) {
				setSQLErr(tmpService,KitConst.str144);

				this.callQuery(tmpService,KitConst.str99);
				this.callQuery(tmpService,KitConst.str100);

				tmpService.closeDB(this.debug);

				return 0; 
			}
			
			if (this.debug != 0)
				Sys.out.print(KitConst.str145).nl();

			if (!(updateColumn(tmpService)  != 0)) {
				setSQLErr(tmpService,KitConst.str146);
				this.callQuery(tmpService,KitConst.str99);
				this.callQuery(tmpService,KitConst.str100);
				restoreTableName();

				tmpService.closeDB(this.debug);

				return 0; 
			}
		}

		if (this.debug != 0)
			Sys.out.print(KitConst.str147).nl();

		// The old table goes to the temporary name so the fresh one can take tableName.
		if (!(this.callQuery(tmpService,getRenameTableQuery(Buf_n.toStr(this.tableName,Sys.context),this.renameBuf)) != 
						0)) {
			setSQLErr(tmpService,KitConst.str148);

			this.callQuery(tmpService,KitConst.str99);
			this.callQuery(tmpService,KitConst.str100);
			restoreTableName();

			tmpService.closeDB(this.debug);

			return 0; 
		}

		if (this.debug != 0)
			Sys.out.print(KitConst.str149).nl();

		// The fresh table gets every named column from getColType, whether or not it is
		// columnReady.
		if (!(this.callQuery(tmpService,getCreateTableQuery(Buf_n.toStr(this.tableName,Sys.context))) != 0)) {
			setSQLErr(tmpService,KitConst.str150);

			this.callQuery(tmpService,KitConst.str99);
			this.callQuery(tmpService,KitConst.str100);
			restoreTableName();

			tmpService.closeDB(this.debug);

			return 0; 
		}

		if (((this.lastIndex.size & 0xffff) == 0 ? 0 : 1) != 0 && (Str_n.equals(Buf_n.toStr(this.lastIndex,Sys.context),KitConst.str14,
			Sys.context)  ^ 1) != 0) {
			if(this.debug != 0)
				Sys.out.print(KitConst.str117).nl();
			
			if ((callQuery(tmpService,getDropIndexQuery(Buf_n.toStr(this.lastIndex,Sys.context)))  ^ 1) != 0) {
				setSQLErr(tmpService,KitConst.str118);

				this.callQuery(tmpService,KitConst.str99);
				this.callQuery(tmpService,KitConst.str100);
				restoreTableName();

				tmpService.closeDB(this.debug);

				return 0;
			}
		}

		if (this.debug != 0)
			Sys.out.print(KitConst.str151).nl();

		// The index is created with union 0, the str188 form of getCreateIndexQuery.
		setNewIndex(Buf_n.toStr(this.tableName,Sys.context));

		if (!(this.callQuery(tmpService,getCreateIndexQuery(Buf_n.toStr(this.tableName,Sys.context),getNewIndex(),
				(byte)0)) != 0)) {
			setSQLErr(tmpService,KitConst.str152);

			this.callQuery(tmpService,KitConst.str99);
			this.callQuery(tmpService,KitConst.str100);
			restoreTableName();

			tmpService.closeDB(this.debug);

			return 0; 
		}

		if (this.debug != 0)
			Sys.out.print(KitConst.str153).nl();

		// Copies the ready columns from the moved table into the fresh one, filtered by the
		// getColsNotNull list.
		if (!(this.callQuery(tmpService,getCopyTableQuery(this.renameBuf,Buf_n.toStr(this.tableName,Sys.context))) != 
						0)) {
			setSQLErr(tmpService,KitConst.str154);

			this.callQuery(tmpService,KitConst.str99);
			this.callQuery(tmpService,KitConst.str100);
			restoreTableName();
			tmpService.closeDB(this.debug);

			return 0; 
		}

		if (this.debug != 0)
			Sys.out.print(KitConst.str155).nl();

		// The count is reloaded because the copy can bring over fewer rows than before.
		this.lastRecordCount = this.currentRecord;
		
		this.setInt(KitConst.slotsqlTable_currentRecord, getRowCount(tmpService));

		if (this.debug != 0)
			Sys.out.print(KitConst.str122).printInt(this.currentRecord).nl();

		if (((this.currentRecord == -1) ? 1 : 0) != 0) {
			setSQLErr(tmpService,KitConst.str156);
			this.callQuery(tmpService,KitConst.str99);
			this.callQuery(tmpService,KitConst.str100);
			restoreTableName();
			this.setInt(KitConst.slotsqlTable_currentRecord, this.lastRecordCount);

			tmpService.closeDB(this.debug);

			return 0; 
		}
		if (this.debug != 0)
			Sys.out.print(KitConst.str157).nl();
			
		// The moved table is dropped only after the copy and the recount succeed.
		if ((callQuery(tmpService,getDropTableQuery(this.renameBuf)) ^ 1) != 0) {
			setSQLErr(tmpService,KitConst.str158);
			this.callQuery(tmpService,KitConst.str99);
			this.callQuery(tmpService,KitConst.str100);
			restoreTableName();

			tmpService.closeDB(this.debug);

			return 0; 
		}

		if(this.debug != 0)
			Sys.out.print(KitConst.str159).nl();
		
		if ((this.callQuery(tmpService,KitConst.str105) != 0)) {
			if ( this.debug != 0)
				Sys.out.print(KitConst.str106).nl();
			// lastIndex takes the new name only once str105 succeeds.
			this.lastIndex.copyFromBuf(this.newIndex);
		} else { 
			if ( this.debug != 0)
				Sys.out.print(KitConst.str107).nl();
			
			setSQLErr(tmpService,KitConst.str160);
			this.callQuery(tmpService,KitConst.str99);
			this.callQuery(tmpService,KitConst.str100);
			restoreTableName();
			tmpService.closeDB(this.debug);
			return 0;
		}

		if (this.debug != 0)
			Sys.out.print(KitConst.str162).nl();

		tmpService.closeDB(this.debug);
		return 1;
	}


	/**
	 * Returns the value of the result column named str164 from a query built from str163 and
	 * tableName, 0 when no row comes back, or -1 when the query itself fails; the statement is
	 * finalised in every case when a service is given.
	 */
	public int getRowCount(sqlite3Service sqlService) {
		int tmpRowCount = 0;
		int numOfCol;

		if ((sqlService == null ? 0 : 1) != 0) {
			Str_n.clear(this.query,Sys.context);
			Str_n.concat(this.query,KitConst.str163,Sys.context);
				
			Str_n.concat(this.query,KitConst.str31,Sys.context);
			Str_n.concat(this.query, Buf_n.toStr(this.tableName,Sys.context),Sys.context);
			Str_n.concat(this.query,KitConst.str29,Sys.context);

			if (sqlService.sendQuery(this.debug, this.query) != 0) {
				// When several rows come back, the last one's value is kept.
				while (sqlService.nextDataAval(this.debug) != 0) {
					numOfCol = sqlService.sqlite.sqlite3_packet.data.numOfCol;

					for(int j=0;((j >= numOfCol ? 0 : 1) != 0);j++) {
						if ((Str_n.equals(sqlService.sqlite.sqlite3_packet.data.colname[j],KitConst.str164,
								Sys.context)  != 0)) {
							tmpRowCount = Str_n.parseInt(sqlService.sqlite.sqlite3_packet.data.colval[j],Sys.context);
							break;
						}
					}
				}
			} else {
				tmpRowCount = -1;
			}

			sqlService.finalise();
		}

		return tmpRowCount;
	}


	/**
	 * Builds the table-existence check for the given name; callers read any returned row as the
	 * table existing.
	 */
	public StrRef getCheckTableQuery(StrRef tablename) {
		Str_n.clear(this.query,Sys.context);
		
		Str_n.concat(this.query,KitConst.str165,Sys.context);
		Str_n.concat(this.query,tablename,Sys.context);
		Str_n.concat(this.query,KitConst.str166,Sys.context);
		
		Str_n.concat(this.query,KitConst.str167,Sys.context);

		return this.query;
	}


	/**
	 * Builds a query for the named column on tableName; updateColumn treats its failure as the
	 * column being missing.
	 */
	public StrRef getCheckColumnQuery(StrRef colname) {
		Str_n.clear(this.query,Sys.context);

		Str_n.concat(this.query,KitConst.str28,Sys.context);
		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,colname,Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);
		Str_n.concat(this.query,KitConst.str30,Sys.context);
		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,Buf_n.toStr(this.tableName,Sys.context),Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);

		return this.query;
	}


	/**
	 * Builds the list of ready columns, each preceded by str170 and wrapped in str31 and str29;
	 * withQuot 1 opens with str168 and closes with str74, withQuot 0 opens with str169 and adds no
	 * closing.
	 */
	public StrRef getCols(byte withQuot) {
		Component cols;
		cols = Sys.app.lookup(this.children & 0xffff);

		Str_n.clear(this.colName,Sys.context);

		if (withQuot != 0)
			Str_n.concat(this.colName,KitConst.str168,Sys.context);
		else
			Str_n.concat(this.colName,KitConst.str169,Sys.context);

		while ((cols == null ? 0 : 1) != 0) {
			if (cols.type.is(KitConst.typesqlColumn) != 0) {
				if (((sqlColumn)cols).columnReady != 0) {
					Str_n.concat(this.colName,KitConst.str170,Sys.context);
					Str_n.concat(this.colName,KitConst.str31,Sys.context);
					Str_n.concat(this.colName,((sqlColumn)cols).getColName(),Sys.context);
					Str_n.concat(this.colName,KitConst.str29,Sys.context);
				}
			}

			cols = Sys.app.lookup(cols.nextSibling & 0xffff);
		}

		if (withQuot != 0)
			Str_n.concat(this.colName,KitConst.str74,Sys.context);

		return this.colName;
	}


	/**
	 * Builds the filter list for getCopyTableQuery: every ready column followed by str65, with
	 * str171 between entries; the coma flag skips the separator before the first one.
	 */
	public StrRef getColsNotNull() {
		Component cols;
		byte coma;
		
		cols = Sys.app.lookup(this.children & 0xffff);

		Str_n.clear(this.colName,Sys.context);

		coma = 1;

		while ((cols == null ? 0 : 1) != 0) {
			if (cols.type.is(KitConst.typesqlColumn) != 0) {
				if (((sqlColumn)cols).columnReady != 0) {
					if ((coma ^ 1) != 0) {
						Str_n.concat(this.colName,KitConst.str171,Sys.context);
					} else {
						coma = 0;
					}

					Str_n.concat(this.colName,KitConst.str31,Sys.context);
					Str_n.concat(this.colName,((sqlColumn)cols).getColName(),Sys.context);
					Str_n.concat(this.colName,KitConst.str29,Sys.context);

					Str_n.concat(this.colName,KitConst.str65,Sys.context);
				}
			}

			cols = Sys.app.lookup(cols.nextSibling & 0xffff);
		}

		return this.colName;
	}


	/**
	 * Builds the column definition list from str172 onward, one entry per named sqlColumn child,
	 * written as the name wrapped in str51, then str48, then its type, closed with str74.
	 */
	public StrRef getColType() {
		Component cols;

		Str_n.clear(this.colName,Sys.context);
		Str_n.clear(this.colVal,Sys.context);

		cols = Sys.app.lookup(this.children & 0xffff);

		Str_n.concat(this.colName,KitConst.str172,Sys.context);

		while ((cols == null ? 0 : 1) != 0) {
			if ((cols.type.is(KitConst.typesqlColumn) != 0) &&
				((Str_n.equals(((sqlColumn)cols).getColName(),KitConst.str14,Sys.context) ^ 1) != 0)) {
				Str_n.concat(this.colName,KitConst.str170,Sys.context);
				Str_n.concat(this.colName,KitConst.str51,Sys.context);
				Str_n.concat(this.colName,((sqlColumn)cols).getColName(),Sys.context);
				Str_n.concat(this.colName,KitConst.str51,Sys.context);
				Str_n.concat(this.colName,KitConst.str48,Sys.context);
				Str_n.concat(this.colName,((sqlColumn)cols).getTypeStr(),Sys.context);
			}

			cols = Sys.app.lookup(cols.nextSibling & 0xffff);
		}

		Str_n.concat(this.colName,KitConst.str74,Sys.context);

		return this.colName;
	}


	/**
	 * getColType is called before query is filled, since it writes colName and not query.
	 */
	public StrRef getCreateTableQuery(StrRef tablename) {
		StrRef coltype;
		
		Str_n.clear(this.query,Sys.context);
		coltype = getColType();
		
		Str_n.concat(this.query,KitConst.str173,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,tablename,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,coltype,Sys.context);
		Str_n.concat(this.query,KitConst.str32,Sys.context);

		return this.query;
	}


	/**
	 * Builds the add-column query for tableName from the given column name and type.
	 */
	public StrRef getAddColumnQuery(StrRef colname,StrRef coltype) {
		Str_n.clear(this.query,Sys.context);

		Str_n.concat(this.query,KitConst.str174,Sys.context);
		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,Buf_n.toStr(this.tableName,Sys.context),Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);

		Str_n.concat(this.query,KitConst.str175,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,colname,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,KitConst.str48,Sys.context);
		Str_n.concat(this.query,coltype,Sys.context);
		Str_n.concat(this.query,KitConst.str32,Sys.context);

		return this.query;
	}


	/**
	 * Builds the drop query for the given table name.
	 */
	public StrRef getDropTableQuery(StrRef tablename) {
		Str_n.clear(this.query,Sys.context);
		Str_n.concat(this.query,KitConst.str176,Sys.context);
		
		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,tablename,Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);

		Str_n.concat(this.query,KitConst.str32,Sys.context);

		return this.query;
	}


	/**
	 * Builds the rename query from originalTable to newName.
	 */
	public StrRef getRenameTableQuery(StrRef originalTable,StrRef newName) {
		Str_n.clear(this.query,Sys.context);
		Str_n.concat(this.query,KitConst.str174,Sys.context);
		
		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,originalTable,Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);

		Str_n.concat(this.query,KitConst.str177,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,newName,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,KitConst.str32,Sys.context);

		return this.query;

	}


	/**
	 * Builds the copy query from originalTable into newTable; each getCols and getColsNotNull
	 * result is appended before the next call overwrites colName.
	 */
	public StrRef getCopyTableQuery(StrRef originalTable, StrRef newTable) {
		Str_n.clear(this.query,Sys.context);
		Str_n.concat(this.query,KitConst.str178,Sys.context);

		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,newTable,Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);

		Str_n.concat(this.query,getCols((byte)1),Sys.context);
		Str_n.concat(this.query,KitConst.str179,Sys.context);
		Str_n.concat(this.query,getCols((byte)0),Sys.context);

		Str_n.concat(this.query,KitConst.str30,Sys.context);
		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,originalTable,Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);

		Str_n.concat(this.query,KitConst.str62,Sys.context);

		Str_n.concat(this.query,getColsNotNull(),Sys.context);
		Str_n.concat(this.query,KitConst.str32,Sys.context);

		return this.query;
	}


	/**
	 * Builds the insert for one row: the timestamp first, then the current value of each ready
	 * column.
	 */
	public StrRef getUpdateQuery() {
		Component cols;

		Str_n.clear(this.query,Sys.context);

		Str_n.clear(this.colName,Sys.context);
		Str_n.clear(this.colVal,Sys.context);

		cols = Sys.app.lookup(this.children & 0xffff);

		Str_n.concat(this.colName,KitConst.str168,Sys.context);

		// The first value is str180, the UTC time string and str51, matching the first name, which
		// comes from str168.
		Str_n.concat(
			Str_n.concat(
				Str_n.concat(this.colVal,
						KitConst.str180,Sys.context),
					this.getUTCTimeString(),Sys.context),
				KitConst.str51,Sys.context);

		// Names and values are appended in the same loop, so each value lines up with its column
		// name.
		while ((cols == null ? 0 : 1) != 0) {
			if (cols.type.is(KitConst.typesqlColumn) != 0) {
				if (((sqlColumn)cols).columnReady != 0) {
					Str_n.concat(this.colName,KitConst.str170,Sys.context);
					Str_n.concat(this.colName,KitConst.str31,Sys.context);
					Str_n.concat(this.colName,((sqlColumn)cols).getColName(),Sys.context);
					Str_n.concat(this.colName,KitConst.str29,Sys.context);

					Str_n.concat(this.colVal,KitConst.str170,Sys.context);
					Str_n.concat(this.colVal,((sqlColumn)cols).getInStr(),Sys.context);
				}
			}

			cols = Sys.app.lookup(cols.nextSibling & 0xffff);
		}

		Str_n.concat(this.colName,KitConst.str74,Sys.context);
		Str_n.concat(this.colVal,KitConst.str74,Sys.context);

		Str_n.concat(this.query,KitConst.str181,Sys.context);
		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,Buf_n.toStr(this.tableName,Sys.context),Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);
		Str_n.concat(this.query,this.colName,Sys.context);
		Str_n.concat(this.query,KitConst.str182,Sys.context);
		Str_n.concat(this.query,this.colVal,Sys.context);
		Str_n.concat(this.query,KitConst.str32,Sys.context);

		return this.query;
	}


	/**
	 * Builds the delete query for tableName with nrow written in as a decimal number.
	 */
	public StrRef getDeleteNRowQuery(int nrow) {
		Str_n.clear(this.query,Sys.context);
		
		int nrowtmp = nrow;

		Str_n.concat(this.query,KitConst.str183,Sys.context);

		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,Buf_n.toStr(this.tableName,Sys.context),Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);

		Str_n.concat(this.query,KitConst.str184,Sys.context);
		Str_n.concat(this.query,KitConst.str31,Sys.context);
		Str_n.concat(this.query,Buf_n.toStr(this.tableName,Sys.context),Sys.context);
		Str_n.concat(this.query,KitConst.str29,Sys.context);


		Str_n.concat(this.query,KitConst.str185,Sys.context);

		Str_n.concat(this.query,Sys_n.intStr(nrowtmp,Sys.context),Sys.context);

		Str_n.concat(this.query,KitConst.str186,Sys.context);

		return this.query;
	}


	/**
	 * Builds newIndex as this.tableName followed by str187; every caller here passes that same
	 * name as the argument.
	 */
	public void setNewIndex(StrRef tablename) {
		this.newIndex.clear();
		this.newIndex.concat(Buf_n.toStr(this.tableName,Sys.context));
		this.newIndex.concat(KitConst.str187);
	}


	public StrRef getNewIndex() {
		return Buf_n.toStr(this.newIndex,Sys.context);
	}


	/**
	 * union 0 starts the query with str188 and union 1 with str189; the rest names the index and
	 * the table.
	 */
	public StrRef getCreateIndexQuery(StrRef tablename, StrRef indexName, byte union) {
		Str_n.clear(this.query,Sys.context);

		if((union ^ 1) != 0)
			Str_n.concat(this.query,KitConst.str188,Sys.context);
		else
			Str_n.concat(this.query,KitConst.str189,Sys.context);
		
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,indexName,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);

		Str_n.concat(this.query,KitConst.str190,Sys.context);

		Str_n.concat(this.query,KitConst.str166,Sys.context);
		Str_n.concat(this.query,tablename,Sys.context);
		Str_n.concat(this.query,KitConst.str166,Sys.context);

		Str_n.concat(this.query,KitConst.str191,Sys.context);

		Str_n.concat(this.query,KitConst.str32,Sys.context);

		return this.query;
	}


	/**
	 * Builds the drop query for the given index name.
	 */
	public StrRef getDropIndexQuery(StrRef indexName) {
		Str_n.clear(this.query,Sys.context);

		Str_n.concat(this.query,KitConst.str192,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,indexName,Sys.context);
		Str_n.concat(this.query,KitConst.str51,Sys.context);
		Str_n.concat(this.query,KitConst.str32,Sys.context);

		return this.query;
	}


	/**
	 * Validates and joins the service queue; a refused join sets maxTable, which halts execute.
	 * Without a service it sets -4 instead.
	 */
	public void init() {
		sqlite3Service tmpService;

		tmpService = this.getService();

		if ((tmpService != null ? 0 : 1) != 0) {
			setErr(-4,null,null,null);
		} else {
			validate();

			if ((tmpService.getQueue().enqueue(this) ^ 1) != 0) {
				this.maxTable = 1;
				setErr(-8,KitConst.str14,KitConst.str14,KitConst.str14);
			}
		}

		// The size text and the schedule are set up whether or not a service was found.
		updateQueueSize();
		initRecordType();
	}


	/**
	 * Formats the time service's clock as year, str47, month text, str47, day, str48, hour, str49,
	 * minute, str49, second, padding each field below 10 with str7; returns str36 without a time
	 * service.
	 */
	public StrRef getUTCTimeString() {
		DateTimeServiceStd dt;
		
		long nanos;

		dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		if((dt == null ? 0 : 1) != 0) {
			nanos = dt.nanos;

			this.tempDT.reset();
			// reset clears the fields of the previous call before fromNanos fills them in.
			this.tempDT.fromNanos(nanos);
			this.tempDTBuf.clear();
			this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.year & 0xffff,Sys.context));
			this.tempDTBuf.concat(KitConst.str47);
			// Uses month text from the month table rather than a number, indexed by month-1.
			this.tempDTBuf.concat(month[(this.tempDT.month & 0xff) - 1]);
			this.tempDTBuf.concat(KitConst.str47);
			if ((((this.tempDT.day & 0xff) < 10) ? 1 : 0) != 0) {
				this.tempDTBuf.concat(KitConst.str7);
			}
			this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.day & 0xff,Sys.context));

			this.tempDTBuf.concat(KitConst.str48);
			if ((((this.tempDT.hour & 0xff) < 10) ? 1 : 0) != 0) {
				this.tempDTBuf.concat(KitConst.str7);
			}
			this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.hour & 0xff,Sys.context));

			this.tempDTBuf.concat(KitConst.str49);

			if ((((this.tempDT.minute & 0xff) < 10) ? 1 : 0) != 0) {
				this.tempDTBuf.concat(KitConst.str7);
			}
			this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.minute & 0xff,Sys.context));
			
			this.tempDTBuf.concat(KitConst.str49);

			if ((((this.tempDT.second & 0xff) < 10) ? 1 : 0) != 0) {
				this.tempDTBuf.concat(KitConst.str7);
			}
			this.tempDTBuf.concat(Sys_n.intStr(this.tempDT.second & 0xff,Sys.context));

			return Buf_n.toStr(this.tempDTBuf,Sys.context);
		}
		return KitConst.str36; 
	}


	/**
	 * Checks the time service, the table name, the columns and the row limit in that order, and
	 * returns 1 when the name and the columns pass; the service's checkValidate runs after every
	 * check that gets past the time service.
	 */
	public byte validate() {
		DateTimeServiceStd dt;
		sqlite3Service sqlService;
		byte ret = 1;


		dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		
		// Set here and cleared only when the time service is missing, which also arms the
		// 5000000000-tick retry wait.
		this.timeServiceOk = 1;
		if ((dt != null ? 0 : 1) != 0) {
			setErr(-7, null, null, null);
			this.timeServiceOk = 0;
			setTimeServiceTimeout();
			return 0;
		}

		if ((this.validateName()  ^ 1) != 0)
			ret = 0;
		else { 
			if ((this.validateChild()  ^ 1) != 0) {
				ret = 0;
			} else { 
				// The row limit is checked again only when it changed or is 0, so an unchanged
				// limit is not requested from the service twice.
				if( (lastMaxRecord == maxRecord ? 0 : 1) != 0 || (maxRecord == 0 ? 1 : 0) != 0)	
					validateMaxRecord();
			}
		}

		sqlService = this.getService();
		
		if ((sqlService == null ? 0 : 1) != 0) { 
			sqlService.checkValidate();
		}

		return ret;
	}


	/**
	 * Returns 1 when there is at least one sqlColumn child and every child passes validateColumn.
	 * isReady starts at 1 and is ANDed with each column's result, so one bad column leaves it 0.
	 */
	public byte validateChild() {
		byte ret = 0;
		Component children;

		children = Sys.app.lookup(this.children & 0xffff);

		this.setBool(KitConst.slotsqlTable_isReady, (byte)1);

		while ((children == null ? 0 : 1) != 0) {
			if (children.type.is(KitConst.typesqlColumn) != 0) {
				ret = 1;

				this.setBool(KitConst.slotsqlTable_isReady, (byte)(isReady & ((sqlColumn)children).validateColumn()));
			}

			children = Sys.app.lookup(children.nextSibling & 0xffff);
		}

		// No column gives -1; a bad column sets status str193 and returns 0.
		if(ret == 0) {
			setErr(-1, null, null, null);
			ret = 0;
		} else if ((this.isReady ^ 1) != 0) {
			this.status.copyFromStr(KitConst.str193);

			changed(KitConst.slotsqlBase_status);

			ret = 0;
		} else {
			setOk();
			this.setBool(KitConst.slotsqlTable_isReady, (byte)1);
			ret = 1;
		}
		return ret;
	}


	/**
	 * Fails with -5 when both names equal str14, and with -6 naming the other table when another
	 * sqlTable under the same service, with a different component name, already uses the requested
	 * name as its request or as its current name.
	 */
	public byte validateName() {
		if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf,Sys.context),KitConst.str14,Sys.context)  != 0) && 
			(Str_n.equals(Buf_n.toStr(this.tableName,Sys.context),KitConst.str14,Sys.context) != 0)) {
			setErr(-5, KitConst.str14, KitConst.str14, KitConst.str14);
			return 0;
		}

		// The duplicate check runs only when a name is requested.
		if ((Str_n.equals(Buf_n.toStr(this.tableNameBuf,Sys.context),KitConst.str14,Sys.context) ^ 1) != 0) {
			Component temp;
			Component service;
			
			service = this.getService();

			if ((service == null ? 0 : 1) == 0) {
				setErr(-4, null, null, null);
				return 0;
			}

			setOk();
			this.setBool(KitConst.slotsqlTable_isReady, (byte)1);

			// another table under the same service must not use this name
			temp = Sys.app.lookup(service.children & 0xffff);

			while((temp == null ? 0 : 1) != 0) {
				if( (temp.type.is(KitConst.typesqlTable) != 0) && (Str_n.equals(temp.name,this.name,Sys.context)  ^ 1) != 0 &&
					(Str_n.equals(Buf_n.toStr(this.tableNameBuf,Sys.context),
						Buf_n.toStr(((sqlTable)temp).tableNameBuf,Sys.context),Sys.context) != 0 ||
					 Str_n.equals(Buf_n.toStr(this.tableNameBuf,Sys.context),
						Buf_n.toStr(((sqlTable)temp).tableName,Sys.context),Sys.context) != 0)) {
					setErr(-6,null,null,temp.name);
					return 0;
				}

				temp = Sys.app.lookup(temp.nextSibling & 0xffff);
			}
		}

		setOk();
		return 1;
	}


	/**
	 * Reports -2 for the first sqlColumn child that is not columnReady, -1 when there are none,
	 * and otherwise marks the table ready.
	 */
	public void chkIsOk() {
		Component children;

		boolean hasChild = false;
		
		children = Sys.app.lookup(this.children & 0xffff);

		while ((children == null ? 0 : 1) != 0) {
			if (children.type.is(KitConst.typesqlColumn) != 0) {
				
				hasChild = true;

				if ((((sqlColumn)children).columnReady ^ 1) != 0) {
					setErr(-2,children.name,null,null);

					return;
				}
			}

			children = Sys.app.lookup(children.nextSibling & 0xffff);
		}

		if(!hasChild) {
			setErr(-1, null, null, null);
			return;
		}

		setOk();
		this.setBool(KitConst.slotsqlTable_isReady, (byte)1);
	}


	/**
	 * Sets the earliest tick, 5000000000 ticks from now, at which execute retries validate after a
	 * missing time service.
	 */
	public void setTimeServiceTimeout() {
		this.timeServiceTimeout = Sys_n.ticks(Sys.context) + 5000000000L; 
	}


	/**
	 * Sets the status text for an error code; codes -6, -3 and -2 add their parameters. Every code
	 * except -8 then announces status and clears isReady.
	 */
	public void setErr(int errType, StrRef param1, StrRef param2, StrRef param3) {
		switch(errType) {
			case -10:{
				this.status.copyFromStr(KitConst.str202);
				break;
			}
			case -9:{
				this.status.copyFromStr(KitConst.str201);
				break;
			}
			// -8 only writes the text, without announcing status or clearing isReady.
			case -8:{
				this.status.copyFromStr(KitConst.str60);
				return;
			}
			case -7:{
				this.status.copyFromStr(KitConst.str200);
				break;
			}
			case -6:{
				this.status.copyFromStr(KitConst.str199);
				this.status.concat(KitConst.str18);
				this.status.concat(param3);
				this.status.concat(KitConst.str19);
				break;
				}
			case -5:{
				this.status.copyFromStr(KitConst.str197);
				break;}
			case -4:{
				this.status.copyFromStr(KitConst.str198);
				break;}
			case -3:{
				this.status.copyFromStr(KitConst.str195);
				this.status.concat(param1);
				this.status.concat(KitConst.str74);
				break;
				}
			case -2:{
				this.status.copyFromStr(KitConst.str196);
				this.status.concat(param1);
				this.status.concat(KitConst.str8);
				this.status.concat(param2);
				this.status.concat(KitConst.str74);
				break;}
			case -1:{
				this.status.copyFromStr(KitConst.str194);
				break;}
		}
		
		changed(KitConst.slotsqlBase_status);
		this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
	}


	/**
	 * Writes msg, str203, str204 and the service's error name into status and announces it;
	 * isReady is left as it is.
	 */
	public void setSQLErr(sqlite3Service sqlService, StrRef msg) {
		StrRef errName;

		this.status.copyFromStr(msg);

		this.status.concat(KitConst.str203);
		this.status.concat(KitConst.str204);

		errName = sqlService.getErr();
		
		// str205 stands in when the service gives no error name.
		if ((errName != null ? 0 : 1) != 0) {
			errName = KitConst.str205;
		}

		this.status.concat(errName);

		if(this.debug != 0)
			Sys.out.print(KitConst.str206).print(errName).nl();
		
		changed(KitConst.slotsqlBase_status);
	}



	/** Puts back the name updateTablename found, after a rollback undid its rename or create. */
	private void restoreTableName() {
		this.tableName.copyFromBuf(this.prevTableName);
		changed(KitConst.slotsqlTable_tableName);
	}

	/**
	 * Marks the table ready and resets status through setStatusOk.
	 */
	public void setOk() {
		this.setBool(KitConst.slotsqlTable_isReady, (byte)1);
		setStatusOk();
	}


	public byte isCov() {
		return this.isCovRec;
	}


	public byte isTrigger() {
		return this.isTriggerOnly;
	}


	public byte isOnHour() {
		return this.isOnHourRec;
	}


	/**
	 * Returns 1 when the aligned schedule is due now. Below 60 it compares intervCount with the
	 * clock written as hour*100+minute, so 13:05 gives 1305; otherwise it returns 1 when
	 * intervCount equals the packed year-month-day-hour-minute number.
	 */
	public byte isOnHourActivated(long intervCount) {
		DateTimeServiceStd dt;

		long nowSec;
		long nowMin;

		int nowMinInt;

		dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		if((dt == null ? 0 : 1) != 0) {
			if((this.recordInterval >= 60 ? 0 : 1) != 0) {
				nowMin = (dt.hour & 0xff) * 100 + (dt.minute & 0xff);
				if (((intervCount != nowMin) ? 1 : 0) != 0) {
					nowMinInt = (dt.minute & 0xff);
					if ((((this.recordInterval != 0) && (nowMinInt % this.recordInterval)==0) ? 1 : 0) != 0 || ((nowMinInt==0) ? 1 : 0) != 0) {
						return 1;
					}
				}
			} else {
				nowSec = dt.year * 100000000L + (dt.month & 0xff) * 1000000L + (dt.day & 0xff) * 10000L +
								 (dt.hour & 0xff) * 100L + (dt.minute & 0xff);
				
				if ((intervCount == nowSec)) {
						return 1;
				}
			}
		}

		return 0;
	}


	/**
	 * Returns the next aligned fire time: hour*100+minute for intervals below 60, otherwise the
	 * next multiple of recordInterval minutes packed as year-month-day-hour-minute; -1 without a
	 * time service.
	 */
	public long getNextOnHour() {
		DateTimeServiceStd dt;
		
		long rawTime;
		long nowFormatted;
		
		int nowMin;
		
		int newHour;
		int newMinInt;
		
		long newMinStr;

		dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		if((dt == null ? 0 : 1) != 0) {
			if((this.recordInterval >= 60 ? 0 : 1) != 0) {
				return (dt.hour & 0xff) * 100 + (dt.minute & 0xff);
			} 

			nowFormatted = dt.year * 100000000L + (dt.month & 0xff) * 1000000L + (dt.day & 0xff) * 10000L +
							 (dt.hour & 0xff) * 100L + (dt.minute & 0xff);

			nowMin = (dt.hour & 0xff) * 60 + (dt.minute & 0xff);
			// Rounds up to the next slot: at 13:05 with interval 120, 785/120 = 6, plus 1 is 7,
			// times 120 is 840, which is 14:00.
			nowMin = (nowMin / this.recordInterval) + 1;
			nowMin = this.recordInterval * nowMin;

			// 1440 minutes or more means the next slot falls after midnight, for example 23:30
			// with interval 120 gives 1440.
			if ((nowMin >= 1440 ? 1 : 0) != 0) {
				// next slot falls on the following day
				this.onHourDt.reset();
				this.onHourDt.utcOffset = dt.utcOffset;

				this.onHourDt.year = (short)dt.year;
				this.onHourDt.month = (byte)(dt.month & 0xff);
				this.onHourDt.day = (byte)(dt.day & 0xff);
				this.onHourDt.hour = (byte)0;
				this.onHourDt.minute = (byte)0;
				this.onHourDt.second = (byte)0;

				rawTime = this.onHourDt.toNanos();
				// Adds one day, 86400000000000 nanoseconds, to midnight of today, then reads the
				// date back so month and year ends roll over.
				rawTime += 24 * 60 * 60 * 1000000000L; 

				this.onHourDt.reset();
				this.onHourDt.utcOffset = dt.utcOffset;
				this.onHourDt.fromNanos(rawTime);

				rawTime = (this.onHourDt.year & 0xffff) * 100000000L + (this.onHourDt.month & 0xff) * 1000000L +
									(this.onHourDt.day & 0xff) * 10000L + (this.onHourDt.hour & 0xff) * 100L +
										(this.onHourDt.minute & 0xff);

				return rawTime;
			} else {
				// A same-day slot is split into hour and minute, 840 giving 14 and 0.
				newHour = nowMin / 60;
				newMinInt = nowMin % 60;
			}

			newMinStr = dt.year * 100000000L + (dt.month & 0xff) * 1000000L + (dt.day & 0xff) * 10000L +
							 newHour * 100L + newMinInt;

			return newMinStr;
		}

		return -1;
	}


	/**
	 * Sets the schedule flags from recordType and stamps intervCount in the unit that execute's
	 * branch for that type compares against; types 0 and 3 leave intervCount as it is.
	 */
	public void initRecordType() {
		DateTimeServiceStd dt;

		switch(this.recordType & 0xff) {
			case 1:
			case 2:{
				this.isCovRec = 0;
				this.isTriggerOnly = 0;
				
				if (2 == (this.recordType & 0xff)) {
					this.isOnHourRec = 1;

					dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
					
					if((dt == null ? 0 : 1) != 0) {
						// Type 2 starts counting from the current minute of the day, so an
						// interval of 60 or more fires one interval after now.
						intervCount = (dt.hour & 0xff) * 60 + (dt.minute & 0xff);
					}
				} else {
					this.isOnHourRec = 0;

					// Type 1 starts its tick interval from now.
					intervCount = Sys_n.ticks(Sys.context);
				}
				break;
			}
			case 0:{
				this.isCovRec = 1;
				this.isOnHourRec = 0;
				this.isTriggerOnly = 0;
				break;
			}
			case 3:{
				this.isCovRec = 0;
				this.isOnHourRec = 0;
				this.isTriggerOnly = 1;
				break;}
			default: {
				this.isCovRec = 0;
				this.isOnHourRec = 0;
				this.isTriggerOnly = 0;

				dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

				if((dt == null ? 0 : 1) != 0) {
					// Types 4 and above stamp the current minute, so a change made in a midnight
					// minute does not fire in that same minute.
					intervCount = dt.year * 100000000L + (dt.month & 0xff) * 1000000L + (dt.day & 0xff) * 10000L +
									 (dt.hour & 0xff) * 100L + (dt.minute & 0xff);
				}
			}
		}
	}



	/**
	 * Writes the local date and time of the time service into lastRecorded with numeric fields
	 * padded by str7 below 10, followed by the UTC offset, and announces the slot.
	 */
	public void updateLastRecorded() {
		DateTimeServiceStd dt;

		dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		if((dt == null ? 0 : 1) != 0) {
			this.lastRecorded.clear();
			this.lastRecorded.concat(Sys_n.intStr(dt.year,Sys.context));
			this.lastRecorded.concat(KitConst.str47);

			if ((((dt.month & 0xff) < 10) ? 1 : 0) != 0) {
				this.lastRecorded.concat(KitConst.str7);
			}
			this.lastRecorded.concat(Sys_n.intStr(dt.month & 0xff,Sys.context));

			this.lastRecorded.concat(KitConst.str47);
			if ((((dt.day & 0xff) < 10) ? 1 : 0) != 0) {
				this.lastRecorded.concat(KitConst.str7);
			}
			this.lastRecorded.concat(Sys_n.intStr(dt.day & 0xff,Sys.context));

			this.lastRecorded.concat(KitConst.str48);
			if ((((dt.hour & 0xff) < 10) ? 1 : 0) != 0) {
				this.lastRecorded.concat(KitConst.str7);
			}
			this.lastRecorded.concat(Sys_n.intStr(dt.hour & 0xff,Sys.context));

			this.lastRecorded.concat(KitConst.str49);
			if ((((dt.minute & 0xff) < 10) ? 1 : 0) != 0) {
				this.lastRecorded.concat(KitConst.str7);
			}
			this.lastRecorded.concat(Sys_n.intStr(dt.minute & 0xff,Sys.context));

			this.lastRecorded.concat(KitConst.str49);
			if ((((dt.second & 0xff) < 10) ? 1 : 0) != 0) {
				this.lastRecorded.concat(KitConst.str7);
			}
			this.lastRecorded.concat(Sys_n.intStr(dt.second & 0xff,Sys.context));

			int offset = dt.utcOffset;

			// Whole-hour offsets are shown in hours with str57, so 7200 gives 2; any other offset,
			// for example 19800, is shown as it is with str58.
			if ((((offset % 3600)==0) ? 1 : 0) != 0) {
				this.lastRecorded.concat(KitConst.str34)
					.concat(Sys_n.intStr(offset / 3600,Sys.context))
					.concat(KitConst.str57);
			} else {
				this.lastRecorded.concat(KitConst.str34)
					.concat(Sys_n.intStr(offset,Sys.context))
					.concat(KitConst.str58);
			}
			changed(KitConst.slotsqlTable_lastRecorded);
		}
	}


	/**
	 * Puts the column in the first empty slot of 20 and returns its index, or -1 when all are
	 * taken.
	 */
	public int registerColumn(sqlColumn src) {
		 for(int i=0;(i >= 20 ? 0 : 1) != 0;i++) {
			 if((this.cols[i] != null ? 0 : 1) != 0) {
				 this.cols[i] = src;
				 
				 return i;
			 }
		 }

		 return -1;
	}


	/**
	 * Clears the slot only when it still holds src; columnNo must be below 20.
	 */
	public void unregisterColumn(int columnNo,sqlColumn src) {
		if ((columnNo < 0 ? 0 : 1) != 0 && (this.cols[columnNo] != src ? 0 : 1) != 0) {
			this.cols[columnNo] = null;
		}
		columnNo = -1;
	}

	/**
	 * Reserves a changed row limit from the service and rejects 0. If the service refuses, a first
	 * limit (lastMaxRecord 0) reports -9, while a later change sets maxRecord back to the last
	 * accepted value.
	 */
	public void validateMaxRecord() {
		sqlite3Service tmpService;

		if ((lastMaxRecord == maxRecord ? 0 : 1) != 0) {
			tmpService = this.getService();
								
			if ((tmpService == null ? 0 : 1) != 0) {
				// Asks for the difference only: going from 100 to 150 requests 50; lastMaxRecord
				// takes the new value only when the request succeeds and the limit is not 0.
				if ((tmpService.requestLimit(maxRecord-lastMaxRecord)  ^ 1) == 0 && (maxRecord == 0 ? 1 : 0) == 0) {
					setOk();
					lastMaxRecord = maxRecord;
				} else { 
					if ((maxRecord == 0 ? 1 : 0) != 0) {
						setErr(-10, KitConst.str14, KitConst.str14, KitConst.str14);
						this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
					} else { 
						if ((lastMaxRecord == 0 ? 1 : 0) != 0) {
							setErr(-9, KitConst.str14, KitConst.str14, KitConst.str14);
							this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
						} else {
							this.setInt(KitConst.slotsqlTable_maxRecord,lastMaxRecord);
						}
					}
				}
			}
		} else {
			// An unchanged limit of 0 is still reported as -10 and leaves the table not ready.
			if ((maxRecord == 0 ? 1 : 0)	!= 0) {
				setErr(-10, KitConst.str14, KitConst.str14, KitConst.str14);
				this.setBool(KitConst.slotsqlTable_isReady, (byte)0);
			}
		}
	}


	/**
	 * Default settings: recordType 2 with interval 5, maxRecord 100, retryInterval 3,
	 * currentRecord -1 (unknown until counted), and stepComplete 1 so no failed insert is pending
	 * at start.
	 */
	public void _iInit() { 
		super._iInit();
		this.type = KitConst.typesqlTable;
		this.isReady = (byte)0;
		this.trigger = (byte)0;
		this.lastRecorded._iInit(48);
		this.recordUpdated = (byte)0;
		this.weekStartDay = 1;
		this.recordType = (byte)2;
		this.recordInterval = 5;
		this.maxRecord = 100;
		this.currentRecord = -1;
		this.queueSize._iInit(64);
		this.queueSize.copyFromStr( KitConst.str14);
		this.tableName._iInit(32);
		this.tableNameBuf._iInit(32);
		this.lastIndex._iInit(64);
		this.newIndex._iInit(64);
		this.retryInterval = 3;
		this.lastTableNameBuf._iInit(32);
		this.prevTableName._iInit(32);
		this.lastTableNameBuf.copyFromStr( KitConst.str14);
		this.isCallUpdateStruc = (byte)0;
		this.isCallSyncStruc = (byte)0;
		this.isCallUpdateRec = (byte)0;
		this.qInterrupt = (byte)0;
		this.timeServiceOk = (byte)0;
		this.timeServiceTimeout = (long)0;
		this.revalidate = (byte)0;
		this.step = 0;
		this.stepComplete = (byte)1;
		this.lastRecordCount = 0;
		this.tempDT._iInit();
		this.tempDTBuf._iInit(20);
		this.isOnHourRec = (byte)0;
		this.onHourDt._iInit();
		this.queue._iInit();
		this.intervCount = (long)0;
		this.isCovRec = (byte)0;
		this.isTriggerOnly = (byte)0;
		this.lastTrigger = (byte)0;
		Str_n._iInit(this.query,1024,Sys.context);
		Str_n._iInit(this.colName,1032,Sys.context);
		Str_n._iInit(this.colVal,768,Sys.context);
		Str_n._iInit(this.renameBuf,64,Sys.context);
		this.oneShotUpdated = (byte)0;
		this.oneShotTimer = (long)0;
		this.oneShotTimeout = 5000000000L;
		this.maxTable = (byte)0;
		this.initDly = (long)5;
		this.initDlyCounter = (long)0;
		this.startupFlag = (byte)0;
		this.retryCount = 0;
		this.retryDly = (long)0;
		this.lastMaxRecord = 0;
	}
}
