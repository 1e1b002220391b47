/*
 * Reads and writes the firstStart byte of a presetTableAbstract that generic code passes as a
 * plain Object.
 */
package teltaria.vm.easyioTempTable;

import teltaria.vm.SlotAccessor;

public final  class Acc_presetTableAbstract_firstStart
  extends SlotAccessor
{
  public final byte getBool(Object io)
  {
    // The cast fails with ClassCastException for any other type.
    return ((presetTableAbstract)io).firstStart;
  }
  
  public final void setBool(Object io, byte val)
  {
    ((presetTableAbstract)io).firstStart = val;
  }
}
