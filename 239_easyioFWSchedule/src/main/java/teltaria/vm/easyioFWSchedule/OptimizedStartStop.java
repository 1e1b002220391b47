/*
 * Plans and runs an optimized start or stop ahead of the next schedule event, re-evaluating once
 * per wall-clock minute. execute detects a new minute and calls calculate, which resets the daily
 * start counter and then runs four steps in fixed order: analysis, calculation, control and
 * output. analysis learns per-degree rates from the run that just ended, calculation picks
 * programMode and leadTime, control derives the command time and moves a planned start or stop
 * into its running state, and output sets the two command slots. The DateTime scratch objects dt,
 * dt_earlier and now, and the looked-up dtserv, are shared by all these methods.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.easyioFTSchedule.Util;
import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//###
// ### Class definition
// ###
public class OptimizedStartStop extends Component {

//###
//### Component Members
//###

  public  byte heatCoolMode; 
  /**
   * Text timestamp written whenever a user-defined rate is copied into its active rate in changed.
   */
  public  Buf parameterResetTime = new Buf(); 
  /**
   * Set once currentStartPerDay reaches maxStartPerDay; while nonzero, performStartCalculation
   * plans no new start. It is cleared by the daily reset in calculate.
   */
  public  byte startDone; 
  public  int currentStartPerDay; 
  public  int maxStartPerDay; 
  public  byte startEnable; 
  public  byte stopEnable; 
  /**
   * Start planning is suppressed while this is 1 and stop planning while it is 0. Both analyses
   * also accept completion when it has the matching value.
   */
  public  byte scheduleStatus; 
  public  Buf nextEventTime = new Buf(); 
  /**
   * Epoch seconds of the next schedule event; it is multiplied by 1000000000 before every
   * fromNanos call. nextEventValue 1 selects start planning, any other value selects stop
   * planning.
   */
  public  long nextEventSecond; 
  public  byte nextEventValue; 
  public  float outsideTemp; 
  public  float spaceTemp; 
  public  byte startTimeCommand; 
  public  byte stopTimeCommand; 
  public  Buf message = new Buf(); 
  public  float upperComfortLimit; 
  public  float lowerComfortLimit; 
  public  byte dynamicParameterAdjust; 
  /**
   * Weight of the old rate in the learned average: new = (old * weight + observed) / (weight + 1).
   */
  public  int oldParameterMultiplier; 
  /**
   * Earliest start and stop times are applied to today's date by replacing the hour and minute of
   * a copy of now.
   */
  public  byte earliestStartHour; 
  public  byte earliestStartMinute; 
  public  byte earliestStopHour; 
  public  byte earliestStopMinute; 
  public  float drifttimePerDegreeCoolingUserDefined; 
  public  float drifttimePerDegreeHeatingUserDefined; 
  public  float runtimePerDegreeCoolingUserDefined; 
  public  float runtimePerDegreeHeatingUserDefined; 
  public  float drifttimePerDegreeCooling; 
  public  float drifttimePerDegreeHeating; 
  public  float runtimePerDegreeCooling; 
  public  float runtimePerDegreeHeating; 
  public  Buf lastStartTime = new Buf(); 
  public  long lastStartTimeSecond; 
  public  Buf lastStopTime = new Buf(); 
  public  long lastStopTimeSecond; 
  public  float outsideTempAtBeginning; 
  public  float spaceTempAtBeginning; 
  public  Buf calculatedCommandTime = new Buf(); 
  public  long calculatedCommandTimeSecond; 
  public static  StrRef progmode; 
  /**
   * State machine driven by this class: 0 no plan, 1 start planned, 2 start running, 3 stop
   * planned, 4 stop running.
   */
  public  byte programMode; 
  /**
   * Date key year*10000 + month*100 + day of the last daily reset.
   */
  public  int lastDay; 
  public  byte controlModeAtBeginning; 
  /**
   * Set to 1 once a running start or stop has been measured, so the learned rate is updated at
   * most once per run. updateControlOutput clears it only when programMode is not 2 or 4.
   */
  public  byte analysisComplete; 
  public  float observedMinutesPerDegree; 
  public  float spaceTempChange; 
  public  int leadTime; 
  public  long optimizedRuntimeMinutes; 
  /**
   * programMode from the previous pass; analysis uses it so that it measures the run that was
   * active when the pass began.
   */
  public  int lastProgramMode; 
  public  long lastResetTime; 
  public  int lastMinute; 

