/*
 * Runs a BACnet server schedule object for one instance number and publishes its output, which is
 * 0, 1 or 2. execute drives two timed passes: updateStatus checks services, network, enable and
 * instance registration about every checkStateTimeout seconds, and updatePoint evaluates the
 * schedule about every updateTimeout seconds. Evaluation reads the effective period, up to four
 * exception periods, the weekly entries and the default from BACSvrScheduleClass through its
 * shared static param_sch. An applicable exception is taken first, otherwise the weekly day or the
 * default; the winner is written back with setSchdulePresentValueB and described in currentEvent.
 * A second search over today and up to seven following days finds the next entry that would change
 * the output. Points claim a slot in the static ScheduleB table by instance number, and a slot
 * held by another point leaves this one in fault.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Inherits enable, status, setInt/setBool/setLong, setFaultCause and the execute/changed hooks
 * from FwPoint; every status value written here goes through the FwPoint status slot.
 */
public class BACSvrSchBool extends  FwPoint
{
	/**
	 * Starts at -1 from _iInit. It is used as an index into ScheduleB and into the schedule data,
	 * so registration needs it to be below 32, below svrCount_schB, and below 16 when
	 * BACnetService.isPlatformV3 returns 0.
	 */
	public  int    instanceNumber;
	public  Buf    objName     = new Buf();
	/**
	 * Present output. setBool writes it from a winning exception or weekly entry or from the
	 * schedule default, and the next-event search skips any candidate whose value equals it.
	 */
	public  byte   out;

	/**
	 * Text built by updateEvent naming what set out: an exception period, a weekday, the default,
	 * or no active weekly entry.
	 */
	public  Buf    currentEvent = new Buf();
	public  Buf    nextEventTime = new Buf();
	/**
	 * Whole seconds taken from nextDT.toNanos() divided by 10^9 when a next event is found, and
	 * reset to 0 by clearNextEvent.
	 */
	public  long   nextEventSeconds;
	/**
	 * Written through its slot by getNextEvent with the value of the next change.
	 */
	public  byte   nextOut;

	/**
	 * Set to 1 in _iInit and changed only by checkFirmware. While it is 0, execute returns at once
	 * and changed forwards just two slots.
	 */
	public  byte    firmwareMatched;

	/**
	 * Scratch record for the next-event search. It is reset at the start of getNextEvent and again
	 * before the weekly pass, so nothing from an earlier day carries over.
	 */
	public  bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();


	/**
	 * Returns 1 only when enable is nonzero, instanceNumber is not negative and a
	 * BACServerNetwork.net exists. Later callers rely on this to keep negative instance numbers
	 * out of updatePoint.
	 */
	public byte isConfigOk()
	{
		return (super.enable!=0) && (instanceNumber>=0) && (BACServerNetwork.net!=null) ? (byte)1 : (byte)0;
	}

	public void checkFirmware()
	{
		// If the platform service cannot be found, firmwareMatched keeps its previous value, which
		// is 1 after _iInit.
		EasyIOPlatform pform = (EasyIOPlatform) Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);

