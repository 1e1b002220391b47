/*
 * _iInit calls the parent FloatTotalizer's init, then replaces type with
 * KitConst.typeFloatTotalizer.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's FloatTotalizer is easyioFWControl's FloatTotalizer: the same slots and work, under this kit's type.
 */
public class FloatTotalizer extends teltaria.vm.easyioFWControl.FloatTotalizer
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeFloatTotalizer;
  }
}
