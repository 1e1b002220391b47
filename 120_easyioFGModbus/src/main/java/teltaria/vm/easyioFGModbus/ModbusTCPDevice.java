/*
 * Represents one Modbus TCP device on the MbTCP driver, which knows it only by an index from
 * registerDevice. start arms a 5000 ms timer. execute calls initDevice on its first timer expiry
 * once the parent is a started Modbus TCP network, and initDevice sends address, byte order and
 * ping settings. startComplete then lets ping and changed through, and changed resends only the
 * setting group whose slot changed. Later timer ticks map driver and network state into status,
 * and stop disables and unregisters the index.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;

public class ModbusTCPDevice extends ModbusDevice
{

  //////////////////////////////////////////////////////////////////
// Component Properties
//////////////////////////////////////////////////////////////////

  public int pingAddress;
  public int pingRegisterType;
  public int pingDataType;

  /**
   * Text form of the address; every check reparses it into ipAddr instead of trusting an earlier
   * result.
   */
  public Buf ipAddress = new Buf();
  public int port;

//////////////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////////

  public teltaria.vm.easyioFGModbus.ModbusTCPNetwork net;
  public teltaria.vm.easyioFGModbus.ModbusIpAddr ipAddr = new teltaria.vm.easyioFGModbus.ModbusIpAddr();

//////////////////////////////////////////////////////////////////
// Component Callbacks
//////////////////////////////////////////////////////////////////

  public void start()
  {
    super.start();

    // set update component timer to 5000 ms
    super.updateCompTimer = FgNetwork.getTick() + 5000;
  }

  public void stop()
  {
    if (net == null) net = (ModbusTCPNetwork) getModbusNetwork();
    // Driver calls are skipped when index is -1, which is what initDevice leaves after a failed
    // registration.
    if (net != null && net.type.is(KitConst.typeModbusTCPNetwork) != 0 && index != -1)
    {
      MbTCP.enableDevice(index, 0);
      MbTCP.unregisterDevice(index);
    }
    super.stop();
  }

//////////////////////////////////////////////////////////////////
// Public Methods
//////////////////////////////////////////////////////////////////

  public void ping()
  {
    // Ping requests are dropped until initDevice has run and while the device is faulted.
    if (super.startComplete == 0) return;  // preliminary initialization not done yet
    if (isFault() != 0) return;

    if (net == null) net = (ModbusTCPNetwork) getModbusNetwork();
    if (net != null && net.type.is(KitConst.typeModbusTCPNetwork) != 0 && index != -1)
    {
      MbTCP.pingDevice(index);
    }
  }

//////////////////////////////////////////////////////////////////
// Message Handling
//////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (super.startComplete == 0) return; // preliminary initialization not done yet
    if (index == -1) return;

    if (net == null) net = (ModbusTCPNetwork) getModbusNetwork();
    if (net == null || net.type.is(KitConst.typeModbusTCPNetwork) == 0) return;

    // =====================================================================
    if (slot.name == KitConst.str4)
    {
      // On a valid address the fault is cleared, address and port are resent and the device is
      // enabled according to enable; on bad text the device is disabled in the driver and faulted
      // even when disabled.
      if (ipAddr.parse(teltaria.vm.sys.Buf_n.toStr(ipAddress, teltaria.vm.sys.Sys.context)) != 0)
      {
        setFault(KitConst.str0);
        MbTCP.setIpAddress(index, ipAddr, port);
        MbTCP.enableDevice(index, enable != 0 ? 1 : 0);
        setStatus(enable != 0 ? 0 : 3);
      }
      else
      {
        setFault(KitConst.str30);
        MbTCP.enableDevice(index, 0);
      }
    }
    // =====================================================================
    else if (slot.name == KitConst.str31 || slot.name == KitConst.str32)
    {
      // Unlike the branch above, a bad address raises the fault only when the device is enabled,
      // so a disabled device with a bad address stays unfaulted.
      if (ipAddr.parse(teltaria.vm.sys.Buf_n.toStr(ipAddress, teltaria.vm.sys.Sys.context)) != 0)
      {
        setFault(KitConst.str0);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, enable != 0 ? 0 : 3);
        MbTCP.setIpAddress(index, ipAddr, port);
        MbTCP.enableDevice(index, enable != 0 ? 1 : 0);
      }
      else
      {
        MbTCP.enableDevice(index, 0);
        if (enable != 0) setFault(KitConst.str30);
      }
    }
    // =====================================================================
    else if (slot.name == KitConst.str5 ||
             slot.name == KitConst.str12 ||
             slot.name == KitConst.str13)
    {
      // Any nonzero byte-order flag is sent as 1, so the driver sees only 0 or 1.
      MbTCP.setDataOrder(index, super.address, super.floatByteOrder3210 != 0 ? 1 : 0,
                                               super.longByteOrder3210 != 0 ? 1 : 0);
    }
    // =====================================================================
    else if (slot.name == KitConst.str9 ||
             slot.name == KitConst.str10 ||
             slot.name == KitConst.str11)
    {
      // Register type 0 maps to 3 and any other value to 4; a positive data type maps to 2,
      // otherwise 1. Example: pingRegisterType 1 and pingDataType 0 send type 4 and data type 1.
      int type = (pingRegisterType == 0) ? 3 : 4;
      int dataType = (pingDataType > 0) ? 2 : 1;
      MbTCP.setPingStructure(index, pingAddress, type, dataType);
    }
  }

