/*
 * Reads and writes the int instanceNumber of a BACSvrPoint directly, with no range check on it.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrPoint_instanceNumber extends SlotAccessor {
  public final int getInt(Object obj)                { return ((BACSvrPoint)obj).instanceNumber; }
  public final void    setInt(Object obj, int v) { ((BACSvrPoint)obj).instanceNumber = v; }
}
