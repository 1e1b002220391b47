/*
 * Drives a serial port through the app's serial service and can poll a device on a timer. start,
 * stop and changed open or close the port to follow enable and the line settings, and record the
 * outcome in the status slot and in commOpen. When commOpen and enablePolled are both set, execute
 * runs a two-state cycle: it sends a fixed request, then reads until a reply arrives or
 * requestTimeout passes. setRequest and getResponse do a single send or a single read by hand.
 * Byte fields act as 0/1 flags.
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

public class SerialTest
  extends Component
{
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
  public long requestTimeout;
  public byte serviceStart;
  public byte commOpen;
  public static int MAX_BUF_SIZE;
  public Buf outBuf = new Buf();
  public BufOutStream outBufOut = new BufOutStream();
  public Buf inBuf = new Buf();
  public byte enablePolled;
  public long polledTimer;
  public int requestState;
  public long waitTimer;
  public byte response;
  
  /**
   * The service is looked up again on every call. openComm and closeComm check the result for
   * null, and the send and read paths run only while commOpen is set, which openComm sets only
   * after it has found a service.
   */
  public SerialService getSerialService()
  {
    return (SerialService)Sys.app.lookupService(KitConst.typeSerialService);
  }
  
  /**
   * Divides the VM tick count by one million; requestTimeout and the 5000 poll interval are
   * counted in these units.
   */
  public static long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  public void start()
  {
    super.start();
    if (this.enable != 0) {
      openComm();
    } else {
      // status 3: disabled
      setInt(KitConst.slotSerialTest_status, 3);
    }
    ((OutStream)Sys.out).print(KitConst.startOpenCommStr).printBool(this.commOpen).nl();
    // changed reacts only once this flag is set, so slot values loaded before start do not open
    // the port.
    this.serviceStart = 1;
  }
  
  public void stop()
  {
    super.stop();
    closeComm();
    ((OutStream)Sys.out).print(KitConst.stopCloseCommStr).printBool(this.commOpen).nl();
    // Cleared so that later slot changes no longer reopen the port.
    this.serviceStart = 0;
  }
  
  public void openComm()
  {
    if ((getSerialService() != null ? 0 : 1) != 0) {
      return;
    }
    // Acts only while commOpen is 0. If the service reports a port already open, the attempt
    // counts as a failure (status 2) and commOpen stays 0.
    if ((this.commOpen ^ 0x1) != 0) {
      if ((getSerialService().isOpen() ^ 0x1) != 0)
      {
        // The three line settings are passed as unsigned values by masking them with 0xFF.
        if (getSerialService().open(this.name, this.baudrate, this.databits & 0xFF, this.stopbits & 0xFF, this.parity & 0xFF) != 0)
        {
          setInt(KitConst.slotSerialTest_status, 0);
          this.commOpen = 1;
        }
        else
        {
          setInt(KitConst.slotSerialTest_status, 2);
        }
      }
      else {
        setInt(KitConst.slotSerialTest_status, 2);
      }
    }
  }
  
  public void closeComm()
  {
    if ((getSerialService() != null ? 0 : 1) != 0) {
      return;
    }
    // All three checks must pass; if close fails, commOpen stays 1 and status is left unchanged.
    if ((this.commOpen != 0) && 
      (getSerialService().isOpen() != 0) && 
      (getSerialService().close() != 0))
    {
      setInt(KitConst.slotSerialTest_status, 3);
      this.commOpen = 0;
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (this.serviceStart != 0)
    {
      // Slot names are compared by reference with the KitConst strings.
      if ((slot.name != KitConst.enableStr ? 0 : 1) != 0)
      {
        // Status is set before the open attempt, so a failed open then overwrites this 0 with 2.
        setInt(KitConst.slotSerialTest_status, this.enable != 0 ? 0 : 3);
        if (this.enable != 0) {
          openComm();
        } else {
          closeComm();
        }
        ((OutStream)Sys.out).print(KitConst.changeOpenCommStr).print(this.name).print(KitConst.separatorStr).printBool(this.commOpen).nl();
      }
      else if (((slot.name != KitConst.baudrateStr ? 0 : 1) != 0) || ((slot.name != KitConst.databitsStr ? 0 : 1) != 0) || ((slot.name != KitConst.stopbitsStr ? 0 : 1) != 0) || ((slot.name != KitConst.parityStr ? 0 : 1) != 0))
      {
        // Close must come first, because openComm does nothing while commOpen is still 1.
        if (this.enable != 0) {
          closeComm();
          openComm();
        }
        ((OutStream)Sys.out).print(KitConst.parameterOpenCommStr).printBool(this.commOpen).nl();
      }
    }
  }
  
  public byte isPolledExpired()
  {
    // The comparison is strict: with polledTimer at 25000, this returns 1 only from tick 25001 on.
    if ((getTick() <= this.polledTimer ? 0 : 1) != 0) {
      return 1;
    }
    return 0;
  }
  
  public void resetPolledTimer()
  {
    // Example: a reset at tick 20000 makes the next poll due after 25000.
    this.polledTimer = (getTick() + 5000L);
  }
  
  public void resetTimeoutTimer()
  {
    // Clears the reply flag so that state 1 waits for a new reply.
    this.response = 0;
    // Example: with the default of 1000 and a tick of 20000, isAsyncTimeout returns 1 after tick
    // 21000.
    this.waitTimer = (getTick() + this.requestTimeout);
  }
  
  public byte isAsyncTimeout()
  {
    if ((getTick() <= this.waitTimer ? 0 : 1) != 0) {
      return 1;
    }
    return 0;
  }
  
  public byte sendAsyncRequest(byte[] buf, int len)
  {
    // inBuf is cleared before writing, so a new reply starts in an empty buffer.
    this.inBuf.clear();
    // Any non-negative write count counts as a successful send.
    if ((getSerialService().writeBytes(buf, 0, len) >= 0 ? 0 : 1) != 0) {
      return 0;
    }
    return 1;
  }
  
  public void assignedData()
  {
    // outBufOut was set up over outBuf in _iInit. The seven bytes written here form the fixed
    // request that execute and setRequest send.
    this.outBuf.clear();
    this.outBufOut.buf.clear();
    this.outBufOut.write(62);
    this.outBufOut.write(48);
    this.outBufOut.write(65);
    this.outBufOut.write(70);
    this.outBufOut.write(66);
    this.outBufOut.write(55);
    this.outBufOut.write(13);
  }
  

  public void readSerialComm()
  {
    // Reads at most 256 bytes, the capacity given to inBuf in _iInit, into its array from offset
    // 0; a positive count sets response.
    if ((getSerialService().readBytes(this.inBuf.bytes, 0, 256) <= 0 ? 0 : 1) != 0) {
      this.response = 1;
      if ((this.requestState != 1 ? 0 : 1) != 0) {}
    }
  }
  

  public void execute()
  {
    super.execute();
    if ((this.commOpen != 0) && (this.enablePolled != 0)) {
      switch (this.requestState)
      {
      case 0: 
        // Returns on each cycle until the poll timer has expired.
        if ((isPolledExpired() ^ 0x1) != 0) {
          return;
        }
        // The timer is reset before sending, so after a failed write requestState stays 0 and the
        // next try waits a full interval.
        resetPolledTimer();
        assignedData();
        if (sendAsyncRequest(this.outBuf.bytes, this.outBuf.size & 0xFFFF) != 0)
        {
          resetTimeoutTimer();
          this.requestState = 1;
        }
        break;
      case 1: 
        // Reads on every cycle while waiting. Both a reply before the deadline and the deadline
        // itself return the cycle to state 0, so the next request waits for the poll timer.
        readSerialComm();
        if ((isAsyncTimeout() ^ 0x1) != 0) {
          if (this.response != 0) {
            this.requestState = 0;
          }
        } else {
          ((OutStream)Sys.out).print(KitConst.timeoutStr).nl();
          
          this.requestState = 0;
        }
        break;
      }
    }
  }
  

  public void setRequest()
  {
    // Sends once, without touching requestState or the timers.
    if (this.commOpen != 0)
    {

      assignedData();
      if (sendAsyncRequest(this.outBuf.bytes, this.outBuf.size & 0xFFFF) != 0) {}
    }
  }
  

  public void getResponse()
  {
    if (this.commOpen != 0) {
      readSerialComm();
    }
  }
  
  public void setPooled(byte enable)
  {
    this.enablePolled = enable;
    // Enabling restarts the cycle at state 0 and drops any wait in progress. polledTimer is kept,
    // so the first send goes out as soon as that timer has expired.
    if (this.enablePolled != 0) {
      this.requestState = 0;
    }
  }
  
  public void _iInit()
  {
    // Defaults: disabled, port closed, polling off, timeout 1000; both buffers get 256 bytes.
    super._iInit();this.type = KitConst.typeSerialTest;
    this.status = 0;
    this.enable = 0;
    this.port = 2;
    this.baudrate = 3;
    this.databits = 3;
    this.stopbits = 0;
    this.parity = 0;
    this.requestTimeout = 1000L;
    this.serviceStart = 0;
    this.commOpen = 0;
    this.outBuf._iInit(256);
    this.outBufOut._iInit(this.outBuf);
    this.inBuf._iInit(256);
    this.enablePolled = 0;
    this.polledTimer = 0L;
    this.requestState = 0;
    this.waitTimer = 0L;
    this.response = 0;
  }
}
