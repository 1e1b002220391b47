/*
 * Exposes the short rampTime as an unsigned int from 0 to 65535; writing 70000 stores 4464, and
 * writing -1 reads back as 65535.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.rampTime
*/
public final class Acc_SequenceLoop_rampTime extends SlotAccessor
{
  public final int    getInt(Object o)    { return ((SequenceLoop)o).rampTime & 0xffff; }
  public final void   setInt(Object o, int v)    { ((SequenceLoop)o).rampTime = (short)v; }
}
