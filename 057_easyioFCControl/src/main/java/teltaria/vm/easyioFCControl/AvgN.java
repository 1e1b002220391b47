/*
 * AvgN sends its input and dampingFactor to fcAccess_n under its type name and reads back a
 * smoothed out value. start registers the record and pushes the first values, changed re-pushes on
 * two watched slots, execute sends links before reading, and stop unregisters. The data and links
 * objects are reused on every call, with name and meta refilled first.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class AvgN extends fcComponent
{

 public float out;
 public float in;
 public int dampingFactor;
 public AvgNData data = new AvgNData();
 public linkData links = new linkData();

 public static Log log;


 @java.lang.Override
public void writeData(){
   GetFullName(data);
   // upper meta bits of the component, component id in the low 16 bits
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   data.in = in;
   // Cast to short, so values outside -32768..32767 wrap around.
   data.dampingFactor = (short)dampingFactor;
   fcAccess_n.setData(type.name,data,Sys.context);
 }
 @java.lang.Override
public void start()
 {
   GetFullName(data);
   // Meta is rebuilt here because register runs before writeData does it again.
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   fcAccess_n.register(type.name,data,Sys.context);
   writeData();
 }
 @java.lang.Override
public void stop()
 {
  GetFullName(data);
  fcAccess_n.unregister(type.name,data,Sys.context);
 }
 @java.lang.Override
 public void changed(Slot c)
 {
  super.changed(c);
  // Matching uses ==, so only the identical constant instances cause a push.
  if(c.name==KitConst.str0||c.name==KitConst.str8)
  {
   writeData();
  }
 }
 public void execute()
 {
 	GetFullName(links);
 	links.meta = (meta & ~0xffff) + (id & 0xffff);
 	links.linksFrom = linksFrom;
 	fcAccess_n.updateLinks(type.name,links,Sys.context);
  GetFullName(data);
  data.meta = (meta & ~0xffff) + (id & 0xffff);
  // Only a return of 1 copies data.out into the out slot.
  if(fcAccess_n.getData(type.name,data,Sys.context)==1)
  {
   setFloat(KitConst.slotAvgN_out,data.out);
  }
 }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeAvgN;
    // Default damping of 16, first sent by the writeData call inside start.
    dampingFactor  =  16;
    data._iInit();
    links._iInit();
  }

}
