/*
 * Exposes ReheatSeq's enable byte to the slot system as a boolean slot, read and written
 * unchanged.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_enable extends SlotAccessor
{
  public final byte getBool(Object target) { return ((ReheatSeq)target).enable; } 
  public final void  setBool(Object target, byte value) { ((ReheatSeq)target).enable = value; }
}
