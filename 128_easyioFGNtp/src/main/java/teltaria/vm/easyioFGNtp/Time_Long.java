/*
 * Parent setup runs first, then the type id is overwritten with this kit's id.
 */
package teltaria.vm.easyioFGNtp;

/**
 * This kit's Time_Long is the one of easyioFWNtp: the same slots and work, under this kit's type.
 */
public class Time_Long extends teltaria.vm.easyioFWNtp.Time_Long
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeTime_Long;
  }
}
