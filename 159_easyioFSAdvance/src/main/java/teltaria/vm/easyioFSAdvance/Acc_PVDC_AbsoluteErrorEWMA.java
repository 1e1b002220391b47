/*
 * Float getter and setter for PVDC.AbsoluteErrorEWMA, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_AbsoluteErrorEWMA extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).AbsoluteErrorEWMA; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).AbsoluteErrorEWMA = v; }
}
