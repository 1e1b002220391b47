/*
 * Rebuilds a double from the raw bits of two floats, inHigh as the upper 32 and inLow as the lower
 * 32, on any slot change whose name is not the KitConst.str8 reference.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class toDouble extends Component
{

public double out;
public float inHigh;
public float inLow;

@Override
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typetoDouble;
  }

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name!=KitConst.str8 )
    {
       long high=Sys_n.floatToBits(inHigh,Sys.context);
       // Low is masked so that sign extension cannot overwrite the high half.
       long Low=Sys_n.floatToBits(inLow,Sys.context) & 0xFFFFFFFFL;
       long result=(high<<32)|Low;
       setDouble( KitConst.slottoDouble_out ,Sys_n.bitsToDouble(result,Sys.context));

    }
  }
}
