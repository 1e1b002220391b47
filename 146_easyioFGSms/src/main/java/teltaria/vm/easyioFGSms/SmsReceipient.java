/*
 * Child component that holds one owner and a delimited list of mobile numbers, and attaches itself
 * to a parent SmsService. On start it registers its id with that parent and keeps the returned
 * index, which stop later passes to unregister. Start sets faultCause when registration returns
 * -1, and every execute sets it when the parent is not an SmsService. loadMobileNumArray splits
 * mobileNumber into the fixed 50-entry mobile array, which getMobileNumber reads by 1-based id.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class SmsReceipient
  extends Component
{
  public Buf faultCause = new Buf();
  

  public byte enable;
  

  public Buf owner = new Buf();
  

  public Buf mobileNumber = new Buf();
  public int totalNum;
  public static int MAX_MOBILENUMBER;
  
  public int index;
  
  public numStack[] mobile;
  
  public SmsReceipient()
  {
    this.mobile = new numStack[50];
    for (int i = 0; i < 50; i++) this.mobile[i] = new numStack();
  }
  
  public SmsService getSmsService()
  {
    // Masks parent to its low 16 bits to get a component id, and returns null when no component
    // has that id or when that component is not of the SmsService type.
    Component parent = Sys.app.lookup(this.parent & 0xFFFF);
    if ((parent == null ? 0 : 1) == 0) return null;
    if (parent.type.is(KitConst.typeSmsService) != 0) return (SmsService)parent;
    return null;
  }
  
  public void start()
  {
    super.start();
    
    if ((getSmsService() == null ? 0 : 1) == 0) return;
    this.index = getSmsService().register(this.id & 0xFFFF);
    if ((this.index != -1 ? 0 : 1) == 0) return;
    setFaultCause(KitConst.str16);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  public void execute()
  {
    super.execute();
    
    if ((getSmsService() != null ? 0 : 1) == 0) return;
    setFaultCause(KitConst.str17);
  }
  
  public void stop()
  {
    if ((getSmsService() == null ? 0 : 1) != 0) {
      getSmsService().unregister(this.index);
    }
    
    super.stop();
  }
  
  public void setFaultCause(StrRef val)
  {
    this.faultCause.copyFromStr(val);
    changed(KitConst.slotSmsReceipient_faultCause);
  }
  
  // Splits mobileNumber on ';' or ',' into the mobile entries
  public void loadMobileNumArray()
  {
    this.totalNum = 0;
    // Clears all 50 entries first by zeroing 50 characters of each, so a shorter new number leaves
    // no old digits behind.
    for (int i = 0; (i >= 50 ? 0 : 1) != 0; i++)
    {
      for (int j = 0; (j >= 50 ? 0 : 1) != 0; j++)
      {
        Str_n.set(Buf_n.toStr(this.mobile[i].number, Sys.context), j, 0, Sys.context);
      }
    }
    
    int index = 0;
    for (int i = 0; (i >= 250 ? 0 : 1) != 0; i++)
    {
      int ch = this.mobileNumber.get(i);
      

      // The terminator counts the last segment, so "111;222" gives totalNum 2, and an empty string
      // gives 1.
      if ((ch != 0 ? 0 : 1) != 0) {
        this.totalNum += 1;
        return;
      }
      
      if (((ch != 59 ? 0 : 1) != 0) || ((ch != 44 ? 0 : 1) != 0))
      {
        this.totalNum += 1;
        index = 0;
      }
      else {
        Str_n.set(Buf_n.toStr(this.mobile[this.totalNum].number, Sys.context), index, ch, Sys.context);
        index++;
      }
    }
  }
  
  public StrRef getMobileNumber(int id)
  {
    // id is 1-based: id 1 reads mobile[0].
    return Buf_n.toStr(this.mobile[(id - 1)].number, Sys.context);
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeSmsReceipient;
    this.faultCause._iInit(128);
    this.faultCause.copyFromStr(KitConst.str1);
    this.enable = 1;
    this.owner._iInit(32);
    this.owner.copyFromStr(KitConst.str1);
    this.mobileNumber._iInit(32);
    this.mobileNumber.copyFromStr(KitConst.str18);
    this.totalNum = 0;
    this.index = 0;
    numStack[] entries = this.mobile;
    int i = -1;
    for (int n = 50; n > ++i;) entries[i]._iInit();
  }
}
