/*
 * Sends an input value, an enable flag, a hysteresis and four thresholds to a native process and
 * reads back four on/off outputs and dOn through a ReheatSeqData record. The threshold slots are
 * packed into data.threshold[0..3], and the results come back from data.out[0..3] into out1 to
 * out4, index for index. start registers and writes, and changed re-sends on seven listed slots.
 * execute pushes links, then updates the outputs only when getData reports a change, and stop
 * unregisters the record.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//ReheatSeq
public class ReheatSeq extends fcComponent
{
  //////////////////////////////////////////////////////////////////////////
  // Slots
  //////////////////////////////////////////////////////////////////////////
  //@Output
  public byte out1;
  //@Link
  public byte out2;
  //@Link
  public byte out3;
  //@Link
  public byte out4;
  //@Input
  public float in;
  //@Config
  public byte enable;
  //@Status
  public byte dOn;
  //@Config
  public float hysteresis;
  //@Config
  public float threshold1;
  //@Config
  public float threshold2;
  //@Config
  public float threshold3;
  //@Config
  public float threshold4;
 
  
  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////
  public ReheatSeqData data = new ReheatSeqData();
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
   
    data.in = in ;
    data.enable = enable;
    data.hysteresis = hysteresis ;
    // threshold1 to threshold4 go to indexes 0 to 3, so data.threshold must hold at least four
    // entries or these stores throw.
    data.threshold[0] = threshold1 ;
    data.threshold[1] = threshold2 ;
    data.threshold[2] = threshold3 ;
    data.threshold[3] = threshold4 ;
    fcAccess_n.setData(type.name,data,Sys.context);
  }
  
  @Override
  public void  start()
  {
    GetFullName(data);
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    // Registration comes before the first writeData, so the initial configuration goes to a
    // registered record.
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
    // Seven names trigger a write, compared by reference with the KitConst objects; each write
    // sends every value, so a change to another slot reaches the native side at the next matching
    // change or restart.
    if (slot.name  == KitConst.str2 
      || slot.name  == KitConst.str10
      || slot.name  == KitConst.str33
      || slot.name  == KitConst.str34
       || slot.name  == KitConst.str35
       || slot.name  == KitConst.str36
     || slot.name  == KitConst.str37 )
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
    // Only a return of 1 updates the outputs; otherwise out1 to out4 and dOn keep their last
    // values.
    boolean bChanged = (fcAccess_n.getData(type.name,data,Sys.context)) == 1;
    // if data changed update output slots
    if (bChanged) { 
      // out[0] to out[3] map to out1 to out4 in order, so data.out needs at least four entries.
      setBool(KitConst.slotReheatSeq_out1 , data.out[0]);
      setBool(KitConst.slotReheatSeq_out2 , data.out[1]);
      setBool(KitConst.slotReheatSeq_out3 , data.out[2]);
      setBool(KitConst.slotReheatSeq_out4 , data.out[3]);
      // &0xFF shows dOn as 0–255; e.g. a raw byte -1 becomes 255.
      setInt(KitConst.slotReheatSeq_dOn , data.dOn&0xFF);
    }
  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeReheatSeq;
   // Only dOn gets an explicit reset; the config slots keep Java's 0 defaults until set.
   dOn        = 0	;
    data._iInit();
    links._iInit();
  }
  
  //////////////////////////////////////////////////////////////////////////
  // Ranges
  //////////////////////////////////////////////////////////////////////////
  public static StrRef baudrateRange;
  public static StrRef parityRange;
  public static StrRef stopbitRange;
  
  //////////////////////////////////////////////////////////////////////////
  // Logging
  //////////////////////////////////////////////////////////////////////////
   public static Log log;
}
