/*
 * Drives request and reply traffic for up to 31 devices with 32 points each, one request in flight
 * at a time. execute runs a two-state machine: state 0 scans the device table from pDevIndex and
 * each device's points from its pntRow entry, sends at most one ping, read or write through the
 * device or point hooks and records its kind in devState; state 1 then waits for responseRcv or
 * for waitTimer to pass. pDevIndex, devRow, pntRow and devState remember where the scan stopped,
 * and state 1 relies on them still naming the request that was sent. Replies are read from in,
 * which is backed by packetIn.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.easyioFWDriver.FwNetwork;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

// The FG kit's twin of easyioFWDriver.FwBasicNetwork, joined under the name KitConst@090 gives it.
/**
 * This network serves its registered devices one at a time. State 0 picks the next ping, read or
 * write, and state 1 waits for a reply or a timeout.
 */
public abstract class FgBasicNetwork extends FgNetwork
{

////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////// 


  public void readComm()
  {
  }

  public void sendMessage(byte[] byteArray, int length)
  {
  }

  public void sendAsyncMessage(byte[] byteArray, int length)
  {
  }

////////////////////////////////////////////////////////////////
// Response Wait timer
//////////////////////////////////////////////////////////////// 
  public void resetResponseTimer()
  {
    responseTime = FwNetwork.getTick();
    // The deadline is the send tick plus responseTimeout, for example 1000 + 500 = 1500.
    waitTimer = responseTime + responseTimeout;
  }

  public byte isResponseTimeout()
  {
    // The test is strictly greater, so a reply seen at exactly the deadline tick is not a timeout.
    return (FwNetwork.getTick() > waitTimer) ? (byte)1 : (byte)0;
  }

  /**
   * Read by execute right after doPing; a nonzero value makes state 0 wait for a reply in state 1
   * instead of completing the ping at once.
   */
  public byte isResponseExpected()
  {
    return responseExpected;
  }

  public void setResponseExpected(byte rsp)
  {
    this.responseExpected = rsp;
  }

  /**
   * A nonzero value is how a reply is reported; state 1 checks it only after the timeout test and
   * clears it before handling the reply.
   */
  public void setResponseRecieve(byte rsp)
  {
    this.responseRcv = rsp;
  }

////////////////////////////////////////////////////////////////
// Scheduler
//////////////////////////////////////////////////////////////// 
  public abstract byte isCommActive();

  /**
   * Overwrites the machine's state directly; 0 resumes scanning, 1 waits for a reply, and any
   * other value leaves execute doing nothing but readComm.
   */
  public void setState(int ModbusPoll)
  {
    this.state = ModbusPoll;
  }

