/*
 * Reads and writes the byte field xgy of a P_CmprF passed in as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_xgy
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_CmprF)o).xgy;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_CmprF)o).xgy = val;
  }
}
