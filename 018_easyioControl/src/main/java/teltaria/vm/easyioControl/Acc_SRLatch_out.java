/*
 * Reads and writes SRLatch.out, a boolean held as a byte; the object must be an SRLatch.
 */
package teltaria.vm.easyioControl;

public final class Acc_SRLatch_out extends teltaria.vm.SlotAccessor
{


  public final byte getBool(Object o)
  {  
    return ((teltaria.vm.easyioControl.SRLatch)o).out;
  }  
  


  public final void setBool(Object o, byte value)
  {  
    SRLatch dc = (SRLatch)o;
    dc.out = value;
  }


}
