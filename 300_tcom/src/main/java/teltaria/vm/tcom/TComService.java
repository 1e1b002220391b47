/*
 * Runs a UDP request/response server. work() receives at most one datagram per call, checks its
 * trailing CRC and decodes a 7-byte header. It then either answers discovery probes or routes the
 * request through one of four sessions to TComCommand, TComNav or TComNavFINS. One 2048-byte
 * packet buffer is shared by the static datagram and the in and out streams, so a request is
 * decoded in place and its reply is written over it. houseKeeping() expires idle sessions and
 * raises the comm-lost flag, checkForEvents() pushes watched component changes under a per-250 ms
 * quota reset in execute(), and nothing runs until start() has set serviceStarted.
 */
package teltaria.vm.tcom;

import teltaria.vm.inet.SocketAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Watch;

public class TComService extends Service
{

////////////////////////////////////////////////////////////////
// Config
////////////////////////////////////////////////////////////////

  public short port;

  /**
   * Upper bound on asynchronous events per second; work() spends it in quarter-second periods.
   */
  public short eventsPerSec;

  /**
   * Count of open sessions, only changed through the slot setter so the value is published as a
   * property.
   */
  public int clientConnected;

  public byte commLostState;

  /**
   * Seconds of silence before a session expires, and seconds with no client before commLostState
   * is raised.
   */
  public int commLostInterval;

////////////////////////////////////////////////////////////////
// Services
////////////////////////////////////////////////////////////////

  public byte serviceStarted;

  public static Log log;

////////////////////////////////////////////////////////////////
// Sessions
////////////////////////////////////////////////////////////////

  public TComSession[] sessions = new TComSession[4];

  /**
   * Resolves the session id carried in a request. The low byte of the id picks the slot, and the
   * slot's full id must still match. Example: id 0x0102 selects sessions[2] and is accepted only
   * if that session's id() is 0x0102. A closed or mismatched session gives null with a log
   * message. A live one has its expiry deadline pushed forward.
   */
  public TComSession session(int sessionId)
  {
    int index = sessionId & 0xff;
    if ((0 <= index)            & (index < 4))
    {
      TComSession session = sessions[index];
      if (session.id() == sessionId)
      {
        if (session.closed != 0)
        {
          if (log.isMessage() != 0) log.message(KitConst.str44).print(Sys_n.hexStr(sessionId, Sys.context)).print(KitConst.str45).nl();
          return null;
        }

        // Refresh the lost-connection deadline since we just heard from the session.
        session.updateLostInterval(this);
        return session;
      }
      if (log.isMessage() != 0) log.message(KitConst.str44).print(Sys_n.hexStr(sessionId, Sys.context)).print(KitConst.str46).nl();
    }
    return null;
  }

  public TComSession openSession()
  {
    // openWatch claims a free slot in sessions; null means all four are taken, and dispatch then
    // sends the rejection reply.
    TComSession session = Sys.app.openWatch(sessions);
    if (session == null) return null;

    // Gives the new session a fresh expiry deadline, an empty send window and an idle file
    // transfer before any request is handled on it.
    session.reset(this);

    // Store the remoteAddr of this new session.
    datagram.getSocketAddr(session.remoteAddr);

    if (log.isMessage() != 0) log.message(KitConst.str47).print(Sys_n.hexStr(session.id(), Sys.context)).nl();
    // The client count goes up by one through the slot setter, and the comm-lost flag is derived
    // from the count read afterwards.
    setInt(KitConst.slotTComService_clientConnected, clientConnected+1);
    // Set commLostState
    setBool(KitConst.slotTComService_commLostState, (byte) (clientConnected > 0 ? 0 : 1));
    return session;
  }

