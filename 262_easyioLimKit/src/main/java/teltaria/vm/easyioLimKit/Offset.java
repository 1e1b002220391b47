/*
 * Outputs in * scale + offset; the defaults 1 and 0 pass in through unchanged, and in 5, scale 2,
 * offset 1 gives 11.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

public class Offset extends Component
{
  public void execute()
  {
    setFloat(KitConst.slotOffset_out, (in * scale) + offset );
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeOffset;
    scale = 1;
    offset = 0;
  }

  public float out;
  public float in;
  public float scale;
  public float offset;
}
