/*
 * Base for all Modbus points. It finds the enclosing network and device by walking parent links
 * upward. execute waits until the device reports startComplete, then runs delayStart once.
 * delayStart registers the point to get its index, then subscribes and enables it. net and dev are
 * cached and passed, with the point's index, to every device call. stop disables and unregisters
 * the point before the base stop runs.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//
// ModbusPoint
//

public abstract class ModbusPoint 
  extends FwPoint 
{

  public int readException; // = 0;

  public int writeException; // = 0;

  /**
   * -1 means no address is set; isConfigFault, delayStart and changed all treat it as unusable.
   */
  public int address; // = -1;

  public ModbusNetwork net;

  public ModbusDevice dev;

  /**
   * Forces a write on the next pass; holding points load it from writeOnStart and clear it after
   * their first write check.
   */
  public byte bIsFirstTime; // = true;

  public byte fault; // = 0;

  public byte pointStarted; // = false;

  /**
   * The last device status copied onto the point; 0 means no fault is pending recovery.
   */
  public int lastStatus; // = 0

  public ModbusNetwork getModbusNetwork()
  {
    App app = Sys.app;
    Component comp = app.lookup(parent & 0xffff);
    // Climbs any number of levels, not just the direct parent, and returns null if no ancestor is
    // a network.
    while ((comp != null )) {
      boolean tmp_0 = (comp.type.is(KitConst.typeModbusNetwork) != 0);
      if (tmp_0) return (ModbusNetwork)comp;
      comp = app.lookup(comp.parent & 0xffff);
    }
    return null;
  }

  public ModbusDevice getDevice()
  {
    App app = Sys.app;
    Component comp = app.lookup(parent & 0xffff);
    while ((comp != null )) {
      boolean tmp_0 = (comp.type.is(KitConst.typeModbusDevice) != 0);
      if (tmp_0) return (ModbusDevice)comp;
      comp = app.lookup(comp.parent & 0xffff);
    }
    return null;
  }

  /**
   * Fills net and dev on demand, then returns 1 only when both exist and neither has index -1.
   */
  public byte isParentOk()
  {
    boolean tmp_0 = (net==null);
    if (tmp_0) {
      net = this.getModbusNetwork();
    }
    tmp_0 = (dev==null);
    if (tmp_0) {
      dev = this.getDevice();
    }
    tmp_0 = (net==null);
    boolean tmp_1 = tmp_0;
    if (!tmp_1) {
      tmp_0 = (dev==null);
    }
    if (tmp_0) return 0;
    tmp_0 = !((net.index == -1 ));
    boolean tmp_2 = !((dev.index == -1 ));
    if (tmp_0) {
      tmp_0=tmp_2;
    }
    return (byte)(((tmp_0) ? (1) : (0)));
  }

  public int getFunctionCode() { return 00; }

  public byte isConfigFault()
  {
    // Returns 1 for a disabled point or a missing address or index; a subclass's execute then sets
    // fault.
    boolean tmp_0 = !(enable != 0);
    if (tmp_0) return (byte)(1);
    tmp_0 = (address == -1 );
    if (tmp_0) return (byte)(1);
    tmp_0 = (index == -1 );
    if (tmp_0) return (byte)(1);
    return 0;
  }

  public void subscribePoint()
  {
  }

  public void delayStart()
  {
    // Status 3 marks a disabled point; an enabled one starts at 0.
    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,(enable != 0) ? (0) : (3));
    if (this.isParentOk() != 0) {
      // The index the device returns is stored in the index slot. A value of -1 then sends the
      // point to setFault below, so subscribePoint is never called.
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index,dev.registerPoint(net.index,dev.index,this.id & 0xffff));
      boolean tmp_0 = !((index == -1 ));
      if (tmp_0) {
        tmp_0 = !((address == -1 ));
      }
      if (tmp_0) {
        this.subscribePoint();
        dev.enablePoint(net.index,dev.index,index,enable);
      }
      else {
        this.setFault(KitConst.str0);
      }
    }
  }

  public void start()
  {
    super.start();
  }

  public void stop()
  {
    boolean tmp_0 = (this.isParentOk() != 0);
    if (tmp_0) {
      tmp_0 = !((index == -1 ));
    }
    if (tmp_0) {
      // Disabling comes before unregistering and the base stop, while index and dev are still
      // valid.
      dev.enablePoint(net.index,dev.index,index,(byte)(0));
      dev.unregisterPoint(net.index,dev.index,index);
    }
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Only changes to the two slots named by KitConst.str1 and str2 resubscribe the point. They do
    // so only once it has a network, a device, an index and an address.
    boolean tmp_0 = (slot.name==KitConst.str1);
    if (!tmp_0) tmp_0 = (slot.name==KitConst.str2);
    boolean tmp_1 = tmp_0;
    if (tmp_1) {
      tmp_0 = (isParentOk() != 0);
    }
    boolean tmp_2 = tmp_0;
    if (tmp_2) {
      tmp_0 = !((index == -1 ));
    }
    boolean tmp_3 = tmp_0;
    if (tmp_3) {
      tmp_0 = !((address == -1 ));
    }
    if (tmp_0) {
      this.subscribePoint();
      dev.enablePoint(net.index,dev.index,index,enable);
      // An enabled point takes on the device's current status, while a disabled point gets 3.
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,enable != 0 ? (((FwDevice)this.getDevice()).status) : (3));
      this.setFaultCause(KitConst.str3);
    }
  }

  public void execute()
  {
    super.execute();
    boolean tmp_0 = !((pointStarted != 0));
    if (tmp_0) {
      // dev is looked up again on every pass until startup completes, so a device added or moved
      // later is still picked up.
      dev = this.getDevice();
      tmp_0 = (dev!=null);
      if (tmp_0) {
        tmp_0 = (dev.startComplete != 0);
      }
      boolean tmp_1 = tmp_0;
      if (tmp_1) {
        pointStarted = ((byte)(1));
        this.delayStart();
      }
      else {
        tmp_1 = (dev!=null);
        if (tmp_1) {
          tmp_1 = (((FwDevice)dev).status == 3);
        }
        tmp_0 = tmp_1;
        // While the device reports status 3, the point mirrors it, setting the slot only when it
        // differs.
        if (tmp_0) {
          tmp_0 = !((status == 3 ));
          if (tmp_0) {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,3);
          }
        }
        else {
          // Any other wait, including a missing device, calls setFault once and is skipped while
          // status is already 2.
          tmp_0 = !((status == 2 ));
          if (tmp_0) {
            this.setFault(KitConst.str4);
          }
        }
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusPoint;
    readException = (0);
    writeException = (0);
    address = (-1);
    bIsFirstTime = ((byte)(1));
    pointStarted = ((byte)(0));
  }

  public static long SM_POLL_INTERVAL;

  public static StrRef exceptionRange;

}
