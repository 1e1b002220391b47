/*
 * Reads and writes BSlect.Out, a boolean held as a byte; the object must be a BSlect.
 */
package teltaria.vm.easyioControl;

public final class Acc_BSlect_Out extends teltaria.vm.SlotAccessor
{


  public final byte getBool(Object o)
  {  
    return ((teltaria.vm.easyioControl.BSlect)o).Out;
  }  
  


  public final void setBool(Object o, byte value)
  {  
    BSlect dc = (BSlect)o;
    dc.Out = value;
  }


}
