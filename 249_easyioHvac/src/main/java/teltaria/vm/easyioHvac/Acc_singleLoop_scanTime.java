/*
 * Exposes the short scanTime as an unsigned int from 0 to 65535; writing 70000 stores 4464 and -1
 * reads back as 65535.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.scanTime
*/
public final class Acc_singleLoop_scanTime extends SlotAccessor
{
  public final int    getInt(Object o)    { return ((singleLoop)o).scanTime & 0xffff; }
  public final void   setInt(Object o, int v)    { ((singleLoop)o).scanTime = (short)v; }
}
