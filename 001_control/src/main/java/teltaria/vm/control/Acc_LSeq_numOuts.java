/*
 * Gives the VM int slot access to an LSeq's numOuts field, casting the passed object to LSeq.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_numOuts extends SlotAccessor
{
  public final int getInt(Object o) { return ((LSeq)o).numOuts; }
  public final void setInt(Object o, int v) { ((LSeq)o).numOuts = v; }
}
