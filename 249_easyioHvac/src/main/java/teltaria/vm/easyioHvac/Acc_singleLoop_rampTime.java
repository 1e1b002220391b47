/*
 * Exposes the short rampTime as an unsigned int from 0 to 65535; writing 70000 stores 4464, and
 * writing -1 reads back as 65535.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.rampTime
*/
public final class Acc_singleLoop_rampTime extends SlotAccessor
{
  public final int    getInt(Object o)    { return ((singleLoop)o).rampTime & 0xffff; }
  public final void   setInt(Object o, int v)    { ((singleLoop)o).rampTime = (short)v; }
}
