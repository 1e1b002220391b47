/*
 * Float getter and setter for PVDC.SmoothFactor, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_SmoothFactor extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).SmoothFactor; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).SmoothFactor = v; }
}
