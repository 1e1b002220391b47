/*
 * Int getter and setter for PVDC.Reliability, casting the passed object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_Reliability extends SlotAccessor
{
  public final int  getInt(Object o)  { return ((PVDC)o).Reliability; }
  public final void setInt(Object o, int v)  { ((PVDC)o).Reliability = v; }
}
