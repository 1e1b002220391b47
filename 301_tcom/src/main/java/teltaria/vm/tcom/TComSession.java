/*
 * Represents one client session as a Watch, holding its address, receive deadline, send window and
 * file transfer. Closing writes a packet into the service's shared buffer, sends it, and then
 * releases the session.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.inet.SocketAddr;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Watch;

public class TComSession extends Watch
{

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public void  reset(TComService service)
{
  // The deadline is in getTick units, e.g. an interval of 60 puts it 60000 ahead; each packet
  // received from this client pushes it forward.
  lastReceiveTicks = TComService.getTick() + (long)service.commLostInterval * (long)1000;
  sendWindow.reset();
  transfer.reset();
}

/**
 * Do house keeping for this session.  Closes the
 * session if nothing was received within the timeout.
 * @return true If work was done.
 */
public byte houseKeeping(TComService service, long now)
{
  // Check for no activity within timeout period
  
  if (now > lastReceiveTicks)
  {
    // close sends a packet and then calls closeSession, which releases the watch and lowers
    // clientConnected.
    close(service);
    return (byte)1;
  }
  
  return (byte)0;
  
}

/**
 * Close the session.  This method can block
 * to send a close packet.
 */
public void close(TComService service)
{
  OutStream out = prepare(service);
  out.writeI2(0);
  out.writeI2(0);
  service.send(this);
  service.closeSession(this);
}

public OutStream prepare(TComService service)
{
  // Clearing discards anything left in the shared packet; the length field of 6 matches the value
  // dispatch treats as an async packet.
  service.packet.clear();
  OutStream os = service.out;
  os.writeI2(this.id());    // session ID
  os.writeI2(0);            // packet ID
  os.writeI2(6);            // length
  os.write((byte)'T');       // command
  return os;
} 

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

public void _iInit()
{
{
  super._iInit();
{
  addr._iInit();
}
}
{
  Str_n._iInit(errStr, 8, Sys.context);
}
{
  sendWindow._iInit();
}
{
  transfer._iInit();
}
}
public SocketAddr addr = new SocketAddr();
public long lastReceiveTicks;
public byte allTreeEvents;
public StrRef errStr = StrRef.make(8);
public SendWindow sendWindow = new SendWindow();
public TComFileTransfer transfer = new TComFileTransfer();

}
