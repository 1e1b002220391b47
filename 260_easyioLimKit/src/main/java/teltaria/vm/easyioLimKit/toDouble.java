/*
 * Joins the bit patterns of two float inputs into one double, with inHigh as the upper 32 bits and
 * inLow as the lower.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class toDouble
  extends Component
{
  public double out;
  
  public float inHigh;
  public float inLow;
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Changes to the slot named str12 are ignored; any other slot change recomputes out.
    if (slot.name == KitConst.str12) {
      return;
    }
    long intBitsHigh = Sys_n.floatToBits(inHigh, Sys.context);
    // The mask stops sign extension: low bits 0x80000000 would otherwise become 0xFFFFFFFF80000000
    // and wipe the high half in the OR.
    long intBitsLow = Sys_n.floatToBits(inLow, Sys.context) & 0xFFFFFFFFL;
    long doubleBits = intBitsHigh << 32 | intBitsLow;
    setDouble(KitConst.slottoDouble_out, Sys_n.bitsToDouble(doubleBits, Sys.context));
  }
  
  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typetoDouble;
  }
}
