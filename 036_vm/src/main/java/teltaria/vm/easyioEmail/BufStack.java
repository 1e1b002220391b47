/*
 * Pairs a 512-byte body buffer with a 128-byte subject buffer for one queued email.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.sys.Buf;

public class BufStack
{

  public Buf buf = new Buf();
  public Buf subject = new Buf();
  public void _iInit()
  {
    this.buf._iInit(512);
    this.subject._iInit(128);
  }
}
