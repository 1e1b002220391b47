/*
 * Reads or writes the int ticksPerSec of a TickTock given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_TickTock_ticksPerSec extends SlotAccessor
{
  public final int getInt(Object o) { return ((TickTock)o).ticksPerSec; }
  public final void setInt(Object o, int val) { ((TickTock)o).ticksPerSec = val; }


}
