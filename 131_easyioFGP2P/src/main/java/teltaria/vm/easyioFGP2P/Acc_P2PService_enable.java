/*
 * Reads and writes the enable byte of a P2PService, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PService_enable extends SlotAccessor
{
  public final byte getBool(Object c) { return ((P2PService)c).enable; }  
  public final void setBool(Object c, byte val) { ((P2PService)c).enable = val; }

}
