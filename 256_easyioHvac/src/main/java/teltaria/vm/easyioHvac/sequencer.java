/*
 * Switches up to four stages from a load or stage-count input, with start and stop delays, minimum
 * on and off times, and a cap on starts per hour. Each execute scan rolls the hourly counts and
 * adds run time. It then forces off stages that are disabled or under low pressure, and picks at
 * most one stage to start (nextOn) and one to stop (nextOff); each acts only after its wish has
 * held for the whole delay. upSince and downSince hold the second a wish began, or -1. onSince and
 * offSince, indexed 1 to 4, hold each stage's last switch. update() recomputes the derived outputs
 * after every change.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Stages up to four stages (compressors, heaters) on its input.
 *
 * controlType 0: input is a load in the units of capacity1..capacity4; a stage starts while input
 * exceeds effectiveOutput (the capacity of the stages on) by more than loadDiff, and stops once the
 * stages left on still cover input. controlType 1: input is the number of stages wanted.
 *
 * The first stage waits firstStageDelayOn seconds, each later one interStageDelayOn; a stage stops
 * after interStageDelayOff seconds, the last one after lastStageDelayOff, and every one after
 * interStageFastStepDownDelay while fastStepDown is set. A stage runs at least minimumOnTime and
 * rests at least minimumOffTime seconds, and starts at most cyclesPerHour times an hour (0 no
 * limit). strategy 0 starts stages in order 1 to 4 and stops the last started first; strategy 1
 * starts the stage with the least runtime and stops the one with the most. A disabled stage stops
 * and is skipped; lowPressure stops every stage at once. solenoidValve is on while a stage runs.
 */
public class sequencer extends Component
{
  public void changed(Slot slot)
  {
    super.changed(slot);
    StrRef n = slot.name;
    if (n == KitConst.str29 || n == KitConst.str30)
    {
      // a new strategy or control type starts the pending delays over
      upSince = -1;
      downSince = -1;
    }
    else if (n == KitConst.str28)
    {
      // remainingOutput is recomputed here from the current availableCapacity and effectiveOutput,
      // without rescanning the stages.
      this.setFloat(KitConst.slotsequencer_remainingOutput, availableCapacity - effectiveOutput);
    }
    else if (n == KitConst.str40)
    {
      if (fastStepDown == 0) this.setBool(KitConst.slotsequencer_fastStepDownState, (byte)0);
    }
    else if (n == KitConst.str27 || n == KitConst.str32 || n == KitConst.str33 || n == KitConst.str34 || n == KitConst.str35
      || n == KitConst.str36 || n == KitConst.str37 || n == KitConst.str38 || n == KitConst.str39)
    {
      // A change to any of these slots refreshes the stage values, the capacity totals and
      // solenoidValve at once, without waiting for a scan.
      update();
    }
  }

