/*
 * Exposes ReheatSeq's hysteresis float to the slot system by casting the target and reading or
 * writing the field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_hysteresis extends SlotAccessor
{
  public final float getFloat(Object target) { return ((ReheatSeq)target).hysteresis; } 
  public final void  setFloat(Object target, float value) { ((ReheatSeq)target).hysteresis = value; }
}