  public void closeSession(TComSession session)
  {
    // Releases the watch slot so openSession can hand it out again; callers must not use the
    // session afterwards.
    Sys.app.closeWatch(session);
    session.transfer.reset();
    setInt(KitConst.slotTComService_clientConnected, clientConnected - 1);
    // Clamp the client count at zero
    if (!(clientConnected >= 0)) setInt(KitConst.slotTComService_clientConnected, 0);
    // When the last client leaves, the comm-lost countdown restarts; houseKeeping raises
    // commLostState if no client appears before this deadline.
    if (!(clientConnected != 0)) commLostTimeEnd = getInterval(commLostInterval);
    // Overwrites the peer address with a fixed value and port 0, so checkSession stops matching
    // datagrams from the old peer to this slot.
    session.remoteAddr.addr.parse(KitConst.str50);
    session.remoteAddr.port = 0;
    if (log.isMessage() != 0) log.message(KitConst.str51).print(Sys_n.hexStr(session.id(), Sys.context)).nl();
  }

  /**
   * Finds the session for a request that carried session id 0 by comparing the sender's address
   * with each session's stored remoteAddr.
   */
  public TComSession checkSession()
  {
    // Make a copy of the IP Address of the most recently received datagram.
    datagram.getSocketAddr(checkAddr);

    boolean isSessionFound = false;
    for (int i=0; i<4; ++i)
    {
      TComSession session = sessions[i];
      if (session != null)
      {
        isSessionFound = true;
        if (session.remoteAddr.equals(checkAddr) != 0)
        {
          if (session.closed != 0)
          {
            if (log.isMessage() != 0) log.message(KitConst.str48).nl();
            return null;
          }

          // Refresh the lost-connection deadline since we just heard from the session.
          session.updateLostInterval(this);
          return session;
        }
      }
    }

    // Any non-null slot sets the flag, so this message is logged only when every slot is null.
    if (!isSessionFound)
    {
      if (log.isMessage() != 0) log.message(KitConst.str49).nl();
    }
    return null;
  }

////////////////////////////////////////////////////////////////
// Timers
////////////////////////////////////////////////////////////////

  public short lastCompId;

  public short numEventsThisPeriod;

  public long periodEnd;

  public long commLostTimeEnd;

  public long discoverTime;

  public byte discoverMode;

  /**
   * Current time in milliseconds, taken as the tick counter divided by one million.
   */
  public static long getMilis()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }

  /**
   * Deadline sec seconds from now, in milliseconds: sec × 1,000,000,000 / 1,000,000, so sec 60
   * gives now + 60000.
   */
  public static long getInterval(int sec)
  {
    return getMilis() + (1000000000L*sec) / 1000000L;
  }

  public static long getIntervalMs(int ms)
  {
    return getMilis() + ms;
  }

////////////////////////////////////////////////////////////////
// IO State
////////////////////////////////////////////////////////////////

  public static UdpSocket socket = new UdpSocket();

  public static UdpDatagram datagram = new UdpDatagram();

  public Buf packet = new Buf();

  public static void _sInit()
  {
    TComService.socket._iInit();
    TComService.datagram._iInit();
  }

  /**
   * Nonzero after a successful bind; work() retries openPort on every call while it is zero.
   */
  public byte isPortOpen;

////////////////////////////////////////////////////////////////
//// Workspace
////////////////////////////////////////////////////////////////

  public BufInStream in = new BufInStream();
  /**
   * Both streams wrap packet, so a handler reads the request and writes its reply in the same 2048
   * bytes.
   */
  public BufOutStream out = new BufOutStream();

  public SocketAddr checkAddr = new SocketAddr();
  // a multi-read (TComMulti) builds its records here before they go in the packet
  public Buf buff = new Buf();
  /**
   * Writes into buff rather than packet, so records can be built without disturbing the packet
   * being read or written.
   */
  public BufOutStream addrOut = new BufOutStream();

  public void clearBuffer()
  {
    buff.clear();
  }

  /**
   * Reply target for discovery answers and rejection replies, captured from the datagram that
   * prompted them.
   */
  public SocketAddr discAddr = new SocketAddr();

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public TComService()
  {
    // Every slot holds a session object from construction on, so loops over sessions index the
    // entries without null checks.
    int i = sessions.length; while (--i>=0) sessions[i] = new TComSession();
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTComService;
    this.port = 5021;
    this.eventsPerSec = 30;
    this.clientConnected = 0;
    this.commLostState = 1;
    this.commLostInterval = 60;
    this.serviceStarted = 0;
    {
      int i = sessions.length; while (--i>=0) sessions[i]._iInit();
    }

    // packet is sized before in and out are bound to it; the streams take their bytes from this
    // buffer.
    packet._iInit(2048);
    in._iInit(packet);
    out._iInit(packet);
    buff._iInit(2048);
    addrOut._iInit(buff);

    checkAddr._iInit();
    discAddr._iInit();
    discoverTime = 0;
    discoverMode = 0;
  }

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public void terminateAllClient()
  {
    // Closes every open session through closeSession, so the client count and comm-lost countdown
    // are updated for each one.
    for (int i=0; i<4; ++i)
    {
      TComSession s = sessions[i];
      if ((s != null) && (s.closed ^ 1) != 0)
      {
        closeSession(s);
      }
    }
  }

