/*
 * Reads and writes SRLatch.s, a boolean held as a byte; the object must be an SRLatch.
 */
package teltaria.vm.easyioControl;

public final class Acc_SRLatch_s extends teltaria.vm.SlotAccessor
{


  public final byte getBool(Object o)
  {  
    return ((teltaria.vm.easyioControl.SRLatch)o).s;
  }  
  


  public final void setBool(Object o, byte value)
  {  
    SRLatch dc = (SRLatch)o;
    dc.s = value;
  }


}
