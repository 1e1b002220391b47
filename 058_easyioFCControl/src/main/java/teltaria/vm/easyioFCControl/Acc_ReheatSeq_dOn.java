/*
 * Exposes ReheatSeq's byte dOn as an unsigned int: setting 300 stores 44, and a stored -1 reads as
 * 255.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_dOn extends SlotAccessor
{
  public final int getInt(Object target) { return ((ReheatSeq)target).dOn & 0x000000FF; } 
  public final void  setInt(Object target, int value) { ((ReheatSeq)target).dOn = (byte)value; }
}
