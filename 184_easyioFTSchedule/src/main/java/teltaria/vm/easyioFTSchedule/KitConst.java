/*
 * Holds static reflection handles (a Kit, three Types and their Slots) for the HolidayCalendar,
 * NumericSchedule and Schedule components, plus a table of interned string constants built through
 * VmUtil.strConst. Class initialization runs the static block first, which calls initReflect and
 * then initTests, and only afterwards runs the string field initializers in the order they are
 * declared. None of this class's own code assigns the kit, type and slot fields, so they hold null
 * by default. Every member is a public static field, so the class is used as a shared constant
 * table rather than instantiated.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * The easyioFTSchedule kit reflective consts.
 */
public class KitConst
{
    /**
     * Java runs static blocks and static field initializers in textual order, and this block sits
     * above every field. Anything called from here therefore still sees every str constant as
     * null, because those initializers have not run yet.
     */
    static
    {
        // Reflection is set up before the test list, and both run exactly once, the first time the
        // class is initialized.
        initReflect();
        initTests();
    }

  /**
   * The body is empty, so calling it assigns nothing and the Kit, Type and Slot fields below keep
   * their default null.
   */
  static void initReflect()
  {
  }

  /**
   * The tests field is declared later without an initializer, so the array assigned here is not
   * overwritten when field initialization reaches that declaration. Adding an explicit initializer
   * there would reset it after this method has run.
   */
  static void initTests()
  {
    // A zero-length array rather than null, so code that iterates the tests finds none instead of
    // failing.
    tests = new String[0];
  }

//////////////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////////////

  /** Reflection for the kit */
  public static Kit kit;

  /** Reflection for the HolidayCalendar type */
  public static Type typeHolidayCalendar;

  /** Reflection for the NumericSchedule type */
  public static Type typeNumericSchedule;

