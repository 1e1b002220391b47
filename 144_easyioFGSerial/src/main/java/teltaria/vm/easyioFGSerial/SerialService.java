/*
 * Tracks whether the single serial port is open in status, where 0 means closed and 1 means open,
 * and checks it before every FgSerialPort call. open and close act only from the opposite state.
 * They map the port result, where 0 means success, to the new status and record or clear the owner
 * tag. Read, write, trace and flush return -1 while the port is closed and otherwise pass the
 * port's result through.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Service;

public class SerialService extends Service
{
  public static StrRef statusRange;

  public Buf description = new Buf();
  public int status;
  public Buf owner = new Buf();
  public static int CLOSE;
  public static int OPEN;

  public byte isOpen()
  {
    if (status == 1)
    {
      return 1;
    }
    else
    {
      return 0;
    }
  }

  /**
   * Open COM port.
   *
   * @param tag comm owner
   */
  public byte open(StrRef tag, int baudrate, int databits, int stopbits, int parity)
  {

    // Opens only from the closed state. It returns 1 only when the port opened.
    if (status == 0)
    {
      int openResponse = FgSerialPort.open(baudrate, databits, stopbits,parity);
      // A zero result means success. For example, a port result of 0 sets status 1, stores tag as
      // owner and returns 1, while any other value leaves status 0 and returns 0. The check below
      // reads status back, so it relies on setInt having stored the value.
      setInt(KitConst.slotSerialService_status, ((openResponse != 0) ? 0 : 1));
      if (status == 1)
      {
        owner.copyFromStr(tag);
      }
      return (byte)(status == 1 ? 1 : 0);
    }
    else {
      return 0;
    }

  }

  /**
   * Close COM port.
   */
  public byte close()
  {
    if (status == 1)
    {
      int openResponse = FgSerialPort.close();
      // This mirrors open: a 0 from the port gives status 0 and resets the owner to str0, while
      // any other result keeps status 1 and the method returns 0.
      setInt(KitConst.slotSerialService_status, (openResponse != 0) ? 1 : 0);
      if (status == 0)
      {
        owner.copyFromStr(KitConst.str0);
      }
      return (byte)(status == 0 ? 1 : 0);
    }
    else {
      return 0;
    }
  }

  /**
   * Read from buffer.
   */
  public int readBytes(byte[] bytes, int start, int size)
  {
    // Returning -1 while closed keeps "not open" apart from a real byte count of 0.
    if (status == 1)
    {
      int readBytes = FgSerialPort.readBytes(bytes,start,size);
      return readBytes;
    }
    else {return -1;}

  }

  /**
   * Write to buffer.
   */
  public int writeBytes(byte[] bytes, int start, int size)
  {
    if (status == 1)
    {
      int writeBytes = FgSerialPort.writeBytes(bytes,start,size);
      return writeBytes;
    }
    else {return -1;}

  }

  /**
   * Enable or disable debug trace.
   */
  public int trace(byte debug)
  {
    if (status == 1)
    {
      return FgSerialPort.trace(debug);
    }
    else {return -1;}

  }

  /**
   * Flush all buffer.
   */
  public int flush()
  {
    if (status == 1)
    {
      return FgSerialPort.flush();
    }
    else {return -1;}
  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeSerialService;
    // description is sized to 33 and owner to 16. Because status starts at 0, the first open call
    // goes through to the port.
    description._iInit(33);
    description.copyFromStr(KitConst.str1);
    status = 0;
    owner._iInit(16);
    owner.copyFromStr(KitConst.str0);
  }
}
