/*
 * Wraps schedule and calendar operations as static calls. Each call writes its arguments into one
 * shared Param_SCH block and passes it to Lib_n.CallFunc with a fixed function number, returning
 * that call's int result unchanged. Because the block is shared, a call overwrites only the fields
 * it sets. Fields it leaves alone, such as index and entry after getEffPeriod, keep values from
 * earlier calls. _sInit prepares the block once; after that the getters and setters can be called
 * in any order.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.easyioFGBacnet.Param_SCH;

public class BACSvrScheduleClass
{
    /**
     * The static initializer of param_sch has already created the block when this runs; this call
     * only runs the block's own _iInit.
     */
    public static void _sInit() { param_sch._iInit(); }
    public void _iInit() {}
    public static int getEffPeriod(int inst_number)
    {
        param_sch.instanceNumber = inst_number;
        return Lib_n.CallFunc(214, param_sch, Sys.context);
    }

    /**
     * day_index goes in index and entry_index in entry; the exception calls reuse these two fields
     * for event and entry indexes.
     */
    public static int getWeeklyEntry(int inst_number, int day_index, int entry_index)
    {
        param_sch.instanceNumber = inst_number;
        param_sch.index = day_index;
        param_sch.entry = entry_index;
        return Lib_n.CallFunc(215, param_sch, Sys.context);
    }

    /**
     * Writes index but not entry, so entry still holds the value from the last call that set it.
     */
    public static int getExcpPeriod(int inst_number, int event_index)
    {
        param_sch.instanceNumber = inst_number;
        param_sch.index = event_index;
        return Lib_n.CallFunc(218, param_sch, Sys.context);
    }
    public static int getExcpEntry(int inst_number, int event_index, int entry_index)
    {
        param_sch.instanceNumber = inst_number;
        param_sch.index = event_index;
        param_sch.entry = entry_index;
        return Lib_n.CallFunc(217, param_sch, Sys.context);
    }

    public static int getScheduleDef(int inst_number)
    {
        param_sch.instanceNumber = inst_number; return Lib_n.CallFunc(216, param_sch, Sys.context);
    }

    /**
     * Maps the byte to a three-way code in i0: exactly 2 stays 2, any other non-zero value becomes
     * 1, and 0 stays 0, so 5 or -1 are both sent as 1.
     */
    public static int setSchdulePresentValueB(int inst_number, byte value)
    {
        param_sch.instanceNumber = inst_number;
        boolean binNull = (value == 2);
        if(binNull)
        {
            param_sch.i0 = 2; // NULL
        }
        else
        if(value != 0) param_sch.i0 = 1;
        else param_sch.i0 = 0;
        return Lib_n.CallFunc(220, param_sch, Sys.context);
    }
    /**
     * The float goes through f0; i0 is not written here, so it keeps whatever an earlier call left
     * there.
     */
    public static int setSchdulePresentValueA(int inst_number, float value)
    {
        param_sch.instanceNumber = inst_number;
        param_sch.f0 = value;
        return Lib_n.CallFunc(219, param_sch, Sys.context);
    }

    /**
     * Splits the 64-bit value into two 32-bit words, the low word in i1 and the high word in i2.
     * For 0x100000005L, i1 is 5 and i2 is 1; for -1L both are -1. is_active is reduced to 0 or 1
     * in i0.
     */
    public static int setSchdulePresentValueU(int inst_number, byte is_active, long value)
    {
        param_sch.instanceNumber = inst_number;
        if(is_active != 0) param_sch.i0 = 1;
        else param_sch.i0 = 0;
        param_sch.i1 = (int)(value & 0xFFFFFFFFL);
        param_sch.i2 = (int)((value >> 32) & 0xFFFFFFFFL);
        return Lib_n.CallFunc(294, param_sch, Sys.context);
    }

    /**
     * Same as setSchdulePresentValueU except only the low 32 bits of value are passed, in i1; i2
     * is not written, so the high bits are dropped.
     */
    public static int setSchdulePresentValueE(int inst_number, byte is_active, long value)
    {
        param_sch.instanceNumber = inst_number;
        if(is_active != 0) param_sch.i0 = 1;
        else param_sch.i0 = 0;
        param_sch.i1 = (int)(value & 0xFFFFFFFFL);
        return Lib_n.CallFunc(295, param_sch, Sys.context);
    }

    public static int getScheduleName(int inst_number)
    {
        param_sch.instanceNumber = inst_number; return Lib_n.CallFunc(223, param_sch, Sys.context);
    }
    public static int getSchdulePresentValueA(int inst_number)
    {
        param_sch.instanceNumber = inst_number; return Lib_n.CallFunc(225, param_sch, Sys.context);
    }
    public static int getSchdulePresentValueB(int inst_number)
    {
        param_sch.instanceNumber = inst_number;return Lib_n.CallFunc(226, param_sch, Sys.context);
    }

    /**
     * Uses the same 2 / non-zero / 0 mapping into i0 as setSchdulePresentValueB, but with a
     * different function number.
     */
    public static int setCalendarPresentValue(int inst_number, byte value)
    {
        param_sch.instanceNumber = inst_number;
        boolean binNull = (value == 2);
        if(binNull)
        {
            param_sch.i0 = 2; // NULL
        }
        else
        if(value != 0) param_sch.i0 = 1;
        else param_sch.i0 = 0;
        return Lib_n.CallFunc(222, param_sch, Sys.context);
    }

    /**
     * Only instanceNumber and entry are written; index keeps its earlier value.
     */
    public static int getCalendarEntry(int inst_number, int entry_index)
    {
        param_sch.instanceNumber = inst_number;
        param_sch.entry = entry_index;
        return Lib_n.CallFunc(221, param_sch, Sys.context);
    }

    public static int getCalendarName(int inst_number)
    {
        param_sch.instanceNumber = inst_number;
        return Lib_n.CallFunc(224, param_sch, Sys.context);
    }

    public static int getCalendarPresentValue(int inst_number)
    {
        param_sch.instanceNumber = inst_number;
        return Lib_n.CallFunc(227, param_sch, Sys.context);
    }


    /**
     * Single block reused by every method; its fields are the only way arguments reach
     * Lib_n.CallFunc in this class.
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
    public static int SETSCHEDULE_VALUE_U;
    public static int SETSCHEDULE_VALUE_E;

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

}
