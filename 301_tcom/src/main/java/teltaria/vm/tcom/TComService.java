/*
 * Runs a UDP service on one port that serves up to four client sessions and pushes component
 * change events to them. work is the polling entry point: it reopens the port if needed, receives
 * one datagram into the shared 512-byte packet, dispatches it, runs housekeeping, advances file
 * transfers and then sends at most one event. The in and out streams wrap that same buffer, so
 * building any reply overwrites the received bytes. Every packet pushes its session's receive
 * deadline forward; housekeeping closes sessions that pass it and keeps the clientConnected and
 * commLostState slots current.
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

public class TComService extends Service
{

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public void start()
{
  // The service starts as comm lost with no clients; pointing datagram.buf at packet.bytes lets
  // receive and send work on the shared buffer directly.
  setBool(KitConst.slotTComService_commLostState, (byte)1);
  setInt(KitConst.slotTComService_clientConnected, 0);
  App a = Sys.app;
  a.initWatches(sessions);
  datagram.buf = packet.bytes;
  openPort((byte)1);
}

public void execute()
{
  long now = Sys_n.ticks(Sys.context);
  // Resets the event counter once per window of 250000000 ticks, 2.5 times the housekeeping
  // interval; work caps events per window.
  if (now >= periodEnd)
  {
    numEventsThisPeriod = 0;
    periodEnd = now + 250000000;
  }
}

public byte openPort(byte errOk)
{
  // A socket that is already open is only rebound; a failed open or bind returns 0 and leaves
  // isPortOpen at 0, so work retries quietly with errOk 0.
  if (socket.isClosed() != 0)
  {
    if (UdpSocket_n.open(socket, Sys.context) == 0)
    {
      if (errOk != 0 && log.isWarning() != 0) log.warning(KitConst.str24).nl();
      return 0;
    }
  }
  
  if (UdpSocket_n.bind(socket, port & 0xffff, Sys.context) == 0)
  {
    if (errOk != 0 && log.isError() != 0) log.error(KitConst.str25).printInt(port & 0xffff).nl();
    return 0;
  }
  
  if (log.isMessage() != 0) log.message(KitConst.str26).printInt(port & 0xffff).nl();
  Sys.app.platform.notify(KitConst.str27, Sys_n.intStr(port & 0xffff, Sys.context));
  isPortOpen = 1;
  return 1;
} 

public void stop()
{
  UdpSocket_n.close(socket, Sys.context);
  isPortOpen = 0;
}

////////////////////////////////////////////////////////////////
// Utils
////////////////////////////////////////////////////////////////

/**
 * Do work.  This method should not block, but
 * perform one chunk of work such as dispatching
 * a packet.  Return true if work was performed
 * such that there is more work to get done.
 */
public byte work()
{
  if (isPortOpen == 0 && openPort((byte)0) == 0) return (byte)0;
  
  int rcvLen = receive();
  // receive returns -1 when nothing arrived, and empty datagrams are skipped too; rewinding makes
  // dispatch read the header from byte 0.
  if (rcvLen > 0)
  {
    in.rewind();
    packet.size = (short)rcvLen;
    dispatch();
  }
  
  houseKeeping();
  // Pending file transfer work ends the call before any event is sent.
  if (checkFileTransfers() != 0) return 1;
  
  // Rates of 4 or more are split into quarters per window, e.g. 30 >> 2 = 7 events; below 4 the
  // whole rate is allowed per window, e.g. 3 stays 3.
  int maxEvents = (eventsPerSec & 0xffff) < 4 ? (eventsPerSec & 0xffff) : ((eventsPerSec & 0xffff) >> 2);
  if ((numEventsThisPeriod & 0xffff) < maxEvents && checkForEvents() != 0) {
    numEventsThisPeriod++;
    return 1;
  }
  return rcvLen > 0 ? (byte)1 : (byte)0;
}

public TComSession session(int id)
{
  TComSession[] a = sessions;
  // The slot is the id's low byte, and the full id must also match, so a stale id for a reused
  // slot is rejected.
  int index = id & 0xff;
  if (0 <= index && index < sessions.length)
  {
    TComSession s = a[index];
    if (s.id() == id)
    {
      if (s.closed != 0) return null;
      // update lastReceiveTicks on all packets in
      s.lastReceiveTicks = getTick() + (long)commLostInterval * (long)1000;
      return s;
    }
  }
  return null;
}

public TComSession openSession()
{
  App a = Sys.app;
  TComSession s = (TComSession)a.openWatch(sessions);
  if (s == null) { return null; }
  s.reset(this);
  // Records the sender of the datagram being dispatched, so this must run before datagram is
  // reused.
  datagram.getSocketAddr(s.addr);
  if (log.isMessage() != 0) log.message(KitConst.str22).print(Sys_n.hexStr(s.id(), Sys.context)).nl();
  this.setInt(KitConst.slotTComService_clientConnected, clientConnected + 1);
  return s;
}

