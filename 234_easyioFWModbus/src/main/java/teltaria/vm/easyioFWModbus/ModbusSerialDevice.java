/*
 * Binds a Modbus device component to the MbSerial driver when its parent is a ModbusSerialNetwork.
 * The point methods forward to MbSerial keyed by the device's driver index. execute() does its
 * work once per 5000 ticks. Until startComplete is 1, it waits for the network and then calls
 * initDevice, which registers the device and pushes byte order, ping setup and the enable flag.
 * After that, execute() maps driver status onto component status, while changed() pushes edited
 * settings and stop() disables and unregisters the device.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusDevice;

import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class ModbusSerialDevice
  extends ModbusDevice
{
  public int pingAddress;
  public int pingRegisterType;
  public int pingDataType;
  public ModbusSerialNetwork net;

  public int registerPoint(int network, int deviceIndex, int address)
  {
    return MbSerial.registerPoint(deviceIndex, address);
  }

  public int unregisterPoint(int network, int deviceIndex, int address)
  {
    return MbSerial.unregisterPoint(deviceIndex, address);
  }

  public int enablePoint(int network, int deviceIndex, int tableType, byte enable)
  {
    return MbSerial.enablePoint(deviceIndex, tableType, enable != 0 ? 1 : 0);
  }

  public int subscribePoint(int network, int deviceIndex, int point, int address, int tableType, int dataType)
  {
    // The driver takes tableType before address, the reverse of this method's parameter order, and
    // the trailing 0 is always passed.
    return MbSerial.subscribePoint(deviceIndex, point, tableType, address, dataType, 0);
  }

  public int getException(int network, int deviceIndex, int address)
  {
    return MbSerial.getReadException(deviceIndex, address);
  }

  public int getWriteException(int network, int deviceIndex, int address)
  {
    return MbSerial.getWriteException(deviceIndex, address);
  }

  public byte getBooleanValue(int network, int deviceIndex, int pointOffset)
  {
    // Any nonzero driver value becomes 1.
    return MbSerial.getBooleanValue(deviceIndex, pointOffset) == 0 ? (byte)0 : (byte)1;
  }

  public float getAnalogValue(int network, int deviceIndex, int pointOffset)
  {
    return MbSerial.getAnalogValue(deviceIndex, pointOffset);
  }

  public int setWriteInteger(int network, int deviceIndex, int address, int tableType, int value)
  {
    return MbSerial.setWriteInteger(deviceIndex, address, tableType, value);
  }

  public int setWriteFloat(int network, int deviceIndex, int address, int tableType, float value)
  {
    return MbSerial.setWriteFloat(deviceIndex, address, tableType, value);
  }

  public void start()
  {
    super.start();
    // Pushes the first execute() check 5000 ticks past start.
    super.updateCompTimer = FwNetwork.getTick() + 5000L;
  }

  public void stop()
  {
    // net is looked up once and cached. Driver calls happen only when the parent is a serial
    // network and index is not -1.
    if (this.net == null)
      this.net = (ModbusSerialNetwork)getModbusNetwork();
    if ((this.net != null) &&
      (((Component)this.net).type.is(KitConst.typeModbusSerialNetwork) != 0) &&
      (((FwDevice)this).index != -1)) {
      MbSerial.enableDevice(((FwDevice)this).index, 0);
      MbSerial.unregisterDevice(((FwDevice)this).index);
    }
    super.stop();
  }

  public void ping() {
    // Pings only after initDevice has completed and while no fault is set.
    if ((super.startComplete != 1) || (isFault() != 0))
      return;
    if (this.net == null)
      this.net = (ModbusSerialNetwork)getModbusNetwork();
    if ((this.net != null) &&
      (((Component)this.net).type.is(KitConst.typeModbusSerialNetwork) != 0) &&
      (((FwDevice)this).index != -1))
      MbSerial.pingDevice(((FwDevice)this).index);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Edits made before initDevice need no push here, because initDevice sends the current values
    // itself.
    if (super.startComplete != 1)
      return;
    if (this.index == -1)
      return;
    if (this.net == null)
      this.net = (ModbusSerialNetwork)getModbusNetwork();
    if ((this.net != null) &&
      (((Component)this.net).type.is(KitConst.typeModbusSerialNetwork) == 1)) {
      // On an enable edit: clears the fault, sets status 0 when enabled or 3 when disabled, and
      // mirrors the flag to the driver.
      if (slot.name == KitConst.str4) {
        setFault(KitConst.str0);
        setStatus(this.enable != 0 ? 0 : 3);
        MbSerial.enableDevice(this.index, this.enable != 0 ? 1 : 0);
      } else if ((slot.name == KitConst.str9) ||
        (slot.name == KitConst.str10) ||
        (slot.name == KitConst.str11)) {
        // pingRegisterType 0 maps to 3 and any other value to 4; pingDataType above 0 maps to 2,
        // otherwise 1. For example, register type 1 with data type 0 sends (index, pingAddress, 4,
        // 1).
        int ping = (this.pingRegisterType == 0) ? 3 : 4;
        int pingDataType = (this.pingDataType > 0) ? 2 : 1;
        MbSerial.setPingStructure(this.index, this.pingAddress, ping, pingDataType);
      } else if ((slot.name == KitConst.str5) || (slot.name == KitConst.str12) || (slot.name == KitConst.str13)) {
        // An edit to address or byte order resends the data order, then pings the device.
        MbSerial.setDataOrder(this.index, super.address,
          super.floatByteOrder3210 != 0 ? 1 : 0,
          super.longByteOrder3210 != 0 ? 1 : 0);
        MbSerial.pingDevice(this.index);
      }
    }
  }

  public void initDevice()
  {
    int ping;

    ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, MbSerial.registerDevice(
      ((Component)this).id & 0xFFFF));
    // On -1, status becomes 5 and startComplete stays unset, so execute() calls initDevice again
    // on a later cycle.
    if (this.index == -1) {
      setStatus(5);
      return;
    }
    setStatus(this.enable != 0 ? 0 : 3);
    MbSerial.setDataOrder(this.index, super.address,
      super.floatByteOrder3210 != 0 ? 1 : 0,
      super.longByteOrder3210 != 0 ? 1 : 0);
    ping = (this.pingRegisterType == 0) ? 3 : 4;
    int pingDataType = (this.pingDataType > 0) ? 2 : 1;
    MbSerial.setPingStructure(this.index, this.pingAddress, ping, pingDataType);
    MbSerial.enableDevice(this.index, this.enable != 0 ? 1 : 0);

    // Set last, so execute() moves to status polling only after every setting has been pushed.
    super.startComplete = 1;
  }

  public void execute() {
    super.execute();
    // Everything below runs at most once per 5000 ticks.
    if (FwNetwork.getTick() > super.updateCompTimer) {
      super.updateCompTimer = FwNetwork.getTick() + 5000L;
      if (this.net == null) {
        this.net = (ModbusSerialNetwork)getModbusNetwork();
      }
      if (super.startComplete != 1)
      {
        // Before start completes, status is 2 while the serial network is not running. Once the
        // network reports networkStarted, initDevice runs. Otherwise status is 4, which covers a
        // missing or non-serial parent and a network that is running but not started.
        if ((this.net != null) &&
          (((Component)this.net).type.is(KitConst.typeModbusSerialNetwork) != 0) &&
          (this.net.networkRunning != 1))
          setStatus(2);
        else if ((this.net != null) &&
          (((Component)this.net).type.is(KitConst.typeModbusSerialNetwork) != 0) &&
          (this.net.networkStarted != 0))
          initDevice();
        else
          setStatus(4);
      }
      else if ((this.net != null) &&
        (((Component)this.net).type.is(KitConst.typeModbusSerialNetwork) != 0)) {
        if (((FwDevice)this).index != -1) {
          if (this.enable != 0) {
            if (((FwNetwork)this.net).status == 0) {
              // Driver status 1 maps to 0, and anything else to 1.
              setStatus(MbSerial.getDeviceStatus(this.index) == 1 ? 0 : 1);

              // setOk runs only on a change into the ok state, and values are rewritten there if
              // the network has writeOnUp set. lastStatus follows status in both branches, so this
              // fires once per transition.
              if ((isOk() != 0) && (super.lastStatus != this.status)) {
                super.lastStatus = this.status;

                setOk();

                if (getModbusNetwork().writeOnUp != 0)
                  rewriteValue();
              }
              else super.lastStatus = this.status;
            } else {
              // While the network status is nonzero, the device takes the network's status.
              setStatus(((FwNetwork)this.net).status);
            }
          } else {
            setStatus(3);
          }
        } else {
          setStatus(5);
        }
      } else {
        setStatus(4);
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusSerialDevice;
    this.pingAddress = 0;
    this.pingRegisterType = 0;
    this.pingDataType = 0;
  }
}
