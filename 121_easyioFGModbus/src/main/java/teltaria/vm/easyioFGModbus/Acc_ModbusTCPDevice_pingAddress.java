/*
 * Gets and sets the int pingAddress field of a ModbusTCPDevice passed in as Object, casting it
 * again on every call.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_pingAddress extends SlotAccessor
{

  public final int getInt( Object obj ) 
  { 
    return ((ModbusTCPDevice)obj).pingAddress; 
  }

  public final void setInt( Object obj, int val ) 
  { 
    ((ModbusTCPDevice)obj).pingAddress = val; 
  }

}
