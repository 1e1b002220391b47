/*
 * Steps a stage count up and down from a temperature input with two setpoints, each guarded by a
 * delay in minutes. execute runs at most once per executeTime ticks. It calls calculate, which
 * arms a trigger and a timer when tempIn crosses a setpoint and disarms them when the input falls
 * back. Once the timer's expiration tick has passed, execute marks the delay expired, and on a
 * later calculate stageUp or stageDown moves currentStages within minNumberStages and noOfStages.
 * The up and down tickets record timer state (2 idle, 0 timing) and are shared by all these
 * methods. computeConstants must run before execute, because it sets executeTime and orients the
 * setpoints for direct or reverse action.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class RWStaging extends Component
{

  /**
   * Derives executeTime and the oriented setpoints before the first execute, then applies the
   * stage-one minimum.
   */
  public void start()
  {
    computeConstants();
    setStage1On();
    return;
  }

  public void execute()
  {
    {
      // Throttle: the method returns until executeTime ticks have elapsed since the last run that
      // went ahead.
      long time = Sys_n.ticks(Sys.context);
      deltaTime = time - lastExecTime;
      if((deltaTime < executeTime ? 1 : 0) != 0)
        return;
      lastExecTime = time;
      if((enable ^ 1) != 0)
      {
        setDisabled();
        return;
      }
      // Re-applied each period so that a minimum of one stage holds even after the count has been
      // stepped down or overridden.
      setStage1On();
      calculate();
      // Holding the current stage disarms both triggers and idles both tickets. calculate has
      // already skipped staging in this run, so no step happens while the hold is on.
      if(holdCurrStg == 1)
      {
        upWtrTicket = (byte)2;
        downWtrTicket = (byte)2;
        stageDownWtrTrigger = (byte)0;
        stageUpWtrTrigger = (byte)0;
      }
      // Whenever a ticket is not 1 and the clock has passed its expiration tick, the delay is
      // marked expired; whether a step follows depends on the trigger that calculate checks.
      if((upWtrTicket ^ 1) != 0)
        if((time > activeDelayExpirationTicksWtrup ? 1 : 0) != 0)
          overideUpWtrDly();
      if((downWtrTicket ^ 1) != 0)
        if((time > activeDelayExpirationTicksWtrdown ? 1 : 0) != 0)
          overideDownWtrDly();
      return;
    }
  }

  public void changed(Slot slot)
  {
    {
      if((slot == KitConst.slotRWStaging_exTime ? 1 : 0) != 0 || (slot == KitConst.slotRWStaging_stgUpSp ? 1 : 0) != 0 || (slot == KitConst.slotRWStaging_stgDnSp ? 1 : 0) != 0 || (slot == KitConst.slotRWStaging_stgUpDly ? 1 : 0) != 0 || (slot == KitConst.slotRWStaging_stgDnDly ? 1 : 0) != 0)
        computeConstants();
      if((slot == KitConst.slotRWStaging_stg1AlwaysOn ? 1 : 0) != 0)
        setStage1On();
      super.changed(slot);
      return;
    }
  }

  public void computeConstants()
  {
    {
      // exTime is scaled by 1,000,000 ticks, so the default of 10 gives 10,000,000 ticks (10 ms).
      executeTime = (long)exTime * 1000000L;
      // setpoints given in reverse order select reverse staging action
      if((stgUpSp < stgDnSp ? 1 : 0) != 0)
      {
        // Example: with stgUpSp 12 and stgDnSp 15, stageUpSp becomes 15 and stageDnSp becomes 12,
        // with the delays swapped likewise. Rising above 15 then removes a stage.
        stageAction = (byte)0;
        stageUpSp = stgDnSp;
        stageDnSp = stgUpSp;
        stageUpDly = stgDnDly;
        stageDnDly = stgUpDly;
      } else
      {
        stageAction = (byte)1;
        stageUpSp = stgUpSp;
        stageDnSp = stgDnSp;
        stageUpDly = stgUpDly;
        stageDnDly = stgDnDly;
      }
      return;
    }
  }

  public void updateConstants()
  {
    {
      computeConstants();
      return;
    }
  }

  /**
   * The first argument is the lower limit and the second the upper limit; calculate passes
   * stageDnSp and stageUpSp in that order.
   */
  public void calculateWtrStages(float stgDly, float stgUp, float valIn)
  {
    {
      if((holdCurrStg ^ 1) != 0 && enable != 0)
      {
        // A trigger is armed once per excursion, and only when a step is still possible: below
        // noOfStages for direct action, above zero for reverse action.
        if((stageUpWtrTrigger ^ 1) != 0 && checkUpperLimit(stgUp, valIn) != 0)
        {
          if(stageAction != 0)
          {
            if((currentStages < noOfStages ? 1 : 0) != 0)
            {
              stageUpWtrTrigger = (byte)1;
              initStageUpWtrTimer(stageUpDly);
            }
          } else
          if((currentStages > 0 ? 1 : 0) != 0)
          {
            stageUpWtrTrigger = (byte)1;
            initStageUpWtrTimer(stageUpDly);
          }
        } else
        if(stageUpWtrTrigger != 0)
          if((checkUpperLimit(stgUp, valIn) ^ 1) != 0)
          {
            stageUpWtrTrigger = (byte)0;
            if((upWtrTicket != 2 ? 1 : 0) != 0)
            {
              upWtrTicket = (byte)2;
            }
          }
        // Mirror of the upper-limit logic. Here currentStages above zero allows a step for direct
        // action, and below noOfStages for reverse action.
        if((stageDownWtrTrigger ^ 1) != 0 && checkLowerLimit(stgDly, valIn) != 0)
        {
          if(stageAction != 0)
          {
            if((currentStages > 0 ? 1 : 0) != 0)
            {
              stageDownWtrTrigger = (byte)1;
              initStageDownWtrTimer(stageDnDly);
            }
          } else
          if((currentStages < noOfStages ? 1 : 0) != 0)
          {
            stageDownWtrTrigger = (byte)1;
            initStageDownWtrTimer(stageDnDly);
          }
        } else
        if(stageDownWtrTrigger != 0)
          if((checkLowerLimit(stgDly, valIn) ^ 1) != 0)
          {
            stageDownWtrTrigger = (byte)0;
            if((downWtrTicket != 2 ? 1 : 0) != 0)
            {
              downWtrTicket = (byte)2;
            }
          }
        // When both triggers are armed and expired, the step up wins and the step down waits for a
        // later run.
        if(stageUpWtrTrigger != 0 && delayUpWtrExpired != 0)
          stageUp();
        else
        if(stageDownWtrTrigger != 0 && delayDownWtrExpired != 0)
          stageDown();
        return;
      }
      return;
    }
  }

  public void setDisabled()
  {
    {
      // Forces zero stages and resets every trigger, expiry flag and ticket, so staging starts
      // from scratch once re-enabled.
      currentStages = 0;
      delayupwtrstart = Sys_n.ticks(Sys.context);
      delaydownwtrstart = Sys_n.ticks(Sys.context);
      delayUpWtrExpired = (byte)0;
      delayDownWtrExpired = (byte)0;
      stageDownWtrTrigger = (byte)0;
      stageUpWtrTrigger = (byte)0;
      setInt(KitConst.slotRWStaging_stages, currentStages);
      writeOutputs(0);
      if((upWtrTicket != 2 ? 1 : 0) != 0)
      {
        upWtrTicket = (byte)2;
      }
      if((downWtrTicket != 2 ? 1 : 0) != 0)
      {
        downWtrTicket = (byte)2;
      }
      return;
    }
  }

  public void stageUp()
  {
    {
      // Direct action adds a stage, capped at noOfStages. Reverse action removes one, floored at
      // minNumberStages; from 0 with a minimum of 1 it drops to -1 and is clamped back to 1.
      if(stageAction != 0)
      {
        currentStages++;
        if((currentStages > noOfStages ? 1 : 0) != 0)
          currentStages = noOfStages;
      } else
      {
        currentStages--;
        if((currentStages <= minNumberStages ? 1 : 0) != 0)
          currentStages = minNumberStages;
      }
      // Disarming the trigger means a further step needs the input to stay beyond the setpoint for
      // another full delay.
      stageUpWtrTrigger = (byte)0;
      writeOutputs(currentStages);
      if((upWtrTicket != 2 ? 1 : 0) != 0)
      {
        upWtrTicket = (byte)2;
      }
      if((downWtrTicket != 2 ? 1 : 0) != 0)
      {
        downWtrTicket = (byte)2;
      }
      return;
    }
  }

  public void stageDown()
  {
    {
      // Mirror of stageUp: direct action removes a stage, floored at minNumberStages, and reverse
      // action adds one, capped at noOfStages.
      if(stageAction != 0)
      {
        currentStages--;
        if((currentStages <= minNumberStages ? 1 : 0) != 0)
          currentStages = minNumberStages;
      } else
      {
        currentStages++;
        if((currentStages > noOfStages ? 1 : 0) != 0)
          currentStages = noOfStages;
      }
      stageDownWtrTrigger = (byte)0;
      writeOutputs(currentStages);
      if((upWtrTicket != 2 ? 1 : 0) != 0)
      {
        upWtrTicket = (byte)2;
      }
      if((downWtrTicket != 2 ? 1 : 0) != 0)
      {
        downWtrTicket = (byte)2;
      }
      return;
    }
  }

  public void writeOutputs(int stgNum)
  {
    setInt(KitConst.slotRWStaging_stages, stgNum);
  }

  /**
   * Strict comparison: an input equal to the limit, for example 15 against 15, does not trip.
   */
  public byte checkUpperLimit(float limit, float val)
  {
    byte uLimit = 0;
    if((val > limit ? 1 : 0) != 0)
      uLimit = (byte)1;
    return uLimit;
  }

  public byte checkLowerLimit(float limit, float val)
  {
    byte lLimit = 0;
    if((val < limit ? 1 : 0) != 0)
      lLimit = (byte)1;
    return lLimit;
  }

  /**
   * Both tickets are idled first, then the up ticket is set to 0 (timing). The expiration tick is
   * computed from stageUpDly; 15 minutes gives 900,000,000,000 ticks after the start.
   */
  public void initStageUpWtrTimer(int mins)
  {
    if((upWtrTicket != 2 ? 1 : 0) != 0)
    {
      upWtrTicket = (byte)2;
    }
    if((downWtrTicket != 2 ? 1 : 0) != 0)
    {
      downWtrTicket = (byte)2;
    }
    upWtrTicket = (byte)0;
    delayUpWtrExpired = (byte)0;
    delayupwtrstart = Sys_n.ticks(Sys.context);
    upwtrtimerStartTicks = Sys_n.ticks(Sys.context);
    // delay is given in minutes, ticks are nanoseconds
    activeDelayExpirationTicksWtrup = upwtrtimerStartTicks + (long)stageUpDly * 60000000000L;
  }

  /**
   * Same as the up timer, but it arms the down ticket and computes the expiration from stageDnDly.
   */
  public void initStageDownWtrTimer(int mins)
  {
    if((upWtrTicket != 2 ? 1 : 0) != 0)
    {
      upWtrTicket = (byte)2;
    }
    if((downWtrTicket != 2 ? 1 : 0) != 0)
    {
      downWtrTicket = (byte)2;
    }
    downWtrTicket = (byte)0;
    delayDownWtrExpired = (byte)0;
    delaydownwtrstart = Sys_n.ticks(Sys.context);
    downwtrtimerStartTicks = Sys_n.ticks(Sys.context);
    activeDelayExpirationTicksWtrdown = downwtrtimerStartTicks + (long)stageDnDly * 60000000000L;
  }

  public void overideUpWtrDly()
  {
    {
      delayUpWtrExpired = (byte)1;
      return;
    }
  }

  public void overideDownWtrDly()
  {
    {
      delayDownWtrExpired = (byte)1;
      return;
    }
  }

  /**
   * Sets the stage count directly, capped at noOfStages, and bypasses setpoints and delays; no
   * lower bound is applied.
   */
  public void overideStage(int stage)
  {
    {
      int lastStageReq = stage;
      if((lastStageReq > noOfStages ? 1 : 0) != 0)
        lastStageReq = noOfStages;
      currentStages = lastStageReq;
      lastStagesReq = lastStageReq;
      writeOutputs(currentStages);
      return;
    }
  }

  public void calculate()
  {
    {
      if(enable != 0)
      {
        calculateWtrStages(stageDnSp, stageUpSp, tempIn);
        // remaining delay in minutes and in seconds
        if((upWtrTicket != 2 ? 1 : 0) != 0)
        {
          // Time remaining is shown only while a ticket is 0. With reverse action the up timer
          // feeds the Dn slots. Example: 90 s left shows 1 minute and 90 seconds, because the
          // division truncates.
          if((upWtrTicket ^ 1) != 0)
          {
            if(stageAction != 0)
            {
              setLong(KitConst.slotRWStaging_stgUpTimeRem, (activeDelayExpirationTicksWtrup - Sys_n.ticks(Sys.context)) / 60000000000L);
              setLong(KitConst.slotRWStaging_stgUpTimeRemS, (activeDelayExpirationTicksWtrup - Sys_n.ticks(Sys.context)) / 1000000000L);
            } else
            {
              setLong(KitConst.slotRWStaging_stgDnTimeRem, (activeDelayExpirationTicksWtrup - Sys_n.ticks(Sys.context)) / 60000000000L);
              setLong(KitConst.slotRWStaging_stgDnTimeRemS, (activeDelayExpirationTicksWtrup - Sys_n.ticks(Sys.context)) / 1000000000L);
            }
          } else
          if(stageAction != 0)
          {
            setLong(KitConst.slotRWStaging_stgUpTimeRem, 0L);
            setLong(KitConst.slotRWStaging_stgUpTimeRemS, 0L);
          } else
          {
            setLong(KitConst.slotRWStaging_stgDnTimeRem, 0L);
            setLong(KitConst.slotRWStaging_stgDnTimeRemS, 0L);
          }
        } else
        if(stageAction != 0)
        {
          setLong(KitConst.slotRWStaging_stgUpTimeRem, 0L);
          setLong(KitConst.slotRWStaging_stgUpTimeRemS, 0L);
        } else
        {
          setLong(KitConst.slotRWStaging_stgDnTimeRem, 0L);
          setLong(KitConst.slotRWStaging_stgDnTimeRemS, 0L);
        }
        // Same display for the down timer; its slots swap with reverse action in the same way.
        if((downWtrTicket != 2 ? 1 : 0) != 0)
        {
          if((downWtrTicket ^ 1) != 0)
          {
            if(stageAction != 0)
            {
              setLong(KitConst.slotRWStaging_stgDnTimeRem, (activeDelayExpirationTicksWtrdown - Sys_n.ticks(Sys.context)) / 60000000000L);
              setLong(KitConst.slotRWStaging_stgDnTimeRemS, (activeDelayExpirationTicksWtrdown - Sys_n.ticks(Sys.context)) / 1000000000L);
            } else
            {
              setLong(KitConst.slotRWStaging_stgUpTimeRem, (activeDelayExpirationTicksWtrdown - Sys_n.ticks(Sys.context)) / 60000000000L);
              setLong(KitConst.slotRWStaging_stgUpTimeRemS, (activeDelayExpirationTicksWtrdown - Sys_n.ticks(Sys.context)) / 1000000000L);
            }
          } else
          if(stageAction != 0)
          {
            setLong(KitConst.slotRWStaging_stgDnTimeRem, 0L);
            setLong(KitConst.slotRWStaging_stgDnTimeRemS, 0L);
          } else
          {
            setLong(KitConst.slotRWStaging_stgUpTimeRem, 0L);
            setLong(KitConst.slotRWStaging_stgUpTimeRemS, 0L);
          }
        } else
        if(stageAction != 0)
        {
          setLong(KitConst.slotRWStaging_stgDnTimeRem, 0L);
          setLong(KitConst.slotRWStaging_stgDnTimeRemS, 0L);
        } else
        {
          setLong(KitConst.slotRWStaging_stgUpTimeRem, 0L);
          setLong(KitConst.slotRWStaging_stgUpTimeRemS, 0L);
        }
      }
      return;
    }
  }

  public void setStage1On()
  {
    {
      // Turning stage one always on sets the floor to 1 and, if enabled, steps up once from 0. The
      // clamps give 1 in either action.
      if(stg1AlwaysOn != 0)
      {
        minNumberStages = 1;
        if((currentStages < minNumberStages ? 1 : 0) != 0 && enable != 0)
          stageUp();
      } else
      {
        minNumberStages = 0;
      }
      return;
    }
  }

  public void _iInit()
  {
    super._iInit();
    ((Component) (this)).type = KitConst.typeRWStaging;
    // Starts disabled, with direct-action defaults and both tickets idle (2), so no timer runs
    // until it is enabled.
    enable = 0;
    holdCurrStg = 0;
    stg1AlwaysOn = 0;
    noOfStages = 1;
    tempIn = 0.0F;
    stgUpSp = 15F;
    stgDnSp = 12F;
    stgUpDly = 15;
    stgDnDly = 15;
    stgUpTimeRem = 0L;
    stgDnTimeRem = 0L;
    stgUpTimeRemS = 0L;
    stgDnTimeRemS = 0L;
    stages = 0;
    exTime = 10;
    upWtrTicket = (byte)2;
    downWtrTicket = (byte)2;
    lastExecTime = 0L;
    deltaTime = 0L;
    deltaUpTime = 0L;
    deltaDnTime = 0L;
    lastStagesReq = 0;
  }

  public byte enable;
  public byte holdCurrStg;
  public byte stg1AlwaysOn;
  public int noOfStages;
  public float tempIn;
  public float stgUpSp;
  public float stgDnSp;
  public int stgUpDly;
  public int stgDnDly;
  public long stgUpTimeRem;
  public long stgDnTimeRem;
  public long stgUpTimeRemS;
  public long stgDnTimeRemS;
  public int stages;
  public int exTime;
  public long executeTime;
  public long delayupwtrstart;
  public long delaydownwtrstart;
  public long updectimerStartTicks;
  public long activeDelayExpirationTicksDecup;
  public long upwtrtimerStartTicks;
  public long activeDelayExpirationTicksWtrup;
  public long downdectimerStartTicks;
  public long activeDelayExpirationTicksDecdown;
  public long downwtrtimerStartTicks;
  public long activeDelayExpirationTicksWtrdown;
  public byte delayUpWtrExpired;
  public byte delayDownWtrExpired;
  public byte stageDownWtrTrigger;
  public byte stageUpWtrTrigger;
  public byte restart;
  public byte ticket;
  /**
   * Timer state shared by execute, calculate and the staging methods: 2 means idle and 0 means the
   * delay is running.
   */
  public byte upWtrTicket;
  public byte downWtrTicket;
  public byte stageAction;
  public int currentStages;
  public int minNumberStages;
  public float stageUpSp;
  public float stageDnSp;
  public int stageUpDly;
  public int stageDnDly;
  public static float float1sec;
  public long lastExecTime;
  public long deltaTime;
  public long deltaUpTime;
  public long deltaDnTime;
  public int lastStagesReq;
}