  public void execute()
  {
    int now = getTicks();
    countHour(now);
    countRuntime(now);
    for (int i = 1; i <= 4; i++)
      if (getState(i) != 0 && (lowPressure != 0 || getDisable(i) != 0)) stageOff(i, now);
    if (lowPressure != 0)
    {
      // Clearing the pending delays makes both directions start their delays afresh once low
      // pressure clears.
      upSince = -1;
      downSince = -1;
      update();
      return;
    }

    int on = countOn();
    int up = nextOn(now), down = nextOff(now);
    boolean wantUp, wantDown;
    if (controlType == 1)
    {
      // Example with 2 stages on: input 3 wants one more, input 1.5 wants one fewer, and input 2.5
      // holds, so a fraction between on and on+1 changes nothing.
      wantUp = input >= on + 1;
      wantDown = input < on;
    }
    else
    {
      // Example with four 25-capacity stages, loadDiff 5 and two on (effectiveOutput 50): input 56
      // steps up, and input 25 or less steps down, so inputs from 25 to 55 hold.
      wantUp = input > effectiveOutput + loadDiff;
      // A stop is wanted only if some running stage is past minimumOnTime; its own capacity sets
      // how far the input must fall.
      wantDown = on > 0 && down > 0 && input <= effectiveOutput - getCapacity(down);
    }

    // When no stage is eligible (up is 0), the timer also resets, so the full delay counts from
    // when one becomes available.
    if (wantUp && up > 0)
    {
      if (upSince < 0) upSince = now;
      // With the defaults, the first stage waits 10 s and each later one 60 s.
      if (now - upSince >= ((on == 0) ? firstStageDelayOn : interStageDelayOn))
      {
        stageOn(up, now);
        // Resetting upSince allows only one start per delay period, even if the load calls for
        // more.
        upSince = -1;
      }
    }
    else upSince = -1;

    this.setBool(KitConst.slotsequencer_fastStepDownState, (wantDown && fastStepDown != 0) ? (byte)1 : (byte)0);
    if (wantDown && down > 0)
    {
      // Fast step-down wins; otherwise the last running stage uses lastStageDelayOff (10 s by
      // default) and the others interStageDelayOff (60 s).
      int delay = (fastStepDown != 0) ? interStageFastStepDownDelay : (on == 1) ? lastStageDelayOff : interStageDelayOff;
      if (downSince < 0) downSince = now;
      if (now - downSince >= delay)
      {
        stageOff(down, now);
        downSince = -1;
      }
    }
    else downSince = -1;
    update();
  }

  /**
   * The stage to start next: one that is off, enabled, rested minimumOffTime and under its
   * cyclesPerHour; 0 when there is none.
   */
  public int nextOn(int now)
  {
    int best = 0;
    for (int i = 1; i <= 4; i++)
    {
      if (getState(i) != 0 || getDisable(i) != 0) continue;
      // offSince of -1 means the stage has never stopped, so no rest is needed.
      if (offSince[i] >= 0 && now - offSince[i] < minimumOffTime) continue;
      if (cyclesPerHour > 0 && getCountPerHour(i) >= cyclesPerHour) continue;
      // Under strategy 0 the first eligible index is kept. Under strategy 1 only a strictly
      // smaller runtime replaces it, so ties also go to the lower index.
      if (best == 0 || (strategy == 1 && getRuntime(i) < getRuntime(best))) best = i;
    }
    return best;
  }

  /**
   * The stage to stop next: one that has run minimumOnTime; 0 when there is none.
   */
  public int nextOff(int now)
  {
    int best = 0;
    // Scanning downward makes strategy 0 stop the highest-numbered running stage, and under
    // strategy 1 gives runtime ties to the higher index.
    for (int i = 4; i >= 1; i--)
    {
      // A stage found on with onSince still -1 shows now+1 seconds on, so it counts as past
      // minimumOnTime.
      if (getState(i) == 0 || now - onSince[i] < minimumOnTime) continue;
      if (best == 0 || (strategy == 1 && getRuntime(i) > getRuntime(best))) best = i;
    }
    return best;
  }

  public void stageOn(int i, int now)
  {
    setState(i, (byte)1);
    onSince[i] = now;
    // Both the lifetime count and the per-hour count rise; nextOn checks the per-hour count
    // against cyclesPerHour.
    setInt(i, KitConst.slotsequencer_countStage1, KitConst.slotsequencer_countStage2, KitConst.slotsequencer_countStage3,
      KitConst.slotsequencer_countStage4, getCount(i) + 1);
    setInt(i, KitConst.slotsequencer_countStage1PerHour, KitConst.slotsequencer_countStage2PerHour,
      KitConst.slotsequencer_countStage3PerHour, KitConst.slotsequencer_countStage4PerHour, getCountPerHour(i) + 1);
  }

  public void stageOff(int i, int now)
  {
    setState(i, (byte)0);
    // offSince starts the minimumOffTime rest that nextOn checks.
    offSince[i] = now;
  }

