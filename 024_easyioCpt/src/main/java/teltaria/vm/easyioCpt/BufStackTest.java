/*
 * Holds one queued entry: address, port, packet bytes and their length, plus an input stream over
 * the packet; _iInit sizes these buffers.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;

public class BufStackTest {

  public Buf ip = new Buf();    
  public short port;//uint16    
  public Buf packet = new Buf();
  public short packetlen;//uint16
  
  public BufInStream pStream = new BufInStream();  
  
  public void _iInit() {
    ip._iInit(16);
    packet._iInit(2048);
    pStream._iInit(packet);       
  } 
}
