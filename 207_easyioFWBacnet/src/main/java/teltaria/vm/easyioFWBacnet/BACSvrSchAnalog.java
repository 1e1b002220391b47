/*
 * Runs one analog schedule object of a local BACnet server. It checks its own status, registers
 * itself in a shared table keyed by instance number, and on a timer works out the schedule's
 * current value and the next value change. Schedule data comes from BACSvrScheduleClass getters,
 * each of which fills the shared BACSvrScheduleClass.param_sch; every value must be copied into a
 * local before the next getter call overwrites it. execute drives the work: updateStatus runs
 * every checkStateTimeout seconds and updatePoint every updateTimeout seconds. updatePoint then
 * runs runSchedule (exceptions, then the weekly schedule, then the default) and a forward search
 * for the next event.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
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

public class BACSvrSchAnalog
    extends FwPoint
{
    /**
     * Gate for periodic updates. It returns 1 only when the point is enabled, has a non-negative
     * instance number and the server network has been created. It does not check that the instance
     * number is in the platform's range; updateStatus and regPoint do that.
     */
    public byte isConfigOk()
    {
        return (enable != 0 && instanceNumber >= 0 && BACServerNetwork.net != null) ? (byte) 1 : (byte) 0;
    }

    /**
     * Sets firmwareMatched from the platform version string. If the platform service is not found,
     * the flag keeps its value, which _iInit sets to 1.
     */
    public void checkFirmware()
    {
        EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);

        if (platform != null)
        {
            // firmwareMatched becomes 1 when the version string does not start with
            // KitConst.str59, and 0 when it does.
            if (Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str59, Sys.context) != 1)
                firmwareMatched = 1;
            else
                firmwareMatched = 0;
        }
    }

    /**
     * With no firmware match, start leaves the point in status 2 with its fault cause set and
     * never sets started. execute and changed then skip all schedule work.
     */
    public void start()
    {
        // check firmware
        if (firmwareMatched != 1)
        {
            // start returns here, so the counters and instanceStart below keep their _iInit
            // values.
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str102);
            return;
        }

        // set initial status
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        // Both timers start now, so the first status check comes checkStateTimeout seconds after
        // start and the first update updateTimeout seconds after start.
        checkStateCounter = Sys_n.ticks(Sys.context);
        updateCounter = Sys_n.ticks(Sys.context);

        // updatePoint is only called from execute while started is nonzero.
        started = 1;

        // flag startup actions
        initObjName = 1;
        startupWrite = 1;

        // instanceStart is the lowest instance number allowed on this platform and the base
        // subtracted to index ScheduleA. With 32, instance 40 maps to slot 8; with 16, instance 20
        // maps to slot 4. regPoint, unregPoint and isValidInstNumber all depend on it being set
        // here first.
        if (BACnetService.isPlatformV3() != 0)  instanceStart = 32;
        else instanceStart = 16;
    }

    /**
     * Frees this point's ScheduleA slot, if it holds one, so another point can register the same
     * instance number.
     */
    public void stop()
    {
        unregPoint();
    }

    /**
     * Runs once per app cycle. It relies on tick deltas instead of cycle counts, so the intervals
     * do not depend on how often the cycle runs.
     */
    public void execute()
    {
        // Without a firmware match, even the superclass execute is skipped.
        if (firmwareMatched != 1) return;

        super.execute();

        // check state
        if (Sys_n.ticks(Sys.context) - checkStateCounter >= (checkStateTimeout * 1000000000L))
        {
            // The tick delta is compared against seconds times 1e9, so ticks are counted in
            // nanoseconds. With checkStateTimeout 5, the status chain runs about every 5 seconds.
            // The counter is reset after the call, so the time updateStatus takes is not counted
            // toward the next interval.
            updateStatus();
            checkStateCounter = Sys_n.ticks(Sys.context);
        }

        // update
        if (Sys_n.ticks(Sys.context) - updateCounter >= (updateTimeout * 1000000000L))
        {
            // The schedule is evaluated only when the configuration gate passes, the last status
            // check left status at 0, and start has run. Any fault set by updateStatus therefore
            // freezes out, nextOut and the event strings until a later check clears it.
            if (isConfigOk() != 0 && status == 0 && started != 0)
            {
                // onPointUpdate is 1 only while updatePoint runs. Anything reacting to the slot
                // changes fired inside it can read the flag to tell those changes apart from user
                // edits.
                onPointUpdate = 1;
                updatePoint();
                onPointUpdate = 0;
            }

            updateCounter = Sys_n.ticks(Sys.context);
        }
    }

    /**
     * Slot change hook. The slot names are compared by reference against KitConst string
     * constants, not by content.
     */
    public void changed(Slot slot)
    {
        if (firmwareMatched != 1)
        {
            // With no firmware match, only these two slots reach the superclass handler; every
            // other change is dropped.
            if (slot.name == KitConst.str61 ||
                slot.name == KitConst.str62)
            {
                super.changed(slot);
            }

            return;
        }

        // The superclass sees the change first, so its effects apply before any re-registration
        // below.
        super.changed(slot);

        if (slot.name == KitConst.str0) {}

        // A change to either of these two slots triggers re-registration, but only while
        // isConfigOk holds. regPoint first frees the old slot, so changing the instance number
        // moves the point to its new table entry at once instead of waiting for the next status
        // check.
        if (isConfigOk() != 0)
        {
            if (slot.name == KitConst.str25 ||
                slot.name == KitConst.str26)
            {
                regPoint();
            }
        }
    }

    /**
     * Walks a fixed chain of preconditions and stops at the first one that fails. Each failure
     * sets a status, a fault cause and a faultCause change notice, then returns. The order
     * matters: a missing service is reported before a missing network, and that before network
     * status, and so on. Only the last step can set status 0.
     */
    public void updateStatus()
    {
        BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);

        // The BACnet service is looked up fresh on every check, so removing it during runtime is
        // caught on the next interval.
        if (svc == null)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str1);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

            return;
        }

        if (BACServerNetwork.net == null)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str2);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

            return;
        }

        // Any nonzero status on the network component counts as a failure here.
        if (((FwNetwork)BACServerNetwork.net).status != 0)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str3);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

            return;
        }

        // Both the IP and the MS/TP service status must be nonzero to fail. One of them at 0 is
        // enough to continue.
        if (BACServerNetwork.net.ipServiceStatus != 0 && BACServerNetwork.net.mstpServiceStatus != 0)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str4);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

            return;
        }

        // Disabling is the only case that sets status 3, and its fault cause is KitConst.str5, the
        // same constant used on success.
        if (enable != 1)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
            setFaultCause(KitConst.str5);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

            return;
        }

        // Example: on a non-V3 platform with svrCount_schA = 4, only instances 16 to 19 pass.
        // Instance 20 gets index 4, which is not below 4, so this check fails.
        if (instanceNumber < 0 || isValidMaxInstance(instanceNumber) != 1)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str6);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

            return;
        }

        // A point that has never registered, or lost its slot, tries to register here. A
        // registration that fails inside regPoint sets regPointFailed and is then reported by the
        // check below.
        if (lastInstanceNumber < 0) regPoint();

        // Confirms this point still owns its ScheduleA slot. If another point took the slot,
        // ownership is dropped: clearing lastInstanceNumber makes the next check call regPoint
        // again.
        if (isValidInstNumber() != 1)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str7);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

            lastInstanceNumber = -1;
            regPointFailed = 1;

            return;
        }

        // After a failed registration, the OK state below is only restored by a successful
        // regPoint, which clears this flag.
        if (regPointFailed != 0) return;

        // Every check passed, so status 0 is re-asserted on each interval. This also clears a
        // fault left by an earlier check.
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }

    /**
     * One update pass. It refreshes objName, evaluates the effective period and the schedule, then
     * searches up to eight days ahead for the next value change. The steps share the excpTemp,
     * nextTemp and nextDT fields, so their order is fixed.
     */
    public void updatePoint()
    {
        // This range check runs again because updateStatus only runs every checkStateTimeout
        // seconds, and the instance number may have changed since.
        if (isValidMaxInstance(instanceNumber) != 1) return;

        // update objName
        if (BACSvrScheduleClass.getScheduleName(instanceNumber) == 0 && BACSvrScheduleClass.param_sch.s0 != null)
        {
            // objName is overwritten on every pass where the name lookup returns 0 with a non-null
            // string. A local edit to objName therefore lasts at most one update interval.
            objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
            changed(KitConst.slotBACSvrSchAnalog_objName);
        }

        // Without the date-time service nothing below can be evaluated. out, currentEvent and the
        // next-event slots then keep their last values.
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        if (dtStd == null) return;

        // The effective period is read once; if the read does not return 0, this pass makes no
        // more changes after the name refresh. Years are stored as offsets from 1900, so 2024
        // becomes 124 and matches the DateTimeServiceStd year minus 1900.
        if(BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0)
        {
            // bacnet y+1900 vs dts y+1900
            int startY = BACSvrScheduleClass.param_sch.i0 - 1900;
            int startM = BACSvrScheduleClass.param_sch.i1;
            int startD = BACSvrScheduleClass.param_sch.i2;
            int startW = BACSvrScheduleClass.param_sch.i3;
            int endY = BACSvrScheduleClass.param_sch.i4 - 1900;
            int endM = BACSvrScheduleClass.param_sch.i5;
            int endD = BACSvrScheduleClass.param_sch.i6;
            int endW = BACSvrScheduleClass.param_sch.i7;
            int nowY = dtStd.year - 1900;

            // Inside the effective period the full schedule runs. Outside it, the value falls back
            // to the schedule default, but only when the default can be read; otherwise out keeps
            // its last value while currentEvent still reports event 9.
            if (checkDateRange(startY, startM, startD, startW, endY, endM, endD, endW) != 0)
            {
                runSchedule();
            }
            else if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
            {
                // set out
                setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);

                // set present value
                BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);

                // update event: outside effective period
                updateEvent(9, excpTemp);
                excpTemp.reset();
            }

            // The next-event search starts from the current instant. utcOffset is copied first so
            // that fromNanos produces local calendar fields matching dtStd.
            nextDT.reset();
            nextDT.utcOffset = dtStd.utcOffset;
            nextDT.fromNanos(dtStd.nanos);

            //find next event
            boolean match = false;
            // Probes today from the current time of day, then each of the next seven days from
            // midnight. The first day that has a future change wins, and the loop stops at once.
            for (int nextDay = 0; nextDay < 8; nextDay++)
            {
              if (getNextEvent(excpTemp, nextDT) != 0)
              {
                match = true;
                break;
              }
              // Example: with nextDay 0 the probe moves to now plus 86400 seconds, then the time
              // of day is forced to 00:00:00. Because checkNextTime requires an entry strictly
              // later than the probe time, an entry at exactly 00:00:00 on a probed day is not
              // picked.
              nextDT.fromNanos(dtStd.nanos + (nextDay + 1)*86400000000000L);
              nextDT.hour = 0;
              nextDT.minute = 0;
              nextDT.second = 0;
            }

            // When no change is found within the window, nextEventTime and nextEventSeconds are
            // cleared; nextOut keeps its last value.
            if(!match)  clearNextEvent();
        }
    }

    /**
     * Works out the current value in three steps. First, the exception periods 0 to 3 are scanned,
     * and the winning entry is the one with the lowest priority number among those already started
     * today. Only if no exception applies, today's weekly entries are used. Only if there is no
     * weekly entry either, the schedule default is used. Each step writes out and pushes it as the
     * BACnet present value.
     */
    public void runSchedule()
    {
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        //init
        excpTemp.reset();

        //get exception period
        for (int i = 0; i < 4; i++)
        {
            // Each exception period is read into param_sch. Periods whose read does not return 0
            // are skipped.
            if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) == 0)
            {
                //process calendar entry
                if (BACSvrScheduleClass.param_sch.i0 == 0)
                {
                    // All calendar fields and, further down, the priority are copied into locals
                    // before processExcpEntry runs. processExcpEntry calls getExcpEntry, which
                    // overwrites param_sch.
                    int bacType = BACSvrScheduleClass.param_sch.i1;

                    // bacnet y+1900 vs dts y+1900
                    int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
                    int startM = BACSvrScheduleClass.param_sch.i3;
                    int startD = BACSvrScheduleClass.param_sch.i4;
                    int startW = BACSvrScheduleClass.param_sch.i5;
                    int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
                    int endM = BACSvrScheduleClass.param_sch.i7;
                    int endD = BACSvrScheduleClass.param_sch.i8;
                    int endW = BACSvrScheduleClass.param_sch.i9;
                    int nowY = dtStd.year - 1900;

                    switch (bacType)
                    {
                      case 0: // date
                          if (checkDate(startY, startM, startD, startW) != 0)
                          {
                              // The priority lives in i10 for every entry kind. It is passed to
                              // processExcpEntry, which rejects it unless it is strictly lower
                              // than the priority already held by excpTemp.
                              int priority = BACSvrScheduleClass.param_sch.i10;
                              // A period only activates when it matches today and also has an
                              // entry whose start time has already passed today. A matching date
                              // with only later entries does not count yet.
                              if(processExcpEntry(i, priority) != 0)
                              {
                                  excpTemp.isActivated = 1;
                                  excpTemp.periodTag = bacType;
                                  excpTemp.excpNum = i + 1;
                                  excpTemp.excpPriority = priority;
                                  excpTemp.startY = startY;
                                  excpTemp.startM = startM;
                                  excpTemp.startD = startD;
                                  excpTemp.startDow = startW;
                                  // End fields are -1 for a single date; updateEvent only prints
                                  // them for the date-range tag.
                                  excpTemp.endY = -1;
                                  excpTemp.endM = -1;
                                  excpTemp.endD = -1;
                                  excpTemp.endDow = -1;
                              }
                          }
                      break;

                      case 1: // date range
                          if (checkDateRange(startY, startM, startD, startW, endY, endM, endD, endW) != 0)
                          {
                              int priority = BACSvrScheduleClass.param_sch.i10;
                              if(processExcpEntry(i, priority) != 0)
                              {
                                  excpTemp.isActivated = 1;
                                  excpTemp.periodTag = bacType;
                                  excpTemp.excpNum = i + 1;
                                  excpTemp.excpPriority = priority;
                                  excpTemp.startY = startY;
                                  excpTemp.startM = startM;
                                  excpTemp.startD = startD;
                                  excpTemp.startDow = startW;
                                  excpTemp.endY = endY;
                                  excpTemp.endM = endM;
                                  excpTemp.endD = endD;
                                  excpTemp.endDow = endW;
                              }
                          }
                      break;

                      case 2: // week and day
                          if (checkWeekNDay(startM, startD, startW) != 0)
                          {
                              int priority = BACSvrScheduleClass.param_sch.i10;
                              if(processExcpEntry(i, priority) != 0)
                              {
                                  excpTemp.isActivated = 1;
                                  excpTemp.periodTag = bacType;
                                  excpTemp.excpNum = i + 1;
                                  excpTemp.excpPriority = priority;
                                  excpTemp.startY = -1;
                                  excpTemp.startM = startM;
                                  excpTemp.startD = startD;
                                  excpTemp.startDow = startW;
                                  excpTemp.endY = -1;
                                  excpTemp.endM = -1;
                                  excpTemp.endD = -1;
                                  excpTemp.endDow = -1;
                              }
                          }
                      break;
                    }
                }
                else if (BACSvrScheduleClass.param_sch.i0 == 1)
                {
                    // For a calendar reference, only the option value decides whether the period
                    // applies; the referenced instance number is read but not tested. listIndex is
                    // shown as the exception number instead of i + 1.
                    int calObjInst = BACSvrScheduleClass.param_sch.i1;
                    int listIndex = BACSvrScheduleClass.param_sch.i2; // array entry
                    int opt = BACSvrScheduleClass.param_sch.i3;
                    int specEvent = 0;
                    if (opt == 2)
                        specEvent = 2;
                    else if (opt == 1)
                        specEvent = 1;

                    // Only option values 1 and 2 activate the period; any other value skips it.
                    if (specEvent != 0)
                    {
                        int priority = BACSvrScheduleClass.param_sch.i10;
                        if(processExcpEntry(i, priority) != 0)
                        {
                            excpTemp.isActivated = 1;
                            excpTemp.periodTag = -1;
                            excpTemp.excpNum = listIndex;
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
            }
        }

        // The exception wins only when a period activated and the final entry times are all set. A
        // period whose last winning entry had an invalid value leaves the times at -1 and falls
        // through to the weekly schedule.
        if (excpTemp.isActivated != 0 && excpTemp.entryH != -1 && excpTemp.entryM != -1 && excpTemp.entryS != -1)
        {
            // set out
            setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);

            // set present value
            BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);

            // update active event
            updateEvent(0, excpTemp);
        }
        else
        {
            // local interface show dayOfWeek 0-6, bacnet show 1-7
            int localDow;
            // dtStd reports 0 to 6 with 0 mapped to 7 here, so localDow is 1 to 7. The weekly
            // table is read at localDow - 1, and updateEvent uses localDow as its event code.
            if ((dtStd.dayOfWeek & 0xff) == 0) localDow = 7;
            else localDow = dtStd.dayOfWeek & 0xff;

            // check weekly schedule
            excpTemp.reset();
            // excpTemp is reset before the weekly scan so that values left over from the exception
            // pass cannot win the time comparison.
            processWeeklyEntry(localDow);
            if (excpTemp.entryH != -1 && excpTemp.entryM != -1 && excpTemp.entryS != -1)
            {
                // set out
                setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);

                // set present value
                BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);

                // update active event
                updateEvent(localDow, excpTemp);
            }
            else
            {
                // fall back to schedule default
                if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
                {
                    // set out
                    setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);

                    // set present value
                    BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
                }

                // update active event
                updateEvent(8, excpTemp);
            }
        }
    }

    /**
     * Returns 1 when the given exception period has an entry that has started today and holds a
     * valid value. The latest started entry sets excpTemp's entry time and value. The priority
     * test is against excpTemp.excpPriority, which the caller raises after each activated period,
     * so a later period only replaces an earlier one with a strictly lower number.
     */
    public byte processExcpEntry(int period, int priority)
    {
        byte inRange = 0;
        int hh = -1;
        int mm = -1;
        int ss = -1;
        int ff = -1;

        // Scans up to eight entries per period; unreadable slots are skipped.
        for (int i = 0; i < 8; i++)
        {
            if (BACSvrScheduleClass.getExcpEntry(instanceNumber, period, i) == 0)
            {
                int h = BACSvrScheduleClass.param_sch.i0;
                int m = BACSvrScheduleClass.param_sch.i1;
                int s = BACSvrScheduleClass.param_sch.i2;
                int f = BACSvrScheduleClass.param_sch.i3;

                if (checkTime(h, m, s, f) != 0)
                {
                    int currentEntryTime = h * 10000 + m * 100 + s;
                    // The time is packed as HHMMSS in decimal. With hh, mm and ss at -1 this gives
                    // -10101, so the first started entry always beats it. Example: 07:30:00 packs
                    // to 73000.
                    int prevEntryTime = hh * 10000 + mm * 100 + ss;
                    // Only an entry later than the best so far wins, so the result is the most
                    // recent switch time, whatever the order of the entries.
                    if (currentEntryTime > prevEntryTime && priority < excpTemp.excpPriority)
                    {
                        // The value is stored before the validity test, so an invalid winning
                        // entry still leaves its value in excpTemp, but with the entry times set
                        // to -1.
                        excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;

                        // an invalid value clears the entry
                        if (Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0)
                        {
                            hh = h;
                            mm = m;
                            ss = s;
                            ff = f;

                            inRange = 1;
                        }
                        else
                        {
                            hh = -1;
                            mm = -1;
                            ss = -1;
                            ff = -1;

                            inRange = 0;
                        }

                        excpTemp.entryH = hh;
                        excpTemp.entryM = mm;
                        excpTemp.entryS = ss;
                        excpTemp.entryFrac = ff;
                    }
                }
            }
        }

        return inRange;
    }

    /**
     * Picks the latest weekly entry for localDow that has already started today, using excpTemp's
     * entry fields as the running best. The time fields stay -1 when none qualifies, and
     * runSchedule reads that as no weekly entry.
     */
    public void processWeeklyEntry(int localDow)
    {
        excpTemp.entryH = -1;
        excpTemp.entryM = -1;
        excpTemp.entryS = -1;
        excpTemp.entryFrac = -1;

        for (int i = 0; i < 8; i++)
        {
            // Weekly days are indexed 0 to 6, which is why the 1-to-7 localDow is shifted down.
            if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, localDow - 1, i) == 0)
            {
                int h = BACSvrScheduleClass.param_sch.i0;
                int m = BACSvrScheduleClass.param_sch.i1;
                int s = BACSvrScheduleClass.param_sch.i2;
                int f = BACSvrScheduleClass.param_sch.i3;

                if (checkTime(h, m, s, f) != 0)
                {
                    int currentEntryTime = h * 10000 + m * 100 + s;
                    // With the fields at -1 this is -10101, so the first started entry always
                    // beats it. An invalid value later sets the fields back to -1, so an
                    // earlier-timed valid entry scanned afterwards can win again.
                    int prevEntryTime = excpTemp.entryH * 10000 + excpTemp.entryM * 100 + excpTemp.entryS;
                    if (currentEntryTime > prevEntryTime)
                    {
                        excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
                        // an invalid value clears the entry
                        if (Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0)
                        {
                            excpTemp.entryH = h;
                            excpTemp.entryM = m;
                            excpTemp.entryS = s;
                            excpTemp.entryFrac = f;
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

    // bacnet y+1900 vs dts y+1900
    public byte checkDate(int y, int m, int d, int w)
    {
        // Matches today against a single date. 255 in any field is a wildcard, and w 7 also
        // matches dayOfWeek 0. Example: y 124, m 255, d 25, w 255 matches the 25th of every month
        // in 2024. No other day-of-week mapping is applied.
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        if (((dtStd.year - 1900 == y) || (y == 255)) &&
            (((dtStd.month & 0xff) == m) || (m == 255)) &&
            (((dtStd.day & 0xff) == d) || (d == 255)) &&
            ((w == 255) || (((dtStd.dayOfWeek & 0xff) == w) || ((w == 7) && ((dtStd.dayOfWeek & 0xff) == 0)))))
        {
            return 1;
        }
        return 0;
    }

    /**
     * Tests whether today lies between a start date and an end date. The start side is compared as
     * a packed YYYYMMDD-style number built only from the fields that are not 255. The end side is
     * compared field by field.
     */
    public byte checkDateRange(int sY, int sM, int sD, int sW, int eY, int eM, int eD,int eW)
    {
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        // The start weekday and end weekday arguments are not used in the comparison.
        int nowY = dtStd.year - 1900;
        long nowDateSyntax = 0, startDateSyntax = 0, endDateSyntax = 0;

        // Wildcard start fields are left out of both sums, so they do not constrain the start.
        // Example: start 124/3/10 gives 1240310, and today 2024-05-01 gives 1240501, so the start
        // test passes.
        if (sY != 255)
        {
            startDateSyntax += (long) sY * 10000;
            nowDateSyntax += (long) nowY * 10000;
        }

        if (sM != 255)
        {
            startDateSyntax += (long) sM * 100;
            nowDateSyntax += (long) (dtStd.month & 0xff) * 100;
        }

        if (sD != 255)
        {
            startDateSyntax += (long) sD;
            nowDateSyntax += (long) (dtStd.day & 0xff);
        }

        // End checks, continuing the example. With end 124/6/30, the years are equal, so the
        // months decide: 5 < 6 returns 1. If the end month were 5, the day would decide: 1 <= 30.
        // A differing end year decides alone, even when the months would disagree.
        if (nowDateSyntax >= startDateSyntax)
        {
            // different specified end year: compare years
            if(nowY != eY && eY != 255)
            {
                if (nowY < eY) return 1;
            }
            // different specified end month: compare months
            else if((dtStd.month & 0xff) != eM && eM != 255)
            {
                if ((dtStd.month & 0xff) < eM) return 1;
            }
            // same end month: compare days
            else if((dtStd.day & 0xff) <= eD || eD == 255)
            {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Matches today against a month, week-of-month and weekday pattern. runSchedule passes its
     * startD value as w and its startW value as d.
     */
    public byte checkWeekNDay(int m, int w, int d)
    {
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        // check month
        if (m == 255 || m == (dtStd.month & 0xff) || (m == 13 && (dtStd.month & 0xff) % 2 == 1) || (m == 14 && (dtStd.month & 0xff) % 2 == 0))
        {
            // Month codes: 255 matches any month, 13 matches odd months and 14 matches even
            // months. Otherwise the month must match exactly.
            boolean weekOfMonth = false;
            int nowDay = dtStd.day & 0xff;

            // check week
            switch (w-1)
            {
                // Weeks 1 to 5 are fixed day blocks: days 1 to 7, 8 to 14, 15 to 21, 22 to 28, and
                // 29 to 31.
                case 0: if(nowDay >= 1 && nowDay <= 7) weekOfMonth = true; break;
                case 1: if(nowDay >= 8 && nowDay <= 14) weekOfMonth = true; break;
                case 2: if(nowDay >= 15 && nowDay <= 21) weekOfMonth = true; break;
                case 3: if(nowDay >= 22 && nowDay <= 28) weekOfMonth = true; break;
                case 4: if(nowDay >= 29 && nowDay <= 31) weekOfMonth = true; break;
                // Week 6 is the last seven days of the month: February 23 to 29 in years divisible
                // by 4, otherwise 22 to 28; 24 to 30 for the 30-day months; and 25 to 31 for the
                // rest.
                case 5:
                    if((dtStd.month & 0xff) == 2)
                    {
                        // The leap-year test only checks divisibility by 4.
                        if(dtStd.year%4 == 0) // leap year
                        {
                            if(nowDay >= 23 && nowDay <= 29) weekOfMonth = true;
                        }
                        else
                        {
                            if(nowDay >= 22 && nowDay <= 28) weekOfMonth = true;
                        }
                    }
                    else if((dtStd.month & 0xff) == 4 || (dtStd.month & 0xff) == 6 || (dtStd.month & 0xff) == 9 || (dtStd.month & 0xff) == 11)
                    {
                        if(nowDay >= 24 && nowDay <= 30) weekOfMonth = true;
                    }
                    else
                    {
                        if(nowDay >= 25 && nowDay <= 31) weekOfMonth = true;
                    }
                    break;
                // Any w outside 1 to 6 matches only when it is 255; other values never match.
                default: if(w == 255) weekOfMonth = true; break;
            }

            if(weekOfMonth)
            {
                // check day
                if(d == 255) return 1;
                else if((dtStd.dayOfWeek & 0xff) == d || ((d == 7) && ((dtStd.dayOfWeek & 0xff) == 0))) return 1;
            }
        }
        return 0;
    }

    /**
     * Returns 1 when an entry time has already been reached today; any 255 among hours, minutes or
     * seconds makes the entry never match. Example: at 08:30:00, packed as 83000, an entry at
     * 07:00:00 (70000) matches and one at 09:00:00 (90000) does not. The fraction argument is
     * ignored.
     */
    public byte checkTime(int h, int m, int s, int f)
    {
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        // check time
        if ((h == 255) || (m == 255) || (s == 255)) return 0;
        else if ((((dtStd.hour & 0xff) * 10000) + ((dtStd.minute & 0xff) * 100) + (dtStd.second & 0xff)) >= ((h * 10000) + (m * 100) + s))
        {
            return 1;
        }
        return 0;
    }

    /**
     * Searches the day in nextDT for the earliest future change. Exception periods are tried
     * first, then weekly entries. On success it sets nextOut and the next-event slots and returns
     * 1. It works like runSchedule but fills nextTemp and reads dates from nextDT instead of the
     * live clock. The currentTemp argument is not read.
     */
    public byte getNextEvent(bacnetExcpDateTime currentTemp, DateTime nextDT)
    {
        DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        //init
        nextTemp.reset();

        //get exception period
        for (int i = 0; i < 4; i++)
        {
            // This reads the same period data as runSchedule. That is why getNextEvent runs only
            // after runSchedule has copied everything it needs.
            if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) == 0)
            {
                //process calendar entry
                if (BACSvrScheduleClass.param_sch.i0 == 0)
                {
                    int bacType = BACSvrScheduleClass.param_sch.i1;

                    // bacnet y+1900 vs dts y+1900
                    int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
                    int startM = BACSvrScheduleClass.param_sch.i3;
                    int startD = BACSvrScheduleClass.param_sch.i4;
                    int startW = BACSvrScheduleClass.param_sch.i5;
                    int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
                    int endM = BACSvrScheduleClass.param_sch.i7;
                    int endD = BACSvrScheduleClass.param_sch.i8;
                    int endW = BACSvrScheduleClass.param_sch.i9;
                    int nowY = dtStd.year - 1900;

                    switch (bacType)
                    {
                      case 0: // date
                          if (checkNextDate(nextDT, startY, startM, startD, startW) != 0)
                          {
                              int priority = BACSvrScheduleClass.param_sch.i10;
                              // For the next event, the period's start date is replaced by the
                              // probed day itself. The stored year, month and day then always give
                              // a concrete date for updateNextEvent.
                              if(processNextExcpEntry(nextDT, i, priority) != 0)
                              {
                                  nextTemp.isActivated = 1;
                                  nextTemp.periodTag = bacType;
                                  nextTemp.excpNum = i + 1;
                                  nextTemp.excpPriority = priority;
                                  //init nextTemp Y-M-D
                                  nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                                  nextTemp.startM = nextDT.month & 0xff;
                                  nextTemp.startD = nextDT.day & 0xff;
                                  nextTemp.startDow = nextDT.dayOfWeek & 0xff;
                                  nextTemp.endY = -1;
                                  nextTemp.endM = -1;
                                  nextTemp.endD = -1;
                                  nextTemp.endDow = -1;
                              }
                          }
                      break;

                      case 1: // date range
                          if (checkNextDateRange(nextDT, startY, startM, startD, startW, endY, endM, endD, endW) != 0)
                          {
                              int priority = BACSvrScheduleClass.param_sch.i10;
                              if(processNextExcpEntry(nextDT, i, priority) != 0)
                              {
                                  nextTemp.isActivated = 1;
                                  nextTemp.periodTag = bacType;
                                  nextTemp.excpNum = i + 1;
                                  nextTemp.excpPriority = priority;
                                  //init nextTemp Y-M-D
                                  nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                                  nextTemp.startM = nextDT.month & 0xff;
                                  nextTemp.startD = nextDT.day & 0xff;
                                  nextTemp.startDow = nextDT.dayOfWeek & 0xff;
                                  nextTemp.endY = -1;
                                  nextTemp.endM = -1;
                                  nextTemp.endD = -1;
                                  nextTemp.endDow = -1;
                              }
                          }
                      break;

                      case 2: // week and day
                          if (checkNextWeekNDay(nextDT, startM, startD, startW) != 0)
                          {
                              int priority = BACSvrScheduleClass.param_sch.i10;
                              if(processNextExcpEntry(nextDT, i, priority) != 0)
                              {
                                  nextTemp.isActivated = 1;
                                  nextTemp.periodTag = bacType;
                                  nextTemp.excpNum = i + 1;
                                  nextTemp.excpPriority = priority;
                                  //init nextTemp Y-M-D
                                  nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                                  nextTemp.startM = nextDT.month & 0xff;
                                  nextTemp.startD = nextDT.day & 0xff;
                                  nextTemp.startDow = nextDT.dayOfWeek & 0xff;
                                  nextTemp.endY = -1;
                                  nextTemp.endM = -1;
                                  nextTemp.endD = -1;
                                  nextTemp.endDow = -1;
                              }
                          }
                      break;
                    }
                }
                else if (BACSvrScheduleClass.param_sch.i0 == 1)
                {
                    int calObjInst = BACSvrScheduleClass.param_sch.i1;
                    int listIndex = BACSvrScheduleClass.param_sch.i2; // array entry
                    int opt = BACSvrScheduleClass.param_sch.i3;
                    int specEvent = 0;
                    if (opt == 2)
                        specEvent = 2;
                    else if (opt == 1)
                        specEvent = 1;

                    if (specEvent != 0)
                    {
                        int priority = BACSvrScheduleClass.param_sch.i10;
                        if(processNextExcpEntry(nextDT, i, priority) != 0)
                        {
                            nextTemp.isActivated = 1;
                            nextTemp.periodTag = -1;
                            nextTemp.excpNum = listIndex;
                            nextTemp.excpPriority = priority;
                            //init nextTemp Y-M-D
                            nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                            nextTemp.startM = nextDT.month & 0xff;
                            nextTemp.startD = nextDT.day & 0xff;
                            nextTemp.startDow = nextDT.dayOfWeek & 0xff;
                            nextTemp.endY = -1;
                            nextTemp.endM = -1;
                            nextTemp.endD = -1;
                            nextTemp.endDow = -1;
                        }
                    }
                }
            }
        }

        // An exception-derived next event wins as soon as one period produced a future entry;
        // weekly entries for that day are not looked at.
        if (nextTemp.isActivated != 0 && nextTemp.entryH != -1 && nextTemp.entryM != -1 && nextTemp.entryS != -1)
        {
            // set nextOut
            setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);

            // update nextEvent
            updateNextEvent(nextTemp);

            return 1;
        }
        else
        {
            // local interface show dayOfWeek 0-6, bacnet show 1-7
            int localDow;
            // This is the same 0 to 7 mapping runSchedule uses for the weekly table index.
            if ((nextDT.dayOfWeek & 0xff) == 0) localDow = 7;
            else localDow = nextDT.dayOfWeek & 0xff;

            // check weekly schedule
            nextTemp.reset();

            // processNextWeeklyEntry also writes the start date of nextTemp, which updateNextEvent
            // needs; the reset just before clears any exception leftovers.
            processNextWeeklyEntry(localDow, nextDT);
            if (nextTemp.entryH != -1 && nextTemp.entryM != -1 && nextTemp.entryS != -1)
            {
                // set nextOut
                setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);

                // update nextEvent
                updateNextEvent(nextTemp);

                return 1;
            }
        }
        return 0;
    }

    /**
     * Clears the text and zeroes the seconds slot. The change notice is fired for nextEventTime
     * only.
     */
    public void clearNextEvent()
    {
        nextEventTime.clear();
        setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, 0L);
        changed(KitConst.slotBACSvrSchAnalog_nextEventTime);
    }

    /**
     * Formats the next event as day, month text, four-digit year, then zero-padded time, and
     * converts the same moment to epoch seconds. It writes into the nextDT field that the search
     * loop in updatePoint is using; the loop stops right after a match, so the overwritten fields
     * are not read again.
     */
    public void updateNextEvent(bacnetExcpDateTime nextTemp)
    {
        nextEventTime.clear();

        // cal date
        if(nextTemp.startD < 10)  nextEventTime.concat(KitConst.str63);
        // Days below 10 get the KitConst.str63 prefix. Example: day 5 is written as that prefix
        // followed by 5.
        nextEventTime.concat(Sys_n.intStr(nextTemp.startD, Sys.context));
        nextEventTime.concat(KitConst.str64);
        // monthStr is indexed directly with the month number, so a month outside 0 to 14 would
        // overrun the array.
        nextEventTime.concat(monthStr[nextTemp.startM]);
        nextEventTime.concat(KitConst.str64);
        nextEventTime.concat(Sys_n.intStr(nextTemp.startY + 1900, Sys.context));
        nextEventTime.concat(KitConst.str64);

        if(nextTemp.entryH < 10)  nextEventTime.concat(KitConst.str63);
        nextEventTime.concat(Sys_n.intStr(nextTemp.entryH, Sys.context));
        nextEventTime.concat(KitConst.str103);
        if(nextTemp.entryM < 10)  nextEventTime.concat(KitConst.str63);
        nextEventTime.concat(Sys_n.intStr(nextTemp.entryM, Sys.context));
        nextEventTime.concat(KitConst.str103);
        if(nextTemp.entryS < 10)  nextEventTime.concat(KitConst.str63);
        nextEventTime.concat(Sys_n.intStr(nextTemp.entryS, Sys.context));

        // convert to seconds
        nextDT.year = (short)(nextTemp.startY + 1900);
        // The date and time fields are set by hand on the already-filled nextDT, so utcOffset and
        // the nanosecond field stay as fromNanos left them.
        nextDT.month = (byte)nextTemp.startM;
        nextDT.day = (byte)nextTemp.startD;
        nextDT.hour = (byte)nextTemp.entryH;
        nextDT.minute = (byte)nextTemp.entryM;
        nextDT.second = (byte)nextTemp.entryS;

        // toNanos is divided by 1e9, so nextEventSeconds drops any sub-second part.
        setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, nextDT.toNanos()/1000000000L);
    }

    // bacnet y+1900 vs dts y+1900
    public byte checkNextDate(DateTime nextDT, int y, int m, int d, int w)
    {
        // Same matching rules as checkDate, but against the probed day in nextDT instead of today.
        if (((nextDT.year & 0xffff) - 1900 == y || y == 255) &&
            ((nextDT.month & 0xff) == m || m == 255) &&
            ((nextDT.day & 0xff) == d || d == 255) &&
            (w == 255 || ((nextDT.dayOfWeek & 0xff) == w ||
            ((w == 7) && ((nextDT.dayOfWeek & 0xff) == 0)))))
        {
            return 1;
        }
        return 0;
    }

    /**
     * Same range logic as checkDateRange, applied to the probed day. Example: for a probe on
     * 2024-07-02 with end 124/6/30, the years are equal and month 7 is not below 6, so it returns
     * 0.
     */
    public byte checkNextDateRange(DateTime nextDT, int sY, int sM, int sD, int sW, int eY, int eM, int eD, int eW)
    {
        int nowY = (nextDT.year & 0xffff) - 1900;
        long nowDateSyntax = 0, startDateSyntax = 0, endDateSyntax = 0;

        if (sY != 255)
        {
            startDateSyntax += (long) sY * 10000;
            nowDateSyntax += (long) nowY * 10000;
        }

        if (sM != 255)
        {
            startDateSyntax += (long) sM * 100;
            nowDateSyntax += (long) (nextDT.month & 0xff) * 100;
        }

        if (sD != 255)
        {
            startDateSyntax += (long) sD;
            nowDateSyntax += (long) (nextDT.day & 0xff);
        }

        if (nowDateSyntax >= startDateSyntax)
        {
            // different specified end year: compare years
            if(nowY != eY && eY != 255)
            {
                if (nowY < eY) return 1;
            }
            // different specified end month: compare months
            else if((nextDT.month & 0xff) != eM && eM != 255)
            {
                if ((nextDT.month & 0xff) < eM) return 1;
            }
            // same end month: compare days
            else if((nextDT.day & 0xff) <= eD || eD == 255)
            {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Same month, week and weekday rules as checkWeekNDay, applied to the probed day. The
     * leap-year test uses the masked nextDT year.
     */
    public byte checkNextWeekNDay(DateTime nextDT, int m, int w, int d)
    {
        // check month
        if (m == 255 || m == (nextDT.month & 0xff) || (m == 13 && (nextDT.month & 0xff) % 2 == 1) || (m == 14 && (nextDT.month & 0xff) % 2 == 0))
        {
            boolean weekOfMonth = false;
            int nowDay = nextDT.day & 0xff;

            // check week
            switch (w-1)
            {
                case 0: if(nowDay >= 1 && nowDay <= 7) weekOfMonth = true; break;
                case 1: if(nowDay >= 8 && nowDay <= 14) weekOfMonth = true; break;
                case 2: if(nowDay >= 15 && nowDay <= 21) weekOfMonth = true; break;
                case 3: if(nowDay >= 22 && nowDay <= 28) weekOfMonth = true; break;
                case 4: if(nowDay >= 29 && nowDay <= 31) weekOfMonth = true; break;
                case 5:
                    if((nextDT.month & 0xff) == 2)
                    {
                        if((nextDT.year & 0xffff)%4 == 0) // leap year
                        {
                            if(nowDay >= 23 && nowDay <= 29) weekOfMonth = true;
                        }
                        else
                        {
                            if(nowDay >= 22 && nowDay <= 28) weekOfMonth = true;
                        }
                    }
                    else if((nextDT.month & 0xff) == 4 || (nextDT.month & 0xff) == 6 || (nextDT.month & 0xff) == 9 || (nextDT.month & 0xff) == 11)
                    {
                        if(nowDay >= 24 && nowDay <= 30) weekOfMonth = true;
                    }
                    else
                    {
                        if(nowDay >= 25 && nowDay <= 31) weekOfMonth = true;
                    }
                    break;
                default: if(w == 255) weekOfMonth = true; break;
            }

            if(weekOfMonth)
            {
                // check day
                if(d == 255) return 1;
                else if((nextDT.dayOfWeek & 0xff) == d || ((d == 7) && ((nextDT.dayOfWeek & 0xff) == 0))) return 1;
            }
        }
        return 0;
    }

    /**
     * This is the reverse of checkTime: it returns 1 only when the entry lies strictly after the
     * probe's time of day. Example: probing at 08:30:00, an entry at 09:00:00 qualifies, and one
     * at exactly 08:30:00 does not.
     */
    public byte checkNextTime(DateTime nextDT, int h, int m, int s, int f)
    {
        // check time
        if ((h == 255) || (m == 255) || (s == 255)) return 0;
        else if ((((nextDT.hour & 0xff) * 10000) + ((nextDT.minute & 0xff) * 100) + (nextDT.second & 0xff)) < ((h * 10000) + (m * 100) + s))
        {
            return 1;
        }
        return 0;
    }

    /**
     * Finds the earliest future entry in one exception period whose value is valid and differs
     * from the current out. Entries that would not change the output do not count as a next event.
     * It returns 1 and fills nextTemp's time and value when one is found.
     */
    public byte processNextExcpEntry(DateTime nextDT, int period, int priority)
    {
        byte inRange = 0;
        int hh = -1;
        int mm = -1;
        int ss = -1;
        int ff = -1;
        float fv;
        // 999999 lies above the largest packed time, 235959, so the first qualifying entry always
        // becomes the earliest.
        int lowestTime = 999999;

        for (int i = 0; i < 8; i++)
        {
            if (BACSvrScheduleClass.getExcpEntry(instanceNumber, period, i) == 0)
            {
                int h = BACSvrScheduleClass.param_sch.i0;
                int m = BACSvrScheduleClass.param_sch.i1;
                int s = BACSvrScheduleClass.param_sch.i2;
                int f = BACSvrScheduleClass.param_sch.i3;

                if (checkNextTime(nextDT, h, m, s, f) != 0)
                {
                    fv = BACSvrScheduleClass.param_sch.f0;
                    if(Sys.isFloatValid(fv) != 0)
                    {
                        // Entries equal to the current out are skipped, so the next event found is
                        // the first real value change, not just the next entry.
                        if(VmUtil.floatNE(fv, out))
                        {
                            int currentEntryTime = h * 10000 + m * 100 + s;
                            // As with the current-value logic, a period only replaces one found
                            // earlier when its priority number is strictly lower than
                            // nextTemp.excpPriority.
                            if (currentEntryTime < lowestTime && (priority < nextTemp.excpPriority))
                            {
                                hh = h;
                                mm = m;
                                ss = s;
                                ff = f;

                                lowestTime = hh * 10000 + mm * 100 + ss;

                                inRange = 1;

                                nextTemp.entryValueA = fv;
                            }
                        }
                    }
                }
            }
        }

        // nextTemp's time fields are only written when a candidate was found. A failing period
        // leaves the fields from an earlier successful period in place.
        if(inRange != 0)
        {
            nextTemp.entryH = hh;
            nextTemp.entryM = mm;
            nextTemp.entryS = ss;
            nextTemp.entryFrac = ff;

            return 1;
        }

        return 0;
    }

    /**
     * Finds the earliest weekly entry for the probed day that lies after the probe time and
     * changes the output. It leaves nextTemp's time fields at -1 when none qualifies, and
     * getNextEvent treats that as no weekly event.
     */
    public void processNextWeeklyEntry(int localDow, DateTime nextDT)
    {
        nextTemp.entryH = -1;
        nextTemp.entryM = -1;
        nextTemp.entryS = -1;
        nextTemp.entryFrac = -1;

        float fv;
        int lowestTime = 999999;
        for (int i = 0; i < 8; i++)
        {
            if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, localDow - 1, i) == 0)
            {
                int h = BACSvrScheduleClass.param_sch.i0;
                int m = BACSvrScheduleClass.param_sch.i1;
                int s = BACSvrScheduleClass.param_sch.i2;
                int f = BACSvrScheduleClass.param_sch.i3;

                if (checkNextTime(nextDT, h, m, s, f) != 0)
                {
                    fv = BACSvrScheduleClass.param_sch.f0;
                    if (Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 1)
                    {
                        if(BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0) // invalid value: use schedule default
                        {
                          fv = BACSvrScheduleClass.param_sch.f0;
                        }
                    }

                    // Entries whose value matches the current out are skipped, so a run of entries
                    // with the same value reports only the first one that differs.
                    if(VmUtil.floatNE(fv, out))
                    {
                        int currentEntryTime = h * 10000 + m * 100 + s;
                        if (currentEntryTime < lowestTime)
                        {
                            // The probed date is copied into nextTemp along with the time, since
                            // updateNextEvent builds its string and seconds from these fields.
                            nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                            nextTemp.startM = nextDT.month & 0xff;
                            nextTemp.startD = nextDT.day & 0xff;
                            nextTemp.entryH = h;
                            nextTemp.entryM = m;
                            nextTemp.entryS = s;
                            nextTemp.entryFrac = f;
                            nextTemp.entryValueA = fv;

                            lowestTime = nextTemp.entryH * 10000 + nextTemp.entryM * 100 + nextTemp.entryS;
                        }
                    }
                }
            }
        }
    }

    /////////////////////////////////// driver point register/isValid/unregister////////////////////////////////////
    public byte regPoint()
    {
        // Claims the ScheduleA slot for instanceNumber. ScheduleA is static with 32 slots shared
        // by every schedule point, indexed by instanceNumber minus instanceStart. An occupied slot
        // is never taken over; the caller gets status 2 and regPointFailed instead.
        if (instanceNumber != -1)
        {
            if (BACnetService.isPlatformV3() != 0)
            {
                // On V3 platforms, instances 32 to 63 map to slots 0 to 31; elsewhere, 16 to 31
                // map to slots 0 to 15. Out of range sets only the fault cause and returns.
                // status, lastInstanceNumber and regPointFailed are left unchanged.
                if (instanceNumber < 32 || instanceNumber > 63)
                {
                    setFaultCause(KitConst.str104);
                    return 0;
                }
            }
            else
            {
                if (instanceNumber > 31 || instanceNumber < 16)
                {
                    setFaultCause(KitConst.str105);
                    return 0;
                }
            }

            // unreg first
            unregPoint();

            // reg
            if (ScheduleA[instanceNumber - instanceStart] == null)
            {
                // lastInstanceNumber records which slot this point owns, so unregPoint can free
                // the right one after instanceNumber changes.
                ScheduleA[instanceNumber - instanceStart] = this;

                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
                setFaultCause(KitConst.str5);
                changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
                lastInstanceNumber = instanceNumber;
                regPointFailed = 0;

                return 1;
            }
            else
            {
                // The slot belongs to another point. Clearing lastInstanceNumber means this point
                // will not free the other point's slot later.
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
                setFaultCause(KitConst.str7);
                changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
                lastInstanceNumber = -1;
                regPointFailed = 1;

                return 0;
            }
        }
        else
        {
            // An instance number of -1, the _iInit default, is treated as a registration failure.
            lastInstanceNumber = -1;
            regPointFailed = 1;

            return 0;
        }
    }

    /**
     * Frees the slot this point last claimed, whatever instanceNumber is now. Calling it twice is
     * harmless because lastInstanceNumber is set to -1 after the first call.
     */
    public void unregPoint()
    {
        if (lastInstanceNumber != -1)
        {
            // The index uses the current instanceStart. If instanceStart changed after
            // registration, a different slot would be cleared.
            ScheduleA[lastInstanceNumber - instanceStart] = null;
            lastInstanceNumber = -1;
        }
    }

    /**
     * Returns 1 only when the ScheduleA slot for the current instance number holds this object. It
     * assumes the number already passed isValidMaxInstance, since updateStatus checks that first.
     */
    public byte isValidInstNumber()
    {
        if (instanceNumber >= 0)
        {
            if (ScheduleA[instanceNumber - instanceStart] != this) return 0;
            else return 1;
        }
        return 0;
    }

    /**
     * Rebuilds currentEvent from the event code. Code 0 means an exception, 1 to 7 a weekday
     * entry, 8 no weekly entry, and 9 outside the effective period. For 0 to 7 it appends the
     * entry time and fires a currentEvent change notice.
     */
    public void updateEvent(int today, bacnetExcpDateTime excpTemp)
    {
        // Every code starts the text with KitConst.str106, so the previous content is always
        // replaced and never appended to.
        currentEvent.copyFromStr(KitConst.str106);

        switch(today)
        {
            case 0: // exception
                currentEvent.concat(KitConst.str107);
                currentEvent.concat(KitConst.str70);
                // periodTag is shifted by one, so the calendar-reference tag -1 becomes case 0.
                // Tags 0 to 2 become date, date range, and week-and-day.
                switch (excpTemp.periodTag + 1)
                {
                    case 0: // calendar reference
                        currentEvent.concat(KitConst.str108);
                        currentEvent.concat(Sys_n.intStr(excpTemp.excpNum, Sys.context));
                    break;

                    case 1: // date
                        if (excpTemp.startD == 255) currentEvent.concat(KitConst.str71);
                        else
                        {
                            if(excpTemp.startD < 10)  currentEvent.concat(KitConst.str63);
                            currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
                        }
                        currentEvent.concat(KitConst.str72);
                        if (excpTemp.startM == 255) currentEvent.concat(KitConst.str71);
                        else
                        {
                            if(excpTemp.startM < 10)  currentEvent.concat(KitConst.str63);
                            currentEvent.concat(Sys_n.intStr(excpTemp.startM, Sys.context));
                        }
                        currentEvent.concat(KitConst.str72);
                        if (excpTemp.startY == 255) currentEvent.concat(KitConst.str71);
                        else currentEvent.concat(Sys_n.intStr(excpTemp.startY + 1900, Sys.context)); // bacnet y+1900 vs dts y+1900
                    break;

                    case 2: // date range
                        // start date
                        if (excpTemp.startD == 255) currentEvent.concat(KitConst.str71);
                        else
                        {
                            if(excpTemp.startD < 10)  currentEvent.concat(KitConst.str63);
                            currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
                        }
                        currentEvent.concat(KitConst.str72);
                        if (excpTemp.startM == 255) currentEvent.concat(KitConst.str71);
                        else
                        {
                            if(excpTemp.startM < 10)  currentEvent.concat(KitConst.str63);
                            currentEvent.concat(Sys_n.intStr(excpTemp.startM, Sys.context));
                        }
                        currentEvent.concat(KitConst.str72);
                        if (excpTemp.startY == 255) currentEvent.concat(KitConst.str71);
                        else currentEvent.concat(Sys_n.intStr(excpTemp.startY + 1900, Sys.context)); // bacnet y+1900 vs dts y+1900
                        currentEvent.concat(KitConst.str73);

                        // end date
                        if (excpTemp.endD == 255) currentEvent.concat(KitConst.str71);
                        else
                        {
                            if(excpTemp.endD < 10)  currentEvent.concat(KitConst.str63);
                            currentEvent.concat(Sys_n.intStr(excpTemp.endD, Sys.context));
                        }
                        currentEvent.concat(KitConst.str72);
                        if (excpTemp.endM == 255) currentEvent.concat(KitConst.str71);
                        else
                        {
                            if(excpTemp.endM < 10)  currentEvent.concat(KitConst.str63);
                            currentEvent.concat(Sys_n.intStr(excpTemp.endM, Sys.context));
                        }
                        currentEvent.concat(KitConst.str72);
                        if (excpTemp.endY == 255) currentEvent.concat(KitConst.str71);
                        else currentEvent.concat(Sys_n.intStr(excpTemp.endY + 1900, Sys.context)); // bacnet y+1900 vs dts y+1900
                    break;

                    case 3: // week and day
                        // Month values that are wildcards or outside monthStr print KitConst.str74
                        // instead of indexing the array.
                        if (excpTemp.startM == 255 || excpTemp.startM < 0 || excpTemp.startM >= monthStr.length) currentEvent.concat(KitConst.str74);
                        else
                        {
                            currentEvent.concat(monthStr[excpTemp.startM]);
                            currentEvent.concat(KitConst.str75);
                        }

                        // For week-and-day, startD holds the week-of-month. 255 and 6 each have
                        // their own text, and 1 to 5 are printed as numbers.
                        if (excpTemp.startD == 255) currentEvent.concat(KitConst.str76);
                        else if (excpTemp.startD == 6) currentEvent.concat(KitConst.str77);
                        else
                        {
                            currentEvent.concat(KitConst.str78);
                            currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
                            currentEvent.concat(KitConst.str75);
                        }

                        // startDow is used as a 1-based index into dowStr, so only 1 to 7 are
                        // printed by name; anything else prints KitConst.str109.
                        if (excpTemp.startDow == 255 || excpTemp.startDow < 1 || excpTemp.startDow > dowStr.length) currentEvent.concat(KitConst.str109);
                        else currentEvent.concat(dowStr[excpTemp.startDow-1]);
                    break;
                }
                currentEvent.concat(KitConst.str69);
            break;

            case 1: // weekdays
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // dowStr is indexed with today-1, so event code 7 selects the last entry.
                currentEvent.concat(dowStr[today-1]);
                currentEvent.concat(KitConst.str69);
            break;

            case 8: // no weekly entry
                currentEvent.concat(KitConst.str110);
                // Codes 8 and 9 return before the time suffix is appended and before the change
                // notice below is fired.
                return;

            case 9: // outside effective period
                currentEvent.concat(KitConst.str111);
                return;
        }
        // The entry time is written as HH, MM and SS separated by KitConst.str103, each padded
        // below 10. Example: 7:05:00 becomes 07, 05 and 00 joined by that separator.
        currentEvent.concat(KitConst.str112);
        if(excpTemp.entryH < 10)  currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(excpTemp.entryH, Sys.context));
        currentEvent.concat(KitConst.str103);
        if(excpTemp.entryM < 10)  currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(excpTemp.entryM, Sys.context));
        currentEvent.concat(KitConst.str103);
        if(excpTemp.entryS < 10)  currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(excpTemp.entryS, Sys.context));

        changed(KitConst.slotBACSvrSchAnalog_currentEvent);
    }

    /**
     * Returns 1 when the instance number is inside the platform's fixed block and also within the
     * configured count. Example, V3: with svrCount_schA = 10, instances 32 to 41 pass and 42 does
     * not.
     */
    public byte isValidMaxInstance(int instanceNumber)
    {
        if (BACnetService.isPlatformV3() != 0)
        {
            boolean isV3 = instanceNumber >= 32 && instanceNumber <= 63;
            int index = instanceNumber - 32;
            // The count check is what ties the usable range to BACServerNetwork.svrCount_schA; the
            // block check alone would allow all 32 or 16 numbers.
            boolean maxCheck = index >= 0 && index < BACServerNetwork.svrCount_schA;
            if (isV3 && maxCheck) return 1;
        }
        else
        {
            boolean isV3 = instanceNumber >= 16 && instanceNumber <= 31;
            int index = instanceNumber - 16;
            boolean maxCheck = index >= 0 && index < BACServerNetwork.svrCount_schA;
            if (isV3 && maxCheck) return 1;
        }

        return 0;
    }

    /**
     * Sets the slot defaults and sizes the string buffers before the component runs: objName gets
     * 64 bytes, and currentEvent and nextEventTime get 256 each.
     */
    public void _iInit()
    {
        super._iInit();
        ((Component) this).type = KitConst.typeBACSvrSchAnalog;
        // -1 is the unassigned instance number. isConfigOk rejects it and regPoint treats it as a
        // failure.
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
        // firmwareMatched defaults to 1, so a point whose checkFirmware never finds the platform
        // service still runs.
        firmwareMatched = 1;
        nextTemp._iInit();
        checkStateCounter = 0L;
        // The status chain runs every 5 seconds and the schedule update every second; execute
        // multiplies these values by 1e9 ticks.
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
        // Defaults to the non-V3 base; start replaces it after checking the platform.
        instanceStart = 16;
        nextDT._iInit();
    }

