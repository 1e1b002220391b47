/*
 * ConstFloat holds a float out that set writes through setFloat. writeData copies it into the
 * record and sends it to fcAccess_n under the type name, on start and when one watched slot
 * changes. execute publishes links and reads the record, and stop unregisters it. Name and meta
 * are refilled on the reused objects before each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstFloat extends fcComponent
{

 public float out;
 public ConstFloatData data = new ConstFloatData();
 public linkData links = new linkData();

 public static Log log;

public void set(float Val)
{
  // Only the slot changes here; writeData is what passes the value on.
  setFloat(KitConst.slotConstFloat_out,Val);
}

 @java.lang.Override
public void writeData(){
   GetFullName(data);
   // upper meta bits of the component, component id in the low 16 bits
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   // The value moves outward, from the slot to the record.
   data.out = out;
   fcAccess_n.setData(type.name,data,Sys.context);
 }
 @java.lang.Override
public void start()
 {
   GetFullName(data);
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
  // A single name, compared by reference, triggers the push.
  if(c.name==KitConst.str23)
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
  if(fcAccess_n.getData(type.name,data,Sys.context)==1)
  {
   ;
  }
 }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeConstFloat;
    data._iInit();
    links._iInit();
  }

}
