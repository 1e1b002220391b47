/*
 * All fields are public and _iInit resets none of them, so values from one call stay in the block
 * until they are overwritten.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;

/**
 * The parameter block that P2p hands to the firmware with each call: the arguments go in i0 to i3
 * and l0 (and a point name in version); the firmware answers in res, i0, l0 and version.
 */
public class ParamP2p
{
  public int res;
  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public long l0;
  public StrRef version;

  public void _iInit()
  {
  }
}
