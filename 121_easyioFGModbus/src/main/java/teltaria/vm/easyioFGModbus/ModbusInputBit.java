/*
 * Reads one bit out of a register. execute runs the shared startup in the base class and stops
 * early on a config fault or an unresolved network or device. While the device status is 0, it
 * copies the read exception. If that is 0, it fetches the register value and sets out from the
 * chosen bit. A non-zero device status sets fault and mirrors that status onto the point.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFWDriver.FwDevice;

//
// ModbusInputBit
//

public class ModbusInputBit 
  extends ModbusDiscretePoint 
{

  public int bit; // = 0;

  public int lastBitValue; // = 0;

  public int getFunctionCode() { return 04; }

  public void subscribePoint()
  {
    // Always subscribes with data type 0, because only the whole register is needed to pick out a
    // bit.
    dev.subscribePoint(net.index,dev.index,this.index,address,this.getFunctionCode(),0);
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
          // Example: a register value of 6 with bit 2 gives mask 4, and 6 & 4 is non-zero, so out
          // becomes true.
          lastBitValue = ((int)(dev.getAnalogValue(net.index,dev.index,this.index)));
          int mask = 1 << bit;
          this.setBool(KitConst.slotModbusDiscretePoint_out,(byte)(((lastBitValue & mask) == 0) ? (0) : (1)));
        }
        // lastStatus is non-zero only after a device fault, so setOk runs once when the device
        // recovers.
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
      fault = ((byte)(1));
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusInputBit;
    bit = 0;
  }

}
