/*
 * Runs a Modbus slave over a serial line. start registers the network with MbSvr and pushes byte
 * order, comm port and serial id settings; if enabled, it then claims the shared serial service by
 * setting its status and writing this network's name as owner. changed re-sends only the setting
 * group whose slot was edited, and claims or releases the port when enable flips. stop disables
 * and unregisters with MbSvr and releases the port. The ownsPort flag, used by all three, lets a
 * network release the serial service only if it was the one that claimed it.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGSerial.SerialService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusSlaveSerialNetwork extends ModbusSlaveNetwork
{
  /**
   * Looks the service up on every call and may return null, so start, changed and stop each check
   * for null before using it.
   */
  public SerialService getSerialService()
  {
    return (SerialService)Sys.app.lookupService(teltaria.vm.easyioFGSerial.KitConst.typeSerialService);
  }

  public void start()
  {
    super.start();

    // Only the low 16 bits of id are passed, e.g. 70000 becomes 4464; the returned value is stored
    // through the index slot and read back as index below.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_index, MbSvr.registerSerialNetwork(id & 0xffff));

    // A result of -1 ends startup with status 2 before any settings reach MbSvr; stop and changed
    // skip their MbSvr calls in that case.
    if (index == -1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      return;
    }

    super.version.copyFromStr(MbSvr.getVersion());
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, enable != 0 ? 0 : 3);
    MbSvr.setByteOrder(index, super.longByteOrder3210 != 0 ? 1 : 0, super.floatByteOrder3210 != 0 ? 1 : 0);
    // The byte fields are masked to 0..255, so a negative byte such as -1 reaches MbSvr as 255.
    MbSvr.setCommPort(index, baudrate, databits & 0x0ff, stopbits & 0x0ff, parity & 0x0ff);
    MbSvr.setSerialId(index, serialId);

    if (enable != 0)
    {
      if (getSerialService() == null)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
        return;
      }

      // claim the serial port only if no other network holds it
      if (getSerialService().isOpen() == 0)
      {
        // Enabling MbSvr serial, setting service status 1, recording the owner name and setting
        // ownsPort happen together; stop and the disable branch of changed undo them.
        MbSvr.enableSerial(index, 1);
        getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 1);
        getSerialService().owner.copyFromStr(name);
        ownsPort = true;
      }
      else
      {
        // The port is already open, so this network stays registered but reports status 2 without
        // enabling serial.
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      }
    }
  }

  public void stop()
  {
    if (index != -1)
    {
      MbSvr.enableSerial(index, 0);
      MbSvr.unregisterSerialNetwork(index);

      // Service status and owner are cleared only by the network that set ownsPort, so a port
      // claimed by another network is left alone.
      if (getSerialService() != null && ownsPort && getSerialService().isOpen() != 0)
      {
        getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 0);
        getSerialService().owner.copyFromStr(KitConst.str0);
      }
      ownsPort = false;
    }
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (index != -1)
    {
      // Slot names are compared by reference against the KitConst strings, and each branch
      // re-sends only the settings group that slot belongs to.
      if (slot.name == KitConst.str1) //enable
      {
        if (getSerialService() == null)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
          return;
        }

        if (enable != 0)
        {
          if (getSerialService().isOpen() == 0)
          {
            MbSvr.enableSerial(index, 1);
            getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 1);
            getSerialService().owner.copyFromStr(name);
            ownsPort = true;
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
          }
          else
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
          }
        }
        else
        {
          // Disabling acts only while the service reports open; status 3 is the same value start
          // sets when enable is 0, and the port is freed only if this network owns it.
          if (getSerialService().isOpen() != 0)
          {
            MbSvr.enableSerial(index, 0);
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
            if (ownsPort)
            {
              getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 0);
              getSerialService().owner.copyFromStr(KitConst.str0);
              ownsPort = false;
            }
          }
        }
      }
      else if (slot.name == KitConst.str2) //longByteOrder3210
      {
        // Both byte-order flags are always sent as a pair, so a change to either slot re-sends
        // both.
        MbSvr.setByteOrder(index, super.longByteOrder3210 != 0 ? 1 : 0, super.floatByteOrder3210 != 0 ? 1 : 0);
      }
      else if (slot.name == KitConst.str3) //floatByteOrder3210
      {
        MbSvr.setByteOrder(index, super.longByteOrder3210 != 0 ? 1 : 0, super.floatByteOrder3210 != 0 ? 1 : 0);
      }
      else if (slot.name == KitConst.str4) //baudrate
      {
        // Any of the four framing slots re-sends the whole comm setting, using the same masking as
        // start.
        MbSvr.setCommPort(index, baudrate, databits & 0x0ff, stopbits & 0x0ff, parity & 0x0ff);
      }
      else if (slot.name == KitConst.str5) //databits
      {
        MbSvr.setCommPort(index, baudrate, databits & 0x0ff, stopbits & 0x0ff, parity & 0x0ff);
      }
      else if (slot.name == KitConst.str6) //stopbits
      {
        MbSvr.setCommPort(index, baudrate, databits & 0x0ff, stopbits & 0x0ff, parity & 0x0ff);
      }
      else if (slot.name == KitConst.str7) //parity
      {
        MbSvr.setCommPort(index, baudrate, databits & 0x0ff, stopbits & 0x0ff, parity & 0x0ff);
      }
      else if (slot.name == KitConst.str8) //serialId
      {
        MbSvr.setSerialId(index, serialId);
      }
    }
  }

  public void _iInit()
  {
    // The base initialisation runs first, so the type and serial defaults below are assigned after
    // it.
    super._iInit();
    type = KitConst.typeModbusSlaveSerialNetwork;
    port = 2; //n2, rs485serial
    baudrate = 4; //baud_1152;
    databits = 1; //8bit
    stopbits = 0; //1bit
    parity = 2; //even
    serialId = 1;
  }

  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;

  public int port;
  /**
   * True only from when this network claims the serial service until it releases it; it guards the
   * release in stop and changed.
   */
  private boolean ownsPort;
  public static int CLOSE;
  public static int OPEN;
  public int baudrate;
  public byte databits;
  public byte stopbits;
  public byte parity;
  public int serialId; //modbus serial id
}
