/*
 * Represents one Modbus slave device that registers itself through Device_n under the port handler
 * of its nearest ModbusSlaveNetwork ancestor, and records the result in its status and fault
 * slots. Once registration succeeds, each ModbusPoint child is registered too. When the enable,
 * address or attribute slots change, the device re-registers or pushes its new attributes to the
 * same index. Each execute() polls the device's state and passes changes on to the child points as
 * down or alive.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusSlaveDevice
extends Component
{

  public void _iInit()
  {
    super._iInit();
    type        = KitConst.typeModbusSlaveDevice;
    // The device starts faulted with no index (-1), so the unregister guards in changed() stay
    // skipped until register() succeeds.
    fault       = 1;
    enable      = 1;
    // An address of -1 fails the address > 0 check in register(), which gives status 6 until a
    // positive address is set.
    address     = -1;
    longByteOrder3210 = 1;
    floatByteOrder3210 = 1;             
    devIndex    = -1;
  }
  
  //add points
  public void addPoints()
  {
    App app = Sys.app;
      // Children form a linked list of 16-bit component ids: children holds the first id and each
      // nextSibling holds the next one, and the walk stops when lookup yields null.
      Component kid = app.lookup(this.children & 0xffff);
      while (kid!=null)
      {
        // Only kids whose type passes is(typeModbusPoint) are registered, and other children are
        // skipped.
        if (kid.type.is(KitConst.typeModbusPoint) != 0) 
          ((ModbusPoint)kid).register();
        kid = app.lookup(kid.nextSibling&0xffff);
      }
  }
  
  //down: 1 marks the points down, 0 marks them alive
  public void updatePointsStatus(byte down)
  {
    App app = Sys.app;
      Component kid = app.lookup(this.children & 0xffff);
      while (kid!=null)
      {
        if (kid.type.is(KitConst.typeModbusPoint) != 0) 
          ((ModbusPoint)kid).setDown(down);
        kid = app.lookup(kid.nextSibling&0xffff);
      }
  }
  
  public ModbusSlaveNetwork getNetworkID() 
  {
    // This climbs through every ancestor, not just the direct parent, so a device under
    // intermediate components still finds the nearest network. It returns null when there is none.
    Component parent = Sys.app.lookup(this.parent & 0xffff);
    while (parent != null)
    {
      if (parent.type.is(KitConst.typeModbusSlaveNetwork) != 0)
        return (ModbusSlaveNetwork)parent;
      parent = Sys.app.lookup(parent.parent & 0xffff);
    }
    return null;
  }
  
  //status->5 register failed, 6 address not valid, 7 disabled, 3 no parent network, 4 network handler not valid, 0 alive
  public void register()
  {
    this.lastID = this.address;
    if (enable == 1)
    {
      // Zero and negative addresses are rejected with status 6 before any network lookup.
      if (address > 0)
      {
        ModbusSlaveNetwork netID = getNetworkID();
        if (netID != null)
        {
          int portH = netID.getHandler();
          // A handler of 0 or below, such as the network's initial -1, counts as no usable port
          // and gives status 4.
          if ( portH > 0)
          {
            //register and get the index of this device
            this.devIndex = Device_n.regSlaveDevice(portH, this.address, this.longByteOrder3210,
                                               this.floatByteOrder3210, this.usePresetMultipleRegister, 
                                               this.useForceMultipleCoil, Sys.context);
            // A negative index means registration was refused, so the device stays faulted with
            // status 5 and no points are registered.
            if (this.devIndex < 0)
            {
              this.setInt(KitConst.slotModbusSlaveDevice_status, 5);
              this.setBool(KitConst.slotModbusSlaveDevice_fault, (byte)1);
            }
            else
            {
              this.setInt(KitConst.slotModbusSlaveDevice_status, 0);
              this.setBool(KitConst.slotModbusSlaveDevice_fault, (byte)0);
              // Points are registered only after the device holds a valid index.
              addPoints();
            }
          }
          else
          {
            this.setInt(KitConst.slotModbusSlaveDevice_status, 4);
            this.setBool(KitConst.slotModbusSlaveDevice_fault, (byte)1);
          }
        }
        else
        {
          this.setInt(KitConst.slotModbusSlaveDevice_status, 3);
          this.setBool(KitConst.slotModbusSlaveDevice_fault, (byte)1);
        }
      }
      else
      {
        this.setInt(KitConst.slotModbusSlaveDevice_status, 6);
        this.setBool(KitConst.slotModbusSlaveDevice_fault, (byte)1);
      }
    }
    else
    {
      this.setInt(KitConst.slotModbusSlaveDevice_status, 7);
      // Disabled does not count as a fault, so fault is 0 alongside status 7.
      this.setBool(KitConst.slotModbusSlaveDevice_fault, (byte)0);
    }
  }
  
  public void stop()
  {
    Device_n.unregSlaveDevice(this.devIndex, Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared with ==, so the match depends on the slot name and the KitConst
    // string being the same object.
    if (slot.name == KitConst.str1) //enable disable this device
    {
      if (this.enable == 1)
        register();
      else
      {
        // Unregister is attempted only when fault is 0, which is the state a successful register()
        // leaves.
        if (fault == 0)
          Device_n.unregSlaveDevice(this.devIndex, Sys.context);
        this.setInt(KitConst.slotModbusSlaveDevice_status, 7);
        this.setBool(KitConst.slotModbusSlaveDevice_fault, (byte)0);
      }
    }
    else if (slot.name == KitConst.str0)//change address 
    {
      // Uses the current index because register() replaces it below.
      if (fault == 0)
        Device_n.unregSlaveDevice(this.devIndex, Sys.context);
      this.lastID = this.address;
      register();
    }
    else if (slot.name == KitConst.str2 ||slot.name == KitConst.str3 
           || slot.name == KitConst.str4 || slot.name == KitConst.str5
           )
    {
      //update device attr
      Device_n.changeDeviceAttr(this.devIndex, this.longByteOrder3210, this.floatByteOrder3210, this.usePresetMultipleRegister, 
                               this.useForceMultipleCoil, Sys.context);
    }
  }
  
  public void execute()
  {
    // Any nonzero result maps to status 1, which isDown() and the points treat as down. This
    // replaces whatever code (3 to 7) register() left.
    byte ret = Device_n.getDeviceStatus(this.devIndex, Sys.context);
    if (ret == 0)
      this.setInt(KitConst.slotModbusSlaveDevice_status, 0);
    else
      this.setInt(KitConst.slotModbusSlaveDevice_status, 1);
      
    // Points are told only on a change. For example, a move from status 0 to 1 sends setDown(1)
    // once rather than every cycle.
    if (lastStatus != status){
      updatePointsStatus( (status == 1) ? (byte)1 : (byte)0);
    }
    lastStatus = status;
    
  }
  
  public byte isDown()
  {
    // Only status 1 counts as down, not the register() codes 3 to 7.
    return (status == 1) ? (byte)1 : (byte)0;
  }
  
  /**
   * This is 1 while registration is missing or has failed, and 0 after success or while disabled.
   */
  public byte fault;
  public int status;
  public byte enable;
  public int address;
  public byte longByteOrder3210;
  public byte floatByteOrder3210;
  public byte usePresetMultipleRegister;
  public byte useForceMultipleCoil;
  public int lastID;
  /**
   * This holds the status from the previous execute() and is used to detect changes.
   */
  public int lastStatus;
  /**
   * This holds the index returned by regSlaveDevice, which is passed to each later Device_n call,
   * and it is -1 until registered.
   */
  public int devIndex;
  public static StrRef statusRange;
}
