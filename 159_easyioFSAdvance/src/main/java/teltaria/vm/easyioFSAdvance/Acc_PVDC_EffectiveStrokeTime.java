/*
 * Float getter and setter for PVDC.EffectiveStrokeTime, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_EffectiveStrokeTime extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).EffectiveStrokeTime; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).EffectiveStrokeTime = v; }
}
