/*
 * Runs one analog schedule point for the BACnet server. The point claims a slot in the static
 * 16-entry ScheduleA table keyed by instance number. Once start() confirms the firmware, execute()
 * polls health every checkStateTimeout seconds and re-evaluates the schedule every updateTimeout
 * seconds. Each evaluation reads data through BACSvrScheduleClass, whose getters return 0 on
 * success and leave results in the shared param_sch. It picks the output from an active exception,
 * else today's weekly entries, else the default. A look-ahead of up to eight days then publishes
 * the next value change and its time.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Fields such as status, enable and type, and setInt, setFloat, setLong and setFaultCause, are
 * inherited rather than declared here; they signal slot changes as well as storing values.
 */
public class BACSvrSchAnalog extends FgPoint {
	
   /**
    * Set to -1 by _iInit, which regPoint treats as unassigned. Only 16 to 31 can be registered,
    * because the slot index is instanceNumber - 16 into the 16-entry ScheduleA.
    */
   public int instanceNumber; 
   /**
    * Filled from the schedule name on each update tick; _iInit sizes it to 64.
    */
   public Buf objName = new Buf();
   /**
    * Current output. It is always written through setFloat, then pushed to BACSvrScheduleClass as
    * the schedule's present value. The look-ahead compares candidate values against it with
    * floatNE, so only real changes count as a next event.
    */
   public float out;      
   /**
    * Text built by updateEvent naming the source of the current output: exception, weekday,
    * default or out-of-period.
    */
   public Buf currentEvent = new Buf();            
   /**
    * Text and epoch seconds of the next change, written together by updateNextEvent and cleared
    * together by clearNextEvent.
    */
   public Buf nextEventTime = new Buf();            
   public long nextEventSeconds;   
   /**
    * Value that takes effect at nextEventSeconds, as found by getNextEvent.
    */
   public float nextOut;   
   /**
    * Gate for start, execute and changed. It stays 0 from _iInit until checkFirmware finds a
    * platform service whose version matches.
    */
   public byte firmwareMatched;
   /**
    * Scratch record for the look-ahead. getNextEvent resets it, then the processNext methods fill
    * it for the day in the cursor.
    */
   public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime(); 
   /**
    * Tick stamp of the last status check. execute compares it against checkStateTimeout, which is
    * in seconds and scaled by 1e9 there.
    */
   public long checkStateCounter;                                     
   public long checkStateTimeout;                                    
   
   public static int STATUS_OK;                               
   public static int STATUS_DOWN;                                
   public static int STATUS_FAULT;                                
   public static int STATUS_DISABLED;
   
   /**
    * Instance number whose ScheduleA slot this point actually holds, or -1 when none. unregPoint
    * frees by this value, not by instanceNumber, so the old slot is still released after
    * instanceNumber changes.
    */
   public int lastInstanceNumber;                
   /**
    * Shared by every instance of this class, so two points with the same instance number cannot
    * both register; regPoint refuses an occupied slot.
    */
   public static BACSvrSchAnalog[] ScheduleA;

   static
   {
	   // 16 slots map instance numbers 16 through 31, via index = instanceNumber - 16.
	   ScheduleA = new BACSvrSchAnalog[16];
   }
   
   /**
    * Tick stamp and period in seconds for schedule evaluation in execute; _iInit sets the period
    * to 1.
    */
   public long updateCounter;  
   public long updateTimeout;   
   /**
    * Set whenever regPoint fails. It stops updateStatus before it can report status 0, so the
    * registration fault stays visible until a later regPoint succeeds.
    */
   public byte regPointFailed;
   public byte initObjName;
   /**
    * Is 1 only while execute is inside updatePoint.
    */
   public byte onPointUpdate;
   /**
    * Set by start() only after the firmware check passes. execute runs updatePoint only when it is
    * set.
    */
   public byte started;
   public byte startupWrite;
   
   /**
    * Working record for the current evaluation. runSchedule fills it with the winning exception or
    * weekly entry and hands it to updateEvent.
    */
   public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime(); 
   
   // event   
   public static int EVENT_EXCP;
   public static int EVENT_MON;
   public static int EVENT_TUE;
   public static int EVENT_WED;
   public static int EVENT_THU;
   public static int EVENT_FRI;
   public static int EVENT_SAT;
   public static int EVENT_SUN;
   public static int EVENT_DEF;
   public static int EVENT_INACTIVE;
   // month and weekday table
   public static StrRef[] monthStr;
   /**
    * monthStr has 15 entries, so indexes 0 to 14 are valid. It is indexed directly by month
    * number, so the WeekNDay month codes 13 and 14 also stay in range.
    */
   public static StrRef[] dowStr;

   static
   {
      monthStr = new StrRef[] {
         KitConst.str59,
         KitConst.str60,
         KitConst.str61,
         KitConst.str62,
         KitConst.str63,
         KitConst.str64,
         KitConst.str65,
         KitConst.str66,
         KitConst.str67,
         KitConst.str68,
         KitConst.str69,
         KitConst.str70,
         KitConst.str71,
         KitConst.str72,
         KitConst.str73
      };
   }
   
   static
   {
      // Seven weekday names indexed by a weekday number from 1 to 7, minus one. Callers map
      // DateTime's weekday 0 to 7 before indexing.
      dowStr = new StrRef[] {
          KitConst.str74,
    		  KitConst.str75,
    		  KitConst.str76,
    		  KitConst.str77,
    		  KitConst.str78,
    		  KitConst.str79,
    		  KitConst.str80
      };
   }
   
   public static int instanceStart;  
   
   /**
    * Look-ahead cursor. updatePoint moves it day by day, and updateNextEvent overwrites its fields
    * to turn the found event into seconds.
    */
   public DateTime nextDT = new DateTime();

   /**
    * All three must hold: the point is enabled, an instance number has been set, and the server
    * network object exists. execute needs this before evaluating, and changed needs it before
    * re-registering.
    */
   public byte isConfigOk()
   {
     return (((enable)!=0) &&
    		 (((instanceNumber >= 0)?1:0) != 0) &&
    		 (((BACServerNetwork.net==null)?0:1) != 0)
    		 ) ? (byte)1 : (byte)0;
   }
   
