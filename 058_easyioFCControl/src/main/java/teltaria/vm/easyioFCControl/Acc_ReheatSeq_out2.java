/*
 * Exposes ReheatSeq's out2 byte to the slot system as a boolean slot, read and written unchanged.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_out2 extends SlotAccessor
{
  public final byte getBool(Object target) { return ((ReheatSeq)target).out2; } 
  public final void  setBool(Object target, byte value) { ((ReheatSeq)target).out2 = value; }
}
