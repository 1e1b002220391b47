/*
 * Reads and writes the byte field xly of a P_CmprF passed in as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_xly
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_CmprF)o).xly;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_CmprF)o).xly = val;
  }
}
