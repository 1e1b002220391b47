/*
 * Gathers the kit's shared handles in static fields: Type handles for the component classes, Slot
 * handles for their exposed properties, and the StrRef text constants the other classes use
 * instead of literals. When the class loads, Java first runs the string initializers in textual
 * order and then the static block, which passes the class to VmUtil.initReflect and sets tests to
 * an empty array. The rest of the kit reads these fields directly. For example, component _iInit
 * methods store their Type handle, calDate.changed compares incoming slots against the Slot
 * fields, and boolEntry returns str14, str15 or str16 as its value text.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so the fields act as kit-wide values shared by all component instances
 * rather than as per-object state.
 */
public class KitConst
{

  /**
   * Like the Type and Slot fields below, kit has no initializer, so it holds null until something
   * outside these declarations assigns it; in this file, the only such step is the static block's
   * initReflect call.
   */
  public static Kit kit;
  /**
   * Type handles are named type plus the exact class name, such as typeboolEntry for boolEntry and
   * typecalDate for calDate. Each class's _iInit copies its handle into the inherited type field,
   * and boolSchedule.setOut tests entries with type.is(KitConst.typeboolEntry). These fields must
   * therefore be filled before any component is initialised, or the components end up with a null
   * type.
   */
  public static Type typeentry;
  public static Type typeboolEntry;
  public static Type typeschedule;
  public static Type typeboolSchedule;
  public static Type typecalEvent;
  public static Type typecalDate;
  public static Type typecalDateRange;
  public static Type typecalWeekNDay;
  public static Type typecalendar;
  public static Type typeevent;
  public static Type typedow;
  public static Type typeenumEntry;
  public static Type typeenumSchedule;
  public static Type typefloatEntry;
  public static Type typefloatSchedule;
  public static Type typeintEntry;
  public static Type typeintSchedule;
  public static Type typesEvent;
  public static Type typesEventDate;
  public static Type typesEventDateRange;
  public static Type typesEventRef;
  public static Type typesEventWeekNDay;
  public static Type typescheduleService;
  public static Type typeTestDate;

