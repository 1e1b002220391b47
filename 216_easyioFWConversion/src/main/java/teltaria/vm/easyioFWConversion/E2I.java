/*
 * Wraps easyioLimKit's enumToInt without change, setting this kit's type id once the parent has
 * initialized.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's E2I is easyioLimKit's enumToInt: the same slots and work, under this kit's type.
 */
public class E2I extends teltaria.vm.easyioLimKit.enumToInt
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeE2I;
  }
}
