/*
 * B2P sends one byte input to fcAccess_n under its type name and reads back a byte out. start
 * registers and pushes the input, changed pushes on one watched slot, execute publishes links then
 * sets the out slot through setBool, and stop unregisters. The data and links objects are reused
 * with name and meta refilled first.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class B2P extends fcComponent
{

 public byte out;
 public byte in;
 public B2PData data = new B2PData();
 public linkData links = new linkData();

 public static Log log;


 @java.lang.Override
public void writeData(){
   GetFullName(data);
   // upper meta bits of the component, component id in the low 16 bits
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   data.in = in;
   fcAccess_n.setData(type.name,data,Sys.context);
 }
 @java.lang.Override
public void start()
 {
   GetFullName(data);
   // Example: meta 0xABCD0000 with id 0x12 gives 0xABCD0012.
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
  // A single name matched by reference triggers a push.
  if(c.name==KitConst.str0)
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
  // The out slot changes only when getData returns 1.
  if(fcAccess_n.getData(type.name,data,Sys.context)==1)
  {
   setBool(KitConst.slotB2P_out,data.out);
  }
 }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeB2P;
    data._iInit();
    links._iInit();
  }

}
