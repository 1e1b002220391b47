/*
 * Base for date-style events: registration does nothing, and start additionally rebuilds the
 * eventConfig text through the subclass and notifies the parent again. index starts at -1 and
 * priority at 16.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.sys.Buf;

public abstract class sEvent
  extends event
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
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typesEvent;
    this.syncId._iInit(16);
    this.syncId.copyFromStr(KitConst.str51);
    this.index = -1;
    this.priority = 16;
    this.eventConfig._iInit(128);
  }
  public Buf syncId = new Buf();
  public int index;
  public int priority;
  public Buf eventConfig = new Buf();
}
