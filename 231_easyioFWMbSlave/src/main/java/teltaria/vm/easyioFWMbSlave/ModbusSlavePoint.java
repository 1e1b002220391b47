/*
 * Base for Modbus slave points, each tied to a register address and to the nearest
 * ModbusSlaveNetwork above it in the component tree. start resets the index slot and faults on the
 * default address of -1. generateFault reports an address problem first and a missing parent
 * second. isConfigOk requires a network, both enable flags and an address.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * ModbusSlavePoint
 *
 */
public abstract class ModbusSlavePoint extends FwPoint
{



////////////////////////////////////////////////////////
// nv
////////////////////////////////////////////////////////

  public static StrRef dataTypeRange;
  public int address;

////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////



  public ModbusSlaveNetwork getNetwork()
  {
    App app = Sys.app;
    // Parent ids are masked to their low 16 bits before lookup. The loop climbs one parent per
    // step, returns the first component whose type is ModbusSlaveNetwork or a subtype, and returns
    // null once lookup finds no component.
    Component comp = app.lookup(parent & 0xffff);
    while ( comp != null )
    {
      if ( comp.type.is(KitConst.typeModbusSlaveNetwork) != 0 ) return (ModbusSlaveNetwork)comp;
      comp = app.lookup(comp.parent & 0xffff);
    }

    return null;
  }


  public void start()
  {
    super.start();
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, 0);
    // address defaults to -1 in _iInit, so a point never given an address faults here; start still
    // goes on to set writeStart.
    if ( !(address != -1) ) setFault(KitConst.str1);
    writeStart = 1;
  }


  public void generateFault()
  {

    if ( !(address != -1) )
    {
      setFault(KitConst.str1);
      return;
    }

    if ( !(getNetwork() != null) )
    {
      setFault(KitConst.str2);
      return;
    }

    // Reached only when both the address check and the parent check pass.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);

  }


  public byte isConfigOk()
  {
    // The && chain stops at the first false test; getNetwork can run twice, and each run walks the
    // parent chain again.
    return ( (getNetwork() != null) &&
             (getNetwork().enable != 0) &&
             (super.enable != 0) &&
             (address != -1 ) ) ? (byte)0x1 : (byte)0x0;
  }


////////////////////////////////////////////////////////
// Static Initialization
////////////////////////////////////////////////////////

  public byte writeStart;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSlavePoint;
    address = -1;
    writeStart = 0;
  }

}