  public void execute()
  {
    // Nothing runs, not even readComm, while comm is inactive.
    if (this.isCommActive() != 0)
    {
      // readComm runs before the switch, so a reply read now can be handled in state 1 on this
      // same pass.
      readComm();

      // state 0: polling, state 1: waiting for a response
      // devState 0: ping, 1: read, 2: write
      // status 0: ok, 1: down, 2: fault, 3: disabled
      switch (this.state)
      {
        case 0:

          // The scan resumes at pDevIndex and pntRow, and a device is passed only after all 32 of
          // its point rows are handled. Each break below leaves only this loop.
          for (int i = pDevIndex; i < 31; i++)
          {
            // devRow remembers the row being served so state 1 can find the same device. pDevIndex
            // rises by one each time a row is finished, so it stays equal to the next i and the
            // loop simply continues to the next row.
            devRow = i;
            FgBasicDevice  dev = getDevice(i);
            if (dev != null)
            {
              if (dev.enable == 0) // Check the Device Enable
              {
                // A disabled device gets status 3, and its points copy that status.
                dev.setInt(KitConst.slotFgDevice_status, 3);
                for (int j = pntRow.get(i); j < 32; j++)
                {
                  FgBasicPoint pnt = dev.getPoint(j);
                  if (pnt != null)
                  {
                    pnt.setInt(KitConst.slotFgPoint_status, dev.status);
                  }
                  // pntRow holds each device's next point row in one byte and counts past empty
                  // rows too, so a later pass resumes where this one stopped.
                  pntRow.bytes[i]++;
                }
                if (pntRow.get(i) >= 32)
                {
                  pntRow.bytes[i] = 0;
                  pDevIndex = pDevIndex + 1;
                }
              }
              else if (dev.isDevicePing() != 0) // Do PING
              {
                Sys.out.print(KitConst.str7).printInt(devRow).nl();
                // The timer starts before doPing, so the deadline counts from the send.
                resetResponseTimer();
                dev.doPing();
                // devState 0 tells state 1 that the request in flight is a ping.
                devState.bytes[i] = 0;
                // Without an expected reply, the ping completes at once and the scan moves on to
                // the next device.
                if (responseExpected != 0)
                {
                  state = 1;
                  break;
                }
                else
                {
                  dev.pingComplete();
                  state = 0;
                  pDevIndex = pDevIndex + 1;
                }

              }
              else if (dev.status == 0) // Do RD/WR
              {
                // Only a device with status 0 sees reads and writes. Each pass sends at most one
                // request, for the first enabled point that needs one.
                boolean poll = false;
                for (int j = pntRow.get(i); j < 32; j++)
                {
                  FgBasicPoint pnt = dev.getPoint(j);

                  if (pnt != null)
                  {
                    if (pnt.enable != 0)
                    {
                      // A pending write is served before a read of the same point.
                      if (pnt.isPointWrite() != 0)
                      {
                        Sys.out.print(KitConst.str8).printInt(devRow).
                                print(KitConst.str9).printInt(j).nl();

                        devState.bytes[i] = 2;
                        resetResponseTimer();
                        pnt.doWrite();
                        state = 1;
                        poll = true;
                        // pntRow is not advanced here, because the reply and timeout handlers use
                        // it to find this point.
                        break;
                      }
                      else if (pnt.isPointRead() != 0)
                      {
                        Sys.out.print(KitConst.str10).printInt(devRow).
                                print(KitConst.str9).printInt(j).nl();

                        devState.bytes[i] = 1;
                        resetResponseTimer();
                        pnt.doRead();
                        state = 1;
                        poll = true;
                        break;
                      }
                      // An enabled point with nothing pending is passed, and the scan tries the
                      // next row in the same pass.
                      pntRow.bytes[i]++;
                    }
                    else
                    {
                      // A disabled point gets status 3.
                      pnt.setInt(KitConst.slotFgPoint_status, 3);
                      pntRow.bytes[i]++;
                    }
                  }
                  else
                    pntRow.bytes[i]++;
                }
                // After a send, pDevIndex stays put so the reply is matched to this device.
                if (poll)
                  break;
                else if (pntRow.get(i) >= 32)
                {
                  pntRow.bytes[i] = 0;
                  pDevIndex = pDevIndex + 1;
                }
              }
              else
              {
                // A device that is down or faulted sends no traffic, and its points copy the
                // device status.
                for (int j = pntRow.get(i); j < 32; j++)
                {
                  FgBasicPoint pnt = dev.getPoint(j);
                  if (pnt != null)
                  {
                    pnt.setInt(KitConst.slotFgPoint_status, dev.status);
                  }
                  pntRow.bytes[i]++;
                }
                if (pntRow.get(i) >= 32)
                {
                  pntRow.bytes[i] = 0;
                  pDevIndex = pDevIndex + 1;
                }
              }
            }
            else
              pDevIndex = pDevIndex + 1;
          }

          // After the last of the 31 rows the scan wraps to row 0.
          if (pDevIndex >= 31)
            pDevIndex = 0;
          break;
        // State 1 returns to state 0 only after a timeout or a handled reply; while neither has
        // happened it does nothing and stays in state 1.
        case 1:
          // The timeout is checked before the received flag, so a reply arriving after the
          // deadline counts as a retry.
          if (isResponseTimeout() != 0)
          {
            Sys.out.print(KitConst.str11).printInt(devRow).nl();
            FgBasicDevice  dev = this.getDevice(this.devRow);
            if (dev != null)
            {
              // Below the network's retryCount (default 2), pDevIndex and pntRow stay put, so
              // state 0 returns to the same ping or point.
              dev.retryCount++;
              if (devState.get(devRow) == 0)
              {
                // The byte limit is masked to 0-255. With the default limit 2, the first timeout
                // gives a count of 1 and the ping is sent again; the second gives 2, so the device
                // is marked down and the scan moves to the next row.
                if (dev.retryCount >= (0xff & retryCount))
                {
                  dev.retryCount = 0;
                  dev.pingComplete();
                  dev.pingFail();
                  pDevIndex = pDevIndex + 1;
                }
              }
              else
              {
                // pntRow was not advanced when the request was sent, so it still names the point
                // that timed out.
                FgBasicPoint pnt = dev.getPoint(pntRow.get(this.devRow));

                // Below the limit, the point keeps its readPoint or writePoint flag, so state 0
                // sends the same request again.
                if (dev.retryCount >= (0xff & retryCount))
                {
                  dev.retryCount = 0;
                  if (devState.get(devRow) == 1)
                  {
                    if (pnt != null)
                    {
                      // A point that runs out of retries gets status 2 (fault) and is completed
                      // with null. Then the device is asked to ping.
                      pnt.setInt(KitConst.slotFgPoint_status, 2);
                      pnt.readComplete(null);
                      // dev.ping clears the device's nextPingTime, so the device's next execute
                      // raises devicePing and the network pings it before any more point traffic.
                      dev.ping();
                    }
                  }
                  else if (devState.get(devRow) == 2)
                  {
                    if (pnt != null)
                    {
                      pnt.setInt(KitConst.slotFgPoint_status, 2);
                      pnt.writeComplete(null);
                      dev.ping();
                    }
                  }

                  // The scan moves past the failed point, and past the device after row 31.
                  pntRow.bytes[devRow]++;
                  // The count is left at 32 here; the next time state 0 reaches this device
                  // outside a ping, its point loop is empty and the count is reset to 0.
                  if (pntRow.get(devRow) >= 32)
                  {
                    pDevIndex = pDevIndex + 1;
                  }
                }

              }
            }
            // Every timeout returns to state 0, whether the request is sent again or given up.
            state = 0;
            break;
          }
          if (responseRcv != 0)
          {

            // The flag is cleared first so each reply is handled only once.
            responseRcv = 0;
            FgBasicDevice dev = getDevice(devRow);
            if (dev != null)
            {
              dev.retryCount = 0;
              // Any reply resets the retry count and sets the device status to 0.
              dev.pingOk();

              //PING RSPONSE
              if (devState.get(devRow) == 0)
              {
                // Clearing devicePing and moving pDevIndex on lets the scan reach the next device;
                // this device's points wait until its row comes round again.
                dev.pingComplete();
                pDevIndex = pDevIndex + 1;
              }
              //READ RESPONSE
              else if (devState.get(devRow) == 1)
              {
                FgBasicPoint  pnt = dev.getPoint(pntRow.get(devRow));

                if (pnt != null)
                {
                  pnt.setInt(KitConst.slotFgPoint_status, 0);
                  // in is handed over as it stands; readComplete rewinds it before toReadResponse
                  // parses it.
                  pnt.readComplete(in);
                }

                // Only reads advance pntRow. After a write reply the same row is checked again on
                // the next pass.
                pntRow.bytes[devRow]++;

                if (pntRow.get(devRow) >= 32)
                {
                  pDevIndex = pDevIndex + 1;
                }
              }
              //WRITE RESPONSE
              else
              {
                FgBasicPoint pnt = dev.getPoint(pntRow.get(this.devRow));
                if (pnt != null)
                {
                  pnt.setInt(KitConst.slotFgPoint_status, 0);
                  // writeComplete clears writePoint, so when state 0 comes back to this row it
                  // sends the point's read, if one is pending, or moves past it.
                  pnt.writeComplete(this.in);
                }
              }
            }
            state = 0;
          }
          break;
        default:
          break;
      }
    }
  }

////////////////////////////////////////////////////////////////
// Polling
//////////////////////////////////////////////////////////////// 

