/*
 * Float getter and setter for PVDC.MaximumFlow, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_MaximumFlow extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).MaximumFlow; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).MaximumFlow = v; }
}