////////////////////////////////////////////////////////////////
// Service
////////////////////////////////////////////////////////////////

  public void start()
  {
    // initialize all other config
    setBool(KitConst.slotTComService_commLostState, (byte) 1);

    setInt(KitConst.slotTComService_clientConnected, 0);
    // The comm-lost deadline starts now, so with no client the flag would be raised
    // commLostInterval seconds after start even if it were cleared.
    this.commLostTimeEnd = commLostTimeEnd = getInterval(commLostInterval);

    // initialize instance state
    Sys.app.initWatches(sessions);

    // map packet buffer to datagram buffer
    datagram.buf = packet.bytes;

    // open the port
    this.openPort((byte)1);
    // Set last so work(), execute() and changed() stay inert until the port and sessions are
    // prepared.
    this.serviceStarted = 1;
  }

  public void stop()
  {
    UdpSocket_n.close(socket, Sys.context);
    this.isPortOpen = 0;

    if (log.isMessage() != 0) log.message(KitConst.str56).nl();
  }

  /**
   * Opens the socket only if it is closed, then binds it to port. Each failure returns 0 and logs
   * only when printMsg is nonzero, so work() can retry quietly every loop. Success marks
   * isPortOpen and notifies the platform.
   */
  public byte openPort(byte printMsg)
  {
    if (socket.isClosed() != 0)
    {
      if (UdpSocket_n.open(socket, Sys.context) == 0)
      {
        if (printMsg!=0&&log.isWarning() != 0)
          log.warning(KitConst.str52).nl();
        return 0;
      }
    }

    // port is a signed short, so it is masked to recover values above 32767; a stored -15536
    // becomes 50000.
    if (UdpSocket_n.bind(socket, port&0xffff, Sys.context) == 0)
    {
      if (printMsg!=0&&log.isError() != 0)
        log.error(KitConst.str53).printInt(port&0xffff).nl();
      return 0;
    }

    if (log.isMessage() != 0) log.message(KitConst.str54).printInt(port&0xffff).nl();

    Sys.app.platform.notify(KitConst.str55, Sys_n.intStr(port&0xffff, Sys.context));

    this.isPortOpen = 1;

    return 1;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (serviceStarted == 0) return;

    // Slot names are compared by reference with the constant. A change to this slot tears down all
    // sessions and repeats the start() sequence on a freshly opened port.
    if (slot.name == KitConst.str57)
    {
      // Terminate all open TCom Sessions.
      terminateAllClient();

      // Close Port
      UdpSocket_n.close(socket, Sys.context);
      this.isPortOpen = 0;
      if (log.isMessage() != 0) log.message(KitConst.str56).nl();

      // Reset state
      setBool(KitConst.slotTComService_commLostState, (byte) 1);
      setInt(KitConst.slotTComService_clientConnected, 0);
      this.commLostTimeEnd = commLostTimeEnd = getInterval(commLostInterval);

      // initialize instance state
      Sys.app.initWatches(sessions);

      // map packet buffer to datagram buffer
      datagram.buf = packet.bytes;

      // open the port
      this.openPort((byte)1);
    }
  }