//###
//### Methods
//###


public void start(){ 
// Only the minute is stored here, while execute compares against hour*100+minute, so the first
// execute after start usually runs a calculation.
dtserv = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if (dtserv != null)lastmins = dtserv.minute&255;} 

/**
 * Each matched name re-renders one text buffer from its seconds slot, or copies a user-defined
 * rate into its active rate.
 */
public void changed(Slot slot){ 
super.changed(slot);
boolean changed=false;    if (Str_n.equals(slot.name, KitConst.str98, Sys.context) != 0){
// A zero seconds value is passed as 1 because setScheduleDateStr returns without writing on 0, so
// the buffer is still refreshed.
if (nextEventSecond == 0)setScheduleDateStr(nextEventTime, 1, (byte)1);
else    setScheduleDateStr(nextEventTime, nextEventSecond, (byte)1);
          changed(KitConst.slotOptimizedStartStop_nextEventTime); 
}    else if (Str_n.equals(slot.name, KitConst.str99, Sys.context) != 0){
if (calculatedCommandTimeSecond == 0)setScheduleDateStr(calculatedCommandTime, 1, (byte)1);
else    setScheduleDateStr(calculatedCommandTime, calculatedCommandTimeSecond, (byte)1);
          changed(KitConst.slotOptimizedStartStop_calculatedCommandTime); 
}    else if (Str_n.equals(slot.name, KitConst.str100, Sys.context) != 0){
if (lastStartTimeSecond == 0)setScheduleDateStr(lastStartTime, 1, (byte)1);
else    setScheduleDateStr(lastStartTime, lastStartTimeSecond, (byte)1);
          changed(KitConst.slotOptimizedStartStop_lastStartTime); 
}    else if (Str_n.equals(slot.name, KitConst.str101, Sys.context) != 0){
if (lastStopTimeSecond == 0)setScheduleDateStr(lastStopTime, 1, (byte)1);
else    setScheduleDateStr(lastStopTime, lastStopTimeSecond, (byte)1);
          changed(KitConst.slotOptimizedStartStop_lastStopTime); 
}    else if (Str_n.equals(slot.name, KitConst.str102, Sys.context) != 0){
// The active rate also changes through learning in the analysis methods; editing the user-defined
// slot overwrites whatever was learned.
setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeCooling, drifttimePerDegreeCoolingUserDefined);
changed=true;}    else if (Str_n.equals(slot.name, KitConst.str103, Sys.context) != 0){
setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeHeating, drifttimePerDegreeHeatingUserDefined);
changed=true;}    else if (Str_n.equals(slot.name, KitConst.str104, Sys.context) != 0){
setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeCooling, runtimePerDegreeCoolingUserDefined);
changed=true;}    else if (Str_n.equals(slot.name, KitConst.str105, Sys.context) != 0){
setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeHeating, runtimePerDegreeHeatingUserDefined);
changed=true;}
// Only rate copies set the flag, so parameterResetTime records the moment of the last rate reset,
// built from dtserv.nanos in whole seconds.
if (changed){
dtserv = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
if (dtserv != null)setScheduleDateStr(parameterResetTime, dtserv.nanos/1000000000, (byte)1);
          changed(KitConst.slotOptimizedStartStop_parameterResetTime); 
}} 
/**
 * The service is looked up lazily each pass until it is found; nothing runs while it is missing,
 * so calculate can assume dtserv is non-null.
 */
public void execute(){ 
if (dtserv == null)dtserv = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
// recalculate once per minute
if (dtserv != null && lastmins != ((dtserv.hour&255)*100+(dtserv.minute&255))){
      // Stores hour*100+minute, for example 14:05 becomes 1405, so any change of hour or minute
      // triggers exactly one calculate.
      lastmins=(((dtserv.hour&255)*100+(dtserv.minute&255)));
calculate();}} 

