/*
 * Reads and writes the int balModeStatus field of a FlowBalv2 that is passed in as a plain Object.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBalv2_balModeStatus extends SlotAccessor {

  public final int getInt(Object o) { return ((FlowBalv2)o).balModeStatus;}

  public final void setInt(Object o, int value) { ((FlowBalv2)o).balModeStatus = value; }

}
