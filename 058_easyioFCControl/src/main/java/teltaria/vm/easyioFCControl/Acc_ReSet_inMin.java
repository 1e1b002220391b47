/*
 * Exposes ReSet's inMin float to the slot system by casting the target and reading or writing the
 * field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_inMin extends SlotAccessor
{
  public final float getFloat(Object target) { return ((ReSet)target).inMin; } 
  public final void  setFloat(Object target, float value) { ((ReSet)target).inMin = value; }
}
