/*
 * Calls the parent's setup first, then sets this kit's type id over whatever it left.
 */
package teltaria.vm.easyioFSAdvance;

/**
 * This kit's EnumRobust is easyioFWAdvance's EnumRobust: the same slots and work, under this kit's type.
 */
public class EnumRobust extends teltaria.vm.easyioFWAdvance.EnumRobust
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeEnumRobust;
  }
}
