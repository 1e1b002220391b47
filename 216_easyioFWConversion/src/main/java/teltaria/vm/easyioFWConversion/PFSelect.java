/*
 * Inherits easyioLimKit's PFSelect without change and sets this kit's type id after the parent's
 * init.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's PFSelect is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class PFSelect extends teltaria.vm.easyioLimKit.PFSelect
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePFSelect;
  }
}
