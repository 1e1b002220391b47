/*
 * Reads an analog register and scales it. changed resubscribes the point when the slot named by
 * KitConst.str5 changes, provided the network, device, index and address are all resolved. execute
 * stops early on a config fault or an unresolved network or device. While the device status is 0,
 * it copies the read exception and, if there is none, sets out from the raw value. A device fault
 * sets fault and copies the device status onto the point only when it changes.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.sys.Slot;

//
// ModbusInputPoint
//

public class ModbusInputPoint 
  extends ModbusPoint 
{

  public int dataType; // = 0;

  public float scale; // = 1.0f;

  public float offset; // = 0.0f;

  public float out; // = 0.0f;

  public int getFunctionCode() { return 04; }

  public void subscribePoint()
  {
    // dataType is passed to the device so it knows how to decode the registers at address.
    dev.subscribePoint(net.index,dev.index,this.index,address,this.getFunctionCode(),dataType);
  }

  public void start()
  {
    super.start();
  }

  public void stop()
  {
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // The index and address checks keep the subscribe from running before delayStart has given the
    // point an index.
    boolean tmp_0 = (slot.name==KitConst.str5);
    if (tmp_0) {
      tmp_0 = (isParentOk() != 0);
    }
    boolean tmp_1 = tmp_0;
    if (tmp_1) {
      tmp_0 = !((this.index == -1 ));
    }
    boolean tmp_2 = tmp_0;
    if (tmp_2) {
      tmp_0 = !((address == -1 ));
    }
    if (tmp_0) {
      this.subscribePoint();
    }
  }

  public void execute()
  {
    super.execute();
    boolean tmp_0 = !(this.isConfigFault() != 0);
    if (tmp_0) {
      tmp_0 = (isParentOk() != 0);
    }
    boolean tmp_1 = tmp_0;
    if (tmp_1) {
      tmp_0 = !((((FwDevice)this.getDevice()).status != 0));
      if (tmp_0) {
        fault = ((byte)(0));
        this.setInt(KitConst.slotModbusPoint_readException,dev.getException(net.index,dev.index,this.index));
        boolean tmp_2 = !((readException != 0));
        if (tmp_2) {
          // Example: raw 100, scale 0.1 and offset -5 give out = 100 * 0.1 - 5 = 5.
          this.setFloat(KitConst.slotModbusInputPoint_out,((dev.getAnalogValue(net.index,dev.index,this.index) * scale) + offset));
        }
        // Calls setOk only on the first good pass after a device fault, then clears lastStatus so
        // it is not called again.
        boolean tmp_3 = (lastStatus != 0);
        if (tmp_3) {
          lastStatus = (0);
          this.setOk();
        }
      }
      else {
        fault = ((byte)(1));
        boolean tmp_4 = !((lastStatus == ((FwDevice)this.getDevice()).status));
        if (tmp_4) {
          lastStatus = ((FwDevice)this.getDevice()).status;
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,((FwDevice)this.getDevice()).status);
        }
      }
    }
    else {
      // Covers a disabled point, an address or index of -1, and a network or device that is
      // missing or has index -1.
      fault = ((byte)(1));
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusInputPoint;
    dataType = 0;
    scale = 1.0f;
    offset = 0.0f;
    out = 0.0f;
  }

  public static StrRef dataTypeRange;

}