		if(pform!=null)
		{
			// startsWith returns nonzero when the version text begins with str50. That match marks
			// the firmware as unsupported.
			if( Str_n.startsWith(Buf_n.toStr(pform.Version,Sys.context), KitConst.str50,Sys.context) !=0)
			{
				this.firmwareMatched = 0;
			}
			else
			{
				this.firmwareMatched = 1;
			}
		}
	}

	public void start()
	{
		// On a mismatch the point goes to status 2 with its own fault text, and started stays 0,
		// so updatePoint never runs for it.
		if(this.firmwareMatched==0)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			this.setFaultCause(KitConst.str104);
		}
		else
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
			this.setFaultCause(KitConst.str5);

			// Both counters start at the current tick. The first status pass therefore waits
			// checkStateTimeout seconds and the first evaluation waits updateTimeout seconds.
			this.checkStateCounter = Sys_n.ticks(Sys.context);
			this.updateCounter     = Sys_n.ticks(Sys.context);
			this.started           = 1;
			this.initObjName       = 1;
			this.startupWrite      = 1;
		}

	}

	public void stop()
	{
		// Frees this point's ScheduleB slot so another point can take the same instance number.
		this.unregPoint();
	}

	public void execute()
	{
		// check firmware

		if(this.firmwareMatched==0)
		{
			return ;
		}

		// The FwPoint base execute runs only when the firmware matched.
		super.execute();

		// Timeouts are whole seconds multiplied by 10^9 to compare against the tick difference.
		// For example, checkStateTimeout 5 needs a gap of 5,000,000,000 ticks.
		if( Sys_n.ticks(Sys.context)-this.checkStateCounter >= this.checkStateTimeout*1000000000L )
		{
			this.updateStatus();
			this.checkStateCounter = Sys_n.ticks(Sys.context);
		}

		if( Sys_n.ticks(Sys.context)-this.updateCounter >= this.updateTimeout*1000000000L )
		{
			// Evaluation needs status 0, which comes from start or from the success path of
			// updateStatus. Any fault found by the status pass therefore halts schedule output
			// until it clears.
			if(this.isConfigOk() !=0  && this.status==0  && this.started !=0)
			{
				this.onPointUpdate = 1;
				this.updatePoint();
				this.onPointUpdate = 0;
			}


			// The counter is reset even when the update was skipped. Attempts therefore stay one
			// interval apart instead of retrying on every execute.
			this.updateCounter = Sys_n.ticks(Sys.context);
		}

	}


	public void changed(Slot slot)
	{
		if(this.firmwareMatched==0)
		{
			// Slot names are compared with ==, so only the very name objects str52 and str53 pass
			// through while the firmware is unmatched.
			if(slot.name==KitConst.str52 ||  slot.name==KitConst.str53)
			{
				super.changed(slot);
			}

			return ;
		}

		super.changed(slot);
		if(slot.name==KitConst.str0)
		{

		}
		// A change to slot str25 or str26 triggers a new registration attempt. regPoint first
		// releases the slot this point held, so changing the instance number moves the
		// registration.
		if( this.isConfigOk()!=0  )
		{
			if(slot.name==KitConst.str25 || slot.name==KitConst.str26)
			{
				this.regPoint();
			}
		}
	}


	/**
	 * The checks run in a fixed order and the first failure wins: BACnet service, server network,
	 * network status, IP and MS/TP services, enable, instance range, then registration. Each
	 * failure sets status and fault cause, signals faultCause and returns, so the later checks are
	 * not run on that pass.
	 */
	public void updateStatus()
	{
		// check BACnet Service

		BACnetService bac = (BACnetService) Sys.app.lookupService(KitConst.typeBACnetService);
		// With no BACnet service registered, the point reports status 2 and skips every later
		// check.
		if(bac==null)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			this.setFaultCause(KitConst.str1);
			this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
			return ;
		}


		// Without a server network object, nothing about the network or the instance can be
		// checked.
		if(BACServerNetwork.net==null)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			this.setFaultCause(KitConst.str2);
			this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
			return ;
		}
		else if(((FwNetwork)BACServerNetwork.net).status!=0)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			this.setFaultCause(KitConst.str3);
			this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
			return ;
		}

		// This fails only when both services report nonzero. One running transport, either IP or
		// MS/TP, is enough.
		if( BACServerNetwork.net.ipServiceStatus!=0 &&  BACServerNetwork.net.mstpServiceStatus!=0 )
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			this.setFaultCause(KitConst.str4);
			this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
			return ;
		}

		// check enable

		if( this.enable==0)
		{
			// Disabled points get status 3 rather than 2, with the same fault text as the healthy
			// state.
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
			this.setFaultCause(KitConst.str5);
			this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
			return ;
		}

		// check instanceNumber

		// Invalid instance number

		if(instanceNumber<0 || isValidMaxInstance(this.instanceNumber)==0 )
		{
			// Covers a negative instance number and any number at or above svrCount_schB.
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			this.setFaultCause(KitConst.str6);
			this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
			return ;
		}

		// lastInstanceNumber is -1 before the first registration and after a conflict, so each
		// status pass retries regPoint until a slot is obtained.
		if( (this.lastInstanceNumber<0) )
		{
			this.regPoint();
		}
		// check possible instance conflict

		if( this.isValidInstNumber()==0)
		{
			// Another point owns ScheduleB at this index. Setting lastInstanceNumber to -1 makes
			// the next pass call regPoint again; the unregPoint inside it then does nothing, so
			// the other point's slot is left alone.
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			this.setFaultCause(KitConst.str7);
			this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

			this.lastInstanceNumber = -1;
			this.regPointFailed = 1;

			return ;
		}
		else if(this.regPointFailed !=0)
		{
			// While regPointFailed remains set, the status written by the failed registration is
			// kept.
			return ;
		}


		// All checks passed, so the healthy state is restored and the faultCause change is
		// signalled.
		this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
		this.setFaultCause(KitConst.str5);
		this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

	}

	/**
	 * Evaluates the schedule once. It refreshes the object name, applies the effective period,
	 * sets out and currentEvent through runSchedule or the default, then searches for the next
	 * change. Every BACSvrScheduleClass getter used here returns 0 on success and leaves its data
	 * in the static param_sch. Each field therefore has to be read before the next getter call
	 * overwrites it.
	 */
	public void updatePoint()
	{

		if(this.isValidMaxInstance(this.instanceNumber)==0)
		{
			return ;
		}

		int tmpInt;
		int tm;



		// The object name is copied only when the name lookup succeeds and s0 is present;
		// otherwise objName keeps its old text.
		if( BACSvrScheduleClass.getScheduleName(this.instanceNumber)==0  &&  BACSvrScheduleClass.param_sch.s0!=null)
		{
			this.objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
			this.changed(KitConst.slotBACSvrSchBool_objName);
		}

		DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		// Without the date-time service there is no current date, so neither the output nor the
		// next event is updated.
		if(dt==null)
		{
			return;
		}

		// If the effective period cannot be read, nothing below runs and out keeps its last value.
		if(BACSvrScheduleClass.getEffPeriod(this.instanceNumber)==0)
		{
			// Years are kept as offsets from 1900, the form used by every date comparison in this
			// class.
			int start_Y = BACSvrScheduleClass.param_sch.i0 - 1900;
			int start_M = BACSvrScheduleClass.param_sch.i1 ;
			int start_D = BACSvrScheduleClass.param_sch.i2 ;
			int start_DOW = BACSvrScheduleClass.param_sch.i3 ;

			int end_Y = BACSvrScheduleClass.param_sch.i4 - 1900;
			int end_M = BACSvrScheduleClass.param_sch.i5 ;
			int end_D = BACSvrScheduleClass.param_sch.i6 ;
			int end_DOW = BACSvrScheduleClass.param_sch.i7 ;

			int cur_Y = dt.year - 1900;

			// Inside the effective period, exceptions and weekly entries decide the output through
			// runSchedule.
			if(this.checkDateRange( start_Y, start_M, start_D, start_DOW, end_Y, end_M, end_D, end_DOW)!=0)
			{
				this.runSchedule();
			}
			else if(BACSvrScheduleClass.getScheduleDef(this.instanceNumber)==0)
			{
				// Outside the period, the schedule default sets out directly: 2 gives 2, 1 gives
				// 1, any other value gives 0. When the default cannot be read, out is left
				// unchanged and currentEvent is not rebuilt.
				tmpInt = BACSvrScheduleClass.param_sch.i0;

				if(tmpInt==2)
				{
					this.setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
				}
				else if(tmpInt==1)
				{
					this.setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
				}
				else
				{
					this.setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
				}

				// The chosen output is written back to the schedule data so the BACnet side
				// reports the same present value.
				BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber,this.out);

				// schedule default
				this.updateEvent(9,this.excpTemp);
			}

			// The search starts from the current date and time, with the service's UTC offset
			// applied before fromNanos.
			this.nextDT.reset();
			this.nextDT.utcOffset=dt.utcOffset;
			this.nextDT.fromNanos( dt.nanos );

			// tm records whether any of the eight days tried (today and the next seven) produced
			// an event.
			tm=0;
			for(int i=0;i<8;i++)
			{
				if( this.getNextEvent(this.excpTemp, this.nextDT) !=0)
				{
					tm=1;
					break;
				}
				// Moves to the start of a later day. 86400000000000 ns is one day, so i=0 moves to
				// tomorrow and the time fields are then zeroed to midnight. Only later entries on
				// that day count as next.
				this.nextDT.fromNanos( dt.nanos +  (i+1)* 86400000000000L);
				this.nextDT.hour = 0;
				this.nextDT.minute = 0;
				this.nextDT.second = 0;
			}

			if( tm==0 )
			{
				// No change was found within eight days, so the next-event text and seconds are
				// cleared.
				this.clearNextEvent();
			}

		}

	}


	/**
	 * Picks today's output from the exception periods first and from the weekly entries otherwise.
	 * The result goes to out, the schedule's present value and currentEvent. excpTemp holds the
	 * winning exception or weekly entry between the helper calls.
	 */
	public void runSchedule()
	{


		DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);


		// exception day
		this.excpTemp.reset();

		// Up to four exception periods are checked in index order. processExcpEntry only accepts
		// entries whose period priority is lower than the one already stored in excpTemp, so a
		// lower priority number takes over from an earlier match.
		for(int i=0;i<4;i++)
		{
			if(BACSvrScheduleClass.getExcpPeriod(this.instanceNumber,i)==0)
			{
				// valueTag 0 means a date-based period whose kind is in i1; valueTag 1 means a
				// calendar reference. Any other value is ignored.
				int valueTag = BACSvrScheduleClass.param_sch.i0;
				int start_Y;
				int end_Y;
				int start_M;
				int end_M;
				int start_D;
				int end_D;
				int start_DOW;
				int end_DOW;

				if(  valueTag==0)
				{

					int tag = BACSvrScheduleClass.param_sch.i1;
					switch (tag)
					{
						// A single date in which any field can be 255 to match every value.
						case 0:

							start_Y = BACSvrScheduleClass.param_sch.i2 - 1900;
							start_M = BACSvrScheduleClass.param_sch.i3  ;
							start_D = BACSvrScheduleClass.param_sch.i4 ;
							start_DOW = BACSvrScheduleClass.param_sch.i5 ;

							int cur_Y = dt.year - 1900;

							if(this.checkDate( start_Y, start_M, start_D, start_DOW) !=0 )
							{
								// The priority (i10) must be read before processExcpEntry, because
								// that call's getExcpEntry reloads param_sch with entry fields.
								int tmpPriority = BACSvrScheduleClass.param_sch.i10;
								if( this.processExcpEntry(i, tmpPriority)!=0)
								{
									this.excpTemp.isActivated = 1;
									this.excpTemp.periodTag = tag;
									this.excpTemp.excpNum = i+1;
									this.excpTemp.excpPriority = tmpPriority;

									this.excpTemp.startY = start_Y;
									this.excpTemp.startM = start_M;
									this.excpTemp.startD = start_D;
									this.excpTemp.startDow = start_DOW;

									// A single date has no end, so the end fields are -1.
									// updateEvent does not print them for this kind.
									this.excpTemp.endY = -1;
									this.excpTemp.endM = -1;
									this.excpTemp.endD = -1;
									this.excpTemp.endDow = -1;

								}
							}

							break;
						// A start and end date pair, tested by checkDateRange.
						case 1:

							start_Y = BACSvrScheduleClass.param_sch.i2 - 1900;
							start_M = BACSvrScheduleClass.param_sch.i3  ;
							start_D = BACSvrScheduleClass.param_sch.i4 ;
							start_DOW = BACSvrScheduleClass.param_sch.i5 ;
							end_Y = BACSvrScheduleClass.param_sch.i6 - 1900;
							end_M = BACSvrScheduleClass.param_sch.i7 ;
							end_D = BACSvrScheduleClass.param_sch.i8 ;
							end_DOW = BACSvrScheduleClass.param_sch.i9 ;

							if( this.checkDateRange( start_Y, start_M, start_D, start_DOW, end_Y, end_M, end_D, end_DOW)!=0)
							{
								// The priority is read here before processExcpEntry reloads
								// param_sch.
								int tmpPriority = BACSvrScheduleClass.param_sch.i10;
								if( this.processExcpEntry(i, tmpPriority)!=0)
								{
									this.excpTemp.isActivated = 1;
									this.excpTemp.periodTag = tag;
									this.excpTemp.excpNum = i+1;
									this.excpTemp.excpPriority = tmpPriority;


									this.excpTemp.startY = start_Y;
									this.excpTemp.startM = start_M;
									this.excpTemp.startD = start_D;
									this.excpTemp.startDow = start_DOW;

									this.excpTemp.endY = end_Y;
									this.excpTemp.endM = end_M;
									this.excpTemp.endD = end_D;
									this.excpTemp.endDow = end_DOW;
								}
							}

							break;
						// Week-n-day form: a month code, a week number and a weekday, with no
						// year.
						case 2:
							start_M = BACSvrScheduleClass.param_sch.i2  ;
							start_D = BACSvrScheduleClass.param_sch.i3 ;
							start_DOW = BACSvrScheduleClass.param_sch.i4 ;

							if(this.checkWeekNDay(start_M, start_D, start_DOW) !=0)
							{
								// As above, i10 is taken before the entry getter overwrites
								// param_sch.
								int tmpPriority = BACSvrScheduleClass.param_sch.i10;
								if( this.processExcpEntry(i, tmpPriority)!=0)
								{
									this.excpTemp.isActivated = 1;
									this.excpTemp.periodTag = tag;
									this.excpTemp.excpNum = i+1;
									this.excpTemp.excpPriority = tmpPriority;


									// startD holds the week number here, which updateEvent prints
									// as the week index.
									this.excpTemp.startY = -1;
									this.excpTemp.startM = start_M;
									this.excpTemp.startD = start_D;
									this.excpTemp.startDow = start_DOW;

									this.excpTemp.endY = -1;
									this.excpTemp.endM = -1;
									this.excpTemp.endD = -1;
									this.excpTemp.endDow = -1;
								}
							}

							break;
						default:
							break;
					}
				}
				else if( valueTag==1)
				{
					int tag = BACSvrScheduleClass.param_sch.i1;
					// calendar_obj is captured now because processExcpEntry reloads param_sch.
					int calendar_obj = BACSvrScheduleClass.param_sch.i2;
					//get the present value
					int calendarBool = BACSvrScheduleClass.param_sch.i3;

					int presentValue;
					if(calendarBool==2)
					{
						presentValue=2;
					}
					else if(calendarBool==1)
					{
						presentValue=1;
					}
					else
					{
						presentValue=0;
					}

					// A calendar reference whose value is nonzero (1 or 2) counts as active today
					// without any date check here.
					if(presentValue !=0)
					{
						int tmpPriority = BACSvrScheduleClass.param_sch.i10;
						if( this.processExcpEntry(i, tmpPriority)!=0)
						{
							this.excpTemp.isActivated = 1;
							this.excpTemp.periodTag = -1;
							// periodTag -1 selects the calendar text in updateEvent, and excpNum
							// then carries the calendar object number instead of the period index.
							this.excpTemp.excpNum = calendar_obj;
							this.excpTemp.excpPriority = tmpPriority;


							this.excpTemp.startY = -1;
							this.excpTemp.startM = -1;
							this.excpTemp.startD = -1;
							this.excpTemp.startDow = -1;

							this.excpTemp.endY = -1;
							this.excpTemp.endM = -1;
							this.excpTemp.endD = -1;
							this.excpTemp.endDow = -1;
						}
					}

				}

			}
		}

		// An exception wins only if a period was activated and an entry time was recorded. When
		// the last accepted entry was a null value, the -1 time fields send control on to the
		// weekly schedule.
		if(this.excpTemp.isActivated !=0 && this.excpTemp.entryH!=-1 && this.excpTemp.entryM!=-1 && this.excpTemp.entryS!=-1 )
		{
			this.setBool(KitConst.slotBACSvrSchBool_out,this.excpTemp.entryValueB);
			BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
			// exception event
			this.updateEvent(0,this.excpTemp);
			return;
		}

		// normal week



		int dow =  (dt.dayOfWeek & 0xff) == 0?7:(dt.dayOfWeek & 0xff);


		// Clears the exception data so the weekly result and updateEvent see no stale period
		// fields.
		this.excpTemp.reset();

		// dow is 1 to 7, with a dayOfWeek of 0 mapped to 7.
		this.processWeeklyEntry(dow);

		if(  this.excpTemp.entryH==-1  || this.excpTemp.entryM==-1  || this.excpTemp.entryS==-1)
		{
			// No weekly entry has passed yet today. For example, at 05:00 with the first entry at
			// 06:00 the schedule default applies, if it can be read.
			if(BACSvrScheduleClass.getScheduleDef(this.instanceNumber)==0)
			{
				int tmpInt = BACSvrScheduleClass.param_sch.i0;
				if(tmpInt==2)
				{
					this.setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
				}
				else if(tmpInt==1)
				{
					this.setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
				}
				else
				{
					this.setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
				}

				BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber,this.out);
			}

			// no active weekly entry
			this.updateEvent(8,this.excpTemp);
		}
		else
		{
			// The latest weekly entry that has already passed sets the output.
			this.setBool(KitConst.slotBACSvrSchBool_out,this.excpTemp.entryValueB);
			BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
			// Passing dow (1 to 7) as the event code makes updateEvent name the weekday.
			this.updateEvent(dow,this.excpTemp);
		}
	}


	public static int EVENT_EXCP;
	public static int EVENT_MON;
	public static int EVENT_TUE;
	public static int EVENT_WED;
	public static int EVENT_THU;
	public static int EVENT_FRI;
	public static int EVENT_SAT;
	public static int EVENT_SUN;
	public static int EVENT_INACTIVE;
	public static int EVENT_DEF;

	/**
	 * Returns 1 when the exception period at index has a passed, non-null entry to apply, and
	 * writes that entry into excpTemp. Among up to eight entries, the one with the latest time
	 * that is not after now is kept, but only while priority is below excpTemp.excpPriority.
	 */
	public byte processExcpEntry(int index,int priority)
	{
		int h;
		int m;
		int s;
		int fr;
		int tag ;
		// -1 is below every valid hhmmss value, so the first passed entry always qualifies.
		int excpTime  = -1;
		byte lastExist = 0;

		for(int j=0; j<8;j++)
		{
			if(BACSvrScheduleClass.getExcpEntry(this.instanceNumber,index,j)==0)
			{
				h = BACSvrScheduleClass.param_sch.i0;
				m = BACSvrScheduleClass.param_sch.i1;
				s = BACSvrScheduleClass.param_sch.i2;
				fr = BACSvrScheduleClass.param_sch.i3;

				// Invalid time entry format

				if(this.checkTime(h, m, s, fr)!=0)
				{
					// Times are packed as h*10000+m*100+s; for example 08:30:15 becomes 83015. A
					// later passed entry replaces an earlier one.
					if(   h*10000+m*100+s > excpTime   && priority < this.excpTemp.excpPriority)
					{
						tag = BACSvrScheduleClass.param_sch.i4;

						if(tag==2)
						{
							this.excpTemp.entryValueB = 2;
						}
						else if(tag==1)
						{
							this.excpTemp.entryValueB = 1;
						}
						else
						{
							this.excpTemp.entryValueB = 0;
						}

						// A null entry clears the recorded time and resets excpTime to -1. Any
						// later slot that has passed, even one with an earlier time, can then be
						// accepted again.
						if(tag==2) // null value clears the entry
						{
							lastExist= 0;
							this.excpTemp.entryH = -1 ;
							this.excpTemp.entryM = -1 ;
							this.excpTemp.entryS = -1 ;
							this.excpTemp.entryFrac = -1 ;

							excpTime  = -1;
						}
						else
						{
							lastExist= 1;
							this.excpTemp.entryH = h ;
							this.excpTemp.entryM = m ;
							this.excpTemp.entryS = s ;
							this.excpTemp.entryFrac = fr ;
							excpTime = h*10000+m*100+s;
						}
					}
				}
			}
		}

		// The result reflects only the last accepted entry. If that entry was null, the method
		// returns 0 even though earlier entries matched.
		return lastExist;
	}


	/**
	 * Finds the latest weekly entry for day dow that has already passed and leaves its time and
	 * value in excpTemp. Time fields of -1 mean no entry applies.
	 */
	public void processWeeklyEntry(int dow)
	{

		// With every field at -1, the packed comparison value is -10101, so any valid passed entry
		// beats it.
		this.excpTemp.entryH = -1;
		this.excpTemp.entryM = -1;
		this.excpTemp.entryS = -1;
		this.excpTemp.entryFrac = -1;

		for(int i=0;i<8;i++)
		{
			// Weekly data is indexed from 0, so day 1 reads row 0 and day 7 reads row 6.
			if(BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber,dow-1, i)==0)
			{
				int h = BACSvrScheduleClass.param_sch.i0;
				int m = BACSvrScheduleClass.param_sch.i1;
				int s = BACSvrScheduleClass.param_sch.i2;
				int fr = BACSvrScheduleClass.param_sch.i3;

				// For example, with entries 06:00 giving 1 and 18:00 giving 0 and the time now
				// 12:00, only 06:00 passes checkTime, so the value is 1.
				if( this.checkTime(h, m, s, fr)!=0  && (h*10000+m*100+s > this.excpTemp.entryH*10000+this.excpTemp.entryM*100+this.excpTemp.entryS)  )
				{
					int tag = BACSvrScheduleClass.param_sch.i4;
					if(tag==2)
					{
						this.excpTemp.entryValueB = 2;
					}
					else if(tag==1)
					{
						this.excpTemp.entryValueB = 1;
					}
					else
					{
						this.excpTemp.entryValueB = 0;
					}

					// A null entry wipes the time, which makes runSchedule use the default, and
					// lets any later passed slot be taken.
					if(tag==2) // null value clears the entry
					{
						this.excpTemp.entryH = -1 ;
						this.excpTemp.entryM = -1 ;
						this.excpTemp.entryS = -1 ;
						this.excpTemp.entryFrac = -1 ;
					}
					else
					{
						this.excpTemp.entryH = h ;
						this.excpTemp.entryM = m ;
						this.excpTemp.entryS = s ;
						this.excpTemp.entryFrac = fr ;
					}

				}
			}
		}

	}

	/**
	 * Returns 1 when today matches the given date. Years use the 1900 offset, 255 in any field
	 * matches every value, and dow 7 also matches a dayOfWeek of 0.
	 */
	public byte checkDate(int y,int m, int d, int dow)
	{
		DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		if (  (dt.year-1900  == y || y==255)  &&  ((dt.month & 0xff) == m || m==255) && ((dt.day & 0xff) == d  || d==255) &&  (dow==255 || (dt.dayOfWeek & 0xff)==dow  ||(dow==7&& (dt.dayOfWeek & 0xff)==0 ) ))
		{
			return 1;
		}

		return 0;
	}

	/**
	 * Returns 1 when today lies between the start and end dates. The start test packs year, month
	 * and day into one number and leaves out any start field set to 255. The end test checks year,
	 * then month, then day.
	 */
	public byte checkDateRange(int start_y,int start_m, int start_d, int start_dow,int end_y,int end_m, int end_d, int end_dow)
	{
		int cur_d;
		int cur_m ;
		DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);


		int cur_y = dt.year-1900;


		long s_tmp=0;
		long t_tmp=0;
		long e_tmp=0;

		// For example, a start of 10 March 2024 (year 124) packs to 1240310 and today, 15 March
		// 2024, packs to 1240315, so the start test passes. With a start month of 255, both sides
		// drop the month term.
		if(start_y!=255)
		{
			s_tmp+=start_y*10000;
			t_tmp+=cur_y*10000;
		}

		if(start_m!=255)
		{
			s_tmp+=start_m*100;
			t_tmp+=(dt.month & 0xff)*100;
		}


		if(start_d!=255)
		{
			s_tmp+=start_d;
			t_tmp+=(dt.day & 0xff);
		}

		// start date

		if(  t_tmp >= s_tmp )
		{
			// end date
			if( (cur_y==end_y)  || (end_y==255  ))
			{
				// In the end year, or when the end year is 255, an equal month (or end month 255)
				// compares the day. An earlier month is inside the range, and a later month falls
				// through to 0.
				cur_m = dt.month & 0xff;
				if( (cur_m==end_m)  || (end_m==255  ))
				{
					cur_d =dt.day & 0xff;
					if(cur_d <= end_d || end_d==255)
					{
						return 1;
					}
				}
				else if(cur_m < end_m)
				{
					return 1;
				}
			}
			else if(cur_y < end_y )
			{
				// A year before the end year is inside the range whatever the month and day.
				return 1;
			}
		}

		// Either the date is before the start, or it is past the end in year, month or day.
		return 0;
	}

	/**
	 * Returns 1 when today matches a week-n-day pattern. m 255 means any month, 13 odd months and
	 * 14 even months. week 1 to 5 are day blocks 1-7, 8-14, 15-21, 22-28 and 29-31, week 6 is the
	 * last seven days of the month, and week 255 is any week. dow 255 is any weekday.
	 */
	public byte checkWeekNDay(int m,int week, int dow)
	{

		DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		// month
		if ( m==255 || m==(dt.month & 0xff)  ||   (m==13&& (dt.month & 0xff)%2==1) ||   (m==14&& (dt.month & 0xff)%2==0))
		{

		}
		else
		{
			// The month test failed, so the week and weekday are not looked at.
			return 0;
		}

		boolean rs=false;

		// Week numbers outside 1 to 6 reach default, which matches only 255.
		switch (week-1)
		{
			case 0:

				if((dt.day & 0xff)>=1 && (dt.day & 0xff)<=7 )
				{
					rs=true;
				}

				break;
			case 1:

				if((dt.day & 0xff)>=8 && (dt.day & 0xff)<=14 )
				{
					rs=true;
				}

				break;
			case 2:

				if((dt.day & 0xff)>=15 && (dt.day & 0xff)<=21 )
				{
					rs=true;
				}

				break;
			case 3:

				if((dt.day & 0xff)>=22 && (dt.day & 0xff)<=28 )
				{
					rs=true;
				}

				break;
			case 4:

				if((dt.day & 0xff)>=29 && (dt.day & 0xff)<=31 )
				{
					rs=true;
				}

				break;
			// For example, in April (30 days) week 6 covers days 24 to 30, so the 27th matches.
			case 5:

				if((dt.month & 0xff)==2)
				{
					// Any year divisible by 4 gets the 23 to 29 February window.
					if(dt.year%4==0)
					{
						// Leap year
						if((dt.day & 0xff)>=23 && (dt.day & 0xff)<=29 )
						{
							rs=true;
						}
					}
					else
					{
						if((dt.day & 0xff)>=22 && (dt.day & 0xff)<=28 )
						{
							rs=true;
						}
					}
				}
				else if( (dt.month & 0xff)==4 ||  (dt.month & 0xff)==6 ||  (dt.month & 0xff)==9 ||  (dt.month & 0xff)==11)
				{
					if((dt.day & 0xff)>=24 && (dt.day & 0xff)<=30 )
					{
						rs=true;
					}
				}
				else
				{
					if((dt.day & 0xff)>=25 && (dt.day & 0xff)<=31 )
					{
						rs=true;
					}
				}
				break;
			default:
				// any
				if( week==255 )
				{
					rs=true;
				}
				break;
		}

		if(rs)
		{
			// The weekday test runs only when the week matched. dow 7 also accepts a dayOfWeek of
			// 0.
			if(dow==255)
			{
				return 1;
			}
			else if((dt.dayOfWeek & 0xff)==dow ||(dow==7&& (dt.dayOfWeek & 0xff)==0 ) )
			{
				return 1;
			}
		}


		return 0;
	}

	/**
	 * Returns 1 when a valid entry time has already been reached today, counting a time equal to
	 * now.
	 */
	public byte checkTime(int h,int m, int s, int fr)
	{
		DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		// Invalid time entry format

		if((h!=255) && (m!=255) && (s!=255))
		{

		}
		else
		{
			// A 255 in hour, minute or second marks the entry as unusable.
			return 0;
		}

		if (( (dt.hour & 0xff)*10000+(dt.minute & 0xff)*100+(dt.second & 0xff) >= h*10000+m*100+s )   )
		{
			// For example, at 12:00:00 (120000) an 08:30:00 entry (83000) has been reached.
			return 1;
		}

		return 0;
	}

	//=== getNextEvent ===


	public static StrRef[] monthStr = { KitConst.str71, KitConst.str72, KitConst.str73, KitConst.str74, KitConst.str75, KitConst.str76, KitConst.str77, KitConst.str78, KitConst.str79, KitConst.str80, KitConst.str81, KitConst.str82, KitConst.str83, KitConst.str84, KitConst.str85};
	/**
	 * dowStr is indexed by day 1 to 7 minus one. monthStr, just above, is indexed directly by the
	 * month code, so its fifteen entries cover codes 0 to 14, which include 13 and 14.
	 */
	public static StrRef[] dowStr = { KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92};

	/**
	 * Finds the earliest entry after nextDT's time, on nextDT's date, that changes out. The
	 * exception periods are tried first and the weekly day after them. On success it sets nextOut,
	 * fills nextEventTime and nextEventSeconds through updateNextEvent, and returns 1; it returns
	 * 0 so the caller can try the next day.
	 */
	public byte getNextEvent(bacnetExcpDateTime excpTemp,DateTime nextDT)
	{
		int start_Y;
		int end_Y;
		int start_M;
		int end_M;
		int start_D;
		int end_D;
		int start_DOW;
		int end_DOW;

		int cur_Y;

		int valueTag;
		int tag;

		DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		// exception day

		this.nextTemp.reset();

		for(int i=0;i<4;i++)
		{
			// Same per-period walk as runSchedule, with each date test made against nextDT instead
			// of today.
			if(BACSvrScheduleClass.getExcpPeriod(this.instanceNumber,i)==0)
			{
				valueTag = BACSvrScheduleClass.param_sch.i0;

				if (  valueTag==0)
				{
					tag = BACSvrScheduleClass.param_sch.i1;


					switch (tag)
					{
						case 0:
							start_Y = BACSvrScheduleClass.param_sch.i2 - 1900;
							start_M = BACSvrScheduleClass.param_sch.i3  ;
							start_D = BACSvrScheduleClass.param_sch.i4 ;
							start_DOW = BACSvrScheduleClass.param_sch.i5 ;

							cur_Y = dt.year - 1900;

							if(this.checkNextDate(nextDT, start_Y, start_M, start_D, start_DOW) !=0 )
							{
								// i10 is taken before processNextExcpEntry reloads param_sch.
								int tmpPriority = BACSvrScheduleClass.param_sch.i10;
								if( this.processNextExcpEntry(nextDT, i, tmpPriority)!=0)
								{
									this.nextTemp.isActivated = 1;
									this.nextTemp.periodTag = tag;
									this.nextTemp.excpNum = i+1;
									this.nextTemp.excpPriority = tmpPriority;

									// The start fields come from nextDT, not from the period
									// definition, so the printed next event shows the day being
									// searched.
									this.nextTemp.startY = (nextDT.year&0xffff)-1900;
									this.nextTemp.startM = (nextDT.month & 0xff);
									this.nextTemp.startD = (nextDT.day & 0xff);
									this.nextTemp.startDow = (nextDT.dayOfWeek & 0xff);

									this.nextTemp.endY = -1;
									this.nextTemp.endM = -1;
									this.nextTemp.endD = -1;
									this.nextTemp.endDow = -1;
								}
							}
							break;
						case 1:
							start_Y = BACSvrScheduleClass.param_sch.i2 - 1900;
							start_M = BACSvrScheduleClass.param_sch.i3  ;
							start_D = BACSvrScheduleClass.param_sch.i4 ;
							start_DOW = BACSvrScheduleClass.param_sch.i5 ;
							end_Y = BACSvrScheduleClass.param_sch.i6 - 1900;
							end_M = BACSvrScheduleClass.param_sch.i7 ;
							end_D = BACSvrScheduleClass.param_sch.i8 ;
							end_DOW = BACSvrScheduleClass.param_sch.i9 ;

							// A date range is matched on the searched day only; the end fields are
							// still set to -1 below.
							if(this.checkNextDateRange( nextDT, start_Y, start_M, start_D, start_DOW, end_Y, end_M, end_D, end_DOW)!=0)
							{
								int tmpPriority = BACSvrScheduleClass.param_sch.i10;
								if( this.processNextExcpEntry(nextDT, i, tmpPriority)!=0)
								{
									this.nextTemp.isActivated = 1;
									this.nextTemp.periodTag = tag;
									this.nextTemp.excpNum = i+1;
									this.nextTemp.excpPriority = tmpPriority;

									this.nextTemp.startY = (nextDT.year&0xffff)-1900;
									this.nextTemp.startM = (nextDT.month & 0xff);
									this.nextTemp.startD = (nextDT.day & 0xff);
									this.nextTemp.startDow = (nextDT.dayOfWeek & 0xff);

									this.nextTemp.endY = -1;
									this.nextTemp.endM = -1;
									this.nextTemp.endD = -1;
									this.nextTemp.endDow = -1;
								}
							}
							break;
						case 2:
							start_M = BACSvrScheduleClass.param_sch.i2  ;
							start_D = BACSvrScheduleClass.param_sch.i3 ;
							start_DOW = BACSvrScheduleClass.param_sch.i4 ;

							// Month code, week number and weekday are tested against the searched
							// day.
							if(this.checkNextWeekNDay(nextDT,start_M, start_D, start_DOW) !=0)
							{
								int tmpPriority = BACSvrScheduleClass.param_sch.i10;
								if( this.processNextExcpEntry(nextDT, i, tmpPriority)!=0)
								{
									this.nextTemp.isActivated = 1;
									this.nextTemp.periodTag = tag;
									this.nextTemp.excpNum = i+1;
									this.nextTemp.excpPriority = tmpPriority;

									this.nextTemp.startY = (nextDT.year&0xffff)-1900;
									this.nextTemp.startM = (nextDT.month & 0xff);
									this.nextTemp.startD = (nextDT.day & 0xff);
									this.nextTemp.startDow = (nextDT.dayOfWeek & 0xff);

									this.nextTemp.endY = -1;
									this.nextTemp.endM = -1;
									this.nextTemp.endD = -1;
									this.nextTemp.endDow = -1;
								}
							}
							break;
						default:
							break;
					}
				}
				else if( valueTag==1)
				{
					tag = BACSvrScheduleClass.param_sch.i1;

					int calendar_obj = BACSvrScheduleClass.param_sch.i2;
					//get the present value
					int calendarBool = BACSvrScheduleClass.param_sch.i3;

					int presentValue;

					if(calendarBool==2)
					{
						presentValue=2;
					}
					else if(calendarBool==1)
					{
						presentValue=1;
					}
					else
					{
						presentValue=0;
					}

					// As in runSchedule, a calendar value of 1 or 2 counts as active on every day
					// searched.
					if(presentValue !=0)
					{
						int tmpPriority = BACSvrScheduleClass.param_sch.i10;
						if( this.processNextExcpEntry(nextDT, i, tmpPriority)!=0)
						{
							this.nextTemp.isActivated = 1;
							this.nextTemp.periodTag = -1;
							this.nextTemp.excpNum = calendar_obj;
							this.nextTemp.excpPriority = tmpPriority;

							this.nextTemp.startY = (nextDT.year&0xffff)-1900;
							this.nextTemp.startM = (nextDT.month & 0xff);
							this.nextTemp.startD = (nextDT.day & 0xff);
							this.nextTemp.startDow = (nextDT.dayOfWeek & 0xff);

							this.nextTemp.endY = -1;
							this.nextTemp.endM = -1;
							this.nextTemp.endD = -1;
							this.nextTemp.endDow = -1;
						}
					}

				}
			}
		}

		// an exception entry gives the next event
		if( this.nextTemp.isActivated !=0 && this.nextTemp.entryH!=-1 && this.nextTemp.entryM!=-1 && this.nextTemp.entryS!=-1 )
		{
			// An exception entry that changes the output gives the next event, and the weekly
			// schedule is not searched.
			this.setBool(KitConst.slotBACSvrSchBool_nextOut,this.nextTemp.entryValueB);
			this.updateNextEvent(this.nextTemp);
			return 1;
		}

		// normal week
		int dow = (nextDT.dayOfWeek & 0xff) == 0?7:(nextDT.dayOfWeek & 0xff);

		// Exception results are discarded so the weekly pass begins from a clean record.
		this.nextTemp.reset();

		this.processNextWeeklyEntry(dow,nextDT);

		if(  this.nextTemp.entryH!=-1  && this.nextTemp.entryM!=-1  && this.nextTemp.entryS!=-1)
		{
			this.setBool(KitConst.slotBACSvrSchBool_nextOut,this.nextTemp.entryValueB);
			this.updateNextEvent(this.nextTemp);
			return 1;
		}

		// Nothing on this day changes the output.
		return 0;
	}

	/**
	 * Empties the next-event text and sets nextEventSeconds to 0, then signals the text slot.
	 */
	public void clearNextEvent()
	{
		this.nextEventTime.clear();
		this.setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, 0);
		this.changed(KitConst.slotBACSvrSchBool_nextEventTime);
	}

	/**
	 * Builds the next-event text as a two-digit day, the month name, the four-digit year and then
	 * hh, mm and ss, each padded to two digits, using separators str55 and str94.
	 */
	public void updateNextEvent(bacnetExcpDateTime excpT)
	{
		this.nextEventTime.clear();

		if(excpT.startD<10)  this.nextEventTime.concat(KitConst.str54);
		this.nextEventTime.concat(Sys_n.intStr(excpT.startD,Sys.context));
		this.nextEventTime.concat(KitConst.str55);
		// startM indexes monthStr directly.
		this.nextEventTime.concat(monthStr[excpT.startM]);
		this.nextEventTime.concat(KitConst.str55);
		this.nextEventTime.concat(Sys_n.intStr(excpT.startY+1900,Sys.context));
		this.nextEventTime.concat(KitConst.str55);

		// time


		if(excpT.entryH<10) this.nextEventTime.concat(KitConst.str54);
		this.nextEventTime.concat(Sys_n.intStr(excpT.entryH,Sys.context));
		this.nextEventTime.concat(KitConst.str94);
		if(excpT.entryM<10) this.nextEventTime.concat(KitConst.str54);
		this.nextEventTime.concat(Sys_n.intStr(excpT.entryM,Sys.context));
		this.nextEventTime.concat(KitConst.str94);
		if(excpT.entryS<10) this.nextEventTime.concat(KitConst.str54);
		this.nextEventTime.concat(Sys_n.intStr(excpT.entryS,Sys.context));

		// This overwrites this.nextDT, the same object updatePoint's loop advances day by day. The
		// loop stops right after getNextEvent returns 1, so this write is the last one.
		this.nextDT.year=(short)(excpT.startY + 1900);
		this.nextDT.month=(byte)excpT.startM;
		this.nextDT.day=(byte)excpT.startD;
		this.nextDT.hour=(byte)excpT.entryH;
		this.nextDT.minute=(byte)excpT.entryM;
		this.nextDT.second=(byte)excpT.entryS;

		// For example, a toNanos result of 1,700,000,000,500,000,000 is stored as 1,700,000,000
		// seconds.
		this.setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, this.nextDT.toNanos()/1000000000L);

	}

	/**
	 * Same test as checkDate, made against nextDT's date instead of the service's.
	 */
	public byte checkNextDate(DateTime nextDT, int y,int m, int d, int dow)
	{
		if (  ( (nextDT.year&0xffff)-1900  == y || y==255)  &&  (((nextDT.month & 0xff)) == m || m==255) && (((nextDT.day & 0xff)) == d  || d==255) &&  (dow==255 || (((nextDT.dayOfWeek & 0xff))==dow  ||(dow==7&& (((nextDT.dayOfWeek & 0xff))==0 ) ) ) ))
		{
			return 1;
		}

		return 0;
	}

	/**
	 * Same range test as checkDateRange, using nextDT's year, month and day.
	 */
	public byte checkNextDateRange(DateTime nextDT, int start_y,int start_m, int start_d, int start_dow,int end_y,int end_m, int end_d, int end_dow)
	{
		int cur_d;
		int cur_m ;


		int cur_y = (nextDT.year&0xffff)-1900;

		long s_tmp=0;
		long t_tmp=0;
		long e_tmp=0;

		if(start_y!=255)
		{
			s_tmp+=start_y*10000;
			t_tmp+=cur_y*10000;
		}

		if(start_m!=255)
		{
			s_tmp+=start_m*100;
			t_tmp+=(nextDT.month & 0xff)*100;
		}


		if(start_d!=255)
		{
			s_tmp+=start_d;
			t_tmp+=(nextDT.day & 0xff);
		}

		// start date

		if(  t_tmp >= s_tmp )
		{
			// end date
			if( (cur_y==end_y)  || (end_y==255  ))
			{
				cur_m = (nextDT.month & 0xff);
				if( (cur_m==end_m)  || (end_m==255  ))
				{
					cur_d =(nextDT.day & 0xff);
					if(cur_d <= end_d || end_d==255)
					{
						return 1;
					}
				}
				else if(cur_m < end_m)
				{
					return 1;
				}
			}
			else if(cur_y < end_y )
			{
				return 1;
			}
		}

		return 0;
	}

	/**
	 * Same pattern test as checkWeekNDay, using nextDT's date.
	 */
	public byte checkNextWeekNDay(DateTime nextDT,int m,int week, int dow)
	{
		// month
		if ( m==255 || m==(nextDT.month & 0xff)  ||   (m==13&& (nextDT.month & 0xff)%2==1) ||   (m==14&& (nextDT.month & 0xff)%2==0))
		{

		}
		else
		{
			return 0;
		}

		boolean rs=false;

		switch (week-1)
		{
			case 0:

				if((nextDT.day & 0xff)>=1 && (nextDT.day & 0xff)<=7 )
				{
					rs=true;
				}

				break;
			case 1:

				if((nextDT.day & 0xff)>=8 && (nextDT.day & 0xff)<=14 )
				{
					rs=true;
				}

				break;
			case 2:

				if((nextDT.day & 0xff)>=15 && (nextDT.day & 0xff)<=21 )
				{
					rs=true;
				}

				break;
			case 3:

				if((nextDT.day & 0xff)>=22 && (nextDT.day & 0xff)<=28 )
				{
					rs=true;
				}

				break;
			case 4:

				if((nextDT.day & 0xff)>=29 && (nextDT.day & 0xff)<=31 )
				{
					rs=true;
				}

				break;
			case 5:

				if((nextDT.month & 0xff)==2)
				{
					// nextDT.year is masked to 16 bits before the divisible-by-4 test.
					if((nextDT.year&0xffff)%4==0)
					{
						// Leap year
						if((nextDT.day & 0xff)>=23 && (nextDT.day & 0xff)<=29 )
						{
							rs=true;
						}
					}
					else
					{
						if((nextDT.day & 0xff)>=22 && (nextDT.day & 0xff)<=28 )
						{
							rs=true;
						}
					}
				}
				else if( (nextDT.month & 0xff)==4 ||  (nextDT.month & 0xff)==6 ||  (nextDT.month & 0xff)==9 ||  (nextDT.month & 0xff)==11)
				{
					if((nextDT.day & 0xff)>=24 && (nextDT.day & 0xff)<=30 )
					{
						rs=true;
					}
				}
				else
				{
					if((nextDT.day & 0xff)>=25 && (nextDT.day & 0xff)<=31 )
					{
						rs=true;
					}
				}
				break;
			default:
				// any
				if( week==255 )
				{
					rs=true;
				}
				break;
		}

		if(rs)
		{
			if(dow==255)
			{
				return 1;
			}
			else if((nextDT.dayOfWeek & 0xff)==dow ||(dow==7&& (nextDT.dayOfWeek & 0xff)==0 ) )
			{
				return 1;
			}
		}


		return 0;
	}

	/**
	 * Returns 1 only when a valid entry lies strictly after nextDT's time of day. For example,
	 * from midnight on a later day, an 06:00:00 entry qualifies; from 12:00:00 today, an 08:30:00
	 * entry does not.
	 */
	public byte checkNextTime(DateTime nextDT,int h,int m, int s, int fr)
	{
		// Invalid time entry format

		if((h!=255) && (m!=255) && (s!=255))
		{

		}
		else
		{
			return 0;
		}

		// entry lies after the given time
		if (( (nextDT.hour & 0xff)*10000+(nextDT.minute & 0xff)*100+(nextDT.second & 0xff) < h*10000+m*100+s )   )
		{
			return 1;
		}

		return 0;
	}

	/**
	 * Among up to eight entries of exception period index, keeps the earliest one after nextDT
	 * whose value differs from out. Entries are accepted only while priority is below
	 * nextTemp.excpPriority. Returns 1 when one was recorded.
	 */
	public byte processNextExcpEntry(DateTime nextDT, int index,int priority)
	{
		int h ;
		int m;
		int s;
		int fr;
		int tag ;
		byte lastExist=0;
		int tmpTime ;


		// 999999 is above any valid hhmmss value (at most 235959), so the first candidate always
		// qualifies.
		tmpTime = 999999;

		for(int j=0; j<8;j++)
		{
			if(  (BACSvrScheduleClass.getExcpEntry(this.instanceNumber,index,j) ==0)  )
			{
				h = BACSvrScheduleClass.param_sch.i0;
				m = BACSvrScheduleClass.param_sch.i1;
				s = BACSvrScheduleClass.param_sch.i2;
				fr = BACSvrScheduleClass.param_sch.i3;



				if(this.checkNextTime(nextDT, h, m, s, fr)!=0 )
				{
					tag = BACSvrScheduleClass.param_sch.i4;

					int presentValue;

					if(tag==2)
					{
						presentValue=2;
					}
					else if(tag==1)
					{
						presentValue=1;
					}
					else
					{
						presentValue=0;
					}

					// An entry that would leave the output as it is cannot be a next event.
					if(presentValue != this.out)
					{
						// The earlier time wins, which leaves the nearest change in nextTemp.
						if((h*10000+m*100+s  < tmpTime)  && (priority < this.nextTemp.excpPriority)  )
						{
							lastExist=1;

							this.nextTemp.entryH = h ;
							this.nextTemp.entryM = m ;
							this.nextTemp.entryS = s ;
							this.nextTemp.entryFrac = fr ;
							tmpTime = h*10000+m*100+s;
							this.nextTemp.entryValueB =(byte) presentValue;
						}
					}
				}
			}
		}
		return lastExist;
	}


	/**
	 * Finds the earliest weekly entry for dow after nextDT's time whose value differs from out,
	 * and records its date and time in nextTemp. Time fields of -1 mean none was found.
	 */
	public void processNextWeeklyEntry(int dow,DateTime nextDT)
	{
		int h ;
		int m ;
		int s ;
		int fr;
		int tag ;

		int tmpTime = 999999;

		this.nextTemp.entryH = -1;
		this.nextTemp.entryM = -1;
		this.nextTemp.entryS = -1;
		this.nextTemp.entryFrac = -1;

		// schedule default value


		int sign=2;

		// sign holds the schedule default, and stays 2 when the default cannot be read. Null
		// weekly entries are scored with it because at that time the output falls back to the
		// default.
		if(BACSvrScheduleClass.getScheduleDef(this.instanceNumber)==0)
		{
			tag = BACSvrScheduleClass.param_sch.i0;
			if(tag==2)
			{
				sign=2;
			}
			else if(tag==1)
			{
				sign=1;
			}
			else
			{
				sign = 0;
			}
		}

		for(int i=0;i<8;i++)
		{
			if(BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber,dow-1, i)==0)
			{
				h = BACSvrScheduleClass.param_sch.i0;
				m = BACSvrScheduleClass.param_sch.i1;
				s = BACSvrScheduleClass.param_sch.i2;
				fr = BACSvrScheduleClass.param_sch.i3;


				if( this.checkNextTime(nextDT, h, m, s, fr) !=0 )
				{
					byte lastExist= 0;

					tag = BACSvrScheduleClass.param_sch.i4;
					int presentValue;
					if(tag==2)
					{
						presentValue=2;
					}
					else if(tag==1)
					{
						presentValue=1;
					}
					else
					{
						presentValue=0;
					}

					if(tag==2)
					{
						// A null entry is judged by the value it would produce, which is the
						// default.
						presentValue=sign;
					}

					if(presentValue != this.out)
					{
						if( h*10000+m*100+s  < tmpTime )
						{
							lastExist=1;

							// Only year, month and day are taken from nextDT; updateNextEvent uses
							// just these date fields.
							this.nextTemp.startY = (nextDT.year&0xffff)-1900 ;
							this.nextTemp.startM = (nextDT.month & 0xff)   ;
							this.nextTemp.startD = (nextDT.day & 0xff);
							this.nextTemp.entryH = h ;
							this.nextTemp.entryM = m ;
							this.nextTemp.entryS = s ;
							this.nextTemp.entryFrac = fr ;
							tmpTime = h*10000+m*100+s;
							this.nextTemp.entryValueB = (byte)presentValue;
						}
					}

				}
			}
		}


	}


	/**
	 * Claims ScheduleB[instanceNumber] for this point and returns 1. On a conflict, or when
	 * instanceNumber is -1, it returns 0 with regPointFailed set and lastInstanceNumber at -1.
	 */
	public byte regPoint()
	{

		if( instanceNumber!=-1)
		{
			// On platforms where isPlatformV3 returns 0, only instance numbers 0 to 15 can be
			// registered.
			if(   (BACnetService.isPlatformV3() ==0 ) && ( this.instanceNumber > 15 ) )
			{
				this.setFaultCause(KitConst.str105);
				return 0;
			}

			// Releasing the previous slot first means a changed instance number frees the old
			// index before the new one is claimed.
			this.unregPoint();
			// The slot must lie inside the 32-entry table and be empty. A slot already holding
			// this point counts as taken here, but the unregPoint just before it empties that slot
			// first.
			if(this.instanceNumber < ScheduleB.length && ScheduleB[this.instanceNumber]==null)
			{
				ScheduleB[this.instanceNumber]=this;
				this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
				this.setFaultCause(KitConst.str5);
				this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

				this.lastInstanceNumber = instanceNumber;
				this.regPointFailed = 0;
				return 1;
			}
			else
			{
				// The slot belongs to another point, so this one reports the conflict fault.
				this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
				this.setFaultCause(KitConst.str7);
				this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

				this.lastInstanceNumber = -1;
				this.regPointFailed = 1;
				return 0;
			}
		}


		// An instanceNumber of -1 is treated as a failed registration.
		this.lastInstanceNumber = -1;
		this.regPointFailed = 1;
		return 0;
	}

	/**
	 * Clears only the slot this point recorded as its own, so it never removes another point's
	 * registration.
	 */
	public void unregPoint()
	{

		if(this.lastInstanceNumber!=-1)
		{

			ScheduleB[this.lastInstanceNumber] = null;
			this.lastInstanceNumber = -1;
		}
	}

	/**
	 * Returns 1 only when the ScheduleB slot at this point's instance number holds this very
	 * object.
	 */
	public byte isValidInstNumber()
	{
		// Invalid instance number
		if( this.instanceNumber>=0 )
		{

			if(  ScheduleB[this.instanceNumber] !=this)
			{
				return 0;
			}
			else
			{
				return 1;
			}
		}
		return 0;
	}

	/**
	 * Rebuilds currentEvent, starting from str97. Code 0 describes the exception in excpT, codes 1
	 * to 7 name the weekday, 8 means no active weekly entry and 9 means the default; codes 0 to 7
	 * also append the entry time.
	 */
	public void updateEvent(int valueTag, bacnetExcpDateTime excpT)
	{
		this.currentEvent.copyFromStr(KitConst.str97);

		switch (valueTag)
		{
			case 0: // excpTemp

				this.currentEvent.concat(KitConst.str98);
				this.currentEvent.concat(KitConst.str61);

				// Subtracting -1 shifts periodTag so that -1 (calendar) becomes 0, 0 (date)
				// becomes 1, 1 (range) becomes 2 and 2 (week-n-day) becomes 3.
				switch (excpT.periodTag-(-1))
				{
					case 0:// Calendar entry

						// Calendar exceptions print the calendar object number held in excpNum.
						this.currentEvent.concat(KitConst.str99);
						this.currentEvent.concat(Sys_n.intStr(excpT.excpNum,Sys.context));

						break;
					case 1:
						// Date


						if(excpT.startD==255)
						{
							// A 255 field is printed as the wildcard text str62 instead of a
							// number.
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							if(excpT.startD<10) this.currentEvent.concat(KitConst.str54);
							this.currentEvent.concat(Sys_n.intStr(excpT.startD,Sys.context));
						}


						this.currentEvent.concat(KitConst.str63);

						if(excpT.startM==255)
						{
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							if(excpT.startM<10)   this.currentEvent.concat(KitConst.str54);
							this.currentEvent.concat(Sys_n.intStr(excpT.startM,Sys.context));
						}

						this.currentEvent.concat(KitConst.str63);

						if(excpT.startY==255)
						{
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							this.currentEvent.concat(Sys_n.intStr(excpT.startY+1900,Sys.context));
						}

						break;
					case 2:
						// Period range

						if(excpT.startD==255)
						{
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							if(excpT.startD<10)this.currentEvent.concat(KitConst.str54);
							this.currentEvent.concat(Sys_n.intStr(excpT.startD,Sys.context));
						}


						this.currentEvent.concat(KitConst.str63);
						if(excpT.startM==255)
						{
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							if(excpT.startM<10) this.currentEvent.concat(KitConst.str54);
							this.currentEvent.concat(Sys_n.intStr(excpT.startM,Sys.context));
						}


						this.currentEvent.concat(KitConst.str63);

						if(excpT.startY==255)
						{
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							this.currentEvent.concat(Sys_n.intStr(excpT.startY+1900,Sys.context));
						}

						// str64 separates the start date from the end date.
						this.currentEvent.concat(KitConst.str64);

						if(excpT.endD==255)
						{
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							if(excpT.endD<10)    this.currentEvent.concat(KitConst.str54);
							this.currentEvent.concat(Sys_n.intStr(excpT.endD,Sys.context));
						}


						this.currentEvent.concat(KitConst.str63);

						if(excpT.endM==255)
						{
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							if(excpT.endM<10)  this.currentEvent.concat(KitConst.str54);
							this.currentEvent.concat(Sys_n.intStr(excpT.endM,Sys.context));
						}


						this.currentEvent.concat(KitConst.str63);
						if(excpT.endY==255)
						{
							this.currentEvent.concat(KitConst.str62);
						}
						else
						{
							this.currentEvent.concat(Sys_n.intStr(excpT.endY+1900,Sys.context));
						}

						break;
					case 3:
						// Week N Day
						if(excpT.startM==255)
						{
							// Month 255 uses its own text; any other code, including 13 and 14, is
							// looked up in monthStr.
							this.currentEvent.concat(KitConst.str65);
						}
						else
						{
							this.currentEvent.concat(monthStr[excpT.startM]);
							this.currentEvent.concat(KitConst.str66);
						}


						if(excpT.startD==255)
						{
							this.currentEvent.concat(KitConst.str67);
						}
						else
						{
							if(excpT.startD==6)
							{
								// Week 6, the last-seven-days window in checkWeekNDay, has its own
								// text instead of a number.
								this.currentEvent.concat(KitConst.str68);
							}
							else
							{
								this.currentEvent.concat(KitConst.str69);
								this.currentEvent.concat(Sys_n.intStr(excpT.startD,Sys.context));
								this.currentEvent.concat(KitConst.str66);
							}
						}

						if(excpT.startDow==255)
						{
							this.currentEvent.concat(KitConst.str100);
						}
						else
						{
							// startDow 1 to 7 maps to dowStr index 0 to 6.
							this.currentEvent.concat(dowStr[excpT.startDow-1]);
						}

						break;
					default:
						break;
				}

				this.currentEvent.concat(KitConst.str60);

				break;
			case 1: // MON
			case 2: // TUE
			case 3: // WED
			case 4: // THU
			case 5: // FRI
			case 6: // SAT
			case 7: // SUN

				// The weekday code is also the dowStr position plus one.
				this.currentEvent.concat(dowStr[valueTag-1]);
				this.currentEvent.concat(KitConst.str60);

				break;
			case 8: // no active weekly entry
				// Codes 8 and 9 carry no entry time, so the method ends here without the time
				// suffix.
				this.currentEvent.concat(KitConst.str101);
				return;
			case 9: // default
				this.currentEvent.concat(KitConst.str102);
				return;
			default:
				break;
		}

		// time

		this.currentEvent.concat(KitConst.str103);

		// The entry time is appended as hh, mm and ss, each padded to two digits with str54.
		if(excpT.entryH<10) this.currentEvent.concat(KitConst.str54);
		this.currentEvent.concat(Sys_n.intStr(excpT.entryH,Sys.context));
		this.currentEvent.concat(KitConst.str94);
		if(excpT.entryM<10 ) this.currentEvent.concat(KitConst.str54);
		this.currentEvent.concat(Sys_n.intStr(excpT.entryM,Sys.context));
		this.currentEvent.concat(KitConst.str94);
		if(excpT.entryS < 10)    this.currentEvent.concat(KitConst.str54);
		this.currentEvent.concat(Sys_n.intStr(excpT.entryS,Sys.context));
		this.changed(KitConst.slotBACSvrSchBool_currentEvent);

	}

	/**
	 * Returns 0 for numbers at or above svrCount_schB. Negative numbers are not rejected here;
	 * isConfigOk and updateStatus reject them.
	 */
	public byte isValidMaxInstance(int instanceNumber)
	{
		if( instanceNumber >= BACServerNetwork.svrCount_schB)
		{
			return 0;
		}
		return 1;
	}



	// flag
	public  long    checkStateCounter ;
	/**
	 * Interval between status passes, in seconds; _iInit sets 5.
	 */
	public  long    checkStateTimeout;


	public static int STATUS_OK;
	public static int STATUS_DOWN;
	public static int STATUS_FAULT;
	public static int STATUS_DISABLED;






	/**
	 * Registry shared by every instance of this class and indexed by instance number. Each of the
	 * 32 slots holds the one point serving that schedule, or null.
	 */
	public static    BACSvrSchBool  ScheduleB[] = new BACSvrSchBool[32] ;

	/**
	 * Index this point holds in ScheduleB, or -1 when it holds none.
	 */
	public int lastInstanceNumber;


	// update

	public long updateCounter;
	/**
	 * Interval between schedule evaluations, in seconds; _iInit sets 1.
	 */
	public long updateTimeout ;
	/**
	 * Set after a failed registration and cleared by a successful regPoint. While set and the slot
	 * is owned, updateStatus leaves the status unchanged.
	 */
	public byte regPointFailed;
	public byte initObjName;
	/**
	 * 1 only for the duration of the updatePoint call inside execute.
	 */
	public byte onPointUpdate ;

	/**
	 * Set by start when the firmware matches. execute requires it before evaluating the schedule.
	 */
	public byte started;

	public byte startupWrite;


	// flag
	public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();


	/**
	 * Date-time cursor for the next-event search. updateNextEvent also fills it to compute
	 * nextEventSeconds.
	 */
	public DateTime nextDT = new DateTime() ;


	/**
	 * Sets defaults before start: no instance number, buffer capacities of 64 and 256, firmware
	 * assumed matched, a 5 s status interval, a 1 s update interval and an unregistered slot.
	 */
	public void _iInit()
	{

		super._iInit();

		((Component)this).type = KitConst.typeBACSvrSchBool;

		this.	instanceNumber 	=  -1;
		this.	objName._iInit(64);
		this.	objName.copyFromStr(KitConst.str5) ;
		this.	out 		= 0;

		this.	currentEvent._iInit(256);
		this.	currentEvent.copyFromStr(KitConst.str5) ;
		this.nextEventTime._iInit(256);
		this.nextEventTime.copyFromStr(KitConst.str5);
		this.nextEventSeconds=0;
		this.nextOut=0;

		// Assumed matched until checkFirmware decides otherwise.
		this.firmwareMatched = 1;

		this.nextTemp._iInit();

		this.checkStateCounter=0;
		this.	checkStateTimeout=5;

		this.lastInstanceNumber =  -1;


		// flag
		this.	updateCounter 		= 0;
		this.	updateTimeout 		=  1;//update time


		this.	regPointFailed 	= 0;
		this.	initObjName 		= 0;

		this.	onPointUpdate   	= 0;
		this.	started   	= 0;
		this.	startupWrite = 1;
		this.excpTemp._iInit();
		this.nextDT._iInit();


	}





}
