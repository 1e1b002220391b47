/*
 * Holds the shared constants of the easyioEnergy kit: a kit handle, four type handles, slot
 * handles grouped by the type their names start with, and a pool of string constants built once
 * through VmUtil.strConst. Every member is static, so all code in the process reads the same
 * values. The string constants come from field initializers, so they are ready before the static
 * block at the end runs initReflect and then initTests, because Java runs static initializers in
 * the order they appear. Util uses one of these strings as writable scratch space.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
    /**
     * Kit handle for this package; it has no initializer here, so it reads null until some code
     * assigns it.
     */
    public static Kit kit;
    /**
     * One handle per block type of the kit. Like the slot fields below, these start as null, and
     * Util.getSlot returns null instead of searching when it is handed a null type.
     */
    public static Type typeOSSHolidayCalendar;
    public static Type typeOSSSchedule;
    public static Type typeOptimizedStartStop;
    public static Type typepsychrometric;
 
////////////////////////////////////////////////////////////////
// OSSHolidayCalendar
////////////////////////////////////////////////////////////////
        
 public static Slot slotOSSHolidayCalendar_Status;
 /**
  * Slot handles for the holiday-calendar type, one field per slot, named slot<Type>_<name>. They
  * cover the Status slot just above, output and schedule-boundary values, a date-format choice and
  * sixteen date entries, Date1 to Date16.
  */
 public static Slot slotOSSHolidayCalendar_out;
 public static Slot slotOSSHolidayCalendar_currentScheduleEnd;
 public static Slot slotOSSHolidayCalendar_nextScheduleStart;
 public static Slot slotOSSHolidayCalendar_DateFormat;
 public static Slot slotOSSHolidayCalendar_Date1;
 public static Slot slotOSSHolidayCalendar_Date2;
 public static Slot slotOSSHolidayCalendar_Date3;
 public static Slot slotOSSHolidayCalendar_Date4;
 public static Slot slotOSSHolidayCalendar_Date5;
 public static Slot slotOSSHolidayCalendar_Date6;
 public static Slot slotOSSHolidayCalendar_Date7;
 public static Slot slotOSSHolidayCalendar_Date8;
 public static Slot slotOSSHolidayCalendar_Date9;
 public static Slot slotOSSHolidayCalendar_Date10;
 public static Slot slotOSSHolidayCalendar_Date11;
 public static Slot slotOSSHolidayCalendar_Date12;
 public static Slot slotOSSHolidayCalendar_Date13;
 public static Slot slotOSSHolidayCalendar_Date14;
 public static Slot slotOSSHolidayCalendar_Date15;
 public static Slot slotOSSHolidayCalendar_Date16;

////////////////////////////////////////////////////////////////
// OSSSchedule
////////////////////////////////////////////////////////////////
        
 public static Slot slotOSSSchedule_Status;
 /**
  * Slot handles for the schedule type. After the output and next-schedule fields, each weekday has
  * three slots: one named for the day and two schedule slots, such as Monday, MonSchedule1 and
  * MonSchedule2. Then come two holiday groups of five slots each.
  */
 public static Slot slotOSSSchedule_OutSource;
 public static Slot slotOSSSchedule_out;
 public static Slot slotOSSSchedule_nextScheduleSource;
 public static Slot slotOSSSchedule_nextSchedule;
 public static Slot slotOSSSchedule_nextScheduleSeconds;
 public static Slot slotOSSSchedule_nextScheduleValue;
 public static Slot slotOSSSchedule_Monday;
 public static Slot slotOSSSchedule_MonSchedule1;
 public static Slot slotOSSSchedule_MonSchedule2;
 public static Slot slotOSSSchedule_Tuesday;
 public static Slot slotOSSSchedule_TuesSchedule1;
 public static Slot slotOSSSchedule_TuesSchedule2;
 public static Slot slotOSSSchedule_Wednesday;
 public static Slot slotOSSSchedule_WedSchedule1;
 public static Slot slotOSSSchedule_WedSchedule2;
 public static Slot slotOSSSchedule_Thursday;
 public static Slot slotOSSSchedule_ThurSchedule1;
 public static Slot slotOSSSchedule_ThurSchedule2;
 public static Slot slotOSSSchedule_Friday;
 public static Slot slotOSSSchedule_FriSchedule1;
 public static Slot slotOSSSchedule_FriSchedule2;
 public static Slot slotOSSSchedule_Saturday;
 public static Slot slotOSSSchedule_SatSchedule1;
 public static Slot slotOSSSchedule_SatSchedule2;
 public static Slot slotOSSSchedule_Sunday;
 public static Slot slotOSSSchedule_SunSchedule1;
 public static Slot slotOSSSchedule_SunSchedule2;
 public static Slot slotOSSSchedule_Holiday1Enabled;
 public static Slot slotOSSSchedule_Holiday1;
 public static Slot slotOSSSchedule_eventOutput1;
 public static Slot slotOSSSchedule_Hol1Schedule1;
 public static Slot slotOSSSchedule_Hol1Schedule2;
 public static Slot slotOSSSchedule_Holiday2Enabled;
 public static Slot slotOSSSchedule_Holiday2;
 public static Slot slotOSSSchedule_eventOutput2;
 public static Slot slotOSSSchedule_Hol2Schedule1;
 public static Slot slotOSSSchedule_Hol2Schedule2;


