/*
 * Reads schedule and calendar definitions from JSON through native calls, tests the current date
 * against the decoded patterns, builds display strings for them, and adds child components with
 * unique names and a grid position. Every native wrapper passes the one static jsondata record, so
 * a caller must read its fields before the next wrapper call. The readers getValue, getDate,
 * getDateRange, getWeekNDay, getRef and getEntry each fill and return one shared static structure
 * that the next call overwrites. _sInit must run first, because it prepares those structures and
 * the name and text buffers. Decoded dates use the same codes throughout: year 2155 means any
 * year, 0 means any month, day or weekday, and Sunday is 7.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

/////////////////////////////////////////////////////
//util class
/////////////////////////////////////////////////////
public class schUtil
{
	/**
	 * version
	 */
	public static StrRef VERSION;

	/**
	 * json schedule file field types definitions
	 */
	public static int TYPE_BOOL;
	public static int TYPE_FLOAT;
	public static int TYPE_INT;
	public static int TYPE_ENUM;

	/**
	 * wildcard values
	 */
	public static int WILDCARD_YEAR;
	public static int WILDCARD_MONTH;
	public static int WILDCARD_DAY;
	public static int WILDCARD_DOW;
	public static int WILDCARD_WOM;

	/**
	 * native interface
	 */
	public static int JSON_LOADFILE;
	public static int JSON_FREE;
	public static int JSON_GETVALBY_KEY;
	public static int JSON_GETVALBY_INDEX;
	public static int JSON_DELETEFILE;

	/**
	 * json file types definitions
	 */
	public static int JSON_TYPE_OBJECT;
	public static int JSON_TYPE_ARRAY;
	public static int JSON_TYPE_STRING;
	public static int JSON_TYPE_INTEGER;
	public static int JSON_TYPE_REAL;
	public static int JSON_TYPE_TRUE;
	public static int JSON_TYPE_FALSE;
	public static int JSON_TYPE_NULL;

	/**
	 * json error definitions
	 */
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

	/**
	 * day of week, sunday check consideration
	 */
	public static int DOW_SUN_CHECK;
	public static int DOW_SUN_VALUE;

	/**
	 * json data value return structure
	 */
	public static JSON_DATA jsondata = new JSON_DATA();
	/**
	 * jsondata carries both the arguments to and the results from every native call; jsonvalue is
	 * the single record that getValue fills and returns.
	 */
	public static JSON_VALUE jsonvalue = new JSON_VALUE();

	/**
	 * schedule json entry structure
	 */
	public static SCH_TIMEVALUE schEntry = new SCH_TIMEVALUE();

	/**
	 * schedule json date structure
	 */
	public static SCH_DATE schDate = new SCH_DATE();

	/**
	 * schedule json dateRange structure
	 */
	public static SCH_DATERANGE schDateRange = new SCH_DATERANGE();

	/**
	 * schedule json weekNDay structure
	 */
	public static SCH_WEEKNDAY schWeekNDay = new SCH_WEEKNDAY();

	/**
	 * schedule json reference structure
	 */
	public static SCH_REF schRef = new SCH_REF();

	/**
	 * meta
	 */
	public static int META_XSIZE;
	public static int META_YSIZE;
	public static int META_Y_SCH;
	public static int META_Y_WEEK;
	public static int META_Y_SEVENT;
	public static int META_Y_ENTRY;
	public static int META_Y_CAL;
	public static int META_Y_CALEVENT;

	/**
	 * unique name
	 */
	public static StrRef uCompName = StrRef.make(32);

	/**
	 * predict event string
	 */
	public static Buf evtPredict = new Buf();

	/**
	 * prefix string
	 */
	public static Buf evtPrefix = new Buf();

	/**
	 * month
	 */
	public static StrRef [] monthStr = new StrRef[] {KitConst.str105,KitConst.str106,KitConst.str107,KitConst.str108,KitConst.str109,KitConst.str110,KitConst.str111,KitConst.str112,KitConst.str113,KitConst.str114,KitConst.str115,KitConst.str116,KitConst.str117,KitConst.str118,KitConst.str119};

	/**
	 * day of week
	 */
	public static StrRef [] dowStr = new StrRef[] {KitConst.str120,KitConst.str29,KitConst.str30,KitConst.str31,KitConst.str32,KitConst.str33,KitConst.str34,KitConst.str28};

	/**
	 * week of month
	 */
	public static StrRef [] womStr = new StrRef[] {KitConst.str121,KitConst.str122,KitConst.str123,KitConst.str124,KitConst.str125,KitConst.str126,KitConst.str127};

	/**
	 * current date/time work value
	 */
	public static DateTime dt = new DateTime();

	//////////////////////////////////////////////////////////////////
