/*
 * Once per clock minute, works out how many minutes before the next scheduled event on the current
 * day to issue a start or stop command, and drives startTimeCommand and stopTimeCommand from that.
 * The lead time is the gap between space temperature and a comfort limit times a per-degree rate,
 * then clamped to an earliest allowed time. execute() calls calculate(), which runs analysis,
 * calculation, control and output in that order, with programMode carrying state between them and
 * from one minute to the next. After a start or stop has run, the analysis step measures minutes
 * per degree and blends that into the working rate. Seconds fields are mirrored into date text
 * buffers by setScheduleDateStr.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class OptimizedStartStop extends Component {

  /**
   * 1 selects the cooling branches, which compare against upperComfortLimit; 0 selects the heating
   * branches, which compare against lowerComfortLimit.
   */
  public byte heatCoolMode;

  public Buf parameterResetTime = new Buf();

  /**
   * Set to 1 once currentStartPerDay reaches maxStartPerDay; after that, performStartCalculation
   * keeps leadTime at 0 until calculate() resets it on a new day or while starts are disabled.
   */
  public byte startDone;

  /**
   * Counts the starts triggered today and is reset together with startDone.
   */
  public int currentStartPerDay;

  public int maxStartPerDay;

  /**
   * Only the value 1 lets performStartCalculation proceed; any other value also makes calculate()
   * reset the daily counters each minute.
   */
  public byte startEnable;

  public byte stopEnable;

  /**
   * A value of 1 blocks the start calculation and 0 blocks the stop calculation. In both analyses,
   * this value also ends a measurement early even if the limit was not reached.
   */
  public byte scheduleStatus;

  public Buf nextEventTime = new Buf();

  /**
   * Epoch seconds of the next event; 0 converts to a date that never matches today, which keeps
   * programMode at 0.
   */
  public long nextEventSecond;

  /**
   * 1 routes the day's calculation to the start branch; any other value routes it to the stop
   * branch.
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
   * Weight of the existing rate when an observed value is blended in: new = (old * weight +
   * observed) / (weight + 1).
   */
  public int oldParameterMultiplier;

  public byte earliestStartHour;

  public byte earliestStartMinute;

  public byte earliestStopHour;

  public byte earliestStopMinute;

  public float drifttimePerDegreeCoolingUserDefined;

  public float drifttimePerDegreeHeatingUserDefined;

  public float runtimePerDegreeCoolingUserDefined;

  public float runtimePerDegreeHeatingUserDefined;

  /**
   * The four working rates below are what the calculations use; they are overwritten by the
   * user-defined ones when those change and by the analysis blend after each measured start or
   * stop.
   */
  public float drifttimePerDegreeCooling;

  public float drifttimePerDegreeHeating;

  public float runtimePerDegreeCooling;

  public float runtimePerDegreeHeating;

  public Buf lastStartTime = new Buf();

  public long lastStartTimeSecond;

  public Buf lastStopTime = new Buf();

  public long lastStopTimeSecond;

  /**
   * This value and spaceTempAtBeginning are snapshots taken at the moment a start or stop is
   * triggered; the analysis measures the change from them.
   */
  public float outsideTempAtBeginning;

  public float spaceTempAtBeginning;

  public Buf calculatedCommandTime = new Buf();

  public long calculatedCommandTimeSecond;

  public static StrRef progmode;

  // 0 = no calculation, 1 = start calculation, 2 = start in process,
  // 3 = stop calculation, 4 = stop in process
  public byte programMode;

  public static StrRef earliestOptionsStr;

  /**
   * 1 bounds the start time at earliestStartDuration minutes before the event; any other value
   * bounds it at earliestStartHour:earliestStartMinute on the current day.
   */
  public byte earliestStartOptions;

  public int earliestStartDuration;

  /**
   * Holds today's date as year * 10000 + month * 100 + day, so month 12 and day 31 contribute 1231
   * and each day of a year gets its own value.
   */
  public int lastDay;

  /**
   * Copy of heatCoolMode taken when a stop is calculated or triggered; the stop analysis and the
   * stop output use this copy instead of the live mode.
   */
  public byte controlModeAtBeginning;

  /**
   * Set to 1 after one measurement so it is blended only once per start or stop;
   * updateControlOutput clears it when neither mode 2 nor mode 4 is active.
   */
  public byte analysisComplete;

  public float observedMinutesPerDegree;

  public float spaceTempChange;

  /**
   * Minutes before the event at which the command should fire; set by the start and stop
   * calculations and subtracted in performStartStopControl.
   */
  public int leadTime;

  public long optimizedRuntimeMinutes;

  /**
   * programMode as it stood at the end of the previous calculate() run; the analysis step reads it
   * before this run changes programMode.
   */
  public int lastProgramMode;

  public long lastResetTime;

  public int lastMinute;

  public void start() {
    // Caches the date/time service and stores its current minute in lastmins; execute() compares
    // lastmins against hour * 100 + minute, so the two differ whenever the hour is not 0 and the
    // first execute() then runs calculate().
    dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtserv != null) {
      lastmins = ((DateTimeService)dtserv).minute&0xff;
    }
  }
  /**
   * Each of the first four branches rebuilds one text buffer from its seconds field and marks that
   * buffer changed, because Buf content is edited in place rather than through a setter. The last
   * four branches copy a user-defined rate into the matching working rate and then stamp
   * parameterResetTime with the current time.
   */
  public void changed(Slot slot) {
    super.changed(slot);
    boolean parameterChanged = false;
    if (Str_n.equals(slot.name,KitConst.str96, Sys.context) != 0) {
      // setScheduleDateStr leaves the buffer untouched for 0, so 1 is passed in its place so that
      // text is written.
      if (nextEventSecond==0) {
        setScheduleDateStr(nextEventTime, 1, (byte)1);
      }
      else
      {

        setScheduleDateStr(nextEventTime, nextEventSecond, (byte)1);
      }
      changed(KitConst.slotOptimizedStartStop_nextEventTime);
    }
    else if (Str_n.equals(slot.name,KitConst.str97, Sys.context) != 0) {
      if (calculatedCommandTimeSecond==0) {
        setScheduleDateStr(calculatedCommandTime, 1, (byte)1);
      }
      else
      {

        setScheduleDateStr(calculatedCommandTime, calculatedCommandTimeSecond, (byte)1);
      }
      changed(KitConst.slotOptimizedStartStop_calculatedCommandTime);
    }
    else if (Str_n.equals(slot.name,KitConst.str98, Sys.context) != 0) {
      if (lastStartTimeSecond==0) {
        setScheduleDateStr(lastStartTime, 1, (byte)1);
      }
      else
      {

        setScheduleDateStr(lastStartTime, lastStartTimeSecond, (byte)1);
      }
      changed(KitConst.slotOptimizedStartStop_lastStartTime);
    }
    else if (Str_n.equals(slot.name,KitConst.str99, Sys.context) != 0) {
      if (lastStopTimeSecond==0) {
        setScheduleDateStr(lastStopTime, 1, (byte)1);
      }
      else
      {

        setScheduleDateStr(lastStopTime, lastStopTimeSecond, (byte)1);
      }
      changed(KitConst.slotOptimizedStartStop_lastStopTime);
    }
    else if (Str_n.equals(slot.name,KitConst.str100, Sys.context) != 0) {
      this.setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeCooling, drifttimePerDegreeCoolingUserDefined);
      parameterChanged = true;
    }
    else if (Str_n.equals(slot.name,KitConst.str101, Sys.context) != 0) {
      this.setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeHeating, drifttimePerDegreeHeatingUserDefined);
      parameterChanged = true;
    }
    else if (Str_n.equals(slot.name,KitConst.str102, Sys.context) != 0) {
      this.setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeCooling, runtimePerDegreeCoolingUserDefined);
      parameterChanged = true;
    }
    else if (Str_n.equals(slot.name,KitConst.str103, Sys.context) != 0) {
      this.setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeHeating, runtimePerDegreeHeatingUserDefined);
      parameterChanged = true;
    }
    // Only the rate branches set this flag, so the reset timestamp changes only when a
    // user-defined rate is edited.
    if (parameterChanged) {
      dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dtserv != null)
      {

        // The service's nanos field is divided by 1,000,000,000 to get the epoch seconds that
        // setScheduleDateStr expects.
        setScheduleDateStr(parameterResetTime, (((DateTimeService)dtserv).nanos/1000000000L), (byte)1);
      }
      changed(KitConst.slotOptimizedStartStop_parameterResetTime);
    }
  }
  /**
   * Runs calculate() at most once per distinct hour * 100 + minute value; for example 14:05 gives
   * 1405, and later cycles within that minute do nothing. Without the service, nothing is
   * calculated.
   */
  public void execute() {
    if (dtserv==null) {
      dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    }
    if (dtserv != null) {
      if (lastmins != ((((DateTimeService)dtserv).hour&0xff)*100+(((DateTimeService)dtserv).minute&0xff))) {
        lastmins = (((DateTimeService)dtserv).hour&0xff)*100+(((DateTimeService)dtserv).minute&0xff);
        calculate();
      }
    }
  }
  /**
   * Requires dtserv to be non-null, which execute() checks before calling. The steps run in this
   * order: analysis must see lastProgramMode from the previous minute, and the control step must
   * act on the programMode chosen by the calculation step in the same run.
   */
  public void calculate() {

    // The offset is set before fromNanos so that the date fields come out in local time, and the
    // same is done for dt in every later conversion.
    now.utcOffset = ((DateTimeService)dtserv).utcOffset;
    now.fromNanos(dtserv.now());

    int today = (now.year&0xffff)*10000 + (now.month&0xff)*100 + (now.day&0xff);

    // While starts are disabled, the counters are cleared every minute; otherwise they are cleared
    // only on the first run of a new day.
    if (startEnable == 0 || lastDay != today) {
      lastDay = today;
      this.setBool(KitConst.slotOptimizedStartStop_startDone, (byte)0);
      this.setInt(KitConst.slotOptimizedStartStop_currentStartPerDay, 0);
    }

    performStartStopAnalysis();

    performStartStopCalculation();

    performStartStopControl();

    updateControlOutput();

    // Saved last so that the next minute's analysis knows whether a start (2) or a stop (4) was in
    // process.
    lastProgramMode = programMode&0xff;
  }

  public void performStartStopAnalysis() {
    // With dynamic adjustment off, or once a measurement is done, the working rates are left
    // unchanged.
    if (dynamicParameterAdjust == 1 && analysisComplete == 0) {
      if (lastProgramMode == 2) {
        handleStartAnalysis();
      } else if (lastProgramMode == 4) {
        handleStopAnalysis();
      }
    }
  }
  /**
   * A measurement finishes only when the temperature has moved in the wanted direction, so
   * spaceTempChange is always positive and the division never uses zero. Example: an old rate of
   * 10, multiplier 2 and an observed 16 give (20 + 16) / 3 = 12.
   */
  public void handleStartAnalysis() {
    if (isCoolingAnalysis() != 0) {

      // Cooling finishes once the room has dropped below its starting value and is at or under the
      // upper limit, or once the schedule has turned on.
      if ((spaceTemp < spaceTempAtBeginning) && ((spaceTemp <= upperComfortLimit) || (scheduleStatus==1))) {
        spaceTempChange = (spaceTempAtBeginning - spaceTemp);
        dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
        dt.fromNanos(lastStartTimeSecond*1000000000L);
        // The value Util.compareDateTime returns for the last start time and now is divided by the
        // degrees moved to get the observed rate.
        optimizedRuntimeMinutes = Util.compareDateTime(dt,now);
        observedMinutesPerDegree = optimizedRuntimeMinutes/spaceTempChange;

        this.setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeCooling, (runtimePerDegreeCooling * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1)) ;

        analysisComplete = 1;

        Util.clearbuff(message);
        message.clear();
        Util.writebuff(message, KitConst.str104);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).day&0xff, Sys.context));
        Util.writebuff(message, KitConst.str33);
        // month[] has twelve entries, so the service month must be 1 to 12 here.
        Util.writebuff(message, month[(((DateTimeService)dtserv).month&0xff)-1]);
        Util.writebuff(message, KitConst.str33);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).year%100, Sys.context));
        Util.writebuff(message, KitConst.str80);
        if ((((DateTimeService)dtserv).hour&0xff) < 10) Util.writebuff(message, KitConst.str32);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).hour&0xff, Sys.context));
        Util.writebuff(message, KitConst.str81);
        if ((((DateTimeService)dtserv).minute&0xff) < 10) Util.writebuff(message, KitConst.str32);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).minute&0xff, Sys.context));
        Util.writebuff(message, KitConst.str105);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str106);


        changed(KitConst.slotOptimizedStartStop_message);
      }

    } else {

      // Heating mirrors the cooling test: the room must have risen above its starting value and
      // reached at least the lower limit, or the schedule must have turned on.
      if ((spaceTemp > spaceTempAtBeginning) && ((spaceTemp >= lowerComfortLimit) || (scheduleStatus==1))) {
        spaceTempChange = (spaceTemp - spaceTempAtBeginning);
        dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
        dt.fromNanos(lastStartTimeSecond*1000000000L);
        optimizedRuntimeMinutes = Util.compareDateTime(dt,now);
        observedMinutesPerDegree = optimizedRuntimeMinutes/spaceTempChange;

        this.setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeHeating, (runtimePerDegreeHeating * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1)) ;

        analysisComplete = 1;

        Util.clearbuff(message);
        message.clear();
        Util.writebuff(message, KitConst.str104);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).day&0xff, Sys.context));
        Util.writebuff(message, KitConst.str33);
        Util.writebuff(message, month[(((DateTimeService)dtserv).month&0xff)-1]);
        Util.writebuff(message, KitConst.str33);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).year%100, Sys.context));
        Util.writebuff(message, KitConst.str80);
        if ((((DateTimeService)dtserv).hour&0xff) < 10) Util.writebuff(message, KitConst.str32);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).hour&0xff, Sys.context));
        Util.writebuff(message, KitConst.str81);
        if ((((DateTimeService)dtserv).minute&0xff) < 10) Util.writebuff(message, KitConst.str32);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).minute&0xff, Sys.context));
        Util.writebuff(message, KitConst.str105);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str106);


        changed(KitConst.slotOptimizedStartStop_message);
      }
    }
  }
  public static byte ACTIVE;
  public static byte INACTIVE;
  /**
   * Returns 1 when the temperature at the start was above the upper limit, meaning the start had
   * to cool, and 0 otherwise, including when it sat inside the band.
   */
  public byte isCoolingAnalysis() {

    if (spaceTempAtBeginning <= upperComfortLimit) {
      return 0;
    } else {
      return 1;
    }
  }

  /**
   * Stop analysis picks the branch from controlModeAtBeginning. It measures from
   * lastStopTimeSecond how long the room drifted per degree after the stop, then blends that into
   * the drift rate.
   */
  public void handleStopAnalysis() {
    if (controlModeAtBeginning == 0) {

      // Heating drift ends once the room has cooled below its starting value and reached the lower
      // limit, or once the schedule is off.
      if ((spaceTemp < spaceTempAtBeginning) && ((spaceTemp <= lowerComfortLimit) || (scheduleStatus==0))) {
        spaceTempChange = (spaceTempAtBeginning - spaceTemp);
        dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
        dt.fromNanos(lastStopTimeSecond*1000000000L);
        optimizedRuntimeMinutes = Util.compareDateTime(dt,now);
        observedMinutesPerDegree = optimizedRuntimeMinutes/spaceTempChange;

        this.setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeHeating, (drifttimePerDegreeHeating * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1));

        analysisComplete = 1;

        Util.clearbuff(message);
        message.clear();
        Util.writebuff(message, KitConst.str107);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).day&0xff, Sys.context));
        Util.writebuff(message, KitConst.str33);
        Util.writebuff(message, month[(((DateTimeService)dtserv).month&0xff)-1]);
        Util.writebuff(message, KitConst.str33);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).year%100, Sys.context));
        Util.writebuff(message, KitConst.str80);
        if ((((DateTimeService)dtserv).hour&0xff) < 10) Util.writebuff(message, KitConst.str32);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).hour&0xff, Sys.context));
        Util.writebuff(message, KitConst.str81);
        if ((((DateTimeService)dtserv).minute&0xff) < 10) Util.writebuff(message, KitConst.str32);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).minute&0xff, Sys.context));
        Util.writebuff(message, KitConst.str105);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str106);


        changed(KitConst.slotOptimizedStartStop_message);
      }

    } else {

      // Cooling drift ends once the room has warmed above its starting value and reached the upper
      // limit, or once the schedule is off.
      if ((spaceTemp > spaceTempAtBeginning) && ((spaceTemp >= upperComfortLimit) || (scheduleStatus==0))) {
        spaceTempChange = (spaceTemp - spaceTempAtBeginning);
        dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
        dt.fromNanos(lastStopTimeSecond*1000000000L);
        optimizedRuntimeMinutes = Util.compareDateTime(dt,now);
        observedMinutesPerDegree = optimizedRuntimeMinutes/spaceTempChange;

        this.setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeCooling, (drifttimePerDegreeCooling * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1));

        analysisComplete = 1;

        Util.clearbuff(message);
        message.clear();

        Util.writebuff(message, KitConst.str107);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).day&0xff, Sys.context));
        Util.writebuff(message, KitConst.str33);
        Util.writebuff(message, month[(((DateTimeService)dtserv).month&0xff)-1]);
        Util.writebuff(message, KitConst.str33);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).year%100, Sys.context));
        Util.writebuff(message, KitConst.str80);
        if ((((DateTimeService)dtserv).hour&0xff) < 10) Util.writebuff(message, KitConst.str32);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).hour&0xff, Sys.context));
        Util.writebuff(message, KitConst.str81);
        if ((((DateTimeService)dtserv).minute&0xff) < 10) Util.writebuff(message, KitConst.str32);
        Util.writebuff(message, Sys_n.intStr(((DateTimeService)dtserv).minute&0xff, Sys.context));
        Util.writebuff(message, KitConst.str105);
        Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
        Util.writebuff(message, KitConst.str106);


        changed(KitConst.slotOptimizedStartStop_message);
      }
    }
  }
  public static byte START;
  public static byte STOP;

  /**
   * Only an event that falls on today's local date gets a calculation; any other date, including a
   * nextEventSecond of 0, sets programMode to 0.
   */
  public void performStartStopCalculation() {

    dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
    dt.fromNanos(nextEventSecond*1000000000L);

    if (( dt.year&0xffff)*10000 + (dt.month&0xff)*100 + (dt.day&0xff) != (now.year&0xffff)*10000 + (now.month&0xff)*100 + (now.day&0xff)) {
      this.setInt(KitConst.slotOptimizedStartStop_programMode, 0);
    } else if (nextEventValue == 1) {
      performStartCalculation();
    } else {
      performStopCalculation();
    }
  }
  public static byte DISABLED;
  public static byte ENABLED;
  public static byte COOLING;
  public static byte HEATING;
  /**
   * Starting is skipped when it is disabled or the schedule is already on. While a start is in
   * process (mode 2), programMode and leadTime are kept, so the lead time is not recalculated
   * mid-start.
   */
  public void performStartCalculation() {
    if ((startEnable != 1) || (scheduleStatus == 1)) {
      this.setInt(KitConst.slotOptimizedStartStop_programMode, 0);
    } else {
      if (startDone == 0) {
        if ((programMode&0xff) != 2) {

          this.setInt(KitConst.slotOptimizedStartStop_programMode, 1);

          if ((heatCoolMode == 1) && (spaceTemp > upperComfortLimit)) {
            // One minute is added to the proportional part. With spaceTemp 80, upper limit 77 and
            // rate 10, leadTime is 1 + 30 = 31 minutes. Inside the comfort band, leadTime is 0 and
            // the command time equals the event time.
            leadTime = 1 + (int)((spaceTemp - upperComfortLimit) * runtimePerDegreeCooling);
          } else if ((heatCoolMode == 0) && (spaceTemp < lowerComfortLimit)) {
            leadTime = 1 + (int)((lowerComfortLimit - spaceTemp) * runtimePerDegreeHeating);
          } else {
            leadTime = 0;
          }
        }
      } else {
        leadTime = 0;
      }
    }
  }
  public static int NO_CALCULATION;
  public static int START_CALCULATION;
  public static int START_IN_PROCESS;
  public static int STOP_CALCULATION;
  public static int STOP_IN_PROCESS;
  public void performStopCalculation() {
    // Stopping is skipped when it is disabled or the schedule is already off.
    if ((stopEnable != 1) || (scheduleStatus == 0)) {

      this.setInt(KitConst.slotOptimizedStartStop_programMode, 0);
    } else {
      if ((programMode&0xff) == 4) {
        leadTime = 0;
      } else {

        this.setInt(KitConst.slotOptimizedStartStop_programMode, 3);

        // When spaceTemp is at or below the lower limit, leadTime and controlModeAtBeginning keep
        // their previous values.
        if (spaceTemp > lowerComfortLimit) {
          controlModeAtBeginning = heatCoolMode;
          if (heatCoolMode == 0) {
            // The result is truncated rather than rounded: with spaceTemp 72, lower limit 68 and
            // rate 10, it gives (72 - 68) * 10 = 40 minutes. Cooling uses the gap below the upper
            // limit instead, so 74 against 77 gives 30.
            leadTime = (int)((spaceTemp - lowerComfortLimit) * drifttimePerDegreeHeating);
          } else {
            leadTime = (int)((upperComfortLimit - spaceTemp) * drifttimePerDegreeCooling);
          }
        }
      }
    }
  }
  /**
   * In modes 1 and 3, this step sets calculatedCommandTimeSecond to the event time minus leadTime,
   * no earlier than the configured bounds, and triggers once that time or the event itself is
   * reached. The trigger moves mode 1 to 2 or mode 3 to 4 and records the time and temperatures.
   * In any other mode, the command time simply equals the event time.
   */
  public void performStartStopControl() {

    if (((programMode&0xff) == 1) || ((programMode&0xff) == 3)) {

      dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
      dt.fromNanos(nextEventSecond*1000000000L);
      // 60,000,000,000 ns is one minute. For example, an event at 08:00 with leadTime 90 gives
      // 06:30.
      long calculatedTimeNanos = dt.toNanos() - leadTime*60000000000L;
      dt.fromNanos(calculatedTimeNanos);

      if ((earliestStartOptions&0xff) == 1) {
        dt_earlier.utcOffset = ((DateTimeService)dtserv).utcOffset;
        dt_earlier.fromNanos(nextEventSecond*1000000000L - earliestStartDuration*60000000000L);
      } else {
        dt_earlier.utcOffset = ((DateTimeService)dtserv).utcOffset;
        // Takes today's date and the current seconds, then replaces the hour and minute with the
        // configured earliest time.
        dt_earlier.fromNanos(now.toNanos());
        dt_earlier.hour=(byte)(earliestStartHour&0xff);
        dt_earlier.minute=(byte)(earliestStartMinute&0xff);
      }

      // The earliest-start bound applies in both modes 1 and 3. With the duration option, an event
      // at 08:00, leadTime 90 and duration 60 move 06:30 up to 07:00.
      if (dt.toNanos() < dt_earlier.toNanos()) {
        dt.utcOffset = dt_earlier.utcOffset;
        dt.fromNanos(dt_earlier.toNanos());
        calculatedTimeNanos = dt.toNanos();
      }

      this.setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, (calculatedTimeNanos)/1000000000L);

      // dt is reloaded from the stored seconds, so the comparisons below use the time truncated to
      // whole seconds.
      dt.fromNanos(calculatedCommandTimeSecond*1000000000L);

      // Stops get a second bound at earliestStopHour:earliestStopMinute today. With the default
      // 16:00, an event at 18:00 with leadTime 180 moves from 15:00 to 16:00.
      if ((programMode&0xff) == 3) {
        dt_earlier.utcOffset = ((DateTimeService)dtserv).utcOffset;
        dt_earlier.fromNanos(now.toNanos());
        dt_earlier.hour=(byte)(earliestStopHour&0xff);
        dt_earlier.minute=(byte)(earliestStopMinute&0xff);

        if (dt.toNanos() < dt_earlier.toNanos()) {
          dt.utcOffset = dt_earlier.utcOffset;
          dt.fromNanos(dt_earlier.toNanos());
          this.setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, dt.toNanos()/1000000000L);
        }
      }

      // The event time is also a trigger, so a start or stop still fires even if the command time
      // lies after the event.
      if (now.toNanos() >= dt.toNanos() || now.toNanos() >= nextEventSecond*1000000000L) {
        if ((programMode&0xff) == 1) {

          // The increment comes first, so with maxStartPerDay 2 the second start of the day sets
          // startDone.
          this.setInt(KitConst.slotOptimizedStartStop_currentStartPerDay, currentStartPerDay + 1);
          if (currentStartPerDay >= maxStartPerDay) {
            this.setBool(KitConst.slotOptimizedStartStop_startDone, (byte)1);
          }

          this.setInt(KitConst.slotOptimizedStartStop_programMode, 2);

          this.setLong(KitConst.slotOptimizedStartStop_lastStartTimeSecond, dtserv.now()/1000000000L);
          setScheduleDateStr(lastStartTime, lastStartTimeSecond, (byte)1);
          changed(KitConst.slotOptimizedStartStop_lastStartTime);

          this.setFloat(KitConst.slotOptimizedStartStop_spaceTempAtBeginning, spaceTemp);
          this.setFloat(KitConst.slotOptimizedStartStop_outsideTempAtBeginning, outsideTemp);

          Util.clearbuff(message);
          message.clear();
          // setScheduleDateStr above reused dt, so it is reloaded with the event time that the
          // message reports.
          dt.fromNanos(nextEventSecond*1000000000L);

          Util.writebuff(message, KitConst.str108);
          Util.writebuff(message, Sys_n.intStr(dt.day&0xff, Sys.context));
          Util.writebuff(message, KitConst.str33);
          Util.writebuff(message, month[(dt.month&0xff)-1]);
          Util.writebuff(message, KitConst.str33);
          Util.writebuff(message, Sys_n.intStr((dt.year&0xffff)%100, Sys.context));
          Util.writebuff(message, KitConst.str80);
          if ((dt.hour&0xff) < 10) Util.writebuff(message, KitConst.str32);
          Util.writebuff(message, Sys_n.intStr(dt.hour&0xff, Sys.context));
          Util.writebuff(message, KitConst.str81);
          if ((dt.minute&0xff) < 10) Util.writebuff(message, KitConst.str32);
          Util.writebuff(message, Sys_n.intStr(dt.minute&0xff, Sys.context));
          Util.writebuff(message, KitConst.str109);
          Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
          Util.writebuff(message, KitConst.str106);

          changed(KitConst.slotOptimizedStartStop_message);

        } else {
          // Mirrors the start branch, and also takes the snapshot of heatCoolMode that the stop
          // analysis and the stop output rely on.
          this.setInt(KitConst.slotOptimizedStartStop_programMode, 4);
          this.setLong(KitConst.slotOptimizedStartStop_lastStopTimeSecond, dtserv.now()/1000000000L);
          setScheduleDateStr(lastStopTime, lastStopTimeSecond, (byte)1);
          changed(KitConst.slotOptimizedStartStop_lastStopTime);

          this.setFloat(KitConst.slotOptimizedStartStop_spaceTempAtBeginning, spaceTemp);
          this.setFloat(KitConst.slotOptimizedStartStop_outsideTempAtBeginning, outsideTemp);
          controlModeAtBeginning = heatCoolMode;

          Util.clearbuff(message);
          message.clear();
          dt.fromNanos(nextEventSecond*1000000000L);

          Util.writebuff(message, KitConst.str110);
          Util.writebuff(message, Sys_n.intStr(dt.day&0xff, Sys.context));
          Util.writebuff(message, KitConst.str33);
          Util.writebuff(message, month[(dt.month&0xff)-1]);
          Util.writebuff(message, KitConst.str33);
          Util.writebuff(message, Sys_n.intStr((dt.year&0xffff)%100, Sys.context));
          Util.writebuff(message, KitConst.str80);
          if ((dt.hour&0xff) < 10) Util.writebuff(message, KitConst.str32);
          Util.writebuff(message, Sys_n.intStr(dt.hour&0xff, Sys.context));
          Util.writebuff(message, KitConst.str81);
          if ((dt.minute&0xff) < 10) Util.writebuff(message, KitConst.str32);
          Util.writebuff(message, Sys_n.intStr(dt.minute&0xff, Sys.context));
          Util.writebuff(message, KitConst.str109);
          Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
          Util.writebuff(message, KitConst.str106);

          changed(KitConst.slotOptimizedStartStop_message);
        }
      }
    } else {

      // Outside modes 1 and 3, no lead time applies and the command time follows the event time.
      this.setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, nextEventSecond);
    }
  }
  /**
   * Translates programMode into the two command outputs. Modes 0, 1 and 3 fall into the last
   * branch, so both commands stay at 2 while a calculation is only waiting for its time.
   */
  public void updateControlOutput() {
    if ((programMode&0xff) == 2) {

      // Start stays at 1 only while the room is still outside the band on the heatCoolMode side.
      // Otherwise it falls back to 2, Teltaria's null for a bool slot, and stop is held at null.
      boolean needsStart = ((heatCoolMode == 1) && (spaceTemp > upperComfortLimit))
      || ((heatCoolMode == 0) && (spaceTemp < lowerComfortLimit));
      if (needsStart) {
        this.setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)1);
      }else
      {

        this.setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);
      }
      this.setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);

    } else if ((programMode&0xff) == 4) {

      // During a stop in process, stop is 0 while the room is above the lower limit when heating,
      // or below the upper limit when cooling, and null afterwards.
      boolean needsStop = controlModeAtBeginning == 0 ? spaceTemp > lowerComfortLimit : spaceTemp < upperComfortLimit;
      if (needsStop) {
        this.setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)0);
      }else
      {

        this.setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);
      }

      this.setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);

    } else {
      this.setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);
      this.setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);
      // Clearing here lets the next start or stop in process be measured again.
      analysisComplete=0;
    }
  }

  /**
   * Indexed by month - 1, so it holds one entry per month, from 1 to 12.
   */
  public static StrRef[] month = {KitConst.str34,KitConst.str35,KitConst.str36,KitConst.str37,KitConst.str38,KitConst.str39,KitConst.str40,KitConst.str41,KitConst.str42,KitConst.str43,KitConst.str44,KitConst.str45};

  /**
   * Writes day, month name and a two-digit year, optionally followed by hour and minute, into
   * dateStr. It reuses the shared dt field, so any caller that still needs dt afterwards must
   * reload it.
   */
  public void setScheduleDateStr(Buf dateStr, long lSecond, byte includeTime) {

    // Zero means no time, and the buffer keeps its previous text; callers pass 1 instead of 0 to
    // have text written anyway. Without the date/time service the text is also kept.
    if (lSecond==0 || dtserv==null) {

      return;
    }

    dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
    dt.fromNanos(lSecond*1000000000L);

    Util.clearbuff(dateStr);
    dateStr.clear();

    Util.writebuff(dateStr, Sys_n.intStr(dt.day&0xff, Sys.context));
    Util.writebuff(dateStr, KitConst.str33);
    Util.writebuff(dateStr, month[(dt.month&0xff)-1]);
    Util.writebuff(dateStr, KitConst.str33);
    // Years whose last two digits are below 10 get an extra str32 piece, so the year field keeps
    // the same width.
    if (((dt.year&0xffff)%100) < 10) Util.writebuff(dateStr, KitConst.str32);
    Util.writebuff(dateStr, Sys_n.intStr((dt.year&0xffff)%100, Sys.context));

    if (includeTime != 0) {
      Util.writebuff(dateStr, KitConst.str80);
      // Hours and minutes below 10 are padded with a written 0, so 9:05 prints as 09 and 05.
      if ((dt.hour&0xff) < 10) {
        Util.writebuff(dateStr, Sys_n.intStr(0, Sys.context));
      }
      Util.writebuff(dateStr, Sys_n.intStr(dt.hour&0xff, Sys.context));
      Util.writebuff(dateStr, KitConst.str81);
      if ((dt.minute&0xff) < 10) {
        Util.writebuff(dateStr, Sys_n.intStr(0, Sys.context));
      }
      Util.writebuff(dateStr, Sys_n.intStr(dt.minute&0xff, Sys.context));
    }
  }
  public DateTime dt = new DateTime(); //DateTime obj to store time temporarily
  public DateTime dt_earlier = new DateTime(); //DateTime obj to store early time temporarily
  public DateTime now = new DateTime(); //DateTime obj to store time temporarily
  public DateTimeServiceStd dtserv;
  public int lastmins;

  /**
   * Sets the slot defaults: date buffers hold 18 bytes and the message 128, both starting from
   * str12. The comfort band is 68 to 77, there are at most 2 starts per day, each rate is 10
   * minutes per degree, and the blend weight is 2, so the old value counts two thirds. The
   * earliest stop is 16:00 and the earliest-start duration is 60 minutes.
   */
  @Override public void _iInit()
  {
    super._iInit();
    type=KitConst.typeOptimizedStartStop;
    heatCoolMode=0;
    parameterResetTime._iInit(18);
    parameterResetTime.copyFromStr(KitConst.str12);
    currentStartPerDay=0;
    maxStartPerDay=2;
    startEnable=0;
    stopEnable=0;
    scheduleStatus=0;
    nextEventTime._iInit(18);
    nextEventTime.copyFromStr(KitConst.str12);
    nextEventSecond=0;
    nextEventValue=0;
    // 2 is the value updateControlOutput writes when neither command is active, so both outputs
    // start out inactive.
    startTimeCommand=2;
    stopTimeCommand=2;
    message._iInit(128);
    message.copyFromStr(KitConst.str12);
    upperComfortLimit=77;
    lowerComfortLimit=68;
    dynamicParameterAdjust=1;
    oldParameterMultiplier=2;
    earliestStartHour=0;
    earliestStartMinute=0;
    earliestStopHour=16;
    earliestStopMinute=0;
    drifttimePerDegreeCoolingUserDefined=10;
    drifttimePerDegreeHeatingUserDefined=10;
    runtimePerDegreeCoolingUserDefined=10;
    runtimePerDegreeHeatingUserDefined=10;
    drifttimePerDegreeCooling=10;
    drifttimePerDegreeHeating=10;
    runtimePerDegreeCooling=10;
    runtimePerDegreeHeating=10;
    lastStartTime._iInit(18);
    lastStartTime.copyFromStr(KitConst.str12);
    lastStartTimeSecond=0;
    lastStopTime._iInit(18);
    lastStopTime.copyFromStr(KitConst.str12);
    lastStopTimeSecond=0;
    outsideTempAtBeginning=(float)0;
    spaceTempAtBeginning=(float)0;
    calculatedCommandTime._iInit(18);
    calculatedCommandTime.copyFromStr(KitConst.str12);
    calculatedCommandTimeSecond=0;
    programMode=0;
    earliestStartOptions=0;
    earliestStartDuration=60;
    lastDay=0;
    analysisComplete=0;
    observedMinutesPerDegree=0;
    spaceTempChange=0;
    leadTime=0;
    optimizedRuntimeMinutes=0;
    lastProgramMode=0;
    lastResetTime=0;
    lastMinute=0;
    dt._iInit();
    dt_earlier._iInit();
    now._iInit();
    dtserv=null;
    lastmins=0;
  }
}
