/*
 * Exposes the int port field of an FgSerialNetwork to SlotAccessor-based code, casting the untyped
 * target object on each get and set.
 */
package teltaria.vm.easyioFGSerialDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgSerialNetwork_port extends SlotAccessor
{
  public final int getInt(Object o) { return ((FgSerialNetwork)o).port; }
  public final void setInt(Object o, int v) { ((FgSerialNetwork)o).port = v; }
}
