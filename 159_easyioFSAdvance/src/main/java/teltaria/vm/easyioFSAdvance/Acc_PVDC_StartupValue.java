/*
 * Float getter and setter for PVDC.StartupValue, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_StartupValue extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).StartupValue; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).StartupValue = v; }
}
