/*
 * A schedule entry holding a float, with type code 1, matching floatSchedule and case 1 of
 * createEntry; a value that fails Sys.isFloatValid counts as null.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class floatEntry extends entry 
{
  public float value;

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
    return (byte)(Sys.isFloatValid(value) ^ 1);
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typefloatEntry;
  }
}
