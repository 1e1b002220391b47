/*
 * Exposes the holdCurrStg byte flag of a kWRWStaging object through SlotAccessor's getBool and
 * setBool.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_holdCurrStg extends SlotAccessor
{ 
  public final byte getBool(Object obj) { return ((kWRWStaging)obj).holdCurrStg; }
  public final void setBool(Object obj, byte val) { ((kWRWStaging)obj).holdCurrStg = val; }
}
