/*
 * Float getter and setter for PVDC.PresentValue, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_PresentValue extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).PresentValue; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).PresentValue = v; }
}
