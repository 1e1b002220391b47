/*
 * Runs a UDP service that turns each received datagram into a session command, a navigation
 * request or a discovery reply, and pushes watched component changes back to clients. work()
 * drives a cycle: reopen the port if needed, receive one datagram into the shared packet buffer,
 * dispatch it by its header, run session housekeeping and file transfers, and then, only if
 * nothing else happened, send at most one event batch. execute() handles the delayed discovery
 * reply and resets the event budget every quarter second. The static socket and datagram and the
 * single 1024-byte packet buffer are shared by every receive and send, so each reply overwrites
 * the request it answers.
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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Watch;

//
//  TCom network service.  This service used the connectionless
//  Datagram protocol to send and receive simpler packets to clients.
//

public class TComService extends Service {
  public  short port;              // port to listen on 
  public  short eventsPerSec;      // maximum event packets/sec to send 
  public  int clientConnected;    // number of connected clients 
  public  byte commLostState;      // true when communication is lost 
  public  int commLostInterval;     // seconds to wait before commLost set true

  public  byte serviceStarted;
  public  static Log log;                              // tcom log
  public  TComSession sessions[];                 // tcom sessions
  public  static UdpSocket socket = new UdpSocket();     // datagram socket
  public  static UdpDatagram datagram = new UdpDatagram();  // datagram packet    
  public  Buf packet;                           // buffer for tx/rx packets
  public  BufInStream in;                       // parser for packet
  public  BufOutStream out;                     // formatter for packet
  public  byte isPortOpen;                       // is socket currently open
  public  SocketAddr addr;
  public  SocketAddr checkAddr;
  public  SocketAddr discAddr;                 // address to send discovery packets to 
  public  short lastCompId;
  public  short numEventsThisPeriod;    // number of events so far this period 
  public  long periodEnd;            // ns ticks when period ends 
  public  long commLostTimeEnd;      // ms ticks when commLostState becomes true 
  public  long discoverTime;         // ms ticks when to send discovery 
  public  byte discoverMode;             // discovery reply pending 


//////////////////////////////////////////////////////////////////////////
// Wrappers
//////////////////////////////////////////////////////////////////////////

  /* Current time in milliseconds */
  public static long getMilis()
  {
    // Ticks are treated as nanoseconds, so dividing by 1,000,000 gives milliseconds.
    return Sys_n.ticks(Sys.context) / 1000000L;
  }

  public static long getInterval(int seconds)
  {
    // Multiplication and division run left to right in long arithmetic, so 60 seconds adds
    // 60,000,000,000 / 1,000,000 = 60,000 ms with no int overflow.
    return getMilis() + seconds * 1000000000L / 1000000L;
  }

  public static long getIntervalMs(int mills)
  {
    return getMilis() + mills;
  }