   /**
    * Looks up the platform service and compares its version string against KitConst.str39 as a
    * prefix.
    */
   public void checkFirmware()
   {
      EasyIOPlatform ep = (EasyIOPlatform)(Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform));
      // The else binds to the inner if. When the platform service is absent, firmwareMatched keeps
      // its previous value, which is 0 after _iInit.
      if((ep==null?0:1) != 0)
         if((Str_n.startsWith(Buf_n.toStr(ep.Version, Sys.context), KitConst.str39 , Sys.context))!=0)
            firmwareMatched = (byte)1;
         else
            firmwareMatched = (byte)0;
   }
   
   /**
    * Must run before execute does anything, because firmwareMatched and started both start at 0.
    */
   public void start()
   {
     checkFirmware();
     // On a firmware mismatch it reports status 2 with cause KitConst.str81 and returns with
     // started still 0, so the point stays inert.
     if(((firmwareMatched)^1)!=0)
     {
         setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);  
         setFaultCause(KitConst.str81);
         return;
     }  
     setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);  
     setFaultCause(KitConst.str5);
     
     // Stamps both timers with the current ticks, so the first status check waits a full
     // checkStateTimeout and the first evaluation a full updateTimeout.
     checkStateCounter = Sys_n.ticks(Sys.context);  
     updateCounter = Sys_n.ticks(Sys.context);  

     started = (byte)1;
     initObjName = (byte)1;
     startupWrite = (byte)1;
   }

   /**
    * Gives up the ScheduleA slot so another point can claim the same instance number.
    */
   public void stop()
   {
	   unregPoint();
   }

   /**
    * Does nothing until the firmware check has passed. After that, two independent timers drive
    * updateStatus and updatePoint.
    */
   public void execute()
   {
     if(((firmwareMatched)^1)!=0)
         return;
     super.execute();
     // Elapsed ticks are compared with the timeout in seconds times 1e9. With the default
     // checkStateTimeout of 5, the check fires once 5,000,000,000 ticks have passed.
     if(((((Sys_n.ticks(Sys.context) - checkStateCounter)) < (checkStateTimeout * 1000000000L))?0:1) != 0)
     {
        updateStatus();
        // The counter is restamped after the call, so the next interval is measured from the end
        // of this check.
        checkStateCounter = Sys_n.ticks(Sys.context);  
     }
     if(((((Sys_n.ticks(Sys.context) - updateCounter)) < (updateTimeout * 1000000000L))?0:1) !=0)
     {
     	// Evaluation needs a valid configuration, status 0 and a completed start(). Any fault set
     	// by updateStatus therefore pauses output updates until the next check clears it.
     	if(((isConfigOk())!=0) && ((((status)==0)?1:0)!=0) && started != 0)
     	{
     		onPointUpdate = (byte)1;
     		updatePoint();
     		onPointUpdate = (byte)0;
     	}
        updateCounter = Sys_n.ticks(Sys.context);  
     }
   }
   
   /**
    * Property names are compared with ==, so they match only the identical KitConst name
    * references. While the firmware is unmatched, only the two names KitConst.str41 and
    * KitConst.str42 reach super.changed; all others are dropped.
    */
   public void changed(Slot prop)
   {
	   if(((firmwareMatched)^1)!=0)
	   	{
	   		if(((prop.name == KitConst.str41) ? 1 : 0)!=0 ||
	   				((prop.name == KitConst.str42) ? 1 : 0) !=0)
	   		{
	   			super.changed(prop);
	   		}
	   		return;
	   	}
	   	super.changed(prop);
	   	if(((prop.name == KitConst.str0) ? 1 : 0)!=0)
	   	{
	   		;
	   	}
	   	// A change to either of these two properties re-runs regPoint, which first frees the old
	   	// slot and then claims the one for the current instanceNumber.
	   	if(((isConfigOk()) != 0) && 
	   			(((((prop.name == KitConst.str24)?1:0))!=0) || 
	   		   (((((prop.name == KitConst.str25) ? 1 : 0)))!=0)))
		   regPoint();
	   
   }
   
   /**
    * Runs the checks in a fixed order and stops at the first one that fails. Each failure sets a
    * status and fault cause and then signals faultCause so observers see it. Only when every check
    * passes is status set back to 0.
    */
   public void updateStatus()
   {

      // A missing BACnet service gives status 2 with cause KitConst.str1.
      if(((Sys.app.lookupService(KitConst.typeBACnetService)==null ? 1 : 0))!=0)
      {
    	  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    	  setFaultCause(KitConst.str1);
    	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    	  return;
      }

      if(((BACServerNetwork.net==null ? 1 : 0))!=0)
      {
    	  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    	  setFaultCause(KitConst.str2);
    	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    	  return;
      }

      if(((((FgNetwork)BACServerNetwork.net).status != 0 ? 1 : 0))!=0)
      {
    	  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    	  setFaultCause(KitConst.str3);
    	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    	  return;
      }

      // This faults only when both the IP and the MS/TP service status are nonzero, so one working
      // service is enough to go on.
      if(((((BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0)) ? 1 : 0))!=0)
      {
    	  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    	  setFaultCause(KitConst.str4);
    	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    	  return;
      }
      // A disabled point reports status 3 instead of 2, with cause KitConst.str5.
      if(((enable)^1)!=0)
      {
    	  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);  
    	  setFaultCause(KitConst.str5);
    	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    	  return;
      }
      if(((instanceNumber< 0)?1:0)!=0)
      {
    	  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);  
    	  setFaultCause(KitConst.str6);
    	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    	  return;
      }
      // No slot is held yet, for example after a failed attempt or because the network appeared
      // only later, so a registration is tried here on each status check.
      if(((lastInstanceNumber < 0)?1:0)!=0)
         regPoint();
      // Fails when the slot for instanceNumber does not hold this point: out of range, taken by
      // another point, or never claimed.
      if(((isValidInstNumber())^1)!=0)
      {
    	  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);    
    	  setFaultCause(KitConst.str7);
    	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    	  lastInstanceNumber = -1;
    	  regPointFailed = (byte)1;
    	  return;
      }
      // A failed regPoint has already set its own fault. Returning here keeps that fault instead
      // of overwriting it with status 0.
      if(((regPointFailed!=0)))
    	  return;
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);  
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
   }
   
   /**
    * Each call refreshes the name, checks the effective period, sets out from the matching source,
    * and then recomputes the next event.
    */
   public void updatePoint()
   {
	   // The name is copied only when the getter succeeds and returns a non-null string.
	   if(((BACSvrScheduleClass.getScheduleName(instanceNumber)==0)?1:0)!=0
			   &&
			   (((BACSvrScheduleClass.param_sch.s0==null)?0:1)!=0)
			   )
	   {
		     objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
		     changed(KitConst.slotBACSvrSchAnalog_objName);
	   }
	   // Without the date-time service nothing further runs, so out keeps its last value.
	   DateTimeServiceStd dts = (DateTimeServiceStd)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
	   if(((dts==null)?1:0)!=0)
	   {
	     return;
	   }
	   
	   // If the effective period cannot be read, out and the next-event fields are left as they
	   // are.
	   if(((BACSvrScheduleClass.getEffPeriod(instanceNumber)==0)?1:0)!=0)
	   {
		   // Years are held as year - 1900, the same form checkDateRange uses for the current
		   // year. For example, 2024 becomes 124.
		   int startY = BACSvrScheduleClass.param_sch.i0 -1900;
		   int startM = BACSvrScheduleClass.param_sch.i1;
		   int startD = BACSvrScheduleClass.param_sch.i2;
		   int startDow = BACSvrScheduleClass.param_sch.i3;

	       int endY = BACSvrScheduleClass.param_sch.i4 - 1900;
	       int endM = BACSvrScheduleClass.param_sch.i5;
	       int endD = BACSvrScheduleClass.param_sch.i6;
	       int endDow = BACSvrScheduleClass.param_sch.i7;
	       
	       int y = dts.year - 1900;
	       if(((checkDateRange(startY,startM,startD,startDow,endY,endM,endD,endDow)) != 0))
	       {
	         runSchedule();
	       }
	       else
	       {
	    	   // Outside the effective period the default value applies, if it can be read, and
	    	   // the event text becomes the KitConst.str88 form through updateEvent(9). excpTemp
	    	   // is then reset so no exception data is carried into the look-ahead.
	    	   if(((BACSvrScheduleClass.getScheduleDef(instanceNumber)==0)?1:0)!=0)
	    	   {
	    		   setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
	    		   BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
	    		   updateEvent(9, excpTemp);
	    		   excpTemp.reset();
	    	   }
	       }
	       
	       
	       //get the nextout, looking ahead day by day
	       nextDT.reset();
	       // The cursor starts at the current instant, with the service's UTC offset.
	       nextDT.utcOffset = dts.utcOffset;
	       nextDT.fromNanos(dts.nanos);
	       
	       boolean done = false;
	       // Examines today from the current time onward, then each of the seven following days
	       // from midnight: eight checks in all.
	       for(int i = 0; ((i<8)?1:0)!=0; i++)
	       {
	    	   if(((getNextEvent(excpTemp,nextDT))!=0))
	    	   {
	    		   done = true;
	    		   break;
	    	   }
	             else
	             {   
	            	 // On the first miss (i = 0) the cursor moves to now plus 86,400,000,000,000
	            	 // ns, and its time is set to 00:00:00. The whole next day then counts as
	            	 // ahead of the cursor in checkNextTime.
	            	 nextDT.fromNanos(dts.nanos + (i+1) * 24 * 60 *60 * 1000000000L);
	            	 nextDT.hour = 0;
	            	 nextDT.minute = 0;
	            	 nextDT.second = 0;
	             }
	       }
	       // Clears the next-event fields if no day in the window has a value different from out.
	       if(((!done)?1:0)!=0)
	    	   clearNextEvent();
	   }
   }
   
   /**
    * Exceptions take precedence over the weekly schedule, and the weekly schedule takes precedence
    * over the default.
    */
   public void runSchedule()
   {
	   DateTimeServiceStd dts = (DateTimeServiceStd)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
	   
	   // Clears the previous tick's choice so an exception that has ended does not linger.
	   excpTemp.reset();
	   // Four exception slots are scanned. A later slot replaces an earlier choice only if
	   // processExcpEntry accepts it on priority.
	   for(int i = 0;i<4;i++)
	      {
	         if((((BACSvrScheduleClass.getExcpPeriod(instanceNumber, i)==0)?1:0))!=0)
	         {
	            int type = BACSvrScheduleClass.param_sch.i0;
	            // Type 0 has a date specification chosen by flag: 0 for a single date, 1 for a
	            // date range, 2 for WeekNDay. Type 1 is a reference with an id and an action.
	            if(((type==0)?1:0)!=0)
	            {
	               int flag = BACSvrScheduleClass.param_sch.i1;
	               switch(flag)
	               {
	               case 0:
	                  int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
	                  int startM = BACSvrScheduleClass.param_sch.i3;
	                  int startD = BACSvrScheduleClass.param_sch.i4;
	                  int startDow = BACSvrScheduleClass.param_sch.i5;
	                  int y = dts.year - 1900;
	                  if(((checkDate(startY, startM, startD, startDow))!=0))
	                  {
	                  	int priority = BACSvrScheduleClass.param_sch.i10;
	                  	if(((processExcpEntry(i,priority))!=0))
	                  	{
	                  	   excpTemp.isActivated = (byte)1;
	                  	   excpTemp.periodTag = flag;
	                  	   excpTemp.excpNum = i + 1;
	                  	   excpTemp.excpPriority = priority;
	                  	   excpTemp.startY = startY;
	                  	   excpTemp.startM = startM;
	                  	   excpTemp.startD = startD;
	                  	   excpTemp.startDow = startDow;
	                  	   // A single date has no end, so the end fields are marked -1.
	                  	   excpTemp.endY = -1;
	                  	   excpTemp.endM = -1;
	                  	   excpTemp.endD = -1;
	                  	   excpTemp.endDow = -1;
	                  	}
	                  	
	                  }
	                  break;
	               //DateRange
	               case 1:
	                  startY = BACSvrScheduleClass.param_sch.i2 - 1900;
	                  startM = BACSvrScheduleClass.param_sch.i3;
	                  startD = BACSvrScheduleClass.param_sch.i4;
	                  startDow = BACSvrScheduleClass.param_sch.i5;
	                  int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
	                  int endM = BACSvrScheduleClass.param_sch.i7;
	                  int endD = BACSvrScheduleClass.param_sch.i8;
	                  int endDow = BACSvrScheduleClass.param_sch.i9;
	                  if(((checkDateRange(startY,startM,startD,startDow,endY,endM,endD,endDow))!=0))
	                  {
	                  	 int priority = BACSvrScheduleClass.param_sch.i10;
	                  	 if(((processExcpEntry(i,priority))!=0))
	                  	 {
	                  		 excpTemp.isActivated = (byte)1;
	                  		 excpTemp.periodTag = flag;
	                  		 excpTemp.excpNum = i + 1;
	                  		 excpTemp.excpPriority = priority;
	                  		 excpTemp.startY = startY;
	                  		 excpTemp.startM = startM;
	                  		 excpTemp.startD = startD;
	                  		 excpTemp.startDow = startDow;
	                  		 excpTemp.endY = endY;
	                  		 excpTemp.endM = endM;
	                  		 excpTemp.endD = endD;
	                  		 excpTemp.endDow = endDow;
	                  	 }
	                  }
	                  break;
	               //WeekNDay
	               case 2:
	                  startM = BACSvrScheduleClass.param_sch.i2;
	                  int startWeek = BACSvrScheduleClass.param_sch.i3;
	                  startDow = BACSvrScheduleClass.param_sch.i4;
	                  if(((checkWeekNDay(startM,startWeek,startDow))!=0))
	                  {
	                  	int priority = BACSvrScheduleClass.param_sch.i10;
	                  	if((processExcpEntry(i,priority))!=0)
	                  	{
	                  		excpTemp.isActivated = (byte)1;
	                  		excpTemp.periodTag = flag;
	                  		excpTemp.excpNum = i + 1;
	                  		excpTemp.excpPriority = priority;
	                  		excpTemp.startY = -1;
	                  		excpTemp.startM = startM;
	                  		// For WeekNDay the week number is stored in startD, and updateEvent
	                  		// reads it back as the week.
	                  		excpTemp.startD = startWeek;
	                  		excpTemp.startDow = startDow;
	                  		excpTemp.endY = -1;
	                  		excpTemp.endM = -1;
	                  		excpTemp.endD = -1;
	                  		excpTemp.endDow = -1;
	                  	}
	                  }
	                  break;
	               default:
	                 break;
	               }
	            }
	            else
	               if (((type ==1)?1:0)!=0)      
	               {
	                  int flag = BACSvrScheduleClass.param_sch.i1;
	                  int id = BACSvrScheduleClass.param_sch.i2;
	                  int action = 0;
	                  // Only action values 1 and 2 make the reference count; any other i3 skips
	                  // the slot.
	                  if(((BACSvrScheduleClass.param_sch.i3 == 2)?1:0)!= 0)
		              {
		            		action = 2;
		              }
		              else if(((BACSvrScheduleClass.param_sch.i3 == 1)?1:0)!= 0)
		              {
		            		action = 1;
		              }
	                  
	                  if(((action!=0)))
	                  {
	                  	int priority = BACSvrScheduleClass.param_sch.i10;
	                  	if((processExcpEntry(i,priority)!=0))
	                  	{
	                  		excpTemp.isActivated = (byte)1;
	                  		// periodTag -1 makes updateEvent print the KitConst.str85 form
	                  		// followed by this id rather than a date.
	                  		excpTemp.periodTag = -1;
	                  		excpTemp.excpNum = id;
	                  		excpTemp.excpPriority = priority;
	                  		excpTemp.startY = -1;
	                  		excpTemp.startM = -1;
	                  		excpTemp.startD = -1;
	                  		excpTemp.startDow = -1;
	                  		excpTemp.endY = -1;
	                  		excpTemp.endM = -1;
	                  		excpTemp.endD = -1;
	                  		excpTemp.endDow = -1;
	                  	}
	                  }
	               }
	         }
	      }
      // An exception wins only if it is active and one of its entries has a time set. When the
      // chosen entry's value is invalid, processExcpEntry resets the time fields to -1, and the
      // weekly schedule is used instead.
      if(((excpTemp.isActivated != 0) && 
              ((((excpTemp.entryH == -1)?0:1)) != 0) && 
              ((((excpTemp.entryM == -1)?0:1)) != 0) && 
              ((((excpTemp.entryS == -1)?0:1)) != 0)))
      {
    	  setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
    	  BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
          updateEvent(0, excpTemp);
      }
      else
      {
         int eventVal;
         // DateTime's weekday 0 is mapped to 7, so eventVal runs from 1 to 7. This fits the dow -
         // 1 index in processWeeklyEntry and the dowStr lookup in updateEvent.
         if(((((dts.dayOfWeek & 0xff) == 0)?1:0)!=0))
            eventVal = 7;
         else
            eventVal = (dts.dayOfWeek & 0xff);
         excpTemp.reset();
      
         processWeeklyEntry(eventVal);
      
         // If no weekly entry for today has passed yet, the default value is used. The event text
         // becomes the KitConst.str87 form even when the default cannot be read, in which case out
         // stays unchanged.
         if(((((excpTemp.entryH == -1?1:0))!=0) || 
                   (((excpTemp.entryM == -1?1:0))!=0) || 
                   (((excpTemp.entryS == -1?1:0))!=0)) )
         {
            if(((BACSvrScheduleClass.getScheduleDef(instanceNumber)==0)?1:0)!=0)
            {
          	   setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
         	   BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
            }
            updateEvent(8, excpTemp);
         }
         else
         {
        	   setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
           BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
           updateEvent(eventVal, excpTemp);
         }
      }
   }
   
   /**
    * Returns 1 when exception slot i has an entry that has already passed today and beats the
    * current choice. Among such entries the latest one wins. For example, at 10:00 with entries at
    * 08:00 (80000) and 09:30 (93000), it keeps 09:30. The caller updates excpTemp.excpPriority
    * only after this returns, so every entry in the loop is compared against the priority chosen
    * before.
    */
   public byte processExcpEntry(int i, int priority)
   {
      byte ret = (byte)0;
      int pastTime = -1;
      int h;
      int m;
      int s;
      int ms;
      
      for(int j = 0; ((j<8)?1:0)!=0; j++)
      {
         if(((BACSvrScheduleClass.getExcpEntry(instanceNumber, i, j)==0)?1:0)!=0)
         {
            h = BACSvrScheduleClass.param_sch.i0;
            m = BACSvrScheduleClass.param_sch.i1;
            s = BACSvrScheduleClass.param_sch.i2;
            ms = BACSvrScheduleClass.param_sch.i3;
            if(((checkTime(h, m, s, ms))!=0))
            {
               int newTime = h * 10000 + m * 100 + s;
               // Times are packed as hhmmss integers. For example, 09:30:15 becomes 93015, so a
               // plain integer comparison orders them.
               if(((((newTime > pastTime)?1:0)!=0) && 
                         
                                            (((priority < excpTemp.excpPriority?1:0))!=0)))
               {
            	   // entryValueA is written before the value is validated, so an invalid value
            	   // stays stored while the time fields are reset.
            	   excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
            	   if(((Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0))!=0))
            	   {
                  excpTemp.entryH = h;
                  excpTemp.entryM = m;
                  excpTemp.entryS = s;
                  excpTemp.entryFrac = ms;
                  pastTime = newTime;
                  ret = (byte)1;
            	   }
            	   else
            	   {
            		   // An invalid value clears the time and resets pastTime to -1. Any later
            		   // valid passed entry can then still be chosen.
            		   excpTemp.entryH = -1;
                  excpTemp.entryM = -1;
                  excpTemp.entryS = -1;
                  excpTemp.entryFrac = -1;
                  pastTime = -1;
                  ret =(byte)0;
            	   }
               }
            }
         }
      }  
      return ret;
   }
   
   /**
    * Picks the latest entry for weekday dow (1 to 7) whose time has passed. With all fields at -1
    * the starting value packs to -10101, so the first passed entry always beats it.
    */
   public void processWeeklyEntry(int dow)
   {
      int h;
      int m;
      int s;
      int ms;

      excpTemp.entryH = -1;
      excpTemp.entryM = -1;
      excpTemp.entryS = -1;
      excpTemp.entryFrac = -1;
      
      for(int i = 0; (((i<8)?1:0)!=0); i++)
      {
         if(((BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dow-1, i)==0)?1:0)!=0)
         {
              h = BACSvrScheduleClass.param_sch.i0;
              m = BACSvrScheduleClass.param_sch.i1;
              s = BACSvrScheduleClass.param_sch.i2;
              ms = BACSvrScheduleClass.param_sch.i3;
              if(((checkTime(h, m, s, ms))!=0))
              {
                  // Example: at 14:00 with entries at 07:00 (70000) and 12:30 (123000), the second
                  // replaces the first, because 123000 is greater than 70000.
                  if((((h * 10000 + m * 100 + s) > (excpTemp.entryH * 10000 + excpTemp.entryM * 100 + excpTemp.entryS))?1:0)!=0)
                  {
            	     excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
                     if(((Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0))!=0))
                     {
                    	 excpTemp.entryH = h;
                         excpTemp.entryM = m;
                         excpTemp.entryS = s;
                         excpTemp.entryFrac = ms;
                     }
                     else
                     {
                    	excpTemp.entryH = -1;
                        excpTemp.entryM = -1;
                        excpTemp.entryS = -1;
                        excpTemp.entryFrac = -1; 
                     }
                  }
              }
         }
      }
   }
   
   /**
    * 255 acts as a wildcard in each field. A weekday of 7 also matches DateTime's weekday 0. The
    * year is compared in year - 1900 form.
    */
   public byte checkDate(int y, int m, int d, int dow)
   {
      DateTimeServiceStd dts = (DateTimeServiceStd)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
      return (byte)(((((dts.year - 1900) == y) || (y == 255)) &&
              (((dts.month & 0xff) == m) || (m == 255)) &&
              (((dts.day & 0xff) == d) || (d == 255)) &&
              ((dow == 255) || ((dts.dayOfWeek & 0xff) == dow) || ((dow == 7) && ((dts.dayOfWeek & 0xff) == 0))))?1:0);
   }
   
   /**
    * Builds comparable yymmdd-style numbers from only the start fields that are not wildcards,
    * then checks the end fields from year down to day. Example: start 124/3/10 gives 1240310, and
    * today 2024-05-01 gives 1240501, which is at or after the start. With end 124/6/30 the years
    * are equal and month 5 is not 6, so 5 < 6 returns 1.
    */
   public byte checkDateRange(int sy, int sm, int sd, int sdow, int ey, int em, int ed, int edow)
   {
      DateTimeServiceStd dts = (DateTimeServiceStd)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
      int curday = dts.year - 1900;
      long yy=0x0000L;
      long ystart = 0x0000L;
      long base=0x0000L;
      // only the fields that are not wildcards (255) take part in the start comparison
      if(((sy==255)?1:0)==0)
      {
         ystart = ystart + (long)sy*10000;
         yy = yy + (long)curday*10000;
      }
      if(((sm==255)?1:0)==0)
      {
         ystart = ystart + (long)sm*100;
         yy = yy + (long)((dts.month)&0xff)*100;
      }
      if(((sd==255)?1:0)==0)
      {
         ystart = ystart + sd;
         yy = yy + ((dts.day)&0xff);
      }
          
      if((((yy)>= ystart)?1:0)!=0)
      {
         // If the years differ (and the end year is not a wildcard), the year alone decides.
         // Otherwise a differing month decides. Only when both match does the day bound apply.
         if((curday != ey) && (ey != 255))
         {
            if(((curday < ey)?1:0)!=0)
               return (byte)1;
         }
         else if((((dts.month)&0xff) != em) && (em != 255))
         {
            if(((((dts.month)&0xff) < em)?1:0)!=0)
               return (byte)1;
         }
         else if((((dts.day)&0xff) <= ed) || (ed == 255))
            return (byte)1;
      }
      return (byte)0;
   }
   
   /**
    * Month code 255 means any month, 13 means odd months and 14 means even months. The month must
    * match before the week is examined.
    */
   public byte checkWeekNDay(int m, int w, int dow)
   {
      DateTimeServiceStd dts = (DateTimeServiceStd)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
      // The empty statement is the pass case; any other month returns 0 at once.
      if((m==255) ||
          (m == ((dts.month) & 0xff)) ||
          ((m==13) && (((dts.month)&0xff)%2==1)) ||
          ((m==14) && (((dts.month)&0xff)%2==0))) ;
      else return (byte)0;
      boolean flag = false;
      // Week 1 to 5 select fixed day bands of seven days (the fifth is 29 to 31), 6 selects the
      // last seven days of the month, and 255 reaches the default case as any week. Every other
      // value never matches.
      switch(w - 1)
      {
	      case 0:
	           flag = (((dts.day)&0xff)>=1 && (((dts.day)&0xff)<=7))?true:false;
	           break;
	      case 1:
	           flag = (((dts.day)&0xff)>=8 && (((dts.day)&0xff)<=14))?true:false;
	           break;
	      case 2:
	           flag = (((dts.day)&0xff)>=15 && (((dts.day)&0xff)<=21))?true:false;
	           break;
	      case 3:
	           flag = (((dts.day)&0xff)>=22 && (((dts.day)&0xff)<=28))?true:false;
	           break;
	      case 4:
	           flag= (((dts.day)&0xff)>=29 && (((dts.day)&0xff)<=31))?true:false;
	           break;
	      // last seven days of the month
	      case 5:
	           if((((dts.month)&0xff) == 2))
	           {
	               // February's leap test uses year % 4 alone. For 2024 this gives days 23 to 29;
	               // for 2023 it gives 22 to 28.
	               if(((dts.year)%4)==0)
	                   flag = (((dts.day)&0xff)>=23 && (((dts.day)&0xff)<=29))?true:false;
	               else
	                   flag = (((dts.day)&0xff)>=22 && (((dts.day)&0xff)<=28))?true:false;
	           }
	           else
	           {
	               if((((((dts.month)&0xff) == 4) || (((dts.month)&0xff) == 6)) ||
	                   (((dts.month)&0xff) == 9)) ||
	                   (((dts.month)&0xff) == 11))
	                  {
                      flag = (((dts.day)&0xff)>=24 && (((dts.day)&0xff)<=30))?true:false;
	                  }
	                  else
	                  {
                       flag = (((dts.day)&0xff)>=25 && (((dts.day)&0xff)<=31))?true:false;
	                  }
	           }
	           break;
	      default:
	          {
	          	if(((w == 255)?1:0)!=0)
	                flag = true;
	          	break;
	          }
      }
      if((flag)!=false)
      {
          // With the week matched, weekday 255 accepts any day, and 7 also accepts DateTime's 0.
          if(((dow == 255)?1:0)!=0)
              return (byte)1;
          if((((dts.dayOfWeek & 0xff) == dow) ||
                  ((dow==7) && ((dts.dayOfWeek & 0xff)==0))))
             return (byte)1;
          else
             return (byte)0;
      }
      else
      	 return (byte)0;
   }
   
   /**
    * Returns 1 when the entry time has already been reached today, comparing hhmmss numbers.
    * Example: now 09:15:00 (91500) against an entry at 08:30:00 (83000) gives 1. Any wildcard
    * field in the entry makes the entry never count.
    */
   public byte checkTime(int h, int m, int s, int ms)
      {
         DateTimeServiceStd dts = (DateTimeServiceStd)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
         if(((h==255) || (m==255) || (s==255)))
            return (byte)0;
         if(((((dts.hour) &0xff)*10000+((dts.minute)&0xff)*100+((dts.second)&0xff) >=h*10000+m*100+s)?1:0)!=0)
            return (byte)1;
         else
            return (byte)0;
      }
   
   /**
    * Mirrors runSchedule, but against the cursor dt instead of the present. It looks for the
    * earliest upcoming entry whose value differs from out. Exceptions are tried first; the weekly
    * entries for dt's weekday are used only when no exception produced a time. On success it sets
    * nextOut and the next-event text and seconds, then returns 1.
    */
   public byte getNextEvent(bacnetExcpDateTime excp, DateTime dt)
   {
	  DateTimeServiceStd dts = (DateTimeServiceStd)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
      nextTemp.reset();
      for(int i = 0; ((i<4)?1:0)!=0; i++)
      {
         if(((BACSvrScheduleClass.getExcpPeriod(instanceNumber, i)==0)?1:0)!=0)
         {
            int type = BACSvrScheduleClass.param_sch.i0;
            if(((type==0)?1:0)!=0)
            {
               int flag = BACSvrScheduleClass.param_sch.i1;
               switch(flag)
               {
               case 0:
            	   int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
                   int startM = BACSvrScheduleClass.param_sch.i3;
                   int startD = BACSvrScheduleClass.param_sch.i4;
                   int startDow = BACSvrScheduleClass.param_sch.i5;
            	   int y = dts.year - 1900;
            	   // Date checks use the cursor, so exceptions on future days are matched on the
            	   // day the cursor points to.
            	   if(((checkNextDate(dt,startY,startM,startD,startDow))!=0))
            	   {  
            		   int priority = BACSvrScheduleClass.param_sch.i10;
            		   if(((processNextExcpEntry(dt,i,priority))!=0))
            		   {
            		     nextTemp.isActivated = (byte)1;
            		     nextTemp.periodTag = flag;
            		     nextTemp.excpNum = i + 1;
            		     nextTemp.excpPriority = priority; 
            		     // The reported date is the cursor's day, not the exception's own start
            		     // date, because that is the day the change happens.
            		     nextTemp.startY = (int)((dt.year)&0xffff) - 1900;
            		     nextTemp.startM = (int)((dt.month) & 0xff);
            		     nextTemp.startD = (int)((dt.day) & 0xff);
            		     nextTemp.startDow = (int)((dt.dayOfWeek) & 0xff);
            		     nextTemp.endY = -1;
            		     nextTemp.endM = -1;
            		     nextTemp.endD = -1;
            		     nextTemp.endDow = -1;           		  
            		   }
            	   }
            	   break;
               //DateRange
               case 1:
            	   startY = BACSvrScheduleClass.param_sch.i2 - 1900;
                   startM = BACSvrScheduleClass.param_sch.i3;
                   startD = BACSvrScheduleClass.param_sch.i4;
            	   startDow = BACSvrScheduleClass.param_sch.i5;
            	   int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
            	   int endM = BACSvrScheduleClass.param_sch.i7;
            	   int endD = BACSvrScheduleClass.param_sch.i8;
            	   int endDow = BACSvrScheduleClass.param_sch.i9;
            	   if(((checkNextDateRange(dt,startY,startM,startD,startDow,endY,endM,endD,endDow))!=0))
            	   {
            		   int priority = BACSvrScheduleClass.param_sch.i10;
            		   if(((processNextExcpEntry(dt,i,priority))!=0))
            		   {
            		        nextTemp.isActivated = (byte)1;
            		        nextTemp.periodTag = flag;
            		        nextTemp.excpNum = i+1;
            		        nextTemp.excpPriority = priority;
            		        nextTemp.startY = (int)((dt.year)&0xffff) - 1900;
            		        nextTemp.startM = (int)((dt.month)&0xff);
            		        nextTemp.startD = (int)((dt.day)&0xff);
            		        nextTemp.startDow = (int)((dt.dayOfWeek)&0xff);
            		        nextTemp.endY = -1;
            		        nextTemp.endM = -1;
            		        nextTemp.endD = -1;
            		        nextTemp.endDow = -1;
            		   }
            	   }
            	   break;
               //WeekNDay
               case 2:
            	   startM = BACSvrScheduleClass.param_sch.i2;
            	   int startWeek = BACSvrScheduleClass.param_sch.i3;
            	   startDow = BACSvrScheduleClass.param_sch.i4;
            	   if(((checkNextWeekNDay(dt,startM,startWeek,startDow))!=0))  
            	   {
            		   int priority = BACSvrScheduleClass.param_sch.i10;
            		   if(((processNextExcpEntry(dt,i,priority))!=0))
            		   {
            			   nextTemp.isActivated = (byte)1;
            			   nextTemp.periodTag = flag;
            			   nextTemp.excpNum = i+1;
            			   nextTemp.excpPriority = priority;
            			   nextTemp.startY = (int)((dt.year)&0xffff) - 1900;
                           nextTemp.startM = (int)((dt.month)&0xff);
                           nextTemp.startD = (int)((dt.day)&0xff);
                           nextTemp.startDow = (int)((dt.dayOfWeek)&0xff);
                           nextTemp.endY = -1;
                           nextTemp.endM = -1;
                           nextTemp.endD = -1;
                           nextTemp.endDow = -1;
            			   
            		   }
            	   }
               default:
                  break;
               }
            }
            else
               if(((type ==1)?1:0)!=0)
               {
                   int flag = BACSvrScheduleClass.param_sch.i1;
                   int id = BACSvrScheduleClass.param_sch.i2;
                   int action = 0;
                   if((((BACSvrScheduleClass.param_sch.i3) == 2)?1:0)!= 0)
                       action = 2;
                   else if((((BACSvrScheduleClass.param_sch.i3)== 1)?1:0) != 0)  
                   		  action = 1;
                   if(((action!=0)))
                   {
                	   int priority = BACSvrScheduleClass.param_sch.i10;
                	   if(((processNextExcpEntry(dt,i,priority))!=0))
                	   {
                		   nextTemp.isActivated = (byte)1;
                		   nextTemp.periodTag = -1;
                		   nextTemp.excpNum = id;
                		   nextTemp.excpPriority = priority;
                		   nextTemp.startY = (int)((dt.year)&0xffff) - 1900;
                		   nextTemp.startM = (int)((dt.month)&0xff);
                		   nextTemp.startD = (int)((dt.day)&0xff);
                		   nextTemp.startDow = (int)((dt.dayOfWeek)&0xff);
                		   nextTemp.endY = -1;
                		   nextTemp.endM = -1;
                		   nextTemp.endD = -1;
                		   nextTemp.endDow = -1;
                	   }
                   }
               }
         }
      }
      // As in runSchedule, an exception counts only when it is active and has a time set.
      if(((nextTemp.isActivated != 0) && 
              ((((nextTemp.entryH == -1) ? 0:1)) != 0) && 
              ((((nextTemp.entryM == -1) ? 0:1)) != 0) && 
              ((((nextTemp.entryS == -1) ? 0:1)) != 0)))
      {
         setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
         updateNextEvent(nextTemp);
         return (byte)1;
      }
      else
      {
         int eventVal;
         // Same 0-to-7 weekday mapping as runSchedule, applied to the cursor's weekday.
         if(((((dt.dayOfWeek) & 0xff) == 0)?1:0)!=0)
            eventVal = 7;
         else
            eventVal = (int)((dt.dayOfWeek) & 0xff);
         nextTemp.reset();
      
         // processNextWeeklyEntry also records the cursor's date, which updateNextEvent needs.
         processNextWeeklyEntry(eventVal,dt);
      
         if(((((nextTemp.entryH == -1)?0:1))!=0) &&
                   (((nextTemp.entryM == -1)?0:1))!=0 && 
                   (((nextTemp.entryS == -1)?0:1)!=0) )
         {
     	setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
         updateNextEvent(nextTemp);
         return (byte)1;
         }
           return (byte)0;
      }
   }

   /**
    * Clears both forms of the next event together so the text and the seconds never disagree.
    */
   public void clearNextEvent()
   {
      nextEventTime.clear();
  	setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, 0L);
      changed(KitConst.slotBACSvrSchAnalog_nextEventTime);
   }
   
   /**
    * Formats the event as day, month name, four-digit year and then h:m:s, using the separators
    * KitConst.str44 and KitConst.str82. KitConst.str43 is prepended to each day, hour, minute or
    * second below 10.
    */
   public void updateNextEvent(bacnetExcpDateTime excp)
   {


      nextEventTime.clear();
     
      if(((excp.startD <10)?1:0)!=0)
         nextEventTime.concat(KitConst.str43);
      nextEventTime.concat(Sys_n.intStr(excp.startD, Sys.context));
      nextEventTime.concat(KitConst.str44);
      // The month name is taken by indexing monthStr directly with the month number.
      nextEventTime.concat(monthStr[excp.startM]);
      nextEventTime.concat(KitConst.str44);
      nextEventTime.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
      nextEventTime.concat(KitConst.str44);
      if(((excp.entryH <10)?1:0)!=0)
         nextEventTime.concat(KitConst.str43);
      nextEventTime.concat(Sys_n.intStr(excp.entryH, Sys.context));
      nextEventTime.concat(KitConst.str82);
      if(((excp.entryM <10)?1:0)!=0)
         nextEventTime.concat(KitConst.str43);
      nextEventTime.concat(Sys_n.intStr(excp.entryM, Sys.context));
      nextEventTime.concat(KitConst.str82);
     if(((excp.entryS <10)?1:0)!=0)
         nextEventTime.concat(KitConst.str43);
      nextEventTime.concat(Sys_n.intStr(excp.entryS, Sys.context));

      // Rebuilds the cursor at the event's exact date and time to get epoch seconds. updatePoint
      // leaves its look-ahead loop right after a successful getNextEvent, so this overwrite is the
      // cursor's last use in that pass.
      nextDT.year = (short)(excp.startY + 1900);
      nextDT.month = (byte)excp.startM;
      nextDT.day = (byte)excp.startD;
      nextDT.hour = (byte)excp.entryH ;
      nextDT.minute = (byte)excp.entryM ;
      nextDT.second = (byte)excp.entryS ;
  	setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds,(nextDT.toNanos()/1000000000L));
   }
   
   /**
    * Same matching rules as checkDate, applied to the cursor's date instead of the service's
    * current date.
    */
   public byte checkNextDate(DateTime dt, int y, int m, int d, int dow)
   {
      return (byte)((((((dt.year)&0xffff) - 1900 == y) || (y == 255)) &&
              (((dt.month&0xff) == m) || (m == 255)) &&
              (((dt.day&0xff) == d) || (d == 255)) &&
              ((dow == 255) || ((dt.dayOfWeek&0xff) == dow) || ((dow == 7) && ((dt.dayOfWeek&0xff) == 0))))?1:0);
   }
   
   /**
    * Same start-and-end logic as checkDateRange, applied to the cursor's date.
    */
   public byte checkNextDateRange(DateTime dt, int sy, int sm, int sd, int sdow, int ey, int em, int ed, int edow)
   {
	      int curday = (int)((dt.year)&0xffff) - 1900;
	      long yy=0x0000L;
	      long ystart = 0x0000L;
	      long base=0x0000L;
	      // only the fields that are not wildcards (255) take part in the start comparison
	      if(((sy==255)?1:0)==0)
	      {
	         ystart = ystart + (long)sy*10000;
	         yy = yy + (long)curday*10000;
	      }
	      if(((sm==255)?1:0)==0)
	      {
	         ystart = ystart + (long)sm*100;
	         yy = yy + (long)((dt.month)&0xff)*100;
	      }
	      if(((sd==255)?1:0)==0)
	      {
	         ystart = ystart + sd;
	         yy = yy + ((dt.day)&0xff);
	      }
	          
	      if((((yy)>= ystart)?1:0)!=0)
	      {
	         if((curday != ey) && (ey != 255))
	         {
	            if(((curday < ey)?1:0)!=0)
	               return (byte)1;
	         }
	         else if((((dt.month)&0xff) != em) && (em != 255))
	         {
	            if(((((dt.month)&0xff) < em)?1:0)!=0)
	               return (byte)1;
	         }
	         else if((((dt.day)&0xff) <= ed) || (ed == 255))
	            return (byte)1;
	      }
	      return (byte)0;
	   }   
   
   /**
    * Same month, week and weekday rules as checkWeekNDay, applied to the cursor's date.
    */
   public byte checkNextWeekNDay(DateTime dt, int m, int w, int dow)
   {
      if((m==255) ||
          (m == ((int)((dt.month) & 0xff))) ||
          ((m==13) && ((((int)((dt.month)&0xff))%2)==1)) ||
          ((m==14) && ((((int)((dt.month)&0xff))%2)==0))) ;
      else return (byte)0;
      boolean flag = false;
      switch(w - 1)
      {
	      case 0:
	           flag = (((int)((dt.day)&0xff))>=1 && (((int)((dt.day)&0xff))<=7))?true:false;
	           break;
	      case 1:
	           flag = (((int)((dt.day)&0xff))>=8 && (((int)((dt.day)&0xff))<=14))?true:false;
	           break;
	      case 2:
	           flag = (((int)((dt.day)&0xff))>=15 && (((int)((dt.day)&0xff))<=21))?true:false;
	           break;
	      case 3:
	           flag = (((int)((dt.day)&0xff))>=22 && (((int)((dt.day)&0xff))<=28))?true:false;
	           break;
	      case 4:
	           flag= (((int)((dt.day)&0xff))>=29 && (((int)((dt.day)&0xff))<=31))?true:false;
	           break;
	      // last seven days of the month
	      case 5:
	           if((((int)((dt.month)&0xff)) == 2))
	           {
	               if((((int)((dt.year)&0xffff))%4)==0)
	                   flag = (((int)((dt.day)&0xff))>=23 && (((int)((dt.day)&0xff))<=29))?true:false;
	               else
	                   flag = (((int)((dt.day)&0xff))>=22 && (((int)((dt.day)&0xff))<=28))?true:false;
	           }
	           else
	           {
	               if((((((int)((dt.month)&0xff)) == 4) || (((int)((dt.month)&0xff)) == 6)) ||
	                   (((int)((dt.month)&0xff)) == 9)) ||
	                   (((int)((dt.month)&0xff)) == 11))
	                  {
	                     flag = (((int)((dt.day)&0xff))>=24 && (((int)((dt.day)&0xff))<=30))?true:false;
	                  }
	                  else
	                  {
	                     flag = (((int)((dt.day)&0xff))>=25 && (((int)((dt.day)&0xff))<=31))?true:false;
	                  }
	           }
	           break;
	      default:
	          if(((w == 255)?1:0)!=0)
	              flag = true;
	          break;
      }
      if((flag)!=false)
      {
          if(((dow == 255)?1:0)!=0)
              return (byte)1;
          if(((((int)((dt.dayOfWeek) & 0xff)) == dow) ||
                  ((dow==7) && (((int)((dt.dayOfWeek)&0xff))==0))))
             return (byte)1;
          else
             return (byte)0;
      }
      else
      {
         return (byte)0;
      }
   }   
   
   /**
    * The reverse of checkTime: it returns 1 only for entries strictly after the cursor's time.
    * Example: cursor 09:15:00 (91500) and entry 12:00:00 (120000) gives 1. Because 0 < 0 is false,
    * an entry at exactly 00:00:00 does not count on a day the cursor enters at midnight.
    */
   public byte checkNextTime(DateTime dt, int h, int m, int s, int ms)
   {
      if(((h==255) || (m==255) || (s==255)))
         return (byte)0;
      // only entries still ahead of the given time count
      if(((((((int)((dt.hour) &0xff))*10000+((int)((dt.minute)&0xff))*100+((int)((dt.second)&0xff)) <(h*10000+m*100+s)))?1:0))!=0)
         return (byte)1;
      else
         return (byte)0;
   }   
   
   /**
    * Picks the earliest upcoming entry of exception slot i whose value is valid and differs from
    * out. 999999 is above the largest packed time, 235959, so the first qualifying entry always
    * wins initially. Example: cursor 09:15, entries 08:00 (past), 12:00 (same value as out) and
    * 18:00 (new value). Only 18:00 is chosen.
    */
   public byte processNextExcpEntry(DateTime dt, int i, int priority)
   {
      byte ret = (byte)0;
      int pastTime = 999999;
      int h;
      int m;
      int s;
      int ms;
      for(int j = 0; ((j<8)?1:0)!=0; j++)
      {
         //if not null
         if(((BACSvrScheduleClass.getExcpEntry(instanceNumber, i, j)==0)?1:0)!=0)
         {
            h = BACSvrScheduleClass.param_sch.i0;
            m = BACSvrScheduleClass.param_sch.i1;
            s = BACSvrScheduleClass.param_sch.i2;
            ms = BACSvrScheduleClass.param_sch.i3;
            if(((checkNextTime(dt,h, m, s, ms))!=0))
            {
               float tmp = BACSvrScheduleClass.param_sch.f0;
               if(((Sys.isFloatValid(tmp)!=0) && ((VmUtil.floatNE(tmp,out)))))
               {
                  int newTime = h * 10000 + m * 100 + s;
                  // A candidate must also have a lower priority number than the exception already
                  // chosen in nextTemp.
                  if(((((newTime < pastTime)?1:0) != 0) && 
                            (((priority < nextTemp.excpPriority?1:0))!=0)))
                  {   
                     nextTemp.entryH = h;
                     nextTemp.entryM = m;
                     nextTemp.entryS = s;
                     nextTemp.entryFrac = ms;
                     pastTime = newTime;
                     ret = (byte)1;
                     nextTemp.entryValueA = tmp;
                  }
               }
            }
         }
      }  
      return ret;
   }
   
   /**
    * Picks the earliest upcoming weekly entry for weekday dow whose value differs from out. It
    * stamps the cursor's date into nextTemp so updateNextEvent can format it.
    */
   public void processNextWeeklyEntry(int dow, DateTime dt)
   {
      int h;
      int m;
      int s;
      int ms;  
      nextTemp.entryH = -1;
      nextTemp.entryM = -1;
      nextTemp.entryS = -1;
      nextTemp.entryFrac = -1;
      int pastTime = 999999;      
      for(int i = 0; (((i<8)?1:0)!=0); i++)
      {
         if(((BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dow-1, i)==0)?1:0)!=0)
         {
              h = BACSvrScheduleClass.param_sch.i0;
              m = BACSvrScheduleClass.param_sch.i1;
              s = BACSvrScheduleClass.param_sch.i2;
              ms = BACSvrScheduleClass.param_sch.i3;
              if(((checkNextTime(dt,h, m, s, ms))!=0))
              {
            	  float tmp = BACSvrScheduleClass.param_sch.f0;
                  if(((Sys.isFloatValid(tmp))==0) && ((BACSvrScheduleClass.getScheduleDef(instanceNumber)==0)?1:0)!=0)
                  {
                     tmp = BACSvrScheduleClass.param_sch.f0;
                  }
                  // An entry that keeps the value unchanged is not a change, so it is skipped even
                  // if it comes sooner.
                  if(((VmUtil.floatNE(tmp,out))?1:0)!=0)
                  {
                     int newTime = h * 10000 + m * 100 + s;
                     if((((newTime < pastTime)?1:0)!=0))
                     {
                    nextTemp.startY = (int)((dt.year)&0xffff) - 1900;
                    nextTemp.startM = (int)((dt.month)&0xff);
                    nextTemp.startD = (int)((dt.day)&0xff);
                    nextTemp.entryH = h;
                    nextTemp.entryM = m;
                    nextTemp.entryS = s;
                    nextTemp.entryFrac = ms;
                    nextTemp.entryValueA = tmp;
                    pastTime = newTime;
                     }
                  }
              }
         }
      }

   }
   


   /**
    * Frees any slot held before and then claims slot instanceNumber - 16 if it is in range and
    * empty. Example: 20 takes slot 4. 15 gives index -1 and fails, as does 32. A second point
    * using 20 fails while the first still holds slot 4.
    */
   public byte regPoint()
   {
      if(((((instanceNumber==-1)? 1:0))==0) )
      {
         unregPoint();
         int idx = instanceNumber - 16;
         // The slot must be empty, so the same instance number cannot be used by two points at
         // once.
         if((idx >= 0) && (idx < ScheduleA.length) && (((ScheduleA[idx]==null)?1:0)!=0))
         {
            ScheduleA[instanceNumber-16] = this;
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);  
            setFaultCause(KitConst.str5);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            lastInstanceNumber = instanceNumber;
            regPointFailed = (byte)0;
            return (byte)1;
         }
         else
         {
        	  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);    
           	  setFaultCause(KitConst.str7);
	   	      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
   		      lastInstanceNumber = -1;
        	  regPointFailed = (byte)1;
              return (byte)0;
         }
      }
      else
      {
         // An unset instance number fails without changing status; updateStatus reports that case
         // through its own instanceNumber check.
         lastInstanceNumber = -1;
    	 regPointFailed = (byte)1;
         return (byte)0;
      }
   }
   
   /**
    * Releases by lastInstanceNumber, the slot actually claimed, and is a no-op when none is held.
    * This lets regPoint call it before every claim.
    */
   public void unregPoint()
   {
      if(((lastInstanceNumber == -1)?1:0)==0)
      {
         int idx = lastInstanceNumber - 16;
         if((idx >= 0) && (idx < ScheduleA.length))
            ScheduleA[idx] = null;
         lastInstanceNumber = -1;
      }
   }
   
   /**
    * True only if the slot for the current instanceNumber holds this very object, not just any
    * point.
    */
   public byte isValidInstNumber()
   {
      if((((instanceNumber >=0)?1:0)!=0) && (instanceNumber - 16 >= 0) && (instanceNumber - 16 < ScheduleA.length))
         return (byte)(ScheduleA[instanceNumber-16] == this?1:0); 
      else
        return (byte)0;
   }
   
   /**
    * Starts from KitConst.str83 and appends a description chosen by eventVal. 0 is an exception, 1
    * to 7 a weekday via dowStr, 8 the KitConst.str87 form and 9 the KitConst.str88 form. Most
    * cases then append the entry time as h:m:s and signal currentEvent.
    */
   public void updateEvent(int eventVal, bacnetExcpDateTime excp)
   {
      currentEvent.copyFromStr(KitConst.str83);
      switch(eventVal)
      {
      case 0:
            currentEvent.concat(KitConst.str84); 
            currentEvent.concat(KitConst.str49);
            // Subtracting -1 shifts periodTag up by one. A reference (-1) becomes case 0, a date
            // (0) case 1, a range (1) case 2, and WeekNDay (2) case 3.
            switch(excp.periodTag - -1)
            {
            case 0:
                 currentEvent.concat(KitConst.str85);
                 currentEvent.concat(Sys_n.intStr(excp.excpNum, Sys.context));
                 break;
            //Date
            case 1:
                 // Each field prints KitConst.str50 when it is the wildcard 255. Otherwise day and
                 // month get KitConst.str43 prepended below 10, and the year is shown as year +
                 // 1900.
                 if(((excp.startD==255)?1:0)!=0)
                  currentEvent.concat(KitConst.str50);
                 else
                 {
                    if((excp.startD <10))
                          currentEvent.concat(KitConst.str43);
                    currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
                 }
                  currentEvent.concat(KitConst.str51);
                  if(((excp.startM==255)?1:0)!=0)
                       currentEvent.concat(KitConst.str50);
                  else
                  {
                       if((excp.startM <10))
                          currentEvent.concat(KitConst.str43);
                       currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
                  } 
                  currentEvent.concat(KitConst.str51);
                  if(((excp.startY==255)?1:0)!=0)
                       currentEvent.concat(KitConst.str50);
                  else
                  {
                       currentEvent.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
                  }
                  break;
            //Date Range
            case 2:
                  if(((excp.startD==255)?1:0)!=0)
                      currentEvent.concat(KitConst.str50);
                  else
                  {
                      if((excp.startD <10))
                          currentEvent.concat(KitConst.str43);
                      currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
                  }
                 currentEvent.concat(KitConst.str51);
                 if(((excp.startM==255)?1:0)!=0)
                     currentEvent.concat(KitConst.str50);
                 else
                 {
                      if((excp.startM <10))
                          currentEvent.concat(KitConst.str43);
                      currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
                 } 
                 currentEvent.concat(KitConst.str51);
                 if(((excp.startY==255)?1:0)!=0)
                     currentEvent.concat(KitConst.str50);
                 else
                 {
                     currentEvent.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
                 }
                 currentEvent.concat(KitConst.str52);
                 if(((excp.endD==255)?1:0)!=0)
                     currentEvent.concat(KitConst.str50);
                 else 
                 {
                     if((excp.endD <10))
                          currentEvent.concat(KitConst.str43);
                     currentEvent.concat(Sys_n.intStr(excp.endD, Sys.context));
                 }
                 currentEvent.concat(KitConst.str51);
                 if(((excp.endM==255)?1:0)!=0)
                      currentEvent.concat(KitConst.str50);
                 else 
                 {
                      if((excp.endM <10))
                          currentEvent.concat(KitConst.str43);
                      currentEvent.concat(Sys_n.intStr(excp.endM, Sys.context));
                 }
                 currentEvent.concat(KitConst.str51);
                 if(((excp.endY==255)?1:0)!=0)
                      currentEvent.concat(KitConst.str50);
                 else 
                 {
                      currentEvent.concat(Sys_n.intStr(excp.endY + 1900, Sys.context));
                 }
                 break;
            //WeekNDay
            case 3:
                  // For WeekNDay, month 255 prints KitConst.str53. Any other value prints the
                  // monthStr entry, or the raw number when the value is outside 0 to 14.
                  if(((excp.startM==255)?1:0)!=0)
                      currentEvent.concat(KitConst.str53);
                  else
                  {
                      if((excp.startM >= 0) && (excp.startM < monthStr.length))
                          currentEvent.concat(monthStr[excp.startM]);
                      else
                          currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
                      currentEvent.concat(KitConst.str54);
                  }
                  // The week was stored in startD. 255 prints KitConst.str55, 6 (last seven days)
                  // prints KitConst.str56, and any other week prints its number between
                  // KitConst.str57 and KitConst.str54.
                  if(((excp.startD==255)?1:0)!=0)
                       currentEvent.concat(KitConst.str55);
                  else if(((excp.startD==6)?1:0)!=0)
                       currentEvent.concat(KitConst.str56);
                  else
                  {
                       currentEvent.concat(KitConst.str57);
                       currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
                       currentEvent.concat(KitConst.str54);        
                  }
                  if(((excp.startDow==255)?1:0)!=0)
                        currentEvent.concat(KitConst.str86);
                  else if((excp.startDow >= 1) && (excp.startDow <= dowStr.length))
                        currentEvent.concat(dowStr[excp.startDow - 1]);
                  else
                        currentEvent.concat(Sys_n.intStr(excp.startDow, Sys.context));
                  break;
            }
            currentEvent.concat(KitConst.str48); 
            currentEvent.concat(KitConst.str89);       
            break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
            currentEvent.concat(dowStr[eventVal - 1]);
            currentEvent.concat(KitConst.str48);
            currentEvent.concat(KitConst.str89);       
            break;
      // Cases 8 and 9 return right after appending, so they skip the time suffix and the changed()
      // notification at the end of this method.
      case 8:
            currentEvent.concat(KitConst.str87);
            return;
      case 9:
            currentEvent.concat(KitConst.str88);
            return;
      default:
            currentEvent.concat(KitConst.str89);
            break;
      }   
      // The h:m:s suffix comes from excp, so the caller must have filled the entry time before
      // calling.
      if(((excp.entryH<10?1:0))!=0)
         currentEvent.concat(KitConst.str43);
      currentEvent.concat(Sys_n.intStr(excp.entryH, Sys.context));
      currentEvent.concat(KitConst.str82);
      if(((excp.entryM<10?1:0))!=0)
         currentEvent.concat(KitConst.str43);
      currentEvent.concat(Sys_n.intStr(excp.entryM, Sys.context));
      currentEvent.concat(KitConst.str82);
      if(((excp.entryS<10?1:0))!=0)
         currentEvent.concat(KitConst.str43);
      currentEvent.concat(Sys_n.intStr(excp.entryS, Sys.context));
      changed(KitConst.slotBACSvrSchAnalog_currentEvent);
   }

   /**
    * Sets the defaults used before start(). Instance number and lastInstanceNumber are -1 (nothing
    * registered), firmwareMatched is 0 (execute stays idle), the status check runs every 5 s, and
    * evaluation runs every 1 s.
    */
   public void _iInit()
   {
      super._iInit();
      
      type = KitConst.typeBACSvrSchAnalog;
      instanceNumber = -1;
      // The text buffers are given fixed capacities here: 64 for the name and 256 for each event
      // string.
      objName._iInit(64);
      objName.copyFromStr(KitConst.str5);
      out = 0;
      currentEvent._iInit(256);
      currentEvent.copyFromStr(KitConst.str5);
      nextEventTime._iInit(256);
      nextEventTime.copyFromStr(KitConst.str5);
      nextEventSeconds = 0;
      nextOut = 0;
      firmwareMatched = 0;
      nextTemp._iInit();
      checkStateCounter = 0L;
      checkStateTimeout = 5L;  
      lastInstanceNumber = -1;
      updateCounter = 0L;
      updateTimeout = 1L;  
      regPointFailed = (byte)0;
      initObjName = (byte)0;
      onPointUpdate = (byte)0;
      started = (byte)0;
      startupWrite = (byte)1;
      excpTemp._iInit();
      nextDT._iInit();
 
   }
}
