/*
 * Holds one page's age, record count, sequence number and a Buf initialised with 512, with out
 * bound to that Buf.
 */
package teltaria.vm.tcom;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;

/**
 * One buffered page of a navigation listing. TComNav fills out with records; a later request sends
 * the text and frees the page (age 0).
 */
public class NavPacket
{
  public byte age;
  public int count;
  public short seq;
  public Buf buf = new Buf();
  public BufOutStream out = new BufOutStream();

  /**
   * Only the text is emptied; age, count and seq stay as they are.
   */
  public void clear()
  {
    buf.clear();
  }

  public void _iInit()
  {
    buf._iInit(512);
    out._iInit(buf);
    age = 0;
    count = 0;
    seq = 0;
  }
}
