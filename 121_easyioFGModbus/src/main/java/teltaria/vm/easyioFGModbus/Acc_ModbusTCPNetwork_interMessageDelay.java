/*
 * Gets and sets the int interMessageDelay of a ModbusTCPNetwork passed in as Object; any other
 * object makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPNetwork_interMessageDelay extends SlotAccessor
{

  public final int getInt( Object obj ) 
  { 
    return ((ModbusTCPNetwork)obj).interMessageDelay; 
  }

  public final void setInt( Object obj, int val ) 
  { 
    ((ModbusTCPNetwork)obj).interMessageDelay = val; 
  }

}
