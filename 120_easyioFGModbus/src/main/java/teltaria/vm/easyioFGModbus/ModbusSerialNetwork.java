/*
 * Serial Modbus network that registers with the MbSerial driver and starts it. start pushes
 * timing, debug and port settings, then claims the shared SerialService by marking it open and
 * writing this network's name as owner. ownsSerial records that claim, so stop and disabling
 * release the service only when this network took it. networkStarted is set at the end of start
 * unless registration, driver start or the service lookup fails, and devices wait on it. execute
 * refreshes network status from the driver every 2000 ticks.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.easyioFGSerial.SerialService;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusSerialNetwork
  extends ModbusNetwork
{
  public static int CLOSE;
  public static int OPEN;
  
  public int port;
  public int baudrate;
  public byte databits;
  public byte stopbits;
  public byte parity;
  public int requestTimeout;
  public int interMessageDelay;
  public long updateCompTimer;
  /**
   * True only while this network has set the service status to 1 and written its name as owner.
   */
  private boolean ownsSerial;
  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;
  
  /**
   * Looked up on every call rather than cached; callers handle a null result.
   */
  public SerialService getSerialService()
  {
    App app = Sys.app;
    
    return (SerialService)app.lookupService(teltaria.vm.easyioFGSerial.KitConst.typeSerialService);
  }
  
  public void start()
  {
    super.start();
    setFaultCause(KitConst.str3);
    updateCompTimer = (FwNetwork.getTick() + 2000L);
    
    // A -1 registration returns early with networkStarted still 0, so stop does nothing and
    // execute returns immediately.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_index, MbSerial.registerNetwork(id & 0xffff));
    if (index == -1)
    {
      setFault(KitConst.str13);
      return;
    }
    int res = MbSerial.start(index);
    if (res == -1)
    {
      setFault(KitConst.str14);
      return;
    }
    version.copyFromStr(MbSerial.getVersion());
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, enable != 0 ? 0 : 3);
    
    MbSerial.setNetworkParameter(index, pingFrequency, retryCount, requestTimeout, interMessageDelay);
    
    MbSerial.setDebugMode(debugMode);
    // Byte fields are masked with 0xFF so they reach the driver as 0–255 rather than
    // sign-extended.
    MbSerial.setCommPort(index, baudrate, databits & 0xFF, parity & 0xFF, stopbits & 0xFF);
    if (enable != 0)
    {
      if (getSerialService() == null)
      {
        setFault(KitConst.str15);
        return;
      }
      // If another user holds the port open, a fault is set but networkStarted is still set, so
      // changed can try to claim it again later.
      if (getSerialService().isOpen() == 0)
      {
        MbSerial.enableNetwork(index, 1);
        getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 1);
        getSerialService().owner.copyFromStr(name);
        ownsSerial = true;
        setOk();
        resetMaxWriteTimer();
      }
      else
      {
        setFault(KitConst.str16);
      }
    }
    networkStarted = 1;
  }
  
  public void stop()
  {
    // Nothing was registered with the driver unless start completed.
    if (networkStarted == 0) {
      return;
    }
    MbSerial.stop(index);
    MbSerial.unregisterNetwork(index);
    if (getSerialService() == null) {
      return;
    }
    // The service is released only by its owner while it is still open.
    if (ownsSerial && (getSerialService().isOpen() != 0))
    {
      getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 0);
      getSerialService().owner.copyFromStr(KitConst.str3);
    }
    // Cleared whether or not a release happened, since the driver network is gone.
    ownsSerial = false;
    super.stop();
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (networkStarted == 0) {
      return;
    }
    if (slot.name == KitConst.str1)
    {
      if (getSerialService() == null)
      {
        setFault(KitConst.str17);
        return;
      }
      // Enabling claims a closed port. Disabling an open port turns off the driver network and
      // sets status 3, but resets the service only if this network owns it.
      if (enable != 0)
      {
        if (getSerialService().isOpen() == 0)
        {
          MbSerial.enableNetwork(index, 1);
          getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 1);
          getSerialService().owner.copyFromStr(name);
          ownsSerial = true;
          setOk();
        }
        else
        {
          setFault(KitConst.str16);
        }
      }
      else if (getSerialService().isOpen() != 0)
      {
        MbSerial.enableNetwork(index, 0);
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 3);
        if (ownsSerial)
        {
          getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 0);
          getSerialService().owner.copyFromStr(KitConst.str3);
          ownsSerial = false;
        }
      }
    }
    else if ((slot.name == KitConst.str18) || (slot.name == KitConst.str19) || (slot.name == KitConst.str20) || (slot.name == KitConst.str21))
    {
      MbSerial.setNetworkParameter(index, pingFrequency, retryCount, requestTimeout, interMessageDelay);
    }
    else if ((slot.name == KitConst.str22) || (slot.name == KitConst.str23) || (slot.name == KitConst.str24) || (slot.name == KitConst.str25))
    {
      MbSerial.setCommPort(index, baudrate, databits & 0xFF, parity & 0xFF, stopbits & 0xFF);
    }
    else if (slot.name == KitConst.str26)
    {
      MbSerial.setDebugMode(debugMode);
    }
  }
  
  public void execute()
  {
    // Nothing is polled while disabled or before start completes.
    if ((enable == 0) || (networkStarted == 0)) {
      return;
    }
    if (FwNetwork.getTick() > updateCompTimer)
    {
      updateCompTimer = (FwNetwork.getTick() + 2000L);
      // Driver comm status 1 gives network status 0, any other value 1; for example, a driver
      // value of 2 gives status 1. checkMaxWriteTime runs only at status 0.
      if (MbSerial.getCommStatus(index) == 1) {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);
      } else {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 1);
      }
      if (status == 0) {
        checkMaxWriteTime();
      }
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSerialNetwork;
    // These defaults are passed unchanged to setNetworkParameter and setCommPort when start runs.
    interMessageDelay = 50;
    requestTimeout = 500;
    port = 2;
    baudrate = 4;
    databits = 3;
    stopbits = 0;
    parity = 2;
  }
}
