/*
 * Exposes ReheatSeq's threshold3 float to the slot system by casting the target and reading or
 * writing the field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_threshold3 extends SlotAccessor
{
  public final float getFloat(Object target) { return ((ReheatSeq)target).threshold3; } 
  public final void  setFloat(Object target, float value) { ((ReheatSeq)target).threshold3 = value; }
}
