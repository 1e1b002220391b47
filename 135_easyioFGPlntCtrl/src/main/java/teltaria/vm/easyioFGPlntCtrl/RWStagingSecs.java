/*
 * Reacts to slot edits by recomputing the staging constants or forcing stage 1 on, and always
 * hands the slot on to the parent. Its two timer hooks let the parent start each wait timer, then
 * replace the expiry with one counted in seconds from that timer's start tick.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Slot;

/**
 * RWStaging with its stage-up and stage-down delays (stgUpDly, stgDnDly) in seconds: the same
 * input, setpoints and stages, under this type and its slots.
 */
public class RWStagingSecs extends RWStaging
{
  public void changed(Slot slot)
  {
    // A change to any timing or setpoint slot recomputes the constants before the parent sees the
    // change.
    if (slot == KitConst.slotRWStagingSecs_exTime || slot == KitConst.slotRWStagingSecs_stgUpSp || slot == KitConst.slotRWStagingSecs_stgDnSp || slot == KitConst.slotRWStagingSecs_stgUpDly || slot == KitConst.slotRWStagingSecs_stgDnDly)
      computeConstants();
    if (slot == KitConst.slotRWStagingSecs_stg1AlwaysOn)
      setStage1On();
    // Reached for every slot, including the ones handled above, so the parent's own reactions
    // still run.
    super.changed(slot);
  }

  // delay is given in seconds, ticks are nanoseconds
  public void initStageUpWtrTimer(int secs)
  {
    super.initStageUpWtrTimer(secs);
    // The expiry uses the stageUpDly field: 30 puts it 30,000,000,000 ns past
    // upwtrtimerStartTicks.
    activeDelayExpirationTicksWtrup = upwtrtimerStartTicks + (long)stageUpDly * 1000000000L;
  }

  public void initStageDownWtrTimer(int secs)
  {
    super.initStageDownWtrTimer(secs);
    // The same holds for stage down: stageDnDly 5 gives downwtrtimerStartTicks + 5,000,000,000.
    activeDelayExpirationTicksWtrdown = downwtrtimerStartTicks + (long)stageDnDly * 1000000000L;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeRWStagingSecs;
  }
}
