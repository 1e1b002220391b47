/*
 * Holds an address buffer, a port, a packet buffer and a packet length; _iInit must run before the
 * buffers are used.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;

public class BufStackTest
  {
    public Buf ip = new Buf();
    public short port;    
    public Buf packet = new Buf();
    public short packetlen;
  
    public void _iInit()
    {
      // Capacities: 16 bytes for the address text and 20 for the packet.
      ip._iInit(16);
      packet._iInit(20);
    }
  }
