/*
 * Reads and writes the in byte of a P2PBoolPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PBoolPoint_in extends SlotAccessor
{
  public final byte getBool(Object c) { return ((P2PBoolPoint)c).in; }  
  public final void setBool(Object c, byte val) { ((P2PBoolPoint)c).in = val; }

}
