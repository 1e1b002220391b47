/*
 * Abstract base for Modbus slave points placed under a ModbusSlaveNetwork. It finds the owning
 * network by walking parent ids, and decides whether the point is usable: the network must exist,
 * the network and the point must be enabled, and the address must differ from -1. If the point is
 * not usable, it reports a fault message. The start method raises writeStart so that a subclass's
 * first execute can push its initial value into the slave's register map.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public abstract class ModbusSlavePoint extends FwPoint
{

  public ModbusSlavePoint() {}

  // Walks up the parent chain to the nearest ModbusSlaveNetwork.
  public ModbusSlaveNetwork getNetwork()
  {
    App app = Sys.app;
    // Parent ids are masked to 16 bits before lookup; the walk ends and returns null once lookup
    // yields no component.
    for (Component comp = app.lookup(parent & 0xffff); comp != null; comp = app.lookup(comp.parent & 0xffff))
    {
      if (comp.type.is(KitConst.typeModbusSlaveNetwork) != 0)
        return (ModbusSlaveNetwork)comp;
    }
    return null;
  }

  public void start()
  {
    super.start();
    // Resets the FwPoint index slot to 0 on every start.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, 0);
    boolean flag;
    if (address == -1)
      flag = true;
    else
      flag = false;
    if (flag)
      setFault(KitConst.str1);
    // One-shot flag that subclasses clear on their next execute after start.
    writeStart = 1;
  }

  public void generateFault()
  {
    boolean flag;
    boolean flag1;
    if (address == -1)
      flag = true;
    else
      flag = false;
    if (flag)
    {
      setFault(KitConst.str1);
      return;
    }
    if (getNetwork() == null)
      flag1 = true;
    else
      flag1 = false;
    if (flag1) {
      setFault(KitConst.str2);
    } else {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
    }
  }

  public byte isConfigOk() {
    boolean flag;
    byte isConfigOk;
    byte address;
    if (getNetwork() == null) {
      flag = false;
    } else {
      flag = true;
    }
    // Returns 1 only when every condition holds; for example, address 5 with both enables nonzero
    // gives 1, and address -1 gives 0 even when both enables are set.
    if (flag && ((FwNetwork) this.getNetwork()).enable != 0 && super.enable != 0) {
      address = -1;
      if (this.address != address) {
        isConfigOk = 1;
        return isConfigOk;
      }
    }
    isConfigOk = 0;
    return isConfigOk;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSlavePoint;
    // -1 marks the address as unset; start, generateFault and isConfigOk all test for it.
    address = -1;
    writeStart = 0;
  }

  public int address;
  public byte writeStart;
  public static StrRef dataTypeRange;


}