/**
 * Sets now first because every later step reads it. With startEnable 0 the counters are reset on
 * every pass, not only at a day change.
 */
public void calculate(){ 
now.utcOffset = dtserv.utcOffset;
now.fromNanos(dtserv.now());
  int today = ((now.year&0xffff)*10000+((int)now.month&255)*100+((int)now.day&255));
if (startEnable == 0 || lastDay != today){
      lastDay=(today);
setBool(KitConst.slotOptimizedStartStop_startDone, (byte)0);
setInt(KitConst.slotOptimizedStartStop_currentStartPerDay, 0);
}
// The order matters: analysis must see the mode before calculation and control change it, and
// output must see the mode control just set.
performStartStopAnalysis();
performStartStopCalculation();
performStartStopControl();
updateControlOutput();
  // Saved after all steps so the next pass's analysis sees this pass's final mode.
  lastProgramMode=((int)programMode&255);} 

/**
 * Runs only while learning is enabled and the current run is not yet measured; mode 2 measures a
 * start and mode 4 a stop.
 */
public void performStartStopAnalysis(){ 
if (dynamicParameterAdjust == 1 && analysisComplete == 0){
if (lastProgramMode == 2)handleStartAnalysis();
else if (lastProgramMode == 4)handleStopAnalysis();
}} 

/**
 * A start is treated as cooling when the temperature recorded at its beginning was above
 * upperComfortLimit, otherwise as heating.
 */
public void handleStartAnalysis(){ 
if (isCoolingAnalysis() != 0){
// The strict comparison guarantees spaceTempChange is positive, so the later division never
// divides by zero or a negative value.
if (spaceTemp < spaceTempAtBeginning && (spaceTemp <= upperComfortLimit || scheduleStatus == 1)){
  spaceTempChange=(spaceTempAtBeginning - spaceTemp);
dt.utcOffset=(dtserv.utcOffset);
// Elapsed value is taken between the recorded start moment and now, as returned by
// Util.compareDateTime.
dt.fromNanos(lastStartTimeSecond * 1000000000);
  optimizedRuntimeMinutes=(Util.compareDateTime(dt, now));
  // Example: an elapsed value of 45 over a change of 3 degrees gives 15 per degree.
  observedMinutesPerDegree=(optimizedRuntimeMinutes / spaceTempChange);
// Example: with old rate 10, weight 2 and observed 16, the new rate is (10*2 + 16) / 3 = 12.
setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeCooling, ((runtimePerDegreeCooling * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1)));
  analysisComplete=((byte)1);
    // The message records the current date and time and the temperature at which the run was
    // measured.
    Util.clearbuff(message);
message.clear();
Util.writebuff(message, KitConst.str106);
Util.writebuff(message, Sys_n.intStr(dtserv.day&255, Sys.context));
Util.writebuff(message, KitConst.str42);
// month holds twelve entries, so the index is the 1-based month number minus one.
Util.writebuff(message, month[((dtserv.month&255)-1)]);
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, Sys_n.intStr(dtserv.year%100, Sys.context));
Util.writebuff(message, KitConst.str43);
if ((dtserv.hour&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dtserv.hour&255, Sys.context));
Util.writebuff(message, KitConst.str44);
if ((dtserv.minute&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dtserv.minute&255, Sys.context));
Util.writebuff(message, KitConst.str107);
Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
Util.writebuff(message, KitConst.str108);
changed(KitConst.slotOptimizedStartStop_message);
}}else if (spaceTemp > spaceTempAtBeginning && (spaceTemp >= lowerComfortLimit || scheduleStatus == 1)){
  spaceTempChange=(spaceTemp - spaceTempAtBeginning);
dt.utcOffset=(dtserv.utcOffset);
dt.fromNanos(lastStartTimeSecond * 1000000000);
  optimizedRuntimeMinutes=(Util.compareDateTime(dt, now));
  observedMinutesPerDegree=(optimizedRuntimeMinutes / spaceTempChange);
setFloat(KitConst.slotOptimizedStartStop_runtimePerDegreeHeating, ((runtimePerDegreeHeating * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1)));
  analysisComplete=((byte)1);
    Util.clearbuff(message);
message.clear();
Util.writebuff(message, KitConst.str106);
Util.writebuff(message, Sys_n.intStr(dtserv.day&255, Sys.context));
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, month[((dtserv.month&255)-1)]);
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, Sys_n.intStr(dtserv.year%100, Sys.context));
Util.writebuff(message, KitConst.str43);
if ((dtserv.hour&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dtserv.hour&255, Sys.context));
Util.writebuff(message, KitConst.str44);
if ((dtserv.minute&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dtserv.minute&255, Sys.context));
Util.writebuff(message, KitConst.str107);
Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
Util.writebuff(message, KitConst.str108);
changed(KitConst.slotOptimizedStartStop_message);
}} 