////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static BACSvrSchAnalog[] ScheduleA = new BACSvrSchAnalog[32];
    /**
     * Instance number of the ScheduleA slot this point holds, or -1 when it holds none. unregPoint
     * frees this slot even after instanceNumber has changed.
     */
    public int lastInstanceNumber;
    /**
     * Lowest instance number for this platform and the offset into ScheduleA, set in start.
     */
    public int instanceStart;

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

    ///////////////////// Point Config
    public int instanceNumber;                //config - bacnet instance number

    public Buf objName = new Buf();           //runtime - local object name

////////////////////////////////////////////////////////////////
// Attributes - runtime
////////////////////////////////////////////////////////////////
    public float out;                         // runtime - out
    public Buf currentEvent = new Buf();      // active event type and time
    public Buf nextEventTime = new Buf();     // calculated time of next event
    public long nextEventSeconds;
    public float nextOut;

    /**
     * 1 when the platform version passed checkFirmware; when 0, start, execute and most slot
     * changes are blocked.
     */
    public byte firmwareMatched;
    /**
     * Scratch result for the next-event search: the probed date, the entry time and value, and the
     * winning priority.
     */
    public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();

    /**
     * Tick value from the last schedule update, compared against updateTimeout seconds in execute.
     */
    public long updateCounter;
    public long updateTimeout;
    public static int STATUS_OK;
    public static int STATUS_DOWN;
    public static int STATUS_FAULT;
    public static int STATUS_DISABLED;
    public long checkStateCounter;
    public long checkStateTimeout;
    /**
     * Set by a failed registration or a lost slot. It keeps updateStatus from reporting OK until
     * regPoint succeeds again.
     */
    public byte regPointFailed;
    public byte initObjName;                          // set when started
    public byte onPointUpdate;                        // set when updatePoint called
    public byte started;                              // set when started
    public byte startupWrite;                         // set when started
    /**
     * Scratch result for the current-value step. runSchedule resets it and fills it, updateEvent
     * formats it, and updatePoint resets it again after the out-of-period fallback.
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
     * Month texts indexed directly by month number. The 15 entries cover index values 0 to 14,
     * which includes the 13 and 14 month codes accepted by checkWeekNDay.
     */
    public static StrRef[] monthStr = {
      KitConst.str80,
      KitConst.str81,
      KitConst.str82,
      KitConst.str83,
      KitConst.str84,
      KitConst.str85,
      KitConst.str86,
      KitConst.str87,
      KitConst.str88,
      KitConst.str89,
      KitConst.str90,
      KitConst.str91,
      KitConst.str92,
      KitConst.str93,
      KitConst.str94
    };

    /**
     * Weekday texts indexed by day number minus one, for days 1 to 7.
     */
    public static StrRef[] dowStr = {
      KitConst.str95,
      KitConst.str96,
      KitConst.str97,
      KitConst.str98,
      KitConst.str99,
      KitConst.str100,
      KitConst.str101
    };

    /**
     * Probe date for the next-event search. updatePoint moves it day by day, and updateNextEvent
     * overwrites its fields to compute nextEventSeconds.
     */
    public DateTime nextDT = new DateTime();
}
