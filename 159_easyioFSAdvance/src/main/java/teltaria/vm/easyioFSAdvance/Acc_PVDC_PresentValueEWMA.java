/*
 * Float getter and setter for PVDC.PresentValueEWMA, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_PresentValueEWMA extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).PresentValueEWMA; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).PresentValueEWMA = v; }
}
