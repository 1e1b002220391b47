/*
 * Holds static handles for this package's kit, its three types (HolidayCalendar, NumericSchedule
 * and Schedule) and their slots, plus string constants for slot names, day and month labels and
 * input-validation messages. The string fields are built by their own initializers when the class
 * is first initialized. The static block then passes the class to VmUtil.initReflect and
 * afterwards fills tests. No kit, type or slot field is assigned in this file, so each one stays
 * null unless initReflect sets it.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Kit handle declared without an initializer, so it holds only what VmUtil.initReflect assigns,
   * or null.
   */
  public static Kit kit;
  /**
   * One Type handle per class in the kit, named with the same prefixes as the slot fields below.
   */
  public static Type typeHolidayCalendar;
  public static Type typeNumericSchedule;
  public static Type typeSchedule;
  /**
   * HolidayCalendar slots: status, output source, output and date format, followed by sixteen
   * numbered date slots, Date1 to Date16.
   */
  public static Slot slotHolidayCalendar_Status;
  public static Slot slotHolidayCalendar_OutSource;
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
   * NumericSchedule slots start with the same status, source and output trio, then four numbered
   * set points and a default set point.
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
   * Each weekday has one slot for the day itself plus four start-point slots, running Monday to
   * Sunday in the same order as the Schedule slots further down.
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
   * Two holiday blocks follow the weekday layout, each with an enable slot, the holiday slot
   * itself and four start points.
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
   * Slot for the float field that Acc_NumericSchedule_fallBackOut reads and writes.
   */
  public static Slot slotNumericSchedule_fallBackOut;
  /**
   * Schedule slots open with the same status, source and output prefix as the other two types.
   */
  public static Slot slotSchedule_Status;
  public static Slot slotSchedule_OutSource;
  public static Slot slotSchedule_out;
  /**
   * A Schedule day has two schedule slots instead of NumericSchedule's four start points.
   */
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
   * Each Schedule holiday block also has an eventOutput slot, placed between the holiday slot and
   * its two schedules.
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
   * Slot for the byte-valued field that Acc_Schedule_fallBackOut handles.
   */
  public static Slot slotSchedule_fallBackOut;
  /**
   * Filled by initTests; after class initialization it is an empty array rather than null, so
   * loops over it run zero times.
   */
  public static String[] tests;
  /**
   * The numbers in these constant names do not follow declaration order. Each constant is created
   * once, by its initializer, during class initialization and before the static block runs.
   */
  public static StrRef str6 = VmUtil.strConst("");
  /**
   * Error fragments like this one end in a newline, so each fragment added to a message ends its
   * own line.
   */
  public static StrRef str22 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str32 = VmUtil.strConst("Special event : ");
  public static StrRef str12 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str75 = VmUtil.strConst("'END' time out of range\n");
  public static StrRef str36 = VmUtil.strConst("INVALID input detected\n");
  public static StrRef str23 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  /**
   * Day and month abbreviations are not uniform in length: Tues, Thur and Sept have four letters,
   * while March, June and July are spelled out in full.
   */
  public static StrRef str56 = VmUtil.strConst("Tues");
  public static StrRef str59 = VmUtil.strConst("Fri");
  public static StrRef str24 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  public static StrRef str65 = VmUtil.strConst("Thursday");
  public static StrRef str62 = VmUtil.strConst("Monday");
  public static StrRef str25 = VmUtil.strConst("Date");
  public static StrRef str76 = VmUtil.strConst("Schedule1");
  public static StrRef str64 = VmUtil.strConst("Wednesday");
  public static StrRef str77 = VmUtil.strConst("Schedule2");
  public static StrRef str78 = VmUtil.strConst("            ");
  public static StrRef str51 = VmUtil.strConst("Sept");
  public static StrRef str7 = VmUtil.strConst("**");
  public static StrRef str74 = VmUtil.strConst("'START' time out of range\n");
  /**
   * Date hints exist in both day-first and month-first orders, for single dates and for ranges
   * written as start and end joined by a hyphen.
   */
  public static StrRef str20 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str9 = VmUtil.strConst(" Error : ");
  public static StrRef str13 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str58 = VmUtil.strConst("Thur");
  public static StrRef str48 = VmUtil.strConst("June");
  public static StrRef str52 = VmUtil.strConst("Oct");
  public static StrRef str19 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  /**
   * These texts match slot-name suffixes above; for example, StartPoint1 ends
   * slotNumericSchedule_MonStartPoint1.
   */
  public static StrRef str39 = VmUtil.strConst("StartPoint1");
  public static StrRef str71 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str0 = VmUtil.strConst("Buf");
  public static StrRef str42 = VmUtil.strConst("StartPoint4");
  public static StrRef str50 = VmUtil.strConst("Aug");
  public static StrRef str41 = VmUtil.strConst("StartPoint3");
  public static StrRef str40 = VmUtil.strConst("StartPoint2");
  public static StrRef str28 = VmUtil.strConst("Holiday2Enabled");
  public static StrRef str35 = VmUtil.strConst("Week : ");
  public static StrRef str46 = VmUtil.strConst("Apr");
  public static StrRef str57 = VmUtil.strConst("Wed");
  public static StrRef str63 = VmUtil.strConst("Tuesday");
  public static StrRef str43 = VmUtil.strConst("Jan");
  public static StrRef str17 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str26 = VmUtil.strConst("setPoint");
  public static StrRef str27 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str68 = VmUtil.strConst("Sunday");
  public static StrRef str14 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str15 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  public static StrRef str11 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str55 = VmUtil.strConst("Mon");
  public static StrRef str45 = VmUtil.strConst("March");
  /**
   * Times are four digits, HHMM, on a 24-hour clock. According to str73, the range 0000-0000 means
   * a full 24 hours.
   */
  public static StrRef str72 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str67 = VmUtil.strConst("Saturday");
  public static StrRef str34 = VmUtil.strConst("Holiday2");
  public static StrRef str61 = VmUtil.strConst("Sun");
  public static StrRef str31 = VmUtil.strConst("Holiday1");
  public static StrRef str47 = VmUtil.strConst("May");
  public static StrRef str54 = VmUtil.strConst("Dec");
  public static StrRef str66 = VmUtil.strConst("Friday");
  public static StrRef str69 = VmUtil.strConst("eventOutput1");
  public static StrRef str70 = VmUtil.strConst("eventOutput2");
  public static StrRef str44 = VmUtil.strConst("Feb");
  public static StrRef str10 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str60 = VmUtil.strConst("Sat");
  public static StrRef str53 = VmUtil.strConst("Nov");
  public static StrRef str5 = VmUtil.strConst("00");
  public static StrRef str21 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str8 = VmUtil.strConst("Ok");
  public static StrRef str38 = VmUtil.strConst("time out of range\n");
  public static StrRef str1 = VmUtil.strConst("Status");
  public static StrRef str29 = VmUtil.strConst("fallBackOut");
  public static StrRef str3 = VmUtil.strConst("DateFormat");
  public static StrRef str2 = VmUtil.strConst("OutSource");
  public static StrRef str33 = VmUtil.strConst("Hol2");
  public static StrRef str4 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str30 = VmUtil.strConst("Hol1");
  public static StrRef str37 = VmUtil.strConst("Input format : \"HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str16 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str49 = VmUtil.strConst("July");
  public static StrRef str18 = VmUtil.strConst("INVALID Date Range detected\n");
  public static StrRef str73 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");

  /**
   * Java runs static initializers in source order, so placing this block after every field
   * initializer means all str constants already exist when initReflect runs. Moving the block
   * above them would leave those fields null during that call.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Package-private, so only code in this package can call it. It passes the KitConst class object
   * rather than an instance, since every field here is static.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  /**
   * Builds the test-name list. The array literal is empty, so tests ends up with length zero.
   */
  static void initTests()
  {
    String[] names = {
    };
    // Assigning the local array keeps tests non-null even though it lists no names.
    tests = names;
  }
}
