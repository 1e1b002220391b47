/*
 * Serial Modbus device whose point operations each forward directly to static MbSerial calls with
 * the given indexes. Setup is deferred: execute checks every 5000 ticks and calls initDevice only
 * after the serial network reports networkStarted. initDevice registers the device and sets data
 * order, ping structure and enable, then marks startComplete. After that, the same pass maps
 * network and driver connection state onto status and can rewrite values when the device comes up.
 * changed forwards slot edits to the driver only after startComplete, and stop disables and
 * unregisters the device.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Slot;

public class ModbusSerialDevice
  extends ModbusDevice
{
  public int pingAddress;
  public int pingRegisterType;
  public int pingDataType;
  /**
   * Serial network cache, filled lazily from getModbusNetwork by stop, ping, changed and execute.
   */
  public ModbusSerialNetwork net;
  
  public int registerPoint(int netId, int pointId)
  {
    return MbSerial.registerPoint(netId, pointId);
  }
  
  public int unregisterPoint(int netId, int pointId)
  {
    return MbSerial.unregisterPoint(netId, pointId);
  }
  
  public int enablePoint(int netId, int pointId, byte enable)
  {
    // The byte flag is normalised to 1 or 0 for the driver.
    return MbSerial.enablePoint(netId, pointId, enable != 0 ? 1 : 0);
  }
  
  public int subscribePoint(int devIndex, int pointId, int functionCode, int address, int datatype, int pollType)
  {
    return MbSerial.subscribePoint(devIndex, pointId, functionCode, address, datatype, pollType);
  }
  
  public int getReadException(int netId, int pointId)
  {
    return MbSerial.getReadException(netId, pointId);
  }
  
  public int getWriteException(int netId, int pointId)
  {
    return MbSerial.getWriteException(netId, pointId);
  }
  
  public byte getBooleanValue(int netId, int pointId)
  {
    // Any nonzero driver value becomes 1.
    return MbSerial.getBooleanValue(netId, pointId) != 0 ? (byte) 1 : (byte) 0;
  }
  
  public float getAnalogValue(int netId, int pointId)
  {
    return MbSerial.getAnalogValue(netId, pointId);
  }
  
  public int setWriteInteger(int netId, int pointId, int functionCode, int newvalue)
  {
    return MbSerial.setWriteInteger(netId, pointId, functionCode, newvalue);
  }
  
  public int setWriteFloat(int netId, int pointId, int functionCode, float newvalue)
  {
    return MbSerial.setWriteFloat(netId, pointId, functionCode, newvalue);
  }
  
  public void start()
  {
    super.start();
    // Delays the first execute pass, and so the first initDevice attempt, by 5000 ticks.
    updateCompTimer = (FgNetwork.getTick() + 5000L);
  }
  
  public void stop()
  {
    if (net == null) {
      net = ((ModbusSerialNetwork)getModbusNetwork());
    }
    // Only a device that obtained an index is disabled and then unregistered, before the
    // superclass stop runs.
    if ((net != null) && (net.type.is(KitConst.typeModbusSerialNetwork) != 0) && (index != -1))
    {
      MbSerial.enableDevice(index, 0);
      MbSerial.unregisterDevice(index);
    }
    
    super.stop();
  }
  
  public void ping()
  {
    // No ping is sent before initDevice finishes or while the device is faulted.
    if ((startComplete == 0) || (isFault() != 0)) {
      return;
    }
    if (net == null) {
      net = ((ModbusSerialNetwork)getModbusNetwork());
    }
    if (((net != null) && (net.type.is(KitConst.typeModbusSerialNetwork) != 0)) && (index != -1)) {
      MbSerial.pingDevice(index);
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Driver calls need a valid index and a serial network, so edits made before initialisation
    // are simply dropped here.
    if (startComplete == 0) {
      return;
    }
    if (index == -1) {
      return;
    }
    if (net == null) {
      net = ((ModbusSerialNetwork)getModbusNetwork());
    }
    if ((net == null) || (net.type.is(KitConst.typeModbusSerialNetwork) == 0)) {
      return;
    }
    if (slot.name == KitConst.str4)
    {
      setFault(KitConst.str0);
      // Status becomes 0 when enabled, 3 when disabled, matching what the driver is told next.
      setStatus(enable != 0 ? 0 : 3);
      MbSerial.enableDevice(index, enable != 0 ? 1 : 0);
    }
    else if ((slot.name == KitConst.str9) || (slot.name == KitConst.str10) || (slot.name == KitConst.str11))
    {
      // Register type 0 becomes driver code 3 and any other value 4; data type above 0 becomes 2,
      // otherwise 1. For example, pingRegisterType 1 and pingDataType 0 give
      // setPingStructure(index, pingAddress, 4, 1).
      int ptype = pingRegisterType == 0 ? 3 : 4;
      int dtype = pingDataType > 0 ? 2 : 1;
      MbSerial.setPingStructure(index, pingAddress, ptype, dtype);
    }
    else if ((slot.name == KitConst.str5) || (slot.name == KitConst.str12) || (slot.name == KitConst.str13))
    {
      // Both byte-order flags are passed as 1 or 0, and a ping follows so the new order is
      // exercised.
      MbSerial.setDataOrder(index, address, floatByteOrder3210 != 0 ? 1 : 0, longByteOrder3210 != 0 ? 1 : 0);
      MbSerial.pingDevice(index);
    }
  }
  
  public void initDevice()
  {
    // A -1 index sets status 5 and leaves startComplete at 0, so execute retries initDevice every
    // 5000 ticks.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, MbSerial.registerDevice(id & 0xffff));
    if (index == -1)
    {
      setStatus(5);
      return;
    }
    setStatus(enable != 0 ? 0 : 3);
    MbSerial.setDataOrder(index, address, floatByteOrder3210 != 0 ? 1 : 0, longByteOrder3210 != 0 ? 1 : 0);
    
    int ptype = pingRegisterType == 0 ? 3 : 4;
    int dtype = pingDataType > 0 ? 2 : 1;
    MbSerial.setPingStructure(index, pingAddress, ptype, dtype);
    
    MbSerial.enableDevice(index, enable != 0 ? 1 : 0);
    // Set last, so points waiting on dev.startComplete register only after data order, ping
    // structure and enable are in place.
    startComplete = 1;
  }
  
  public void execute()
  {
    super.execute();
    if (FgNetwork.getTick() > updateCompTimer)
    {
      updateCompTimer = (FgNetwork.getTick() + 5000L);
      if (net == null) {
        net = ((ModbusSerialNetwork)getModbusNetwork());
      }
      // The order of checks gives status 4 for a missing or unstarted network, 5 for no index, and
      // 3 when disabled; otherwise the network status is used.
      if (startComplete == 0)
      {
        if ((net != null) && (net.type.is(KitConst.typeModbusSerialNetwork) != 0) && (net.networkStarted != 0)) {
          initDevice();
        } else {
          setStatus(4);
        }
      }
      else if ((net == null) || (net.type.is(KitConst.typeModbusSerialNetwork) == 0))
      {
        setStatus(4);
      }
      else if (index == -1)
      {
        setStatus(5);
      }
      else if (enable != 0)
      {
        if (net.status == 0)
        {
          // Driver status 1 maps to status 0; any other value maps to 1.
          boolean online = MbSerial.getDeviceStatus(index) == 1;
          setStatus(online ? 0 : 1);
          // lastStatus makes setOk and the optional rewriteValue run once per status change rather
          // than on every pass.
          if ((isOk() != 0) && (lastStatus != status))
          {
            lastStatus = status;
            setOk();
            if (getModbusNetwork().writeOnUp != 0) {
              rewriteValue();
            }
          }
        }
        else
        {
          setStatus(net.status);
        }
      }
      else {
        setStatus(3);
      }
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSerialDevice;
    // Ping defaults: address 0, register type 0 (driver code 3) and data type 0 (driver code 1).
    pingAddress = 0;
    pingRegisterType = 0;
    pingDataType = 0;
  }
}
