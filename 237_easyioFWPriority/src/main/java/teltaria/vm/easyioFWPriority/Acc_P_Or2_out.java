/*
 * Reads and writes the byte field out of a P_Or2 passed as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Or2_out
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_Or2)o).out;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_Or2)o).out = val;
  }
}
