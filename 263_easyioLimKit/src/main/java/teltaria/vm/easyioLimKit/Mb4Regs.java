/*
 * Packs two int registers into one long. Whenever a slot whose name starts with str0 changes,
 * changed splits inHigh and inLow into four bytes each, reassembles them in the order that
 * inBigEndian selects, and writes the result to out64 with setLong.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/*
 * Combines two Modbus integer registers into one 64-bit value
 */
public class Mb4Regs extends Component
{ 
  public byte inBigEndian;
  public int inHigh;
  public int inLow;
  public long out64;


  public void changed(Slot slot)
  {
    super.changed(slot);
    // Only the three input slots pass this prefix test, so a change to out64 itself skips the
    // recompute.
    if (Str_n.startsWith(slot.name, KitConst.str0, Sys.context) != 0)
    {
      int h;
      long lout = 0;

      h = inHigh;
      long h1, h2, h3, h4;
      // The arithmetic shift copies the sign bit, and the mask then keeps just one byte, so a
      // negative register adds no stray high bits.
      h1 = (h >> 24) & 0xFF;
      h2 = (h >> 16) & 0xFF;
      h3 = (h >> 8)  & 0xFF;
      h4 = (h >> 0)  & 0xFF;

      h = inLow;
      long l1, l2, l3, l4;
      l1 = (h >> 24) & 0xFF;
      l2 = (h >> 16) & 0xFF;
      l3 = (h >> 8)  & 0xFF;
      l4 = (h >> 0)  & 0xFF;
      
      if (inBigEndian != 0)
      {
        // Flag set: each register's four bytes are reversed. For example, inHigh 0x01020304 and
        // inLow 0x05060708 give 0x0403020108070605.
        lout = (h4 & 0xFF) << 56 |
               (h3 & 0xFF) << 48 |
               (h2 & 0xFF) << 40 |
               (h1 & 0xFF) << 32 |
               (l4 & 0xFF) << 24 |
               (l3 & 0xFF) << 16 |
               (l2 & 0xFF) << 8  |
               (l1 & 0xFF) << 0;
      }
      else
      {
        // Flag clear: a plain concatenation with inHigh in the top 32 bits, so the same inputs
        // give 0x0102030405060708.
        lout = (h1 & 0xFF) << 56 |
               (h2 & 0xFF) << 48 |
               (h3 & 0xFF) << 40 |
               (h4 & 0xFF) << 32 |
               (l1 & 0xFF) << 24 |
               (l2 & 0xFF) << 16 |
               (l3 & 0xFF) << 8  |
               (l4 & 0xFF) << 0;
      }
      setLong(KitConst.slotMb4Regs_out64, lout);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeMb4Regs;
  }
}
