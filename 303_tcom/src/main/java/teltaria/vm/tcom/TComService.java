/*
 * A UDP service that lets up to four remote clients hold sessions with the app. work() opens the
 * port if needed, polls one datagram and hands it to dispatch(), which decodes the header and
 * routes it to discovery, session open or close, or response handling through TComCommand. Each
 * work() call then runs session housekeeping at most every 100 ms, advances file transfers and
 * sends at most one component's watch events, with a per-quarter-second budget that execute()
 * resets. One shared packet Buf backs the in and out streams and the static datagram, so
 * receiving, dispatching and sending all reuse the same bytes one step at a time.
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
import teltaria.vm.sys.InStream;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Watch;

public class TComService extends Service
{

////////////////////////////////////////////////////////////////
// Core Physical State
////////////////////////////////////////////////////////////////

  public short port;               // [config] udp port to listen on
  public short eventsPerSec;       // [config] max async events to send per second
  /**
   * Count of open sessions; openSession and closeSession change it by one through setInt, and
   * closeSession clamps it at zero.
   */
  public int clientConnected;
  /**
   * Set to 1 by start, then recomputed on each housekeeping pass.
   */
  public byte commLostState;
  public int commLostInterval;

////////////////////////////////////////////////////////////////
// Statics
////////////////////////////////////////////////////////////////

  public static Log log;
  public static int HOUSE_KEEPING_INTERVAL;

  /**
   * Shared by every instance, since they are static; start() points datagram.buf at this
   * instance's packet bytes.
   */
  public static UdpSocket socket = new UdpSocket();
  public static UdpSocket sender = new UdpSocket();
  public static UdpDatagram datagram = new UdpDatagram();
  /**
   * Divides ticks by 1,000,000, the same scale houseKeeping uses for its 100 ms limit, so the
   * result is in milliseconds.
   */
  public static long getTick()  { return Sys_n.ticks(Sys.context) / 1000000L; }

////////////////////////////////////////////////////////////////
// Core Virtual Instance State
////////////////////////////////////////////////////////////////

  public TComSession[] sessions;