////////////////////////////////////////////////////////////////
// Service Loop
////////////////////////////////////////////////////////////////

  public byte work()
  {
    // Returns 1 when it did work that warrants another call soon, in this order of priority: a
    // valid packet, a file-transfer step, or a queued event.
    if (serviceStarted == 0) return 0;

    if (isPortOpen == 0)
    {
      if (openPort((byte)0) == 0) return 0;
    }

    //// try to receive and process at most one packet per loop

    boolean isMorePacketsToProcess = false;
    // Gives -1 when nothing was received; a zero or negative size skips processing but
    // housekeeping still runs.
    int packetSize = receive();
    if (packetSize > 0)
    {
      // check CRC
      if (TComConst.verifyCRC(packet.bytes, packetSize) == 0)
      {
        if (log.isMessage() != 0) log.message(KitConst.str58).nl();
      }
      else
      {
        // dispatch command
        isMorePacketsToProcess = true;
        // in starts again at the first byte, and packet.size is set to the received length before
        // dispatch reads the header.
        in.rewind();
        packet.size = (short) packetSize;
        this.dispatch();
      }
    }

    //// house keeping
    this.houseKeeping();

    //// file transfers
    if (checkFileTransfers() != 0) return 1;

    //// if we processed a packet, then exit loop immediately
    if (packetSize > 0)
      if (isMorePacketsToProcess) return 1;

    //// check if we need to send any asynchronous events
    int eventsCheck = (eventsPerSec & 0xffff) < 4 ? eventsPerSec & 0xffff : (eventsPerSec & 0xffff) >> 2;
    // The quota per 250 ms period is a quarter of eventsPerSec, or the whole value when that is
    // below 4. For example, 30 allows 7 events per period and 3 allows 3.
    if ((numEventsThisPeriod & 0xffff) < eventsCheck)
    {
      if (this.checkForEvents() != 0) { ++numEventsThisPeriod; return 1; }
    }

    return 0;
  }

  /**
   * Decodes the header and routes the request. Discovery probes are answered without a session. A
   * request with session id 0 is matched by sender address or gets a new session, and any other id
   * must name a live session. If no session results, a rejection is sent back to the sender.
   */
  public void dispatch()
  {
    TComSession session = null;

    // read header
    int sessionId  = in.readU2();
    // The header is sessionId, reqId and svc as 16-bit values followed by a one-byte cmd, seven
    // bytes in all.
    int reqId = in.readU2();
    int svc     = in.readU2();
    int cmd     = in.read();

    // Handle discovery
    if ( svc == 6 )
    {
      if ( cmd == 100 )
      {
        datagram.getSocketAddr(discAddr);
        this.sendDiscoverResponse();
        return;
      }
    }
    else if ( svc == 7 )
    {
      if ( cmd == 100 )
      {
        datagram.getSocketAddr(discAddr);
        this.discoverMode = 1;
        // The reply to this probe is deferred; execute() sends the URL once getMilis() passes this
        // one-second deadline.
        this.discoverTime = getIntervalMs(1000);
        return;
      }
    }

    // If not a discovery packet, then find or open the session.
    if ( sessionId == 0 )
    {
      // Id 0 means the sender does not know its session, so an existing session from the same
      // address is reused before a new one is opened.
      session = this.checkSession();
      if (session == null)
      {
        session = this.openSession();
      }
    }
    else
    {
      session = this.session(sessionId);
    }

    // If no session found or created, then reply to the sender.
    if (session == null)
    {
      if (log.isMessage() != 0)
        log.message(KitConst.str59).nl();

      datagram.getSocketAddr(discAddr);

      // The header fields are already in locals, so clearing the shared buffer here loses nothing.
      // The reply uses svc 7 and cmd 84 with two zero 16-bit fields, and the CRC follows low byte
      // first.
      packet.clear();
      out.writeI2(sessionId);
      out.writeI2(reqId);
      out.writeI2(7);
      out.write(84);
      out.writeI2(0);
      out.writeI2(0);
      int crc = TComConst.calcCRC(packet.bytes, packet.size & 0xffff);
      out.write(crc & 0xff);
      out.write((crc>>8) & 0xff);

      datagram.setSocketAddr(discAddr);
      datagram.len = packet.size & 0xffff;
      UdpSocket_n.send(socket, datagram, Sys.context);

      return;
    }

    // dispatch the packet
    if (svc == 6)
    {
      // Command 116 on service 6 closes the session directly, with no packet from the send window.
      if (cmd == 116)
      {
        closeSession(session);
      }
      else
      {
        // A null packet means the send window has no slot for this reqId and cmd, and the request
        // is dropped after logging.
        SendPacket p = session.sendWindow.nextAsyncPacket(reqId, cmd);
        if (p == null)
        {
          if (log.isMessage() != 0)
            log.message(KitConst.str60).nl();

          return;
        }
        else
        {
          TComCommand.process(this, session, p);
        }
      }
    }
    else if (svc == 7)
    {
      SendPacket p = session.sendWindow.nextAsyncPacket(reqId, cmd);
      if (p == null)
      {
        return;
      }
      else
      {
        TComNav.process(this, session, p);
      }
    }
    else if (svc == 8)
    {
      SendPacket p = session.sendWindow.nextAsyncPacket(reqId, cmd);
      if (p == null)
      {
        return;
      }
      else
      {
        TComNavFINS.process(this, session, p);
      }
    }
  }

