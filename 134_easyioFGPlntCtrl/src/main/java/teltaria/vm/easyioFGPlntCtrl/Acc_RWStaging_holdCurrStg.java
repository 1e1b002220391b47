/*
 * Reads and writes the byte holdCurrStg field of an RWStaging, with boolean slots carried as bytes
 * rather than Java booleans.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_holdCurrStg extends SlotAccessor
{
  public Acc_RWStaging_holdCurrStg() {}
  
  public final byte getBool(Object obj) { 
    return ((RWStaging)obj).holdCurrStg;
  }
  public final void setBool(Object obj, byte val) { 
    ((RWStaging)obj).holdCurrStg = val;
  }
}
