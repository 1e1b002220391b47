/*
 * Holds one shared, static set of VM handles for a kit: the kit object, two types, named field
 * slots on each type, an array of test names and many string constants. Each string constant is
 * made by VmUtil.strConst in its field initializer, and these initializers run in textual order
 * when the class is first initialized. The static block then runs, after all of them. All members
 * are public static, so every reader sees the same single copy.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 *  KitConst holds the kit's VM objects: the kit, its types,
 *  commonly accessed field slots and string constants.
 */
public class KitConst
{

  /**
   * Kit handle shared by all users of this class; it has no initializer, so Java starts it at
   * null.
   */
  public static Kit kit;

  /**
   * Type handles for the two types whose slots are listed below, again starting at the Java
   * default of null.
   */
  public static Type typeHolidayCalendar;
  public static Type typeSchedule;

  /**
   * HolidayCalendar slots: a status, an output, a date format, then sixteen date slots numbered
   * Date1 through Date16 in the same order.
   */
  public static Slot slotHolidayCalendar_Status;
  public static Slot slotHolidayCalendar_out;
  public static Slot slotHolidayCalendar_DateFormat;
  public static Slot slotHolidayCalendar_Date1;
  public static Slot slotHolidayCalendar_Date2;
  public static Slot slotHolidayCalendar_Date3;
  public static Slot slotHolidayCalendar_Date4;
  public static Slot slotHolidayCalendar_Date5;
  public static Slot slotHolidayCalendar_Date6;
  public static Slot slotHolidayCalendar_Date7;
  public static Slot slotHolidayCalendar_Date8;
  public static Slot slotHolidayCalendar_Date9;
  public static Slot slotHolidayCalendar_Date10;
  public static Slot slotHolidayCalendar_Date11;
  public static Slot slotHolidayCalendar_Date12;
  public static Slot slotHolidayCalendar_Date13;
  public static Slot slotHolidayCalendar_Date14;
  public static Slot slotHolidayCalendar_Date15;
  public static Slot slotHolidayCalendar_Date16;

  /**
   * Schedule slots keep a fixed pattern, so a maintainer adding a day should copy it: status,
   * OutSource and out come first. Each weekday from Monday to Sunday then has one day slot
   * followed by two schedule slots. Two holiday groups follow, each with an enabled flag, a
   * holiday slot, an event output and two schedule slots.
   */
  public static Slot slotSchedule_Status;
  public static Slot slotSchedule_OutSource;
  public static Slot slotSchedule_out;
  public static Slot slotSchedule_Monday;
  public static Slot slotSchedule_MonSchedule1;
  public static Slot slotSchedule_MonSchedule2;
  public static Slot slotSchedule_Tuesday;
  public static Slot slotSchedule_TuesSchedule1;
  public static Slot slotSchedule_TuesSchedule2;
  public static Slot slotSchedule_Wednesday;
  public static Slot slotSchedule_WedSchedule1;
  public static Slot slotSchedule_WedSchedule2;
  public static Slot slotSchedule_Thursday;
  public static Slot slotSchedule_ThurSchedule1;
  public static Slot slotSchedule_ThurSchedule2;
  public static Slot slotSchedule_Friday;
  public static Slot slotSchedule_FriSchedule1;
  public static Slot slotSchedule_FriSchedule2;
  public static Slot slotSchedule_Saturday;
  public static Slot slotSchedule_SatSchedule1;
  public static Slot slotSchedule_SatSchedule2;
  public static Slot slotSchedule_Sunday;
  public static Slot slotSchedule_SunSchedule1;
  public static Slot slotSchedule_SunSchedule2;
  public static Slot slotSchedule_Holiday1Enabled;
  public static Slot slotSchedule_Holiday1;
  public static Slot slotSchedule_eventOutput1;
  public static Slot slotSchedule_Hol1Schedule1;
  public static Slot slotSchedule_Hol1Schedule2;
  public static Slot slotSchedule_Holiday2Enabled;
  public static Slot slotSchedule_Holiday2;
  public static Slot slotSchedule_eventOutput2;
  public static Slot slotSchedule_Hol2Schedule1;
  public static Slot slotSchedule_Hol2Schedule2;

  /**
   * Filled only by initTests, which runs from the static block.
   */
  public static String[] tests;