  /**
   * Stage values, effectiveOutput, availableCapacity and solenoidValve from the stage states.
   */
  public void update()
  {
    float effective = 0, available = 0;
    for (int i = 1; i <= 4; i++)
    {
      float value = (getState(i) != 0) ? getCapacity(i) : 0;
      switch (i)
      {
        case 1: this.setFloat(KitConst.slotsequencer_stage1Value, value); break;
        case 2: this.setFloat(KitConst.slotsequencer_stage2Value, value); break;
        case 3: this.setFloat(KitConst.slotsequencer_stage3Value, value); break;
        default: this.setFloat(KitConst.slotsequencer_stage4Value, value); break;
      }
      effective += value;
      // availableCapacity sums every enabled stage, whether or not it is on.
      if (getDisable(i) == 0) available += getCapacity(i);
    }
    this.setFloat(KitConst.slotsequencer_availableCapacity, available);
    this.setFloat(KitConst.slotsequencer_effectiveOutput, effective);
    this.setFloat(KitConst.slotsequencer_remainingOutput, availableCapacity - effectiveOutput);
    this.setBool(KitConst.slotsequencer_solenoidValve, countOn() > 0 ? (byte)1 : (byte)0);
  }

  /**
   * Adds the time since the last scan to each running stage; whole minutes go to its runtime. A set
   * runtimeReset holds that stage's runtime at zero.
   */
  public void countRuntime(int now)
  {
    // On the first scan lastTick equals now, so nothing is counted.
    if (lastTick < 0) lastTick = now;
    for (int i = 1; i <= 4; i++)
    {
      if (getState(i) != 0) runSecs[i] += now - lastTick;
      if (getRuntimeReset(i) != 0) runSecs[i] = 0;
      // Whole minutes are added to the stored runtime and the remainder is kept: runSecs 75 adds 1
      // minute and keeps 15.
      int mins = (getRuntimeReset(i) != 0) ? 0 : getRuntime(i) + runSecs[i] / 60;
      runSecs[i] %= 60;
      setInt(i, KitConst.slotsequencer_runtimeStage1, KitConst.slotsequencer_runtimeStage2, KitConst.slotsequencer_runtimeStage3,
        KitConst.slotsequencer_runtimeStage4, mins);
    }
    lastTick = now;
  }

  /**
   * The starts per hour count from zero each hour; lastCountDayHour holds the hour they count in.
   */
  public void countHour(int now)
  {
    // The hour is the tick seconds divided by 3600, not a clock hour. Since lastCountDayHour
    // starts at -1, the first scan also zeroes the per-hour counts.
    int hour = now / 3600;
    if (hour == lastCountDayHour) return;
    this.setInt(KitConst.slotsequencer_lastCountDayHour, hour);
    for (int i = 1; i <= 4; i++)
      setInt(i, KitConst.slotsequencer_countStage1PerHour, KitConst.slotsequencer_countStage2PerHour,
        KitConst.slotsequencer_countStage3PerHour, KitConst.slotsequencer_countStage4PerHour, 0);
  }

  public int countOn()
  {
    int on = 0;
    for (int i = 1; i <= 4; i++) if (getState(i) != 0) on++;
    return on;
  }

  public void setInt(int i, Slot s1, Slot s2, Slot s3, Slot s4, int v)
  {
    // Any i other than 1, 2 or 3 writes the fourth slot; the getters below map stage numbers the
    // same way.
    this.setInt((i == 1) ? s1 : (i == 2) ? s2 : (i == 3) ? s3 : s4, v);
  }

  public void setState(int i, byte v)
  {
    this.setBool((i == 1) ? KitConst.slotsequencer_stage1State : (i == 2) ? KitConst.slotsequencer_stage2State
      : (i == 3) ? KitConst.slotsequencer_stage3State : KitConst.slotsequencer_stage4State, v);
  }

  public byte getState(int i)
  {
    return (i == 1) ? stage1State : (i == 2) ? stage2State : (i == 3) ? stage3State : stage4State;
  }

  public byte getDisable(int i)
  {
    return (i == 1) ? stage1Disable : (i == 2) ? stage2Disable : (i == 3) ? stage3Disable : stage4Disable;
  }

  public byte getRuntimeReset(int i)
  {
    return (i == 1) ? runtimeReset1 : (i == 2) ? runtimeReset2 : (i == 3) ? runtimeReset3 : runtimeReset4;
  }