/**
 * Returns 1 for cooling and 0 for heating. It is judged from spaceTempAtBeginning, not the current
 * heatCoolMode.
 */
public byte isCoolingAnalysis(){ 
if (spaceTempAtBeginning > upperComfortLimit)return (byte) (1);
else return (byte) (0);} 

/**
 * The heat or cool mode captured when the stop began decides which drift rate is learned. Elapsed
 * time is measured from lastStopTimeSecond.
 */
public void handleStopAnalysis(){ 
if (controlModeAtBeginning == 0){
// Heating stop: the space drifts down and completes at lowerComfortLimit, or once scheduleStatus
// is 0.
if (spaceTemp < spaceTempAtBeginning && (spaceTemp <= lowerComfortLimit || scheduleStatus == 0)){
  spaceTempChange=(spaceTempAtBeginning - spaceTemp);
dt.utcOffset=(dtserv.utcOffset);
dt.fromNanos(lastStopTimeSecond * 1000000000);
  optimizedRuntimeMinutes=(Util.compareDateTime(dt, now));
  observedMinutesPerDegree=(optimizedRuntimeMinutes / spaceTempChange);
setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeHeating, ((drifttimePerDegreeHeating * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1)));
  analysisComplete=((byte)1);
    Util.clearbuff(message);
message.clear();
Util.writebuff(message, KitConst.str109);
Util.writebuff(message, Sys_n.intStr(dtserv.day&255, Sys.context));
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, month[((dtserv.month&255)-1)]);
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, Sys_n.intStr(dtserv.year%100, Sys.context));
Util.writebuff(message, KitConst.str43);
if ((dtserv.hour&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dtserv.hour&255, Sys.context));
Util.writebuff(message, KitConst.str44);
if ((dtserv.minute&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dtserv.minute&255, Sys.context));
Util.writebuff(message, KitConst.str107);
Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
Util.writebuff(message, KitConst.str108);
changed(KitConst.slotOptimizedStartStop_message);
}}else if (spaceTemp > spaceTempAtBeginning && (spaceTemp >= upperComfortLimit || scheduleStatus == 0)){
  spaceTempChange=(spaceTemp - spaceTempAtBeginning);
dt.utcOffset=(dtserv.utcOffset);
dt.fromNanos(lastStopTimeSecond * 1000000000);
  optimizedRuntimeMinutes=(Util.compareDateTime(dt, now));
  observedMinutesPerDegree=(optimizedRuntimeMinutes / spaceTempChange);
setFloat(KitConst.slotOptimizedStartStop_drifttimePerDegreeCooling, ((drifttimePerDegreeCooling * oldParameterMultiplier + observedMinutesPerDegree) / (oldParameterMultiplier + 1)));
  analysisComplete=((byte)1);
    Util.clearbuff(message);
message.clear();
Util.writebuff(message, KitConst.str109);
Util.writebuff(message, Sys_n.intStr(dtserv.day&255, Sys.context));
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, month[((dtserv.month&255)-1)]);
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, Sys_n.intStr(dtserv.year%100, Sys.context));
Util.writebuff(message, KitConst.str43);
if ((dtserv.hour&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dtserv.hour&255, Sys.context));
Util.writebuff(message, KitConst.str44);
if ((dtserv.minute&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dtserv.minute&255, Sys.context));
Util.writebuff(message, KitConst.str107);
Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
Util.writebuff(message, KitConst.str108);
changed(KitConst.slotOptimizedStartStop_message);
}} 

