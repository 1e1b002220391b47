/*
 * Holds the shared static handles for one kit: a Kit reference, Type references for three
 * component types, a Slot reference for each of their properties, and a pool of string constants
 * built once through VmUtil.strConst. On class load, Java runs the static block and the field
 * initializers in textual order. So initReflect and then initTests run first, and the StrRef
 * constants are created only after both have returned. No code in this class assigns kit, the Type
 * fields or the Slot fields, so they hold their null default until other code sets them.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//////////////////////////////////////////////////////////////////////////
// KitConst
//////////////////////////////////////////////////////////////////////////

/**
 * KitConst constants for this kit.
 *
 */
public class KitConst
{

//////////////////////////////////////////////////////////////////////////
// Reflection
//////////////////////////////////////////////////////////////////////////

  static
  {
    // Runs before initTests. Its body is empty, so on this path every Type and Slot field keeps
    // its default of null.
    initReflect();
    // Runs before the StrRef field initializers further down, so neither init method may read any
    // strN constant: at this point each one is still null.
    initTests();
  }

  /**
   * Package-private, so code in this package can call it again; with an empty body a repeat call
   * changes nothing.
   */
  static void initReflect()
  {
  }

  /**
   * Stores a fresh array in tests on each call, replacing whatever was there; the static block is
   * the only caller shown.
   */
  static void initTests()
  {
    // An empty array rather than null, so tests.length is 0 and a loop over it simply runs no
    // times.
    tests  = new String[] {
    };
  }

//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////


