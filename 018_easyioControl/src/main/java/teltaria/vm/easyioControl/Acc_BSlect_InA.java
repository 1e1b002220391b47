/*
 * Reads and writes BSlect.InA, a boolean held as a byte; the object must be a BSlect.
 */
package teltaria.vm.easyioControl;

public final class Acc_BSlect_InA extends teltaria.vm.SlotAccessor
{


  public final byte getBool(Object o)
  {  
    return ((teltaria.vm.easyioControl.BSlect)o).InA;
  }  
  


  public final void setBool(Object o, byte value)
  {  
    BSlect dc = (BSlect)o;
    dc.InA = value;
  }


}
