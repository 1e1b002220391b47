/*
 * Float getter and setter for PVDC.ActualPeriod, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_ActualPeriod extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).ActualPeriod; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).ActualPeriod = v; }
}
