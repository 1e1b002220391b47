/*
 * _iInit runs the easyioHvac setup and then replaces its type with typeAnalogFilterV2, which is
 * why the type is set after super._iInit().
 */
package teltaria.vm.easyioCommon;

/**
 * This kit's AnalogFilterV2 is the AnalogFilterV2 of easyioHvac: the same slots and work, under this kit's type.
 */
public class AnalogFilterV2 extends teltaria.vm.easyioHvac.AnalogFilterV2
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeAnalogFilterV2;
  }
}
