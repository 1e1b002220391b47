/*
 * Models a BACnet server Calendar object. Each update it checks whether today falls in any of up
 * to 16 calendar entries read through BACSvrScheduleClass, publishes the result as out, and scans
 * up to 32 days ahead for the next day on which out would change. Each component claims a slot in
 * the shared static Calendar table by its instance number, so a second component with the same
 * number gets a duplicate fault. regPoint claims the slot, unregPoint releases it, and
 * updateStatus rechecks the claim every status cycle. start must run first: it checks the firmware
 * and arms the timers, after which execute runs updateStatus and updatePoint on their own periods.
 * Entries are a single date, a date range, or a month/week/day-of-week pattern, with 255 as a
 * wildcard in any field.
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
// code model for BacnetServer Calendar
//

public class BACSvrCalendar extends FgPoint {
    
    //// objects
    public int instanceNumber;
    public Buf objName = new Buf();
    /**
     * Set to 1 by runCalendar while any entry matches the current date, otherwise 0. It is then
     * passed to BACSvrScheduleClass as the calendar's present value, and getNextEvent XORs against
     * it.
     */
    public byte out;
    public Buf currentEvent = new Buf();
    public Buf nextEventTime = new Buf();
    /**
     * Midnight at the start of the next change day, in whole seconds (toNanos divided by 1e9). It
     * is 0 when no change is found in the 32-day window.
     */
    public long nextEventSeconds;
    /**
     * The value out will take at the next event; getNextEvent writes out^1 here.
     */
    public byte nextOut;
    /**
     * While 0, execute does nothing and changed forwards only two slot names, so the point stays
     * frozen in its start-up fault.
     */
    public byte firmwareMatched;
    /**
     * Scratch record for the look-ahead scan. getNextEvent resets it on every call, and a later
     * qualifying entry overwrites an earlier one.
     */
    public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
    /**
     * Tick stamp of the last updateStatus run. With checkStateTimeout, in seconds (5 by default),
     * it paces status checks in execute.
     */
    public long checkStateCounter;
    public long checkStateTimeout;
    
    //// static members
    public static int STATUS_OK;
    public static int STATUS_DOWN;
    public static int STATUS_FAULT;
    public static int STATUS_DISABLED;
    
    /**
     * Index in Calendar that this object currently holds, or -1 when it holds none. unregPoint
     * clears exactly this index, so it must always mirror the last successful regPoint claim.
     */
    public int lastInstanceNumber;
    /**
     * Registry shared by all instances, indexed by instance number. An entry holds the object that
     * claimed that number, or null.
     */
    public static BACSvrCalendar Calendar[] = new BACSvrCalendar[16];

    /**
     * Tick stamp and period in seconds (1 by default) that pace updatePoint calls from execute.
     */
    public long updateCounter;
    public long updateTimeout;

    /**
     * Set when a claim fails as a duplicate or is lost. Until a later regPoint succeeds,
     * updateStatus returns before reporting OK.
     */
    public byte regPointFailed;
    public byte initObjName;
    
    /**
     * Held at 1 only for the duration of the updatePoint call made from execute.
     */
    public byte onPointUpdate;
    public byte started;
    public byte startupWrite;
    
    /**
     * Scratch record for today's evaluation in runCalendar, reset on each call; the last matching
     * entry wins.
     */
    public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();
    
    /**
     * Gate for periodic updates and for re-registration in changed. It checks only that
     * instanceNumber is non-negative, not its upper bound.
     */
    public byte isConfigOk()
    {
        return ((enable != 0) && (instanceNumber >= 0) && (BACServerNetwork.net != null)) ? (byte)1 : (byte)0;
    }
    
    /**
     * Firmware matches unless the platform version string starts with str63. Without the platform
     * service the flag keeps its previous value.
     */
    public void checkFirmware()
    {
        EasyIOPlatform p = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
        if (p != null)
        {
            if (Str_n.startsWith(Buf_n.toStr(p.Version, Sys.context), KitConst.str63, Sys.context) == 0)
                firmwareMatched = 1;
            else
                firmwareMatched = 0;
        }
    }
    
    /**
     * Runs before any periodic work. A firmware mismatch leaves started at 0 and firmwareMatched
     * at 0, so the point stays at status 2 with cause str64 and execute returns at once.
     */
    public void start()
    {
        checkFirmware();
        if (firmwareMatched == 0)
        {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultCause(KitConst.str64);
            return;
        }

        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        setFaultCause(KitConst.str5);
        // Both timers start from now. The first updateStatus therefore comes checkStateTimeout
        // seconds after start, and the first updatePoint about updateTimeout seconds after start.
        checkStateCounter = Sys_n.ticks(Sys.context);
        updateCounter = Sys_n.ticks(Sys.context);
        started = 1;
        initObjName = 1;
        startupWrite = 1;
    }
    
    /**
     * Releases this object's registry entry so another component can claim the instance number.
     */
    public void stop()
    {
        unregPoint();
    }
    
    public void execute()
    {
        if (firmwareMatched == 0)
            return;
        
        super.execute();

        // Ticks are compared in nanoseconds against a timeout in seconds scaled by 1e9. For
        // example, checkStateTimeout 5 fires once 5,000,000,000 ticks have passed. The stamp is
        // taken after the work, so each period is measured from when the previous run finished.
        if ((Sys_n.ticks(Sys.context) - checkStateCounter) >= (checkStateTimeout)*1000000000L)
        {
            updateStatus();
            checkStateCounter = Sys_n.ticks(Sys.context);
        }

        // update point
        if ((Sys_n.ticks(Sys.context) - updateCounter) >= (updateTimeout)*1000000000L)
        {
            // Updates run only when the configuration is valid, status is 0 (OK) and start has
            // completed. The counter is reset either way, so a faulted or disabled point is
            // reconsidered a full period later.
            if ((isConfigOk() != 0) && (status == 0) && (started != 0))
            {
                onPointUpdate = 1;
                updatePoint();
                onPointUpdate = 0;
            }
            updateCounter = Sys_n.ticks(Sys.context);
        }
    }
    
    public void changed(Slot slot) {
        if (firmwareMatched == 0)
        {
            // With mismatched firmware, only slots named str37 or str65 reach the base class
            // handler; all other changes are dropped.
            if ((slot.name == KitConst.str37) || (slot.name == KitConst.str65))
                super.changed(slot);
            return;
        }
        
        super.changed(slot);
        if (slot.name == KitConst.str0) {}
        // A change to the slots named str26 or str27 re-registers while the configuration is
        // valid. Because regPoint first releases the old index, changing the instance number moves
        // the claim rather than holding two slots.
        if (isConfigOk() != 0)
            if ((slot.name == KitConst.str26) || (slot.name == KitConst.str27))
                regPoint();
    }
    
    /**
     * Runs the checks in a fixed order; the first one that fails sets the status and cause and
     * returns. Status 2 means fault, 3 disabled and 0 OK, and each outcome fires changed on
     * faultCause.
     */
    public void updateStatus()
    {
        if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
        {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultCause(KitConst.str1);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        
        if (BACServerNetwork.net == null)
        {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultCause(KitConst.str2);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        
        if (((FgNetwork)BACServerNetwork.net).status != 0)
        {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultCause(KitConst.str3);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        
        // Faults only when both the IP and the MS/TP service status are nonzero; one running
        // service is enough.
        if ((BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0))
        {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultCause(KitConst.str4);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        
        // A disabled point gets status 3 but the same cause str5 that the OK path writes.
        if (enable == 0)
        {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
            setFaultCause(KitConst.str5);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        
        // The instance must be non-negative and below BACServerNetwork.svrCount_cal; see
        // isValidMaxInstance.
        if ((instanceNumber < 0) || (isValidMaxInstance(instanceNumber) == 0))
        {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultCause(KitConst.str7);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        
        // check for instanceNumber if duplication 
        if (lastInstanceNumber < 0)
            regPoint();
        
        // Even after a claim, the table must still point at this object. If it does not, the claim
        // marker is dropped and the failed flag set, so the next cycle calls regPoint again.
        if (isValidInstNumber() == 0)
        {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultCause(KitConst.str8);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            lastInstanceNumber = -1;
            regPointFailed = 1;
            return;
        }
        
        // After a failed claim, the status and cause written by regPoint or by the check above are
        // kept rather than overwritten with OK.
        if (regPointFailed != 0)
            return;
        
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }
    
    /**
     * Called from execute once per update period. It refreshes the object name, evaluates today,
     * then scans forward for the next change of out.
     */
    public void updatePoint()
    {
        byte ok;
        DateTimeServiceStd dtStd;
        
        if (isValidMaxInstance(instanceNumber) == 0)
            return;
        
        // A 0 return from getCalendarName with a non-null param_sch.s0 copies the shared name into
        // objName on every update.
        if ((BACSvrScheduleClass.getCalendarName(instanceNumber) == 0) && (BACSvrScheduleClass.param_sch.s0 != null))
        {
            objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
            changed(KitConst.slotBACSvrCalendar_objName);
        }
        
        // Today is evaluated first so that out is current before the look-ahead XORs against it.
        runCalendar();
        
        dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtStd == null)
            return;
        
        // nextDT is reset and seeded with the service's UTC offset and the current time, so the
        // first day tried is today.
        nextDT.reset();
        nextDT.utcOffset =  dtStd.utcOffset;
        nextDT.fromNanos(dtStd.nanos);
        
        ok = 0;
        int count = 0;
        
        // At most 32 days are tried. Count 0 checks today at the current time; each miss moves
        // nextDT one more day from now at midnight, so the last day checked is today plus 31.
        while (count < 32)
        {
            if (getNextEvent(nextDT) != 0)
            {
                ok = 1;
                break;
            }
            
            // Each offset is computed afresh from the service's current nanos rather than
            // accumulated; (count+1) is widened to long by the multiply. Only the time fields are
            // zeroed, so the date comes from fromNanos.
            nextDT.fromNanos(dtStd.nanos + ((count+1)*86400000000000L));
            nextDT.hour = 0;
            nextDT.minute = 0;
            nextDT.second = 0;
                        
            count++;
        }
        
        // If no change day is found within the window, the displayed next event and its seconds
        // are cleared.
        if (ok == 0)
            clearNextEvent();
    }
    
    /**
     * Returns 1 and publishes the day as the next event when at least one entry qualifies for dt.
     * Returns 0 without touching any slot when none qualifies or the date-time service is absent.
     */
    public byte getNextEvent(DateTime dt)
    {
        DateTimeServiceStd dtStd;

        dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtStd == null)
            return 0;

        nextTemp.reset();

        for (int i = 0; i < 16; i++)
        {
            // A nonzero return skips entry i. Otherwise the entry's fields are read from the
            // shared param_sch record, with i0 as the entry type tag.
            if (BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) != 0)
                continue;

            int tag = BACSvrScheduleClass.param_sch.i0;
            switch (tag)
            {
                case 1: // date range
                {
                    // Years have 1900 subtracted before the checks test them against 255 as a
                    // wildcard, so a wildcard year needs i1 equal to 2155.
                    int sY = BACSvrScheduleClass.param_sch.i1 - 1900;
                    int sM = BACSvrScheduleClass.param_sch.i2;
                    int sD = BACSvrScheduleClass.param_sch.i3;
                    int sDow = BACSvrScheduleClass.param_sch.i4;

                    int eY = BACSvrScheduleClass.param_sch.i5 - 1900;
                    int eM = BACSvrScheduleClass.param_sch.i6;
                    int eD = BACSvrScheduleClass.param_sch.i7;
                    int eDow = BACSvrScheduleClass.param_sch.i8;

                    // The XOR with out means that while out is 0 an entry counts when it matches
                    // dt, and while out is 1 it counts when it does not. The recorded start is
                    // dt's own date, not the entry's configured start.
                    if ((checkNextDateRange(dt, sY, sM, sD, sDow, eY, eM, eD, eDow) ^ out) != 0)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = tag;
                        nextTemp.excpNum = i+1;

                        nextTemp.startY = (dt.year & 0xffff) - 1900;
                        nextTemp.startM = dt.month & 0xff;
                        nextTemp.startD = dt.day & 0xff;
                        nextTemp.startDow = dt.dayOfWeek & 0xff;

                        nextTemp.endY = eY;
                        nextTemp.endM = eM;
                        nextTemp.endD = eD;
                        nextTemp.endDow = eDow;
                    }

                    break;
                }
                case 0: // date
                {
                    int sY = BACSvrScheduleClass.param_sch.i1 - 1900;
                    int sM = BACSvrScheduleClass.param_sch.i2;
                    int sD = BACSvrScheduleClass.param_sch.i3;
                    int sDow = BACSvrScheduleClass.param_sch.i4;

                    if ((checkNextDate(dt, sY, sM, sD, sDow) ^ out) != 0)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = tag;
                        nextTemp.excpNum = i+1;

                        nextTemp.startY = (dt.year & 0xffff) - 1900;
                        nextTemp.startM = dt.month & 0xff;
                        nextTemp.startD = dt.day & 0xff;
                        nextTemp.startDow = dt.dayOfWeek & 0xff;

                        // A single date has no end or entry time, so -1 marks these fields as not
                        // set.
                        nextTemp.endY = -1;
                        nextTemp.endM = -1;
                        nextTemp.endD = -1;
                        nextTemp.endDow = -1;
                        nextTemp.entryH = -1;
                        nextTemp.entryM = -1;
                        nextTemp.entryS = -1;
                        nextTemp.entryFrac = -1;
                    }
                    break;
                }
                case 2: // week and day
                {
                    int month = BACSvrScheduleClass.param_sch.i1;
                    int week = BACSvrScheduleClass.param_sch.i2;
                    int dow = BACSvrScheduleClass.param_sch.i3;

                    if ((checkNextWeekNDay(dt, month, week, dow) ^ out) != 0)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = tag;
                        nextTemp.excpNum = i+1;

                        nextTemp.startY = (dt.year & 0xffff) - 1900;
                        nextTemp.startM = dt.month & 0xff;
                        nextTemp.startD = dt.day & 0xff;
                        nextTemp.startDow = dt.dayOfWeek & 0xff;

                        nextTemp.endY = -1;
                        nextTemp.endM = -1;
                        nextTemp.endD = -1;
                        nextTemp.endDow = -1;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        
        // nextOut gets the inverse of the current out, the value the calendar would take on that
        // day.
        if (nextTemp.isActivated != 0)
        {
            setBool(KitConst.slotBACSvrCalendar_nextOut, (byte)(out^1));
            updateNextEvent(nextTemp);
            return 1;
        }

        return 0;
    }
    
    /**
     * Each start field equal to 255 matches anything, and the year is compared after subtracting
     * 1900. A day of week of 7 also matches a dayOfWeek of 0. Example: sY 124, sM 12, sD 255, sDow
     * 255 matches every day of December 2024.
     */
    public byte checkNextDate(DateTime currDt, int sY, int sM, int sD, int sDow)
    {
        if (
            (
             (((currDt.year & 0xffff) - 1900) == sY) || (sY == 255)
            ) && 
            (
             ((currDt.month & 0xff) == sM) || (sM == 255)
            ) && 
            (
             ((currDt.day & 0xff) == sD) || (sD == 255) 
            ) && 
            (
             (sDow == 255) || 
             ((currDt.dayOfWeek & 0xff) == sDow) || 
             ((sDow == 7) && ((currDt.dayOfWeek & 0xff) == 0))
            )
           )
        {
            return 1;
        }
        
        return 0;
    }
    
    /**
     * Tests dt against a range. The lower bound uses a year/month/day key; the upper bound is
     * checked field by field. The start and end day-of-week arguments do not affect the result.
     */
    public byte checkNextDateRange(DateTime currDt, int sY, int sM, int sD, int sDow, int eY, int eM, int eD, int eDow)
    {
        int cY = (currDt.year & 0xffff) - 1900;
        
        long s = 0;
        long e = 0;
        long c = 0;
        
        // Only start fields that are not wildcards add to both s and c. Example: year wildcard,
        // start month 3, day 10 gives s = 310, and 15 March of any year gives c = 315, which is at
        // least s.
        if (sY != 255)
        {
            s += (long)sY * 10000;
            c += (long)cY * 10000;
        }
        
        if (sM != 255)
        {
            s += (long)sM * 100;
            c += (long)(currDt.month & 0xff) * 100;
        }
        
        if (sD != 255)
        {
            s += (long)sD;
            c += (long)(currDt.day & 0xff);
        }
        
        // Upper bound: in the end year (or a wildcard end year), a date in the end month must be
        // on or before eD, and an earlier month passes. Any earlier year passes. Example: end 5
        // April 2024 (eY 124, eM 4, eD 5) accepts 15 March 2024 via 3 < 4 and rejects 6 April.
        if (c >= s)
        {
            if ((cY == eY) || (eY == 255))
            {
                if (((currDt.month & 0xff) == eM) || (eM == 255))
                {
                    if (((currDt.day & 0xff) <= eD) || (eD == 255))
                    {
                        return 1;
                    }
                }
                else if (((currDt.month & 0xff) < eM))
                    return 1;
            }
            else if (cY < eY)
                return 1;
        }
        
        return 0;
    }
    
    /**
     * Month 255 matches every month, 13 odd months and 14 even months. Weeks 1 to 5 select days
     * 1–7, 8–14, 15–21, 22–28 and 29–31; week 6 selects the last seven days; 255 matches any day;
     * other values never match. The day of week is then checked as in checkNextDate.
     */
    public byte checkNextWeekNDay(DateTime currDt, int month, int week, int dow)
    {
        byte ok = 0;
        
        if ((month == 255) || (month == (currDt.month & 0xff)) ||
            ((month == 13) && ((currDt.month & 0xff) % 2) == 1) ||
            ((month == 14) && ((currDt.month & 0xff) % 2) == 0))
        {
            switch (week-1)
            {
                case 0: // 1-7
                {
                    if (((currDt.day & 0xff) >= 1) && ((currDt.day & 0xff) <= 7))
                        ok = 1;
                    break;
                }
                case 1: // 8-14
                {
                    if (((currDt.day & 0xff) >= 8) && ((currDt.day & 0xff) <= 14))
                        ok = 1;
                    break;
                }
                case 2: // 15-21
                {
                    if (((currDt.day & 0xff) >= 15) && ((currDt.day & 0xff) <= 21))
                        ok = 1;
                    break;
                }
                case 3: // 22-28
                {
                    if (((currDt.day & 0xff) >= 22) && ((currDt.day & 0xff) <= 28))
                        ok = 1;
                    break;
                }
                case 4: // 29-31
                {
                    if (((currDt.day & 0xff) >= 29) && ((currDt.day & 0xff) <= 31))
                        ok = 1;
                    break;
                }
                case 5: // last 7 days
                {
                    // The last seven days depend on month length, with February treated as 29 days
                    // when the year is divisible by 4. Example: February 2024 gives days 23–29 and
                    // April gives days 24–30.
                    if ((currDt.month & 0xff) == 2)
                    {
                        if (((currDt.year & 0xffff) % 4) == 0)
                        {
                            if (((currDt.day & 0xff) >= 23) && ((currDt.day & 0xff) <= 29))
                                ok = 1;
                        }
                        else
                        {
                            if (((currDt.day & 0xff) >= 22) && ((currDt.day & 0xff) <= 28))
                                ok = 1;
                        }
                    }
                    else if (((currDt.month & 0xff) == 4) || 
                             ((currDt.month & 0xff) == 6) || 
                             ((currDt.month & 0xff) == 9) || 
                             ((currDt.month & 0xff) == 11))
                    {
                        if (((currDt.day & 0xff) >= 24) && ((currDt.day & 0xff) <= 30))
                            ok = 1;
                    }
                    else
                    {
                        if (((currDt.day & 0xff) >= 25) && ((currDt.day & 0xff) <= 31))
                            ok = 1;
                    }
                    break;
                }
                default:
                {
                    if (week == 255)
                        ok = 1;
                    break;
                }
            }
            
            if (ok != 0)
            {
                if (dow == 255)
                    return 1;
                else if (((currDt.dayOfWeek & 0xff) == dow) || ((dow == 7) && ((currDt.dayOfWeek & 0xff) == 0)))
                    return 1;
            }
        }
        
        return 0;
    }

    /**
     * Empties the next-event text, zeroes its seconds, and fires changed on the text slot.
     */
    public void clearNextEvent()
    {
        nextEventTime.clear();
        setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, 0L);
        
        changed(KitConst.slotBACSvrCalendar_nextEventTime);
    }

    /**
     * Builds the next-event text as day, month name and year joined by str67, with the day
     * prefixed by str66 below 10 and str68 appended. It then stores that day's midnight as
     * seconds.
     */
    public void updateNextEvent(bacnetExcpDateTime n)
    {
        nextEventTime.clear();

        if (n.startD < 10)
            nextEventTime.concat(KitConst.str66);
        nextEventTime.concat(Sys_n.intStr(n.startD, Sys.context));
        nextEventTime.concat(KitConst.str67);

        // The month name is taken from monthStr at index startM. startM comes from dt.month masked
        // to one byte, so a normal month 1–12 falls inside the 15-entry table.
        nextEventTime.concat(monthStr[n.startM]);
        nextEventTime.concat(KitConst.str67);

        nextEventTime.concat(Sys_n.intStr(n.startY + 1900, Sys.context));
        nextEventTime.concat(KitConst.str67);

        nextEventTime.concat(KitConst.str68);

        // Reuses nextDT, the object updatePoint scanned with, so its utcOffset carries over.
        // Example: a start of 5 March 2024 gives toNanos of 2024-03-05 00:00 divided by 1e9.
        nextDT.year = (short)(n.startY + 1900);
        nextDT.month = (byte)n.startM;
        nextDT.day = (byte)n.startD;

        nextDT.hour = 0;
        nextDT.minute = 0;
        nextDT.second = 0;
        
        setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, (nextDT.toNanos())/(1000000000L));
    }
    
    /**
     * Indexed directly by month number, so the table has entries for index 0 and for the month
     * codes 13 and 14 as well as 1–12.
     */
    public static StrRef monthStr[] = { KitConst.str83, KitConst.str84, KitConst.str85, KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, KitConst.str96, KitConst.str97 };

    /**
     * Indexed by day of week minus one for values 1 to 7.
     */
    public static StrRef dowStr[] = { KitConst.str98, KitConst.str99, KitConst.str100, KitConst.str101, KitConst.str102, KitConst.str103, KitConst.str104 };

    /**
     * Checks the date-time service's current date against every entry and sets out to 1 if any
     * matches. It then pushes out to BACSvrScheduleClass and rewrites currentEvent. Without the
     * service it returns with nothing changed.
     */
    public void runCalendar()
    {
        DateTimeServiceStd dtStd;

        dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtStd == null)
            return;

        excpTemp.reset();

        for (int i = 0; i < 16; i++)
        {
            if (BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) != 0)
                continue;

            int tag = BACSvrScheduleClass.param_sch.i0;
            switch (tag)
            {
                case 1: // date range
                {
                    int sY = BACSvrScheduleClass.param_sch.i1 - 1900;
                    int sM = BACSvrScheduleClass.param_sch.i2;
                    int sD = BACSvrScheduleClass.param_sch.i3;
                    int sDow = BACSvrScheduleClass.param_sch.i4;

                    int eY = BACSvrScheduleClass.param_sch.i5 - 1900;
                    int eM = BACSvrScheduleClass.param_sch.i6;
                    int eD = BACSvrScheduleClass.param_sch.i7;
                    int eDow = BACSvrScheduleClass.param_sch.i8;

                    if (checkDateRange(sY, sM, sD, sDow, eY, eM, eD, eDow) != 0)
                    {
                        excpTemp.isActivated = 1;
                        excpTemp.periodTag = tag;
                        excpTemp.excpNum = i+1;

                        // Unlike getNextEvent, the recorded bounds here are the entry's own
                        // configured start and end.
                        excpTemp.startY = sY;
                        excpTemp.startM = sM;
                        excpTemp.startD = sD;
                        excpTemp.startDow = sDow;

                        excpTemp.endY = eY;
                        excpTemp.endM = eM;
                        excpTemp.endD = eD;
                        excpTemp.endDow = eDow;
                    }

                    break;
                }
                case 0: // date
                {
                    int sY = BACSvrScheduleClass.param_sch.i1 - 1900;
                    int sM = BACSvrScheduleClass.param_sch.i2;
                    int sD = BACSvrScheduleClass.param_sch.i3;
                    int sDow = BACSvrScheduleClass.param_sch.i4;

                    if (checkDate(sY, sM, sD, sDow) != 0)
                    {
                        excpTemp.isActivated = 1;
                        excpTemp.periodTag = tag;
                        excpTemp.excpNum = i+1;

                        excpTemp.startY = sY;
                        excpTemp.startM = sM;
                        excpTemp.startD = sD;
                        excpTemp.startDow = sDow;

                        excpTemp.endY = -1;
                        excpTemp.endM = -1;
                        excpTemp.endD = -1;
                        excpTemp.endDow = -1;
                        excpTemp.entryH = -1;
                        excpTemp.entryM = -1;
                        excpTemp.entryS = -1;
                        excpTemp.entryFrac = -1;
                    }
                    break;
                }
                case 2: // week and day
                {
                    int month = BACSvrScheduleClass.param_sch.i1;
                    int week = BACSvrScheduleClass.param_sch.i2;
                    int dow = BACSvrScheduleClass.param_sch.i3;

                    if (checkWeekNDay(month, week, dow) != 0)
                    {
                        excpTemp.isActivated = 1;
                        excpTemp.periodTag = tag;
                        excpTemp.excpNum = i+1;

                        // A week-and-day event stores month, week and day of week in the start
                        // fields; updateEvent reads them back with that meaning for tag 2.
                        excpTemp.startY = -1;
                        excpTemp.startM = month;
                        excpTemp.startD = week;
                        excpTemp.startDow = dow;

                        excpTemp.endY = -1;
                        excpTemp.endM = -1;
                        excpTemp.endD = -1;
                        excpTemp.endDow = -1;
                    }
                    break;
                }
                default:
                    break;
            }
        }

        if (excpTemp.isActivated != 0)
        {
            // setBool writes the out slot before setCalendarPresentValue passes out on, so the
            // schedule side sees the new value.
            setBool(KitConst.slotBACSvrCalendar_out, (byte)1);

            BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);

            updateEvent(excpTemp);
        }
        else
        {
            setBool(KitConst.slotBACSvrCalendar_out, (byte)0);

            BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);

            // With no matching entry, currentEvent is replaced by str69 and changed is fired.
            currentEvent.copyFromStr(KitConst.str69);
            changed(KitConst.slotBACSvrCalendar_currentEvent);
        }
    }

    /**
     * Reads dtStd without a null test. It is reached only through runCalendar, which returns early
     * when the service is missing.
     */
    public byte checkDate(int sY, int sM, int sD, int sDow)
    {
        byte ok = 0;
        
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        
        if ((((dtStd.year - 1900) == sY) || (sY == 255)) &&
            (((dtStd.month & 0xff) == sM) || (sM == 255)) &&
            (((dtStd.day & 0xff) == sD) || (sD == 255)) &&
            ((sDow == 255) || ((dtStd.dayOfWeek & 0xff) == sDow) || ((sDow == 7) && ((dtStd.dayOfWeek & 0xff) == 0))))
            ok = 1;

        if (ok != 0)
            return 1;
        
        return 0;
    }
    
    /**
     * Same algorithm as checkNextDateRange but against the live clock service; the same
     * precondition on dtStd applies as for checkDate.
     */
    public byte checkDateRange(int sY, int sM, int sD, int sDow, int eY, int eM, int eD, int eDow)
    {
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        int cY = dtStd.year - 1900;
        
        long s = 0;
        long e = 0;
        long c = 0;
        
        if (sY != 255)
        {
            s += (long)sY * 10000;
            c += (long)cY * 10000;
        }
        
        if (sM != 255)
        {
            s += (long)sM * 100;
            c += (long)(dtStd.month & 0xff) * 100;
        }
        
        if (sD != 255)
        {
            s += (long)sD;
            c += (long)(dtStd.day & 0xff);
        }
        
        if (c >= s)
        {
            if ((cY == eY) || (eY == 255))
            {
                if (((dtStd.month & 0xff) == eM) || (eM == 255))
                {
                    if (((dtStd.day & 0xff) <= eD) || (eD == 255))
                    {
                        return 1;
                    }
                }  
                else if (((dtStd.month & 0xff) < eM))
                    return 1;
            }
            else if (cY < eY)
                return 1;
        }
        
        return 0;
    }
    
    /**
     * Same rules as checkNextWeekNDay but against the live clock service. It relies on runCalendar
     * having found the service.
     */
    public byte checkWeekNDay(int month, int week, int dow)
    {
        byte ok = 0;
        
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        
        if ((month == 255) || (month == (dtStd.month & 0xff)) ||
            ((month == 13) && ((dtStd.month & 0xff) % 2) == 1) ||
            ((month == 14) && ((dtStd.month & 0xff) % 2) == 0))
        {
            switch (week-1)
            {
                case 0: // 1-7
                {
                    if (((dtStd.day & 0xff) >= 1) && ((dtStd.day & 0xff) <= 7))
                        ok = 1;
                    break;
                }
                case 1: // 8-14
                {
                    if (((dtStd.day & 0xff) >= 8) && ((dtStd.day & 0xff) <= 14))
                        ok = 1;
                    break;
                }
                case 2: // 15-21
                {
                    if (((dtStd.day & 0xff) >= 15) && ((dtStd.day & 0xff) <= 21))
                        ok = 1;
                    break;
                }
                case 3: // 22-28
                {
                    if (((dtStd.day & 0xff) >= 22) && ((dtStd.day & 0xff) <= 28))
                        ok = 1;
                    break;
                }
                case 4: // 29-31
                {
                    if (((dtStd.day & 0xff) >= 29) && ((dtStd.day & 0xff) <= 31))
                        ok = 1;
                    break;
                }
                case 5: // last 7 days
                {
                    if ((dtStd.month & 0xff) == 2)
                    {
                        if ((dtStd.year % 4) == 0)
                        {
                            if (((dtStd.day & 0xff) >= 23) && ((dtStd.day & 0xff) <= 29))
                                ok = 1;
                        }
                        else
                        {
                            if (((dtStd.day & 0xff) >= 22) && ((dtStd.day & 0xff) <= 28))
                                ok = 1;
                        }
                    }
                    else if (((dtStd.month & 0xff) == 4) || 
                             ((dtStd.month & 0xff) == 6) || 
                             ((dtStd.month & 0xff) == 9) || 
                             ((dtStd.month & 0xff) == 11))
                    {
                        if (((dtStd.day & 0xff) >= 24) && ((dtStd.day & 0xff) <= 30))
                            ok = 1;
                    }
                    else
                    {
                        if (((dtStd.day & 0xff) >= 25) && ((dtStd.day & 0xff) <= 31))
                            ok = 1;
                    }
                    break;
                }
                default:
                {
                    if (week == 255)
                        ok = 1;
                    break;
                }
            }
            
            if (ok != 0)
            {
                if (dow == 255)
                    return 1;
                else if (((dtStd.dayOfWeek & 0xff) == dow) || ((dow == 7) && ((dtStd.dayOfWeek & 0xff) == 0)))
                    return 1;
            }
        }
        
        return 0;
    }

    /**
     * Builds currentEvent as str71, the 1-based entry number, str72 and str73, followed by a
     * rendering chosen by periodTag. A tag other than 0, 1 or 2 adds nothing further.
     */
    public void updateEvent(bacnetExcpDateTime n)
    {
        currentEvent.copyFromStr(KitConst.str71);
        currentEvent.concat(Sys_n.intStr(n.excpNum, Sys.context));
        currentEvent.concat(KitConst.str72);

        currentEvent.concat(KitConst.str73);
        switch (n.periodTag)
        {
            case 0: // date
            {
                // A field of 255 renders as str74, day and month below 10 get the str66 prefix,
                // and the year is shown as startY plus 1900.
                if (n.startD == 255)
                    currentEvent.concat(KitConst.str74);
                else
                {
                    if (n.startD < 10)
                        currentEvent.concat(KitConst.str66);
                    currentEvent.concat(Sys_n.intStr(n.startD, Sys.context));
                }
                currentEvent.concat(KitConst.str75);

                if (n.startM == 255)
                    currentEvent.concat(KitConst.str74);
                else
                {
                    if (n.startM < 10)
                        currentEvent.concat(KitConst.str66);
                    currentEvent.concat(Sys_n.intStr(n.startM, Sys.context));
                }
                currentEvent.concat(KitConst.str75);

                if (n.startY == 255)
                    currentEvent.concat(KitConst.str74);
                else
                    currentEvent.concat(Sys_n.intStr(n.startY + 1900, Sys.context));

                break;
            }
            case 1: // date range
            {
                if (n.startD == 255)
                    currentEvent.concat(KitConst.str74);
                else
                {
                    if (n.startD < 10)
                        currentEvent.concat(KitConst.str66);
                    currentEvent.concat(Sys_n.intStr(n.startD, Sys.context));
                }
                currentEvent.concat(KitConst.str75);

                if (n.startM == 255)
                    currentEvent.concat(KitConst.str74);
                else
                {
                    if (n.startM < 10)
                        currentEvent.concat(KitConst.str66);
                    currentEvent.concat(Sys_n.intStr(n.startM, Sys.context));
                }
                currentEvent.concat(KitConst.str75);

                if (n.startY == 255)
                    currentEvent.concat(KitConst.str74);
                else
                    currentEvent.concat(Sys_n.intStr(n.startY + 1900, Sys.context));
                // str76 separates the start date from the end date, which is rendered with the
                // same rules.
                currentEvent.concat(KitConst.str76);

                if (n.endD == 255)
                    currentEvent.concat(KitConst.str74);
                else
                {
                    if (n.endD < 10)
                        currentEvent.concat(KitConst.str66);
                    currentEvent.concat(Sys_n.intStr(n.endD, Sys.context));
                }
                currentEvent.concat(KitConst.str75);

                if (n.endM == 255)
                    currentEvent.concat(KitConst.str74);
                else
                {
                    if (n.endM < 10)
                        currentEvent.concat(KitConst.str66);
                    currentEvent.concat(Sys_n.intStr(n.endM, Sys.context));
                }
                currentEvent.concat(KitConst.str75);

                if (n.endY == 255)
                    currentEvent.concat(KitConst.str74);
                else
                    currentEvent.concat(Sys_n.intStr(n.endY + 1900, Sys.context));
                break;
            }
            case 2: // week and day
            {
                // For week-and-day, startM, startD and startDow carry the month code, week and day
                // of week stored by runCalendar. A month code from 0 to 14 is shown by name and
                // any other is printed as a number.
                if (n.startM == 255)
                    currentEvent.concat(KitConst.str77);
                else
                {
                    if ((n.startM >= 0) && (n.startM < monthStr.length))
                        currentEvent.concat(monthStr[n.startM]);
                    else
                        currentEvent.concat(Sys_n.intStr(n.startM, Sys.context));
                    currentEvent.concat(KitConst.str78);
                }
                
                if (n.startD == 255)
                    currentEvent.concat(KitConst.str79);
                else
                {
                    // Week 6, the last-seven-days code, renders as str80; any other week renders
                    // as str81, the number and str78.
                    if (n.startD == 6)
                        currentEvent.concat(KitConst.str80);
                    else
                    {
                        currentEvent.concat(KitConst.str81);
                        currentEvent.concat(Sys_n.intStr(n.startD, Sys.context));
                        currentEvent.concat(KitConst.str78);
                    }
                }
                
                if (n.startDow == 255)
                    currentEvent.concat(KitConst.str82);
                else if ((n.startDow >= 1) && (n.startDow <= dowStr.length))
                {
                    currentEvent.concat(dowStr[n.startDow-1]);
                }
                else
                {
                    currentEvent.concat(Sys_n.intStr(n.startDow, Sys.context));
                }

                break;
            }
        }

        changed(KitConst.slotBACSvrCalendar_currentEvent);
    }
    
    /**
     * Claims Calendar[instanceNumber] for this object and returns 1, or returns 0 and records why.
     */
    public byte regPoint()
    {
        if (instanceNumber == -1)
        {
            lastInstanceNumber = -1;
            regPointFailed = 1;
            return 0;
        }
    
        // Platforms that are not V3 allow only instances 0 to 7; otherwise the limit is the table
        // length of 16. These failures set only the fault cause and leave status,
        // lastInstanceNumber and regPointFailed as they were.
        if (BACnetService.isPlatformV3() == 0)
        {
            if (instanceNumber > 7)
            {
                setFaultCause(KitConst.str70);
                return 0;
            }
        }
        
        if (instanceNumber >= Calendar.length)
        {
            setFaultCause(KitConst.str70);
            return 0;
        }
        
        // The old claim is released first, so re-registering under the same number does not find
        // the slot held by this object and report a duplicate.
        unregPoint();

        if (Calendar[instanceNumber] == null)
        {
            Calendar[instanceNumber] = this;
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
            setFaultCause(KitConst.str5);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);

            lastInstanceNumber = instanceNumber;
            regPointFailed = 0;
            return 1;
        }
        
        // The slot is held by another component, so this is a duplicate: status 2, cause str8, no
        // claim recorded, and the failed flag set.
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultCause(KitConst.str8);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);

        lastInstanceNumber = -1;
        regPointFailed = 1;
        return 0;
    }
    
    /**
     * Clears only the index recorded in lastInstanceNumber, then marks this object as holding
     * nothing, so a second call does nothing.
     */
    public void unregPoint()
    {
        if (lastInstanceNumber != -1)
        {
            Calendar[lastInstanceNumber] = null;
            lastInstanceNumber = -1;
        }
    }
    
    /**
     * Returns 1 only when the registry entry for instanceNumber is this very object.
     */
    public byte isValidInstNumber()
    {
        if (instanceNumber >= 0)
            return (Calendar[instanceNumber] == this) ? (byte)1 : (byte)0;

        return 0;
    }
    
    /**
     * Returns 1 while the instanceNumber field is below BACServerNetwork.svrCount_cal; the result
     * depends on that field.
     */
    public byte isValidMaxInstance(int i)
    {
        return (instanceNumber >= BACServerNetwork.svrCount_cal) ? (byte)0 : (byte)1;
    }
    
    /**
     * Sets defaults. instanceNumber -1 keeps isConfigOk false until a number is set. The name
     * buffer is sized 64 and the event texts 256. The status check runs every 5 seconds and the
     * point update every 1 second.
     */
    public void _iInit() {
        super._iInit();
        
        //// Component
        type = KitConst.typeBACSvrCalendar;
        
        //// Slots
        instanceNumber = -1;
        objName._iInit(64);
        objName.copyFromStr(KitConst.str5);
        out = 0;
        currentEvent._iInit(256);
        currentEvent.copyFromStr(KitConst.str5);
        nextEventTime._iInit(256);
        nextEventTime.copyFromStr(KitConst.str5);
        nextEventSeconds = 0;
        nextOut = 0;
        firmwareMatched = 0;
        nextTemp._iInit();
        
        //// Check State
        checkStateCounter = 0;
        checkStateTimeout = 5;
        
        lastInstanceNumber = -1;
        updateCounter = 0;
        updateTimeout = 1;
        initObjName = 0;
        onPointUpdate = 0;
        started = 0;
        startupWrite = 1;
        regPointFailed = 0;
        excpTemp._iInit();
        nextDT._iInit();
    }
    
    /**
     * Shared DateTime used both as the scan cursor in updatePoint and as the midnight timestamp in
     * updateNextEvent.
     */
    public DateTime nextDT = new DateTime();
}