////////////////////////////////////////////////////////////////
// File Transfers
////////////////////////////////////////////////////////////////

  public byte checkFileTransfers()
  {
    // Only transfers in mode 1 are advanced, through checkGet, once per loop for each open
    // session.
    byte acted = 0;

    for (int i=0; i<4; ++i)
    {
      TComSession session = sessions[i];
      if (session.closed == 0)
      {
        switch(session.transfer.mode & 0xff)
        {
          case 1:   acted |= session.transfer.checkGet(this, session); break;
        }
      }
    }

    return acted;
  }

////////////////////////////////////////////////////////////////
// Discovery
////////////////////////////////////////////////////////////////

  public void sendDiscoverResponse()
  {
    // The discovery answer is the bare platform id string, sent without a session header or CRC.
    packet.clear();
    out.writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));
    datagram.setSocketAddr(discAddr);
    datagram.len = packet.size & 0xffff;
    UdpSocket_n.send(socket, datagram, Sys.context);
  }

  public void sendDiscoverURL()
  {
    packet.clear();
    // The URL answer is the app name, a ';' separator, then the platform id.
    out.writeStr(Buf_n.toStr(Sys.app.appName, Sys.context));
    out.write((byte)';');
    out.writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));
    datagram.setSocketAddr(discAddr);
    datagram.len = packet.size & 0xffff;
    UdpSocket_n.send(socket, datagram, Sys.context);
  }

