/*
 * Models a Modbus TCP slave device and keeps a native TCP library, MbTCP, in step with its slots,
 * keyed by the parent network's index and this device's own index. Point calls pass straight
 * through, with only boolean flags normalised to 0 or 1. Startup waits in execute until a
 * ModbusTCPNetwork is found and has started; then delayStart registers the device, pushes data
 * order, ping structure and address, and sets startComplete. After that, execute polls the device
 * status at most once per 250 ticks while the network status is 0, and copies the network status
 * otherwise. changed re-sends only the settings tied to the changed slot, and stop disables and
 * unregisters the device.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusTCPDevice extends ModbusDevice
{

//////////////////////////////////////////////////////////////////////////
// API
//////////////////////////////////////////////////////////////////////////

  public int registerPoint(int deviceIndex, int slaveAddress, int pointIndex) { return MbTCP.registerPoint(deviceIndex, slaveAddress, pointIndex); }
  public int unregisterPoint(int deviceIndex, int networkIndex, int pointIndex) { return MbTCP.unregisterPoint(deviceIndex, networkIndex, pointIndex); }
  /**
   * Any non-zero byte becomes 1, because the library takes a 0/1 int flag.
   */
  public int enablePoint(int deviceIndex, int networkIndex, int pointIndex, byte isWritable) { return MbTCP.enablePoint(deviceIndex, networkIndex, pointIndex, isWritable != 0 ? 1 : 0); }
  public int subscribePoint(int deviceIndex, int networkIndex, int pointIndex, int value, int backoffSeconds, int optimization) { return MbTCP.subscribePoint(deviceIndex, networkIndex, pointIndex, value, backoffSeconds, optimization); }
  public int getException(int deviceIndex, int networkIndex, int pointIndex) { return MbTCP.getException(deviceIndex, networkIndex, pointIndex); }
  public int getWriteException(int deviceIndex, int networkIndex, int pointIndex) { return MbTCP.getWriteException(deviceIndex, networkIndex, pointIndex); }
  /**
   * Any non-zero library result collapses to byte 1; for example, 5 becomes 1.
   */
  public byte getBooleanValue(int deviceIndex, int networkIndex, int pointIndex) { return MbTCP.getBooleanValue(deviceIndex, networkIndex, pointIndex) == 0 ? (byte)0 : (byte)1; }
  public float getAnalogValue(int deviceIndex, int networkIndex, int pointIndex) { return MbTCP.getAnalogValue(deviceIndex, networkIndex, pointIndex); }
  public int setWriteInteger(int deviceIndex, int networkIndex, int pointIndex, int pointType, int value) { return MbTCP.setWriteInteger(deviceIndex, networkIndex, pointIndex, pointType, value); }
  public int setWriteFloat(int deviceIndex, int networkIndex, int pointIndex, int pointType, float value) { return MbTCP.setWriteFloat(deviceIndex, networkIndex, pointIndex, pointType, value); }

  public void start()
  {
    // call super
    super.start();
  }

  public void stop()
  {
    // The network is cached lazily, and the instanceof test keeps the cast from throwing when the
    // parent is another kind of network.
    if (this.net == null && this.getModbusNetwork() instanceof ModbusTCPNetwork) this.net = (ModbusTCPNetwork)this.getModbusNetwork();

    if (this.net != null && this.net.type.is(KitConst.typeModbusTCPNetwork) != 0)
    {
      // Both indexes stay -1 until registration succeeds, so only a device the library knows is
      // disabled and then unregistered, in that order.
      if (this.net.index != -1 && this.index != -1)
      {
        MbTCP.enableDevice(this.net.index, this.index, 0);
        MbTCP.unregisterDevice(this.net.index, this.index);
      }
    }

    // call super
    super.stop();
  }

  public void ping()
  {
    if (this.net == null && this.getModbusNetwork() instanceof ModbusTCPNetwork) this.net = (ModbusTCPNetwork)this.getModbusNetwork();

    if ((this.net != null) && this.net.type.is(KitConst.typeModbusTCPNetwork) != 0)
    {
      // Pinging is skipped until both the network and the device are registered.
      if (this.net.index == -1 || this.index == -1) return;

      MbTCP.pingDevice(this.net.index, this.index);
    }
  }

  public void changed(Slot slot) { super.changed(slot);

      // skip until the device is registered
      if (this.index == -1 || this.status == 4) return;

      // Unlike stop, ping and execute, this lookup casts without an instanceof check.
      if (this.net == null) this.net = (ModbusTCPNetwork)this.getModbusNetwork();

      // dont pass unless connected
      if (this.net == null || this.net.type.is(KitConst.typeModbusTCPNetwork) == 0) return;
      if (this.net.index == -1) return;

      // start/stop/enable/disable slave
      if (slot.name == KitConst.str1)
      {
        // When the address parses, the status slot becomes 0 if enabled and 3 if disabled. When it
        // does not parse, the device is faulted and disabled whatever the enable value is.
        if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0)
        {
          this.setOk();
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, this.enable != 0 ? 0 : 3);
          MbTCP.enableDevice(this.net.index, this.index, this.enable != 0 ? 1 : 0);
        }
        else
        {
          this.setFault(KitConst.str27);
          MbTCP.enableDevice(this.net.index, this.index, 0);
        }
      }

      // re-apply ip address
      else if (slot.name == KitConst.str28 || slot.name == KitConst.str29)
      {
        if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0)
        {
          // The new address and port are pushed before enabling, so the library uses the current
          // endpoint.
          MbTCP.setIpAddress(this.net.index, this.index, ipAddr, port);
          MbTCP.enableDevice(this.net.index, this.index, this.enable != 0 ? 1 : 0);
          this.setOk();
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, this.enable != 0 ? 0 : 3);
        }
        else
        {
          MbTCP.enableDevice(this.net.index, this.index, 0);
          // With a bad address, the fault is raised only if the device is enabled; a disabled
          // device is still told to stop.
          if (this.enable != 0) this.setFault(KitConst.str27);
        }
      }

      // update point addressing structure or data type
      else if (slot.name == KitConst.str2 || slot.name == KitConst.str10 || slot.name == KitConst.str11)
      {
        // All three data-order values are re-sent together whichever one changed, so the library
        // always holds a consistent set.
        MbTCP.setDataOrder(this.net.index, this.index, this.address, (this.floatByteOrder3210 != 0 ? 1 : 0), (this.longByteOrder3210 != 0 ? 1 : 0));
      }

      // update ping structure
      else if (slot.name == KitConst.str7 || slot.name == KitConst.str8 || slot.name == KitConst.str9)
      {
        // register type and data type codes for the native library
        int pingRegisterType = (this.pingRegisterType == 0) ? 3 : 4;
        // A pingRegisterType of 0 maps to code 3 and any other value to 4. A pingDataType above 0
        // maps to 2, and 0 or a negative value maps to 1.
        int pingDataType = (this.pingDataType > 0) ? 2 : 1;
        MbTCP.setPingStructure(this.net.index, this.index, this.pingAddress, pingRegisterType, pingDataType);
      }
  }

