/*
 * Connects a serial Modbus device component to the native MbSerial driver. start resolves the
 * owning serial network and registers the device to get a driver index. It then pushes the byte
 * order, ping structure and enable state before setting the started flags, and stop disables and
 * unregisters the device. changed re-sends only the group of settings tied to the changed slot.
 * execute copies the driver's device status into the status slot each cycle and tells points when
 * it changes. The lifecycle methods resolve net lazily the same way and skip driver calls while
 * the network or device index is -1.
 */
package teltaria.vm.easyioFGModbus;

//////////////////////////////////////////////////////////////////////////
// ModbusSerialDevice
//////////////////////////////////////////////////////////////////////////

public class ModbusSerialDevice
    extends ModbusDevice
{
  /**
   * Ping settings read by setPingStructure in start and changed; each slot change re-maps them to
   * a function code and data type.
   */
  public int pingAddress;
  public int pingRegisterType;
  public int pingDataType;

  public ModbusSerialNetwork net;

//////////////////////////////////////////////////////////////////////////
// MbSerial wrappers
//////////////////////////////////////////////////////////////////////////
  public int registerPoint(int netIndex, int devIndex, int compId) {return MbSerial.registerPoint(netIndex,devIndex,compId);}
  public int unregisterPoint(int netIndex, int devIndex, int pointIndex) {return MbSerial.unregisterPoint(netIndex,devIndex,pointIndex);}
  /**
   * Any nonzero enable byte is passed to the driver as exactly 1.
   */
  public int enablePoint(int netIndex, int devIndex, int pointIndex, byte enable){return MbSerial.enablePoint(netIndex,devIndex,pointIndex,(enable != 0)?1:0);}
  public int subscribePoint(int netIndex, int devIndex, int pointIndex, int address, int funcCode, int dataType){return MbSerial.subscribePoint(netIndex,devIndex,pointIndex,address,funcCode,dataType);}
  public int getException(int netIndex, int devIndex, int pointIndex) {return MbSerial.getException(netIndex,devIndex,pointIndex);}
  /**
   * Any nonzero driver result collapses to 1, so callers only ever see 0 or 1.
   */
  public byte getBooleanValue(int netIndex, int devIndex, int pointIndex) {return MbSerial.getBooleanValue(netIndex,devIndex,pointIndex)==0?(byte)0:(byte)1;}
  public float getAnalogValue(int netIndex, int devIndex, int pointIndex) {return MbSerial.getAnalogValue(netIndex,devIndex,pointIndex);}
  public int setWriteInteger(int netIndex, int devIndex, int pointIndex, int funcCode, int value) {return MbSerial.setWriteInteger(netIndex,devIndex,pointIndex,funcCode,value);}
  public int setWriteFloat(int netIndex, int devIndex, int pointIndex, int funcCode, float value) {return MbSerial.setWriteFloat(netIndex,devIndex,pointIndex,funcCode,value);}
///////////////////////////////////////////////////////////////////////////

  public void start()
  {
    super.start();
    if (this.net == null)
    {
      if (getModbusNetwork() instanceof ModbusSerialNetwork)
        this.net = (ModbusSerialNetwork)getModbusNetwork();
      // Status 4 marks a missing or non-serial network; changed and execute return early while it
      // holds.
      if ((this.net == null) || (this.net.type.is(KitConst.typeModbusSerialNetwork) == 0))
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
        return;
      }
    }
    // Returning here leaves startComplete unset, so points wait and never register.
    if (this.net.index == -1)
      return;
    // Only the low 16 bits of id reach the driver, e.g. id 0x12345 registers as 0x2345; the
    // returned driver handle goes into the index slot.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index,MbSerial.registerDevice(this.net.index, this.id & 0xFFFF));
    if (this.index == -1)
      return;
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, (this.enable != 0) ? 0 : 3);
    MbSerial.setDataOrder(this.net.index, this.index, this.address, (this.floatByteOrder3210 != 0) ? 1 : 0, (this.longByteOrder3210 != 0) ? 1 : 0);
    // Register type 0 selects function 3 and any other value selects 4; a positive ping data type
    // selects 2, otherwise 1. For example, type 1 with data type 0 gives function 4 and data type
    // 1.
    int funcCode = ((this.pingRegisterType == 0) ? 3 : 4);
    int dataType = ((this.pingDataType > 0) ? 2 : 1);
    MbSerial.setPingStructure(this.net.index, this.index, this.pingAddress, funcCode, dataType);
    MbSerial.enableDevice(this.net.index, this.index, (this.enable != 0) ? 1 : 0);
    // Set only after full setup. ModbusPoint.execute waits for startComplete before registering
    // points.
    this.deviceStarted = 1;
    this.startComplete = 1;
  }

  public void stop()
  {
    if ((this.net == null) && (getModbusNetwork() instanceof ModbusSerialNetwork))
      this.net = (ModbusSerialNetwork)getModbusNetwork();
    // Without a serial network there is nothing in the driver to release, so only the base stop
    // runs.
    if ((this.net == null) || (this.net.type.is(KitConst.typeModbusSerialNetwork) == 0))
    {
      super.stop();
      return;
    }
    if (this.net.index == -1)
      return;
    // Driver calls are made only if registration in start returned a real index.
    if (this.index != -1)
    {
      MbSerial.enableDevice(this.net.index, this.index, 0);
      MbSerial.unregisterDevice(this.net.index, this.index);
    }
    super.stop();
  }

  public void ping()
  {
    if ((this.net == null) && (getModbusNetwork() instanceof ModbusSerialNetwork))
      this.net = (ModbusSerialNetwork)getModbusNetwork();
    if ((this.net == null) || (this.net.type.is(KitConst.typeModbusSerialNetwork) == 0))
    {
      return;
    }
    if ((this.net.index != -1) && (this.index != -1))
      MbSerial.pingDevice(this.net.index, this.index);
  }

  public void changed(teltaria.vm.sys.Slot slot)
  {
    super.changed(slot);
    // No driver device exists yet, or start found no serial network, so slot edits are not
    // forwarded.
    if ((this.index == -1) || (this.status == 4))
      return;
    if ((this.net == null) && (getModbusNetwork() instanceof ModbusSerialNetwork))
      this.net = (ModbusSerialNetwork)getModbusNetwork();
    if ((this.net == null) || (this.net.type.is(KitConst.typeModbusSerialNetwork) == 0))
    {
      return;
    }
    if (this.net.index == -1)
      return;
    // push the changed settings down to the driver
    if (slot.name == KitConst.str1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, (this.enable != 0) ? 0 : 3);
      MbSerial.enableDevice(this.net.index, this.index, (this.enable != 0) ? 1 : 0);
    }
    else if ((slot.name == KitConst.str7) || (slot.name == KitConst.str8) || (slot.name == KitConst.str9))
    {
      // Any of the three ping slots re-sends the whole ping structure, using the same mapping as
      // start.
      int funcCode = ((this.pingRegisterType == 0) ? 3 : 4);
      int dataType = ((this.pingDataType > 0) ? 2 : 1);
      MbSerial.setPingStructure(this.net.index, this.index, this.pingAddress, funcCode, dataType);
    }
    else if ((slot.name == KitConst.str2) || (slot.name == KitConst.str10) || (slot.name == KitConst.str11))
    {
      // Address and both byte-order flags travel in one call, so a change to any of them re-sends
      // all three.
      MbSerial.setDataOrder(this.net.index, this.index, this.address, (this.floatByteOrder3210 != 0) ? 1 : 0, (this.longByteOrder3210 != 0) ? 1 : 0);
    }
  }

  public void execute()
  {
    super.execute();
    if (this.enable == 0)  return;
    if (this.status == 4)  return;
    if ((this.net == null) && (getModbusNetwork() instanceof ModbusSerialNetwork))
      this.net = (ModbusSerialNetwork)getModbusNetwork();
    if ((this.net != null) && (this.net.type.is(KitConst.typeModbusSerialNetwork) != 0))
    {
      if ((this.net.index != -1) && (this.index != -1))
      {
        // Driver status 1 is written as status 0, and any other value as status 1.
        if (MbSerial.getDeviceStatus(this.net.index, this.index) == 1)
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
        else
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
      }
    }
    // Points are notified only on a transition, with 1 when the new status is 1, not on every
    // cycle.
    if (this.lastStatus != this.status)
      updatePointStatus((this.status == 1) ? (byte)1 : (byte)0);
    this.lastStatus = this.status;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusSerialDevice;
    // With these defaults the ping reads address 0 with function 3 and data type 1.
    this.pingAddress = 0;
    this.pingRegisterType = 0;
    this.pingDataType = 0;
  }
}
