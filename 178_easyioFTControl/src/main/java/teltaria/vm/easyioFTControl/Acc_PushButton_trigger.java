/*
 * Calls trigger on the PushButton passed in, after casting the untyped argument.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PushButton.trigger.
 */
public final class Acc_PushButton_trigger extends SlotAccessor
{
  public final void invokeVoid(Object obj)
  {
    ((PushButton)obj).trigger();
  }
}
