/*
 * Thin wrappers that each copy their arguments into the one static Param_SCH object and pass it to
 * Lib_n.CallFunc with a fixed function number, returning that call's int result unchanged. Every
 * method overwrites instanceNumber, and only some also set index, entry, i0 or f0. Fields a call
 * does not touch keep whatever the previous call left there. Because param_sch is shared, one
 * call's arguments last only until the next wrapper runs. _sInit prepares the block by running
 * param_sch._iInit.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Sys;

public class BACSvrScheduleClass
{
    /**
     * Single argument block reused by every method; its fields are rewritten on each call, not
     * allocated fresh.
     */
    public static Param_SCH param_sch = new Param_SCH();
    public static int GETSCHEDULE_EFFPERIOD;
    public static int GETSCHEDULE_WEEKLYENTRY;
    public static int GETSCHEDULE_DEF;
    public static int GETEXCP_ENTRY;
    public static int GETEXCP_PERIOD;
    public static int SETSCHEDULE_VALUE_A;
    public static int SETSCHEDULE_VALUE_B;
    public static int GETCALENDAR_ENTRY;
    public static int SETCALENDAR_VALUE;
    public static int GETSCHEDULE_NAME;
    public static int GETCALENDAR_NAME;
    public static int GETSCHEDULE_VALUE_A;
    public static int GETSCHEDULE_VALUE_B;
    public static int GETCALENDAR_VALUE;
    public static int UNDEFINED;
    public static int WILDCARD;
    public static int MAX_TIME_VALUE;
    public static int MAX_EXCP;
    public static int MAX_OBJPROPREF;
    public static int MAX_CALENDAR;
    public static int ERR_SCHEDULE_OK;
    public static int ERR_SCHEDULE_XINSTNUMBER;
    public static int ERR_SCHEDULE_WEEKLY_OUTOFRANGE;
    public static int ERR_SCHEDULE_ENTRY_OUTOFRANGE;
    public static int ERR_SCHEDULE_SPECIALEVENT_OUTOFRANGE;
    public static int ERR_SCHEDULE_EXCP_INVALID_TAG;
    public static int ERR_CALENDAR_XINSTNUMBER;
    public static int ERR_CALENDAR_ENTRY_OUTOFRANGE;
    public static int ERR_CALENDAR_INVALID_TAG;
    public static int BAC_YEAR_EPOCH;
    public static int MAXDAY_NEXT_CALC;
    public static int MAXDAY_NEXT_CALC_CAL;

    public static int getEffPeriod(int nInstance)
    {
        param_sch.instanceNumber = nInstance;
        return Lib_n.CallFunc(214, param_sch, Sys.context);
    }

    public static int getWeeklyEntry(int nInstance, int wday, int nEntry)
    {
        param_sch.instanceNumber = nInstance;
        // The weekday goes into index and the entry number into entry, the same two fields that
        // getExcpEntry fills with exception and entry numbers.
        param_sch.index = wday;
        param_sch.entry = nEntry;
        return Lib_n.CallFunc(215, param_sch, Sys.context);
    }

    public static int getExcpPeriod(int nInstance, int nEntry)
    {
        param_sch.instanceNumber = nInstance;
        // Here the entry number goes into index, not entry, so entry keeps its value from an
        // earlier call.
        param_sch.index = nEntry;
        return Lib_n.CallFunc(218, param_sch, Sys.context);
    }

    public static int getExcpEntry(int nInstance, int nExcp, int nEntry)
    {
        param_sch.instanceNumber = nInstance;
        param_sch.index = nExcp;
        param_sch.entry = nEntry;
        return Lib_n.CallFunc(217, param_sch, Sys.context);
    }

    public static int getScheduleDef(int nInstance)
    {
        param_sch.instanceNumber = nInstance;
        return Lib_n.CallFunc(216, param_sch, Sys.context);
    }

    public static int setSchdulePresentValueB(int nInstance, byte value)
    {
        int value_in;
        param_sch.instanceNumber = nInstance;
        // 2 is the null state of a bool
        value_in = (value == 2 ? 1 : 0);
        // Maps the byte onto three codes in i0: 2 stays 2, any other nonzero byte becomes 1, and 0
        // stays 0. For example, a value of 5 sends 1, and a value of -1 also sends 1.
        if(value_in != 0)
            param_sch.i0 = 2;
        else if(value != 0)
            param_sch.i0 = 1;
        else
            param_sch.i0 = 0;
        return Lib_n.CallFunc(220, param_sch, Sys.context);
    }

    public static int setSchdulePresentValueA(int nInstance, float value)
    {
        param_sch.instanceNumber = nInstance;
        // The float is passed as is in f0 with no validity check, whereas the float setters in
        // BACnetClient test it with Sys.isFloatValid first.
        param_sch.f0 = value;
        return Lib_n.CallFunc(219, param_sch, Sys.context);
    }

    public static int getScheduleName(int nInstance)
    {
        param_sch.instanceNumber = nInstance;
        return Lib_n.CallFunc(223, param_sch, Sys.context);
    }

    public static int getSchdulePresentValueA(int nInstance)
    {
        param_sch.instanceNumber = nInstance;
        return Lib_n.CallFunc(225, param_sch, Sys.context);
    }

    public static int getSchdulePresentValueB(int nInstance)
    {
        param_sch.instanceNumber = nInstance;
        return Lib_n.CallFunc(226, param_sch, Sys.context);
    }

    public static int setCalendarPresentValue(int nInstance, byte value)
    {
        int value_in;
        param_sch.instanceNumber = nInstance;
        // 2 is the null state of a bool
        value_in = (value == 2 ? 1 : 0);
        // Same three-way mapping as setSchdulePresentValueB (2 gives 2, other nonzero gives 1, 0
        // gives 0), but the block goes to a different function number.
        if(value_in != 0)
            param_sch.i0 = 2;
        else if(value != 0)
            param_sch.i0 = 1;
        else
            param_sch.i0 = 0;
        return Lib_n.CallFunc(222, param_sch, Sys.context);
    }

    public static int getCalendarEntry(int nInstance, int nEntry)
    {
        param_sch.instanceNumber = nInstance;
        // Only entry is set; index keeps whatever the last index-setting call stored.
        param_sch.entry = nEntry;
        return Lib_n.CallFunc(221, param_sch, Sys.context);
    }

    public static int getCalendarName(int nInstance)
    {
        param_sch.instanceNumber = nInstance;
        return Lib_n.CallFunc(224, param_sch, Sys.context);
    }

    public static int getCalendarPresentValue(int nInstance)
    {
        param_sch.instanceNumber = nInstance;
        return Lib_n.CallFunc(227, param_sch, Sys.context);
    }

    public void _iInit() {}
    public static void _sInit()
    {
        // Initializes the shared argument block; the instance _iInit above does nothing.
        param_sch._iInit();
    }
}
