/*
 * Reads and writes the byte out field of an Equip, with boolean slots carried as bytes, not Java
 * booleans.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Equip_out extends SlotAccessor
{
  public Acc_Equip_out() {}
  
  public final byte getBool(Object obj) { 
    return ((Equip)obj).out;
  }
  public final void setBool(Object obj, byte val) { 
    ((Equip)obj).out = val;
  }
}
