/*
 * Exposes P2PRouteAddress.enable as a bool slot, reading and writing the raw byte directly on the
 * object cast to P2PRouteAddress.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PRouteAddress_enable implements SlotAccessor for P2PRouteAddress.enable
 */
public final class Acc_P2PRouteAddress_enable extends SlotAccessor
{

  public final byte getBool(Object obj) { return ((P2PRouteAddress)obj).enable; }

  public final void setBool(Object obj, byte val) { (((P2PRouteAddress)obj).enable) = val; }
}
