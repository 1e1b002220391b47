/*
 * Slot accessor that reads and writes a TestFGLcd component's timeoutCounter int field directly,
 * casting the passed object on each call.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_timeoutCounter
    extends SlotAccessor
{
  public final int getInt(Object component)
    { return ((TestFGLcd)component).timeoutCounter; }
  public final void setInt(Object component, int val)
    { ((TestFGLcd)component).timeoutCounter = val; }
}
