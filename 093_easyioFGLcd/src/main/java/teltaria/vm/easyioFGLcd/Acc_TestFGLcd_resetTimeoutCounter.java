/*
 * Slot accessor that calls resetTimeoutCounter on a TestFGLcd component and returns nothing.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_resetTimeoutCounter
    extends SlotAccessor
{
  public final void invokeVoid(Object component)
    { ((TestFGLcd)component).resetTimeoutCounter(); }
}
