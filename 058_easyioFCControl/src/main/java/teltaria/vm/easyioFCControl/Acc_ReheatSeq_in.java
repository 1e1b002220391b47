/*
 * Exposes ReheatSeq's in float to the slot system by casting the target and reading or writing the
 * field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_in extends SlotAccessor
{
  public final float getFloat(Object target) { return ((ReheatSeq)target).in; } 
  public final void  setFloat(Object target, float value) { ((ReheatSeq)target).in = value; }
}
