package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * A component that opens the serial port through the app's SerialService and, on ping, sends a
 * fixed 8-byte request and prints the TX and RX bytes in hex. start, stop, and changes to enable
 * or a line setting drive openComm and closeComm. These keep commOpen in step with the service and
 * set status to fault (2) or disabled (3). The line settings are passed to the service as stored
 * numbers. _iInit must run before ping because it sizes the 128-byte buffers and attaches
 * outBufOut to outBuf.
 */
public class SerialTest
  extends Component
{
  public SerialService getSerialService()
  {
    // Looked up on every call; openComm and closeComm return early when it yields null.
    return (SerialService)Sys.app.lookupService(KitConst.typeSerialService);
  }


  // status values: 0 ok, 1 down, 2 fault, 3 disabled
  public void start()
  {
    super.start();
    // When enabled, a failed open lets openComm set status 2; when disabled, status becomes 3 and
    // nothing is opened.
    if ((enable != 0) == (0==0))
    {
      openComm();
    }
    else
    {
      setInt(KitConst.slotSerialTest_status, 3);
    }
    ((OutStream)Sys.out).print(KitConst.str2).printBool(commOpen).nl();
  }
  public void stop()
  {
    super.stop();
    // Closes unconditionally; closeComm itself skips if this component never opened the port.
    closeComm();
    ((OutStream)Sys.out).print(KitConst.str3).printBool(commOpen).nl();
  }

  public void openComm()
  {
    // guard precondition
    if (((getSerialService() != null) == (0!=0)))
    {
      return ;
    }

    // commOpen ^ 1 is nonzero only when commOpen is 0, so a second call after a successful open
    // does nothing.
    if (((commOpen ^ 1) != 0) == (0==0))
    {
      // A port that is already open, for example by another SerialTest, counts as a fault (2)
      // rather than being shared.
      if (((getSerialService().isOpen() ^ 1) != 0) == (0==0))
      {
        // Passes the component name as owner and each byte setting masked to 0..255; for example,
        // parity stored as 2 is sent as 2.
        if ((getSerialService().open(super.name, baudrate, (int)(databits & 0xFF), (int)(stopbits & 0xFF), (int)(parity & 0xFF)) != 0) == (0==0))
        {
          commOpen = 1;
        }
        else
        {
          setInt(KitConst.slotSerialTest_status, 2);
        }
      }
      else
      {
        setInt(KitConst.slotSerialTest_status, 2);
      }
    }
  }

  public void closeComm()
  {
    // guard precondition
    if (((getSerialService() != null) == (0!=0)))
    {
      return ;
    }

    // Only closes a port that this component opened itself.
    if ((commOpen != 0) == (0!=0))
    {
      return ;
    }

    if ((getSerialService().isOpen() != 0) == (0!=0))
    {
      return ;
    }

    // A successful close sets status to 3 (disabled) and clears commOpen; a failed close leaves
    // both as they were.
    if ((getSerialService().close() != 0) == (0==0))
    {
      setInt(KitConst.slotSerialTest_status, 3);
      commOpen = 0;
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // slot.name must be the same StrRef instance as KitConst.str4, because the comparison is by
    // reference.
    if ((slot.name == KitConst.str4) == (0==0))
    {
      // Status is reset first, to 0 when enabled or 3 when disabled; openComm may then overwrite
      // it with 2.
      setInt(KitConst.slotSerialTest_status, enable != 0 ? 0 : 3);
      if ((enable != 0) == (0==0))
      {
        openComm();
      }
      else
      {
        closeComm();
      }
            ((OutStream)Sys.out).print(KitConst.str5).print(super.name).print(KitConst.str6).printBool(commOpen).nl();
    }
    else
      if ((slot.name == KitConst.str7) == (0==0) ||
      (slot.name == KitConst.str8) == (0==0) ||
      (slot.name == KitConst.str9) == (0==0) ||
      (slot.name == KitConst.str10) == (0==0))
    {
      // New line settings take effect only by closing and reopening, and only while enabled.
      if ((enable != 0) == (0==0))
      {
        closeComm();
        openComm();
      }
      ((OutStream)Sys.out).print(KitConst.str11).printBool(commOpen).nl();
    }
  }
  public void ping()
  {
    // guard precondition
    if ((commOpen != 0) == (0!=0))
    {
      // Does nothing unless this component opened the port.
      return ;
    }

    int i;
    int len;
    int res2;
    // outBufOut was attached to outBuf in _iInit; both are cleared so the request starts at index
    // 0 and size counts only these 8 bytes.
    outBuf.clear();
    outBufOut.buf.clear();
    outBufOut.write((int)0x01);
    outBufOut.write((int)0x03);
    outBufOut.write((int)0x00);
    outBufOut.write((int)0x00);
    outBufOut.write((int)0x00);
    outBufOut.write((int)0x01);
    outBufOut.write((int)0x84);
    outBufOut.write((int)0x0A);
    // The size is masked to an unsigned 16-bit count. Any nonzero result is reported as a write
    // error and ping stops before reading.
    if ((getSerialService().writeBytes(outBuf.bytes, 0, (int)(outBuf.size & 0xFFFF)) != 0) == (0==0))
    {
      ((OutStream)Sys.out).print(KitConst.str12).nl();
      return ;
    }
    ((OutStream)Sys.out).print(KitConst.str13);
    i = 0;
    // Echoes each sent byte in hex, with ':' between bytes, so the 8 request bytes print as 8 hex
    // fields.
    while ((i < (int)(outBuf.size & 0xFFFF)) == (0==0))
    {
      if ((i > 0) == (0==0))
      {
        ((OutStream)Sys.out).print(KitConst.str14);
      }
      ((OutStream)Sys.out).print(KitConst.str0).print(Sys_n.hexStr((int)(outBuf.bytes[i] & 0xFF), Sys.context));
      ++i;
    }
    ((OutStream)Sys.out).print(KitConst.str15);
    inBuf.clear();
    i = 0;
    // Makes up to 5 read attempts. A positive count prints and stops, -1 prints an error and
    // stops, and 0 or another negative value retries. For example, reads returning 0, 0, 6 print 6
    // bytes on the third pass.
    while ((i < 5) == (0==0))
    {
      // The read length of 128 equals inBuf's capacity from _iInit, so each read fills at most the
      // whole buffer from offset 0.
      len = getSerialService().readBytes(inBuf.bytes, 0, 128);
      if ((len > 0) == (0==0))
      {
        ((OutStream)Sys.out).print(KitConst.str16);
        res2 = 0;
        while ((res2 < len) == (0==0))
        {
          if ((res2 > 0) == (0==0))
          {
            ((OutStream)Sys.out).print(KitConst.str14);
          }
          ((OutStream)Sys.out).print(KitConst.str0).print(Sys_n.hexStr((int)(inBuf.bytes[res2] & 0xFF), Sys.context));
          ++res2;
        }
        ((OutStream)Sys.out).print(KitConst.str15);
        break;
      }
      else
        if ((len == -1) == (0==0))
      {
        ((OutStream)Sys.out).print(KitConst.str17).nl();
        break;
      }
      ++i;
    }
  }

  public void _iInit()
  {
    super._iInit();

    super.type = KitConst.typeSerialTest;
    status = OK;
    // enable starts at 0, so start sets status 3 and opens nothing until enable changes. The port,
    // baudrate, databits, stopbits and parity defaults are stored codes.
    enable = 0;
    port = 2;
    baudrate = 4;
    databits = 1;
    stopbits = 0;
    parity = 2;
    // All buffers are 128 bytes, matching the read length used in ping.
    outBuf._iInit(128);
    outBufOut._iInit(outBuf);
    inBuf._iInit(128);
  }

  public static int OK;
  public static int DOWN;
  public static int FAULT;
  public static int DISABLED;
  public static StrRef statusRange;
  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;
  public int status;
  public byte enable;
  public int port;
  public int baudrate;
  public byte databits;
  public byte stopbits;
  public byte parity;

  /**
   * Set to 1 only after this component's own successful openComm, and cleared only by a successful
   * closeComm.
   */
  public byte commOpen;

  public static int MAX_BUF_SIZE;

  public Buf outBuf;
  public BufOutStream outBufOut;
  public Buf inBuf;

  public SerialTest()
  {
     outBuf = new Buf();
     outBufOut = new BufOutStream();
     inBuf = new Buf();
  }
}
