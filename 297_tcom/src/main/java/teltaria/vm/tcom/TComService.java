/*
 * Runs a UDP service that hands out up to four client sessions, answers discovery requests and
 * pushes component change events to subscribed sessions. Each datagram is read into the one shared
 * packet buffer by receive(), parsed by dispatch() and routed to a session or a discovery reply.
 * Replies are written back into that same buffer and sent with send(). work() is polled
 * repeatedly; execute() resets the event rate window every 250 ms. The socket and datagram are
 * static, so every instance shares them. Because datagram.buf is bound to packet.bytes only at the
 * end of the startup delay, nothing is sent or received before then.
 */
package teltaria.vm.tcom;

import teltaria.vm.inet.SocketAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Watch;

/**
 * TComService serves TCom sessions over a UDP socket as a Teltaria service.
 */
public class TComService extends Service
{
  /**
   * Stored signed, so every use masks it with 0xffff to get the unsigned port number.
   */
  public short port;
  public short eventsPerSec;
  public int clientConnected;
  public byte commLostState;
  public int commLostInterval;
  public byte isStartup;
  public long startupTimer;
  public long startupDelay;
  public static Log log;
  public TComSession[] sessions;

  /**
   * Looks up a live session from a 16-bit wire id. The low byte picks one of four slots, and the
   * full id must still match. For example, id 0x0302 maps to slot 2 but is rejected unless that
   * slot's id() is 0x0302. A successful lookup also refreshes the receive timestamp, which keeps
   * the session from timing out.
   */
  public TComSession session(int id)
  {
    int slot = id & 0xff;
    if (slot < 0 || slot >= 4) return null;
    TComSession session = sessions[slot];
    if (session.id() != id) return null;
    if (session.closed != 0)   return null;
    session.lastReceiveTicks = Sys_n.ticks(Sys.context);
    return session;
  }

  public TComSession openSession()
  {
    // Returns null when all four sessions are in use, and dispatch() then drops the packet.
    TComSession session = (TComSession)Sys.app.openWatch(sessions);
    if (session == null) return null;
    session.reset(this);
    // Only valid while the datagram still holds the packet that asked for the session, because its
    // source address becomes the session's reply address.
    datagram.getSocketAddr(session.addr);

    if (log.isMessage() != 0)
      log.message(KitConst.str18).print(Sys_n.hexStr(session.id(), Sys.context)).nl();

    this.setInt(KitConst.slotTComService_clientConnected, clientConnected+1);
    
    return session;
  }
 
  public void closeSession(TComSession session)
  {
    Sys.app.closeWatch(session);
    session.transfer.reset();
    
    this.setInt(KitConst.slotTComService_clientConnected, clientConnected-1);
    // Clamps the count at zero, so closing more sessions than were opened never leaves it
    // negative.
    if (clientConnected < 0) this.setInt(KitConst.slotTComService_clientConnected, 0);

    if (log.isMessage() != 0)
      log.message(KitConst.str19).print(Sys_n.hexStr(session.id(), Sys.context)).nl();
  }

  public void start()
  {
    isStartup = 1;
    // Work is held back until startupDelay ticks from now; with the default that is 5 s of
    // nanosecond ticks.
    startupTimer = Sys_n.ticks(Sys.context) + startupDelay;
  }
  
  /**
   * Opens the shared socket if needed, then binds it. Returns 1 and sets isPortOpen on success, 0
   * otherwise. The verbose flag only controls whether open or bind failures are logged, so the
   * silent retries from work() do not flood the log.
   */
  public byte openPort(byte verbose)
  {
    if (socket.isClosed() != 0)
    {
      if (UdpSocket_n.open(socket, Sys.context) == 0) {
        if (verbose != 0) { if (log.isWarning() != 0) log.warning(KitConst.str20).nl(); }
        return 0;
      }
    }
    
    if (UdpSocket_n.bind(socket, port & 0xffff, Sys.context) == 0)
    {
      if (verbose!=0) { if (log.isError() != 0) log.error(KitConst.str21).printInt(port & 0xffff).nl(); }
      return 0;
    }
    
    if (log.isMessage() != 0)
      log.message(KitConst.str22).printInt(port & 0xffff).nl();
      
    
    Sys.app.platform.notify(KitConst.str23, Sys_n.intStr(port& 0xffff, Sys.context));
    
    isPortOpen = 1;
    return 1;
  }