////////////////////////////////////////////////////////////////
// Instance
////////////////////////////////////////////////////////////////

  public TComSession session(int sessionId)
  {
    // The low byte of a session id is its slot, and the full id must still equal session.id(); for
    // example 0x0302 selects slot 2 but is refused unless that slot's id is exactly 0x0302.
    int index = sessionId & 0xff;
    if (!(0 <= index)) { return null; }
    if (!(index < 4)) { return null; }
    TComSession session = sessions[index];
    if (!(session.id() == sessionId)) { return null; }
    
    // check if closed
    if (session.closed != 0) { return null; }
    
    // update lastReceive timestamp
    session.lastReceiveTicks = Sys_n.ticks(Sys.context);
    
    return session;
  }

  public TComSession openSession()
  {
    // openWatch takes a free slot from the four sessions and returns null when all are in use, so
    // dispatch drops the packet.
    TComSession session = (TComSession)Sys.app.openWatch(sessions);
    if (session == null) { return null; }
    session.reset(this);
    // The datagram still holds the sender of the packet being dispatched, so the new session is
    // bound to that client's address.
    datagram.getSocketAddr(session.addr);

    if (log.isMessage() != 0) { log.message(KitConst.str17).print(Sys_n.hexStr(session.id(), Sys.context)).nl(); }

    // component
    this.setInt(KitConst.slotTComService_clientConnected, clientConnected+1);

    return session;
  }

  public void closeSession(TComSession session)
  {
    Sys.app.closeWatch(session);
    session.transfer.reset();

    // component
    this.setInt(KitConst.slotTComService_clientConnected, clientConnected-1);
    // The clamp keeps the count from going negative if a close is seen more than once.
    if (clientConnected < 0) { this.setInt(KitConst.slotTComService_clientConnected, 0) ;}

    if (log.isMessage() != 0) { log.message(KitConst.str18).print(Sys_n.hexStr(session.id(), Sys.context)).nl(); }
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public void start()
  {
    // reset component state
    this.setBool(KitConst.slotTComService_commLostState, (byte)1);
    this.setInt(KitConst.slotTComService_clientConnected, 0);

    // Sessions are reset before the port opens, so no packet can reach a stale session.
    Sys.app.initWatches(sessions);
    // Received bytes land directly in the packet that in reads, and bytes written through out are
    // what gets sent.
    datagram.buf = packet.bytes;
    // Passes 1 so failures are logged at startup; work() retries with 0 so repeated failures stay
    // quiet.
    openPort((byte)1);
  }

  public byte openPort(byte log)
  {
    if (socket.isClosed() != 0 && UdpSocket_n.open(socket, Sys.context) == 0)
    { 
      if (log != 0 && TComService.log.isWarning() != 0) { TComService.log.warning(KitConst.str19).nl() ;}
      return 0; 
    }
    // The port is a signed short, so it is masked to 0..65535 before binding or printing.
    if (UdpSocket_n.bind(socket, port & 0xffff, Sys.context) == 0)
    {
      if (log != 0 && TComService.log.isError() != 0) { TComService.log.error(KitConst.str20).printInt(port & 0xffff).nl() ;}
      return 0;
    }

    if (TComService.log.isMessage() != 0) { TComService.log.message(KitConst.str21).printInt(port & 0xffff).nl() ;}
    Sys.app.platform.notify(KitConst.str22, Sys_n.intStr(port & 0xffff, Sys.context));
    // Set only after a successful bind, so work() keeps retrying openPort until then.
    isPortOpen  = 1;
    return 1;
  }

  public void execute()
  {
    long now = Sys_n.ticks(Sys.context);
    // A period is 250,000,000 ticks, a quarter second at the millisecond scale of getTick; the
    // event counter restarts at each new period.
    if (now >= periodEnd)
    {
      numEventsThisPeriod  = 0;
      periodEnd  = now+250000000L;
    }
  }

  public void stop()
  {
    UdpSocket_n.close(socket, Sys.context);
    isPortOpen  = 0;
  }

////////////////////////////////////////////////////////////////
// Work
////////////////////////////////////////////////////////////////

  public byte work()
  {
    // make sure socket is open
    if (isPortOpen == 0) 
    {
      // Returns 0 without polling, housekeeping or events while the port is still closed.
      if (openPort((byte)0) == 0) { return 0 ;}
    }

    // poll for message
    int n = receive();
    // receive gives -1 when nothing arrived; an empty datagram is skipped too.
    if (n > 0)
    {
      // The stream is rewound because the same buffer is reused for each packet, and size limits
      // reads to the bytes received.
      in.rewind();
      packet.size  = (short)n;
      dispatch();
    }

    // houseKeeping
    houseKeeping();

    // file transfers
    if (checkFileTransfers() != 0) { return 1 ;}

    // events
    int eventMax = (eventsPerSec & 0xffff) < 4 ? (eventsPerSec & 0xffff) : (eventsPerSec & 0xffff) >> 2;
    // The per-second limit is split over four quarter-second periods: 30 gives 30 >> 2 = 7 per
    // period, 28 a second; values under 4 are used whole per period, so 3 allows up to 3 each
    // quarter second.
    if ((numEventsThisPeriod & 0xffff) < eventMax)
    {
      if (checkForEvents() != 0)
      {
        numEventsThisPeriod  = (short)((numEventsThisPeriod & 0xffff) + 1);
        return 1;
      }
    }

    if (n > 0) { return 1 ;}
    return 0;
  }

////////////////////////////////////////////////////////////////
// Dispatch
////////////////////////////////////////////////////////////////

  public TComSession checkSession(SocketAddr addr)
  {
    // Finds a session by address for a client whose session-id reply was lost. The first slot with
    // a matching address decides: if that session is closed, null is returned and dispatch opens a
    // new session.
    for (int i=0; i<4; ++i)
    {
      TComSession session = sessions[i];
      if (!(session != null)) { continue; }
      if (session.addr.equals(addr) == 0) { continue; }

      // check if closed
      if (session.closed != 0) { return null; }

      // update lastReceive timestamp
      session.lastReceiveTicks = Sys_n.ticks(Sys.context);

      return session;
    }
    return null;
  }

  public void dispatch()
  {

    // decode the packet header
    BufInStream in = this.in;
    // Header layout is three unsigned 2-byte fields, session id, message id and message type,
    // followed by a one-byte command.
    int sessionId = ((InStream)in).readU2();
    int msgId = ((InStream)in).readU2();
    int msgType = ((InStream)in).readU2();
    int cmd = in.read();

    // handle discover
    if (cmd == 'd')
    {
      // Discovery needs no session; the requester's address is saved so the reply goes back to it.
      datagram.getSocketAddr(discAddr);
      sendDiscoverResponse();
      return;
    }

    // lookup session
    TComSession session;
    // Session id 0 means the client has no session yet, so one is found by address or opened.
    if (sessionId == 0)
    {
      // check if we already have a session for this address 
      // but the client never received the session id
      datagram.getSocketAddr(checkAddr);
      session = checkSession(checkAddr);
  
      // no session so open new one
      if (session == null)
        session = openSession();
    }
    else
    {
      session = session(sessionId);
    }
    // Packets with an unknown, stale or closed session id, or with no free slot, are dropped
    // silently.
    if (!(session != null)) 
    { 
      // no valid session for this packet
      return; 
    }

    // when we reach this point we have a open valid session;
    // update timestamp we last received on this session
    session.lastReceiveTicks = Sys_n.ticks(Sys.context);

    // handle close
    if (cmd == 't')
    {
      closeSession(session);
      return;
    }

    // if a response then acknowledge and handle specially 
    if (msgType == 6)
    {
      // lookup packet that matches msgId
      SendPacket send = session.sendWindow.nextAsyncPacket(msgId, cmd);
      // A response is matched to an outstanding send by message id and command; with no match it
      // is logged and dropped.
      if (!(send != null)) 
      { 
        if (log.isMessage() != 0) { log.message(KitConst.str23).nl() ;}
        return; 
      }
      
      TComCommand.process(this, session, send);
      return;
    }
  }

////////////////////////////////////////////////////////////////
// File Transfer
////////////////////////////////////////////////////////////////

  public byte checkFileTransfers()
  {
    // ORs the results of all sessions, so any session with transfer work makes work() return 1;
    // only transfer mode 1 is advanced.
    byte flag = 0;
    for (int i=0; i<4; ++i)
    {
      TComSession session = sessions[i];
      if (session.closed != 0) { continue; }
      switch (session.transfer.mode & 0xff)
      {
        case 1: flag |= session.transfer.checkGet(this, session); break;
      }
    }
    
    return flag;
  }

  public void sendDiscoverResponse()
  {
    // The reply body is just the platform id string, written into the cleared packet, and the
    // packet size gives the datagram length.
    packet.clear();
    ((OutStream)out).writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));

    datagram.setSocketAddr(discAddr);
    datagram.len = packet.size & 0xffff;
    UdpSocket_n.send(socket, datagram, Sys.context);
  }

