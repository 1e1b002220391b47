/*
 * Wraps native schedule and calendar calls. Each static method writes its arguments into the one
 * shared Param_SCH block, passes that block with Sys.context to Lib_n.CallFunc, and returns that
 * call's int result unchanged. Fields a method does not set keep whatever the previous call left
 * in them, so calls must not overlap. _sInit runs param_sch._iInit() on the block.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class BACSvrScheduleClass {

	/**
	 * Single parameter block reused by every method here. Each call overwrites instanceNumber and
	 * whichever of index, entry, i0, i1, i2 or f0 it needs, so concurrent callers would overwrite
	 * each other's arguments.
	 */
	public static Param_SCH param_sch = new Param_SCH();  //Schedule and calendar function parameter
	
	public static int GETSCHEDULE_EFFPERIOD;

	public static int GETSCHEDULE_WEEKLYENTRY;
	public static int GETSCHEDULE_DEF;

	public static int GETEXCP_ENTRY;
	public static int GETEXCP_PERIOD;

	public static int SETSCHEDULE_VALUE_A;
	public static int SETSCHEDULE_VALUE_B;

	public static int GETCALENDAR_ENTRY;
	public static int SETCALENDAR_VALUE;
    
    public static int GETSCHEDULE_NAME;

    public static int GETCALENDAR_NAME;
    
    public static int GETSCHEDULE_VALUE_A;
    
    public static int GETSCHEDULE_VALUE_B;
    
    public static int GETCALENDAR_VALUE;
	
	public static int UNDEFINED;
	public static int WILDCARD;
	public static int MAX_TIME_VALUE;
	public static int MAX_EXCP;
	public static int MAX_OBJPROPREF;
	public static int MAX_CALENDAR;
	public static int ERR_SCHEDULE_OK;
	public static int ERR_SCHEDULE_XINSTNUMBER;
	public static int ERR_SCHEDULE_WEEKLY_OUTOFRANGE;
	public static int ERR_SCHEDULE_ENTRY_OUTOFRANGE;
	public static int ERR_SCHEDULE_SPECIALEVENT_OUTOFRANGE;
	public static int ERR_SCHEDULE_EXCP_INVALID_TAG;
	public static int ERR_CALENDAR_XINSTNUMBER;
	public static int ERR_CALENDAR_ENTRY_OUTOFRANGE;
	public static int ERR_CALENDAR_INVALID_TAG;
		
	public static int BAC_YEAR_EPOCH;
	public static int MAXDAY_NEXT_CALC;
	public static int MAXDAY_NEXT_CALC_CAL;
		
	/**
	 * Sets only instanceNumber, so index and entry reach the native call with whatever a previous
	 * call left in them.
	 */
	public static int getEffPeriod(int instnum){
		param_sch.instanceNumber = instnum;
		return Lib_n.CallFunc(
						268,
						param_sch,
						Sys.context);
	}
	
	/**
	 * day travels in index and entry in entry, the same two slots getExcpEntry uses for the
	 * exception number and its entry.
	 */
	public static int getWeeklyEntry(int instnum,int day,int entry){
		param_sch.instanceNumber = instnum;
		param_sch.index	= day;
		param_sch.entry	= entry;
		return Lib_n.CallFunc(
						269,
						param_sch,
						Sys.context);
	}
	
	public static int getExcpPeriod(int instnum,int excpnum){
		param_sch.instanceNumber = instnum;
		param_sch.index	= excpnum;
		return Lib_n.CallFunc(
						272,
						param_sch,
						Sys.context);
	}

	public static int getExcpEntry(int instnum,int excpnum,int entry){
		param_sch.instanceNumber= instnum;
		param_sch.index	= excpnum;
		param_sch.entry	= entry;
		return Lib_n.CallFunc(
						271,
						param_sch,
						Sys.context);
	}   
	
	public static int getScheduleDef(int instnum){
		param_sch.instanceNumber = instnum;
		return Lib_n.CallFunc(
						270,
						param_sch,
						Sys.context);
	}	
		
	
	// BACnet TYPE:  Boolean
	public static int setSchdulePresentValueB(int instnum,byte val){
		// Example: val 2 gives i0 2, val -1 or 5 gives i0 1, and val 0 gives i0 0.
		param_sch.instanceNumber =instnum;
		byte tmpval = val;
		// 2 is passed through, any other non-zero value becomes 1
		if(tmpval == 2){
			param_sch.i0 = 2;
		}else if(tmpval != 0){
			param_sch.i0 = 1;
		}else{
			param_sch.i0 = 0;
		}
		return Lib_n.CallFunc(
						274,
						param_sch,
						Sys.context);	
	}

	// BACnet TYPE: Floating and Null
	public static int setSchdulePresentValueA(int instnum,float val){
		param_sch.instanceNumber =instnum;
		// val is stored in f0 as given, and i0 is not written.
		param_sch.f0 = val;
		return Lib_n.CallFunc(
						273,
						param_sch,
						Sys.context);
	}

	// BACnet Type: Unsigned and NULL. i0 1 is null; the value goes as two words, i1 low, i2 high.
	public static int setSchdulePresentValueU(int instnum,byte isNull,long val){
		param_sch.instanceNumber =instnum;
		// Any non-zero isNull becomes 1, e.g. isNull 7 gives i0 1.
		param_sch.i0 = isNull != 0 ? 1 : 0;
		// Example: val 0x100000005 gives i1 5 and i2 1. val -1 gives i1 and i2 both -1, because >>
		// keeps the sign and the mask keeps all 32 bits.
		param_sch.i1 = (int)(val & 0xFFFFFFFFL);
		param_sch.i2 = (int)((val >> 32) & 0xFFFFFFFFL);
		return Lib_n.CallFunc(
						296,
						param_sch,
						Sys.context);
	}

	// BACnet Type: Enumerated and NULL. i0 1 is null; the value's low word goes in i1.
	public static int setSchdulePresentValueE(int instnum,byte isNull,long val){
		param_sch.instanceNumber =instnum;
		param_sch.i0 = isNull != 0 ? 1 : 0;
		// Only the low 32 bits are sent, e.g. val 0x100000003 gives i1 3.
		param_sch.i1 = (int)(val & 0xFFFFFFFFL);
		return Lib_n.CallFunc(
						297,
						param_sch,
						Sys.context);
	}
	
	public static int getScheduleName(int instnum){
		param_sch.instanceNumber = instnum;
		return Lib_n.CallFunc(
						277,
						param_sch,
						Sys.context);			
	
	}
	
	// BACnet Type: float and NULL
	public static int getSchdulePresentValueA(int instnum){
		param_sch.instanceNumber = instnum;
		return Lib_n.CallFunc(
						279,
						param_sch,
						Sys.context);
					
		
	}

	// BACnet type: Boolean, Integer and NULL
	public static int getSchdulePresentValueB(int instnum){
		param_sch.instanceNumber =instnum;
		return Lib_n.CallFunc(
						280,
						param_sch,
						Sys.context);			
	}
	
	// BACnet Type: Boolean
	
	public static int setCalendarPresentValue(int instnum,byte val){
		param_sch.instanceNumber =instnum;
		byte tmpval = val;
		// Same mapping as setSchdulePresentValueB: 2 stays 2, other non-zero values become 1, and
		// zero stays 0.
		if(tmpval == 2){
			param_sch.i0 = 2;
		}else if(tmpval != 0){
			param_sch.i0  = 1;
		}else {
			param_sch.i0  = 0;
		}
        
		return Lib_n.CallFunc(
						276,
						param_sch,
						Sys.context);		
	}
	
	public static int getCalendarEntry(int instnum,int index){
		param_sch.instanceNumber = instnum;
		// index is passed in entry, not in index as getWeeklyEntry and getExcpPeriod do.
		param_sch.entry = index;
		return Lib_n.CallFunc(
						275,
						param_sch,
						Sys.context);							
	}
	
	public static int getCalendarName(int instnum){
		param_sch.instanceNumber = instnum; 
		return Lib_n.CallFunc(
							278,
							param_sch,
							Sys.context);

	}
	
	// BACnet Type: Boolean, Integer, and NULL
	
	public static int getCalendarPresentValue(int instnum){
		param_sch.instanceNumber =instnum;
		return Lib_n.CallFunc(
							281,
							param_sch,
							Sys.context);	
	
	}
	
	public void _iInit(){}
	
	public static void _sInit(){
		// Runs the instance initializer of the shared block; the static field already holds the
		// object before this is called.
		param_sch._iInit();
	}
	 
}