  public static Kit kit;
  /**
   * Each Type field keeps its null default until other code assigns it; nothing here looks
   * anything up.
   */
  public static Type typeHolidayCalendar;  // HolidayCalendar
  public static Type typeNumericSchedule;  // NumericSchedule
  public static Type typeSchedule;  // Schedule
  /**
   * Slot fields follow one naming rule: "slot", the owning type's name, an underscore, then the
   * slot name, so HolidayCalendar.Status becomes slotHolidayCalendar_Status. Keep this pattern
   * when adding slots so each field maps to exactly one type and slot.
   */
  public static Slot slotHolidayCalendar_Status;  // HolidayCalendar.Status
  public static Slot slotHolidayCalendar_OutSource;  // HolidayCalendar.OutSource
  public static Slot slotHolidayCalendar_out;  // HolidayCalendar.out
  /**
   * HolidayCalendar declares sixteen numbered date slots, Date1 through Date16, with no gaps.
   */
  public static Slot slotHolidayCalendar_DateFormat;  // HolidayCalendar.DateFormat
  public static Slot slotHolidayCalendar_Date1;  // HolidayCalendar.Date1
  public static Slot slotHolidayCalendar_Date2;  // HolidayCalendar.Date2
  public static Slot slotHolidayCalendar_Date3;  // HolidayCalendar.Date3
  public static Slot slotHolidayCalendar_Date4;  // HolidayCalendar.Date4
  public static Slot slotHolidayCalendar_Date5;  // HolidayCalendar.Date5
  public static Slot slotHolidayCalendar_Date6;  // HolidayCalendar.Date6
  public static Slot slotHolidayCalendar_Date7;  // HolidayCalendar.Date7
  public static Slot slotHolidayCalendar_Date8;  // HolidayCalendar.Date8
  public static Slot slotHolidayCalendar_Date9;  // HolidayCalendar.Date9
  public static Slot slotHolidayCalendar_Date10;  // HolidayCalendar.Date10
  public static Slot slotHolidayCalendar_Date11;  // HolidayCalendar.Date11
  public static Slot slotHolidayCalendar_Date12;  // HolidayCalendar.Date12
  public static Slot slotHolidayCalendar_Date13;  // HolidayCalendar.Date13
  public static Slot slotHolidayCalendar_Date14;  // HolidayCalendar.Date14
  public static Slot slotHolidayCalendar_Date15;  // HolidayCalendar.Date15
  public static Slot slotHolidayCalendar_Date16;  // HolidayCalendar.Date16
  /**
   * NumericSchedule opens with the same Status, OutSource and out trio that begins the slot lists
   * of HolidayCalendar and Schedule.
   */
  public static Slot slotNumericSchedule_Status;  // NumericSchedule.Status
  public static Slot slotNumericSchedule_OutSource;  // NumericSchedule.OutSource
  public static Slot slotNumericSchedule_out;  // NumericSchedule.out
  /**
   * There are four numbered setpoints plus setPointDefault, and each day block below has exactly
   * four StartPoint slots, also numbered 1 to 4.
   */
  public static Slot slotNumericSchedule_setPoint1;  // NumericSchedule.setPoint1
  public static Slot slotNumericSchedule_setPoint2;  // NumericSchedule.setPoint2
  public static Slot slotNumericSchedule_setPoint3;  // NumericSchedule.setPoint3
  public static Slot slotNumericSchedule_setPoint4;  // NumericSchedule.setPoint4
  public static Slot slotNumericSchedule_setPointDefault;  // NumericSchedule.setPointDefault
  /**
   * Each weekday block is a day slot followed by its four start points, Monday through Sunday. The
   * day prefixes are shortened unevenly (Mon, Tues, Wed, Thur, Fri, Sat, Sun), so take names from
   * the existing fields rather than building them from a fixed-length prefix.
   */
  public static Slot slotNumericSchedule_Monday;  // NumericSchedule.Monday
  public static Slot slotNumericSchedule_MonStartPoint1;  // NumericSchedule.MonStartPoint1
  public static Slot slotNumericSchedule_MonStartPoint2;  // NumericSchedule.MonStartPoint2
  public static Slot slotNumericSchedule_MonStartPoint3;  // NumericSchedule.MonStartPoint3
  public static Slot slotNumericSchedule_MonStartPoint4;  // NumericSchedule.MonStartPoint4
  public static Slot slotNumericSchedule_Tuesday;  // NumericSchedule.Tuesday
  public static Slot slotNumericSchedule_TuesStartPoint1;  // NumericSchedule.TuesStartPoint1
  public static Slot slotNumericSchedule_TuesStartPoint2;  // NumericSchedule.TuesStartPoint2
  public static Slot slotNumericSchedule_TuesStartPoint3;  // NumericSchedule.TuesStartPoint3
  public static Slot slotNumericSchedule_TuesStartPoint4;  // NumericSchedule.TuesStartPoint4
  public static Slot slotNumericSchedule_Wednesday;  // NumericSchedule.Wednesday
  public static Slot slotNumericSchedule_WedStartPoint1;  // NumericSchedule.WedStartPoint1
  public static Slot slotNumericSchedule_WedStartPoint2;  // NumericSchedule.WedStartPoint2
  public static Slot slotNumericSchedule_WedStartPoint3;  // NumericSchedule.WedStartPoint3
  public static Slot slotNumericSchedule_WedStartPoint4;  // NumericSchedule.WedStartPoint4
  public static Slot slotNumericSchedule_Thursday;  // NumericSchedule.Thursday
  public static Slot slotNumericSchedule_ThurStartPoint1;  // NumericSchedule.ThurStartPoint1
  public static Slot slotNumericSchedule_ThurStartPoint2;  // NumericSchedule.ThurStartPoint2
  public static Slot slotNumericSchedule_ThurStartPoint3;  // NumericSchedule.ThurStartPoint3
  public static Slot slotNumericSchedule_ThurStartPoint4;  // NumericSchedule.ThurStartPoint4
  public static Slot slotNumericSchedule_Friday;  // NumericSchedule.Friday
  public static Slot slotNumericSchedule_FriStartPoint1;  // NumericSchedule.FriStartPoint1
  public static Slot slotNumericSchedule_FriStartPoint2;  // NumericSchedule.FriStartPoint2
  public static Slot slotNumericSchedule_FriStartPoint3;  // NumericSchedule.FriStartPoint3
  public static Slot slotNumericSchedule_FriStartPoint4;  // NumericSchedule.FriStartPoint4
  public static Slot slotNumericSchedule_Saturday;  // NumericSchedule.Saturday
  public static Slot slotNumericSchedule_SatStartPoint1;  // NumericSchedule.SatStartPoint1
  public static Slot slotNumericSchedule_SatStartPoint2;  // NumericSchedule.SatStartPoint2
  public static Slot slotNumericSchedule_SatStartPoint3;  // NumericSchedule.SatStartPoint3
  public static Slot slotNumericSchedule_SatStartPoint4;  // NumericSchedule.SatStartPoint4
  public static Slot slotNumericSchedule_Sunday;  // NumericSchedule.Sunday
  public static Slot slotNumericSchedule_SunStartPoint1;  // NumericSchedule.SunStartPoint1
  public static Slot slotNumericSchedule_SunStartPoint2;  // NumericSchedule.SunStartPoint2
  public static Slot slotNumericSchedule_SunStartPoint3;  // NumericSchedule.SunStartPoint3
  public static Slot slotNumericSchedule_SunStartPoint4;  // NumericSchedule.SunStartPoint4
  /**
   * Each holiday block puts an Enabled slot ahead of the holiday slot, and its start points use
   * the shorter Hol1 or Hol2 prefix instead of the holiday's full name.
   */
  public static Slot slotNumericSchedule_Holiday1Enabled;  // NumericSchedule.Holiday1Enabled
  public static Slot slotNumericSchedule_Holiday1;  // NumericSchedule.Holiday1
  public static Slot slotNumericSchedule_Hol1StartPoint1;  // NumericSchedule.Hol1StartPoint1
  public static Slot slotNumericSchedule_Hol1StartPoint2;  // NumericSchedule.Hol1StartPoint2
  public static Slot slotNumericSchedule_Hol1StartPoint3;  // NumericSchedule.Hol1StartPoint3
  public static Slot slotNumericSchedule_Hol1StartPoint4;  // NumericSchedule.Hol1StartPoint4
  public static Slot slotNumericSchedule_Holiday2Enabled;  // NumericSchedule.Holiday2Enabled
  public static Slot slotNumericSchedule_Holiday2;  // NumericSchedule.Holiday2
  public static Slot slotNumericSchedule_Hol2StartPoint1;  // NumericSchedule.Hol2StartPoint1
  public static Slot slotNumericSchedule_Hol2StartPoint2;  // NumericSchedule.Hol2StartPoint2
  public static Slot slotNumericSchedule_Hol2StartPoint3;  // NumericSchedule.Hol2StartPoint3
  public static Slot slotNumericSchedule_Hol2StartPoint4;  // NumericSchedule.Hol2StartPoint4
  public static Slot slotSchedule_Status;  // Schedule.Status
  public static Slot slotSchedule_OutSource;  // Schedule.OutSource
  public static Slot slotSchedule_out;  // Schedule.out
  /**
   * Schedule gives each day a day slot plus two schedule slots, where NumericSchedule has four
   * start points; the day prefixes are shortened the same way.
   */
  public static Slot slotSchedule_Monday;  // Schedule.Monday
  public static Slot slotSchedule_MonSchedule1;  // Schedule.MonSchedule1
  public static Slot slotSchedule_MonSchedule2;  // Schedule.MonSchedule2
  public static Slot slotSchedule_Tuesday;  // Schedule.Tuesday
  public static Slot slotSchedule_TuesSchedule1;  // Schedule.TuesSchedule1
  public static Slot slotSchedule_TuesSchedule2;  // Schedule.TuesSchedule2
  public static Slot slotSchedule_Wednesday;  // Schedule.Wednesday
  public static Slot slotSchedule_WedSchedule1;  // Schedule.WedSchedule1
  public static Slot slotSchedule_WedSchedule2;  // Schedule.WedSchedule2
  public static Slot slotSchedule_Thursday;  // Schedule.Thursday
  public static Slot slotSchedule_ThurSchedule1;  // Schedule.ThurSchedule1
  public static Slot slotSchedule_ThurSchedule2;  // Schedule.ThurSchedule2
  public static Slot slotSchedule_Friday;  // Schedule.Friday
  public static Slot slotSchedule_FriSchedule1;  // Schedule.FriSchedule1
  public static Slot slotSchedule_FriSchedule2;  // Schedule.FriSchedule2
  public static Slot slotSchedule_Saturday;  // Schedule.Saturday
  public static Slot slotSchedule_SatSchedule1;  // Schedule.SatSchedule1
  public static Slot slotSchedule_SatSchedule2;  // Schedule.SatSchedule2
  public static Slot slotSchedule_Sunday;  // Schedule.Sunday
  public static Slot slotSchedule_SunSchedule1;  // Schedule.SunSchedule1
  public static Slot slotSchedule_SunSchedule2;  // Schedule.SunSchedule2
  public static Slot slotSchedule_Holiday1Enabled;  // Schedule.Holiday1Enabled
  public static Slot slotSchedule_Holiday1;  // Schedule.Holiday1
  /**
   * Only Schedule's holiday blocks have an eventOutput slot, placed between the holiday slot and
   * its two schedule slots; NumericSchedule declares no such slot.
   */
  public static Slot slotSchedule_eventOutput1;  // Schedule.eventOutput1
  public static Slot slotSchedule_Hol1Schedule1;  // Schedule.Hol1Schedule1
  public static Slot slotSchedule_Hol1Schedule2;  // Schedule.Hol1Schedule2
  public static Slot slotSchedule_Holiday2Enabled;  // Schedule.Holiday2Enabled
  public static Slot slotSchedule_Holiday2;  // Schedule.Holiday2
  public static Slot slotSchedule_eventOutput2;  // Schedule.eventOutput2
  public static Slot slotSchedule_Hol2Schedule1;  // Schedule.Hol2Schedule1
  public static Slot slotSchedule_Hol2Schedule2;  // Schedule.Hol2Schedule2

