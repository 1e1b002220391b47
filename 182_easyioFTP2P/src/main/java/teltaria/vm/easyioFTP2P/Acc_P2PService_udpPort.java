/*
 * Exposes P2PService.udpPort as an int slot, reading and writing the field directly with no range
 * check.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PService_udpPort implements SlotAccessor for P2PService.udpPort
 */
public final class Acc_P2PService_udpPort extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PService)obj).udpPort; }

  public final void setInt(Object obj, int val) { (((P2PService)obj).udpPort) = val; }
}
