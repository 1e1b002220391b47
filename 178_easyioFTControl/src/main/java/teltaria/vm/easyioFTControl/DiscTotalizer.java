/*
 * _iInit runs the parent DiscTotalizer's setup, then swaps in KitConst.typeDiscTotalizer as the
 * type.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's DiscTotalizer is easyioFWControl's DiscTotalizer: the same slots and work, under this kit's type.
 */
public class DiscTotalizer extends teltaria.vm.easyioFWControl.DiscTotalizer
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeDiscTotalizer;
  }
}
