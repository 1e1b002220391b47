/*
 * Holds the kit's string constants and its reflected Type and Slot handles as static fields. The
 * JVM initializes the class once, on first use of any static field. The static block runs first:
 * it calls initReflect, which hands KitConst.class to VmUtil.initReflect, and then initTests,
 * which sets tests to an empty array. Only after that do the strConst initializers run, one by one
 * in declaration order, because Java runs static blocks and static field initializers in the order
 * they appear in the text.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.sys.Kit;

/**
 * Every member is static, so callers read values as KitConst.strN, typeX or slotX without creating
 * an instance.
 */
public class KitConst
{
  /**
   * This block comes before every field initializer in the text, so it runs first. While
   * initReflect and initTests run, each strN field is still null.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Fills kit and every Type and Slot field declared below from the kit's classes.
   */
  static void initReflect() { teltaria.vm.VmUtil.initReflect(KitConst.class); }
  /**
   * Allocates a new zero-length array, so tests.length is 0 and any loop over tests does nothing.
   */
  static void initTests() { tests = new String[] {}; }

  /**
   * Set by initReflect.
   */
  public static Kit kit;
  /**
   * Stays null until initTests assigns it inside the static block, which completes before outside
   * code can read the field.
   */
  public static String[] tests;
  public static teltaria.vm.StrRef str51 = teltaria.vm.VmUtil.strConst("");
  /**
   * strConst wraps each literal in a StrRef once, at class load. The number after "str" has no
   * link to declaration order: str51 comes first and str152 second. Find a constant by its text,
   * not by its position.
   */
  public static teltaria.vm.StrRef str152 = teltaria.vm.VmUtil.strConst("Odd Month");
  /**
   * Literals keep their exact spacing and punctuation, such as the trailing space here and the
   * padding in str28 'type     : ' and str31. Edits must preserve these characters, or any text
   * assembled from them shifts.
   */
  public static teltaria.vm.StrRef str29 = teltaria.vm.VmUtil.strConst("keys :");
  public static teltaria.vm.StrRef str118 = teltaria.vm.VmUtil.strConst("dow");
  public static teltaria.vm.StrRef str99 = teltaria.vm.VmUtil.strConst("float");
  /**
   * This is one of several 'Any ...' labels: str131 Any Year, str133 Any Day, str139 Any Month,
   * str154 Any DoW and this one. Their numbers are scattered, unlike the month and weekday runs.
   */
  public static teltaria.vm.StrRef str155 = teltaria.vm.VmUtil.strConst("Any WoM");
  /**
   * Part of the run str102 to str110, in rising number order: UNKNOWN, JSON_OBJECT, JSON_ARRAY,
   * JSON_STRING, JSON_INTEGER, JSON_REAL, JSON_TRUE, JSON_FALSE, JSON_NULL.
   */
  public static teltaria.vm.StrRef str108 = teltaria.vm.VmUtil.strConst("JSON_TRUE");
  public static teltaria.vm.StrRef str106 = teltaria.vm.VmUtil.strConst("JSON_INTEGER");
  public static teltaria.vm.StrRef str28 = teltaria.vm.VmUtil.strConst("type     : ");
  /**
   * Weekday names run in number order from str62 Sunday to str68 Saturday, one block of seven
   * consecutive suffixes.
   */
  public static teltaria.vm.StrRef str66 = teltaria.vm.VmUtil.strConst("Thursday");
  public static teltaria.vm.StrRef str2 = teltaria.vm.VmUtil.strConst("event");
  public static teltaria.vm.StrRef str88 = teltaria.vm.VmUtil.strConst("1.0");
  /**
   * Together with str33 'true' and str35 'null', this holds the bare literal word. These objects
   * are separate from the JSON_TRUE, JSON_FALSE and JSON_NULL name strings.
   */
  public static teltaria.vm.StrRef str34 = teltaria.vm.VmUtil.strConst("false");
  public static teltaria.vm.StrRef str115 = teltaria.vm.VmUtil.strConst("year");
  /**
   * Month names run from str140 Jan to str151 Dec, twelve consecutive numbers. Their spellings are
   * stored exactly as written and are not all the same length.
   */
  public static teltaria.vm.StrRef str148 = teltaria.vm.VmUtil.strConst("Sept");
  /**
   * Begins with a newline, unlike str137 'Start : ', so when the two are joined, End starts on its
   * own line.
   */
  public static teltaria.vm.StrRef str138 = teltaria.vm.VmUtil.strConst("\nEnd : ");
  /**
   * The lower-camel names weeklyList, specialEvents, entries, events, calendars, schedules,
   * version, name, enumList, scheduleDef, effectivePeriod, priority and entry all lie in the range
   * str163 to str175.
   */
  public static teltaria.vm.StrRef str169 = teltaria.vm.VmUtil.strConst("weeklyList");
  public static teltaria.vm.StrRef str55 = teltaria.vm.VmUtil.strConst(" ");
  /**
   * Differs from str176 'Unknown Error : ' only in the case of one letter. They are separate
   * constants, and a case-sensitive comparison treats them as different text.
   */
  public static teltaria.vm.StrRef str44 = teltaria.vm.VmUtil.strConst("Unknown error : ");
  /**
   * Message text about an existing non-folder component named 'calendar'. str180 is the matching
   * text for 'schedule', and str177 and str179 report failure to create those two folders.
   */
  public static teltaria.vm.StrRef str178 = teltaria.vm.VmUtil.strConst("Non Folder type component with name 'calendar' is exist");
  public static teltaria.vm.StrRef str149 = teltaria.vm.VmUtil.strConst("Oct");
  /**
   * There are two comma separators: str132 has a following space and str30 does not. Pick the one
   * that matches the exact output wanted.
   */
  public static teltaria.vm.StrRef str132 = teltaria.vm.VmUtil.strConst(", ");
  /**
   * Starts with a closing quote that pairs with the opening quote at the end of str48. A name
   * placed between the two therefore appears quoted.
   */
  public static teltaria.vm.StrRef str49 = teltaria.vm.VmUtil.strConst("' on time : ");
  public static teltaria.vm.StrRef str83 = teltaria.vm.VmUtil.strConst("(");
  /**
   * str78 and str83 are single parentheses. str57 ' (' carries a leading space, and str58 and
   * str59 each end with their own ')'.
   */
  public static teltaria.vm.StrRef str78 = teltaria.vm.VmUtil.strConst(")");
  public static teltaria.vm.StrRef str137 = teltaria.vm.VmUtil.strConst("Start : ");
  /**
   * File and JSON failure messages run from str89 to str97 in number order: open, seek, allocate,
   * read, parse, reference, key, type, array index.
   */
  public static teltaria.vm.StrRef str90 = teltaria.vm.VmUtil.strConst("Failed to seek file");
  public static teltaria.vm.StrRef str30 = teltaria.vm.VmUtil.strConst(",");
  public static teltaria.vm.StrRef str54 = teltaria.vm.VmUtil.strConst("-");
  public static teltaria.vm.StrRef str69 = teltaria.vm.VmUtil.strConst("Special Event");
  /**
   * str0 'isActive' and str1 'isEffective' spell the same words that end the Slot names
   * slotTestDate_isActive and slotschedule_isEffective below.
   */
  public static teltaria.vm.StrRef str0 = teltaria.vm.VmUtil.strConst("isActive");
  public static teltaria.vm.StrRef str82 = teltaria.vm.VmUtil.strConst("Invalid reference");
  public static teltaria.vm.StrRef str113 = teltaria.vm.VmUtil.strConst("weeknday");
  /**
   * str41 '000', str42 '00' and this '0' are distinct strings of length three, two and one.
   */
  public static teltaria.vm.StrRef str43 = teltaria.vm.VmUtil.strConst("0");
  public static teltaria.vm.StrRef str7 = teltaria.vm.VmUtil.strConst("Invalid Event");
  public static teltaria.vm.StrRef str38 = teltaria.vm.VmUtil.strConst("start");
  /**
   * Labels made of a field name plus ' : ' run from str8 year to str20 weekOfMonth, covering year,
   * month, day and doW, then the start and end sets.
   */
  public static teltaria.vm.StrRef str17 = teltaria.vm.VmUtil.strConst("endMonth : ");
  public static teltaria.vm.StrRef str143 = teltaria.vm.VmUtil.strConst("Apr");
  public static teltaria.vm.StrRef str116 = teltaria.vm.VmUtil.strConst("month");
  public static teltaria.vm.StrRef str64 = teltaria.vm.VmUtil.strConst("Tuesday");
  public static teltaria.vm.StrRef str56 = teltaria.vm.VmUtil.strConst(":");
  /**
   * Bare field names run from str119 startYear to str126 endDow, start values first and then end
   * values. str122 and str126 spell Dow, while the str11 label spells doW, so exact-text lookups
   * must use the right case.
   */
  public static teltaria.vm.StrRef str120 = teltaria.vm.VmUtil.strConst("startMonth");
  public static teltaria.vm.StrRef str97 = teltaria.vm.VmUtil.strConst("Invalid JSON Array's index");
  public static teltaria.vm.StrRef str57 = teltaria.vm.VmUtil.strConst(" (");
  public static teltaria.vm.StrRef str27 = teltaria.vm.VmUtil.strConst("key : ");
  public static teltaria.vm.StrRef str21 = teltaria.vm.VmUtil.strConst("Schedule Info");
  /**
   * Both this and str59 ' s)' close with ')' themselves, matching the opening in str57 ' ('.
   */
  public static teltaria.vm.StrRef str58 = teltaria.vm.VmUtil.strConst(" hour(s))");
  public static teltaria.vm.StrRef str175 = teltaria.vm.VmUtil.strConst("events");
  public static teltaria.vm.StrRef str75 = teltaria.vm.VmUtil.strConst("CompName : ");
  public static teltaria.vm.StrRef str77 = teltaria.vm.VmUtil.strConst("Time : ");
  public static teltaria.vm.StrRef str53 = teltaria.vm.VmUtil.strConst(" : ");
  /**
   * str111 date, str112 daterange, str113 weeknday and str114 reference are lowercase words. They
   * share stems with the sEventDate, sEventDateRange, sEventWeekNDay and sEventRef Type names
   * below.
   */
  public static teltaria.vm.StrRef str111 = teltaria.vm.VmUtil.strConst("date");
  public static teltaria.vm.StrRef str76 = teltaria.vm.VmUtil.strConst("\nEvent :\n");
  public static teltaria.vm.StrRef str163 = teltaria.vm.VmUtil.strConst("version");
  public static teltaria.vm.StrRef str36 = teltaria.vm.VmUtil.strConst("JSON loaded");
  public static teltaria.vm.StrRef str59 = teltaria.vm.VmUtil.strConst(" s)");
  public static teltaria.vm.StrRef str46 = teltaria.vm.VmUtil.strConst("Parent is not dow or  sEvent object");
  public static teltaria.vm.StrRef str32 = teltaria.vm.VmUtil.strConst("value     : ");
  /**
   * Parent-related messages: str45 covers a null parent; str46, str70 and str79 a wrong kind of
   * parent; str47 and str81 a type mismatch. str71 and str80 report a failed registration.
   */
  public static teltaria.vm.StrRef str81 = teltaria.vm.VmUtil.strConst("Parent schedule type mismatch");
  public static teltaria.vm.StrRef str139 = teltaria.vm.VmUtil.strConst("Any Month");
  public static teltaria.vm.StrRef str179 = teltaria.vm.VmUtil.strConst("Unable to create 'schedule' folder");
  public static teltaria.vm.StrRef str11 = teltaria.vm.VmUtil.strConst("doW : ");
  public static teltaria.vm.StrRef str133 = teltaria.vm.VmUtil.strConst("Any Day");
  /**
   * Same text as the final part of the slotenumSchedule_outEnumList Slot name below.
   */
  public static teltaria.vm.StrRef str84 = teltaria.vm.VmUtil.strConst("outEnumList");
  public static teltaria.vm.StrRef str173 = teltaria.vm.VmUtil.strConst("entries");
  public static teltaria.vm.StrRef str151 = teltaria.vm.VmUtil.strConst("Dec");
  public static teltaria.vm.StrRef str126 = teltaria.vm.VmUtil.strConst("endDow");
  public static teltaria.vm.StrRef str85 = teltaria.vm.VmUtil.strConst("None");
  public static teltaria.vm.StrRef str91 = teltaria.vm.VmUtil.strConst("Failed to allocate memory for JSON string");
  public static teltaria.vm.StrRef str39 = teltaria.vm.VmUtil.strConst("end");
  public static teltaria.vm.StrRef str35 = teltaria.vm.VmUtil.strConst("null");
  public static teltaria.vm.StrRef str72 = teltaria.vm.VmUtil.strConst("DateTimeServiceStd not available");
  public static teltaria.vm.StrRef str130 = teltaria.vm.VmUtil.strConst("min");
  public static teltaria.vm.StrRef str177 = teltaria.vm.VmUtil.strConst("Unable to create 'calendar' folder");
  /**
   * Week labels run from str156 1st Week to str160 5th Week, five in a row, followed by str161
   * Last 7 days.
   */
  public static teltaria.vm.StrRef str158 = teltaria.vm.VmUtil.strConst("3rd Week");
  public static teltaria.vm.StrRef str141 = teltaria.vm.VmUtil.strConst("Feb");
  public static teltaria.vm.StrRef str79 = teltaria.vm.VmUtil.strConst("Parent is not schedule object");
  public static teltaria.vm.StrRef str18 = teltaria.vm.VmUtil.strConst("endDay : ");
  public static teltaria.vm.StrRef str100 = teltaria.vm.VmUtil.strConst("integer");
  public static teltaria.vm.StrRef str93 = teltaria.vm.VmUtil.strConst("Failed to parse JSON object");
  public static teltaria.vm.StrRef str33 = teltaria.vm.VmUtil.strConst("true");
  public static teltaria.vm.StrRef str92 = teltaria.vm.VmUtil.strConst("Failed to read file");
  public static teltaria.vm.StrRef str131 = teltaria.vm.VmUtil.strConst("Any Year");
  public static teltaria.vm.StrRef str129 = teltaria.vm.VmUtil.strConst("hour");
  public static teltaria.vm.StrRef str42 = teltaria.vm.VmUtil.strConst("00");
  public static teltaria.vm.StrRef str14 = teltaria.vm.VmUtil.strConst("startDay : ");
  /**
   * Same word as the defValue slot name in boolSchedule, enumSchedule, floatSchedule and
   * intSchedule below.
   */
  public static teltaria.vm.StrRef str52 = teltaria.vm.VmUtil.strConst("defValue");
  public static teltaria.vm.StrRef str87 = teltaria.vm.VmUtil.strConst("By Component Name :\n");
  public static teltaria.vm.StrRef str128 = teltaria.vm.VmUtil.strConst("ref");
  public static teltaria.vm.StrRef str22 = teltaria.vm.VmUtil.strConst("Type : ");
  public static teltaria.vm.StrRef str146 = teltaria.vm.VmUtil.strConst("July");
  /**
   * Day choices run from str133 to str136: Any Day, Last Day, Odd Day, Even Day. The month choices
   * str152 Odd Month and str153 Even Month directly follow the twelve month names.
   */
  public static teltaria.vm.StrRef str135 = teltaria.vm.VmUtil.strConst("Odd Day");
  public static teltaria.vm.StrRef str96 = teltaria.vm.VmUtil.strConst("Invalid JSON object's type");
  public static teltaria.vm.StrRef str174 = teltaria.vm.VmUtil.strConst("calendars");
  public static teltaria.vm.StrRef str9 = teltaria.vm.VmUtil.strConst("month : ");
  public static teltaria.vm.StrRef str145 = teltaria.vm.VmUtil.strConst("Jun");
  public static teltaria.vm.StrRef str16 = teltaria.vm.VmUtil.strConst("endYear : ");
  public static teltaria.vm.StrRef str47 = teltaria.vm.VmUtil.strConst("Parent week type mismatch");
  public static teltaria.vm.StrRef str74 = teltaria.vm.VmUtil.strConst("No Event");
  public static teltaria.vm.StrRef str127 = teltaria.vm.VmUtil.strConst("weekOfMonth");
  /**
   * Message text stating that the end time must not precede the start time. str48 and str49 form
   * the separate overlap message.
   */
  public static teltaria.vm.StrRef str50 = teltaria.vm.VmUtil.strConst("End time shouldn't be earlier than start time");
  public static teltaria.vm.StrRef str4 = teltaria.vm.VmUtil.strConst("type");
  /**
   * Label for jsonPtr, the field name shared by JSON_DATA and JSON_VALUE.
   */
  public static teltaria.vm.StrRef str37 = teltaria.vm.VmUtil.strConst("jsonPtr : ");
  public static teltaria.vm.StrRef str70 = teltaria.vm.VmUtil.strConst("Parent is not calendar object");
  public static teltaria.vm.StrRef str8 = teltaria.vm.VmUtil.strConst("year : ");
  public static teltaria.vm.StrRef str89 = teltaria.vm.VmUtil.strConst("Unable to open file");
  public static teltaria.vm.StrRef str109 = teltaria.vm.VmUtil.strConst("JSON_FALSE");
  public static teltaria.vm.StrRef str136 = teltaria.vm.VmUtil.strConst("Even Day");
  public static teltaria.vm.StrRef str63 = teltaria.vm.VmUtil.strConst("Monday");
  public static teltaria.vm.StrRef str172 = teltaria.vm.VmUtil.strConst("priority");
  public static teltaria.vm.StrRef str121 = teltaria.vm.VmUtil.strConst("startDay");
  public static teltaria.vm.StrRef str104 = teltaria.vm.VmUtil.strConst("JSON_ARRAY");
  public static teltaria.vm.StrRef str40 = teltaria.vm.VmUtil.strConst("value");
  public static teltaria.vm.StrRef str24 = teltaria.vm.VmUtil.strConst("SyncId : ");
  public static teltaria.vm.StrRef str65 = teltaria.vm.VmUtil.strConst("Wednesday");
  public static teltaria.vm.StrRef str176 = teltaria.vm.VmUtil.strConst("Unknown Error : ");
  public static teltaria.vm.StrRef str112 = teltaria.vm.VmUtil.strConst("daterange");
  public static teltaria.vm.StrRef str3 = teltaria.vm.VmUtil.strConst("\nEvent ");
  public static teltaria.vm.StrRef str80 = teltaria.vm.VmUtil.strConst("Failed to register to schedule object");
  public static teltaria.vm.StrRef str123 = teltaria.vm.VmUtil.strConst("endYear");
  public static teltaria.vm.StrRef str164 = teltaria.vm.VmUtil.strConst("schedules");
  /**
   * Three variants differ only in case and suffix: this one, str26 with ' : ' appended, and str168
   * 'effectivePeriod' starting in lower case.
   */
  public static teltaria.vm.StrRef str25 = teltaria.vm.VmUtil.strConst("EffectivePeriod");
  public static teltaria.vm.StrRef str103 = teltaria.vm.VmUtil.strConst("JSON_OBJECT");
  public static teltaria.vm.StrRef str102 = teltaria.vm.VmUtil.strConst("UNKNOWN");
  public static teltaria.vm.StrRef str101 = teltaria.vm.VmUtil.strConst("enum");
  public static teltaria.vm.StrRef str159 = teltaria.vm.VmUtil.strConst("4th Week");
  public static teltaria.vm.StrRef str6 = teltaria.vm.VmUtil.strConst("period");
  public static teltaria.vm.StrRef str157 = teltaria.vm.VmUtil.strConst("2nd Week");
  public static teltaria.vm.StrRef str147 = teltaria.vm.VmUtil.strConst("Aug");
  public static teltaria.vm.StrRef str122 = teltaria.vm.VmUtil.strConst("startDow");
  public static teltaria.vm.StrRef str154 = teltaria.vm.VmUtil.strConst("Any DoW");
  public static teltaria.vm.StrRef str12 = teltaria.vm.VmUtil.strConst("startYear : ");
  public static teltaria.vm.StrRef str142 = teltaria.vm.VmUtil.strConst("Mac");
  public static teltaria.vm.StrRef str161 = teltaria.vm.VmUtil.strConst("Last 7 days");
  public static teltaria.vm.StrRef str140 = teltaria.vm.VmUtil.strConst("Jan");
  public static teltaria.vm.StrRef str1 = teltaria.vm.VmUtil.strConst("isEffective");
  public static teltaria.vm.StrRef str166 = teltaria.vm.VmUtil.strConst("enumList");
  public static teltaria.vm.StrRef str107 = teltaria.vm.VmUtil.strConst("JSON_REAL");
  public static teltaria.vm.StrRef str117 = teltaria.vm.VmUtil.strConst("day");
  public static teltaria.vm.StrRef str62 = teltaria.vm.VmUtil.strConst("Sunday");
  public static teltaria.vm.StrRef str86 = teltaria.vm.VmUtil.strConst("By SyncID :\n");
  public static teltaria.vm.StrRef str162 = teltaria.vm.VmUtil.strConst("/tmp/payloads/");
  public static teltaria.vm.StrRef str94 = teltaria.vm.VmUtil.strConst("Invalid JSON object reference");
  public static teltaria.vm.StrRef str125 = teltaria.vm.VmUtil.strConst("endDay");
  public static teltaria.vm.StrRef str48 = teltaria.vm.VmUtil.strConst("Current schedule is overlapped with '");
  public static teltaria.vm.StrRef str170 = teltaria.vm.VmUtil.strConst("specialEvents");
  public static teltaria.vm.StrRef str61 = teltaria.vm.VmUtil.strConst("Not Active");
  public static teltaria.vm.StrRef str167 = teltaria.vm.VmUtil.strConst("scheduleDef");
  public static teltaria.vm.StrRef str13 = teltaria.vm.VmUtil.strConst("startMonth : ");
  public static teltaria.vm.StrRef str156 = teltaria.vm.VmUtil.strConst("1st Week");
  public static teltaria.vm.StrRef str105 = teltaria.vm.VmUtil.strConst("JSON_STRING");
  public static teltaria.vm.StrRef str19 = teltaria.vm.VmUtil.strConst("endDoW : ");
  public static teltaria.vm.StrRef str110 = teltaria.vm.VmUtil.strConst("JSON_NULL");
  public static teltaria.vm.StrRef str23 = teltaria.vm.VmUtil.strConst("syncId");
  public static teltaria.vm.StrRef str68 = teltaria.vm.VmUtil.strConst("Saturday");
  public static teltaria.vm.StrRef str165 = teltaria.vm.VmUtil.strConst("name");
  public static teltaria.vm.StrRef str144 = teltaria.vm.VmUtil.strConst("May");
  public static teltaria.vm.StrRef str168 = teltaria.vm.VmUtil.strConst("effectivePeriod");
  public static teltaria.vm.StrRef str20 = teltaria.vm.VmUtil.strConst("weekOfMonth : ");
  public static teltaria.vm.StrRef str67 = teltaria.vm.VmUtil.strConst("Friday");
  public static teltaria.vm.StrRef str180 = teltaria.vm.VmUtil.strConst("Non Folder type component with name 'schedule' is exist");
  public static teltaria.vm.StrRef str73 = teltaria.vm.VmUtil.strConst("calendar");
  public static teltaria.vm.StrRef str15 = teltaria.vm.VmUtil.strConst("startDoW : ");
  public static teltaria.vm.StrRef str10 = teltaria.vm.VmUtil.strConst("day : ");
  public static teltaria.vm.StrRef str181 = teltaria.vm.VmUtil.strConst("Native: ");
  public static teltaria.vm.StrRef str150 = teltaria.vm.VmUtil.strConst("Nov");
  public static teltaria.vm.StrRef str41 = teltaria.vm.VmUtil.strConst("000");
  public static teltaria.vm.StrRef str160 = teltaria.vm.VmUtil.strConst("5th Week");
  public static teltaria.vm.StrRef str114 = teltaria.vm.VmUtil.strConst("reference");
  public static teltaria.vm.StrRef str153 = teltaria.vm.VmUtil.strConst("Even Month");
  /**
   * str60 'schedule' and str73 'calendar' are the same words quoted inside the folder messages
   * str177 to str180.
   */
  public static teltaria.vm.StrRef str60 = teltaria.vm.VmUtil.strConst("schedule");
  public static teltaria.vm.StrRef str71 = teltaria.vm.VmUtil.strConst("Failed to register to calendar object");
  public static teltaria.vm.StrRef str26 = teltaria.vm.VmUtil.strConst("EffectivePeriod : ");
  public static teltaria.vm.StrRef str119 = teltaria.vm.VmUtil.strConst("startYear");
  public static teltaria.vm.StrRef str5 = teltaria.vm.VmUtil.strConst("event type : ");
  public static teltaria.vm.StrRef str171 = teltaria.vm.VmUtil.strConst("entry");
  public static teltaria.vm.StrRef str31 = teltaria.vm.VmUtil.strConst("size     : ");
  public static teltaria.vm.StrRef str134 = teltaria.vm.VmUtil.strConst("Last Day");
  public static teltaria.vm.StrRef str95 = teltaria.vm.VmUtil.strConst("Invalid JSON object's key");
  public static teltaria.vm.StrRef str98 = teltaria.vm.VmUtil.strConst("bool");
  public static teltaria.vm.StrRef str45 = teltaria.vm.VmUtil.strConst("Parent object is null");
  public static teltaria.vm.StrRef str124 = teltaria.vm.VmUtil.strConst("endMonth");

////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////