  /**
   * Has no initializer, so the array stored by initTests in the earlier static block survives.
   * Adding "= null" here would run after that block, in textual order, and wipe the array out.
   */
  public static String[] tests;

/**
 * The StrRef constants are declared out of numeric order. Code reaches each one by field name, so
 * the order only decides when each is created during class loading, not which text it holds.
 */
public static StrRef  str6 = VmUtil.strConst("");
/**
 * Most message constants end in "\n" and several begin with a space, as here, so any text joined
 * after one of them starts on a new line.
 */
public static StrRef  str22 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
public static StrRef  str31 = VmUtil.strConst("Special event : ");
public static StrRef  str12 = VmUtil.strConst(" YEAR out of range\n");
public static StrRef  str74 = VmUtil.strConst("'END' time out of range\n");
public static StrRef  str35 = VmUtil.strConst("INVALID input detected\n");
public static StrRef  str23 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
public static StrRef  str55 = VmUtil.strConst("Tues");
public static StrRef  str58 = VmUtil.strConst("Fri");
public static StrRef  str24 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
public static StrRef  str64  = VmUtil.strConst("Thursday");
/**
 * The full weekday names run by number from str61 Monday to str67 Sunday, and str54 to str60 hold
 * the short forms in the same order, so strN and str(N+7) name the same day for N from 54 to 60.
 */
public static StrRef  str61 = VmUtil.strConst("Monday");
public static StrRef  str25 = VmUtil.strConst("Date");
public static StrRef  str75 = VmUtil.strConst("Schedule1");
public static StrRef  str63 = VmUtil.strConst("Wednesday");
public static StrRef  str76 = VmUtil.strConst("Schedule2");
/**
 * Month names run by number from str42 (Jan) to str53 (Dec). They mix three-letter forms with
 * longer ones such as Sept, March, June and July, so their lengths range from 3 to 5 characters.
 */
public static StrRef  str50 = VmUtil.strConst("Sept");
public static StrRef  str7 = VmUtil.strConst("**");
public static StrRef  str73 = VmUtil.strConst("'START' time out of range\n");
/**
 * Date-range formats: str19 uses dd/mm/yy order and str20 uses mm/dd/yy order, each written as a
 * start-end pair joined by "-". str14 and str15 are the matching single-date forms.
 */
public static StrRef  str20 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
public static StrRef  str9 = VmUtil.strConst(" Error : ");
public static StrRef  str13 = VmUtil.strConst("INVALID Date input detected\n");
public static StrRef  str57 = VmUtil.strConst("Thur");
public static StrRef  str47 = VmUtil.strConst("June");
public static StrRef  str51 = VmUtil.strConst("Oct");
public static StrRef  str19 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
/**
 * StartPoint1 to StartPoint4 (str38 to str41) and setPoint (str26) spell the endings of the
 * NumericSchedule slot names, and Hol1 and Hol2 (str29, str32) spell its holiday prefixes.
 */
public static StrRef  str38 = VmUtil.strConst("StartPoint1");
public static StrRef  str70 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
public static StrRef  str0 = VmUtil.strConst("Buf");
public static StrRef  str41 = VmUtil.strConst("StartPoint4");
public static StrRef  str49 = VmUtil.strConst("Aug");
public static StrRef  str40 = VmUtil.strConst("StartPoint3");
public static StrRef  str39 = VmUtil.strConst("StartPoint2");
public static StrRef  str28 = VmUtil.strConst("Holiday2Enabled");
public static StrRef  str34 = VmUtil.strConst("Week : ");
public static StrRef  str45 = VmUtil.strConst("Apr");
public static StrRef  str56 = VmUtil.strConst("Wed");
public static StrRef  str62 = VmUtil.strConst("Tuesday");
public static StrRef  str42 = VmUtil.strConst("Jan");
public static StrRef  str17 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
public static StrRef  str26 = VmUtil.strConst("setPoint");
public static StrRef  str27 = VmUtil.strConst("Holiday1Enabled");
public static StrRef  str67 = VmUtil.strConst("Sunday");
public static StrRef  str14 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
public static StrRef  str15 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
public static StrRef  str11 = VmUtil.strConst(" MONTH out of range\n");
public static StrRef  str54 = VmUtil.strConst("Mon");
public static StrRef  str44 = VmUtil.strConst("March");
/**
 * Time ranges use HHMM-HHMM with HH from 00 to 23 and MM from 00 to 59. So 0830-1715 fits the
 * stated ranges, while 2400-0100 breaks them because HH 24 exceeds 23. str72 gives "0000-0000" as
 * the whole 24 hours, and str70 covers an end time that is not later than its start.
 */
public static StrRef  str71 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
public static StrRef  str66 = VmUtil.strConst("Saturday");
public static StrRef  str33 = VmUtil.strConst("Holiday2");
public static StrRef  str60  = VmUtil.strConst("Sun");
public static StrRef  str30 = VmUtil.strConst("Holiday1");
public static StrRef  str46 = VmUtil.strConst("May");
public static StrRef  str53 = VmUtil.strConst("Dec");
public static StrRef  str65 = VmUtil.strConst("Friday");
public static StrRef  str68 = VmUtil.strConst("eventOutput1");
public static StrRef  str69 = VmUtil.strConst("eventOutput2");
public static StrRef  str43 = VmUtil.strConst("Feb");
public static StrRef  str10 = VmUtil.strConst(" DAY out of range\n");
public static StrRef  str59 = VmUtil.strConst("Sat");
public static StrRef  str52 = VmUtil.strConst("Nov");
public static StrRef  str5 = VmUtil.strConst("00");
/**
 * The two wildcard notes differ: str17 allows "**" in dd, mm and yy, while this one limits it to
 * mm and yy.
 */
public static StrRef  str21 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
public static StrRef  str8 = VmUtil.strConst("Ok");
public static StrRef  str37 = VmUtil.strConst("time out of range\n");
public static StrRef  str1 = VmUtil.strConst("Status");
public static StrRef  str3 = VmUtil.strConst("DateFormat");
public static StrRef  str2 = VmUtil.strConst("OutSource");
public static StrRef  str32 = VmUtil.strConst("Hol2");
/**
 * Names the module datetimeStd::DateTimeServiceStd and, like the other messages, ends with a
 * newline.
 */
public static StrRef  str4 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
public static StrRef  str29 = VmUtil.strConst("Hol1");
public static StrRef  str36 = VmUtil.strConst("Input format : \"HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
/**
 * The single-date ranges are dd 01-31, mm 01-12 and yy 00-99. For example, 31/12/99 in dd/mm order
 * stays inside them, while 32/01/00 exceeds the dd limit, matching the " DAY out of range" text in
 * str10.
 */
public static StrRef  str16 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
public static StrRef  str48 = VmUtil.strConst("July");
public static StrRef  str18 = VmUtil.strConst("INVALID Date Range detected\n");
public static StrRef  str72 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");

}
