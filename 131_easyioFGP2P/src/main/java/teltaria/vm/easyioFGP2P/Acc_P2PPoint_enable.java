/*
 * Reads and writes the enable byte of a P2PPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PPoint_enable extends SlotAccessor
{
  public final byte getBool(Object c) { return ((P2PPoint)c).enable; }  
  public final void setBool(Object c, byte val) { ((P2PPoint)c).enable = val; }

}
