/*
 * Keeps easyioLimKit's S2B as it is and replaces only the type id at init.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's S2B is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class S2B extends teltaria.vm.easyioLimKit.S2B
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeS2B;
  }
}
