/*
 * Gives SlotAccessor callers get and set access to a ModbusPointCoil's byte-typed readonly flag;
 * passing any other object type throws ClassCastException.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

/**
 * Acc_ModbusPointCoil_readonly is used to access ModbusPointCoil.readonly.
 *
 */
public final class Acc_ModbusPointCoil_readonly extends SlotAccessor
{

  public final byte getBool(Object o) { return ((ModbusPointCoil)o).readonly; }
  public final void setBool(Object o, byte val) { ((ModbusPointCoil)o).readonly = val; }

}
