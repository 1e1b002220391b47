/*
 * Samples a float when latch switches on: execute compares latch with the value it saw last time,
 * copies in to out only on a change to nonzero, and holds out otherwise.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Latch between two floats
 */
public class FLatch extends Component 
{                                             
  
  public float in;                           
  public byte latch;                               
  public float out;  
  public byte last;                             
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  public void execute()
  {
    if( latch != last )
    {
      if( latch != 0 )
        setFloat(KitConst.slotFLatch_out, in);
      last = latch;
    }
  }
    
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeFLatch;
    // Starting at 0 means a latch that is already nonzero on the first execute counts as a change
    // and copies in.
    last = 0;
  }
}