  public static teltaria.vm.sys.Type typeTestDate;
  /**
   * typeTestDate and every Type field in this section are set by initReflect.
   */
  public static teltaria.vm.sys.Type typeTestDateRange;
  /**
   * These fields have no initializer, and that matters: an initializer would run after the static
   * block and overwrite whatever initReflect stored. Until the static block runs, each field is
   * null.
   */
  public static teltaria.vm.sys.Type typeTestJson;
  public static teltaria.vm.sys.Type typeentry;
  public static teltaria.vm.sys.Type typeboolEntry;
  /**
   * Its Slot fields below carry the prefix slotschedule_. The Acc_schedule_* classes in this
   * package read the same-named fields of class schedule directly, by cast.
   */
  public static teltaria.vm.sys.Type typeschedule;
  public static teltaria.vm.sys.Type typeboolSchedule;
  public static teltaria.vm.sys.Type typecalEvent;
  public static teltaria.vm.sys.Type typecalDate;
  public static teltaria.vm.sys.Type typecalDateRange;
  public static teltaria.vm.sys.Type typecalWeekNDay;
  public static teltaria.vm.sys.Type typecalendar;
  public static teltaria.vm.sys.Type typeevent;
  public static teltaria.vm.sys.Type typedow;
  public static teltaria.vm.sys.Type typeenumEntry;
  public static teltaria.vm.sys.Type typeenumSchedule;
  public static teltaria.vm.sys.Type typefloatEntry;
  public static teltaria.vm.sys.Type typefloatSchedule;
  public static teltaria.vm.sys.Type typeintEntry;
  public static teltaria.vm.sys.Type typeintSchedule;
  /**
   * sEvent and the four sEvent-prefixed Types each have Slot fields below that start with the same
   * name after "slot", such as slotsEventRef_refType.
   */
  public static teltaria.vm.sys.Type typesEvent;
  public static teltaria.vm.sys.Type typesEventDate;
  public static teltaria.vm.sys.Type typesEventDateRange;
  public static teltaria.vm.sys.Type typesEventRef;
  public static teltaria.vm.sys.Type typesEventWeekNDay;
  /**
   * Last Type field; its Slots close the Slot section.
   */
  public static teltaria.vm.sys.Type typescheduleService;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public static teltaria.vm.sys.Slot slotTestDate_isActive;
  /**
   * slotTestDate_isActive and every Slot field in this section are set by initReflect.
   */
  public static teltaria.vm.sys.Slot slotTestDate_year;
  /**
   * The Type rule holds here too: there is no initializer, so nothing overwrites initReflect's
   * assignment. Each name joins a Type name and a slot name with an underscore, as in TestDate and
   * month.
   */
  public static teltaria.vm.sys.Slot slotTestDate_month;
  public static teltaria.vm.sys.Slot slotTestDate_day;
  public static teltaria.vm.sys.Slot slotTestDate_setYear;
  public static teltaria.vm.sys.Slot slotTestDate_setMonth;
  public static teltaria.vm.sys.Slot slotTestDate_setDay;
  public static teltaria.vm.sys.Slot slotTestDate_setDoW;
  /**
   * The eight start and end names in TestDateRange repeat in schedule, calDateRange and
   * sEventDateRange below, and as fields in SCH_SCHCONFIG and SCH_DATERANGE.
   */
  public static teltaria.vm.sys.Slot slotTestDateRange_startYear;
  public static teltaria.vm.sys.Slot slotTestDateRange_startMonth;
  public static teltaria.vm.sys.Slot slotTestDateRange_startDay;
  public static teltaria.vm.sys.Slot slotTestDateRange_startDoW;
  public static teltaria.vm.sys.Slot slotTestDateRange_endYear;
  public static teltaria.vm.sys.Slot slotTestDateRange_endMonth;
  public static teltaria.vm.sys.Slot slotTestDateRange_endDay;
  public static teltaria.vm.sys.Slot slotTestDateRange_endDoW;
  public static teltaria.vm.sys.Slot slotTestDateRange_isEffective;
  public static teltaria.vm.sys.Slot slotTestDateRange_year;
  public static teltaria.vm.sys.Slot slotTestDateRange_month;
  public static teltaria.vm.sys.Slot slotTestDateRange_day;
  public static teltaria.vm.sys.Slot slotTestJson_filepath;
  public static teltaria.vm.sys.Slot slotTestJson_loadJsonFile;
  public static teltaria.vm.sys.Slot slotentry_status;
  public static teltaria.vm.sys.Slot slotentry_isError;
  public static teltaria.vm.sys.Slot slotentry_startHour;
  public static teltaria.vm.sys.Slot slotentry_startMin;
  public static teltaria.vm.sys.Slot slotboolEntry_value;
  /**
   * Acc_schedule_syncId exposes this field through getBuf only. The int fields startYear,
   * startMonth and startDoW have Acc classes with both getInt and setInt.
   */
  public static teltaria.vm.sys.Slot slotschedule_syncId;
  public static teltaria.vm.sys.Slot slotschedule_bacnetSchId;
  public static teltaria.vm.sys.Slot slotschedule_isEffective;
  public static teltaria.vm.sys.Slot slotschedule_isSync;
  public static teltaria.vm.sys.Slot slotschedule_lastSync;
  public static teltaria.vm.sys.Slot slotschedule_startYear;
  public static teltaria.vm.sys.Slot slotschedule_startMonth;
  public static teltaria.vm.sys.Slot slotschedule_startDay;
  public static teltaria.vm.sys.Slot slotschedule_startDoW;
  public static teltaria.vm.sys.Slot slotschedule_endYear;
  public static teltaria.vm.sys.Slot slotschedule_endMonth;
  public static teltaria.vm.sys.Slot slotschedule_endDay;
  public static teltaria.vm.sys.Slot slotschedule_endDoW;
  public static teltaria.vm.sys.Slot slotschedule_activeEventType;
  public static teltaria.vm.sys.Slot slotschedule_activeTime;
  public static teltaria.vm.sys.Slot slotboolSchedule_out;
  public static teltaria.vm.sys.Slot slotboolSchedule_defValue;
  public static teltaria.vm.sys.Slot slotcalEvent_syncId;
  public static teltaria.vm.sys.Slot slotcalEvent_status;
  public static teltaria.vm.sys.Slot slotcalEvent_isError;
  public static teltaria.vm.sys.Slot slotcalEvent_index;
  public static teltaria.vm.sys.Slot slotcalEvent_eventConfig;
  public static teltaria.vm.sys.Slot slotcalEvent_out;
  /**
   * calDate's year, month, day and doW names recur in sEventDate; calWeekNDay's month, weekOfMonth
   * and doW recur in sEventWeekNDay.
   */
  public static teltaria.vm.sys.Slot slotcalDate_year;
  public static teltaria.vm.sys.Slot slotcalDate_month;
  public static teltaria.vm.sys.Slot slotcalDate_day;
  public static teltaria.vm.sys.Slot slotcalDate_doW;
  public static teltaria.vm.sys.Slot slotcalDateRange_startYear;
  public static teltaria.vm.sys.Slot slotcalDateRange_startMonth;
  public static teltaria.vm.sys.Slot slotcalDateRange_startDay;
  public static teltaria.vm.sys.Slot slotcalDateRange_startDoW;
  public static teltaria.vm.sys.Slot slotcalDateRange_endYear;
  public static teltaria.vm.sys.Slot slotcalDateRange_endMonth;
  public static teltaria.vm.sys.Slot slotcalDateRange_endDay;
  public static teltaria.vm.sys.Slot slotcalDateRange_endDoW;
  public static teltaria.vm.sys.Slot slotcalWeekNDay_month;
  public static teltaria.vm.sys.Slot slotcalWeekNDay_weekOfMonth;
  public static teltaria.vm.sys.Slot slotcalWeekNDay_doW;
  public static teltaria.vm.sys.Slot slotcalendar_syncId;
  public static teltaria.vm.sys.Slot slotcalendar_bacnetCalId;
  public static teltaria.vm.sys.Slot slotcalendar_isSync;
  public static teltaria.vm.sys.Slot slotcalendar_lastSync;
  public static teltaria.vm.sys.Slot slotcalendar_out;
  public static teltaria.vm.sys.Slot slotcalendar_activeEvent;
  public static teltaria.vm.sys.Slot slotevent_status;
  public static teltaria.vm.sys.Slot slotevent_isError;
  public static teltaria.vm.sys.Slot slotevent_activeTime;
  public static teltaria.vm.sys.Slot slotevent_activeValue;
  public static teltaria.vm.sys.Slot slotevent_removeAllEntries;
  public static teltaria.vm.sys.Slot slotdow_dayOfWeek;
  public static teltaria.vm.sys.Slot slotdow_regDow;
  public static teltaria.vm.sys.Slot slotenumEntry_valueLabel;
  public static teltaria.vm.sys.Slot slotenumEntry_value;
  public static teltaria.vm.sys.Slot slotenumSchedule_outEnumList;
  public static teltaria.vm.sys.Slot slotenumSchedule_outLabel;
  public static teltaria.vm.sys.Slot slotenumSchedule_out;
  public static teltaria.vm.sys.Slot slotenumSchedule_defValue;
  public static teltaria.vm.sys.Slot slotfloatEntry_value;
  public static teltaria.vm.sys.Slot slotfloatSchedule_out;
  public static teltaria.vm.sys.Slot slotfloatSchedule_defValue;
  public static teltaria.vm.sys.Slot slotintEntry_value;
  public static teltaria.vm.sys.Slot slotintSchedule_out;
  public static teltaria.vm.sys.Slot slotintSchedule_defValue;
  public static teltaria.vm.sys.Slot slotsEvent_syncId;
  public static teltaria.vm.sys.Slot slotsEvent_index;
  /**
   * SCH_DATERANGE and SCH_REF also carry a priority int field.
   */
  public static teltaria.vm.sys.Slot slotsEvent_priority;
  public static teltaria.vm.sys.Slot slotsEvent_eventConfig;
  public static teltaria.vm.sys.Slot slotsEventDate_year;
  public static teltaria.vm.sys.Slot slotsEventDate_month;
  public static teltaria.vm.sys.Slot slotsEventDate_day;
  public static teltaria.vm.sys.Slot slotsEventDate_doW;
  public static teltaria.vm.sys.Slot slotsEventDateRange_startYear;
  public static teltaria.vm.sys.Slot slotsEventDateRange_startMonth;
  public static teltaria.vm.sys.Slot slotsEventDateRange_startDay;
  public static teltaria.vm.sys.Slot slotsEventDateRange_startDoW;
  public static teltaria.vm.sys.Slot slotsEventDateRange_endYear;
  public static teltaria.vm.sys.Slot slotsEventDateRange_endMonth;
  public static teltaria.vm.sys.Slot slotsEventDateRange_endDay;
  public static teltaria.vm.sys.Slot slotsEventDateRange_endDoW;
  public static teltaria.vm.sys.Slot slotsEventRef_refType;
  public static teltaria.vm.sys.Slot slotsEventRef_reference;
  public static teltaria.vm.sys.Slot slotsEventRef_refCompId;
  public static teltaria.vm.sys.Slot slotsEventWeekNDay_month;
  public static teltaria.vm.sys.Slot slotsEventWeekNDay_weekOfMonth;
  public static teltaria.vm.sys.Slot slotsEventWeekNDay_doW;
  public static teltaria.vm.sys.Slot slotscheduleService_status;
  public static teltaria.vm.sys.Slot slotscheduleService_isError;
  public static teltaria.vm.sys.Slot slotscheduleService_lastSyncUsed;
  public static teltaria.vm.sys.Slot slotscheduleService_syncFromJsonFile;
  public static teltaria.vm.sys.Slot slotscheduleService_removeAll;
  public static teltaria.vm.sys.Slot slotscheduleService_clearSyncId;

}
