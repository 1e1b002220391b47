/*
 * Gets and sets the byte outOfService field of an Equip, casting the passed object; the byte is
 * stored unchanged.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Equip_outOfService extends SlotAccessor
{
  public Acc_Equip_outOfService() {}
  
  public final byte getBool(Object obj) { 
    return ((Equip)obj).outOfService;
  }
  public final void setBool(Object obj, byte val) { 
    ((Equip)obj).outOfService = val;
  }
}
