/*
 * Float getter and setter for PVDC.DynamicDeadBand, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_DynamicDeadBand extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).DynamicDeadBand; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).DynamicDeadBand = v; }
}
