/*
 * Reads and writes the float stgUpSp field of an RWStaging, casting the passed object argument
 * before each field access.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stgUpSp extends SlotAccessor
{
  public Acc_RWStaging_stgUpSp() {}
  
  public final float getFloat(Object obj) { 
    return ((RWStaging)obj).stgUpSp;
  }
  public final void setFloat(Object obj, float val) { 
    ((RWStaging)obj).stgUpSp = val;
  }
}
