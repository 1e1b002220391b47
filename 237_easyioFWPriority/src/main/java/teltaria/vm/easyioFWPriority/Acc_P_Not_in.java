/*
 * Reads and writes the byte field in of a P_Not passed as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Not_in
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_Not)o).in;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_Not)o).in = val;
  }
}
