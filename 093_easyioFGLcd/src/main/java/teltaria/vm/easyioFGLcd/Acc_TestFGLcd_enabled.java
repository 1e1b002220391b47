/*
 * Slot accessor that reads and writes a TestFGLcd component's enabled byte directly on its field,
 * casting the passed object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_enabled
    extends SlotAccessor
{
  public final byte getBool(Object component)
    { return ((TestFGLcd)component).enabled; }
  public final void setBool(Object component, byte val)
    { ((TestFGLcd)component).enabled = val; }
}
