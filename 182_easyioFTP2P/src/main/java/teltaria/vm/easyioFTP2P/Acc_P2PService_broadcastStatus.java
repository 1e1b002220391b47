/*
 * Exposes P2PService.broadcastStatus as a bool slot, reading and writing the raw byte directly on
 * the object cast to P2PService.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PService_broadcastStatus implements SlotAccessor for P2PService.broadcastStatus
 */
public final class Acc_P2PService_broadcastStatus extends SlotAccessor
{

  public final byte getBool(Object obj) { return ((P2PService)obj).broadcastStatus; }

  public final void setBool(Object obj, byte val) { (((P2PService)obj).broadcastStatus) = val; }
}
