/*
 * Holds the kit's shared handles: the Kit, one Type for each history component, one Slot for each
 * exposed field or action, and the StrRef constants that the components print, format or compare
 * against. The kit, the types and the slots are not assigned in this class. The static block runs
 * initReflect, which is empty, and then initTests, which leaves tests as an empty array.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
static void initReflect()
{
}

static void initTests()
{
tests = new String[] {
}
;
}

public static Kit kit;

public static Type typecovBool;

public static Type typecovFloat;

public static Type typecovInt;

public static Type typeeasyioHistInterval;

public static Type typeintervalBool;

public static Type typeintervalFloat;

public static Type typeintervalInt;

public static Type typeeasyioHist;

public static Slot slotcovBool_cv;

public static Slot slotcovFloat_cv;

public static Slot slotcovInt_cv;

public static Slot sloteasyioHistInterval_interval;

public static Slot sloteasyioHistInterval_nextWrite;

public static Slot sloteasyioHistInterval_nextRecord;

public static Slot slotintervalBool_cv;

public static Slot slotintervalFloat_cv;

public static Slot slotintervalInt_cv;

public static Slot sloteasyioHist_clear;

/**
 * str8 through str19 fill the month table in easyioHistInterval in that order, for months 1 to 12.
 */
public static StrRef str16 = VmUtil.strConst("Sep");
public static StrRef str6 = VmUtil.strConst(" ");
public static StrRef str9 = VmUtil.strConst("Feb");
/**
 * easyioHistInterval.changed compares this by reference, so the schedule is redone when the
 * interval slot changes.
 */
public static StrRef str1 = VmUtil.strConst("interval");
public static StrRef str17 = VmUtil.strConst("Oct");
public static StrRef str18 = VmUtil.strConst("Nov");
public static StrRef str15 = VmUtil.strConst("Aug");
public static StrRef str5 = VmUtil.strConst("-");
/**
 * str2 and str3 are printed as a diagnostic when a date conversion in setDateBuf fails.
 */
public static StrRef str3 = VmUtil.strConst("time : ");
/**
 * str4 pads the day, hour and minute to two digits, and str5, str6 and str7 separate the parts of
 * the formatted date.
 */
public static StrRef str4 = VmUtil.strConst("0");
/**
 * easyioHist.changed matches slot names against this constant.
 */
public static StrRef str0 = VmUtil.strConst("resvSize");
public static StrRef str10 = VmUtil.strConst("Mac");
public static StrRef str11 = VmUtil.strConst("Apr");
public static StrRef str8 = VmUtil.strConst("Jan");
public static StrRef str12 = VmUtil.strConst("May");
public static StrRef str7 = VmUtil.strConst(":");
public static StrRef str19 = VmUtil.strConst("Dec");
public static StrRef str14 = VmUtil.strConst("Jul");
public static StrRef str2 = VmUtil.strConst("shit");
public static StrRef str13 = VmUtil.strConst("Jun");

public static String[] tests;
static { initReflect(); initTests(); }
}
