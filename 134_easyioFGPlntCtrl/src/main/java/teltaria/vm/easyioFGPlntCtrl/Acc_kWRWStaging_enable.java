/*
 * Exposes the byte enable field of a kWRWStaging via getBool and setBool, casting the untyped
 * object before each access.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_enable extends SlotAccessor
{
  public Acc_kWRWStaging_enable() {}
  
  public final byte getBool(Object obj) { 
    return ((kWRWStaging)obj).enable;
  }
  public final void setBool(Object obj, byte val) { 
    ((kWRWStaging)obj).enable = val;
  }
}
