/*
 * Reads and writes the byte commLost field of a BACServerNetwork passed as a plain Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_commLost extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACServerNetwork)obj).commLost; }
  public final void setBool(Object obj, byte x) { ((BACServerNetwork)obj).commLost = x; }
}
