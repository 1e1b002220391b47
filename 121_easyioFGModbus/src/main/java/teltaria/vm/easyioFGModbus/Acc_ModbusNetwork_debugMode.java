/*
 * Gets and sets the byte debugMode field of a ModbusNetwork passed in as Object; any other object
 * makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_debugMode extends SlotAccessor
{

  public final byte getBool( Object obj ) 
  { 
    return ((ModbusNetwork)obj).debugMode; 
  }

  public final void setBool( Object obj, byte val ) 
  { 
    ((ModbusNetwork)obj).debugMode = val; 
  }

}
