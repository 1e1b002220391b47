/*
 * Keeps easyioLimKit's MinMaxAvg behavior entirely and sets this kit's type id once the parent has
 * initialized.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's MinMaxAvg is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class MinMaxAvg extends teltaria.vm.easyioLimKit.MinMaxAvg
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeMinMaxAvg;
  }
}
