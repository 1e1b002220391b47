/*
 * Reads and writes the byte stg1AlwaysOn field of an RWStaging, casting the untyped object;
 * boolean slots are carried as bytes.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stg1AlwaysOn extends SlotAccessor
{
  public Acc_RWStaging_stg1AlwaysOn() {}
  
  public final byte getBool(Object obj) { 
    return ((RWStaging)obj).stg1AlwaysOn;
  }
  public final void setBool(Object obj, byte val) { 
    ((RWStaging)obj).stg1AlwaysOn = val;
  }
}
