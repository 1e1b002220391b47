/*
 * Gets and sets BACServerNetwork's int mstpServiceStatus by direct field access, with no
 * validation of the value.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_mstpServiceStatus extends SlotAccessor {
  public final int getInt(Object obj)                { return ((BACServerNetwork)obj).mstpServiceStatus; }
  public final void    setInt(Object obj, int v) { ((BACServerNetwork)obj).mstpServiceStatus = v; }
}
