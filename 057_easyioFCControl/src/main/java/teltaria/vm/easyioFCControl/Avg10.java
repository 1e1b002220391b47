/*
 * Avg10 sends its input and maxTime to fcAccess_n under its type name and reads back an averaged
 * out value. start registers the data record and pushes the first values, changed pushes again
 * when a watched slot changes, execute publishes links and then reads results, and stop
 * unregisters. The full name and meta are refilled before each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Avg10 extends fcComponent
{

 public float out;
 public float in;
 public int maxTime;
 public Avg10Data data = new Avg10Data();
 public linkData links = new linkData();

 public static Log log;


 @java.lang.Override
public void writeData(){
   GetFullName(data);
   // upper meta bits of the component, component id in the low 16 bits
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   data.in = in;
   // Narrowed to short, so a maxTime of 40000 goes out as -25536.
   data.maxTime = (short)maxTime;
   fcAccess_n.setData(type.name,data,Sys.context);
 }
 @java.lang.Override
public void start()
 {
   GetFullName(data);
   // Example: meta 0x12340005 with id 7 gives 0x12340000 + 7 = 0x12340007; clearing the low bits
   // first keeps the addition from carrying.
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
  // The names are compared with ==, so only the very same String instances trigger a push.
  if(c.name==KitConst.str0||c.name==KitConst.str7)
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
  // The out slot is set only when getData returns 1; otherwise this call leaves it untouched.
  if(fcAccess_n.getData(type.name,data,Sys.context)==1)
  {
   setFloat(KitConst.slotAvg10_out,data.out);
  }
 }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeAvg10;
    maxTime  =  0;
    data._iInit();
    links._iInit();
  }

}
