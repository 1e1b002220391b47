/*
 * A schedule entry holding an int, with type code 2. An int that fails Sys.isIntValid counts as
 * null and shows as the fixed text str14 instead of digits.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class intEntry extends entry
{
  public int value;

  public int getType()
  {
    return 2;
  }

  public StrRef getValueStr()
  {
    if(Sys.isIntValid(value) == 0) return KitConst.str14;
    else return Sys_n.intStr(value, Sys.context);  
  }

  public byte isValueNull()
  {
    return (byte)(Sys.isIntValid(value) ^ 1);
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeintEntry;
  }
}
