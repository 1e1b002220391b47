package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Calls trigger on an LcdFloatOneShot through invokeVoid, and passes nothing back to the caller.
 */
public final class Acc_LcdFloatOneShot_trigger  extends SlotAccessor
{
  public final void invokeVoid(Object o)
    { ((LcdFloatOneShot)o).trigger(); }
}
