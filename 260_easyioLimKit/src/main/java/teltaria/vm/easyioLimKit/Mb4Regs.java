/*
 * Combines two 32-bit register values into one 64-bit output. When a slot whose name starts with
 * "in" changes, changed splits inHigh and inLow into bytes and writes them to out64 through
 * setLong. inHigh always fills the upper half; a nonzero inBigEndian reverses the byte order
 * inside each register.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
  * Mb4Regs
  */
public class Mb4Regs extends Component
{
  public long out64;

  public byte inBigEndian;

  public int inHigh;

  public int inLow;

//////////////////////////////////////////////////////////////////////////
// Callbacks
//////////////////////////////////////////////////////////////////////////

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);

    // inBigEndian, inHigh, inLow
    if (Str_n.startsWith(slot.name, KitConst.strIn, Sys.context) != 0)
    {
      // bytes of the high register, most significant first
      long b7 = (inHigh >> 24) & 0xFF;
      // The bytes are kept as long because a shift of an int by 56 would use only the low five
      // bits of the count. The & 0xFF also removes the sign bits that >> copies in for a negative
      // register: 0x80000000 >> 24 gives 0xFFFFFF80, which is masked to 0x80.
      long b6 = (inHigh >> 16) & 0xFF;
      long b5 = (inHigh >> 8)  & 0xFF;
      long b4 =  inHigh        & 0xFF;

      // bytes of the low register, most significant first
      long b3 = (inLow  >> 24) & 0xFF;
      long b2 = (inLow  >> 16) & 0xFF;
      long b1 = (inLow  >> 8)  & 0xFF;
      long b0 =  inLow         & 0xFF;

      // big endian reverses the byte order within each register
      if (inBigEndian != 0)
      {
        // Example: inHigh 0x11223344 and inLow 0x55667788 give 0x4433221188776655 here, and
        // 0x1122334455667788 in the else branch.
        setLong(KitConst.slotMb4Regs_out64, ((b4 & 0xFF) << 56) |
                                            ((b5 & 0xFF) << 48) |
                                            ((b6 & 0xFF) << 40) |
                                            ((b7 & 0xFF) << 32) |
                                            ((b0 & 0xFF) << 24) |
                                            ((b1 & 0xFF) << 16) |
                                            ((b2 & 0xFF) << 8)  |
                                             (b3 & 0xFF));
      }
      else
      {
        setLong(KitConst.slotMb4Regs_out64, ((b7 & 0xFF) << 56) |
                                            ((b6 & 0xFF) << 48) |
                                            ((b5 & 0xFF) << 40) |
                                            ((b4 & 0xFF) << 32) |
                                            ((b3 & 0xFF) << 24) |
                                            ((b2 & 0xFF) << 16) |
                                            ((b1 & 0xFF) << 8)  |
                                             (b0 & 0xFF));
      }

    }

  }

//////////////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////////////

  @Override
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeMb4Regs;
  }

            }