/**
 * Both dates are compared as year*10000 + month*100 + day keys. Any event on another day forces
 * programMode 0 for this pass.
 */
public void performStartStopCalculation(){ 
dt.utcOffset=(dtserv.utcOffset);
dt.fromNanos(nextEventSecond * 1000000000);
// only plan when the next schedule event falls on today
if ((dt.year&0xffff)*10000+((int)dt.month&255)*100+((int)dt.day&255)!= (now.year&0xffff)*10000+((int)now.month&255)*100+((int)now.day&255)){
setInt(KitConst.slotOptimizedStartStop_programMode, 0);
}    else if (nextEventValue == 1)performStartCalculation();
else    performStopCalculation();} 

/**
 * A running start (mode 2) is left unchanged. After startDone, leadTime is zeroed but the mode is
 * kept.
 */
public void performStartCalculation(){ 
// A disabled start, or a scheduleStatus already at 1, cancels any plan.
if (startEnable != 1 || scheduleStatus == 1){
setInt(KitConst.slotOptimizedStartStop_programMode, 0);
}else if (startDone != 0){
leadTime=(0);
}else if ((programMode&255) != 2){
setInt(KitConst.slotOptimizedStartStop_programMode, 1);
// lead time in minutes ahead of the scheduled start
if (heatCoolMode == 1 && spaceTemp > upperComfortLimit) leadTime=(1+(int) ((spaceTemp - upperComfortLimit) * runtimePerDegreeCooling));
else if (heatCoolMode == 0 && spaceTemp < lowerComfortLimit) leadTime=(1+(int) ((lowerComfortLimit - spaceTemp) * runtimePerDegreeHeating));
else leadTime=(0);
}} 

/**
 * Mirrors the start planner for stops. A disabled stop, or a scheduleStatus already at 0, gives
 * mode 0, and a running stop only zeroes leadTime.
 */
public void performStopCalculation(){ 
if (stopEnable != 1 || scheduleStatus == 0){
setInt(KitConst.slotOptimizedStartStop_programMode, 0);
}else if ((programMode&255) == 4){
  leadTime=(0);
}else{
setInt(KitConst.slotOptimizedStartStop_programMode, 3);
// When the space is at or below lowerComfortLimit, leadTime and controlModeAtBeginning keep their
// previous values.
if (spaceTemp > lowerComfortLimit){
  // Example for heating: space 72, lower limit 68, drift rate 10 gives leadTime 40 minutes before
  // the stop event.
  controlModeAtBeginning=(heatCoolMode);
if (heatCoolMode == 0) leadTime=((int) ((spaceTemp - lowerComfortLimit) * drifttimePerDegreeHeating));
else leadTime=((int) ((upperComfortLimit - spaceTemp) * drifttimePerDegreeCooling));
}}} 

/**
 * Command time = next event minus leadTime minutes, clamped to the earliest allowed time today.
 * Once now reaches the command time or the event itself, the plan becomes a running start or stop.
 */
