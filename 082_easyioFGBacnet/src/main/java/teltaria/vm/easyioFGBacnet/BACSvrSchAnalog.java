/*
 * Computes an analog output from schedule data for a BACnet server network and finds the next time
 * that output will change. execute polls two timers: one calls updateStatus, which checks the
 * service, the network, the enable flag and slot ownership, and the other calls updatePoint once
 * the point is configured, started and at status 0. updatePoint tests the effective period and
 * calls runSchedule, which takes an active exception entry, else today's latest passed weekly
 * entry, else the default, writes out and copies it into the schedule's present value. It then
 * probes today and the next seven days with getNextEvent, which repeats that selection through the
 * checkNext and processNext helpers to fill nextOut, nextEventTime and nextEventSeconds.
 * Registration claims a slot in the static ScheduleA table at instanceNumber - 8. Every
 * BACSvrScheduleClass lookup leaves its results in the shared static param_sch, so the code copies
 * values to locals before the next lookup.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Uses the inherited enable, status and faultCause slots. excpTemp is the scratch record for the
 * event that drives out and nextTemp the one for the event ahead; both are reset and refilled on
 * every pass.
 */
public class BACSvrSchAnalog extends FgPoint { 

    /**
     * Object instance number; _iInit sets -1, meaning unset. regPoint accepts only 8 through 8 +
     * ScheduleA.length - 1, which is 8..15 with the eight-slot table, and every
     * BACSvrScheduleClass lookup is keyed by it.
     */
    public int instanceNumber;
    public Buf objName = new Buf();
    public float out;
    public Buf currentEvent = new Buf();
    public Buf nextEventTime = new Buf();
    /**
     * Next event time in whole seconds, from DateTime.toNanos divided by 1,000,000,000 in
     * updateNextEvent; clearNextEvent sets it to 0 when the eight-day search finds nothing.
     */
    public long nextEventSeconds;
    public float nextOut;
    /**
     * Filled by getNextEvent and its processNext helpers. It is separate from excpTemp so that the
     * search ahead leaves the current-event record, which updateEvent has already formatted,
     * untouched.
     */
    public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
    /**
     * Tick stamp of the last updateStatus call; checkStateTimeout is the interval between calls in
     * seconds, 5 after _iInit.
     */
    public long checkStateCounter;
    public long checkStateTimeout;
    public static int STATUS_OK;
    public static int STATUS_DOWN;
    public static int STATUS_FAULT;
    public static int STATUS_DISABLED;
    /**
     * Instance number whose ScheduleA slot this object holds, or -1 when it holds none. unregPoint
     * frees by this value, so the old slot is released even after instanceNumber is edited.
     */
    public int lastInstanceNumber;
    /**
     * Shared by all instances: slot k belongs to instance number k + 8, so instance 10 uses slot
     * 2. isValidInstNumber compares by object identity, so two points with the same number cannot
     * both pass.
     */
    public static BACSvrSchAnalog ScheduleA[] = new BACSvrSchAnalog[8];

    /**
     * Tick stamp of the last schedule update; updateTimeout is the interval in seconds, 1 after
     * _iInit.
     */
    public long updateCounter;
    public long updateTimeout;
    /**
     * Set by a failed regPoint or a failed ownership check in updateStatus and cleared only by a
     * successful regPoint. While it is set, updateStatus returns before writing status 0.
     */
    public byte regPointFailed;
    public byte initObjName;
    public byte onPointUpdate;
    public byte started;
    public byte startupWrite;
    /**
     * Holds the event that drives out. runSchedule fills it from exception or weekly entries, and
     * updateEvent reads its period fields and entry time to build currentEvent.
     */
    public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();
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
    public static int instanceStart;
    /**
     * The day probed by the next-event search in updatePoint. updateNextEvent also overwrites its
     * fields to compute nextEventSeconds, which is harmless only because the search stops right
     * after.
     */
    public DateTime nextDT = new DateTime();

    /**
     * Returns 1 only when enable is set, an instance number >= 0 has been entered (regPoint checks
     * the upper range later) and the server network exists. execute and changed use it as a gate.
     */
    public byte isConfigOk()
    {
        return (byte) ((super.enable != 0 && instanceNumber >= 0 && (BACServerNetwork.net != null)) ? 1 : 0);
    }
  
    /**
     * Stamps both timers with the current tick, so the first status check and the first update
     * each wait one full timeout after start. started is the flag that execute requires before it
     * calls updatePoint.
     */
    public void start()
    {
        this.checkStateCounter = Sys_n.ticks(Sys.context);
        this.updateCounter = Sys_n.ticks(Sys.context);
        this.started = 1;
        this.initObjName = 1;
        this.startupWrite = 1;
    }

    /**
     * Releases the ScheduleA slot so another point, or this one after a restart, can claim the
     * same instance number.
     */
    public void stop()
    {
        this.unregPoint();
    }

