/*
 * Entry holding an int value, type code 2 to match intSchedule and createEntry case 2; a value
 * Sys.isIntValid rejects is reported as null and shown as str35 instead of digits.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class intEntry
  extends entry
{
  public int getType()
  {
    return 2;
  }
    
  public StrRef getValueStr()
  {
    if (Sys.isIntValid(value) != 0) { return Sys_n.intStr(value, Sys.context); }
    return KitConst.str35; 
  }  
  
  public byte isValueNull()
  {
    if (Sys.isIntValid(value) != 0)
    {
      return (byte)0;
    }
    return (byte)1;
  }
  
  
  //data fields
  public int value;
  
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeintEntry;
  }
}
