/*
 * Integer counterpart of the float swapper. When in changes, it sets three reordered values from
 * ByteSwapUtil and fills the hex text for each one. It fires changed after every buffer write, so
 * linked components see the text.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class byteSwapInt
  extends Component
{
  public int byteSwapOut;
  
  public Buf byteSwapHex = new Buf();
  
  public int wordSwapOut;
  
  public Buf wordSwapHex = new Buf();
  
  public int wordByteSwapOut;
  
  public Buf wordByteSwapHex = new Buf();
  
  public int in;
  
  public Buf inHex = new Buf();
  
  /**
   * start, stop and execute do nothing; all work happens in changed.
   */
  public void start() {}
  
  public void stop() {}
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot == KitConst.slotbyteSwapInt_in)
    {
      
      inHex.copyFromStr(ByteSwapUtil.getHexStr(in, KitConst.strOrder0123));
      changed(KitConst.slotbyteSwapInt_inHex);
      // Each hex text is built from the output field, so setInt has to store the value before the
      // getHexStr call that follows reads it.
      setInt(KitConst.slotbyteSwapInt_byteSwapOut, ByteSwapUtil.reverseBytes(in));
      byteSwapHex.copyFromStr(ByteSwapUtil.getHexStr(byteSwapOut, KitConst.strOrder3210));
      changed(KitConst.slotbyteSwapInt_byteSwapHex);
      setInt(KitConst.slotbyteSwapInt_wordSwapOut, ByteSwapUtil.reverseWords(in));
      wordSwapHex.copyFromStr(ByteSwapUtil.getHexStr(wordSwapOut, KitConst.strOrder2301));
      changed(KitConst.slotbyteSwapInt_wordSwapHex);
      setInt(KitConst.slotbyteSwapInt_wordByteSwapOut, ByteSwapUtil.reverseWordBytes(in));
      wordByteSwapHex.copyFromStr(ByteSwapUtil.getHexStr(wordByteSwapOut, KitConst.strOrder1032));
      changed(KitConst.slotbyteSwapInt_wordByteSwapHex);
    }
  }
  
  public void execute() {}
  
  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typebyteSwapInt;
    
    byteSwapHex._iInit(18);
    wordSwapHex._iInit(18);
    wordByteSwapHex._iInit(18);
    inHex._iInit(18);
  }
}
