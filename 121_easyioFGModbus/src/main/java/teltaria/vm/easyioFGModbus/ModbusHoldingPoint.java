/*
 * Writes a scaled analog value to a holding register. execute first runs the inherited read. It
 * returns early while faulted or while in still holds its NaN default. Otherwise it writes when
 * bIsFirstTime is set or when in differs from lastIn, if readWrite is on. The write converts in
 * back to raw units with the inverse of the read scaling. At most once per 250 ticks the device's
 * write exception is copied into the writeException slot.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
// ModbusHoldingPoint
//

public class ModbusHoldingPoint 
  extends ModbusInputPoint 
{

  public byte readWrite; // = false;

  public float in; // = Float.NaN;

  public float lastIn;

  public long periodEnd; // = 0;

  public int getFunctionCode() { return 03; }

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
  }

  public void set(float v)
  {
    this.setFloat(KitConst.slotModbusHoldingPoint_in,v);
  }

  public void execute()
  {
    super.execute();
    boolean tmp_0 = (fault != 0);
    boolean tmp_1 = tmp_0;
    // NaN is the starting value of in, so a point that has never been set sends nothing.
    tmp_0 = (VmUtil.floatEQ(in,Float.NaN));
    boolean tmp_2 = tmp_0;
    tmp_0 = (bIsFirstTime != 0);
    boolean tmp_3 = (!tmp_0);
    if (tmp_3) {
      tmp_3 = (VmUtil.floatNE(lastIn,in));
    }
    // bIsFirstTime starts from the network's writeOnStart, set in subscribePoint, and is cleared
    // after the first write pass.
    boolean tmp_4 = (tmp_0 || tmp_3);
    if ((tmp_1 || tmp_2)) return;
    if (tmp_4) {
      lastIn = in;
      bIsFirstTime = ((byte)(0));
      if (readWrite != 0) this.write();
    }
    tmp_0 = (isPollSM() != 0);
    if (tmp_0) {
      this.setInt(KitConst.slotModbusPoint_writeException,dev.getWriteException(net.index,dev.index,this.index));
    }
  }

  public void subscribePoint()
  {
    super.subscribePoint();
    bIsFirstTime = getModbusNetwork().writeOnStart;
  }

  public float getRawData()
  {
    // Inverts the read formula out = raw * scale + offset. Example: scale 10, offset 5 and in 105
    // give (105 - 5) / 10 = 10.
    return ((in - offset) / scale);
  }

  public void write()
  {
    // Data types 0 to 3 all send the same raw float with function code 16 or 6. Any other dataType
    // sends nothing.
    boolean tmp_0 = (dataType)==(0);
    boolean tmp_1 = tmp_0;
    if (!tmp_1) tmp_1 = ((dataType)==(3));
    if (tmp_1) {
      dev.setWriteFloat(net.index,dev.index,this.index,(dev.presetMultipleRegister != 0) ? (16) : (6),this.getRawData());
    }
    else {
      tmp_0 = (dataType)==(1);
      if (tmp_0) {
        dev.setWriteFloat(net.index,dev.index,this.index,(dev.presetMultipleRegister != 0) ? (16) : (6),this.getRawData());
      }
      else {
        tmp_0 = (dataType)==(2);
        if (tmp_0) {
          dev.setWriteFloat(net.index,dev.index,this.index,(dev.presetMultipleRegister != 0) ? (16) : (6),this.getRawData());
        }
      }
    }
  }

  public byte isPollSM()
  {
    boolean tmp_0 = (Sys_n.ticks(Sys.context) < periodEnd);
    // Returns 1 at most once per 250 ticks, and each 1 starts the next window.
    if (tmp_0) return 0;
    periodEnd = (Sys_n.ticks(Sys.context) + 250L);
    return (byte)(1);
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusHoldingPoint;
    readWrite = ((byte)(0));
    in = Float.NaN;
  }

}
