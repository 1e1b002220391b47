/*
 * Digital output component: each execute writes in to its channel through dop_n.set, then reads
 * the channel back into out.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class DO
  extends Component
{

  @Override
  public void execute()
  {

      // The set comes before the get, so out holds what dop_n.get reports after this cycle's
      // write.
      dop_n.set(channel&0xff, in, Sys.context);
      setBool(KitConst.slotDO_out, dop_n.get(channel&0xff, Sys.context));
  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeDO;
    in = 0;
  }
public static StrRef channelRange;
public byte channel;
public byte out;
public byte in;
}
