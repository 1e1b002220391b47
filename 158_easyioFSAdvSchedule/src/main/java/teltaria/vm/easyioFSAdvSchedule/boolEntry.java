/*
 * Boolean schedule entry whose byte value also marks null: 2 means null, 0 false and any other
 * value true.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;

public class boolEntry extends entry
{

  // 0 = false, non-zero = true, 2 = null
  public byte value;

  /**
   * Type code 0, the same code boolSchedule.getType returns.
   */
  public int getType()
  {
    return 0;
  }

  public StrRef getValueStr()
  {
    return this.value == 2 ? KitConst.str14 : (this.value != 0 ? KitConst.str15 : KitConst.str16);
  }

  public byte isValueNull()
  {
    return (byte)(this.value == 2 ? 1 : 0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeboolEntry;
    value = 0;
  }
}