////////////////////////////////////////////////////////////////
// Events
////////////////////////////////////////////////////////////////

  public byte checkForEvents()
  {
    App app = Sys.app;

    // search each component in the app
    int numComps = app.compsLen;
    // Searching resumes after the component that last produced an event, so one busy component
    // cannot starve the rest; with 10 components and lastCompId 9, first is 10 and ids run 0
    // through 9.
    int first = (lastCompId & 0xffff) + 1;
    for (int i=0; i<numComps; ++i)
    {
      // get the next component in round robin fashion
      int id = (first + i) % numComps;
      Component comp = app.lookup(id);
      if (!(comp==null))
      {

        // Now for this component, search each session 
        byte found = 0;
        for (int s=0; s<4; ++s)
        {
          TComSession session = sessions[s];
          if (session.closed != 0) { continue; }
          
          // lookup subscription flags for this session/component
          int watchFlags = comp.watchFlags[session.index & 0xff] & 0xff;
          // An event is due only for a bit set in both the low and high nibble of this session's
          // flag byte.
          int subs = (watchFlags & 0xf) & (watchFlags >> 4);
          if (!(subs == 0))
          {
            if ((subs & (1<<1))!=0)
              found |= enqueueEvent(session, comp, 1<<5);
            if ((subs & (1<<2))!=0)
              found |= enqueueEvent(session, comp, 1<<6);
          }
        }
        
        if (found != 0)
        {
          // Stops after the first component with events, so at most one component is served per
          // call, though several sessions may each get a packet.
          lastCompId = (short)comp.id;
          return 1;
        }
      }
    }

    // no events found
    return 0;
  }

  public byte enqueueEvent(TComSession session, Component comp, int subBit)
  {
    // A null packet means the send window is full; the flag bit stays set, so the event is retried
    // later.
    SendPacket p = session.sendWindow.nextPacket();
    if (!(p != null)) 
    { 
      return 0; 
    }

    p.cmd = 101;
    p.id = (short)comp.id;
    p.prop = (short)Watch.fromSubBit(subBit);
    // The bit is cleared only after the send call; subBit >> 4 maps 0x20 to 0x02, so flags 0x22
    // become 0x20.
    TComCommand.send(this, session, p);

    // clear the event bit for this session
    comp.watchFlags[session.index & 0xff] = (byte)((comp.watchFlags[session.index & 0xff] & 0xff) & ~(subBit >> 4));
    return 1;
  }

