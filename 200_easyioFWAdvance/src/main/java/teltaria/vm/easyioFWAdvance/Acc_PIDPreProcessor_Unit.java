/*
 * Reads and writes the int Unit field of a PIDPreProcessor, which is passed as a plain Object and
 * cast.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PIDPreProcessor_Unit extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((PIDPreProcessor)obj).Unit;
  }

  public final void setInt(Object obj, int val)
  {
    ((PIDPreProcessor)obj).Unit = val;
  }
}
