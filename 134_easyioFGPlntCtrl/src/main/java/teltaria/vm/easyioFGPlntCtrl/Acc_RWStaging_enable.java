/*
 * Exposes the byte enable field of an RWStaging through getBool and setBool, casting the untyped
 * object each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_enable extends SlotAccessor
{
  public Acc_RWStaging_enable() {}
  
  public final byte getBool(Object obj) { 
    return ((RWStaging)obj).enable;
  }
  public final void setBool(Object obj, byte val) { 
    ((RWStaging)obj).enable = val;
  }
}
