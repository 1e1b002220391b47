/*
 * Returns the P2PService.version buffer object itself; only a getter is defined here.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PService_version implements SlotAccessor for P2PService.version
 */
public final class Acc_P2PService_version extends SlotAccessor
{

  public final Object getBuf(Object obj) { return ((P2PService)obj).version; }
}
