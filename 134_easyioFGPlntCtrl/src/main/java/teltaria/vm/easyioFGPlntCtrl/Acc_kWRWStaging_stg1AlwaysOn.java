/*
 * Exposes the stg1AlwaysOn byte flag of a kWRWStaging object through SlotAccessor's getBool and
 * setBool.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stg1AlwaysOn extends SlotAccessor
{ 
  public final byte getBool(Object obj) { return ((kWRWStaging)obj).stg1AlwaysOn; }
  public final void setBool(Object obj, byte val) { ((kWRWStaging)obj).stg1AlwaysOn = val; }
}
