/*
 * Reads and writes the int DpMaxUnit field of a FlowBalv2, casting the Object argument before each
 * access.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBalv2_DpMaxUnit extends SlotAccessor {

  public final int getInt(Object o) { return ((FlowBalv2)o).DpMaxUnit;}

  public final void setInt(Object o, int value) { ((FlowBalv2)o).DpMaxUnit = value; }

}