//////////////////////////////////////////////////////////////////////////
// Tcom Sessions
//////////////////////////////////////////////////////////////////////////

  public void terminateAllClient()
  {
    int i;
    TComSession session;

    // The bound 4 matches the four sessions the constructor allocates.
    for (i = 0; i < 4; ++i)
    {
            
      session = sessions[i];
      
      if (session != null && (session.closed ^ 1) != 0)
      {
        closeSession(session);
      }
    }
  }

  public TComSession session(int id)
  {
    // The low byte of the id selects the slot, and the full id must then equal the watch id, so an
    // id left over from a closed or reused slot is rejected. After the mask the index is never
    // negative, and indexes 4 to 255 return null.
    int index = id & 0xff;
    TComSession session;

    if (0 <= index && index < 4)
    {
      session = sessions[index];

      if (((Watch)session).id() != id)
      {
        return null;
      }
      
      if (session.closed != 0)
      {
        return null;
      }
      
      // A successful lookup counts as client activity and refreshes the session's lost interval.
      session.updateLostInterval(this);
      return session;
    }
    
    return null;
  }

  public TComSession openSession()
  {
    // openWatch gives a free slot from the array, or null when all four are in use; the caller
    // then replies to the sender without a session.
    TComSession session = (TComSession) (Sys.app.openWatch(sessions));
    if (session == null) return null;

    session.reset(this);
    
    // udp session uses session address
    datagram.getSocketAddr(session.addr);
    
    if (log.isMessage() != 0) log.message(KitConst.str41).print(Sys_n.hexStr(((Watch)session).id(), Sys.context)).nl();
    
    setInt(KitConst.slotTComService_clientConnected, clientConnected + 1);
    // commLostState is cleared whenever the connected count seen here is above zero.
    setBool(KitConst.slotTComService_commLostState, (byte) ((clientConnected > 0 ? 1 : 0) ^ 1));
    
    return session;
  }

  public TComSession checkSession()
  {
    int i;
    TComSession session;
    
    // Matches the sender's address against existing sessions so that a repeated session-0 request
    // reuses its session instead of opening another.
    datagram.getSocketAddr(checkAddr);
    
    for (i = 0; i < 4; ++i)
    {
      session = sessions[i];
      
      if (session == null) continue;
      
      if (session.addr.equals(checkAddr) == 0) continue;
      
      // The first session with a matching address decides: if it is closed the search stops and
      // the caller opens a new session.
      if (session.closed != 0) return null;
      
      session.updateLostInterval(this);
      return session;
    }
    return null;
  }

  public void closeSession(TComSession session)
  {
    Sys.app.closeWatch(session);
    session.transfer.reset();
    
    setInt(KitConst.slotTComService_clientConnected, clientConnected - 1);
    // The count is clamped so an extra close cannot leave it negative.
    if (clientConnected < 0) setInt(KitConst.slotTComService_clientConnected, 0);

    // When the last client leaves, the comm-lost timer restarts; houseKeeping sets commLostState
    // once it expires.
    if (clientConnected == 0) commLostTimeEnd = getInterval(commLostInterval);
    
    if (log.isMessage() != 0) log.message(KitConst.str42).print(Sys_n.hexStr(((Watch)session).id(), Sys.context)).nl();
  }

