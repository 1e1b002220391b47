/*
 * Gets and sets the int interMessageDelay of a ModbusTCPGateway passed in as Object; any other
 * object makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPGateway_interMessageDelay extends SlotAccessor
{

  public final int getInt( Object obj ) 
  { 
    return ((ModbusTCPGateway)obj).interMessageDelay; 
  }

  public final void setInt( Object obj, int val ) 
  { 
    ((ModbusTCPGateway)obj).interMessageDelay = val; 
  }

}
