/*
 * Runs the parent's setup, then replaces the type id with this kit's own.
 */
package teltaria.vm.easyioFSAdvance;

/**
 * This kit's PID is easyioFWAdvance's PID: the same slots and work, under this kit's type.
 */
public class PID extends teltaria.vm.easyioFWAdvance.PID
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePID;
  }
}