//////////////////////////////////////////////////////////////////////////
// Service callbacks
//////////////////////////////////////////////////////////////////////////

  /**
   * Start the service.
   */
  public void start()
  {       
    setBool(KitConst.slotTComService_commLostState, (byte)1);
    setInt(KitConst.slotTComService_clientConnected, 0);
    commLostTimeEnd = commLostTimeEnd = getInterval(commLostInterval);
    
    Sys.app.initWatches(sessions);
    // Points the datagram at the packet buffer, so received bytes land where the in stream parses
    // and the out stream writes.
    datagram.buf = packet.bytes;
    
    // Errors are logged only here; work() retries silently so a port that stays unavailable does
    // not log on every cycle.
    openPort((byte)1);
    serviceStarted = (byte)1;
  }

  public byte openPort(byte log_errors)
  {
    if (socket.isClosed() != 0)
    {
      if ((UdpSocket_n.open(socket, Sys.context) ^ 1) != 0)
      {
        if (log_errors != 0)
        {
          if (log.isWarning() != 0) log.warning(KitConst.str43).nl();
        }

        return 0;
      }
    }
    
    // The port field is a short, so it is masked to read it as unsigned; the default 5021 is bound
    // unchanged.
    if ((UdpSocket_n.bind(socket, port & 0xffff, Sys.context) ^ 1) != 0)
    {
      if (log_errors != 0)
      {
        if (log.isError() != 0) log.error(KitConst.str44).printInt(port & 0xffff).nl();
      }

      return 0;
    }

    if (log.isMessage() != 0) log.message(KitConst.str45).printInt(port & 0xffff).nl();
    Sys.app.platform.notify(KitConst.str46, Sys_n.intStr(port & 0xffff, Sys.context));

    isPortOpen = 1;

    return 1;
  }

  /**
   * Periodic execution.
   */
  public void execute()
  {       
    long now;
    
    if ((serviceStarted ^ 1) != 0) return;
    
    // Discovery replies for command 7 are held until discoverTime, one second after the request,
    // and then sent once.
    if ((discoverMode != 0) && (getMilis() >= discoverTime))
    {
      discoverMode = 0;
      discoverTime = getIntervalMs(1000);
      sendDiscoverURL();
    }
    
    now = Sys_n.ticks(Sys.context);
    if (now >= periodEnd)
    {
      numEventsThisPeriod = 0;
      // A quarter-second window; work() allows a quarter of eventsPerSec per window.
      periodEnd = now + 250000000L;  // 0.25 seconds
    }
  }

  /**
   * Stop the service.
   */
  public void stop()
  {       
    UdpSocket_n.close(socket, Sys.context);
    isPortOpen = 0;
    if (log.isMessage() != 0) log.message(KitConst.str47).nl();
  }

  /**
   * Called when a slot of this service changes.
   */
  public void changed(Slot slot)
  {
    TComSession[] sessions;
    TComSession session;
    
    super.changed(slot);
    
    if ((serviceStarted ^ 1) != 0) return;
    
    // restart sessions and socket when this slot changes
    if (slot.name == KitConst.str48)
    {
      // terminate all clients
      sessions = this.sessions;
      
      for (TComSession anSessions : sessions)
      {
        session = anSessions;
        
        if (session != null && (session.closed ^ 1) != 0)
        {
          closeSession(session);
        }
      }
      
      UdpSocket_n.close(socket, Sys.context);
      isPortOpen = 0;
      
      if (log.isMessage() != 0) log.message(KitConst.str47).nl();
      
      setBool(KitConst.slotTComService_commLostState, (byte)1);
      setInt(KitConst.slotTComService_clientConnected, 0);
      commLostTimeEnd = commLostTimeEnd = getInterval(commLostInterval);
      
      Sys.app.initWatches(this.sessions);
      
      datagram.buf = packet.bytes;
      
      openPort((byte)1);
    }
  }

  /**
   * Non-blocking work.
   */
  public byte work()
  {
    int eventLimit;
    int numReceive;
    
    if ((serviceStarted ^ 1) != 0) return 0;
    
    if ((isPortOpen ^ 1) != 0)
    {
      // A failed open skips the whole cycle; it is retried on the next call.
      if ((openPort((byte)0) ^ 1) != 0) return 0;
    }
    
    // read if we have any data ready
    numReceive = (int)receive();
    if (numReceive > 0)
    {
      this.in.rewind();
      // set the size of the packet before dispatching
      packet.size = ((short)numReceive);
      
      dispatch();
    }
    
    houseKeeping();
    
    // Returning 1 asks for another call at once. Events are sent only when no datagram arrived and
    // no transfer made progress.
    if (checkFileTransfers() != 0) return 1;
    
    if (numReceive > 0) return 1;
    
    // if we haven't exceeded our events limit for this period, keep checking events
    eventLimit = (((eventsPerSec & 0xffff) < 4) ? (eventsPerSec & 0xffff) : (eventsPerSec & 0xffff) >> 2);
    if ((numEventsThisPeriod & 0xffff) < eventLimit)
    {
      if (checkForEvents() != 0)
      {
        numEventsThisPeriod = ((short)((numEventsThisPeriod & 0xffff) + 1));
        return 1;
      }
    }
    
    return 0;
  }

