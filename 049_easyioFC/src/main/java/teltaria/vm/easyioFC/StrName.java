/*
 * A fixed 16-byte name buffer, terminated by a zero byte, that is filled from a StrRef.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class StrName
{
  public byte[] bytes = new byte[16];
  
  public byte copyFromStr(StrRef ref)
  {
    for (int i = 0; i < 16; i++)
    {
      // Example: copying abc stores a, b, c, then 0, and returns 1 on the fourth step.
      int ch = Str_n.get(ref, i, Sys.context);
      this.bytes[i] = ((byte)ch);
      if (ch == 0) {
        return 1;
      }
    }
    // source too long: truncate and terminate
    this.bytes[15] = ((byte)0);
    return 0;
  }
  
  public void _iInit() {}
}