////////////////////////////////////////////////////////////////
// OptimizedStartStop
////////////////////////////////////////////////////////////////
        
	public static Slot slotOptimizedStartStop_heatCoolMode;
	/**
	 * Slot handles for the optimized start/stop type, 39 in all counting heatCoolMode above. Drift
	 * and run time per degree each come in a user-defined and a computed form for heating and
	 * cooling. Several times are kept as a pair of a time slot and a Second slot, such as
	 * lastStartTime and lastStartTimeSecond.
	 */
	public static Slot slotOptimizedStartStop_parameterResetTime;
	public static Slot slotOptimizedStartStop_startDone;
	public static Slot slotOptimizedStartStop_startEnable;
	public static Slot slotOptimizedStartStop_stopEnable;
	public static Slot slotOptimizedStartStop_scheduleStatus;
	public static Slot slotOptimizedStartStop_nextEventTime;
	public static Slot slotOptimizedStartStop_nextEventSecond;
	public static Slot slotOptimizedStartStop_nextEventValue;
	public static Slot slotOptimizedStartStop_outsideTemp;
	public static Slot slotOptimizedStartStop_spaceTemp;
	public static Slot slotOptimizedStartStop_startTimeCommand;
	public static Slot slotOptimizedStartStop_stopTimeCommand;
	public static Slot slotOptimizedStartStop_message;
	public static Slot slotOptimizedStartStop_upperComfortLimit;
	public static Slot slotOptimizedStartStop_lowerComfortLimit;
	public static Slot slotOptimizedStartStop_dynamicParameterAdjust;
	public static Slot slotOptimizedStartStop_oldParameterMultiplier;
	public static Slot slotOptimizedStartStop_earliestStartHour;
	public static Slot slotOptimizedStartStop_earliestStartMinute;
	public static Slot slotOptimizedStartStop_earliestStopHour;
	public static Slot slotOptimizedStartStop_earliestStopMinute;
	public static Slot slotOptimizedStartStop_drifttimePerDegreeCoolingUserDefined;
	public static Slot slotOptimizedStartStop_drifttimePerDegreeHeatingUserDefined;
	public static Slot slotOptimizedStartStop_runtimePerDegreeCoolingUserDefined;
	public static Slot slotOptimizedStartStop_runtimePerDegreeHeatingUserDefined;
	public static Slot slotOptimizedStartStop_drifttimePerDegreeCooling;
	public static Slot slotOptimizedStartStop_drifttimePerDegreeHeating;
	public static Slot slotOptimizedStartStop_runtimePerDegreeCooling;
	public static Slot slotOptimizedStartStop_runtimePerDegreeHeating;
	public static Slot slotOptimizedStartStop_lastStartTime;
	public static Slot slotOptimizedStartStop_lastStartTimeSecond;
	public static Slot slotOptimizedStartStop_lastStopTime;
	public static Slot slotOptimizedStartStop_lastStopTimeSecond;
	public static Slot slotOptimizedStartStop_outsideTempAtBeginning;
	public static Slot slotOptimizedStartStop_spaceTempAtBeginning;
	public static Slot slotOptimizedStartStop_calculatedCommandTime;
	public static Slot slotOptimizedStartStop_calculatedCommandTimeSecond;
	public static Slot slotOptimizedStartStop_programMode;
	

