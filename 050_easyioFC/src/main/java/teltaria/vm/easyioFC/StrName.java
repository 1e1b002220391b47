/*
 * Holds a 16-byte zero-terminated name buffer filled from VM strings, either by copying from the
 * start or by appending after the current terminator, keeping at most 15 characters.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class StrName
{
  public byte[] bytes = new byte[16];

  public byte append(StrRef ref)
  {
    int i = 0;
    while (i < 16) {
      if ((bytes[i] & 0xFF) == 0) {
        break;
      }
      i++;
    }
    // When none of the 16 bytes is a terminator, the append starts writing over index 0.
    if (i == 16)
    {
      i = 0;
    }
    int j = 0;
    for (;;)
    {
      int ch = Str_n.get(ref, j, Sys.context);
      bytes[i] = ((byte)ch);
      if (ch == 0)
      {
        return 1;
      }
      if (++i >= 16) {
        break;
      }
      j++;
    }
    // Reaching the end truncates the text: byte 15 becomes the terminator and 0 is returned, while
    // 1 means the whole string fit.
    bytes[15] = 0;
    return 0;
  }

  /**
   * Copies from index 0 and returns 1 once the terminator is copied; otherwise byte 15 is forced
   * to 0 and 0 is returned.
   */
  public byte copyFromStr(StrRef ref)
  {
    int i = 16;
    for (int j = 0; j < i; j++)
    {
      int ch = Str_n.get(ref, j, Sys.context);
      bytes[j] = ((byte)ch);
      if (ch == 0) {
        return 1;
      }
    }
    bytes[(i - 1)] = 0;
    return 0;
  }

  public void _iInit() {}
}
