/*
 * Gets and sets the int interMessageDelay of a ModbusSerialNetwork passed in as Object; any other
 * object makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_interMessageDelay extends SlotAccessor
{

  public final int getInt( Object obj ) 
  { 
    return ((ModbusSerialNetwork)obj).interMessageDelay; 
  }

  public final void setInt( Object obj, int val ) 
  { 
    ((ModbusSerialNetwork)obj).interMessageDelay = val; 
  }

}
