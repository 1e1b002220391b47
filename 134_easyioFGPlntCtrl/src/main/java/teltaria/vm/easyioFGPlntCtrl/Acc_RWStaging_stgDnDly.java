/*
 * Exposes the int stgDnDly field of an RWStaging via getInt and setInt, casting the untyped object
 * on each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stgDnDly extends SlotAccessor
{
  public Acc_RWStaging_stgDnDly() {}
  
  public final int getInt(Object obj) { 
    return ((RWStaging)obj).stgDnDly;
  }
  public final void setInt(Object obj, int val) { 
    ((RWStaging)obj).stgDnDly = val;
  }
}
