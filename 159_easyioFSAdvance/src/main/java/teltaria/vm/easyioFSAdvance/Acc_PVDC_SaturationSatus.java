/*
 * Int getter and setter for PVDC.SaturationSatus, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_SaturationSatus extends SlotAccessor
{
  public final int  getInt(Object o)  { return ((PVDC)o).SaturationSatus; }
  public final void setInt(Object o, int v)  { ((PVDC)o).SaturationSatus = v; }
}
