/*
 * Float getter and setter for PVDC.AbsoluteEffortEWMA, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_AbsoluteEffortEWMA extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).AbsoluteEffortEWMA; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).AbsoluteEffortEWMA = v; }
}
