/*
 * Reuses easyioLimKit's B2W unchanged and only swaps in this kit's type id after initialization.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's B2W is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class B2W extends teltaria.vm.easyioLimKit.B2W
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeB2W;
  }
}
