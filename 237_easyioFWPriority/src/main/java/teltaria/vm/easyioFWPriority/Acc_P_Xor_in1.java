/*
 * Reads and writes the byte field in1 of a P_Xor passed as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Xor_in1
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_Xor)o).in1;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_Xor)o).in1 = val;
  }
}
