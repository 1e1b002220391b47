/*
 * Holds, in one class, the static handles that the schedule kit's code shares: a Kit reference,
 * three Type references, one Slot reference per property of those types, and a set of string
 * constants. The Kit, Type and Slot fields start as null and nothing shown here assigns them, so
 * code must not dereference them until they have been set. Each StrRef constant is built by
 * VmUtil.strConst while the class initializes. Java runs the field initializers in textual order
 * and then the static block, so every string exists before initReflect and initTests run, and
 * tests ends up as an empty array.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * All members are static, so every user of these handles shares one copy of each value per class
 * loader.
 */
public class KitConst
{
  /**
   * Starts as null; no assignment to it appears in this class.
   */
  public static Kit kit;
  /**
   * The three Type fields below are likewise left null here; the Slot fields that follow are
   * grouped by the type named in their prefix.
   */
  public static Type typeHolidayCalendar;
  public static Type typeNumericSchedule;
  public static Type typeSchedule;
  /**
   * The HolidayCalendar group has Status, out and DateFormat, then sixteen numbered Date slots,
   * Date1 through Date16.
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
   * The NumericSchedule group begins with Status, OutSource and out, then four numbered set points
   * and a default set point.
   */
  public static Slot slotNumericSchedule_Status;
  public static Slot slotNumericSchedule_OutSource;
  public static Slot slotNumericSchedule_out;
  public static Slot slotNumericSchedule_setPoint1;
  public static Slot slotNumericSchedule_setPoint2;
  public static Slot slotNumericSchedule_setPoint3;
  public static Slot slotNumericSchedule_setPoint4;
  public static Slot slotNumericSchedule_setPointDefault;
  /**
   * Each weekday from Monday to Sunday has one day slot followed by four StartPoint slots, in the
   * same order for all seven days.
   */
  public static Slot slotNumericSchedule_Monday;
  public static Slot slotNumericSchedule_MonStartPoint1;
  public static Slot slotNumericSchedule_MonStartPoint2;
  public static Slot slotNumericSchedule_MonStartPoint3;
  public static Slot slotNumericSchedule_MonStartPoint4;
  public static Slot slotNumericSchedule_Tuesday;
  public static Slot slotNumericSchedule_TuesStartPoint1;
  public static Slot slotNumericSchedule_TuesStartPoint2;
  public static Slot slotNumericSchedule_TuesStartPoint3;
  public static Slot slotNumericSchedule_TuesStartPoint4;
  public static Slot slotNumericSchedule_Wednesday;
  public static Slot slotNumericSchedule_WedStartPoint1;
  public static Slot slotNumericSchedule_WedStartPoint2;
  public static Slot slotNumericSchedule_WedStartPoint3;
  public static Slot slotNumericSchedule_WedStartPoint4;
  public static Slot slotNumericSchedule_Thursday;
  public static Slot slotNumericSchedule_ThurStartPoint1;
  public static Slot slotNumericSchedule_ThurStartPoint2;
  public static Slot slotNumericSchedule_ThurStartPoint3;
  public static Slot slotNumericSchedule_ThurStartPoint4;
  public static Slot slotNumericSchedule_Friday;
  public static Slot slotNumericSchedule_FriStartPoint1;
  public static Slot slotNumericSchedule_FriStartPoint2;
  public static Slot slotNumericSchedule_FriStartPoint3;
  public static Slot slotNumericSchedule_FriStartPoint4;
  public static Slot slotNumericSchedule_Saturday;
  public static Slot slotNumericSchedule_SatStartPoint1;
  public static Slot slotNumericSchedule_SatStartPoint2;
  public static Slot slotNumericSchedule_SatStartPoint3;
  public static Slot slotNumericSchedule_SatStartPoint4;
  public static Slot slotNumericSchedule_Sunday;
  public static Slot slotNumericSchedule_SunStartPoint1;
  public static Slot slotNumericSchedule_SunStartPoint2;
  public static Slot slotNumericSchedule_SunStartPoint3;
  public static Slot slotNumericSchedule_SunStartPoint4;
  /**
   * Each of the two holiday groups has an Enabled slot, the holiday slot itself and four
   * StartPoint slots, matching the weekday layout.
   */
  public static Slot slotNumericSchedule_Holiday1Enabled;
  public static Slot slotNumericSchedule_Holiday1;
  public static Slot slotNumericSchedule_Hol1StartPoint1;
  public static Slot slotNumericSchedule_Hol1StartPoint2;
  public static Slot slotNumericSchedule_Hol1StartPoint3;
  public static Slot slotNumericSchedule_Hol1StartPoint4;
  public static Slot slotNumericSchedule_Holiday2Enabled;
  public static Slot slotNumericSchedule_Holiday2;
  public static Slot slotNumericSchedule_Hol2StartPoint1;
  public static Slot slotNumericSchedule_Hol2StartPoint2;
  public static Slot slotNumericSchedule_Hol2StartPoint3;
  public static Slot slotNumericSchedule_Hol2StartPoint4;
  /**
   * The Schedule group follows the same plan as NumericSchedule, but each weekday carries two
   * Schedule slots instead of four StartPoint slots, and there are no set point slots.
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
  /**
   * Unlike the weekdays, each holiday group here also has an eventOutput slot between the holiday
   * slot and its two Schedule slots.
   */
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
   * The numeric suffixes do not follow declaration order, so strConst is called in the textual
   * order of these lines, not in the order of the suffixes.
   */
  public static StrRef str5 = VmUtil.strConst("");
  /**
   * Most of the texts up to the end of the list are pieces of user-facing messages about date and
   * time input. Several end in a newline, so they can be joined one after another into a
   * multi-line status text.
   */
  public static StrRef str21 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str31 = VmUtil.strConst("Special event : ");
  public static StrRef str11 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str74 = VmUtil.strConst("'END' time out of range\n");
  public static StrRef str35 = VmUtil.strConst("INVALID input detected\n");
  /**
   * The wildcard texts (this one, the "**" token below and the two "Note:" lines) tie together:
   * one note allows the wildcard in dd, mm and yy, the other only in mm and yy, and the date-range
   * rule says the wildcard must appear in the same place in both the start and end dates.
   */
  public static StrRef str22 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  public static StrRef str55 = VmUtil.strConst("Tues");
  public static StrRef str58 = VmUtil.strConst("Fri");
  public static StrRef str23 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  public static StrRef str64 = VmUtil.strConst("Thursday");
  public static StrRef str61 = VmUtil.strConst("Monday");
  public static StrRef str24 = VmUtil.strConst("Date");
  public static StrRef str75 = VmUtil.strConst("Schedule1");
  public static StrRef str63 = VmUtil.strConst("Wednesday");
  public static StrRef str76 = VmUtil.strConst("Schedule2");
  /**
   * The month names mix spellings, such as "Sept", "March" and "June" next to "Jan" and "Aug". Any
   * comparison against them has to use exactly these texts.
   */
  public static StrRef str50 = VmUtil.strConst("Sept");
  public static StrRef str6 = VmUtil.strConst("**");
  public static StrRef str73 = VmUtil.strConst("'START' time out of range\n");
  /**
   * Two range formats are kept, month-first and day-first, just as the single-date formats further
   * down come in both orders.
   */
  public static StrRef str19 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str8 = VmUtil.strConst(" Error : ");
  public static StrRef str12 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str57 = VmUtil.strConst("Thur");
  public static StrRef str47 = VmUtil.strConst("June");
  public static StrRef str51 = VmUtil.strConst("Oct");
  public static StrRef str18 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  /**
   * The StartPoint, setPoint, Holiday, Hol, eventOutput and Schedule texts repeat the slot name
   * endings declared above. The Status, DateFormat and OutSource texts do the same.
   */
  public static StrRef str38 = VmUtil.strConst("StartPoint1");
  public static StrRef str70 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str0 = VmUtil.strConst("Buf");
  public static StrRef str41 = VmUtil.strConst("StartPoint4");
  public static StrRef str49 = VmUtil.strConst("Aug");
  public static StrRef str40 = VmUtil.strConst("StartPoint3");
  public static StrRef str39 = VmUtil.strConst("StartPoint2");
  public static StrRef str28 = VmUtil.strConst("Holiday2Enabled");
  public static StrRef str34 = VmUtil.strConst("Week : ");
  public static StrRef str45 = VmUtil.strConst("Apr");
  public static StrRef str56 = VmUtil.strConst("Wed");
  public static StrRef str62 = VmUtil.strConst("Tuesday");
  public static StrRef str42 = VmUtil.strConst("Jan");
  public static StrRef str16 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str26 = VmUtil.strConst("setPoint");
  public static StrRef str27 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str67 = VmUtil.strConst("Sunday");
  public static StrRef str13 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str14 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  public static StrRef str10 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str54 = VmUtil.strConst("Mon");
  public static StrRef str44 = VmUtil.strConst("March");
  /**
   * This format text gives the limits a time range must meet: HH from 00 to 23 and MM from 00 to
   * 59, written as start and end separated by a hyphen.
   */
  public static StrRef str71 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str66 = VmUtil.strConst("Saturday");
  public static StrRef str33 = VmUtil.strConst("Holiday2");
  public static StrRef str60 = VmUtil.strConst("Sun");
  public static StrRef str30 = VmUtil.strConst("Holiday1");
  public static StrRef str46 = VmUtil.strConst("May");
  /**
   * A fixed run of spaces, kept as its own constant, unlike the empty string above.
   */
  public static StrRef str77 = VmUtil.strConst("            ");
  public static StrRef str53 = VmUtil.strConst("Dec");
  public static StrRef str65 = VmUtil.strConst("Friday");
  public static StrRef str68 = VmUtil.strConst("eventOutput1");
  public static StrRef str69 = VmUtil.strConst("eventOutput2");
  public static StrRef str43 = VmUtil.strConst("Feb");
  public static StrRef str9 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str59 = VmUtil.strConst("Sat");
  public static StrRef str52 = VmUtil.strConst("Nov");
  public static StrRef str4 = VmUtil.strConst("00");
  public static StrRef str20 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str7 = VmUtil.strConst("Ok");
  public static StrRef str37 = VmUtil.strConst("time out of range\n");
  public static StrRef str1 = VmUtil.strConst("Status");
  public static StrRef str2 = VmUtil.strConst("DateFormat");
  public static StrRef str25 = VmUtil.strConst("OutSource");
  public static StrRef str32 = VmUtil.strConst("Hol2");
  /**
   * Message that reports a missing date-time service module; it ends in a newline like the other
   * error texts.
   */
  public static StrRef str3 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str29 = VmUtil.strConst("Hol1");
  public static StrRef str36 = VmUtil.strConst("Input format : \"HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  /**
   * States the numeric limits for a date: dd 01-31, mm 01-12, yy 00-99, with yy only two digits
   * wide.
   */
  public static StrRef str15 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str48 = VmUtil.strConst("July");
  public static StrRef str17 = VmUtil.strConst("INVALID Date Range detected\n");
  /**
   * Marks the one case where equal start and end times are not an empty range: "0000-0000" means a
   * full 24 hours.
   */
  public static StrRef str72 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
  
  /**
   * Null until initTests runs during class initialization, after which it is never null.
   */
  public static String[] tests;
  
  /**
   * Instances hold no state, since every field is static.
   */
  public KitConst() {}
  
  /**
   * The body is empty, so its call from the static block has no effect.
   */
  static void initReflect() {}
  
  static void initTests()
  {
    // A zero-length array, so any loop over tests runs zero times.
    tests = new String[0];
  }
  
  /**
   * Runs once, when the class is first initialized and after every field initializer above. The
   * calls are ordered so that initTests assigns tests last.
   */
  static
  {
    initReflect();
    initTests();
  }
}
