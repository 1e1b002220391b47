/*
 * Holds one queued email: a 512-byte body, 128-byte subject and attachment URL buffers, and a
 * recipient group.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.sys.Buf;

public class BufStack
{
  public Buf buf = new Buf();
  public Buf subject = new Buf();
  public Buf attachUrl = new Buf();
  public int recipientGroup;
  
  public void _iInit()
  {
    buf._iInit(512);
    subject._iInit(128);
    attachUrl._iInit(128);
  }
}
