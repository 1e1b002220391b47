/*
 * Keeps a fixed pool of eight SendPacket objects and hands out free ones: a packet with age 0 is
 * free, claiming it sets age to 1, and reset frees all eight at once. When every slot is taken,
 * both claim methods return null, which callers treat as a full queue.
 */
package teltaria.vm.tcom;

public class SendWindow
{

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public void reset()
{
  SendPacket[] a = packets;
  for (int i=0; i<8; ++i)
  {
    a[i].age = 0;
  }
}

////////////////////////////////////////////////////////////////
// Utils
////////////////////////////////////////////////////////////////

public SendPacket nextPacket()
{
  SendPacket[] a = packets;
  for (int i=0; i<8; ++i)
  {
    SendPacket p = a[i];
    // The first free slot wins, so low slots are reused first; cmd stays '?' until the caller
    // writes the real command.
    if (p.age == 0) 
    { 
      p.age = 1;
      p.localId = 0;
      p.cmd = '?';
      return p;
    }
  }
  return null;
}
public SendPacket nextAsyncPacket(int localId, int rcvCmd)
{
  SendPacket[] a = packets;
  for (int i=0; i<8; ++i)
  {
    SendPacket p = a[i];
    if (p.age == 0) 
    { 
      p.age = 1;
      // The requester's localId and command are narrowed to short and byte, so only their low 16
      // and 8 bits are kept.
      p.localId = (short)localId;
      p.rcvCmd = (byte)rcvCmd;
      p.cmd = '?';
      return p;
    }
  }
  return null;
}
public static int max;

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

public void _iInit()
{
{
  SendPacket[] a = packets;
  for (int i=0; i<8; ++i)
  {
    a[i]._iInit();
  }
}
}
public SendPacket[] packets = new SendPacket[]
        {
          new SendPacket(),
          new SendPacket(),
          new SendPacket(),
          new SendPacket(),
          new SendPacket(),
          new SendPacket(),
          new SendPacket(),
          new SendPacket()
        }
        ;

}
