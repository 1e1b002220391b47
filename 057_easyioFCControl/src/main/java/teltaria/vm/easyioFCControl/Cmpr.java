/*
 * Cmpr sends two floats, x and y, to fcAccess_n under its type name and reads back three byte
 * flags: xgy, xey and xly. start registers and pushes, changed re-pushes when either of two
 * watched slots changes, execute publishes links then sets all three flag slots, and stop
 * unregisters. Name and meta are refilled on the reused objects before each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Cmpr extends fcComponent
{

 public byte xgy;
 public byte xey;
 public byte xly;
 public float x;
 public float y;
 public CmprData data = new CmprData();
 public linkData links = new linkData();

 public static Log log;


 @java.lang.Override
public void writeData(){
   GetFullName(data);
   // upper meta bits of the component, component id in the low 16 bits
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   data.x = x;
   data.y = y;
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
  // Two names matched by reference, one for each of x and y.
  if(c.name==KitConst.str21||c.name==KitConst.str22)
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
  // All three flags are set together, and only when getData returns 1; otherwise none of them
  // changes.
  if(fcAccess_n.getData(type.name,data,Sys.context)==1)
  {
   setBool(KitConst.slotCmpr_xgy,data.xgy);
   setBool(KitConst.slotCmpr_xey,data.xey);
   setBool(KitConst.slotCmpr_xly,data.xly);
  }
 }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeCmpr;
    data._iInit();
    links._iInit();
  }

}
