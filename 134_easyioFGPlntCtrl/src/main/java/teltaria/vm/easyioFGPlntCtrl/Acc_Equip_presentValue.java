/*
 * Exposes the byte presentValue field of an Equip through getBool and setBool, casting the untyped
 * object on every call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Equip_presentValue extends SlotAccessor
{
  public Acc_Equip_presentValue() {}
  
  public final byte getBool(Object obj) { 
    return ((Equip)obj).presentValue;
  }
  public final void setBool(Object obj, byte val) { 
    ((Equip)obj).presentValue = val;
  }
}
