/*
 * Reads and writes the enable byte of a SequenceLoop object through getBool and setBool after the
 * cast.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_SequenceLoop_enable
public final class Acc_SequenceLoop_enable
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((SequenceLoop)o).enable;
  }

  public final void setBool(Object o, byte v)
  {
    ((SequenceLoop)o).enable = v;
  }

}
