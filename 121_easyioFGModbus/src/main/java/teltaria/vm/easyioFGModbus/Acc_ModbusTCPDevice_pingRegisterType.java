/*
 * Gets and sets the int pingRegisterType of a ModbusTCPDevice passed in as Object; any other
 * object makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_pingRegisterType extends SlotAccessor
{

  public final int getInt( Object obj ) 
  { 
    return ((ModbusTCPDevice)obj).pingRegisterType; 
  }

  public final void setInt( Object obj, int val ) 
  { 
    ((ModbusTCPDevice)obj).pingRegisterType = val; 
  }

}