////////////////////////////////////////////////////////////////
// Asynchronous Events
////////////////////////////////////////////////////////////////

  // Check for asynchronous events like prop changed and link changed.
  public byte checkForEvents()
  {
    int limit = Sys.app.compsLen;
    // The scan resumes after the last component that produced events and wraps modulo compsLen.
    // With 10 components and lastCompId 7, it visits 8, 9, 0, …, 7, so busy low ids cannot starve
    // the rest.
    int id = (lastCompId & 0xffff) + 1;

    // Iterate through all components
    for (int i=0; i<limit; ++i)
    {
      // Look up next component by id
      int compId = (i + id) % limit;
      Component c = Sys.app.lookup(compId);
      if (c == null) continue;

      // Loop through all sessions watching this component.
      byte sent = 0;
      for (int s=0; s<4; ++s)
      {
        TComSession session = sessions[s];
        if (session.closed != 0) continue;

        // check for PropChanged and LinkChanged flags on component.
        int w = c.watchFlags[session.index & 0xff] & 0xff;
        // A bit counts only when it is set in both the upper nibble and the lower nibble of this
        // session's watch byte. Of the results, bits 2 and 4 are acted on, as event masks 32 and
        // 64.
        w = (w>>4) & (w&15);

        // This sessions might be watching this component.
        if (w != 0)
        {
          if ((w & 2)     != 0) sent |= this.enqueueEvent(session, c, 32);
          if ((w & 4)     != 0) sent |= this.enqueueEvent(session, c, 64);
        }
      }

      // If we added some events, then remember last component id
      if (sent != 0)
      {
        // Only one component's events are queued per call, which keeps each call within the
        // per-period quota.
        lastCompId = (short)(c.id & 0xffff);
        return 1;
      }
    }

    return 0;
  }

  /**
   * Queues one event packet (cmd 101) for the component and sends it through TComCommand. It
   * returns 0 without changing flags when the send window is full, so the event is retried later.
   */
  public byte enqueueEvent(TComSession session, Component c, int wmask)
  {
    SendPacket s = session.sendWindow.nextPacket();
    if (s == null) return 0;

    s.cmd   = 101;
    s.id    = (short)(c.id & 0xffff);
    s.prop  = Watch.fromSubBit(wmask);

    TComCommand.send(this, session, s);

    // Clears the lower-nibble bit (wmask >> 4, so 32 clears 2) and keeps the upper one. The
    // component reports again only after that lower bit is set again.
    c.watchFlags[session.index & 0xff] = (byte) ((c.watchFlags[session.index & 0xff] & 0xff) & ~(wmask >> 4));

    return 1;
  }

////////////////////////////////////////////////////////////////
// IO
////////////////////////////////////////////////////////////////

  public int receive()
  {
    // Receive capacity is the whole packet buffer; on success datagram.len holds the received
    // size.
    datagram.len = packet.bytesLen & 0xffff;

    if (UdpSocket_n.receive(socket, datagram, Sys.context) == 0) return -1;

    return datagram.len;
  }

  /**
   * Appends a CRC over the bytes already written and sends the packet to the session's peer.
   * datagram.len is read after the CRC write, so the two CRC bytes are included in the send.
   */
  public byte send(TComSession session)
  {
    int packetSize = packet.size & 0xffff;

    int crc = TComConst.calcCRC(packet.bytes, packetSize);
    // CRC goes out low byte first, matching what verifyCRC checks on incoming packets.
    out.write(crc & 0xff);
    out.write((crc >> 8) & 0xff);

    datagram.setSocketAddr(session.remoteAddr);
    datagram.len = packet.size & 0xffff;
    return UdpSocket_n.send(socket, datagram, Sys.context);
  }

////////////////////////////////////////////////////////////////
// Housekeeping
////////////////////////////////////////////////////////////////

  public byte houseKeeping()
  {
    // Raises the comm-lost flag only when no client is connected, the flag is not already set, and
    // the countdown restarted by closeSession or start has run out.
    if (!(clientConnected != 0) && commLostState == 0 && getMilis() >= commLostTimeEnd)
    {
      setBool(KitConst.slotTComService_commLostState, (byte) 1);
    }

    byte acted = 0;
    for (int i=0; i<4; ++i)
    {
      TComSession session = sessions[i];
      // Each open session compares its own receive deadline against the current millisecond time
      // and closes itself when overdue.
      if (session.closed == 0)
        acted |= session.houseKeeping(this, TComService.getMilis());
    }
    return acted;
  }

////////////////////////////////////////////////////////////////
// Main Service Loop
////////////////////////////////////////////////////////////////

  public void execute()
  {
    // if not started
    if (serviceStarted == 0) return;

    // notify any clients waiting for discovery
    if (discoverMode!=0 && getMilis()>=discoverTime)
    {
      // Discovery mode is cleared before sending, so one probe yields exactly one URL reply.
      discoverMode = 0;
      discoverTime = getIntervalMs(1000);
      this.sendDiscoverURL();
    }

    long now = Sys_n.ticks(Sys.context);
    // Ticks are counted at one million per millisecond, so 250,000,000 ticks makes a 250 ms period
    // for the event quota.
    if (now >= periodEnd)
    {
      numEventsThisPeriod = 0;
      periodEnd = now + 250000000L;
    }
  }
}
