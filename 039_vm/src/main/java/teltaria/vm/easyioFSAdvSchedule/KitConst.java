/*
 * Shared constants for this kit: a Kit handle, one Type field per component type, one Slot field
 * per type-and-slot pair, and a table of StrRef strings built by VmUtil.strConst. The Type and
 * Slot fields get no initializer here; the static block calls initReflect, which passes
 * KitConst.class to VmUtil.initReflect, and then calls initTests. Java runs static initializers in
 * textual order, so every string constant already exists when that block runs. Other classes read
 * these fields directly, as TestDate does with typeTestDate and slotTestDate_isActive.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

/**
 * Only static members, and nothing here creates an instance, so every field is reached through the
 * class name.
 */
public class KitConst
{
  /**
   * Declared without an initializer, so it stays null until code outside this class assigns it.
   */
  public static teltaria.vm.sys.Kit kit;
  /**
   * Type handles are named type plus the type name; TestDate._iInit assigns typeTestDate to its
   * inherited type field, and the Slot groups below follow exactly this order of types.
   */
  public static teltaria.vm.sys.Type typeentry;
  public static teltaria.vm.sys.Type typeboolEntry;
  public static teltaria.vm.sys.Type typedow;
  public static teltaria.vm.sys.Type typeenumEntry;
  public static teltaria.vm.sys.Type typefloatEntry;
  public static teltaria.vm.sys.Type typeintEntry;
  public static teltaria.vm.sys.Type typeTestJson;
  public static teltaria.vm.sys.Type typeTestDate;
  public static teltaria.vm.sys.Type typeTestDateRange;
  public static teltaria.vm.sys.Type typecalEvent;
  public static teltaria.vm.sys.Type typecalDate;
  public static teltaria.vm.sys.Type typecalDateRange;
  public static teltaria.vm.sys.Type typecalWeekNDay;
  public static teltaria.vm.sys.Type typecalendar;
  public static teltaria.vm.sys.Type typeevent;
  /**
   * Type for the schedule class whose startYear, startMonth, startDoW and syncId fields the
   * Acc_schedule accessor classes reach by casting their untyped target.
   */
  public static teltaria.vm.sys.Type typeschedule;
  public static teltaria.vm.sys.Type typeboolSchedule;
  public static teltaria.vm.sys.Type typeenumSchedule;
  public static teltaria.vm.sys.Type typefloatSchedule;
  public static teltaria.vm.sys.Type typeintSchedule;
  public static teltaria.vm.sys.Type typesEvent;
  public static teltaria.vm.sys.Type typesEventDate;
  public static teltaria.vm.sys.Type typesEventDateRange;
  public static teltaria.vm.sys.Type typesEventRef;
  public static teltaria.vm.sys.Type typesEventWeekNDay;
  public static teltaria.vm.sys.Type typescheduleService;