// Main
//////////////////////////////////////////////////////////////////
	public void _iInit() {}
	/**
	 * Prepares the shared records and buffers. uCompName holds 32 characters, which matches the
	 * 31-character limit that getUniqueCompName enforces; evtPredict and evtPrefix are sized 124.
	 */
	public static void _sInit()
	{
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

//////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////
	//native method
	public static int json_loadFile(StrRef key)
	{
		// Each wrapper stores only the fields its call needs in jsondata and passes the whole
		// record. Callers treat a return of 0 as success and then read type, l, d or str from
		// jsondata.
		jsondata.key = key;
		return Lib_n.CallFunc(346,jsondata,Sys.context);
	}
	public static int json_freeJson(int jsonRef)
	{
		jsondata.jsonRef = jsonRef;
		return Lib_n.CallFunc(347,jsondata,Sys.context);
	}
	public static int json_getValueByKey(int jsonRef,StrRef key)
	{
		jsondata.jsonRef = jsonRef;
		jsondata.key = key;
		return Lib_n.CallFunc(348,jsondata,Sys.context);
	}
	public static int json_getValueByIndex(int jsonRef,int index)
	{
		jsondata.jsonRef = jsonRef;
		jsondata.index = index;
		return Lib_n.CallFunc(349,jsondata,Sys.context);
	}
	public static int json_deleteFile(StrRef key)
	{
		jsondata.key = key;
		return Lib_n.CallFunc(350,jsondata,Sys.context);
	}

	//valid check
	public static byte isValidVersion(int jsonRef,StrRef key)
	{
		// A nonzero return means the key lookup failed, so the version is treated as invalid.
		if(json_getValueByKey(jsonRef,key) != 0){return(0);}
		//must be a string
		if((jsondata.type != 2)){return(0);}
		return(Str_n.equals(jsondata.str,KitConst.str54,Sys.context));
	}

	public static byte isScheduleObjects(Type type)
	{
	// Returns 1 if the type is any of schedule, event or entry, and 0 only when it is none of
	// them.
	if(type.is(KitConst.typeschedule) == 0 && type.is(KitConst.typeevent) == 0 && type.is(KitConst.typeentry) == 0){return(0);}
	return((byte)1);
	}
	public static byte isCalendarObjects(Type type)
	{
	if(type.is(KitConst.typecalendar) == 0 && type.is(KitConst.typecalEvent) == 0){return(0);}
	return((byte)1);
	}

	//reset value
	public static void resetValue()
	{
		// Leaving l at -1 matters because the date readers treat -1 as the "any" marker.
		jsondata.jsonPtr = 0;
		jsondata.strSize = 0;
		jsondata.l = -1;
		jsondata.d = Float.NaN;
	}

	//get error message
	public static StrRef getErrorMsg(int errNum)
	{
		// Only codes -2 to -10 have fixed messages. Any other value, including 0 and -1, falls
		// through to its hex string, so -11 comes back as a hex number.
		switch(errNum)
		{
			//json error
			case -10:return(KitConst.str63);
			case -9:return(KitConst.str62);
			case -8:return(KitConst.str61);
			case -7:return(KitConst.str60);
			case -6:return(KitConst.str59);
			case -5:return(KitConst.str58);
			case -4:return(KitConst.str57);
			case -3:return(KitConst.str56);
			case -2:return(KitConst.str55);
			default:
			return(Sys_n.hexStr(errNum,Sys.context));

		}
	}

	//get schedule type
	public static int scheduleStrToType(StrRef str)
	{
		// The candidates are tested in order and the first match wins; an unmatched string gives
		// -1. Unlike getPeriodType, the input here is not lowercased first.
		if(Str_n.equals(str,KitConst.str64,Sys.context)!=0){return(0);}
		if(Str_n.equals(str,KitConst.str65,Sys.context)!=0){return(1);}
		if(Str_n.equals(str,KitConst.str66,Sys.context)!=0){return(2);}
		if(Str_n.equals(str,KitConst.str67,Sys.context)!=0){return(3);}
		return(-1);
	}

	//JSON type to string
	public static StrRef jsonTypeToStr(int type)
	{
		// These codes, 0 to 7, are the JSON type codes that every reader in this class compares
		// against.
		switch(type)
		{
			case 0:return(KitConst.str69);//object
			case 1:return(KitConst.str70);//array
			case 2:return(KitConst.str71);//string
			case 3:return(KitConst.str72);//integer
			case 4:return(KitConst.str73);//real
			case 5:return(KitConst.str74);//true
			case 6:return(KitConst.str75);//false
			case 7:return(KitConst.str76);//null
			default:return(KitConst.str68);
		}
	}

	//get period type
	public static int getPeriodType(StrRef str)
	{
		// lower case
		str = Str_n.toLowerStr(str,Sys.context);

		// All four comparisons use the lowercased string returned by toLowerStr, not the caller's
		// original string.
		if(Str_n.equals(str,KitConst.str77,Sys.context)!=0){return(0);}
		if(Str_n.equals(str,KitConst.str78,Sys.context)!=0){return(1);}
		if(Str_n.equals(str,KitConst.str79,Sys.context)!=0){return(2);}
		if(Str_n.equals(str,KitConst.str80,Sys.context)!=0){return(3);}
							 return(-1);
	}
	/**
	 * Returns null when the key is missing or the type does not fit; otherwise it returns the
	 * shared jsonvalue. Asking for real (4) and finding null (7) is accepted and gives l = 2.
	 * Asking for true (5) and finding false (6) gives l = 0. Asking for integer (3) and finding
	 * real (4) gives null.
	 */
	public static JSON_VALUE getValue(int jsonRef,StrRef key,int type)
	{
		boolean valid;
		if(json_getValueByKey(jsonRef,key)!=0){return(null);}
		jsonvalue.type = jsondata.type;
		// -1 accepts any type; null is accepted for real/true/false, and true/false accept each other
		valid = (type == -1) || (type == jsonvalue.type) || (jsonvalue.type == 7 && (type == 4 || type == 5 || type == 6)) || ((type == 5 || type == 6) && (jsonvalue.type == 5 || jsonvalue.type == 6));
		if(!valid){return(null);}
		switch((jsonvalue.type))
		{
			// Object has no break, so it falls through into the array case and also copies jsonPtr
			// and size.
			case 0  ://object
			jsonvalue.keyList = jsondata.keyList;
			case 1://array
			jsonvalue.jsonPtr = jsondata.jsonPtr;
			jsonvalue.size			= jsondata.size;
			break;
			case 2 ://string
			jsonvalue.strSize = jsondata.strSize;
			jsonvalue.str = jsondata.str;
			break;
			case 3:jsonvalue.l = jsondata.l;break;//integer
			case 4   :jsonvalue.d = jsondata.d;break;//real
			// true, false and null are all encoded in l as 1, 0 and 2, so a caller that wants a
			// boolean reads a single field.
			case 5   :jsonvalue.l = 1;break;//true
			case 6  :jsonvalue.l = 0;break;//false
			case 7   :jsonvalue.l = 2;break;//null
			default:return(null);
		}
		return(jsonvalue);
	}
	/**
	 * Reads year, month, day and day-of-week in that order. The first missing key or out-of-range
	 * value returns null and leaves schDate partly overwritten. Example: year -1, month 5, day 32,
	 * dayOfweek 0 decodes to year 2155, month 5, day 32 (last day of the month) and doW 7.
	 */
	public static SCH_DATE getDate(int jsonRef)
	{
		int temp;
		//-------
		//year (-1 means any year)
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str81)!=0){return(null);}
		temp = (int)jsondata.l;
		// -1 becomes 2155, the "any year" code. An explicit 2155 is therefore read the same way.
		temp = (temp==-1?2155:temp);
		if(temp<2000 || temp>2155){return(null);}
		schDate.year = temp;
		//-------
		//month
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str82)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?0:temp);
		// Months above 12 are rejected here, even though checkSingleDate also understands 13 and
		// 14.
		if(temp<0 || temp>12){return(null);}
		schDate.month = temp;
		//-------
		//day
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str83)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?0:temp);
		// Days run up to 34 so that the codes 32 (last day), 33 (odd days) and 34 (even days) are
		// allowed.
		if(temp<0 || temp>34){return(null);}
		schDate.day = temp;
		//-------
		//dayOfweek (sunday stored as 7)
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str84)!=0){return(null);}
		temp = (int)jsondata.l;
		// -1 maps to 0 (any), 0 maps to 7 (Sunday), and 1 to 6 pass through unchanged.
		temp = (temp==-1?0:(temp==0?7:temp));
		if(temp<0 || temp>7){return(null);}
		schDate.doW = temp;
		return(schDate);
	}
	/**
	 * Applies the same key order and mappings as getDate to eight start and end fields. Days are
	 * limited to 31 here, so the special day codes 32 to 34 give null for a range.
	 */
	public static SCH_DATERANGE getDateRange(int jsonRef)
	{
	int temp;
		//-------
		//start year
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str85)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?2155:temp);
		if(temp<2000 || temp>2155){return(null);}
		schDateRange.startYear = temp;
		//-------
		//start month
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str86)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?0:temp);
		if(temp<0 || temp>12){return(null);}
		schDateRange.startMonth = temp;
		//-------
		//start day
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str87)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?0:temp);
		if(temp<0 || temp>31){return(null);}
		schDateRange.startDay = temp;
		//-------
		//start dayOfweek
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str88)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?0:(temp==0?7:temp));
		if(temp<0 || temp>7){return(null);}
		schDateRange.startDoW = temp;
		//-------
		//end year
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str89)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?2155:temp);
		if(temp<2000 || temp>2155){return(null);}
		schDateRange.endYear = temp;
		//-------
		//end month
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str90)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?0:temp);
		if(temp<0 || temp>12){return(null);}
		schDateRange.endMonth = temp;
		//-------
		//end day
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str91)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?0:temp);
		if(temp<0 || temp>31){return(null);}
		schDateRange.endDay = temp;
		//-------
		//end dayOfweek
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str92)!=0){return(null);}
		temp = (int)jsondata.l;
		temp = (temp==-1?0:(temp==0?7:temp));
		if(temp<0 || temp>7){return(null);}
		schDateRange.endDoW = temp;
		return(schDateRange);
	}
	/**
	 * Month may be 13 (odd months) or 14 (even months). Week may be 0 to 6, which isWoM reads as
	 * any week, the fixed weeks 1 to 5, or the last seven days.
	 */
	public static SCH_WEEKNDAY getWeekNDay(int jsonRef)
	{
	int temp;
	//-------
	//month
	//-------
	if(json_getValueByKey(jsonRef,KitConst.str82)!=0){return(null);}
	temp = (int)jsondata.l;
	temp = (temp==-1?0:temp);
	if(temp<0 || temp>14){return(null);}
	schWeekNDay.month = temp;
	//-------
	//week
	//-------
	if(json_getValueByKey(jsonRef,KitConst.str93)!=0){return(null);}
	temp = (int)jsondata.l;
	temp = (temp==-1?0:temp);
	if(temp<0 || temp>6){return(null);}
	schWeekNDay.weekOfMonth = temp;
	//-------
	//dayOfweek
	//-------
	if(json_getValueByKey(jsonRef,KitConst.str84)!=0){return(null);}
	temp = (int)jsondata.l;
	temp = (temp==-1?0:(temp==0?7:temp));
	if(temp<0 || temp>7){return(null);}
	schWeekNDay.doW = temp;
	return(schWeekNDay);
	}
	public static SCH_REF getRef(int jsonRef)
	{
		StrRef temp ;
		//-------
		//synId
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str94)!=0){return(null);}
		if(jsondata.type!=2){return(null);}
		temp = jsondata.str;
		// The shared jsondata.str is copied into schRef.syncId's own storage with a limit of 16,
		// rather than having its reference kept.
		Str_n.copyFromStr(schRef.syncId,temp,16,Sys.context);

		return(schRef);
	}
	/**
	 * Start hour and minute are optional. If their key is missing, schEntry keeps whatever the
	 * previous call stored, because the structure is shared. The value key is required, and an
	 * object or array value gives null.
	 */
	public static SCH_TIMEVALUE getEntry(int jsonRef)
	{
		int temp;
		//-------
		//startHour
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str95)==0)
		{
			// This branch is reached only when the key was found; the hour must then lie between 0
			// and 23.
			temp = (int)jsondata.l;
			if(temp<0 || temp>23){return(null);}

			schEntry.startHour = temp;
		}
		//-------
		//startMin
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str96)==0)
		{
			temp = (int)jsondata.l;
			if(temp<0 || temp>59){return(null);}
			schEntry.startMin = temp;
		}

		//-------
		//value type
		//-------
		if(json_getValueByKey(jsonRef,KitConst.str2)!=0){return(null);}
		temp = jsondata.type;
		schEntry.valueType = temp;
		switch(temp)
		{
			case 0://object
			case 1://array
			return(null);
			case 5://true
			schEntry.valueBool = 1;
			break;
			case 6://false
			schEntry.valueBool = 0;
			break;
			case 3://integer
			// An integer fills both valueInt and valueFloat, so float readers also see it; a real
			// fills only valueFloat.
			schEntry.valueInt = (int)jsondata.l;
			schEntry.valueFloat = (float)jsondata.l;
			break;
			case 4://real
			schEntry.valueFloat = (float)jsondata.d;
			break;
			case 2 ://string
			// Only the reference from jsondata.str is stored, not a copy.
			schEntry.valueStr	= jsondata.str;
			break;
			case 7://null
			// A null value marks all three value fields as empty: valueBool 2, valueFloat NaN and
			// valueInt Sys.nullInt.
			schEntry.valueBool = 2;
			schEntry.valueFloat = Float.NaN;
			schEntry.valueInt = Sys.nullInt;
			break;
			default:
			return(null);
		}
		return(schEntry);
	}

	public static void padding0(Buf buf,int val)
	{
		// Exactly one of three constants is chosen by digit count (below 10, below 100, below
		// 1000); values of 1000 or more get nothing.
		if(val<10){buf.concat(KitConst.str3);}
		else if(val<100){buf.concat(KitConst.str4);}
		else if(val<1000){buf.concat(KitConst.str5);}
	}
	public static int lastDayOfMonth(int year,int month)
	{
	// The only leap-year test is year % 4, so 2024 gives 29 for February.
	boolean learp = (year%4==0);
	switch(month-1)
	{
		case 0://January
		case 2://March
		case 4://May
		case 6://July
		case 7://August
		case 9://October
		case 11://December
			return(31);
		case 1://February
			if(learp)
			{
				return(29);
			}
			return(28);
		case 3:
		case 5:
		case 8:
		case 10:
			return(30);
	}
	// Any month outside 1 to 12 returns 30.
	return(30);
	}

	public static byte checkSingleDate(DateTime dt,int year,int month,int day,int doW)
	{
		int dow;
		if(dt==null){return(0);}
		// Masking with 0xff reads the stored byte as unsigned, and Sunday (0) is renumbered 7 to
		// match the decoded doW codes.
		dow = (dt.dayOfWeek & 0xff);
		//sunday counts as 7
		if(dow == 0){dow = 7;}

			//year (2155 = any)
			if ((year!=2155)&&((dt.year & 0xffff)!=year))			{return(0);}

			//month (0 = any, 13 = odd months, 14 = even months)
			if ((month!=0)							&&
				!((month<=12) 	&& ((dt.month & 0xff) == month))			&&
				!((month==13) 	&& ((dt.month & 0xff)%2 == 1))	&&
				!((month==14) 	&& ((dt.month & 0xff)%2 == 0))	)
			{
				// Example: dt is 2024-02-29 and the pattern is (2155, 14, 32, 0). Month 2 is even
				// and day 29 equals lastDayOfMonth(2024, 2) = 29, so the method returns 1.
				return(0);
			}

		//day (0 = any, 32 = last day, 33 = odd days, 34 = even days)
			if ((day!=0)									&&
				!((day<=31)			&&  ((dt.day & 0xff) == day))					&&
				!((day==32) 		&& ((dt.day & 0xff) == lastDayOfMonth((dt.year & 0xffff),(dt.month & 0xff))))	&&
				!((day==33) 		&& ((dt.day & 0xff)%2 == 1))		&&
				!((day==34) 		&& ((dt.day & 0xff)%2 == 0))		)
			{
				return(0);
			}

		//doW
		if ((doW!=0) &&  (dow != doW)){return(0);}
		return((byte)1);
	}

	/**
	 * Returns 1 when dt falls on or after the start. The first field that is set and differs
	 * decides the result: a later year or month passes, an earlier one fails. If year and month
	 * match or are wildcards, the day decides. Each passing branch also needs dow >= doW when doW
	 * is set. Example: start (2024, 3, 10, 0) gives 1 for 2024-05-01 and 0 for 2024-03-05.
	 */
	public static byte checkStartDate(DateTime dt,int year,int month,int day,int doW)
	{
	int dow;
	if(dt==null){return(0);}
	dow = (dt.dayOfWeek & 0xff);
	if(dow == 0){dow = 7;}

		if ((year!=2155)&&((dt.year & 0xffff)!=year))
		{
			if(((dt.year & 0xffff)>year) && ((doW==0) || (dow >=doW)))
			{
				return((byte)1);
			}
			return(0);
		}
		else if ((month!=0)	&&
			!((month<=12) 	&& 	((dt.month & 0xff) == month)))
		{
			if(((dt.month & 0xff)>month) && ((doW==0) || (dow >=doW)))
			{
				return((byte)1);
			}
			return(0);
		}
		else if((day==0 || (dt.day & 0xff)>=day) && ((doW==0) || (dow >=doW)))
		{
			return((byte)1);
		}
		return(0);
	}
	/**
	 * Mirrors checkStartDate with the comparisons reversed, so an earlier year, month or day
	 * passes, and the weekday must satisfy dow <= doW.
	 */
	public static byte checkEndDate(DateTime dt,int year,int month,int day,int doW)
	{
	int dow;
	if (dt == null)
	{
		return(0);
	}
	dow = (dt.dayOfWeek & 0xff);
	if (dow == 0)
	{
		dow = 7;
	}

	if ((year!=2155)&&((dt.year & 0xffff)!=year))
	{
		if(((dt.year & 0xffff)<year) && ((doW==0) || (dow <=doW)))
		{
			return((byte)1);
		}
		return(0);
	}
	else if ((month!=0)	&&
		!((month<=12) 	&& 	((dt.month & 0xff) == month)))
	{
		if(((dt.month & 0xff)<month) && ((doW==0) || (dow <=doW)))
		{
			return((byte)1);
		}
		return(0);
	}
	else if((day==0 || (dt.day & 0xff)<=day) && ((doW==0) || (dow <=doW)))
	{
		return((byte)1);
	}
	return(0);
	}
	public static byte checkDateRange(int startYear,int startMonth,int startDay,int startDoW,int endYear,int endMonth,int endDay,int endDoW)
	{
		// Without the date-time service there is no current time, so the range counts as not
		// matching.
		DateTimeService dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		if(dts == null)
		{
			return(0);
		}
		dt.reset();
		// The offset is set on the shared dt before fromNanos converts the service's clock, and dt
		// is reset first so no earlier fields remain.
		dt.utcOffset = dts.utcOffset;
		dt.fromNanos(dts.nanos);
		return((checkStartDate(dt,startYear,startMonth,startDay,startDoW) != 0 && checkEndDate(dt,endYear,endMonth,endDay,endDoW) != 0) ? (byte)1 : (byte)0);
	}
	public static byte isWoM(DateTime dt,int woM)
	{
		int lastDay;
		switch(woM)
		{
			// Weeks 1 to 5 are fixed day blocks, with week 5 being days 29 to 31.
			case 1:if((dt.day & 0xff)>=1 && (dt.day & 0xff)<=7){return(1);}break;//1-7
			case 2:if((dt.day & 0xff)>=8 && (dt.day & 0xff)<=14){return(1);}break;//8-14
			case 3:if((dt.day & 0xff)>=15 && (dt.day & 0xff)<=21){return(1);}break;//15-21
			case 4:if((dt.day & 0xff)>=22 && (dt.day & 0xff)<=28){return(1);}break;//22-28
			case 5:if((dt.day & 0xff)>=29 && (dt.day & 0xff)<=31){return(1);}break;//29-31
			case 6://last 7 days of the month
			lastDay = lastDayOfMonth((dt.year & 0xffff),(dt.month & 0xff));
			// Example: in February 2023 lastDay is 28, so week 6 covers days 22 to 28.
			if((dt.day & 0xff)>=(lastDay-7+1) && (dt.day & 0xff)<=lastDay){return(1);}
			break;
		}
		// woM 0 leaves the switch without a match and means any week; every other unmatched value
		// returns 0.
		if(woM==0){return(1);}
		return(0);
	}

	/**
	 * The month, week and weekday tests must all pass. They use the same month codes as
	 * checkSingleDate and the same Sunday-as-7 rule.
	 */
	public static byte checkWeekNDay(DateTime dt,int month,int woM,int doW)
	{
		int dow;
		dow = (dt.dayOfWeek & 0xff);
		if(dow == 0){dow = 7;}

		//month
		if ((month!=0)							&&
			!((month<=12) 	&& ((dt.month & 0xff)==month))				&&
			!((month==13) 	&& ((dt.month & 0xff)%2 == 1))	&&
			!((month==14) 	&& ((dt.month & 0xff)%2 == 0))	)
		{
			return(0);
		}

		if(isWoM(dt,woM)==0){return(0);}

		//doW
		if ((doW!=0) &&  (dow != doW)){return(0);}
		return((byte)1);
	}

	public static StrRef getEventConfig_Date(int year,int month,int day,int doW)
	{
	// Builds the text in the shared evtPrefix buffer, which all three getEventConfig methods
	// reuse. month indexes monthStr, which has 15 entries (codes 0 to 14), and doW indexes dowStr,
	// which has 8 entries (codes 0 to 7). A value outside those ranges throws.
	evtPrefix.copyFromStr(KitConst.str13);
	if(year==2155)
	{
		evtPrefix.concat(KitConst.str97);
	}
	else
	{
		evtPrefix.concat(Sys_n.intStr(year,Sys.context));
	}
	evtPrefix.concat(KitConst.str98);
	evtPrefix.concat(monthStr[month]);
	evtPrefix.concat(KitConst.str98);
	// The day codes 0, 32, 33 and 34 get their own texts. Plain days 1 to 9 get one constant
	// placed before the number.
	if(day==0)
	{
		evtPrefix.concat(KitConst.str99);
	}
	else if(day==32)
	{
		evtPrefix.concat(KitConst.str100);
	}
	else if(day==33)
	{
		evtPrefix.concat(KitConst.str101);
	}
	else if(day==34)
	{
		evtPrefix.concat(KitConst.str102);
	}
	else
	{
		if(day<10){evtPrefix.concat(KitConst.str5);}
		evtPrefix.concat(Sys_n.intStr(day,Sys.context));
	}
	evtPrefix.concat(KitConst.str98);
	evtPrefix.concat(dowStr[doW]);
	return(Buf_n.toStr(evtPrefix,Sys.context));
	}

	public static StrRef getEventConfig_DateRange(int startYear,int startMonth,int startDay,int startDoW,int endYear,int endMonth,int endDay,int endDoW)
	{
	// Writes the start date with the same rules as getEventConfig_Date, then a separator constant,
	// then the end date.
	evtPrefix.copyFromStr(KitConst.str103);
	if(startYear==2155)
	{
		evtPrefix.concat(KitConst.str97);
	}
	else
	{
		evtPrefix.concat(Sys_n.intStr(startYear,Sys.context));
	}
	evtPrefix.concat(KitConst.str98);
	evtPrefix.concat(monthStr[startMonth]);
	evtPrefix.concat(KitConst.str98);
	if(startDay==0)
	{
		evtPrefix.concat(KitConst.str99);
	}
	else if(startDay==32)
	{
		evtPrefix.concat(KitConst.str100);
	}
	else if(startDay==33)
	{
		evtPrefix.concat(KitConst.str101);
	}
	else if(startDay==34)
	{
		evtPrefix.concat(KitConst.str102);
	}
	else
	{
		if(startDay<10){evtPrefix.concat(KitConst.str5);}
		evtPrefix.concat(Sys_n.intStr(startDay,Sys.context));
	}
	evtPrefix.concat(KitConst.str98);
	evtPrefix.concat(dowStr[startDoW]);
	evtPrefix.concat(KitConst.str104);
	if(endYear==2155)
	{
		evtPrefix.concat(KitConst.str97);
	}
	else
	{
		evtPrefix.concat(Sys_n.intStr(endYear,Sys.context));
	}
	evtPrefix.concat(KitConst.str98);
	evtPrefix.concat(monthStr[endMonth]);
	evtPrefix.concat(KitConst.str98);
	if(endDay==0)
	{
		evtPrefix.concat(KitConst.str99);
	}
	else if(endDay==32)
	{
		evtPrefix.concat(KitConst.str100);
	}
	else if(endDay==33)
	{
		evtPrefix.concat(KitConst.str101);
	}
	else if(endDay==34)
	{
		evtPrefix.concat(KitConst.str102);
	}
	else
	{
		if(endDay<10){evtPrefix.concat(KitConst.str5);}
		evtPrefix.concat(Sys_n.intStr(endDay,Sys.context));
	}
	evtPrefix.concat(KitConst.str98);
	evtPrefix.concat(dowStr[endDoW]);
	return(Buf_n.toStr(evtPrefix,Sys.context));
	}

	public static StrRef getEventConfig_WeekNDay(int month,int woM,int doW)
	{
	evtPrefix.copyFromStr(KitConst.str13);
	evtPrefix.concat(monthStr[month]);
	evtPrefix.concat(KitConst.str98);
	// womStr has 7 entries, matching the week codes 0 to 6.
	evtPrefix.concat(womStr[woM]);
	evtPrefix.concat(KitConst.str98);
	evtPrefix.concat(dowStr[doW]);
	return(Buf_n.toStr(evtPrefix,Sys.context));
	}

	public static StrRef getUniqueCompName(Component c,StrRef name)
	{
		Component tc;
		int vStr = 1;				// name extenstion value
		StrRef vStr_str;
		int u_len   = Str_n.length(name,Sys.context),
			len_i   = u_len,
			str_len = 0,
			excess  = 0;

		// If no child already has the name, the name is returned unchanged and the shared
		// uCompName is left alone.
		tc = c.lookupByName(name);

		if(tc == null){return(name);}

		// keep the name plus number within 31 characters
		vStr_str = Sys_n.intStr(vStr,Sys.context);
		// The name is cut by however much name plus counter exceeds 31. Example: a 30-character
		// name with counter 1 gives 31 and no cut; counter 10 gives 32, so the name loses one
		// character.
		str_len = Str_n.length(vStr_str,Sys.context) + Str_n.length(name,Sys.context);
		if (str_len > 31){excess = str_len - 31;}
		Str_n.clear(uCompName,Sys.context);
		Str_n.copyFromStr(uCompName, name, len_i-excess+1,Sys.context);
		Str_n.concat(uCompName, vStr_str,Sys.context);

		tc = c.lookupByName(uCompName);

		// Counters are tried from 1 upward until a name is free. If "pump" and "pump1" exist, the
		// result is "pump2". The result lives in the shared uCompName buffer, which the next call
		// overwrites.
		while (tc!=null)
		{
			vStr++;
			vStr_str = Sys_n.intStr(vStr,Sys.context);
			str_len = Str_n.length(vStr_str,Sys.context) + Str_n.length(name,Sys.context);
			excess = 0;
			if (str_len > 31){excess = str_len - 31;}
			Str_n.clear(uCompName,Sys.context);
			Str_n.copyFromStr(uCompName, name, len_i-excess+1,Sys.context);
			Str_n.concat(uCompName, vStr_str,Sys.context);
			tc = c.lookupByName(uCompName);
		} //while

		return(uCompName);
	}

	public static int getMeta(Component parent,Type type)
	{
		int numSiblings = 0;
		int xPos = 1,
			yPos = 1,
			xSpace = 1,
			ySpace = 1,
			column;
		// Callers add the new component before calling this, so the count includes it and
		// numSiblings - 1 is its index.
		Component child = Sys.app.lookup(parent.children & 0xffff);
		while(child!=null)
		{
			numSiblings++;
			child = Sys.app.lookup(child.nextSibling & 0xffff);
		}
		// five components per row, column width depends on type
		if(numSiblings>0)
		{
			// Places five per row with a row pitch of 9. Example: with 7 children and a schedule
			// type, index 6 gives row 1 (yPos 10) and column 1 (xPos 10).
			yPos = yPos + ((numSiblings-1)/5*(8+ySpace));
			column = (numSiblings-1)%5;
			if(type.is(KitConst.typeschedule) != 0)
			{
				xPos = xPos+column*(8+xSpace);
			}
			else if(type.is(KitConst.typedow) != 0)
			{
				xPos = xPos+column*(7+xSpace);
			}
			else if(type.is(KitConst.typesEvent) != 0)
			{
				xPos = xPos+column*(8+xSpace);
			}
			else if(type.is(KitConst.typeentry) != 0)
			{
				xPos = xPos+column*(5+xSpace);
			}
			else if(type.is(KitConst.typecalendar) != 0)
			{
				xPos = xPos+column*(6+xSpace);
			}
			else if(type.is(KitConst.typecalEvent) != 0)
			{
				xPos = xPos+column*(7+xSpace);
			}
			else
			{
				xPos = xPos+column*(8+xSpace);
			}
		}
		// Packs x into bits 16 and up and y into bits 24 and up, and sets bit 0.
		return((xPos << 16)|(yPos << 24)|1);
	}

	public static Component addNoDupName(Component c,StrRef name,Type type)
	{
		Component tc;
		tc = c.lookupByName(name);
		// An existing child with this name is reused only if its type matches; a name taken by
		// another type gives null.
		if(tc!=null)
		{
			if(tc.type.is(type) != 0)
			{
				return(tc);
			}
			return(null);
		}

		// Because the name was just found free, getUniqueCompName returns it unchanged here.
		name = getUniqueCompName(c,name);
		tc = Sys.app.add(c,name,type);
		if(tc != null)
		{
			tc.initUUID((byte)0);
			// The component is marked as modified, and the meta is set after add so that getMeta
			// counts the new child.
			Sys.app.compModified = 1;
			tc.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, getMeta(c,type));
		}

		return(tc);
	}

	public static Component addCompBySyncId(Component c,StrRef name,Type type,StrRef syncId)
	{
		Component tc;
		Buf temp;
		// The type must have the slot named by str18, because that slot holds the sync id used for
		// matching.
		Slot sl = type.findSlot(KitConst.str18);
		if(sl == null)
		{
			return(null);
		}
		// Only children whose type matches are compared, so the same id under another type does
		// not count as a match.
		tc = Sys.app.lookup(c.children & 0xffff);
		while(tc!=null)
		{
			if(tc.type.is(type) != 0)
			{
				temp = Component_n.getBuf(tc,sl,Sys.context);
				if(temp!=null && Str_n.equals(syncId,Buf_n.toStr(temp,Sys.context),Sys.context) != 0)
				{
					//sync id existed already!
					return(tc);
				}
			}
			tc = Sys.app.lookup(tc.nextSibling & 0xffff);
		}
		name = getUniqueCompName(c,name);
		tc = Sys.app.add(c,name,type);
		if(tc != null)
		{
			tc.initUUID((byte)0);
			Sys.app.compModified = 1;
			// The sync id is written into the new component's slot buffer, and changed() is then
			// called for that slot.
			temp = Component_n.getBuf(tc,sl,Sys.context);
			temp.copyFromStr(syncId);
			tc.changed(sl);
			tc.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, getMeta(c,type));
		}

		return(tc);
	}
	public static Component addSEventBySyncId(Component c,StrRef name,Type type,StrRef syncId)
	{
		Component tc;
		// Only sEvent types are accepted, because the loop below casts children to sEvent to read
		// syncId.
		if(type.is(KitConst.typesEvent) == 0)
		{
			return(null);
		}
		tc = Sys.app.lookup(c.children & 0xffff);
		while(tc!=null)
		{
if(tc.type.is(type) != 0 && Str_n.equals(syncId,Buf_n.toStr(((sEvent)tc).syncId,Sys.context),Sys.context) != 0){return(tc);}//sync id existed already!
			tc = Sys.app.lookup(tc.nextSibling & 0xffff);
		}
		name = getUniqueCompName(c,name);
		tc = Sys.app.add(c,name,type);
		if(tc != null)
		{
			tc.initUUID((byte)0);
			Sys.app.compModified = 1;
			((sEvent)tc).syncId.copyFromStr(syncId);
			tc.changed(KitConst.slotsEvent_syncId);
			tc.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, getMeta(c,type));
		}

		return(tc);
	}

	public static Component addNoDupWeekly(Component c,StrRef name,int dow)
	{
		Component tc;

		//check if matching name
		tc = c.lookupByName(name);
		// A child with the same name but a non-weekly type does not end the search; the loop below
		// still looks for a matching dayOfWeek.
		if(tc!=null && tc.type.is(KitConst.typedow) != 0){return(tc);}

		//check if matching dayOfWeek
		tc = Sys.app.lookup(c.children & 0xffff);
		while(tc!=null)
		{
			//check if weekly
			if(tc.type.is(KitConst.typedow) != 0 && ((dow)tc).dayOfWeek == dow){return(tc);}
			tc = Sys.app.lookup(tc.nextSibling & 0xffff);
		}
		// The name may already belong to a non-weekly child, so getUniqueCompName may add a
		// numeric suffix here.
		name = getUniqueCompName(c,name);
		tc = Sys.app.add(c,name,KitConst.typedow);
		if(tc != null)
		{
			tc.initUUID((byte)0);
			Sys.app.compModified = 1;
			tc.setInt(teltaria.vm.sys.KitConst.slotComponent_meta, getMeta(c,KitConst.typedow));
		}

		return(tc);
	}
}
