/*
 * Exposes ReheatSeq's threshold1 float to the slot system by casting the target and reading or
 * writing the field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_threshold1 extends SlotAccessor
{
  public final float getFloat(Object target) { return ((ReheatSeq)target).threshold1; } 
  public final void  setFloat(Object target, float value) { ((ReheatSeq)target).threshold1 = value; }
}
