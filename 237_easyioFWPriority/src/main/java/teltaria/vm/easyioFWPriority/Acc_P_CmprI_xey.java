/*
 * Reads and writes the byte field xey of a P_CmprI passed in as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_xey
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_CmprI)o).xey;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_CmprI)o).xey = val;
  }
}