public void closeSession(TComSession s)
{
  App a = Sys.app;
  a.closeWatch(s);
  s.transfer.reset();
  // The count is checked after setInt updates it, so an extra close clamps it at 0 instead of
  // leaving it negative.
  this.setInt(KitConst.slotTComService_clientConnected, clientConnected - 1);
  if (clientConnected < (int)0)
  {
    this.setInt(KitConst.slotTComService_clientConnected, 0);
  }
  lastReceiveTicks = getTick() + (long)commLostInterval * (long)1000;
  if (log.isMessage() != 0)
  {
    log.message(KitConst.str23).print(Sys_n.hexStr(s.id(), Sys.context)).nl();
  }
}

/**
 * System ticks scaled down by 1,000,000.
 */
public static long getTick()
{
  return Sys_n.ticks(Sys.context) / (long)1000000;
}

/**
 * Check the component watch flags to generate
 * async events
 *
 * @return true if an event was found
 */
public byte checkForEvents()
{
  App a = Sys.app;
  int max = a.compsLen;
  // Scanning starts just after the component that produced the last event and wraps modulo
  // compsLen, so one busy component cannot starve later ones.
  int pos = (int)(lastCompId & 0xffff)+1;
  for (int i=0; i<max; ++i)
  {
    Component comp = a.lookup((i+pos) % max);
    if (comp == null) continue;

    int foundEvent = 0;   
    TComSession[] x = sessions;
    for (int j=0; j<sessions.length; ++j)
    {
      TComSession w = x[j];
      if (w.closed != 0) continue;

      // A flag bit counts only when it is set in both nibbles; e.g. 0x66 gives 6 & 6 = 6, so both
      // the 32 and 64 events are enqueued.
      short indexes = (short)(comp.watchFlags[w.index & 0xff] & (short)(0xff));
      int mask = indexes>>4;
      mask &= indexes & 0xf;
      if (mask == 0) continue;
       
      if ((mask & 2) != 0) foundEvent |= enqueueEvent(w, comp, 32);
      if ((mask & 4) != 0) foundEvent |= enqueueEvent(w, comp, 64);
    }

    if (foundEvent != 0)
    {
      lastCompId = (short)(comp.id & (short)(0xffff)); // we will next start searching at the next index
      return 1;
    }
  }
  return 0;
}  

/**
 * Send an event packet
 * @param w the session
 * @param comp The component
 * @param mask the watch subscription code
 */
public byte enqueueEvent(TComSession w, Component comp, int mask)
{
  SendPacket p = w.sendWindow.nextPacket();
  // With a full send window the event is skipped and the flag stays set, so a later scan tries it
  // again.
  if (p == null) return 0;
  p.cmd = 'e';
  p.id = (short)(comp.id & (short)(0xffff));
  p.prop = (short)(Watch.fromSubBit(mask));
  TComCommand.send(this, w, p);
  // Clears the low-nibble bit mask >> 4, e.g. 64 >> 4 = 4, so the same event is not sent again
  // until that bit is set again.
  comp.watchFlags[w.index & 0xff] = (byte)((comp.watchFlags[w.index & 0xff] & (byte)(0xff)) & ~(mask>>4));
  return 1;
}

/**
 * Do UDP receive of the packet.
 */
public int receive()
{
  datagram.len = (packet.bytesLen & 0xffff);
  byte ok = UdpSocket_n.receive(socket, datagram, Sys.context);
  if (ok == 0) return -1;
  return datagram.len;
}

/**
 * House keeping: close timed out sessions and
 * update the comm lost state.
 *
 * @return true if a session was closed
 */
public byte houseKeeping()
{
  long now = Sys_n.ticks(Sys.context);

  // do housekeeping every 1/10th of a sec
  if (now-lastHouseKeeping < (long)100000000) return 0;
  
  byte allClosed = 1; // stays set while no open session was found
  int didSomething = 0;
  TComSession[] x = sessions;
  for (int i=0; i<sessions.length; ++i)
  {
    TComSession s = x[i];
    if (s.closed != 0) continue;
    // A timed-out session is closed through closeSession, which lowers clientConnected before the
    // state below is computed.
    didSomething |= s.houseKeeping(this, getTick());   
      // update communication lost state
      this.lastReceiveTicks = s.lastReceiveTicks;
      this.setBool(KitConst.slotTComService_commLostState, didSomething != 0 && clientConnected == 0 ? (byte)1 : (byte)0);
    allClosed = 0;
  }

  // no open session: raise comm lost once the receive timeout has passed
  if (clientConnected == 0 && allClosed != 0 && commLostState == 0 && getTick() > lastReceiveTicks)
  {
    this.setBool(KitConst.slotTComService_commLostState, (byte)1);
  }
  
  lastHouseKeeping = now;
  return (byte)didSomething;
}

/**
 * Send the current datagram to the specified session.
 * @param s The Tcom session for communication.
 */
public byte send(TComSession s)
{
  // Sends whatever was written into packet through out, using packet.size as the length, so the
  // packet must be built first.
  datagram.setSocketAddr(s.addr);
  datagram.len = (packet.size & 0xffff);
  return UdpSocket_n.send(socket, datagram, Sys.context);
}

/**
 * Check sessions which have file transfers
 * in progress for iterative work.
 *
 * @return true if work was performed
 */
