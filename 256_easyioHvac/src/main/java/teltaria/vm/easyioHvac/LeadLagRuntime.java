/*
 * Runs one of two pumps at a time, with failover on a held trip or on missing proof of flow, and
 * hands the lead over after accumulated run time. Each execute scan first adds run seconds and
 * trip hold times. It then either stops both pumps (disabled, retries used up, or both failed) or
 * keeps activePump on, checks flow once dpsDelay has passed, and rotates at rotationTime.
 * changed() handles the reset and override inputs between scans. The plain fields at the end carry
 * state from scan to scan: -1 means "not started" for startTime and the trip starts, and runSecs
 * holds the part-minute.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Runs one of two pumps at a time and leads them by run time. While pumpsEnable is set the active
 * pump runs; its run minutes add to minsRun1 or minsRun2 and to currentMins, and once currentMins
 * reaches rotationTime (minutes, 0 never) the other pump takes the lead.
 *
 * A pump whose trip input stays set for tripHoldTime seconds is failed and the other pump runs. A
 * running pump must prove flow on pressureDiff once it has run dpsDelay seconds; if it doesn't, the
 * other pump is tried. check counts the failed tries; after numOfRetry retries maxTryFailed is set
 * and both pumps stop. faultOut shows a failed pump or the failed tries until faultReset.
 * setActiveTrigger puts the lead on pump setActive and holds it there (isOverride) while it stays
 * set.
 */