  public byte isPortOpen;  
  public long lastHouseKeeping;
  public long periodEnd;                  // nano second timestamp for event period  
  public short numEventsThisPeriod;       // number of events seen during this period  
  public short lastCompId;                // event processing algorithm state  
  public Buf packet;                      // datagram buffer
  public static UdpSocket socket = new UdpSocket();  // datagram socket
  public static UdpDatagram datagram = new UdpDatagram(); // one datagram object
  public BufInStream in;                  // input stream
  public BufOutStream out;                // output stream
  public SocketAddr addr;
  public SocketAddr discAddr;
  
////////////////////////////////////////////////////////////////
// Service
////////////////////////////////////////////////////////////////  
  public byte work()
  {
    // One-time initialisation that runs on the first call after the delay. It must come before any
    // receive, because it points the datagram at the packet buffer.
    if (isStartup != 0) {
      long t = Sys_n.ticks(Sys.context);
      if (t <= startupTimer) return 0;  // wait until the startup delay has passed
      Sys.app.initWatches(sessions);
      datagram.buf = packet.bytes;
      openPort((byte)1);
      setBool(KitConst.slotTComService_commLostState, (byte)1);
      setInt(KitConst.slotTComService_clientConnected, 0);
      isStartup = 0;
    }
    
    // try to open port if it isn't open
    if (isPortOpen == 0)
    {
      if (openPort((byte)0) == 0) return 0;
    }

    // receive packets
    int len = receive();  
    if (len > 0)
    {
      in.rewind();
      // The input stream reads packet.bytes up to packet.size, so the size must match the received
      // length before dispatch() parses it.
      packet.size = (short)len;
      dispatch();
    }
    
    // update house keeping
    houseKeeping();

    // if any session has an active file transfer, then process it
    if (checkFileTransfers() != 0) return 1;
    
    // if we just got a packet, process it right away
    if (len > 0) return 1;
    
    // check for outgoing events
    int maxEvts = (eventsPerSec & 0xffff) < 4 ? (eventsPerSec & 0xffff) : (eventsPerSec&0xffff)>>2;    
    if ((numEventsThisPeriod & 0xffff) < maxEvts)
      if (checkForEvents() != 0) { numEventsThisPeriod = (short)((numEventsThisPeriod & 0xffff)+1); return 1; }

    return 0;    
  }

  public void execute()
  {
    long t = Sys_n.ticks(Sys.context);
    // Starts a new 250 ms window (250000000 ns) and clears the event count used by work().
    if (t >= periodEnd)
    {
      numEventsThisPeriod = 0;
      periodEnd = t + 250000000L;
    }
  }

  public void stop()
  {
    UdpSocket_n.close(socket, Sys.context);
    isPortOpen = 0;
  }

////////////////////////////////////////////////////////////////
// Receive Packet
//////////////////////////////////////////////////////////////// 

  public void dispatch()
  {
    BufInStream in = this.in;
      
    int sessId = in.readU2();
    in.skip(4);
    int cmd = in.read();

    if (cmd == (int)'d')
    {
      datagram.getSocketAddr(discAddr);
      writeDiscoverResponse();
      return;
    }

    TComSession session = (sessId == 0) ? openSession() : session(sessId);
    if (session == null) {
      return;  // silently discard
    }

    session.lastReceiveTicks = Sys_n.ticks(Sys.context);

    if (cmd == (int)'t')
    {
      closeSession(session);
      return;
    }

    TComCommand.process(this, session, cmd);
  }
  
////////////////////////////////////////////////////////////////
// File Transfer
////////////////////////////////////////////////////////////////  
  public byte checkFileTransfers()
  {
    byte work = 0;

    for (int i=0; i<4; ++i)
    {
      TComSession session = sessions[i];
      if (session.closed != 0) continue;

      switch (session.transfer.mode & 0xff)
      {
        case 1:  // get file
          work |= session.transfer.checkGet(this, session);
          break;
      }
    }

    return work;
  }
  
  
////////////////////////////////////////////////////////////////
// Discover
////////////////////////////////////////////////////////////////  
  
  public void writeDiscoverResponse()    
  {  
    // The reply overwrites the received packet in the shared buffer and is sent back to the
    // address that sent the discovery request.
    packet.clear();
    out.writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));
    datagram.setSocketAddr(discAddr);
    datagram.len = packet.size & 0xffff;
    UdpSocket_n.send(socket, datagram, Sys.context);
  }  
  
  
