/*
 * Plain holder of public fields that a caller fills and reads back directly; nothing here checks
 * the values, so addr and version stay null until a caller assigns them.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;

/**
 * A bundle of fields with no behaviour. _iInit leaves each field at its Java default of zero or
 * null.
 */
public class ParamModbusMaster
{
  public int i0;                 // [val=0]
  public int i1;                 // [val=0]
  public int i2;                 // [val=0]
  public int i3;                 // [val=0]
  public int i4;                 // [val=0]
  public int i5;                 // [val=0]
  public int i6;                 // [val=0]
  public ModbusIpAddr addr;      // [val=null]
  public StrRef version;         // [val=null]
  public int res;                // [val=0]
  public float f0;               // [val=0]

  public void _iInit()
  {
  }
}