  /**
   * Slot handles are named slot, then the owning class, an underscore and the property, e.g.
   * slotboolSchedule_out or slotcalDate_doW. Code compares them by reference, as calDate.changed
   * does with slot == KitConst.slotcalDate_year, and passes them to setters such as setBool. Each
   * field therefore has to hold the same Slot object that reaches changed callbacks, because an
   * equal but separate object would never match.
   */
  public static Slot slotentry_status;
  public static Slot slotentry_isError;
  public static Slot slotentry_startHour;
  public static Slot slotentry_startMin;
  public static Slot slotboolEntry_value;
  public static Slot slotschedule_syncId;
  public static Slot slotschedule_bacnetSchId;
  public static Slot slotschedule_isEffective;
  public static Slot slotschedule_isSync;
  public static Slot slotschedule_lastSync;
  public static Slot slotschedule_startYear;
  public static Slot slotschedule_startMonth;
  public static Slot slotschedule_startDay;
  public static Slot slotschedule_startDoW;
  public static Slot slotschedule_endYear;
  public static Slot slotschedule_endMonth;
  public static Slot slotschedule_endDay;
  public static Slot slotschedule_endDoW;
  public static Slot slotschedule_activeEventType;
  public static Slot slotschedule_activeTime;
  public static Slot slotboolSchedule_out;
  public static Slot slotboolSchedule_defValue;
  public static Slot slotcalEvent_syncId;
  public static Slot slotcalEvent_status;
  public static Slot slotcalEvent_isError;
  public static Slot slotcalEvent_index;
  public static Slot slotcalEvent_eventConfig;
  public static Slot slotcalEvent_out;
  public static Slot slotcalDate_year;
  public static Slot slotcalDate_month;
  public static Slot slotcalDate_day;
  public static Slot slotcalDate_doW;
  public static Slot slotcalDateRange_startYear;
  public static Slot slotcalDateRange_startMonth;
  public static Slot slotcalDateRange_startDay;
  public static Slot slotcalDateRange_startDoW;
  public static Slot slotcalDateRange_endYear;
  public static Slot slotcalDateRange_endMonth;
  public static Slot slotcalDateRange_endDay;
  public static Slot slotcalDateRange_endDoW;
  public static Slot slotcalWeekNDay_month;
  public static Slot slotcalWeekNDay_weekOfMonth;
  public static Slot slotcalWeekNDay_doW;
  public static Slot slotcalendar_syncId;
  public static Slot slotcalendar_bacnetCalId;
  public static Slot slotcalendar_isSync;
  public static Slot slotcalendar_lastSync;
  public static Slot slotcalendar_out;
  public static Slot slotcalendar_activeEvent;
  public static Slot slotevent_status;
  public static Slot slotevent_isError;
  public static Slot slotevent_activeTime;
  public static Slot slotevent_activeValue;
  public static Slot slotevent_removeAllEntries;
  public static Slot slotdow_dayOfWeek;
  public static Slot slotdow_regDow;
  public static Slot slotenumEntry_valueLabel;
  public static Slot slotenumEntry_value;
  public static Slot slotenumSchedule_outEnumList;
  public static Slot slotenumSchedule_outLabel;
  public static Slot slotenumSchedule_out;
  public static Slot slotenumSchedule_defValue;
  public static Slot slotfloatEntry_value;
  public static Slot slotfloatSchedule_out;
  public static Slot slotfloatSchedule_defValue;
  public static Slot slotintEntry_value;
  public static Slot slotintSchedule_out;
  public static Slot slotintSchedule_defValue;
  public static Slot slotsEvent_syncId;
  public static Slot slotsEvent_index;
  public static Slot slotsEvent_priority;
  public static Slot slotsEvent_eventConfig;
  public static Slot slotsEventDate_year;
  public static Slot slotsEventDate_month;
  public static Slot slotsEventDate_day;
  public static Slot slotsEventDate_doW;
  public static Slot slotsEventDateRange_startYear;
  public static Slot slotsEventDateRange_startMonth;
  public static Slot slotsEventDateRange_startDay;
  public static Slot slotsEventDateRange_startDoW;
  public static Slot slotsEventDateRange_endYear;
  public static Slot slotsEventDateRange_endMonth;
  public static Slot slotsEventDateRange_endDay;
  public static Slot slotsEventDateRange_endDoW;
  public static Slot slotsEventRef_refType;
  public static Slot slotsEventRef_reference;
  public static Slot slotsEventRef_refCompId;
  public static Slot slotsEventWeekNDay_month;
  public static Slot slotsEventWeekNDay_weekOfMonth;
  public static Slot slotsEventWeekNDay_doW;
  public static Slot slotscheduleService_status;
  public static Slot slotscheduleService_isError;
  public static Slot slotscheduleService_lastSyncUsed;
  public static Slot slotscheduleService_syncFromJsonFile;
  public static Slot slotscheduleService_removeAll;
  public static Slot slotscheduleService_clearSyncId;
  public static Slot slotTestDate_isActive;
  public static Slot slotTestDate_setYear;
  public static Slot slotTestDate_setMonth;
  public static Slot slotTestDate_setDay;
  public static Slot slotTestDate_setDoW;
  public static Slot slotTestDate_year;
  public static Slot slotTestDate_month;
  public static Slot slotTestDate_day;

  /**
   * initTests sets this to a zero-length array, so after class loading it starts out non-null and
   * a loop over it runs zero times.
   */
  public static String[] tests;

