/*
 * Boolean LCD line that a client can pulse: while a trigger is active, out holds triggerValue and
 * then returns to in. trigger sets triggerOn and a deadline, and execute compares the tick count
 * against that deadline on each cycle. While triggerOn is set, changed stops in from reaching out.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public 
  
  
class LcdBoolOneShot extends line
  
{


public  void changed (Slot p0) 
  {
    super.changed(p0);
    if ((((p0.name ==  KitConst.str28) ? 1 : 0 )!=0 ) && ((this.triggerOn)^1)!=0 ) this.setBool( KitConst.slotLcdBoolOneShot_out,this.in);
  }
  
  
  public  void execute () 
  {
    {
      if ((this.triggerOn) != 0){
        // The deadline is inclusive. With ticks/1,000,000 at 5000 and triggerPeriod 1000, the
        // deadline is 6000; out stays at triggerValue at 6000 and reverts to in at 6001.
        if ((((Sys_n.ticks(Sys.context)/1000000L) > this.triggerTimeout) ? 0 : 1)!=0) this.setBool( KitConst.slotLcdBoolOneShot_out,this.triggerValue);
        else
        {
          this.setBool( KitConst.slotLcdBoolOneShot_out,this.in);
          this.triggerOn=0;
        }
      }
    }
  }
  
  public  void trigger () 
    {
    {
      // Without retriggerEnabled, a trigger during an active pulse keeps the first deadline, so
      // repeated presses do not extend the pulse.
      if ((this.retriggerEnabled != 0) || ((this.triggerOn)^1)!=0 ) this.setTriggerPeriod();
      this.triggerOn=1;
    }
  }
  
  public  void setTriggerPeriod () 
    {
    {
       this.triggerTimeout = (Sys_n.ticks(Sys.context)/1000000L) + this.triggerPeriod;
    }
  }
  
  
  public  void writePacket (BufOutStream p0, byte p1) 
    {
    {
      // Always sends code 0x102, because this class has no accessRight; the description layout
      // matches LcdBool's 56 bytes.
      p0.write((   0x102>>8 &0xff));
      p0.write((   0x102 &0xff));
      if ( (((p1!=0) ? 1 : 0 )!=0) )
      {
          p0.writeBytes(this.title.bytes, 0,  16); 
          FGUtil.writeEmptyBytes( 6, p0);
          
          p0.writeBytes(this.trueText.bytes, 0,  12);
          p0.writeBytes(this.falseText.bytes, 0,  12);
         
          
           
          FGUtil.writeEmptyBytes( 10, p0); 
      }
      if ( (((this.out==2) ? 1 : 0 )!=0) ) FGUtil.intToByte4(  2, p0);
      else FGUtil.intToByte4(((this.out!=0) ? 1 : 0 ), p0);
    }
  }
  
  public  byte editLine (int p0) 
  {
    {
      // Only the value 1 triggers; any other value returns 0 and changes nothing.
      if (((p0!=1) ? 1 : 0 )!=0 ) return 0;
      this.trigger();
      return 1;
    }
  }

  
  public Buf trueText = new Buf();
  
  
  public Buf falseText = new Buf();
  
  
  public byte retriggerEnabled;
  
  
  public int triggerPeriod;

  
  public byte triggerValue;

  
  public byte in;
  
  public byte out;
  
  public long  triggerTimeout;
  public byte triggerOn;

  
  public  void _iInit ()
  {
    super._iInit();
    this.type = KitConst.typeLcdBoolOneShot;
    this.trueText._iInit( 12);
    this.trueText.copyFromStr( KitConst.str29);
    this.falseText._iInit( 12);
    this.falseText.copyFromStr( KitConst.str29);
    this.retriggerEnabled=0;
    this.triggerPeriod=1000;
    this.triggerValue=1;
    this.triggerTimeout= (long)0;
    this.triggerOn=0;
  }
  
  

}
