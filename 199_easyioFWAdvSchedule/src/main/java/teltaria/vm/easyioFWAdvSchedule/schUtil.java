/*
 * Utility routines for a schedule application. They load JSON documents through native library
 * calls and read date, date-range, week-and-day, reference and time-value records out of them into
 * shared static objects. They test the current or a given date against those records, build text
 * labels for events, and add child components without name or sync-id clashes. Every json_*
 * wrapper writes its arguments into the static jsondata record and calls Lib_n.CallFunc, and the
 * readers take their results from that same record right after the call. The getters return the
 * same static SCH_* or JSON_VALUE instance each time, so a later call overwrites the earlier
 * result. _sInit must run before the static buffers and records are used.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public class schUtil
{

  public static StrRef VERSION;

  public static int TYPE_BOOL;
  public static int TYPE_FLOAT;
  public static int TYPE_INT;
  public static int TYPE_ENUM;
  public static int WILDCARD_YEAR;
  public static int WILDCARD_MONTH;
  public static int WILDCARD_DAY;
  public static int WILDCARD_DOW;
  public static int WILDCARD_WOM;
  public static int JSON_LOADFILE;
  public static int JSON_FREE;
  public static int JSON_GETVALBY_KEY;
  public static int JSON_GETVALBY_INDEX;
  public static int JSON_DELETEFILE;
  public static int JSON_TYPE_OBJECT;
  public static int JSON_TYPE_ARRAY;
  public static int JSON_TYPE_STRING;
  public static int JSON_TYPE_INTEGER;
  public static int JSON_TYPE_REAL;
  public static int JSON_TYPE_TRUE;
  public static int JSON_TYPE_FALSE;
  public static int JSON_TYPE_NULL;
  public static int JSON_RET_OK;
  public static int JSON_RET_ERR;
  public static int JSON_RET_ERR_OPENFILE;
  public static int JSON_RET_ERR_SEEKFILE;
  public static int JSON_RET_ERR_ALLOCJSONSTR;
  public static int JSON_RET_ERR_READFILE;
  public static int JSON_RET_ERR_PARSEJSON;
  public static int JSON_RET_ERR_JSONREF;
  public static int JSON_RET_ERR_JSONKEY;
  public static int JSON_RET_ERR_JSONTYPE;
  public static int JSON_RET_ERR_JSONINDEX;
  public static int DOW_SUN_CHECK;
  public static int DOW_SUN_VALUE;
  /**
   * Shared scratch records: json_* calls pass data through jsondata. getValue, getEntry, getDate,
   * getDateRange, getWeekNDay and getRef each fill and return their own one of these instead of
   * allocating a new object.
   */
  public static JSON_DATA jsondata = new JSON_DATA();
  public static JSON_VALUE jsonvalue = new JSON_VALUE();
  public static SCH_TIMEVALUE schEntry = new SCH_TIMEVALUE();
  public static SCH_DATE schDate = new SCH_DATE();
  public static SCH_DATERANGE schDateRange = new SCH_DATERANGE();
  public static SCH_WEEKNDAY schWeekNDay = new SCH_WEEKNDAY();
  public static SCH_REF schRef = new SCH_REF();
  public static int META_XSIZE;
  public static int META_YSIZE;
  public static int META_Y_SCH;
  public static int META_Y_WEEK;
  public static int META_Y_SEVENT;
  public static int META_Y_ENTRY;
  public static int META_Y_CAL;
  public static int META_Y_CALEVENT;
  /**
   * Working buffer for getUniqueCompName, sized 32 while generated names are held to 31
   * characters; its contents are replaced on each call.
   */
  public static StrRef uCompName = StrRef.make(32);
  public static Buf evtPredict = new Buf();
  /**
   * Buffer that each getEventConfig_* method rebuilds from the start on every call.
   */
  public static Buf evtPrefix = new Buf();
  /**
   * Indexed by month codes 0 to 14 as accepted by getWeekNDay, so the table has fifteen entries.
   */
  public static StrRef[] monthStr = { KitConst.str139, KitConst.str140, KitConst.str141, KitConst.str142, KitConst.str143, KitConst.str144, KitConst.str145, KitConst.str146, KitConst.str147, KitConst.str148, KitConst.str149, KitConst.str150, KitConst.str151, KitConst.str152, KitConst.str153 };
  /**
   * Indexed by day-of-week codes 0 to 7, after the readers have mapped a JSON 0 to 7 and -1 to 0.
   */
  public static StrRef[] dowStr = { KitConst.str154, KitConst.str63, KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str62 };
  /**
   * Indexed by week-of-month codes 0 to 6, the same codes isWoM handles.
   */
  public static StrRef[] womStr = { KitConst.str155, KitConst.str156, KitConst.str157, KitConst.str158, KitConst.str159, KitConst.str160, KitConst.str161 };
  /**
   * Scratch date that checkDateRange fills with the current time.
   */
  public static DateTime dt = new DateTime();

  /**
   * Asks native library function 287 to load a JSON file, passing the file name in jsondata.key,
   * and returns the library's result unchanged.
   */
  public static int json_loadFile(StrRef file)
  {
    jsondata.key = file;
    return Lib_n.CallFunc(287, jsondata, Sys.context);
  }

  /**
   * Releases a loaded JSON document through native function 288, identified by its reference.
   */
  public static int json_freeJson(int jsonReference)
  {
    jsondata.jsonRef = jsonReference;
    return Lib_n.CallFunc(288, jsondata, Sys.context);
  }

  /**
   * Looks up key under jsonReference through native function 289. The readers below treat a
   * non-zero return as failure and otherwise read type, str and l from jsondata straight away.
   */
  public static int json_getValueByKey(int jsonReference, StrRef key)
  {
    jsondata.jsonRef = jsonReference;
    jsondata.key = key;
    return Lib_n.CallFunc(289, jsondata, Sys.context);
  }

  /**
   * Index-based counterpart of json_getValueByKey, using native function 290 with the index passed
   * in jsondata.index.
   */
  public static int json_getValueByIndex(int jsonReference, int index)
  {
    jsondata.jsonRef = jsonReference;
    jsondata.index = index;
    return Lib_n.CallFunc(290, jsondata, Sys.context);
  }

  /**
   * Deletes a file through native function 291, with the name passed in jsondata.key as
   * json_loadFile does.
   */
  public static int json_deleteFile(StrRef file)
  {
    jsondata.key = file;
    return Lib_n.CallFunc(291, jsondata, Sys.context);
  }

  /**
   * Returns 1 only when the key exists, holds a JSON string (type 2) and that string equals one
   * fixed constant; a missing key or any other type gives 0. The version argument is used as the
   * key to look up, not as the expected value.
   */
  public static byte isValidVersion(int jsonReference, StrRef version)
  {
    if (json_getValueByKey(jsonReference, version) != 0)
    {
      return 0;
    }
    if (jsondata.type != 2)
    {
      return 0;
    }
    return Str_n.equals(jsondata.str, KitConst.str88, Sys.context);
  }

  /**
   * Returns 1 when type is, or derives from, any of the three schedule types tested with Type.is.
   */
  public static byte isScheduleObjects(Type type)
  {
    if ((type.is(KitConst.typeschedule) == 0) && (type.is(KitConst.typeevent) == 0) && (type.is(KitConst.typeentry) == 0))
    {
      return 0;
    }
    return 1;
  }

  /**
   * Same test as isScheduleObjects, for the two calendar types.
   */
  public static byte isCalendarObjects(Type type)
  {
    if ((type.is(KitConst.typecalendar) == 0) && (type.is(KitConst.typecalEvent) == 0))
    {
      return 0;
    }
    return 1;
  }

  /**
   * Puts jsondata's value fields back to neutral markers. l becomes -1, the value the date readers
   * replace with their defaults, and d becomes NaN because 0.0/0.0 yields NaN.
   */
  public static void resetValue()
  {
    jsondata.jsonPtr = 0;
    jsondata.strSize = 0;
    jsondata.l = -1L;
    jsondata.d = (0.0D / 0.0D);
  }

  /**
   * Shifts errCode up by 10, so codes -10 through -2 land on cases 0 to 8, each mapped to a fixed
   * message: -10 gives case 0 and -2 gives case 8. Any other code, positive ones included, comes
   * back as its hex text.
   */
  public static StrRef getErrorMsg(int errCode)
  {
    switch (errCode - -10)
    {
      case 0:
        return KitConst.str97;
      case 1:
        return KitConst.str96;
      case 2:
        return KitConst.str95;
      case 3:
        return KitConst.str94;
      case 4:
        return KitConst.str93;
      case 5:
        return KitConst.str92;
      case 6:
        return KitConst.str91;
      case 7:
        return KitConst.str90;
      case 8:
        return KitConst.str89;
    }
    return Sys_n.hexStr(errCode, Sys.context);
  }

  /**
   * Maps one of four fixed type names to 0 to 3 by exact, case-sensitive comparison; any other
   * string gives -1.
   */
  public static int scheduleStrToType(StrRef type)
  {
    if (Str_n.equals(type, KitConst.str98, Sys.context) != 0)
    {
      return 0;
    }
    if (Str_n.equals(type, KitConst.str99, Sys.context) != 0)
    {
      return 1;
    }
    if (Str_n.equals(type, KitConst.str100, Sys.context) != 0)
    {
      return 2;
    }
    if (Str_n.equals(type, KitConst.str101, Sys.context) != 0)
    {
      return 3;
    }
    return -1;
  }

  /**
   * Maps a JSON type code 0 to 7 to a fixed name; codes outside that range give a fallback string.
   */
  public static StrRef jsonTypeToStr(int type)
  {
    switch (type)
    {
      case 0:
        return KitConst.str103;
      case 1:
        return KitConst.str104;
      case 2:
        return KitConst.str105;
      case 3:
        return KitConst.str106;
      case 4:
        return KitConst.str107;
      case 5:
        return KitConst.str108;
      case 6:
        return KitConst.str109;
      case 7:
        return KitConst.str110;
    }
    return KitConst.str102;
  }

  /**
   * Works like scheduleStrToType, but lowercases period first, so the match ignores case;
   * unmatched input gives -1.
   */
  public static int getPeriodType(StrRef period)
  {
    StrRef tmp = Str_n.toLowerStr(period, Sys.context);
    if (Str_n.equals(tmp, KitConst.str111, Sys.context) != 0)
    {
      return 0;
    }
    if (Str_n.equals(tmp, KitConst.str112, Sys.context) != 0)
    {
      return 1;
    }
    if (Str_n.equals(tmp, KitConst.str113, Sys.context) != 0)
    {
      return 2;
    }
    if (Str_n.equals(tmp, KitConst.str114, Sys.context) != 0)
    {
      return 3;
    }
    return -1;
  }

  /**
   * Looks up key and copies the shared jsondata into the shared jsonvalue. Returns null when the
   * key is missing, when its type does not fit reqType, or when the type code is unknown.
   */
  public static JSON_VALUE getValue(int jsonRef, StrRef key, int reqType)
  {
    if (json_getValueByKey(jsonRef, key) != 0)
    {
      return null;
    }
    jsonvalue.type = jsondata.type;
    // reqType -1 accepts any type; otherwise the stored type must match. A JSON null (7) is also
    // accepted where a real, true or false is wanted, and true (5) and false (6) stand in for each
    // other. For example, reqType 5 with a stored false gives type 6 and l 0.
    if ((reqType == -1) || (reqType == jsonvalue.type) || ((jsonvalue.type == 7) && ((reqType == 4) || (reqType == 5) || (reqType == 6))) || (((reqType == 5) || (reqType == 6)) && ((jsonvalue.type == 5) || (jsonvalue.type == 6))))
    {
      switch (jsonvalue.type)
      {
        // An object (0) copies its key list and then runs on into the array case, so both objects
        // and arrays carry jsonPtr and size.
        case 0:
          jsonvalue.keyList = jsondata.keyList;
        case 1:
          jsonvalue.jsonPtr = jsondata.jsonPtr;
          jsonvalue.size = jsondata.size;
          break;
        case 2:
          jsonvalue.strSize = jsondata.strSize;
          jsonvalue.str = jsondata.str;
          break;
        case 3:
          jsonvalue.l = jsondata.l;
          break;
        case 4:
          jsonvalue.d = jsondata.d;
          break;
        case 5:
          // Booleans and null are reported through l: 1 for true, 0 for false, 2 for null.
          jsonvalue.l = 1L;
          break;
        case 6:
          jsonvalue.l = 0L;
          break;
        case 7:
          jsonvalue.l = 2;
          break;
        default:
          return null;
      }
      return jsonvalue;
    }
    return null;
  }

  /**
   * Reads four integer keys into the shared schDate and returns null as soon as a key is missing
   * or out of range. A value of -1 is replaced before the range check: year becomes 2155, which
   * checkSingleDate treats as any year, while month, day and day of week become 0, meaning any.
   */
  public static SCH_DATE getDate(int jsonRef)
  {
    int tmp = 0;

    if (json_getValueByKey(jsonRef, KitConst.str115) != 0)
    {
      return null;
    }
    // The value is taken from l without checking its JSON type, and is truncated to int.
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 2155;
    }

    if ((tmp < 2000) || (tmp > 2155))
    {
      return null;
    }

    schDate.year = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str116) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    if ((tmp < 0) || (tmp > 12))
    {
      return null;
    }
    schDate.month = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str117) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    // Day allows 0 to 34, because codes 32, 33 and 34 are the last-day, odd-day and even-day
    // selectors that checkSingleDate understands.
    if ((tmp < 0) || (tmp > 34))
    {
      return null;
    }
    schDate.day = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str118) != 0)
    {
      return null;
    }
    // A stored 0 is turned into 7, so weekdays run 1 to 7, the same mapping the date checks apply
    // to DateTime.dayOfWeek, and 0 is left to mean any.
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    else if (tmp == 0)
    {
      tmp = 7;
    }
    if ((tmp < 0) || (tmp > 7)) {
      return null;
    }
    schDate.doW = tmp;

    return schDate;
  }

  /**
   * Uses the same reading and defaulting as getDate, for a start date and an end date (eight keys
   * in all), into the shared schDateRange. Here the day range stops at 31, so the selector codes
   * 32 to 34 are refused.
   */
  public static SCH_DATERANGE getDateRange(int jsonRef)
  {
    int tmp = 0;

    if (json_getValueByKey(jsonRef, KitConst.str119) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 2155;
    }
    if ((tmp < 2000) || (tmp > 2155))
    {
      return null;
    }
    schDateRange.startYear = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str120) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    if ((tmp < 0) || (tmp > 12))
    {
      return null;
    }

    schDateRange.startMonth = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str121) != 0)
    {
      return null;
    }

    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    if ((tmp < 0) || (tmp > 31))
    {
      return null;
    }
    schDateRange.startDay = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str122) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    else if (tmp == 0)
    {
      tmp = 7;
    }
    if ((tmp < 0) || (tmp > 7))
    {
      return null;
    }

    schDateRange.startDoW = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str123) != 0)
    {
      return null;
    }

    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 2155;
    }
    if ((tmp < 2000) || (tmp > 2155))
    {
      return null;
    }
    schDateRange.endYear = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str124) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    if ((tmp < 0) || (tmp > 12))
    {
      return null;
    }
    schDateRange.endMonth = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str125) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    if ((tmp < 0) || (tmp > 31))
    {
      return null;
    }
    schDateRange.endDay = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str126) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    else if (tmp == 0)
    {
      tmp = 7;
    }
    if ((tmp < 0) || (tmp > 7))
    {
      return null;
    }
    schDateRange.endDoW = tmp;

    return schDateRange;
  }

  /**
   * Reads month, week of month and day of week into schWeekNDay, with -1 again meaning 0. Month
   * allows 0 to 14, where 13 and 14 select odd and even months in checkWeekNDay, and week of month
   * allows 0 to 6 as handled by isWoM.
   */
  public static SCH_WEEKNDAY getWeekNDay(int jsonRef)
  {
    int tmp = 0;
    if (json_getValueByKey(jsonRef, KitConst.str116) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    if ((tmp < 0) || (tmp > 14)) {
      return null;
    }
    schWeekNDay.month = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str127) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    if ((tmp < 0) || (tmp > 6))
    {
      return null;
    }
    schWeekNDay.weekOfMonth = tmp;

    if (json_getValueByKey(jsonRef, KitConst.str118) != 0)
    {
      return null;
    }
    tmp = (int)jsondata.l;
    if (tmp == -1)
    {
      tmp = 0;
    }
    else if (tmp == 0)
    {
      tmp = 7;
    }
    if ((tmp < 0) || (tmp > 7))
    {
      return null;
    }
    schWeekNDay.doW = tmp;

    return schWeekNDay;
  }

  /**
   * Returns schRef with its syncId filled from a string key, or null if the key is missing or not
   * a string; the copy is given a limit of 16.
   */
  public static SCH_REF getRef(int jsonRef)
  {
    if (json_getValueByKey(jsonRef, KitConst.str128) != 0)
    {
      return null;
    }
    if (jsondata.type != 2)
    {
      return null;
    }
    StrRef tmpStr = jsondata.str;

    Str_n.copyFromStr(schRef.syncId, tmpStr, 16, Sys.context);

    return schRef;
  }

  /**
   * Builds the shared schEntry from optional hour and minute keys and a required value key. Hours
   * outside 0 to 23 or minutes outside 0 to 59 return null, as do a missing value key and an
   * object or array value.
   */
  public static SCH_TIMEVALUE getEntry(int jsonRef)
  {
    int tmp = 0;

    // hour and minute are optional; the previous values are kept when absent
    if (json_getValueByKey(jsonRef, KitConst.str129) == 0)
    {
      tmp = (int)jsondata.l;
      if ((tmp < 0) || (tmp > 23))
      {
        return null;
      }
      schEntry.startHour = tmp;
    }

    if (json_getValueByKey(jsonRef, KitConst.str130) == 0)
    {
      tmp = (int)jsondata.l;
      if ((tmp < 0) || (tmp > 59))
      {
        return null;
      }
      schEntry.startMin = tmp;
    }

    if (json_getValueByKey(jsonRef, KitConst.str40) != 0)
    {
      return null;
    }

    // valueType records which value field below was set; the fields for other types keep whatever
    // an earlier call left in them.
    tmp = jsondata.type;
    schEntry.valueType = tmp;
    switch (tmp)
    {
      case 0:
        return null;
      case 1:
        return null;
      case 2:
        schEntry.valueStr = jsondata.str;
        break;
      case 3:
        // An integer is stored in both valueInt and valueFloat.
        schEntry.valueInt = (int)jsondata.l;
        schEntry.valueFloat = jsondata.l;
        break;
      case 4:
        schEntry.valueFloat = (float)jsondata.d;
        break;
      case 5:
        schEntry.valueBool = 1;
        break;
      case 6:
        schEntry.valueBool = 0;
        break;
      case 7:
        // A JSON null sets valueBool to 2 and puts NaN and Sys.nullInt into the numeric fields.
        schEntry.valueBool = 2;
        schEntry.valueFloat = Float.NaN;
        schEntry.valueInt = Sys.nullInt;
        break;
      default:
        return null;
    }

    return schEntry;
  }

  /**
   * Appends one of three fixed padding strings, chosen by v's size: one for values below 10,
   * another below 100, another below 1000. Values of 1000 or more get nothing, and v itself is not
   * written.
   */
  public static void padding0(Buf b, int v)
  {
    if (v < 10)
    {
      b.concat(KitConst.str41);
    }
    else
    {
      if (v < 100)
      {
        b.concat(KitConst.str42);
      }
      else
      {
        if (v < 1000)
        {
          b.concat(KitConst.str43);
        }
      }
    }
  }

  /**
   * Gives the number of days in month; any year divisible by 4 counts as leap, so February 2024
   * gives 29 and February 2023 gives 28. Any month not listed and not February, including
   * out-of-range ones, gives 30.
   */
  public static int lastDayOfMonth(int year, int month)
  {
    byte leapYear = 0;
    if (year % 4 == 0)
    {
      leapYear = 1;
    }

    switch (month)
    {
      case 1:
      case 3:
      case 5:
      case 7:
      case 8:
      case 10:
      case 12:
        return 31;
      case 2:
        if (leapYear != 0)
        {
          return 29;
        }
        return 28;
    }
    return 30;
  }

  /**
   * Returns 1 when date matches every field that is not a wildcard; year 2155, month 0, day 0 and
   * dow 0 each skip their test. Month 13 accepts odd months and 14 even months. Day 32 accepts
   * only the month's last day, 33 odd days and 34 even days. A null date gives 0.
   */
  public static byte checkSingleDate(DateTime date, int year, int month, int day, int dow)
  {
    if (date == null)
    {
      return 0;
    }
    // A dayOfWeek of 0 is remapped to 7 so it lines up with the 1 to 7 weekdays the readers
    // produce.
    int tmpDow = date.dayOfWeek & 0xFF;
    if (tmpDow == 0) {
      tmpDow = 7;
    }

    if ((year != 2155) && ((date.year & 0xFFFF) != year))
    {
      return 0;
    }

    if (month != 0)
    {
      // The odd and even codes are tried only when the exact month differs; month 13 with date
      // month 3 passes because 3 % 2 is 1.
      if ((month > 12) || ((date.month & 0xFF) != month)) {
        if (month == 13)
        {
          if ((date.month & 0xFF) % 2 != 1)
            return 0;
        } else {
          if (month == 14)
          {
            if ((date.month & 0xFF) % 2 != 0)
              return 0;
          }
          else
            return 0;
        }

      }   
    }
    if (day != 0)
    {
      // Example: day 32 on 29 February 2024 passes because lastDayOfMonth(2024, 2) is 29.
      if ((day > 31) || ((date.day & 0xFF) != day)) {
        if (day == 32)
        {
          if ((date.day & 0xFF) != lastDayOfMonth(date.year & 0xFFFF, date.month & 
            0xFF))
            return 0;
        } else {
          if (day == 33)
          {
            if ((date.day & 0xFF) % 2 != 1)
              return 0;
          }
          else {
            if (day == 34)
            {
              if ((date.day & 0xFF) % 2 != 0)
                return 0;
            }
            else
              return 0; 
            }
        }
      }
    }
    if (dow != 0)
    {
      if (tmpDow != dow)
      {
        return 0;
      }
    }

    return 1;
  }

  /**
   * Tests whether date falls on or after a start point by comparing the first field that differs.
   * A later year passes and an earlier year fails. In the same year, or with year 2155, a later
   * month passes and an earlier one fails. In the same month the day must be at least startDay. On
   * each passing branch a set startDow still rejects weekday numbers below it. Example: start
   * 2024-05-10 with date 2024-05-09 gives 0.
   */
  public static byte checkStartDate(DateTime date, int startYear, int startMonth, int startDay, int startDow)
  {
    if (date == null)
    {
      return 0;
    }
    int tmpDow = date.dayOfWeek & 0xFF;
    if (tmpDow == 0) {
      tmpDow = 7;
    }
    if ((startYear != 2155) && ((date.year & 0xFFFF) != startYear))
    {
      if ((date.year & 0xFFFF) > startYear)
      {
        if ((startDow != 0) && (tmpDow < startDow))
        {
          return 0;
        }
      }
      else {
        return 0;
      }
    }
    else if ((startMonth != 0) && ((startMonth > 12) || ((date.month & 0xFF) != startMonth)))
    {
      if ((date.month & 0xFF) > startMonth)
      {
        if ((startDow != 0) && (tmpDow < startDow))
        {
          return 0;
        }
      }
      else {
        return 0;
      }
    }
    else if ((startDay != 0) && ((date.day & 0xFF) < startDay))
    {
      return 0;
    }
    else if ((startDow != 0) && (tmpDow < startDow))
    {
      return 0;
    }
    return 1;
  }

  /**
   * Mirror of checkStartDate for an end point. An earlier year or month passes and a later one
   * fails, the day must not exceed endDay, and a set endDow rejects weekday numbers above it.
   * Example: end month 6 with date month 7 in the same year gives 0.
   */
  public static byte checkEndDate(DateTime date, int endYear, int endMonth, int endDay, int endDow)
  {
    if (date == null)
    {
      return 0;
    }
    int tmpDow = date.dayOfWeek & 0xFF;
    if (tmpDow == 0) {
      tmpDow = 7;
    }

    if ((endYear != 2155) && ((date.year & 0xFFFF) != endYear))
    {
      if ((date.year & 0xFFFF) < endYear)
      {
        if ((endDow != 0) && (tmpDow > endDow))
        {
          return 0;
        }
      }
      else {
        return 0;
      }
    }
    else if ((endMonth != 0) && ((endMonth > 12) || ((date.month & 0xFF) != endMonth)))
    {
      if ((date.month & 0xFF) < endMonth)
      {
        if ((endDow != 0) && (tmpDow > endDow))
        {
          return 0;
        }
      }
      else {
        return 0;
      }
    }
    else if ((endDay != 0) && ((date.day & 0xFF) > endDay))
    {
      return 0;
    }
    else if ((endDow != 0) && (tmpDow > endDow))
    {
      return 0;
    }
    return 1;
  }

  /**
   * Checks the current time, taken from the DateTimeServiceStd found in the app, against both ends
   * of a range, and returns 0 when no such service is found. dt is reset and given the service's
   * UTC offset before fromNanos converts the service's nanosecond time into dt's fields.
   */
  public static byte checkDateRange(int startYear, int startMonth, int startDay, int startDow, int endYear, int endMonth, int endDay, int endDow)
  {
    DateTimeServiceStd dateTime = (DateTimeServiceStd)Sys.app
      .lookupService(
      teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (dateTime == null)
    {
      return 0;
    }

    dt.reset();
    dt.utcOffset = dateTime.utcOffset;
    dt.fromNanos(dateTime.nanos);

    if ((checkStartDate(dt, startYear, startMonth, startDay, startDow) != 0) && 
      (checkEndDate(dt, endYear, endMonth, endDay, endDow) != 0))
    {
      return 1;
    }

    return 0;
  }

  /**
   * Sorts the day number into fixed seven-day bands: 1 covers days 1 to 7, 2 covers 8 to 14, and
   * so on up to 5 for days 29 to 31. Code 0 matches any day, and codes outside 0 to 6 match none.
   */
  public static byte isWoM(DateTime date, int wom)
  {
    switch (wom)
    {
      case 0:
        return 1;
      case 1:
        if (((date.day & 0xFF) >= 1) && ((date.day & 0xFF) <= 7))
        {
          return 1;
        }
        break;
      case 2:
        if (((date.day & 0xFF) >= 8) && ((date.day & 0xFF) <= 14))
        {
          return 1;
        }
        break;
      case 3:
        if (((date.day & 0xFF) >= 15) && ((date.day & 0xFF) <= 21))
        {
          return 1;
        }
        break;
      case 4:
        if (((date.day & 0xFF) >= 22) && ((date.day & 0xFF) <= 28))
        {
          return 1;
        }
        break;
      case 5:
        if (((date.day & 0xFF) >= 29) && ((date.day & 0xFF) <= 31))
        {
          return 1;
        }
        break;
      case 6:
        // last seven days of the month
        int lastDay = lastDayOfMonth(date.year & 0xFFFF, date.month & 0xFF);
        // Example: in a 30-day month lastDay is 30, so days 24 to 30 match.
        if (((date.day & 0xFF) >= lastDay - 7 + 1) && ((date.day & 0xFF) <= lastDay))
        {
          return 1;
        }
        break;
    }

    return 0;
  }

  /**
   * Applies the same month test as checkSingleDate (0 any, 13 odd, 14 even). The date must then
   * fall in week wom and, unless dow is 0, on that weekday. date is read without a null check.
   */
  public static byte checkWeekNDay(DateTime date, int month, int wom, int dow)
  {
    int tmpDow = date.dayOfWeek & 0xFF;
    if (tmpDow == 0) {
      tmpDow = 7;
    }

    if (month != 0)
    {
      if ((month > 12) || ((date.month & 0xFF) != month)) {
        if (month == 13)
        {
          if ((date.month & 0xFF) % 2 != 1)
            return 0;
        } else {
          if (month == 14)
          {
            if ((date.month & 0xFF) % 2 != 0)
              return 0;
          }
          else
            return 0; 
          }
      }
    }
    if ((isWoM(date, wom) != 0) && (
      (dow == 0) || (tmpDow == dow)))
    {
      return 1;
    }

    return 0;
  }

  /**
   * Builds a label for a single-date event in the shared evtPrefix buffer and returns it as a
   * string. Year 2155 is written as a fixed wildcard text, the month and weekday names come from
   * monthStr and dowStr, and days 0, 32, 33 and 34 get their own fixed words. Other days below 10
   * get a padding string first. An out-of-range month or dow makes the array index throw.
   */
  public static StrRef getEventConfig_Date(int year, int month, int day, int dow)
  {
    evtPrefix.copyFromStr(KitConst.str51);
    if (year == 2155)
    {
      evtPrefix.concat(KitConst.str131);
    }
    else
    {
      evtPrefix.concat(Sys_n.intStr(year, Sys.context));
    }
    evtPrefix.concat(KitConst.str132);
    evtPrefix.concat(monthStr[month]);
    evtPrefix.concat(KitConst.str132);
    if (day == 0)
    {
      evtPrefix.concat(KitConst.str133);
    }
    else if (day == 32)
    {
      evtPrefix.concat(KitConst.str134);
    }
    else if (day == 33)
    {
      evtPrefix.concat(KitConst.str135);
    }
    else if (day == 34)
    {
      evtPrefix.concat(KitConst.str136);
    }
    else
    {
      if (day < 10)
      {
        evtPrefix.concat(KitConst.str43);
      }
      evtPrefix.concat(Sys_n.intStr(day, Sys.context));
    }

    evtPrefix.concat(KitConst.str132);
    evtPrefix.concat(dowStr[dow]);

    StrRef result = Buf_n.toStr(evtPrefix, Sys.context);
    return result;
  }

  /**
   * Formats the start date the same way as getEventConfig_Date, then adds a fixed separator and
   * the end date, all in evtPrefix.
   */
  public static StrRef getEventConfig_DateRange(int startYear, int startMonth, int startDay, int startDow, int endYear, int endMonth, int endDay, int endDow)
  {
    evtPrefix.copyFromStr(KitConst.str137);

    if (startYear == 2155)
    {
      evtPrefix.concat(KitConst.str131);
    }
    else
    {
      evtPrefix.concat(Sys_n.intStr(startYear, Sys.context));
    }
    evtPrefix.concat(KitConst.str132);
    evtPrefix.concat(monthStr[startMonth]);
    evtPrefix.concat(KitConst.str132);
    if (startDay == 0)
    {
      evtPrefix.concat(KitConst.str133);
    }
    else if (startDay == 32)
    {
      evtPrefix.concat(KitConst.str134);
    }
    else if (startDay == 33)
    {
      evtPrefix.concat(KitConst.str135);
    }
    else if (startDay == 34)
    {
      evtPrefix.concat(KitConst.str136);
    }
    else
    {
      if (startDay < 10)
      {
        evtPrefix.concat(KitConst.str43);
      }
      evtPrefix.concat(Sys_n.intStr(startDay, Sys.context));
    }

    evtPrefix.concat(KitConst.str132);
    evtPrefix.concat(dowStr[startDow]);
    evtPrefix.concat(KitConst.str138);

    if (endYear == 2155)
    {
      evtPrefix.concat(KitConst.str131);
    }
    else
    {
      evtPrefix.concat(Sys_n.intStr(endYear, Sys.context));
    }
    evtPrefix.concat(KitConst.str132);
    evtPrefix.concat(monthStr[endMonth]);
    evtPrefix.concat(KitConst.str132);
    if (endDay == 0)
    {
      evtPrefix.concat(KitConst.str133);
    }
    else if (endDay == 32)
    {
      evtPrefix.concat(KitConst.str134);
    }
    else if (endDay == 33)
    {
      evtPrefix.concat(KitConst.str135);
    }
    else if (endDay == 34)
    {
      evtPrefix.concat(KitConst.str136);
    }
    else
    {
      if (endDay < 10)
      {
        evtPrefix.concat(KitConst.str43);
      }
      evtPrefix.concat(Sys_n.intStr(endDay, Sys.context));
    }

    evtPrefix.concat(KitConst.str132);
    evtPrefix.concat(dowStr[endDow]);

    StrRef result = Buf_n.toStr(evtPrefix, Sys.context);
    return result;
  }

  /**
   * Builds the label for a week-and-day event from the month, week-of-month and weekday names in
   * the three tables, separated by a fixed string.
   */
  public static StrRef getEventConfig_WeekNDay(int month, int wom, int dow)
  {
    evtPrefix.copyFromStr(KitConst.str51);
    evtPrefix.concat(monthStr[month]);
    evtPrefix.concat(KitConst.str132);
    evtPrefix.concat(womStr[wom]);
    evtPrefix.concat(KitConst.str132);
    evtPrefix.concat(dowStr[dow]);

    StrRef result = Buf_n.toStr(evtPrefix, Sys.context);
    return result;
  }

  /**
   * Returns newName itself when no child has that name. Otherwise it appends 1, 2, 3 and so on
   * until lookupByName finds no match, and returns the shared uCompName buffer, which the next
   * call overwrites.
   */
  public static StrRef getUniqueCompName(Component parent, StrRef newName)
  {
    Component comp = parent.lookupByName(newName);
    if (comp == null)
    {
      return newName;
    }

    int uniqueCnt = 1;
    int i = Str_n.length(newName, Sys.context);
    StrRef uNum = Sys_n.intStr(uniqueCnt, Sys.context);
    int j = Str_n.length(uNum, Sys.context);
    int cutSize = 0;
    // Shortens the base so that base plus number stays within 31 characters. A 30-character name
    // with suffix 1 needs no cut, while suffix 10 makes 32 characters and cuts one.
    if (Str_n.length(newName, Sys.context) + j > 31)
    {
      cutSize = Str_n.length(newName, Sys.context) + j - 31;
    }

    Str_n.clear(uCompName, Sys.context);
    Str_n.copyFromStr(uCompName, newName, i - cutSize + 1, Sys.context);
    Str_n.concat(uCompName, uNum, Sys.context);

    boolean existed = parent.lookupByName(uCompName) != null;
    // Each retry rebuilds the name from the unchanged newName, so the new suffix replaces the old
    // one instead of adding to it.
    while (existed)
    {
      uniqueCnt++;
      uNum = Sys_n.intStr(uniqueCnt, Sys.context);
      j = Str_n.length(uNum, Sys.context);
      cutSize = 0;
      if (Str_n.length(newName, Sys.context) + j > 31)
      {
        cutSize = Str_n.length(newName, Sys.context) + j - 31;
      }

      Str_n.clear(uCompName, Sys.context);
      Str_n.copyFromStr(uCompName, newName, i - cutSize + 1, Sys.context);
      Str_n.concat(uCompName, uNum, Sys.context);

      existed = parent.lookupByName(uCompName) != null;
    }

    return uCompName;
  }

  /**
   * Computes a packed layout position by counting parent's current children through the children
   * and nextSibling links. Children go in columns of five: each full column moves the position
   * right by 9, and the row inside a column moves down by a per-type height plus one. Example:
   * seven children and a schedule type give leftGap 1 + 1*9 = 10 and topGap 1 + 1*9 = 10, so the
   * result is 0x0A0A0001.
   */
  public static int getMeta(Component parent, Type type)
  {
    int leftGap = 1;
    int topGap = 1;

    int countChild = 0;
    // The children and nextSibling fields are masked to 16 bits to read them as unsigned ids; the
    // walk ends when lookup yields null.
    Component child = Sys.app.lookup(parent.children & 0xFFFF);
    while (child != null)
    {
      countChild++;
      child = Sys.app.lookup(child.nextSibling & 0xFFFF);
    }

    if (countChild > 0)
    {
      leftGap += (countChild - 1) / 5 * (8 + 1);
      int extra = (countChild - 1) % 5;

      if (type.is(KitConst.typeschedule) != 0)
        topGap += extra * (8 + 1);
      else if (type.is(KitConst.typedow) != 0)
        topGap += extra * (7 + 1);
      else if (type.is(KitConst.typesEvent) != 0)
        topGap += extra * (8 + 1);
      else if (type.is(KitConst.typeentry) != 0)
        topGap += extra * (5 + 1);
      else if (type.is(KitConst.typecalendar) != 0)
        topGap += extra * (6 + 1);
      else if (type.is(KitConst.typecalEvent) != 0)
        topGap += extra * (7 + 1);
      else {
        topGap += extra * (8 + 1);
      }

    }

    // x position in the top byte, y position in the next byte
    return 0x1 | leftGap << 24 | topGap << 16;
  }

  /**
   * Returns an existing child named newName if its type is, or derives from, type, and null if the
   * name is taken by another type. Otherwise it adds a new child. Since the name was just found
   * free, getUniqueCompName returns it unchanged here.
   */
  public static Component addNoDupName(Component parent, StrRef newName, Type type)
  {
    Component comp = parent.lookupByName(newName);
    if (comp != null)
    {
      if (comp.type.is(type) != 0)
      {
        return comp;
      }
      return null;
    }

    StrRef uname = getUniqueCompName(parent, newName);

    comp = Sys.app.add(parent, uname, type);
    if (comp != null)
    {
      // A successful add gives the component a UUID and flags the app as modified. Its meta slot
      // then gets the position from getMeta, which runs after the add.
      comp.initUUID((byte)0);
      Sys.app.compModified = 1;
      int posn = getMeta(parent, type);
      comp.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, posn);
    }

    return comp;
  }

  /**
   * Returns the first child of type whose sync-id slot, found by a fixed name, holds text equal to
   * syncId. If there is none, it adds a child under a unique name derived from newName and stores
   * syncId in that slot. Returns null when type has no such slot.
   */
  public static Component addCompBySyncId(Component parent, StrRef newName, Type type, StrRef syncId)
  {
    Slot syncIdSlot = type.findSlot(KitConst.str23);

    if (syncIdSlot == null)
    {
      return null;
    }

    Component comp = Sys.app.lookup(parent.children & 0xFFFF);

    while (comp != null)
    {
      if (comp.type.is(type) != 0)
      {
        Buf syncIdSaved = Component_n.getBuf(comp, syncIdSlot, Sys.context);
        if ((syncIdSaved != null) && (Str_n.equals(syncId, Buf_n.toStr(syncIdSaved, Sys.context), Sys.context) != 0))
        {
          return comp;
        }
      }

      comp = Sys.app.lookup(comp.nextSibling & 0xFFFF);
    }

    StrRef uname = getUniqueCompName(parent, newName);

    comp = Sys.app.add(parent, uname, type);
    if (comp != null)
    {
      comp.initUUID((byte)0);
      Sys.app.compModified = 1;
      Component_n.getBuf(comp, syncIdSlot, Sys.context).copyFromStr(syncId);
      // The buffer was written directly, so changed is called to mark the slot as updated.
      comp.changed(syncIdSlot);

      int posn = getMeta(parent, type);
      comp.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, posn);
    }

    return comp;
  }

  /**
   * Same search-or-create as addCompBySyncId, but only for the sEvent type or its subtypes,
   * reading and writing the typed syncId field directly.
   */
  public static Component addSEventBySyncId(Component parent, StrRef newName, Type type, StrRef syncId)
  {
    if (type.is(KitConst.typesEvent) == 0)
    {
      return null;
    }

    Component comp = Sys.app.lookup(parent.children & 0xFFFF);

    while (comp != null)
    {
      if (comp.type.is(type) != 0)
      {
        if (Str_n.equals(syncId, Buf_n.toStr(((sEvent)comp).syncId, Sys.context), Sys.context) != 0)
        {
          return comp;
        }
      }

      comp = Sys.app.lookup(comp.nextSibling & 0xFFFF);
    }

    StrRef uname = getUniqueCompName(parent, newName);

    comp = Sys.app.add(parent, uname, type);
    if (comp != null)
    {
      comp.initUUID((byte)0);
      Sys.app.compModified = 1;
      ((sEvent)comp).syncId.copyFromStr(syncId);
      comp.changed(KitConst.slotsEvent_syncId);

      int posn = getMeta(parent, type);
      comp.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, posn);
    }

    return comp;
  }

  /**
   * Returns the child named newName when it is a dow component. Otherwise it returns the first dow
   * child whose dayOfWeek equals dayOfWeek, or failing that a newly added dow child under a unique
   * name.
   */
  public static Component addNoDupWeekly(Component parent, StrRef newName, int dayOfWeek)
  {
    Component comp = parent.lookupByName(newName);
    if ((comp == null) || (comp.type.is(KitConst.typedow) == 0)) {
      comp = null;
      Component child = Sys.app.lookup(parent.children & 0xFFFF);
      while (child != null)
      {
        if ((child.type.is(KitConst.typedow) != 0) && 
          (((dow)child).dayOfWeek == dayOfWeek))
        {
          comp = child;
          break;
        }

        child = Sys.app.lookup(child.nextSibling & 0xFFFF);
      }
      if (comp == null)
      {
        StrRef uname = getUniqueCompName(parent, newName);

        comp = Sys.app.add(parent, uname, KitConst.typedow);
        if (comp != null)
        {
          comp.initUUID((byte)0);
          Sys.app.compModified = 1;
          int posn = getMeta(parent, KitConst.typedow);
          comp.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, posn);
        }
      }
    }

    return comp;
  }

  public void _iInit() {  }

  /**
   * Sets up every static scratch object. uCompName gets its 32-character capacity and the two
   * buffers their 124 capacity only here, so this must run before the other methods use them.
   */
  public static void _sInit() {
    jsondata._iInit();
    jsonvalue._iInit();
    schEntry._iInit();
    schDate._iInit();
    schDateRange._iInit();
    schWeekNDay._iInit();
    schRef._iInit();
    Str_n._iInit(uCompName, 32, Sys.context);
    evtPredict._iInit(124);
    evtPrefix._iInit(124);
    dt._iInit();
  }
}
