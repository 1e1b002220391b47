/*
 * Holds the runtime handles for a standard date/time service type and its slots, plus a pool of
 * string constants (weekday and month names, property names, separators) for that service's code
 * to share. Everything is static. The string fields are set by their own initializers, then the
 * static block calls initReflect and initTests in that order. The handle fields have no
 * initializer and start as null, so code should read them only after this class has initialized.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst
 */
public class KitConst
{

  /**
   * These fields have no initializer; initReflect below fills them from the runtime.
   */
  public static Kit kit;
  /**
   * Each Slot field below is named after the type plus one member; the DstStart and DstEnd groups
   * each carry On, DOW, Month, Hour and Minute slots.
   */
  public static Type typeDateTimeServiceStd;
  public static Slot slotDateTimeServiceStd_currentTime;
  public static Slot slotDateTimeServiceStd_enableDst;
  public static Slot slotDateTimeServiceStd_isDst;
  public static Slot slotDateTimeServiceStd_nextDst;
  public static Slot slotDateTimeServiceStd_dstOffset;
  public static Slot slotDateTimeServiceStd_DstStartOn;
  public static Slot slotDateTimeServiceStd_DstStartDOW;
  public static Slot slotDateTimeServiceStd_DstStartMonth;
  public static Slot slotDateTimeServiceStd_DstStartHour;
  public static Slot slotDateTimeServiceStd_DstStartMinute;
  public static Slot slotDateTimeServiceStd_DstEndOn;
  public static Slot slotDateTimeServiceStd_DstEndDOW;
  public static Slot slotDateTimeServiceStd_DstEndMonth;
  public static Slot slotDateTimeServiceStd_DstEndHour;
  public static Slot slotDateTimeServiceStd_DstEndMinute;
  public static Slot slotDateTimeServiceStd_defaultDstRule;
  public static Slot slotDateTimeServiceStd_syncTimeZone;

  /**
   * The number suffixes do not follow declaration order, so find a constant by its name. Java runs
   * these initializers top to bottom before the static block, so they are already set when
   * initReflect is called.
   */
  public static StrRef str7 = VmUtil.strConst("");
  public static StrRef str17 = VmUtil.strConst("Tues");
  public static StrRef str6 = VmUtil.strConst("dst");
  public static StrRef str20 = VmUtil.strConst("Fri");
  public static StrRef str16 = VmUtil.strConst("Mon");
  public static StrRef str24 = VmUtil.strConst("March");
  public static StrRef str1 = VmUtil.strConst("osUtcOffset");
  public static StrRef str14 = VmUtil.strConst("(start)");
  public static StrRef str15 = VmUtil.strConst("Sun");
  public static StrRef str26 = VmUtil.strConst("May");
  public static StrRef str33 = VmUtil.strConst("Dec");
  public static StrRef str30 = VmUtil.strConst("Sept");
  public static StrRef str4 = VmUtil.strConst("isDst");
  public static StrRef str2 = VmUtil.strConst("enableDst");
  public static StrRef str11 = VmUtil.strConst(" ");
  public static StrRef str23 = VmUtil.strConst("Feb");
  public static StrRef str27 = VmUtil.strConst("June");
  public static StrRef str19 = VmUtil.strConst("Thur");
  public static StrRef str31 = VmUtil.strConst("Oct");
  public static StrRef str8 = VmUtil.strConst("Asia/Kuala_Lumpur");
  public static StrRef str21 = VmUtil.strConst("Sat");
  public static StrRef str32 = VmUtil.strConst("Nov");
  public static StrRef str29 = VmUtil.strConst("Aug");
  public static StrRef str9 = VmUtil.strConst("-");
  public static StrRef str10 = VmUtil.strConst("0");
  public static StrRef str0 = VmUtil.strConst("tz");
  public static StrRef str5 = VmUtil.strConst("Dst");
  public static StrRef str25 = VmUtil.strConst("Apr");
  public static StrRef str18 = VmUtil.strConst("Wed");
  public static StrRef str28 = VmUtil.strConst("July");
  public static StrRef str22 = VmUtil.strConst("Jan");
  public static StrRef str12 = VmUtil.strConst(":");
  public static StrRef str3 = VmUtil.strConst("utcOffset");
  public static StrRef str13 = VmUtil.strConst("(end)");

  /**
   * Set only by initTests.
   */
  public static String[] tests;

  /**
   * Runs once, on class initialization; initReflect goes before initTests.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Delegates entirely to VmUtil.initReflect, passing this class object; package-private and
   * called from the static block.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static void initTests()
  {
    
    // The array literal is empty, so after initialization tests has length zero rather than being
    // null.
    tests = new String[]
    {
    };
  }
}