//////////////////////////////////////////////////////////////////////////
// Dispatch
//////////////////////////////////////////////////////////////////////////

  public void dispatch()
  {
    TComSession session;
    SendPacket packet;
    
    // parse session, sequence, command, and reserved
    int sessionId = ((InStream)in).readU2();
    int seq = ((InStream)in).readU2();
    int cmd = ((InStream)in).readU2();
    int reserved = (int)in.read();
    
    // handle discovery specially
    if (cmd == 6)
    {
      // Command 6 or 7 with reserved byte 100 is a discovery request needing no session; 6 is
      // answered at once, 7 after a one-second delay in execute().
      if (reserved == 100)
      {
        datagram.getSocketAddr(discAddr);
        sendDiscoverResponse();
        return;
      }
    }
    else if (cmd == 7)
    {
      if (reserved == 100)
      {
        datagram.getSocketAddr(discAddr);
        discoverTime = getIntervalMs(1000);
        discoverMode = (byte)1;
        return;
      }
    }
    
    // find the session
    // if session 0, then this must be a new connection
    if (sessionId == 0)
    {
      // A session id of 0 means the client has no session yet: reuse one bound to the sender's
      // address, or open a new one.
      session = checkSession();
      if (session == null)
      {
        session = openSession();
      }
    }
    else
    {
      session = session((int) sessionId);
    }

    // no usable session: answer the sender directly
    if (session == null)
    {
      // The reply goes straight back to the sender and echoes its session id and sequence with
      // command 7, so the client can tell its request found no session; the reply is eleven bytes.
      datagram.getSocketAddr(discAddr);
      
      // this.packet is the shared buffer; the local variable named packet is a send-window entry.
      this.packet.clear();
      ((OutStream)out).writeI2(sessionId);       // session id
      ((OutStream)out).writeI2(seq);       // sequence number
      ((OutStream)out).writeI2(7);       // command
      out.write(84);             // reserved
      ((OutStream)out).writeI2(0);
      ((OutStream)out).writeI2(0);
      
      datagram.setSocketAddr(discAddr);
      datagram.len = (this.packet.size & 0xffff);                       // set length
      UdpSocket_n.send(socket, datagram, Sys.context);  // send packet
      
      return;
    }

    // dispatch based on command
    switch (cmd)
    {
      case 6:
        // Reserved byte 116 on command 6 closes the session; any other value is handed to the send
        // window with the sequence number.
        if (reserved == 116)
        {
          closeSession(session);
        }
        else
        {
          packet = session.sendWindow.nextAsyncPacket(seq, reserved);
          if (packet == null)
          {
            if (log.isMessage() != 0) log.message(KitConst.str49).nl();
            return;
          }
          
          TComCommand.process(this, session, packet);
          
        }
        break;
      case 7:
        packet = session.sendWindow.nextAsyncPacket(seq, reserved);
        if (packet == null)
        {
          return;
        }
        
        TComNav.process(this, session, packet);
        
        break;
      // Other command codes are ignored and produce no reply.
      default:
        break;
    }
  }



//////////////////////////////////////////////////////////////////////////
// Handlers
//////////////////////////////////////////////////////////////////////////

  public byte checkFileTransfers()
  {
    byte did;
    int i;
    TComSession session;
    TransferState transfer;
    
    did = 0;
    for (i = 0; i < 4; ++i)
    {
      session = sessions[i];
      // The constructor fills every slot, so sessions are never null here; closed sessions are
      // skipped before their transfer is touched.
      transfer = session.transfer;
      
      if (session.closed != 0) continue;
      
      switch (transfer.mode & 0xff)
      {
        // Only mode 1 (a get in progress) is advanced; the results are ORed so any progress
        // returns 1.
        case 1:
          did |= transfer.checkGet(this, session);
          break;
      }
    }
    
    return did;
  }

  public void sendDiscoverResponse()
  {
    packet.clear();
    ((OutStream)out).writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));
    
    datagram.setSocketAddr(discAddr);
    datagram.len = (packet.size & 0xffff);
    UdpSocket_n.send(socket, datagram, Sys.context);
  }

  public void sendDiscoverURL()
  {
    packet.clear();
    // The payload is the app name, a ';' separator, and the platform id, all sent to the address
    // that asked for discovery.
    out.writeStr(Buf_n.toStr(Sys.app.appName, Sys.context));
    out.write(';');
    out.writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));

    datagram.setSocketAddr(discAddr);
    datagram.len = (packet.size & 0xffff);
    UdpSocket_n.send(socket, datagram, Sys.context);
  }

  public byte checkForEvents()
  {
    int i;
    int mask;
    int submask;
    byte events;
    App app;
    Component c;
    TComSession session;
    int compsLen;
    int compId;
    
    app = Sys.app;
    compsLen = app.compsLen;
    // The scan starts just after the last component that produced events, so no component can
    // starve the others. Example: compsLen 10 and lastCompId 7 give lookups 8, 9, 0, 1, … 7.
    compId = (lastCompId & 0xffff) + 1;
    
    for (i = 0; i < compsLen; ++i)
    {
      c = app.lookup((i + compId) % compsLen);
      
      if (c != null)
      {
        events = 0;
        
        for (TComSession sessions1 : sessions)
        {
          session = sessions1;
          
          if (session.closed != 0) continue;
          
          // Each component keeps one flag byte per session index.
          mask = (int) c.watchFlags[(((Watch)session).index) & 0xff] & 0xff;
          // subscribed (high nibble) and pending (low nibble) bits
          submask = ((mask >> 4) & (mask & 0xf));
          
          if (submask != 0)
          {
            if ((submask & 2) != 0)
            {
              events |= enqueueEvent(session, c, 32);
            }
            
            if ((submask & 4) != 0)
            {
              events |= enqueueEvent(session, c, 64);
            }
          }
        }
        
        if (events != 0)
        {
          // Only the first component that queued something is handled per call, which with the
          // per-window budget in work() paces the event stream.
          lastCompId = ((short)(c.id & 0xffff));
          return 1;
        }
      }
    }
    
    return 0;
  }

  public byte enqueueEvent(TComSession session, Component comp, int watchsub)
  {
    SendPacket packet;
    
    packet = session.sendWindow.nextPacket();
    // A full send window returns 0 and leaves the pending bit set, so the event is retried on a
    // later scan.
    if (packet == null) return 0;
    
    packet.cmd = ((short) 101);
    packet.id = ((short)(comp.id & 0xffff));
    packet.prop = ((short) Watch.fromSubBit(watchsub));
    
    TComCommand.send(this, session, packet);
    
    comp.watchFlags[((Watch)session).index & 0xff] =
             ((byte) (((int) comp.watchFlags[(((Watch)session).index) & 0xff] & 0xff) & ~(watchsub >> 4)));
    
    return 1;
  }

