/*
 * Reads and writes the int ipServiceStatus of a BACServerNetwork directly; any int is stored
 * without range checks.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_ipServiceStatus extends SlotAccessor {
  public final int getInt(Object obj)                { return ((BACServerNetwork)obj).ipServiceStatus; }
  public final void    setInt(Object obj, int v) { ((BACServerNetwork)obj).ipServiceStatus = v; }
}
