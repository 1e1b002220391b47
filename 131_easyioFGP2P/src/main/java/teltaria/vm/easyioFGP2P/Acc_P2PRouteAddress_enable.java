/*
 * Reads and writes the enable byte of a P2PRouteAddress, cast from its Object argument.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PRouteAddress_enable extends SlotAccessor
{
  public final byte getBool(Object c) { return ((P2PRouteAddress)c).enable; }  
  public final void setBool(Object c, byte val) { ((P2PRouteAddress)c).enable = val; }

}
