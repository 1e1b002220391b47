/*
 * Float getter and setter for PVDC.ErrorEWMA, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_ErrorEWMA extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).ErrorEWMA; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).ErrorEWMA = v; }
}
