/*
 * Float getter and setter for PVDC.MinPulseWidth, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_MinPulseWidth extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).MinPulseWidth; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).MinPulseWidth = v; }
}
