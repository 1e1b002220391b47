/*
 * BSW sends two byte inputs and a byte s1 to fcAccess_n under its type name and reads back a byte
 * out. start registers then pushes, changed re-pushes when one of three watched slots changes,
 * execute sends links before reading, and stop unregisters. The same data and links objects are
 * reused, with name and meta refilled before every call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class BSW extends fcComponent
{

 public byte out;
 public byte in1;
 public byte in2;
 public byte s1;
 public BSWData data = new BSWData();
 public linkData links = new linkData();

 public static Log log;


 @java.lang.Override
public void writeData(){
   GetFullName(data);
   // upper meta bits of the component, component id in the low 16 bits
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   data.in1 = in1;
   data.in2 = in2;
   // s1 always travels with both inputs in the same push.
   data.s1 = s1;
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
  // Three names, compared with ==, one per value copied in writeData.
  if(c.name==KitConst.str2||c.name==KitConst.str3||c.name==KitConst.str4)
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
  // out is set through setBool only on a return of 1.
  if(fcAccess_n.getData(type.name,data,Sys.context)==1)
  {
   setBool(KitConst.slotBSW_out,data.out);
  }
 }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBSW;
    data._iInit();
    links._iInit();
  }

}
