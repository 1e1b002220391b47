/*
 * Runs a Modbus slave over a serial port. start registers the network with the native library,
 * pushes byte order, port settings, serial id, debug mode and comm-lost interval, then claims the
 * shared SerialService if the network is enabled. The ownsSerial flag records that this network
 * opened the service, so stop and a disable in changed release it only while this network holds
 * it. While registered, changed resends settings and execute polls the native comm-lost state each
 * cycle.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGSerial.SerialService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusSlaveSerialNetwork extends ModbusSlaveNetwork
{
  public static int CLOSE = 0;
  public static int OPEN = 0;
  public static StrRef parityRange;
  public static StrRef baudRange;
  public static StrRef stopBitRange;
  public static StrRef dataBitRange;
  public int port;
  public int baudrate;
  public byte databits;
  public byte stopbits;
  public byte parity;
  public byte interCharDelay;
  public int serialId;
  /**
   * True only between this network claiming the SerialService, by setting its status to 1 and its
   * owner to this name, and releasing it.
   */
  private boolean ownsSerial;

  /**
   * Looks the service up again on every call and can return null when no service is found, so
   * callers check for null before using it.
   */
  public SerialService getSerialService()
  {
    return (SerialService)Sys.app.lookupService(teltaria.vm.easyioFGSerial.KitConst.typeSerialService);
  }

  public void start()
  {
    super.start();

    setFaultCause(KitConst.str0);

    // The registration result is stored through the index slot; -1 means the network could not be
    // registered, and start faults and returns right after.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_index, MbSlave.registerSerialNetwork(this.id & 0xFFFF));

    if (this.index == -1)
    {
      setFault(KitConst.str3);
      return;
    }

    this.version.copyFromStr(MbSlave.getVersion());
    // Status is 0 when enabled and 3 when disabled.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, this.enable != 0 ? 0 : 3);

    // Settings are pushed before serial is enabled below, so the port opens with this
    // configuration.
    MbSlave.setByteOrder(this.index, this.longByteOrder3210 != 0 ? 1 : 0, this.floatByteOrder3210 != 0 ? 1 : 0);
    MbSlave.setCommPort(this.index, this.baudrate, this.databits & 0xFF, this.stopbits & 0xFF, this.parity & 0xFF, this.interCharDelay & 0xFF);
    MbSlave.setSerialId(this.index, this.serialId);
    MbSlave.setSerialDebugMode(this.debugMode != 0 ? 1 : 0);
    MbSlave.setCommLostInterval(this.commLostInterval);

    if (this.enable != 0)
    {
      if (getSerialService() == null)
      {
        setFault(KitConst.str4);
        return;
      }
      // Only a service that is not yet open is claimed; one that is already open counts as held
      // elsewhere, and the network faults.
      if (getSerialService().isOpen() == 0)
      {
        MbSlave.enableSerial(this.index, 1);

        // Marks the service open and records this network's name as owner, then sets ownsSerial so
        // stop knows to release it.
        getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 1);

        getSerialService().owner.copyFromStr(this.name);
        ownsSerial = true;
        setOk();
      } else {
        setFault(KitConst.str5);
      }
    }
  }

  public void stop()
  {
    // Disables before unregistering, and releases the serial service only if this network holds it
    // and it reports open.
    if (this.index != -1)
    {
      MbSlave.enableSerial(this.index, 0);

      MbSlave.unregisterSerialNetwork(this.index);

      // With no service left there is nothing to release, so only the flag is cleared before the
      // parent stops.
      if (getSerialService() == null)
      {
        ownsSerial = false;
        super.stop();
        return;
      }
      if (ownsSerial && getSerialService().isOpen() != 0)
      {
        getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 0);

        getSerialService().owner.copyFromStr(KitConst.str0);
        ownsSerial = false;
      }
    }
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (this.index != -1)
    {
      // Enabling repeats start's claim. Disabling acts only when the service reports open: it sets
      // status 3 whoever owns the service, but releases the service only when this network owns
      // it.
      if (slot.name == KitConst.str6)
      {
        if (getSerialService() == null)
        {
          setFault(KitConst.str7);
          return;
        }

        if (this.enable != 0)
        {
          if (getSerialService().isOpen() == 0)
          {
            MbSlave.enableSerial(this.index, 1);

            getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 1);

            getSerialService().owner.copyFromStr(this.name);
            ownsSerial = true;
            setOk();
          } else {
            setFault(KitConst.str5);
          }

        }
        else if (getSerialService().isOpen() != 0)
        {
          MbSlave.enableSerial(this.index, 0);

          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 3);

          if (ownsSerial)
          {
            getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 0);

            getSerialService().owner.copyFromStr(KitConst.str0);
            ownsSerial = false;
          }
        }

      }
      else if ((slot.name == KitConst.str8) || (slot.name == KitConst.str9))
      {
        MbSlave.setByteOrder(this.index, this.longByteOrder3210 != 0 ? 1 : 0, this.floatByteOrder3210 != 0 ? 1 : 0);
      }
      else if ((slot.name == KitConst.str10) || (slot.name == KitConst.str11) || (slot.name == KitConst.str12) || (slot.name == KitConst.str13) || (slot.name == KitConst.str22))
      {
        MbSlave.setCommPort(this.index, this.baudrate, this.databits & 0xFF, this.stopbits & 0xFF, this.parity & 0xFF, this.interCharDelay & 0xFF);
      }
      else if (slot.name == KitConst.str14)
      {
        MbSlave.setSerialId(this.index, this.serialId);
      }
      else if (slot.name == KitConst.str15)
      {
        MbSlave.setSerialDebugMode(this.debugMode != 0 ? 1 : 0);
      }
      else if (slot.name == KitConst.str16)
      {
        MbSlave.setCommLostInterval(this.commLostInterval);
      }
    }
  }

  public void execute()
  {
    super.execute();

    if (this.index != -1)
    {
      // Each cycle the native comm-lost state is published as a boolean, with any non-zero value
      // becoming true.
      setBool(KitConst.slotModbusSlaveNetwork_commLostState, MbSlave.getSerialCommLostState() == 0 ? (byte)0 : (byte)1);
    }
  }
  /**
   * Defaults are set after the parent's init so they override it; they reach the native side
   * unchanged at start.
   */
  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeModbusSlaveSerialNetwork;
    this.port = 2;
    this.baudrate = 4;
    this.databits = 1;
    this.stopbits = 0;
    this.parity = 2;
    this.interCharDelay = 1;
    this.serialId = 1; }

}