////////////////////////////////////////////////////////////////
// Send Packet
////////////////////////////////////////////////////////////////  
  
  public byte checkForEvents()
  {
    App app = Sys.app;
    int n = app.compsLen;
    int startId = (lastCompId & 0xffff)+1;
    for (int i=0; i<n; ++i)
    {
      Component c = app.lookup((i+startId) % n);
      if (c == null) continue;

      byte compSent = 0;
      TComSession[] ss = sessions;
      for (int j=0; j<4; ++j)
      {
        TComSession session = ss[j];
        if (session.closed != 0) continue;

        // Each byte of watchFlags belongs to one session. Only bits set in both the high and the
        // low nibble fire. For example, 0x13 gives 1 & 3 = 1, which queues an event for sub-bit
        // 0x10. With allTreeEvents set, bit 0x10 is always forced on.
        int cflags = (int)(c.watchFlags[session.index & 0xff] & 0xFF);
        if (session.allTreeEvents != 0)
          cflags |= 0x10;
        int flags = (cflags >> 4) & (cflags & 0xf);
        if (flags == 0) continue;

        if (((flags & 0x1) != 0)) compSent |= enqueueEvent(session, c, 0x10);
        if (((flags & 0x2) != 0)) compSent |= enqueueEvent(session, c, 0x20);
        if (((flags & 0x4) != 0)) compSent |= enqueueEvent(session, c, 0x40);
      }
      
      if (compSent != 0) { lastCompId = (short)c.id; return 1; }
    }
    return 0;
  }

  public byte enqueueEvent(TComSession s, Component c, int subBits)
  { 
    SendPacket send = s.sendWindow.nextPacket();
    // Returns 0 if the session's send window has no free packet, so the flag stays set and the
    // event is retried on a later scan.
    if (send == null) return 0;
    send.cmd = (byte)'e';
    send.id = (short)c.id;
    send.prop = (short)Watch.fromSubBit(subBits);
    TComCommand.send(this, s, send);
    
    byte[] w = c.watchFlags; 
    int i = s.index & 0xff;
    // Clears the matching low-nibble bit, so this change is not sent again. For example, subBits
    // 0x20 clears 0x02.
    w[i] = (byte)((w[i] & 0xFF) & ~(subBits >> 4));
    return 1;
  }

  public int receive()
  {
    // Offers the whole buffer capacity. It returns -1 when the receive call reports failure;
    // otherwise it returns the length of the datagram.
    datagram.len = packet.bytesLen & 0xffff;
    if (UdpSocket_n.receive(socket, datagram, Sys.context) == 0)
      return -1;
    else
      return datagram.len;
  }

  public byte houseKeeping()
  {
    long now = Sys_n.ticks(Sys.context);
    // With nanosecond ticks, 100000000 is 100 ms, so sessions are checked at most ten times a
    // second.
    if (now - lastHouseKeeping < 100000000L) return 0;  // run ten times a second

    byte work = 0;
    TComSession[] ss = sessions;
    for (int i=0; i<4; ++i)
    {
      TComSession session = ss[i];
      if (session.closed != 0) continue;
      work |= session.houseKeeping(this, now);
      setBool(KitConst.slotTComService_commLostState, (work!=0 && clientConnected == 0) ? (byte)1 : (byte)0);
    }
    lastHouseKeeping = Sys_n.ticks(Sys.context);
    return work;
  }  

  public byte send(TComSession s)
  {
    s.lastSendTicks = Sys_n.ticks(Sys.context);
    datagram.setSocketAddr(s.addr);
    // Sends whatever is currently in the shared packet buffer, up to packet.size, to the session's
    // address.
    datagram.len = packet.size & 0xffff;
    return UdpSocket_n.send(socket, datagram, Sys.context);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeTComService;
    port = 5021;
    eventsPerSec = 30;
    clientConnected = 0;
    commLostState = 1;
    commLostInterval = 60;
    isStartup = 1;
    startupTimer = 0L;
    startupDelay = 5000000000L;
    for (int i=0; i<4; ++i) sessions[i]._iInit();
    // The 512-byte packet is the single buffer used for every receive and send. The in and out
    // streams both wrap it.
    packet._iInit(512);
    in._iInit(packet);
    out._iInit(packet);
    addr._iInit();
    discAddr._iInit();
  }

  public static void _sInit()
  {
    socket._iInit();
    datagram._iInit();
  }

  public TComService()
  {
    this.sessions = new TComSession[4];
    // Allocates the four session slots once. Their state is set by _iInit and later by reset()
    // when a slot is opened.
    for (int i=3; i>=0; --i) this.sessions[i] = new TComSession();
    this.packet = new Buf();
    this.in = new BufInStream();
    this.out = new BufOutStream();
    this.addr = new SocketAddr();
    this.discAddr = new SocketAddr();
  }
}