    /**
     * Calls the base execute first, then polls two independent timers. Ticks are compared with
     * timeout * 1,000,000,000, so the timeouts count seconds: with the defaults the status is
     * refreshed every 5 s and the point every 1 s.
     */
    public void execute()
    {
        super.execute();
        if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L)
        {
            this.updateStatus();
            this.checkStateCounter = Sys_n.ticks(Sys.context);
        }
        if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTimeout * 1000000000L)
        {
            // updatePoint runs only while the configuration check passes, the point has started
            // and status is 0, which updateStatus or regPoint write. Any fault status suspends
            // schedule evaluation. The counter is stamped again either way, so a skipped update
            // waits another full period.
            if (this.isConfigOk() != 0 && this.status == 0 && this.started != 0)
            {
                onPointUpdate = 1;
                this.updatePoint();
                onPointUpdate = 0;
            }
            this.updateCounter = Sys_n.ticks(Sys.context);
        }
    }

    /**
     * After the base handling, an edit of either slot whose name is str24 or str25 calls regPoint
     * at once when the configuration check passes, so the point does not wait for the next
     * updateStatus to move slots.
     */
    public void changed(Slot slot)
    {
        super.changed(slot);
        if (slot.name == KitConst.str0)
        {
        }
        if (this.isConfigOk() != 0 && (slot.name == KitConst.str24 || slot.name == KitConst.str25))
        {
            this.regPoint();
        }
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure, writing status and the
     * fault cause and announcing faultCause. The order is: BACnet service, network, network
     * status, the IP and MS/TP service statuses, enable (status 3), negative instance number, slot
     * ownership. Status 0 is written only when all checks pass and no registration failure is
     * pending.
     */
    public void updateStatus()
    {
        BACnetService s;
        s = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
        if (s == null)
        {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            this.setFaultCause(KitConst.str1);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        if (BACServerNetwork.net == null)
        {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            this.setFaultCause(KitConst.str2);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }

        if (((FgNetwork) BACServerNetwork.net).status != 0)
        {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            this.setFaultCause(KitConst.str3);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        // Faults only when both service statuses are nonzero, so a zero status on either one lets
        // this check pass.
        if(   (BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0) ) {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            this.setFaultCause(KitConst.str4);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        
        if (super.enable == 0)
        {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
            this.setFaultCause(KitConst.str5);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        if (instanceNumber < 0)
        {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            this.setFaultCause(KitConst.str6);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        // A point that holds no slot, after a failed or undone registration, tries regPoint again
        // on every status pass. A conflict therefore clears by itself once the other owner
        // releases the slot.
        if (this.lastInstanceNumber < 0)
            this.regPoint();
        // Checks that ScheduleA still holds this object at instanceNumber - 8. On failure the
        // point is marked as holding no slot, so the next pass calls regPoint again.
        if (this.isValidInstNumber() == 0)
        {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            this.setFaultCause(KitConst.str7);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            this.lastInstanceNumber = -1;
            this.regPointFailed = 1;
            return;
        }
        // A pending registration failure keeps the status written earlier instead of replacing it
        // with 0.
        if (this.regPointFailed != 0)
            return;

        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        this.setFaultCause(KitConst.str5);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }

    /**
     * Refreshes objName, then, only when a DateTimeServiceStd exists and getEffPeriod returns 0,
     * evaluates the current output and searches today plus the next seven days for the next
     * change. If getEffPeriod returns nonzero, nothing further happens and out keeps its last
     * value.
     */
    public void updatePoint()
    {
        DateTime         dt;
        DateTimeServiceStd  dtStd0;

        // A 0 return is treated as success, with the name left in param_sch.s0. The name is copied
        // and announced on every update, not only when it differs.
        if (BACSvrScheduleClass.getScheduleName(instanceNumber) == 0 &&
            BACSvrScheduleClass.param_sch.s0 != null)
        {
            objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
            this.changed(KitConst.slotBACSvrSchAnalog_objName);
        }
        // lookup DateTime service
        dtStd0 =  (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtStd0 == null)
            return;   // no time source

        if (BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0)
        {
            int i0, i1, i2, i3, i4, i5, i6, i7, curdate;
            // The period bounds are copied to locals before checkDateRange and runSchedule,
            // because every later lookup overwrites param_sch. Years become offsets from 1900 to
            // match dtStd0.year - 1900 in the checks; for example, 2024 becomes 124.
            i0 = BACSvrScheduleClass.param_sch.i0 - 1900;   // startY, adjust to unix time functions
            i1 = BACSvrScheduleClass.param_sch.i1;          // startM
            i2 = BACSvrScheduleClass.param_sch.i2;          // startD
            i3 = BACSvrScheduleClass.param_sch.i3;          // startDow
            i4 = BACSvrScheduleClass.param_sch.i4 - 1900;   // endY
            i5 = BACSvrScheduleClass.param_sch.i5;          // endM
            i6 = BACSvrScheduleClass.param_sch.i6;          // endD
            i7 = BACSvrScheduleClass.param_sch.i7;          // endDow
            curdate = dtStd0.year - 1900;
            // checkDateRange does not read either day-of-week argument, so i3 and i7 only travel
            // along here.
            if (checkDateRange(i0, i1, i2, i3, i4, i5, i6, i7) != 0)
            {
                this.runSchedule();
            }
            else
            {
                // outside the effective period: write the schedule default
                if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
                {
                    // setFloat runs before setSchdulePresentValueA because that call reads the out
                    // field. If getScheduleDef fails, out, the present value and currentEvent all
                    // keep their previous contents, since updateEvent sits in the same block.
                    this.setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
                    BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
                    // Code 9 selects updateEvent's out-of-period text. excpTemp is reset
                    // afterwards so the next pass starts from a clean record.
                    updateEvent(9, excpTemp);
                    excpTemp.reset();
                }
            }
            // The first probe starts at the present instant, using the service's UTC offset and
            // nanos, so it looks only for entries later than the current time of day.
            dt = this.nextDT;
            dt.reset();
            dt.utcOffset = dtStd0.utcOffset;
            dt.fromNanos(dtStd0.nanos);
            boolean  found = false;
            // search today and the following days for the next event
            for (int i = 0; i < 8; i++)
            {
                // getNextEvent returns 1 as soon as the probed day has a qualifying later entry;
                // by then nextOut, nextEventTime and nextEventSeconds are already written.
                if (this.getNextEvent(excpTemp, dt) != 0)
                { found = true; break; }
                // Moves to day i+1 as the service time plus (i+1) * 86,400 s and then sets the
                // clock to midnight, so every entry after 00:00:00 that day qualifies. For
                // example, when i = 0 the next probe is tomorrow at 00:00:00. Only hour, minute
                // and second are reset; dayOfWeek comes from fromNanos.
                dt.fromNanos(dtStd0.nanos + (i+1) * 86400 *1000000000L);
                dt.hour = 0;
                dt.minute = 0;
                dt.second = 0;
            }
            // None of the eight probes found a change, so the shown next event is blanked.
            if (found == false)
                this.clearNextEvent();
            return;
        }
    }

    /**
     * Finds the current output in priority order: scan up to four exception periods and keep the
     * best active exception entry in excpTemp; else use today's latest passed weekly entry; else
     * use the schedule default. Each branch writes out, then copies out into the schedule's
     * present value, then formats currentEvent through updateEvent.
     */
    public void runSchedule()
    {
        DateTimeServiceStd dtStd0 =  (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        int dow;
        // The reset matters because processExcpEntry compares each period's priority with
        // excpTemp.excpPriority, so the first matching period has to meet the reset record.
        excpTemp.reset();
        for (int i = 0; i < 4; i++)
        {
            // Period i is skipped when its lookup returns nonzero; otherwise its fields are now in
            // param_sch.
            if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) != 0)
            {
                continue;
            }
		
            // param_sch.i0 selects the kind of period: 0 carries its own calendar entry (tag in
            // i1, fields in i2..i9, priority in i10), and 1 refers to an exception period, handled
            // only when i3 is 1 or 2. Any other value skips the period.
            if (BACSvrScheduleClass.param_sch.i0 == 0)      
            {
                int i0, i1, i2, i3, i4, i5, i6, i7, i8, i9, curdate, priority, tag;
		
                tag = BACSvrScheduleClass.param_sch.i1;
                i2 = BACSvrScheduleClass.param_sch.i2;
                i3 = BACSvrScheduleClass.param_sch.i3;
                i4 = BACSvrScheduleClass.param_sch.i4;
                i5 = BACSvrScheduleClass.param_sch.i5;
                i6 = BACSvrScheduleClass.param_sch.i6;
                i7 = BACSvrScheduleClass.param_sch.i7;
                i8 = BACSvrScheduleClass.param_sch.i8;
                i9 = BACSvrScheduleClass.param_sch.i9;
                // get priority from schedule. 
                priority = BACSvrScheduleClass.param_sch.i10;

                // priority and the fields are read before the switch because processExcpEntry
                // calls getExcpEntry, which overwrites param_sch.
                switch(tag)
                {
                case 0:	// date
                    // adjust to unix time functions
                    i0 = BACSvrScheduleClass.param_sch.i2 - 1900;   
                    i1 = BACSvrScheduleClass.param_sch.i3;
                    i2 = BACSvrScheduleClass.param_sch.i4;
                    i3 = BACSvrScheduleClass.param_sch.i5;
                    curdate = dtStd0.year - 1900;
                    // The day-of-week in i3 must also match. 0xFF in month, day or day of week
                    // matches any value, and 7 also matches a reported day of week 0.
                    if (this.checkDate(i0, i1, i2, i3) != 0)
                    {
                        // The period's time entries are scanned only when the date matches.
                        // processExcpEntry leaves the chosen time and value in excpTemp, and the
                        // period's identity is then stamped into the same record.
                        if (this.processExcpEntry(i, priority) != 0)
                        {
                            excpTemp.isActivated = 1;
                            excpTemp.periodTag = tag;
                            excpTemp.excpNum = i + 1;
                            excpTemp.excpPriority = priority;
                            excpTemp.startY = i0;
                            excpTemp.startM = i1;
                            excpTemp.startD = i2;
                            excpTemp.startDow = i3;
                            excpTemp.endY = -1;
                            excpTemp.endM = -1;
                            excpTemp.endD = -1;
                            excpTemp.endDow = -1;
                        }
                    }
                    break;
                case 1:	// date range
                    // adjust to unix time functions
                    i0 = i2 - 1900;     // startY
                    i1 = i3;            // startM
                    i2 = i4;            // startD
                    i3 = i5;            // startDow
                    i4 = i6 - 1900;     // endY
                    i5 = i7;            // endM
                    i6 = i8;            // endD
                    i7 = i9;            // endDow
                    
                    // Start fields go to i0..i3 and end fields to i4..i7, the argument order
                    // checkDateRange expects.
                    if (this.checkDateRange(i0, i1, i2, i3, i4, i5, i6, i7) != 0)
                    {
                        if (this.processExcpEntry(i, priority) != 0)
                        {
                            excpTemp.isActivated = 1;
                            excpTemp.periodTag = tag;
                            excpTemp.excpNum = i + 1;
                            excpTemp.excpPriority = priority;
                            excpTemp.startY = i0;
                            excpTemp.startM = i1;
                            excpTemp.startD = i2;
                            excpTemp.startDow = i3;
                            excpTemp.endY = i4;
                            excpTemp.endM = i5;
                            excpTemp.endD = i6;
                            excpTemp.endDow = i7;
                        }
                    }
                    break;
                case 2:	// week n day
                    i5 = i2;        //Month
                    i6 = i3;        //Week of month
                    i7 = i4;        //Day of week
                    // For this kind, startD and startDow hold the week of month and the day of
                    // week rather than a date. updateEvent's week-n-day case reads them back that
                    // way, with startD 6 as the last-seven-days option.
                    if (this.checkWeekNDay(i5, i6, i7) != 0)
                    {
                        if (this.processExcpEntry(i, priority) != 0)
                        {
                            excpTemp.isActivated = 1;
                            excpTemp.periodTag = tag;
                            excpTemp.excpNum = i + 1;
                            excpTemp.excpPriority = priority;
                            excpTemp.startY = -1;
                            excpTemp.startM = i5;   // Month
                            excpTemp.startD = i6;   // Week of month
                            excpTemp.startDow = i7; // Day of week
                            excpTemp.endY = -1;
                            excpTemp.endM = -1;
                            excpTemp.endD = -1;
                            excpTemp.endDow = -1;
                        }
                    }
                    break;
                default:
                    break;
                }
            }
            else if (BACSvrScheduleClass.param_sch.i0 == 1)          // exception period.
            {                                                   // but we handle only spec special day.
                int i1, i2, priority;
                int fDOW = 0;

                i1 = BACSvrScheduleClass.param_sch.i1; 	        // tag - exception period
                i2 = BACSvrScheduleClass.param_sch.i2;			// exception period number
                // Only i3 values 1 and 2 are accepted; both then take the same path below.
                if(BACSvrScheduleClass.param_sch.i3 == 2)
                    fDOW = 2;
                else if (BACSvrScheduleClass.param_sch.i3 == 1)
                    fDOW = 1;

                if (fDOW == 0)
                    continue;

                priority = BACSvrScheduleClass.param_sch.i10;
                // No calendar check is made for this kind, so the entries alone decide. excpNum
                // takes the exception period number read from i2 before processExcpEntry
                // overwrites param_sch, rather than i + 1.
                if (this.processExcpEntry(i, priority) != 0)
                {
                    excpTemp.isActivated = 1;
                    excpTemp.periodTag = -1;        // -1 - special day
                    excpTemp.excpNum = i2;
                    excpTemp.excpPriority = priority;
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

        // An exception wins only if a period was activated and a valid time survived.
        // processExcpEntry sets the times to -1 when it meets an invalid value, which sends
        // control to the weekly path even with isActivated set.
        if (   (excpTemp.isActivated != 0)
            && (excpTemp.entryH != -1)
            && (excpTemp.entryM != -1)
            && (excpTemp.entryS != -1) )
        {
            this.setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
            BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
            updateEvent(0, excpTemp);
        }
		else
		{
            // dayOfWeek 0 is mapped to 7 so that dow runs 1..7. processWeeklyEntry reads weekly
            // row dow - 1, that is 0..6, and updateEvent indexes dowStr the same way.
            if ((dtStd0.dayOfWeek & 0xff) == 0)
                dow = 7;
            else
                dow = dtStd0.dayOfWeek & 0xff;

            // Discards any partly filled exception record so the weekly result is not mixed with
            // its period fields.
            excpTemp.reset();
            this.processWeeklyEntry(dow);       //this will setup the excpTemp

            if ((excpTemp.entryH != -1) &&
                (excpTemp.entryM != -1) &&
                (excpTemp.entryS != -1) )
            {
                this.setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
                BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
                updateEvent(dow, excpTemp);
            }
            else
            {
                // Reached when no weekly entry has passed yet today, or when an invalid value
                // cleared the selection. updateEvent(8) runs even if the default cannot be read,
                // in which case out stays unchanged.
                if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
                {
                    this.setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
                    BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
                }
                updateEvent(8, excpTemp);
            }
        }
    }

    /**
     * Scans the eight entries of exception p_iExcp and keeps in excpTemp the latest time of day
     * already reached, provided the priority number is below excpTemp.excpPriority. Times pack as
     * h*10000 + m*100 + s: 08:00:00 is 80000 and 17:30:00 is 173000, so at 18:00 both have passed
     * and 173000 wins. Returns 1 only if the last kept candidate had a valid value.
     */
    public byte processExcpEntry(int p_iExcp, int p_iExcpPriority)
    {
        byte r = 0;
        int iEntryH, iEntryM, iEntryS, iEntryFrac;
        // nSel starts at -1, so any passed entry, whose packed value is at least 0, beats it.
        int nComp = -1, nSel =-1;
        for (int j = 0; j < 8; j++)
        {
            // Entries whose lookup returns nonzero are skipped; for the others, time and value are
            // now in param_sch.
            if (BACSvrScheduleClass.getExcpEntry(instanceNumber, p_iExcp, j) != 0)
                continue;
            // sch time
            iEntryH = BACSvrScheduleClass.param_sch.i0;   //hour
            iEntryM = BACSvrScheduleClass.param_sch.i1;   //min
            iEntryS = BACSvrScheduleClass.param_sch.i2;   //sec
            iEntryFrac = BACSvrScheduleClass.param_sch.i3;   //1/100sec
            if (this.checkTime(iEntryH, iEntryM, iEntryS, iEntryFrac) != 0)
            {
                nComp = iEntryH * 10000 + iEntryM * 100 + iEntryS;
                // The bound is excpTemp.excpPriority from an earlier activated period, which the
                // caller updates only after this method returns. Every entry in one call is
                // therefore compared with the same bound, and a later period needs a strictly
                // smaller number to take over.
                if (nComp > nSel && p_iExcpPriority < excpTemp.excpPriority)
                {
                    // we find a effective time in this day
                    // We only get the last one today. 
                    excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
                    // entryValueA is written before the validity test; with the times cleared
                    // below, the callers ignore it.
                    if(Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0)
                    {  
                    excpTemp.entryH = iEntryH;
                    excpTemp.entryM = iEntryM;
                    excpTemp.entryS = iEntryS;
                    excpTemp.entryFrac = iEntryFrac;
                    nSel = nComp;
                    r = 1;      // ok we get a entry to run.
                    }
                    else {
                        // Clearing resets nSel to -1, so any later passed entry in the table can
                        // be picked again. It also drops a time chosen by an earlier period.
                        excpTemp.entryH = -1;
                        excpTemp.entryM=-1;
                        excpTemp.entryS=-1;
                        excpTemp.entryFrac=-1;
                        nSel = -1;
                        r = 0;      // no entry
                    }
                }
            }
        }
        return r;
    }

    /**
     * Picks, from weekly row p_dow - 1, the entry with the latest time of day not after now and
     * stores its time and value in excpTemp, with no priority test. The baseline is the record
     * itself: with all times -1 it packs to -10101, so 00:00:00, which packs to 0, already beats
     * it.
     */
    public void processWeeklyEntry(int p_dow)
    {
        int sch_h, sch_m, sch_s, sch_m2;

        excpTemp.entryH = excpTemp.entryM = excpTemp.entryS = excpTemp.entryFrac = -1;
        for (int i = 0; i < 8; i++)        // up to 8 entries per day
        {
            // Entries are read in table order, not time order; the packed comparison below is what
            // keeps the latest one.
            if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, p_dow-1, i) != 0)
                continue;
            // sch time
            sch_h = BACSvrScheduleClass.param_sch.i0;   //hour
            sch_m = BACSvrScheduleClass.param_sch.i1;   //min
            sch_s = BACSvrScheduleClass.param_sch.i2;   //sec
            sch_m2 = BACSvrScheduleClass.param_sch.i3;  //1/100sec
            
            
            if (this.checkTime(sch_h, sch_m, sch_s, sch_m2) != 0)
            {
                // we find a effective time in today.
                if (   (sch_h * 10000 + sch_m * 100 + sch_s)
                    > (excpTemp.entryH * 10000 + excpTemp.entryM * 100 + excpTemp.entryS))
                {
                    // an invalid (NaN) value clears the selected entry
                    if (Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0) {
                    // The value is stored together with the time only when valid; an invalid value
                    // resets the times, so the baseline returns to -10101 for the remaining
                    // entries.
                    excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
                    excpTemp.entryH = sch_h;
                    excpTemp.entryM = sch_m;
                    excpTemp.entryS = sch_s;
                    excpTemp.entryFrac = sch_m2;
                    }
                    else {
                        excpTemp.entryH = -1;
                        excpTemp.entryM=-1;
                        excpTemp.entryS=-1;
                        excpTemp.entryFrac=-1;
                    }
                }
            }
        }    
    }
	
    /**
     * Matches today's date from DateTimeServiceStd against a single date. Year (offset from 1900),
     * month and day each match when equal or 0xFF; day of week matches when equal, when 0xFF, or
     * when 7 while the service reports 0. The 0xff masks make the byte fields compare as 0..255.
     */
    public byte checkDate(int p_y, int p_m, int p_d, int p_dow)
    {
        DateTimeServiceStd dtStd0 =  (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        /* check date, but we need to premit Unspecified date */
        if (((dtStd0.year - 1900 == p_y) || (p_y == 0xFF)) &&
            (((dtStd0.month & 0xff) == p_m) || (p_m == 0xFF)) &&
            (((dtStd0.day & 0xff) == p_d) || (p_d == 0xFF)) &&
            ((p_dow == 0xFF) ||
             ((dtStd0.dayOfWeek & 0xff) == p_dow)   ||
             ((p_dow == 7) && ((dtStd0.dayOfWeek & 0xff) == 0))   ))
            return 1;
        return 0;
    }

    /* we also premit Unspecified date */
    public byte checkDateRange(int p_sy, int p_sm, int p_sd, int p_sdow, int p_ey, int p_em, int p_ed, int p_edow)
    {
        // Packs the start as year*10000 + month*100 + day, leaving out any field given as 0xFF on
        // both sides, and packs today the same way. For example, start 124/3/15 gives 1240315 and
        // today 124/4/2 gives 1240402, so the range has started. The end is then tested field by
        // field from the year down.
        DateTimeServiceStd dtStd0 =  (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        int cur_y;
        int dt_start=0, dt_end=0, dt_cur=0;
        cur_y = dtStd0.year - 1900;
        // With start year 0xFF and month 0xFF, only the days are compared: start day 10 against
        // today 12 gives 12 >= 10.
        if (p_sy != 0xff)
        {
            dt_start += p_sy * 10000;
            dt_cur += cur_y * 10000;
        }
        if (p_sm != 0xff)
        {
            dt_start += p_sm * 100;
            dt_cur += (dtStd0.month & 0xff) * 100;
        }
        if (p_sd != 0xff)
        {
            dt_start += p_sd;
            dt_cur += (dtStd0.day & 0xff);
        }

        if (dt_cur >= dt_start)
        {
            // started; now check against the end date
            if ( (cur_y == p_ey) || (p_ey == 0xff) )
            {
                // we in range for year
            }
            else if (cur_y < p_ey)
                return 1;
            else
                return 0;
  
            // Reached only in the end year or with a wildcard end year. A month before the end
            // month ends the test as in range; a later month ends it as out of range.
            if ( ((dtStd0.month & 0xff) == p_em) || (p_em == 0xff) )
            {
                // we in range for month.
                // no need to check month here, go to next.
            }
            else if ((dtStd0.month & 0xff) < p_em)
                return 1;
            else
                return 0;
  
            // The day is compared only when the month equals the end month or is a wildcard. For
            // example, end 124/6/30 with today 124/6/10 passes year and month and then 10 <= 30,
            // so the result is 1.
            if ( ((dtStd0.day & 0xff) <= p_ed) || (p_ed == 0xff) )
            {
                // we in range for day.
            }
            else
                return 0;

            return 1;
        }
        else return 0;
    }

    /* month: 13 odd months, 14 even months, 0xff any month
       week of month: 1..5 day ranges, 6 last 7 days of month, 0xff any week
       day of week: 1..7, 0xff any day
    */
    public byte checkWeekNDay(int p_wom, int p_wm, int p_wd)
    {
        // The month test passes for 0xFF, an exact month, 13 with an odd month or 14 with an even
        // month; for example, 13 in March passes because 3 % 2 == 1. Weeks are fixed day ranges
        // counted from the 1st, so week 2 is days 8..14 whatever weekday the month starts on.
        DateTimeServiceStd dtStd0 =  (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        byte fWeek = 0;
        
        if ((p_wom == 0xff) || (p_wom == (dtStd0.month & 0xff)) || (p_wom == 13 && ((dtStd0.month & 0xff) % 2 == 1)) || (p_wom == 14 && ((dtStd0.month & 0xff) % 2 == 0)))
        {
            // Switching on p_wm - 1 turns week values 1..6 into cases 0..5. 0xFF becomes 254 and
            // lands in default, where it matches any day; any other value matches nothing.
            switch (p_wm-1)
            {
            case 0:
                if (((dtStd0.day & 0xff) >= 1) && ((dtStd0.day & 0xff) <= 7) )
                    fWeek = 1;
                break;
            case 1:
                if (((dtStd0.day & 0xff) >= 8) && ((dtStd0.day & 0xff) <= 14) )
                    fWeek = 1;
                break;
            case 2:
                if (((dtStd0.day & 0xff) >= 15) && ((dtStd0.day & 0xff) <= 21) )
                    fWeek = 1;
                break;
            case 3:
                if (((dtStd0.day & 0xff) >= 22) && ((dtStd0.day & 0xff) <= 28) )
                    fWeek = 1;
                break;
            case 4:
                if (((dtStd0.day & 0xff) >= 29) && ((dtStd0.day & 0xff) <= 31) )
                    fWeek = 1;
                break;
            // The last seven days depend on month length: 23..29 for February in a year divisible
            // by 4, 22..28 for other Februaries, 24..30 for the 30-day months and 25..31
            // otherwise.
            case 5:     // last 7 days of the month
                if ((dtStd0.month & 0xff) == 2)  // look for Feb.
                {
                    if(dtStd0.year % 4 == 0)  // leap year
                    {
                        if (((dtStd0.day & 0xff) >= 23) && ((dtStd0.day & 0xff) <= 29) )
                            fWeek = 1;
                    }
                    // normal year in Feb
                    else
                    {
                        if (((dtStd0.day & 0xff) >= 22) && ((dtStd0.day & 0xff) <= 28) )
                            fWeek = 1;
                    }
                }
                // April, Jun, Sep. Nov.
                else if (((dtStd0.month & 0xff) == 4) || ((dtStd0.month & 0xff) == 6) ||
                         ((dtStd0.month & 0xff) == 9) || ((dtStd0.month & 0xff) == 11))
                {
                    if (((dtStd0.day & 0xff) >= 24) && ((dtStd0.day & 0xff) <= 30) )
                        fWeek = 1;
                }
                // Jan, Mar, May, July, Auguest, Oct, Dec.
                else
                {
                    if (((dtStd0.day & 0xff) >= 25) && ((dtStd0.day & 0xff) <= 31) )
                        fWeek = 1;
                }
                break;
  
                default:
                    if(p_wm == 0xff)
                        fWeek = 1;
                    break;
            }
        }
  
        // As in checkDate, a day-of-week value of 7 also matches a reported 0.
        if (fWeek != 0)
        {
            if ((p_wd == 0xff) ||
                (p_wd == (dtStd0.dayOfWeek & 0xff)) ||
                ((p_wd == 7) && ((dtStd0.dayOfWeek & 0xff) == 0)) )
            {
                // yes hit !
                return 1;
            }
        }
        return 0;
    }

    /* only hour, minute and second are compared; hundredths are ignored */
    public byte checkTime(int p_h, int p_m, int p_s, int p_cs)
    {
        // Returns 1 once the current time of day is at or after the entry time, comparing packed
        // h*10000 + m*100 + s values; entry 07:30:00 (73000) matches from 07:30:00 on. An entry
        // with 0xFF in hour, minute or second never matches, and p_cs is not compared.
        DateTimeServiceStd dtStd0 =  (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        int cur_h, cur_m, cur_s;

        if ( (p_h != 0xff) && (p_m != 0xff) && (p_s != 0xff) )
        {
            cur_h = dtStd0.hour & 0xff;
            cur_m = dtStd0.minute & 0xff;
            cur_s = dtStd0.second & 0xff;
  
            if ((cur_h * 10000 + cur_m * 100 + cur_s) >= (p_h * 10000 + p_m * 100 + p_s))
                return 1;
        }
        return 0;
    }

    // same selection as runSchedule, but for entries later than the given date/time
    public byte getNextEvent(bacnetExcpDateTime curEvent, DateTime nextDT)
    {
        // Same structure as runSchedule, with three differences: it tests the day in the nextDT
        // parameter instead of today, it keeps the earliest entry strictly later than nextDT's
        // time whose value differs from out, and it writes nextOut and the next-event fields
        // instead of out. Returns 1 when an exception or weekly entry qualifies, 0 when the caller
        // should probe the next day.
        DateTimeServiceStd dtStd0 =  (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        int dow;
        // The reset gives processNextExcpEntry's priority test the same starting bound that
        // runSchedule's reset gives processExcpEntry.
        nextTemp.reset();
        for (int i = 0; i < 4; i++)      // only 4 events defined in schedule.
        {
            if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) != 0)
            {
                continue;
            }
		
            if (BACSvrScheduleClass.param_sch.i0 == 0)      
            {
                int i0, i1, i2, i3, i4, i5, i6, i7, i8, i9, curdate, priority, tag;
		
                // These reads must come before processNextExcpEntry, whose lookups overwrite
                // param_sch.
                tag = BACSvrScheduleClass.param_sch.i1;
                i2 = BACSvrScheduleClass.param_sch.i2;
                i3 = BACSvrScheduleClass.param_sch.i3;
                i4 = BACSvrScheduleClass.param_sch.i4;
                i5 = BACSvrScheduleClass.param_sch.i5;
                i6 = BACSvrScheduleClass.param_sch.i6;
                i7 = BACSvrScheduleClass.param_sch.i7;
                i8 = BACSvrScheduleClass.param_sch.i8;
                i9 = BACSvrScheduleClass.param_sch.i9;
                // get priority from schedule.
                priority = BACSvrScheduleClass.param_sch.i10;

                switch(tag)
                {
                case 0:	// date
                    // adjust to unix time functions
                    i0 = BACSvrScheduleClass.param_sch.i2 - 1900;   
                    i1 = BACSvrScheduleClass.param_sch.i3;
                    i2 = BACSvrScheduleClass.param_sch.i4;
                    i3 = BACSvrScheduleClass.param_sch.i5;
                    curdate = dtStd0.year - 1900;
                    // checkNextDate tests the probed day, not today, with the same wildcard rules
                    // as checkDate.
                    if (this.checkNextDate(nextDT, i0, i1, i2, i3) != 0)
                    {
                        if (this.processNextExcpEntry(nextDT, i, priority) != 0)
                        {
                            nextTemp.isActivated = 1;
                            nextTemp.periodTag = tag;
                            nextTemp.excpNum = i + 1;
                            nextTemp.excpPriority = priority;
                            // the event starts on the checked date
                            nextTemp.startY = (nextDT.year & 0x0000FFFF) - 1900;
                            nextTemp.startM = (nextDT.month & 0x000000FF);
                            nextTemp.startD = (nextDT.day & 0x000000FF);
                            nextTemp.startDow = (nextDT.dayOfWeek & 0x000000FF);
                            nextTemp.endY = -1;
                            nextTemp.endM = -1;
                            nextTemp.endD = -1;
                            nextTemp.endDow = -1;
                        }
                    }
                    break;
                case 1:	// date range
                    // adjust to unix time functions
                    i0 = i2 - 1900;     // startY
                    i1 = i3;            // startM
                    i2 = i4;            // startD
                    i3 = i5;            // startDow
                    i4 = i6 - 1900;     // endY
                    i5 = i7;            // endM
                    i6 = i8;            // endD
                    i7 = i9;            // endDow
                    
                    // Every exception kind sets its end fields to -1 here; updateNextEvent reads
                    // only the start date and the entry time.
                    if (this.checkNextDateRange(nextDT, i0, i1, i2, i3, i4, i5, i6, i7) != 0)
                    {
                        if (this.processNextExcpEntry(nextDT, i, priority) != 0)
                        {
                            nextTemp.isActivated = 1;
                            nextTemp.periodTag = tag;
                            nextTemp.excpNum = i + 1;
                            nextTemp.excpPriority = priority;
                            // the event starts on the checked date
                            nextTemp.startY = (nextDT.year & 0x0000FFFF) - 1900;
                            nextTemp.startM = (nextDT.month & 0x000000FF);
                            nextTemp.startD = (nextDT.day & 0x000000FF);
                            nextTemp.startDow = (nextDT.dayOfWeek & 0x000000FF);

                            nextTemp.endY = -1;
                            nextTemp.endM = -1;
                            nextTemp.endD = -1;
                            nextTemp.endDow = -1;
                        }
                    }
                    break;
                case 2:	// week n day
                    i5 = i2;        //Month
                    i6 = i3;        //Week of month
                    i7 = i4;        //Day of week
                    if (this.checkNextWeekNDay(nextDT, i5, i6, i7) != 0)
                    {
                        if (this.processNextExcpEntry(nextDT, i, priority) != 0)
                        {
                            nextTemp.isActivated = 1;
                            nextTemp.periodTag = tag;
                            nextTemp.excpNum = i + 1;
                            nextTemp.excpPriority = priority;
                            //see above
                            nextTemp.startY = (nextDT.year & 0x0000FFFF) - 1900;
                            nextTemp.startM = (nextDT.month & 0x000000FF);
                            nextTemp.startD = (nextDT.day & 0x000000FF);
                            nextTemp.startDow = (nextDT.dayOfWeek & 0x000000FF);

                            nextTemp.endY = -1;
                            nextTemp.endM = -1;
                            nextTemp.endD = -1;
                            nextTemp.endDow = -1;
                        }
                    }
                    break;
                default:
                    break;
                }
            }
            else if (BACSvrScheduleClass.param_sch.i0 == 1)                  // exception period.
            {                                                           
                // but we handle only  spec special day.
                int i1, i2, priority;
                int fDOW = 0;

                i1 = BACSvrScheduleClass.param_sch.i1;              // tag - exception period
                i2 = BACSvrScheduleClass.param_sch.i2;			    // exception period number
                // This kind gets no date test, so whenever its entries qualify it matches on any
                // probed day, with i2 as its exception number.
                if (BACSvrScheduleClass.param_sch.i3 == 2) {
                    fDOW = 2;
                } else if (BACSvrScheduleClass.param_sch.i3 == 1) {
                    fDOW = 1;
                }

                if (fDOW == 0) {
                    continue;
                }
                
                priority = BACSvrScheduleClass.param_sch.i10;
                if (this.processNextExcpEntry(nextDT, i, priority) != 0)
                {
                    nextTemp.isActivated = 1;
                    nextTemp.periodTag = -1;        // -1 - special day
                    nextTemp.excpNum = i2;
                    nextTemp.excpPriority = priority;
                    nextTemp.startY = (nextDT.year & 0x0000FFFF) - 1900;
                    nextTemp.startM = (nextDT.month & 0x000000FF);
                    nextTemp.startD = (nextDT.day & 0x000000FF);
                    nextTemp.startDow = (nextDT.dayOfWeek & 0x000000FF);

                    nextTemp.endY = -1;
                    nextTemp.endM = -1;
                    nextTemp.endD = -1;
                    nextTemp.endDow = -1;
                }
            }
        }

        // This is the exception-path write of nextOut; updateNextEvent then rebuilds nextEventTime
        // and nextEventSeconds from nextTemp.
        if (   (nextTemp.isActivated != 0)
            && (nextTemp.entryH != -1)
            && (nextTemp.entryM != -1)
            && (nextTemp.entryS != -1) )
        {
            this.setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
            this.updateNextEvent(nextTemp);
            return 1;
        }
		else
		{
            // The same 0-to-7 mapping as runSchedule, taken from the probed day rather than today.
            if ((nextDT.dayOfWeek & 0x000000FF) == 0)
                dow = 7;
            else
                dow = (nextDT.dayOfWeek & 0x000000FF);

            // Drops any partial exception data. processNextWeeklyEntry stamps the start date
            // itself, because on this path no exception branch has set it.
            nextTemp.reset();
            this.processNextWeeklyEntry(dow, nextDT);  //this will update the nextTemp to the valid output.
            if ((nextTemp.entryH != -1) &&
                (nextTemp.entryM != -1) &&
                (nextTemp.entryS != -1) )
            {
                this.setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
                this.updateNextEvent(nextTemp);
                return 1;   // we report the next event.
            }
			return 0;  // no next event on this day
        }
    }

    /**
     * Empties nextEventTime and sets nextEventSeconds to 0; nextOut keeps its last value.
     */
    public void clearNextEvent()
    {
        this.nextEventTime.clear();
        this.setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, 0L);
        this.changed(KitConst.slotBACSvrSchAnalog_nextEventTime);
    }

    /**
     * Builds nextEventTime from the start date and entry time, with str40 and str77 as separators,
     * the month from monthStr[startM] and the str39 prefix on day, hour, minute and second below
     * 10. For example, startY 124 prints as 2024, and hour 6 gets the prefix. The parameter
     * shadows the nextTemp field; callers pass that field.
     */
    public void updateNextEvent(bacnetExcpDateTime nextTemp)
    {
        this.nextEventTime.clear();
        if (nextTemp.startD < 10) this.nextEventTime.concat(KitConst.str39);
        this.nextEventTime.concat(Sys_n.intStr(nextTemp.startD, Sys.context));
        this.nextEventTime.concat(KitConst.str40);
        this.nextEventTime.concat(monthStr[nextTemp.startM]);
        this.nextEventTime.concat(KitConst.str40);
        this.nextEventTime.concat(Sys_n.intStr(nextTemp.startY + 1900, Sys.context));
        this.nextEventTime.concat(KitConst.str40);
        if (nextTemp.entryH < 10) this.nextEventTime.concat(KitConst.str39);
        this.nextEventTime.concat(Sys_n.intStr(nextTemp.entryH, Sys.context));
        this.nextEventTime.concat(KitConst.str77);
        if (nextTemp.entryM < 10) this.nextEventTime.concat(KitConst.str39);
        this.nextEventTime.concat(Sys_n.intStr(nextTemp.entryM, Sys.context));
        this.nextEventTime.concat(KitConst.str77);
        if (nextTemp.entryS < 10) this.nextEventTime.concat(KitConst.str39);
        this.nextEventTime.concat(Sys_n.intStr(nextTemp.entryS, Sys.context));

        // reuse nextDT as scratch pad to compute the event time in seconds
        DateTime dt = nextDT;
        // Here nextDT is the field, the same object updatePoint is stepping through. dayOfWeek and
        // utcOffset keep their probe values, and only the fields below are replaced.
        dt.year = (short)(nextTemp.startY + 1900);
        dt.month = (byte)nextTemp.startM;
        dt.day = (byte)nextTemp.startD;
        dt.hour = (byte)nextTemp.entryH;
        dt.minute = (byte)nextTemp.entryM;
        dt.second = (byte)nextTemp.entryS;
        // toNanos reads the fields just written, and dividing by 1,000,000,000 turns nanoseconds
        // into whole seconds.
        this.setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, dt.toNanos() / 1000000000L);
    }

    /**
     * Same test as checkDate but on the probed DateTime. The year is masked to 16 bits and month,
     * day and day of week to 8 bits before comparing.
     */
    public byte checkNextDate(DateTime nextDT, int p_y, int p_m, int p_d, int p_dow)
    {
        /* check date, but we need to premit Unspecified date */
        if (   (((nextDT.year & 0x0000FFFF) - 1900 == p_y) || (p_y == 0xFF))
            && (((nextDT.month & 0x000000FF) == p_m) || (p_m == 0xFF))
            && (((nextDT.day & 0x000000FF) == p_d) || (p_d == 0xFF))
            && (   (p_dow == 0xFF)
                || ((nextDT.dayOfWeek & 0x000000FF) == p_dow)
                || (   (p_dow == 7)
                    && ((nextDT.dayOfWeek & 0x000000FF) == 0))))
            return 1;
        return 0;
    }

    /* we also premit Unspecified date */
    public byte checkNextDateRange(DateTime nextDT, int p_sy, int p_sm, int p_sd, int p_sdow, int p_ey, int p_em, int p_ed, int p_edow)
    {
        // Mirrors checkDateRange on nextDT's fields; the final return 1 is reached only through
        // the started branch after the year, month and day checks.
        int cur_y;
        int dt_start=0, dt_end=0, dt_cur=0;
        cur_y = (nextDT.year & 0x0000FFFF) - 1900;
        if (p_sy != 0xff)
        {
            dt_start += p_sy * 10000;
            dt_cur += cur_y * 10000;
        }
        if (p_sm != 0xff)
        {
            dt_start += p_sm * 100;
            dt_cur += (nextDT.month & 0x000000ff) * 100;
        }
        if (p_sd != 0xff)
        {
            dt_start += p_sd;
            dt_cur += (nextDT.day & 0x000000ff);
        }
        if (dt_cur >= dt_start)
        {
            // started; now check against the end date
            if ( (cur_y == p_ey) || (p_ey == 0xff) )
            {
                // we in range for year. check the month then. if necessary
            }
            else if (cur_y < p_ey)
                return 1;
            else
                return 0;
  
            if ( ((nextDT.month & 0x000000ff) == p_em) || (p_em == 0xff) )
            {
                // we in range for month.
                // no need to check month here, go to next.
            }
            else if ((nextDT.month & 0x000000ff) < p_em)
                return 1;
            else
                return 0;
  
            if ( ((nextDT.day & 0x000000ff) <= p_ed) || (p_ed == 0xff) )
            {
                // we in range for year, month and day.
            }
            else
                return 0;
        }
        else return 0;

        return 1;
    }

    /**
     * Mirrors checkWeekNDay on nextDT; the divisible-by-4 test uses the year masked to 16 bits.
     */
    public byte checkNextWeekNDay(DateTime nextDT, int p_wom, int p_wm, int p_wd)
    {
        byte fWeek = 0;
 
        if ((p_wom == 0xff) || (p_wom == (nextDT.month & 0x000000ff))
            || ((p_wom == 13) && (((nextDT.month & 0x000000ff) % 2) == 1))
            || ((p_wom == 14) && (((nextDT.month& 0x000000ff) % 2) == 0)))
        {
            switch (p_wm-1)
            {
            case 0: //First week
                 if ((((nextDT.day & 0x000000ff) >= 1) && ((nextDT.day & 0x000000ff) <= 7)) )
                    fWeek = 1;
                break;
            case 1:
                 if ((((nextDT.day & 0x000000ff) >= 8) && ((nextDT.day & 0x000000ff) <= 14)) )
                    fWeek = 1;
                break;
            case 2:
                 if ((((nextDT.day & 0x000000ff) >= 15) && ((nextDT.day & 0x000000ff) <= 21)) )
                    fWeek = 1;
                break;
            case 3:
                 if ((((nextDT.day & 0x000000ff) >= 22) && ((nextDT.day & 0x000000ff) <= 28)) )
                    fWeek = 1;
                break;
            case 4:
                 if ((((nextDT.day & 0x000000ff) >= 29) && ((nextDT.day & 0x000000ff) <= 31)) )
                    fWeek = 1;
                break;
            case 5:     // last 7 days of the month
                 if (((nextDT.month & 0x000000ff) == 2) )  // look for Feb.
                {
                    if(((nextDT.year & 0x0000FFFF) % 4) == 0)  // leap year
                    {
                        if ((((nextDT.day & 0x000000ff) >= 23) && ((nextDT.day & 0x000000ff) <= 29)) )
                            fWeek = 1;
                    }
                    // normal year in Feb
                    else
                    {
                        if ((((nextDT.day & 0x000000ff) >= 22) && ((nextDT.day & 0x000000ff) <= 28)) )
                            fWeek = 1;
                    }
                }
                // April, Jun, Sep. Nov.
                else if (((nextDT.month & 0x000000ff) == 4) || ((nextDT.month & 0x000000ff) == 6) ||
                         ((nextDT.month & 0x000000ff) == 9) || ((nextDT.month & 0x000000ff) == 11))
                {
                    if ((((nextDT.day& 0x000000ff) >= 24) && ((nextDT.day & 0x000000ff) <= 30)) )
                        fWeek = 1;
                }
                // Jan, Mar, May, July, Auguest, Oct, Dec.
                else
                {
                    if ((((nextDT.day & 0x000000ff) >= 25) && ((nextDT.day & 0x000000ff) <= 31)) )
                        fWeek = 1;
                }
                break;
  
                default:
                    if(p_wm == 0xff)
                        fWeek = 1;
               break;
            }
        }
  
        if (fWeek != 0)
        {
            if ((p_wd == 0xff) ||
                ((p_wd == (nextDT.dayOfWeek & 0x000000ff)) ) ||
                ((p_wd == 7) && ((nextDT.dayOfWeek & 0x000000ff) == 0)) )
            {
                // yes hit !
                return 1;
            }
        }
        return 0;
    }

    /* only hour, minute and second are compared; hundredths are ignored */
    public byte checkNextTime(DateTime nextDT, int p_h, int p_m, int p_s, int p_cs)
    {
        // Tests the opposite way from checkTime: 1 only when the entry is strictly later than
        // nextDT's time of day. With nextDT at midnight, which packs to 0, an entry at 00:00:01
        // qualifies and one at exactly 00:00:00 does not.
        int cur_h, cur_m, cur_s;
        if ( (p_h != 0xff) && (p_m != 0xff) && (p_s != 0xff) )
        {
            cur_h = (nextDT.hour & 0x000000ff);
            cur_m = (nextDT.minute & 0x000000ff);
            cur_s = (nextDT.second & 0x000000ff);

            if ((cur_h * 10000 + cur_m * 100 + cur_s) < (p_h * 10000 + p_m * 100 + p_s))
                return 1;
        }
        return 0;
    }

    /**
     * Among the entries of exception p_iExcp that are later than nextDT, keeps the earliest one
     * whose value is valid and differs from out, under the same kind of priority bound as
     * processExcpEntry. For example, entries 12:00:00 and 09:00:00 probed at 08:00 leave 90000. An
     * entry equal to out is skipped, because it would not change the output.
     */
    public byte processNextExcpEntry(DateTime nextDT, int p_iExcp, int p_iExcpPriority) 
    {
        byte r = 0;
        int iEntryH, iEntryM, iEntryS, iEntryFrac;
        // 999999 is above the largest packed time of day, 235959, so the first qualifying entry
        // beats it.
        int nComp = 999999, nSel = 999999; // we shall get the nearest event (by time only) from the table
        for (int j = 0; j < 8; j++)
        {
            if (BACSvrScheduleClass.getExcpEntry(instanceNumber, p_iExcp, j) != 0)
                continue;
            // sch time
            iEntryH = BACSvrScheduleClass.param_sch.i0;   //hour
            iEntryM = BACSvrScheduleClass.param_sch.i1;   //min
            iEntryS = BACSvrScheduleClass.param_sch.i2;   //sec
            iEntryFrac = BACSvrScheduleClass.param_sch.i3;   //1/100sec
            if (this.checkNextTime(nextDT, iEntryH, iEntryM, iEntryS, iEntryFrac) != 0)
            {
                float dVal = BACSvrScheduleClass.param_sch.f0;
                // only a valid value that differs from the current output is an event
                if (Sys.isFloatValid(dVal) != 0 && VmUtil.floatNE(dVal, this.out)) {
                    nComp = iEntryH * 10000 + iEntryM * 100 + iEntryS;
                    // The bound is nextTemp.excpPriority from an earlier activated period;
                    // getNextEvent updates it only after this method returns.
                    if (nComp < nSel && p_iExcpPriority < nextTemp.excpPriority)
                    {
                        // we find a effective time in this day
                        // keep the earliest one
                        nextTemp.entryH = iEntryH;
                        nextTemp.entryM = iEntryM;
                        nextTemp.entryS = iEntryS;
                        nextTemp.entryFrac = iEntryFrac;
                        nSel = nComp;
                        r = 1;      // ok we get a entry to run.
                        nextTemp.entryValueA = dVal; 
                    }
                } // of different values
            } // event within the excp period
        } // for(int j = 0; j < 8; j++) // excp period
        return r;
    }

    // weekly counterpart of processNextExcpEntry
    public void processNextWeeklyEntry(int p_dow, DateTime nextDT)
    {
        // Weekly counterpart with no priority test: from row p_dow - 1 it picks the earliest entry
        // later than nextDT whose value differs from out. It also stamps the probed date into
        // nextTemp, which on the exception path getNextEvent does instead.
        int i, sch_h, sch_m, sch_s, sch_m2;
        int nComp, nSel = 999999;

        // Setting the times to -1 lets getNextEvent tell an empty result from a found one.
        nextTemp.entryH = nextTemp.entryM = nextTemp.entryS = nextTemp.entryFrac = -1;
        for (i = 0; i < 8; i++)        // up to 8 entries per day
        {
            if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, p_dow-1, i) != 0)
                continue;

            // sch time
            sch_h = BACSvrScheduleClass.param_sch.i0;   //hour
            sch_m = BACSvrScheduleClass.param_sch.i1;   //min
            sch_s = BACSvrScheduleClass.param_sch.i2;   //sec
            sch_m2 = BACSvrScheduleClass.param_sch.i3;  //1/100sec

            if (this.checkNextTime(nextDT, sch_h, sch_m, sch_s, sch_m2) != 0)
            {
                // we find a effective time in next day.
                float val = BACSvrScheduleClass.param_sch.f0;
                // an invalid value falls back to the schedule default
                if ( (Sys.isFloatValid(val) == 0) &&
                      (BACSvrScheduleClass.getScheduleDef(instanceNumber)==0)) {
                    // getScheduleDef has just overwritten param_sch, so f0 now holds the default
                    // value. If that lookup fails, val keeps the entry's own value.
                    val = BACSvrScheduleClass.param_sch.f0;
                }
                // An entry whose value equals the current out is passed over, so the search moves
                // on to a later entry or a later day.
                if (VmUtil.floatNE(val, out)) {
                    nComp = sch_h * 10000 + sch_m * 100 + sch_s;
                    if (nComp < nSel)
                    {
                        // make sure to update the next filed prop of the record at this time
                        nextTemp.startY = (nextDT.year & 0x0000FFFF) - 1900;
                        nextTemp.startM = (nextDT.month & 0x000000FF);
                        nextTemp.startD = (nextDT.day & 0x000000FF);
                        nextTemp.entryH = sch_h;
                        nextTemp.entryM = sch_m;
                        nextTemp.entryS = sch_s;
                        nextTemp.entryFrac = sch_m2;
                        nextTemp.entryValueA = val;
                        nSel = nComp;
                    }
                }
            } // same for next entry
        } // for the entries of the day
    } // end of processNextWeeklyEntry

    /**
     * Moves this point into ScheduleA slot instanceNumber - 8, releasing whatever slot it held
     * first, so registering the same number again works: instance 10 frees slot 2 and claims it
     * back. A slot held by another point, or a number outside 8..15, fails with status 2 and fault
     * cause str7. Returns 1 on success, 0 otherwise.
     */
    public byte regPoint()
    {
        if (instanceNumber != -1)
        {
            this.unregPoint();
            // The range check keeps the index inside the array; for example, instance 7 gives -1
            // and is rejected before indexing.
            if (instanceNumber >= 8 && instanceNumber - 8 < ScheduleA.length && ScheduleA[instanceNumber - 8] == null)
            {
                ScheduleA[instanceNumber - 8] = this;
                this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
                this.setFaultCause(KitConst.str5);
                this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
                this.lastInstanceNumber = instanceNumber;
                this.regPointFailed = 0;
                return 1;
            }
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            this.setFaultCause(KitConst.str7);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            this.lastInstanceNumber = -1;
            this.regPointFailed = 1;
            return 0;
        }
        // With instanceNumber -1 the method only marks the point as holding no slot and sets the
        // failure flag.
        this.lastInstanceNumber = -1;
        this.regPointFailed = 1;
        return 0;
    }

    /**
     * Clears the slot recorded in lastInstanceNumber, not the slot for the current instanceNumber,
     * so a changed instance number still frees the old slot. A second call does nothing, because
     * lastInstanceNumber is then -1.
     */
    public void unregPoint()
    {
        if (this.lastInstanceNumber != -1)
        {
            ScheduleA[this.lastInstanceNumber - 8] = null;
            this.lastInstanceNumber = -1;
        }
    } 

    /**
     * Returns 1 only if instanceNumber maps into ScheduleA (8..15 with eight slots) and that slot
     * holds this very object. A slot held by another point with the same number gives 0.
     */
    public byte isValidInstNumber()
    {
        if (instanceNumber >= 8 && instanceNumber - 8 < ScheduleA.length)
            return ScheduleA[instanceNumber - 8] == this ? (byte) 1 : (byte) 0;
        return 0;
    }

    /**
     * Indexed directly by month number. The 15 entries cover indexes 0..14, so the table serves
     * months 1..12 and also the week-n-day month codes 13 and 14 that updateEvent prints.
     */
    public static StrRef[] monthStr = {
        KitConst.str55, KitConst.str56, KitConst.str57,
        KitConst.str58, KitConst.str59, KitConst.str60,
        KitConst.str61, KitConst.str62, KitConst.str63,
        KitConst.str64, KitConst.str65, KitConst.str66,
        KitConst.str67, KitConst.str68, KitConst.str69
    };

    /**
     * Seven entries indexed by day number minus 1, so day 1 uses index 0 and day 7 index 6.
     * Callers map a reported 0 to 7 before indexing.
     */
    public static StrRef[] dowStr = {
        KitConst.str70, 
        KitConst.str71, KitConst.str72, KitConst.str73,
        KitConst.str74, KitConst.str75, KitConst.str76
    };

    // 0: exception event, 1..7: weekly event for that day, 8: default value, 9: outside effective period
    public void updateEvent(int p_dow, bacnetExcpDateTime excp)
    {
        // Rebuilds currentEvent from str78 plus a description chosen by p_dow. For 0, the
        // exception kind is chosen by periodTag + 1, so -1 (special day), 0 (date), 1 (range) and
        // 2 (week-n-day) become cases 0..3. Except for 8 and 9, the entry's hour, minute and
        // second are appended and a change is announced for currentEvent.
        currentEvent.copyFromStr(KitConst.str78);
        switch(p_dow)
        {
        case 0:
            // now it is exception event.
            currentEvent.concat(KitConst.str79);
            currentEvent.concat(KitConst.str45);
            switch(excp.periodTag - (-1))
            {
            case 0: //special day type event
                currentEvent.concat(KitConst.str80);
                currentEvent.concat(Sys_n.intStr(excp.excpNum, Sys.context));
                break;
            case 1: // date
                // Fields stored as 0xFF print as str46. Others get the str39 prefix below 10, and
                // the stored year offset has 1900 added back, so 124 prints as 2024.
                if(excp.startD == 0xff)
                    currentEvent.concat(KitConst.str46);
                else
                {
                    if (excp.startD < 10) currentEvent.concat(KitConst.str39);
                    currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
                }
                currentEvent.concat(KitConst.str47);

                if (excp.startM == 0xff)
                    currentEvent.concat(KitConst.str46);
                else
                {
                    if (excp.startM < 10) currentEvent.concat(KitConst.str39);
                    currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
                }
                currentEvent.concat(KitConst.str47);

                if (excp.startY == 0xff)
                    currentEvent.concat(KitConst.str46);
                else
                    currentEvent.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
                break;
            // A range prints its start, then str48, then its end, each with the same wildcard and
            // padding rules as a single date.
            case 2: // date range
                if (excp.startD == 0xff)
                    currentEvent.concat(KitConst.str46);
                else
                {
                    if (excp.startD < 10) currentEvent.concat(KitConst.str39);
                    currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
                }
                currentEvent.concat(KitConst.str47);

                if (excp.startM == 0xff)
                    currentEvent.concat(KitConst.str46);
                else
                {
                    if (excp.startM < 10) currentEvent.concat(KitConst.str39);
                    currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
                }
                currentEvent.concat(KitConst.str47);

                if (excp.startY == 0xff)
                    currentEvent.concat(KitConst.str46);
                else
                    currentEvent.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));

                currentEvent.concat(KitConst.str48);

                if (excp.endD == 0xff)
                    currentEvent.concat(KitConst.str46);
                else
                {
                    if (excp.endD < 10) currentEvent.concat(KitConst.str39);
                    currentEvent.concat(Sys_n.intStr(excp.endD, Sys.context));
                }
                currentEvent.concat(KitConst.str47);

                if (excp.endM == 0xff)
                    currentEvent.concat( KitConst.str46);
                else
                { 
                    if (excp.endM < 10) currentEvent.concat(KitConst.str39);
                    currentEvent.concat(Sys_n.intStr(excp.endM, Sys.context));
                }
                currentEvent.concat(KitConst.str47);

                if (excp.endY == 0xff)
                    currentEvent.concat(KitConst.str46);
                else
                    currentEvent.concat(Sys_n.intStr(excp.endY + 1900, Sys.context));
                break;
            case 3: // week and day
                // Reads startM, startD and startDow as month, week of month and day of week, as
                // stored by runSchedule's case 2. startD 6 prints str52 for the last-seven-days
                // option; other weeks print their number after str53.
                if (excp.startM == 0xff)
                    currentEvent.concat(KitConst.str49);
                else
                {
                    currentEvent.concat(monthStr[excp.startM]);
                    currentEvent.concat(KitConst.str50);
                }

                if (excp.startD == 0xff)
                    currentEvent.concat(KitConst.str51);
                else if (excp.startD == 6)
                    currentEvent.concat(KitConst.str52);
                else
                {
                    currentEvent.concat(KitConst.str53);
                    currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
                    currentEvent.concat(KitConst.str50);
                }

                if (excp.startDow == 0xff)
                    currentEvent.concat(KitConst.str81);
                else
                    currentEvent.concat(dowStr[excp.startDow - 1]);
                break;
            default:
                break;
            }
            currentEvent.concat(KitConst.str44);
            break;
        // A weekly event names its day through dowStr, whose index runs 0..6 for p_dow 1..7.
        case 1: case 2: case 3: case 4: case 5: case 6: case 7:
            currentEvent.concat(dowStr[p_dow - 1]);
            currentEvent.concat(KitConst.str44);
            break;
        // Codes 8 and 9 return here, so in these two cases no time is appended and no change is
        // announced for currentEvent.
        case 8:
            currentEvent.concat(KitConst.str82);
            return;
        case 9:
            currentEvent.concat(KitConst.str83);  // out of effective period
            return;
        default:
            break;
        }
        // Appends the entry time with str77 between the parts and the str39 prefix below 10; for
        // 9:05:00, hour and minute get the prefix.
        currentEvent.concat(KitConst.str84);
        if (excp.entryH < 10) currentEvent.concat(KitConst.str39);
        currentEvent.concat(Sys_n.intStr(excp.entryH, Sys.context));
        currentEvent.concat(KitConst.str77);
        if (excp.entryM < 10) currentEvent.concat(KitConst.str39);
        currentEvent.concat(Sys_n.intStr(excp.entryM, Sys.context));
        currentEvent.concat(KitConst.str77);
        if (excp.entryS < 10) currentEvent.concat(KitConst.str39);
        currentEvent.concat(Sys_n.intStr(excp.entryS, Sys.context));
        this.changed(KitConst.slotBACSvrSchAnalog_currentEvent);
    }

    /**
     * Sets the defaults before start: instance number -1 (no slot), objName capacity 64,
     * currentEvent and nextEventTime capacity 256, a status check every 5 s and an update every 1
     * s. Calls the base _iInit first and then sets type.
     */
    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeBACSvrSchAnalog;
        instanceNumber = -1;
        objName._iInit(64);
        objName.copyFromStr(KitConst.str5);
        out = 0.0F;
        currentEvent._iInit(256);
        currentEvent.copyFromStr(KitConst.str5);
        nextEventTime._iInit(256);
        nextEventTime.copyFromStr(KitConst.str5);
        nextEventSeconds = 0L;
        nextOut = 0.0F;
        nextTemp._iInit();
        checkStateCounter = 0L;
        checkStateTimeout = 5;
        // -1 here means unregPoint has no slot to free before the first regPoint.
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
}
