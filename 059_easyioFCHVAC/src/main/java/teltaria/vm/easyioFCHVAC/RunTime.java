/*
 * Exchanges a time value and a state flag with a native process through a RunTimeData record.
 * start clears prevState, registers the record and writes state and time, and changed re-sends
 * them only when one listed slot changes. execute pushes links, then copies state and time back
 * from the native record when getData reports a change. Because time is both sent and read back,
 * the slot takes whatever time the native record returns.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//RunTime
public class RunTime extends fcComponent
{
  //////////////////////////////////////////////////////////////////////////
  // Slots
  //////////////////////////////////////////////////////////////////////////
  //@Input
  public int time;
  //@Link
  public byte state;
  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////
  public RunTimeData data = new RunTimeData();
  public linkData links = new linkData();
  //////////////////////////////////////////////////////////////////////////
  // fcComponent Callbacks
  //////////////////////////////////////////////////////////////////////////
  @Override
  public void writeData()
  {
    GetFullName(data);
    // Keeps meta's upper 16 bits and puts id's low 16 bits below them.
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;;
    data.state = state;
    data.time = time;
    fcAccess_n.setData(type.name,data,Sys.context);
  }
  @Override
  public void  start()
  {
    GetFullName(data);
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    // prevState is zeroed before registering, so each start hands the native side a cleared
    // previous state.
    data.prevState = 0;
    fcAccess_n.register(type.name,data,Sys.context);
    writeData();
  }
  @Override
  public void  stop()
  {
    GetFullName(data);
    fcAccess_n.unregister(type.name,data,Sys.context);
  }

  @Override
  public void  changed(Slot slot)
  {
    super.changed(slot);
    // Only one name triggers a write; a change to any other slot, state included, is sent only
    // with the next write.
    if (slot.name  == KitConst.str38 ) 
    {
      writeData();
    }
  }
  @Override
  public void  execute()
  {
    // check for link updates
    GetFullName(links);
    links.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    links.linksFrom = linksFrom;
    fcAccess_n.updateLinks(type.name,links,Sys.context);
    // get data from native process
    GetFullName(data);
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    // Only a return of 1 updates the slots; any other result leaves state and time unchanged.
    boolean bChanged = (fcAccess_n.getData(type.name,data,Sys.context)) == 1;
    if (bChanged) {
         setBool(KitConst.slotRunTime_state , data.state);
        // time is overwritten from the native record, so a value set on the slot is replaced
        // whenever getData reports a change.
        setInt(KitConst.slotRunTime_time , data.time);
    }

  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeRunTime;
    data._iInit();
    links._iInit();
  }
  
  //////////////////////////////////////////////////////////////////////////
  // Logging
  //////////////////////////////////////////////////////////////////////////
   public static Log log;
}