  public Buf getPacketIn()
  {
    return this.packetIn;
  }

  public BufInStream getIn()
  {
    return this.in;
  }

  public Buf getPacketOut()
  {
    return this.packetOut;
  }

  public BufOutStream getOut()
  {
    return this.out;
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////
  public byte retryCount;
  /**
   * Ticks allowed for a reply, added to the send tick by resetResponseTimer.
   */
  public long responseTimeout;
  /**
   * Added by each device's execute to the current tick to set its next ping due time.
   */
  public long pingFrequency;
  /**
   * Added by each point's execute to the current tick to set its next poll due time.
   */
  public long pollFrequency;
  public long waitTimer;
  public long responseTime;
  /**
   * Device row where the state 0 scan resumes; it wraps to 0 after row 30.
   */
  public int pDevIndex;
  /**
   * Device row served by the last request, read back by state 1.
   */
  public int devRow;
  /**
   * One byte per device row giving the next point row to serve, from 0 to 32, where 32 means that
   * device's rows are finished.
   */
  public Buf pntRow = new Buf();
  /**
   * Two bytes per device row holding the device's component id high byte first, where 0 marks a
   * free row.
   */
  public Buf devId = new Buf();
  /**
   * One byte per device row recording whether the request in flight was a ping (0), a read (1) or
   * a write (2).
   */
  public Buf devState = new Buf();
  /**
   * Set by setResponseRecieve when a reply has arrived and cleared by state 1 when it is handled.
   */
  public byte responseRcv;
  public byte responseExpected; 
  public Buf packetIn = new Buf();
  public BufInStream in = new BufInStream();
  public Buf packetOut = new Buf();
  public BufOutStream out = new BufOutStream();
  /**
   * 0 while scanning for the next request, 1 while waiting for a reply.
   */
  public int state;
  public static int POLLED;
  public static int WAIT_RESPONSE;
  public static int S_DEV_PING;
  public static int S_PNT_READ;
  public static int S_PNT_WRITE;
  public static int MAX_BUFF_SIZE;
  public static int MAX_DEVICE;
  public static int MAX_POINT;

////////////////////////////////////////////////////////////////
// Device Registry
////////////////////////////////////////////////////////////////   

  public int registerDevice(int devid)
  {
    // the device table holds 31 entries
    for (int i = 0; i < 31; i++)
    {
      if ((getDeviceId(i) == 0) || (getDeviceId(i) == devid))
      {
        // The id is stored as two bytes per row. A matching row is reused, otherwise the first free
        // one is taken, and -1 means all 31 rows are in use.
        devId.bytes[2 * i] = (byte)(devid >> 8);
        devId.bytes[2 * i + 1] = (byte)devid;
        return i;
      }
    }
    return -1;
  }

  public int unregisterDevice(int index)
  {
    // It returns 0 when an id was cleared and -1 when the row was already empty.
    if (getDeviceId(index) != 0)
    {
      devId.bytes[2 * index] = 0;
      devId.bytes[2 * index + 1] = 0;
      return 0;
    }
    else
      return -1;
  }

  public int getDeviceId(int index)
  {
    // Rows run from 0 to 30; the bytes are joined high byte first, so bytes 1 and 44 give id 300.
    return ((devId.bytes[2 * index] & 0xff) << 8) | (devId.bytes[2 * index + 1] & 0xff);
  }

  /**
   * Returns null for a free row or for an id whose component is gone or is not a FgBasicDevice;
   * execute treats both alike and skips the row.
   */
  public FgBasicDevice getDevice(int index)
  {
    int id = getDeviceId(index);

    // An id of 0 marks an empty row.
    if (id != 0)
    {
      Component comp = Sys.app.lookup(id);
      if ((comp != null) && (comp.type.is(KitConst.typeFgBasicDevice) != 0))
        return (FgBasicDevice)comp;
    }
    return null;
  }

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////
  public void _iInit()
  {
   super._iInit();

    this.type = KitConst.typeFgBasicNetwork;

    // The defaults are 2 tries, a 500-tick reply timeout, a ping every 60000 ticks and a 100-tick
    // poll frequency.
    this.retryCount = 2;
    this.responseTimeout = 500;
    this.pingFrequency = 60 * 1000;
    this.pollFrequency = 100;

    this.state = 0;
    this.pDevIndex = 0;
    this.devRow = 0;

    // The per-device tables have 31 rows, matching the 31-row scan in execute.
    this.pntRow._iInit(31);

    this.devState._iInit(31);

    // 62 bytes give 31 rows at two bytes per id.
    this.devId._iInit(62);

    this.packetIn._iInit(128);
    // The 128-byte packet buffers back the in and out streams.
    this.in._iInit(this.packetIn);

    this.packetOut._iInit(128);
    this.out._iInit(this.packetOut);

  }

}
