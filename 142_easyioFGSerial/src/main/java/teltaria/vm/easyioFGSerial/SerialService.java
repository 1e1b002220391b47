/*
 * A service that keeps the serial port's open state in status (1 open, 0 closed) and the name of
 * the opener in owner. open and close call FgSerialPort and set status through the status slot,
 * then update owner. readBytes and writeBytes pass through to the port only while status is 1, and
 * otherwise return -1. _iInit must run before use because it sizes the description and owner
 * buffers.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;

public class SerialService
  extends Service
{
  // status 1 = open, 0 = closed
  public byte isOpen()
  {
    // Any status other than 1 reads as closed.
    return (byte)(status == 1 ? 1 : 0);

  }



  public byte open(StrRef driver, int baudrate, int databits, int stopbits, int parity )
  {
    // guard precondition
    if ((status != 0) == (0==0))
    {
      return 0;
    }

    // The driver returns 0 on success, so a result of 0 gives status 1 and any other result gives
    // status 0. For example, if the driver returns 5, status becomes 0 and the method returns 0.
    setInt(KitConst.slotSerialService_status, ((FgSerialPort.open(baudrate,databits,stopbits,parity)==0) == (0==0) ? 1 : 0));
    if ((status == 1) == (0==0))
    {
      // owner records the driver argument only on success; SerialTest passes its component name,
      // and owner holds 16 bytes.
      owner.copyFromStr(driver);
    }
        return (byte)(status == 1 ? 1 : 0);

  }


  public byte close()
  {


    if ((status == 1) == (0==0))
    {
      // This is the inverse of open's mapping: a driver result of 0 gives status 0 (closed), and a
      // nonzero result leaves status at 1.
      setInt(KitConst.slotSerialService_status, ((FgSerialPort.close()==0) == (0!=0) ? 1 : 0));
      if ((status == 0) == (0==0))
      {
        owner.copyFromStr(KitConst.str0);
      }
            // Returns 1 only when the port ended up closed; a failed close keeps owner.
            return (byte)(status == 0 ? 1 : 0);
    }
    else
    {
      // Nothing is open to close, so it returns 0 without calling the driver.
      return 0;
    }

  }


  public int readBytes(byte[] buf, int offset, int len)
  {
    // guard precondition
    if ((status == 1) == (0!=0))
    {
      return -1;
    }

    return FgSerialPort.readBytes(buf, offset, len);
  }
  public int writeBytes(byte[] buf, int offset, int len)
  {
    // guard precondition
    if ((status == 1) == (0!=0))
    {
      return -1;
    }

    return FgSerialPort.writeBytes(buf, offset, len);
  }

  public void _iInit()
  {
    super._iInit();

    ((Component)this).type = KitConst.typeSerialService;
    // The constructor only creates the buffers; their capacities of 32 and 16 are set here.
    description._iInit(32);
    description.copyFromStr(KitConst.str1);
    status = CLOSE;
    owner._iInit(16);
    owner.copyFromStr(KitConst.str0);
  }

  public static int CLOSE;
  public static int OPEN;
  public static StrRef statusRange;
  public Buf description;
  public int status;
  public Buf owner;

  public SerialService()
  {
     description = new Buf();
     owner = new Buf();
  }
}