public void performStartStopControl(){ 
if ((programMode&255) != 1 && (programMode&255) != 3){
// Without a plan, the command time simply follows the schedule event.
setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, nextEventSecond);
}else{
dt.utcOffset=(dtserv.utcOffset);
dt.fromNanos(nextEventSecond * 1000000000);
  // Example: event 07:00 with leadTime 31 gives 06:29 before the clamp.
  long tempSecond = dt.toNanos() - leadTime * 60000000000L;
dt.fromNanos(tempSecond);
dt_earlier.utcOffset=(dtserv.utcOffset);
// dt_earlier takes today's date and seconds from now, with only the hour and minute replaced by
// the earliest start time.
dt_earlier.fromNanos(now.toNanos());
  dt_earlier.hour = (byte)(earliestStartHour&0xFF);
  dt_earlier.minute = (byte)(earliestStartMinute&0xFF);
// A command earlier than the earliest start is moved to the earliest start time.
if (dt.toNanos() < dt_earlier.toNanos()){
dt.utcOffset=(dt_earlier.utcOffset);
dt.fromNanos(dt_earlier.toNanos());
  tempSecond=(dt.toNanos());
}setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, tempSecond/1000000000);
// Reads calculatedCommandTimeSecond back after the setLong above, so dt holds the clamped command
// time in whole seconds.
dt.fromNanos(calculatedCommandTimeSecond * 1000000000);
// Stops are also clamped to the earliest stop time. Example: event 17:00 with leadTime 90 gives
// 15:30, which moves to 16:00 with the default earliest stop.
if ((programMode&255) == 3){
dt_earlier.utcOffset=(dtserv.utcOffset);
dt_earlier.fromNanos(now.toNanos());
  dt_earlier.hour = (byte)(earliestStopHour&0xFF);
  dt_earlier.minute = (byte)(earliestStopMinute&0xFF);
if (dt.toNanos() < dt_earlier.toNanos()){
dt.utcOffset=(dt_earlier.utcOffset);
dt.fromNanos(dt_earlier.toNanos());
setLong(KitConst.slotOptimizedStartStop_calculatedCommandTimeSecond, dt.toNanos()/1000000000);
}}if (now.toNanos() >= dt.toNanos() || now.toNanos() >= nextEventSecond * 1000000000){
if ((programMode&255) == 1){
// The counter rises with each start that begins, and the following test decides whether further
// starts are blocked for the day.
setInt(KitConst.slotOptimizedStartStop_currentStartPerDay, (currentStartPerDay + 1));
if (currentStartPerDay >= maxStartPerDay)setBool(KitConst.slotOptimizedStartStop_startDone,(byte) 1);
setInt(KitConst.slotOptimizedStartStop_programMode, 2);
setLong(KitConst.slotOptimizedStartStop_lastStartTimeSecond, dtserv.now()/1000000000);
setScheduleDateStr(lastStartTime, lastStartTimeSecond, (byte)1);
changed(KitConst.slotOptimizedStartStop_lastStartTime); 
setFloat(KitConst.slotOptimizedStartStop_spaceTempAtBeginning, spaceTemp);
setFloat(KitConst.slotOptimizedStartStop_outsideTempAtBeginning, outsideTemp);
    Util.clearbuff(message);
message.clear();
dt.fromNanos(nextEventSecond * 1000000000);
Util.writebuff(message, KitConst.str110);
Util.writebuff(message, Sys_n.intStr(dt.day&255, Sys.context));
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, month[((dt.month&255)-1)]);
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, Sys_n.intStr((dt.year&0xffff)%100, Sys.context));
Util.writebuff(message, KitConst.str43);
if ((dt.hour&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dt.hour&255, Sys.context));
Util.writebuff(message, KitConst.str44);
if ((dt.minute&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dt.minute&255, Sys.context));
Util.writebuff(message, KitConst.str111);
Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
Util.writebuff(message, KitConst.str108);
changed(KitConst.slotOptimizedStartStop_message);
}else{
// Only mode 3 reaches this branch, since modes other than 1 and 3 take the first branch of this
// method.
setInt(KitConst.slotOptimizedStartStop_programMode, 4);
setLong(KitConst.slotOptimizedStartStop_lastStopTimeSecond,dtserv.now()/1000000000);
setScheduleDateStr(lastStopTime, lastStopTimeSecond, (byte)1);
changed(KitConst.slotOptimizedStartStop_lastStopTime); 
setFloat(KitConst.slotOptimizedStartStop_spaceTempAtBeginning, spaceTemp);
setFloat(KitConst.slotOptimizedStartStop_outsideTempAtBeginning, outsideTemp);
// Captured so handleStopAnalysis and updateControlOutput follow the mode active when the stop
// began, even if heatCoolMode changes later.
controlModeAtBeginning=(heatCoolMode);
    Util.clearbuff(message);
message.clear();
dt.fromNanos(nextEventSecond * 1000000000);
Util.writebuff(message, KitConst.str112);
Util.writebuff(message, Sys_n.intStr(dt.day&255, Sys.context));
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, month[((dt.month&255)-1)]);
Util.writebuff(message, KitConst.str42);
Util.writebuff(message, Sys_n.intStr((dt.year&0xffff)%100, Sys.context));
Util.writebuff(message, KitConst.str43);
if ((dt.hour&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dt.hour&255, Sys.context));
Util.writebuff(message, KitConst.str44);
if ((dt.minute&255) < 10)Util.writebuff(message, KitConst.str25);
Util.writebuff(message, Sys_n.intStr(dt.minute&255, Sys.context));
Util.writebuff(message, KitConst.str111);
Util.writebuff(message, Sys_n.floatStr(spaceTemp, Sys.context));
Util.writebuff(message, KitConst.str108);
changed(KitConst.slotOptimizedStartStop_message);
}}}} 