public byte checkFileTransfers()
{
  byte didSomething = 0;
  TComSession[] x = sessions;
  for (int i=0; i<sessions.length; ++i)
  {
    TComSession s = x[i];
    if (s.closed != 0) continue;

    // Only mode 1 gets polled here, through checkGet.
    switch (s.transfer.mode & 0xff)
    {
      case 1:
        didSomething |= s.transfer.checkGet(this, s);
        break;
    }
  }

  return (byte)didSomething;
}

/**
 * Process a received packet
 */
public void dispatch()
{
  BufInStream i = in;

  // The header is the session id, local packet id and a length field, each an unsigned 16-bit
  // value, followed by a one-byte command.
  int sessId = i.readU2();
  int localId = i.readU2();
  int rest = i.readU2();
  int cmd = i.read();
  
  TComSession s = null;

  // Discover
  if (cmd == 'd')
  {
    // Discovery needs no session: the sender's address goes into discAddr and the reply goes
    // straight back to it.
    datagram.getSocketAddr(discAddr);
    sendDiscoverResponse();
    return;
  }

  // Session id 0 marks a new connection: a session already bound to the sender's address is
  // reused, otherwise a new one is opened.
  if (sessId == 0)
  {
    datagram.getSocketAddr(checkAddr);
    TComSession existingSession = checkSession(checkAddr);
    if (existingSession != null) s = existingSession;
    else s = openSession();
  }
  else
  {
    s = session(sessId);
  }
  
  if (s == null) return;
  s.lastReceiveTicks = getTick() + (long)commLostInterval * (long)1000;

  if (cmd == 't') 
  { 
    closeSession(s); 
    return;
  }

  // Only a length field of 6 is processed; other packets only refresh the session deadline.
  if (rest == 6)  // async packet
  {
    // Each async request claims a send window slot carrying its localId and command; with all
    // eight in use the request is dropped.
    SendPacket p = s.sendWindow.nextAsyncPacket(localId, cmd);
    if (p == null)
    {
     if (log.isMessage() != 0) log.message(KitConst.str28).nl();
     return;
    }
    TComCommand.process(this, s, p);
  }
}

public TComSession checkSession(SocketAddr socketAddr)
{
  TComSession[] x = sessions;
  for (int i=0; i<sessions.length; ++i)
  {
    TComSession s = x[i];
    if (s == null) continue;
    // Returns the first slot whose address matches; if that slot is closed the result is null, and
    // dispatch opens a new session.
    if (s.addr.equals(socketAddr) != 0)
    {
      if (s.closed != 0) return null;
      // update lastReceiveTicks on all packets in
      s.lastReceiveTicks = getTick() + (long)commLostInterval * (long)1000;
      return s;
    }
  }
  return null;
}

/**
 * Reply to a discover request with the platform id.
 */
public void sendDiscoverResponse()
{
  // The received request is wiped, and the reply holds only the platform id as a string.
  packet.clear();
  out.writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));

  datagram.setSocketAddr(discAddr);
  datagram.len = (packet.size & 0xffff);
  UdpSocket_n.send(socket, datagram, Sys.context);
}

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

public void _iInit()
{
{
  // Defaults are port 5021, 30 events per second, comm lost until a client connects, and an
  // interval of 60 that is multiplied by 1000 into getTick units.
  super._iInit();
  this.type = KitConst.typeTComService;
  port = (short)5021;
  eventsPerSec = (short)30;
  clientConnected = 0;
  commLostState = (byte)1;
  commLostInterval = 60;
}
{
  TComSession[] a = sessions;
  for (int i=0; i<sessions.length; ++i)
  {
    a[i]._iInit();
  }
}
{
{
  packet._iInit(512);
}
{
  in._iInit(packet);
}
{
  out._iInit(packet);
}
{
  addr._iInit();
}
{
  checkAddr._iInit();
}
{
  discAddr._iInit();
}
}
}
public static void _sInit()
{
{
  // These objects are static, so every service instance shares one socket and datagram.
  socket._iInit();
}
{
  sender._iInit();
}
{
  datagram._iInit();
}
}
public short port;
public short eventsPerSec;
public int clientConnected;
public byte commLostState;
public int commLostInterval;
public long lastReceiveTicks;
public TComSession[] sessions = new TComSession[]
        {
          new TComSession(),
          new TComSession(),
          new TComSession(),
          new TComSession()
        }
        ;
public static Log log;
public static UdpSocket socket = new UdpSocket();
public static UdpSocket sender = new UdpSocket();
public static UdpDatagram datagram = new UdpDatagram();
public Buf packet = new Buf();
public BufInStream in = new BufInStream();
public BufOutStream out = new BufOutStream();
public byte isPortOpen;
public long lastHouseKeeping;
public SocketAddr addr = new SocketAddr();
public SocketAddr checkAddr = new SocketAddr();
public SocketAddr discAddr = new SocketAddr();
public short numEventsThisPeriod;
public long periodEnd;
/**
 * Id of the component that last produced an event; checkForEvents resumes just after it.
 */
public short lastCompId;

}
