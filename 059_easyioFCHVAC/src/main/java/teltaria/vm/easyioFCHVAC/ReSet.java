/*
 * Passes an input and its in/out limits to a native process through a ResetData record and reads
 * back a single output. start registers the record and writes the five values, and changed
 * re-sends them when one of five listed slots changes. execute pushes links, then copies data.out
 * to the out slot only when getData reports a change. stop unregisters the record.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//ReSet
public class ReSet extends fcComponent
{
  //////////////////////////////////////////////////////////////////////////
  // Slots
  //////////////////////////////////////////////////////////////////////////
  //@Output
  public float out;
  //@Input
  public float in;
  //@Init
  //@defaultValue = 0
  //#input = true
  public float inMin;
  //@Init
  //@defaultValue = 4095
  //#input = true
  public float inMax;
  //@Init
  //@defaultValue = 0
  //#input = true
  public float outMin;
  //@Init
  //@defaultValue = 100
  //#input = true
  public float outMax;
  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////
  public ResetData data = new ResetData();
  public linkData links = new linkData();
  //////////////////////////////////////////////////////////////////////////
  // fcComponent Callbacks
  //////////////////////////////////////////////////////////////////////////
  
  @Override
  public void writeData()
  {
    GetFullName(data);
    // Keeps meta's upper 16 bits and puts id's low 16 below them; e.g. meta 0x00010000 with id
    // 0x0A gives 0x0001000A.
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;;
   
    // in is sent on every write along with the four limits; out is never sent and is only read
    // back.
    data.in = in ;
    data.inMin = inMin ;
    data.inMax = inMax ;
    data.outMin = outMin ;
    data.outMax = outMax ;
    fcAccess_n.setData(type.name,data,Sys.context);
  }
  
  @Override
  public void  start()
  {
    GetFullName(data);
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    // Registration comes first, so writeData's initial values reach a registered record.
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
    // Five names trigger a write, compared by reference; since each write carries all five values,
    // a change elsewhere goes out with the next matching change or restart.
    if (slot.name  == KitConst.str2 
      || slot.name  == KitConst.str7
      || slot.name  == KitConst.str8
      || slot.name  == KitConst.str31
      || slot.name  == KitConst.str32 )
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
    // Only a return of 1 updates out, so out holds its last value while the native side reports
    // nothing new.
    boolean bChanged = (fcAccess_n.getData(type.name,data,Sys.context)) == 1;
 
    // if data changed update output slots
    if (bChanged) {
       setFloat(KitConst.slotReSet_out , data.out);
    }
  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeReSet;
   // These defaults match the @defaultValue notes above: 0 to 4095 in and 0 to 100 out.
   inMin        = 0;
   inMax        = 4095;
   outMin        = 0;
   outMax        = 100;
    data._iInit();
    links._iInit();
  }
  
  //////////////////////////////////////////////////////////////////////////
  // Logging
  //////////////////////////////////////////////////////////////////////////
   public static Log log;
}
