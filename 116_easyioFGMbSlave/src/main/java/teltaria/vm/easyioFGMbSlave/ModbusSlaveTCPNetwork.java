/*
 * Runs a Modbus slave over TCP. start registers with the native library, pushes byte order, port
 * and timeout, max connections, debug mode and comm-lost interval, and enables the server last so
 * it starts with that configuration. stop disables before unregistering. While registered, changed
 * resends settings and execute publishes the connected-client count and the comm-lost state each
 * cycle.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.sys.Slot;

public class ModbusSlaveTCPNetwork extends ModbusSlaveNetwork
{
  public int tcpPort;
  public int socketTimeout;
  public int maxConnection;
  public int clientConnected;

  public void start()
  {
    super.start();

    setFaultCause(KitConst.str0);

    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_index, MbSlave.registerTCPNetwork(this.id & 0xFFFF));

    // A -1 from registration leaves the network unregistered, and start returns before any setting
    // is sent.
    if (this.index == -1)
    {
      setFault(KitConst.str17);
      return;
    }

    this.version.copyFromStr(MbSlave.getTCPVersion());

    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, this.enable != 0 ? 0 : 3);

    MbSlave.setByteOrder(this.index, this.longByteOrder3210 != 0 ? 1 : 0, this.floatByteOrder3210 != 0 ? 1 : 0);
    MbSlave.setTCPSetting(this.index, this.tcpPort, this.socketTimeout);
    MbSlave.setMaxConnection(this.maxConnection);
    MbSlave.setTCPDebugMode(this.debugMode != 0 ? 1 : 0);
    MbSlave.setCommLostInterval(this.commLostInterval);

    // Called even when disabled, with 0, so the native enable state always matches the slot after
    // start.
    MbSlave.enableTCP(this.index, this.enable != 0 ? 1 : 0);
  }

  public void stop()
  {
    if (this.index != -1)
    {
      MbSlave.enableTCP(this.index, 0);

      MbSlave.unregisterTCPNetwork(this.index);
    }
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (this.index != -1)
    {
      // Toggling enable also updates status: 0 when enabled, 3 when disabled.
      if (slot.name == KitConst.str6)
      {
        MbSlave.enableTCP(this.index, this.enable != 0 ? 1 : 0);

        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, this.enable != 0 ? 0 : 3);
      }
      else if ((slot.name == KitConst.str18) || (slot.name == KitConst.str19))
      {
        MbSlave.setTCPSetting(this.index, this.tcpPort, this.socketTimeout);
      }
      else if (slot.name == KitConst.str15)
      {
        MbSlave.setTCPDebugMode(this.debugMode != 0 ? 1 : 0);
      }
      else if (slot.name == KitConst.str20)
      {
        MbSlave.setMaxConnection(this.maxConnection);
      }
      else if (slot.name == KitConst.str16)
      {
        MbSlave.setCommLostInterval(this.commLostInterval);
      }
      else if ((slot.name == KitConst.str8) || (slot.name == KitConst.str9))
      {
        MbSlave.setByteOrder(this.index, this.longByteOrder3210 != 0 ? 1 : 0, this.floatByteOrder3210 != 0 ? 1 : 0);
      }
    }
  }

  public void execute()
  {
    super.execute();

    if (this.index != -1)
    {
      setInt(KitConst.slotModbusSlaveTCPNetwork_clientConnected, MbSlave.getClientConnected());
      setBool(KitConst.slotModbusSlaveNetwork_commLostState, MbSlave.getTCPCommLostState() == 0 ? (byte)0 : (byte)1);
    }
  }
  /**
   * 502 is the standard Modbus TCP port; these defaults follow the parent's init so they override
   * it.
   */
  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeModbusSlaveTCPNetwork;
    this.tcpPort = 502;
    this.socketTimeout = 60000;
    this.maxConnection = 4;
    this.clientConnected = 0;  }

}
