/*
 * Holds one write result: an error code plus path, type, value and description buffers; _iInit
 * sizes them to 128, 16, 128 and 128 bytes.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.sys.Buf;

public class writeInfo
{
  public int errorCode;

  public Buf path = new Buf();

  public Buf type = new Buf();

  public Buf value = new Buf();

  public Buf description = new Buf();

  public void _iInit()
  {
    this.path._iInit(128);
    this.type._iInit(16);
    this.value._iInit(128);
    this.description._iInit(128);
  }
}
