/*
 * Exposes ReSet's outMax float to the slot system by casting the target and reading or writing the
 * field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_outMax extends SlotAccessor
{
  public final float getFloat(Object target) { return ((ReSet)target).outMax; } 
  public final void  setFloat(Object target, float value) { ((ReSet)target).outMax = value; }
}
