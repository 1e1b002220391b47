/*
 * Reads and writes BSlect.Insel, a boolean held as a byte; the object must be a BSlect.
 */
package teltaria.vm.easyioControl;

public final class Acc_BSlect_Insel extends teltaria.vm.SlotAccessor
{


  public final byte getBool(Object o)
  {  
    return ((teltaria.vm.easyioControl.BSlect)o).Insel;
  }  
  


  public final void setBool(Object o, byte value)
  {  
    BSlect dc = (BSlect)o;
    dc.Insel = value;
  }


}