/**
 * Maps programMode to the command slots. In mode 2, startTimeCommand is 1 while the space is still
 * outside the comfort band for the current heatCoolMode.
 */
public void updateControlOutput(){ 
if ((programMode&255) == 2){
if (((heatCoolMode == 1 && spaceTemp > upperComfortLimit)==false) && ((heatCoolMode == 0 && spaceTemp < lowerComfortLimit)==false)){
setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);
}else setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)1);
setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);
}else if ((programMode&255) == 4){
// In mode 4, stopTimeCommand is 0 while the space is above lowerComfortLimit when heating, or below
// upperComfortLimit when cooling, per the mode captured when the stop began.
if (controlModeAtBeginning == 0 ? spaceTemp > lowerComfortLimit : spaceTemp < upperComfortLimit)setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)0);
else setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);
setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);
}else{
setBool(KitConst.slotOptimizedStartStop_stopTimeCommand, (byte)2);
setBool(KitConst.slotOptimizedStartStop_startTimeCommand, (byte)2);
  // Re-arms learning so the next running start or stop can be measured again.
  analysisComplete=((byte)0);
}} 

/**
 * Formats second as day, separator, month entry, separator and a two-digit year. The time is
 * appended as zero-padded hour and minute when the flag is nonzero.
 */
public void setScheduleDateStr(Buf scheduleTimeDateStr, long second, byte yearRequred){ 
// Returns on 0 seconds or a missing service, leaving the buffer's previous text in place.
if (second == 0 || dtserv == null)return;    dt.utcOffset=(dtserv.utcOffset);
dt.fromNanos(second * 1000000000);
Util.clearbuff(scheduleTimeDateStr);
scheduleTimeDateStr.clear();
Util.writebuff(scheduleTimeDateStr, Sys_n.intStr(dt.day&255, Sys.context));
Util.writebuff(scheduleTimeDateStr, KitConst.str42);
Util.writebuff(scheduleTimeDateStr, month[((dt.month&255)-1)]);
Util.writebuff(scheduleTimeDateStr, KitConst.str42);
// Pads years ending in 00 to 09 to two digits.
if ((dt.year&0xffff)%100 < 10)Util.writebuff(scheduleTimeDateStr, KitConst.str25);
Util.writebuff(scheduleTimeDateStr, Sys_n.intStr((dt.year&0xffff)%100, Sys.context));
// append the time of day
if (yearRequred != 0){
Util.writebuff(scheduleTimeDateStr, KitConst.str43);
// The hour and minute are padded with the text of intStr(0), while day and month are not padded.
if ((dt.hour&255) < 10)Util.writebuff(scheduleTimeDateStr, Sys_n.intStr(0, Sys.context));
Util.writebuff(scheduleTimeDateStr, Sys_n.intStr(dt.hour&255, Sys.context));
Util.writebuff(scheduleTimeDateStr, KitConst.str44);
if ((dt.minute&255) < 10)Util.writebuff(scheduleTimeDateStr, Sys_n.intStr(0, Sys.context));
Util.writebuff(scheduleTimeDateStr, Sys_n.intStr(dt.minute&255, Sys.context));
}} 


