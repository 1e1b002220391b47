/*
 * Only the type id changes: _iInit runs BooleanSelect's setup first, then sets type to
 * KitConst.typeBSlect.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's BSlect is easyioFWControl's BooleanSelect: the same slots and work, under this kit's
 * type.
 */
public class BSlect extends teltaria.vm.easyioFWControl.BooleanSelect
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBSlect;
  }
}