public class LeadLagRuntime extends Component
{
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str7)
    {
      // the running pump starts again and waits dpsDelay before its flow is checked
      startTime = -1;
    }
    else if (slot.name == KitConst.str8)
    {
      if (faultReset != 0) resetFault();
    }
    else if (slot.name == KitConst.str9)
    {
      if (rstRuntime != 0) resetRuntime();
    }
    else if (slot.name == KitConst.str10)
    {
      // setActivePump ignores a setActive other than 1 or 2, or one equal to the current pump, so
      // re-triggering on the running pump keeps its minute count.
      if (setActiveTrigger != 0) setActivePump(setActive);
      // isOverride follows the trigger both ways, so releasing setActiveTrigger lets run-time
      // rotation in execute resume.
      this.setBool(KitConst.slotLeadLagRuntime_isOverride, setActiveTrigger != 0 ? (byte)1 : (byte)0);
    }
    else if (slot.name == KitConst.str11)
    {
      if (rstLeadLag != 0) resetLeadLag();
    }
  }

  public void execute()
  {
    int now = getTicks();
    // Runtime is counted before the outputs are rewritten, so the seconds since the last scan go
    // to the pump that was actually on during them.
    countRuntime(now);
    // Trips are timed on every scan, even while disabled, so a trip held long enough still fails
    // its pump.
    checkTrip(1, pump1Trip, now);
    checkTrip(2, pump2Trip, now);
    if (pumpsEnable == 0 || maxTryFailed != 0 || (failed1 != 0 && failed2 != 0))
    {
      setPumps(0);
      // Clearing startTime makes a pump started after re-enable wait the full dpsDelay before its
      // flow is judged.
      startTime = -1;
      setFault();
      return;
    }
    // Reaching here means at most one pump has failed, so when the lead has failed the other one
    // is healthy.
    if (isFailed(activePump) != 0) switchPump(now);
    if (startTime < 0) startTime = now;
    setPumps(activePump);

    // proof of flow: the running pump must make the pressure switch once it has run dpsDelay
    if (now - startTime >= dpsDelay)
    {
      if (pressureDiff == 0)
      {
        this.setInt(KitConst.slotLeadLagRuntime_check, check + 1);
        if (check > numOfRetry)
        {
          this.setBool(KitConst.slotLeadLagRuntime_maxTryFailed, (byte)1);
          setPumps(0);
        }
        else if (isFailed(other()) == 0) switchPump(now);
        else startTime = now;
      }
      else if (check != 0) this.setInt(KitConst.slotLeadLagRuntime_check, 0);
    }

    // Rotation needs no override, a positive rotationTime and a healthy other pump; with the
    // default 1440 the lead changes after 1440 minutes (24 hours) of run time.
    if (isOverride == 0 && rotationTime > 0 && currentMins >= rotationTime && isFailed(other()) == 0)
      switchPump(now);
    setFault();
  }

  /**
   * Adds the time since the last scan to the pump that ran; each whole minute goes to its minsRun
   * and to currentMins.
   */
  public void countRuntime(int now)
  {
    // On the first scan lastTick equals now, so nothing is counted.
    if (lastTick < 0) lastTick = now;
    // Seconds accrue only while an output is on; a stopped spell adds nothing, and the part-minute
    // in runSecs is kept.
    if (pump1Out != 0 || pump2Out != 0) runSecs += now - lastTick;
    lastTick = now;
    // The loop handles scan gaps longer than a minute: runSecs 130 gives two minutes and leaves
    // 10.
    while (runSecs >= 60)
    {
      runSecs -= 60;
      if (pump1Out != 0) this.setInt(KitConst.slotLeadLagRuntime_minsRun1, minsRun1 + 1);
      else this.setInt(KitConst.slotLeadLagRuntime_minsRun2, minsRun2 + 1);
      this.setInt(KitConst.slotLeadLagRuntime_currentMins, currentMins + 1);
    }
  }

  /**
   * A trip held for tripHoldTime seconds fails the pump until faultReset.
   */
  public void checkTrip(int pump, byte trip, int now)
  {
    int start = (pump == 1) ? trip1Start : trip2Start;
    // Example with tripHoldTime 5: a trip first seen at second 100 fails the pump on the first
    // scan at or after second 105; a trip that drops before then restarts the hold.
    if (trip == 0) start = -1;
    else if (start < 0) start = now;
    else if (now - start >= tripHoldTime)
    {
      // failed1 and failed2 are set only here and cleared only in resetFault, so a trip that
      // clears does not bring its pump back.
      if (pump == 1) failed1 = 1;
      else failed2 = 1;
    }
    if (pump == 1) trip1Start = start;
    else trip2Start = start;
  }

  /**
   * Hands the lead to the other pump, which starts now with its run count from zero.
   */
  public void switchPump(int now)
  {
    // other() is evaluated before activePump is written, so it names the pump that was not
    // leading.
    this.setInt(KitConst.slotLeadLagRuntime_activePump, other());
    this.setInt(KitConst.slotLeadLagRuntime_currentMins, 0);
    runSecs = 0;
    startTime = now;
    setPumps(activePump);
  }

  public void setPumps(int pump)
  {
    this.setBool(KitConst.slotLeadLagRuntime_pump1Out, pump == 1 ? (byte)1 : (byte)0);
    this.setBool(KitConst.slotLeadLagRuntime_pump2Out, pump == 2 ? (byte)1 : (byte)0);
  }

  public void setFault()
  {
    this.setBool(KitConst.slotLeadLagRuntime_faultOut, (failed1 != 0 || failed2 != 0 || maxTryFailed != 0) ? (byte)1 : (byte)0);
  }

  public int other()
  {
    // Any activePump other than 1 yields 1 as the other pump.
    return (activePump == 1) ? 2 : 1;
  }

  public byte isFailed(int pump)
  {
    // Any number other than 1 reads failed2.
    return (pump == 1) ? failed1 : failed2;
  }

  public void resetFault()
  {
    failed1 = 0;
    failed2 = 0;
    // Clearing the start times means a trip must be held a full tripHoldTime again, and the
    // running pump waits dpsDelay again before its flow is checked.
    trip1Start = -1;
    trip2Start = -1;
    startTime = -1;
    this.setInt(KitConst.slotLeadLagRuntime_check, 0);
    this.setBool(KitConst.slotLeadLagRuntime_maxTryFailed, (byte)0);
    setFault();
  }

  /**
   * The lead goes back to pump 1, with its run count from zero.
   */
  public void resetLeadLag()
  {
    this.setInt(KitConst.slotLeadLagRuntime_activePump, 1);
    this.setInt(KitConst.slotLeadLagRuntime_currentMins, 0);
    runSecs = 0;
    // minsRun1 and minsRun2 are kept; only resetRuntime clears the totals.
    startTime = -1;
  }

  public void resetRuntime()
  {
    this.setInt(KitConst.slotLeadLagRuntime_minsRun1, 0);
    this.setInt(KitConst.slotLeadLagRuntime_minsRun2, 0);
    this.setInt(KitConst.slotLeadLagRuntime_currentMins, 0);
    // Clearing runSecs stops a part-minute from carrying into the fresh counts.
    runSecs = 0;
  }

  public void rstLeadLagRuntime()
  {
    resetRuntime();
    resetLeadLag();
  }

  /**
   * Puts the lead on pump 1 or 2; other numbers are ignored.
   */
  public void setActivePump(int pump)
  {
    if ((pump != 1 && pump != 2) || pump == activePump) return;
    this.setInt(KitConst.slotLeadLagRuntime_activePump, pump);
    this.setInt(KitConst.slotLeadLagRuntime_currentMins, 0);
    runSecs = 0;
    startTime = -1;
  }

  public int getTicks()
  {
    // whole seconds of the tick count, as LeadLagCycles times its delays
    return (int)(Sys_n.ticks(Sys.context) / 1000000000L);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLeadLagRuntime;
    // an unlinked pressure switch counts as made, so flow is proven
    pressureDiff = 1;
    // Defaults: a 1440-minute rotation, 30 s before flow is checked, a 5 s trip hold and 3
    // retries.
    rotationTime = 1440;
    dpsDelay = 30;
    tripHoldTime = 5;
    numOfRetry = 3;
    activePump = 1;
    setActive = 1;
    startTime = -1;
    lastTick = -1;
    trip1Start = -1;
    trip2Start = -1;
  }

  public byte pumpsEnable;
  public byte pressureDiff;
  public byte faultReset;
  public byte pump1Trip;
  public byte pump2Trip;
  public byte rstRuntime;
  public byte setActiveTrigger;
  public int setActive;
  public byte pump1Out;
  public byte pump2Out;
  public byte faultOut;
  public int rotationTime;
  public int dpsDelay;
  public int tripHoldTime;
  public int minsRun1;
  public int minsRun2;
  public int currentMins;
  public short activePump;
  public int check;
  public int numOfRetry;
  public byte maxTryFailed;
  public byte rstLeadLag;
  public byte isOverride;

  /**
   * These plain fields are written directly rather than through setInt or setBool; each start
   * field is a tick second, or -1 when not running.
   */
  public byte failed1;
  public byte failed2;
  public int trip1Start;
  public int trip2Start;
  public int startTime;
  public int lastTick;
  public int runSecs;
}
