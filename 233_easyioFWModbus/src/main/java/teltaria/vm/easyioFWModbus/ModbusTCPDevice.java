/*
 * Connects a Modbus TCP device component to the MbTCP driver, working through the driver's device
 * index. After start, execute checks every 5000 ticks. Until startComplete is 1, it waits for the
 * parent TCP network to be running and started and then calls initDevice. initDevice registers the
 * device and pushes its data order, ping settings and parsed IP address. After that, changed
 * re-pushes only the settings of the edited slot, and execute builds the status from the network,
 * enable, the address and the driver's device status; the point methods forward straight to MbTCP,
 * and stop unregisters.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusDevice;
import teltaria.vm.easyioFGModbus.ModbusIpAddr;

import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusTCPDevice extends ModbusDevice
{
  
  public void start()
  {
    super.start();
    // Delays the first execute check by 5000 ticks, giving the network time to start before
    // initDevice is attempted.
    super.updateCompTimer = FwNetwork.getTick()+5000L;
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Edits made before initDevice has run are ignored here, because initDevice pushes every
    // setting to the driver once it runs.
    if (super.startComplete != 1) return;
    
    if(index == -1) return;
    if (net == null) net = (ModbusTCPNetwork)getModbusNetwork();
    // Driver calls are made only when the parent is a Modbus TCP network type; otherwise the edit
    // is ignored.
    if ( net == null || net.type.is(KitConst.typeModbusTCPNetwork) == 0) return;
    
    boolean ok;
    if(slot.name == KitConst.str4)
    {
      // The address buffer is parsed again on each edit, and parse returns nonzero on success. A
      // failed parse disables the device in the driver so it stops polling a bad address.
      ok=ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0;
      if (ok)
      {
        setFault(KitConst.str0);
        MbTCP.setIpAddress(index, ipAddr, this.port);
        MbTCP.enableDevice(index, enable != 0 ? 1 : 0);
        setStatus(enable != 0 ? 0 : 3);
      }
      else
      {
        setFault(KitConst.str31);
        MbTCP.enableDevice(index, 0);
      }
    }
    else if(slot.name == KitConst.str32
            || slot.name == KitConst.str33)
    {
      ok=ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0;
      if (ok)
      {
        setFault(KitConst.str0); 
        // This branch writes the status slot directly and raises the address fault only when
        // enabled, so a disabled device with a bad address stays unfaulted.
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, enable != 0 ? 0 : 3);
        MbTCP.setIpAddress(index, ipAddr, this.port);
        MbTCP.enableDevice(index, enable != 0 ? 1 : 0);
      }
      else
      {
        MbTCP.enableDevice(index, 0);
        if (enable != 0) setFault(KitConst.str31);
      }
    }
    else if(slot.name == KitConst.str5
        || slot.name == KitConst.str12
        || slot.name == KitConst.str13)
    {
      // Both byte-order flags are reduced to 0 or 1 and sent together with address in a single
      // call.
      MbTCP.setDataOrder(index, address, floatByteOrder3210 != 0 ? 1 : 0, longByteOrder3210 != 0 ? 1 : 0);
    }
    else if((slot.name == KitConst.str9)
    || (slot.name == KitConst.str10)
    || (slot.name == KitConst.str11))
    {
      // register type and data type codes used for the ping request
      int pingRT = ((pingRegisterType == 0) ? 3 : 4);
      // Example: pingRegisterType 0 gives 3 and any other value gives 4; pingDataType 0 or
      // negative gives 1, and positive gives 2.
      int pingDT = ((pingDataType > 0) ? 2 : 1);
      
      MbTCP.setPingStructure(index, 
          pingAddress,
          pingRT,
          pingDT);
    }
  }

  /**
   * Cached parent network, resolved lazily the first time changed, execute, ping or stop needs it.
   */
  public ModbusTCPNetwork net;
  
  /**
   * Reused parse target, passed to the driver after each successful parse of ipAddress.
   */
  public ModbusIpAddr  ipAddr = new ModbusIpAddr();
  
  // ----  Configuration properties  ----------------------------------------
  
  public Buf ipAddress = new Buf();  //teltaria.String
  public int port;
  
  public int pingAddress;
  public int pingRegisterType;
  public int pingDataType;
  
  public void initDevice()
  {
    // Only the low 16 bits of id are passed, e.g. id 0x12345 registers as 0x2345. The driver's
    // answer is stored in the index slot.
    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index,
        MbTCP.registerDevice(id&0xFFFF));            // register this device with the driver
    // On a failed registration (-1), startComplete stays unset, so execute retries initDevice on
    // its next 5000-tick check.
    if (index == -1)
    {
      setStatus(5);
      return;
    }
    
    setStatus(enable != 0 ? 0 : 3);
    
    MbTCP.setDataOrder(index, address, floatByteOrder3210 != 0 ? 1 : 0, longByteOrder3210 != 0 ? 1 : 0);
    
    // register type and data type codes used for the ping request
    int pingRT = ((pingRegisterType == 0) ? 3 : 4);
    int pingDT = ((pingDataType > 0) ? 2 : 1);
    
    MbTCP.setPingStructure(index, 
        pingAddress,
        pingRT,
        pingDT);
    
    // A disabled device gets no address pushed here.
    if (enable != 0)
    {
      if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0)
      {
        MbTCP.setIpAddress(index, ipAddr, this.port);
        MbTCP.enableDevice(index, enable != 0 ? 1 : 0);
        this.setOk();
      }
      else
      {
        MbTCP.enableDevice(index, 0);
        this.setFault(KitConst.str31);
      }
    }
    // Set even when disabled or faulted, which lets changed start applying slot edits.
    this.startComplete=1;
  }
  
  public void execute()
  {
    super.execute();
    
    if (FwNetwork.getTick()>updateCompTimer)
    {
      updateCompTimer = FwNetwork.getTick()+5000L;
      if (net == null) net = (ModbusTCPNetwork)getModbusNetwork();
      
      // Before init, the network running flag is checked before the started flag. A network that
      // is started but not running therefore gives status 2, and initDevice runs only once both
      // hold.
      if (startComplete != 1)
      {
        if((net != null) && net.type.is(KitConst.typeModbusTCPNetwork) != 0 && net.networkRunning != 1){
          setStatus(2);
        }   
        else if((net != null) && net.type.is(KitConst.typeModbusTCPNetwork) != 0 && net.networkStarted != 0)
        {
          initDevice();
        }
        else
        {
          setStatus(4);
        }
        return;
      }
      
      if(((net == null) || (net.type.is(KitConst.typeModbusTCPNetwork) == 0)))
      {
        setStatus(4);
        return;
      }
      
      if(index == -1)
      {
        setStatus(5);
        return;
      }
      
      if(enable == 0)
      {
        setStatus(3);
        return;
      }
      
      // A nonzero network status is copied onto the device and hides the device's own state.
      if (net.status != 0)
      {
        setStatus(net.status);
        return;
      }
      
      // Parsed every cycle, so a bad address keeps the fault even after other settings change.
      boolean ok=ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0;
      if (!ok)
      {
        setFault(KitConst.str31);
        return;
      }
      
      // Driver status 1 maps to device status 0; any other value maps to 1.
      setStatus((MbTCP.getDeviceStatus(index)==1)? 0 : 1);
      
      if(isOk() != 0)
      {
        // lastStatus detects the change into OK. setOk and the optional rewrite of outputs (when
        // writeOnUp is set) happen once per transition, not on every cycle.
        if(lastStatus != this.status)
        {
          lastStatus = this.status;
          this.setOk();

          if(getModbusNetwork().writeOnUp != 0) rewriteValue();
        }
      }
      else lastStatus = this.status;
    }
  }
  
  public int subscribePoint(int network,
      int device, 
      int point, 
      int address,
      int registerType, 
      int dataType)
  {
    // The network argument is unused. The driver takes registerType before address, which is the
    // reverse of this method's parameter order.
    return MbTCP.subscribePoint(device, point, registerType, address, dataType, 0);
  }
  
  public int unregisterPoint(int network, int device, int point)
  {
    return MbTCP.unregisterPoint(device, point);
  }
  
  public int registerPoint(int network, int device, int point)
  {
    return MbTCP.registerPoint(device, point);
  }
  
  public int enablePoint(int network, int device, int point, byte isOutputPoint){
    return MbTCP.enablePoint(device, point, isOutputPoint != 0 ? 1:0);
  }
  
  public void ping()
  {
    // Pings are skipped until initDevice has completed and while the device is faulted.
    if ((startComplete != 1) || isFault() != 0) return;
    if (net == null) net = (ModbusTCPNetwork)getModbusNetwork();
    if ( net == null || net.type.is(KitConst.typeModbusTCPNetwork) == 0) return;
    if (index==-1) return;
    MbTCP.pingDevice(index);
  }
  
  public float getAnalogValue(int network, int device, int point)
  {
    return MbTCP.getAnalogValue(device, point);
  }
  
  public int getException(int network, int device, int point)
  {
    return MbTCP.getReadException(device, point);
  }
  
  public int getWriteException(int network, int device, int point)
  {
    return MbTCP.getWriteException(device, point);
  }
  
  public byte getBooleanValue(int network, int device, int point)
  {
    // Any nonzero driver value is normalized to 1.
    return MbTCP.getBooleanValue(device, point)==0? (byte) 0:(byte) 1;
  }
  
  public int setWriteInteger (int network, int deviceIndex, int point, int type, int data)
  {
    return MbTCP.setWriteInteger(deviceIndex, point, type, data);
  }
  public int setWriteFloat (int network, int deviceIndex, int point, int type, float data)
  {
    return MbTCP.setWriteFloat(deviceIndex, point, type, data);
  }
  
  public void stop()
  {
    if(net == null) net = (ModbusTCPNetwork)getModbusNetwork();
    // The driver is released only if this device was registered under a TCP network; super.stop
    // still runs in every case.
    if((net != null) && net.type.is(KitConst.typeModbusTCPNetwork) != 0 && (index != -1))
    {
      MbTCP.enableDevice(index, 0);
      MbTCP.unregisterDevice(index);
    }
    super.stop();
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusTCPDevice;
    pingAddress = 0;
    pingRegisterType = 0;
    pingDataType = 0;
    // Address buffer capacity is 16, filled with the default address string; port defaults to 502.
    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.str34);
    port = 502;
    ipAddr._iInit();
  }
}