////////////////////////////////////////////////////////////////
// Communication
////////////////////////////////////////////////////////////////

  public int receive()
  {
    // Offers the whole buffer (512 bytes after _iInit), and a successful receive replaces len with
    // the bytes read.
    datagram.len = packet.bytesLen & 0xffff;
    if (UdpSocket_n.receive(socket, datagram, Sys.context) == 0) { return -1 ;}
    return datagram.len;
  }

  public byte houseKeeping()
  {
    // Elapsed ticks divided by 1,000,000 give milliseconds, so the session scan runs at most every
    // 100 ms.
    long now = Sys_n.ticks(Sys.context);

    // limit housekeeping to save cycles
    if ((int)((now - lastHouseKeeping) / 1000000L) < 100)
    { return 0; }

    byte commLost = 0;
    for (int i=0; i<4; ++i)
    {
      TComSession session = sessions[i];
      if (session.closed != 0) { continue; }
      // Any session reporting lost contact sets commLost, but the output is set only when no
      // client is connected.
      commLost |= session.houseKeeping(this, now);
      
      // component
      // update commLost output
      this.setBool(KitConst.slotTComService_commLostState, (commLost != 0 && clientConnected == 0)?(byte)1:(byte)0);
    }

    lastHouseKeeping = now;
    return commLost;
  }

  public byte send(TComSession session)
  {
    // Sends whatever the packet holds, so callers must fill it through out first; it also stamps
    // the session's last-send time.
    datagram.setSocketAddr(session.addr);
    session.lastSendTicks = Sys_n.ticks(Sys.context);
    datagram.len = packet.size & 0xffff;
    return UdpSocket_n.send(socket, datagram, Sys.context);
  }

////////////////////////////////////////////////////////////////
// Components 
////////////////////////////////////////////////////////////////
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTComService;
    // Defaults: port 5021, 30 events a second, all streams over one 512-byte packet.
    this.port = 5021;
    this.eventsPerSec = 30;
    this.clientConnected = 0;
    this.commLostState = 1;
    this.commLostInterval = 60;
    TComSession[] list = this.sessions;
    for (int i=0;i<list.length;i++) list[i]._iInit();
    packet._iInit(512);
    in._iInit(packet);
    out._iInit(packet);
    addr._iInit();
    checkAddr._iInit();
    discAddr._iInit();
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

// packet streams
public BufInStream in;
public BufOutStream out;

// event throttling
public short lastCompId;
/**
 * Events sent in the current quarter-second period, reset by execute().
 */
public short numEventsThisPeriod;
public long periodEnd;

// Socket
public byte isPortOpen;


// packet buffer
public Buf packet;

// house keeping
public long lastHouseKeeping;

// addresses
public SocketAddr addr;
public SocketAddr checkAddr;
/**
 * Holds the discovery requester between dispatch and sendDiscoverResponse.
 */
public SocketAddr discAddr;

////////////////////////////////////////////////////////////////
// iTeltaria
////////////////////////////////////////////////////////////////
  public static void _sInit()
  {
    socket._iInit();

    sender._iInit();

    datagram._iInit();

    return;
  }

  public TComService()
  {
    // Exactly four slots, matching the fixed loops and the index < 4 check in session(); all are
    // created up front.
    sessions = new TComSession[4];
    int i = 4;

    do
    {
      i--;
      sessions[i] = new TComSession();
    }while (i != 0);

    packet = new Buf();
    in = new BufInStream();
    out = new BufOutStream();
    addr = new SocketAddr();
    checkAddr = new SocketAddr();
    discAddr = new SocketAddr();

    return;
  }

}
