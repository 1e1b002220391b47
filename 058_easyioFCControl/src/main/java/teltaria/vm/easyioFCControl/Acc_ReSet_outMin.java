/*
 * Exposes ReSet's outMin float to the slot system by casting the target and reading or writing the
 * field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_outMin extends SlotAccessor
{
  public final float getFloat(Object target) { return ((ReSet)target).outMin; } 
  public final void  setFloat(Object target, float value) { ((ReSet)target).outMin = value; }
}