//////////////////////////////////////////////////////////////////////////
// Platform Communication Dependent
//////////////////////////////////////////////////////////////////////////

  public void delayStart()
  {
    // must wait until the network is registered
    if (this.net.index == -1) return;

    // register device with message library
    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, MbTCP.registerDevice(this.net.index, (this.id & 0xffff)));
    // setInt stores the returned library index in the index slot. If it is -1, startComplete stays
    // 0 and execute keeps returning early in its started branch.
    if (this.index == -1) return;

    // start device once net device gets connected
    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, this.enable != 0 ? 0 : 3);

    // update slave addressing structure and data interpretation options
    MbTCP.setDataOrder(this.net.index, this.index, this.address, (this.floatByteOrder3210 != 0 ? 1 : 0), (this.longByteOrder3210 != 0 ? 1 : 0));

    // set ping register type and data type
    int pingRegisterType = (this.pingRegisterType == 0) ? 3 : 4;
    int pingDataType = (this.pingDataType > 0) ? 2 : 1;
    MbTCP.setPingStructure(this.net.index, this.index, this.pingAddress, pingRegisterType, pingDataType);

    // start slave
    if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0)
    {
      // The address is set before enabling, so the library never runs the device with a stale
      // endpoint.
      MbTCP.setIpAddress(this.net.index, this.index, ipAddr, port);
      MbTCP.enableDevice(this.net.index, this.index, this.enable != 0 ? 1 : 0);
    }
    else
    {
      MbTCP.enableDevice(this.net.index, this.index, 0);
      this.setFault(KitConst.str27);
    }

    // start complete, device message library abstraction ready
    this.startComplete = 1;
  }

  /**
   * Runs in two phases: a one-time start gated by deviceStarted, then ongoing status tracking that
   * is gated by startComplete.
   */
  public void execute()
  {
    super.execute();

    if (this.deviceStarted == 0)
    {
      // establish pointer to net
      if (this.net == null && this.getModbusNetwork() instanceof ModbusTCPNetwork) this.net = (ModbusTCPNetwork)this.getModbusNetwork();

      // The device waits until the network exists, has the TCP network type and has finished its
      // own start. Meanwhile it faults, unless its status is already 2.
      if (this.net == null || this.net.type.is(KitConst.typeModbusTCPNetwork) == 0 || this.net.networkStarted == 0)
      {
        // not connected to a net check
        if (this.status != 2) this.setFault(KitConst.str30);
        return;
      }

      // ready to start
      this.deviceStarted = 1;

      // run delay on start hook (init stuff go there)
      this.delayStart();
    }

    else
    {
      // mirror net start hold until message library ready
      if (this.startComplete == 0) return;

      if (this.net == null) this.net = (ModbusTCPNetwork)this.getModbusNetwork();

      // conditions to get status
      if (this.net == null || this.net.type.is(KitConst.typeModbusTCPNetwork) == 0 || this.net.index == -1 || this.index == -1) return;

      // The device polls its own status only while the network status is 0. Otherwise, the
      // network's status overrides it.
      if (this.net.status == 0)
      {
        // disabled slave exception when enabled attribute is false
        if (this.enable != 0)
        {
          if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0)
          {
            // The poll is throttled by isPollSM. A library device status of 1 maps to slot status
            // 0, and anything else maps to 1.
            if (isPollSM() != 0) this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, MbTCP.getDeviceStatus(this.net.index, this.index) == 1 ? 0 : 1);
          }
        }

        else this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
      }

      // net fault is worst case offline except for addressing errors for minor faults
      else
      {
        // Copying only on a difference avoids rewriting the slot every cycle. A disabled device
        // keeps its own status.
        if (this.enable != 0 && this.status != this.net.status) this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, this.net.status);
      }
    }
  }

  /**
   * Returns 1 at most once per 250 ticks. For example, periodEnd starts at 0, so the first call
   * returns 1 and sets periodEnd to now+250; calls before then return 0.
   */
  public byte isPollSM()
  {
    if (Sys_n.ticks(Sys.context) < this.periodEnd) return 0;
    this.periodEnd = Sys_n.ticks(Sys.context) + 250;

    return 1;
  }

  /**
   * Sets defaults: ping fields at 0, the address buffer filled from the default string, and port
   * 502, the standard Modbus TCP port.
   */
  public void _iInit() {
    super._iInit();

    type = KitConst.typeModbusTCPDevice;

    pingAddress = 0;
    pingRegisterType = 0;
    pingDataType = 0;

    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.str31);
    port = 502;
    ipAddr._iInit();
  }

  public int pingAddress;
  public int pingRegisterType;
  public int pingDataType;
  public Buf ipAddress = new Buf();
  public int port;
  public ModbusIpAddr ipAddr = new ModbusIpAddr();
  /**
   * Tick deadline before which isPollSM returns 0.
   */
  public long periodEnd;
  /**
   * Parent network cached on first use by stop, ping, changed or execute.
   */
  public ModbusTCPNetwork net;
}
