/*
 * Exposes P2PService.debugMode as a bool slot, reading and writing the raw byte directly on the
 * object cast to P2PService.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PService_debugMode implements SlotAccessor for P2PService.debugMode
 */
public final class Acc_P2PService_debugMode extends SlotAccessor
{

  public final byte getBool(Object obj) { return ((P2PService)obj).debugMode; }

  public final void setBool(Object obj, byte val) { (((P2PService)obj).debugMode) = val; }
}
