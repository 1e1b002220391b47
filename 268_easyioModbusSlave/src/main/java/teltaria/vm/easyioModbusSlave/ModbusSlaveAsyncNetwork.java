/*
 * Owns the serial port used by the slave network. A change to the str3 slot opens the port when
 * enable is 1 and closes it otherwise. A change to str4 or str5 while connected closes the port,
 * pauses and reopens it with the current settings, and stop closes it. bConnected keeps the port
 * from being opened or closed twice. The status slot reads 0 when closed or when no port is set, 1
 * when open, or the negative value that doOpen returned.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusSlaveAsyncNetwork extends ModbusSlaveNetwork
{

  public static int PORTNOTCONNECTED;

  public static int PORTOK;

  public static int PORTERROR;

  public static StrRef parityRange;

  public int status;

  public byte port;

  public int baudrate;

  public byte databit;

  public byte stopbit;

  public byte parity;

  public short turnAround;

  public short timeOut;

  public byte enable;

  public byte writeOnUp;

  public byte writeOnStart;

  public byte bConnected;

  /**
   * Does nothing unless connected; a handle of 0 or less is not passed to doClose, but the port is
   * still marked closed and status reset to 0.
   */
  public void closePort()
  {

    if (bConnected == 1)
    {

      if (portHandler > 0)
      {
        NetSerial_n.doClose(portHandler, Sys.context);
      }

      bConnected = 0;

      setInt(KitConst.slotModbusSlaveAsyncNetwork_status, 0);

    }

  }

  public void changed(Slot p)
  {
    super.changed(p);

    if (p.name == KitConst.str3)
    {

      if (enable == 1)
      {

        if (bConnected == 0)
        {

          // The port number is read as an unsigned byte; 0 means no port, so status goes to 0 and
          // nothing is opened.
          if ((port & 0xFF) < 1)
          {

            setInt(KitConst.slotModbusSlaveAsyncNetwork_status, 0);

          }
          else
          {

            portHandler = NetSerial_n.doOpen(port & 0xFF, baudrate, databit & 0xFF, stopbit & 0xFF, parity & 0xFF,
                turnAround & 0xFFFF, timeOut & 0xFFFF, Sys.context);

            // a negative handle is the open error code and is shown as status
            if (portHandler < 0)
            {

              setInt(KitConst.slotModbusSlaveAsyncNetwork_status, portHandler);

            }
            else
            {

              setInt(KitConst.slotModbusSlaveAsyncNetwork_status, 1);

              bConnected = 1;

            }

          }

        }

      }
      else
      {

        closePort();

      }

    }
    else if (((p.name == KitConst.str4) || (p.name == KitConst.str5)))
    {

      // New settings take effect only by reopening; while not connected they are simply used at
      // the next enable.
      if (bConnected != 0)
      {

        closePort();

        // This pause sits between the close and the reopen.
        Sys_n.sleep(20 * 1000000L, Sys.context);

        portHandler = NetSerial_n.doOpen(port & 0xFF, baudrate, databit & 0xFF, stopbit & 0xFF, parity & 0xFF,
            turnAround & 0xFFFF, timeOut & 0xFFFF, Sys.context);

        // A failed reopen leaves bConnected at 0, set by closePort, so a later enable can try
        // again.
        if (portHandler < 0)
        {

          setInt(KitConst.slotModbusSlaveAsyncNetwork_status, portHandler);

        }
        else
        {

          setInt(KitConst.slotModbusSlaveAsyncNetwork_status, 1);

          bConnected = 1;

        }

      }

    }

  }

  public void stop()
  {
    closePort();
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeModbusSlaveAsyncNetwork;

    // Defaults used by the first open: 19200 baud, 8 data bits, 1 stop bit, turnAround 5 and
    // timeOut 500 go to doOpen as they are, and port 0 keeps the port closed until a port number
    // is set.
    status = 0;
    port = 0;
    baudrate = 19200;
    databit = 8;
    stopbit = 1;
    parity = 2;
    turnAround = 5;
    timeOut = 500;
    enable = 0;

    writeOnUp = 1;
    writeOnStart = 1;

    bConnected = 0;
  }

}
