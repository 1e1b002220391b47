/*
 * Runs easyioLimKit's numDelay under this kit's type. Change events pass straight to the parent,
 * except a change to this kit's updateInterval slot, which is handed on as the parent's own slot.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.sys.Slot;

/**
 * This kit's NumericDelay is easyioLimKit's numDelay: the same slots and work, under this kit's
 * type. numDelay restarts its wait when its own updateInterval slot changes; this kit's slot of that
 * name is handed to it as that one.
 */
public class NumericDelay extends teltaria.vm.easyioLimKit.numDelay
{
  public void changed(Slot slot)
  {
    // Slots are matched by object identity; every other slot is forwarded as received.
    super.changed(slot == KitConst.slotNumericDelay_updateInterval
      ? teltaria.vm.easyioLimKit.KitConst.slotnumDelay_updateInterval : slot);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeNumericDelay;
  }
}
