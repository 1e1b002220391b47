/*
 * Holds one queued client request: its address text in a 16-byte Buf, plus version and req_seq.
 */
package teltaria.vm.easyioP2P;

import teltaria.vm.sys.Buf;

/**
 * One queued request of queueStack: the client's address as text, and the version and request
 * sequence that its reply echoes.
 */
public class BufStack
{
  public Buf ip = new Buf();
  public int version;
  public byte req_seq;

  public void _iInit()
  {
    this.ip._iInit(16);
  }
}