  public int getRuntime(int i)
  {
    return (i == 1) ? runtimeStage1 : (i == 2) ? runtimeStage2 : (i == 3) ? runtimeStage3 : runtimeStage4;
  }

  public int getCount(int i)
  {
    return (i == 1) ? countStage1 : (i == 2) ? countStage2 : (i == 3) ? countStage3 : countStage4;
  }

  public int getCountPerHour(int i)
  {
    return (i == 1) ? countStage1PerHour : (i == 2) ? countStage2PerHour : (i == 3) ? countStage3PerHour : countStage4PerHour;
  }

  /**
   * capacity1 ... capacity4, looked up by name on this component's type as LeadLagCycles does.
   */
  public float getCapacity(int i)
  {
    // The slot name is built in slotBuf from str31 followed by the stage number; a name that the
    // type doesn't have gives a capacity of 0.
    slotBuf.copyFromStr(KitConst.str31);
    slotBuf.concat(Sys_n.intStr(i, Sys.context));
    Slot s = (type != null) ? type.findSlot(Buf_n.toStr(slotBuf, Sys.context)) : null;
    return (s != null) ? getFloat(s) : 0;
  }

  public int getTicks()
  {
    // whole seconds of the tick count, as LeadLagCycles times its delays
    return (int)(Sys_n.ticks(Sys.context) / 1000000000L);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesequencer;
    capacity1 = 25;
    capacity2 = 25;
    capacity3 = 25;
    capacity4 = 25;
    availableCapacity = 100;
    remainingOutput = 100;
    loadDiff = 5;
    firstStageDelayOn = 10;
    interStageDelayOn = 60;
    interStageDelayOff = 60;
    lastStageDelayOff = 10;
    interStageFastStepDownDelay = 5;
    minimumOnTime = 60;
    minimumOffTime = 60;
    cyclesPerHour = 6;
    lastCountDayHour = -1;
    // slotBuf holds up to 20 characters for the built slot name.
    slotBuf._iInit(20);
    lastTick = -1;
    upSince = -1;
    downSince = -1;
    // Index 0 is unused; the arrays have five entries so that stage numbers 1 to 4 index them
    // directly.
    for (int i = 0; i <= 4; i++)
    {
      onSince[i] = -1;
      offSince[i] = -1;
    }
  }

  public float input;
  public byte controlType;
  public byte strategy;
  public byte stage1Disable;
  public byte stage2Disable;
  public byte stage3Disable;
  public byte stage4Disable;
  public byte fastStepDown;
  public byte fastStepDownState;
  public int firstStageDelayOn;
  public int lastStageDelayOff;
  public int interStageDelayOn;
  public int interStageDelayOff;
  public byte lowPressure;
  public byte runtimeReset1;
  public byte runtimeReset2;
  public byte runtimeReset3;
  public byte runtimeReset4;
  public byte solenoidValve;
  public byte stage1State;
  public float stage1Value;
  public byte stage2State;
  public float stage2Value;
  public byte stage3State;
  public float stage3Value;
  public byte stage4State;
  public float stage4Value;
  public float effectiveOutput;
  public float remainingOutput;
  public int runtimeStage1;
  public int runtimeStage2;
  public int runtimeStage3;
  public int runtimeStage4;
  public int countStage1;
  public int countStage2;
  public int countStage3;
  public int countStage4;
  public int countStage1PerHour;
  public int countStage2PerHour;
  public int countStage3PerHour;
  public int countStage4PerHour;
  public float availableCapacity;
  public float capacity1;
  public float capacity2;
  public float capacity3;
  public float capacity4;
  public float loadDiff;
  public int minimumOnTime;
  public int minimumOffTime;
  public int cyclesPerHour;
  public int interStageFastStepDownDelay;
  public int lastCountDayHour;

  public Buf slotBuf = new Buf();
  public int lastTick;
  public int upSince;
  public int downSince;
  public int[] onSince = new int[5];
  public int[] offSince = new int[5];
  public int[] runSecs = new int[5];
}