/**
 * Sets the defaults and buffer capacities: 18 for each timestamp buffer and 128 for message. It
 * also resets the scratch DateTime objects and drops any previous service reference.
 */
public void _iInit(){
super._iInit();
 super.type = KitConst.typeOptimizedStartStop;
 heatCoolMode = 0;
parameterResetTime._iInit(18);parameterResetTime.copyFromStr(KitConst.str18);
 currentStartPerDay = 0;
 // Allows two optimized starts per day by default.
 maxStartPerDay = 2;
 startEnable = 0;
 stopEnable = 0;
 scheduleStatus = 0;
nextEventTime._iInit(18);nextEventTime.copyFromStr(KitConst.str18);
 nextEventSecond = 0;
 nextEventValue = 0;
 startTimeCommand = 2;
 stopTimeCommand = 2;
message._iInit(128);message.copyFromStr(KitConst.str18);
 // Default comfort band is 68 to 77. All per-degree rates start at 10 and are later adjusted by
 // learning.
 upperComfortLimit = 77;
 lowerComfortLimit = 68;
 dynamicParameterAdjust = 1;
 // Default weight 2 gives each new observation one third of the blended rate.
 oldParameterMultiplier = 2;
 earliestStartHour = 0;
 earliestStartMinute = 0;
 earliestStopHour = 16;
 earliestStopMinute = 0;
 drifttimePerDegreeCoolingUserDefined = 10;
 drifttimePerDegreeHeatingUserDefined = 10;
 runtimePerDegreeCoolingUserDefined = 10;
 runtimePerDegreeHeatingUserDefined = 10;
 drifttimePerDegreeCooling = 10;
 drifttimePerDegreeHeating = 10;
 runtimePerDegreeCooling = 10;
 runtimePerDegreeHeating = 10;
lastStartTime._iInit(18);lastStartTime.copyFromStr(KitConst.str18);
 lastStartTimeSecond = 0;
lastStopTime._iInit(18);lastStopTime.copyFromStr(KitConst.str18);
 lastStopTimeSecond = 0;
 outsideTempAtBeginning = 0;
 spaceTempAtBeginning = 0;
calculatedCommandTime._iInit(18);calculatedCommandTime.copyFromStr(KitConst.str18);
 calculatedCommandTimeSecond = 0;
 programMode = 0;
 lastDay = 0;
 analysisComplete = 0;
 observedMinutesPerDegree = 0;
 spaceTempChange = 0;
 leadTime = 0;
 optimizedRuntimeMinutes = 0;
 lastProgramMode = 0;
 lastResetTime = 0;
 lastMinute = 0;
dt._iInit();
dt_earlier._iInit();
now._iInit();
dtserv=null;
lastmins=0;
}
/**
 * Shared scratch values: each user sets utcOffset and fromNanos before reading, so their earlier
 * contents are never relied on.
 */
public  DateTime dt = new DateTime();
public  DateTime dt_earlier = new DateTime();
public  DateTime now = new DateTime();
/**
 * Found through Sys.app.lookupService in start, changed and execute.
 */
public  DateTimeServiceStd dtserv;
/**
 * Last minute key seen by execute, as hour*100+minute.
 */
public  int lastmins;

public static  byte ACTIVE; 
public static  byte INACTIVE; 
public static  byte START; 
public static  byte STOP; 
public static  byte DISABLED; 
public static  byte ENABLED; 
public static  byte COOLING; 
public static  byte HEATING; 
public static  int NO_CALCULATION; 
public static  int START_CALCULATION; 
public static  int START_IN_PROCESS; 
public static  int STOP_CALCULATION; 
public static  int STOP_IN_PROCESS; 

/**
 * Twelve entries indexed by month number minus one, used in every formatted date.
 */
public static StrRef[] month = {KitConst.str45,KitConst.str46,KitConst.str47,KitConst.str48,KitConst.str49,KitConst.str50,
                                KitConst.str51,KitConst.str52,KitConst.str53,KitConst.str54,KitConst.str55,KitConst.str56};

}