   /**
    * Package-private; passes this class object to VmUtil.initReflect. The static block calls it
    * once, after the string constants exist, and any second call repeats that same call.
    */
   static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  /**
   * Slot handles are named slot, then the type name, an underscore and the slot name, grouped per
   * type; like the Type fields, they get no value from this class itself.
   */
  public static teltaria.vm.sys.Slot slotentry_status;
  public static teltaria.vm.sys.Slot slotentry_isError;
  public static teltaria.vm.sys.Slot slotentry_startHour;
  public static teltaria.vm.sys.Slot slotentry_startMin;
  public static teltaria.vm.sys.Slot slotboolEntry_value;
  public static teltaria.vm.sys.Slot slotdow_dayOfWeek;
  public static teltaria.vm.sys.Slot slotdow_regDow;
  public static teltaria.vm.sys.Slot slotenumEntry_valueLabel;
  public static teltaria.vm.sys.Slot slotenumEntry_value;
  public static teltaria.vm.sys.Slot slotfloatEntry_value;
  public static teltaria.vm.sys.Slot slotintEntry_value;
  public static teltaria.vm.sys.Slot slotTestJson_filepath;
  public static teltaria.vm.sys.Slot slotTestJson_loadJsonFile;
  /**
   * TestDate writes its result through slotTestDate_isActive with setBool; the setYear to setDoW
   * slots match the pattern fields it passes to schUtil.checkSingleDate, and year, month and day
   * match the fields it builds its DateTime from.
   */
  public static teltaria.vm.sys.Slot slotTestDate_isActive;
  public static teltaria.vm.sys.Slot slotTestDate_setYear;
  public static teltaria.vm.sys.Slot slotTestDate_setMonth;
  public static teltaria.vm.sys.Slot slotTestDate_setDay;
  public static teltaria.vm.sys.Slot slotTestDate_setDoW;
  public static teltaria.vm.sys.Slot slotTestDate_year;
  public static teltaria.vm.sys.Slot slotTestDate_month;
  public static teltaria.vm.sys.Slot slotTestDate_day;
  public static teltaria.vm.sys.Slot slotTestDateRange_isEffective;
  public static teltaria.vm.sys.Slot slotTestDateRange_startYear;
  public static teltaria.vm.sys.Slot slotTestDateRange_startMonth;
  public static teltaria.vm.sys.Slot slotTestDateRange_startDay;
  public static teltaria.vm.sys.Slot slotTestDateRange_startDoW;
  public static teltaria.vm.sys.Slot slotTestDateRange_endYear;
  public static teltaria.vm.sys.Slot slotTestDateRange_endMonth;
  public static teltaria.vm.sys.Slot slotTestDateRange_endDay;
  public static teltaria.vm.sys.Slot slotTestDateRange_endDoW;
  public static teltaria.vm.sys.Slot slotTestDateRange_year;
  public static teltaria.vm.sys.Slot slotTestDateRange_month;
  public static teltaria.vm.sys.Slot slotTestDateRange_day;
  /**
   * calEvent shares syncId, index and eventConfig with sEvent, which adds priority; only calEvent
   * adds status, isError and out.
   */
  public static teltaria.vm.sys.Slot slotcalEvent_syncId;
  public static teltaria.vm.sys.Slot slotcalEvent_status;
  public static teltaria.vm.sys.Slot slotcalEvent_isError;
  public static teltaria.vm.sys.Slot slotcalEvent_index;
  public static teltaria.vm.sys.Slot slotcalEvent_eventConfig;
  public static teltaria.vm.sys.Slot slotcalEvent_out;
  /**
   * The calDate, calDateRange and calWeekNDay groups use the same slot names as sEventDate,
   * sEventDateRange and sEventWeekNDay further down: year, month, day and doW; start and end
   * variants of those; and month, weekOfMonth and doW.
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
  /**
   * Apart from the date-range slots, schedule's startYear, startMonth, startDoW and syncId are the
   * names of the fields the Acc_schedule accessors read and write directly, without these Slot
   * handles.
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
  /**
   * Each typed schedule has out and defValue; only the enum variant adds outEnumList and outLabel.
   */
  public static teltaria.vm.sys.Slot slotboolSchedule_out;
  public static teltaria.vm.sys.Slot slotboolSchedule_defValue;
  public static teltaria.vm.sys.Slot slotenumSchedule_outEnumList;
  public static teltaria.vm.sys.Slot slotenumSchedule_outLabel;
  public static teltaria.vm.sys.Slot slotenumSchedule_out;
  public static teltaria.vm.sys.Slot slotenumSchedule_defValue;
  public static teltaria.vm.sys.Slot slotfloatSchedule_out;
  public static teltaria.vm.sys.Slot slotfloatSchedule_defValue;
  public static teltaria.vm.sys.Slot slotintSchedule_out;
  public static teltaria.vm.sys.Slot slotintSchedule_defValue;
  /**
   * sEvent has syncId, index, priority and eventConfig; sEventRef instead holds refType, reference
   * and refCompId.
   */
  public static teltaria.vm.sys.Slot slotsEvent_syncId;
  public static teltaria.vm.sys.Slot slotsEvent_index;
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


/**
 * Each string is wrapped once by VmUtil.strConst during class initialization, in the order
 * written; the number after str does not follow that order (str51 comes before str29), so find a
 * constant by its field name, never by its position.
 */
public static StrRef str51 = VmUtil.strConst("");
public static StrRef str150 = VmUtil.strConst("Odd Month");
public static StrRef str29 = VmUtil.strConst("keys :");
public static StrRef str116 = VmUtil.strConst("dow");
/**
 * Value-type names run str96 bool, str97 float, str98 integer and str99 enum, so these four names
 * occupy suffixes 96 to 99.
 */
public static StrRef str97 = VmUtil.strConst("float");
public static StrRef str153 = VmUtil.strConst("Any WoM");
public static StrRef str106 = VmUtil.strConst("JSON_TRUE");
public static StrRef str104 = VmUtil.strConst("JSON_INTEGER");
public static StrRef str28 = VmUtil.strConst("type     : ");
public static StrRef str65 = VmUtil.strConst("Thursday");
public static StrRef str2 = VmUtil.strConst("event");
public static StrRef str86 = VmUtil.strConst("1.0");
public static StrRef str34 = VmUtil.strConst("false");
/**
 * JSON key names occupy str113 to str128: year, month, day, dow, then startYear to endDow,
 * weekOfMonth, ref, hour and min. The keys spell startDow and endDow with a lower-case w, unlike
 * the startDoW and endDoW slot names, so the two sets are not interchangeable.
 */
public static StrRef str113 = VmUtil.strConst("year");
public static StrRef str146 = VmUtil.strConst("Sept");
public static StrRef str136 = VmUtil.strConst("\nEnd : ");
public static StrRef str169 = VmUtil.strConst("weeklyList");
public static StrRef str55 = VmUtil.strConst(" ");
public static StrRef str44 = VmUtil.strConst("Unknown error : ");
public static StrRef str178 = VmUtil.strConst("Non Folder type component with name 'calendar' is exist");
public static StrRef str147 = VmUtil.strConst("Oct");
public static StrRef str130 = VmUtil.strConst(", ");
public static StrRef str49 = VmUtil.strConst("' on time : ");
public static StrRef str81 = VmUtil.strConst("(");
public static StrRef str76 = VmUtil.strConst(")");
public static StrRef str135 = VmUtil.strConst("Start : ");
public static StrRef str88 = VmUtil.strConst("Failed to seek file");
public static StrRef str30 = VmUtil.strConst(",");
public static StrRef str54 = VmUtil.strConst("-");
public static StrRef str68 = VmUtil.strConst("Special Event");
/**
 * str0 and str1 hold the same text as the slot names behind slotTestDate_isActive and
 * slotschedule_isEffective; str23 likewise spells syncId.
 */
public static StrRef str0 = VmUtil.strConst("isActive");
public static StrRef str80 = VmUtil.strConst("Invalid reference");
public static StrRef str111 = VmUtil.strConst("weeknday");
public static StrRef str43 = VmUtil.strConst("0");
public static StrRef str7 = VmUtil.strConst("Invalid Event");
public static StrRef str38 = VmUtil.strConst("start");
public static StrRef str17 = VmUtil.strConst("endMonth : ");
public static StrRef str141 = VmUtil.strConst("Apr");
public static StrRef str114 = VmUtil.strConst("month");
public static StrRef str63 = VmUtil.strConst("Tuesday");
public static StrRef str56 = VmUtil.strConst(":");
public static StrRef str118 = VmUtil.strConst("startMonth");
public static StrRef str95 = VmUtil.strConst("Invalid JSON Array's index");
public static StrRef str57 = VmUtil.strConst(" (");
public static StrRef str27 = VmUtil.strConst("key : ");
public static StrRef str21 = VmUtil.strConst("Schedule Info");
/**
 * str57 opens a parenthesis that str58 closes after hour(s) and str59 closes after s; str53 to
 * str56 hold the separators space-colon-space, hyphen, space and colon.
 */
public static StrRef str58 = VmUtil.strConst(" hour(s))");
public static StrRef str175 = VmUtil.strConst("events");
public static StrRef str73 = VmUtil.strConst("CompName : ");
public static StrRef str75 = VmUtil.strConst("Time : ");
public static StrRef str53 = VmUtil.strConst(" : ");
/**
 * Event-type names are str109 date, str110 daterange, str111 weeknday and str112 reference, all
 * lower case with no separators.
 */
public static StrRef str109 = VmUtil.strConst("date");
public static StrRef str74 = VmUtil.strConst("\nEvent :\n");
/**
 * Further key names span str163 version to str175 events, with str160 calendar and str161 schedule
 * just before them; str164 schedules and str174 calendars are the plural forms of those two.
 */
public static StrRef str163 = VmUtil.strConst("version");
public static StrRef str36 = VmUtil.strConst("JSON loaded");
public static StrRef str59 = VmUtil.strConst(" s)");
public static StrRef str46 = VmUtil.strConst("Parent is not dow or  sEvent object");
public static StrRef str32 = VmUtil.strConst("value     : ");
public static StrRef str79 = VmUtil.strConst("Parent schedule type mismatch");
public static StrRef str137 = VmUtil.strConst("Any Month");
public static StrRef str179 = VmUtil.strConst("Unable to create 'schedule' folder");
public static StrRef str11 = VmUtil.strConst("doW : ");
/**
 * Day-of-month labels are str131 Any Day, str132 Last Day, str133 Odd Day and str134 Even Day,
 * with str129 Any Year just before; the Any wording recurs in str137 Any Month, str152 Any DoW and
 * str153 Any WoM.
 */
public static StrRef str131 = VmUtil.strConst("Any Day");
public static StrRef str82 = VmUtil.strConst("outEnumList");
public static StrRef str173 = VmUtil.strConst("entries");
public static StrRef str149 = VmUtil.strConst("Dec");
public static StrRef str124 = VmUtil.strConst("endDow");
public static StrRef str83 = VmUtil.strConst("None");
public static StrRef str89 = VmUtil.strConst("Failed to allocate memory for JSON string");
public static StrRef str39 = VmUtil.strConst("end");
public static StrRef str35 = VmUtil.strConst("null");
/**
 * str71 names DateTimeServiceStd, the service TestDate looks up; TestDate itself does not use this
 * message and only sets isActive to 0 when the lookup returns null.
 */
public static StrRef str71 = VmUtil.strConst("DateTimeServiceStd not available");
public static StrRef str128 = VmUtil.strConst("min");
/**
 * Folder errors: str177 and str179 report failing to create the calendar and schedule folders,
 * str178 and str180 a same-named non-folder component. str176 capitalises Error, so it is a
 * separate constant from str44.
 */
public static StrRef str177 = VmUtil.strConst("Unable to create 'calendar' folder");
public static StrRef str156 = VmUtil.strConst("3rd Week");
public static StrRef str139 = VmUtil.strConst("Feb");
public static StrRef str77 = VmUtil.strConst("Parent is not schedule object");
public static StrRef str18 = VmUtil.strConst("endDay : ");
public static StrRef str98 = VmUtil.strConst("integer");
public static StrRef str91 = VmUtil.strConst("Failed to parse JSON object");
/**
 * str33, str34 and str35 spell the JSON literals true, false and null; the nearby dump labels
 * str28 type, str31 size and str32 value pad with spaces before their colon.
 */
public static StrRef str33 = VmUtil.strConst("true");
public static StrRef str90 = VmUtil.strConst("Failed to read file");
public static StrRef str129 = VmUtil.strConst("Any Year");
public static StrRef str127 = VmUtil.strConst("hour");
public static StrRef str42 = VmUtil.strConst("00");
public static StrRef str14 = VmUtil.strConst("startDay : ");
public static StrRef str52 = VmUtil.strConst("defValue");
public static StrRef str85 = VmUtil.strConst("By Component Name :\n");
public static StrRef str126 = VmUtil.strConst("ref");
public static StrRef str22 = VmUtil.strConst("Type : ");
public static StrRef str144 = VmUtil.strConst("July");
public static StrRef str133 = VmUtil.strConst("Odd Day");
public static StrRef str94 = VmUtil.strConst("Invalid JSON object's type");
public static StrRef str174 = VmUtil.strConst("calendars");
public static StrRef str9 = VmUtil.strConst("month : ");
public static StrRef str143 = VmUtil.strConst("Jun");
public static StrRef str16 = VmUtil.strConst("endYear : ");
public static StrRef str47 = VmUtil.strConst("Parent week type mismatch");
public static StrRef str72 = VmUtil.strConst("No Event");
public static StrRef str125 = VmUtil.strConst("weekOfMonth");
public static StrRef str50 = VmUtil.strConst("End time shouldn't be earlier than start time");
public static StrRef str4 = VmUtil.strConst("type");
public static StrRef str37 = VmUtil.strConst("jsonPtr : ");
public static StrRef str69 = VmUtil.strConst("Parent is not calendar object");
/**
 * Field labels str8 to str20 run year, month, day and doW, then the start and end forms of those
 * four, then weekOfMonth, each ending in space-colon-space; suffix 8 + k gives the k-th label
 * counted from 0, so k = 4 gives str12 startYear.
 */
public static StrRef str8 = VmUtil.strConst("year : ");
/**
 * File and JSON failures run str87 to str95: open, seek, memory allocation, read and parse, then
 * invalid reference, key, type and array index.
 */
public static StrRef str87 = VmUtil.strConst("Unable to open file");
public static StrRef str107 = VmUtil.strConst("JSON_FALSE");
public static StrRef str134 = VmUtil.strConst("Even Day");
public static StrRef str62 = VmUtil.strConst("Monday");
public static StrRef str172 = VmUtil.strConst("priority");
public static StrRef str119 = VmUtil.strConst("startDay");
public static StrRef str102 = VmUtil.strConst("JSON_ARRAY");
public static StrRef str40 = VmUtil.strConst("value");
public static StrRef str24 = VmUtil.strConst("SyncId : ");
public static StrRef str64 = VmUtil.strConst("Wednesday");
public static StrRef str176 = VmUtil.strConst("Unknown Error : ");
public static StrRef str110 = VmUtil.strConst("daterange");
public static StrRef str3 = VmUtil.strConst("\nEvent ");
public static StrRef str78 = VmUtil.strConst("Failed to register to schedule object");
public static StrRef str121 = VmUtil.strConst("endYear");
public static StrRef str164 = VmUtil.strConst("schedules");
public static StrRef str25 = VmUtil.strConst("EffectivePeriod");
/**
 * JSON type names sit at str100 UNKNOWN and at str101 to str108 in the order OBJECT, ARRAY,
 * STRING, INTEGER, REAL, TRUE, FALSE, NULL; for example, str105 is JSON_REAL.
 */
public static StrRef str101 = VmUtil.strConst("JSON_OBJECT");
public static StrRef str100 = VmUtil.strConst("UNKNOWN");
public static StrRef str99 = VmUtil.strConst("enum");
public static StrRef str157 = VmUtil.strConst("4th Week");
public static StrRef str6 = VmUtil.strConst("period");
public static StrRef str155 = VmUtil.strConst("2nd Week");
public static StrRef str145 = VmUtil.strConst("Aug");
public static StrRef str120 = VmUtil.strConst("startDow");
public static StrRef str152 = VmUtil.strConst("Any DoW");
public static StrRef str12 = VmUtil.strConst("startYear : ");
public static StrRef str140 = VmUtil.strConst("Mac");
public static StrRef str159 = VmUtil.strConst("Last 7 days");
/**
 * Month labels run from str138 for January to str149 for December, so month m from 1 to 12 sits at
 * suffix 137 + m (m = 9 gives str146). str137 Any Month comes before them, and str150 and str151
 * Odd and Even Month come after.
 */
public static StrRef str138 = VmUtil.strConst("Jan");
public static StrRef str1 = VmUtil.strConst("isEffective");
public static StrRef str166 = VmUtil.strConst("enumList");
public static StrRef str105 = VmUtil.strConst("JSON_REAL");
public static StrRef str115 = VmUtil.strConst("day");
/**
 * Weekday names sit at str61 Sunday to str67 Saturday, so day d counted from Sunday as 0 is at
 * suffix 61 + d; d = 4 gives str65 Thursday.
 */
public static StrRef str61 = VmUtil.strConst("Sunday");
public static StrRef str84 = VmUtil.strConst("By SyncID :\n");
public static StrRef str162 = VmUtil.strConst("/tmp/payloads/");
public static StrRef str92 = VmUtil.strConst("Invalid JSON object reference");
public static StrRef str123 = VmUtil.strConst("endDay");
/**
 * str48 ends with an opening single quote and str49 starts with the closing one, so text placed
 * between them appears quoted; str50 is the separate message about an end time before a start
 * time.
 */
public static StrRef str48 = VmUtil.strConst("Current schedule is overlapped with '");
public static StrRef str170 = VmUtil.strConst("specialEvents");
public static StrRef str60 = VmUtil.strConst("Not Active");
public static StrRef str167 = VmUtil.strConst("scheduleDef");
public static StrRef str13 = VmUtil.strConst("startMonth : ");
/**
 * Week-of-month labels are str153 Any WoM, then str154 to str158 for weeks 1 to 5 (week w at
 * suffix 153 + w), then str159 Last 7 days.
 */
public static StrRef str154 = VmUtil.strConst("1st Week");
public static StrRef str103 = VmUtil.strConst("JSON_STRING");
public static StrRef str19 = VmUtil.strConst("endDoW : ");
public static StrRef str108 = VmUtil.strConst("JSON_NULL");
public static StrRef str23 = VmUtil.strConst("syncId");
public static StrRef str67 = VmUtil.strConst("Saturday");
public static StrRef str165 = VmUtil.strConst("name");
public static StrRef str142 = VmUtil.strConst("May");
public static StrRef str168 = VmUtil.strConst("effectivePeriod");
public static StrRef str20 = VmUtil.strConst("weekOfMonth : ");
public static StrRef str66 = VmUtil.strConst("Friday");
public static StrRef str180 = VmUtil.strConst("Non Folder type component with name 'schedule' is exist");
public static StrRef str160 = VmUtil.strConst("calendar");
public static StrRef str15 = VmUtil.strConst("startDoW : ");
public static StrRef str10 = VmUtil.strConst("day : ");
public static StrRef str181 = VmUtil.strConst("Native: ");
public static StrRef str148 = VmUtil.strConst("Nov");
public static StrRef str41 = VmUtil.strConst("000");
public static StrRef str158 = VmUtil.strConst("5th Week");
public static StrRef str112 = VmUtil.strConst("reference");
/**
 * TestDate.changed compares slot.name against this field with ==, which in Java tests object
 * identity, so it matches only this exact StrRef instance, not an equal string created elsewhere.
 */
public static StrRef str151 = VmUtil.strConst("Even Month");
public static StrRef str161 = VmUtil.strConst("schedule");
public static StrRef str70 = VmUtil.strConst("Failed to register to calendar object");
public static StrRef str26 = VmUtil.strConst("EffectivePeriod : ");
public static StrRef str117 = VmUtil.strConst("startYear");
public static StrRef str5 = VmUtil.strConst("event type : ");
public static StrRef str171 = VmUtil.strConst("entry");
public static StrRef str31 = VmUtil.strConst("size     : ");
public static StrRef str132 = VmUtil.strConst("Last Day");
public static StrRef str93 = VmUtil.strConst("Invalid JSON object's key");
public static StrRef str96 = VmUtil.strConst("bool");
/**
 * Parent errors: str45 is a null parent, str46 and str47 concern dow or sEvent parents, str69 and
 * str70 calendar, str77 to str79 schedule, and str80 an invalid reference.
 */
public static StrRef str45 = VmUtil.strConst("Parent object is null");
public static StrRef str122 = VmUtil.strConst("endMonth");
  /**
   * Stays null until initTests runs from the static block and leaves it an empty array, so after
   * class initialization tests.length is 0.
   */
  public static String[] tests;
  static { initReflect(); initTests(); }
  static void initTests() {
 tests = new String[]{
};
  }

}