//////////////////////////////////////////////////////////////////////////
// Socket
//////////////////////////////////////////////////////////////////////////

  public int receive()
  {
    // Sets the largest length accepted before receiving; afterwards len holds the number of bytes
    // received.
    datagram.len = (packet.bytesLen & 0xffff);
    
    if ((UdpSocket_n.receive(socket, datagram, Sys.context) ^ 1) != 0) return -1;
    
    return datagram.len;
  }

  public byte houseKeeping()
  {
    byte did;
    TComSession session;
    
    did = 0;

    // commLostState turns true only after the timer runs out with no clients connected and it is
    // not already set.
    if (clientConnected == 0 && (commLostState ^ (byte) 1) != 0 && getMilis() >= commLostTimeEnd)
    {
      setBool(KitConst.slotTComService_commLostState, (byte)1);
    }
    
    for (TComSession sessions1 : sessions)
    {
      session = sessions1;
      
      if ((session.closed ^ 1) != 0)
      {
        did |= session.houseKeeping(this, getMilis());
      }
    }
    
    return did;
  }

  public byte send(TComSession session)
  {
    // Sends whatever the shared packet buffer holds at that moment, so callers must fill it just
    // before this call.
    datagram.setSocketAddr(session.addr);
    datagram.len = (packet.size & 0xffff);
    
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
    serviceStarted = 0;    
{
      TComSession[] all = sessions;
      for (int i=0; i<4; ++i) 
        all[i]._iInit();
    }

    // One 1024-byte buffer is used for both parsing and formatting, since in and out share it.
    packet._iInit(1024);    
    in._iInit(packet);    
    out._iInit(packet);    
    addr._iInit();    
    checkAddr._iInit();    
    discAddr._iInit();    
    discoverTime = 0L;    
    discoverMode = 0;    
  }
  
  public static void _sInit()
  {
    // The socket and datagram are static and shared by all instances.
    socket._iInit();    
    datagram._iInit();    
  }    

  public TComService()
  {
    this.sessions = new TComSession[4];
    int i = this.sessions.length;
    while (i > 0)
      this.sessions[--i] = new TComSession();
    this.packet = new Buf();
    this.in = new BufInStream();
    this.out = new BufOutStream();
    this.addr = new SocketAddr();
    this.checkAddr = new SocketAddr();
    this.discAddr = new SocketAddr();
  }
}
