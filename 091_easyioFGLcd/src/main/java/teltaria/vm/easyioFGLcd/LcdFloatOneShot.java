/*
 * Float LCD line that a client pulses. editLine with 1 calls trigger, which sets triggerOn and a
 * deadline. execute holds out at triggerValue until the deadline passes, then restores in and
 * clears triggerOn. While a pulse is active, changed keeps in from reaching out.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public 
  
  
class LcdFloatOneShot extends line
  
{


public  void changed (Slot p0) 
  {
    super.changed(p0);
    if ((((p0.name ==  KitConst.str28) ? 1 : 0 )!=0 ) && ((this.triggerOn)^1)!=0 ) this.setFloat( KitConst.slotLcdFloatOneShot_out,this.in);
  }
  
  
  public  void execute () 
  {
    {
      if ((((this.triggerOn) != 0) ? 1 : 0 )!=0){
        // The deadline counts ticks divided by 1,000,000, the same unit that triggerPeriod is
        // added in. At the deadline itself out still holds triggerValue; only a later cycle
        // reverts it.
        if ((((Sys_n.ticks(Sys.context)/1000000L) > this.triggerTimeout) ? 0 : 1)!=0) this.setFloat( KitConst.slotLcdFloatOneShot_out,this.triggerValue);
        else
        {
          this.setFloat( KitConst.slotLcdFloatOneShot_out,this.in);
          this.triggerOn=0;
        }
      }
    }
  }
  
  public  void trigger () 
    {
    {
      // A second trigger during a pulse resets the deadline only when retriggerEnabled is set.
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
      p0.write((   0x302>>8 &0xff));
      p0.write((   0x302 &0xff));
      if ( (((p1!=0) ? 1 : 0 )!=0) )
      {
        p0.writeBytes(this.title.bytes, 0,  16);
          
        p0.writeBytes(this.unit.bytes, 0,  6);
          
        FGUtil.writeEmptyBytes( 24, p0);
          
        p0.write((this.precision&0xffff) >>8&0xffff);
        p0.write(this.precision&0xffff&0xffff);
          
        // Eight padding bytes stand where LcdFloat writes min and max, which keeps the description
        // at 56 bytes.
        FGUtil.writeEmptyBytes( 8, p0);
      }
      
      
      FGUtil.intToByte4(Sys_n.floatToBits(this.out, Sys.context),p0);
    }
  }
  
  public  byte editLine (int p0) 
  {
    {
      // Any value other than 1 returns 0 with no change.
      if ((((p0==1) ? 1 : 0 )!=0) ) this.trigger();
      else return 0;
      return 1;
    }
  }

  
  public byte retriggerEnabled;
  
  public int triggerPeriod;

  public float triggerValue;
  public short precision;
  
  public Buf unit = new Buf();
  public float in;
  
  public float out;
  
  public long  triggerTimeout;
  public byte triggerOn;

  
  public  void _iInit ()
  {
    super._iInit();
    this.type = KitConst.typeLcdFloatOneShot;
    this.retriggerEnabled=0;
    this.triggerPeriod=1000;
    this.triggerValue=0;
    this.precision=2;
    this.unit._iInit( 6);
    this.in=(float)0;
    this.out=(float)0;
    this.triggerTimeout= (long)0;
    this.triggerOn=0;
  }
  
  

}
