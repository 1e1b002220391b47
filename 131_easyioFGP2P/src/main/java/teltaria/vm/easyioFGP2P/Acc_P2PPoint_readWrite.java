/*
 * Reads and writes the readWrite byte of a P2PPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PPoint_readWrite extends SlotAccessor
{
  public final byte getBool(Object c) { return ((P2PPoint)c).readWrite; }  
  public final void setBool(Object c, byte val) { ((P2PPoint)c).readWrite = val; }

}
