/*
 * Once per wall-clock minute, works out how far ahead of today's next scheduled start or stop
 * event to issue the command, and learns the minutes-per-degree rates it uses from what actually
 * happened. execute triggers calculate, which runs analysis, calculation, control and output in
 * that fixed order. Analysis reads lastProgramMode, so it acts on the mode left by the previous
 * pass. programMode carries the cycle: 0 idle, 1 or 3 while a start or stop time is being
 * computed, 2 or 4 after the command fired.
 */
package teltaria.vm.easyioFTSchedule;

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


  /**
   * 1 selects cooling and 0 heating in the lead-time and output logic; any other value takes the
   * cooling branch of performStopCalculation and neither branch elsewhere.
   */
  public byte heatCoolMode;

/**
 * Start stop info
 */

  public Buf parameterResetTime = new Buf();


  /**
   * Set once currentStartPerDay reaches maxStartPerDay; it blocks further start calculations until
   * calculate clears it on a new day or while startEnable is 0.
   */
  public byte startDone;

  /**
   * Count of starts fired today, incremented in performStartStopControl and reset to 0 by
   * calculate.
   */
  public int currentStartPerDay;

  public int maxStartPerDay;


  public byte startEnable;

  public byte stopEnable;

  /**
   * performStartCalculation only resets programMode when this is 1, and performStopCalculation
   * only resets it when this is 0; the analyses also accept 1 or 0 as an end condition.
   */
  public byte scheduleStatus;


  public Buf nextEventTime = new Buf();

  /**
   * Event time in whole seconds, multiplied by 1000000000 wherever it is fed to
   * DateTime.fromNanos.
   */
  public long nextEventSecond;

  /**
   * 1 routes the day's calculation to the start path; any other value goes to the stop path.
   */
  public byte nextEventValue;


  public float outsideTemp;

  public float spaceTemp;

  /**
   * Written by updateControlOutput: 1 while a start is in process and the space is still outside
   * the limit in the active direction, otherwise 2.
   */
  public byte startTimeCommand;

  /**
   * Written by updateControlOutput: 0 after a stop while the space is still on the comfortable
   * side being coasted on, otherwise 2.
   */
  public byte stopTimeCommand;

  /**
   * Status text rebuilt by the analysis and control steps; sized 128 bytes in _iInit.
   */
  public Buf message = new Buf();


  public float upperComfortLimit;

  public float lowerComfortLimit;

/**
 * Analysis parameters
 */

  public byte dynamicParameterAdjust;

  /**
   * Weight m given to the existing rate when blending in a new observation: new = (old*m +
   * observed)/(m+1).
   */
  public int oldParameterMultiplier;

  /**
   * With earliestStartOptions other than 1, a start command is never placed earlier than this hour
   * and minute on the current day.
   */
  public byte earliestStartHour;

  public byte earliestStartMinute;

  /**
   * A stop command is never placed earlier than this hour and minute on the current day.
   */
  public byte earliestStopHour;

  public byte earliestStopMinute;

  public float drifttimePerDegreeCoolingUserDefined;

  public float drifttimePerDegreeHeatingUserDefined;

  public float runtimePerDegreeCoolingUserDefined;

  public float runtimePerDegreeHeatingUserDefined;

  /**
   * Working rates in minutes per degree: runtime rates size start lead times, drift rates size
   * stop lead times, and the analysis step refines each one.
   */
  public float drifttimePerDegreeCooling;

  public float drifttimePerDegreeHeating;

  public float runtimePerDegreeCooling;

  public float runtimePerDegreeHeating;


  public Buf lastStartTime = new Buf();

  /**
   * Second at which the last start fired, taken from dtserv.now(); the start analysis measures
   * elapsed time from it.
   */
  public long lastStartTimeSecond;

  public Buf lastStopTime = new Buf();

  public long lastStopTimeSecond;


  /**
   * Temperatures captured when a start or stop fires; the analyses measure the change from
   * spaceTempAtBeginning.
   */
  public float outsideTempAtBeginning;

  public float spaceTempAtBeginning;



  public Buf calculatedCommandTime = new Buf();

  /**
   * Seconds value of the command time chosen by performStartStopControl, or nextEventSecond when
   * no calculation is active.
   */
  public long calculatedCommandTimeSecond;

