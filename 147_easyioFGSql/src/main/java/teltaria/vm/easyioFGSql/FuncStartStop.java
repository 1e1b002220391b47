/*
 * The parent's setup runs first, and then the type id is replaced so that this kit's id stays.
 */
package teltaria.vm.easyioFGSql;

/**
 * This kit's FuncStartStop is easyioFWSql's: the same slots and work, under this kit's type.
 */
public class FuncStartStop extends teltaria.vm.easyioFWSql.FuncStartStop
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeFuncStartStop;
  }
}
