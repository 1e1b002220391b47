/*
 * Gets and sets the int pingDataType field of a ModbusTCPDevice passed in as Object, casting it
 * again on every call.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_pingDataType extends SlotAccessor
{

  public final int getInt( Object obj ) 
  { 
    return ((ModbusTCPDevice)obj).pingDataType; 
  }

  public final void setInt( Object obj, int val ) 
  { 
    ((ModbusTCPDevice)obj).pingDataType = val; 
  }

}