//////////////////////////////////////////////////////////////////
// Component Management
//////////////////////////////////////////////////////////////////

  public void initDevice()
  {
    // register the device with the driver and store its index
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, MbTCP.registerDevice(id & 0xFFFF));
    // registerDevice gets only the low 16 bits of id (id 0x12345 sends 0x2345). Its result is
    // stored as index, and -1 gives status 5 with no further driver setup.
    if (index == -1)
    {
      setStatus(5);
    }
    else
    {
      setStatus(enable != 0 ? 0 : 3);
      MbTCP.setDataOrder(index, super.address, super.floatByteOrder3210 != 0 ? 1 : 0,
                                               super.longByteOrder3210 != 0 ? 1 : 0);

      int type = (pingRegisterType == 0) ? 3 : 4;
      int dataType = (pingDataType > 0) ? 2 : 1;
      MbTCP.setPingStructure(index, pingAddress, type, dataType);

      // A disabled device keeps status 3 here; its address is sent only once a changed slot or a
      // later enable reaches the driver.
      if (enable != 0)
      {
        if (ipAddr.parse(teltaria.vm.sys.Buf_n.toStr(ipAddress, teltaria.vm.sys.Sys.context)) != 0)
        {
          MbTCP.setIpAddress(index, ipAddr, port);
          MbTCP.enableDevice(index, enable != 0 ? 1 : 0);
          setOk();
        }
        else
        {
          MbTCP.enableDevice(index, 0);
          setFault(KitConst.str30);
        }
      }
    }
    // Set even when registration failed, so execute never retries initDevice and instead reports
    // status 5 on each tick.
    super.startComplete = 1;
  }

  public void execute()
  {
    super.execute();

    // update the component state once the timer has expired
    if (FgNetwork.getTick() > super.updateCompTimer)
    {
      // set update component timer to 5000 ms
      super.updateCompTimer = FgNetwork.getTick() + 5000;

      if (net == null) net = (ModbusTCPNetwork) getModbusNetwork();

      // The branches run in order, so the first failing check decides status: no network or not
      // started gives 4, no index 5, disabled 3, then any network status is copied.
      if (super.startComplete == 0)
      {
        if (net != null && net.type.is(KitConst.typeModbusTCPNetwork) != 0 && net.networkStarted != 0) initDevice();
        else setStatus(4);
      }
      else if (net == null || net.type.is(KitConst.typeModbusTCPNetwork) == 0)
      {
        setStatus(4);
      }
      else if (index == -1)
      {
        setStatus(5);
      }
      else if (enable == 0)
      {
        setStatus(3);
      }
      else if (net.status != 0)
      {
        setStatus(net.status);
      }
      else if (ipAddr.parse(teltaria.vm.sys.Buf_n.toStr(ipAddress, teltaria.vm.sys.Sys.context)) != 0)
      {
        // Driver status 1 maps to 0; any other value maps to 1.
        setStatus(MbTCP.getDeviceStatus(index) == 1 ? 0 : 1);
        // lastStatus is updated in both branches, so setOk and the optional rewriteValue fire once
        // per change into the ok state, not on every tick.
        if (isOk() != 0 && (super.lastStatus != status))
        {
          super.lastStatus = status;
          setOk();

          if (getModbusNetwork().writeOnUp != 0) rewriteValue();
        }
        else super.lastStatus = status;
      }
      else
      {
        setFault(KitConst.str30);
      }
    }
  }

//////////////////////////////////////////////////////////////////
// Point Registration
//////////////////////////////////////////////////////////////////

  public int registerPoint(int pointIndex, int regAddress) { return MbTCP.registerPoint(pointIndex, regAddress);}

  public int unregisterPoint(int pointIndex, int regAddress) {  return MbTCP.unregisterPoint(pointIndex, regAddress); }

  public int enablePoint(int pointIndex, int regAddress, byte enable) { return MbTCP.enablePoint(pointIndex, regAddress, enable != 0 ? 1 : 0); }

  public int subscribePoint(int pointIndex, int regAddress, int artLen, int isWritable, int mode, int func) { return MbTCP.subscribePoint(pointIndex, regAddress, artLen, isWritable, mode, func); }

//////////////////////////////////////////////////////////////////
// Point Read / Write
//////////////////////////////////////////////////////////////////

  public int getReadException(int pointIndex, int regAddress) { return MbTCP.getReadException(pointIndex, regAddress); }

  public int getWriteException(int pointIndex, int regAddress) { return MbTCP.getWriteException(pointIndex, regAddress); }

  /**
   * Collapses any nonzero driver value to 1.
   */
  public byte getBooleanValue(int pointIndex, int regAddress) { return MbTCP.getBooleanValue(pointIndex, regAddress) == 0 ? (byte) 0 : (byte) 1; }

  public float getAnalogValue(int pointIndex, int regAddress) { return MbTCP.getAnalogValue(pointIndex, regAddress); }

  public int setWriteInteger(int pointIndex, int regAddress, int offset, int value) { return MbTCP.setWriteInteger(pointIndex, regAddress, offset, value); }

  public int setWriteFloat(int pointIndex, int regAddress, int offset, float value) { return MbTCP.setWriteFloat(pointIndex, regAddress, offset, value); }

//////////////////////////////////////////////////////////////////
// Initialization
//////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    // Set after super._iInit so it replaces the type the base class assigns.
    type = KitConst.typeModbusTCPDevice;

    // default slot values
    pingAddress = 0;
    pingRegisterType = 0;
    pingDataType = 0;
    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.str33);
    port = 502;
    ipAddr._iInit();
  }
}
