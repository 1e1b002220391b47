/*
 * Follows the same pattern as RWStagingSecs, but for two inputs. An edit to exTime, or to either
 * input's setpoints or delays, recomputes the constants. An edit to stg1AlwaysOn forces stage 1
 * on, and the parent then handles every slot. Each of the four timer hooks runs the parent's
 * version, then sets that timer's expiry from its own start tick plus its delay field in seconds.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Slot;

/**
 * kWRWStaging with its stage-up and stage-down delays (stgUpDlyIn1 ... stgDnDlyIn2) in seconds:
 * the same two inputs, setpoints and stages, under this type and its slots.
 */
public class kWRWStagingSecs extends kWRWStaging
{
  public void changed(Slot slot)
  {
    if ((slot == KitConst.slotkWRWStagingSecs_exTime) || (slot == KitConst.slotkWRWStagingSecs_stgUpSpIn1) || (slot == KitConst.slotkWRWStagingSecs_stgDnSpIn1) || (slot == KitConst.slotkWRWStagingSecs_stgUpDlyIn1) || (slot == KitConst.slotkWRWStagingSecs_stgDnDlyIn1) || (slot == KitConst.slotkWRWStagingSecs_stgUpSpIn2) || (slot == KitConst.slotkWRWStagingSecs_stgDnSpIn2) || (slot == KitConst.slotkWRWStagingSecs_stgUpDlyIn2) || (slot == KitConst.slotkWRWStagingSecs_stgDnDlyIn2))
    {
      computeConstants();
    }
    if (slot == KitConst.slotkWRWStagingSecs_stg1AlwaysOn) {
      setStage1On();
    }
    // Runs for every slot, so the parent still reacts to the slots handled above.
    super.changed(slot);
  }

  // Delay is in seconds, ticks are nanoseconds
  public void initStageUpTimerIn1(int staDelay)
  {
    super.initStageUpTimerIn1(staDelay);
    // 1000000000L is a long, so the product is computed in long and cannot overflow int:
    // stageUpDlyIn1 120 adds 120,000,000,000 ns.
    activeDelayExpirationTicksupIn1 = uptimerStartTicksIn1 + stageUpDlyIn1 * 1000000000L;
  }

  public void initStageDownTimerIn1(int staDelay)
  {
    super.initStageDownTimerIn1(staDelay);
    activeDelayExpirationTicksdownIn1 = downtimerStartTicksIn1 + stageDnDlyIn1 * 1000000000L;
  }

  public void initStageUpTimerIn2(int staDelay)
  {
    super.initStageUpTimerIn2(staDelay);
    // Input 2 keeps its own start tick and expiry fields, so the two inputs time independently of
    // each other.
    activeDelayExpirationTicksupIn2 = uptimerStartTicksIn2 + stageUpDlyIn2 * 1000000000L;
  }

  public void initStageDownTimerIn2(int staDelay)
  {
    super.initStageDownTimerIn2(staDelay);
    activeDelayExpirationTicksdownIn2 = downtimerStartTicksIn2 + stageDnDlyIn2 * 1000000000L;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typekWRWStagingSecs;
  }
}
