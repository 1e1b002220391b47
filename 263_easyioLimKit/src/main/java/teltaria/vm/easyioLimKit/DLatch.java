/*
 * Stores one byte on a clock edge: when c is nonzero and the c seen on the previous execute was 0,
 * d is copied to out through setBool.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

/*
 * D Flip-Flop
 */
public class DLatch extends Component 
{                                             
  
  public byte d;                        
  public byte c;                      
  public byte out;   
  public byte lastClock;      
  
  public void start()
  {
    // Seeds the edge detector with the current clock, so a clock that is already high at start
    // does not latch on the first execute.
    lastClock = c;
  }

  public void execute()
  {
    // latch d on the rising edge of the clock
    if (c != 0 && (lastClock ^ 1) != 0)               
      setBool(KitConst.slotDLatch_out, d);

    lastClock = c;
  }
    
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeDLatch;
  }
}
