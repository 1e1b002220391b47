/*
 * Gets and sets the int maxWriteTime field of a ModbusNetwork passed in as Object, casting it
 * again on every call.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_maxWriteTime extends SlotAccessor
{

  public final int getInt( Object obj ) 
  { 
    return ((ModbusNetwork)obj).maxWriteTime; 
  }

  public final void setInt( Object obj, int val ) 
  { 
    ((ModbusNetwork)obj).maxWriteTime = val; 
  }

}
