/*
 * Times a start or stop command ahead of a scheduled event and learns how fast the space heats,
 * cools or drifts. Once per clock minute, execute runs calculate, which works in four steps. First
 * it learns from the mode the previous minute ended in. Then it picks a program mode and a lead
 * time from the gap between the space temperature and the comfort limits. Next it derives the
 * command time and switches to an in-process mode when that time arrives, and last it drives the
 * start and stop bool outputs. These steps share state through fields: programMode and
 * lastProgramMode, leadTime, the times and temperatures captured when a command fires, and the
 * scratch DateTime objects dt, dt_earlier and now. Changes to the user-defined rate slots reset
 * the working rates that the analysis keeps averaging, and second counts are mirrored into date
 * text buffers by setScheduleDateStr.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class OptimizedStartStop extends Component
{
  public OptimizedStartStop()
  {
  }

  /**
   * Compared only with 1 and 0: 1 pairs with upperComfortLimit and the cooling rates, 0 with
   * lowerComfortLimit and the heating rates.
   */
  public byte heatCoolMode;
  /**
   * Date text of when a working rate was last reset from its user-defined value.
   */
  public Buf parameterResetTime = new Buf();
  public byte startDone;
  /**
   * Starts fired today; reaching maxStartPerDay sets startDone, and calculate zeroes both on a new
   * local day.
   */
  public int currentStartPerDay;
  public int maxStartPerDay;
  public byte startEnable;
  public byte stopEnable;
  /**
   * A start is only computed while this is 0 and a stop only while it is not 0; start analysis
   * also accepts 1, and stop analysis 0, in place of reaching the comfort limit.
   */
  public byte scheduleStatus;
  public Buf nextEventTime = new Buf();
  /**
   * Event time in whole seconds, decoded by multiplying by 1000000000 before fromNanos; 0 makes
   * changed write the nextEventTime text from 1 second instead.
   */
  public long nextEventSecond;
  /**
   * 1 makes the next event a start; any other value is treated as a stop.
   */
  public byte nextEventValue;
  public float outsideTemp;
  public float spaceTemp;
  public byte startTimeCommand;
  public byte stopTimeCommand;
  public Buf message = new Buf();

  public float upperComfortLimit;
  public float lowerComfortLimit;
  public byte dynamicParameterAdjust;
  /**
   * Weight of the old rate in the learning average: with 2, a new observation counts one third.
   */
  public int oldParameterMultiplier;
  public byte earliestStartHour;
  public byte earliestStartMinute;
  public byte earliestStopHour;
  public byte earliestStopMinute;
  /**
   * User-entered rates; changed copies each into the matching working rate below, which leadTime
   * uses and the analysis overwrites.
   */
  public float drifttimePerDegreeCoolingUserDefined;
  public float drifttimePerDegreeHeatingUserDefined;
  public float runtimePerDegreeCoolingUserDefined;
  public float runtimePerDegreeHeatingUserDefined;
  public float drifttimePerDegreeCooling;
  public float drifttimePerDegreeHeating;
  public float runtimePerDegreeCooling;
  public float runtimePerDegreeHeating;
  public Buf lastStartTime = new Buf();
  /**
   * Seconds when the last start command fired; the start analysis measures from here to now.
   */
  public long lastStartTimeSecond;
  public Buf lastStopTime = new Buf();
  public long lastStopTimeSecond;
  public float outsideTempAtBeginning;
  public float spaceTempAtBeginning;
  public Buf calculatedCommandTime = new Buf();
  /**
   * Seconds at which the pending command is due; control writes nextEventSecond here when no start
   * or stop is pending.
   */
  public long calculatedCommandTimeSecond;

  public static StrRef progmode;

  /**
   * Values the code uses: 0 idle, 1 waiting for the start command time, 2 start fired, 3 waiting
   * for the stop command time, 4 stop fired.
   */
  public byte programMode;
  public static StrRef earliestOptionsStr;

  /**
   * 1 bounds the start command by earliestStartDuration minutes before the event; any other value
   * bounds it by earliestStartHour and earliestStartMinute today.
   */
  public byte earliestStartOptions;
  public int earliestStartDuration;
  public int lastDay;
  /**
   * heatCoolMode captured when the stop lead time is computed and when the stop fires; stop
   * analysis and the stop output use it, so a later heatCoolMode change does not alter them.
   */
  public byte controlModeAtBeginning;
  /**
   * Set to 1 once a run has been learned from; updateControlOutput resets it to 0 whenever the
   * mode is neither 2 nor 4.
   */
  public byte analysisComplete;
  public float observedMinutesPerDegree;
  public float spaceTempChange;
  /**
   * Minutes before the event at which to command; control converts it at 60000000000 nanoseconds
   * per minute.
   */
  public int leadTime;
  public long optimizedRuntimeMinutes;
  /**
   * programMode as left at the end of the previous calculation; analysis reads it because this
   * minute's calculation may already have moved programMode on.
   */
  public int lastProgramMode;
  public long lastResetTime;
  public int lastMinute ;


// Constants
  public static byte ACTIVE;
  public static byte INACTIVE;
  public static byte START;
  public static byte STOP;
  public static byte DISABLED;
  public static byte ENABLED;
  public static byte COOLING;
  public static byte HEATING;

