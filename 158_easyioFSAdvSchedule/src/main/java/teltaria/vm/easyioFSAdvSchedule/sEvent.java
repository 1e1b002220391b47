/*
 * An abstract event whose register hooks are empty, so execute's one-time registration does
 * nothing. On start it rebuilds the eventConfig text through the subclass's updateEventConfig and
 * sends another change notice. index starts at -1 and priority at 16.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.sys.Buf;

public abstract class sEvent extends event
{
  public void start()
  {
    super.start();
    updateEventConfig();
    notifyChanges();
  }

  public void registerSchedule()
  {
  }

  public void unregisterSchedule()
  {
  }

  public abstract void updateEventConfig();

  public Buf     syncId       = new Buf();
  public int     index;
  public int     priority;
  public Buf     eventConfig  = new Buf(); 

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typesEvent;
    this.syncId._iInit(16);
    this.syncId.copyFromStr(KitConst.str13);
    this.index = -1;
    this.priority = 16;
    this.eventConfig._iInit(128);
  }
}
