/*
 * Float getter and setter for PVDC.FlowSetpoint, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_FlowSetpoint extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).FlowSetpoint; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).FlowSetpoint = v; }
}
