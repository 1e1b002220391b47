/*
 * Runs a serial request and response cycle through the app's SerialService. start and a set enable
 * slot open the port, while stop and clearing enable close it. A change to baudrate, databits,
 * stopbits or parity closes the port and opens it again. While the port is open and poll is set,
 * execute runs two states: state 0 waits for pollTicks and then writes the fixed frame from
 * assignedData, and state 1 reads into inBuf until a reply arrives or respTicks passes. setRequest
 * and getResponse perform one write or one read on demand. status is written as 0 on open, 2 when
 * the service is missing or opening fails, and 3 when disabled or closed.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SerialTest extends Component
{
  public static StrRef statusRange;
  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;

  public int status;
  public byte enable;
  public byte trace;

  public int port;
  public int baudrate;
  public byte databits;
  public byte stopbits;
  public byte parity;

  public long requestTimeout;
  public long pollInterval;

  public Buf outBuf = new Buf();

  public BufOutStream outBufOut = new BufOutStream();

  public Buf inBuf = new Buf();

  public byte poll;

  public byte serviceStart;
  public byte commOpen;
  public int state;
  public long respTicks;
  public long pollTicks;

  public static int OK;
  public static int DOWN;
  public static int FAULT;
  public static int DISABLED;

  public static int MAX_BUF_SIZE;
  public static int STATE_POLL;
  public static int STATE_WAIT;
  public static byte DEBUG_TX;
  public static byte DEBUG_RX;


  /**
   * Returns the current ticks divided down to milliseconds.
   */
  public static long getTick()
  {
    // Example: 1,500,000,000 ticks divide to 1500. requestTimeout and pollInterval are added to
    // this value, so they are in the same unit.
    long ticks = Sys_n.ticks(Sys.context) / 1000000;
    return ticks;
  }


  public SerialService getSerialService()
  {
    // The service is looked up again on every call and is null when the app has none. openComm,
    // closeComm, changed and setPoll check for that.
    return (SerialService) Sys.app.lookupService(KitConst.typeSerialService);
  }


  public void start()
  {
    super.start();
    if (getSerialService() == null)
    {
      // With no service and enable set, openComm returns at once, so status stays 2. With enable
      // clear, status becomes 3 below.
      setInt(KitConst.slotSerialTest_status, 2);

    }
    if (enable != 0)
    {
      openComm();
    }
    else
    {
      setInt(KitConst.slotSerialTest_status, 3);
    }

    Sys.out.print(KitConst.str2).printBool(commOpen).nl();

    // changed does nothing until this flag is set, so slot edits made before start do not open or
    // close the port.
    serviceStart = 1;
  }

  public void stop()
  {
    super.stop();
    closeComm();
    Sys.out.print(KitConst.str3).printBool(commOpen).nl();

    // Clearing the flag after closing stops later slot changes from reopening the port.
    serviceStart = 0;
  }

  public void openComm()
  {
    if (getSerialService() == null)
    { return; }

    // commOpen records that this component opened the port. If the service already reports the
    // port open, it is not opened again and status becomes 2.
    if (commOpen == 0)
    {
      if (getSerialService().isOpen() == 0)
      {
          // The masks turn the byte settings into ints from 0 to 255, and name is passed as the
          // owner tag the service stores.
          byte open = getSerialService().open(name,baudrate,databits & 0xFF, stopbits & 0xFF, parity & 0xFF);
          if (open!= 0)
          {
            // Trace is sent right after a successful open because SerialService.trace does nothing
            // and returns -1 while the port is closed.
            getSerialService().trace(trace);
            setInt(KitConst.slotSerialTest_status, 0);
            commOpen = 1;
          }
          else
          {
            setInt(KitConst.slotSerialTest_status, 2);
          }
      }
      else{
        setInt(KitConst.slotSerialTest_status, 2);
      }
    }

  }

  public void closeComm()
  {
    if (getSerialService() == null)
    { return; }

    // Closes only a port this component opened. If the close fails, commOpen stays 1 and status is
    // left unchanged.
    if ((commOpen != 0) && (getSerialService().isOpen() != 0))
    {
      byte close = getSerialService().close();
      if (close != 0)
      {
        setInt(KitConst.slotSerialTest_status, 3);
        commOpen = 0;
      }
    }

  }

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);

    if (serviceStart != 0)
    {
      if (slot.name == KitConst.str4)
      {
        // Status is set before the open or close call, so openComm and closeComm can still
        // overwrite it with their own outcome, for example 2 when opening fails.
        setInt(KitConst.slotSerialTest_status, enable != 0 ? 0 : 3);

        if (enable != 0) { openComm(); } else { closeComm(); }

        Sys.out.print(KitConst.str5).print(name).print(KitConst.str6).printBool(commOpen).nl();
      }
      else if ((slot.name == KitConst.str7) || (slot.name == KitConst.str8) || (slot.name == KitConst.str9) || (slot.name == KitConst.str10))
      {
        // port settings changed: reopen with the new parameters
        if (enable != 0) {
          // closeComm does nothing if the port is not open, so in that case this is just an open.
          closeComm();
          openComm();
        }

        Sys.out.print(KitConst.str11).printBool(commOpen).nl();
      }
      else if (slot.name == KitConst.str12)
      {
        if (getSerialService() != null) { getSerialService().trace(trace); }
      }
    }


  }

  /**
   * Fills outBuf with the fixed request frame.
   */
  public void assignedData()
  {
    // outBufOut was given outBuf in _iInit, and the frame is sent from outBuf, so both are cleared
    // before the 14 bytes are written.
    outBuf.clear();
    outBufOut.buf.clear();
    outBufOut.write(0xA5);
    outBufOut.write(0x5A);
    outBufOut.write(0xAB);
    outBufOut.write(0xC0);
    outBufOut.write(0x00);
    outBufOut.write(0x00);
    outBufOut.write(0x00);
    outBufOut.write(0x00);
    outBufOut.write(0xFF);
    outBufOut.write(0x84);
    outBufOut.write(0x3E);
    outBufOut.write(0x00);
    outBufOut.write(0xAA);
    outBufOut.write(0xD6);
  }


  public void execute()
  {
    super.execute();
    // state, pollTicks and respTicks carry over between execute calls, so each call advances the
    // cycle by at most one step.
    if ((commOpen != 0) && (poll != 0))
    {
      switch (state) {
        // poll: send a request once the poll interval has passed
        case 0:
          if (getTick() > pollTicks)
          {
            assignedData();
            // The service buffers are flushed before each request and inBuf is emptied after it.
            // For example, with requestTimeout 500 and getTick at 1000, respTicks becomes 1500.
            getSerialService().flush();
            debugPrint((byte) 1, outBuf.bytes, (outBuf.size & 0xFFFF));
            getSerialService().writeBytes(outBuf.bytes,0,(outBuf.size & 0xFFFF));
            inBuf.clear();
            respTicks = getTick() + requestTimeout;
            state = 1;
          }
          break;

        // wait: read the response until it arrives or the request times out
        case 1:
          // Reads at most 128 bytes, the capacity inBuf gets in _iInit. The count is stored as a
          // short and read back masked with 0xFFFF.
          inBuf.size = (short) getSerialService().readBytes(inBuf.bytes,0, 128);
          // The timeout is checked before the data, so bytes read after respTicks are not printed.
          // pollTicks is not advanced, so the next request goes out on the next execute.
          if (getTick() > respTicks)
          {
            Sys.out.print(KitConst.str13).nl();
            state = 0;
          }
          else if ((inBuf.size & 0xFFFF) > 0)
          {
            debugPrint((byte) 0, inBuf.bytes, (inBuf.size & 0xFFFF));
            // Example: a reply seen at tick 1200 with pollInterval 500 delays the next request
            // until after tick 1700.
            pollTicks = getTick() + pollInterval;
            state = 0;
          }
          break;
      }
    }
  }

  public void setRequest()
  {
    // commOpen is set only after a successful open through the service, so it stands in for the
    // null check here.
    if (commOpen == 0)
    { return; }

    assignedData();
    getSerialService().flush();
    debugPrint((byte) 1, outBuf.bytes, (outBuf.size & 0xFFFF));
    getSerialService().writeBytes(outBuf.bytes, 0, (outBuf.size & 0xFFFF));
  }

  public void getResponse()
  {
    if (commOpen == 0)
    { return; }

    inBuf.size = (short) getSerialService().readBytes(inBuf.bytes,0, 128);

    if ((inBuf.size & 0xFFFF) > 0)
    {
      debugPrint((byte) 0, inBuf.bytes, (inBuf.size & 0xFFFF));
    }
    else
    {
      Sys.out.print(KitConst.str14).nl();
    }
  }

  public void setPoll(byte bool)
  {
    // Flushes only when the value actually changes. Turning polling on always restarts the cycle
    // at state 0, even when it was already on.
    if (poll != bool)
    {
      if (getSerialService() != null) { getSerialService().flush(); }
      poll = bool;
    }

    if (poll != 0)
    {
      state = 0;
    }
  }

  /**
   * A nonzero mode prints the TX prefix and 0 prints the RX prefix. A space precedes every fourth
   * byte, and every sixteenth byte also starts a new line with the row prefix. For example, with
   * 20 bytes, spaces come before bytes 4, 8, 12 and 16, and a newline plus the row prefix also
   * comes before byte 16.
   */
  public void debugPrint(byte mode, byte[] bytes, int size)
  {
    if (mode != 0) { Sys.out.print(KitConst.str15); }
    else { Sys.out.print(KitConst.str16); }

    int column = 0;
    int row = 0;

    for(int i = 0; i < size; ++i)
    {
      if (i > 0)
      {
        if (++column >= 4) { column = 0; Sys.out.print(KitConst.str17); row++; }
        if (row >= 4) { row = 0; Sys.out.print(KitConst.str18); Sys.out.print(KitConst.str19); }
      }

      // Values up to 0x0F get a leading 0 so every byte prints as two characters.
      if ((bytes[i] & 0xFF) <= 0x0F) { Sys.out.print(KitConst.str20); }
      Sys.out.printHex(bytes[i] & 0xFF);
    }

    Sys.out.print(KitConst.str18);

  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeSerialTest;
    status = 0;
    enable = 0;
    trace = 0;

    port = 2;
    // These setting values are passed to SerialService.open unchanged, after masking to 0 to 255.
    baudrate = 3;
    databits = 3;
    stopbits = 0;
    parity = 0;

    // Both times default to 500 in getTick units.
    requestTimeout = 500;
    pollInterval = 500;

    // Both buffers hold 128 bytes, the same length that execute and getResponse pass as the read
    // size.
    outBuf._iInit(128);
    outBufOut._iInit(outBuf);

    inBuf._iInit(128);
    poll = 0;

    serviceStart = 0;
    commOpen = 0;
    state = 0;
    respTicks = 0;
    pollTicks = 0;
  }
}
