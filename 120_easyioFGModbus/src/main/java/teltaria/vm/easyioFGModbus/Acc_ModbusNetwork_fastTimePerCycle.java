/*
 * Lets the VM read and write ModbusNetwork.fastTimePerCycle as an int slot; any object that is not
 * a ModbusNetwork makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_fastTimePerCycle extends SlotAccessor {
  
  public final int getInt(Object obj) { return ((ModbusNetwork) obj).fastTimePerCycle; } 
  
  public final void setInt(Object obj, int val) { ((ModbusNetwork) obj).fastTimePerCycle = val;}
}
