/*
 * Runs one boolean schedule object for the BACnet server side. The point registers itself in a
 * shared 16-slot table by instance number. On each execute cycle it refreshes its fault status
 * every few seconds. Once the configuration and status allow it, it evaluates the schedule read
 * through BACSvrScheduleClass and sets out, the BACnet present value and a currentEvent text. It
 * then scans up to eight days ahead for the next change, filling nextOut, nextEventTime and
 * nextEventSeconds. Each BACSvrScheduleClass getter that returns 0 has its result read at once
 * from the shared param_sch fields. The scratch objects excpTemp, nextTemp and nextDT are reused
 * on every pass.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
// BACSvrSchBool is BACnet interface driver class for boolean schedule.
//
public class BACSvrSchBool
	extends FgPoint
{
	/**
	 * execute multiplies this by 1,000,000,000 before comparing it with a tick difference, so
	 * ticks are counted in nanoseconds. _iInit sets it to 1, so the schedule is evaluated at most
	 * once a second.
	 */
	public long updateTimeout;		                                          // update timeout (seconds)
	/**
	 * Set to 1 when registration or the instance check fails, and cleared only by a successful
	 * regPoint. updateStatus stops early while it is set.
	 */
	public byte regPointFailed;
	public byte initObjName;
	
	/////////////////////////////////////////////////////////////////////////////
	//  Networking properties
	/////////////////////////////////////////////////////////////////////////////
	public int    instanceNumber;                                             /** Schedule instance number, -1 not registered **/
	
	/////////////////////////////////////////////////////////////////////////////
	//  Value properties
	/////////////////////////////////////////////////////////////////////////////
	public Buf    objName = new Buf();                                        /** Schedule name **/
	/**
	 * Always written as 0, 1 or 2 through setBool. processNextExcpEntry and processNextWeeklyEntry
	 * only record a future entry whose value differs from it.
	 */
	public byte   out;                                                        /** Current output value **/
	/**
	 * Built by updateEvent to show what decided out. _iInit gives it a capacity of 256.
	 */
	public Buf    currentEvent = new Buf();
	/**
	 * Holds the day, month, year and time of the next change, as built by updateNextEvent.
	 * clearNextEvent empties it.
	 */
	public Buf    nextEventTime = new Buf();
	/**
	 * Seconds taken from nextDT.toNanos(); set to 0 when no change is found within the search
	 * window.
	 */
	public long   nextEventSeconds;
	/**
	 * The value out will take at the next change found by getNextEvent. clearNextEvent leaves it
	 * unchanged.
	 */
	public byte   nextOut;
	
	/**
	 * Checks only enable, a non-negative instance number and the presence of a network. The upper
	 * bound of ScheduleB and ownership of the slot are checked separately by isValidInstNumber.
	 */
	public byte   isConfigOk()
	{
		return (enable != 0 && instanceNumber >= 0 && (BACServerNetwork.net != null)) ? (byte)1 : (byte)0;
	}
	
	/////////////////////////////////////////////////////////////////////////////
	//  Framework methods
	/////////////////////////////////////////////////////////////////////////////
	
	/*
	 * start()
	 */
	public void start()
	{
		// checkFirmware writes firmwareMatched only when the platform service is found. Otherwise
		// the 0 from _iInit stays and the fault branch runs.
		checkFirmware();
		if (firmwareMatched == 0)
		{
			// With status 2 and this cause the point stays idle, because execute and most of
			// changed return at once while firmwareMatched is 0.
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultCause(KitConst.str90);
		}
		else
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
			setFaultCause(KitConst.str5);
			
			// Stamping both counters here delays the first status check by checkStateTimeout and
			// the first update by updateTimeout.
			checkStateCounter = Sys_n.ticks(Sys.context);
			updateCounter = Sys_n.ticks(Sys.context);

			// started is one of the three conditions execute requires before calling updatePoint.
			started = 1;
			initObjName = 1;
			startupWrite = 1;
		}
	}
	
	/*
	 * stop()
	 */
	public void stop()
	{
		// Frees the ScheduleB slot so another point can claim the same instance number.
		unregPoint();
	}
	
	/*
	 * execute()
	 */
	public void execute()
	{
		if (firmwareMatched == 0)
		{
			return;
		}
		
		// The parent's execute runs before either timer here is checked.
		super.execute();
		
		// With the default checkStateTimeout of 5 this fires about every 5 s. The counter is
		// re-stamped after the check, so the interval counts from when the check actually ran.
		if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout*1000000000L)
		{
			updateStatus();
			checkStateCounter = Sys_n.ticks(Sys.context);
		}

		// Point specific cyclic update
		if (Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout*1000000000L)
		{
			// Update point values
			if (isConfigOk() != 0 && (status == 0) && started != 0)
			{
				// onPointUpdate is 1 only while updatePoint runs and returns to 0 right after.
				onPointUpdate = 1;
				updatePoint();
				onPointUpdate = 0;
			}
			// The counter resets even when the update was skipped, so a point that has just become
			// ready waits up to one more updateTimeout.
			updateCounter = Sys_n.ticks(Sys.context);
		}
	}
	
	/*
	 * changed(Slot slot)
	 */
	public void changed(Slot slot)
	{
		// If firmware doesn't match, pass on only two slots to the parent
		if (firmwareMatched == 0)
		{
			// Slot names are compared by reference with the KitConst name constants.
			if ((slot.name == KitConst.str41) || (slot.name == KitConst.str42))
			{
				super.changed(slot);
			}
			return;
		}
		
		// Process parent slots
		super.changed(slot);
		
		if (slot.name == KitConst.str0)
		{
		}
		
		// Registration is redone only for changes to the str24 or str25 slots, and only once the
		// configuration passes isConfigOk.
		if (isConfigOk() != 0)
		{
			if ((slot.name == KitConst.str24) || (slot.name == KitConst.str25))
			{
				// regPoint unregisters the previously held slot first, so a changed instance
				// number moves the point within ScheduleB.
				regPoint();
			}
		}		
	}
	

	/////////////////////////////////////////////////////////////////////////////
	//  Methods
	/////////////////////////////////////////////////////////////////////////////
	
	/*
	 * updateStatus()
	 */
	public void updateStatus()
	{
		// The checks run in a fixed order, and the first one that fails sets its status and cause
		// and returns. The order is: BACnet service, network object, network status, transport
		// services, enable, then instance number.
		if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultCause(KitConst.str1);
			this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
			return;
		}
		
		if (BACServerNetwork.net == null)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultCause(KitConst.str2);
			this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
			return;
		}
		else if (((FgNetwork) BACServerNetwork.net).status != 0)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultCause(KitConst.str3);
			this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
			return;
		}
		else if ((BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0))
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultCause(KitConst.str4);
			this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
			return;
		}
		
		// A disabled point gets status 3 rather than 2. Its cause is the same constant that start
		// uses on success.
		if (enable == 0)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
			setFaultCause(KitConst.str5);
			this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
			return;
		}
		
		// Check instance number
		if (instanceNumber < 0)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultCause(KitConst.str6);
			this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
			return;
		}
		
		// A negative lastInstanceNumber means no slot is held. A point that failed to register
		// therefore retries on every status check, and regPoint may set status itself.
		if (lastInstanceNumber < 0)
			regPoint();
		
		// Fails when the number is 16 or more, or when ScheduleB holds a different point at that
		// index. Resetting lastInstanceNumber makes the next check call regPoint again.
		if (isValidInstNumber() == 0)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultCause(KitConst.str7);
			this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
			lastInstanceNumber = -1;
			regPointFailed = 1;
			return;
		}
		else if (regPointFailed != 0)
		{
			return;
		}
		
		// Reached only when every check passed and the last registration succeeded.
		setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
		setFaultCause(KitConst.str5);
		this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
	}

	/*
	 * updatePoint()
	 */
	/**************************************************************************
	 * Invoked from execute whenever the point is in a non-fault state.
	 **************************************************************************/
	public void updatePoint()
	{
	    //
	    // Init schedule name
	    //
	    if (BACSvrScheduleClass.getScheduleName(instanceNumber) == 0)
	    	if (BACSvrScheduleClass.param_sch.s0 != null)
	    	{
	    		// Runs on every update while the name can be read, so the change notification for
	    		// objName fires each cycle.
	    		objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
	    		this.changed(KitConst.slotBACSvrSchBool_objName);
	    	}

	    //
	    // Date and time service is required for schedule evaluation
	    //
	    DateTimeServiceStd dtService = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
	    // Without the date and time service, out and the next event keep their last values.
	    if (dtService == null)
	    	return;
	    
		// All evaluation below, including the next-event search, runs only when the effective
		// period can be read. Fields i0 to i3 hold the start year, month, day and weekday, and i4
		// to i7 hold the end. Years are reduced by 1900, so 2024 becomes 124.
		if (BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0)
		{
		    int startY = (int)(BACSvrScheduleClass.param_sch.i0 - 1900);
		    int startM = (int)BACSvrScheduleClass.param_sch.i1;
		    int startD = (int)BACSvrScheduleClass.param_sch.i2;
		    int startDow = (int)BACSvrScheduleClass.param_sch.i3;
		    int endY = (int)(BACSvrScheduleClass.param_sch.i4 - 1900);
		    int endM = (int)BACSvrScheduleClass.param_sch.i5;
		    int endD = (int)BACSvrScheduleClass.param_sch.i6;
		    int endDow = (int)BACSvrScheduleClass.param_sch.i7;

		    int dateY = (int)(dtService.year - 1900);

		    // Inside the period the schedule is run. Outside it, the schedule default (if
		    // readable) is applied and reported as event type 9.
		    if (checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)
		    {
		    	runSchedule();
		    }
	    	else
	    	{
	    		if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
				{
	    			// Maps i0 to out: 2 gives 2, 1 gives 1, and any other value gives 0.
	    			if (BACSvrScheduleClass.param_sch.i0 == 2)
	    				setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
	    			else if (BACSvrScheduleClass.param_sch.i0 == 1)
	    				setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
	    			else
	    				setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
	    			
	    			// setBool updates the slot first, and its new value is then pushed to the
	    			// BACnet present value.
	    			BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
	    			// Type 9 makes updateEvent return before it reads any time fields of excpTemp.
	    			updateEvent(9, excpTemp);
	    		}
	    	}
			
			// The search starts at the current instant with the service's UTC offset, so
			// nextEventSeconds is derived in the same offset.
			nextDT.reset();
			nextDT.utcOffset = dtService.utcOffset;
			nextDT.fromNanos(dtService.nanos);
			boolean found = false;
			// There are eight attempts: today from now, then each of the next seven days from
			// midnight. For example, at Monday 14:30 it checks Monday after 14:30, then Tuesday
			// through the following Monday. The advance made after the last attempt is never
			// checked.
			for (int d=0; d<8; d++)
			{
				// On success getNextEvent has already set nextOut and the next-event text and
				// seconds.
				if (getNextEvent(excpTemp, nextDT) != 0)
				{
					found = true;
					break;
				}
				// 86,400,000,000,000 ns is one day. The clock is then set to 00:00:00, so entries
				// strictly later than midnight on that day qualify.
				nextDT.fromNanos(dtService.nanos + (d+1)*86400000000000L);
				nextDT.hour = 0;
				nextDT.minute = 0;
				nextDT.second = 0;
			}
			
			// After eight empty days the text and seconds are cleared, but nextOut is left as it
			// was.
			if (!found)
				clearNextEvent();
		}
	}

	/*
	 * runSchedule()
	 */
	/**************************************************************************
	 * runSchedule
	 **************************************************************************/
	public void runSchedule()
	{
	    // The only caller shown, updatePoint, has already confirmed that this service exists.
	    DateTimeServiceStd dtService = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
	                
		// processExcpEntry compares each candidate's priority with excpTemp.excpPriority, so the
		// reset value here sets the starting bar.
		excpTemp.reset();				// initialize
		// Scans up to four exception slots in order. A later slot replaces the current winner only
		// with a strictly lower priority number, so on a tie the earlier slot stays.
		for (int excpIndex=0; excpIndex<4; excpIndex++)
		{
			if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, excpIndex) == 0)
			{
				// i0 selects the kind of exception: 0 is a date-based period whose type is in i1,
				// 1 is a calendar reference, and other values are skipped. Both kinds keep their
				// priority in i10.
				if (BACSvrScheduleClass.param_sch.i0 == 0)
				{
					int periodType = (int)BACSvrScheduleClass.param_sch.i1;
					switch (periodType)
					{
					// A single date. Each field may be 255, and checkDate then matches any value
					// for that field.
					case 0:
					{
						// Date list
					    int datesY = (int)(BACSvrScheduleClass.param_sch.i2 - 1900);
					    int datesM = (int)BACSvrScheduleClass.param_sch.i3;
					    int datesD = (int)BACSvrScheduleClass.param_sch.i4;
					    int datesDow = (int)BACSvrScheduleClass.param_sch.i5;
					    int dateY = (int)(dtService.year - 1900);
					    if (checkDate(datesY, datesM, datesD, datesDow) != 0)
					    {
							int excpPriority = (int)BACSvrScheduleClass.param_sch.i10;
							if (processExcpEntry(excpIndex, excpPriority) != 0)
							{
								excpTemp.isActivated = 1;
								excpTemp.periodTag = periodType;
								// Stored as a 1-based number for the currentEvent text.
								excpTemp.excpNum = excpIndex+1;
								excpTemp.excpPriority = excpPriority;
								excpTemp.startY = datesY;
								excpTemp.startM = datesM;
								excpTemp.startD = datesD;
								excpTemp.startDow = datesDow;
								// A single date has no end, so the end fields are set to -1.
								excpTemp.endY = -1;
								excpTemp.endM = -1;
								excpTemp.endD = -1;
								excpTemp.endDow = -1;
							}
					    }
					}
					break;
						
					// An inclusive date range checked against today by checkDateRange. The weekday
					// fields are passed on but never compared.
					case 1:
					{
					    // Date Range
					    int startY = (int)(BACSvrScheduleClass.param_sch.i2 - 1900);
					    int startM = (int)BACSvrScheduleClass.param_sch.i3;
					    int startD = (int)BACSvrScheduleClass.param_sch.i4;
					    int startDow = (int)BACSvrScheduleClass.param_sch.i5;
					    int endY = (int)(BACSvrScheduleClass.param_sch.i6 - 1900);
					    int endM = (int)BACSvrScheduleClass.param_sch.i7;
					    int endD = (int)BACSvrScheduleClass.param_sch.i8;
					    int endDow = (int)BACSvrScheduleClass.param_sch.i9;

					    if (checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)
					    {
							int excpPriority = (int)BACSvrScheduleClass.param_sch.i10;
							if (processExcpEntry(excpIndex, excpPriority) != 0)
							{
								excpTemp.isActivated = 1;
								excpTemp.periodTag = periodType;
								excpTemp.excpNum = excpIndex+1;
								excpTemp.excpPriority = excpPriority;
								excpTemp.startY = startY;
								excpTemp.startM = startM;
								excpTemp.startD = startD;
								excpTemp.startDow = startDow;
								excpTemp.endY = endY;
								excpTemp.endM = endM;
								excpTemp.endD = endD;
								excpTemp.endDow = endDow;
							}
					    }
					}
					break;
					
					// i2 is the month, i3 the week number and i4 the weekday. They are stored in
					// startM, startD and startDow, so for this type startD holds the week number
					// that updateEvent prints.
					case 2:
					{
						// Week Nth Day				    
					    int month = (int)BACSvrScheduleClass.param_sch.i2;
					    int week = (int)BACSvrScheduleClass.param_sch.i3;
					    int dow = (int)BACSvrScheduleClass.param_sch.i4;

					    if (checkWeekNDay(month, week, dow) != 0)
					    {
							int excpPriority = (int)BACSvrScheduleClass.param_sch.i10;
							if (processExcpEntry(excpIndex, excpPriority) != 0)
							{
								excpTemp.isActivated = 1;
								excpTemp.periodTag = periodType;
								excpTemp.excpNum = excpIndex+1;
								excpTemp.excpPriority = excpPriority;
								excpTemp.startY = -1;
								excpTemp.startM = month;
								excpTemp.startD = week;
								excpTemp.startDow = dow;
								excpTemp.endY = -1;
								excpTemp.endM = -1;
								excpTemp.endD = -1;
								excpTemp.endDow = -1;
							}
					    }
					}
					break;
					}
				}
				else if (BACSvrScheduleClass.param_sch.i0 == 1)
				{
					// Calendar
					int periodType = -1;
					int calId = (int)BACSvrScheduleClass.param_sch.i2;
					int valueType;
					// i3 is mapped to 0, 1 or 2, and only a nonzero result lets the calendar entry
					// be considered.
					if (BACSvrScheduleClass.param_sch.i3 == 2)
						valueType = 2;
					else if (BACSvrScheduleClass.param_sch.i3 == 1)
						valueType = 1;
					else
						valueType = 0;
					
					if (valueType != 0)
					{
						int excpPriority = (int)BACSvrScheduleClass.param_sch.i10;
						if (processExcpEntry(excpIndex, excpPriority) != 0)
						{
							excpTemp.isActivated = 1;
							excpTemp.periodTag = periodType;
							excpTemp.excpNum = calId;
							excpTemp.excpPriority = excpPriority;
							excpTemp.startY = -1;
							excpTemp.startM = -1;
							excpTemp.startD = -1;
							excpTemp.startDow = -1;
							excpTemp.endY = -1;
							excpTemp.endM = -1;
							excpTemp.endD = -1;
							excpTemp.endDow = -1;
						}
					}
				}
			}
		}
		// An exception wins only when one was activated and still holds a time. Then out takes its
		// value, the event type is 0, and the weekly schedule is not consulted.
		if (excpTemp.isActivated != 0 && (excpTemp.entryH != -1) && (excpTemp.entryM != -1) && (excpTemp.entryS != -1))
		{
			// Set effective value of out according to excpTemp.entryValueB
			setBool(KitConst.slotBACSvrSchBool_out, excpTemp.entryValueB);
			BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
			updateEvent(0, excpTemp);
			return;
		}
		
		int dow1;	    
		// A weekday of 0 is mapped to 7, so dow1 runs from 1 to 7. dow1 picks weekly day dow1-1
		// and the dowStr entry used by updateEvent.
		if ((dtService.dayOfWeek & 0xFF) == 0)
			dow1 = 7;
	    else
	    	dow1 = dtService.dayOfWeek & 0xFF;
		// Discards any partial exception result before the weekly pass.
		excpTemp.reset();
		processWeeklyEntry(dow1);
		// No weekly entry is at or before now, or the latest one carries value 2. In that case the
		// schedule default is applied.
		if ((excpTemp.entryH == -1) || (excpTemp.entryM == -1) || (excpTemp.entryS == -1))
		{
			if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
			{
				if (BACSvrScheduleClass.param_sch.i0 == 2)
					setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
				else if (BACSvrScheduleClass.param_sch.i0 == 1)
					setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
				else
					setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
				
				BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
			}
			// Event 8 is reported even when the default cannot be read, and out then keeps its
			// previous value.
			updateEvent(8, excpTemp);
		}
		else
		{
			// Set effective value of out according to excpTemp.entryValueB
			setBool(KitConst.slotBACSvrSchBool_out, excpTemp.entryValueB);
			BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
			// dow1 (1 to 7) doubles as the event type, which updateEvent turns into a weekday
			// name.
			updateEvent(dow1, excpTemp);
		}
	}

	/**************************************************************************
	 * processExcpEntry
	 **************************************************************************/
	public byte processExcpEntry(int excpIndex, int excpPriority)
	{
		// Finds the latest entry of this exception whose time is at or before now, with times
		// compared as HHMMSS integers. For example, with entries 08:00 (value 1) and 17:30 (value
		// 0), at 12:00 only 08:00 qualifies. At 18:00 both qualify, and 173000 beats 80000.
		// highestH is local, so the time test only ranks this exception's own entries.
		boolean retval = false;
		int highestH = -1;
		
		for (int entryIndex=0; entryIndex<8; entryIndex++)
		{
			if (BACSvrScheduleClass.getExcpEntry(instanceNumber, excpIndex, entryIndex) == 0)
			{
				int entryH = (int)BACSvrScheduleClass.param_sch.i0;
				int entryM = (int)BACSvrScheduleClass.param_sch.i1;
				int entryS = (int)BACSvrScheduleClass.param_sch.i2;
				int entryFrac = (int)BACSvrScheduleClass.param_sch.i3;
				if (checkTime(entryH, entryM, entryS, entryFrac) != 0)
				{					
					// The priority test is the same for every entry of one call. It passes only
					// when this exception's number is strictly lower than the one recorded in
					// excpTemp.
					if ((entryH*10000 + entryM*100 + entryS > highestH) && (excpPriority < excpTemp.excpPriority))
					{
						int valueType;
						// Maps i4 to a value of 0, 1 or 2 in the same way as the default.
						if (BACSvrScheduleClass.param_sch.i4 == 2)
							valueType = 2;
						else if (BACSvrScheduleClass.param_sch.i4 == 1)
							valueType = 1;
						else
							valueType = 0;
						
						excpTemp.entryValueB = (byte)valueType;
						// A latest entry with value 2 clears the times, including those of any
						// exception found earlier, and runSchedule then falls through to the
						// weekly schedule. Because highestH drops back to -1, an entry later in
						// the list with an earlier time can still win afterwards.
						if (valueType != 2)
						{
							excpTemp.entryH = entryH;
							excpTemp.entryM = entryM;
							excpTemp.entryS = entryS;	
							excpTemp.entryFrac = entryFrac;
							highestH = entryH*10000 + entryM*100 + entryS;
							retval = true;
						}
						else
						{
							excpTemp.entryH = -1;
							excpTemp.entryM = -1;
							excpTemp.entryS = -1;	
							excpTemp.entryFrac = -1;
							highestH = -1;
							retval = false;
						}
					}
				}
			}
		}
		return retval ? (byte)1 : (byte)0;
	}
	
	/**************************************************************************
	 * processWeeklyEntry
	 **************************************************************************/
	public void processWeeklyEntry(int dow)
	{
		// Starting every field at -1 gives a comparison base of -10101, which any valid time
		// exceeds, so the first qualifying entry always wins.
		excpTemp.entryH = -1;
		excpTemp.entryM = -1;
		excpTemp.entryS = -1;	
		excpTemp.entryFrac = -1;

		for (int entryIndex=0; entryIndex<8; entryIndex++)
		{
			// dow ranges from 1 to 7, so it is shifted to the weekly day index 0 to 6.
			if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dow - 1, entryIndex) == 0)
			{
				int entryH = (int)BACSvrScheduleClass.param_sch.i0;
				int entryM = (int)BACSvrScheduleClass.param_sch.i1;
				int entryS = (int)BACSvrScheduleClass.param_sch.i2;
				int entryFrac = (int)BACSvrScheduleClass.param_sch.i3;
				if (checkTime(entryH, entryM, entryS, entryFrac) != 0)
				{					
					// Compared against the stored time rather than a separate maximum. After a
					// value-2 entry resets the times, the base falls back to -10101.
					if (entryH*10000 + entryM*100 + entryS > excpTemp.entryH*10000 + excpTemp.entryM*100 + excpTemp.entryS)
					{
						int valueType;
						if (BACSvrScheduleClass.param_sch.i4 == 2)
							valueType = 2;
						else if (BACSvrScheduleClass.param_sch.i4 == 1)
							valueType = 1;
						else
							valueType = 0;
						
						excpTemp.entryValueB = (byte)valueType;
						// A value-2 entry that is the latest at or before now leaves no time set,
						// which makes runSchedule use the default.
						if (valueType != 2)
						{
							excpTemp.entryH = entryH;
							excpTemp.entryM = entryM;
							excpTemp.entryS = entryS;	
							excpTemp.entryFrac = entryFrac;
						}
						else
						{
							excpTemp.entryH = -1;
							excpTemp.entryM = -1;
							excpTemp.entryS = -1;	
							excpTemp.entryFrac = -1;
						}
					}
				}
			}
		}	    
	}
	
	/**************************************************************************
	 * checkDate
	 **************************************************************************/
	public byte checkDate(int y, int m, int d, int dow)
	{
	    // Each field matches when equal or when it is 255. The year is compared reduced by 1900,
	    // and a weekday of 7 also matches dayOfWeek 0. For example, y=124, m=255, d=25 and dow=255
	    // match the 25th of every month in 2024.
	    DateTimeServiceStd dtService = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
		return (((dtService.year - 1900 == y) || (y == 255)) &&
				(((dtService.month & 0xFF) == m) || (m == 255)) &&
				(((dtService.day & 0xFF) == d)|| (d == 255)) &&
				((dow == 255) || ((dtService.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((dtService.dayOfWeek & 0xFF) == 0)))) ? (byte)1 : (byte)0;
	}
	
	/**************************************************************************
	 * checkDateRange
	 **************************************************************************/
	public byte checkDateRange(int startY, int startM, int startD, int startDow, 
									  int endY, int endM, int endD, int endDow)
	{
	    // Builds comparable numbers from the fields that the start does not wildcard. Start
	    // 124/3/10 gives 1240310, and today 2024-04-02 gives 1240402, which is at or past the
	    // start. The end test then passes when today is in the end month on or before endD, in an
	    // earlier month of the end year, or in an earlier year. For an end of 124/4/15, day 2 is
	    // not after day 15, so the result is 1.
	    DateTimeServiceStd dtService = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
	    int dateY = (int)(dtService.year - 1900);
	    long start = 0;
	    long end = 0;
	    
	    // Combine y m d to yyyymmdd format for high precision date compare
	    if (startY != 255)
	    {
	    	start += (long)startY * 10000;
	    	end += (long)dateY * 10000;
	    }
	    
	    if (startM != 255)
	    {
	    	start += (long)startM * 100;
	    	end += (long)(dtService.month & 0xFF) * 100;
	    }
	    
	    if (startD != 255)
	    {
	    	start += (long)startD;
	    	end += (long)(dtService.day & 0xFF);
	    }
	    
	    // When the year and month match the end (or are wildcards) but the day is past endD, the
	    // other branches are skipped and the result is 0.
	    if (end >= start)
		{
	    	// If currentdate is past start, check end
	    	if (((dateY == endY) || (endY == 255)) &&
	    			(((dtService.month & 0xFF) == endM) || (endM == 255)))
	    	{
	    		if  (((dtService.day & 0xFF) <= endD) || (endD == 255))
	    			return 1;
	    	}
	    	else if (((dateY == endY) || (endY == 255)) &&
	    			((dtService.month & 0xFF) < endM))
	    	{
	    		return 1;
	    	}
	    	else if ((endY != 255) && (dateY < endY))
	    	{
	    		return 1;
	    	}
		}

	    return 0;
	}

	/**************************************************************************
	 * checkWeekNDay
	 **************************************************************************/
	public byte checkWeekNDay(int month, int weekNumber, int weekDay)
	{
	    // month 255 matches any month, 13 matches odd months and 14 matches even months. For
	    // example, month 11, week 4 and weekday 4 match a day from the 22nd to the 28th of
	    // November that falls on weekday 4.
	    DateTimeServiceStd dtService = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
		if (((month == 255) || (month == (dtService.month & 0xFF)) ||
			((month == 13) && ((dtService.month & 0xFF) % 2 == 1)) || 
			((month == 14) && ((dtService.month & 0xFF) % 2 == 0))))
		{
			boolean weekmatch = false;
			// The switch is on weekNumber-1, so weekNumber 1 to 5 cover days 1–7, 8–14, 15–21,
			// 22–28 and 29–31, and weekNumber 6 covers the last seven days.
			switch (weekNumber-1)
			{
			case 0:
			{
				if (((dtService.day & 0xFF) >= 1) && ((dtService.day & 0xFF) <= 7))
				{
					weekmatch = true;
				}
			}
			break;
			
			case 1:
			{
				if (((dtService.day & 0xFF) >= 8) && ((dtService.day & 0xFF) <= 14))
				{
					weekmatch = true;
				}
			}
			break;

			case 2:
			{
				if (((dtService.day & 0xFF) >= 15) && ((dtService.day & 0xFF) <= 21))
				{
					weekmatch = true;
				}
			}
			break;
			
			case 3:
			{
				if (((dtService.day & 0xFF) >= 22) && ((dtService.day & 0xFF) <= 28))
				{
					weekmatch = true;
				}
			}
			break;
			
			case 4:
			{
				if (((dtService.day & 0xFF) >= 29) && ((dtService.day & 0xFF) <= 31))
				{
					weekmatch = true;
				}
			}
			break;
			
			case 5: // Last week
			{
				if ((dtService.month & 0xFF) == 2)
				// February
				{
					// A leap year is taken to be any year divisible by 4.
					if (dtService.year % 4 == 0)
					{
						// leap year
						if (((dtService.day & 0xFF) >= 23) && ((dtService.day & 0xFF) <= 29))
						{
							weekmatch = true;
						}
					}
					else
					{
						// non-leap year
						if (((dtService.day & 0xFF) >= 22) && ((dtService.day & 0xFF) <= 28))
						{
							weekmatch = true;
						}
					}
				}
				else if (((dtService.month & 0xFF) == 4) || ((dtService.month & 0xFF) == 6) || ((dtService.month & 0xFF) == 9) || ((dtService.month & 0xFF) == 11))
				{
					// 30 day months 
					if (((dtService.day & 0xFF) >= 24) && ((dtService.day & 0xFF) <= 30))
					{
						weekmatch = true;
					}
				}
				else
				{
					// 31 days months
					if (((dtService.day & 0xFF) >= 25) && ((dtService.day & 0xFF) <= 31))
					{
						weekmatch = true;
					}
				}
			}
			break;

			// weekNumber 255 matches any week. Any other value outside 1 to 6 matches nothing.
			default:
			{
				if (weekNumber == 255)
					weekmatch = true;
			}
			}

			if (weekmatch)
			{
				if (weekDay == 255)
				{
					return 1;
				}

				if (((dtService.dayOfWeek & 0xFF) == weekDay) || ((weekDay == 7) && ((dtService.dayOfWeek & 0xFF) == 0)))
				{
					return 1;
				}
			}
		}
		
		return 0;
	}

	/**************************************************************************
	 * checkTime
	 **************************************************************************/
	public byte checkTime(int h, int m, int s, int frac)
	{
	    // Returns 1 when the current time is at or past the entry, for example 120005 ≥ 80000 at
	    // 12:00:05 against 08:00:00. Any field equal to 255 makes the entry never match, and frac
	    // is ignored.
	    DateTimeServiceStd dtService = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
	    if ((h == 255) || (m == 255) || (s == 255))
	    	return 0;
		return ((dtService.hour & 0xFF)*10000 + (dtService.minute & 0xFF)*100 + (dtService.second & 0xFF) >= h*10000 + m*100 + s) ? (byte)1 : (byte)0;
	}
	
	/**************************************************************************
	 * getNextEvent
	 **************************************************************************/
	public byte getNextEvent(bacnetExcpDateTime scheduleTime, DateTime dt)
	{
	    // Mirrors runSchedule, but tests the candidate day dt and times strictly after dt's clock.
	    // The result goes into nextTemp, so excpTemp and out stay untouched.
	    DateTimeServiceStd dtService = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
	    
		nextTemp.reset();
		for (int excpIndex=0; excpIndex<4; excpIndex++)
		{
			if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, excpIndex) == 0)
			{
				if (BACSvrScheduleClass.param_sch.i0 == 0)
				{
					int periodType = (int)BACSvrScheduleClass.param_sch.i1;
					switch (periodType)
					{
					case 0:
					{
						// Date list
					    int datesY = (int)(BACSvrScheduleClass.param_sch.i2 - 1900);
					    int datesM = (int)BACSvrScheduleClass.param_sch.i3;
					    int datesD = (int)BACSvrScheduleClass.param_sch.i4;
					    int datesDow = (int)BACSvrScheduleClass.param_sch.i5;
					    int dateY = (int)(dtService.year - 1900);
					    if (checkNextDate(dt, datesY, datesM, datesD, datesDow) != 0)
					    {
							int excpPriority = (int)BACSvrScheduleClass.param_sch.i10;
							if (processNextExcpEntry(dt, excpIndex, excpPriority) != 0)
							{
								nextTemp.isActivated = 1;
								nextTemp.periodTag = periodType;
								nextTemp.excpNum = excpIndex+1;
								nextTemp.excpPriority = excpPriority;
								// The start fields hold the candidate day itself rather than the
								// period start, so that updateNextEvent formats the day the change
								// happens.
								nextTemp.startY = (int)(dt.year & 0xFFFF) - 1900;
								nextTemp.startM = dt.month & 0xFF;
								nextTemp.startD = dt.day & 0xFF;
								nextTemp.startDow = dt.dayOfWeek & 0xFF;
								nextTemp.endY = -1;
								nextTemp.endM = -1;
								nextTemp.endD = -1;
								nextTemp.endDow = -1;
							}
					    }
					}
					break;
						
					case 1:
					{
					    // Date Range
					    int startY = (int)(BACSvrScheduleClass.param_sch.i2 - 1900);
					    int startM = (int)BACSvrScheduleClass.param_sch.i3;
					    int startD = (int)BACSvrScheduleClass.param_sch.i4;
					    int startDow = (int)BACSvrScheduleClass.param_sch.i5;
					    int endY = (int)(BACSvrScheduleClass.param_sch.i6 - 1900);
					    int endM = (int)BACSvrScheduleClass.param_sch.i7;
					    int endD = (int)BACSvrScheduleClass.param_sch.i8;
					    int endDow = (int)BACSvrScheduleClass.param_sch.i9;

					    if (checkNextDateRange(dt, startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)
					    {
							int excpPriority = (int)BACSvrScheduleClass.param_sch.i10;
							if (processNextExcpEntry(dt, excpIndex, excpPriority) != 0)
							{
								nextTemp.isActivated = 1;
								nextTemp.periodTag = periodType;
								nextTemp.excpNum = excpIndex+1;
								nextTemp.excpPriority = excpPriority;
								nextTemp.startY = (int)(dt.year & 0xFFFF) - 1900;
								nextTemp.startM = dt.month & 0xFF;
								nextTemp.startD = dt.day & 0xFF;
								nextTemp.startDow = dt.dayOfWeek & 0xFF;
								nextTemp.endY = -1;
								nextTemp.endM = -1;
								nextTemp.endD = -1;
								nextTemp.endDow = -1;
							}
					    }
					}
					break;
					
					case 2:
					{
						// Week Nth Day				    
					    int month = (int)BACSvrScheduleClass.param_sch.i2;
					    int week = (int)BACSvrScheduleClass.param_sch.i3;
					    int dow = (int)BACSvrScheduleClass.param_sch.i4;

					    if (checkNextWeekNDay(dt, month, week, dow) != 0)
					    {
							int excpPriority = (int)BACSvrScheduleClass.param_sch.i10;
							if (processNextExcpEntry(dt, excpIndex, excpPriority) != 0)
							{
								nextTemp.isActivated = 1;
								nextTemp.periodTag = periodType;
								nextTemp.excpNum = excpIndex+1;
								nextTemp.excpPriority = excpPriority;
								nextTemp.startY = (int)(dt.year & 0xFFFF) - 1900;
								nextTemp.startM = dt.month & 0xFF;
								nextTemp.startD = dt.day & 0xFF;
								nextTemp.startDow = dt.dayOfWeek & 0xFF;
								nextTemp.endY = -1;
								nextTemp.endM = -1;
								nextTemp.endD = -1;
								nextTemp.endDow = -1;
							}
					    }
					}
					break;
					}
				}
				else if (BACSvrScheduleClass.param_sch.i0 == 1)
				{
					// Calendar
					int periodType = -1;
					int calId = (int)BACSvrScheduleClass.param_sch.i2;
					int valueType;
					if (BACSvrScheduleClass.param_sch.i3 == 2)
						valueType = 2;
					else if (BACSvrScheduleClass.param_sch.i3 == 1)
						valueType = 1;
					else
						valueType = 0;
					
					if (valueType != 0)
					{
						int excpPriority = (int)BACSvrScheduleClass.param_sch.i10;
						if (processNextExcpEntry(dt, excpIndex, excpPriority) != 0)
						{
							nextTemp.isActivated = 1;
							nextTemp.periodTag = periodType;
							nextTemp.excpNum = calId;
							nextTemp.excpPriority = excpPriority;
							nextTemp.startY = (int)(dt.year & 0xFFFF) - 1900;
							nextTemp.startM = dt.month & 0xFF;
							nextTemp.startD = dt.day & 0xFF;
							nextTemp.startDow = dt.dayOfWeek & 0xFF;
							nextTemp.endY = -1;
							nextTemp.endM = -1;
							nextTemp.endD = -1;
							nextTemp.endDow = -1;
						}
					}
				}
			}
		}
		// A matching exception entry decides the next change before the weekly schedule is looked
		// at.
		if (nextTemp.isActivated != 0 && (nextTemp.entryH != -1) && (nextTemp.entryM != -1) && (nextTemp.entryS != -1))
		{
			// Set nextOut according to nextTemp.entryValueB
			setBool(KitConst.slotBACSvrSchBool_nextOut, nextTemp.entryValueB);
			updateNextEvent(nextTemp);
			return 1;
		}
		int dow1;	    
		if ((dt.dayOfWeek & 0xFF) == 0)
			dow1 = 7;
	    else
	    	dow1 = dt.dayOfWeek & 0xFF;
		// The reset wipes the date fields, so processNextWeeklyEntry copies them back from dt when
		// it records an entry.
		nextTemp.reset();
		processNextWeeklyEntry(dow1, dt);
		if ((nextTemp.entryH != -1) && (nextTemp.entryM != -1) && (nextTemp.entryS != -1))
		{
			setBool(KitConst.slotBACSvrSchBool_nextOut, nextTemp.entryValueB);
			updateNextEvent(nextTemp);
			return 1;
		}
		else
		{
			// Returning 0 tells updatePoint to try the next day.
			return 0;
		}
	}
	
	/**
	 * Only the text slot gets an explicit change notification; the seconds go through setLong.
	 */
	public void clearNextEvent()
	{
	    nextEventTime.clear();
		setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, 0L);
		this.changed(KitConst.slotBACSvrSchBool_nextEventTime);
	}

	/**
	 * The text runs day, separator, month, separator, year, separator, then HH:MM:SS with str82
	 * between the parts. str43 is added in front of any value below 10.
	 */
	public void updateNextEvent(bacnetExcpDateTime excp)
	{
		// Get next event schedule
	    nextEventTime.clear();
		if (excp.startD < 10)
			nextEventTime.concat(KitConst.str43);
		nextEventTime.concat(Sys_n.intStr(excp.startD, Sys.context));
		nextEventTime.concat(KitConst.str44);
		// monthStr is indexed directly by the month value, and any value outside its 15 entries is
		// printed as a number.
		if ((excp.startM >= 0) && (excp.startM < monthStr.length))
			nextEventTime.concat(monthStr[excp.startM]);
		else
			nextEventTime.concat(Sys_n.intStr(excp.startM, Sys.context));
		nextEventTime.concat(KitConst.str44);
		nextEventTime.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
		nextEventTime.concat(KitConst.str44);
		
		if (excp.entryH < 10)
			nextEventTime.concat(KitConst.str43);
	    nextEventTime.concat(Sys_n.intStr(excp.entryH, Sys.context));
	    nextEventTime.concat(KitConst.str82);
		if (excp.entryM < 10)
			nextEventTime.concat(KitConst.str43);
	    nextEventTime.concat(Sys_n.intStr(excp.entryM, Sys.context));
	    nextEventTime.concat(KitConst.str82);
		if (excp.entryS < 10)
			nextEventTime.concat(KitConst.str43);
	    nextEventTime.concat(Sys_n.intStr(excp.entryS, Sys.context));
		// nextDT is the same object updatePoint passes in as the candidate day. The search loop
		// stops as soon as getNextEvent returns 1, so the candidate day is not read again.
		nextDT.year = (short)(excp.startY + 1900);
		nextDT.month = (byte)excp.startM;
		nextDT.day = (byte)excp.startD;
		nextDT.hour = (byte)excp.entryH;
		nextDT.minute = (byte)excp.entryM;
		nextDT.second = (byte)excp.entryS;
		// nextDT keeps the UTC offset set in updatePoint, and nanoseconds are divided by 1e9 to
		// give whole seconds.
		setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, nextDT.toNanos()/1000000000L);
	}
	
	public byte checkNextDate(DateTime nd, int y, int m, int d, int dow)
	{
		// Same rules as checkDate, applied to the candidate day. The short year field is masked
		// with 0xFFFF before 1900 is subtracted.
		return (((((nd.year & 0xFFFF) - 1900 == y) || (y == 255)) &&
				(((nd.month & 0xFF) == m) || (m == 255)) &&
				(((nd.day & 0xFF) == d)|| (d == 255)) &&
				((dow == 255) || ((nd.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((nd.dayOfWeek & 0xFF) == 0)))) ? (byte)1 : (byte)0);
	}
	
	public byte checkNextDateRange(DateTime nd, int startY, int startM, int startD, int startDow, 
									  int endY, int endM, int endD, int endDow)
	{
	    // Same comparison as checkDateRange, using the candidate day instead of the service's
	    // current date.
	    int dateY = (int)((nd.year & 0xFFFF) - 1900);
	    long start = 0;
	    long end = 0;
	    
	    // Combine y m d to yyyymmdd format for high precision date compare
	    if (startY != 255)
	    {
	    	start += (long)startY * 10000;
	    	end += (long)dateY * 10000;
	    }
	    
	    if (startM != 255)
	    {
	    	start += (long)startM * 100;
	    	end += (long)(nd.month & 0xFF) * 100;
	    }
	    
	    if (startD != 255)
	    {
	    	start += (long)startD;
	    	end += (long)(nd.day & 0xFF);
	    }
	    
	    if (end >= start)
		{
	    	// If currentdate is past start, check end
	    	if (((dateY == endY) || (endY == 255)) &&
	    			(((nd.month & 0xFF) == endM) || (endM == 255)))
	    	{
	    		if  (((nd.day & 0xFF) <= endD) || (endD == 255))
	    			return 1;
	    	}
	    	else if (((dateY == endY) || (endY == 255)) &&
	    			((nd.month & 0xFF) < endM))
	    	{
	    		return 1;
	    	}
	    	else if ((endY != 255) && (dateY < endY))
	    	{
	    		return 1;
	    	}
		}

	    return 0;
	}
	
	public byte checkNextWeekNDay(DateTime nd, int month, int weekNumber, int weekDay)
	{
		// Same month, week and weekday rules as checkWeekNDay, applied to the candidate day.
		if (((month == 255) || (month == (nd.month & 0xFF)) ||
			((month == 13) && ((nd.month & 0xFF) % 2 == 1)) || 
			((month == 14) && ((nd.month & 0xFF) % 2 == 0))))
		{
			boolean weekmatch = false;
			switch (weekNumber-1)
			{
			case 0:
			{
				if (((nd.day & 0xFF) >= 1) && ((nd.day & 0xFF) <= 7))
				{
					weekmatch = true;
				}
			}
			break;
			
			case 1:
			{
				if (((nd.day & 0xFF) >= 8) && ((nd.day & 0xFF) <= 14))
				{
					weekmatch = true;
				}
			}
			break;

			case 2:
			{
				if (((nd.day & 0xFF) >= 15) && ((nd.day & 0xFF) <= 21))
				{
					weekmatch = true;
				}
			}
			break;
			
			case 3:
			{
				if (((nd.day & 0xFF) >= 22) && ((nd.day & 0xFF) <= 28))
				{
					weekmatch = true;
				}
			}
			break;
			
			case 4:
			{
				if (((nd.day & 0xFF) >= 29) && ((nd.day & 0xFF) <= 31))
				{
					weekmatch = true;
				}
			}
			break;
			
			case 5: // Last week
			{
				if ((nd.month & 0xFF) == 2)
				// February
				{
					if ((nd.year & 0xFFFF) % 4 == 0)
					{
						// leap year
						if (((nd.day & 0xFF) >= 23) && ((nd.day & 0xFF) <= 29))
						{
							weekmatch = true;
						}
					}
					else
					{
						// non-leap year
						if (((nd.day & 0xFF) >= 22) && ((nd.day & 0xFF) <= 28))
						{
							weekmatch = true;
						}
					}
				}
				else if (((nd.month & 0xFF) == 4) || ((nd.month & 0xFF) == 6) || ((nd.month & 0xFF) == 9) || ((nd.month & 0xFF) == 11))
				{
					// 30 day months 
					if (((nd.day & 0xFF) >= 24) && ((nd.day & 0xFF) <= 30))
					{
						weekmatch = true;
					}
				}
				else
				{
					// 31 days months
					if (((nd.day & 0xFF) >= 25) && ((nd.day & 0xFF) <= 31))
					{
						weekmatch = true;
					}
				}
			}
			break;

			default:
			{
				if (weekNumber == 255)
					weekmatch = true;
			}
			}

			if (weekmatch)
			{
				if (weekDay == 255)
				{
					return 1;
				}

				if (((nd.dayOfWeek & 0xFF) == weekDay) || ((weekDay == 7) && ((nd.dayOfWeek & 0xFF) == 0)))
				{
					return 1;
				}
			}
		}
		
		return 0;
	}

	public byte checkNextTime(DateTime nd, int h, int m, int s, int frac)
	{
	    if ((h == 255) || (m == 255) || (s == 255))
	    	return 0;
		// This is the inverse of checkTime: it returns 1 only when the entry is strictly later
		// than nd's clock. At 14:30:00, an entry at 17:00:00 gives 143000 ≥ 170000, which is
		// false, so the result is 1.
		return ((nd.hour & 0xFF)*10000 + (nd.minute & 0xFF)*100 + (nd.second & 0xFF) >= h*10000 + m*100 + s) ? (byte)0 : (byte)1;
	}	

	public byte processNextExcpEntry(DateTime nd, int excpIndex, int excpPriority)
	{
		boolean retval = false;
		// 999999 is above the largest valid HHMMSS of 235959, so any qualifying entry beats it.
		int highestH = 999999;
		
		for (int entryIndex=0; entryIndex<8; entryIndex++)
		{
			if (BACSvrScheduleClass.getExcpEntry(instanceNumber, excpIndex, entryIndex) == 0)
			{
				int entryH = (int)BACSvrScheduleClass.param_sch.i0;
				int entryM = (int)BACSvrScheduleClass.param_sch.i1;
				int entryS = (int)BACSvrScheduleClass.param_sch.i2;
				int entryFrac = (int)BACSvrScheduleClass.param_sch.i3;
				if (checkNextTime(nd, entryH, entryM, entryS, entryFrac) != 0)
				{					
		    		int valueType = 0;
					if (BACSvrScheduleClass.param_sch.i4 == 2)
						valueType = 2;
					else if (BACSvrScheduleClass.param_sch.i4 == 1)
						valueType = 1;

					// Picks the earliest later entry whose value differs from out, if the
					// exception's priority number is lower than nextTemp's. For example, with
					// out=1 at 14:30 and entries 17:00 (value 0) and 20:00 (value 1), the result
					// is 17:00 with value 0. Value 2 is compared as it is, without substituting
					// the default.
					if ((valueType != out) && 
							((entryH*10000 + entryM*100 + entryS < highestH) && (excpPriority < nextTemp.excpPriority)))
					{
						nextTemp.entryH = entryH;
						nextTemp.entryM = entryM;
						nextTemp.entryS = entryS;	
						nextTemp.entryFrac = entryFrac;
						highestH = entryH*10000 + entryM*100 + entryS;
						nextTemp.entryValueB = (byte)valueType;
						retval = true;
					}
				}
			}
		}
		
		return retval ? (byte)1 : (byte)0;
	}
	
	public void processNextWeeklyEntry(int dow, DateTime nd)
	{
		nextTemp.entryH = -1;
		nextTemp.entryM = -1;
		nextTemp.entryS = -1;	
		nextTemp.entryFrac = -1;
		int highest = 999999;
		
		// When the default cannot be read, 2 is kept as the value used for substitution.
		int defValue = 2;
		if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
		{
			if (BACSvrScheduleClass.param_sch.i0 == 2)
				defValue = 2;
			else if (BACSvrScheduleClass.param_sch.i0 == 1)
				defValue = 1;
			else
				defValue = 0;
		}

		for (int entryIndex=0; entryIndex<8; entryIndex++)
		{
			if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dow - 1, entryIndex) == 0)
			{
				int entryH = (int)BACSvrScheduleClass.param_sch.i0;
				int entryM = (int)BACSvrScheduleClass.param_sch.i1;
				int entryS = (int)BACSvrScheduleClass.param_sch.i2;
				int entryFrac = (int)BACSvrScheduleClass.param_sch.i3;
				if (checkNextTime(nd, entryH, entryM, entryS, entryFrac) != 0)
				{					
					int valueType;
					if (BACSvrScheduleClass.param_sch.i4 == 2)
						valueType = 2;
					else if (BACSvrScheduleClass.param_sch.i4 == 1)
						valueType = 1;
					else
						valueType = 0;
					
					// A value-2 entry is replaced by the default before the comparison with out.
					// An entry that returns to a default equal to out therefore does not count as
					// a change.
					if (valueType == 2)
					{
						valueType = defValue;
					}
					
					// Keeps the earliest entry strictly after nd's clock that changes out. The
					// weekday field of nextTemp is not set here.
					if ((valueType != out) && 
							(entryH*10000 + entryM*100 + entryS < highest))
					{
						nextTemp.startY = (int)(nd.year & 0xFFFF) - 1900;
						nextTemp.startM = nd.month & 0xFF;
						nextTemp.startD = nd.day & 0xFF;
						nextTemp.entryH = entryH;
						nextTemp.entryM = entryM;
						nextTemp.entryS = entryS;	
						nextTemp.entryFrac = entryFrac;
						nextTemp.entryValueB = (byte)valueType;
						highest = entryH*10000 + entryM*100 + entryS;
					}
				}
			}
		}	    
	}

	/**************************************************************************
	 * regPoint
	 **************************************************************************/
	public byte regPoint()
	{
		// Only -1 skips registration here. Every caller shown reaches this point with
		// instanceNumber at least 0.
		if (instanceNumber != -1)
		{
			// Unregistering first empties this point's own slot, so re-registering with an
			// unchanged number finds it null and does not see it as taken.
			this.unregPoint();
			// instanceNumber indexes ScheduleB directly, so it has to be within 0..15. A number
			// outside it or a slot held by another point leaves this one unregistered and in fault.
			if ((instanceNumber < BACSvrSchBool.ScheduleB.length) && (BACSvrSchBool.ScheduleB[instanceNumber] == null))
			{
				BACSvrSchBool.ScheduleB[instanceNumber] = this;
			}
			else
			{
				setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
				setFaultCause(KitConst.str7);
				this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
				lastInstanceNumber = -1;
				regPointFailed = 1;
				return 0;
			}
			
			// Success sets status 0 and records the held slot in lastInstanceNumber for unregPoint
			// and updateStatus.
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
			setFaultCause(KitConst.str5);
			this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
			lastInstanceNumber = instanceNumber;
			regPointFailed = 0;
			return 1;
		}
		// Leaves the point marked unregistered, so updateStatus keeps returning early until
		// registration succeeds.
		lastInstanceNumber = -1;
		regPointFailed = 1;
		return 0;
	}

	/**************************************************************************
	 * unregPoint
	 **************************************************************************/
	public void unregPoint()
	{
		// Clears the slot recorded at registration rather than the current instanceNumber, so an
		// edited number does not leave the old slot occupied.
		if (lastInstanceNumber != -1)
		{
			BACSvrSchBool.ScheduleB[lastInstanceNumber] = null;
			lastInstanceNumber = -1;
		}
	}

	/**************************************************************************
	 * isValidInstNumber
	 **************************************************************************/
	public byte isValidInstNumber()
	{
	    // Valid only when the number is in 0..15 and the slot holds this very object.
	    if ((this.instanceNumber >= 0) && (this.instanceNumber < BACSvrSchBool.ScheduleB.length))
	    {
			return BACSvrSchBool.ScheduleB[instanceNumber] == this ? (byte)1 : (byte)0;
		}
		else
		{
			return 0;
		}
	}
	
	/**************************************************************************
	 * updateEvent
	 **************************************************************************/
	public void updateEvent(int type, bacnetExcpDateTime excp)
	{
		// Update currentEvent info
		currentEvent.copyFromStr(KitConst.str83);
		
		// type 0 is an exception, 1 to 7 a weekday entry, 8 no active weekly entry and 9 outside
		// the effective period. Types 8 and 9 return early, skipping the time suffix and the
		// change notification.
		switch (type)
		{
		case 0: // Exception schedule
		{
			currentEvent.concat(KitConst.str84);
			currentEvent.concat(KitConst.str49);
			// periodTag is -1 for a calendar, or 0, 1 or 2 for a date, a range or a week-N-day.
			switch (excp.periodTag)
			{
			case -1: // Calendar
				currentEvent.concat(KitConst.str85);
				currentEvent.concat(Sys_n.intStr(excp.excpNum, Sys.context));
				break;
				
			case 0: // Date list
				if (excp.startD == 255)
					currentEvent.concat(KitConst.str50);
				else
				{
					if (excp.startD < 10)
						currentEvent.concat(KitConst.str43);
					currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
				}
				currentEvent.concat(KitConst.str51);
				if (excp.startM == 255)
					currentEvent.concat(KitConst.str50);
				else
				{
					if (excp.startM < 10)
						currentEvent.concat(KitConst.str43);
					currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
				}
				currentEvent.concat(KitConst.str51);
				if (excp.startY == 255)
					currentEvent.concat(KitConst.str50);
				else
					currentEvent.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
				break;
				
			case 1: // Date range
				if (excp.startD == 255)
					currentEvent.concat(KitConst.str50);
				else
				{
					if (excp.startD < 10)
						currentEvent.concat(KitConst.str43);
					currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
				}
				currentEvent.concat(KitConst.str51);
				if (excp.startM == 255)
					currentEvent.concat(KitConst.str50);
				else
				{
					if (excp.startM < 10)
						currentEvent.concat(KitConst.str43);
					currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
				}
				currentEvent.concat(KitConst.str51);
				if (excp.startY == 255)
					currentEvent.concat(KitConst.str50);
				else
					currentEvent.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
				currentEvent.concat(KitConst.str52);
				if (excp.endD == 255)
					currentEvent.concat(KitConst.str50);
				else
				{
					if (excp.endD < 10)
						currentEvent.concat(KitConst.str43);
					currentEvent.concat(Sys_n.intStr(excp.endD, Sys.context));
				}
				currentEvent.concat(KitConst.str51);
				if (excp.endM == 255)
					currentEvent.concat(KitConst.str50);
				else
				{
					if (excp.endM < 10)
						currentEvent.concat(KitConst.str43);
					currentEvent.concat(Sys_n.intStr(excp.endM, Sys.context));
				}
				currentEvent.concat(KitConst.str51);
				if (excp.endY == 255)
					currentEvent.concat(KitConst.str50);
				else
					currentEvent.concat(Sys_n.intStr(excp.endY + 1900, Sys.context));
				break;
				
			case 2: // Week Nth Day
				if (excp.startM == 255)
					currentEvent.concat(KitConst.str53);
				else
				{
					if ((excp.startM >= 0) && (excp.startM < monthStr.length))
						currentEvent.concat(monthStr[excp.startM]);
					else
						currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
					currentEvent.concat(KitConst.str54);
				}
				// For week-N-day, startD holds the week number. 255 and 6 each get a fixed text,
				// and other values are printed as a number.
				if (excp.startD == 255)
					currentEvent.concat(KitConst.str55);
				else if (excp.startD == 6)
					currentEvent.concat(KitConst.str56);
				else
				{
					currentEvent.concat(KitConst.str57);
					currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
					currentEvent.concat(KitConst.str54);
				}
				// A weekday from 1 to 7 indexes dowStr at weekday-1; any other value except 255 is
				// printed as a number.
				if (excp.startDow == 255)
					currentEvent.concat(KitConst.str86);
				else if ((excp.startDow >= 1) && (excp.startDow <= dowStr.length))
					currentEvent.concat(dowStr[excp.startDow-1]);
				else
					currentEvent.concat(Sys_n.intStr(excp.startDow, Sys.context));
				break;
			}

			currentEvent.concat(KitConst.str48);
			break;
		}
		case 1: // Weekly entry for day of week 1..7
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			// type is 1 to 7 here, so type-1 stays within dowStr's seven entries.
			currentEvent.concat(dowStr[type-1]);
			currentEvent.concat(KitConst.str48);
			break;
		case 8: // No active weekly entry
		{
			currentEvent.concat(KitConst.str87);
			return;
		}
		case 9: // Outside effective period
			currentEvent.concat(KitConst.str88);
			return;
		}
		
		// Appends the entry time as HH:MM:SS, adding str43 in front of values below 10.
		currentEvent.concat(KitConst.str89);
		if (excp.entryH < 10)
			currentEvent.concat(KitConst.str43);
	    currentEvent.concat(Sys_n.intStr(excp.entryH, Sys.context));
	    currentEvent.concat(KitConst.str82);
		if (excp.entryM < 10)
			currentEvent.concat(KitConst.str43);
	    currentEvent.concat(Sys_n.intStr(excp.entryM, Sys.context));
	    currentEvent.concat(KitConst.str82);
		if (excp.entryS < 10)
			currentEvent.concat(KitConst.str43);
	    currentEvent.concat(Sys_n.intStr(excp.entryS, Sys.context));
	    
	    this.changed(KitConst.slotBACSvrSchBool_currentEvent);
	}

	/**************************************************************************
	 * _iInit
	 **************************************************************************/
	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeBACSvrSchBool;
		// -1 keeps isConfigOk false, and means nothing is registered until an instance number is
		// set.
		instanceNumber = -1;
		objName._iInit(64);
		objName.copyFromStr(KitConst.str5);
		out = 0;
		currentEvent._iInit(256);
		currentEvent.copyFromStr(KitConst.str5);
		nextEventTime._iInit(256);
		nextEventTime.copyFromStr(KitConst.str5);
		nextEventSeconds = 0L;
		nextOut = 0;
		// Stays 0 until start calls checkFirmware, so execute does nothing before start.
		firmwareMatched = 0;
		nextTemp._iInit();
		checkStateCounter = 0L;
		// The status check runs every 5 s and the schedule update every 1 s, both measured in
		// seconds against nanosecond ticks.
		checkStateTimeout = 5;
		lastInstanceNumber = -1;
		updateCounter = 0L;
		updateTimeout = 1L;
		regPointFailed = 0;
		initObjName = 0;
		onPointUpdate = 0;
		started = 0;
		startupWrite = 1;
		excpTemp._iInit();
		nextDT._iInit();
	}
	
	/////////////////////////////////////////////////////////////////////////////
	//  Constants
	/////////////////////////////////////////////////////////////////////////////
	public static int STATUS_OK;
	public static int STATUS_DOWN;
	public static int STATUS_FAULT;
	public static int STATUS_DISABLED;
	public static int EVENT_EXCP;
	public static int EVENT_MON;
	public static int EVENT_TUE;
	public static int EVENT_WED;
	public static int EVENT_THU;
	public static int EVENT_FRI;
	public static int EVENT_SAT;
	public static int EVENT_SUN;
	public static int EVENT_DEF;
	public static int EVENT_INACTIVE;
	/**
	 * Has 15 entries, indexed directly by the month value in updateEvent and updateNextEvent, so
	 * codes 13 and 14 used by checkWeekNDay also have text.
	 */
	public static StrRef[] monthStr = {
		  KitConst.str59,
		  KitConst.str60,
		  KitConst.str61,
		  KitConst.str62,
		  KitConst.str63,
		  KitConst.str64,
		  KitConst.str65,
		  KitConst.str66,
		  KitConst.str67,
		  KitConst.str68,
		  KitConst.str69,
		  KitConst.str70,
		  KitConst.str71,
		  KitConst.str72,
		  KitConst.str73,
		  };
	/**
	 * Has seven entries, indexed by a day number from 1 to 7 minus one.
	 */
	public static StrRef[] dowStr = {
		  KitConst.str74,
		  KitConst.str75,
		  KitConst.str76,
		  KitConst.str77,
		  KitConst.str78,
		  KitConst.str79,
		  KitConst.str80,
	};
	

	/**************************************************************************
	 * Attributes
	 **************************************************************************/
	public DateTime nextDT = new DateTime();
	/**
	 * Gates execute and most of changed. It is written only by checkFirmware and _iInit.
	 */
	public byte firmwareMatched;
	/**
	 * Scratch record for the next-event search, reset at the start of each getNextEvent and again
	 * before its weekly pass.
	 */
	public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();	
	/**
	 * Tick stamp of the last status check, in the same nanosecond units as Sys_n.ticks.
	 */
	public long checkStateCounter;
	public long checkStateTimeout;                                             // check state timeout (seconds)
	/**
	 * The ScheduleB index actually held, or -1. It can differ from instanceNumber after an edit
	 * until regPoint runs.
	 */
	public int lastInstanceNumber;
	public long updateCounter;
	public byte onPointUpdate;
	public byte started;
	public byte startupWrite;
	/**
	 * Scratch record for the current evaluation, reset twice in runSchedule: before the exception
	 * scan and before the weekly pass.
	 */
	public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();	
	/**
	 * A static registry shared by every point of this class in the VM, indexed by instance number.
	 * Only numbers 0 to 15 can be registered, and each number can be held by one point at a time.
	 */
	public static BACSvrSchBool[] ScheduleB = new BACSvrSchBool[16];
	
	/**
	 * Matches when the platform version text starts with str39. If the platform service is
	 * missing, firmwareMatched keeps its previous value.
	 */
	public void checkFirmware()
	{
		EasyIOPlatform easyPlat = ((EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform));
		if (easyPlat != null)
		{
			if (Str_n.startsWith(Buf_n.toStr(easyPlat.Version, Sys.context), KitConst.str39, Sys.context) != 0)
			{
				this.firmwareMatched = 1;
			}
			else
			{
				firmwareMatched = 0;
			}
		}
	}
}
