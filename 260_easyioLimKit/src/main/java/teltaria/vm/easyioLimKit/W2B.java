/*
 * Sets this kit's type after the parent's init, replacing the type the parent set, so the
 * inherited code runs on this kit's slots.
 */
package teltaria.vm.easyioLimKit;

/**
 * This kit's W2B is the one of easyioFWConversion: the same slots and work, under this kit's type.
 */
public class W2B extends teltaria.vm.easyioFWConversion.W2B
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeW2B;
  }
}
