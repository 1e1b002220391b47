/*
 * Reinterprets the raw 32-bit pattern of a float input under three byte orderings from
 * ByteSwapUtil. Each change to in writes the hex text of the input. Then, for each reordering, it
 * writes that ordering's hex text, labelled by an order string, and the float those reordered bits
 * represent. Each buffer write is followed by changed on that slot, so links see the new text.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class byteSwapFloat
  extends Component
{
  public float byteSwapOut;
  
  public Buf byteSwapHex = new Buf();
  
  public float wordSwapOut;
  
  public Buf wordSwapHex = new Buf();
  
  public float wordByteSwapOut;
  
  public Buf wordByteSwapHex = new Buf();
  
  public float in;
  
  public Buf inHex = new Buf();
  
  public void start() {}
  
  public void stop() {}
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot == KitConst.slotbyteSwapFloat_in)
    {
      // The code works on the IEEE bit pattern, not the numeric value, so each output is the same
      // four bytes read in another order.
      int inIntBits = Sys_n.floatToBits(in, Sys.context);
      

      // The three reorderings come from the untouched input bits, never from each other.
      int outByteSwap = ByteSwapUtil.reverseBytes(inIntBits);
      int outWordSwap = ByteSwapUtil.reverseWords(inIntBits);
      int outWordByteSwap = ByteSwapUtil.reverseWordBytes(inIntBits);
      inHex.copyFromStr(ByteSwapUtil.getHexStr(inIntBits, KitConst.strOrder0123));
      changed(KitConst.slotbyteSwapFloat_inHex);
      byteSwapHex.copyFromStr(ByteSwapUtil.getHexStr(outByteSwap, KitConst.strOrder3210));
      changed(KitConst.slotbyteSwapFloat_byteSwapHex);
      setFloat(KitConst.slotbyteSwapFloat_byteSwapOut, Sys_n.bitsToFloat(outByteSwap, Sys.context));
      wordSwapHex.copyFromStr(ByteSwapUtil.getHexStr(outWordSwap, KitConst.strOrder2301));
      changed(KitConst.slotbyteSwapFloat_wordSwapHex);
      setFloat(KitConst.slotbyteSwapFloat_wordSwapOut, Sys_n.bitsToFloat(outWordSwap, Sys.context));
      wordByteSwapHex.copyFromStr(ByteSwapUtil.getHexStr(outWordByteSwap, KitConst.strOrder1032));
      changed(KitConst.slotbyteSwapFloat_wordByteSwapHex);
      setFloat(KitConst.slotbyteSwapFloat_wordByteSwapOut, Sys_n.bitsToFloat(outWordByteSwap, Sys.context));
    }
  }
  
  public void execute() {}
  
  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typebyteSwapFloat;
    
    // Each hex text buffer holds up to 18 bytes.
    byteSwapHex._iInit(18);
    wordSwapHex._iInit(18);
    wordByteSwapHex._iInit(18);
    inHex._iInit(18);
  }
}
