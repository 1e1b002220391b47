/*
 * Drives a stage count between a floor and noOfStages from two float process inputs, each with its
 * own up and down setpoints and delays in minutes. On each throttled execute pass, calculate
 * compares each input against its effective setpoints and arms a trigger and timer for each
 * direction when a limit is crossed. It changes the stage once that timer's expired flag is set;
 * execute checks expiry after calculate, so the change lands on a later pass. Any stage change
 * clears every trigger and idles every ticket for both inputs, so the inputs share one stage count
 * and restart each other's delays. computeConstants must run before execute, since it derives the
 * throttle period and the effective setpoints that calculate reads.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class kWRWStaging extends Component
{
  public kWRWStaging() {}
  
  /**
   * Derives executeTime and the effective setpoints first so the first execute pass has them, then
   * applies the stage-1 floor; if enable is still 0 here, only minNumberStages is set and no stage
   * is added.
   */
  public void start()
  {
    computeConstants();
    setStage1On();
  }
  
  public void execute()
  {
    // Ticks use 60,000,000,000 per minute, so an executeTime of exTime * 1,000,000 makes exTime a
    // period in milliseconds; with the default 10, the body runs only when at least 10 ms have
    // passed since the last run.
    long time = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    
    deltaTime = (time - lastExecTime);
    if (deltaTime < executeTime) {
      return;
    }
    // lastExecTime advances before the enable check, so the disabled path is throttled the same
    // way as the enabled one.
    lastExecTime = time;
    // Any value other than exactly 1 counts as disabled here, and setDisabled reruns every period
    // while disabled, holding the stage at 0.
    if (enable != 1) {
      setDisabled();
      return;
    }
    // Reasserting the floor each pass restores stage 1 after a disable dropped the count to 0,
    // when stg1AlwaysOn is set.
    setStage1On();
    

    calculate();
    // calculateStagesIn1 and calculateStagesIn2 already return early on hold; this block also
    // idles all four tickets and clears all triggers, so after the hold is released every delay
    // starts over from a fresh limit crossing.
    if (holdCurrStg == 1)
    {
        upTicketIn1 = 2;
        upTicketIn2 = 2;
        downTicketIn1 = 2;
        downTicketIn2 = 2;
        stageUpTriggerIn1 = 0;
        stageUpTriggerIn2 = 0;
        stageDownTriggerIn1 = 0;
        stageDownTriggerIn2 = 0;
    }
    // A running timer (ticket 0) whose delay has elapsed releases its stage change
    if ((upTicketIn1 != 1) && (time > activeDelayExpirationTicksupIn1)) {
      // The flag is set after calculate has run, so the stage change itself happens on the next
      // pass that still finds the trigger armed.
      overideUpDlyIn1();
    }
    if ((downTicketIn1 != 1) && (time > activeDelayExpirationTicksdownIn1)) {
      overideDownDlyIn1();
    }
    if ((upTicketIn2 != 1) && (time > activeDelayExpirationTicksupIn2)) {
      overideUpDlyIn2();
    }
    if ((downTicketIn2 != 1) && (time > activeDelayExpirationTicksdownIn2)) {
      overideDownDlyIn2();
    }
  }
  
  /**
   * A change to any setpoint, delay or the period re-derives the effective values at once; timers
   * already running keep the expiration ticks they stored when they started.
   */
  public void changed(Slot slot) {
    if ((slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_exTime) || (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpSpIn1) || (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnSpIn1) || (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpDlyIn1) || (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnDlyIn1) || (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpSpIn2) || (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnSpIn2) || (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpDlyIn2) || (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnDlyIn2))
    {
      computeConstants();
    }
    
    // Toggling stg1AlwaysOn updates the floor immediately, and turning it on can add a stage right
    // away if enabled and at 0.
    if (slot == teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stg1AlwaysOn) {
      setStage1On();
    }
    super.changed(slot);
  }
  
  public void computeConstants()
  {
    // The multiplication happens after widening to long; exTime 10 gives 10,000,000 ticks.
    executeTime = exTime;
    executeTime *= 1000000L;
    
    // Up setpoint below down setpoint means reverse action: swap setpoints and delays
    if (stgUpSpIn1 < stgDnSpIn1)
    {
      // Example: up 10 and down 14 gives 10 < 14, so stageActionIn1 is 0, stageUpSpIn1 is 14,
      // stageDnSpIn1 is 10, and the effective up delay is the configured down delay.
      stageActionIn1 = 0;
      stageUpSpIn1 = stgDnSpIn1;
      stageDnSpIn1 = stgUpSpIn1;
      stageUpDlyIn1 = stgDnDlyIn1;
      stageDnDlyIn1 = stgUpDlyIn1;
    }
    else
    {
      // Equal setpoints take this direct branch; both limit checks are strict, so a value exactly
      // on that shared setpoint arms neither direction.
      stageActionIn1 = 1;
      stageUpSpIn1 = stgUpSpIn1;
      stageDnSpIn1 = stgDnSpIn1;
      stageUpDlyIn1 = stgUpDlyIn1;
      stageDnDlyIn1 = stgDnDlyIn1;
    }
    
    if (stgUpSpIn2 < stgDnSpIn2)
    {
      stageActionIn2 = 0;
      stageUpSpIn2 = stgDnSpIn2;
      stageDnSpIn2 = stgUpSpIn2;
      stageUpDlyIn2 = stgDnDlyIn2;
      stageDnDlyIn2 = stgUpDlyIn2;
    }
    else
    {
      stageActionIn2 = 1;
      stageUpSpIn2 = stgUpSpIn2;
      stageDnSpIn2 = stgDnSpIn2;
      stageUpDlyIn2 = stgUpDlyIn2;
      stageDnDlyIn2 = stgDnDlyIn2;
    }
  }
  
  public void updateConstants() {
    computeConstants();
  }
  

  /**
   * setPtBand1 is the effective down setpoint and setPtBand2 the effective up one, as calculate
   * passes them. The trigger flag arms each timer only once, so it does not restart on every pass
   * while the value stays beyond the limit. Direct action adds a stage above the upper band and
   * removes one below the lower band; reverse action does the opposite.
   */
  public void calculateStagesIn1(float setPtBand1, float setPtBand2, float procVal)
  {
    if ((holdCurrStg == 1) || (enable == 0)) { return;
    }
    
    // Stage room is checked when arming: adding needs currentStages below noOfStages, and removing
    // needs a stage above 0. Without room, no trigger is set and the check repeats on the next
    // pass.
    if ((stageUpTriggerIn1 != 1) && (checkUpperLimit(setPtBand2, procVal) != 0))
    {
      if (stageActionIn1 != 0)
      {
        if (currentStages < noOfStages)
        {
          // Example with defaults up 15, down 12 and a delay of 15: in1 of 16 arms the timer with
          // an expiration 900,000,000,000 ticks ahead; once a pass finds that time has passed, a
          // later pass calls stageUp(1).
          stageUpTriggerIn1 = 1;
          initStageUpTimerIn1(stageUpDlyIn1);
        }
        
      }
      else if (currentStages > 0)
      {
        stageUpTriggerIn1 = 1;
        initStageUpTimerIn1(stageUpDlyIn1);
      }
    }
    else if (stageUpTriggerIn1 != 0) {
      if (checkUpperLimit(setPtBand2, procVal) != 1)
      {
        stageUpTriggerIn1 = 0;
        if (upTicketIn1 != 2) {
          upTicketIn1 = 2;
        }
      }
    }
    if ((stageDownTriggerIn1 != 1) && (checkLowerLimit(setPtBand1, procVal) != 0))
    {
      if (stageActionIn1 != 0)
      {
        if (currentStages > 0)
        {
          stageDownTriggerIn1 = 1;
          initStageDownTimerIn1(stageDnDlyIn1);
        }
        
      }
      else if (currentStages < noOfStages)
      {
        stageDownTriggerIn1 = 1;
        initStageDownTimerIn1(stageDnDlyIn1);
      }
    }
    else if (stageDownTriggerIn1 != 0) {
      if (checkLowerLimit(setPtBand1, procVal) != 1)
      {
        stageDownTriggerIn1 = 0;
        if (downTicketIn1 != 2) {
          downTicketIn1 = 2;
        }
      }
    }
    
    // Up wins when both directions are armed and expired in the same pass; stageUp then clears
    // every trigger, so the down request must re-arm and wait out its whole delay again.
    if ((stageUpTriggerIn1 != 0) && (delayUpExpiredIn1 != 0)) {
      stageUp(stageActionIn1);
    }
    else if ((stageDownTriggerIn1 != 0) && (delayDownExpiredIn1 != 0)) {
      stageDown(stageActionIn1);
    }
  }
  


  /**
   * Same logic as calculateStagesIn1 on input 2's fields; both write the shared currentStages, so
   * a stage change from either input cancels the other's pending delay.
   */
  public void calculateStagesIn2(float setPtBand1, float setPtBand2, float procVal)
  {
    if ((holdCurrStg == 1) || (enable == 0)) { return;
    }
    
    if ((stageUpTriggerIn2 != 1) && (checkUpperLimit(setPtBand2, procVal) != 0))
    {
      if (stageActionIn2 != 0)
      {
        if (currentStages < noOfStages)
        {
          stageUpTriggerIn2 = 1;
          initStageUpTimerIn2(stageUpDlyIn2);
        }
        
      }
      else if (currentStages > 0)
      {
        stageUpTriggerIn2 = 1;
        initStageUpTimerIn2(stageUpDlyIn2);
      }
    }
    else if (stageUpTriggerIn2 != 0) {
      if (checkUpperLimit(setPtBand2, procVal) != 1)
      {
        stageUpTriggerIn2 = 0;
        if (upTicketIn2 != 2) {
          upTicketIn2 = 2;
        }
      }
    }
    if ((stageDownTriggerIn2 != 1) && (checkLowerLimit(setPtBand1, procVal) != 0))
    {
      if (stageActionIn2 != 0)
      {
        if (currentStages > 0)
        {
          stageDownTriggerIn2 = 1;
          initStageDownTimerIn2(stageDnDlyIn2);
        }
        
      }
      else if (currentStages < noOfStages)
      {
        stageDownTriggerIn2 = 1;
        initStageDownTimerIn2(stageDnDlyIn2);
      }
    }
    else if (stageDownTriggerIn2 != 0) {
      if (checkLowerLimit(setPtBand1, procVal) != 1)
      {
        stageDownTriggerIn2 = 0;
        if (downTicketIn2 != 2) {
          downTicketIn2 = 2;
        }
      }
    }
    
    if ((stageUpTriggerIn2 != 0) && (delayUpExpiredIn2 != 0)) {
      stageUp(stageActionIn2);
    }
    else if ((stageDownTriggerIn2 != 0) && (delayDownExpiredIn2 != 0)) {
      stageDown(stageActionIn2);
    }
  }
  
  /**
   * Resets the count and all timer state for both inputs and publishes 0 even when stg1AlwaysOn is
   * set, since minNumberStages is not applied here.
   */
  public void setDisabled()
  {
    currentStages = 0;
    delayupstartIn1 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    delaydownstartIn1 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    delayUpExpiredIn1 = 0;
    delayDownExpiredIn1 = 0;
    stageDownTriggerIn1 = 0;
    stageUpTriggerIn1 = 0;
    delayupstartIn2 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    delaydownstartIn2 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    delayUpExpiredIn2 = 0;
    delayDownExpiredIn2 = 0;
    stageDownTriggerIn2 = 0;
    stageUpTriggerIn2 = 0;
    setInt(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stages, currentStages);
    writeOutputs(0);
    if (upTicketIn1 != 2) {
      upTicketIn1 = 2;
    }
    if (downTicketIn1 != 2) {
      downTicketIn1 = 2;
    }
    if (upTicketIn2 != 2) {
      upTicketIn2 = 2;
    }
    if (downTicketIn2 != 2) {
      downTicketIn2 = 2;
    }
  }
  
  /**
   * Action 1 adds a stage, capped at noOfStages. Action 0 (reverse) removes one, floored at
   * minNumberStages.
   */
  public void stageUp(byte action) {
    // The floor check uses <=, so from 1 with a floor of 1 the result is 1; from 0 with a floor of
    // 0, the count goes to -1 and is raised back to 0.
    if (action != 0)
    {
      currentStages += 1;
      if (currentStages > noOfStages) {
        currentStages = noOfStages;
      }
    }
    else {
      currentStages -= 1;
      if (currentStages <= minNumberStages) {
        currentStages = minNumberStages;
      }
    }
    // Clearing the triggers of both inputs, not only the one that fired, forces every pending
    // request to re-arm from a new crossing after any stage change.
    stageUpTriggerIn1 = 0;
    stageUpTriggerIn2 = 0;
    stageDownTriggerIn1 = 0;
    stageDownTriggerIn2 = 0;
    writeOutputs(currentStages);
    // Idle tickets make calculate publish zero remaining time on its next pass.
    if (upTicketIn1 != 2) {
      upTicketIn1 = 2;
    }
    if (downTicketIn1 != 2) {
      downTicketIn1 = 2;
    }
    if (upTicketIn2 != 2) {
      upTicketIn2 = 2;
    }
    if (downTicketIn2 != 2) {
      downTicketIn2 = 2;
    }
  }
  

  /**
   * Mirror of stageUp: direct action removes a stage down to minNumberStages, and reverse action
   * adds one up to noOfStages, followed by the same trigger and ticket reset.
   */
  public void stageDown(byte action)
  {
    if (action != 0)
    {
      currentStages -= 1;
      if (currentStages <= minNumberStages) {
        currentStages = minNumberStages;
      }
    }
    else {
      currentStages += 1;
      if (currentStages > noOfStages) {
        currentStages = noOfStages;
      }
    }
    stageUpTriggerIn1 = 0;
    stageUpTriggerIn2 = 0;
    stageDownTriggerIn1 = 0;
    stageDownTriggerIn2 = 0;
    writeOutputs(currentStages);
    if (upTicketIn1 != 2) {
      upTicketIn1 = 2;
    }
    if (downTicketIn1 != 2) {
      downTicketIn1 = 2;
    }
    if (upTicketIn2 != 2) {
      upTicketIn2 = 2;
    }
    if (downTicketIn2 != 2) {
      downTicketIn2 = 2;
    }
  }
  


  /**
   * Only the stages slot is written; callers set currentStages themselves before calling this.
   */
  public void writeOutputs(int number)
  {
    setInt(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stages, number);
  }
  
  /**
   * Returns 1 only when procVal is strictly above setPt; any comparison with NaN is false, so NaN
   * returns 0.
   */
  public byte checkUpperLimit(float setPt, float procVal) {
    byte ret = 0;
    if (procVal > setPt) {
      ret = 1;
    }
    return ret;
  }
  
  /**
   * Returns 1 only when procVal is strictly below setPt, and 0 for NaN.
   */
  public byte checkLowerLimit(float setPt, float procVal) {
    byte ret = 0;
    if (procVal < setPt) {
      ret = 1;
    }
    return ret;
  }
  
  /**
   * Starting the up timer idles the down ticket, so only the up countdown is published, while the
   * down trigger flag is left as it is. The expiration is the current tick plus stageUpDlyIn1
   * minutes; the long constant makes the product long, so large minute counts do not overflow int.
   */
  public void initStageUpTimerIn1(int staDelay) {
    if (upTicketIn1 != 2) {
      upTicketIn1 = 2;
    }
    if (downTicketIn1 != 2) {
      downTicketIn1 = 2;
    }
    upTicketIn1 = 0;
    delayUpExpiredIn1 = 0;
    delayupstartIn1 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    uptimerStartTicksIn1 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    // Delay is in minutes, ticks are nanoseconds
    activeDelayExpirationTicksupIn1 = uptimerStartTicksIn1 + stageUpDlyIn1 * 60000000000L;
  }
  

  /**
   * Down counterpart for input 1: it idles the up ticket, marks the down ticket running with 0,
   * and sets the expiration from stageDnDlyIn1 minutes.
   */
  public void initStageDownTimerIn1(int staDelay)
  {
    if (upTicketIn1 != 2) {
      upTicketIn1 = 2;
    }
    if (downTicketIn1 != 2) {
      downTicketIn1 = 2;
    }
    downTicketIn1 = 0;
    delayDownExpiredIn1 = 0;
    delaydownstartIn1 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    downtimerStartTicksIn1 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    activeDelayExpirationTicksdownIn1 = downtimerStartTicksIn1 + stageDnDlyIn1 * 60000000000L;
  }
  

  /**
   * Same as initStageUpTimerIn1 on input 2's ticket, flag and expiration fields.
   */
  public void initStageUpTimerIn2(int staDelay)
  {
    if (upTicketIn2 != 2) {
      upTicketIn2 = 2;
    }
    if (downTicketIn2 != 2) {
      downTicketIn2 = 2;
    }
    upTicketIn2 = 0;
    delayUpExpiredIn2 = 0;
    delayupstartIn2 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    uptimerStartTicksIn2 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    activeDelayExpirationTicksupIn2 = uptimerStartTicksIn2 + stageUpDlyIn2 * 60000000000L;
  }
  

  /**
   * Same as initStageDownTimerIn1 on input 2's fields, with the delay taken from stageDnDlyIn2.
   */
  public void initStageDownTimerIn2(int staDelay)
  {
    if (upTicketIn2 != 2) {
      upTicketIn2 = 2;
    }
    if (downTicketIn2 != 2) {
      downTicketIn2 = 2;
    }
    downTicketIn2 = 0;
    delayDownExpiredIn2 = 0;
    delaydownstartIn2 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    downtimerStartTicksIn2 = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    activeDelayExpirationTicksdownIn2 = downtimerStartTicksIn2 + stageDnDlyIn2 * 60000000000L;
  }
  
  /**
   * Sets the flag that calculateStagesIn1 reads to perform the up change; calling it while the up
   * trigger is armed skips the rest of the delay.
   */
  public void overideUpDlyIn1() {
    delayUpExpiredIn1 = 1;
  }
  
  public void overideDownDlyIn1() {
    delayDownExpiredIn1 = 1;
  }
  
  public void overideUpDlyIn2() {
    delayUpExpiredIn2 = 1;
  }
  
  public void overideDownDlyIn2() {
    delayDownExpiredIn2 = 1;
  }
  
  /**
   * Sets the count directly, clamped only above, so with noOfStages 3 a request of 5 gives 3;
   * values below minNumberStages or below zero are written as given, and timers and triggers keep
   * running.
   */
  public void overideStage(int number) {
    int tmpNo = number;
    if (tmpNo > noOfStages) {
      tmpNo = noOfStages;
    }
    currentStages = tmpNo;
    lastStagesReq = tmpNo;
    writeOutputs(currentStages);
  }
  
  /**
   * Each input is evaluated only when floatNE reports it differs from NaN, and inputs start as
   * NaN, so an unset input never stages. Input 1 runs first, so a stage change from it clears
   * input 2's triggers before input 2 is evaluated in the same pass.
   */
  public void calculate() {
    if (enable == 0) { return;
    }
    
    if (teltaria.vm.VmUtil.floatNE(in1, Float.NaN)) {
      calculateStagesIn1(stageDnSpIn1, stageUpSpIn1, in1);
    }
    if (teltaria.vm.VmUtil.floatNE(in2, Float.NaN)) {
      calculateStagesIn2(stageDnSpIn2, stageUpSpIn2, in2);
    }
    // Publish remaining delay in minutes and seconds while a timer is running
    if (upTicketIn1 != 2) {
      // With reverse action the up timer removes stages, so its countdown goes to the Dn slots.
      // Minutes and seconds are both taken from the full remaining ticks and truncated: 90 s left
      // publishes 1 minute and 90 seconds.
      if (upTicketIn1 != 1) { if (stageActionIn1 != 0) {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn1, (activeDelayExpirationTicksupIn1 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 60000000000L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn1, (activeDelayExpirationTicksupIn1 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 1000000000L);
        } else {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn1, (activeDelayExpirationTicksupIn1 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 60000000000L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn1, (activeDelayExpirationTicksupIn1 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 1000000000L);
        }
      }
      else {
        if (stageActionIn1 != 0)
        {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn1, 0L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn1, 0L);
        } else {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn1, 0L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn1, 0L);
        }
      }
    }
    else
    {
      // With an idle ticket, the countdown slots for this timer's direction are zeroed.
      if (stageActionIn1 != 0)
      {
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn1, 0L);
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn1, 0L);
      } else {
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn1, 0L);
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn1, 0L);
      }
    }
    
    // The down timer mirrors the up one with the slot pairs swapped for reverse action, so for
    // either action the two blocks write different slots and do not overwrite each other.
    if (downTicketIn1 != 2) {
      if (downTicketIn1 != 1) { if (stageActionIn1 != 0) {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn1, (activeDelayExpirationTicksdownIn1 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 60000000000L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn1, (activeDelayExpirationTicksdownIn1 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 1000000000L);
        } else {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn1, (activeDelayExpirationTicksdownIn1 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 60000000000L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn1, (activeDelayExpirationTicksdownIn1 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 1000000000L);
        }
      }
      else {
        if (stageActionIn1 != 0)
        {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn1, 0L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn1, 0L);
        } else {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn1, 0L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn1, 0L);
        }
      }
    }
    else
    {
      if (stageActionIn1 != 0)
      {
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn1, 0L);
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn1, 0L);
      } else {
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn1, 0L);
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn1, 0L);
      }
    }
    
    // Input 2 repeats the same publishing into its own slots.
    if (upTicketIn2 != 2) {
      if (upTicketIn2 != 1) { if (stageActionIn2 != 0) {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn2, (activeDelayExpirationTicksupIn2 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 60000000000L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn2, (activeDelayExpirationTicksupIn2 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 1000000000L);
        } else {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn2, (activeDelayExpirationTicksupIn2 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 60000000000L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn2, (activeDelayExpirationTicksupIn2 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 1000000000L);
        }
      }
      else {
        if (stageActionIn2 != 0)
        {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn2, 0L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn2, 0L);
        } else {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn2, 0L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn2, 0L);
        }
      }
    }
    else
    {
      if (stageActionIn2 != 0)
      {
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn2, 0L);
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn2, 0L);
      } else {
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn2, 0L);
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn2, 0L);
      }
    }
    
    if (downTicketIn2 != 2) {
      if (downTicketIn2 != 1) { if (stageActionIn2 != 0) {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn2, (activeDelayExpirationTicksdownIn2 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 60000000000L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn2, (activeDelayExpirationTicksdownIn2 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 1000000000L);
        } else {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn2, (activeDelayExpirationTicksdownIn2 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 60000000000L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn2, (activeDelayExpirationTicksdownIn2 - teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context)) / 1000000000L);
        }
      }
      else {
        if (stageActionIn2 != 0)
        {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn2, 0L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn2, 0L);
        } else {
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn2, 0L);
          setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn2, 0L);
        }
      }
    }
    else
    {
      if (stageActionIn2 != 0)
      {
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemIn2, 0L);
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgDnTimeRemSIn2, 0L);
      } else {
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemIn2, 0L);
        setLong(teltaria.vm.easyioFGPlntCtrl.KitConst.slotkWRWStaging_stgUpTimeRemSIn2, 0L);
      }
    }
  }
  
  /**
   * The floor is 1 when stg1AlwaysOn is nonzero and 0 otherwise; stageUp and stageDown apply it
   * when removing stages.
   */
  public void setStage1On()
  {
    if (stg1AlwaysOn != 0)
    {
      minNumberStages = 1;
      
      // stageUp with direct action adds one stage, capped at noOfStages, and also clears all
      // triggers and tickets, restarting any pending delays.
      if ((currentStages < 1) && (enable != 0)) { stageUp((byte)1);
      }
    }
    else
    {
      minNumberStages = 0;
    }
  }
  


  /**
   * Defaults leave the component disabled with one stage, NaN inputs so nothing stages until
   * values arrive, and all tickets idle at 2; lastExecTime 0 lets the first execute run once ticks
   * reach executeTime.
   */
  public void _iInit()
  {
    super._iInit();
    type = teltaria.vm.easyioFGPlntCtrl.KitConst.typekWRWStaging;
    enable = 0;
    holdCurrStg = 0;
    stg1AlwaysOn = 0;
    noOfStages = 1;
    in1 = Float.NaN;
    stgUpSpIn1 = 15.0F;
    stgDnSpIn1 = 12.0F;
    stgUpDlyIn1 = 15;
    stgDnDlyIn1 = 15;
    stgUpTimeRemIn1 = 0L;
    stgDnTimeRemIn1 = 0L;
    stgUpTimeRemSIn1 = 0L;
    stgDnTimeRemSIn1 = 0L;
    in2 = Float.NaN;
    stgUpSpIn2 = 15.0F;
    stgDnSpIn2 = 12.0F;
    stgUpDlyIn2 = 15;
    stgDnDlyIn2 = 15;
    stgUpTimeRemIn2 = 0L;
    stgDnTimeRemIn2 = 0L;
    stgUpTimeRemSIn2 = 0L;
    stgDnTimeRemSIn2 = 0L;
    stages = 0;
    exTime = 10;
    upTicketIn1 = 2;
    downTicketIn1 = 2;
    upTicketIn2 = 2;
    downTicketIn2 = 2;
    lastExecTime = 0L;
    deltaTime = 0L;
    deltaUpTime = 0L;
    deltaDnTime = 0L;
    lastStagesReq = 0;
  }
  



  /**
   * execute runs staging only when this is exactly 1.
   */
  public byte enable;
  



  /**
   * Exactly 1 freezes the stage count and keeps every timer idle.
   */
  public byte holdCurrStg;
  



  public byte stg1AlwaysOn;
  



  /**
   * Upper limit for currentStages when adding stages and in overideStage.
   */
  public int noOfStages;
  



  public float in1;
  


  public float stgUpSpIn1;
  


  public float stgDnSpIn1;
  


  /**
   * Delay in minutes before an up change, at 60,000,000,000 ticks per minute.
   */
  public int stgUpDlyIn1;
  


  public int stgDnDlyIn1;
  


  public long stgUpTimeRemIn1;
  


  public long stgDnTimeRemIn1;
  


  public long stgUpTimeRemSIn1;
  


  public long stgDnTimeRemSIn1;
  


  public float in2;
  


  public float stgUpSpIn2;
  


  public float stgDnSpIn2;
  


  public int stgUpDlyIn2;
  


  public int stgDnDlyIn2;
  


  public long stgUpTimeRemIn2;
  


  public long stgDnTimeRemIn2;
  


  public long stgUpTimeRemSIn2;
  


  public long stgDnTimeRemSIn2;
  


  public int stages;
  


  /**
   * Throttle period for execute, converted into ticks in executeTime.
   */
  public int exTime;
  


  public long executeTime;
  


  public long delayupstartIn1;
  


  public long delaydownstartIn1;
  


  public long uptimerStartTicksIn1;
  


  public long activeDelayExpirationTicksupIn1;
  


  public long downtimerStartTicksIn1;
  


  public long activeDelayExpirationTicksdownIn1;
  


  /**
   * Set by execute once the up timer's expiration has passed; calculateStagesIn1 acts on it only
   * while the up trigger is set.
   */
  public byte delayUpExpiredIn1;
  


  public byte delayDownExpiredIn1;
  


  public byte stageDownTriggerIn1;
  


  /**
   * Set to 1 when a crossing arms the up timer, and cleared by a stage change, by leaving the
   * band, by hold or by disable.
   */
  public byte stageUpTriggerIn1;
  


  /**
   * 2 means idle and 0 means a running timer; calculate uses it to choose between publishing a
   * countdown and zero.
   */
  public byte upTicketIn1;
  


  public byte downTicketIn1;
  


  /**
   * 1 for direct action and 0 for reverse, chosen by computeConstants from the order of the
   * setpoints.
   */
  public byte stageActionIn1;
  


  /**
   * Effective up setpoint after any reverse-action swap; after computeConstants, it is the larger
   * of the two or equal to the other.
   */
  public float stageUpSpIn1;
  


  public float stageDnSpIn1;
  


  public int stageUpDlyIn1;
  


  public int stageDnDlyIn1;
  


  public long delayupstartIn2;
  


  public long delaydownstartIn2;
  


  public long uptimerStartTicksIn2;
  


  public long activeDelayExpirationTicksupIn2;
  


  public long downtimerStartTicksIn2;
  


  public long activeDelayExpirationTicksdownIn2;
  


  public byte delayUpExpiredIn2;
  


  public byte delayDownExpiredIn2;
  


  public byte stageDownTriggerIn2;
  


  public byte stageUpTriggerIn2;
  


  public byte upTicketIn2;
  


  public byte downTicketIn2;
  


  public byte stageActionIn2;
  


  public float stageUpSpIn2;
  


  public float stageDnSpIn2;
  


  public int stageUpDlyIn2;
  


  public int stageDnDlyIn2;
  


  public byte restart;
  

  public byte ticket;
  


  /**
   * Working stage count, published to the stages slot through writeOutputs.
   */
  public int currentStages;
  


  /**
   * 0 or 1, set by setStage1On.
   */
  public int minNumberStages;
  

  public static float float1sec;
  
  /**
   * Tick of the last execute pass that got through the throttle.
   */
  public long lastExecTime;
  public long deltaTime;
  public long deltaUpTime;
  public long deltaDnTime;
  /**
   * Last value applied by overideStage.
   */
  public int lastStagesReq;
}
