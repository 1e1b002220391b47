/*
 * Exposes ReSet's inMax float to the slot system by casting the target and reading or writing the
 * field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_inMax extends SlotAccessor
{
  public final float getFloat(Object target) { return ((ReSet)target).inMax; } 
  public final void  setFloat(Object target, float value) { ((ReSet)target).inMax = value; }
}
