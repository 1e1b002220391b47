/*
 * Slot accessor that reads and writes a Drive's resetPos byte through an untyped object reference.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_resetPos
  extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((Drive)obj).resetPos;
  }

  public final void setBool(Object obj, byte val)
  {
    ((Drive)obj).resetPos = val;
  }
}
