/*
 * Runs a BACnet calendar object on the server network. Each update reads up to 16 entries for its
 * instance number from BACSvrScheduleClass and tests them against today. It then sets out, passes
 * that value to setCalendarPresentValue and writes a readable description of the last matching
 * entry. Next it steps through today and the following 31 days to find the first date on which the
 * combined match differs from out, and publishes that date as text and as seconds. execute drives
 * two timers: updateStatus walks a chain of fault checks and registers the point lazily, and
 * updatePoint runs once the configuration is valid, status is 0 and start has run. Points claim a
 * slot in the static Calendar table keyed by instance number. Date fields use 255 as a wildcard,
 * and years are held as offsets from 1900.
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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrCalendar extends FwPoint
{
    public static int    STATUS_OK;
    public static int    STATUS_DOWN;
    public static int    STATUS_FAULT;
    public static int    STATUS_DISABLED;


    ///////////////////////////////////////////////////////////////////////////
    // slot
    ///////////////////////////////////////////////////////////////////////////

    public int    instanceNumber;
    /**
     * Object name of the calendar, 64 bytes after _iInit; updatePoint overwrites it with the name
     * held by BACSvrScheduleClass whenever one is returned.
     */
    public Buf    objName            = new Buf();
    /**
     * 1 when at least one entry matched today on the last runCalendar, else 0; getNextEvent
     * compares every future date against this value.
     */
    public byte   out;
    public Buf    currentEvent       = new Buf();
    public Buf    nextEventTime      = new Buf();
    /**
     * Midnight of the next event date as DateTime nanos divided by 1e9, or 0 after clearNextEvent.
     */
    public long   nextEventSeconds;
    /**
     * Set to the inverse of out when a next event is found; clearNextEvent does not reset it.
     */
    public byte   nextOut;
    /**
     * Gates start, execute and changed; while 0 the point never evaluates its calendar.
     */
    public byte   firmwareMatched;

    /**
     * Scratch record filled per tested date during the lookahead in getNextEvent.
     */
    public bacnetExcpDateTime   nextTemp = new bacnetExcpDateTime();

    /**
     * Tick stamp of the last status check; execute compares elapsed ticks with checkStateTimeout
     * seconds times 1e9.
     */
    public long  checkStateCounter;
    public long  checkStateTimeout;
    /**
     * Table slot currently held by this point, or -1 when none is held; unregPoint frees this
     * slot, not the one for the current instanceNumber.
     */
    public int   lastInstanceNumber;
    public long  updateCounter;
    public long  updateTimeout;
    /**
     * Registry shared by all calendar points, indexed by instance number; a non-null slot means
     * that number is taken.
     */
    public static BACSvrCalendar[] Calendar = new BACSvrCalendar[16];
    /**
     * 1 after a failed registration or ownership check; updateStatus will not report status 0
     * until regPoint succeeds and clears it.
     */
    public byte  regPointFailed;
    public byte  initObjName;
    public byte  onPointUpdate;
    public byte  started;
    public byte  startupWrite;
    /**
     * Scratch record describing today's matching entry; runCalendar passes it to updateEvent.
     */
    public bacnetExcpDateTime   excpTemp = new bacnetExcpDateTime();
    /**
     * Fifteen entries, so every month code from 0 to 14 indexes directly, including 13 and 14,
     * which the week-and-day checks treat as odd and even months.
     */
    public static StrRef[] monthStr =
    {
        KitConst.str71,
        KitConst.str72,
        KitConst.str73,
        KitConst.str74,
        KitConst.str75,
        KitConst.str76,
        KitConst.str77,
        KitConst.str78,
        KitConst.str79,
        KitConst.str80,
        KitConst.str81,
        KitConst.str82,
        KitConst.str83,
        KitConst.str84,
        KitConst.str85,
    };

    /**
     * Seven day names, indexed by day code minus 1 for codes 1 to 7.
     */
    public static StrRef[] dowStr =
    {
        KitConst.str86,
        KitConst.str87,
        KitConst.str88,
        KitConst.str89,
        KitConst.str90,
        KitConst.str91,
        KitConst.str92,
    };

    /**
     * Shared by the lookahead loop in updatePoint and by updateNextEvent, which overwrites it with
     * the event date.
     */
    public DateTime nextDT = new DateTime();

    ///////////////////////////////////////////////////////////////////////////
    // FwPoint Configuration
    ///////////////////////////////////////////////////////////////////////////

    public byte isConfigOk()
    {
        // Returns 1 only when the point is enabled, its instance number is non-negative and a
        // server network exists; execute and changed use it as a gate.
        if(enable == 0) return 0;
        if(instanceNumber < 0) return 0;
        if(BACServerNetwork.net == null) return 0;
        return 1;
    }

    public void checkFirmware()
    {
        // firmwareMatched becomes 1 when startsWith on the platform Version and str50 returns 0,
        // and 0 otherwise; if the platform service is missing, the flag keeps its value, which
        // _iInit sets to 1.
        EasyIOPlatform o = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
        if (o != null)
        {
            if (Str_n.startsWith(Buf_n.toStr(o.Version, Sys.context), KitConst.str50, Sys.context) == 0)
            {
                firmwareMatched = 1;
            }
            else
            {
                firmwareMatched = 0;
            }
        }      
    }

    public void start()
    {
        // With no firmware match the point goes to status 2 with fault cause str51 and started
        // stays 0, so updatePoint is never reached.
        if (firmwareMatched == 0)
        {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str51);
            return;
        }
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        // Both timers are stamped here, so the first status check comes checkStateTimeout seconds
        // after start and the first update comes updateTimeout seconds after start.
        checkStateCounter = Sys_n.ticks(Sys.context);
        updateCounter = Sys_n.ticks(Sys.context);
        started = 1;
        initObjName = 1;
        startupWrite = 1;
    }

    public void stop()
    {
        // Frees the table slot this point holds so another point can claim that instance number.
        unregPoint();
    }

    public void execute()
    {
        // Returns before super.execute, so neither timer fires while the firmware does not match.
        if (firmwareMatched == 0)
            return;
        super.execute();

        // Ticks are compared with the timeout in seconds times 1e9; with checkStateTimeout 5 the
        // chain runs once 5,000,000,000 ticks have passed. The stamp is taken after updateStatus
        // returns.
        if( ((Sys_n.ticks(Sys.context) - checkStateCounter)) >= (checkStateTimeout * 1000000000L))
        {
            updateStatus();
            checkStateCounter = Sys_n.ticks(Sys.context);
        }
        
        if( ((Sys_n.ticks( Sys.context) - updateCounter)) >= (updateTimeout * 1000000000L))
        {
            // The update stamp is renewed whether or not the update ran, so a point that is not
            // ready is retried once per updateTimeout and not on every execute.
            if (isConfigOk() != 0 && (this.status == 0) && started != 0)
            {
                onPointUpdate = 1;
                updatePoint();
                onPointUpdate = 0;
            }
            updateCounter = Sys_n.ticks(Sys.context);	
        }
    }


    public void changed(Slot slot)
    {
        // While the firmware does not match, only slots named str52 and str53 reach
        // FwPoint.changed, and all other changes are dropped; names are compared by reference with
        // the KitConst strings.
        if (firmwareMatched == 0)
        {
            if (slot.name == KitConst.str52 || slot.name == KitConst.str53)
            {
                super.changed(slot);
            }
            return;
        }
        super.changed( slot);
        if (slot.name == KitConst.str0)
        {
            
        }
        // A change to slot str25 or str26 on a valid configuration re-registers at once; regPoint
        // first frees the slot recorded in lastInstanceNumber.
        if (isConfigOk() != 0)
        {
            if ((slot.name == KitConst.str25) || (slot.name == KitConst.str26))
            {
                regPoint();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // FwPoint Runtime
    ///////////////////////////////////////////////////////////////////////////
    public void updateStatus()
    {
		// The first failing check sets status and fault cause, announces the change and returns.
		// The order is: service missing (str1), no network (str2), nonzero network status (str3),
		// both transports down (str4), disabled (status 3), number out of range (str6), and slot
		// not owned (str7).
		BACnetService bw = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
        FwNetwork    tmpN;
        if (bw == null)
        {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str1);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            return;
        }
        if (BACServerNetwork.net == null)
        {
            this.setInt( teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str2);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            return;
        }
        tmpN = (FwNetwork)BACServerNetwork.net;
        if (!(tmpN.status == 0))
        {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str3);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            return;
        }
        // A fault is raised only when both the IP and the MS/TP service status are nonzero, so one
        // working transport is enough.
        if ((BACServerNetwork.net.ipServiceStatus != 0) && BACServerNetwork.net.mstpServiceStatus != 0)
        {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str4);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            return;
        }
        // A disabled point gets status 3 with fault cause str5, not the status 2 used by the
        // faults above.
        if (enable == 0)
        {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
            setFaultCause(KitConst.str5);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            return;
        }
        if (instanceNumber < 0 || isValidMaxInstance(instanceNumber) == 0)
        {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str6);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            return;
        }

        // A point with no slot registers here; this also retries after an earlier ownership
        // failure reset lastInstanceNumber to -1.
        if (lastInstanceNumber < 0)
        {
            regPoint();
        }
        // Ownership is checked even after a successful regPoint. If another point holds the slot,
        // lastInstanceNumber is cleared, so the next status cycle calls regPoint again.
        if (isValidInstNumber() == 0)
        {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str7);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            lastInstanceNumber = -1;
            regPointFailed = 1;
            return;
        }

        // Status 0 is withheld while a registration failure is recorded, even when the slot check
        // above passed.
        if (regPointFailed != 0)
            return;

        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }

    public void updatePoint()
    {
        // Returns without touching out or the event texts when instanceNumber is not below
        // svrCount_cal.
        if (isValidMaxInstance(instanceNumber) == 0)
            return;

        // getCalendarName returns 0 on success and leaves the name in the static param_sch.s0; the
        // name is copied into objName only when it is non-null.
        if (BACSvrScheduleClass.getCalendarName(instanceNumber) == 0 && BACSvrScheduleClass.param_sch.s0 != null)
        {
            objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
            changed(KitConst.slotBACSvrCalendar_objName);
        }

        // out and currentEvent for today are settled first, because getNextEvent compares each
        // future date against the new out.
        runCalendar();

		DateTimeServiceStd nativeDts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (nativeDts == null)
            return;

        // get next
        long nextX;
        // The first date tested is today at the current time of day; later dates are built from
        // the service clock plus (i+1) whole days of nanoseconds. With i from 0 to 31 this covers
        // today and the next 31 days, and the date built in the last pass is never tested.
        nextDT.reset();
        nextDT.utcOffset = nativeDts.utcOffset;
        nextDT.fromNanos(nativeDts.nanos);
        boolean found = false;
        for (int i = 0; i < 32; ++i)
        {
            // When getNextEvent returns 1 it has already written nextOut and the next-event slots,
            // and updateNextEvent has overwritten nextDT, so the loop has to stop here.
            if (getNextEvent(nextDT) != 0)
            {
                found = true;
                break;
            }
            // start of the following day
            nextX = nativeDts.nanos + ((i+1) * 86400000000000L);
            nextDT.fromNanos(nextX);
            nextDT.hour = 0;
            nextDT.minute = 0;
            nextDT.second = 0;
        }

        // If no date in the window differs from out, the next-event text and seconds are cleared,
        // and nextOut keeps its last value.
        if (!found)
            clearNextEvent();
    }

    /**
     * Returns 1 when the combined match of all entries on date t differs from the current out,
     * meaning out is expected to change on t. A later entry that differs from out overwrites
     * nextTemp, so the highest-numbered one is reported.
     */
    public byte getNextEvent(DateTime t)
    {
		// Returns 0 with no changes when the date-time service is missing. Worked case: with out 1
		// and two entries, one matching t and one not, the non-matching entry fills nextTemp but
		// anyOn is 1, so 0 is returned; with out 0, a single matching entry is enough.
		DateTimeServiceStd nativeDts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        byte	onCal;
        byte	anyOn = 0;
        if (nativeDts == null)
            return 0;

        // Reset for each tested date, so a record filled for an earlier day cannot be reported for
        // this one.
        nextTemp.reset();

        for (int i = 0; i < 16; ++i)
        {
            // getCalendarEntry returns 0 when entry i exists and leaves its fields in the static
            // param_sch; i0 selects the kind (0 date, 1 date range, 2 week and day) and the
            // following fields hold its values.
            if (BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) == 0)
            {
                switch (BACSvrScheduleClass.param_sch.i0)
                {
                case 0:
                    onCal = checkNextDate(t, BACSvrScheduleClass.param_sch.i1-1900,
                                         BACSvrScheduleClass.param_sch.i2,
                                         BACSvrScheduleClass.param_sch.i3,
                                         BACSvrScheduleClass.param_sch.i4);
                    anyOn |= onCal;
                    if (onCal != out)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
                        nextTemp.excpNum = i + 1;
                        // The record takes t's date, not the entry's fields, because
                        // updateNextEvent turns startY, startM and startD into the next-event
                        // date; years are reduced by 1900 to match.
                        nextTemp.startY = (t.year & 0x0000FFFF)-1900;
                        nextTemp.startM = t.month & 0xFF;
                        nextTemp.startD = t.day & 0xFF;
                        nextTemp.startDow = t.dayOfWeek & 0xFF;
                        nextTemp.endY   = -1;
                        nextTemp.endM   = -1;
                        nextTemp.endD   = -1;
                        nextTemp.endDow = -1;
                        nextTemp.entryH = -1;
                        nextTemp.entryM = -1;
                        nextTemp.entryS = -1;
                        nextTemp.entryFrac = -1;
                    }
                    break;
                case 1:
                {
                    int  ys = BACSvrScheduleClass.param_sch.i1 - 1900;
                    int  ms = BACSvrScheduleClass.param_sch.i2;
                    int  ds = BACSvrScheduleClass.param_sch.i3;
                    int  dws = BACSvrScheduleClass.param_sch.i4;
                    int  ye = BACSvrScheduleClass.param_sch.i5 - 1900;
                    int  me = BACSvrScheduleClass.param_sch.i6;
                    int  de = BACSvrScheduleClass.param_sch.i7;
                    int  dwe = BACSvrScheduleClass.param_sch.i8;
                    // The range end fields are stored in nextTemp, but only the start date taken
                    // from t feeds updateNextEvent.
                    onCal = checkNextDateRange(t, ys, ms, ds, dws, ye, me, de, dwe);
                    anyOn |= onCal;
                    if (onCal != out)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
                        nextTemp.excpNum = i + 1;
                        nextTemp.startY = (t.year & 0x0000FFFF)-1900;
                        nextTemp.startM = t.month & 0xFF;
                        nextTemp.startD = t.day & 0xFF;
                        nextTemp.startDow = t.dayOfWeek & 0xFF;
                        nextTemp.endY   = ye;
                        nextTemp.endM   = me;
                        nextTemp.endD   = de;
                        nextTemp.endDow = dwe;
                    }
                    break;
                }
                case 2:
                    // The arguments are the month code (i1), the week code (i2) and the day code
                    // (i3), in the order of checkNextWeekNDay's ms, wndms and dws.
                    onCal = checkNextWeekNDay(t, BACSvrScheduleClass.param_sch.i1,
                                             BACSvrScheduleClass.param_sch.i2,
                                             BACSvrScheduleClass.param_sch.i3);
                    anyOn |= onCal;
                    if (onCal != out)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
                        nextTemp.excpNum = i + 1;
                        nextTemp.startY = (t.year & 0x0000FFFF)-1900;
                        nextTemp.startM = t.month & 0xFF;
                        nextTemp.startD = t.day & 0xFF;
                        nextTemp.startDow = t.dayOfWeek & 0xFF;
                        nextTemp.endY   = -1;
                        nextTemp.endM   = -1;
                        nextTemp.endD   = -1;
                        nextTemp.endDow = -1;
                    }
                    break;
                }
            }
        }

        if (nextTemp.isActivated != 0 && (out == 0 || anyOn == 0))
        {
            // nextOut gets the opposite of out, so out 0 gives nextOut 1, before updateNextEvent
            // writes the date.
            this.setBool(KitConst.slotBACSvrCalendar_nextOut, (byte)(out ^ 1));
            updateNextEvent(nextTemp);
            return 1;
        }
            
        return 0;
    }

    public byte checkNextDate(DateTime t, int ys, int ms, int ds, int dws)
    {
        // Each field matches when it equals t's value or is 255, with the year compared as t.year
        // minus 1900; dws 7 also matches a dayOfWeek of 0. Example: ys 124, ms 255, ds 25, dws 255
        // matches the 25th of every month in 2024.
        if (((((t.year & 0x0000FFFF)-1900 == ys) || (ys == 255))) &&
           ((((t.month & 0xFF) == ms) || (ms == 255))) &&
           ((((t.day & 0xFF) == ds) || (ds == 255))) &&
            (dws == 255 || ((t.dayOfWeek & 0xFF) == dws) || ((dws == 7) && ((t.dayOfWeek & 0xFF) == 0))))
        {
            return 1;
        }
        return 0;
    }

    public byte checkNextDateRange(DateTime t, int ys, int ms, int ds, int dws, int ye, int me, int de, int dwe)
    {
        // Builds comparable keys of year*10000 + month*100 + day from only the start fields that
        // are not 255, using the same fields for t, so a wildcard start field drops out on both
        // sides. Example: start 124/3/10 gives s 1240310, and t on 2024-03-15 gives now 1240315,
        // which passes.
        long    now = 0;
        long    s = 0, e = 0;
        int	    ny = (t.year & 0x0000FFFF)-1900;

        if (ys != 255)
        {
            s = s + (ys * 10000l);
            now = now + (ny * 10000l);
        }
        if (ms != 255)
        {
            s = s + (ms * 100l);
            now = now + ((t.month & 0xFF) * 100l);
        }
        if (ds != 255)
        {
            s = s + (ds * 1l);
            now = now + ((t.day & 0xFF) * 1l);
        }
        // The end is tested from the largest differing field. A different non-wildcard year
        // decides by ny < ye; otherwise a different non-wildcard month decides by month < me;
        // otherwise the day must be at most de, or de must be 255. Example: end 124/4/5 matches t
        // 2024-03-15 through month 3 < 4, but 2024-04-06 fails on day 6 > 5.
        if (now >= s)
        {
            if (ny != ye && ye != 255)
            {
                if (ny < ye)
                    return 1;
            }
            else
            if ((t.month & 0xFF) != me && me != 255)
            {
                if ((t.month & 0xFF) < me)
                    return 1;
            }
            else
            if ((t.day & 0xFF) <= de || de == 255)
            {
                return 1;
            }
        }

        return 0;
    }

    public byte checkNextWeekNDay(DateTime t, int ms, int wndms, int dws)
    {
        boolean date_matched = false;

        // The month code matches t's month; 255 matches any month, 13 odd months and 14 even
        // months, so 13 matches month 3 because 3 % 2 == 1.
        if (ms == 255 || ((ms == (t.month & 0xFF)) || (ms == 13 && ((t.month & 0xFF) %  2) == 1) || (ms == 14 && ((t.month & 0xFF) %  2) == 0)))
        {
            // Week codes 1 to 5 select days 1-7, 8-14, 15-21, 22-28 and 29-31, and code 6 selects
            // the last seven days of the month. 255 falls to the default branch and matches any
            // day, and any other code matches nothing.
            switch (wndms-1)
            {
            case 0:
                if (((t.day & 0xFF) >= 1) && ((t.day & 0xFF) <= 7))
                    date_matched = true;
                break;
            case 1:
                if (((t.day & 0xFF) >= 8) && ((t.day & 0xFF) <= 14))
                    date_matched = true;
                break;
            case 2:
                if (((t.day & 0xFF) >= 15) && ((t.day & 0xFF) <= 21))
                    date_matched = true;
                break;
            case 3:
                if (((t.day & 0xFF) >= 22) && ((t.day & 0xFF) <= 28))
                    date_matched = true;
                break;
            case 4:
                if (((t.day & 0xFF) >= 29) && ((t.day & 0xFF) <= 31))
                    date_matched = true;
                break;
            case 5:
                if ((t.month & 0xFF) == 2)
                {
                    // Years divisible by 4 give February days 23-29 and other years give 22-28;
                    // 30-day months use 24-30 and all other months 25-31.
                    if((t.year & 0x0000FFFF) % 4 == 0)
                    {
                        if ((t.day & 0xFF) >= 23 && (t.day & 0xFF) <= 29)
                            date_matched = true;
                    }
                    else
                    {
                        if ((t.day & 0xFF) >= 22 && (t.day & 0xFF) <= 28)
                            date_matched = true;
                    }
                }
                else if (((t.month & 0xFF) == 4) || ((t.month & 0xFF) == 6) || ((t.month & 0xFF) == 9) || ((t.month & 0xFF) == 11))
                {
                    if ((t.day & 0xFF) >= 24 && (t.day & 0xFF) <= 30)
                        date_matched = true;
                }
                else
                {
                    if ((t.day & 0xFF) >= 25 && (t.day & 0xFF) <= 31)
                        date_matched = true;
                }
                break;
            default:
                if ((wndms == 255))
                    date_matched = true;
                break;
            }
            // Day code 255 matches any weekday; otherwise the code must equal t.dayOfWeek, with 7
            // also matching 0.
            if (date_matched)
            {
                if ((dws == 255))
                    return 1;

                if ((t.dayOfWeek & 0xFF) == dws || ((dws == 7) && ((t.dayOfWeek & 0xFF) == 0)))
                    return 1;
            }
        }
        return 0;
    }

    public void clearNextEvent()
    {
        // The text buffer is edited in place, so its change is announced with changed after
        // nextEventSeconds is zeroed.
        nextEventTime.clear();
        this.setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, 0);
        changed(KitConst.slotBACSvrCalendar_nextEventTime);
    }

    public void updateNextEvent(bacnetExcpDateTime aExpDTTemp)
    {
        // The text is the day (with str54 before single digits), monthStr[startM] and startY +
        // 1900, joined by str55 and ended with str56. For startD 5, startM 3, startY 124 it is
        // str54, 5, str55, monthStr[3], str55, 2024, str55, str56.
        nextEventTime.clear();
        if (aExpDTTemp.startD < 10)
            nextEventTime.concat(KitConst.str54);
        nextEventTime.concat(Sys_n.intStr(aExpDTTemp.startD, Sys.context));
        nextEventTime.concat(KitConst.str55);
        nextEventTime.concat(monthStr[aExpDTTemp.startM]);
        nextEventTime.concat(KitConst.str55);
        nextEventTime.concat(Sys_n.intStr(aExpDTTemp.startY+1900, Sys.context));
        nextEventTime.concat(KitConst.str55);
        nextEventTime.concat(KitConst.str56);

        // nextDT is reused and set to midnight of the event date; nextEventSeconds is its toNanos
        // divided by 1e9.
        nextDT.year = (short)(aExpDTTemp.startY + 1900);
        nextDT.month = (byte)(aExpDTTemp.startM);
        nextDT.day = (byte)(aExpDTTemp.startD);
        nextDT.hour = 0;
        nextDT.minute = 0;
        nextDT.second = 0;

        this.setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, nextDT.toNanos()/1000000000L);
    }

    public void runCalendar()
    {
		// Each entry is tested against today's date from the service, and each match overwrites
		// excpTemp. So currentEvent describes the highest-numbered matching entry, while out is 1
		// if any entry matched. Nothing changes when the service is missing.
		DateTimeServiceStd nativeDts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (nativeDts == null)
            return;
        int ys, ms, ds, dws, ns, ye, me, de, dwe, now, wndms;
        byte onCal;
        // Reset so that an entry matched on an earlier run is not kept when nothing matches now.
        excpTemp.reset();
        for (int i = 0; i < 16; ++i)
        {
            if (BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) == 0)
            {
                switch (BACSvrScheduleClass.param_sch.i0)
                {
                case 0:
                    ys = BACSvrScheduleClass.param_sch.i1-1900;
                    ms = BACSvrScheduleClass.param_sch.i2;
                    ds = BACSvrScheduleClass.param_sch.i3;
                    dws = BACSvrScheduleClass.param_sch.i4;
                    now = nativeDts.year - 1900;
                    onCal = checkDate(ys, ms, ds, dws);
                    if (onCal != 0)
                    {
                        //try set the cal
                        excpTemp.isActivated = 1;
                        excpTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
                        excpTemp.excpNum   = i + 1;
                        // Unlike the lookahead, excpTemp keeps the entry's own fields, so a day or
                        // month of 255 reaches updateEvent and is printed as str62.
                        excpTemp.startY    = ys;
                        excpTemp.startM    = ms;
                        excpTemp.startD    = ds;
                        excpTemp.startDow  = dws;
                        excpTemp.endY   = -1;
                        excpTemp.endM   = -1;
                        excpTemp.endD   = -1;
                        excpTemp.endDow = -1;
                        excpTemp.entryH = -1;
                        excpTemp.entryM = -1;
                        excpTemp.entryS = -1;
                        excpTemp.entryFrac = -1;
                    }
                    break;
                case 1:
                    ys = BACSvrScheduleClass.param_sch.i1-1900;
                    ms = BACSvrScheduleClass.param_sch.i2;
                    ds = BACSvrScheduleClass.param_sch.i3;
                    dws = BACSvrScheduleClass.param_sch.i4;
                    ye = BACSvrScheduleClass.param_sch.i5-1900;
                    me = BACSvrScheduleClass.param_sch.i6;
                    de = BACSvrScheduleClass.param_sch.i7;
                    dwe = BACSvrScheduleClass.param_sch.i8;
                    onCal = checkDateRange(ys, ms, ds, dws, ye, me, de, dwe);
                    if (onCal != 0)
                    {
                        //try set the cal
                        excpTemp.isActivated = 1;
                        excpTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
                        excpTemp.excpNum = i + 1;
                        excpTemp.startY    = ys;
                        excpTemp.startM    = ms;
                        excpTemp.startD    = ds;
                        excpTemp.startDow  = dws;
                        excpTemp.endY      = ye;
                        excpTemp.endM      = me;
                        excpTemp.endD      = de;
                        excpTemp.endDow    = dwe;
                    }
                    break;
                case 2:
                    // For week-and-day entries startM holds the month code, startD the week code
                    // and startDow the day code, which is the layout updateEvent's WeekNDay branch
                    // reads.
                    wndms = BACSvrScheduleClass.param_sch.i1;
                    ns = BACSvrScheduleClass.param_sch.i2;
                    dws = BACSvrScheduleClass.param_sch.i3;
                    onCal = checkWeekNDay(wndms, ns, dws);
                    if (onCal != 0)
                    {
                        excpTemp.isActivated = 1;
                        excpTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
                        excpTemp.excpNum = i + 1;
                        excpTemp.startY    = -1;
                        excpTemp.startM    = wndms;
                        excpTemp.startD    = ns;
                        excpTemp.startDow  = dws;
                        excpTemp.endY   = -1;
                        excpTemp.endM   = -1;
                        excpTemp.endD   = -1;
                        excpTemp.endDow = -1;
                    }
                    break;
                }
            }
        }
        // setCalendarPresentValue is called after setBool on the out slot; when nothing matches,
        // the text becomes str57 instead of an entry description.
        if (excpTemp.isActivated != 0)
        {
            this.setBool(KitConst.slotBACSvrCalendar_out, (byte)1);
            BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);
            updateEvent(excpTemp);
        }
        else
        {
            this.setBool(KitConst.slotBACSvrCalendar_out, (byte)0);
            BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);
            currentEvent.copyFromStr(KitConst.str57);
            changed(KitConst.slotBACSvrCalendar_currentEvent);
        }
    }


    public byte checkDate(int ys, int ms, int ds, int dws)
    {
		DateTimeServiceStd nativeDts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        // Same field test as checkNextDate, but against the service's current date, with the
        // service year reduced by 1900.
        if (((((nativeDts.year - 1900) == ys) || (ys == 255))) &&
           ((((nativeDts.month & 0xFF) == ms) || (ms == 255))) &&
           (((nativeDts.day & 0xFF) == ds) || (ds == 255)) &&
            (dws == 255 || ((nativeDts.dayOfWeek & 0xFF) == dws) || ((dws == 7) && ((nativeDts.dayOfWeek & 0xFF) == 0))))
        {
            return 1;
        }
        return 0;
    }

    public byte checkDateRange(int ys, int ms, int ds, int dws, int ye, int me, int de, int dwe)
    {
		DateTimeServiceStd nativeDts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        long    now = 0;
        long    s = 0, e = 0;
        // Same key-and-end logic as checkNextDateRange, applied to today. Example: start
        // 124/12/20, end 125/1/5 on 2025-01-03 gives s 1241220 and now 1250103, which passes; the
        // years and months are equal, and day 3 <= 5 matches.
        int	    ny = nativeDts.year-1900;

        if (ys != 255)
        {
            s = s + (ys * 10000l);
            now = now + (ny * 10000l);
        }
        if (ms != 255)
        {
            s = s + (ms * 100l);
            now = now + ((nativeDts.month & 0xFF) * 100l);
        }
        if (ds != 255)
        {
            s = s + (ds * 1l);
            now = now + ((nativeDts.day & 0xFF) * 1l);
        }
        if (now >= s)
        {
            if (ny != ye && ye != 255)
            {
                if (ny < ye)
                    return 1;
            }
            else
            if ((nativeDts.month & 0xFF) != me && me != 255)
            {
                if ((nativeDts.month & 0xFF) < me)
                    return 1;
            }
            else
            if ((nativeDts.day & 0xFF) <= de || de == 255)
            {
                return 1;
            }
        }

        return 0;
    }


    public byte checkWeekNDay(int wndms, int ms, int dws)
    {
        boolean date_matched = false;
		DateTimeServiceStd nativeDts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        // Here wndms is the month code (i1) and ms the week code (i2), the reverse of the names in
        // checkNextWeekNDay; the day ranges and the 13/14 odd and even month rule are the same.
        if (wndms == 255 || ((wndms == (nativeDts.month & 0xFF)) || (wndms == 13 && ((nativeDts.month & 0xFF) %  2) == 1) || (wndms == 14 && ((nativeDts.month & 0xFF) %  2) == 0)))
        {
            switch (ms-1)
            {
            case 0:
                if (((nativeDts.day & 0xFF) >= 1) && ((nativeDts.day & 0xFF) <= 7))
                    date_matched = true;
                break;
            case 1:
                if (((nativeDts.day & 0xFF) >= 8) && ((nativeDts.day & 0xFF) <= 14))
                    date_matched = true;
                break;
            case 2:
                if (((nativeDts.day & 0xFF) >= 15) && ((nativeDts.day & 0xFF) <= 21))
                    date_matched = true;
                break;
            case 3:
                if (((nativeDts.day & 0xFF) >= 22) && ((nativeDts.day & 0xFF) <= 28))
                    date_matched = true;
                break;
            case 4:
                if (((nativeDts.day & 0xFF) >= 29) && ((nativeDts.day & 0xFF) <= 31))
                    date_matched = true;
                break;
            case 5:
                if ((nativeDts.month & 0xFF) == 2)
                {
                    // The leap test uses the service year itself, not an offset, and treats every
                    // year divisible by 4 as a leap year.
                    if(nativeDts.year % 4 == 0)
                    {
                        if ((nativeDts.day & 0xFF) >= 23 && (nativeDts.day & 0xFF) <= 29)
                            date_matched = true;
                    }
                    else
                    {
                        if ((nativeDts.day & 0xFF) >= 22 && (nativeDts.day & 0xFF) <= 28)
                            date_matched = true;
                    }
                }
                else if (((nativeDts.month & 0xFF) == 4) || ((nativeDts.month & 0xFF) == 6) || ((nativeDts.month & 0xFF) == 9) || ((nativeDts.month & 0xFF) == 11))
                {
                    if ((nativeDts.day & 0xFF) >= 24 && (nativeDts.day & 0xFF) <= 30)
                        date_matched = true;
                }
                else
                {
                    if ((nativeDts.day & 0xFF) >= 25 && (nativeDts.day & 0xFF) <= 31)
                        date_matched = true;
                }
                break;
            default:
                if ((ms == 255))
                    date_matched = true;
                break;
            }
            if (date_matched)
            {
                if ((dws == 255))
                    return 1;

                if ((nativeDts.dayOfWeek & 0xFF) == dws || ((dws == 7) && ((nativeDts.dayOfWeek & 0xFF) == 0)))
                    return 1;
            }
        }
        return 0;
    }




    ///////////////////////////////////////////////////////////////////////////
    // Point Registration
    ///////////////////////////////////////////////////////////////////////////

    public byte regPoint()
    {
        // -1 is the unassigned value from _iInit; it marks registration as failed without touching
        // the table.
        if (instanceNumber == -1)
        {
            lastInstanceNumber = -1;
            regPointFailed = 1;
            return 0;
        }

        // On platforms other than V3, numbers above 7 are refused, and on V3 those past the table.
        // Only faultCause is set, and the registry, status and regPointFailed are left as they were.
        if((BACnetService.isPlatformV3() == 0 && (instanceNumber  > 7)) || instanceNumber >= Calendar.length)
        {
            setFaultCause(KitConst.str58);
            return 0;
        }

        // The slot recorded in lastInstanceNumber is freed first, so registering the same number
        // again succeeds and a changed number releases its old slot.
        unregPoint();

        // A free slot is claimed and the point returns to status 0; a slot held by another point
        // gives status 2 with fault cause str7 and leaves this point with no slot.
        if (Calendar[instanceNumber] == null)
        {
            Calendar[instanceNumber] = this;
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
            setFaultCause(KitConst.str5);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            lastInstanceNumber = instanceNumber;
            regPointFailed = 0;
            return 1;
        }

        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
        return 0;
    }
    
    public void unregPoint()
    {
        // Clears only the slot this point recorded and then forgets it, so a second call does
        // nothing.
        if(lastInstanceNumber != -1)
        {
            Calendar[lastInstanceNumber] = null;
            lastInstanceNumber  = -1;
        }
    }

    public byte isValidInstNumber()
    {
        // Returns 1 only when the table slot for the current instanceNumber holds this point; a
        // negative number returns 0 before any indexing.
        if (instanceNumber < 0)
        {
            return 0;
        }
        else
        {
            return (Calendar[instanceNumber] == this) ? (byte) 1 : (byte) 0;
        }
    }

    public void updateEvent(bacnetExcpDateTime aExpDTTemp)
    {
        // The text opens with str59, the 1-based entry number, str60 and str61, followed by the
        // entry's fields in a form that depends on periodTag. In the Date and DateRange forms,
        // single-digit day and month values get str54 in front, and values of 255 print as str62.
        currentEvent.copyFromStr(KitConst.str59);
        currentEvent.concat(Sys_n.intStr(aExpDTTemp.excpNum, Sys.context));
        currentEvent.concat(KitConst.str60);

        currentEvent.concat(KitConst.str61);

        switch (aExpDTTemp.periodTag)
        {
        case 0:
            // Date
            if (aExpDTTemp.startD == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                if (aExpDTTemp.startD < 10)
                    currentEvent.concat(KitConst.str54);
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startD, Sys.context));
            }

            currentEvent.concat(KitConst.str63);

            if (aExpDTTemp.startM == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                if (aExpDTTemp.startM < 10)
                    currentEvent.concat(KitConst.str54);
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str63);
            if (aExpDTTemp.startY == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startY+1900, Sys.context));
            }
            break;

        case 1:
            // DateRange
            if (aExpDTTemp.startD == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                if (aExpDTTemp.startD < 10)
                    currentEvent.concat(KitConst.str54);
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startD, Sys.context));
            }

            currentEvent.concat(KitConst.str63);

            if (aExpDTTemp.startM == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                if (aExpDTTemp.startM < 10)
                    currentEvent.concat(KitConst.str54);
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startM, Sys.context));
            }

            currentEvent.concat(KitConst.str63);

            if (aExpDTTemp.startY == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startY+1900, Sys.context));
            }  
            
            // str64 separates the start date of a range from its end date.
            currentEvent.concat(KitConst.str64);

            if (aExpDTTemp.endD == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                if (aExpDTTemp.endD < 10)
                    currentEvent.concat(KitConst.str54);
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.endD, Sys.context));
            }

            currentEvent.concat(KitConst.str63);

            if (aExpDTTemp.endM == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                if (aExpDTTemp.endM < 10)
                    currentEvent.concat(KitConst.str54);
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.endM, Sys.context));
            }

            currentEvent.concat(KitConst.str63);

            if (aExpDTTemp.endY == 255)
            {
                currentEvent.concat(KitConst.str62);
            }
            else
            {
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.endY+1900, Sys.context));
            }  
            break;

        case 2:
            // WeekNDay
            if (aExpDTTemp.startM == 255)
            {
                currentEvent.concat(KitConst.str65);
            }
            else if (aExpDTTemp.startM >= 0 && aExpDTTemp.startM < monthStr.length)
            {
                currentEvent.concat(monthStr[aExpDTTemp.startM]);
                currentEvent.concat(KitConst.str66);
            }
            else
            {
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startM, Sys.context));
                currentEvent.concat(KitConst.str66);
            }
            if (aExpDTTemp.startD == 255)
            {
                currentEvent.concat(KitConst.str67);
            }
            else if (aExpDTTemp.startD == 6)
            {
                currentEvent.concat(KitConst.str68);
            }
            else
            {
                currentEvent.concat(KitConst.str69);
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startD, Sys.context));
                currentEvent.concat(KitConst.str66);
            }
            if (aExpDTTemp.startDow == 255)
            {
                currentEvent.concat(KitConst.str70);
            }
            else if (aExpDTTemp.startDow >= 1 && aExpDTTemp.startDow <= dowStr.length)
            {
                currentEvent.concat(dowStr[aExpDTTemp.startDow -1]);
            }
            else
            {
                currentEvent.concat(Sys_n.intStr(aExpDTTemp.startDow, Sys.context));
            }
            break;
        }
        // The buffer was edited in place, so the slot change is announced once at the end.
        changed(KitConst.slotBACSvrCalendar_currentEvent);
    }

    public byte isValidMaxInstance(int instNum)
    {
        // Compares the point's instanceNumber with BACServerNetwork.svrCount_cal and returns 0 at
        // or above it.
        if (instanceNumber >= BACServerNetwork.svrCount_cal)
            return 0;
        return 1;
    }


    public void _iInit()
    {
        // Defaults: instanceNumber -1 means unassigned and lastInstanceNumber -1 means no slot is
        // held. The status check runs every 5 seconds and the update every second. firmwareMatched
        // starts at 1, so the point runs unless checkFirmware clears it.
        super._iInit();
        type = KitConst.typeBACSvrCalendar;
        instanceNumber = -1;
        // Buffer capacities are 64 for the object name and 256 for each event text.
        objName._iInit(64);
        objName.copyFromStr(KitConst.str5);
        out = 0;
        currentEvent._iInit(256);
        currentEvent.copyFromStr(KitConst.str5);
        nextEventTime._iInit(256);
        nextEventTime.copyFromStr(KitConst.str5);
        nextEventSeconds = 0;
        nextOut = 0;
        firmwareMatched = 1;
        nextTemp._iInit();
        checkStateCounter = 0;
        checkStateTimeout = 5;
        lastInstanceNumber = -1;
        updateCounter = 0;
        updateTimeout = 1;
        regPointFailed = 0;
        initObjName = 0;
        onPointUpdate = 0;
        started = 0;
        startupWrite = 1;
        excpTemp._iInit();
        nextDT._iInit();
    }
}
