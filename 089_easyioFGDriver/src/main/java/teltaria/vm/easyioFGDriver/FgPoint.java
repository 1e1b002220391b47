/*
 * Component carrying index, status and enable; start, stop, changed and execute only call
 * Component's versions, and _iInit sets the point type with index -1, status 0 and enable 0.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public   class FgPoint   extends Component
{

  public  void start()
  {
    super.start();
  }
  public  void stop()
  {
    super.stop();
  }
  public  void changed(Slot slot)
  {
    super.changed(slot);
  }
  public  void execute()
  {
    super.execute();
  }

  public static StrRef statusRange;
  public int index;
  public int status;
  public byte enable;

  public  void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeFgPoint;
    this.index = -1;
    this.status = 0;
    this.enable = 0;
  }
}
