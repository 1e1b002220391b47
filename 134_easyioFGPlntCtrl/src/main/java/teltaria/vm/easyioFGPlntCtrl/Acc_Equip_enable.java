/*
 * Reads and writes the byte enable field of an Equip, casting the untyped object argument to Equip
 * first.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Equip_enable extends SlotAccessor
{
  public Acc_Equip_enable() {}
  
  public final byte getBool(Object obj) { 
    return ((Equip)obj).enable;
  }
  public final void setBool(Object obj, byte val) { 
    ((Equip)obj).enable = val;
  }
}