// Program Mode
  public static int NO_CALCULATION;
  public static int START_CALCULATION;
  public static int START_IN_PROCESS;
  public static int STOP_CALCULATION;
  public static int STOP_IN_PROCESS;

  /**
   * Indexed by month minus one, so DateTime months must run 1 to 12.
   */
  public static StrRef[] month = {
    KitConst.str43,
    KitConst.str44,
    KitConst.str45,
    KitConst.str46,
    KitConst.str47,
    KitConst.str48,
    KitConst.str49,
    KitConst.str50,
    KitConst.str51,
    KitConst.str52,
    KitConst.str53,
    KitConst.str54
  };

  /**
   * Scratch DateTime objects shared across methods; setScheduleDateStr overwrites dt, so callers
   * reload dt after it, and now is set once per calculate and read by analysis and control.
   */
  public DateTime dt = new DateTime();
  public DateTime dt_earlier = new DateTime();

  public DateTime now = new DateTime();
  public DateTimeServiceStd dtserv;
  /**
   * Last handled clock reading packed as hour*100+minute, so 14:05 is 1405.
   */
  public int lastmins;


  /**
   * Primes lastmins with the minute alone, so the first execute calculates at once unless the hour
   * is 0, when hour*100+minute equals the minute and calculation waits for the next minute.
   */
  public void start()
  {

    dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd); 

    if (dtserv != null) lastmins= dtserv.minute & 0xff;
 
  }



  /**
   * The four slots named by str104 to str107 each rebuild their text buffer from the matching
   * seconds field and return. The four named by str108 to str111 copy a user-defined rate into its
   * working rate and then stamp parameterResetTime.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);

    boolean needParameterReset=false;
 

    if(Str_n.equals(slot.name,KitConst.str104,Sys.context) != 0){
          if(nextEventSecond==0){
             // Passing 1 instead of 0 gets past setScheduleDateStr's zero check, so the text is
             // still rewritten.
             setScheduleDateStr( nextEventTime,(long) 1,(byte) 1);
          }else{
             setScheduleDateStr(nextEventTime,nextEventSecond,(byte) 1);
          }
          // Marks the text slot changed because its buffer was filled in place rather than through
          // a slot setter.
          changed(KitConst.slotOptimizedStartStop_nextEventTime);
        return; 
    }else if(Str_n.equals(slot.name,KitConst.str105,Sys.context) != 0){
          if(calculatedCommandTimeSecond==0){
             setScheduleDateStr( calculatedCommandTime,(long) 1,(byte) 1);
          }else{
             setScheduleDateStr(calculatedCommandTime,calculatedCommandTimeSecond,(byte) 1);
          }
          changed(KitConst.slotOptimizedStartStop_calculatedCommandTime);
        return; 
    }else if(Str_n.equals(slot.name,KitConst.str106,Sys.context) != 0){
          if(lastStartTimeSecond==0){
             setScheduleDateStr(lastStartTime,(long) 1,(byte) 1);
          }else{
             setScheduleDateStr(lastStartTime,lastStartTimeSecond,(byte) 1);
          }
          changed(KitConst.slotOptimizedStartStop_lastStartTime);
        return; 
    }else if(Str_n.equals(slot.name,KitConst.str107,Sys.context) != 0){
          if(lastStopTimeSecond==0){
             setScheduleDateStr(lastStopTime,(long) 1,(byte) 1);
          }else{
             setScheduleDateStr(lastStopTime,lastStopTimeSecond,(byte) 1);
          }
          changed(KitConst.slotOptimizedStartStop_lastStopTime);
        return; 
    }else if(Str_n.equals(slot.name,KitConst.str108,Sys.context) != 0){

        // Replaces the working rate with the user value, discarding what the analysis had learned
        // for it.
        setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeCooling,drifttimePerDegreeCoolingUserDefined);
         needParameterReset=true;

    }else if(Str_n.equals(slot.name,KitConst.str109,Sys.context) != 0){
        setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeHeating,drifttimePerDegreeHeatingUserDefined);
         needParameterReset=true;
    }else if(Str_n.equals(slot.name,KitConst.str110,Sys.context) != 0){
        setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeCooling,runtimePerDegreeCoolingUserDefined);
         needParameterReset=true;
    }else if(Str_n.equals(slot.name,KitConst.str111,Sys.context) != 0){
        setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeHeating,runtimePerDegreeHeatingUserDefined);
         needParameterReset=true;
    }

    if(needParameterReset == true){
          // Looked up again because changed can run before start or execute has found the service.
          dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

          // nanos divided by 1000000000 gives the seconds setScheduleDateStr expects; without the
          // service the text keeps its old contents, but the slot is still reported changed.
          if(dtserv!=null) setScheduleDateStr(parameterResetTime,dtserv.nanos/ (long)1000000000,(byte) 1);
          changed(KitConst.slotOptimizedStartStop_parameterResetTime);
    }


  }

  /**
   * Runs calculate at most once per clock minute, and not at all until the service is found.
   */
  public void execute()
  {

  if(dtserv==null){  //dt service was not located yet, so look again until found
      dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
 
   }
 
  if(dtserv!=null){

    //only need to calculate once per minute.
   //formula: 
   // mins = hour*100+mins  then compare against lastmins.  only execute once per min.
   
     if(lastmins != (dtserv.hour&0xff)*100 + (dtserv.minute&0xff) ){
     // time is new
      lastmins=(dtserv.hour&0xff)*100 + (dtserv.minute&0xff);
  
        calculate();

     }

  }

  } 


  /**
   * dtserv must be non-null, which execute ensures; now is refreshed first because every later
   * step compares against it.
   */
  public void calculate()
   {
       int today;
  // Check to see if cutoff has been reached
  // yyyymmdd as one integer
  // Converted from UTC time stamp

       now.utcOffset=dtserv.utcOffset;
       now.fromNanos(dtserv.now());

       // yyyymmdd packed into one int, so month 3, day 7 contributes 307.
       today = (now.year&0xffff)*10000 + (now.month&0xff)*100 + (now.day&0xff);

       // lastDay starts at 0, so the first calculation also clears startDone and the start count.
       if (((startEnable == 0) || (lastDay != today)))
       {
           // cutoff has passed, automatically set to inactive
           setBool(KitConst.slotOptimizedStartStop_startDone,(byte) 0);
           setInt(KitConst.slotOptimizedStartStop_currentStartPerDay, 0);
       }
       lastDay = today;

  // 1. Analysis of previous calculation results based off of data sent for last calculation
       performStartStopAnalysis();

  // 2. Calculations based off of current settings
       performStartStopCalculation();

  // 3. Adjust control outputs based off of calculations
       performStartStopControl();

  // 4. Adjust control outputs
       updateControlOutput();

       // Saved after all steps so the next minute's analysis sees the mode this minute ended in.
       lastProgramMode = programMode  & 0xff;
   }

  /**
   * Learns from the run in process during the previous minute, only while dynamicParameterAdjust
   * is 1 and no update has yet been made.
   */
  public void performStartStopAnalysis()
  {

 // Conditions for analysis to be performed:
 // - dynamicParameterAdjust is set to true
 // - analysisComplete is false
 // - if lastProgramMode is START_IN_PROCESS perform start analysis,
 //   else if lastProgramMode is STOP_IN_PROCESS perform stop analysis

      if (dynamicParameterAdjust != 1 || analysisComplete != 0)
      {
          return;
      }
      if (lastProgramMode == 2)
      {
          handleStartAnalysis();

      }
      else if (lastProgramMode == 4)
      {
          handleStopAnalysis(); 

      }
  }

  /**
   * Once the temperature has moved toward comfort since the start command, folds the observed rate
   * into the working runtime rate. Example with weight 2: old rate 10 and a span of 12 from
   * Util.compareDateTime over a 0.75 degree drop give 16, so the new rate is (10*2+16)/3 = 12.
   */
  public void handleStartAnalysis()
   {
      if (isCoolingAnalysis() != 0)
      {
          // Check for change in space temperature
          if (spaceTemp < spaceTempAtBeginning && (spaceTemp <= upperComfortLimit || (scheduleStatus  & 0xff) == 1))
          {
              spaceTempChange = spaceTempAtBeginning - spaceTemp;
              // Calculate how long it took for temp to change
              dt.utcOffset=dtserv.utcOffset;
              // Measured from the stored start-command seconds to now, which calculate set.
              dt.fromNanos(lastStartTimeSecond * 1000000000L);
 		 
              optimizedRuntimeMinutes = teltaria.vm.easyioEnergy.Util.compareDateTime(dt, now);
              observedMinutesPerDegree = optimizedRuntimeMinutes / spaceTempChange;
              // Weighted average of old parameter and observed value
              setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeCooling, (runtimePerDegreeCooling * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1));
              // Blocks further learning until updateControlOutput clears it outside modes 2 and 4.
              analysisComplete = 1;

              // The message holds the current service date, the zero-padded hour and minute, then
              // the space temperature.
              Util.clearbuff(message);
              message.clear();
	      Util.writebuff(message, KitConst.str112);
	      Util.writebuff(message, Sys_n.intStr(dtserv.day&0xff,Sys.context));
	      Util.writebuff(message, KitConst.str42);
	      Util.writebuff(message, month[(dtserv.month&0xff)-1]);
	      Util.writebuff(message, KitConst.str42);
	      Util.writebuff(message, Sys_n.intStr(dtserv.year%100,Sys.context));
	      Util.writebuff(message, KitConst.str8);
              if ((dtserv.hour&0xff) <10){

           Util.writebuff(message, KitConst.str41);
              } 
           Util.writebuff(message, Sys_n.intStr(( dtserv.hour&0xff),Sys.context));
           Util.writebuff(message, KitConst.str89);
              if((dtserv.minute&0xff)<10){

            Util.writebuff(message, KitConst.str41);
              }
            Util.writebuff(message, Sys_n.intStr((dtserv.minute&0xff),Sys.context));
            Util.writebuff(message, KitConst.str113);
            Util.writebuff(message, Sys_n.floatStr( spaceTemp,Sys.context));
            Util.writebuff(message, KitConst.str11);
            
             changed(KitConst.slotOptimizedStartStop_message);
              
          }
      }
      else
      {
          // Heating run: the rise must be strict, and it ends at the lower limit or when the
          // schedule is on.
          if (spaceTemp > spaceTempAtBeginning && (spaceTemp >= lowerComfortLimit || (scheduleStatus  & 0xff) == 1))
          {
              spaceTempChange = spaceTemp - spaceTempAtBeginning;
              dt.utcOffset=dtserv.utcOffset;
              dt.fromNanos(lastStartTimeSecond * 1000000000L);
              optimizedRuntimeMinutes = teltaria.vm.easyioEnergy.Util.compareDateTime(dt, now);
              observedMinutesPerDegree = optimizedRuntimeMinutes / spaceTempChange;
              // Weighted average of old parameter and observed value
              setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeHeating,(runtimePerDegreeHeating * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1));
              analysisComplete = 1;

              Util.clearbuff(message);
              message.clear();
	      Util.writebuff(message, KitConst.str112);
	      Util.writebuff(message, Sys_n.intStr(dtserv.day&0xff,Sys.context));
	      Util.writebuff(message,KitConst. str42);
	      Util.writebuff(message, month[(dtserv.month&0xff)-1]);
	      Util.writebuff(message, KitConst.str42);
	      Util.writebuff(message, Sys_n.intStr(dtserv.year%100,Sys.context));
	      Util.writebuff(message, KitConst.str8);
              if ((dtserv.hour&0xff) <10){

           Util.writebuff(message, KitConst.str41);
              } 
           Util.writebuff(message, Sys_n.intStr(( dtserv.hour&0xff),Sys.context));
           Util.writebuff(message, KitConst.str89);
              if((dtserv.minute&0xff)<10){

            Util.writebuff(message, KitConst.str41);
              }
            Util.writebuff(message, Sys_n.intStr((dtserv.minute&0xff),Sys.context));
            Util.writebuff(message, KitConst.str113);
            Util.writebuff(message, Sys_n.floatStr( spaceTemp,Sys.context));
            Util.writebuff(message, KitConst.str11);
              
            changed(KitConst.slotOptimizedStartStop_message);
          }
      }

 }

  /**
   * A run counts as cooling only when it began above upperComfortLimit; exactly at the limit it
   * counts as heating.
   */
  public byte isCoolingAnalysis()
  {
      if (spaceTempAtBeginning <= upperComfortLimit)
      {
          return (byte) 0;
      }
      else
      {
          return (byte) 1;
      }
   }

  /**
   * Learns drift rates from the run since the stop command.
   */
  public void handleStopAnalysis()
  {
  // Perform analysis
  if (controlModeAtBeginning == 0)
  {
      // If not comfortable or change in temp, stop early
      if (spaceTemp < spaceTempAtBeginning && (spaceTemp <= lowerComfortLimit || (scheduleStatus  & 0xff) == 0))
      {
          spaceTempChange = spaceTempAtBeginning - spaceTemp;

          dt.utcOffset=dtserv.utcOffset;
          dt.fromNanos(lastStopTimeSecond * 1000000000L);
          optimizedRuntimeMinutes = teltaria.vm.easyioEnergy.Util.compareDateTime(dt, now);
          observedMinutesPerDegree = optimizedRuntimeMinutes / spaceTempChange;

          // Weighted average of old parameter and observed value
          setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeHeating, ((drifttimePerDegreeHeating * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1)));
          analysisComplete = 1;
        
	  Util.clearbuff(message);
	  message.clear();
	  Util.writebuff(message, KitConst.str114);
	  Util.writebuff(message, Sys_n.intStr(dtserv.day&0xff,Sys.context));
	  Util.writebuff(message, KitConst.str42);
	  Util.writebuff(message, month[(dtserv.month&0xff)-1]);
	  Util.writebuff(message, KitConst.str42);
	  Util.writebuff(message, Sys_n.intStr(dtserv.year%100,Sys.context));
	  Util.writebuff(message, KitConst.str8);
	  if ((dtserv.hour&0xff) <10){

	     Util.writebuff(message, KitConst.str41);
	  } 
	     Util.writebuff(message, Sys_n.intStr(( dtserv.hour&0xff),Sys.context));
	     Util.writebuff(message, KitConst.str89);
	  if((dtserv.minute&0xff)<10){

	      Util.writebuff(message, KitConst.str41);
	  }
	  Util.writebuff(message, Sys_n.intStr((dtserv.minute&0xff),Sys.context));
	  Util.writebuff(message, KitConst.str113);
	  Util.writebuff(message, Sys_n.floatStr( spaceTemp,Sys.context));
	  Util.writebuff(message, KitConst.str11);
        
          changed(KitConst.slotOptimizedStartStop_message);

      }
  }
  else
  {
      // Cooling stop: the space must have warmed strictly and either reached the upper limit or
      // seen the schedule off; the result feeds drifttimePerDegreeCooling.
      if (spaceTemp > spaceTempAtBeginning && (spaceTemp >= upperComfortLimit || (scheduleStatus  & 0xff) == 0))
      {
          spaceTempChange = spaceTemp - spaceTempAtBeginning;
          dt.utcOffset=dtserv.utcOffset;
          dt.fromNanos(lastStopTimeSecond * 1000000000L);
          optimizedRuntimeMinutes = teltaria.vm.easyioEnergy.Util.compareDateTime(dt, now);
          observedMinutesPerDegree = optimizedRuntimeMinutes / spaceTempChange;

          // Weighted average of old parameter and observed value
          setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeCooling,(drifttimePerDegreeCooling * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1));
          analysisComplete = 1;

	  Util.clearbuff(message);
	  message.clear();
	  Util.writebuff(message, KitConst.str114);
	  Util.writebuff(message, Sys_n.intStr(dtserv.day&0xff,Sys.context));
	  Util.writebuff(message, KitConst.str42);
	  Util.writebuff(message, month[(dtserv.month&0xff)-1]);
	  Util.writebuff(message, KitConst.str42);
	  Util.writebuff(message, Sys_n.intStr(dtserv.year%100,Sys.context));
	  Util.writebuff(message, KitConst.str8);
	  if ((dtserv.hour&0xff) <10){

	      Util.writebuff(message, KitConst.str41);
	  } 
	  Util.writebuff(message, Sys_n.intStr(( dtserv.hour&0xff),Sys.context));
	  Util.writebuff(message, KitConst.str89);
	  if((dtserv.minute&0xff)<10){

	      Util.writebuff(message, KitConst.str41);
	  }
	  Util.writebuff(message, Sys_n.intStr((dtserv.minute&0xff),Sys.context));
	  Util.writebuff(message, KitConst.str113);
	  Util.writebuff(message, Sys_n.floatStr( spaceTemp,Sys.context));
	  Util.writebuff(message, KitConst.str11);
          changed(KitConst.slotOptimizedStartStop_message);

      }
  }


  }

  /**
   * Works only when the next event falls on the same local day as now; otherwise programMode drops
   * to 0, which makes control use the event time itself as the command time.
   */
  public void performStartStopCalculation()
  {
      // Only calculate when the next event is today
  // Set programMode based on upcoming start or stop, calculate how much leadup/drift
  // time will be needed in minutes
  dt.utcOffset=dtserv.utcOffset;
  // dt gets the service offset so the day comparison is in local time on both sides.
  dt.fromNanos(nextEventSecond * 1000000000L);
 
  // yyyymmdd for both dates being compared
  if ((dt.year&0xffff)*10000 + (dt.month&0xff)*100 + (dt.day&0xff) != 
      (now.year&0xffff)*10000 + (now.month&0xff)*100 + (now.day&0xff))
   {
      setInt(KitConst.slotOptimizedStartStop_programMode, 0);

      return;
   }

    // Decide if next event is a start or stop

      if (nextEventValue == 1)
      {
          performStartCalculation();

      }
      else
      {
          performStopCalculation();

      }
   }

  /**
   * Sets mode 1 and a lead time in proportion to how far the space is outside comfort. Example for
   * cooling: space 80, upper limit 77, rate 10 gives 1 + (int)(3*10) = 31; the cast truncates, so
   * 79.5 gives 26.
   */
  public void performStartCalculation()
   {
        // If start is not enabled or the schedule is already on
      if (startEnable != 1 || (scheduleStatus  & 0xff) == 1)
      {
          setInt(KitConst.slotOptimizedStartStop_programMode, 0);

          return;
      }

  // After the daily start limit is reached, the mode is kept but leadTime becomes 0.
  if (startDone != 0)
  {
      leadTime = 0;

      return;
  }

  // If mode is currently not in progress
      if ((programMode  & 0xff) != 2)
      {
          setInt(KitConst.slotOptimizedStartStop_programMode, 1);

          // Cooling or Heating
          // If already comfortable
          if (heatCoolMode == 1 && spaceTemp > upperComfortLimit)
          {
              // The added 1 gives at least one minute of lead whenever the space is outside
              // comfort.
              leadTime = 1 + (int) ((spaceTemp - upperComfortLimit) * runtimePerDegreeCooling);

          }
          else if (heatCoolMode == 0 && spaceTemp < lowerComfortLimit)
          {
              leadTime = 1 + (int) ((lowerComfortLimit - spaceTemp) * runtimePerDegreeHeating);

          }
          else
          {
              leadTime = 0;

          }
      }
  }

  /**
   * Sets mode 3 and a drift lead time, unless stopping is disabled, the schedule is already off,
   * or the stop is in process.
   */
  public void performStopCalculation()
  {
      if (stopEnable != 1 || (scheduleStatus  & 0xff) == 0)
      {
          setInt(KitConst.slotOptimizedStartStop_programMode, 0);

          return;
      }

  if ((programMode  & 0xff) == 4)
  {
      leadTime = 0;

      return;
  }
  setInt(KitConst.slotOptimizedStartStop_programMode, 3);

      // At or below lowerComfortLimit, leadTime and controlModeAtBeginning keep their previous
      // values.
      if (spaceTemp > lowerComfortLimit)
      {
          controlModeAtBeginning = heatCoolMode;
          if (heatCoolMode == 0)
          {
              leadTime = (int) ((spaceTemp - lowerComfortLimit) * drifttimePerDegreeHeating);
          }
          else
          {
              // No 1 is added here; a space above upperComfortLimit gives a negative lead: 79 with
              // limit 77 and rate 10 gives -20, which puts the command after the event, where the
              // event-time check fires first.
              leadTime = (int) ((upperComfortLimit - spaceTemp) * drifttimePerDegreeCooling);

          }
      }
  }

  /**
   * Turns leadTime into calculatedCommandTimeSecond with an earliest-time floor, and fires the
   * pending start or stop when now reaches that time or the event itself.
   */
  public void performStartStopControl()
  {
    // For start calculation, get upcoming occurrence and subtract leadTime
  // For stop calculation, wait until within the optimal stop period

  if ((programMode  & 0xff) != 1 && (programMode  & 0xff) != 3)
  {
      // Assign the time at which that event is going to occur (nextEventTime)
      setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, nextEventSecond);

      return;
  }


  dt.utcOffset=dtserv.utcOffset;
  dt.fromNanos(nextEventSecond * 1000000000L);

  // command time is the event time minus the lead time
  long commandNanos = dt.toNanos() - (long) (leadTime) * 60000000000L;
 
  dt.fromNanos(commandNanos);

  // calculate the earliest start time
  if ((earliestStartOptions  & 0xff) == 1)
  {
      dt_earlier.utcOffset=dtserv.utcOffset;
      dt_earlier.fromNanos(nextEventSecond * 1000000000L - (long)(earliestStartDuration) * 60000000000L);
  }
  else
  {
      // otherwise, just take the current day and get earliest start from provided times
      dt_earlier.utcOffset=dtserv.utcOffset;
      // Today's date from now with hour and minute replaced; the remaining fields are those of
      // now.
      dt_earlier.fromNanos(now.toNanos());

      dt_earlier.hour = (byte)(earliestStartHour & 0xff);
      dt_earlier.minute = (byte)(earliestStartMinute & 0xff);
  }

  // With option 1 and duration 60 before a 07:00 event, the earliest time is 06:00, so 06:29
  // stands, while a lead of 90 gives 05:30 and is raised to 06:00.
  if (dt.toNanos() < dt_earlier.toNanos())
  {
      dt.utcOffset=dt_earlier.utcOffset;
      dt.fromNanos(dt_earlier.toNanos());
      commandNanos = dt.toNanos();

  }

  // Sets the selected time 
  setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, commandNanos /(long) 1000000000);

  // Reload the calculated command time
  dt.fromNanos(calculatedCommandTimeSecond * 1000000000L);

  // dt was reloaded from calculatedCommandTimeSecond, which relies on setLong having written the
  // field. Stops also have a floor at today's earliestStopHour:earliestStopMinute, 16:00 by
  // default, so a lead of 180 before an 18:00 event gives 15:00, raised to 16:00.
  if ((programMode  & 0xff) == 3)
  {
      // calculate the earliest stop time
      dt_earlier.utcOffset=dtserv.utcOffset;
      dt_earlier.fromNanos(now.toNanos());
      dt_earlier.hour = (byte)(earliestStopHour & 0xff); 
      dt_earlier.minute = (byte)(earliestStopMinute & 0xff);

  // Sets the selected time 
      if (dt.toNanos() < dt_earlier.toNanos())
      {
          dt.utcOffset=dt_earlier.utcOffset;
          dt.fromNanos(dt_earlier.toNanos());
          setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, dt.toNanos() / 1000000000);

      }
  }

  // The event-time test fires even when the command time lies after the event.
  if (now.toNanos() >= dt.toNanos() || now.toNanos() >= nextEventSecond * 1000000000L)
  {
      // The count is compared after setInt has updated the field, so with maxStartPerDay 2 the
      // second start of the day sets startDone.
      if ((programMode  & 0xff) == 1)
      {
          // Increase current starts per day by 1
          setInt(KitConst.slotOptimizedStartStop_currentStartPerDay, currentStartPerDay + 1);
          // If current starts have reached defined maximum, set startDone
          if (currentStartPerDay >= maxStartPerDay)
          {
              setBool(KitConst.slotOptimizedStartStop_startDone,(byte) 1);

          }
          // Mode 2 makes the next minute's analysis measure this run; lastStartTimeSecond comes
          // from the service clock in whole seconds.
          setInt(KitConst.slotOptimizedStartStop_programMode, 2);

          // Set last start time to valid time
          setLong(KitConst.slotOptimizedStartStop_lastStartTimeSecond, dtserv.now() / 1000000000L);

          setScheduleDateStr(lastStartTime, lastStartTimeSecond, (byte) 1);
          changed(KitConst.slotOptimizedStartStop_lastStartTime);

          // These temperatures at the moment of firing are the baseline the analysis compares
          // against.
          setFloat(KitConst.slotOptimizedStartStop_spaceTempAtBeginning, spaceTemp);
          setFloat(KitConst.slotOptimizedStartStop_outsideTempAtBeginning, outsideTemp);

          Util.clearbuff(message);
          message.clear();
          // Reloaded because setScheduleDateStr overwrote dt; the message shows the event time,
          // not the firing time.
          dt.fromNanos(nextEventSecond * 1000000000L);
          Util.writebuff(message, KitConst.str115);
	  Util.writebuff(message, Sys_n.intStr(dt.day&0xff,Sys.context));
	  Util.writebuff(message, KitConst.str42);
	  Util.writebuff(message, month[(dt.month&0xff)-1]);
	  Util.writebuff(message, KitConst.str42);
	  Util.writebuff(message, Sys_n.intStr((dt.year&0xffff)%100,Sys.context));
	  Util.writebuff(message, KitConst.str8);
	  if ((dt.hour&0xff)<10){

	      Util.writebuff(message, KitConst.str41);

	  }
	  Util.writebuff(message, Sys_n.intStr((dt.hour&0xff), Sys.context));
	  Util.writebuff(message, KitConst.str89);
	  if ((dt.minute&0xff)<10){

	      Util.writebuff(message, KitConst.str41);
	   }

	  Util.writebuff(message, Sys_n.intStr((dt.minute&0xff), Sys.context));
	  Util.writebuff(message, KitConst.str116);
	  Util.writebuff(message, Sys_n.floatStr( spaceTemp,Sys.context));
	  Util.writebuff(message, KitConst.str11);
          changed(KitConst.slotOptimizedStartStop_message);


       }
      else
      {
          // Stop fires: same bookkeeping as a start, with mode 4 and controlModeAtBeginning
          // refreshed for the stop analysis and outputs.
          setInt(KitConst.slotOptimizedStartStop_programMode, 4);

          setLong(KitConst.slotOptimizedStartStop_lastStopTimeSecond, dtserv.now() / 1000000000L);
 
          setScheduleDateStr(lastStopTime, lastStopTimeSecond, (byte) 1);
            changed(KitConst.slotOptimizedStartStop_lastStopTime);


          setFloat(KitConst.slotOptimizedStartStop_spaceTempAtBeginning, spaceTemp);
          setFloat(KitConst.slotOptimizedStartStop_outsideTempAtBeginning, outsideTemp);
          controlModeAtBeginning = heatCoolMode;

          Util.clearbuff(message);
          message.clear();
          dt.fromNanos(nextEventSecond * 1000000000L);
          Util.writebuff(message, KitConst.str117);
         
	  Util.writebuff(message, Sys_n.intStr(dt.day&0xff,Sys.context));        
	  Util.writebuff(message, KitConst.str42);
	  Util.writebuff(message, month[(dt.month&0xff)-1]);
	  Util.writebuff(message, KitConst.str42);
	  Util.writebuff(message, Sys_n.intStr((dt.year&0xffff)%100,Sys.context));
	  Util.writebuff(message, KitConst.str8);
	  if ((dt.hour&0xff)<10){

	      Util.writebuff(message, KitConst.str41);
	  }
          Util.writebuff(message, Sys_n.intStr((dt.hour&0xff), Sys.context));
	  Util.writebuff(message, KitConst.str89);
	  if ((dt.minute&0xff)<10){

	      Util.writebuff(message, KitConst.str41);
	  }
	  Util.writebuff(message, Sys_n.intStr((dt.minute&0xff), Sys.context));


           Util.writebuff(message, KitConst.str116);
          Util.writebuff(message, Sys_n.floatStr( spaceTemp,Sys.context));
          Util.writebuff(message, KitConst.str11);

          changed(KitConst.slotOptimizedStartStop_message);
       }
   }
}

  /**
   * Drives the two bool outputs from programMode; modes other than 2 and 4 leave both null.
   */
  public void updateControlOutput()
  {
// Execute boolean of which mode to go in (start/stop)
  byte startValue;
  byte stopValue;
  // Teltaria bool slots use 0 for false, 1 for true and 2 for null, so 0x02 leaves an output null.
  startValue = 0x02;
  stopValue = 0x02;

  // Setting the outputs
  if ((programMode  & 0xff) == 2)
  {
      stopValue = 0x02;
      // Read outputs and decide if either need to be overridden
      if (heatCoolMode == 1 && spaceTemp > upperComfortLimit || heatCoolMode == 0 && spaceTemp < lowerComfortLimit)
      {
          // Reached only while the space is still outside comfort in the heatCoolMode direction
          // (&& binds before ||); at or inside the limit the start output is null.
          startValue = 0x01;

      }
      else
      {
          startValue = 0x02;

      }
      setBool(KitConst.slotOptimizedStartStop_startTimeCommand,startValue);
      setBool(KitConst.slotOptimizedStartStop_stopTimeCommand,stopValue);

  }
  else if ((programMode  & 0xff) == 4)
  {
      startValue = 0x02;
      // Uses controlModeAtBeginning so the direction matches the mode captured when the stop was
      // computed or fired.
      if (controlModeAtBeginning == 0 ? spaceTemp > lowerComfortLimit : spaceTemp < upperComfortLimit)
      {
          // stopTimeCommand is false while the space is above lowerComfortLimit when heating, or
          // below upperComfortLimit when cooling, and null once it reaches that limit.
          stopValue = 0x00;

      }
      else
      {
          stopValue = 0x02;

      }
      setBool(KitConst.slotOptimizedStartStop_stopTimeCommand,stopValue);
      setBool(KitConst.slotOptimizedStartStop_startTimeCommand,startValue);

  }
  else
  {
      startValue = 0x02;
      stopValue = 0x02;
      setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, stopValue);
      setBool(KitConst.slotOptimizedStartStop_startTimeCommand,startValue);
      // Cleared only in this branch, so after one update the rates stay fixed while the mode
      // remains 2 or 4.
      analysisComplete = 0;

  }


  }

  /**
   * Writes day, month name and two-digit year in local time, plus hour and minute when format is
   * not 0. Example: day 7, a year ending in 05, 9:04 gives 7, str42, the month name, str42, str41,
   * 5, then str8, 0, 9, str89, 0, 4. Buffers passed here get capacity 18 in _iInit.
   */
  public void setScheduleDateStr(Buf buf,  long seconds, byte format)
  {
      // converts the schedule output time to local date time
      // if format enabled, add on time (format:  HR:MIN)
   
      if(seconds==0 || dtserv==null) return;

      // The service's offset is used so the text shows local time; nothing is written while dtserv is null.
      dt.utcOffset=dtserv.utcOffset;
      dt.fromNanos(seconds * 1000000000L);
         
      Util.clearbuff(buf);
     buf.clear();
         Util.writebuff(buf, Sys_n.intStr(( dt.day&0xff ),Sys.context));
	 Util.writebuff(buf, KitConst.str42);
	 Util.writebuff(buf, month[(dt.month&0xff)-1]);
	 Util.writebuff(buf, KitConst.str42);
	 if (((dt.year&0xffff)%100)<10){

	     Util.writebuff(buf,KitConst.str41);
	 }
        Util.writebuff(buf, Sys_n.intStr( (dt.year&0xffff)%100, Sys.context));
        if (format != 0)
        {
            Util.writebuff(buf,KitConst.str8);
	    if ((dt.hour&0xff) <10){

	    Util.writebuff(buf,Sys_n.intStr(0, Sys.context));
            }
            Util.writebuff(buf, Sys_n.intStr(( dt.hour&0xff) ,Sys.context));
	    Util.writebuff(buf, KitConst.str89);
	    if ((dt.minute&0xff)<10){

	         Util.writebuff(buf,Sys_n.intStr(0, Sys.context));
 	    }

            Util.writebuff(buf, Sys_n.intStr((dt.minute&0xff) ,Sys.context));
        }
  }

   /**
    * Sets defaults: comfort band 68 to 77, every rate 10, weight 2, two starts per day, earliest
    * stop 16:00 and earliestStartDuration 60. Date buffers get capacity 18 and message 128, and
    * dtserv null makes execute look the service up.
    */
   public void _iInit()
   {
 super._iInit(); super.type =  KitConst.typeOptimizedStartStop;
heatCoolMode = (byte)0;
parameterResetTime._iInit(18); parameterResetTime.copyFromStr(KitConst.str2);
currentStartPerDay = 0;
maxStartPerDay = 2;
startEnable = (byte)0;
stopEnable = (byte)0;
scheduleStatus = (byte)0;
nextEventTime._iInit(18); nextEventTime.copyFromStr(KitConst.str2);
nextEventSecond = (long)0;
nextEventValue = (byte)0;
startTimeCommand = (byte)2;
stopTimeCommand = (byte)2;
message._iInit(128); message.copyFromStr(KitConst.str2);
upperComfortLimit = 77.0F;
lowerComfortLimit = 68.0F;
dynamicParameterAdjust = (byte)1;
oldParameterMultiplier = 2;
earliestStartHour = (byte)0;
earliestStartMinute = (byte)0;
earliestStopHour = (byte)16;
earliestStopMinute = (byte)0;
drifttimePerDegreeCoolingUserDefined = 10.0F;
drifttimePerDegreeHeatingUserDefined = 10.0F;
runtimePerDegreeCoolingUserDefined = 10.0F;
runtimePerDegreeHeatingUserDefined = 10.0F;
drifttimePerDegreeCooling = 10.0F;
drifttimePerDegreeHeating = 10.0F;
runtimePerDegreeCooling = 10.0F;
runtimePerDegreeHeating = 10.0F;
lastStartTime._iInit(18); lastStartTime.copyFromStr(KitConst.str2);
lastStartTimeSecond = (long)0;
lastStopTime._iInit(18); lastStopTime.copyFromStr(KitConst.str2);
lastStopTimeSecond = (long)0;
outsideTempAtBeginning = 0.0F;
spaceTempAtBeginning = 0.0F;
calculatedCommandTime._iInit(18); calculatedCommandTime.copyFromStr(KitConst.str2);
calculatedCommandTimeSecond = (long)0;
programMode = (byte)0;
earliestStartOptions = (byte)0;
earliestStartDuration = 60;
lastDay = 0;
analysisComplete = (byte)0;
observedMinutesPerDegree = 0.0F;
spaceTempChange = 0.0F;
leadTime = 0;
optimizedRuntimeMinutes = (long)0;
lastProgramMode = 0;
lastResetTime= (long)0;
lastMinute=0;
dt._iInit();
dt_earlier._iInit();
now._iInit();
dtserv= null;
lastmins = 0;
 }

} // class
