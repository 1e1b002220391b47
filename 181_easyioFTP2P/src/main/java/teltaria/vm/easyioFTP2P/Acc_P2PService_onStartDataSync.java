/*
 * Exposes P2PService.onStartDataSync to the VM as a byte-valued boolean slot, reading and writing
 * through a cast target.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PService_onStartDataSync extends SlotAccessor
{
  public final byte getBool(Object target) { return ((P2PService)target).onStartDataSync; }
  public final void setBool(Object target, byte value) { ((P2PService)target).onStartDataSync = value; }
}
