/*
 * Gets and sets the int writeException field of a ModbusPoint passed in as Object, casting it
 * again on every call.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPoint_writeException extends SlotAccessor
{

  public final int getInt( Object obj ) 
  { 
    return ((ModbusPoint)obj).writeException; 
  }

  public final void setInt( Object obj, int val ) 
  { 
    ((ModbusPoint)obj).writeException = val; 
  }

}
