/*
 * Keeps a schedule point's output in step with the schedule data that BACSvrScheduleClass returns
 * for the point's instance number. On start the firmware version is checked, and execute then
 * drives two second-based timers: one runs updateStatus, which checks the BACnet service and
 * network and claims this point's slot in the static ScheduleB table, and the other runs
 * updatePoint. updatePoint sets out from the exception periods, then the weekly entries, then the
 * schedule default, and then scans up to eight days ahead for the next change of output. Each
 * BACSvrScheduleClass getter leaves its result in the shared static param_sch fields, so those
 * fields must be read right after the call and before the next getter call. The currentEvent and
 * nextEventTime text slots are assembled from KitConst string pieces.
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

/**
 * Uses FgPoint's enable, status, type, execute and changed. Status is set through setInt on the
 * FgPoint status slot to 0 (the only status under which execute runs updatePoint), 2 (paired with
 * a fault cause) or 3 (disabled).
 */
public class BACSvrSchBool
    extends FgPoint
{
    /**
     * Index into ScheduleB and the schedule index passed to every BACSvrScheduleClass call. _iInit
     * sets it to -1, so isConfigOk fails until it is configured.
     */
    public int instanceNumber;
    public Buf objName = new Buf();
    /**
     * Every write in this class keeps it at 0, 1 or 2. It is also the baseline for the look-ahead:
     * only entries whose value differs from it count as a next event.
     */
    public byte out;
    public Buf currentEvent = new Buf();
    /**
     * nextEventTime and nextEventSeconds are always written together by updateNextEvent and
     * cleared together by clearNextEvent.
     */
    public Buf nextEventTime = new Buf();
    public long nextEventSeconds;
    /**
     * Value of the next change found by getNextEvent. clearNextEvent leaves it as it is, so it can
     * keep an older value while nextEventTime is empty.
     */
    public byte nextOut;
    /**
     * Gates start, execute and changed. It is 0 after _iInit and changes only in checkFirmware.
     */
    public byte firmwareMatched;
    /**
     * Scratch record for the look-ahead search, kept apart from excpTemp so that getNextEvent can
     * run after runSchedule without overwriting the current event data.
     */
    public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
    /**
     * Timestamp from Sys_n.ticks. The matching timeout is in seconds and is scaled by
     * 1,000,000,000 before it is compared with tick differences in execute.
     */
    public long checkStateCounter;
    public long checkStateTimeout;
    /**
     * ScheduleB slot that this point holds now, or -1 when it holds none. unregPoint clears only
     * this slot, and updateStatus calls regPoint when the value is below 0.
     */
    public int lastInstanceNumber;
    /**
     * Timer for updatePoint. It works like checkStateCounter, with a one-second default.
     */
    public long updateCounter;
    public long updateTimeout;
    /**
     * Set when regPoint or updateStatus rejects the registration. While it stays set, updateStatus
     * returns early and leaves the status that the rejection wrote.
     */
    public byte regPointFailed;
    public byte initObjName;
    /**
     * Raised to 1 only while execute is inside updatePoint.
     */
    public byte onPointUpdate;
    public byte started;
    public byte startupWrite;
    /**
     * Static table with 32 entries shared by every instance. Slot n holds the point registered
     * under instance number n, so a second point with the same number fails in regPoint.
     */
    public static BACSvrSchBool[] ScheduleB;
    public static int STATUS_OK;
    public static int STATUS_DOWN;
    public static int STATUS_FAULT;
    public static int STATUS_DISABLED;
    /**
     * Scratch record for evaluating the current time in runSchedule. updatePoint also passes it to
     * updateEvent for the outside-period case.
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
    /**
     * Fifteen entries indexed directly by the month value. Indices 13 and 14, which checkWeekNDay
     * treats as odd and even months, are therefore inside the array.
     */
    public static StrRef[] monthStr;
    /**
     * Seven entries indexed by day of week minus one, with days numbered 1 to 7. Callers map a
     * dayOfWeek of 0 to 7 before indexing.
     */
    public static StrRef[] dowStr;
    /**
     * Date cursor for the look-ahead. updatePoint moves it day by day, and updateNextEvent
     * overwrites its fields to compute nextEventSeconds.
     */
    public DateTime nextDT = new DateTime();
    
    /**
     * Checks only the lower bound of instanceNumber. The upper bound and the platform limit are
     * checked separately by isValidMaxInstance.
     */
    public byte isConfigOk() {
        return (this.enable != 0 && this.instanceNumber >= 0 && BACServerNetwork.net != null) ? (byte)1 : (byte)0;
    }
    
    /**
     * When no platform service is found, the flag keeps its previous value, which is 0 after
     * _iInit, so start then reports a fault.
     */
    public void checkFirmware() {
        final EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
        if (platform != null) {
            // firmwareMatched becomes 1 exactly when Str_n.startsWith returns 0 for the prefix
            // str66, and 0 for any other return.
            if (Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str66, Sys.context) == 0) {
                this.firmwareMatched = 1;
            }
            else {
                this.firmwareMatched = 0;
            }
        }
    }
    
    public void start() {
        // The firmware check must come first, because execute and changed test firmwareMatched
        // before doing anything else.
        this.checkFirmware();
        if (this.firmwareMatched == 0) {
            // On a mismatch, started and the timers stay unset and execute returns at once, so the
            // point stays in fault until it is started again.
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            super.setFaultCause(KitConst.str119);
            return;
        }
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        super.setFaultCause(KitConst.str5);
        // Both timers start from now, so the first updateStatus waits a full checkStateTimeout (5
        // s by default) and the first updatePoint waits one updateTimeout.
        this.checkStateCounter = Sys_n.ticks(Sys.context);
        this.updateCounter = Sys_n.ticks(Sys.context);
        this.started = 1;
        this.initObjName = 1;
        this.startupWrite = 1;
    }
    
    public void stop() {
        // Frees this point's ScheduleB slot so that another point can register the same instance
        // number.
        this.unregPoint();
    }
    
    public void execute() {
        if (this.firmwareMatched == 0) {
            return;
        }
        super.execute();
        // Example with the default checkStateTimeout of 5: updateStatus runs once at least
        // 5,000,000,000 ticks have passed since the counter was last reset.
        if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L) {
            this.updateStatus();
            // The counter is reset after updateStatus finishes, so each interval is measured from
            // the end of the previous run.
            this.checkStateCounter = Sys_n.ticks(Sys.context);
        }
        if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTimeout * 1000000000L) {
            // updatePoint runs only while the config is valid, the status left by updateStatus is
            // 0 and start succeeded. The timer is reset even when these checks fail.
            if (this.isConfigOk() != 0 && super.status == 0 && this.started != 0) {
                this.onPointUpdate = 1;
                this.updatePoint();
                this.onPointUpdate = 0;
            }
            this.updateCounter = Sys_n.ticks(Sys.context);
        }
    }
    
    public void changed(final Slot slot) {
        if (this.firmwareMatched == 0) {
            // With unmatched firmware, only the slots named by str37 and str68 reach the base
            // class. Slot names are compared by reference.
            if (slot.name == KitConst.str37 || slot.name == KitConst.str68) {
                super.changed(slot);
            }
            return;
        }
        super.changed(slot);
        if (slot.name == KitConst.str0) {}
        // A change to the slots named by str26 or str27 while the config is valid re-registers the
        // point under its current instanceNumber.
        if (this.isConfigOk() != 0 && (slot.name == KitConst.str26 || slot.name == KitConst.str27)) {
            this.regPoint();
        }
    }
    
    public void updateStatus() {
        // The checks run in a fixed order and the first failure wins. Each failure writes status 2
        // (3 for disabled) and a fault cause, then signals the faultCause slot.
        if (Sys.app.lookupService(KitConst.typeBACnetService) == null) {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            super.setFaultCause(KitConst.str1);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        if (BACServerNetwork.net == null) {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            super.setFaultCause(KitConst.str2);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        if (((FgNetwork)BACServerNetwork.net).status != 0) {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            super.setFaultCause(KitConst.str3);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        // A fault is reported only when both the IP and the MS/TP service statuses are nonzero;
        // one working service is enough to continue.
        if (BACServerNetwork.net.ipServiceStatus != 0 && BACServerNetwork.net.mstpServiceStatus != 0) {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            super.setFaultCause(KitConst.str4);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        if (this.enable == 0) {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
            super.setFaultCause(KitConst.str5);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        // This range check runs before any use of ScheduleB. It keeps instanceNumber at or below
        // 31, within the 32-entry table that isValidInstNumber indexes.
        if (this.instanceNumber < 0 || this.isValidMaxInstance(this.instanceNumber) == 0) {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            super.setFaultCause(KitConst.str7);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            return;
        }
        // Registration is lazy: when no slot is held, for example after start or after an earlier
        // rejection, this cycle tries to claim one.
        if (this.lastInstanceNumber < 0) {
            this.regPoint();
        }
        // Fails when the slot holds another point or is empty. Setting lastInstanceNumber to -1
        // makes the next cycle retry regPoint. The table slot itself is not cleared here.
        if (this.isValidInstNumber() == 0) {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            super.setFaultCause(KitConst.str8);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            this.lastInstanceNumber = -1;
            this.regPointFailed = 1;
            return;
        }
        // Keeps the status that regPoint wrote when it rejected the registration, instead of
        // overwriting it with status 0 below.
        if (this.regPointFailed != 0) {
            return;
        }
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        super.setFaultCause(KitConst.str5);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }
    
    public void updatePoint() {
        // Repeats the range check because updatePoint reads schedule data by instanceNumber.
        if (this.isValidMaxInstance(this.instanceNumber) == 0) {
            return;
        }
        // A return of 0 is treated as success: the string in param_sch.s0 is copied into objName
        // and that slot is signalled. Any other return keeps the old name.
        if (BACSvrScheduleClass.getScheduleName(this.instanceNumber) == 0 && BACSvrScheduleClass.param_sch.s0 != null) {
            this.objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
            this.changed(KitConst.slotBACSvrSchBool_objName);
        }
        final DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        // Without the date-time service there is no current date, so out and the next-event fields
        // keep their values.
        if (std == null) {
            return;
        }
        // A nonzero return stops evaluation for this cycle and leaves out unchanged. On 0, the
        // effective-period bounds are read from param_sch below, with 1900 subtracted from the
        // years.
        if (BACSvrScheduleClass.getEffPeriod(this.instanceNumber) != 0) {
            return;
        }
        final int startY = BACSvrScheduleClass.param_sch.i0 - 1900;
        final int startM = BACSvrScheduleClass.param_sch.i1;
        final int startD = BACSvrScheduleClass.param_sch.i2;
        final int startDow = BACSvrScheduleClass.param_sch.i3;
        final int endY = BACSvrScheduleClass.param_sch.i4 - 1900;
        final int endM = BACSvrScheduleClass.param_sch.i5;
        final int endD = BACSvrScheduleClass.param_sch.i6;
        final int endDow = BACSvrScheduleClass.param_sch.i7;
        final int curY = std.year - 1900;
        // Inside the effective period the full exception-then-weekly evaluation runs. Outside it,
        // the schedule default is applied directly and the event is reported as case 9.
        if (this.checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0) {
            this.runSchedule();
        }
        else if (BACSvrScheduleClass.getScheduleDef(this.instanceNumber) == 0) {
            if (BACSvrScheduleClass.param_sch.i0 == 2) {
                this.setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
            }
            else if (BACSvrScheduleClass.param_sch.i0 == 1) {
                this.setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
            }
            else {
                this.setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
            }
            BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
            this.updateEvent(9, this.excpTemp);
        }
        this.nextDT.reset();
        // The utcOffset is copied before fromNanos, so the cursor shows the same local date and
        // time as std.
        this.nextDT.utcOffset = std.utcOffset;
        this.nextDT.fromNanos(std.nanos);
        // search today and the following days for the next output change
        int dayCount;
        // Day 0 starts from the current time, so only entries later than now count. Days 1 to 7
        // start at midnight. Eight days cover today and a full week after it.
        for (dayCount = 0; dayCount < 8; ++dayCount) {
            if (this.getNextEvent(this.excpTemp, this.nextDT) != 0) {
                break;
            }
            // Example: when dayCount is 0 and nothing is found, the cursor moves to now plus
            // 86,400,000,000,000 ns, that is, one day ahead, and then its time is set to 00:00:00.
            this.nextDT.fromNanos(std.nanos + (dayCount + 1) * 24L * 60L * 60L * 1000000000L);
            this.nextDT.hour = 0;
            this.nextDT.minute = 0;
            this.nextDT.second = 0;
        }
        // The loop ended without a break, so no change of output was found in eight days.
        if (dayCount >= 8) {
            this.clearNextEvent();
        }
    }
    
    public void runSchedule() {
        final DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        // Resetting clears the previous cycle's match and priority before the four exception
        // periods are scanned.
        this.excpTemp.reset();
        for (int ind_period = 0; ind_period < 4; ++ind_period) {
            // A return of 0 means the period was read. When param_sch.i0 is 0, periodTag picks a
            // date form; when it is 1, a calendar-reference form is used, with no date check made
            // here.
            if (BACSvrScheduleClass.getExcpPeriod(this.instanceNumber, ind_period) == 0) {
                if (BACSvrScheduleClass.param_sch.i0 == 0) {
                    final int periodTag = BACSvrScheduleClass.param_sch.i1;
                    switch (periodTag) {
                        case 0: {
                            final int specY = BACSvrScheduleClass.param_sch.i2 - 1900;
                            final int specM = BACSvrScheduleClass.param_sch.i3;
                            final int specD = BACSvrScheduleClass.param_sch.i4;
                            final int specDow = BACSvrScheduleClass.param_sch.i5;
                            final int curY = std.year - 1900;
                            if (this.checkDate(specY, specM, specD, specDow) != 0) {
                                final int priority = BACSvrScheduleClass.param_sch.i10;
                                // processExcpEntry writes the entry value and time into excpTemp
                                // itself. The lines below add the period details only when it
                                // reports a started entry.
                                if (this.processExcpEntry(ind_period, priority) != 0) {
                                    this.excpTemp.isActivated = 1;
                                    this.excpTemp.periodTag = periodTag;
                                    // excpNum is 1-based. Example: period index 2 is stored and
                                    // later shown as 3.
                                    this.excpTemp.excpNum = ind_period + 1;
                                    this.excpTemp.excpPriority = priority;
                                    this.excpTemp.startY = specY;
                                    this.excpTemp.startM = specM;
                                    this.excpTemp.startD = specD;
                                    this.excpTemp.startDow = specDow;
                                    // A single date has no end, so the end fields are set to -1.
                                    this.excpTemp.endY = -1;
                                    this.excpTemp.endM = -1;
                                    this.excpTemp.endD = -1;
                                    this.excpTemp.endDow = -1;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                        case 1: {
                            final int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
                            final int startM = BACSvrScheduleClass.param_sch.i3;
                            final int startD = BACSvrScheduleClass.param_sch.i4;
                            final int startDow = BACSvrScheduleClass.param_sch.i5;
                            final int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
                            final int endM = BACSvrScheduleClass.param_sch.i7;
                            final int endD = BACSvrScheduleClass.param_sch.i8;
                            final int endDow = BACSvrScheduleClass.param_sch.i9;
                            if (this.checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0) {
                                final int priority2 = BACSvrScheduleClass.param_sch.i10;
                                if (this.processExcpEntry(ind_period, priority2) != 0) {
                                    this.excpTemp.isActivated = 1;
                                    this.excpTemp.periodTag = periodTag;
                                    this.excpTemp.excpNum = ind_period + 1;
                                    this.excpTemp.excpPriority = priority2;
                                    this.excpTemp.startY = startY;
                                    this.excpTemp.startM = startM;
                                    this.excpTemp.startD = startD;
                                    this.excpTemp.startDow = startDow;
                                    this.excpTemp.endY = endY;
                                    this.excpTemp.endM = endM;
                                    this.excpTemp.endD = endD;
                                    this.excpTemp.endDow = endDow;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                        case 2: {
                            final int wnMonth = BACSvrScheduleClass.param_sch.i2;
                            final int wnWeek = BACSvrScheduleClass.param_sch.i3;
                            final int wnDow = BACSvrScheduleClass.param_sch.i4;
                            if (this.checkWeekNDay(wnMonth, wnWeek, wnDow) != 0) {
                                final int priority = BACSvrScheduleClass.param_sch.i10;
                                if (this.processExcpEntry(ind_period, priority) != 0) {
                                    this.excpTemp.isActivated = 1;
                                    this.excpTemp.periodTag = periodTag;
                                    this.excpTemp.excpNum = ind_period + 1;
                                    this.excpTemp.excpPriority = priority;
                                    // For a week-n-day match, startM holds the month selector,
                                    // startD the week number and startDow the weekday. updateEvent
                                    // case 3 reads them in that layout.
                                    this.excpTemp.startY = -1;
                                    this.excpTemp.startM = wnMonth;
                                    this.excpTemp.startD = wnWeek;
                                    this.excpTemp.startDow = wnDow;
                                    this.excpTemp.endY = -1;
                                    this.excpTemp.endM = -1;
                                    this.excpTemp.endD = -1;
                                    this.excpTemp.endDow = -1;
                                }
                                break;
                            }
                            break;
                        }
                    }
                }
                else if (BACSvrScheduleClass.param_sch.i0 == 1) {
                    final int calTag = BACSvrScheduleClass.param_sch.i1;
                    final int calEntryNum = BACSvrScheduleClass.param_sch.i2;
                    int calVal = 0;
                    // The calendar form continues only when calVal is 1 or 2. The stored number is
                    // calEntryNum, and periodTag -1 makes updateEvent print only that number.
                    if (BACSvrScheduleClass.param_sch.i3 == 2) {
                        calVal = 2;
                    }
                    else if (BACSvrScheduleClass.param_sch.i3 == 1) {
                        calVal = 1;
                    }
                    if (calVal != 0) {
                        final int priority = BACSvrScheduleClass.param_sch.i10;
                        // Priority rule: processExcpEntry accepts only a priority strictly lower
                        // in number than the one already stored. On a tie, the earlier period
                        // index keeps control.
                        if (this.processExcpEntry(ind_period, priority) != 0) {
                            this.excpTemp.isActivated = 1;
                            this.excpTemp.periodTag = -1;
                            this.excpTemp.excpNum = calEntryNum;
                            this.excpTemp.excpPriority = priority;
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
        // An exception wins only when it is active and still carries an entry time. A value-2
        // entry clears the time, so control then passes to the weekly schedule.
        if (this.excpTemp.isActivated != 0 && this.excpTemp.entryH != -1 && this.excpTemp.entryM != -1 && this.excpTemp.entryS != -1) {
            this.setBool(KitConst.slotBACSvrSchBool_out, this.excpTemp.entryValueB);
            BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
            this.updateEvent(0, this.excpTemp);
            return;
        }
        // dayOfWeek 0 is mapped to 7, so days run 1 to 7. That number is both the weekly index
        // plus one and the updateEvent case.
        int dow = std.dayOfWeek & 0xFF;
        if (dow == 0) {
            dow = 7;
        }
        // The weekly evaluation reuses excpTemp, so the failed exception data must be cleared
        // first.
        this.excpTemp.reset();
        this.processWeeklyEntry(dow);
        if (this.excpTemp.entryH != -1 && this.excpTemp.entryM != -1 && this.excpTemp.entryS != -1) {
            this.setBool(KitConst.slotBACSvrSchBool_out, this.excpTemp.entryValueB);
            BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
            this.updateEvent(dow, this.excpTemp);
        }
        else {
            // No started weekly entry today, so the default is used if getScheduleDef returns 0.
            // Event case 8 is reported either way.
            if (BACSvrScheduleClass.getScheduleDef(this.instanceNumber) == 0) {
                if (BACSvrScheduleClass.param_sch.i0 == 2) {
                    this.setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
                }
                else if (BACSvrScheduleClass.param_sch.i0 == 1) {
                    this.setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
                }
                else {
                    this.setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
                }
                BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
            }
            this.updateEvent(8, this.excpTemp);
        }
    }
    
    /**
     * Among this period's entries that have already started (time at or before now), the one with
     * the latest time wins. A return of 1 means excpTemp now holds that entry's time and value.
     */
    public byte processExcpEntry(final int ind_period, final int priority) {
        byte valid = 0;
        int maxTime = -1;
        // Entries are scanned in index order. Each read entry leaves its time in the local
        // variables and its value in param_sch.i4.
        for (int ind_entry = 0; ind_entry < 8; ++ind_entry) {
            if (BACSvrScheduleClass.getExcpEntry(this.instanceNumber, ind_period, ind_entry) == 0) {
                final int entryTime_h = BACSvrScheduleClass.param_sch.i0;
                final int entryTime_m = BACSvrScheduleClass.param_sch.i1;
                final int entryTime_s = BACSvrScheduleClass.param_sch.i2;
                final int entryTime_hund = BACSvrScheduleClass.param_sch.i3;
                if (this.checkTime(entryTime_h, entryTime_m, entryTime_s, entryTime_hund) != 0) {
                    // Times are packed as hhmmss. Example: 13:05:30 becomes 130530, so a plain
                    // integer comparison orders them.
                    final int curTime = entryTime_h * 10000 + entryTime_m * 100 + entryTime_s;
                    if (curTime > maxTime && priority < this.excpTemp.excpPriority) {
                        if (BACSvrScheduleClass.param_sch.i4 == 2) {
                            this.excpTemp.entryValueB = 2;
                        }
                        else if (BACSvrScheduleClass.param_sch.i4 == 1) {
                            this.excpTemp.entryValueB = 1;
                        }
                        else {
                            this.excpTemp.entryValueB = 0;
                        }
                        // A value-2 entry clears the time and resets maxTime to -1. It cancels
                        // earlier matches, and any later-indexed started entry, even one earlier
                        // in time, can then be taken.
                        if (BACSvrScheduleClass.param_sch.i4 == 2) {
                            this.excpTemp.entryH = -1;
                            this.excpTemp.entryM = -1;
                            this.excpTemp.entryS = -1;
                            this.excpTemp.entryFrac = -1;
                            valid = 0;
                            maxTime = -1;
                        }
                        else {
                            this.excpTemp.entryH = entryTime_h;
                            this.excpTemp.entryM = entryTime_m;
                            this.excpTemp.entryS = entryTime_s;
                            this.excpTemp.entryFrac = entryTime_hund;
                            valid = 1;
                            maxTime = curTime;
                        }
                    }
                }
            }
        }
        return valid;
    }
    
    /**
     * The entry time is reset to -1 so that any started entry beats it. Unlike exceptions, the
     * weekly entries have no priority check.
     */
    public void processWeeklyEntry(final int dow) {
        this.excpTemp.entryH = -1;
        this.excpTemp.entryM = -1;
        this.excpTemp.entryS = -1;
        this.excpTemp.entryFrac = -1;
        for (int ind_entry = 0; ind_entry < 8; ++ind_entry) {
            // dow runs 1 to 7 and the weekly table is 0-based, so Monday-style day 1 reads index
            // 0.
            if (BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber, dow - 1, ind_entry) == 0) {
                final int entryTime_h = BACSvrScheduleClass.param_sch.i0;
                final int entryTime_m = BACSvrScheduleClass.param_sch.i1;
                final int entryTime_s = BACSvrScheduleClass.param_sch.i2;
                final int entryTime_hund = BACSvrScheduleClass.param_sch.i3;
                if (this.checkTime(entryTime_h, entryTime_m, entryTime_s, entryTime_hund) != 0) {
                    // With the reset time, the right side is -1*10000 - 100 - 1 = -10101, so the
                    // first started entry always passes this check.
                    if (entryTime_h * 10000 + entryTime_m * 100 + entryTime_s > this.excpTemp.entryH * 10000 + this.excpTemp.entryM * 100 + this.excpTemp.entryS) {
                        if (BACSvrScheduleClass.param_sch.i4 == 2) {
                            this.excpTemp.entryValueB = 2;
                        }
                        else if (BACSvrScheduleClass.param_sch.i4 == 1) {
                            this.excpTemp.entryValueB = 1;
                        }
                        else {
                            this.excpTemp.entryValueB = 0;
                        }
                        // As in processExcpEntry, a value-2 entry clears the match, and
                        // later-indexed entries may replace it.
                        if (BACSvrScheduleClass.param_sch.i4 == 2) {
                            this.excpTemp.entryH = -1;
                            this.excpTemp.entryM = -1;
                            this.excpTemp.entryS = -1;
                            this.excpTemp.entryFrac = -1;
                        }
                        else {
                            this.excpTemp.entryH = entryTime_h;
                            this.excpTemp.entryM = entryTime_m;
                            this.excpTemp.entryS = entryTime_s;
                            this.excpTemp.entryFrac = entryTime_hund;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Each field equal to 255 matches anything. The year is compared after subtracting 1900, and a
     * weekday of 7 also matches a dayOfWeek of 0. Example: Y=255, M=12, D=25, Dow=255 matches
     * every 25 December.
     */
    public byte checkDate(final int ymdY, final int ymdM, final int ymdD, final int ymdDow) {
        final DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        return ((std.year - 1900 == ymdY || ymdY == 255) && ((std.month & 0xFF) == ymdM || ymdM == 255) && ((std.day & 0xFF) == ymdD || ymdD == 255) && (ymdDow == 255 || (std.dayOfWeek & 0xFF) == ymdDow || (ymdDow == 7 && (std.dayOfWeek & 0xFF) == 0))) ? (byte)1 : (byte)0;
    }
    
    /**
     * The start is tested by packing the current date and the start into yymmdd numbers from only
     * the fields that are not 255. The end is tested by comparing year, then month, then day.
     * startDow and endDow are not used.
     */
    public byte checkDateRange(final int startY, final int startM, final int startD, final int startDow, final int endY, final int endM, final int endD, final int endDow) {
        final DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        final int curY = std.year - 1900;
        final long startDate = 0L;
        long startDateCheck = 0L;
        long curDateCheck = 0L;
        if (startY != 255) {
            // Example: a start of 2024-03-10 gives 124*10000 + 300 + 10 = 1240310, and 2024-05-01
            // gives 1240501, so the start test passes.
            startDateCheck += (long)startY * 10000;
            curDateCheck += (long)curY * 10000;
        }
        if (startM != 255) {
            startDateCheck += (long)startM * 100;
            curDateCheck += (long)(std.month & 0xFF) * 100;
        }
        if (startD != 255) {
            startDateCheck += (long)startD;
            curDateCheck += (long)(std.day & 0xFF);
        }
        // End check for the same example with an end of 2024-05-15: the years are equal, the
        // months are both 5, and day 1 <= 15, so the date is in range. A later year ends the
        // comparison at curY < endY.
        if (curDateCheck >= startDateCheck && ((curY != endY && endY != 255) ? (curY < endY) : (((std.month & 0xFF) != endM && endM != 255) ? ((std.month & 0xFF) < endM) : ((std.day & 0xFF) <= endD || endD == 255)))) {
            return 1;
        }
        return 0;
    }
    
    public byte checkWeekNDay(final int wnMonth, final int wnWeek, final int wnDow) {
        final DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        // Month 255 matches any month, 13 matches odd months and 14 matches even months. Otherwise
        // the month must be equal.
        if (wnMonth == 255 || (wnMonth == (std.month & 0xFF) || (wnMonth == 13 && (std.month & 0xFF) % 2 == 1) || (wnMonth == 14 && (std.month & 0xFF) % 2 == 0))) {
            byte validDay = 0;
            // Weeks 1 to 5 are fixed seven-day blocks of the month (1-7, 8-14, ... 29-31). Week
            // 255 reaches the default case and matches any day.
            switch (wnWeek) {
                case 1: {
                    if ((std.day & 0xFF) >= 1 && (std.day & 0xFF) <= 7) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 2: {
                    if ((std.day & 0xFF) >= 8 && (std.day & 0xFF) <= 14) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 3: {
                    if ((std.day & 0xFF) >= 15 && (std.day & 0xFF) <= 21) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 4: {
                    if ((std.day & 0xFF) >= 22 && (std.day & 0xFF) <= 28) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 5: {
                    if ((std.day & 0xFF) >= 29 && (std.day & 0xFF) <= 31) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 6: {
                    // last seven days of the month
                    if ((std.month & 0xFF) == 2) {
                        // The leap test uses only year % 4. Example: February 2024 gives days
                        // 23-29, and February 2023 gives 22-28.
                        if (std.year % 4 == 0) {
                            if ((std.day & 0xFF) >= 23 && (std.day & 0xFF) <= 29) {
                                validDay = 1;
                            }
                        }
                        else if ((std.day & 0xFF) >= 22 && (std.day & 0xFF) <= 28) {
                            validDay = 1;
                        }
                    }
                    else if ((std.month & 0xFF) == 4 || (std.month & 0xFF) == 6 || (std.month & 0xFF) == 9 || (std.month & 0xFF) == 11) {
                        if ((std.day & 0xFF) >= 24 && (std.day & 0xFF) <= 30) {
                            validDay = 1;
                        }
                    }
                    else if ((std.day & 0xFF) >= 25 && (std.day & 0xFF) <= 31) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                default: {
                    if (wnWeek == 255) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
            }
            if (validDay != 0) {
                if (wnDow == 255) {
                    return 1;
                }
                // Same weekday rule as checkDate: 255 matches any day, and 7 also matches a
                // dayOfWeek of 0.
                if ((std.dayOfWeek & 0xFF) == wnDow || (wnDow == 7 && (std.dayOfWeek & 0xFF) == 0)) {
                    return 1;
                }
            }
        }
        return 0;
    }
    
    /**
     * Returns 1 when the entry has already started today, that is, its packed time is at or before
     * now. Hundredths are ignored. Example: now 13:05:00 is 130500 and an entry at 13:00:00 is
     * 130000, so it returns 1.
     */
    public byte checkTime(final int entryTime_h, final int entryTime_m, final int entryTime_s, final int entryTime_hund) {
        final DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        // A 255 in the hour, minute or second marks the entry time as unset, so it never counts as
        // started.
        if (entryTime_h == 255 || entryTime_m == 255 || entryTime_s == 255) {
            return 0;
        }
        if ((std.hour & 0xFF) * 10000 + (std.minute & 0xFF) * 100 + (std.second & 0xFF) >= entryTime_h * 10000 + entryTime_m * 100 + entryTime_s) {
            return 1;
        }
        return 0;
    }
    
    /**
     * Mirrors runSchedule for the date in nextDT, but looks for the earliest later entry whose
     * value differs from out. Returns 1 after writing nextOut and nextEventTime, or 0 so that the
     * caller tries the next day.
     */
    public byte getNextEvent(final bacnetExcpDateTime excpTime, final DateTime nextDT) {
        final DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        // Reset before the scan, as in runSchedule, so the priority comparison in
        // processNextExcpEntry starts fresh on each day.
        this.nextTemp.reset();
        for (int ind_period = 0; ind_period < 4; ++ind_period) {
            if (BACSvrScheduleClass.getExcpPeriod(this.instanceNumber, ind_period) == 0) {
                if (BACSvrScheduleClass.param_sch.i0 == 0) {
                    final int periodTag = BACSvrScheduleClass.param_sch.i1;
                    switch (periodTag) {
                        case 0: {
                            final int specY = BACSvrScheduleClass.param_sch.i2 - 1900;
                            final int specM = BACSvrScheduleClass.param_sch.i3;
                            final int specD = BACSvrScheduleClass.param_sch.i4;
                            final int specDow = BACSvrScheduleClass.param_sch.i5;
                            final int curY = std.year - 1900;
                            if (this.checkNextDate(nextDT, specY, specM, specD, specDow) != 0) {
                                final int priority = BACSvrScheduleClass.param_sch.i10;
                                if (this.processNextExcpEntry(nextDT, ind_period, priority) != 0) {
                                    this.nextTemp.isActivated = 1;
                                    this.nextTemp.periodTag = periodTag;
                                    this.nextTemp.excpNum = ind_period + 1;
                                    this.nextTemp.excpPriority = priority;
                                    // The event is dated on the day being examined, not on the
                                    // period's configured start, so updateNextEvent shows the
                                    // actual date of the change.
                                    this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
                                    this.nextTemp.startM = (nextDT.month & 0xFF);
                                    this.nextTemp.startD = (nextDT.day & 0xFF);
                                    this.nextTemp.startDow = (nextDT.dayOfWeek & 0xFF);
                                    this.nextTemp.endY = -1;
                                    this.nextTemp.endM = -1;
                                    this.nextTemp.endD = -1;
                                    this.nextTemp.endDow = -1;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                        case 1: {
                            final int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
                            final int startM = BACSvrScheduleClass.param_sch.i3;
                            final int startD = BACSvrScheduleClass.param_sch.i4;
                            final int startDow = BACSvrScheduleClass.param_sch.i5;
                            final int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
                            final int endM = BACSvrScheduleClass.param_sch.i7;
                            final int endD = BACSvrScheduleClass.param_sch.i8;
                            final int endDow = BACSvrScheduleClass.param_sch.i9;
                            if (this.checkNextDateRange(nextDT, startY, startM, startD, startDow, endY, endM, endD, endDow) != 0) {
                                final int priority2 = BACSvrScheduleClass.param_sch.i10;
                                if (this.processNextExcpEntry(nextDT, ind_period, priority2) != 0) {
                                    this.nextTemp.isActivated = 1;
                                    this.nextTemp.periodTag = periodTag;
                                    this.nextTemp.excpNum = ind_period + 1;
                                    this.nextTemp.excpPriority = priority2;
                                    this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
                                    this.nextTemp.startM = (nextDT.month & 0xFF);
                                    this.nextTemp.startD = (nextDT.day & 0xFF);
                                    this.nextTemp.startDow = (nextDT.dayOfWeek & 0xFF);
                                    this.nextTemp.endY = -1;
                                    this.nextTemp.endM = -1;
                                    this.nextTemp.endD = -1;
                                    this.nextTemp.endDow = -1;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                        case 2: {
                            final int wnMonth = BACSvrScheduleClass.param_sch.i2;
                            final int wnWeek = BACSvrScheduleClass.param_sch.i3;
                            final int wnDow = BACSvrScheduleClass.param_sch.i4;
                            if (this.checkNextWeekNDay(nextDT, wnMonth, wnWeek, wnDow) != 0) {
                                final int priority = BACSvrScheduleClass.param_sch.i10;
                                if (this.processNextExcpEntry(nextDT, ind_period, priority) != 0) {
                                    this.nextTemp.isActivated = 1;
                                    this.nextTemp.periodTag = periodTag;
                                    this.nextTemp.excpNum = ind_period + 1;
                                    this.nextTemp.excpPriority = priority;
                                    this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
                                    this.nextTemp.startM = (nextDT.month & 0xFF);
                                    this.nextTemp.startD = (nextDT.day & 0xFF);
                                    this.nextTemp.startDow = (nextDT.dayOfWeek & 0xFF);
                                    this.nextTemp.endY = -1;
                                    this.nextTemp.endM = -1;
                                    this.nextTemp.endD = -1;
                                    this.nextTemp.endDow = -1;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                    }
                }
                else if (BACSvrScheduleClass.param_sch.i0 == 1) {
                    final int calTag = BACSvrScheduleClass.param_sch.i1;
                    final int calEntryNum = BACSvrScheduleClass.param_sch.i2;
                    int calVal = 0;
                    if (BACSvrScheduleClass.param_sch.i3 == 2) {
                        calVal = 2;
                    }
                    else if (BACSvrScheduleClass.param_sch.i3 == 1) {
                        calVal = 1;
                    }
                    if (calVal != 0) {
                        final int priority = BACSvrScheduleClass.param_sch.i10;
                        if (this.processNextExcpEntry(nextDT, ind_period, priority) != 0) {
                            this.nextTemp.isActivated = 1;
                            this.nextTemp.periodTag = -1;
                            this.nextTemp.excpNum = calEntryNum;
                            this.nextTemp.excpPriority = priority;
                            this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
                            this.nextTemp.startM = (nextDT.month & 0xFF);
                            this.nextTemp.startD = (nextDT.day & 0xFF);
                            this.nextTemp.startDow = (nextDT.dayOfWeek & 0xFF);
                            this.nextTemp.endY = -1;
                            this.nextTemp.endM = -1;
                            this.nextTemp.endD = -1;
                            this.nextTemp.endDow = -1;
                        }
                    }
                }
            }
        }
        // An exception period on this day blocks the weekly entries only when it has a qualifying
        // change. Otherwise the weekly entries for the same day are tried.
        if (this.nextTemp.isActivated != 0 && this.nextTemp.entryH != -1 && this.nextTemp.entryM != -1 && this.nextTemp.entryS != -1) {
            this.setBool(KitConst.slotBACSvrSchBool_nextOut, this.nextTemp.entryValueB);
            this.updateNextEvent(this.nextTemp);
            return 1;
        }
        // The weekday comes from the cursor, not from the current date, so later days use their
        // own weekly entries.
        int dow = nextDT.dayOfWeek & 0xFF;
        if (dow == 0) {
            dow = 7;
        }
        // processNextWeeklyEntry fills the start date itself, so the exception fields must be
        // cleared first.
        this.nextTemp.reset();
        this.processNextWeeklyEntry(dow, nextDT);
        if (this.nextTemp.entryH != -1 && this.nextTemp.entryM != -1 && this.nextTemp.entryS != -1) {
            this.setBool(KitConst.slotBACSvrSchBool_nextOut, this.nextTemp.entryValueB);
            this.updateNextEvent(this.nextTemp);
            return 1;
        }
        return 0;
    }
    
    public void clearNextEvent() {
        this.nextEventTime.clear();
        // setLong is used so that the slot change is signalled. nextOut is not changed here.
        this.setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, 0L);
        this.changed(KitConst.slotBACSvrSchBool_nextEventTime);
    }
    
    /**
     * Builds day, month name and full year with the str70 separator, then hour, minute and second
     * with the str109 separator. Each value below 10 gets the str69 prefix.
     */
    public void updateNextEvent(final bacnetExcpDateTime excpTime) {
        this.nextEventTime.clear();
        if (excpTime.startD < 10) {
            this.nextEventTime.concat(KitConst.str69);
        }
        this.nextEventTime.concat(Sys_n.intStr(excpTime.startD, Sys.context));
        this.nextEventTime.concat(KitConst.str70);
        // startM indexes monthStr directly, so it must be between 0 and 14.
        this.nextEventTime.concat(BACSvrSchBool.monthStr[excpTime.startM]);
        this.nextEventTime.concat(KitConst.str70);
        this.nextEventTime.concat(Sys_n.intStr(excpTime.startY + 1900, Sys.context));
        this.nextEventTime.concat(KitConst.str70);
        if (excpTime.entryH < 10) {
            this.nextEventTime.concat(KitConst.str69);
        }
        this.nextEventTime.concat(Sys_n.intStr(excpTime.entryH, Sys.context));
        this.nextEventTime.concat(KitConst.str109);
        if (excpTime.entryM < 10) {
            this.nextEventTime.concat(KitConst.str69);
        }
        this.nextEventTime.concat(Sys_n.intStr(excpTime.entryM, Sys.context));
        this.nextEventTime.concat(KitConst.str109);
        if (excpTime.entryS < 10) {
            this.nextEventTime.concat(KitConst.str69);
        }
        this.nextEventTime.concat(Sys_n.intStr(excpTime.entryS, Sys.context));
        // The date and time are written into nextDT so that toNanos can convert them with the
        // utcOffset set in updatePoint. Dividing by 1,000,000,000 gives whole seconds.
        this.nextDT.year = (short)(excpTime.startY + 1900);
        this.nextDT.month = (byte)excpTime.startM;
        this.nextDT.day = (byte)excpTime.startD;
        this.nextDT.hour = (byte)excpTime.entryH;
        this.nextDT.minute = (byte)excpTime.entryM;
        this.nextDT.second = (byte)excpTime.entryS;
        this.setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, this.nextDT.toNanos() / 1000000000L);
        this.changed(KitConst.slotBACSvrSchBool_nextEventTime);
    }
    
    /**
     * Same wildcard rules as checkDate, applied to nextDT. Its year is masked with 0xFFFF and its
     * month, day and weekday with 0xFF, so they are read as unsigned values.
     */
    public byte checkNextDate(final DateTime nextDT, final int ymdY, final int ymdM, final int ymdD, final int ymdDow) {
        return (((nextDT.year & 0xFFFF) - 1900 == ymdY || ymdY == 255) && ((nextDT.month & 0xFF) == ymdM || ymdM == 255) && ((nextDT.day & 0xFF) == ymdD || ymdD == 255) && (ymdDow == 255 || (nextDT.dayOfWeek & 0xFF) == ymdDow || (ymdDow == 7 && (nextDT.dayOfWeek & 0xFF) == 0))) ? (byte)1 : (byte)0;
    }
    
    /**
     * Same yymmdd start test and year-month-day end test as checkDateRange, applied to the nextDT
     * date instead of the current one.
     */
    public byte checkNextDateRange(final DateTime nextDT, final int startY, final int startM, final int startD, final int startDow, final int endY, final int endM, final int endD, final int endDow) {
        final int curY = (nextDT.year & 0xFFFF) - 1900;
        final long startDate = 0L;
        long startDateCheck = 0L;
        long curDateCheck = 0L;
        if (startY != 255) {
            startDateCheck += (long)startY * 10000;
            curDateCheck += (long)curY * 10000;
        }
        if (startM != 255) {
            startDateCheck += (long)startM * 100;
            curDateCheck += (long)(nextDT.month & 0xFF) * 100;
        }
        if (startD != 255) {
            startDateCheck += (long)startD;
            curDateCheck += (long)(nextDT.day & 0xFF);
        }
        if (curDateCheck >= startDateCheck && ((curY != endY && endY != 255) ? (curY < endY) : (((nextDT.month & 0xFF) != endM && endM != 255) ? ((nextDT.month & 0xFF) < endM) : ((nextDT.day & 0xFF) <= endD || endD == 255)))) {
            return 1;
        }
        return 0;
    }
    
    /**
     * Same week blocks, odd and even month selectors and leap rule as checkWeekNDay, applied to
     * the date in nextDT.
     */
    public byte checkNextWeekNDay(final DateTime nextDT, final int wnMonth, final int wnWeek, final int wnDow) {
        if (wnMonth == 255 || (wnMonth == (nextDT.month & 0xFF) || (wnMonth == 13 && (nextDT.month & 0xFF) % 2 == 1) || (wnMonth == 14 && (nextDT.month & 0xFF) % 2 == 0))) {
            byte validDay = 0;
            switch (wnWeek) {
                case 1: {
                    if ((nextDT.day & 0xFF) >= 1 && (nextDT.day & 0xFF) <= 7) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 2: {
                    if ((nextDT.day & 0xFF) >= 8 && (nextDT.day & 0xFF) <= 14) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 3: {
                    if ((nextDT.day & 0xFF) >= 15 && (nextDT.day & 0xFF) <= 21) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 4: {
                    if ((nextDT.day & 0xFF) >= 22 && (nextDT.day & 0xFF) <= 28) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 5: {
                    if ((nextDT.day & 0xFF) >= 29 && (nextDT.day & 0xFF) <= 31) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                case 6: {
                    // last seven days of the month
                    if ((nextDT.month & 0xFF) == 2) {
                        if ((nextDT.year & 0xFFFF) % 4 == 0) {
                            if ((nextDT.day & 0xFF) >= 23 && (nextDT.day & 0xFF) <= 29) {
                                validDay = 1;
                            }
                        }
                        else if ((nextDT.day & 0xFF) >= 22 && (nextDT.day & 0xFF) <= 28) {
                            validDay = 1;
                        }
                    }
                    else if ((nextDT.month & 0xFF) == 4 || (nextDT.month & 0xFF) == 6 || (nextDT.month & 0xFF) == 9 || (nextDT.month & 0xFF) == 11) {
                        if ((nextDT.day & 0xFF) >= 24 && (nextDT.day & 0xFF) <= 30) {
                            validDay = 1;
                        }
                    }
                    else if ((nextDT.day & 0xFF) >= 25 && (nextDT.day & 0xFF) <= 31) {
                        validDay = 1;
                        break;
                    }
                    break;
                }
                // Week 255 matches any day of the month. Any other unlisted week value leaves
                // validDay at 0.
                case 255: {
                    validDay = 1;
                    break;
                }
            }
            if (validDay != 0) {
                if (wnDow == 255) {
                    return 1;
                }
                if ((nextDT.dayOfWeek & 0xFF) == wnDow || (wnDow == 7 && (nextDT.dayOfWeek & 0xFF) == 0)) {
                    return 1;
                }
            }
        }
        return 0;
    }
    
    /**
     * Example: with nextDT at 13:05:00, an entry at 13:05:00 gives 130500 < 130500, which is
     * false, so it is not upcoming; an entry at 13:05:01 is upcoming.
     */
    public byte checkNextTime(final DateTime nextDT, final int entryTime_h, final int entryTime_m, final int entryTime_s, final int entryTime_hund) {
        if (entryTime_h == 255 || entryTime_m == 255 || entryTime_s == 255) {
            return 0;
        }
        // This is the opposite of checkTime. The entry must be strictly later than nextDT's time,
        // so an entry exactly at that time does not count as upcoming, except an entry at 00:00:00
        // when nextDT is midnight (the start of a later day).
        if ((nextDT.hour & 0xFF) * 10000 + (nextDT.minute & 0xFF) * 100 + (nextDT.second & 0xFF) < entryTime_h * 10000 + entryTime_m * 100 + entryTime_s
            || (((nextDT.hour | nextDT.minute | nextDT.second) & 0xFF) == 0 && (entryTime_h | entryTime_m | entryTime_s) == 0)) {
            return 1;
        }
        return 0;
    }
    
    /**
     * Picks the earliest upcoming entry in this period whose value differs from out. Unlike
     * processExcpEntry, a value-2 entry is kept as value 2 and can be reported as the next change.
     */
    public byte processNextExcpEntry(final DateTime nextDT, final int ind_period, final int priority) {
        byte valid = 0;
        // 999999 is above any packed hhmmss time (the largest is 235959), so the first qualifying
        // entry always replaces it.
        int minTime = 999999;
        for (int ind_entry = 0; ind_entry < 8; ++ind_entry) {
            if (BACSvrScheduleClass.getExcpEntry(this.instanceNumber, ind_period, ind_entry) == 0) {
                final int entryTime_h = BACSvrScheduleClass.param_sch.i0;
                final int entryTime_m = BACSvrScheduleClass.param_sch.i1;
                final int entryTime_s = BACSvrScheduleClass.param_sch.i2;
                final int entryTime_hund = BACSvrScheduleClass.param_sch.i3;
                if (this.checkNextTime(nextDT, entryTime_h, entryTime_m, entryTime_s, entryTime_hund) != 0) {
                    int curL = 0;
                    if (BACSvrScheduleClass.param_sch.i4 == 2) {
                        curL = 2;
                    }
                    else if (BACSvrScheduleClass.param_sch.i4 == 1) {
                        curL = 1;
                    }
                    // Entries that would leave the output unchanged are skipped, so the result is
                    // the next real change and not merely the next entry.
                    if (curL != this.out) {
                        final int curTime = entryTime_h * 10000 + entryTime_m * 100 + entryTime_s;
                        // Compared with nextTemp's stored priority, so within one day a period
                        // replaces an earlier one only with a strictly lower number.
                        if (curTime < minTime && priority < this.nextTemp.excpPriority) {
                            this.nextTemp.entryH = entryTime_h;
                            this.nextTemp.entryM = entryTime_m;
                            this.nextTemp.entryS = entryTime_s;
                            this.nextTemp.entryFrac = entryTime_hund;
                            valid = 1;
                            minTime = curTime;
                            this.nextTemp.entryValueB = (byte)curL;
                        }
                    }
                }
            }
        }
        return valid;
    }
    
    /**
     * Picks the earliest upcoming weekly entry on day dow whose value differs from out. It also
     * sets the start date from nextDT, which updateNextEvent uses for the event text.
     */
    public void processNextWeeklyEntry(final int dow, final DateTime nextDT) {
        this.nextTemp.entryH = -1;
        this.nextTemp.entryM = -1;
        this.nextTemp.entryS = -1;
        this.nextTemp.entryFrac = -1;
        int minTime = 999999;
        // defaultValue stays 2 when getScheduleDef does not return 0. Otherwise it takes the
        // schedule default as 0, 1 or 2.
        int defaultValue = 2;
        if (BACSvrScheduleClass.getScheduleDef(this.instanceNumber) == 0) {
            if (BACSvrScheduleClass.param_sch.i0 == 2) {
                defaultValue = 2;
            }
            else if (BACSvrScheduleClass.param_sch.i0 == 1) {
                defaultValue = 1;
            }
            else {
                defaultValue = 0;
            }
        }
        for (int ind_entry = 0; ind_entry < 8; ++ind_entry) {
            if (BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber, dow - 1, ind_entry) == 0) {
                final int entryTime_h = BACSvrScheduleClass.param_sch.i0;
                final int entryTime_m = BACSvrScheduleClass.param_sch.i1;
                final int entryTime_s = BACSvrScheduleClass.param_sch.i2;
                final int entryTime_hund = BACSvrScheduleClass.param_sch.i3;
                if (this.checkNextTime(nextDT, entryTime_h, entryTime_m, entryTime_s, entryTime_hund) != 0) {
                    int curL = 0;
                    if (BACSvrScheduleClass.param_sch.i4 == 2) {
                        curL = 2;
                    }
                    else if (BACSvrScheduleClass.param_sch.i4 == 1) {
                        curL = 1;
                    }
                    // A value-2 weekly entry is compared as the default value. It counts as a
                    // change only when the default differs from out.
                    if (curL == 2) {
                        curL = defaultValue;
                    }
                    if (curL != this.out) {
                        final int curTime = entryTime_h * 10000 + entryTime_m * 100 + entryTime_s;
                        if (curTime < minTime) {
                            this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
                            this.nextTemp.startM = (nextDT.month & 0xFF);
                            this.nextTemp.startD = (nextDT.day & 0xFF);
                            this.nextTemp.entryH = entryTime_h;
                            this.nextTemp.entryM = entryTime_m;
                            this.nextTemp.entryS = entryTime_s;
                            this.nextTemp.entryFrac = entryTime_hund;
                            this.nextTemp.entryValueB = (byte)curL;
                            minTime = curTime;
                        }
                    }
                }
            }
        }
    }
    
    public byte regPoint() {
        // The array bound is 32, the ScheduleB length. Failing here also marks the registration as
        // failed, so updateStatus keeps the fault.
        if (this.instanceNumber < 0 || this.instanceNumber >= BACSvrSchBool.ScheduleB.length) {
            this.lastInstanceNumber = -1;
            this.regPointFailed = 1;
            return 0;
        }
        // Platforms other than V3 accept only instances 0 to 15. This rejection sets a fault cause
        // but leaves lastInstanceNumber and regPointFailed unchanged.
        if (BACnetService.isPlatformV3() == 0 && this.instanceNumber > 15) {
            super.setFaultCause(KitConst.str120);
            return 0;
        }
        // The old slot is released first. Changing instanceNumber therefore moves the
        // registration, and registering again under the same number finds its own slot free and
        // reclaims it.
        this.unregPoint();
        if (BACSvrSchBool.ScheduleB[this.instanceNumber] == null) {
            BACSvrSchBool.ScheduleB[this.instanceNumber] = this;
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
            super.setFaultCause(KitConst.str5);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            this.lastInstanceNumber = this.instanceNumber;
            this.regPointFailed = 0;
            return 1;
        }
        // The slot is held by another point. This point stays unregistered until updateStatus
        // retries on a later cycle.
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        super.setFaultCause(KitConst.str8);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        this.lastInstanceNumber = -1;
        this.regPointFailed = 1;
        return 0;
    }
    
    public void unregPoint() {
        // -1 means no slot is held. Returning here keeps a slot that was claimed by another point.
        if (this.lastInstanceNumber == -1) {
            return;
        }
        BACSvrSchBool.ScheduleB[this.lastInstanceNumber] = null;
        this.lastInstanceNumber = -1;
    }
    
    public byte isValidInstNumber() {
        // Matches only when the slot holds this exact object. The index is not checked against the
        // table size, so callers bound instanceNumber first, as updateStatus does with
        // isValidMaxInstance.
        return (this.instanceNumber < 0) ? (byte)0 : ((BACSvrSchBool.ScheduleB[this.instanceNumber] != this) ? (byte)0 : (byte)1);
    }
    
    /**
     * status selects the text: 0 for an exception, 1 to 7 for the weekly day, 8 for the default
     * and 9 for outside the effective period. Cases 0 to 7 end with the entry time taken from
     * time.
     */
    public void updateEvent(final int status, final bacnetExcpDateTime time) {
        this.currentEvent.copyFromStr(KitConst.str112);
        switch (status) {
            case 0: {
                this.currentEvent.concat(KitConst.str113);
                this.currentEvent.concat(KitConst.str76);
                // Subtracting -1 shifts periodTag from the range -1 to 2 into 0 to 3. Case 0 is a
                // calendar reference shown by its number, then a date, a date range and a
                // week-n-day pattern. Any other periodTag adds nothing.
                switch (time.periodTag - -1) {
                    case 0: {
                        this.currentEvent.concat(KitConst.str114);
                        this.currentEvent.concat(Sys_n.intStr(time.excpNum, Sys.context));
                        break;
                    }
                    case 1: {
                        // Fields equal to 255 are shown as str77. Other values below 10 get the
                        // str69 prefix before the number.
                        if (time.startD == 255) {
                            this.currentEvent.concat(KitConst.str77);
                        }
                        else {
                            if (time.startD < 10) {
                                this.currentEvent.concat(KitConst.str69);
                            }
                            this.currentEvent.concat(Sys_n.intStr(time.startD, Sys.context));
                        }
                        this.currentEvent.concat(KitConst.str78);
                        if (time.startM == 255) {
                            this.currentEvent.concat(KitConst.str77);
                        }
                        else {
                            if (time.startM < 10) {
                                this.currentEvent.concat(KitConst.str69);
                            }
                            this.currentEvent.concat(Sys_n.intStr(time.startM, Sys.context));
                        }
                        this.currentEvent.concat(KitConst.str78);
                        if (time.startY == 255) {
                            this.currentEvent.concat(KitConst.str77);
                            break;
                        }
                        this.currentEvent.concat(Sys_n.intStr(time.startY + 1900, Sys.context));
                        break;
                    }
                    case 2: {
                        if (time.startD == 255) {
                            this.currentEvent.concat(KitConst.str77);
                        }
                        else {
                            if (time.startD < 10) {
                                this.currentEvent.concat(KitConst.str69);
                            }
                            this.currentEvent.concat(Sys_n.intStr(time.startD, Sys.context));
                        }
                        this.currentEvent.concat(KitConst.str78);
                        if (time.startM == 255) {
                            this.currentEvent.concat(KitConst.str77);
                        }
                        else {
                            if (time.startM < 10) {
                                this.currentEvent.concat(KitConst.str69);
                            }
                            this.currentEvent.concat(Sys_n.intStr(time.startM, Sys.context));
                        }
                        this.currentEvent.concat(KitConst.str78);
                        if (time.startY == 255) {
                            this.currentEvent.concat(KitConst.str77);
                        }
                        else {
                            this.currentEvent.concat(Sys_n.intStr(time.startY + 1900, Sys.context));
                        }
                        this.currentEvent.concat(KitConst.str79);
                        if (time.endD == 255) {
                            this.currentEvent.concat(KitConst.str77);
                        }
                        else {
                            if (time.endD < 10) {
                                this.currentEvent.concat(KitConst.str69);
                            }
                            this.currentEvent.concat(Sys_n.intStr(time.endD, Sys.context));
                        }
                        this.currentEvent.concat(KitConst.str78);
                        if (time.endM == 255) {
                            this.currentEvent.concat(KitConst.str77);
                        }
                        else {
                            if (time.endM < 10) {
                                this.currentEvent.concat(KitConst.str69);
                            }
                            this.currentEvent.concat(Sys_n.intStr(time.endM, Sys.context));
                        }
                        this.currentEvent.concat(KitConst.str78);
                        if (time.endY == 255) {
                            this.currentEvent.concat(KitConst.str77);
                            break;
                        }
                        this.currentEvent.concat(Sys_n.intStr(time.endY + 1900, Sys.context));
                        break;
                    }
                    case 3: {
                        // Reads the week-n-day layout from runSchedule: startM is the month
                        // selector, startD the week and startDow the weekday. Week 6 gets its own
                        // text, str83.
                        if (time.startM == 255) {
                            this.currentEvent.concat(KitConst.str80);
                        }
                        else {
                            this.currentEvent.concat(BACSvrSchBool.monthStr[time.startM]);
                            this.currentEvent.concat(KitConst.str81);
                        }
                        if (time.startD == 255) {
                            this.currentEvent.concat(KitConst.str82);
                        }
                        else if (time.startD == 6) {
                            this.currentEvent.concat(KitConst.str83);
                        }
                        else {
                            this.currentEvent.concat(KitConst.str84);
                            this.currentEvent.concat(Sys_n.intStr(time.startD, Sys.context));
                            this.currentEvent.concat(KitConst.str81);
                        }
                        if (time.startDow == 255) {
                            this.currentEvent.concat(KitConst.str115);
                            break;
                        }
                        // startDow must be between 1 and 7 here, because dowStr is indexed by
                        // startDow - 1.
                        this.currentEvent.concat(BACSvrSchBool.dowStr[time.startDow - 1]);
                        break;
                    }
                }
                this.currentEvent.concat(KitConst.str75);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // Example: status 3 uses dowStr[2], the third day in the 1-to-7 numbering.
                this.currentEvent.concat(BACSvrSchBool.dowStr[status - 1]);
                this.currentEvent.concat(KitConst.str75);
                break;
            }
            case 8: {
                // The default and outside-period cases have no entry time, so the method signals
                // the slot and returns before the time is appended.
                this.currentEvent.concat(KitConst.str116);
                this.changed(KitConst.slotBACSvrSchBool_currentEvent);
                return;
            }
            case 9: {
                this.currentEvent.concat(KitConst.str117);
                this.changed(KitConst.slotBACSvrSchBool_currentEvent);
                return;
            }
        }
        this.currentEvent.concat(KitConst.str118);
        if (time.entryH < 10) {
            this.currentEvent.concat(KitConst.str69);
        }
        this.currentEvent.concat(Sys_n.intStr(time.entryH, Sys.context));
        this.currentEvent.concat(KitConst.str109);
        if (time.entryM < 10) {
            this.currentEvent.concat(KitConst.str69);
        }
        this.currentEvent.concat(Sys_n.intStr(time.entryM, Sys.context));
        this.currentEvent.concat(KitConst.str109);
        if (time.entryS < 10) {
            this.currentEvent.concat(KitConst.str69);
        }
        this.currentEvent.concat(Sys_n.intStr(time.entryS, Sys.context));
        this.changed(KitConst.slotBACSvrSchBool_currentEvent);
    }
    
    /**
     * Example on a platform other than V3 with svrCount_schB equal to 10: instances 0 to 9 pass;
     * 12 fails the count check and 16 fails the platform maximum of 15.
     */
    public byte isValidMaxInstance(final int instanceNumber) {
        final int maxInstance = (BACnetService.isPlatformV3() != 0) ? 31 : 15;
        final boolean validInstanceNumber = instanceNumber >= 0 && instanceNumber <= maxInstance;
        final boolean validCount = instanceNumber < BACServerNetwork.svrCount_schB;
        return (validInstanceNumber && validCount) ? ((byte)1) : 0;
    }
    
    public void _iInit() {
        // The base initialisation runs first, and type is then set to this class's own type.
        super._iInit();
        this.type = KitConst.typeBACSvrSchBool;
        this.instanceNumber = -1;
        // The buffers are sized before anything is copied into them: 64 for objName and 256 for
        // each event text.
        this.objName._iInit(64);
        this.objName.copyFromStr(KitConst.str5);
        this.out = 0;
        this.currentEvent._iInit(256);
        this.currentEvent.copyFromStr(KitConst.str5);
        this.nextEventTime._iInit(256);
        this.nextEventTime.copyFromStr(KitConst.str5);
        this.nextEventSeconds = 0L;
        this.nextOut = 0;
        this.firmwareMatched = 0;
        this.nextTemp._iInit();
        this.checkStateCounter = 0L;
        // The defaults check status every 5 s and update the point every 1 s. start resets the
        // counters.
        this.checkStateTimeout = 5L;
        this.lastInstanceNumber = -1;
        this.updateCounter = 0L;
        this.updateTimeout = 1L;
        this.regPointFailed = 0;
        this.initObjName = 0;
        this.onPointUpdate = 0;
        this.started = 0;
        this.startupWrite = 1;
        this.excpTemp._iInit();
        this.nextDT._iInit();
    }
    
    static {
        // Thirty-two slots, matching the largest instance number of 31 allowed on V3 by
        // isValidMaxInstance.
        BACSvrSchBool.ScheduleB = new BACSvrSchBool[32];
        BACSvrSchBool.monthStr = new StrRef[] { KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, KitConst.str96, KitConst.str97, KitConst.str98, KitConst.str99, KitConst.str100 };
        BACSvrSchBool.dowStr = new StrRef[] { KitConst.str101, KitConst.str102, KitConst.str103, KitConst.str104, KitConst.str105, KitConst.str106, KitConst.str107 };
    }
}
