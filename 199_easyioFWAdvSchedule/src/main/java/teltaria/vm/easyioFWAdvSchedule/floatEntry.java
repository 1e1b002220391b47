/*
 * Entry holding a float value, with type code 1 to match floatSchedule and case 1 of createEntry;
 * isValueNull reports 1 whenever Sys.isFloatValid rejects the stored value.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class floatEntry
  extends entry
{
  public int getType()
  {
    return 1;
  }
  
  public StrRef getValueStr()
  {
    return Sys_n.floatStr(value, Sys.context); 
  }
  
  public byte isValueNull()
  {
    if (Sys.isFloatValid(value) != 0)
    {
      return (byte)0;
    }
    return (byte)1;
  }
  
  
  //data fields
  public float value;
  
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typefloatEntry;
  }
}
