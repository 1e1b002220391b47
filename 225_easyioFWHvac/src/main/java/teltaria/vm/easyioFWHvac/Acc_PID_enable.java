/*
 * Reads and writes the enable byte of a PID object through getBool and setBool.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_enable
public final class Acc_PID_enable
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((PID)o).enable;
  }

  public final void setBool(Object o, byte v)
  {
    ((PID)o).enable = v;
  }

}
