/*
 * Reads and writes the byte field in2 of a P_And2 that arrives typed as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_And2_in2
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_And2)o).in2;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_And2)o).in2 = val;
  }
}
