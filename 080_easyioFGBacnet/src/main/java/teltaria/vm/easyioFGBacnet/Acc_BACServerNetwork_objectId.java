/*
 * Reads and writes the int objectId of a BACServerNetwork directly, accepting any int value.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_objectId extends SlotAccessor {
  public final int getInt(Object obj)                { return ((BACServerNetwork)obj).objectId; }
  public final void    setInt(Object obj, int v) { ((BACServerNetwork)obj).objectId = v; }
}
