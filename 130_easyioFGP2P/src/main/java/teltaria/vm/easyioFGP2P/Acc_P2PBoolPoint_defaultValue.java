/*
 * Slot accessor that reads and writes a P2PBoolPoint's defaultValue byte by casting the object it
 * is given.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PBoolPoint_defaultValue extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((P2PBoolPoint)obj).defaultValue;
  }

  public final void setBool(Object obj, byte val)
  {
    ((P2PBoolPoint)obj).defaultValue = val;
  }
}
