/*
 * Registers a TCP Modbus slave with MbSvr on start and resends its settings as slots change. The
 * index returned by registration gates every later call. A value of -1 sets status 2 and skips
 * setup, and stop and changed then send nothing. Enabling is done last, after byte order and port
 * are set. stop disables the network before unregistering it.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.sys.Slot;

public class ModbusSlaveTCPNetwork extends ModbusSlaveNetwork
{
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public int tcpPort;
  /*+ ------------  END SVM CODE  ------------ +*/

  public void start()
  {
    super.start();
    // Only the low 16 bits of the component id are passed, for example id 0x10001 becomes 1.
    setInt(KitConst.slotModbusSlaveNetwork_index, MbSvr.registerTCPNetwork(id & 0xffff));
    if (index == -1)
    {
      setInt(KitConst.slotModbusSlaveNetwork_status, 2);
      return;
    }
    version.copyFromStr(MbSvr.getVersion());
    setInt(KitConst.slotModbusSlaveNetwork_status, enable != 0 ? 0 : 3);
    MbSvr.setByteOrder(index,
      longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
    MbSvr.setTCPSetting(index, tcpPort);
    MbSvr.enableTCP(index, enable != 0 ? 1 : 0);
  }

  public void stop()
  {
    if (index != -1)
    {
      MbSvr.enableTCP(index, 0);
      MbSvr.unregisterTCPNetwork(index);
    }
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // With no registration, slot edits change only the fields.
    if (index == -1) return;

    if (slot.name == KitConst.str1)
    {
      MbSvr.enableTCP(index, enable != 0 ? 1 : 0);
      setInt(KitConst.slotModbusSlaveNetwork_status, enable != 0 ? 0 : 3);
    }
    else if (slot.name == KitConst.str9)
    {
      MbSvr.setTCPSetting(index, tcpPort);
    }
    else if (slot.name == KitConst.str2
         ||  slot.name == KitConst.str3)
    {
      MbSvr.setByteOrder(index,
        longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSlaveTCPNetwork;
    // 502 is the standard Modbus TCP port.
    tcpPort = 502;
  }
}
