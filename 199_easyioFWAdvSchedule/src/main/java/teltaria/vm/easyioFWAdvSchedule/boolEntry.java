/*
 * A schedule entry holding a three-state boolean byte: 0 is false, 2 is null and any other value
 * is true. getValueStr picks the matching text constant for each state.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;

public class boolEntry
      extends entry
{
  // 2 marks a null value
  public byte value;

  public StrRef getValueStr()
  {
    if(value == 2)
      return KitConst.str35;
    else
    {
      if(value != 0)
        return KitConst.str33;
      else
        return KitConst.str34;
    }
  }

  public byte isValueNull()
  {
    return value == 2 ? (byte)1 : 0;
  }
	
//////////////////////////////////////////////////////////////////////////
// Virtual Functions
//////////////////////////////////////////////////////////////////////////
public void _iInit()
{
super._iInit();
super.type = KitConst.typeboolEntry;
this.value = 0;
}

  public int getType()
  {
    return 0;
  }

}