////////////////////////////////////////////////////////////////
// Psychrometric
////////////////////////////////////////////////////////////////
		
public static Slot slotpsychrometric_calculateOn;        
/**
 * Slot handles for the psychrometric type: calculateOn above, then interval and unitSelect, then
 * each input and output value preceded by its own Unit slot, from inTempUnit/inTemp to
 * outWetBulbTempUnit/outWetBulbTemp.
 */
public static Slot slotpsychrometric_interval;           
public static Slot slotpsychrometric_unitSelect;             
public static Slot slotpsychrometric_inTempUnit;            
public static Slot slotpsychrometric_inTemp; 	           
public static Slot slotpsychrometric_inHumidityUnit;        
public static Slot slotpsychrometric_inHumidity;           
public static Slot slotpsychrometric_outDewPointUnit;       
public static Slot slotpsychrometric_outDewPoint;          
public static Slot slotpsychrometric_outEnthalpyUnit;       
public static Slot slotpsychrometric_outEnthalpy;          
public static Slot slotpsychrometric_outSatPressUnit;       
public static Slot slotpsychrometric_outSatPress;          
public static Slot slotpsychrometric_outVaporPressUnit;     
public static Slot slotpsychrometric_outVaporPress;        
public static Slot slotpsychrometric_outWetBulbTempUnit;    
public static Slot slotpsychrometric_outWetBulbTemp;       

        
        /**
         * The number in each string name is an identifier, not a position, so str104 comes first.
         * Some strings, such as this one and str112, spell slot names declared above, the form of
         * name Util.getSlot passes to a type's findSlot.
         */
        public static StrRef str104 = VmUtil.strConst("unitSelect");
		public static StrRef str5 = VmUtil.strConst("");
        public static StrRef str100 = VmUtil.strConst("Optimized start for ");
        /**
         * Date-validation messages are spread over str9 to str24. str10, str11 and str12 report a
         * day, month or year out of range, and str16 states the allowed ranges (dd 01-31, mm
         * 01-12, yy 00-99).
         */
        public static StrRef str22 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
        public static StrRef str52 = VmUtil.strConst("Special event : ");
        public static StrRef str12 = VmUtil.strConst(" YEAR out of range\n");
        public static StrRef str69 = VmUtil.strConst("'END' time out of range\n");
        /**
         * str23 and str24 require ** at matching places in both dates of a range.
         * Util.checkDateFormat accepts ** in place of any of the three two-character fields, as
         * str17 states, while str21 limits the note to mm and yy.
         */
        public static StrRef str23 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
        public static StrRef str24 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
        /**
         * Weekday names run in order from str81 (Monday) to str87 (Sunday), with short forms from
         * str74 (Mon) to str80 (Sun). So weekday k, counted from Monday as 0, is str(81+k) long
         * and str(74+k) short; for Thursday, k = 3 gives str84 and str77 (Thur).
         */
        public static StrRef str84 = VmUtil.strConst("Thursday");
        public static StrRef str1 = VmUtil.strConst("Date");
        /**
         * Month labels run in calendar order from str26 (Jan) to str37 (Dec), so month m from 1 to
         * 12 is str(25+m); for September, m = 9 gives str34, written "Sept". Most labels have
         * three letters, but March, June and July are spelled out.
         */
        public static StrRef str34 = VmUtil.strConst("Sept");
        public static StrRef str7 = VmUtil.strConst("**");
        public static StrRef str68 = VmUtil.strConst("'START' time out of range\n");
        public static StrRef str72 = VmUtil.strConst(" ");
        public static StrRef str9 = VmUtil.strConst(" Error : ");
        /**
         * str19 and str20 give the day-first and month-first range formats, and str14 and str15
         * the matching single-date formats. Each date has eight characters with slashes at offsets
         * 2 and 5, the layout Util.checkDateFormat tests.
         */
        public static StrRef str20 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
        public static StrRef str13 = VmUtil.strConst("INVALID Date input detected\n");
        public static StrRef str31 = VmUtil.strConst("June");
        /**
         * Unit labels for the psychrometric values are str105 to str111 and str113. Spellings are
         * used as they stand, since they are text matched or shown as is.
         */
        public static StrRef str110 = VmUtil.strConst("kPa");
        public static StrRef str35 = VmUtil.strConst("Oct");
        public static StrRef str19 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
        public static StrRef str88 = VmUtil.strConst("nextEventSecond");
        public static StrRef str64 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
        public static StrRef str0 = VmUtil.strConst("Buf");
        public static StrRef str98 = VmUtil.strConst(".");
        public static StrRef str6 = VmUtil.strConst("/");
        public static StrRef str25 = VmUtil.strConst("-");
        /**
         * Schedule slot names in the same form as the declared slot fields, usable as lookup keys.
         */
        public static StrRef str38 = VmUtil.strConst("nextSchedule");
        public static StrRef str47 = VmUtil.strConst("Holiday2Enabled");
        public static StrRef str56 = VmUtil.strConst("0");
        public static StrRef str29 = VmUtil.strConst("Apr");
        /**
         * Names ending in Nanos (str40 to str43) pair Hol1 or Hol2 with a schedule-end or
         * next-schedule value.
         */
        public static StrRef str41 = VmUtil.strConst("Hol1nextScheduleNanos");
        public static StrRef str82 = VmUtil.strConst("Tuesday");
        public static StrRef str73 = VmUtil.strConst(":");
        public static StrRef str90 = VmUtil.strConst("lastStartTimeSecond");
        public static StrRef str14 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
        public static StrRef str112 = VmUtil.strConst("calculateOn");
        public static StrRef str102 = VmUtil.strConst("Optimized stop for ");
        public static StrRef str11 = VmUtil.strConst(" MONTH out of range\n");
        public static StrRef str91 = VmUtil.strConst("lastStopTimeSecond");
        public static StrRef str74 = VmUtil.strConst("Mon");
        public static StrRef str92 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
        public static StrRef str37 = VmUtil.strConst("Dec");
        public static StrRef str48 = VmUtil.strConst("eventOutput1");
        public static StrRef str49 = VmUtil.strConst("eventOutput2");
        public static StrRef str27 = VmUtil.strConst("Feb");
        public static StrRef str79 = VmUtil.strConst("Sat");
        public static StrRef str113 = VmUtil.strConst("%RH");
        public static StrRef str4 = VmUtil.strConst("00");
        public static StrRef str21 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
        public static StrRef str8 = VmUtil.strConst("Ok");
        public static StrRef str39 = VmUtil.strConst("nextScheduleSource");
        /**
         * Time strings follow the HHMM-HHMM layout that Util.checkTimeFormat tests: four digits, a
         * dash at offset 4, then four digits. Per str67, "0000-0000" stands for a 24-hour span;
         * str57, str58 and str60 are pieces of it.
         */
        public static StrRef str61 = VmUtil.strConst("0000-0000");
        public static StrRef str16 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
        public static StrRef str32 = VmUtil.strConst("July");
        public static StrRef str18 = VmUtil.strConst("INVALID Date Range detected\n");
        public static StrRef str67 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
        public static StrRef str65 = VmUtil.strConst("INVALID input detected\n");
        public static StrRef str75 = VmUtil.strConst("Tues");
        public static StrRef str78 = VmUtil.strConst("Fri");
        public static StrRef str42 = VmUtil.strConst("Hol2scheduleEndNanos");
        public static StrRef str43 = VmUtil.strConst("Hol2nextScheduleNanos");
        /**
         * Message fragments for optimized start/stop keep spaces at their ends so values can sit
         * between them when joined. str100 or str102 opens a sentence that str101 continues, and
         * str96 or str99 with str97 and str98 form the analysis line.
         */
        public static StrRef str101 = VmUtil.strConst(" schedule time. Space temp is ");
        public static StrRef str107 = VmUtil.strConst("psi");
        /**
         * The four-digit time "2400" fails Util.checkTime, since hour 24 exceeds the limit of 23,
         * while str59 "2359" passes; str66 states the same limits.
         */
        public static StrRef str63 = VmUtil.strConst("2400");
        public static StrRef str81 = VmUtil.strConst("Monday");
        public static StrRef str70 = VmUtil.strConst("Schedule1");
        public static StrRef str83 = VmUtil.strConst("Wednesday");
        public static StrRef str71 = VmUtil.strConst("Schedule2");
        public static StrRef str57 = VmUtil.strConst("0000");
        public static StrRef str106 = VmUtil.strConst("BTU/lb");
        public static StrRef str77 = VmUtil.strConst("Thur");
        public static StrRef str99 = VmUtil.strConst("Optimized stop analysis done at ");
        public static StrRef str33 = VmUtil.strConst("Aug");
        public static StrRef str55 = VmUtil.strConst("Week : ");
        public static StrRef str89 = VmUtil.strConst("calculatedCommandTimeSecond");
        public static StrRef str76 = VmUtil.strConst("Wed");
        public static StrRef str26 = VmUtil.strConst("Jan");
        public static StrRef str17 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
        public static StrRef str93 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
        public static StrRef str46 = VmUtil.strConst("Holiday1Enabled");
        public static StrRef str87 = VmUtil.strConst("Sunday");
        public static StrRef str105 = VmUtil.strConst("Farenheit");
        public static StrRef str59 = VmUtil.strConst("2359");
        public static StrRef str109 = VmUtil.strConst("kJ/kg");
        public static StrRef str15 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
        public static StrRef str28 = VmUtil.strConst("March");
        public static StrRef str60 = VmUtil.strConst("-0000");
        public static StrRef str66 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
        public static StrRef str54 = VmUtil.strConst("Holiday2");
        public static StrRef str86 = VmUtil.strConst("Saturday");
        public static StrRef str51 = VmUtil.strConst("Holiday1");
        public static StrRef str80 = VmUtil.strConst("Sun");
        public static StrRef str30 = VmUtil.strConst("May");
        /**
         * Twelve spaces. Util.subStr overwrites this constant in place as its result, writing the
         * copied characters plus a terminating zero, so each call replaces the previous result and
         * callers must use it before the next call.
         */
        public static StrRef str103 = VmUtil.strConst("            ");
        public static StrRef str85 = VmUtil.strConst("Friday");
        public static StrRef str40 = VmUtil.strConst("Hol1scheduleEndNanos");
        public static StrRef str10 = VmUtil.strConst(" DAY out of range\n");
        public static StrRef str36 = VmUtil.strConst("Nov");
        public static StrRef str58 = VmUtil.strConst("0000-");
        public static StrRef str111 = VmUtil.strConst("in");
        public static StrRef str96 = VmUtil.strConst("Optimized start analysis done at ");
        public static StrRef str44 = VmUtil.strConst("Status");
        public static StrRef str2 = VmUtil.strConst("DateFormat");
        public static StrRef str45 = VmUtil.strConst("OutSource");
        public static StrRef str53 = VmUtil.strConst("Hol2");
        /**
         * Ends in a newline like the other error messages, so it can be appended to them.
         */
        public static StrRef str3 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
        public static StrRef str50 = VmUtil.strConst("Hol1");
        public static StrRef str62 = VmUtil.strConst("-1");
        public static StrRef str95 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
        public static StrRef str108 = VmUtil.strConst("Celcius");
        public static StrRef str94 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
        public static StrRef str97 = VmUtil.strConst(". Space temp is ");
        
        /**
         * initTests sets this to an empty array, so its length is 0 after class initialization.
         */
        public static String[] tests;

        /**
         * Runs once, at class initialization, after every string initializer above: first
         * initReflect, then initTests.
         */
        static
        {
          initReflect();
          initTests();
        }

        static void initReflect()
        {

        }

        static void initTests()
        {
          tests = new String[0];
        } 
        

}
