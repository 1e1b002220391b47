/*
 * ConstBool holds a byte out that setTrue and setFalse set to 1 or 0 through setBool. writeData
 * copies that slot value into the record and sends it to fcAccess_n under the type name; this
 * happens on start and when one watched slot changes. execute publishes links and reads the
 * record, and stop unregisters it. The data and links objects are reused throughout.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstBool extends fcComponent
{

 public byte out;
 public ConstBoolData data = new ConstBoolData();
 public linkData links = new linkData();

 public static Log log;

public void setTrue()
{
  // Writes 1 into the out slot; nothing here sends it on to fcAccess_n.
  setBool(KitConst.slotConstBool_out,((byte)1));
}
public void setFalse()
{
  setBool(KitConst.slotConstBool_out,((byte)0));
}

 @java.lang.Override
public void writeData(){
   GetFullName(data);
   // upper meta bits of the component, component id in the low 16 bits
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   // Here the value flows outward, from the slot to the record.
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
  // Only the slot named by KitConst.str23, compared with ==, triggers a push.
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
    type = KitConst.typeConstBool;
    data._iInit();
    links._iInit();
  }

}
