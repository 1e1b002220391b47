/*
 * Base component whose GetFullName writes its name into a data record, prefixed by its parent's
 * name when the parent is a folder.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class fcComponent
  extends Component
{
  public void GetFullName(fcData data)
  {
    if ((parent & 0xFFFF) != 65535)
    {
      Component parentComp = Sys.app.lookup(parent & 0xFFFF);
      // A folder parent named Io and a component named Fc1 yield Io/Fc1; any other parent, or a
      // parent value of 65535, yields just Fc1.
      if ((parentComp != null) && (parentComp.type.is(teltaria.vm.sys.KitConst.typeFolder) != 0))
      {
        data.compName.copyFromStr(parentComp.name);
        data.compName.append(KitConst.str0);
        data.compName.append(name);
        return;
      }
    }
    data.compName.copyFromStr(name);
  }

  /** Sends the block's inputs to the controller; each block writes its own. */
  public void writeData() {}

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typefcComponent;
  }
}
