/*
 * B2F sends sixteen byte inputs to fcAccess_n under its type name and reads back two floats, out
 * and count. start registers the record and pushes all inputs, changed pushes again when one of
 * sixteen watched slots changes, execute publishes links and then copies both results into slots,
 * and stop unregisters. One data object and one links object are reused, with full name and meta
 * refilled before every call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class B2F extends fcComponent
{

 public float out;
 public float count;
 public byte in1;
 public byte in2;
 public byte in3;
 public byte in4;
 public byte in5;
 public byte in6;
 public byte in7;
 public byte in8;
 public byte in9;
 public byte in10;
 public byte in11;
 public byte in12;
 public byte in13;
 public byte in14;
 public byte in15;
 public byte in16;
 public B2FData data = new B2FData();
 public linkData links = new linkData();

 public static Log log;


 @java.lang.Override
public void writeData(){
   GetFullName(data);
   // upper meta bits of the component, component id in the low 16 bits
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   // All sixteen inputs are copied each time, even when just one slot changed, so every push
   // carries a full snapshot.
   data.in1 = in1;
   data.in2 = in2;
   data.in3 = in3;
   data.in4 = in4;
   data.in5 = in5;
   data.in6 = in6;
   data.in7 = in7;
   data.in8 = in8;
   data.in9 = in9;
   data.in10 = in10;
   data.in11 = in11;
   data.in12 = in12;
   data.in13 = in13;
   data.in14 = in14;
   data.in15 = in15;
   data.in16 = in16;
   fcAccess_n.setData(type.name,data,Sys.context);
 }
 @java.lang.Override
public void start()
 {
   GetFullName(data);
   data.meta = (meta & ~0xffff) + (id & 0xffff);
   fcAccess_n.register(type.name,data,Sys.context);
   // Pushing right after register gives fcAccess_n the current inputs before the first execute.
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
  // Sixteen names are matched by reference, one per input; any other change goes only to
  // super.changed.
  if(c.name==KitConst.str2||c.name==KitConst.str3||c.name==KitConst.str5||c.name==KitConst.str6||c.name==KitConst.str9||c.name==KitConst.str10||c.name==KitConst.str11||c.name==KitConst.str12||c.name==KitConst.str13||c.name==KitConst.str14||c.name==KitConst.str15||c.name==KitConst.str16||c.name==KitConst.str17||c.name==KitConst.str18||c.name==KitConst.str19||c.name==KitConst.str20)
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
  // out and count are updated together, and only when getData returns 1.
  if(fcAccess_n.getData(type.name,data,Sys.context)==1)
  {
   setFloat(KitConst.slotB2F_out,data.out);
   setFloat(KitConst.slotB2F_count,data.count);
  }
 }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeB2F;
    data._iInit();
    links._iInit();
  }

}
