/*
 * Holds the state of one client of the UDP service, occupying a watch slot: reply address,
 * timestamps, send window and file transfer. The service calls reset() when the slot is opened and
 * houseKeeping() on each periodic check. close() writes a reply into the service's shared packet
 * before releasing the slot.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.inet.SocketAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Watch;

public class TComSession extends Watch
{
  public SocketAddr addr = new SocketAddr();
  public long lastSendTicks;
  public long lastReceiveTicks;
  public byte allTreeEvents;
  public short receiveTimeout;
  public StrRef errStr = StrRef.make(8);
  public SendWindow sendWindow = new SendWindow();
  public TComFileTransfer transfer = new TComFileTransfer();

  public void reset(TComService service)
  {
    lastReceiveTicks = lastSendTicks = Sys_n.ticks(Sys.context);
    receiveTimeout = (short)service.commLostInterval;
    sendWindow.reset();
    transfer.reset();
  }

  public byte houseKeeping(TComService service, long t)
  {
    // receiveTimeout is in seconds, copied from commLostInterval. A default of 60 closes the
    // session after 60·10⁹ ns with no packets received.
    if (t - lastReceiveTicks > (long)(receiveTimeout&0xffff) * 1000000000L)
    {
      close(service, 0xe5);
      return 1;
    }
    
    return 0;
  }

  public void close(TComService service, int reason)
  {
    OutStream out = prepare(service);
    out.writeI2(0);
    out.writeI2(0);
    service.send(this);
    service.closeSession(this);
  }

  /**
   * Clears the shared packet and writes a 7-byte header: session id, two 16-bit fields and 'T'.
   * The caller must append its payload and call service.send() before the buffer is reused.
   */
  public OutStream prepare(TComService service)
  {
    Buf s = service.packet;

    s.clear();
    OutStream out = service.out;
    out.writeI2(id());
    out.writeI2(0);
    out.writeI2(6);
    out.write((int)'T');

    return out;
  }
  
  public void _iInit()
  {
    super._iInit();
    addr._iInit();
    Str_n._iInit(errStr, 8, Sys.context);
    sendWindow._iInit();
    transfer._iInit();
  }

  public TComSession()
  {
  }
}
