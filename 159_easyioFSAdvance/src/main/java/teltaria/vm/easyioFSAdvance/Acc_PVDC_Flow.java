/*
 * Float getter and setter for PVDC.Flow, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_Flow extends SlotAccessor
{
  public final float getFloat(Object o)  { return ((PVDC)o).Flow; }
  public final void  setFloat(Object o, float v)  { ((PVDC)o).Flow = v; }
}
