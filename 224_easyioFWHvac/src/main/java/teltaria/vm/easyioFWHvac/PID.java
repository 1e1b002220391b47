/*
 * Keeps easyioCommon's PID whole and sets this kit's type id after the parent's init.
 */
package teltaria.vm.easyioFWHvac;

/**
 * This kit's PID is the PID of easyioCommon: the same slots and work, under this kit's type.
 */
public class PID extends teltaria.vm.easyioCommon.PID
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePID;
  }
}
