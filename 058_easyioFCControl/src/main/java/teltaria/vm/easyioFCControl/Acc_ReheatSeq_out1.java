/*
 * Exposes ReheatSeq's out1 byte to the slot system as a boolean slot, read and written unchanged.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_out1 extends SlotAccessor
{
  public final byte getBool(Object target) { return ((ReheatSeq)target).out1; } 
  public final void  setBool(Object target, byte value) { ((ReheatSeq)target).out1 = value; }
}
