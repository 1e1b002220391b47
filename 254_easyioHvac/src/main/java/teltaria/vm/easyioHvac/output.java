/*
 * Abstract component with out, status and trip slots; its _iInit runs the inherited setup, then
 * sets the type to KitConst.typeoutput.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;

public abstract class output
  extends Component
{

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  public byte out;

  public byte status;

  public byte trip;

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeoutput;
  }

}
