/*
 * Reads and writes the DpMaxUnit int field of a FlowBal instance passed as Object, casting it
 * first.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_DpMaxUnit extends SlotAccessor 
{
  public final int getInt(Object instance) { return ((FlowBal)instance).DpMaxUnit; }
  public final void setInt(Object instance, int v) { ((FlowBal)instance).DpMaxUnit = v; }
}
