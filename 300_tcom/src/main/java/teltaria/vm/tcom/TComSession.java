/*
 * Holds the per-client state of one session: the peer address, a receive deadline, a send window,
 * a file transfer and eight reusable navigation packets. A packet with age 0 is free. TComService
 * refreshes the deadline on every matching request, and houseKeeping closes the session once the
 * deadline passes.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.inet.SocketAddr;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Watch;

public class TComSession extends Watch
{
  public NavPacket[] packets = new NavPacket[8];

  public TComSession()
  {
    int i = packets.length; while (--i>=0) packets[i] = new NavPacket();
  }

  public void resetNavPacket()
  {
    this.readURLCount = 0;
    this.kidCount = 0;

    int i=packets.length; while(--i>=0)
    {
      NavPacket packet = packets[i];
      packet.age = 0;
      packet.count = 0;
      packet.seq = 0;
      packet.clear();
    }
  }

  /**
   * Claims the first free packet by setting its age to 1; null when all eight are in use.
   */
  public NavPacket nextNavPacket()
  {
    for (int i=0; i<packets.length; ++i)
    {
      NavPacket packet = packets[i];
      if (packet.age == 0)
      {
        packet.age = 1;
        packet.count = 0;
        return packet;
      }
    }
    return null;
  }

  /**
   * Nonzero while any packet is still in use, meaning queued results remain to be sent.
   */
  public byte isMoreURL()
  {
    int i=packets.length; while(--i >= 0)
    {
      NavPacket packet = packets[i];
      if (packet.age != 0) return 1;
    }
    return 0;
  }

  public NavPacket getNavPacket()
  {
    for (int i=0; i<packets.length; ++i)
    {
      NavPacket packet = packets[i];
      if (packet.age != 0) return packet;
    }
    return null;
  }

  public SocketAddr remoteAddr = new SocketAddr();

  public long lastReceiveTicks;

  public byte allTreeEvents;

  public int readURLCount;

  public StrRef errStr = StrRef.make(8);

  public SendWindow sendWindow = new SendWindow();

  public TComFileTransfer transfer = new TComFileTransfer();

  public void reset(TComService service)
  {
    // Holds a deadline in milliseconds, commLostInterval seconds ahead, compared with getMilis()
    // in houseKeeping.
    lastReceiveTicks = TComService.getInterval(service.commLostInterval);
    sendWindow.reset();
    transfer.reset();
  }

  public void updateLostInterval(TComService service)
  {
    lastReceiveTicks = TComService.getInterval(service.commLostInterval);
  }

  public byte houseKeeping(TComService service, long nowTicks)
  {
    if (nowTicks > lastReceiveTicks)
    {
      close(service);
      return 1;
    }
    return 0;
  }

  /**
   * Sends a close notice (svc 6, cmd 84, two zero fields) before closeSession runs. The order
   * matters because closeSession overwrites remoteAddr, which send uses as the destination.
   */
  public void close(TComService service)
  {
    OutStream out = this.prepare(service);
    out.writeI2(0);
    out.writeI2(0);
    service.send(this);
    service.closeSession(this);
  }

  public OutStream prepare(TComService service)
  {
    service.packet.clear();
    OutStream out = service.out;
    // The request id is always 0 in messages this session starts itself.
    out.writeI2(this.id());
    out.writeI2(0);
    out.writeI2(6);
    out.write(84);
    return out;
  }

  public int kidCount;

  public Component rootComp;

  public void _iInit()
  {
    super._iInit();
    int i = packets.length; while (--i>=0) { packets[i]._iInit(); }
    remoteAddr._iInit();
    Str_n._iInit(errStr, 8, Sys.context);
    this.sendWindow._iInit();
    this.transfer._iInit();
    this.readURLCount = 0;
    this.kidCount = 0;
  }
}
