/*
 * Exposes P2PIntPoint.enableMaxWrite to the VM as a byte-valued boolean slot, reading and writing
 * through a cast target.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PIntPoint_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object target) { return ((P2PIntPoint)target).enableMaxWrite; }
  public final void setBool(Object target, byte value) { ((P2PIntPoint)target).enableMaxWrite = value; }
}