/**
 * Internal variables
 */

  public static StrRef progmode;

  public byte programMode;


  public static StrRef earliestOptionsStr;

  /**
   * 1 bounds the start by earliestStartDuration minutes before the event; any other value bounds
   * it by earliestStartHour and earliestStartMinute.
   */
  public byte earliestStartOptions;

  public int earliestStartDuration;

  /**
   * Day stamp year*10000 + month*100 + day from the last calculate pass, used to spot a change of
   * day.
   */
  public int lastDay;

  /**
   * heatCoolMode captured when a stop is calculated or fired; it chooses which side the stop
   * analysis and stop output watch.
   */
  public byte controlModeAtBeginning;

  /**
   * Set to 1 after one analysis in a start or stop cycle, so the rate is blended only once;
   * cleared when the mode leaves 2 and 4.
   */
  public byte analysisComplete;

  public float observedMinutesPerDegree;

  public float spaceTempChange;

  /**
   * Minutes before the event at which the command should be issued.
   */
  public int leadTime;



  /**
   * Elapsed value returned by Util.compareDateTime since the last start or stop, used as minutes.
   */
  public long optimizedRuntimeMinutes;

  /**
   * programMode as it stood at the end of the previous calculate pass.
   */
  public int lastProgramMode;

  public long lastResetTime;

  public int lastMinute;

  public static byte ACTIVE;

  public static byte INACTIVE;

  public static byte START;

  public static byte STOP;

  public static byte DISABLED;

  public static byte ENABLED;

  public static byte COOLING;

  public static byte HEATING;

  public static int NO_CALCULATION;

  public static int START_CALCULATION;

  public static int START_IN_PROCESS;

  public static int STOP_CALCULATION;

  public static int STOP_IN_PROCESS;

  /**
   * Caches the date-time service and seeds lastmins from its minute.
   */
  public void start()
  {

    dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (dtserv != null) lastmins = (dtserv.minute & 0xFF);
  }


  /**
   * Reformats a date buffer when its seconds slot changes. Alternatively, copies one of the four
   * UserDefined rates into its working rate and stamps parameterResetTime with the current time.
   */
  public void changed(Slot slot)
  {
      boolean doIt = false;
    super.changed(slot);

    if (Str_n.equals(slot.name, KitConst.str74, Sys.context) != 0)
    {
      // setScheduleDateStr returns without writing for 0, so 1 is passed to still overwrite the
      // buffer.
      if (nextEventSecond == 0L) setScheduleDateStr(nextEventTime,1L, (byte)1);
      else
      setScheduleDateStr(this.nextEventTime, this.nextEventSecond, (byte)1);

      changed(KitConst.slotOptimizedStartStop_nextEventTime);
    }
    else if (Str_n.equals(slot.name, KitConst.str75, Sys.context) != 0)
    {
      if (calculatedCommandTimeSecond == 0L) setScheduleDateStr(calculatedCommandTime, 1L, (byte)1);
      else
      setScheduleDateStr(calculatedCommandTime, calculatedCommandTimeSecond, (byte)1);
      changed(KitConst.slotOptimizedStartStop_calculatedCommandTime);
    }
    else if (Str_n.equals(slot.name, KitConst.str76, Sys.context) != 0)
    {
      if (lastStartTimeSecond == 0L) setScheduleDateStr(lastStartTime, 1L, (byte)1);
      else
      setScheduleDateStr(this.lastStartTime, this.lastStartTimeSecond, (byte)1);
      changed(KitConst.slotOptimizedStartStop_lastStartTime);

    }
    else if (Str_n.equals(slot.name, KitConst.str77, Sys.context) != 0)
    {
      if (lastStopTimeSecond == 0L) setScheduleDateStr(lastStopTime,1L, (byte)1);
      else
      setScheduleDateStr(this.lastStopTime, this.lastStopTimeSecond, (byte)1);
      changed(KitConst.slotOptimizedStartStop_lastStopTime);
    }
    else if (Str_n.equals(slot.name, KitConst.str78, Sys.context) != 0)
    {
      setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeCooling, drifttimePerDegreeCoolingUserDefined);
      doIt = true;
    }
    else if (Str_n.equals(slot.name, KitConst.str79, Sys.context) != 0)
    {
      setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeHeating, drifttimePerDegreeHeatingUserDefined);
      doIt = true;
    }
    else if (Str_n.equals(slot.name, KitConst.str80, Sys.context) != 0)
    {
      setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeCooling, runtimePerDegreeCoolingUserDefined);
      doIt = true;
    }
     else if (Str_n.equals(slot.name, KitConst.str81, Sys.context) != 0)
    {
      setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeHeating, runtimePerDegreeHeatingUserDefined);
      doIt = true;
    }
        // Only the rate branches set doIt, so the reset stamp records when a working rate was last
        // overridden by hand.
        if (doIt)
        {
            dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
            // dtserv.nanos divided by 1000000000 gives the whole seconds setScheduleDateStr
            // expects.
            if (dtserv != null) setScheduleDateStr(parameterResetTime,dtserv.nanos/1000000000L, (byte) 1);
            changed(KitConst.slotOptimizedStartStop_parameterResetTime);
        }

    }

  /**
   * Looks the service up here if start did not find it. It calls calculate only when the clock's
   * hour*100+minute differs from lastmins, e.g. 14:05 gives 1405, so several executes within one
   * minute do one calculation.
   */
  public void execute()
  {

  if (dtserv == null) dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // recalculate once whenever the hhmm value changes
    if ((dtserv != null) && ((lastmins != (dtserv.hour & 0xFF) * 100 + (dtserv.minute & 0xFF))))
    {  lastmins = ((dtserv.hour & 0xFF) * 100 + (dtserv.minute & 0xFF));
        calculate();
    }
  }


  /**
   * Loads now from the service and resets the per-day start count on a new day or while starts are
   * disabled, then runs the four steps. It assumes dtserv is non-null, which execute checks before
   * calling.
   */
  public void calculate()
  {
     now.utcOffset = dtserv.utcOffset;
        now.fromNanos(dtserv.now());
    int today = (now.year &0xFFFF) * 10000 + (now.month &0xFF)*100 + (now.day &0xFF);

    if ((startEnable == 0) || (lastDay != today))
    {
      lastDay = today;
      setBool(KitConst.slotOptimizedStartStop_startDone, (byte)0);
      setInt(KitConst.slotOptimizedStartStop_currentStartPerDay, 0);
    }

    // Analysis runs first so it sees lastProgramMode from the previous pass; lastProgramMode is
    // updated only after output.
    performStartStopAnalysis();
    performStartStopCalculation();
    performStartStopControl();
    updateControlOutput();

    lastProgramMode = (programMode &0xFF);
  }


  /**
   * Blends an observation into a rate only when dynamic adjustment is exactly 1 and nothing has
   * been blended yet in this cycle; a previous mode of 2 means a start is running, 4 a stop.
   */
  public void performStartStopAnalysis()
  {
    if (dynamicParameterAdjust != 1) return;
    if (analysisComplete != 0) return;
    if (lastProgramMode == 2)
      handleStartAnalysis();
    else if (lastProgramMode == 4)
      handleStopAnalysis();
  }


  /**
   * Once the space has moved back toward comfort after a start, turns the elapsed time since
   * lastStartTimeSecond into minutes per degree and blends it into the runtime rate. Example with
   * weight 2: old rate 10 and 24 minutes for 2 degrees gives observed 12, new rate (20+12)/3 =
   * 10.67.
   */
  public void handleStartAnalysis()
  {
    if (isCoolingAnalysis() != 0)
    {
      // Requires a drop below the start temperature, so spaceTempChange is positive and the
      // division is never by zero; completion is reaching the upper limit or scheduleStatus being
      // 1.
      if ((spaceTemp < spaceTempAtBeginning) && ((spaceTemp <= upperComfortLimit) || (scheduleStatus == 1)))
      {
        spaceTempChange = spaceTempAtBeginning - spaceTemp;
        dt.utcOffset = dtserv.utcOffset;
        dt.fromNanos(lastStartTimeSecond * 1000000000L);

        optimizedRuntimeMinutes = Util.compareDateTime(dt, now);
        observedMinutesPerDegree = ((float)optimizedRuntimeMinutes / spaceTempChange);
        setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeCooling, (runtimePerDegreeCooling * (float)oldParameterMultiplier + observedMinutesPerDegree) / (float)(oldParameterMultiplier+1));
        analysisComplete = 1;

        // Message: KitConst.str82, then current day, month name, two-digit year, zero-padded hour
        // and minute, and space temperature, joined by the KitConst separators.
        Util.clearbuff(message);
        message.clear();
        Util.writebuff(message, KitConst.str82);
        Util.writebuff(message, Sys_n.intStr((dtserv.day &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str28);
        // month is indexed 0 to 11, so dtserv.month must be 1 to 12.
        Util.writebuff(message, month[(dtserv.month &0xFF)-1]);
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, Sys_n.intStr((dtserv.year%100), Sys.context));
        Util.writebuff(message, KitConst.str83);
        if ((dtserv.hour &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr((dtserv.hour &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str84);
        if ((dtserv.minute &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr((dtserv.minute &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str85);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str86);
        changed(KitConst.slotOptimizedStartStop_message);
      }
    }
    else
    {
      // Heating mirror: the space must rise above the start temperature and reach the lower limit,
      // or scheduleStatus must be 1.
      if ((spaceTemp > spaceTempAtBeginning) && ((spaceTemp >= lowerComfortLimit) || (scheduleStatus == 1)))
      {
        spaceTempChange = spaceTemp - spaceTempAtBeginning;

        dt.utcOffset = dtserv.utcOffset;
        dt.fromNanos(lastStartTimeSecond * 1000000000L);

        optimizedRuntimeMinutes = Util.compareDateTime(dt, now);
        observedMinutesPerDegree = ((float)optimizedRuntimeMinutes / spaceTempChange);
        setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeHeating, (runtimePerDegreeHeating * (float)oldParameterMultiplier + observedMinutesPerDegree) / (float)(oldParameterMultiplier + 1));
        analysisComplete = 1;

        Util.clearbuff(message);
        message.clear();
        Util.writebuff(message, KitConst.str82);
        Util.writebuff(message, Sys_n.intStr((dtserv.day &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, month[(dtserv.month &0xFF)-1]);
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, Sys_n.intStr((dtserv.year%100), Sys.context));
        Util.writebuff(message, KitConst.str83);
        if ((dtserv.hour &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr((dtserv.hour &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str84);
        if ((dtserv.minute &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr((dtserv.minute &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str85);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str86);
        changed(KitConst.slotOptimizedStartStop_message);
      }
    }
  }


  /**
   * Decides the start's direction from the temperature captured when it fired, not from
   * heatCoolMode now: above the upper limit means cooling (1), otherwise heating (0).
   */
  public byte isCoolingAnalysis()
  {
    if (spaceTempAtBeginning > upperComfortLimit)
      return 1;
    else
      return 0;
  }


  /**
   * After a stop, measures how fast the space drifted from the temperature captured at the stop.
   * It blends that into the drift rate for the mode recorded then, timing from lastStopTimeSecond.
   */
  public void handleStopAnalysis()
  {
    if (controlModeAtBeginning == 0)
    {
      // Heating stop: the space must cool below the captured value and reach the lower limit, or
      // scheduleStatus must be back at 0.
      if ((spaceTemp < spaceTempAtBeginning) && ((spaceTemp <= lowerComfortLimit) || (scheduleStatus == 0)))
      {
        spaceTempChange = spaceTempAtBeginning - spaceTemp;

        dt.utcOffset = dtserv.utcOffset;
        dt.fromNanos(lastStopTimeSecond * 1000000000L);

        optimizedRuntimeMinutes = Util.compareDateTime(dt, now);
        observedMinutesPerDegree = ((float)optimizedRuntimeMinutes / spaceTempChange);
        setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeHeating, (drifttimePerDegreeHeating * (float)oldParameterMultiplier + observedMinutesPerDegree) / (float)(oldParameterMultiplier+1));
        analysisComplete = 1;
        Util.clearbuff(message);
        message.clear();
        Util.writebuff(message, KitConst.str87);
        Util.writebuff(message, Sys_n.intStr((dtserv.day &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, month[(dtserv.month &0xFF)-1]);
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, Sys_n.intStr((dtserv.year%100), Sys.context));
        Util.writebuff(message, KitConst.str83);
        if ((dtserv.hour &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr((dtserv.hour &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str84);
        if ((dtserv.minute &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr((dtserv.minute &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str85);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str86);
        changed(KitConst.slotOptimizedStartStop_message);
      }
    }
    else
    {
      // Cooling stop: the space must warm above the captured value and reach the upper limit, or
      // scheduleStatus must be back at 0.
      if ((spaceTemp > spaceTempAtBeginning) && ((spaceTemp >= upperComfortLimit) || (scheduleStatus == 0)))
      {
        spaceTempChange = spaceTemp - spaceTempAtBeginning;

        dt.utcOffset = dtserv.utcOffset;
        dt.fromNanos(lastStopTimeSecond * 1000000000L);

        optimizedRuntimeMinutes = Util.compareDateTime(dt, now);
        observedMinutesPerDegree = ((float)optimizedRuntimeMinutes / spaceTempChange);
        setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeCooling, (drifttimePerDegreeCooling * (float)oldParameterMultiplier + observedMinutesPerDegree) / (float)(oldParameterMultiplier+1));
        analysisComplete = 1;

        Util.clearbuff(message);
        message.clear();
        Util.writebuff(message, KitConst.str87);
        Util.writebuff(message, Sys_n.intStr((dtserv.day &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, month[(dtserv.month &0xFF)-1]);
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, Sys_n.intStr((dtserv.year%100), Sys.context));
        Util.writebuff(message, KitConst.str83);
        if ((dtserv.hour &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr((dtserv.hour &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str84);
        if ((dtserv.minute &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr((dtserv.minute &0xFF), Sys.context));
        Util.writebuff(message, KitConst.str85);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str86);
        changed(KitConst.slotOptimizedStartStop_message);
      }
    }
  }


  /**
   * Only an event falling on today's date is processed; otherwise programMode goes to 0, which
   * makes control fall back to the raw event time.
   */
  public void performStartStopCalculation()
  {
        dt.utcOffset = dtserv.utcOffset;
        dt.fromNanos(this.nextEventSecond * 1000000000L);

    // Both stamps are year*10000+month*100+day, compared after decoding with the service's
    // utcOffset.
    int dtday = (dt.year &0xFFFF) * 10000 + (dt.month &0xFF)*100 + (dt.day &0xFF);
    int nowday =  (now.year &0xFFFF) * 10000 + (now.month &0xFF)*100 + (now.day &0xFF);

    if (dtday != nowday)
    {
      setInt(KitConst.slotOptimizedStartStop_programMode, 0);
      return;
    }

    if (nextEventValue == 1)
      performStartCalculation();
    else
      performStopCalculation();

  }


  /**
   * Leaves programMode at 0 when starts are disabled or scheduleStatus is already 1. Once
   * startDone is set, only leadTime is zeroed; while a start runs (mode 2) nothing changes.
   * Otherwise it sets mode 1 and sizes the lead time.
   */
  public void performStartCalculation()
  {
    if ((startEnable != 1) || (scheduleStatus == 1))
    {
      setInt(KitConst.slotOptimizedStartStop_programMode, 0);
      return;
    }

    if (startDone != 0)
    {
      leadTime = 0;
      return;
    }

    if ((programMode & 0xff) != 2)
    {
      setInt(KitConst.slotOptimizedStartStop_programMode, 1);

      // The product is truncated by the int cast before one minute is added, e.g. cooling at 80
      // with upper limit 77 and rate 10 gives 1 + 30 = 31 minutes.
      if ((heatCoolMode == 1) && (spaceTemp > upperComfortLimit))
        leadTime = 1 + (int)((spaceTemp - upperComfortLimit) * runtimePerDegreeCooling);
      else if ((heatCoolMode == 0) && (spaceTemp < lowerComfortLimit))
        leadTime = 1 + (int)((lowerComfortLimit - spaceTemp) * runtimePerDegreeHeating);
      else
        leadTime = 0;
    }
  }


  /**
   * Leaves programMode at 0 when stops are disabled or scheduleStatus is 0, and only zeroes
   * leadTime while a stop runs (mode 4). Otherwise it sets mode 3. Above the lower limit it
   * records the mode and sizes the coast time, e.g. heating at 72, limit 68, drift 10 gives 40
   * minutes. At or below it, leadTime keeps its previous value.
   */
  public void performStopCalculation()
  {
    if ((stopEnable != 1) || (scheduleStatus == 0) )
    {
      setInt(KitConst.slotOptimizedStartStop_programMode, 0);
      return;
    }

    if ((programMode &0xff) == 4)
    {
      leadTime = 0;
      return;
    }

    setInt(KitConst.slotOptimizedStartStop_programMode, 3);

    if (spaceTemp > lowerComfortLimit)
    {
      controlModeAtBeginning = heatCoolMode;
      if (heatCoolMode == 0)
        leadTime = (int)((spaceTemp - lowerComfortLimit) * drifttimePerDegreeHeating);
      else
        leadTime = (int)((upperComfortLimit - spaceTemp) * drifttimePerDegreeCooling);
    }
  }


  /**
   * Turns leadTime into a command time, clamps it to the earliest allowed time and publishes it.
   * The start or stop fires once now reaches either the command time or the event. Outside modes 1
   * and 3 the command time simply mirrors nextEventSecond.
   */
  public void performStartStopControl()
  {
    if (((programMode &0xff) != 1) && ((programMode &0xff) != 3))
    {
      setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, nextEventSecond);
      return;
    }

        dt.utcOffset = dtserv.utcOffset;
        dt.fromNanos(this.nextEventSecond*1000000000L);
        // One minute is 60000000000 ns; e.g. an 08:00 event with leadTime 90 gives 06:30.
        long nanosc = dt.toNanos() - ((long)leadTime * 60000000000L);
        dt.fromNanos(nanosc);

    // This clamp applies in mode 3 as well as mode 1; with option 1 and duration 60, the 06:30
    // example moves to 07:00.
    if ((earliestStartOptions &0xff) == 1)
    {
       dt_earlier.utcOffset = dtserv.utcOffset;
        dt_earlier.fromNanos((this.nextEventSecond*1000000000L - (long)earliestStartDuration * 60000000000L));
     }
    else
    {
         dt_earlier.utcOffset = dtserv.utcOffset;
        // Today's date from now, with hour and minute overwritten; the seconds stay as they were
        // in now.
        dt_earlier.fromNanos(now.toNanos());
        dt_earlier.hour = (byte)(earliestStartHour&0xff);
        dt_earlier.minute = (byte)(earliestStartMinute&0xff);
    }

    if (dt.toNanos() < dt_earlier.toNanos())
    {
        dt.utcOffset = dt_earlier.utcOffset;
        dt.fromNanos(dt_earlier.toNanos());

        nanosc = dt.toNanos();
    }
    // Dividing by 1000000000 stores whole seconds; dt is then reloaded from the stored field, so
    // the stop check below works on the rounded value.
    setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, nanosc/1000000000L);

        dt.fromNanos(calculatedCommandTimeSecond*1000000000L);

    // Stops also cannot be commanded before earliestStopHour:earliestStopMinute today.
    if ((programMode &0xff) == 3)
    {
        dt_earlier.utcOffset = dtserv.utcOffset;
        dt_earlier.fromNanos(now.toNanos());
                           dt_earlier.hour = (byte)(this.earliestStopHour&0xff);
                           dt_earlier.minute = (byte)(this.earliestStopMinute&0xff);

        if (dt.toNanos() < dt_earlier.toNanos())
        {
                                   dt.utcOffset = dt_earlier.utcOffset;
                                   dt.fromNanos(dt_earlier.toNanos());

                                   setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, dt.toNanos()/1000000000L);
        }
    }

    // The second test fires even when the computed command time lies after the event.
    if ((now.toNanos() >= dt.toNanos()) || (now.toNanos() >= this.nextEventSecond * 1000000000L))
    {
      if ((programMode &0xff) == 1)
      {
        // The count is written first and the check then reads the updated field, so with
        // maxStartPerDay 2 the second start sets startDone.
        int tempstart = currentStartPerDay + 1;
        setInt(KitConst.slotOptimizedStartStop_currentStartPerDay, tempstart);
        if (currentStartPerDay >= maxStartPerDay)
          setBool(KitConst.slotOptimizedStartStop_startDone, (byte)1);

        setInt(KitConst.slotOptimizedStartStop_programMode, 2);

        // Recording the start time and temperatures here gives the analysis on the next pass, in
        // mode 2, its starting point.
        setLong(KitConst.slotOptimizedStartStop_lastStartTimeSecond, dtserv.now()/1000000000L);
        setScheduleDateStr(this.lastStartTime, this.lastStartTimeSecond, (byte)1);
        changed(KitConst.slotOptimizedStartStop_lastStartTime);
        setFloat(KitConst.slotOptimizedStartStop_spaceTempAtBeginning, spaceTemp);
        setFloat(KitConst.slotOptimizedStartStop_outsideTempAtBeginning, outsideTemp);

        Util.clearbuff(message);
        message.clear();
        // The message shows the scheduled event time, not the moment of firing.
        dt.fromNanos(nextEventSecond * 1000000000L);
        Util.writebuff(message, KitConst.str88);
        Util.writebuff(message, Sys_n.intStr(dt.day &0xFF, Sys.context));
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, month[(dt.month &0xFF)-1]);
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, Sys_n.intStr(((dt.year &0xFFFF)%100), Sys.context));
        Util.writebuff(message, KitConst.str83);
        if ((dt.hour &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr(dt.hour &0xFF, Sys.context));
        Util.writebuff(message, KitConst.str84);
        if ((dt.minute &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr(dt.minute &0xFF, Sys.context));
        Util.writebuff(message, KitConst.str89);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str86);
        changed(KitConst.slotOptimizedStartStop_message);
      }
      else
      {
        // Fires the stop and records the time, temperatures and mode that handleStopAnalysis and
        // updateControlOutput rely on.
        setInt(KitConst.slotOptimizedStartStop_programMode, 4);
        setLong(KitConst.slotOptimizedStartStop_lastStopTimeSecond, dtserv.now()/1000000000L);
        setScheduleDateStr(this.lastStopTime, this.lastStopTimeSecond, (byte)1);
        changed(KitConst.slotOptimizedStartStop_lastStopTime);
        setFloat(KitConst.slotOptimizedStartStop_spaceTempAtBeginning, spaceTemp);
        setFloat(KitConst.slotOptimizedStartStop_outsideTempAtBeginning, outsideTemp);
        controlModeAtBeginning = heatCoolMode;

        Util.clearbuff(message);
        message.clear();
            dt.fromNanos(this.nextEventSecond*1000000000L);
        Util.writebuff(message, KitConst.str90);
        Util.writebuff(message, Sys_n.intStr(dt.day &0xFF, Sys.context));
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, month[(dt.month &0xFF)-1]);
        Util.writebuff(message, KitConst.str28);
        Util.writebuff(message, Sys_n.intStr(((dt.year &0xFFFF)%100), Sys.context));
        Util.writebuff(message, KitConst.str83);
        if ((dt.hour &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr(dt.hour &0xFF, Sys.context));
        Util.writebuff(message, KitConst.str84);
        if ((dt.minute &0xFF) < 10) Util.writebuff(message, KitConst.str27);
        Util.writebuff(message, Sys_n.intStr(dt.minute &0xFF, Sys.context));
        Util.writebuff(message, KitConst.str89);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str86);
        changed(KitConst.slotOptimizedStartStop_message);
      }
    }

  }



  /**
   * Drives the two command slots from programMode; mode 2 holds the start command at 1 until the
   * space is back inside the limit being worked on. Modes other than 2 and 4 also clear
   * analysisComplete, arming the next cycle's analysis.
   */
  public void updateControlOutput()
  {
    if ((programMode &0xff) == 2)
    {


      if (((heatCoolMode == 1) && (spaceTemp > upperComfortLimit)) || ((heatCoolMode == 0) && (spaceTemp < lowerComfortLimit)))
      {
        setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)1);
      }
      else
      {
        setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);
      }

      setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);
    }
    else if ((programMode &0xff) == 4)
    {
      // After a stop, the command stays 0 while the space is above the lower limit when heating,
      // or below the upper limit when cooling (the mode when the stop began); then it goes back to 2.
      if (controlModeAtBeginning == 0 ? spaceTemp > lowerComfortLimit : spaceTemp < upperComfortLimit)
      {
        setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)0);
      }
      else
      {
        setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);
      }

      setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);
    }
    else
    {
      setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);
      setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);
      analysisComplete = 0;
    }

  }

  /**
   * Writes seconds into buf as day, month name and two-digit year, plus hour and minute when time
   * is non-zero. Zero seconds or no service leaves buf untouched. A year ending in 07 reduces to 7
   * and gets the KitConst.str27 pad; hour and minute are padded with the digit 0.
   */
  public void setScheduleDateStr(Buf buf, long seconds, byte time)
  {
    if (seconds == 0L || dtserv == null)
      return;
        dt.utcOffset = dtserv.utcOffset;
        dt.fromNanos(seconds*1000000000L);

    Util.clearbuff(buf);
    buf.clear();
    Util.writebuff(buf, Sys_n.intStr(dt.day &0xFF, Sys.context));
    Util.writebuff(buf, KitConst.str28);
    Util.writebuff(buf, month[(dt.month &0xFF) - 1]);
    Util.writebuff(buf, KitConst.str28);
    int temp = ((dt.year &0xFFFF)%100);
    if (temp < 10)
      Util.writebuff(buf, KitConst.str27);
    Util.writebuff(buf, Sys_n.intStr(temp, Sys.context));
    if (time != 0)
    {
      Util.writebuff(buf, KitConst.str83);
      if ((dt.hour &0xFF) < 10) Util.writebuff(buf,Sys_n.intStr(0, Sys.context));
      Util.writebuff(buf, Sys_n.intStr(dt.hour &0xFF, Sys.context));
      Util.writebuff(buf, KitConst.str84);
      if ((dt.minute &0xFF) < 10) Util.writebuff(buf,Sys_n.intStr(0, Sys.context));
      Util.writebuff(buf, Sys_n.intStr(dt.minute &0xFF, Sys.context));
    }
  }




















     /**
      * Month names indexed by month minus 1.
      */
     public static StrRef[] month   = new StrRef[]{KitConst.str29, KitConst.str30, KitConst.str31, KitConst.str32, KitConst.str33, KitConst.str34, KitConst.str35, KitConst.str36, KitConst.str37, KitConst.str38, KitConst.str39, KitConst.str40};
     /**
      * Scratch values shared by all methods; each use sets utcOffset and reloads them first, so no
      * method relies on what another left in dt or dt_earlier.
      */
     public DateTime dt = new DateTime();
     public DateTime dt_earlier = new DateTime();
     /**
      * Set once per calculate pass and read by every step as the current time.
      */
     public DateTime now = new DateTime();
     public DateTimeServiceStd dtserv;
      /**
       * Last hour*100+minute seen by execute.
       */
      public int lastmins;
/**
 * Gives every slot its default: 18-byte date buffers starting as KitConst.str7, a comfort band of
 * 68 to 77, all rates 10 minutes per degree, two starts per day, blend weight 2, earliest stop
 * 16:00 and a 60-minute start window.
 */
public void _iInit()
  {
    super._iInit();
    super.type  = KitConst.typeOptimizedStartStop;

    this.heatCoolMode = 0;
    this.parameterResetTime._iInit(18);
    this.parameterResetTime.copyFromStr(KitConst.str7);
    this.currentStartPerDay = 0;
    this.maxStartPerDay = 2;
    this.startEnable = 0;
    this.stopEnable = 0;
    this.scheduleStatus = 0;
    this.nextEventTime._iInit(18);
    this.nextEventTime.copyFromStr(KitConst.str7);
    this.nextEventSecond = 0L;
    this.nextEventValue = 0;
    this.startTimeCommand = 2;
    this.stopTimeCommand = 2;
    this.message._iInit(128);
    this.message.copyFromStr(KitConst.str7);
    this.upperComfortLimit = 77;
    this.lowerComfortLimit = 68;
    this.dynamicParameterAdjust = 1;
    this.oldParameterMultiplier = 2;
    this.earliestStartHour = 0;
    this.earliestStartMinute = 0;
    this.earliestStopHour = 16;
    this.earliestStopMinute = 0;
    this.drifttimePerDegreeCoolingUserDefined = 10;
    this.drifttimePerDegreeHeatingUserDefined = 10;
    this.runtimePerDegreeCoolingUserDefined = 10;
    this.runtimePerDegreeHeatingUserDefined = 10;
    this.drifttimePerDegreeCooling = 10;
    this.drifttimePerDegreeHeating = 10;
    this.runtimePerDegreeCooling = 10;
    this.runtimePerDegreeHeating = 10;
    this.lastStartTime._iInit(18);
    this.lastStartTime.copyFromStr(KitConst.str7);
    this.lastStartTimeSecond = 0L;
    this.lastStopTime._iInit(18);
    this.lastStopTime.copyFromStr(KitConst.str7);
    this.lastStopTimeSecond = 0L;
    this.outsideTempAtBeginning = 0.0F;
    this.spaceTempAtBeginning = 0.0F;
    this.calculatedCommandTime._iInit(18);
    this.calculatedCommandTime.copyFromStr(KitConst.str7);
    this.calculatedCommandTimeSecond = 0L;
    this.programMode = 0;
    this.earliestStartOptions = 0;
    this.earliestStartDuration = 60;
    this.lastDay = 0;
    this.analysisComplete = 0;
    this.observedMinutesPerDegree = 0.0F;
    this.spaceTempChange = 0.0F;
    this.leadTime = 0;
    this.optimizedRuntimeMinutes = 0L;
    this.lastProgramMode = 0;
    this.lastResetTime = 0L;
    this.lastMinute = 0;
    this.dt._iInit();
    this.dt_earlier._iInit();
    this.now._iInit();
    this.dtserv = null;
    this.lastmins = 0;
  }


}