  /**
   * The numeric suffixes of these constants do not follow their textual order. Look a constant up
   * by name, not by position. str5 is the empty string.
   */
  public static StrRef str5 = VmUtil.strConst("");
  /**
   * Message texts such as range errors, format hints and wild-card rules. Most end in a newline,
   * so several can be joined in a row.
   */
  public static StrRef str21 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str32 = VmUtil.strConst("Special event : ");
  public static StrRef str11 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str37 = VmUtil.strConst("INVALID input detected\n");
  public static StrRef str41 = VmUtil.strConst("'END' time out of range\n");
  public static StrRef str22 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  /**
   * Short weekday names (str44 to str50) and long ones (str51 to str57) are both defined. For
   * example, str44 is "Mon" and str51 is "Monday".
   */
  public static StrRef str45 = VmUtil.strConst("Tues");
  public static StrRef str48 = VmUtil.strConst("Fri");
  public static StrRef str23 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  public static StrRef str58 = VmUtil.strConst("tempstr");
  public static StrRef str54 = VmUtil.strConst("Thursday");
  public static StrRef str51 = VmUtil.strConst("Monday");
  public static StrRef str24 = VmUtil.strConst("Date");
  public static StrRef str53 = VmUtil.strConst("Wednesday");
  public static StrRef str42 = VmUtil.strConst("Schedule1");
  public static StrRef str43 = VmUtil.strConst("Schedule2");
  public static StrRef str6 = VmUtil.strConst("**");
  public static StrRef str40 = VmUtil.strConst("'START' time out of range\n");
  /**
   * Two date-range format hints differ only in field order: str18 gives day-first and str19 gives
   * month-first.
   */
  public static StrRef str19 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str8 = VmUtil.strConst(" Error : ");
  public static StrRef str12 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str47 = VmUtil.strConst("Thur");
  public static StrRef str18 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  public static StrRef str36 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str0 = VmUtil.strConst("Buf");
  public static StrRef str27 = VmUtil.strConst("Holiday2Enabled");
  public static StrRef str35 = VmUtil.strConst("Week : ");
  public static StrRef str46 = VmUtil.strConst("Wed");
  public static StrRef str52 = VmUtil.strConst("Tuesday");
  public static StrRef str16 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str26 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str57 = VmUtil.strConst("Sunday");
  public static StrRef str13 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str14 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  public static StrRef str10 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str44 = VmUtil.strConst("Mon");
  /**
   * Time input is HHMM-HHMM in 24-hour form. str39 adds that 0000-0000 means the whole 24 hours.
   */
  public static StrRef str38 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str56 = VmUtil.strConst("Saturday");
  public static StrRef str34 = VmUtil.strConst("Holiday2");
  public static StrRef str50 = VmUtil.strConst("Sun");
  public static StrRef str31 = VmUtil.strConst("Holiday1");
  public static StrRef str55 = VmUtil.strConst("Friday");
  public static StrRef str28 = VmUtil.strConst("eventOutput1");
  public static StrRef str29 = VmUtil.strConst("eventOutput2");
  public static StrRef str9 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str49 = VmUtil.strConst("Sat");
  public static StrRef str4 = VmUtil.strConst("00");
  public static StrRef str20 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str7 = VmUtil.strConst("Ok");
  public static StrRef str1 = VmUtil.strConst("Status");
  public static StrRef str2 = VmUtil.strConst("DateFormat");
  public static StrRef str25 = VmUtil.strConst("OutSource");
  public static StrRef str33 = VmUtil.strConst("Hol2");
  public static StrRef str3 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str30 = VmUtil.strConst("Hol1");
  public static StrRef str15 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str17 = VmUtil.strConst("INVALID Date Range detected\n");
  public static StrRef str39 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");

  /**
   * Runs once, after every string field initializer above has run. Any code here may therefore
   * read the StrRef constants.
   */
  static
  {
    // initReflect runs before initTests, so test setup comes after the reflection step.
    initReflect();
    initTests();
  }

  /**
   * Has an empty body, so calling it leaves the Kit, Type and Slot fields unchanged.
   */
  static void initReflect() { }

  /**
   * Sets tests to an empty array rather than null, so callers can read its length or loop over it
   * without a null check.
   */
  static void initTests() { tests = new String[] {}; }

}
