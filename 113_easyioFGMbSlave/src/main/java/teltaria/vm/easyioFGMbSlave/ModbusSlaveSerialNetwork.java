/*
 * Registers a serial Modbus slave with MbSvr on start, pushes its settings, and resends them as
 * slots change. start stores the returned handle in index. If the handle is -1, status becomes 2
 * and the rest of setup is skipped, and later changed and stop calls then send nothing. stop
 * disables the line before unregistering it, then lets the base class stop.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Slot;

public class ModbusSlaveSerialNetwork extends ModbusSlaveNetwork
{
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;
  public int port;
  public int baudrate;
  public byte databits;
  public byte stopbits;
  public byte parity;
  public int serialId;
  /*+ ------------  END SVM CODE  ------------ +*/

  public void start()
  {
    super.start();
    // Only the low 16 bits of the component id are passed, for example id 0x12345 becomes 0x2345.
    setInt(KitConst.slotModbusSlaveNetwork_index, MbSvr.registerSerialNetwork(id & 0xffff));
    if (index == -1)
    {
      setInt(KitConst.slotModbusSlaveNetwork_status, 2);
      return;
    }
    version.copyFromStr(MbSvr.getVersion());
    // Status is 0 while enabled and 3 while disabled; the same rule is reapplied when enable
    // changes.
    setInt(KitConst.slotModbusSlaveNetwork_status, enable != 0 ? 0 : 3);
    MbSvr.setByteOrder(index,
      longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
    // Masking with 0xff sends the byte fields as 0 to 255, so a byte holding -1 reaches MbSvr as
    // 255 rather than -1.
    MbSvr.setCommPort(index, baudrate, databits & 0xff, stopbits & 0xff, parity & 0xff);
    MbSvr.setSerialId(index, serialId);
    MbSvr.enableSerial(index, enable != 0 ? 1 : 0);
  }

  public void stop()
  {
    if (index != -1)
    {
      MbSvr.enableSerial(index, 0);
      MbSvr.unregisterSerialNetwork(index);
    }
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // When registration failed, slot edits update only the fields and nothing is sent to MbSvr.
    if (index == -1) return;

    if (slot.name == KitConst.str1)
    {
      MbSvr.enableSerial(index, enable != 0 ? 1 : 0);
      setInt(KitConst.slotModbusSlaveNetwork_status, enable != 0 ? 0 : 3);
    }
    else if (slot.name == KitConst.str2
         ||  slot.name == KitConst.str3)
    {
      MbSvr.setByteOrder(index,
        longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
    }
    else if (slot.name == KitConst.str4
         ||  slot.name == KitConst.str5
         ||  slot.name == KitConst.str6
         ||  slot.name == KitConst.str7)
    {
      MbSvr.setCommPort(index, baudrate, databits & 0xff, stopbits & 0xff, parity & 0xff);
      // The current enable state is reapplied after every comm port change.
      MbSvr.enableSerial(index, enable != 0 ? 1 : 0);
    }
    else if (slot.name == KitConst.str8)
    {
      MbSvr.setSerialId(index, serialId);
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSlaveSerialNetwork;
    port = 2;
    baudrate = 4;
    databits = 1;
    stopbits = 0;
    parity = 2;
    serialId = 1;
  }
}
