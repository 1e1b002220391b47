package teltaria.vm.easyioCpt;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;

// One queued request: client address, port and the received packet


public class BufStackTest
{
  public Buf ip = new Buf();
  public short port;	
  
  public Buf packet = new Buf();
  public short packetlen;
 
  public BufInStream pStream = new BufInStream();
  /**
   * pStream reads from packet, so packet is initialized first; sizes 16 and 512 cap what push
   * copies.
   */
  public void _iInit()
  {
    this.ip._iInit(16);
    this.packet._iInit(512);
    this.pStream._iInit(packet);
  }
}
