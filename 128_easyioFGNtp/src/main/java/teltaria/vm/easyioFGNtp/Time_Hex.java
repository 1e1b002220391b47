/*
 * Parent setup runs first and the type id is set afterwards, so this kit's id wins.
 */
package teltaria.vm.easyioFGNtp;

/**
 * This kit's Time_Hex is the one of easyioFWNtp: the same slots and work, under this kit's type.
 */
public class Time_Hex extends teltaria.vm.easyioFWNtp.Time_Hex
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeTime_Hex;
  }
}
