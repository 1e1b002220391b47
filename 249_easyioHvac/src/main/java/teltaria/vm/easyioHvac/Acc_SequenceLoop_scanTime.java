/*
 * Exposes the short scanTime as an unsigned int from 0 to 65535; writing 70000 stores 4464 and -1
 * reads back as 65535.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.scanTime
*/
public final class Acc_SequenceLoop_scanTime extends SlotAccessor
{
  public final int    getInt(Object o)    { return ((SequenceLoop)o).scanTime & 0xffff; }
  public final void   setInt(Object o, int v)    { ((SequenceLoop)o).scanTime = (short)v; }
}