  /**
   * Text constants are StrRef values made by VmUtil.strConst when the class loads and shared by
   * reference across the kit. The numeric suffix is only an identifier and does not follow
   * declaration order, so find a constant by its name; str13 here is the empty string. These
   * initializers come before the static block in the source, so Java runs them first and every
   * constant exists by the time initReflect and initTests are called.
   */
  public static StrRef str13 = VmUtil.strConst("");
  public static StrRef str118 = VmUtil.strConst("Odd Month");
  public static StrRef str84 = VmUtil.strConst("dow");
  public static StrRef str65 = VmUtil.strConst("float");
  public static StrRef str121 = VmUtil.strConst("Any WoM");
  /**
   * str68 to str76 are the labels UNKNOWN, JSON_OBJECT, JSON_ARRAY, JSON_STRING, JSON_INTEGER,
   * JSON_REAL, JSON_TRUE, JSON_FALSE and JSON_NULL, in that suffix order, spread through this
   * list.
   */
  public static StrRef str74 = VmUtil.strConst("JSON_TRUE");
  public static StrRef str72 = VmUtil.strConst("JSON_INTEGER");
  /**
   * Weekday names run by suffix from str28 Sunday to str34 Saturday, with Sunday first, and str120
   * holds the 'Any DoW' label.
   */
  public static StrRef str32 = VmUtil.strConst("Thursday");
  public static StrRef str54 = VmUtil.strConst("1.0");
  public static StrRef str16 = VmUtil.strConst("false");
  public static StrRef str81 = VmUtil.strConst("year");
  /**
   * Month labels run by suffix from str106 Jan to str117 Dec. str105 'Any Month' comes before
   * them, and str118 and str119 for odd and even months come after.
   */
  public static StrRef str114 = VmUtil.strConst("Sept");
  /**
   * str103 'Start : ' and str104, which begins with a newline, can be joined around two values to
   * give a start line followed by an end line with no extra separator.
   */
  public static StrRef str104 = VmUtil.strConst("\nEnd : ");
  public static StrRef str137 = VmUtil.strConst("weeklyList");
  public static StrRef str21 = VmUtil.strConst(" ");
  public static StrRef str6 = VmUtil.strConst("Unknown error : ");
  public static StrRef str147 = VmUtil.strConst("Non Folder type component with name 'calendar' is exist");
  public static StrRef str115 = VmUtil.strConst("Oct");
  public static StrRef str98 = VmUtil.strConst(", ");
  /**
   * str10 ends with an opening apostrophe and str11 begins with the closing one, so text placed
   * between them appears in quotes; change both together.
   */
  public static StrRef str11 = VmUtil.strConst("' on time : ");
  public static StrRef str49 = VmUtil.strConst("(");
  public static StrRef str44 = VmUtil.strConst(")");
  public static StrRef str103 = VmUtil.strConst("Start : ");
  /**
   * str55 to str63 are error texts in this suffix order: file open, seek, memory allocation for
   * the JSON string, read and JSON parse, then invalid JSON reference, key, type and array index.
   */
  public static StrRef str56 = VmUtil.strConst("Failed to seek file");
  public static StrRef str131 = VmUtil.strConst(",");
  public static StrRef str35 = VmUtil.strConst("Special Event");
  public static StrRef str20 = VmUtil.strConst("-");
  public static StrRef str48 = VmUtil.strConst("Invalid reference");
  public static StrRef str79 = VmUtil.strConst("weeknday");
  public static StrRef str5 = VmUtil.strConst("0");
  public static StrRef str0 = VmUtil.strConst("start");
  public static StrRef str109 = VmUtil.strConst("Apr");
  public static StrRef str30 = VmUtil.strConst("Tuesday");
  public static StrRef str82 = VmUtil.strConst("month");
  public static StrRef str22 = VmUtil.strConst(":");
  /**
   * Property names from str85 to str92 match fields of SCH_DATERANGE and SCH_SCHCONFIG except for
   * case in the day-of-week ones. For example, str88 is 'startDow' while the field is startDoW, so
   * any comparison has to use the string exactly as declared.
   */
  public static StrRef str86 = VmUtil.strConst("startMonth");
  public static StrRef str63 = VmUtil.strConst("Invalid JSON Array's index");
  public static StrRef str23 = VmUtil.strConst(" (");
  public static StrRef str24 = VmUtil.strConst(" hour(s))");
  public static StrRef str144 = VmUtil.strConst("events");
  public static StrRef str41 = VmUtil.strConst("CompName : ");
  public static StrRef str43 = VmUtil.strConst("Time : ");
  public static StrRef str19 = VmUtil.strConst(" : ");
  public static StrRef str77 = VmUtil.strConst("date");
  public static StrRef str42 = VmUtil.strConst("\nEvent :\n");
  /**
   * str129 to str144 are further lowercase property names such as version, schedules, name, type
   * and enumList, with str131 a lone comma among them.
   */
  public static StrRef str129 = VmUtil.strConst("version");
  public static StrRef str25 = VmUtil.strConst(" s)");
  public static StrRef str47 = VmUtil.strConst("Parent schedule type mismatch");
  public static StrRef str8 = VmUtil.strConst("Parent is not dow or  sEvent object");
  public static StrRef str105 = VmUtil.strConst("Any Month");
  public static StrRef str148 = VmUtil.strConst("Unable to create 'schedule' folder");
  /**
   * Day labels are str99 'Any Day', str100 'Last Day', str101 'Odd Day' and str102 'Even Day';
   * str97 is 'Any Year'.
   */
  public static StrRef str99 = VmUtil.strConst("Any Day");
  public static StrRef str50 = VmUtil.strConst("outEnumList");
  public static StrRef str142 = VmUtil.strConst("entries");
  public static StrRef str117 = VmUtil.strConst("Dec");
  public static StrRef str51 = VmUtil.strConst("None");
  public static StrRef str57 = VmUtil.strConst("Failed to allocate memory for JSON string");
  public static StrRef str92 = VmUtil.strConst("endDow");
  public static StrRef str1 = VmUtil.strConst("end");
  public static StrRef str14 = VmUtil.strConst("null");
  /**
   * Text for the missing-service case; calDate itself returns 0 from isActive when no
   * DateTimeServiceStd is found.
   */
  public static StrRef str38 = VmUtil.strConst("DateTimeServiceStd not available");
  public static StrRef str96 = VmUtil.strConst("min");
  /**
   * Each folder name has one text saying it could not be created and one saying a non-folder
   * component already holds the name: str146 and str147 for calendar, str148 and str149 for
   * schedule.
   */
  public static StrRef str146 = VmUtil.strConst("Unable to create 'calendar' folder");
  /**
   * Week labels run from str121 'Any WoM', through str122 to str126 for the first to fifth week,
   * to str127 'Last 7 days'.
   */
  public static StrRef str124 = VmUtil.strConst("3rd Week");
  public static StrRef str107 = VmUtil.strConst("Feb");
  public static StrRef str45 = VmUtil.strConst("Parent is not schedule object");
  public static StrRef str59 = VmUtil.strConst("Failed to parse JSON object");
  public static StrRef str66 = VmUtil.strConst("integer");
  public static StrRef str15 = VmUtil.strConst("true");
  public static StrRef str58 = VmUtil.strConst("Failed to read file");
  public static StrRef str97 = VmUtil.strConst("Any Year");
  public static StrRef str95 = VmUtil.strConst("hour");
  public static StrRef str4 = VmUtil.strConst("00");
  public static StrRef str17 = VmUtil.strConst("defValue");
  public static StrRef str53 = VmUtil.strConst("By Component Name :\n");
  public static StrRef str94 = VmUtil.strConst("ref");
  public static StrRef str112 = VmUtil.strConst("July");
  public static StrRef str101 = VmUtil.strConst("Odd Day");
  public static StrRef str62 = VmUtil.strConst("Invalid JSON object's type");
  public static StrRef str143 = VmUtil.strConst("calendars");
  public static StrRef str111 = VmUtil.strConst("Jun");
  public static StrRef str40 = VmUtil.strConst("No Event");
  public static StrRef str9 = VmUtil.strConst("Parent week type mismatch");
  public static StrRef str93 = VmUtil.strConst("weekOfMonth");
  public static StrRef str12 = VmUtil.strConst("End time shouldn't be earlier than start time");
  public static StrRef str133 = VmUtil.strConst("type");
  public static StrRef str36 = VmUtil.strConst("Parent is not calendar object");
  public static StrRef str55 = VmUtil.strConst("Unable to open file");
  public static StrRef str75 = VmUtil.strConst("JSON_FALSE");
  public static StrRef str102 = VmUtil.strConst("Even Day");
  public static StrRef str29 = VmUtil.strConst("Monday");
  public static StrRef str140 = VmUtil.strConst("priority");
  public static StrRef str87 = VmUtil.strConst("startDay");
  public static StrRef str2 = VmUtil.strConst("value");
  public static StrRef str70 = VmUtil.strConst("JSON_ARRAY");
  public static StrRef str31 = VmUtil.strConst("Wednesday");
  public static StrRef str145 = VmUtil.strConst("Unknown Error : ");
  public static StrRef str78 = VmUtil.strConst("daterange");
  public static StrRef str46 = VmUtil.strConst("Failed to register to schedule object");
  public static StrRef str89 = VmUtil.strConst("endYear");
  public static StrRef str130 = VmUtil.strConst("schedules");
  public static StrRef str69 = VmUtil.strConst("JSON_OBJECT");
  public static StrRef str68 = VmUtil.strConst("UNKNOWN");
  public static StrRef str67 = VmUtil.strConst("enum");
  public static StrRef str125 = VmUtil.strConst("4th Week");
  public static StrRef str141 = VmUtil.strConst("period");
  public static StrRef str123 = VmUtil.strConst("2nd Week");
  public static StrRef str113 = VmUtil.strConst("Aug");
  public static StrRef str88 = VmUtil.strConst("startDow");
  public static StrRef str120 = VmUtil.strConst("Any DoW");
  public static StrRef str108 = VmUtil.strConst("Mac");
  public static StrRef str127 = VmUtil.strConst("Last 7 days");
  public static StrRef str106 = VmUtil.strConst("Jan");
  public static StrRef str134 = VmUtil.strConst("enumList");
  public static StrRef str73 = VmUtil.strConst("JSON_REAL");
  public static StrRef str83 = VmUtil.strConst("day");
  public static StrRef str28 = VmUtil.strConst("Sunday");
  public static StrRef str52 = VmUtil.strConst("By SyncID :\n");
  /**
   * Directory prefix that already ends in a slash, so appending a file name gives a full path.
   */
  public static StrRef str128 = VmUtil.strConst("/tmp/payloads/");
  public static StrRef str60 = VmUtil.strConst("Invalid JSON object reference");
  public static StrRef str91 = VmUtil.strConst("endDay");
  public static StrRef str10 = VmUtil.strConst("Current schedule is overlapped with '");
  public static StrRef str138 = VmUtil.strConst("specialEvents");
  public static StrRef str27 = VmUtil.strConst("Not Active");
  public static StrRef str135 = VmUtil.strConst("scheduleDef");
  public static StrRef str122 = VmUtil.strConst("1st Week");
  public static StrRef str71 = VmUtil.strConst("JSON_STRING");
  public static StrRef str18 = VmUtil.strConst("syncId");
  public static StrRef str76 = VmUtil.strConst("JSON_NULL");
  public static StrRef str34 = VmUtil.strConst("Saturday");
  public static StrRef str132 = VmUtil.strConst("name");
  public static StrRef str110 = VmUtil.strConst("May");
  public static StrRef str136 = VmUtil.strConst("effectivePeriod");
  public static StrRef str33 = VmUtil.strConst("Friday");
  public static StrRef str149 = VmUtil.strConst("Non Folder type component with name 'schedule' is exist");
  public static StrRef str39 = VmUtil.strConst("calendar");
  public static StrRef str150 = VmUtil.strConst("Native: ");
  public static StrRef str151 = VmUtil.strConst("isActive");
  public static StrRef str116 = VmUtil.strConst("Nov");
  public static StrRef str3 = VmUtil.strConst("000");
  public static StrRef str126 = VmUtil.strConst("5th Week");
  public static StrRef str80 = VmUtil.strConst("reference");
  public static StrRef str119 = VmUtil.strConst("Even Month");
  public static StrRef str37 = VmUtil.strConst("Failed to register to calendar object");
  public static StrRef str26 = VmUtil.strConst("schedule");
  public static StrRef str85 = VmUtil.strConst("startYear");
  public static StrRef str139 = VmUtil.strConst("entry");
  public static StrRef str100 = VmUtil.strConst("Last Day");
  public static StrRef str61 = VmUtil.strConst("Invalid JSON object's key");
  public static StrRef str64 = VmUtil.strConst("bool");
  public static StrRef str7 = VmUtil.strConst("Parent object is null");
  public static StrRef str90 = VmUtil.strConst("endMonth");

  /**
   * Runs once when the class is first used, after every field initializer above; initReflect is
   * called before initTests.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Passes this class object to VmUtil.initReflect, the only call here that can fill the kit, Type
   * and Slot fields.
   */
  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}

  static void initTests()
  {
    tests = new String[0];
  }

}
