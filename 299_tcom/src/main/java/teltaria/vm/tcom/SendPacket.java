/*
 * Carries one outgoing packet's command, ids and payload. error turns the packet into an error
 * response, and _iInit sizes its slot buffer.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;

public class SendPacket
{
  public byte cmd;
  public byte rcvCmd;
  public short prop;
  public Object refData;
  public short id;
  public short access;
  public byte age;
  public short localId;
  public byte subCmd;
  public short seq;
  public Buf slot = new Buf();
  
  public void error(StrRef refData)
  {
    // error response command
    this.cmd = 33;
    this.refData = refData;
  }

///////////////////////////////////////////////////////////////////////////
// Framework
///////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    slot._iInit(32);
  }

}