  /** Reflection for the Schedule type */
  public static Type typeSchedule;

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  public static Slot slotHolidayCalendar_Status;
  /**
   * HolidayCalendar slots share a header of Status, OutSource and out with the other two types,
   * then DateFormat and sixteen numbered Date slots, Date1 through Date16, followed by the nullOn
   * and undefinedNull flags.
   */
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
  public static Slot slotHolidayCalendar_nullOn;
  public static Slot slotHolidayCalendar_undefinedNull;
  /**
   * NumericSchedule slots follow a fixed pattern: four numbered set points plus a default, then
   * each weekday from Monday to Sunday with four start points, then two holiday groups, each with
   * an enabled flag and four start points, and finally fallBackOut, nullMin, nullMax and
   * undefinedNull.
   */
  public static Slot slotNumericSchedule_Status;
  public static Slot slotNumericSchedule_OutSource;
  public static Slot slotNumericSchedule_out;
  public static Slot slotNumericSchedule_setPoint1;
  public static Slot slotNumericSchedule_setPoint2;
  public static Slot slotNumericSchedule_setPoint3;
  public static Slot slotNumericSchedule_setPoint4;
  public static Slot slotNumericSchedule_setPointDefault;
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
  public static Slot slotNumericSchedule_fallBackOut;
  public static Slot slotNumericSchedule_nullMin;
  public static Slot slotNumericSchedule_nullMax;
  public static Slot slotNumericSchedule_undefinedNull;
  /**
   * Schedule slots mirror NumericSchedule, but each day and each holiday group carries two
   * Schedule slots instead of four start points. Each holiday group also adds its own eventOutput
   * slot.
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
  public static Slot slotSchedule_fallBackOut;
  public static Slot slotSchedule_nullOn;
  public static Slot slotSchedule_undefinedNull;

//////////////////////////////////////////////////////////////////////////
// Tests
//////////////////////////////////////////////////////////////////////////

  public static String[] tests;

//////////////////////////////////////////////////////////////////////////
// Strings
//////////////////////////////////////////////////////////////////////////

  public static StrRef str7 = VmUtil.strConst("00");
  public static StrRef str8 = VmUtil.strConst("");
  /**
   * The two single-date formats differ only in the order of day and month, dd/mm/yy here and
   * mm/dd/yy in str17. The range forms str21 and str22 follow the same split.
   */
  public static StrRef str16 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str54 = VmUtil.strConst("Oct");
  public static StrRef str48 = VmUtil.strConst("Apr");
  /**
   * Unlike the single-time message str39, this one describes a start-end pair joined by a hyphen.
   * Every message that ends a line, including this one, carries its own trailing newline.
   */
  public static StrRef str74 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str64 = VmUtil.strConst("Monday");
  public static StrRef str21 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  /**
   * The label has a trailing space, so any text appended to it starts one space after the colon.
   */
  public static StrRef str34 = VmUtil.strConst("Special event : ");
  public static StrRef str79 = VmUtil.strConst("Schedule2");
  public static StrRef str78 = VmUtil.strConst("Schedule1");
  public static StrRef str32 = VmUtil.strConst("Hol1");
  public static StrRef str35 = VmUtil.strConst("Hol2");
  public static StrRef str69 = VmUtil.strConst("Saturday");
  public static StrRef str36 = VmUtil.strConst("Holiday2");
  public static StrRef str52 = VmUtil.strConst("Aug");
  public static StrRef str33 = VmUtil.strConst("Holiday1");
  public static StrRef str68 = VmUtil.strConst("Friday");
  public static StrRef str60 = VmUtil.strConst("Thur");
  /**
   * The START and END out-of-range messages differ only in their first word, so each error names
   * which half of the time pair failed.
   */
  public static StrRef str76 = VmUtil.strConst("'START' time out of range\n");
  public static StrRef str77 = VmUtil.strConst("'END' time out of range\n");
  public static StrRef str51 = VmUtil.strConst("July");
  /**
   * These three strings spell the same names as the slot field suffixes nullOn, Status and
   * OutSource, and str3 and str5 do the same for DateFormat and undefinedNull.
   */
  public static StrRef str4 = VmUtil.strConst("nullOn");
  public static StrRef str1 = VmUtil.strConst("Status");
  public static StrRef str2 = VmUtil.strConst("OutSource");
  public static StrRef str26 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  /**
   * The short weekday names are not all three letters: Tues and Thur match the prefixes in slot
   * names such as TuesStartPoint1 and ThurSchedule1. For example, Tues followed by StartPoint1
   * spells TuesStartPoint1.
   */
  public static StrRef str58 = VmUtil.strConst("Tues");
  public static StrRef str63 = VmUtil.strConst("Sun");
  public static StrRef str30 = VmUtil.strConst("Holiday2Enabled");
  /**
   * Each of the DAY, MONTH and YEAR range messages starts with a space and ends with a newline, so
   * it can follow a label such as str11 directly.
   */
  public static StrRef str12 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str22 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str55 = VmUtil.strConst("Nov");
  public static StrRef str70 = VmUtil.strConst("Sunday");
  public static StrRef str59 = VmUtil.strConst("Wed");
  public static StrRef str66 = VmUtil.strConst("Wednesday");
  public static StrRef str31 = VmUtil.strConst("fallBackOut");
  public static StrRef str13 = VmUtil.strConst(" MONTH out of range\n");
  /**
   * The two-character wildcard token that the date notes describe, where ** stands in place of a
   * two-digit date field.
   */
  public static StrRef str9 = VmUtil.strConst("**");
  /**
   * The StartPoint1 to StartPoint4 suffixes (str41 to str44) match the numbered start-point slots
   * for each day and holiday group.
   */
  public static StrRef str43 = VmUtil.strConst("StartPoint3");
  public static StrRef str42 = VmUtil.strConst("StartPoint2");
  public static StrRef str50 = VmUtil.strConst("June");
  public static StrRef str44 = VmUtil.strConst("StartPoint4");
  /**
   * The setPoint prefix and the Date prefix in str27 take a number after them to match slot names
   * such as setPoint1 or Date1.
   */
  public static StrRef str28 = VmUtil.strConst("setPoint");
  public static StrRef str49 = VmUtil.strConst("May");
  public static StrRef str38 = VmUtil.strConst("INVALID input detected\n");
  /**
   * States the one accepted exception to the rule in str73 that END TIME must be later than START
   * TIME: equal zero times mean a full day.
   */
  public static StrRef str75 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
  public static StrRef str41 = VmUtil.strConst("StartPoint1");
  public static StrRef str62 = VmUtil.strConst("Sat");
  public static StrRef str40 = VmUtil.strConst("time out of range\n");
  public static StrRef str17 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  /**
   * The wildcard rule differs between notes. This one allows ** only for month and year, while
   * str19 also allows it for the day.
   */
  public static StrRef str23 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  /**
   * The month names mix lengths, such as March, June, July and Sept, so they are not uniformly
   * three characters.
   */
  public static StrRef str47 = VmUtil.strConst("March");
  public static StrRef str53 = VmUtil.strConst("Sept");
  public static StrRef str0 = VmUtil.strConst("Buf");
  /**
   * A full diagnostic line naming the date-time service module, ending in a newline like the other
   * messages.
   */
  public static StrRef str6 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str39 = VmUtil.strConst("Input format : \"HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str65 = VmUtil.strConst("Tuesday");
  public static StrRef str19 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str73 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  /**
   * The leading and trailing spaces let this label sit between other text and a specific error
   * message without extra padding.
   */
  public static StrRef str11 = VmUtil.strConst(" Error : ");
  public static StrRef str46 = VmUtil.strConst("Feb");
  public static StrRef str71 = VmUtil.strConst("eventOutput1");
  public static StrRef str56 = VmUtil.strConst("Dec");
  public static StrRef str72 = VmUtil.strConst("eventOutput2");
  public static StrRef str5 = VmUtil.strConst("undefinedNull");
  public static StrRef str14 = VmUtil.strConst(" YEAR out of range\n");
  /**
   * Like the Special event label in str34, this label ends in a space ready for a value to be
   * appended.
   */
  public static StrRef str37 = VmUtil.strConst("Week : ");
  /**
   * Requires the wildcard to appear in the same position in both dates of a range; a range with **
   * in only one of its dates breaks this rule.
   */
  public static StrRef str25 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  public static StrRef str57 = VmUtil.strConst("Mon");
  public static StrRef str27 = VmUtil.strConst("Date");
  /**
   * Gives the valid ranges: day 01 to 31, month 01 to 12, year 00 to 99. The leading space lets it
   * follow the format strings str16 and str17, which have no trailing newline.
   */
  public static StrRef str18 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str29 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str67 = VmUtil.strConst("Thursday");
  /**
   * The date rule is looser than the time rule in str73: END DATE may equal START DATE, whereas
   * END TIME must be strictly later.
   */
  public static StrRef str24 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str15 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str45 = VmUtil.strConst("Jan");
  public static StrRef str3 = VmUtil.strConst("DateFormat");
  /**
   * The only non-error status word in the table, set against the INVALID messages in str15, str20
   * and str38.
   */
  public static StrRef str10 = VmUtil.strConst("Ok");
  public static StrRef str61 = VmUtil.strConst("Fri");
  /**
   * The range-level counterpart of str15, used for a bad start-end pair rather than for a single
   * malformed date.
   */
  public static StrRef str20 = VmUtil.strConst("INVALID Date Range detected\n");
}
