/*
 * Parent setup runs first; the type id written after it is this kit's and stays.
 */
package teltaria.vm.easyioFSAdvance;

/**
 * This kit's LastValue is easyioFWAdvance's LastValue: the same slots and work, under this kit's type.
 */
public class LastValue extends teltaria.vm.easyioFWAdvance.LastValue
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLastValue;
  }
}
