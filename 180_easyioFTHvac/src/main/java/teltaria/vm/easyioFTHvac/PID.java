/*
 * _iInit runs the easyioCommon PID setup first, then sets type to KitConst.typePID.
 */
package teltaria.vm.easyioFTHvac;

/**
 * This kit's PID is the PID of easyioCommon, as easyioFWHvac's is: the same slots and work, under
 * this kit's type.
 */
public class PID extends teltaria.vm.easyioCommon.PID
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePID;
  }
}
