/*
 * Reads and writes the byte field out of a P_Not passed as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Not_out
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_Not)o).out;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_Not)o).out = val;
  }
}
