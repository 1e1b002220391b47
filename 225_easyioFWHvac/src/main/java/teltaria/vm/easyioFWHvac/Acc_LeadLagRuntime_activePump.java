/*
 * Reads and writes the short activePump field of a LeadLagRuntime as an int. Reads mask with
 * 0xffff, so a stored -1 comes back as 65535, and writes keep only the low 16 bits.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_activePump
public final class Acc_LeadLagRuntime_activePump
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).activePump & 0xffff;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).activePump = (short)v;
  }

}
