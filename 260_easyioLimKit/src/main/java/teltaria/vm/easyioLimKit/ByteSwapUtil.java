package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ByteSwapUtil {

  public void _iInit()  {
  }

  public static void _sInit()  {
    // Must run before getHexStr, which writes into tempHex.
    Str_n._iInit(ByteSwapUtil.tempHex, 18, Sys.context);
  }

  // Reverse the byte order of a 4 byte word
  // ABCD |-> DCBA
  public static int reverseBytes(int word)
  {
    int result;
    // Every shift is masked with 0xFF, so arithmetic sign extension never leaks in; 0x12345678
    // gives 0x78563412.
    result = ((word & 0xFF)  << 8) | (word >> 8 & 0xFF); //AB |-> BA
    result = (result << 8) | (word >> 16 & 0xFF);
    result = (result << 8) | (word >> 24 & 0xFF);
    return result;
  }

  // Reverse 2 words in a 4 byte word
  // ABCD |-> CDAB
  public static int reverseWords(int word)
  {
    int result;
    // The 0xFFFF mask drops sign bits from >>; 0x12345678 gives 0x56781234.
    result = ((word & 0xFFFF)  << 16) | (word >> 16 & 0xFFFF);
    return result;
  }

  // Swap the bytes within each 2 byte word of a 4 byte word
  // ABCD |-> BADC
  public static int reverseWordBytes(int word)
  {
    int result;
    // Words first, then bytes: 0x12345678 -> 0x56781234 -> 0x34127856.
    result = reverseWords(word);
    result = reverseBytes(result);
    return result;
  }
  
  public static StrRef getHexStr(int val, StrRef name) {
    StrRef s = Sys_n.hexStr(val, Sys.context);
    int len = Str_n.length(s, Sys.context);
    // Pads to 8 digits, so "1a" gets 6 leading pad strings.
    int padLength = 8 - len;
    
    // Copy temp Hex str
    Str_n.copyFromStr(tempHex, KitConst.strHexPrefix, 0xB, Sys.context);
    
    // Construct left padded hexvalue str
    boolean very_stupid_workaround = true;
    // Padding happens only when padLength is above zero.
    boolean pad = padLength > 0 ? very_stupid_workaround : !very_stupid_workaround;
    if (pad) {
      int i = 0;
      while (i < padLength) {
        Str_n.concat(tempHex, KitConst.strZero, Sys.context);
        i++;
      }
    }
    Str_n.concat(tempHex, s, Sys.context);
    Str_n.concat(tempHex, KitConst.strParenOpen, Sys.context);
    Str_n.concat(tempHex, name, Sys.context);
    Str_n.concat(tempHex, KitConst.strParenClose, Sys.context);
    
    // Returns the shared static buffer, so each call overwrites the previous result.
    return tempHex;
  }
  
  public static StrRef tempHex = StrRef.make(18);

}
